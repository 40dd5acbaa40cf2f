/*
 * Shows a full-width, centred modal dialog with a title and two labelled buttons, all filled from
 * resource ids after construction. Unlike ActionDialog, it has no message line. Neither back nor
 * an outside tap cancels it, so the button listeners control closing by calling dismiss()
 * themselves.
 */
package com.brarevio.book.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.book.R;

public class TipDialog extends Dialog {

    private BaseActivity activity;

    public TipDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initDialog(context);
    }

    private void initDialog(Context context) {
        // The cast requires a BaseActivity context; any other Context throws ClassCastException
        // here.
        activity = (BaseActivity) context;

        setContentView(R.layout.dialog_book_tip);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Applied after setContentView, so the width and gravity act on the window that holds the
        // inflated layout.
        applyWindowLayout();
    }

    /**
     * Routes the id into the layout's title view rather than the window's own title.
     */
    @Override
    public void setTitle(int titleId) {
        ((TextView) findViewById(R.id.tv_title)).setText(titleId);
    }

    /**
     * Replaces any earlier label and listener on this button. The click does not close the dialog
     * by itself.
     */
    public void setLeftButton(int labelId, View.OnClickListener listener) {
        TextView leftButton = findViewById(R.id.tv_left);
        leftButton.setText(labelId);
        leftButton.setOnClickListener(listener);
    }

    public void setRightButton(int labelId, View.OnClickListener listener) {
        TextView rightButton = findViewById(R.id.tv_right);
        rightButton.setText(labelId);
        rightButton.setOnClickListener(listener);
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
