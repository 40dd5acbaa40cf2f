/*
 * Backs the reply composer for a subject: it reads an optional reply target from the launching
 * intent, builds comment text and request parameters from the view's editable text, and posts,
 * likes or deletes comments through LessonApi. The reply target is shared state. setReplyTarget
 * changes it only after a login check, submitComment reads it to prefix the text and add reply
 * fields, and a successful post clears it. The "replyTo" extra read here is the one
 * ReplyListPresenter.startReplyTo sets.
 */
package com.brarevio.musicplayer.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.utils.AtTextHelper;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.musicplayer.activity.SubjectActivity;
import com.brarevio.musicplayer.adapter.SubjectReplyAdapter;
import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.model.SubjectReplyVo;
import com.brarevio.musicplayer.view.FeedReplyView;
import com.lanlarex.intercept.UriRouter;

import rx.Observable;

import java.util.Map;

public class SubjectReplyPresenter extends SubjectPresenter<FeedReplyView> {
    private final SubjectReplyAdapter adapter;
    private SubjectReplyVo replyTarget;

    public SubjectReplyPresenter(BaseActivity activity, FeedReplyView view) {
        super(activity, view);

        adapter = new SubjectReplyAdapter(this);
    }

    @Override
    protected void deliverSubject() {
        super.deliverSubject();

        Intent intent = activity.getIntent();
        if (intent.hasExtra("replyTo")) {
            // This runs after the base class delivers the subject, and the target still passes
            // through the login check in setReplyTarget.
            setReplyTarget((SubjectReplyVo) intent.getParcelableExtra("replyTo"));
        }
    }

    public SubjectReplyAdapter getAdapter() {
        return adapter;
    }

    public void openSubjectPage() {
        Intent intent = new Intent(activity, SubjectActivity.class);
        // CLEAR_TOP brings back an existing SubjectActivity in the task and removes the screens
        // above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SubjectVo", subject);
        activity.startActivity(intent);
    }

    public void submitComment() {
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // Text and parameters are built only after login. Empty or whitespace-only input
                // makes buildContext return null, and the submission is dropped without any
                // message.
                String context = buildContext(replyTarget);
                if (TextUtils.isEmpty(context)) {
                    return;
                }

                Map<String, String> map = CommonParams.getDefaultParams();
                map.put("subjectId", String.valueOf(subject.getId()));
                map.put("context", context);
                // Both helpers are optional: each adds nothing when there is no reply target or no
                // mention span.
                putReplyFields(map);
                putMentionedUserIds(map);
                postComment(map);
            }
        });
    }

    public void cancelReply() {
        // Clearing also goes through checkLogin, so the field and view change only in the login
        // callback.
        setReplyTarget(null);
    }

    public void replyAt(int position) {
        setReplyTarget(adapter.getItem(position));
    }

    private void setReplyTarget(final SubjectReplyVo replyTarget) {
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                SubjectReplyPresenter.this.replyTarget = replyTarget;
                view.showReply(replyTarget);
            }
        });
    }

    public void toggleLike(View v, final FeedReplyVo replyVo) {
        // Same toggle as ReplyListPresenter: the current state is sent, and the flag and count
        // flip only on success. Here the view is also passed the reply through showReplyDeleted.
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

                view.showReplyDeleted(replyVo);
            }
        });
    }

    public void postComment(Map<String, String> map) {
        // A null map returns before the loading state is shown.
        if (map == null) {
            return;
        }

        view.showLoading();

        Observable call = LessonApi.getInstance().commentSubject(map);
        activity.http(call, String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {
                handleCommentPosted(response);
            }

            private void handleCommentPosted(String response) {
                // On success the reply target is dropped and the local comment count rises by one,
                // from 7 to 8 for example. The response body is not used.
                replyTarget = null;

                subject.setCommentCnt(subject.getCommentCnt() + 1);

                view.hideLoading();
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                // Errors switch the view to its empty state and are reported as handled.
                view.showEmptyState();
                return true;
            }
        });
    }

    public void deleteReply(final FeedReplyVo replyVo) {
        Observable call = LessonApi.getInstance().deleteComment(replyVo.getId());
        activity.http(call, Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // A successful delete only clears the input; the adapter is not touched here.
                view.clearInput();
            }
        });
    }

    private String buildContext(FeedReplyVo replyToUser) {
        String text = view.getReplyText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // With a target user id 42 named "Ann" and text "hi", the result is "|||", then the router
        // scheme, then "replyUser?userId=42&userName=Ann|||hi".
        if (replyToUser != null) {
            // Prefix the text with a "|||"-delimited link to the replied user
            StringBuilder sb = new StringBuilder();
            sb.append("|||");
            sb.append(UriRouter.getInstance().getScheme());
            sb.append("replyUser?userId=");
            sb.append(replyToUser.getReplyUser().getId());
            sb.append("&userName=");
            sb.append(AtTextHelper.getUserName(replyToUser.getReplyUser()));
            sb.append("|||");
            sb.append(text);

            text = sb.toString();
        }

        return text;
    }

    private void putReplyFields(Map<String, String> map) {
        // Without a target no reply keys are added, so the server receives a plain comment.
        if (replyTarget == null) {
            return;
        }

        map.put("replyId", String.valueOf(replyTarget.getId()));
        // These come from the target's reply user, the same user linked in the text prefix built
        // by buildContext.
        map.put("replyToUserId", String.valueOf(replyTarget.getReplyUser().getId()));
        map.put("replyToUserName", AtTextHelper.getUserName(replyTarget.getReplyUser()));
    }

    private void putMentionedUserIds(Map<String, String> map) {
        Editable editable = view.getReplyText();
        AtSpan[] atSpans = editable.getSpans(0, view.getReplyText().length(), AtSpan.class);

        if (atSpans == null || atSpans.length == 0) {
            return;
        }

        // Ids are joined with commas: mentions of users 7 and 9 give "7,9". With no spans, the
        // "userIds" key is left out.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < atSpans.length; i++) {
            AtSpan atSpan = atSpans[i];
            builder.append(atSpan.getMention().getUser().getId());

            if (i != atSpans.length - 1) {
                builder.append(",");
            }
        }

        map.put("userIds", builder.toString());
    }
}
