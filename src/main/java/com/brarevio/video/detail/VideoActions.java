/*
 * Runs actions on a single comment reply through the BaseActivity given at construction. It
 * toggles a like on the reply with a request, or opens a user's profile through the router.
 */
package com.brarevio.video.detail;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.video.api.VideoApi;
import com.brarevio.video.beans.VideoReplyVo;

public class VideoActions {

    BaseActivity activity;

    public VideoActions(BaseActivity activity) {
        this.activity = activity;
    }

    public void likeReply(final VideoReplyVo reply) {
        // The request carries the reply's current like state as the flag. The local state flips
        // only on a successful response, so a failed call leaves the reply unchanged.
        activity.requestData(VideoApi.getInstance().likeComment(reply.getId(), reply.getIsLiked()), String.class, new ResponseCallback() {

            @Override
            public void onResponse(Object o) {
                if (reply.getIsLiked() == 1) {
                    reply.setIsLiked(0);
                    // Unliking clamps the count at zero, so a count of 0 stays 0 instead of
                    // becoming -1.
                    reply.setLikeCnt(Math.max(0, reply.getLikeCnt() - 1));
                } else {
                    reply.setIsLiked(1);
                    reply.setLikeCnt(reply.getLikeCnt() + 1);
                }
            }
        });
    }

    public void openProfile(UserVo userVo) {
        if (userVo == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("UserVo", userVo);
        intent.putExtra("userId", userVo.getId());

        UrlRouter.getInstance().openLanlarex(activity, "profile", intent);
    }
}
