/*
 * Builds and shows Android dialogs for confirmations and alerts. Three methods wrap AlertDialog
 * with one or two buttons. The two showAlert overloads pass into showAlertDialog, which inflates a
 * custom layout into a plain Dialog sized from the screen width. Every method except
 * createTwoButtonDialog shows its dialog before returning it.
 */
package cn.lanlarex.www.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;

public class DialogUtils {

	/**
	 * 显示对话框.并添加监听事件.
	 * 
	 * @param context
	 * @param title 标题
	 * @param message 消息
	 * @param positiveButtonTitle 确定按钮描述.如果为null.则不显示这个按钮
	 * @param negativeButtonTitle 取消按钮描述.如果为null.则不显示这个按钮
	 * @param listener
	 */
	public static AlertDialog showConfirmDialog(Context context, String title, String message, String positiveButtonTitle, String negativeButtonTitle, DialogInterface.OnClickListener listener) {
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		if (!TextUtils.isEmpty(title)) dlg.setTitle(title);
		dlg.setMessage(message);
		// setButton fills the positive slot and setButton2 the negative one, so the caller's
		// listener only reaches the positive button.
		dlg.setButton(positiveButtonTitle, listener);
		dlg.setButton2(negativeButtonTitle, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button never calls the caller's listener; it only closes
                        // the dialog.
                        dialog.dismiss();
                    }
                });
		dlg.show();
		return dlg;
	}
	/**
	 * 两个按钮的提示框
	 */
	public static AlertDialog createTwoButtonDialog(Context context, int titlePrompt, String bodyPrompt, String text1, String text2,
			DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2) {
		// Unlike the other methods, this returns the dialog without showing it, so the caller must
		// call show(). text1 and listener1 go to the negative button, and text2 and listener2 to
		// the positive one. Because it is non-cancelable, the back key does not close it.
		AlertDialog builder = new AlertDialog.Builder(context).create();
		// titlePrompt is a string resource id, not text.
		builder.setTitle(titlePrompt);
		builder.setCancelable(false);
		builder.setMessage(bodyPrompt);
		builder.setButton2(text1, listener1);
		builder.setButton(text2, listener2);
		return builder;
	}

	public static AlertDialog showSingleButtonDialog(Context context, String title, String message, String btnText, DialogInterface.OnClickListener lsn) {
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		if (!TextUtils.isEmpty(title)) dlg.setTitle(title);
		dlg.setMessage(message);
		// Only a positive button is added. An empty title is skipped rather than set.
		dlg.setButton(DialogInterface.BUTTON_POSITIVE, btnText, lsn);
		dlg.show();
		return dlg;
	}

	public static Dialog showAlert(Activity activity, int strMessageId, final View.OnClickListener listener) {
		return showAlert(activity, activity.getString(strMessageId), listener);
	}

	public static Dialog showAlert(Activity activity, String strMessage, final View.OnClickListener listener) {
		// A null button label makes showAlertDialog fall back to the default string resource for
		// the OK text.
		return showAlertDialog(activity, strMessage, null, listener);
	}

	public static Dialog showAlertDialog(final Activity activity, String strMessage, String strButton, final View.OnClickListener clickListener) {
		final Dialog dialog = new Dialog(activity, R.style.dialog2);
		View alertLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_alert, null);
		TextView messageView = (TextView) alertLayout.findViewById(R.id.tv_message);
		messageView.setText(strMessage);

		TextView tv_ok = (TextView) alertLayout.findViewById(R.id.tv_ok);
		if (!TextUtils.isEmpty(strButton)) {
			tv_ok.setText(strButton);
		} else {
			tv_ok.setText(R.string.bind_dialog_tip_btn);
		}
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The caller's callback runs first and then the dialog always closes. A null
				// listener just closes it.
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				dialog.dismiss();
			}
		});

		dialog.setContentView(alertLayout);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Width is 0.60 times ScreenUtil.getScreenWidth(); for example, 1080 px gives 648 px. The
		// height wraps the content.
		lp.width = (int) (0.60 * ScreenUtil.getScreenWidth());
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogWindow.setWindowAnimations(R.style.shareDialogTrans);
		// The dialog is not cancelable, so the back key does not close it and the OK label is the
		// way out.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

}
