/*
 * Restyles the base prompt dialog with its own background, positive-button background, title,
 * message and button labels, centering the message and drawing title and message text in white.
 */
package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.view.Gravity;

import cn.lanlarex.www.R;

/**
 * 芝麻信用弹窗
 */
public class ZhimaDialog extends UWPromptDialog {
  public ZhimaDialog(Context context) {
    super(context);
  }

  @Override
  public void configureContent() {
    // The base configuration runs first, and every setting below comes after it.
    super.configureContent();
    setDialogBg(R.drawable.zhima_dialog_bg);
    setPositiveBg(R.drawable.uw_zhima_positive_selector);
    setTitle(R.string.zhima_dialog_title);
    setMessage(R.string.zhima_dialog_content);
    mUwPromptContent.setGravity(Gravity.CENTER);
    mUwPromptContent.setTextColor(getContext().getResources().getColor(android.R.color.white));
    mUwPromptTitle.setTextColor(getContext().getResources().getColor(android.R.color.white));
    setNegative(R.string.zhima_dialog_negative);
    setPositive(R.string.zhima_dailog_positive);
  }

}
