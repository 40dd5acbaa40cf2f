/*
 * A counter view with minus and plus buttons around a text field, keeping the shown value an
 * integer between 1 and a configurable maximum. Every change goes through setNumber, which clamps
 * the value. The value lives only in the text view, so getNumber parses it back on each call.
 */
package com.brarevio.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.book.R;

public class NumberPicker extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ImageView minusButton;
    private ImageView plusButton;
    private TextView numberText;
    /**
     * Integer.MAX_VALUE means no upper bound until setMax is called.
     */
    private int maxNumber = Integer.MAX_VALUE;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.number_picker, this);
        this.context = context;
        minusButton = findViewById(R.id.iv_minus);
        plusButton = findViewById(R.id.iv_plus);
        numberText = findViewById(R.id.tv_num);

        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
    }

    public void setMax(int max) {
        // Values below 1 are ignored, so the bound never drops under the minimum of 1.
        if (max < 1) return;
        this.maxNumber = max;
        // Pulls the current value down if it now exceeds the new bound; for example, 7 with
        // setMax(5) becomes 5.
        if (getNumber() > max) setNumber(max);
    }

    public int getNumber() {
        return Integer.parseInt(numberText.getText().toString());
    }

    public void setNumber(int number) {
        // Out-of-range input is clamped rather than rejected: 0 shows as 1, and 9 with a max of 5
        // shows as 5.
        if (number < 1) number = 1;
        else if (number > maxNumber) number = maxNumber;
        numberText.setText(String.valueOf(number));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_plus) {
            increase();
        } else if (v.getId() == R.id.iv_minus) {
            decrease();
        }
    }

    private void increase() {
        int num = getNumber();
        // Stopping at the max also keeps num++ from overflowing when no max was set.
        if (num >= maxNumber) return;
        num++;
        setNumber(num);
    }

    private void decrease() {
        int num = getNumber();
        if (num <= 1) return;
        setNumber(num - 1);
    }
}
