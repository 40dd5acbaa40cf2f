/*
 * Builds one feed row with two horizontal strips, recommended companies and recommended users,
 * both shown through the same card adapter. bindData converts each source list into UserVo objects
 * and uses the member flag to mark which kind an entry is: companies get false, users get true.
 * That flag later picks everything that differs by kind: the follow and cancel calls, the detail
 * page the card opens, and whether the badge shows. Each strip's container is hidden when its list
 * is null or empty. Follow state is written into the UserVo only after a request succeeds, and
 * then the card is rebound.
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
import android.widget.LinearLayout;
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
import com.brarevio.community.feed.model.FeedMyConcernedModel;
import com.lanlarex.router.AppRouter;

import java.util.ArrayList;
import java.util.List;

public class FeedReportHolder extends BaseHolder {

    private Context context;
    private LinearLayout companyContainer;
    private RecyclerView companyRecycler;
    private FeedReportAdapter companyAdapter;
    private LinearLayout reportContainer;
    private RecyclerView reportRecycler;
    private FeedReportAdapter reportAdapter;

    /**
     * Each strip gets its own horizontal LinearLayoutManager and its own adapter instance, so
     * their item lists never mix.
     */
    public FeedReportHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report, parent, false));
        context = parent.getContext();
        companyContainer = itemView.findViewById(R.id.ll_company);
        reportContainer = itemView.findViewById(R.id.ll_report);
        companyRecycler = itemView.findViewById(R.id.rv_feed_item_company);
        companyRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        companyAdapter = new FeedReportAdapter();
        companyRecycler.setAdapter(companyAdapter);
        companyRecycler.setFocusableInTouchMode(false);
        companyRecycler.requestFocus();
        reportRecycler = itemView.findViewById(R.id.rv_feed_item_report);
        reportRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        reportAdapter = new FeedReportAdapter();
        reportRecycler.setAdapter(reportAdapter);
        reportRecycler.setFocusableInTouchMode(false);
        reportRecycler.requestFocus();
    }

    /**
     * Each call rebuilds both lists from the model. A null or empty list hides its container
     * without calling setItems, so that adapter keeps its previous items while hidden.
     */
    public void bindData(FeedMyConcernedModel data) {
        List<FeedMyConcernedModel.RecommendCompanyVoListBean> recommendCompanyVoList = data.getRecommendCompanyVoList();
        if (recommendCompanyVoList != null && !recommendCompanyVoList.isEmpty()) {
            companyContainer.setVisibility(View.VISIBLE);
            List<UserVo> users = new ArrayList<>();
            for (FeedMyConcernedModel.RecommendCompanyVoListBean report : recommendCompanyVoList) {
                // Company fields are stored in the user fields the card reads: name goes to
                // realname, stageName to manager, logo to headImageUrl and type to
                // mainCompanyDuties. Followed is always false here, so every company card starts
                // with the unfollowed label, and member false marks the entry as a company.
                UserVo user = new UserVo();
                user.setId(report.getId());
                user.setRealname(report.getName());
                user.setManager(report.getStageName());
                user.setHeadImageUrl(report.getLogo());
                user.setMainCompanyDuties(report.getType());
                user.setBeFollowed(false);
                user.setMember(false);
                users.add(user);
            }
            companyAdapter.setItems(users);
        } else {
            companyContainer.setVisibility(View.GONE);
        }

        List<FeedMyConcernedModel.RecommendUserListBean> recommendUserList = data.getRecommendUserList();
        if (recommendUserList != null && !recommendUserList.isEmpty()) {
            reportContainer.setVisibility(View.VISIBLE);
            List<UserVo> users = new ArrayList<>();
            for (FeedMyConcernedModel.RecommendUserListBean report : recommendUserList) {
                // Users get the same mapping, with member set to true. The followed flag is true
                // only when isFollowed equals 1; for example, 1 gives true, while 0 or any other
                // value gives false.
                UserVo user = new UserVo();
                user.setId(report.getId());
                user.setRealname(report.getRealname());
                user.setManager(report.getStageName());
                user.setHeadImageUrl(report.getHeadImageUrl());
                user.setMainCompanyDuties(report.getDuties());
                user.setBeFollowed(report.getIsFollowed() == 1);
                user.setMember(true);
                users.add(user);
            }
            reportAdapter.setItems(users);
        } else {
            reportContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Static, so it holds no link to an outer holder; the context it needs comes from each card's
     * itemView at bind time.
     */
    public static class FeedReportAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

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
            // Only position 0 shows the spacer; other cards hide it so recycled views don't keep
            // it.
            viewHolder.userSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            viewHolder.userHead.setHeadSize(60).setUser(user);
            viewHolder.nameView.setText(MentionHelper.getDisplayName(user));
            // typeView shows mainCompanyDuties and workstageView shows manager. bindData filled
            // these from a company's type and stageName, or from a user's duties and stageName.
            viewHolder.typeView.setText(user.getMainCompanyDuties());
            viewHolder.workstageView.setText(user.getManager());
            viewHolder.followView.setText(user.getBeFollowed() ? R.string.feed_follow_yes : R.string.feed_follow_no);
            viewHolder.followView.setSelected(user.getBeFollowed());
            viewHolder.followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State is read at click time. A followed entry asks for confirmation and
                    // passes the member flag along, so the dialog cancels the right kind. An
                    // unfollowed entry is followed at once, through followUser for users or
                    // followMarket for companies.
                    if (user.getBeFollowed()) {
                        showUnfollowDialog(context, position, user.isMember());
                    } else {
                        if (user.isMember()) {
                            follow(context, position);
                        } else {
                            followCompany(context, position);
                        }
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users open user/userDetail?userId= and companies open
                    // market/companyDetail?id=. For a company with id 7, the address is BASE_URL
                    // followed by market/companyDetail?id=7.
                    if (user.isMember()) {
                        AppRouter.getInstance().open((Activity)context, cn.lanlarex.businessbase.network.UrlConstants.BASE_URL + "user/userDetail?userId=" + getItem(position).getId());
                    } else {
                        AppRouter.getInstance().open((Activity)context, cn.lanlarex.businessbase.network.UrlConstants.BASE_URL + "market/companyDetail?id=" + getItem(position).getId());
                    }
                }
            });
            // For entries built by bindData, only users show the badge, since companies are always
            // given member false. INVISIBLE keeps the badge's space so the cards align.
            viewHolder.maxImage.setVisibility(!user.isMember() ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * The context must be a BaseActivity, or the cast throws. Only the success callback is
         * handled: it sets the flag and rebinds this card, so the label and selected state switch
         * to followed.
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
         * Counterpart of follow using cancelFollow; on success it clears the flag and rebinds the
         * card.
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
         * Same as follow but through followMarket, for entries whose member flag is false.
         */
        private void followCompany(final Context context, final int positon) {
            final BaseActivity activity = (BaseActivity)context;
            activity.sendRequest(FollowApiClient.getInstance().followMarket(String.valueOf(getItem(positon).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    ToastUtil.show(activity, R.string.feed_follow_yes);
                    getItem(positon).setBeFollowed(true);
                    notifyItemChanged(positon);
                }
            });
        }

        /**
         * Company counterpart of unfollow, through cancelMarketFollow.
         */
        public void unfollowCompany(final Context context, final int position) {
            final BaseActivity activity = (BaseActivity)context;
            activity.sendRequest(FollowApiClient.getInstance().cancelMarketFollow(String.valueOf(getItem(position).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    ToastUtil.show(activity, R.string.feed_follow_canceled);
                    getItem(position).setBeFollowed(false);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Shows one confirm entry, preselected at index 0, with a back label on the cancel view.
         * Any item click therefore means confirm: isMember routes it to unfollow or
         * unfollowCompany for the captured position, and then the dialog is dismissed.
         */
        public void showUnfollowDialog(final Context context, final int position, final boolean isMember) {
            final DownDialog dialog = new DownDialog(context);
            dialog.getCancelView().setText(R.string.back);
            dialog.setItems(new String[]{context.getString(R.string.confirm)});
            dialog.getSelectedPositions().add(0);
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    if (isMember) {
                        unfollow(context, position);
                    } else {
                        unfollowCompany(context, position);
                    }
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
    public static class FeedReportItemHolder extends BaseHolder {
        View userSpace;
        UserHeadView userHead;
        TextView nameView;
        TextView typeView;
        TextView workstageView;
        TextView followView;
        ImageView maxImage;
        public FeedReportItemHolder(View itemView) {
            super(itemView);
            userSpace = itemView.findViewById(R.id.view_feed_report_user_space);
            userHead = (UserHeadView)itemView.findViewById(R.id.iv_feed_report_user);
            nameView = itemView.findViewById(R.id.iv_feed_report_name);
            typeView = itemView.findViewById(R.id.iv_feed_report_type);
            workstageView = itemView.findViewById(R.id.iv_feed_report_workstage);
            followView = itemView.findViewById(R.id.feed_item_follow);
            maxImage = itemView.findViewById(R.id.img_max);
        }
    }
}
