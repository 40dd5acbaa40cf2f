/*
 * Shows one feed item holding two horizontal strips of recommended accounts, one for companies and
 * one for people. bindData turns each bean list from FeedMyConcernedModel into UserVo rows and
 * hides a strip whose list is null or empty. ReportUserAdapter renders each row. Tapping the
 * follow label calls a FollowApiClient follow or cancel request chosen by the row's isMember flag,
 * and tapping the row opens a user or company detail page. A successful request flips the row's
 * beFollowed flag and refreshes that row through notifyItemChanged, so the local UserVo list is
 * the only record of follow state.
 */
package com.brarevio.community.feed.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.FollowApiClient;
import com.brarevio.community.feed.model.FeedMyConcernedModel;

import java.util.ArrayList;
import java.util.List;

public class FeedReportHolder2 extends ItemClickViewHolder{
    /**
     * Parent's context, taken in the constructor and used to build both layout managers.
     */
    private Context context;
    /**
     * Wrappers around each strip; bindData only toggles their visibility.
     */
    private LinearLayout companyContainer,reportContainer;
    private RecyclerView companyList, reportList;
    /**
     * Separate adapter instances so the company and people strips keep their own row lists.
     */
    private ReportUserAdapter companyAdapter, reportAdapter;

    public FeedReportHolder2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report, parent, false));
        context = parent.getContext();
        companyContainer=(LinearLayout) itemView.findViewById(R.id.ll_company);
        reportContainer=(LinearLayout) itemView.findViewById(R.id.ll_report);

        companyList= (RecyclerView) itemView.findViewById(R.id.rv_feed_item_company);
        // Horizontal and not reversed, so rows scroll sideways inside the feed item.
        companyList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        companyAdapter=new ReportUserAdapter();
        companyList.setAdapter(companyAdapter);
        companyList.setFocusableInTouchMode(false);
        companyList.requestFocus();

        reportList = (RecyclerView) itemView.findViewById(R.id.rv_feed_item_report);
        reportList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        reportAdapter=new ReportUserAdapter();
        reportList.setAdapter(reportAdapter);
        reportList.setFocusableInTouchMode(false);
        reportList.requestFocus();
    }



    /**
     * Each non-empty list replaces its adapter's data with freshly built UserVo objects. For a
     * null or empty list, only the container is hidden and setData is not called, so the adapter
     * keeps the rows it held before.
     */
    public void bindData(FeedMyConcernedModel data){
        // Within this method, this local list shadows the companyList RecyclerView field.
        List<FeedMyConcernedModel.RecommendCompanyVoListBean> companyList=data.getRecommendCompanyVoList();
        if (companyList!=null&&!companyList.isEmpty()){
            companyContainer.setVisibility(View.VISIBLE);
            List<UserVo> companyData=new ArrayList<>();
            for (FeedMyConcernedModel.RecommendCompanyVoListBean user:companyList){
                // Company beans are mapped onto UserVo fields: name goes to realname, stageName to
                // manager, logo to the head image and type to mainCompanyDuties.
                UserVo item=new UserVo();
                item.setId(user.getId());
                item.setRealname(user.getName());
                item.setManager(user.getStageName());
                item.setHeadImageUrl(user.getLogo());
                item.setMainCompanyDuties(user.getType());
                // Companies always start unfollowed and non-member. isMember false later routes
                // the row to the market follow calls and the company detail page.
                item.setBeFollowed(false);
                item.setMember(false);
                companyData.add(item);
            }
            companyAdapter.setData(companyData);
        }else {
            companyContainer.setVisibility(View.GONE);
        }

        List<FeedMyConcernedModel.RecommendUserListBean> reportData = data.getRecommendUserList();
        if (reportData!=null&&!reportData.isEmpty()){
            reportContainer.setVisibility(View.VISIBLE);
            List<UserVo> dataList=new ArrayList<>();
            for (FeedMyConcernedModel.RecommendUserListBean user:reportData){
                UserVo item=new UserVo();
                item.setId(user.getId());
                item.setRealname(user.getRealname());
                item.setManager(user.getStageName());
                item.setHeadImageUrl(user.getHeadImageUrl());
                item.setMainCompanyDuties(user.getDuties());
                // Only a value of exactly 1 counts as followed; 0 or any other number gives false.
                item.setBeFollowed(user.getIsFollowed()==1);
                // Member true makes the row use the user follow calls and the user detail page,
                // and shows the imageMax badge.
                item.setMember(true);
                dataList.add(item);
            }
            reportAdapter.setData(dataList);
        }else {
            reportContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter used by both strips. It tells users from companies only by each UserVo's isMember
     * flag, and every follow action is addressed by adapter position.
     */
    public static class ReportUserAdapter extends BaseListFragment.BaseListAdapter<UserVo>{

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_report_user, parent, false);
            return new ReportUserHolder(itemView);
        }

        @Override
        public void onBindItem(ItemClickViewHolder holder, final int position) {
            ReportUserHolder reportUserHolder = (ReportUserHolder) holder;
            // The item returned by getItemAt(position) is the UserVo for this row. It is
            // captured here and also looked up again by position in the callbacks.
            final UserVo user= getItemAt(position);
            final Context context=reportUserHolder.itemView.getContext();
            // The divider shows only on the row at position 0; all later rows hide it.
            reportUserHolder.divider.setVisibility(0==position?View.VISIBLE:View.GONE);
            reportUserHolder.headView.setHeadSize(60f).setUser(user);
            reportUserHolder.nameText.setText(MentionHelper.getDisplayName(user));
            reportUserHolder.typeText.setText(user.getMainCompanyDuties());
            reportUserHolder.workStageText.setText(user.getManager());
            // Text and selected state both follow beFollowed, so a selector background on the
            // label matches its text.
            reportUserHolder.followText.setText(user.getBeFollowed()?R.string.feed_follow_yes:R.string.feed_follow_no);
            reportUserHolder.followText.setSelected(user.getBeFollowed());
            reportUserHolder.followText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A followed row asks for confirmation in a dialog before unfollowing, while
                    // an unfollowed row follows at once without a dialog.
                    if(user.getBeFollowed()) {
                        showUnfollowDialog(context,position,user.isMember());
                        return;
                    }
                    if (user.isMember()){//followUser
                        followUser(context,position);
                    }else {//follow market
                        followCompany(context,position);
                    }
                }
            });
            reportUserHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (user.isMember()){
                        // The URL is baseUrl followed by the path and id; for example, id 42 gives
                        // baseUrl + "user/userDetail?userId=42".
                        UrlRouter.getInstance().openUri((Activity) context, UrlConstants.baseUrl +"user/userDetail?userId="+getItemAt(position).getId());
                    }else {
                        UrlRouter.getInstance().openUri((Activity) context, UrlConstants.baseUrl +"market/companyDetail?id="+getItemAt(position).getId());
                    }
                }
            });

            // INVISIBLE rather than GONE keeps the badge's layout space on company rows.
            reportUserHolder.imageMax.setVisibility(user.isMember()?View.VISIBLE:View.INVISIBLE);
        }

        /**
         * Sends the follow request through the hosting BaseActivity's requestData, so context must
         * be a BaseActivity or the cast throws ClassCastException. Only the success path is
         * handled here: it shows a toast, marks the UserVo followed and rebinds that row, which
         * switches the label text and selected state.
         */
        private void followUser(final Context context, final int position) {
            final Activity activity = (Activity)context;
            final UserVo user = getItemAt(position);
            ((BaseActivity)activity).requestData(FollowApiClient.getInstance().followUser(String.valueOf(getItemAt(position).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    ToastUtil.show(activity, R.string.feed_follow_yes);
                    user.setBeFollowed(true);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Same flow as followUser, but it uses the cancelFollow endpoint and sets beFollowed back
         * to false. It is called from the unfollow dialog.
         */
        public void cancelUserFollow(final Context context, final int position){
            final Activity activity = (Activity)context;
            final UserVo user = getItemAt(position);
            ((BaseActivity)activity).requestData(FollowApiClient.getInstance().cancelFollow(String.valueOf(getItemAt(position).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    ToastUtil.show(activity, R.string.feed_follow_canceled);
                    user.setBeFollowed(false);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Company counterpart of followUser; it uses the followMarket endpoint with the row's id.
         */
        private void followCompany(final Context context, final int position){
            final Activity activity = (Activity)context;
            final UserVo user = getItemAt(position);
            ((BaseActivity)activity).requestData(FollowApiClient.getInstance().followMarket(String.valueOf(getItemAt(position).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    ToastUtil.show(activity, R.string.feed_follow_yes);
                    user.setBeFollowed(true);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Company counterpart of cancelUserFollow; it uses cancelMarketFollow and clears
         * beFollowed on success.
         */
        public void cancelCompanyFollow(final Context context, final int position){
            final Activity activity = (Activity)context;
            final UserVo user = getItemAt(position);
            ((BaseActivity)activity).requestData(FollowApiClient.getInstance().cancelMarketFollow(String.valueOf(getItemAt(position).getId())), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    ToastUtil.show(activity, R.string.feed_follow_canceled);
                    user.setBeFollowed(false);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Opens a bottom dialog with a single confirm item and a cancel button labelled back.
         * Choosing the item cancels the user or company follow according to isMember and then
         * dismisses the dialog. Pressing back sends no request.
         */
        public void showUnfollowDialog(final Context context,final int position,final boolean isMember){
            final BottomListDialog dialog = new BottomListDialog(context);
            dialog.getCancelButton().setText(R.string.back);
            dialog.setItems(new String[]{context.getString(R.string.confirm)});
            // Marks the only item, index 0, as selected.
            dialog.getSelectedPositions().add(0);
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // isMember is the value captured when the follow label was tapped.
                    if (isMember){
                        cancelUserFollow(context,position);
                    }else {
                        cancelCompanyFollow(context,position);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setTitle(context.getString(R.string.feed_follow_cancel));
            dialog.show();
        }
    }

    /**
     * Holds the views of one row. Its fields are package-private so the adapter sets them
     * directly.
     */
    public static class ReportUserHolder extends ItemClickViewHolder{
        View divider;
        UserHeadView headView;
        TextView nameText,typeText,workStageText,followText;
        ImageView imageMax;
        public ReportUserHolder(View itemView) {
            super(itemView);
            divider=itemView.findViewById(R.id.view_feed_report_user_space);
            headView=(UserHeadView) itemView.findViewById(R.id.iv_feed_report_user);
            nameText= (TextView) itemView.findViewById(R.id.iv_feed_report_name);
            typeText = (TextView) itemView.findViewById(R.id.iv_feed_report_type);
            workStageText = (TextView) itemView.findViewById(R.id.iv_feed_report_workstage);
            followText= (TextView) itemView.findViewById(R.id.feed_item_follow);
            imageMax=(ImageView) itemView.findViewById(R.id.img_max);

        }
    }
}
