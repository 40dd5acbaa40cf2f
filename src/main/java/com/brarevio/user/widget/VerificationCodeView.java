/*
 * Splits a verification code across a row of single-character EditText cells and tracks the active
 * cell in focusIndex. Text-change callbacks move focus forward as a cell fills. The key listener
 * moves focus back on delete, and the touch listener moves it to a tapped cell. After each change
 * that leaves a single character, the joined text is checked and the listener is told once every
 * child holds text. getText reads cells by child position while everything else uses codeViews, so
 * both must list the same cells in the same order.
 */
package com.brarevio.user.widget;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * [功能描述] 验证码输入
 */
public class VerificationCodeView extends LinearLayout implements TextWatcher, View.OnKeyListener, View.OnTouchListener {
    private int codeCount;

    private Drawable emptyBackground;
    private Drawable filledBackground;

    private ArrayList<EditText> codeViews;
    private OnCompleteListener listener;

    /**
     * Index into codeViews of the active cell; forward moves stop at the last cell and backward
     * moves stop at 0, so it stays in range.
     */
    private int focusIndex;

    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codeCount; i++) {
            String s = ((EditText) getChildAt(i)).getText().toString();
            // Reading stops at the first empty cell, so cells "1", "", "3" give "1" and never a
            // code with a gap.
            if (s.length() == 0) break;
            builder.append(s);
        }
        return builder.toString();
    }

    public EditText getFocusChild() {
        return codeViews.get(focusIndex);
    }

    private void updateItem(EditText editText, boolean focus) {
        applyBackground(editText, focus);
        applyFocus(editText, focus);
    }

    private void applyBackground(EditText editText, boolean focus) {
        // A cell that has text or is focused gets the filled drawable, and an empty unfocused cell
        // gets the empty one; if the filled drawable is null, a focused cell keeps whatever
        // background it had.
        if (null != filledBackground && (editText.length() > 0 || focus)) {
            editText.setBackgroundDrawable(filledBackground);
        } else if (null != emptyBackground && !focus) {
            editText.setBackgroundDrawable(emptyBackground);
        }
    }

    private void applyFocus(EditText editText, boolean focus) {
        if (focus) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Two or more characters mean the cell already held one; only the character at start, the
        // newly inserted one, is kept, so typing 7 after 4 turns "47" into "7".
        if (s.length() >= 2) {
            //粘贴的情况
            codeViews.get(focusIndex).setText(s.subSequence(start, start + 1));
            // The caret moves to the end so the next input lands after the kept character.
            codeViews.get(focusIndex).setSelection(codeViews.get(focusIndex).length());
        } else if (count > 0 && focusIndex < codeViews.size() - 1) {
            updateItem(codeViews.get(focusIndex), false);
            updateItem(codeViews.get(++focusIndex), true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Completion is checked only when a cell ends with exactly one character, so emptying a
        // cell never reports a code.
        if (s.length() == 1) {
            checkComplete();
        }
    }

    private void checkComplete() {
        String text = getText();
        // The length is compared with getChildCount, so every child of this layout must be a code
        // cell for completion to fire.
        if (null != text && text.length() == getChildCount()) {
            if (null != listener) {
                listener.onComplete(text);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public interface OnCompleteListener {
        void onComplete(String text);

        void onBackspace();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Decided before focus moves: any non-first cell notifies, and the first cell
                // notifies only once it is already empty, so deleting the "5" in cell 0 does not
                // notify.
                boolean notifyBackspace = null != listener && (focusIndex != 0 || codeViews.get(focusIndex).length() == 0);
                // From an empty non-first cell, one press both steps back and clears the previous
                // cell; returning false still lets the EditText handle the key itself.
                if (focusIndex != 0 && codeViews.get(focusIndex).length() == 0) {
                    updateItem(codeViews.get(focusIndex), false);
                    updateItem(codeViews.get(--focusIndex), true);
                    codeViews.get(focusIndex).setText("");
                }
                if (notifyBackspace) {
                    listener.onBackspace();
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = codeViews.indexOf(v);
            // Only the backgrounds and index change here; returning false leaves the tapped
            // EditText to take focus through its normal touch handling.
            if (index >= 0 && index != focusIndex) {
                applyBackground(((EditText) v), true);
                applyBackground(codeViews.get(focusIndex), false);
                focusIndex = index;
            }
        }
        return false;
    }

    protected VerificationCodeView() {
        super(null);
    }
}
