/*
 * Drives a video playback screen. It exposes duration, progress, control visibility and started
 * state as observable fields for data binding, and forwards play and pause to a VideoPlayerView. A
 * TimerThread polls that view to keep progress current. It also runs the screen's network actions
 * (follow, like, delete) through the activity's http helper and reports results back to the view,
 * and it routes share and company-detail navigation. Once setDisabled(true) is called, most
 * instance methods return immediately. Static helpers load blurred images, video frame thumbnails
 * and company headers into Fresco-backed image views.
 */
package com.brarevio.video.presenter;

import android.content.Intent;
import androidx.databinding.ObservableField;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.DisplayUtils;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.video.R;
import com.brarevio.video.api.VideoApi;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.util.TimerThread;
import com.lanlarex.intercept.UriRouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class VideoPlayPresenter {
    /**
     * Duration and progress share one scale: both are the view's raw values divided by 100, so a
     * bar bound to them uses duration as its max and progress as its position.
     */
    public ObservableField<Integer> duration = new ObservableField<>();
    public ObservableField<Integer> progress = new ObservableField<>();
    /**
     * Starts true from the constructor; onPlayClick hides it on pause and updateProgress shows it
     * again on any positive position.
     */
    public ObservableField<Boolean> controlsVisible = new ObservableField<>();
    /**
     * Reset to false in onPrepared and set true by the first progress tick whose scaled position
     * is above zero.
     */
    public ObservableField<Boolean> started = new ObservableField<>();
    private final BaseActivity activity;
    private VideoPlayerView player;
    private TimerThread progressTimer;
    /**
     * When true, the guarded actions, including timer-driven progress updates, become no-ops; a
     * timer thread already running keeps polling.
     */
    private boolean disabled = false;

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setListener(PresenterListener listener) {
        this.listener = listener;
    }

    private PresenterListener listener;

    public void reset() {
    }

    public interface PresenterListener{
        void onVideoSelected(VideoVo video);

        void onReplyAction(int videoId, VideoReplyVo root);
    }

    public VideoPlayPresenter(BaseActivity activity, VideoPlayerView player) {
        this.player = player;
        this.activity = activity;
        this.controlsVisible.set(true);
    }

    /**
     * Toggles playback from a click. Pausing also hides the controls; starting here does not
     * launch the progress timer, which only resume does.
     */
    public void onPlayClick(View v) {
        if(disabled){
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            this.controlsVisible.set(false);
        } else {
            player.start();
        }
    }

    /**
     * Starts playback and progress polling only when the player is not already playing, so
     * repeated calls while playing do nothing.
     */
    public void resume() {
        if(disabled){
            return;
        }
        if(!player.isPlaying()) {
            player.start();
            startProgressTimer();
        }
    }

    /**
     * Hands the prepared MediaPlayer to the view, resets progress and started, then reads the
     * duration from the view. A duration of 12,345 is stored as 123 after integer division by 100.
     */
    public void onPrepared(MediaPlayer mp) {
        if(disabled){
            return;
        }
        player.setMediaPlayer(mp);
        progress.set(0);
        started.set(false);
        Log.d("VideoMain", "onPrepared: ");
        duration.set(player.getDuration() / 100);
    }

    /**
     * Stops any previous timer before creating a new one, so only the latest thread drives the
     * progress fields.
     */
    private void startProgressTimer() {
        if(disabled){
            return;
        }
        if (progressTimer != null) {
            progressTimer.setRunning(false);
        }
        progressTimer = new TimerThread(100L, new TimerThread.TickListener() {
            @Override
            public void onTick(TimerThread timer) {
                // Polling ends with the screen, so the thread does not outlive the activity.
                if (activity.isDestroyed()) {
                    timer.setRunning(false);
                    return;
                }
                // Ticks while paused leave progress unchanged; a position of 2,550 becomes 25, on
                // the same scale as duration.
                if (player.isPlaying()) {
                    updateProgress(player.getCurrentPosition() / 100);
                }
            }
        });
        progressTimer.setRunning(true);
        progressTimer.start();
    }

    /**
     * A scaled position of 0, as right after preparing, updates the bar without marking playback
     * as started or showing the controls.
     */
    private void updateProgress(int pos) {
        if(this.disabled){
            return ;
        }
        if (pos > 0) {
            this.started.set(true);
            this.controlsVisible.set(true);
        }
        this.progress.set(pos);
    }

    /**
     * Runs only after checkLogin reports a login result. Success marks the view liked; on error
     * the view is told whether the code was -1 before the base callback's default error handling
     * runs.
     */
    public void followVideo(final int id) {
        if(disabled){
            return;
        }
        activity.checkLogin(new LoginResultListener() {
            public void loginResultListener() {
                player.showLoading();
                activity.http(VideoApi.getInstance().followCompany(id), String.class, new ResponseCallback() {
                    public void onResponse(Object result) {
                        player.setLiked(true);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean result) {
                        player.setNetworkError(result.getCode() == -1);
                        return super.onErrorr(result);
                    }
                });
            }
        });
    }

    /**
     * Hides the controls, then calls likeVideo; success sets the view's subscribed state to true
     * and any error sets it to false before default handling.
     */
    public void unfollowVideo(int id) {
        if(this.disabled){
            return;
        }
        player.hideControls();
        activity.http(VideoApi.getInstance().likeVideo(id), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                player.setSubscribed(true);
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                player.setSubscribed(false);
                return super.onErrorr(result);
            }
        });
    }


    /**
     * Passes the view's current video to the listener after the login check; with no listener set,
     * nothing happens.
     */
    public void onVideoRequested() {
        if(disabled){
            return;
        }
        activity.checkLogin(new LoginResultListener() {
            public void loginResultListener() {
                if (listener != null) {
                    listener.onVideoSelected(player.getVideo());
                }
            }
        });
    }

    /**
     * Ignores null videos and id 0. Spaces in the video source are encoded as %20 and a frame-grab
     * query is appended to form the thumbnail address, while the share link is built from BASE_URL
     * and the id. The router receives request code 1000.
     */
    public void shareVideo(VideoVo video) {
        if(disabled){
            return;
        }
        if (video == null || video.getId() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", video.getCompanyName() + "的视频");
        intent.putExtra("thumbnailImage", video.getVideoSource().replace(" ", "%20") + "?vframe/jpg/offset/0");
        intent.putExtra("desc", video.getTitle());
        intent.putExtra("id",String.valueOf(video.getId()));
        intent.putExtra("url", AppConstants.BASE_URL + "companyVideo/getVideoDetail?id=" + video.getId());
        UriRouter.getInstance().routeSchemeForResult(activity, "mediaShare", intent, 1000);
    }

    /**
     * Offers share at position 0 and delete at position 1, with position 1 added to the dialog's
     * selected positions. Delete does not act directly but opens confirmDelete; the dialog is
     * dismissed after any click.
     */
    public void showMoreMenu(final VideoVo video) {
        if(disabled){
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(activity);
        dialog.setItems(new String[]{activity.getString(R.string.video_replay_share), activity.getString(R.string.video_replay_delete)});
        dialog.getSelectedPositions().add(1);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    shareVideo(video);
                } else if (position == 1) {
                    confirmDelete(video);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A single-item confirmation: only position 0 leads to deleteVideo, and any click dismisses
     * the dialog.
     */
    public void confirmDelete(final VideoVo video) {
        if(disabled){
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(activity);
        dialog.setTitle(R.string.video_replay_delete_tip);
        dialog.setItems(new String[]{activity.getString(R.string.video_replay_delete_ensure)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    deleteVideo(video);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The video must be non-null because its id is read before the request. Only success is
     * handled here, by notifying the view; errors fall to the base callback.
     */
    public void deleteVideo(VideoVo video) {
        if(disabled){
            return;
        }
        activity.http(VideoApi.getInstance().deleteVideo(video.getId()), Object.class, new ResponseCallback() {
            public void onResponse(Object result) {
               player.onDeleted();
            }
        });
    }

    /**
     * Not guarded by the disabled flag, so it still navigates while the presenter is disabled.
     */
    public void openCompanyDetail(int companyId) {
        String url = AppConstants.BASE_URL + "market/companyDetail?id=" + companyId;
        UriRouter.getInstance().routeActivity(activity, url);
    }

    /**
     * Returns early on null or empty input. The path is space-encoded and appended to the image
     * base URL, then blurred with six iterations at radius six. The view's current controller is
     * passed as the old one, and any exception is printed with the view left as it was.
     */
    public static void loadBlurredImage(UWImageView image, String image3) {
        try {
            if (TextUtils.isEmpty(image3)) {
                return;
            }
            image3 = image3.replace(" ", "%20");
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(cn.lanlarex.businessbase.network.UrlConstants.imageBaseUrl + image3))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(6, 6))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(image.getController())
                    .setImageRequest(request)
                    .build();
            image.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadBlurredImage, the source is not prefixed with a base URL; only spaces are encoded
     * and the frame-grab query added.
     */
    public static void loadVideoThumbnail(final UWImageView image, String src) {
        if (TextUtils.isEmpty(src)) {
            return;
        }
        src = src.replace(" ", "%20") + "?vframe/jpg/offset/0";
        // The view's own LayoutParams object is captured once and mutated when the final image
        // arrives.
        final ViewGroup.LayoutParams params = image.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                applyLayout(id, imageInfo, anim);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                logIntermediate(id, imageInfo);
            }

            // Fits the view to the screen width and scales height by the image's aspect ratio: a
            // 640x360 frame on a 1080-wide screen gives 360 * (1080 / 640) = 607.5, truncated to
            // 607. A null ImageInfo leaves the layout untouched.
            public void applyLayout(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int h = imageInfo.getHeight();
                int w = imageInfo.getWidth();

                params.width = DisplayUtils.getScreenWidth();
                params.height = (int) (h * ((float) DisplayUtils.getScreenWidth() / w));
                image.setLayoutParams(params);
            }

            // Only logs; intermediate images do not resize the view.
            public void logIntermediate(String id, @Nullable ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(src)
                .build();
        image.setController(controller);
    }

    /**
     * Requests the source resized to the loader's default size; the company header drawable serves
     * as both placeholder and error image, and the last argument is 25dp converted to pixels.
     */
    public static void loadCompanyHeader(UWImageView view, String source) {
        String img = ImageLoader.getResizedUrl(source, ImageLoader.DEFAULT_SIZE, ImageLoader.DEFAULT_SIZE);
        ImageLoader.loadImage(view.getContext(), view, img, R.drawable.video_company_header, R.drawable.video_company_header, DensityUtils.dp2px(view.getContext(), 25.0F));
    }
}
