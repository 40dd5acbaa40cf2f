/*
 * Shows a full-width, centred modal dialog with a title, a message and two labelled buttons, all
 * set from string resource ids after construction. Neither back nor an outside tap closes it. Each
 * button listener therefore decides what happens next, including whether to call dismiss().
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

public class ActionDialog extends Dialog {

    private BaseActivity activity;

    public ActionDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initDialog(context);
    }

    private void initDialog(Context context) {
        // The cast requires a BaseActivity context; any other Context throws ClassCastException
        // here.
        activity = (BaseActivity) context;

        setContentView(R.layout.dialog_book_action);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Runs after setContentView. It stretches the window to full screen width, lets the height
        // follow the content and centres it.
        applyWindowLayout();
    }

    /**
     * Overrides the platform method so the id goes into the layout's own title view instead of the
     * window title.
     */
    @Override
    public void setTitle(int titleId) {
        ((TextView) findViewById(R.id.tv_title)).setText(titleId);
    }

    public void setMessage(int messageId) {
        ((TextView) findViewById(R.id.tv_message)).setText(messageId);
    }

    /**
     * Each call replaces the earlier label and listener on this button. The click does not close
     * the dialog by itself.
     */
    public void setLeftButton(int labelId, View.OnClickListener listener) {
        TextView leftButton = (TextView) findViewById(R.id.tv_left);
        leftButton.setText(labelId);
        leftButton.setOnClickListener(listener);
    }

    public void setRightButton(int labelId, View.OnClickListener listener) {
        TextView rightButton = (TextView) findViewById(R.id.tv_right);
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
