/*
 * Shows a list of FeedVo posts in a RecyclerView, with a header row on top and one holder per post
 * type. getItemViewType turns the base type 0 into a negative code: one from the post's postType,
 * or -199 when there are no items. createItemHolder switches on those same codes, so the two must
 * change together. getDataCount reports one row for an empty list so the empty-state holder can
 * appear. The header binds the current user's avatar and the filter label, passes filter taps to a
 * FilterClickListener, and opens the create-post route for the other taps.
 */
package com.brarevio.sociality.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.sociality.R;
import com.brarevio.sociality.feed.holder.FeedHolder;
import com.brarevio.sociality.feed.holder.NormalFeedHolder;
import com.brarevio.sociality.feed.holder.ShareFeedHolder;
import com.brarevio.community.feed.model.FeedVo;
import com.lanlarex.router.Router;

/**
 * Serves as its own ViewDelegate, supplying the header row through createHolder and bindHolder.
 */
public class FeedListAdapter extends InfoFlowAdapter<FeedVo> implements InfoFlowAdapter.ViewDelegate {

    /**
     * May be null; the header then shows an empty label and ignores filter taps.
     */
    private FilterClickListener filterListener;
    /**
     * Read only when a normal or share holder is created, so a holder built before setFeedListener
     * keeps the value it was given.
     */
    private FeedHolder.FeedActionListener feedListener;

    public FeedListAdapter() {
        // Registers this adapter as the delegate, so the base adapter calls this class's header
        // methods.
        setDelegate(this);
    }

    /**
     * 筛选列表监听
     */
    public void setFilterListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setFeedListener(FeedHolder.FeedActionListener l) {
        this.feedListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // Only base type 0 is refined here; any other type from the base adapter is returned
        // unchanged.
        int type = super.getItemViewType(position);
        //要填具体的类型，在createView那里要用到
        if (type == 0) {
            // An empty or null list gets the -199 code, which matches the single row reported by
            // getDataCount and makes createItemHolder build the empty holder.
            if (getItems() == null || getItems().isEmpty()) {
                type = -199;
            } else {
                // Adapter positions include header rows, so headerCount is subtracted to get the
                // item index; with headerCount 1, position 1 reads item 0.
                int postType = getItem(position - headerCount).getPostType();
                // postType 1 maps to -9001 (normal post) and 2 maps to -9002 (shared post); any
                // other value becomes -9999, which createItemHolder sends to its default branch.
                if (postType == 1) {
                    type = -9001;
                } else if (postType == 2) {
                    type = -9002;
                } else {
                    type = -9999;
                }
            }
        }
        return type;
    }

