/*
 * Drives a video detail screen: it reads a numeric video id and an optional notice id from the
 * launching intent, fetches that video, then fetches the videos that follow it, keeping all of
 * them in the single shared `videos` list that the screen reads through getVideos. The share,
 * comment and delete requests each adjust a counter on the matching entry of that list once the
 * server answers. They find the entry with indexOf on a new VideoVo that carries only the id, so a
 * match depends on VideoVo.equals. Bottom dialogs send reply actions either to the reply input of
 * the ReplyView or to deleteReply.
 */
package com.brarevio.video.detail;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.video.R;
import com.brarevio.video.api.VideoApi;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.util.VideoCacheHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VideoDetailPresenter {

    private BaseActivity activity;
    private ReplyView view;
    private int videoId;
    /**
     * Public so the screen can check whether a fetch is in flight or the list has arrived; set
     * here, not by callers.
     */
    public boolean loading;
    public boolean loaded;
    private ArrayList<VideoVo> videos = new ArrayList<>();
    private String videoIdText;
    private final String noticeId;
    private int targetId;
    private CommentInputListener replyHelper;


    public VideoDetailPresenter(BaseActivity activity, ReplyView view,CommentInputListener replyHelper) {
        this.activity = activity;
        this.view = view;
        this.replyHelper=replyHelper;
        // The returned server is not kept; the call only makes sure the shared proxy cache exists
        // before playback starts.
        VideoCacheHelper.getInstance().getCache(activity);
        this.videoIdText = activity.getIntent().getStringExtra("id");
        noticeId = activity.getIntent().getStringExtra("noticeId");
        // Integer.valueOf throws NumberFormatException when the "id" extra is absent or not a
        // number, so the intent must carry a numeric string.
        videoId = Integer.valueOf(videoIdText);

    }

    public void loadVideo(){
        // Cleared by either error callback or by loadVideoList on success, so a full load keeps it
        // true across both requests.
        loading=true;
        activity.requestData(VideoApi.getInstance().getVideoById(videoId, noticeId), new TypeToken<VideoVo>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object s) {
                handleVideo((VideoVo) s);
            }

            public void handleVideo(VideoVo s) {
                // Cleared first so a reload replaces the list, and the requested video always ends
                // up at index 0.
                videos.clear();
                if(s==null){
                    return;
                }
                videos.add(s);
                // A deleted video ends the load here, and the list of following videos is not
                // requested.
                if(s.isDeleted()){
                    view.showProgress();
                    view.hideProgress();
                }else{
                    loadVideoList();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                loading=false;
                return super.onErrorr(errorBean);
            }
        });
    }

    public void loadVideoList() {
        activity.requestData(VideoApi.getInstance().getNextVideos(this.videoId), new TypeToken<ArrayList<VideoVo>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object s) {
                handleVideoList((ArrayList<VideoVo>) s);
            }

            public void handleVideoList(ArrayList<VideoVo> s) {
                if(s!=null){
                    // Appended after the first video, so the order is the requested video followed
                    // by the next ones; a null list still marks the load finished.
                    videos.addAll(s);
                }
                view.showProgress();
                loaded=true;
                loading=false;
            }
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                loading=false;
                return super.onErrorr(errorBean);
            }
        });
    }

    public void shareVideo(final int videoId) {
        activity.requestData(VideoApi.getInstance().shareVideo(videoId), new TypeToken<String>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object s) {
                handleShare((String) s);
            }

            public void handleShare(String s) {
                VideoVo vo=new VideoVo();
                vo.setId(videoId);
                // For example, sharing video 42 finds the cached entry whose id is 42 and raises
                // its share count from 5 to 6; an id that is not loaded changes nothing.
                int index = videos.indexOf(vo);
                if(index!=-1){
                    VideoVo t = videos.get(index);
                    t.setShareCnt(t.getShareCnt() + 1);
                }
            }

        });
    }

    public void showReplyMenu(Context context, final int videoId, final VideoReplyVo replyVo) {
        final BottomListDialog dialog = new BottomListDialog(context);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{context.getString(R.string.video_replay_delete)});
        // Pre-marks the first entry, which is the delete item in this one-item menu.
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    deleteReply(videoId,replyVo);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteReply(final int videoId, VideoReplyVo replyVo) {
        activity.requestData(VideoApi.getInstance().deleteComment(replyVo.getId()), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object s) {
                VideoVo vo=new VideoVo();
                vo.setId(videoId);
                int index = videos.indexOf(vo);
                if(index!=-1){
                    VideoVo t = videos.get(index);
                    t.setCommentCnt(t.getCommentCnt()-1);
                }
                view.setInputEnabled(false);
            }
        });
    }

    public void showReplyInput(int videoId, VideoReplyVo comment) {
        view.showReplyInput(videoId,comment,replyHelper);
    }

    public void showCommentInput(){
        // targetId is the video on screen, set as each page shows.
        view.showReplyInput(targetId,null,replyHelper);
    }

    public void showReplyOptions(Context context, final int videoId, final VideoReplyVo replyVo, boolean isMine) {
        final BottomListDialog dialog = new BottomListDialog(context);
        dialog.getCancelButton().setText(R.string.back);
        // Own replies get two items, reply at 0 and delete at 1, so position 1 can only be chosen
        // for a reply by the current user.
        dialog.setItems(isMine?new String[]{context.getString(R.string.video_replay),context.getString(R.string.video_replay_delete)}:new String[]{context.getString(R.string.video_replay)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    showReplyInput(videoId,replyVo);
                }
                if(position==1){
                    deleteReply(videoId,replyVo);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void sendComment(final int videoId,
                            String content,
                            VideoReplyVo reply,
                            String picUrl) {
        // A replyId of 0 is sent for a top-level comment on the video itself.
        int replyId = 0;
        if (reply != null) {
            replyId = reply.getId();
            // Prefixes the reply marker; empty content becomes null here before the request is
            // made.
            content = buildReplyContent(content, reply);

        }
        activity.requestData(VideoApi.getInstance().addComment(videoId, content, replyId, picUrl), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                VideoVo vo=new VideoVo();
                vo.setId(videoId);
                int indexOf = videos.indexOf(vo);
                if(indexOf!=-1){
                    VideoVo t = videos.get(indexOf);
                    // Raises the comment count of the cached entry so the screen's counter matches
                    // without a reload.
                    t.setCommentCnt(t.getCommentCnt()+1);
                }
                view.setInputEnabled(true);
            }
        });
    }

    public void onCommentClick(View view){
        this.view.showCommentPanel();
    }

    public void onBackClick(View view){
        activity.finish();
    }


    public ArrayList<VideoVo> getVideos() {
        return videos;
    }

    /**
     * Builds the marker that TextLinkUtil later finds. For a reply by user 42 the result is "|||"
     * + scheme + "replyUser?userId=42&userName=<encoded name>|||" followed by the typed text; the
     * name is URI-encoded so that '&' or '|' in it cannot break the query.
     */
    private String buildReplyContent(String auditContent, VideoReplyVo reply) {
        if (TextUtils.isEmpty(auditContent)) return null;
        if (reply == null) return auditContent;
        String format = "|||%s|||";
        String replyStr = String.format(format,
                UrlRouter.getInstance().getScheme() + "replyUser?userId=" + reply.getUserId()
                        + "&userName=" + Uri.encode(MentionHelper.getUserName(reply.getInfoVO())));

        return replyStr + auditContent;
    }

    /**
     * Must be set to the video on screen before showCommentInput is used; until then it is 0.
     */
    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
