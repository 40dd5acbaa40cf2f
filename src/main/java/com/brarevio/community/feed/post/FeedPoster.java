/*
 * Publishes a feed post in up to two stages: if the feed's image list is non-empty those images
 * are uploaded first, then request parameters are built from the feed and sent through the
 * activity's request helper. start() launches the pipeline and cancel() stops it. The posting and
 * cancelled flags are shared by every stage and callback: posting makes a second start() a no-op
 * while a run is in flight, and cancelled makes each later stage and callback return without
 * reporting. Outcomes reach the caller only through the PostCallback given to setCallback, so it
 * should be set before start().
 */
package com.brarevio.community.feed.post;

import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResultBean;

import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.model.ShowCouponVo;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * <p/>
 * 发布
 */
public class FeedPoster {
    private BaseActivity activity;

    private FeedVo feed;

    /**
     * True from start() until upload failure, request success or error, or cancel().
     */
    private boolean posting = false;

    /**
     * Set only by cancel() and never reset, so a cancelled instance ignores any later start().
     */
    private boolean cancelled = false;

    /**
     * Kept so cancel() can stop an upload that is still running.
     */
    private ImageUploader uploader;

    /**
     * Kept so cancel() can unsubscribe from a request that is still running.
     */
    private Subscription subscription;

    private PostCallback callback;

    public FeedPoster(BaseActivity activity, FeedVo feed) {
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

        uploader = new ImageUploader(activity, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String urls) {
                // The uploader reports one comma-joined string. For example, "a.jpg,b.jpg" becomes
                // two list entries, each prefixed with UrlConstants.imgUrlPrefix, while the raw
                // string is stored as imgUrl for buildParams.
                String[] images = urls.contains(",") ? urls.split(",") : new String[]{urls};
                ArrayList<String> imgUrlList = new ArrayList<>(images.length);
                for (String url : images) {
                    imgUrlList.add(UrlConstants.imgUrlPrefix + url);
                }

                feed.setImgUrl(urls);
                feed.setImgUrlList(imgUrlList);

                // Chains straight into the request stage, which checks cancelled again before
                // sending.
                postFeed();
            }

            @Override
            public void onUploadFailed() {
                // Cleared before the cancelled check so isPosting() turns false even when the
                // report is suppressed.
                posting = false;
                if (cancelled) {
                    return;
                }

                if (callback != null) {
                    callback.onPostFailed(feed, new ResultBean());
                }
            }
        });

        uploader.upload(feed.getImgUrlList());
    }

    private void postFeed() {
        if (cancelled) {
            return;
        }
        Map<String, String> params = buildParams(feed);
        subscription = activity.request(FeedManager.getInstance().postNews(params), ShowCouponVo.class, false, new ResponseCallback() {

            @Override
            public void onResponse(Object response) {
                onCouponResult((ShowCouponVo) response);
            }

            public void onCouponResult(final ShowCouponVo coupon) {
                posting = false;
                // Dropping the finished request means a later cancel() has nothing to unsubscribe.
                subscription = null;
                if (cancelled) {
                    return;
                }

                // The creation time is stamped locally with the device clock once the server
                // accepts the post.
                feed.setCreateAt(new Date());

                if (callback != null) {
                    callback.onPostSuccess(feed, coupon);
                }
            }

            @Override
            public boolean onErrorr(ErrorBean bean) {
                posting = false;
                subscription = null;
                if (cancelled) {
                    return true;
                }

                if (callback != null) {
                    callback.onPostFailed(feed, bean);
                }

                return true;
            }
        });
    }

    public void start() {
        if (cancelled) {
            return;
        }

        if (posting) {
            return;
        }

        if (feed == null) {
            return;
        }

        // Set before dispatching, so a repeated start() during the upload or request is ignored.
        posting = true;
        // A null or empty image list skips the upload and posts text only.
        if (feed.getImgUrlList() != null && feed.getImgUrlList().size() > 0) {
            uploadImages();
        } else {
            postFeed();
        }
    }

    public void cancel() {
        cancelled = true;
        posting = false;
        if (uploader != null) {
            uploader.cancel();
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    public boolean isPosting() {
        return posting;
    }

    private Map<String, String> buildParams(FeedVo feed) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("infoType", String.valueOf(feed.getInfoType()));
        params.put("title", feed.getTitle());
        params.put("groupId", String.valueOf(feed.getGroupId()));
        params.put("groupName", feed.getGroupName());
        params.put("content", feed.getContent());

        if (!TextUtils.isEmpty(feed.getImgUrl())) {
            params.put("imgUrl", feed.getImgUrl());
        }
        // Only the first label's id is sent.
        if (feed.getPostCompanyLabels() != null) {
            params.put("postCompanyLabels[0].id",String.valueOf(feed.getPostCompanyLabels().get(0).getId()));
        }

        if (feed.getUseIds() != null) {
            params.put("userids", joinUserIds(feed.getUseIds()));
        }

        // Zero or negative types are left out. A budget is sent only together with a positive
        // unit.
        if (feed.getSalaryType() > 0) {
            params.put("salaryType", String.valueOf(feed.getSalaryType()));
        }
        if (feed.getBudgetUnit() > 0) {
            params.put("budgetUnit", String.valueOf(feed.getBudgetUnit()));
            params.put("budget", String.valueOf(feed.getBudget()));
        }

        // A company id of 0 means no company, so neither its id nor its name is sent.
        if (feed.getPostCompanyId() != 0) {
            params.put("postCompanyId", String.valueOf(feed.getPostCompanyId()));
            params.put("postCompanyName", feed.getPostCompanyName());
        }

        params.put("postOwnerType", String.valueOf(feed.getPostOwnerType()));

        return params;
    }

    /**
     * Joins the users' ids with commas and no trailing separator. For example, ids 3, 7 and 9 give
     * "3,7,9", and an empty list gives "".
     */
    private String joinUserIds(ArrayList<UserVo> users) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            sb.append(users.get(i).getId());
            if (i == users.size() - 1) {
                continue;
            }
            sb.append(",");
        }
        return sb.toString();
    }


    public interface PostCallback {
        void onPostSuccess(FeedVo feed, ShowCouponVo coupon);

        void onPostFailed(FeedVo feed, ErrorBean bean);
    }
}
