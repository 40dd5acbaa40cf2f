/*
 * WebBaseActivity variant that shows the close button and a different share icon. It keeps the url
 * extra unchanged instead of passing it through appendSourceApp. Pull-to-refresh is switched off
 * on every resume, and sharing goes to the "mediaShare" route.
 */
package cn.lanlarex.businessbase.webview;

import android.content.Intent;
import android.view.View;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.utils.LogUtils;

public class BrowseActivity extends WebBaseActivity{


    @Override
    public void initContent() {
        // The base initContent sets shareView through initShareButton, so it must run before
        // shareView is used here.
        super.initContent();
        View view = findViewById(R.id.head_view_close);
        view.setVisibility(View.VISIBLE);
        shareView.setBackgroundResource(R.drawable.browse_menu);
    }

    @Override
    protected void readUrlExtra() {
        // Both url and rawUrl get the extra as given, with no appendSourceApp step.
        if(getIntent()!=null && getIntent().hasExtra("url")){
            url = getIntent().getStringExtra("url");
            rawUrl = getIntent().getStringExtra("url");
            LogUtils.e("url", url+"+++++" +rawUrl);
        }
    }


    @Override
    public String appendSourceApp(String url) {
        return url;
    }

    @Override
    public void onShare(String[] imageArray, String desc) {
        Intent intent = new Intent();
        intent.putExtra("isSend", true);
        // The first image replaces thumbnailImage only when the array is non-empty. A null or
        // empty array keeps the current thumbnail, for example one stored by setShareInfo, which
        // passes null.
        if(imageArray!=null && imageArray.length>0){
            thumbnailImage=imageArray[0];
        }
        intent.putExtra("thumbnailImage", thumbnailImage);
        shareDesc = desc;

        intent.putExtra("url", shareUrl);
        intent.putExtra("title", title);
        intent.putExtra("desc", shareDesc);
        UrlRouter.getInstance().openLanlarex(this, "mediaShare", intent, 1036);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MaterialRefreshLayout refreshLayout = (MaterialRefreshLayout) findViewById(R.id.swipe_layout);
        // Runs on every resume, so refresh stays off even if something turns it back on while the
        // activity is paused.
        refreshLayout.setCanFingerRefresh(false);
    }
}
