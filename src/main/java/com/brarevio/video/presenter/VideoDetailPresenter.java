/*
 * Holds the state of a video detail screen. It reads the video id and notice id from the starting
 * intent, loads that video and then the videos after it into one list, and sends share, comment
 * and reply requests. Those requests adjust counters on the matching cached entry. Every request
 * goes through the activity's sendRequest with a ResponseCallback, and results reach the ReplyView
 * as progress and input-state changes. loadVideo starts the chain: it fills the first entry and
 * then calls loadVideoList, which appends the rest. The public loading and loaded flags expose the
 * state of that chain.
 */
package com.brarevio.video.presenter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.AtTextHelper;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.video.R;
import com.brarevio.video.api.VideoApi;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.util.VideoCacheHelper;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.intercept.UriRouter;

import java.util.ArrayList;

public class VideoDetailPresenter
{

    /**
     * Holds the opened video first, followed by the recommended next videos. getVideos returns
     * this same instance, so updates here are visible to callers.
     */
    private ArrayList<VideoVo> videos = new ArrayList<>();

    private BaseActivity activity;

    private String videoIdText;

    /**
     * May be null when the intent has no notice id; it is passed unchanged to getVideoById.
     */
    private final String noticeId;

    private int videoId;

    private com.brarevio.video.detail.ReplyView view;

    private ReplyInputListener callback;

    /**
     * Target id for replyToSelected. It stays 0 until setReplyId is called.
     */
    private int replyId;

    /**
     * Becomes true only after the next-videos request succeeds, and nothing here resets it.
     */
    public boolean loaded = false;

    /**
     * Set true when loadVideo starts. It is cleared when either request fails or when the
     * next-videos request succeeds.
     */
    public boolean loading = false;

    public VideoDetailPresenter(BaseActivity activity,com.brarevio.video.detail.ReplyView view,ReplyInputListener callback)
    {
        this.activity = activity;
        this.view = view;
        this.callback = callback;
        VideoCacheHelper.getInstance().getCache(activity);
        videoIdText = activity.getIntent().getStringExtra("id");
        noticeId = activity.getIntent().getStringExtra("noticeId");
        // Integer.valueOf throws NumberFormatException when the "id" extra is missing or not a
        // decimal integer. For example, "300" gives 300.
        videoId = Integer.valueOf(videoIdText);
    }

    public void loadVideo()
    {
        loading = true;
        activity.sendRequest(VideoApi.getInstance().getVideoById(videoId,noticeId), new TypeToken<VideoVo>(){}.getType(), new ResponseCallback<VideoVo>()
        {
            @Override
            public void onResponse(VideoVo videoVo)
            {
                // The list is emptied before the null check, so even a null response wipes an
                // earlier list.
                videos.clear();
                if(null == videoVo)
                {
                    return;
                }
                videos.add(videoVo);
                // A deleted video ends the chain with only itself in the list. Otherwise the next
                // videos are requested and appended behind it.
                if(videoVo.isDeleted())
                {
                    view.showProgress();
                    view.hideProgress();
                }else
                {
                    loadVideoList();
                }

            }

            @Override
            public boolean onErrorr(ErrorBean resultBean)
            {
                loading = false;
                return super.onErrorr(resultBean);
            }
        });
    }

    /**
     * Appends the videos that follow videoId. Calling this without loadVideo first leaves the list
     * without the opened video at the front.
     */
    public void loadVideoList()
    {
        activity.sendRequest(VideoApi.getInstance().getNextVideos(videoId), new TypeToken<ArrayList<VideoVo>>(){}.getType(), new ResponseCallback<ArrayList<VideoVo>>()
        {
            @Override
            public void onResponse(ArrayList<VideoVo> recomendVideos)
            {
                // A null list adds nothing but still marks the load as finished.
                if(null!=recomendVideos)
                videos.addAll(recomendVideos);
                view.showProgress();
                loaded = true;
                loading = false;
            }

            @Override
            public boolean onErrorr(ErrorBean resultBean)
            {
                loading = false;
                return super.onErrorr(resultBean);
            }
        });
    }

    /**
     * id is the video id, used both in the request and to find the cached entry.
     */
    public void share(final int id)
    {
        activity.sendRequest(VideoApi.getInstance().shareVideo(id), new TypeToken<String>(){}.getType(), new ResponseCallback<String>()
        {
            @Override
            public void onResponse(String s)
            {
                // The lookup uses indexOf with a probe object that holds only the id, so a match
                // depends on VideoVo equality comparing ids. With no match, the response changes
                // nothing.
                VideoVo vo = new VideoVo();
                vo.setId(id);
                int curPos =  videos.indexOf(vo);
                if (curPos != -1) {
                    vo = videos.get(curPos);
                    vo.setShareCnt(vo.getShareCnt()+1);
                }
            }
        });
    }

