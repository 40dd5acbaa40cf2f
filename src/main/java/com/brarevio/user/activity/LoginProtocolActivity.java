/*
 * Shows the registration agreement page in a WebView with JavaScript enabled.
 */
package com.brarevio.user.activity;

import android.os.Bundle;
import android.webkit.WebView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;

import com.brarevio.user.ResourceIds;

public class LoginProtocolActivity  extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.Layout.activity_login_protocol);
        this.setHeadTitleRes(ResourceIds.StringRes.user_login_procotol_title);

        webView = findViewById(ResourceIds.Id.webview_login_protocol);
        // The URL is built by plain concatenation, so baseUrl has to end with a path separator for
        // "regAgreement" to form a valid path.
        webView.loadUrl(UrlConstants.baseUrl + "regAgreement");
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
