/*
 * Shows a centred, full-width dialog with a title, a message and two text buttons, all filled from
 * string resource ids. The constructor inflates the layout and sizes the window, so the setters
 * can find their views as soon as the dialog exists.
 */
package com.brarevio.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.book.R;

public class BookActionDialog extends Dialog{
    private BaseActivity activity;

    public BookActionDialog(Context context) {
        super(context, R.style.translucent_dialog);
        setup(context);
    }

    private void setup(Context context) {
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity= (BaseActivity) context;
        setContentView(R.layout.dialog_book_action);
        applyWindowLayout();
    }
    @Override
    public void setTitle(int resid) {
        TextView tv= (TextView) findViewById(R.id.tv_title);
        tv.setText(resid);
    }
    public void setMessage(int messageId){
        TextView tv= (TextView) findViewById(R.id.tv_message);
        tv.setText(messageId);
    }
    /**
     * Each button call replaces that button's text and click listener. Nothing here closes the
     * dialog, so dismissing it is left to the listener.
     */
    public void setLeftButton(int resid, View.OnClickListener listener){
        TextView tv= (TextView) findViewById(R.id.tv_left);
        tv.setText(resid);
        tv.setOnClickListener(listener);
    }
    public void setRightButton(int resid, View.OnClickListener listener){
        TextView tv= (TextView) findViewById(R.id.tv_right);
        tv.setText(resid);
        tv.setOnClickListener(listener);

    }
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layp = window.getAttributes();
        // Matching the parent width and wrapping the height lets the dialog span the screen while
        // staying only as tall as its content.
        layp.width = WindowManager.LayoutParams.MATCH_PARENT;
        layp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layp.gravity = Gravity.CENTER;
        window.setAttributes(layp);
    }
}