    public void showReplyMenu(final Context context, final int id, final VideoReplyVo videoReplyVo)
    {
        // Single-item menu, so position 0 is the delete action.
        final BottomListDialog dialog = new BottomListDialog(context);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{context.getString(R.string.video_replay_delete)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id1)
            {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id1);
                if(position == 0)
                {
                    deleteReply(id,videoReplyVo);
                }
                dialog.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        dialog.show();
        // Report the shown dialog to the analytics agent
        boolean tracked = false;
        if (VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        // Each later check runs only if no earlier one matched, so at most one report goes out per
        // show.
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * videoReplyVo must be non-null because its id names the comment to delete. id is the video
     * whose cached comment count drops by one on success, for example from 12 to 11.
     */
    private void deleteReply(final int id,VideoReplyVo videoReplyVo)
    {
        activity.sendRequest(VideoApi.getInstance().deleteComment(videoReplyVo.getId()), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o)
            {
                VideoVo vo = new VideoVo();
                vo.setId(id);
                int curPos =  videos.indexOf(vo);
                if (curPos != -1) {
                    vo = videos.get(curPos);
                    vo.setCommentCnt(vo.getCommentCnt() - 1);
                }
                // Input is disabled after a delete, while a successful sendReply enables it again.
                view.setInputEnabled(false);
            }
        });
    }

    public void replyTo(int id,VideoReplyVo videoReplyVo)
    {
        this.view.showReplyInput(id,videoReplyVo,callback);
    }

    public void replyToSelected()
    {
        // Passes the stored replyId (0 if setReplyId was never called) together with a null reply
        // object.
        this.view.showReplyInput(replyId,null,callback);
    }

    public void showCommentMenu(final Context context, final int id, final VideoReplyVo videoReplyVo, boolean isOwer)
    {
        final BottomListDialog dialog = new BottomListDialog(context);
        dialog.getCancelButton().setText(R.string.back);
        String [] menues;
        // Only the owner gets the delete entry, so position 1 exists only in that case. Other
        // users see just the reply entry at position 0.
        if(isOwer)
        {
            menues = new String[]{context.getString(R.string.video_replay),
                    context.getString(R.string.video_replay_delete)};
        }else
        {
            menues = new String[]{context.getString(R.string.video_replay)};
        }

        dialog.setItems(menues);
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id1)
            {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id1);
                if(position==0)
                {
                    replyTo(id,videoReplyVo);
                }
                if(position == 1)
                {
                    deleteReply(id,videoReplyVo);
                }
                dialog.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        dialog.show();
        // Report the shown dialog to the analytics agent
        boolean tracked = false;
        if (VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/businessbase/widget/UWDownDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    public void sendReply(final int id,String context,VideoReplyVo videoReplyVo,String toUerId)
    {
        // This local shadows the replyId field. It stays 0 for a comment on the video itself and
        // takes the replied comment's id for a reply.
        int replyId = 0;
        if(videoReplyVo!=null)
        {
            replyId = videoReplyVo.getId();
            // Only replies get the user-link prefix; plain comments are sent exactly as typed.
            context = buildReplyContent(context,videoReplyVo);
        }

        // If the text was empty, buildReplyContent returned null for a reply, and that null is
        // sent as the content.
        activity.sendRequest(VideoApi.getInstance().addComment(id,context,replyId,toUerId), String.class, new ResponseCallback()
        {
            @Override
            public void onResponse(Object o)
            {
                // On success the matching cached video's comment count rises by one, for example
                // from 5 to 6, and input is enabled again.
                VideoVo vo = new VideoVo();
                vo.setId(id);
                int curPos =  videos.indexOf(vo);
                if (curPos != -1) {
                    vo = videos.get(curPos);
                    vo.setCommentCnt(vo.getCommentCnt() + 1);
                }
                view.setInputEnabled(true);
            }
        });
    }

    public void onSubmitClick(View view)
    {
        this.view.showCommentPanel();
    }

    public void onBackClick(View view)
    {
        activity.finish();
    }

    public ArrayList<VideoVo> getVideos()
    {
        // Returns the live list, not a copy.
        return videos;
    }

    /**
     * Returns null for null or empty content. With a reply object, it returns a user-link segment
     * wrapped in "|||" markers followed by the content; without one, it returns the content
     * unchanged.
     */
    private String buildReplyContent(String content,VideoReplyVo videoReplyVo)
    {
        // For example, user 42 named "A B" with content "hi" gives "|||" + scheme +
        // "replyUser?userId=42&userName=A%20B|||hi", since Uri.encode turns the space into %20.
        if(TextUtils.isEmpty(content)){
            return null;
        }else if(videoReplyVo!=null){
            // Prefix the content with a link to the replied user, delimited by "|||"
            return "|||"+ UriRouter.getInstance().getScheme() + "replyUser?userId="+
                    videoReplyVo.getUserId()+"&userName="+ Uri.encode(AtTextHelper.getName(videoReplyVo.getInfoVO()))+"|||"+content;
        }else
        {
            return content;
        }
    }

    public void setReplyId(int replyId)
    {
        // Only stores the value, which is used the next time replyToSelected runs.
        this.replyId = replyId;
    }
}
