/*
 * Handles actions on video replies for a given activity: toggling a reply's like through the API
 * and routing to a user's profile.
 */
package com.brarevio.video.presenter;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.video.api.VideoApi;
import com.brarevio.video.beans.VideoReplyVo;
import com.lanlarex.intercept.UriRouter;

/**
 * 回戳处理
 */
public class VideoReplyPresenter {

    BaseActivity activity;

    public VideoReplyPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the current like state, not the desired one, and flips it only after a successful
     * response. Unliking floors the count at zero, so a count of 0 with isLiked 1 stays 0; the
     * reply object is changed in place.
     */
    public void toggleLike(final VideoReplyVo reply) {
        activity.http(VideoApi.getInstance().likeComment(reply.getId(), reply.getIsLiked()), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                if (reply.getIsLiked() == 1) {
                    reply.setIsLiked(0);
                    reply.setLikeCnt(Math.max(0, reply.getLikeCnt() - 1));
                } else {
                    reply.setIsLiked(1);
                    reply.setLikeCnt(reply.getLikeCnt() + 1);
                }
            }
        });
    }

    /**
     * A null user is ignored; otherwise the user object and its id both travel in the intent to
     * the profile scheme.
     */
    public void openUserProfile(UserVo replyVo) {
        if (replyVo == null) {
            return;
        }
        Intent bundle = new Intent();
        bundle.putExtra("UserVo", replyVo);
        bundle.putExtra("userId", replyVo.getId());
        UriRouter.getInstance().routeSchemeWithIntent(activity, "profile", bundle);
    }


}
