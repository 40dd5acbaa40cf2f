/*
 * A rent-count stepper that marks its image buttons as selected, not enabled, to show which
 * directions can still move, so taps always reach onClick. An optional OnPreClickListener can veto
 * each tap before increase or decrease runs. The change listener receives the new count together
 * with the rentIndex registered with it. The range defaults to 0 to 1, and the setters for the
 * bounds, the value and the backgrounds all call refreshButtons.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class NumAddAndSubCancelRent extends LinearLayout implements View.OnClickListener {

    private int maxValue = 1;
    private OnRentNumChangeListener listener;
    private OnPreClickListener preClickListener;
    private int minValue = 0;
    private int currentValue = 0;
    /**
     * Passed back with each increase and decrease, so a listener shared by several steppers can
     * tell which item changed.
     */
    private int rentIndex;

    ImageView addButton;
    ImageView subButton;
    TextView numText;

    public NumAddAndSubCancelRent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Only this constructor inflates the layout and assigns the child fields that
        // refreshButtons and the setters use, so the view depends on being built through it.
        initViews(context);
    }

    public NumAddAndSubCancelRent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews(Context context){
        inflate(context, R.layout.view_num_and_sub_cancel_rent, this);
        addButton = (ImageView) findViewById(R.id.btn_add);
        subButton = (ImageView) findViewById(R.id.btn_sub);
        numText = (TextView) findViewById(R.id.tv_num);
        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        numText.setText("" + getCurrentValue());
        refreshButtons();
    }

    public void setOnPreClickListener(OnPreClickListener preClickListener){
        this.preClickListener = preClickListener;
    }

    public void setRentListener(OnRentNumChangeListener listener, int rentIndex) {
        this.listener = listener;
        this.rentIndex = rentIndex;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        refreshButtons();
    }

    private void refreshButtons(){
        // Selected means a tap in that direction will change the value: add while below maxValue,
        // subtract while above minValue.
        addButton.setSelected(currentValue < maxValue);
        subButton.setSelected(currentValue > minValue);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        refreshButtons();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        numText.setText("" + currentValue);
        refreshButtons();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                // When allowChange returns false the tap is dropped before any value, label or
                // callback update.
                if(preClickListener == null || preClickListener.allowChange()){
                    decrease(view);
                }
                break;
            case R.id.btn_add:
                if(preClickListener == null || preClickListener.allowChange()){
                    increase(view);
                }
                break;
        }
    }

    private void increase(View view) {
        if(currentValue<maxValue){
            currentValue++;
            if (listener != null) {
                listener.onIncreased(view, currentValue, rentIndex);
            }
        }else if (listener != null) {
            // At the maximum the value stays put, and onMaxReached gets the current count but not
            // rentIndex.
            listener.onMaxReached(view, currentValue);
        }
        numText.setText("" + currentValue);
        refreshButtons();
    }

    private void decrease(View view) {
        // At the minimum nothing changes and no callback fires, but the label and selection are
        // still redrawn.
        if (currentValue > minValue) {
            currentValue--;
            if (listener != null) {
                listener.onDecreased(view, currentValue, rentIndex);
            }
        }
        numText.setText("" + currentValue);
        refreshButtons();
    }

    public void setBtnAddBackgroud(int drawable){
        addButton.setBackgroundResource(drawable);
        // Re-applies the selected flags against the current bounds after the new background is
        // set.
        refreshButtons();
    }

    public void setBtnSubBackgroud(int drawable){
        subButton.setBackgroundResource(drawable);
        refreshButtons();
    }

    public interface OnRentNumChangeListener {
        void onIncreased(View button, int currentValue, int itemIndex);
        void onDecreased(View button, int currentValue, int itemIndex);
        void onMaxReached(View button, int currentValue);
    }

    public interface OnPreClickListener{
        /**
         * Called on each tap before the bound checks; returning true lets the change go ahead.
         */
        boolean allowChange();
    }

}
