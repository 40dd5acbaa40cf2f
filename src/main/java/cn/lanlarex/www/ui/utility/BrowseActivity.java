/*
 * Web page screen that takes its address from the "url" extra and shows a share button only for
 * sites in a stored list. When the extra is not a URL, it swaps in a no-data view instead.
 * initContent fills the inherited pageUrl, intentUrl and shareUrl fields before initViews and
 * initFragment run, then sets the share button and which layout is visible. onResume switches off
 * finger refresh each time, and sending is disallowed for this screen.
 */
package cn.lanlarex.www.ui.utility;

import android.os.Bundle;
import android.view.View;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.LogUtils;

import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.util.List;

public class BrowseActivity extends WebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent() {
        // Without the extra, pageUrl and intentUrl keep whatever values they already hold;
        // shareUrl is copied from intentUrl either way.
        if (getIntent() != null && getIntent().hasExtra("url")) {
            pageUrl = getIntent().getStringExtra("url");
            intentUrl = getIntent().getStringExtra("url");
        }
        shareUrl = intentUrl;
        // Defaults to true when the extra is absent.
        shareEnabled = getIntent().getBooleanExtra("isShare", true);
        initViews();
        initFragment();
        LogUtils.e("当前页面url------" +shareUrl);
        boolean isShareWebsite=isShareWebsite(shareUrl);
        if (isShareWebsite) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setBackgroundResource(R.drawable.feed_detail_menu);
        }else {
            shareButton.setVisibility(View.GONE);
        }
        // Tests the raw extra rather than pageUrl. A valid URL shows the content layout with a
        // loading dialog; anything else shows the no-data layout and dismisses all dialogs.
        if (StringHandleZutil.isUrl(getIntent().getStringExtra("url"))) {
            nodataLayout.setVisibility(View.GONE);
            contextLayout.setVisibility(View.VISIBLE);
            DialogManager.show(this);
        } else {
            nodataLayout.setVisibility(View.VISIBLE);
            contextLayout.setVisibility(View.GONE);
            // The no-data text is replaced only when pageUrl holds the $$$MA marker or
            // getChineseII extracts a non-empty string; otherwise the layout's own text stays.
            String prestText = StringHandleZutil.getChineseII(pageUrl);
            if (pageUrl.contains("$$$MA") || prestText.length() > 0) {
                mUwNoDataText.setText(prestText);
            }
            DialogManager.dismissAll();
        }

    }

    // Matches exactly or by prefix against the stored list of shareable sites
    private boolean isShareWebsite(String url) {
        // With an empty stored list the result is false.
        List<String> children = SpHandleZutil.getShareWebsiteList(this);
        if(children.contains(url)){
            return  true;
        }
        for (String child : children) {
            if (url.startsWith(child)) {
                return  true;
            }
        }
        return  false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up on every resume, so finger refresh is switched off again whenever the screen
        // returns to the front.
        MaterialRefreshLayout mSwipeLayout = (MaterialRefreshLayout) findViewById(R.id.swipe_layout);
        mSwipeLayout.setCanFingerRefresh(false);
    }

    @Override
    public boolean isSendAllowed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The close button is made visible before the inherited back handling runs.
        findViewById(R.id.head_view_close).setVisibility(View.VISIBLE);
        super.onBackPressed();
    }
}
