/*
 * Drives a group's main screen. It builds the GroupMainAdapter and registers itself for the
 * adapter's item, like and group-action callbacks. It sends group, feed, like, follow and upload
 * requests through the hosting BaseActivity and handles results from the screens it opens. The
 * activity comes from the constructor, and setGroupId, setCallback and setHandler supply state
 * that later requests read; group details go to the external callback, while feed pages are
 * applied to the adapter here. The groupChanged and memberChanged flags record changes so that
 * finishWithResult can report them to the previous screen.
 */
package com.brarevio.community.group.viewMode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.userhome.UploadManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.activity.GroupInfoActivity;
import com.brarevio.community.group.activity.GroupMemberListActivity;
import com.brarevio.community.group.activity.GroupSingleMemberListActivity;
import com.brarevio.community.group.adapter.GroupMainAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.other.PreviewUploadPhotoActivity;
import com.brarevio.community.group.presenter.Refreshable;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMainViewModel implements SwipeRefreshLayout.OnRefreshListener, FeedItemHolder.FeedLikeListener, GroupMainAdapter.OnGroupActionListener, InfoItemAdapter.ItemClickListener<FeedVo> {

    /**
     * The feed page to request; page 1 replaces the adapter items and merges locally saved feeds,
     * and later pages append.
     */
    public int page = 1;
    private int groupId;
    /**
     * Index of the feed opened in the detail screen, or -1 while none has been opened; read when
     * request 202 returns.
     */
    private int currentFeedPosition = -1;

    private boolean refreshing;
    /**
     * Along with groupChanged, set by actions on this screen; if both are true, finishWithResult
     * reports only the group change.
     */
    private boolean memberChanged = false;
    private boolean groupChanged = false;
    /**
     * Receives the GroupVo responses of loadGroupInfo, which passes this field straight to
     * sendRequest.
     */
    private ResponseCallback callback;
    private BaseActivity activity;
    private GroupMainAdapter adapter;
    private FeedTypeDialog moreDialog;
    /**
     * Receives the upload progress from UploadManager, and a message with what 0x20f when the
     * token request fails.
     */
    private Handler handler;
    /**
     * Every use is guarded by a null check; when present, its scroll is reset whenever paging
     * restarts at page 1.
     */
    private Refreshable feedPageLoader;

    public GroupMainViewModel() {
    }

    public GroupMainViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new adapter on each call and replaces the stored one; the two setListener casts
     * pick between overloads, because this class implements both listener types.
     */
    public GroupMainAdapter createAdapter() {
        this.adapter = new GroupMainAdapter();
        adapter.viewModel = this;
        adapter.setItemClickListener(this);
        adapter.setListener((GroupMainAdapter.OnGroupActionListener) this);
        adapter.setListener((FeedItemHolder.FeedLikeListener) this);
        return adapter;
    }

    /**
     * Returns 1 for a null group or for type 2 with isVisible 1, returns 2 for type 2 with
     * isVisible 3, and returns 3 otherwise; for example, isVisible 3 with groupType 1 gives 3.
     */
    public int getVisibilityType(GroupVo groupVo){
        if(groupVo == null)
            return 1;
        if(groupVo.getIsVisible() == 1 && groupVo.getGroupType() == 2){
            return 1;
        }else if(groupVo.getIsVisible() == 3 && groupVo.getGroupType() == 2){
            return 2;
        }else{
            return 3;
        }
    }

    /**
     * Action 1 follows and action 2 cancels, as onApplyClick passes them; on success the group is
     * marked changed and its details are reloaded through callback.
     */
    public void joinGroup(final int groupId,int action){
        activity.sendRequest(GroupApiManager.getInstance().setGroupFollow(groupId,action),String.class,new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                onJoined((String) o);
            }

            public void onJoined(String result) {
                groupChanged = true;
                loadGroupInfo(groupId);
            }
        });
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    // 获取组详细信息
    public void loadGroupInfo(int groupId){
        // The result goes to the external callback, not to the adapter, so the screen shows new
        // details only if that callback applies them.
        activity.sendRequest(GroupApiManager.getInstance().getPostGroupDetail(groupId),GroupVo.class,callback);
    }

    @Override
    public void onApplyClick(GroupVo group, boolean isCancel) {
        joinGroup(group.getId(),isCancel ? 2 : 1);
    }

    @Override
    public void onJoinClick(final TextView view, int groupId) {
        // On success the button text becomes group_list_apply and the button is disabled, so the
        // same view cannot send the request again.
        activity.sendRequest(GroupApiManager.getInstance().applyJoinGroup(groupId),Object.class,false,new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                ToastUtil.show(activity,R.string.group_list_applied);
                view.setText(R.string.group_list_apply);
                view.setEnabled(false);
            }
        });
    }

    @Override
    public void onGroupClick(GroupVo group) {
        // Only managers (isManager 1) open the cover preview; its result returns under request
        // code 10010, which leads to uploadCover.
        if (group.getIsManager() == 1) {
            Intent intent = new Intent(activity,PreviewUploadPhotoActivity.class);
            intent.putExtra("GroupVo",group);
            activity.startActivityForResult(intent, 10010);
        }
    }

    @Override
    public void onMemberClick(GroupVo group, int position) {
        Intent intent = new Intent();
        // Type 2 groups with visibility 3 open the fans list, managers open the full member list,
        // and everyone else opens the plain member list; the extra named groupId carries the whole
        // GroupVo, not an id.
        if (group.getGroupType() == 2 && group.getIsVisible() == 3) {
            intent.setClass(activity,GroupSingleMemberListActivity.class);
            intent.putExtra("groupId",group);
            intent.putExtra("title",activity.getString(R.string.group_fans_label));
            intent.putExtra("isFans",true);
        } else if (group.getIsManager() == 1) {
                intent.setClass(activity,GroupMemberListActivity.class);
                intent.putExtra("groupId",group);
        } else {
            intent.setClass(activity,GroupSingleMemberListActivity.class);
            intent.putExtra("groupId", group);
            intent.putExtra("title", activity.getString(R.string.group_member_label));
            intent.putExtra("isFans",false);
        }
        activity.startActivityForResult(intent, 10000);
    }


    @Override
    public void onItemClick(int pos, FeedVo data) {
        //记录当前点击的item,用于在详情中返回后更新数据
        currentFeedPosition = pos;
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra("id", adapter.getItem(pos).getId());
        intent.putExtra("groupCanClick", false);
        activity.startActivityForResult(intent, 202);
    }


    @Override
    public void onRefresh() {
        // Resets paging, the refreshing flag and the adapter state, then reloads group info
        // through callback; this method does not fetch feeds itself.
        page = 1;
        refreshing = true;
        adapter.setState(-103);
        if (null != feedPageLoader) {
            feedPageLoader.resetScroll();
        }
        loadGroupInfo(groupId);
    }

    @Override
    public void onLike(TextView tv, FeedVo feedVo, int status, int position) {
        // position is the adapter position, which still counts header rows; likeFeed corrects for
        // that.
        likeFeed(String.valueOf(feedVo.getId()), String.valueOf(status), position);
    }

    public void openGroupInfo(GroupVo group) {
        Intent intent = new Intent(activity, GroupInfoActivity.class);
        intent.putExtra("groupVo", group);
        activity.startActivityForResult(intent, 10086);
    }

    public void showMoreDialog(GroupVo group){
        Intent intent = new Intent();
        intent.putExtra("groupVo", group);
        // The group travels to the dialog inside an Intent, and the dialog is kept in moreDialog.
        moreDialog = new FeedTypeDialog(activity, intent);
        moreDialog.show();
        VdsAgent.showDialog((Dialog) moreDialog);
    }
    public void closeActivity(){activity.finish();}

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The type extra defaults to 0, which matches none of the handled types, so a missing
        // value changes nothing.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            int type = data.getIntExtra("type", 0);
            if (type == 2) {
                //删除组
                //通知上一个界面
                Intent delIntent = new Intent();
                // The id and type 2 go back to the previous screen, and the activity finishes
                // without reloading anything.
                delIntent.putExtra("id", groupId);
                delIntent.putExtra("type", 2);
                activity.setResult(Activity.RESULT_OK, delIntent);
                activity.finish();
            } else if (type == 3) {
                //更新信息
                groupChanged = true;
                //获取最新的组信息
                loadGroupInfo(groupId);
            } else if (type == 4) {
                //更新组成员
                memberChanged = true;
                //获取最新的组信息
                loadGroupInfo(groupId);
            }
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // A return from request 201 restarts the feed list at page 1 and calls loadFeeds;
            // group info is not reloaded.
            if (null != feedPageLoader) {
                feedPageLoader.resetScroll();
            }
            page = 1;
            refreshing = true;
            adapter.setState(-103);
            loadFeeds();
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // Skipped when no feed has been opened; editType defaults to 102, so a missing value
            // is treated as an update rather than a delete.
            if (data != null && currentFeedPosition != -1) {
                int type = data.getIntExtra("editType", 102);
                if (type == 101) {
                    //删除
                    adapter.getItems().remove(currentFeedPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    //更新
                    FeedVo feed = data.getParcelableExtra("Info_detail_value");
                    adapter.updateItem(feed);
                }
            }

        } else if (requestCode == 10010 && resultCode == Activity.RESULT_OK){
            groupChanged = true;
            // The path of the chosen image comes from the preview screen, and uploadCover fetches
            // a token before uploading it.
            String path = data.getStringExtra("path");
            uploadCover(path);
        }
    }

    public void setGroupId(int id) {
        groupId = id;
    }

    public void loadFeeds() {
        // The TypeToken makes the response parse as an HttpResponse holding a FeedVo list; page is
        // read when the response arrives, not when the request is sent.
        activity.sendRequest(GroupApiManager.getInstance().getGroupNews(groupId,page),new TypeToken<HttpResponse<List<FeedVo>>>() {}.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                onFeedsLoaded((HttpResponse<List<FeedVo>>) o);
            }

            public void onFeedsLoaded(HttpResponse<List<FeedVo>> vo) {
                clearRefreshing();
                // On page 1, saved feeds belonging to this group are reversed and placed ahead of
                // the server results; for example, saved [A, B] and server [C] give [B, A, C].
                if (page == 1) {
                    ArrayList<FeedVo> list = FeedPostQueue.getInstance().loadSavedFeeds();
                    if (null != list && list.size() > 0) {
                        if (vo == null) {
                            // An empty response object is created when none came back, so saved
                            // feeds still appear.
                            vo = new HttpResponse<List<FeedVo>>();
                        }
                        ArrayList<FeedVo> temps = new ArrayList<>();
                        for (FeedVo g : list) {
                            if (g.getGroupId() == groupId) {
                                temps.add(g);
                            }
                        }
                        Collections.reverse(temps);
                        if (vo.getResult() != null) {
                            temps.addAll(vo.getResult());
                        }
                        vo.setResult(temps);
                    }
                }
                // A page with no feeds calls decrementFooterCount; otherwise a footer is added
                // only while footerCount is 0.
                boolean noData = vo == null || null == vo.getResult() || vo.getResult().isEmpty();
                if (noData) {
                    adapter.decrementFooterCount();
                } else {
                    if (adapter.footerCount == 0) {
                        adapter.incrementFooterCount();
                    }
                    if (page == 1) {
                        adapter.setItems(vo.getResult());
                    } else {
                        adapter.addItems(vo.getResult());
                    }
                    adapter.setMemberCount(vo.getTotalRecord());
                    // When page has reached totalPage, the state becomes -104, and endReached
                    // stores the same comparison.
                    if (page >= vo.getTotalPage()) {
                        adapter.setState(-104);
                    }
                    adapter.endReached = page >= vo.getTotalPage();
                }
                adapter.notifyDataSetChanged();
                // loading is cleared on every successful response, whether or not any feeds
                // arrived.
                adapter.loading = false;
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // The refreshing flag is cleared before the default error handling runs.
                clearRefreshing();
                return super.onErrorr(error);
            }
        });
    }

    private void clearRefreshing() {
        if (refreshing) {
            refreshing = false;
        }
    }

    public void finishWithResult(GroupVo group) {
        // At most one result is set; a group change takes precedence over a member change, and
        // with neither flag set no result is set.
        if (groupChanged) {
            //通知上一个界面组信息更新
            Intent intent = new Intent();
            intent.putExtra("type", 3);
            activity.setResult(Activity.RESULT_OK, intent);
        } else if (memberChanged) {
            //通知上一个界面成员更新
            Intent intent = new Intent();
            intent.putExtra("type", 4);
            intent.putExtra("group", group);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    public void likeFeed(final String id, final String status, final int position){
        activity.sendRequest(GroupApiManager.getInstance().likePost(id,status),Object.class,new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                // position counts header rows, so headerCount is subtracted to index the items,
                // while notifyItemChanged uses the raw position.
                FeedVo current = adapter.getItem(position - adapter.headerCount);
                //更改数据
                if(status.equalsIgnoreCase("-1")){
                    current.setIsLiked(0);
                    current.setLikedCnt(current.getLikedCnt() - 1);
                }else{
                    current.setIsLiked(1);
                    current.setLikedCnt(current.getLikedCnt() + 1);
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void uploadImage(UWImageView ivHead,String path,String imgId){
        // Sends path through updateGroup, then marks the group changed and reloads its details.
        activity.sendRequest(GroupApiManager.getInstance().updateGroup(groupId,null,path,null),Object.class,new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                ToastUtil.show(activity, R.string.upload_image_success);
                groupChanged = true;
                loadGroupInfo(groupId);
            }
        });
    }

    public void uploadCover(final String path){
        activity.sendRequest(UploadManager.getInstance().getUploadToken(), String.class, true, new ResponseCallback(){
            @Override
            public void onResponse(Object o) {
                onTokenReceived((String) o);
            }

            public void onTokenReceived(String token) {
                // The upload reports to handler, so setHandler must have been called before
                // uploadCover.
                UploadManager.getInstance().upload(new File(path), token, handler);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // When the token request fails, a message with what 0x20f goes to the same
                // handler, and the method returns true instead of deferring to the default
                // handling.
                Message message = new Message();
                message.what = 0x20f;
                handler.sendMessage(message);
                return true;
            }
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
