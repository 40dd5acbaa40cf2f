/*
 * Lays a row of equal-width boxes under a transparent, cursorless number EditText of the same
 * size, so taps and keyboard input go to the EditText while the boxes show its digits. Each text
 * change copies one character into each box and then calls the listener: onComplete at full
 * length, onClear when empty, onInput otherwise. getCode, clearCode and setEnabled all act on the
 * EditText, so the boxes and the listener follow any change made there.
 */
package com.galnenia.urworkzkingutils.widget.verificationcode;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenia.urworkzkingutils.R;

/**
 * Input of a 4-digit verification code: one box per digit, filled from a hidden edit text that
 * takes the keyboard input.
 */
public class VerificationCodeInputView extends FrameLayout {

    /**
     * Both the number of boxes and the EditText's length limit; changing it changes both.
     */
    private static final int CODE_LENGTH = 4;

    private final EditText editText;
    /**
     * Box i shows character i of the code.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setBackgroundResource(R.drawable.bg_code_box);
            // Zero width with weight 1 splits the row evenly among the boxes.
            boxLayout.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops typed input past CODE_LENGTH, so there is never more text than
        // boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Text, background and cursor are hidden so only the boxes show the code, while the
        // EditText still covers them to receive touches.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        // Added after the box row, so it is drawn above the boxes and receives touches first.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onCodeChanged(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the code's length are cleared, so deleting a digit empties its box.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (listener == null) {
            return;
        }
        // E.g. typing 1, 2, 3, 4 gives onInput three times and then onComplete("1234"); deleting
        // back down gives onInput until the last deletion gives onClear.
        if (code.length() == CODE_LENGTH) {
            listener.onComplete(code);
        } else if (code.length() == 0) {
            listener.onClear();
        } else {
            listener.onInput();
        }
    }

    /**
     * The edit text that receives the keyboard input.
     */
    public EditText getView() {
        return editText;
    }

    public String getCode() {
        return editText.getText().toString();
    }

    public void clearCode() {
        editText.setText("");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The EditText is disabled as well, because it, not this frame, receives the keyboard
        // input.
        editText.setEnabled(enabled);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public interface OnInputListener {
        /**
         * All digits are entered.
         */
        void onComplete(String code);

        /**
         * Some, but not all, digits are entered.
         */
        void onInput();

        /**
         * The input was emptied.
         */
        void onClear();
    }
}
