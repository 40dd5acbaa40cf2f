/*
 * Coordinates one video item's playback, progress display and user actions between a BaseActivity
 * and a VideoPlayerView. Playback commands go to the view. A TickThread started by resumePlayback
 * polls the view's position and writes it into ObservableFields that data binding can observe.
 * Like, follow and delete actions send requests through VideoApi and report results back through
 * the view's callbacks, and follow and the video menu first pass through the activity's login
 * check. Once setReleased(true) is called, most instance methods return early and the polling
 * thread is stopped. Static helpers load blurred backgrounds, cover frames and company logos with
 * Fresco.
 */
package com.brarevio.video.detail;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.R2;
import com.brarevio.video.api.VideoApi;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.util.TickThread;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class VideoPresenter {

    /**
     * 播放进度
     */
    public ObservableField<Integer> progress = new ObservableField<>();

    /**
     * 最大播放进度
     */
    public ObservableField<Integer> maxProgress = new ObservableField<>();

    /**
     * Starts true in the constructor. Pausing from onPlayClick sets it false, and the next
     * positive progress tick sets it true again.
     */
    public ObservableField<Boolean> playButtonVisible = new ObservableField<>();

    private final BaseActivity activity;
    private VideoPlayerView view;

    /**
     * Optional: requestVideoMenu does nothing after login if it is null.
     */
    private OnVideoActionListener actionListener;

    /**
     * 播放时进度轮询
     */
    private TickThread progressTimer;
    /**
     * 是否已经被释放
     */
    private boolean released = false;

    /**
     * Reset to false on each prepare. It becomes true once a tick reports a position of at least
     * 100, because updateProgress receives the position divided by 100.
     */
    public ObservableField<Boolean> playbackStarted = new ObservableField<>();

    public VideoPresenter(BaseActivity activity, VideoPlayerView view) {
        this.view = view;
        this.activity = activity;
        playButtonVisible.set(true);
    }

    /**
     * Releasing stops and drops the polling thread. Setting it back to false does not restart
     * polling; that needs another resumePlayback.
     */
    public void setReleased(boolean isReleased) {
        this.released = isReleased;
        if (isReleased && progressTimer != null) {
            progressTimer.setRunning(false);
            progressTimer = null;
        }
    }

    public void setActionListener(OnVideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Acts on the view's live playing state. Starting from here does not start the progress timer,
     * so progress only moves if a timer from an earlier resumePlayback is still running.
     */
    public void onPlayClick(View view) {
        if (released) {
            return;
        }
        if (this.view.isPlaying()) {
            this.view.pausePlayback();
            playButtonVisible.set(false);
        } else {
            this.view.startPlayback();
        }
    }

    public void resumePlayback() {
        if (released) {
            return;
        }
        // Skipped while already playing, so a second call creates neither a second start nor a
        // second timer.
        if (!view.isPlaying()) {
            view.startPlayback();
            startProgressTimer();
        }
    }

    public void onPrepared(MediaPlayer mp) {
        if (released) {
            return;
        }
        view.onPlayerPrepared(mp);
        // Progress restarts at 0 on each prepare, and playbackStarted stays false until the next
        // positive tick.
        progress.set(0);
        playbackStarted.set(false);
        Log.d("VideoMain", "onPrepared: ");
        // Scaled by 100 to match updateProgress: a duration of 60000 gives a max of 600, and a
        // position of 30000 then gives progress 300.
        maxProgress.set(view.getDuration() / 100);
    }

    /**
     * 开启进度轮询
     */
    private void startProgressTimer() {
        if (released) {
            return;
        }
        // The earlier thread is told to stop before a new one replaces it in the field.
        if (progressTimer != null) {
            progressTimer.setRunning(false);
        }
        // Each tick reads the position only while the view is playing, so progress holds its value
        // while paused.
        progressTimer = new TickThread(100, new TickThread.TickListener() {
            @Override
            public void onTick(TickThread tickThread) {
                // Polling ends with the screen, so the thread does not outlive the activity.
                if (activity.isDestroyed()) {
                    tickThread.setRunning(false);
                    return;
                }
                if (view.isPlaying()) {
                    updateProgress(view.getCurrentPosition() / 100);
                }
            }
        });
        progressTimer.setRunning(true);
        progressTimer.start();
    }

    /**
     * 更新进度
     */
    private void updateProgress(int value) {
        if (released) {
            return;
        }
        // A value of 0 (a position under 100) updates progress but does not mark playback as
        // started.
        if (value > 0) {
            playbackStarted.set(true);
            playButtonVisible.set(true);
        }
        progress.set(value);
    }

    /**
     * 关注公司
     */
    public void followCompany(final int companyId) {
        if (released) {
            return;
        }
        // The follow request is sent from inside the login-check callback, not directly.
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                view.release();
                activity.requestData(VideoApi.getInstance().followCompany(companyId), String.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {

                        // In VideoViewHolder, toggleFollow(true) flips isFollowed between 0 and 1,
                        // so the same success path can follow or unfollow.
                        view.toggleFollow(true);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        // An error code of -1 sets the followed flag. Any other code calls
                        // setFollowed(false), which VideoViewHolder ignores. The default error
                        // handling still runs through super.
                        view.setFollowed(errorBean.getCode() == -1);
                        return super.onErrorr(errorBean);
                    }
                });
            }
        });
    }

    /**
     * 喜欢视频
     */
    public void likeVideo(int videoId) {
        if (released) {
            return;
        }
        // 播放喜欢动画
        view.playLikeAnimation();
        // The animation starts before the request, so the like shows at once. On success
        // onLikeResult adds one to the count; on error it resets the icon.
        activity.requestData(VideoApi.getInstance().likeVideo(videoId), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                view.onLikeResult(true);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                view.onLikeResult(false);
                return super.onErrorr(errorBean);
            }
        });
    }

    public void requestVideoMenu() {
        if (released) {
            return;
        }
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                if (actionListener != null) {
                    actionListener.onVideoMenu(view.getVideo());
                }
            }
        });
    }

    /**
     * 分享视频
     */
    public void shareVideo(VideoVo video) {
        if (released) {
            return;
        }
        // A null video or an id of 0 skips sharing.
        if (video != null && video.getId() != 0) {
            Intent intent = new Intent();
            intent.putExtra("title", video.getCompanyName() + "的视频");
            // Spaces in the source are escaped as %20, and the same frame suffix that
            // loadCoverImage uses is appended to form the thumbnail URL.
            intent.putExtra("thumbnailImage", video.getVideoSource().replace(" ", "%20") + "?vframe/jpg/offset/0");
            intent.putExtra("desc", video.getTitle());
            intent.putExtra("id", String.valueOf(video.getId()));
            intent.putExtra("url", UrlConstants.baseUrl + "companyVideo/getVideoDetail?id=" + video.getId());
            UrlRouter.getInstance().openLanlarex(activity, "mediaShare", intent, 1000);
        }
    }

    public void showMoreMenu(final VideoVo video) {
        if (released) {
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(activity);

        // Positions are fixed: 0 shares and 1 opens the delete confirmation, so reordering these
        // strings also means changing the click handler.
        dialog.setItems(new String[]{
                activity.getString(R2.string.video_replay_share),
                activity.getString(R2.string.video_replay_delete)
        });
        // Index 1, the delete item, is added to the dialog's selected positions.
        dialog.getSelectedPositions().add(1);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    shareVideo(video);

                } else if (position == 1) {
                    showDeleteConfirm(video);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showDeleteConfirm(final VideoVo video) {
        if (released) {
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(activity);
        dialog.setTitle(R2.string.video_replay_delete_tip);
        dialog.setItems(new String[]{
                activity.getString(R2.string.video_replay_delete_ensure)
        });
        // The only item, the confirm entry at index 0, is added to the selected positions, and
        // tapping it is the only way to delete.
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    deleteVideo(video);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void deleteVideo(VideoVo video) {
        if (released) {
            return;
        }
        // Sends the video's id as companyVideoId and handles only success.
        // VideoViewHolder.onVideoDeleted then marks the item deleted and calls setReleased(true)
        // on the binding's presenter.
        activity.requestData(VideoApi.getInstance().deleteVideo(video.getId()), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                view.onVideoDeleted();
            }
        });
    }

    /**
     * Builds the company page URL from the base URL and opens it through the router. Unlike the
     * other actions, it has no released check.
     */
    public void openCompanyDetail(int companyId) {
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + companyId;
        UrlRouter.getInstance().openUri(activity, url);
    }

    /**
     * Exceptions while building or setting the request are caught and printed.
     */
    public static void loadBlurImage(UWImageView view, String videoSource) {
        try {
            if (TextUtils.isEmpty(videoSource)) {
                return;
            }
            // Spaces are escaped before the source is appended to the image base URL, so "a b"
            // becomes imageBaseUrl + "a%20b".
            videoSource = videoSource.replace(" ", "%20");
            String url = UrlConstants.imageBaseUrl + videoSource;
            // IterativeBoxBlurPostProcessor(6, 6) blurs the decoded image with 6 iterations of
            // radius 6. Passing the old controller lets Fresco reuse it for this view.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(6, 6))
                    .build();
            PipelineDraweeControllerBuilder controllerBuilder =
                    Fresco.newDraweeControllerBuilder();
            DraweeController controller = controllerBuilder
                    .setOldController(view.getController())
                    .setImageRequest(request)
                    .build();
            view.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCoverImage(final UWImageView view, String videoSource) {
        if (TextUtils.isEmpty(videoSource)) {
            return;
        }
        // Unlike loadBlurImage, the source is used as the whole URI with no base URL, and the
        // frame suffix is appended.
        videoSource = videoSource.replace(" ", "%20") + "?vframe/jpg/offset/0";
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        BaseControllerListener listener = new BaseControllerListener() {
            private void resizeView(
                    String id,
                    ImageInfo imageInfo,
                    Animatable anim) {
                // Only the final image resizes the view; intermediate images are only logged, and
                // null info leaves the layout unchanged.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();

                //Adjust the view params to preserve the original aspect ratio
                params.width = ScreenUtil.getScreenWidth();
                // Width becomes the screen width and height is scaled to keep the aspect ratio: on
                // a 1080-wide screen, a 720x1280 frame gives 1080 / 720 * 1280 = 1920.
                params.height = (int) (((float) ScreenUtil.getScreenWidth() / width) * height);
                view.setLayoutParams(params);
            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                resizeView(id, (ImageInfo) imageInfo, anim);
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {
                logIntermediate(id, (ImageInfo) imageInfo);
            }

            protected void logIntermediate(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(videoSource)
                .build();
        view.setController(controller);
    }


    public static void loadCompanyLogo(UWImageView view, String companyLogo) {
        // Requests a MID_SIZE by MID_SIZE variant of the logo and passes the company header
        // drawable as both drawable arguments, with 25dp converted to pixels as the last argument.
        UWImageProcessor.loadImage(view, UWImageProcessor.uwReSize(companyLogo,
                UWImageProcessor.MID_SIZE, UWImageProcessor.MID_SIZE),
                R2.drawable.video_company_header,
                R2.drawable.video_company_header,
                DensityUtil.dip2px(view.getContext(), 25));
    }

    public void destroy() {
    }

    /**
     * Implemented by the hosting screen; onVideoMenu receives the view's current video once
     * requestVideoMenu's login check passes.
     */
    public interface OnVideoActionListener {
        void onReplyAction(int videoId, VideoReplyVo replyVo);

        void onVideoMenu(VideoVo videoVo);
    }
}
