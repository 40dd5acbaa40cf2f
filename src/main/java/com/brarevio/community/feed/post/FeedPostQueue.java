/*
 * Process-wide singleton that posts locally created feeds one at a time and keeps the pending ones
 * as JSON in shared preferences, so they survive a restart. init must run first: it sets the
 * activity, loads the saved feeds and starts a new listener list. submit gives a feed a negative
 * local id and user, saves it, notifies listeners and calls processNext. processNext starts a
 * FeedPostTask for the head feed, waiting 2 s first if that feed is marked for retry. The task's
 * callbacks drop the feed on success or on error code -22; any other error moves the head to the
 * tail for retry, and both outcomes continue with processNext.
 */
package com.brarevio.community.feed.post;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ShowCouponVo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class FeedPostQueue implements FeedPostTask.PostCallback {

    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private static volatile FeedPostQueue instance;

    private BaseActivity activity;
    /**
     * Holds PostQueueListener objects, not FeedPostTask objects.
     */
    private ArrayList<PostQueueListener> tasks;
    private FeedPostTask currentTask;
    private ArrayList<FeedVo> pendingFeeds;
    private Handler handler = new Handler();
    private boolean paused = false;
    /**
     * Non-null while a delayed retry start is scheduled; processNext starts nothing else while it
     * is set.
     */
    private Runnable pendingStart;

    private FeedPostQueue() {
    }

    public static FeedPostQueue getInstance() {
        if (instance == null) {
            synchronized (FeedPostQueue.class) {
                if (instance == null) {
                    instance = new FeedPostQueue();
                }
            }
        }
        return instance;
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        pendingFeeds = loadSavedFeeds();
        if (pendingFeeds == null) {
            pendingFeeds = new ArrayList<>(5);
        }
        tasks = new ArrayList<>(5);
        paused = false;
    }

    public void submit(FeedVo feed) {
        // Only feeds with an id of zero or less are accepted, because assignIdAndUser is about to
        // give them a negative local id.
        if(feed==null || feed.getId() > 0){
            LogUtils.e("feed == null || feed.getId() > 0");
            return;
        }
        assignIdAndUser(feed);
        saveFeed(feed);
        pendingFeeds.add(feed);
        notifyAdded(feed);
        processNext();
    }

    public void pause() {
        paused = true;
        if (currentTask != null) {
            currentTask.cancel();
        }
        // Pausing also drops all listeners. Pending feeds and the saved list stay, and nothing is
        // processed until init or clearAll resets paused.
        tasks.clear();
    }

    public void processNext() {
        if (paused) {
            return;
        }
        // A new task starts only when no task is running and no delayed start is waiting, so at
        // most one feed is posted at a time.
        if ((currentTask == null || !currentTask.isRunning()) && pendingStart == null) {
            if (pendingFeeds != null && !pendingFeeds.isEmpty()) {
                final FeedVo feed = pendingFeeds.get(0);
                if (feed.isRetry()) {
                    pendingStart = new Runnable() {
                        @Override
                        public void run() {
                            pendingStart = null;
                            if (!paused) {
                                startTask(feed);
                            }
                        }
                    };
                    handler.postDelayed(pendingStart, 2000);
                } else {
                    startTask(feed);
                }

            }
        }
    }

    private void startTask(FeedVo feed) {
        currentTask = new FeedPostTask(activity, feed);
        currentTask.setCallback(this);
        currentTask.start();
    }

    public ArrayList<FeedVo> loadSavedFeeds() {
        // Can return null when nothing is saved; init and the save/remove helpers handle that
        // case.
        String feedListStr = (String) SPUtils.get(activity, "FEED_POST_FILE", "FEED_POST_LIST", "");
        Type type = new TypeToken<ArrayList<FeedVo>>() {
        }.getType();
        return GsonUtils.getGson().fromJson(feedListStr, type);
    }

    /**
     * Cancels the current task only when the removed feed is the head, then calls processNext.
     */
    public synchronized void removeFeed(FeedVo feed) {
        // Only the head feed can have a running task or a scheduled start, so only removing the
        // head cancels them and restarts processing.
        boolean isHead = !pendingFeeds.isEmpty() && pendingFeeds.get(0).equals(feed);
        if (isHead && currentTask != null) {
            currentTask.cancel();
        }
        removeSavedFeed(feed);
        pendingFeeds.remove(feed);
        for (PostQueueListener task : tasks) {
            task.onFeedRemoved(feed);
        }
        if (isHead) {
            handler.removeCallbacks(pendingStart);
            pendingStart = null;
            processNext();
        }
    }

    public synchronized void clearAll() {
        if (currentTask != null) {
            currentTask.cancel();
        }
        handler.removeCallbacks(pendingStart);
        pendingStart = null;
        pendingFeeds.clear();
        tasks.clear();
        SPUtils.clear(activity, "FEED_POST_FILE");
        paused = false;
    }

    public void addListener(PostQueueListener listener) {
        if (listener == null) {
            return;
        }
        if (tasks == null) {
            tasks = new ArrayList<>(5);
        }
        tasks.add(listener);
    }

    public void removeListener(PostQueueListener listener) {
        tasks.remove(listener);
    }

    /**
     * 负数
     */
    private void assignIdAndUser(FeedVo feed) {
        feed.setId(nextLocalId());
        feed.setPostUser(UserVo.get(activity));
        feed.setCreateAt(new Date());
    }

    private synchronized void saveFeed(FeedVo feed) {
        // Re-reads the saved list, appends the feed and rewrites the whole list.
        ArrayList<FeedVo> live = loadSavedFeeds();
        if (live == null) {
            live = new ArrayList<>();
        }
        live.add(feed);
        saveFeeds(live);
    }

    private synchronized void saveFeeds(ArrayList<FeedVo> live) {
        String str = GsonUtils.getGson().toJson(live);
        SPUtils.put(activity, "FEED_POST_FILE", "FEED_POST_LIST", str);
    }

    /**
     * Counts down from a default of -1, so the first feed gets -2, the next -3, and so on. Local
     * ids stay negative and apart from the positive ids that submit rejects.
     */
    private synchronized int nextLocalId() {
        int id = (Integer) SPUtils.get(activity, "FEED_POST_FILE", "FEED_POST_ID", -1);
        id--;
        SPUtils.put(activity, "FEED_POST_FILE", "FEED_POST_ID", id);
        return id;
    }

    private synchronized void removeSavedFeed(FeedVo feed) {
        ArrayList<FeedVo> live = loadSavedFeeds();
        if (live == null || live.isEmpty()) {
            return;
        }
        live.remove(feed);
        saveFeeds(live);
    }

    private synchronized void notifyAdded(FeedVo feed) {
        for (PostQueueListener task : tasks) {
            task.onFeedAdded(feed);
        }
    }

    private synchronized void notifyPosted(FeedVo feed, int couponId) {
        for (PostQueueListener task : tasks) {
            task.onFeedPosted(feed, couponId);
        }
    }

    /**
     * The first decode reads only the image size; the second decodes pixels scaled down by the
     * computed sample size.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize再次解析图
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * The smaller of the two ratios is used, so neither side drops far below the request. For
     * example, a 4000x3000 image with a request of 1000x1000 gives ratios 4 and 3, so the sample
     * size is 3. An image that already fits stays at 1.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // 使用其中较小的比例作为inSampleSize的值
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        return inSampleSize;
    }

    @Override
    public void onSuccess(FeedVo feed, ShowCouponVo coupon) {
        removeSavedFeed(feed);
        pendingFeeds.remove(feed);
        notifyPosted(feed, coupon.getId());
        processNext();
    }

    @Override
    public void onError(FeedVo feed, ErrorBean errorBean) {
        // Error -22 drops the feed for good. Other errors rotate the queue: with [A, B, C], a
        // failure of A gives [B, C, A], with A marked for retry. This assumes the failing feed is
        // the head.
        if (errorBean.getCode() == -22) {
            removeSavedFeed(feed);
            pendingFeeds.remove(feed);
        } else {
            FeedVo top = pendingFeeds.get(0);
            top.setRetry(true);
            ArrayList<FeedVo> newFeeds = new ArrayList<>(pendingFeeds.size());
            for (int i = 1; i < pendingFeeds.size(); i++) {
                newFeeds.add(pendingFeeds.get(i));
            }
            newFeeds.add(pendingFeeds.get(0));
            pendingFeeds = newFeeds;
        }
        processNext();
    }

    public interface PostQueueListener {

        void onFeedAdded(FeedVo feed);

        void onFeedRemoved(FeedVo feed);

        void onFeedPosted(FeedVo feed, int couponId);
    }
}
