/*
 * Builds the reply list adapter for a subject and turns list actions into screen launches or
 * network calls. Reply actions open SubjectReplyActivity with the subject under the "SubjectVo"
 * extra and request code 3, sometimes adding the tapped comment as "replyTo". A like toggle calls
 * LessonApi, and only after the server succeeds does it flip the local like flag and count and
 * refresh the shared adapter.
 */
package com.brarevio.musicplayer.presenter;

import android.content.Intent;
import android.view.View;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.musicplayer.activity.SubjectReplyActivity;
import com.brarevio.musicplayer.adapter.SubjectReplyListAdapter;
import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.model.SubjectReplyVo;
import com.brarevio.musicplayer.model.SubjectVo;

import rx.Observable;

public class ReplyListPresenter {
    private final SubjectVo subject;
    private final SubjectReplyListAdapter adapter;

    private final BaseActivity activity;

    public ReplyListPresenter(BaseActivity activity, SubjectVo subject) {
        this.activity = activity;
        this.subject = subject;

        // The adapter gets this presenter so its rows can call back into toggleLike and the reply
        // methods.
        adapter = new SubjectReplyListAdapter(this);
    }

    public SubjectReplyListAdapter getAdapter() {
        return adapter;
    }

    /**
     * requestCode is ignored, so every request opens a plain reply.
     */
    public void onReplyRequest(int requestCode) {
        startReply();
    }

    public void startReplyTo(SubjectReplyVo replyTo) {
        Intent intent = new Intent(activity, SubjectReplyActivity.class);
        intent.putExtra("SubjectVo", subject);

        // Replying to one's own comment opens a plain reply instead
        if (!activity.isLogin() || UserVo.get(activity).getId() != replyTo.getInfoVO().getId()) {
            intent.putExtra("replyTo", replyTo);
        }
        // Request code 3 is the reply code that SubjectPresenter2.onActivityResult checks.
        activity.startActivityForResult(intent, 3);
    }

    public void toggleLike(View v, final FeedReplyVo replyVo) {
        // Any value other than 1 counts as not liked. The current state is sent to the server, and
        // the callback uses it to pick the direction: a liked reply with 5 likes becomes unliked
        // with 4.
        final int wasLiked = replyVo.getIsLiked() == 1 ? 1 : 0;
        Observable call = LessonApi.getInstance().likeComment(replyVo.getId(), wasLiked);
        activity.http(call, Object.class, v, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (wasLiked == 1) {
                    replyVo.setIsLiked(0);
                    replyVo.setLikedCnt(replyVo.getLikedCnt() - 1);
                } else {
                    replyVo.setIsLiked(1);
                    replyVo.setLikedCnt(replyVo.getLikedCnt() + 1);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    public void startReply() {
        Intent intent = new Intent(activity, SubjectReplyActivity.class);
        intent.putExtra("SubjectVo", subject);
        activity.startActivityForResult(intent, 3);
    }
}
