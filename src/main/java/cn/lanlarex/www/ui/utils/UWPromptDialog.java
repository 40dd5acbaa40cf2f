package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.widget.PromptDialog;

/**
 * Prompt dialog whose look a subclass sets up in configureContent, which runs once the views are
 * found: background, positive button background, title, message and button texts.
 */
public class UWPromptDialog extends PromptDialog {

    protected TextView mUwPromptTitle;
    protected TextView mUwPromptContent;

    public UWPromptDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        mUwPromptTitle = title;
        mUwPromptContent = content;
        configureContent();
    }

    /**
     * Runs from the constructor, after the views are found. Nothing to set up by default.
     */
    public void configureContent() {
    }

    public void setDialogBg(int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    public void setPositiveBg(int resId) {
        positiveButton.setBackgroundResource(resId);
    }

    public void setMessage(int resId) {
        content.setText(resId);
    }

    public void setNegative(int resId) {
        negativeButton.setText(resId);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setPositive(int resId) {
        setPositiveText(resId);
    }
}
