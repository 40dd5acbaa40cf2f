package cn.lanlarex.www.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.www.common.CommentWebActivity;
import cn.lanlarex.www.model.BannerData;

/**
 * A tap on a home page banner opens the banner's link, titled with its project name. The banner's
 * BannerData is the tapped view's tag; a banner without a link does nothing.
 */
class BannerClickListener implements View.OnClickListener {

    private final HomePageFragment fragment;

    BannerClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof BannerData) || fragment.getActivity() == null) {
            return;
        }
        BannerData data = (BannerData) tag;
        if (TextUtils.isEmpty(data.getTopLink())) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CommentWebActivity.class);
        intent.putExtra("WEB_URL", data.getTopLink());
        intent.putExtra("WEB_TITLE", data.getPorjectName());
        intent.putExtra("WEB_THUMB_URL", data.getProjectImgURL());
        fragment.startActivity(intent);
    }
}
