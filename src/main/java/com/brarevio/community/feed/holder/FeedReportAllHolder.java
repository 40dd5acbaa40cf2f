/*
 * Shows a horizontal strip of user cards inside one feed row, each with an avatar, a name, the
 * first workstage, a member badge and a follow button. The outer holder inflates the row, gives a
 * FeedReportAdapter a horizontal LinearLayoutManager, and passes the user list to it through
 * setUsers. The adapter's onBindItem fills each card from a UserVo and attaches two click
 * handlers: the card opens the user's detail page through AppRouter, and the follow button either
 * calls follow directly or asks for confirmation before unfollow. Follow and unfollow change the
 * UserVo's followed flag only in their success callback, and then rebind that one card.
 */
package com.brarevio.community.feed.holder;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.FollowApiClient;
import com.brarevio.community.R;
import com.lanlarex.router.AppRouter;

import java.util.ArrayList;

public class FeedReportAllHolder extends BaseHolder {

    private Context context;
    private RecyclerView recyclerView;
    private FeedReportAdapter adapter;

    public FeedReportAllHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report_all, parent, false));
        context = parent.getContext();
        recyclerView = itemView.findViewById(R.id.rv_feed_item_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new FeedReportAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    /**
     * Replaces the adapter's items; this is the only way the holder receives data.
     */
    public void setUsers(ArrayList<UserVo> datas) {
        adapter.setItems(datas);
    }

    public class FeedReportAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

        @Override
        public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report_user, parent, false);
            return new FeedReportItemHolder(itemView);
        }

        @Override
        public void onBindItem(BaseHolder holder, final int position) {
            final FeedReportItemHolder viewHolder = (FeedReportItemHolder) holder;
            final UserVo user = getItem(position);
            final Context context = viewHolder.itemView.getContext();
            // Only the first card shows the spacer view. Every other position hides it with GONE,
            // so a recycled card never keeps it.
            viewHolder.userSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            viewHolder.userHead.setHeadSize(60).setUser(user);
            viewHolder.nameView.setText(MentionHelper.getDisplayName(user));
            // Only the first workstage name is shown. The else branch clears the text because
            // RecyclerView reuses card views, and a card bound earlier to another user would
            // otherwise keep that user's workstage.
            ArrayList<String> wstages = user.getWorkstageNames();
            if (wstages != null && !wstages.isEmpty()) {
                viewHolder.workstageView.setText(wstages.get(0));
            } else {
                viewHolder.workstageView.setText("");
            }
            // Text and selected state come from the same flag, so the label and the button's
            // selected look always agree after each bind.
            viewHolder.followView.setText(user.getBeFollowed() ? R.string.feed_follow_yes : R.string.feed_follow_no);
            viewHolder.followView.setSelected(user.getBeFollowed());
            viewHolder.followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, not bind time, so it reflects any follow or
                    // unfollow that has already succeeded. Following needs no confirmation;
                    // unfollowing goes through the dialog.
                    if (user.getBeFollowed()) {
                        showUnfollowDialog(context, position);
                    } else {
                        follow(context, position);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity for the router. For user id 42 the opened
                    // address is BASE_URL followed by user/userDetail?userId=42.
                    AppRouter.getInstance().open(((Activity)context), cn.lanlarex.businessbase.network.UrlConstants.BASE_URL + "user/userDetail?userId=" + getItem(position).getId());
                }
            });
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so member and
            // non-member cards line up the same.
            viewHolder.maxImage.setVisibility(!user.isMember() ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * The context must be a BaseActivity, or the cast throws. Only onResponse is overridden,
         * so the flag and the card change only after the request succeeds; notifyItemChanged then
         * rebinds the card to show the followed label.
         */
        private void follow(final Context context, final int positon) {
            final BaseActivity activity = (BaseActivity)context;
            activity.sendRequest(FollowApiClient.getInstance().followUser(String.valueOf(getItem(positon).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    ToastUtil.show(activity, R.string.feed_follow_yes);
                    getItem(positon).setBeFollowed(true);
                    notifyItemChanged(positon);
                }
            });
        }

        /**
         * Mirror of follow using cancelFollow: on success the flag is cleared and the card is
         * rebound.
         */
        public void unfollow(final Context context, final int position) {
            final BaseActivity activity = (BaseActivity)context;
            activity.sendRequest(FollowApiClient.getInstance().cancelFollow(String.valueOf(getItem(position).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    ToastUtil.show(activity, R.string.feed_follow_canceled);
                    getItem(position).setBeFollowed(false);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Builds a bottom dialog with a single confirm entry, preselected at index 0, and a back
         * label on the cancel view. Because there is only one entry, any item click means confirm:
         * it starts unfollow for the captured position and then dismisses the dialog.
         */
        public void showUnfollowDialog(final Context context, final int position) {
            final DownDialog dialog = new DownDialog(context);
            dialog.getCancelView().setText(R.string.back);
            dialog.setItems(new String[]{context.getString(R.string.confirm)});
            dialog.getSelectedPositions().add(0);
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    unfollow(context, position);
                    dialog.dismiss();
                }
            });
            dialog.setTitle(context.getString(R.string.feed_follow_cancel));
            dialog.show();
        }
    }

    /**
     * Looks up the card's views once per inflated layout, so binding doesn't search for them
     * again.
     */
    public class FeedReportItemHolder extends BaseHolder {
        View userSpace;
        UserHeadView userHead;
        TextView nameView;
        TextView workstageView;
        TextView followView;
        ImageView maxImage;
        public FeedReportItemHolder(View itemView) {
            super(itemView);
            userSpace = itemView.findViewById(R.id.view_feed_report_user_space);
            userHead = (UserHeadView)itemView.findViewById(R.id.iv_feed_report_user);
            nameView = itemView.findViewById(R.id.iv_feed_report_name);
            workstageView = itemView.findViewById(R.id.iv_feed_report_workstage);
            followView = itemView.findViewById(R.id.feed_item_follow);
            maxImage = itemView.findViewById(R.id.img_max);
        }
    }
}
