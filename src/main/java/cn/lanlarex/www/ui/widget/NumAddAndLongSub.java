/*
 * A quantity stepper with add and subtract buttons, bounded by minValue, maxValue and a separate
 * stockLeft ceiling. Taps go through onClick to increase or decrease, which change currentValue,
 * notify the optional listener, and then refresh the label and both buttons' enabled states.
 * setCurrentValue writes a value directly without notifying anyone. Limit hits are reported with a
 * type code: 1 for maxValue and 2 for stockLeft.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class NumAddAndLongSub extends LinearLayout implements View.OnClickListener {

    private int stockLeft = 2;
    private int maxValue = 2;
    private int minValue = 1;
    private int currentValue = 1;
    TextView addButton;
    TextView subButton;
    TextView numText;
    private OnNumChangeListener listener;

    public NumAddAndLongSub(Context context, AttributeSet attrs) {
        // Delegating first means the layout is inflated and the buttons are wired before initAttrs
        // runs.
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public NumAddAndLongSub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_num_and_sub2, this);
        addButton = (TextView) findViewById(R.id.btn_add);
        subButton = (TextView) findViewById(R.id.btn_sub);
        numText = (TextView) findViewById(R.id.tv_num);
        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        // Shows the default value of 1 until setCurrentValue is called.
        numText.setText("" + getCurrentValue());
    }

    public int getStockLeft() {
        return stockLeft;
    }

    public void setStockLeft(int stockLeft) {
        // Button states are not touched here; stockLeft is only consulted on the next add tap.
        this.stockLeft = stockLeft;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Only the add button is refreshed; the subtract button keeps its previous state.
        addButton.setEnabled(currentValue < maxValue);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        numText.setText("" + currentValue);
        // Sub is enabled above minValue and add is enabled below maxValue.
        subButton.setEnabled(currentValue > minValue);
        addButton.setEnabled(currentValue < maxValue);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                decrease(view);
                break;
            case R.id.btn_add:
                increase(view);
                break;
        }
    }

    private void increase(View view) {
        // The value grows only while it is below both ceilings. When both are reached, maxValue is
        // checked first, so type 1 wins. Example: max 5, stock 3 and current 3 report type 2.
        if(currentValue<maxValue && currentValue<stockLeft){
            currentValue++;
            if (listener != null) {
                listener.onIncreased(view, currentValue);
            }
        }else if (currentValue >= maxValue) {
            // type 1: max value reached
            if (listener != null) {
                listener.onLimitReached(view, 1);
            }
        }else if (currentValue >= stockLeft) {
            // type 2: stock left reached
            if (listener != null) {
                listener.onLimitReached(view, 2);
            }
        }
        numText.setText("" + currentValue);
        // The add button stays enabled when only stockLeft blocked the step, so each further tap
        // reports type 2 again.
        addButton.setEnabled(currentValue != maxValue);
        subButton.setEnabled(true);
    }

    private void decrease(View view) {
        // A value left above maxValue, for instance after setMaxValue lowered it, snaps straight
        // to maxValue in one tap: 7 with max 4 becomes 4 and is reported through onDecreased.
        if (currentValue > maxValue) {
            currentValue=maxValue;
            if (listener != null) {
                listener.onDecreased(view, maxValue);
            }
        } else if (currentValue > minValue) {
            currentValue--;
            if (listener != null) {
                listener.onDecreased(view, currentValue);
            }
        }
        numText.setText("" + currentValue);
        addButton.setEnabled(true);
        // The subtract button is disabled only at exactly minValue.
        subButton.setEnabled(currentValue != minValue);
    }

    public void setOnButtonClickListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
    }

    public interface OnNumChangeListener {
        void onIncreased(View button, int currentValue);
        void onDecreased(View button, int currentValue);
        void onLimitReached(View button, int type);
    }
}
