/*
 * Displays a web page from the intent extras with a back button, a title and, unless IS_SHARE is
 * false, a share button. initWebView loads the URL, ties loading progress to progressBar and keeps
 * navigation inside the view. Back walks the web history before leaving. onPause and onResume call
 * the web view's own methods of the same names through reflection.
 */
package cn.lanlarex.www.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CommentWebActivity extends LanlaRexBaseActivity {
	public static final String TAG = CommentWebActivity.class.getSimpleName();
	WebView webView;
	String url;
	ActivityHandler handler;

	String title;
	String description;
	String thumbUrl;
	private boolean shareEnabled;
	ProgressBar progressBar;

	private void initWebView() {

		webView = (WebView) findViewById(R.id.web_loading_wb);
		progressBar = (ProgressBar) findViewById(R.id.web_loading_pb);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");

		webView.loadUrl(url);
		// 增加自适应界面大小功能
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// Loading progress drives progressBar through handler.
		webView.setWebChromeClient(new CommentWebActivity$3(this));

		webView.setWebViewClient(new CommentWebActivity$4(this));
	}

	@Override
	public void onBackPressed() {
		// While the web view has history, Back returns to the previous page; only when there is
		// none does it close the activity.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_webload_layout);

		// handler must exist before initWebView installs the chrome client, which posts progress
		// updates to it.
		handler = new ActivityHandler(CommentWebActivity.this);

		url = getIntent().getStringExtra("WEB_URL");
		title = getIntent().getStringExtra("WEB_TITLE");
		description = getIntent().getStringExtra("WEB_DESCRIPTION");
		thumbUrl = getIntent().getStringExtra("WEB_THUMB_URL");
		// Sharing is on when the IS_SHARE extra is absent.
		shareEnabled = getIntent().getBooleanExtra("IS_SHARE", true);

		findViewById(R.id.title_bar_back_bt).setOnClickListener(
				new CommentWebActivity$1(this));

		((TextView) findViewById(R.id.title_bar_middle_tv)).setText(title);

		if (shareEnabled) {
			TextView shareButton = (TextView) findViewById(R.id.title_bar_right_bt);
			shareButton.setVisibility(View.VISIBLE);
			shareButton.setBackgroundResource(R.drawable.btn_share_icon);
			shareButton.setOnClickListener(new CommentWebActivity$2(this));
		}

		initWebView();

	}

	@Override
	protected void onPause() {

		try {
			// getMethod looks up a public no-argument onPause on the runtime class. Any lookup or
			// invocation failure is printed, and the activity's own pause still proceeds.
			Method method = webView.getClass().getMethod("onPause");
			method.invoke(webView);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// Same reflective lookup for onResume, invoked after the activity has resumed;
			// failures are printed and ignored.
			Method method = webView.getClass().getMethod("onResume");
			method.invoke(webView);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

}
