/*
 * Text field that shows a clear icon at its right edge while focused and non-empty, and clears the
 * text when a touch is released on that icon.
 */
package cn.lanlarex.www.ui.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EditTextWithDelete extends EditText implements View.OnFocusChangeListener {

    private Drawable deleteIcon;

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean focus) {
        VdsAgent.onFocusChange(this, v, focus);
        if (focus) {
            // The icon state is decided here at focus gain: empty text shows none, otherwise
            // deleteIcon.
            toggleDeleteIcon();
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void toggleDeleteIcon() {
        if (length() == 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (deleteIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                // The horizontal band is the right drawable area, between the total right padding,
                // which includes the drawable, and the plain right padding.
                boolean isInnerWidth = x > getWidth() - getTotalPaddingRight()
                        && x < getWidth() - getPaddingRight();
                int y = (int) event.getY();
                Rect rect = deleteIcon.getBounds();
                int rectHeight = rect.height();

                // The icon is taken as vertically centred: with height 100 and icon height 40, y
                // must lie strictly between 30 and 70.
                boolean isInnerHeight = y > ((getHeight() - rectHeight) / 2) && y < (((getHeight() - rectHeight) / 2) + rectHeight);
                if (isInnerWidth && isInnerHeight) {
                    setText("");
                }
            }
        }
        // The event always reaches the superclass, including after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    protected EditTextWithDelete() {
        super(null);
    }
}
