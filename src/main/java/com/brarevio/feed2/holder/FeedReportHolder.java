/*
 * Row holding a horizontal list of users, each with an avatar, display name, first workstage name
 * and follow toggle. The outer holder owns only the RecyclerView and its adapter, and
 * setReportUsers hands the list over. Tapping follow on a user not yet followed sends a follow
 * request directly; for a followed user, confirmation comes first. Each success flips the user's
 * followed flag and re-binds that item. Requests go through the host context, which must be a
 * BaseActivity.
 */
package com.brarevio.feed2.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ToastUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.R;
import com.brarevio.community.FollowApiClient;
import com.lanlarex.router.Router;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class FeedReportHolder extends BaseHolder {

    private RecyclerView recyclerView;

    private FeedReportAdapter adapter;

    private Context context;

    public FeedReportHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report, parent,
                false));
        this.context = parent.getContext();
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_feed_item_report);
        // Horizontal and not reversed, so users scroll left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new FeedReportAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setReportUsers(ArrayList<UserVo> users) {
        // Replaces the adapter's items; the row shows exactly this list.
        adapter.setItems(users);
    }

    public class FeedReportAdapter extends LoadListFragment.BaseListAdapter<UserVo> {
        @Override
        public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report_user, parent,
                    false);
            return new FeedReportItemHolder(view);
        }

        @Override
        public void onBindItem(BaseHolder holder, final int position) {
            FeedReportItemHolder holder1 = (FeedReportItemHolder) holder;
            final UserVo user = getItem(position);

            final Context context = holder1.itemView.getContext();

            // Only the first item shows the leading space view, which offsets the start of the
            // row.
            holder1.spaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            // Requests the avatar scaled to 60dp square, with the default head image as
            // placeholder and on failure. The last argument, 30dp, is half that size.
            ImageLoader.display(context, holder1.avatarView, ImageLoader.getSizedUrl(user.getHeadImageUrl(), DensityUtils.dp2px(context,
                    60), DensityUtils.dp2px(context, 60)), R.drawable.head_photo_default,
                    R.drawable.head_photo_default, DensityUtils.dp2px(context, 30));

            holder1.nameView.setText(MentionHelper.getDisplayName(user));
            // Only the first workstage name is shown; with none, the text is cleared.
            if (user.getWorkstageNames() != null && !user.getWorkstageNames().isEmpty()) {
                holder1.workstageView.setText(user.getWorkstageNames().get(0));
            } else {
                holder1.workstageView.setText("");
            }

            // The selected state mirrors the followed flag, and notifyItemChanged after a request
            // re-runs this line.
            holder1.followView.setSelected(user.getBeFollowed());
            holder1.followView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Unfollowing asks first through a dialog; following goes straight to the
                    // request.
                    if (user.getBeFollowed()) {
                        showUnfollowDialog(context, position);
                    } else {
                        follow(context, position);
                    }
                }
            });

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The user id is read from the item at click time and appended to the user
                    // detail path under the base URL. The context must be an Activity for this
                    // cast.
                    Router.getInstance().openUrl((Activity) context, UrlConstants.baseUrl + "user/userDetail?userId=" + getItem(position).getId());
                }
            });

        }

        private void follow(Context context, final int position) {
            // The context must be a BaseActivity, or the cast fails before any request is sent.
            final BaseActivity activity = (BaseActivity) context;
            activity.sendRequest(FollowApiClient.getInstance().followUser(String.valueOf(getItem(position).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object o) {
                    ToastUtils.show(activity, R.string.feed_follow_yes);
                    // The local flag changes only after the server responds, then
                    // notifyItemChanged re-binds the row to refresh the follow state.
                    getItem(position).setBeFollowed(true);
                    notifyItemChanged(position);
                }
            });
        }

        public void unfollow(Context context, final int position) {
            final BaseActivity activity = (BaseActivity) context;
            activity.sendRequest(FollowApiClient.getInstance().cancelFollow(String.valueOf(getItem(position).getId())),
                    Object.class, new ResponseCallback() {
                        @Override
                        public void onResponse(Object o) {
                            ToastUtils.show(activity, R.string.feed_follow_canceled);
                            // Mirrors follow: the flag is cleared only on a response, then the
                            // item is re-bound.
                            getItem(position).setBeFollowed(false);
                            notifyItemChanged(position);
                        }
                    });
        }

        public void showUnfollowDialog(final Context context, final int position) {
            final BottomListDialog dialog = new BottomListDialog(context);
            dialog.getCancelView().setText(R.string.back);
            // A single confirm entry; the cancel button is relabeled as back.
            dialog.setItems(new String[]{context.getString(R.string.confirm)});

            // Marks the only entry as selected so it shows as the highlighted choice.
            dialog.getSelectedPositions().add(0);
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    VdsAgent.onItemClick(this, parent, view, position1, id);
                    // The clicked row index is ignored because the list has one entry; the adapter
                    // position captured when the dialog opened decides which user is unfollowed.
                    unfollow(context, position);
                    dialog.dismiss();
                }
            });
            dialog.setTitle(context.getString(R.string.feed_follow_cancel));
            if (dialog instanceof Dialog) {
                VdsAgent.showDialog(dialog);
            } else {
                dialog.show();
            }
        }
    }

    public class FeedReportItemHolder extends BaseHolder {

        /**
         * Package-visible so the adapter can bind these views directly.
         */
        View spaceView;
        UWImageView avatarView;
        TextView nameView;
        TextView workstageView;
        TextView followView;

        public FeedReportItemHolder(View itemView) {
            super(itemView);
            spaceView = itemView.findViewById(R.id.view_feed_report_user_space);
            avatarView = (UWImageView) itemView.findViewById(R.id.iv_feed_report_user);
            nameView = (TextView) itemView.findViewById(R.id.iv_feed_report_name);
            workstageView = (TextView) itemView.findViewById(R.id.iv_feed_report_workstage);
            followView = (TextView) itemView.findViewById(R.id.iv_feed_report_follow);
        }
    }

}
