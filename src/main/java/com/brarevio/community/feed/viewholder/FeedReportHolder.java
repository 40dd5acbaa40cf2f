/*
 * Shows a horizontally scrolling list of users. Each card has an avatar, a display name, the first
 * workstage, a member icon and a follow toggle. A tap on a card opens the user's detail page. A
 * follow tap sends a request through FollowApiClient via the host BaseActivity, and on response
 * the adapter updates the user's flag and rebinds that card. Unfollowing first asks for
 * confirmation in a BottomListDialog. The context must be a BaseActivity for requests and an
 * Activity for navigation, since both are cast.
 */
package com.brarevio.community.feed.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.FollowApiClient;

import java.util.ArrayList;

public class FeedReportHolder extends ItemClickViewHolder {

    private RecyclerView recyclerView;
    private ReportUserAdapter adapter;
    private Context context;


    public FeedReportHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report_all, parent, false));
        context = parent.getContext();
        recyclerView = itemView.findViewById(R.id.rv_feed_item_report);
        // The list scrolls horizontally in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ReportUserAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }


    public void setUsers(ArrayList<UserVo> reportList) {
        adapter.setData(reportList);
    }


    /**
     * Holds the view references for one user card, looked up once per inflated card.
     */
    public class ReportUserHolder extends ItemClickViewHolder {
        UserHeadView headView;
        ImageView maxIcon;
        TextView nameText, workstageText, followText;
        View spaceView;

        public ReportUserHolder(View itemView) {
            super(itemView);
            spaceView = itemView.findViewById(R.id.view_feed_report_user_space);
            headView = (UserHeadView) itemView.findViewById(R.id.iv_feed_report_user);
            nameText = (TextView) itemView.findViewById(R.id.iv_feed_report_name);
            workstageText = (TextView) itemView.findViewById(R.id.iv_feed_report_workstage);
            followText = (TextView) itemView.findViewById(R.id.feed_item_follow);
            maxIcon = itemView.findViewById(R.id.img_max);
        }
    }

    /**
     * Adapter for the strip. getItemAt(index) is used throughout as the accessor for the user at
     * index.
     */
    public class ReportUserAdapter extends BaseListFragment.BaseListAdapter<UserVo> {

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int item) {
            return new ReportUserHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_feed_report_user, parent, false));
        }

        @Override
        public void onBindItem(ItemClickViewHolder vh, int index) {
            ReportUserHolder holder = (ReportUserHolder) vh;
            final UserVo user = getItemAt(index);
            final Context context = holder.itemView.getContext();
            // Only the first card shows the leading spacer.
            holder.spaceView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            holder.headView.setHeadSize(60.0F).setUser(user);
            holder.nameText.setText(MentionHelper.getDisplayName(user));
            ArrayList<String> stages = user.getWorkstageNames();
            // An explicit empty string clears any stage text left on a recycled card.
            if (stages == null || stages.isEmpty()) {
                holder.workstageText.setText("");
            } else {
                holder.workstageText.setText(stages.get(0));
            }
            holder.followText.setText(user.getBeFollowed() ? R.string.feed_follow_yes : R.string.feed_follow_no);
            holder.followText.setSelected(user.getBeFollowed());
            holder.followText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch follows the follow flag of the user captured at bind time, which
                    // each response updates before the card is rebound.
                    if (user.getBeFollowed()) {
                        confirmUnfollow(context, index);
                    } else {
                        followUser(context, index);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user is looked up again at click time by index, so the page opened is
                    // the one for whoever is at that position then.
                    UrlRouter.getInstance().openUri(((Activity) context),
                            UrlConstants.baseUrl + "user/userDetail?userId=" + getItemAt(index).getId());
                }
            });
            // INVISIBLE keeps the icon's space, so names stay aligned whether or not the user is a
            // member.
            holder.maxIcon.setVisibility(user.isMember() ? View.VISIBLE : View.INVISIBLE);
        }

        private void followUser(final Context context, final int index) {
            // The context must be a BaseActivity, or the cast throws ClassCastException.
            final BaseActivity activity = (BaseActivity) context;
            // The user is taken at tap time, so the response marks that user even when setUsers
            // has replaced the list in the meantime.
            final UserVo user = getItemAt(index);
            activity.requestData(FollowApiClient.getInstance().followUser(String.valueOf(user.getId())), Object.class,
                    new ResponseCallback() {
                        @Override
                        public void onResponse(Object object) {
                            ToastUtil.show(activity, R.string.feed_follow_yes);
                            user.setBeFollowed(true);
                            // Only a response is handled. It marks the user as followed and
                            // rebinds that position, which flips the label and the selected state.
                            notifyItemChanged(index);
                        }
                    });
        }

        /**
         * Mirrors followUser: a response shows the canceled toast, clears the flag and rebinds the
         * card at index.
         */
        public void unfollowUser(final Context context, final int index) {
            final BaseActivity activity = (BaseActivity) context;
            final UserVo user = getItemAt(index);
            activity.requestData(FollowApiClient.getInstance().cancelFollow(String.valueOf(user.getId())), Object.class,
                    new ResponseCallback() {
                        @Override
                        public void onResponse(Object object) {
                            ToastUtil.show(activity, R.string.feed_follow_canceled);
                            user.setBeFollowed(false);

                            notifyItemChanged(index);
                        }
                    });

        }


        public void confirmUnfollow(final Context context, final int index) {
            // The dialog offers a single confirm item, pre-selected at position 0, and a cancel
            // button labeled back. Choosing the item unfollows the user and then dismisses the
            // dialog.
            final BottomListDialog dialog = new BottomListDialog(context);
            dialog.getCancelButton().setText(R.string.back);
            dialog.setItems(new String[]{context.getString(R.string.confirm)});
            dialog.getSelectedPositions().add(0);

            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    unfollowUser(context, index);
                    dialog.dismiss();
                }
            });
            dialog.setTitle(context.getString(R.string.feed_follow_cancel));
            dialog.show();
        }
    }
}
