/*
 * Main screen. onCreate initializes the map SDK with the application context, inflates the layout,
 * then adds the title bar and home page fragments into their containers. Key presses go to the
 * title bar fragment first, and each onStart sends a start request with no callback.
 */
package cn.lanlarex.www;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.lanlarex.www.common.LanlaRexTitleBarFragment;
import cn.lanlarex.www.homepage.HomePageFragment;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.utils.AppUtils;

import com.baidu.mapapi.SDKInitializer;
import com.pccw.gzmobile.app.FragmentUtils;
import com.pccw.gzmobile.task.DelayedExecutor;

public class LanlaRexMainActivity extends LanlaRexBaseActivity implements
		View.OnClickListener {

	private LanlaRexTitleBarFragment titleBarFragment;

	boolean exitPending = false;

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackPressed() {
		// Back must be pressed twice to exit. The first press shows a toast and sets exitPending.
		// A second press within 2000 ms exits, and LanlaRexMainActivity$1 clears the flag after
		// that.
		if (exitPending) {
			exitPending = false;
			super.onBackPressed();

		} else {
			showErrorToast(this, getString(R.string.back_press_exit));
			exitPending = true;
			new DelayedExecutor(false).postDelayed(
					new LanlaRexMainActivity$1(this), 2000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Called before setContentView so the SDK is set up before the layout is inflated.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_ur_work_main);
		titleBarFragment = new LanlaRexTitleBarFragment();
		FragmentUtils.addFragment(this, titleBarFragment,
				R.id.title_bar_fragment_lo,
				LanlaRexTitleBarFragment.class.getSimpleName());

		FragmentUtils.addFragment(this, new HomePageFragment(),
				R.id.content_container_lo, HomePageFragment.class.getSimpleName());

		setMiddleTitle(getString(R.string.menu_tab_home));

	}

	/**
	 * Returns true when the title bar fragment consumes the key, which skips the activity's
	 * default handling; otherwise the superclass handles it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (titleBarFragment != null && titleBarFragment.onKeyDown(keyCode, event)) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including returns from other screens, not only when the activity is
		// first created.
		new ApiRequest(LanlaRexMainActivity.this,(cn.lanlarex.www.service.ResponseCallback) null).sendStartRequest(AppUtils.getValue(AppUtils.DEFAULT_KEY));
	}

}
