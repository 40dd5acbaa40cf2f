/*
 * WebActivity fixed to UrlConfig.visitIndexUrl: it overwrites the "url" extra just before the
 * parent's initContent reads it, and applies its own theme first.
 */
package cn.lanlarex.www.shortcuts;

import android.os.Bundle;

import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.utility.WebActivity;

public class ShortCutsVisitActivity extends WebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, or the parent's views are created with the
        // default theme.
        setTheme(R.style.Theme_animation);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent() {
        getIntent().putExtra("url", UrlConfig.visitIndexUrl);
        super.initContent();
    }
}
