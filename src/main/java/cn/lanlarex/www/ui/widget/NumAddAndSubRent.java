/*
 * Stepper control that shows an integer between a minimum and a maximum, with plus and minus image
 * buttons. Each click goes through onClick, which first asks the optional pre-click listener. Then
 * increase or decrease moves currentValue by one within the bounds, notifies the change listener
 * and redraws the number. refreshSelected keeps each button's selected flag in step with whether
 * another step in its direction is possible, and the setters for the bounds, the value and the
 * backgrounds re-run it.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class NumAddAndSubRent extends LinearLayout implements View.OnClickListener {
    /**
     * The bounds and the value all default to 1, so neither button is selected until setMaxValue
     * or setMinValue widens the range.
     */
    private int maxValue = 1;       // 最大值
    private int minValue = 1;         // 最小值
    private int currentValue = 1;   // 当前值
    ImageView btnAdd, btnSub;
    TextView tvNum;
    //点击前置校验
    private OnPreClickListener preClickListener;
    private OnNumChangeListener buttonClickListener;

    public NumAddAndSubRent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumAddAndSubRent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    /**
     * Inflates the layout into this view and wires both buttons to onClick; the button and text
     * fields are read only after this runs.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.view_num_and_sub_rent, this);
        btnAdd = (ImageView) findViewById(R.id.btn_add);
        btnSub = (ImageView) findViewById(R.id.btn_sub);
        tvNum = (TextView) findViewById(R.id.tv_num);
        btnAdd.setOnClickListener(this);
        btnSub.setOnClickListener(this);
        tvNum.setText(getCurrentValue() + "");
        refreshSelected();
    }

    public void setOnPreClickListener(OnPreClickListener listener) {
        this.preClickListener = listener;
    }

    public void setOnButtonClickListener(OnNumChangeListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        refreshSelected();
    }

    /**
     * Add is selected while currentValue < maxValue, and sub while currentValue > minValue; e.g.
     * with min 1, max 3 and value 3, add is unselected and sub is selected.
     */
    private void refreshSelected() {
        btnAdd.setSelected(currentValue < maxValue);
        btnSub.setSelected(currentValue > minValue);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        refreshSelected();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * The value is shown as given, without clamping to the bounds, and no change listener is
     * called.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        tvNum.setText(currentValue+"");
        refreshSelected();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // A pre-click listener that returns false drops the click entirely, so neither the
                // value nor the display changes.
                if (preClickListener == null || preClickListener.onPreClick()) {
                    increase(v);
                }
                break;
            case R.id.btn_sub:
                if (preClickListener == null || preClickListener.onPreClick()) {
                    decrease(v);
                }
                break;
        }
    }

    private void increase(View v) {
        // At the maximum the value stays put and onMaxReached is reported instead of onIncrease;
        // e.g. with max 3 and value 3, the listener gets 3.
        if (currentValue < maxValue) {
            currentValue += 1;
            if (buttonClickListener != null) {
                buttonClickListener.onIncrease(v, currentValue);
            }
        } else {
            if (buttonClickListener != null) {
                buttonClickListener.onMaxReached(v, currentValue);
            }
        }
        tvNum.setText(currentValue+"");
        refreshSelected();
    }

    private void decrease(View v) {
        // At the minimum nothing changes and no listener is told, unlike the maximum case in
        // increase.
        if (currentValue > minValue) {
            currentValue -= 1;
            if (buttonClickListener != null) {
                buttonClickListener.onDecrease(v, currentValue);
            }
        }
        tvNum.setText(currentValue+"");
        refreshSelected();
    }

    /**
     * Takes a drawable resource id; the selected flags are re-applied after the swap.
     */
    public void setBtnAddBackgroud(int backgroud){
        btnAdd.setBackgroundResource(backgroud);
        refreshSelected();
    }

    public void setBtnSubBackgroud(int backgroud){
        btnSub.setBackgroundResource(backgroud);
        refreshSelected();
    }

    /**
     * Each callback receives the clicked button and the value after the step.
     */
    public interface OnNumChangeListener {
        public void onIncrease(View v, int curNum);

        public void onDecrease(View v, int curNum);

        public void onMaxReached(View v, int curNum);
    }

    /**
     * Return true to let a plus or minus click proceed.
     */
    public interface OnPreClickListener {
        public boolean onPreClick();
    }
}
