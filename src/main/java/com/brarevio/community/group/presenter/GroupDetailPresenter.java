/*
 * Drives the group detail screen. It owns the GroupHeaderAdapter built by createPresenter, answers
 * that adapter's click, like and join callbacks, and issues every network request through the
 * hosting BaseActivity. loadGroup sends group details to the callback given to setCallback, while
 * loadFeeds puts feed pages into the adapter using the shared page and loading fields. Screens
 * opened for a result report back through handleActivityResult by request code. The dataChanged
 * and groupUpdated flags set along the way decide what finishWithResult passes to the previous
 * screen.
 */
package com.brarevio.community.group.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.userhome.UploadManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.activity.GroupInfoActivity;
import com.brarevio.community.group.activity.GroupMemberListActivity;
import com.brarevio.community.group.activity.GroupSingleMemberListActivity;
import com.brarevio.community.group.adapter.GroupHeaderAdapter;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.other.PreviewUploadPhotoActivity;
import com.brarevio.infoflow.adapter.BaseListAdapter;
import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupDetailPresenter implements SwipeRefreshLayout.OnRefreshListener, FeedItemHolder.FeedLikeListener, GroupHeaderAdapter.GroupHeaderListener, InfoItemAdapter.ItemClickListener<FeedVo> {
    private ResponseCallback callback;
    private BaseActivity activity;
    private GroupHeaderAdapter groupPresenter;
    private int groupId;
    private FeedTypeDialog shareDialog;
    private Refreshable feedReloader;
    private boolean loading;
    /**
     * This is the adapter position of the feed last opened from onItemClick, and -1 means none.
     * handleActivityResult ignores a 202 result while it is -1.
     */
    private int selectedFeedPosition = -1;
    /**
     * Set when a group edit (result type 4) is reported. finishWithResult reads it only when
     * dataChanged is false.
     */
    private boolean groupUpdated = false;
    /**
     * Set after follow status, membership, avatar or image changes that the previous screen must
     * reload for. finishWithResult gives it priority over groupUpdated.
     */
    private boolean dataChanged = false;
    /**
     * This is the feed page to request. Page 1 also triggers the merging of queued local posts in
     * loadFeeds.
     */
    public int page = 1;
    /**
     * Receives upload outcomes from uploadAvatar, including message 527 when the token request
     * fails. It must be set through setHandler before an upload starts.
     */
    private Handler handler;

    public GroupDetailPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null, so every method that requests data or starts an activity needs the
     * other constructor.
     */
    public GroupDetailPresenter() {
    }

    /**
     * Builds the header-plus-feed adapter and registers this presenter for its item clicks and
     * both listener roles. Because this object implements both listener interfaces, the casts
     * choose which role each setListener call registers.
     */
    public BaseListAdapter createPresenter() {
        groupPresenter = new GroupHeaderAdapter();
        groupPresenter.presenter = this;
        groupPresenter.setItemClickListener(this);
        groupPresenter.setListener((GroupHeaderAdapter.GroupHeaderListener) this);
        groupPresenter.setListener((FeedItemHolder.FeedLikeListener) this);
        return groupPresenter;
    }

    /**
     * Maps a group to one of three display styles. Null, or visibility 1 with type 2, gives 1, and
     * visibility 3 with type 2 gives 2. Anything else gives 3: type 2 with visibility 2 and type 1
     * with visibility 3 both end up as 3.
     */
    public int getGroupStyle(GroupVo groupVo) {
        int groupStyle;
        if (groupVo == null) {
            groupStyle = 1;
        } else if (groupVo.getIsVisible() == 1 && groupVo.getGroupType() == 2) {
            groupStyle = 1;
        } else if (groupVo.getIsVisible() == 3 && groupVo.getGroupType() == 2) {
            groupStyle = 2;
        } else {
            groupStyle = 3;
        }
        return groupStyle;
    }


    /**
     * Sends the new follow status for group id. On success it marks dataChanged and reloads the
     * group, so the fresh GroupVo reaches the callback set by setCallback.
     */
    public void updateStatus(final int id, int applyStatus) {
        activity.requestData(GroupApiManager.getInstance().setGroupFollow(id, applyStatus), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String responseBean) {
                dataChanged = true;
                loadGroup(id);
            }
        });
    }


    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * The result goes to the shared callback field rather than a callback of its own, so
     * setCallback must be called before the first load.
     */
    public void loadGroup(int groupId) {
        activity.requestData(GroupApiManager.getInstance().getPostGroupDetail(groupId), GroupVo.class, callback);
    }

    @Override
    public void onApplyToggled(GroupVo group, boolean apply) {
        // Toggling on sends status 2 and toggling off sends 1.
        updateStatus(group.getId(), apply ? 2 : 1);
    }


    @Override
    public void onJoinClicked(final TextView view, int groupId) {
        // On success the passed label switches to the applied text and is disabled, so the same
        // request cannot be sent again from it.
        activity.requestData(GroupApiManager.getInstance().applyJoinGroup(groupId), Object.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object responseBean) {
                ToastUtil.show(activity, R.string.group_list_applied);
                view.setText(R.string.group_list_apply);
                view.setEnabled(false);
            }
        });
    }

    @Override
    public void onGroupClicked(GroupVo group) {
        // Only managers (isManager 1) can open the photo preview. Request 10010 sends the chosen
        // path back into handleActivityResult, which uploads it.
        if (group.getIsManager() == 1) {
            Intent intent = new Intent(activity, PreviewUploadPhotoActivity.class);
            intent.putExtra("GroupVo", group);
            activity.startActivityForResult(intent, 10010);
        }
    }


    @Override
    public void onMemberClicked(GroupVo group, int status) {
        Intent intent = new Intent();
        // Type 2 with visibility 3, the case that getGroupStyle maps to style 2, shows a fans
        // list. Otherwise managers get GroupMemberListActivity, and others get the single list
        // titled as members. The whole GroupVo is passed under the key "groupId".
        if (group.getGroupType() == 2 && group.getIsVisible() == 3) {
            intent.setClass(activity, GroupSingleMemberListActivity.class);
            intent.putExtra("groupId", group);
            intent.putExtra("title", activity.getString(R.string.group_fans_label));
            intent.putExtra("isFans", true);
        } else if (group.getIsManager() == 1) {
            intent.setClass(activity, GroupMemberListActivity.class);
            intent.putExtra("groupId", group);
        } else {
            intent.setClass(activity, GroupSingleMemberListActivity.class);
            intent.putExtra("groupId", group);
            intent.putExtra("title", activity.getString(R.string.group_member_label));
            intent.putExtra("isFans", false);
        }
        activity.startActivityForResult(intent, 10000);
    }


    @Override
    public void onItemClick(int position, FeedVo item) {
        // Remembered so that a 202 result can remove or replace this exact row.
        selectedFeedPosition = position;
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra("id", groupPresenter.getItem(position).getId());
        intent.putExtra("groupCanClick", false);
        activity.startActivityForResult(intent, 202);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging at page 1, marks loading, sets adapter state -103 and
        // resets scroll before it reloads the group details.
        page = 1;
        loading = true;
        groupPresenter.setState(-103);
        if (feedReloader != null) {
            feedReloader.resetScroll();
        }
        loadGroup(groupId);
    }

    @Override
    public void onLike(TextView view, FeedVo item, int type, int position) {
        likeFeed(String.valueOf(item.getId()), String.valueOf(type), position);
    }

    public void openGroupInfo(GroupVo groupVo) {
        Intent intent = new Intent(activity, GroupInfoActivity.class);
        intent.putExtra("groupVo", groupVo);
        activity.startActivityForResult(intent, 10086);
    }

    public void showFeedTypeDialog(GroupVo groupVo) {
        Intent intent = new Intent();
        intent.putExtra("groupVo", groupVo);
        shareDialog = new FeedTypeDialog(activity, intent);
        shareDialog.show();
    }

    public void exit() {
        activity.finish();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10086 comes from openGroupInfo. Type 2 forwards the exit to the previous screen
        // with this group's id and then closes. Type 3 marks dataChanged and type 4 marks
        // groupUpdated, and both then reload the group.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            int type = data.getIntExtra("type", 0);
            if (type == 2) {
                // 退出
                Intent intent = new Intent();
                intent.putExtra("id", groupId);
                intent.putExtra("type", 2);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else if (type == 3) {
                dataChanged = true;
                loadGroup(groupId);
            } else if (type == 4) {
                groupUpdated = true;
                loadGroup(groupId);
            }
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            if (feedReloader != null) {
                feedReloader.resetScroll();
            }
            page = 1;
            loading = true;
            groupPresenter.setState(-103);
            loadFeeds();
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // editType defaults to 102 when absent. Type 101 removes the row saved in
            // selectedFeedPosition, and any other value replaces the matching item with the
            // returned FeedVo.
            if (data == null || selectedFeedPosition == -1) return;
            int editType = data.getIntExtra("editType", 102);
            if (editType == 101) {
                groupPresenter.getItems().remove(selectedFeedPosition);
                groupPresenter.notifyDataSetChanged();
            } else {
                FeedVo feedVo = data.getParcelableExtra("Info_detail_value");
                groupPresenter.updateItem(feedVo);
            }
        } else if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            // Request 10010 returns the picked image path from the preview started in
            // onGroupClicked.
            dataChanged = true;
            uploadAvatar(data.getStringExtra("path"));
        }
    }


    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Fetches one page of group posts for the current page field and applies it to the adapter,
     * then clears the adapter's loading flag.
     */
    public void loadFeeds() {
        TypeToken<ResponseBean<List<FeedVo>>> token = new TypeToken<ResponseBean<List<FeedVo>>>() {
        };
        activity.requestData(GroupApiManager.getInstance().getGroupNews(groupId, page), token.getType(), false, new ResponseCallback<ResponseBean<List<FeedVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<FeedVo>> data) {
                resetLoading();
                if (page == 1) {
                    // Queued local posts of this group go in front of the first page
                    ArrayList<FeedVo> posts = FeedPostQueue.getInstance().loadSavedFeeds();
                    if (posts != null && posts.size() > 0) {
                        if (data == null) data = new ResponseBean<>();
                        // Only queued posts with this group's id are kept, and they are then
                        // reversed. With matching queue entries A, B, C, the first page starts C,
                        // B, A, followed by the server's results. A null response is replaced by
                        // an empty bean so the merge has somewhere to go.
                        ArrayList<FeedVo> myPosts = new ArrayList<>();
                        for (FeedVo post : posts) {
                            if (post.getGroupId() == groupId) {
                                myPosts.add(post);
                            }
                        }
                        Collections.reverse(myPosts);
                        if (data.getResult() != null)
                            myPosts.addAll(data.getResult());
                        data.setResult(myPosts);
                    }
                }
                // An empty result removes a footer through decrementFooterCount. A non-empty one
                // adds a footer if none is shown, replaces the items on page 1 and appends them on
                // later pages.
                boolean empty = data == null || data.getResult() == null || data.getResult().isEmpty();
                if (empty) {
                    groupPresenter.decrementFooterCount();
                } else {
                    if (groupPresenter.footerCount == 0)
                        groupPresenter.incrementFooterCount();
                    if (page == 1) {
                        groupPresenter.setItems(data.getResult());
                    } else {
                        groupPresenter.addItems(data.getResult());
                    }
                    groupPresenter.setMemberCount(data.getTotalRecord());
                    // Paging ends when the current page reaches totalPage. With totalPage 3, page
                    // 3 sets state -104 and endReached, while page 2 leaves endReached false.
                    if (page >= data.getTotalPage()) {
                        groupPresenter.setState(-104);
                    }
                    groupPresenter.endReached = page >= data.getTotalPage();
                }
                groupPresenter.notifyDataSetChanged();
                groupPresenter.loading = false;
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                resetLoading();
                return super.onErrorr(error);
            }
        });
    }

    private void resetLoading() {
        if (loading) {
            loading = false;
        }
    }


    /**
     * Only sets the result, and the caller still finishes the activity. dataChanged wins and sends
     * type 3 with no group. Otherwise groupUpdated sends type 4 with the given group, and with
     * neither flag no result is set.
     */
    public void finishWithResult(GroupVo groupVo) {
        if (dataChanged) {
            Intent intent = new Intent();
            intent.putExtra("type", 3);
            activity.setResult(Activity.RESULT_OK, intent);
        } else if (groupUpdated) {
            Intent intent = new Intent();
            intent.putExtra("type", 4);
            intent.putExtra("group", groupVo);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    public void likeFeed(final String postId, final String likeType, final int position) {
        activity.requestData(GroupApiManager.getInstance().likePost(postId, likeType), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                // position is an adapter position that includes header rows, so headerCount is
                // subtracted to index the items. With one header, position 3 updates item 2, while
                // notifyItemChanged keeps the adapter position.
                FeedVo feedVo = groupPresenter.getItem(position - groupPresenter.headerCount);
                // A like type of "-1" undoes a like: the flag goes to 0 and the count drops by
                // one. Any other type sets the flag and adds one.
                if (likeType.equalsIgnoreCase("-1")) {
                    feedVo.setIsLiked(0);
                    feedVo.setLikedCnt(feedVo.getLikedCnt() - 1);
                } else {
                    feedVo.setIsLiked(1);
                    feedVo.setLikedCnt(feedVo.getLikedCnt() + 1);
                }
                groupPresenter.notifyItemChanged(position);
            }
        });
    }

    public void uploadImage(final UWImageView view, final String path, final String type) {
        // Sends path as the group image argument and leaves the other two update arguments null.
        // On success it marks dataChanged and reloads the group.
        activity.requestData(GroupApiManager.getInstance().updateGroup(groupId, null, path, null), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object responseBean) {
                ToastUtil.show(activity, R.string.upload_image_success);
                dataChanged = true;
                loadGroup(groupId);
            }
        });
    }

    public void uploadAvatar(final String path) {
        // Uploading takes two steps: first a token request, then UploadManager uploads the file
        // with that token and reports through handler. If the token request fails, message 527 is
        // posted to the same handler, and the method returns true instead of deferring to the
        // default handling as loadFeeds does.
        activity.requestData(UploadManager.getInstance().requestToken(), String.class, true, new ResponseCallback<String>() {

            @Override
            public void onResponse(String token) {
                UploadManager.getInstance().upload(new File(path), token, handler);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                Message message = new Message();
                message.what = 527;
                handler.sendMessage(message);
                return true;
            }
        });

    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
