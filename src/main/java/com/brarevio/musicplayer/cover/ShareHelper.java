/*
 * Packs a subject's image URL, share URL, name and title into intent extras and routes them to the
 * "mediaShare" scheme through UriRouter. A null subject does nothing. The subject's name goes out
 * as "title" and its title as "desc".
 */
package com.brarevio.musicplayer.cover;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.musicplayer.model.SubjectVo;
import com.lanlarex.intercept.UriRouter;

/**
 * @描述 分享工具
 */

public class ShareHelper {
    public static void shareSubject(BaseActivity activity, SubjectVo subject) {
        if (subject == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("thumbnailImage", subject.getImgUrl());
        intent.putExtra("url", subject.getShareUrl());
        intent.putExtra("title", subject.getName());
        intent.putExtra("desc", subject.getTitle());
        UriRouter.getInstance().routeSchemeWithIntent(activity, "mediaShare", intent);
    }
}
