/*
 * Shows an agreement, passed as HTML in the intent extras, and lets the user accept it. The web
 * view reports scrolls to AgreementActivity$2, which enables agreeButton near the bottom, and that
 * button then returns RESULT_OK. webView and agreeButton are package-private so those listeners
 * can reach them.
 */
package cn.lanlarex.www.common;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;

public class AgreementActivity extends LanlaRexBaseActivity {

	private String title;
	private String agreementText;
	AgreementWebView webView;
	Button agreeButton;

	private void initViews() {

		agreeButton = (Button) findViewById(R.id.agreement_agree_btn);

		agreeButton.setOnClickListener(new AgreementActivity$1(this));
	}

	private void initWebView() {
		webView = (AgreementWebView) findViewById(R.id.agreement_detail_wv);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 支持多窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webSettings.setDefaultTextEncodingName("UTF-8");

		webView.setOnCustomScroolChangeListener(new AgreementActivity$2(this));

		webView.loadData(agreementText, "text/html;charset=UTF-8", null);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement_layout);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			// A missing title extra falls back to the agree_text string. With no extras at all,
			// title and agreementText stay null.
			title = bundle.getString("title") == null ? getString(R.string.agree_text)
					: bundle.getString("title");
			agreementText = bundle.getString("BUN_AGREEMENT_INFO");
		}

		setMiddleTitle(title);

		initWebView();

		initViews();

	}

}
