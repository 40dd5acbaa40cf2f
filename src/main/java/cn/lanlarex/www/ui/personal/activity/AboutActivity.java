/*
 * Shows the about screen: it writes the app version into a text view with the version name
 * highlighted. Tapping that text toasts the channel reported by the application object. Tapping
 * the logo ten times opens an environment switch dialog. The tap count resets each time the
 * activity starts again.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.utils.DialogZutil;

public class AboutActivity extends BaseActivity {
	private TextView versionView;

	private String fragmentTag = "NewsFragment";

	/**
	 * Taps on the logo since the last onStart or since the dialog last opened.
	 */
	private int clickCount = 0;

	@Override
	protected void onStart() {
		super.onStart();
		// Taps made before leaving the screen are dropped, so they never add to taps made after
		// returning.
		clickCount =0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		ButterKnife.bind(this);
		LogUtils.d("onCreateView()", "enter");
		showVersion();
	}

	private void showVersion() {
		versionView = (TextView) findViewById(R.id.about_verson);
		String text = getString(R.string.about_verson,
				AppUtils.getVersionName(this));

		// The highlight covers the last versionName-length characters. With version 1.2.3 in a
		// 20-character string, it spans 15 to 20. It marks the version only when the string
		// resource ends with it.
		versionView.setText(TextUtil.getHighLighText(text, text.length()
				- AppUtils.getVersionName(this).length(), text.length(),
				getResources().getColor(R.color.uw_button_confirm)));
	}

	@Override
	protected void onResume() {
		setHeadTitleRes(R.string.personal_about_text);
		super.onResume();

	}

	@OnClick(R.id.about_verson)
	public void onClick() {
		ToastUtil.show(this, LanlaRexApp.getInstance().getChannel());
	}


	@OnClick(R.id.img_logo)
	public void onViewClicked() {
		// ten taps on the logo open the environment switch dialog
		if(++clickCount<10){
			return;
		}
		clickCount=0;
		DialogZutil.switchEnvironmentDialog(this);
	}

}
