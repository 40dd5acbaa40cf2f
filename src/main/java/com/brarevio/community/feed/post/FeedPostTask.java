/*
 * Posts one feed to the server. If the feed lists image paths, ImageUploader uploads them first
 * and the returned names replace the image fields; then the post request is sent. Feeds without
 * images are posted directly. The outcome goes to PostCallback, with the returned ShowCouponVo or
 * an ErrorBean. cancel sets a flag that each step and every result handler checks, stops the
 * upload and unsubscribes the request, so the callback is not called after cancelling.
 */
package com.brarevio.community.feed.post;

import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ShowCouponVo;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class FeedPostTask {

    private BaseActivity activity;
    private FeedVo feed;
    private ImageUploader uploader;
    private Subscription couponCall;
    /**
     * True from start until a result arrives or cancel runs; FeedPostQueue reads it to decide
     * whether a new task may start.
     */
    private boolean running = false;
    /**
     * Once set, it is never cleared, so a cancelled task can no longer start.
     */
    private boolean cancelled = false;
    private PostCallback callback;

    public FeedPostTask(BaseActivity activity, FeedVo feed) {
        this.activity = activity;
        this.feed = feed;
    }

    public void setCallback(PostCallback callback) {
        this.callback = callback;
    }

    private void uploadImages() {
        if (cancelled) {
            return;
        }
        uploader = new ImageUploader(activity, new ImageUploader.ImageUploadListener() {
            @Override
            public void onSuccess(String imgUrls) {
                String[] urls;
                // A comma-separated result is split into names. For example, "a.jpg,b.jpg" becomes
                // two list entries, each prefixed with imgUrlPrefix, while imgUrl keeps the raw
                // string that buildParams sends.
                if (imgUrls.contains(",")) {
                    urls = imgUrls.split(",");
                } else {
                    urls = new String[]{imgUrls};
                }

                ArrayList<String> list = new ArrayList<>(urls.length);
                for (String url : urls) {
                    list.add(UrlConstants.imgUrlPrefix + url);
                }
                feed.setImgUrl(imgUrls);
                feed.setImgUrlList(list);
                requestCoupon();
            }

            @Override
            public void onFailure() {
                // Upload failures are reported with a new, empty ErrorBean.
                running = false;
                if (cancelled) {
                    return;
                }
                if (callback != null) {
                    callback.onError(feed, new ErrorBean());
                }
            }
        });
        uploader.upload(feed.getImgUrlList());
    }

    private void requestCoupon() {
        if (cancelled) {
            return;
        }
        Map<String, String> map = buildParams(feed);
        // The subscription is kept so that cancel can unsubscribe it while the request is in
        // flight.
        couponCall = activity.requestData(FeedManager.getInstance().postNews(map), ShowCouponVo.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleCoupon((ShowCouponVo) response);
            }

            public void handleCoupon(ShowCouponVo coupon) {
                running = false;
                couponCall = null;
                if (cancelled) {
                    return;
                }
                // The creation time is reset to the moment the server accepted the post.
                feed.setCreateAt(new Date());
                if (callback != null) {
                    callback.onSuccess(feed, coupon);
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                running = false;
                couponCall = null;
                if (cancelled) {
                    return true;
                }
                if (callback != null) {
                    callback.onError(feed, errorBean);
                }
                return true;
            }
        });
    }

    public void start() {
        if (cancelled) {
            return;
        }
        if (running || feed == null) {
            return;
        }
        running = true;
        // The upload path is taken only for a non-empty image list; a null or empty list posts
        // straight away.
        if (feed.getImgUrlList() != null && feed.getImgUrlList().size() > 0) {
            uploadImages();
        } else {
            requestCoupon();
        }
    }

    public void cancel() {
        cancelled = true;
        running = false;
        if (uploader != null) {
            uploader.cancel();
        }
        if (couponCall != null) {
            couponCall.unsubscribe();
        }
        couponCall = null;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * infoType, groupId and postOwnerType are always sent; text fields are skipped when empty and
     * numeric options when zero or less. The company name is sent only together with a nonzero
     * company id.
     */
    private Map<String, String> buildParams(FeedVo feed) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("infoType", String.valueOf(feed.getInfoType()));

        if (!TextUtils.isEmpty(feed.getTitle())) {
            map.put("title", feed.getTitle());
        }
        map.put("groupId", String.valueOf(feed.getGroupId()));
        if (!TextUtils.isEmpty(feed.getGroupName())) {
            map.put("groupName", feed.getGroupName());
        }

        if (!TextUtils.isEmpty(feed.getContent())) {
            map.put("content", feed.getContent());
        }
        if (!TextUtils.isEmpty(feed.getImgUrl())) {
            map.put("imgUrl", feed.getImgUrl());
        }

        // Labels
        if (feed.getPostCompanyLabels() != null) {
            // Only the first label in a non-null list is sent.
            String labelId = String.valueOf(feed.getPostCompanyLabels().get(0).getId());
            map.put("postCompanyLabels[0].id", labelId);
        }

        // Users
        if (feed.getUseIds() != null) {
            String userIds = joinUserIds(feed.getUseIds());
            map.put("userids", userIds);
        }

        if (feed.getSalaryType() > 0) {
            map.put("salaryType", String.valueOf(feed.getSalaryType()));
        }
        if (feed.getBudgetUnit() > 0) {
            map.put("budgetUnit", String.valueOf(feed.getBudgetUnit()));
            map.put("budget", String.valueOf(feed.getBudget()));
        }

        if (feed.getPostCompanyId() != 0) {
            map.put("postCompanyId", String.valueOf(feed.getPostCompanyId()));
            map.put("postCompanyName", feed.getPostCompanyName());
        }
        map.put("postOwnerType", String.valueOf(feed.getPostOwnerType()));
        return map;
    }

    /**
     * Joins the user ids with commas and no trailing comma. For example, ids 3, 7 and 9 give
     * "3,7,9".
     */
    private String joinUserIds(ArrayList<UserVo> users) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            ids.append(users.get(i).getId());
            if (i != users.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    public interface PostCallback {
        void onSuccess(FeedVo feed, ShowCouponVo coupon);
        void onError(FeedVo feed, ErrorBean errorBean);
    }
}
