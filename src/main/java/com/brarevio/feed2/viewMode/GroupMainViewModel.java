/*
 * Drives a group's main page. createAdapter builds the GroupMainAdapter and registers this object
 * as each of its listeners. Group detail loads go to a callback set by the host, and loadFeeds
 * fills the adapter page by page. Clicks start activities under request codes that
 * onActivityResult later dispatches on. The groupChanged and memberChanged flags, set by edits,
 * decide what finishWithResult reports. The activity, callback, group id and handler must be set
 * before loads, refreshes or uploads run.
 */
package com.brarevio.feed2.viewMode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.userhome.UploadManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.utils.ToastUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.R;
import com.brarevio.feed2.activity.FeedDetailActivity;
import com.brarevio.feed2.activity.PreviewUploadPhotoActivity;
import com.brarevio.feed2.adapter.FeedListAdapter;
import com.brarevio.feed2.adapter.GroupMainAdapter;
import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.infoflow.adapter.BaseListAdapter;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.activity.GroupInfoActivity;
import com.brarevio.sociality.group.activity.GroupMemberListActivity;
import com.brarevio.sociality.group.activity.GroupSingleMemberListActivity;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMainViewModel implements SwipeRefreshLayout.OnRefreshListener,FeedListAdapter.FeedListListener,
        GroupMainAdapter.GroupMainListener,FeedHolder.PostLikeListener,InfoFlowAdapter.OnItemClickListener<FeedVo>{

    private BaseActivity activity;
    private boolean loading;
    private GroupMainAdapter adapter;
    /**
     * -1 means no feed has been opened; onItemClick2 sets it and the 202 result branch reads it.
     */
    private int selectedPosition = -1;
    /**
     * Receives every group detail response sent by loadGroup, so it must be set before any reload.
     */
    private ResponseCallback callback;
    private boolean memberChanged = false;
    /**
     * Set by visibility, photo and info edits; finishWithResult checks it before memberChanged.
     */
    private boolean groupChanged = false;
    private int groupId;
    /**
     * This class only resets the page to 1 and never advances it.
     */
    public int page = 1;
    /**
     * Gets the upload result from UploadManager and message 527 when the token request fails; it
     * must be set before uploadPhoto.
     */
    private Handler handler;
    private FeedTypeDialog shareDialog;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    public GroupMainViewModel(){}

    public GroupMainViewModel(BaseActivity activity){
        this.activity = activity;
    }

    /**
     * The casts pick which overload of setListener receives this object. Every method that touches
     * the adapter needs this to have run first.
     */
    public BaseListAdapter createAdapter(){
        adapter = new GroupMainAdapter();
        adapter.viewModel = this;
        adapter.setItemClickListener((InfoFlowAdapter.OnItemClickListener)this);
        adapter.setListener((FeedListAdapter.FeedListListener) this);
        adapter.setListener((GroupMainAdapter.GroupMainListener) this);
        adapter.setHolderListener((FeedHolder.PostLikeListener) this);
        return adapter;
    }

    /**
     * Example: isVisible 3 with groupType 2 gives 2; a null group, or isVisible 1 with groupType
     * 2, gives 1; any other pair gives 3.
     */
    public int getGroupStatus(GroupVo vo) {
        if(vo == null)
            return 1;
        else if (vo.getIsVisible() == 1 && vo.getGroupType() == 2)
            return 1;
        else if (vo.getIsVisible() == 3 && vo.getGroupType() == 2)
            return 2;
        return 3;
    }

    public void updateVisibility(final int groupIdValue, final int type){
        // On success the group is marked changed and its detail is reloaded, so the refreshed
        // GroupVo reaches the callback.
        activity.sendRequest(GroupApiManager.getInstance().setGroupFollow(groupIdValue, type), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object res) {
                onVisibilityUpdated((String) res);
            }

            public void onVisibilityUpdated(String res) {
                groupChanged = true;
                loadGroup(groupIdValue);
            }
        });
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public void loadGroup(int idValue) {
        activity.sendRequest(GroupApiManager.getInstance().getPostGroupDetail(idValue), GroupVo.class, callback);
    }

    @Override
    public void onHeaderBound(View headerView) {

    }

    @Override
    public void onApplyClick(GroupVo vo, boolean isApply) {
        // An apply click sends type 2; otherwise type 1 is sent.
        updateVisibility(vo.getId(), isApply ? 2 : 1);
    }

    @Override
    public void onGroupActionClick(final TextView tvApplyGroup, final int idValue) {
        activity.sendRequest(GroupApiManager.getInstance().applyJoinGroup(idValue),Object.class,false,new ResponseCallback() {
            @Override
            public void onResponse(Object res) {
                ToastUtils.show(activity, R.string.group_list_applied);
                // The button is disabled after a successful request, so the same group cannot be
                // applied to twice from it.
                tvApplyGroup.setText(R.string.group_list_apply);
                tvApplyGroup.setEnabled(false);
            }
        });
    }

    @Override
    public void onCreateClicked() {

    }

    @Override
    public void onGroupClick(GroupVo vo) {
        // Only managers reach the photo preview; its result comes back as 10010 and starts
        // uploadPhoto.
        if (vo.getIsManager() == 1) {
            Intent intent = new Intent(activity, PreviewUploadPhotoActivity.class);
            intent.putExtra("GroupVo", vo);
            activity.startActivityForResult(intent, 10010);
        }
    }

    @Override
    public void onMemberClick(GroupVo vo, int memberCount) {
        Intent intent = new Intent();
        // A group with groupType 2 and isVisible 3 (the pair getGroupStatus maps to 2) shows a
        // fans list; otherwise managers get the full member list and others a single member list.
        // The "groupId" extra carries the whole GroupVo.
        if (vo.getGroupType() == 2 && vo.getIsVisible() == 3) {
            intent.setClass(activity, GroupSingleMemberListActivity.class);
            intent.putExtra("groupId", vo);
            intent.putExtra("title", activity.getString(R.string.group_fans_label));
            intent.putExtra("isFans", true);
        } else if (vo.getIsManager() == 1) {
            intent.setClass(activity, GroupMemberListActivity.class);
            intent.putExtra("groupId", vo);
        } else {
            intent.setClass(activity, GroupSingleMemberListActivity.class);
            intent.putExtra("groupId", vo);
            intent.putExtra("title", activity.getString(R.string.group_member_label));
            intent.putExtra("isFans", false);
        }
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    public void onItemClick2(int position, FeedVo vo) {
        // The position is kept for the 202 result, and the id is read from the adapter item at
        // that position.
        selectedPosition = position;
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra("id", adapter.getItem(position).getId());
        intent.putExtra("groupCanClick",false);
        activity.startActivityForResult(intent, 202);
    }

    @Override
    public String getTypeText() {
        return null;
    }

    @Override
    public void onTypeClicked(View pop) {

    }

    @Override
    public String getFilterText() {
        return null;
    }

    @Override
    public void onFilterClicked(View pop) {

    }

    public void openGroupInfo(GroupVo vo){
        Intent intent = new Intent(activity, GroupInfoActivity.class);
        intent.putExtra("groupVo", vo);
        activity.startActivityForResult(intent, 10086);
    }


    public void showShareDialog(GroupVo vo){
        Intent shareIntent = new Intent();
        shareIntent.putExtra("groupVo", vo);
        shareDialog = new FeedTypeDialog(activity, shareIntent);
        // When the dialog is a Dialog it is shown through VdsAgent.showDialog; otherwise show is
        // called directly.
        if (!(shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) shareDialog);
        }
    }

    public void finishPage(){
        activity.finish();
    }

    @Override
    public void onRefresh() {
        // Resets paging and marks loading before notifying the outer listener, then reloads the
        // group detail through callback.
        page = 1;
        loading = true;
        adapter.setState(-103);
        if(refreshListener != null){
            refreshListener.onRefresh();
        }
        loadGroup(groupId);
    }

    @Override
    public void onLike(TextView tvLike, final FeedVo data, final int status,final int position) {
        likeFeed(String.valueOf(data.getId()), String.valueOf(status), position);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 10086 comes from openGroupInfo. Type 2 hands the group id back with type 2 and
        // closes the page, type 3 and type 4 set their flag and reload the group, and any other
        // type is ignored.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            int type = data.getIntExtra("type", 0);
            if (type == 2) {
                Intent intent = new Intent();
                intent.putExtra("id", groupId);
                intent.putExtra("type", 2);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else if (type == 3) {
                groupChanged = true;
                loadGroup(groupId);
            } else if (type == 4) {
                memberChanged = true;
                loadGroup(groupId);
            }
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // The 201 result resets paging the same way as onRefresh, then reloads the first page
            // of feeds.
            if(refreshListener != null){
                refreshListener.onRefresh();
            }
            page = 1;
            loading = true;
            adapter.setState(-103);
            loadFeeds();
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // Needs both result data and a saved position. editType defaults to 102; 101 removes
            // the row at the saved position, and any other value removes the FeedVo returned in
            // the result.
            if (data == null || selectedPosition == -1) {
                return;
            }
            int type = data.getIntExtra("editType", 102);
            if (type == 101) {
                adapter.getItems().remove(selectedPosition);
                adapter.notifyDataSetChanged();
            } else {
                FeedVo vo = (FeedVo) data.getParcelableExtra("Info_detail_value");
                adapter.removeItem(vo);
            }
        } else if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            // The preview returns the chosen image path, which is uploaded.
            groupChanged = true;
            uploadPhoto(data.getStringExtra("path"));
        }
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void loadFeeds() {
        activity.sendRequest(GroupApiManager.getInstance().getGroupNews(groupId, page),
                new TypeToken<HttpResponse<List<FeedVo>>>() {}.getType(), false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object res) {
                        onFeedsLoaded((HttpResponse<List<FeedVo>>) res);
                    }

                    public void onFeedsLoaded(HttpResponse<List<FeedVo>> response) {
                        stopLoading();
                        // On page 1, saved feeds belonging to this group are reversed and placed
                        // before the server results. For example, saved [A, B] and server [C] give
                        // [B, A, C]. A null response is replaced with a new one to hold them.
                        if (page == 1) {
                            // Put this group's locally cached feeds in front of the first page
                            ArrayList<FeedVo> array = FeedPostQueue.getInstance().loadSavedFeeds();
                            if (array != null && array.size() > 0) {
                                if (response == null) {
                                    response = new HttpResponse<List<FeedVo>>();
                                }
                                ArrayList<FeedVo> temp = new ArrayList<>();
                                for (FeedVo vo : array) {
                                    if (vo.getGroupId() == groupId)
                                        temp.add(vo);
                                }
                                Collections.reverse(temp);
                                if (response.getResult() != null)
                                    temp.addAll(response.getResult());
                                response.setResult(temp);
                            }
                        }
                        // The empty state is shown for a null response, a null result or an empty
                        // list; saved feeds alone keep page 1 from being empty.
                        boolean stillNeedStatement = true;
                        if (response != null && response.getResult() != null) {
                            if (!response.getResult().isEmpty())
                                stillNeedStatement = false;
                        }
                        if (stillNeedStatement) {
                            adapter.setEmptyState();
                        } else {
                            if (adapter.viewState == 0)
                                adapter.clearViewState();
                            // Page 1 replaces the list and later pages append to it.
                            if (page == 1) {
                                adapter.setItems(response.getResult());
                            } else {
                                adapter.addItems(response.getResult());
                            }
                            adapter.setMemberCount(response.getTotalRecord());
                            // With page 3 and totalPage 3, the adapter gets state -104 and
                            // isLastPage becomes true.
                            if (page >= response.getTotalPage()) {
                                adapter.setState(-104);
                            }
                            adapter.isLastPage = page >= response.getTotalPage();
                        }
                        // The adapter is notified and its loading flag cleared whether the result
                        // was empty or not.
                        adapter.notifyDataSetChanged();
                        adapter.loading = false;
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        // Clears the loading flag, then leaves the rest of the error handling to
                        // the default callback.
                        stopLoading();
                        return super.onErrorr(error);
                    }
                });
    }

    private void stopLoading() {
        if (loading)
            loading = false;
    }

    /**
     * Only sets the activity result and does not finish the page. groupChanged wins and reports
     * type 3; otherwise memberChanged reports type 4 with the group; with neither flag no result
     * is set.
     */
    public void finishWithResult(GroupVo vo) {
        if(groupChanged){
            Intent intent = new Intent();
            intent.putExtra("type", 3);
            activity.setResult(Activity.RESULT_OK, intent);
        }else if(memberChanged){
            Intent intent = new Intent();
            intent.putExtra("type", 4);
            intent.putExtra("group", vo);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    public void likeFeed(String id, final String status, final int position) {
        activity.sendRequest(GroupApiManager.getInstance().likePost(id, status), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object res) {
                // position counts header rows, so headerCount is subtracted to index the data
                // (headerCount 1, position 3 gives item 2). notifyItemChanged uses the raw
                // position. Status "-1" clears the like and lowers the count; any other status
                // sets it and raises the count.
                FeedVo vo = adapter.getItem(position - adapter.headerCount);
                if (status.equalsIgnoreCase("-1")) {
                    vo.setIsLiked(0);
                    vo.setLikedCnt(vo.getLikedCnt() - 1);
                } else {
                    vo.setIsLiked(1);
                    vo.setLikedCnt(vo.getLikedCnt() + 1);
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void uploadImage(UWImageView uWImageView, String path, String description) {
        // Sends the path as the group's image. On success it shows a toast, marks the group
        // changed and reloads its detail.
        activity.sendRequest(GroupApiManager.getInstance().updateGroup(groupId, null, path, null), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object res) {
                ToastUtils.show(activity, R.string.upload_image_success);
                groupChanged = true;
                loadGroup(groupId);
            }
        });
    }

    public void uploadPhoto(final String path) {
        // Two steps: an upload token is fetched first, then the file is uploaded with it and the
        // outcome goes to handler. If the token request fails, message 527 is posted to the same
        // handler.
        activity.sendRequest(UploadManager.getInstance().getUploadToken(), String.class, true, new ResponseCallback() {
            @Override
            public void onResponse(Object res) {
                onTokenReceived((String) res);
            }

            public void onTokenReceived(String res) {
                UploadManager.getInstance().upload(new File(path), res, handler);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                Message msg = new Message();
                msg.what = 527;
                handler.sendMessage(msg);
                return true;
            }
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
