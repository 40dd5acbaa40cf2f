/*
 * Opens WebActivity with UrlConfig.deskUrl as its "url" extra and then finishes, so this activity
 * shows no UI and back navigation skips it.
 */
package cn.lanlarex.www.shortcuts;

import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.utility.WebActivity;

public class ShortCutsDeskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", UrlConfig.deskUrl);
        startActivity(intent);
        finish();
    }
}
