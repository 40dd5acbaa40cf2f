/*
 * A quantity stepper bounded by minValue and maxValue, starting at 1 with a range of 1 to 2.
 * Button taps route through onClick to increase or decrease, which move currentValue by one,
 * notify the optional listener, and then redraw the label and enabled states. setCurrentValue
 * writes a value without notifying anyone.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class NumAddAndSub extends LinearLayout implements View.OnClickListener {

    private int maxValue = 2;
    private int minValue = 1;
    private int currentValue = 1;
    TextView addButton;
    TextView subButton;
    TextView numText;
    private OnNumChangeListener listener;

    public NumAddAndSub(Context context, AttributeSet attrs) {
        // Delegating first means the layout is inflated and the buttons are wired before initAttrs
        // runs.
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public NumAddAndSub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_num_and_sub, this);
        addButton = (TextView) findViewById(R.id.btn_add);
        subButton = (TextView) findViewById(R.id.btn_sub);
        numText = (TextView) findViewById(R.id.tv_num);
        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        numText.setText("" + getCurrentValue());
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        // Neither bound setter refreshes the buttons; a following setCurrentValue applies the new
        // bounds to their enabled states.
        this.maxValue = maxValue;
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
        subButton.setEnabled(currentValue > minValue);
        // Sub enables above minValue, while add compares against maxValue.
        addButton.setEnabled(currentValue<maxValue);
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
        // At maxValue nothing changes, and onLimitReached receives the current value in its type
        // parameter.
        if(currentValue<maxValue){
            currentValue++;
            if (listener != null) {
                listener.onIncreased(view, currentValue);
            }
        }else if (listener != null) {
                listener.onLimitReached(view, currentValue);
        }
        numText.setText("" + currentValue);
        // The subtract button is re-enabled after any add tap, including one that hit the limit.
        addButton.setEnabled(currentValue != maxValue);
        subButton.setEnabled(true);
    }

    private void decrease(View view) {
       // At or below minValue a tap only redraws and no callback fires.
       if (currentValue > minValue) {
            currentValue--;
            if (listener != null) {
                listener.onDecreased(view, currentValue);
            }
        }
        numText.setText("" + currentValue);
        addButton.setEnabled(true);
        // The subtract button is disabled only at exactly minValue, while the add button is always
        // re-enabled after a subtract tap.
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