    @Override
    public BaseHolder createHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new FeedHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_list_header, parent, false));
    }

    @Override
    protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position) {
        // With no items, the only row is the -199 empty holder, so the cast holds and there is no
        // data to pass.
        if (getItems() == null || getItems().isEmpty()) {
            ((EmptyViewHolder) holder).bindInfo(null);
        } else {
            super.bindItemHolder(context, holder, position);
        }
    }

    @Override
    public int getDataCount() {
        // Returns 1 rather than 0 for an empty list so one placeholder row exists, for example an
        // empty list yields 1 and five posts yield 5.
        return getItems() == null || getItems().isEmpty() ? 1 : getItems().size();
    }

    @Override
    public void bindHolder(Context context, RecyclerView.ViewHolder holder) {
        // The cast depends on the holder having come from createHolder.
        FeedHeaderHolder headerHolder = (FeedHeaderHolder) holder;

        UserVo userVo = UserVo.get(context);
        // With no current user, nothing in the header is bound: no avatar, no click listeners and
        // no filter label.
        if (userVo != null) {
            // Requests a 40dp square image; the 20dp value passed to loadRoundImage is half that
            // size.
            String path = ImageLoader.getResizedUrl(userVo.getHeadImageUrl(),
                    DensityUtils.dp2px(context, 40f),
                    DensityUtils.dp2px(context, 40f));
            ImageLoader.loadRoundImage(context, headerHolder.userPhoto, path, R.drawable.user_info_default, R.drawable.user_info_default, DensityUtils.dp2px(context, 20f));

            headerHolder.filterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check runs at tap time, so a listener set after binding still
                    // receives taps.
                    if (filterListener != null) {
                        filterListener.onFilterClick(v);
                    }
                }
            });
            // The label is read only at bind time, so a new filter choice shows only after the
            // header is bound again.
            headerHolder.filterTitle.setText(filterListener == null ? "" : filterListener.getFilterLabel());

            // Requires the context to be an Activity. The avatar and the create area open the
            // create screen plainly; only the camera button adds the camera flag.
            headerHolder.userPhoto.setOnClickListener(new CreateInfoClickListener((Activity) context, false));
            headerHolder.cameraButton.setOnClickListener(new CreateInfoClickListener((Activity) context, true));
            headerHolder.createLayout.setOnClickListener(new CreateInfoClickListener((Activity) context, false));
        }
    }

    @Override
    protected BaseHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        Context context = parent.getContext();
        // Each case must match a code produced by getItemViewType; -9999 and any other code fall
        // to the default branch.
        switch (viewType) {
            case -9001:
                holder = new NormalFeedHolder(parent);
                ((NormalFeedHolder) holder).setActionListener(feedListener);
                break;
            case -9002://分享
                holder = new ShareFeedHolder(parent);
                ((ShareFeedHolder) holder).setActionListener(feedListener);
                break;
            case -199:
                holder = createEmptyHolder(parent, viewType);
                break;
            default:
                // Rows of unknown type get a text-only placeholder whose bind does nothing.
                holder = new UnknownHolder(new UnknownView(context));
                break;
        }
        return holder;
    }

    protected BaseHolder createEmptyHolder(ViewGroup parent, int viewType) {
        // Uses the no-data layout from the infoflow module, not this module's resources.
        View v = LayoutInflater.from(parent.getContext()).inflate(com.brarevio.infoflow.R.layout.feed_view_list_no_data, parent, false);
        return new EmptyViewHolder(v);
    }

    /**
     * Looks up the header's views once, in the constructor, for bindHolder to reuse.
     */
    public class FeedHeaderHolder extends BaseHolder {

        RelativeLayout createLayout;
        ImageView cameraButton;
        UWImageView userPhoto;
        LinearLayout filterImage;
        TextView filterTitle;

        public FeedHeaderHolder(View itemView) {
            super(itemView);
            createLayout = (RelativeLayout) itemView.findViewById(R.id.feed_header_create_layout);
            cameraButton = (ImageView) itemView.findViewById(R.id.feed_header_camera);
            userPhoto = (UWImageView) itemView.findViewById(R.id.feed_header_user_photo);
            filterImage = (LinearLayout) itemView.findViewById(R.id.feed_filter_image);
            filterTitle = (TextView) itemView.findViewById(R.id.feed_filter_title);
        }

    }

    /**
     * Has an empty bindInfo, so an unknown row shows only the fixed text of UnknownView.
     */
    public class UnknownHolder extends InfoHolder {

        public UnknownHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindInfo(InfoVo item) {
        }
    }

    /**
     * Sets its text and image once and forces the row visible; bindInfo does nothing, so binding
     * it with null is harmless.
     */
    public class EmptyViewHolder extends FeedHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            itemView.setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(com.brarevio.infoflow.R.id.uw_no_data_text)).setText(com.brarevio.infoflow.R.string.info_list_no_data);
            ((ImageView) itemView.findViewById(com.brarevio.infoflow.R.id.uw_no_data_image)).setBackgroundResource(com.brarevio.infoflow.R.drawable.icon_empty_list);
        }

        @Override
        public void bindInfo(FeedVo data) {

        }
    }

    /**
     * Placeholder view whose text is fixed at construction.
     */
    public class UnknownView extends TextView {
        public UnknownView(Context context) {
            super(context);
            setText(R.string.feed_list_unknown);
        }
    }

    /**
     * 创建帖子
     */
    private class CreateInfoClickListener implements View.OnClickListener {

        /**
         * Captured at creation; each header bind makes new listeners with the current context.
         */
        private final Activity activity;
        private final boolean fromCamera;

        CreateInfoClickListener(Activity activity, boolean fromCamera) {
            this.activity = activity;
            this.fromCamera = fromCamera;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // The "from" extra is added only for the camera button; other taps send an intent with
            // no extras.
            if (fromCamera) {
                intent.putExtra("from", "camera");
            }
            // Opens the "CreateInfo" route for a result with request code 1030, against the
            // activity passed in.
            Router.getInstance().openForResult(activity, "CreateInfo", intent, 1030);
        }
    }

    /**
     * Implemented by the host. onFilterClick receives the tapped header view, and getFilterLabel
     * supplies the header text each time the header is bound.
     */
    public interface FilterClickListener {
        void onFilterClick(View view);

        String getFilterLabel();
    }

}
