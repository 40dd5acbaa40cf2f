/*
 * Shows the reply list under a feed post's detail and handles likes, reply menus and deletes for
 * it. fetchInfo and loadReplies answer the base detail fragment through their callbacks: fetchInfo
 * returns the post already held in info, if any, and starts a one-time load of the user list that
 * widens delete rights, while loadReplies fetches pages of ten and keeps page one in the post.
 * Like and delete results update the shared info object and the adapter in place, then tell the
 * ReplyChangeListener if one is set. Row clicks open a bottom sheet whose items depend on whether
 * the logged-in user wrote the reply.
 */
package com.brarevio.feed2.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.feed2.R;
import com.brarevio.feed2.adapter.FeedReplyAdapter;
import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.feed2.holder.FeedReplyHolder;
import com.brarevio.infoflow.adapter.InfoDetailAdapter;
import com.brarevio.infoflow.fragment.InfoDetailFragment;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.brarevio.infoflow.widget.LoadListView;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Map;

/**
 * @desction 动态详情 评论 Fragment
 */
public class FeedReplyFragment extends InfoDetailFragment<FeedVo, FeedReplyVo>
    implements BaseRecyclerAdapter.OnItemClickListener, FeedHolder.PostLikeListener,
        FeedReplyHolder.ReplyLikeListener {
    /**
     * Found in onCreateView and handed to the base class by createListView; it stays null until
     * the view exists, which refreshReplyList checks.
     */
    private LoadListView<FeedReplyVo> replyListView;
    /**
     * Placeholder shown in place of the replies when the first page comes back null or empty.
     */
    private View replyComeOnView;

    /**
     * Set only when the user list request succeeds, so a failed request lets the next fetchInfo
     * try again.
     */
    private boolean usersLoaded = false;
    /**
     * Authors whose replies also get a delete item in another user's reply menu; filled once by
     * loadReplyUsers.
     */
    public ArrayList<UserVo> replyUsers = new ArrayList<>();

    /**
     * Told after a post like, after a delete and when the user list arrives; every call is skipped
     * while it is null.
     */
    private ReplyChangeListener replyChangeListener;

    /**
     * Returns quietly when called before onCreateView has found the list view; otherwise the first
     * page of replies is loaded again into this fragment's adapter.
     */
    public void refreshReplyList() {
        if (replyListView == null) {
            return;
        }
        refreshReplies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_feed_reply);
        replyListView = (LoadListView<FeedReplyVo>) view.findViewById(R.id.llv_feed_reply);
        replyComeOnView = view.findViewById(R.id.tv_feed_reply_come_on);
        return view;
    }

    @Override
    protected LoadListView<FeedReplyVo> createListView() {
        // Returns the view found in onCreateView, so it is null if asked for earlier.
        return replyListView;
    }

    @Override
    protected InfoDetailAdapter<FeedVo, FeedReplyVo> createAdapter() {
        // The fragment listens to the adapter in three ways: post likes through the holder
        // listener, reply likes, and row clicks.
        FeedReplyAdapter mFeedReplyAdapter = new FeedReplyAdapter();
        mFeedReplyAdapter.setHolderListener(this);
        mFeedReplyAdapter.setReplyListener(this);
        mFeedReplyAdapter.setItemListener(this);
        return mFeedReplyAdapter;
    }

    @Override
    protected void fetchInfo(int infoId, ResponseCallback callback) {
        // No request is made for the post itself: only an already-held info is returned, and with
        // a null info the callback is never called. The user list load runs either way.
        if (info != null) callback.onResponse(info);
        loadReplyUsers();
    }

    @Override
    protected void loadReplies(int infoId, final int pageNo, final ResponseCallback callback) {
        Map<String, String> params = CommonParams.create();
        params.put("postid", String.valueOf(infoId));
        params.put("currentPageNo", String.valueOf(pageNo));
        // Page size is fixed at ten; page 1 is the one kept in the post and checked for the
        // placeholder.
        params.put("pageSize", "10");
        getParentActivity().request(FeedManager.getInstance().getCommentList(params),
            new TypeToken<HttpResponse<ArrayList<FeedReplyVo>>>() {
            }.getType(), false, new ResponseCallback<HttpResponse<ArrayList<FeedReplyVo>>>() {
                @Override
                public void onResponse(HttpResponse<ArrayList<FeedReplyVo>> response) {
                    // A null or empty first page shows the "come on" placeholder view instead of
                    // the replies; the callback is called for every page it can be given.
                    if (response != null && response.getResult() != null && response.getResult().size() > 0) {
                        if (pageNo == 1) {
                            info.setPostReplies(response.getResult());
                        }
                        replyComeOnView.setVisibility(View.GONE);
                        callback.onResponse(response);
                    } else {
                        // An empty first page clears the detail's replies to null and, through
                        // the callback, the listed ones; an empty later page keeps them.
                        if (pageNo == 1) {
                            info.setPostReplies(null);
                            replyComeOnView.setVisibility(View.VISIBLE);
                        }
                        if (response != null) {
                            callback.onResponse(response);
                        }
                    }
                }
            });
    }

    @Override
    public void onLike(final FeedReplyVo reply) {
        String id = String.valueOf(reply.getId());
        // The sent flag is the opposite of the current state: liked (1) sends -1 to undo, anything
        // else sends 1. For example a liked reply with 5 likes becomes unliked with 4 once the
        // request succeeds; nothing changes on failure.
        final String isLike = String.valueOf(reply.getIsLiked() == 1 ? -1 : 1);
        // Type 2 is sent for a reply like; the post like below sends type 1.
        getParentActivity().requestData(FeedManager.getInstance().likeFeedWithType(id, isLike, 2), Object.class,
            new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    if (isLike.equalsIgnoreCase("-1")) {
                        reply.setIsLiked(0);
                        reply.setLikedCnt(reply.getLikedCnt() - 1);
                    } else {
                        reply.setIsLiked(1);
                        reply.setLikedCnt(reply.getLikedCnt() + 1);
                    }
                    // Redraws every row, since the reply's position is not looked up.
                    adapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    public void onLike(final TextView cell, FeedVo post, final int likeType, int position) {
        String id = String.valueOf(post.getId());
        final String isLikeStr = String.valueOf(likeType);
        getParentActivity().requestData(FeedManager.getInstance().likeFeedWithType(id, isLikeStr, 1), Object.class,
            new ResponseCallback<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The post updated is the fragment's info, not the post argument; likeType 1
                    // raises the count by one, any other value lowers it by one.
                    FeedVo post = info;
                    if (likeType == 1) {
                        post.setIsLiked(1);
                        post.setLikedCnt(post.getLikedCnt() + 1);
                    } else {
                        post.setIsLiked(0);
                        post.setLikedCnt(post.getLikedCnt() - 1);
                    }
                    adapter.notifyDataSetChanged();
                    if (replyChangeListener != null) {
                        replyChangeListener.onReplyChanged();
                    }
                }

                // The post changes only on success; the holder flipped just its like view, so
                // only row 0 is refreshed to show the unchanged liked flag and count again.
                @Override
                public boolean onErrorr(ErrorBean error) {
                    adapter.notifyItemChanged(0);
                    return super.onErrorr(error);
                }
            });
    }

    @Override
    public void onItemClick2(int position) {
        // Click positions include header rows, so headerCount is subtracted; with one header,
        // position 3 is reply index 2.
        final FeedReplyVo reply = adapter.getItem(position - adapter.headerCount);
        UserVo user = reply.getReplyUser();

        UserVo loginUser = UserVo.get(getContext());
        // With no reply author or no logged-in user no menu opens, which also keeps
        // showOtherReplyMenu from reading a null login user.
        if (user == null || loginUser == null) {
            return;
        }
        // Ids decide ownership: the author gets a delete-only menu, everyone else the reply menu.
        if (user.getId() == loginUser.getId()) {
            showOwnReplyMenu(reply);
        } else {
            showOtherReplyMenu(reply);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long clicks unhandled here.
        return false;
    }

    private void showOwnReplyMenu(final FeedReplyVo reply) {

        final BottomListDialog sheet = new BottomListDialog(getContext());
        sheet.getCancelView().setText(R.string.back);
        sheet.setItems(new String[]{getString(R.string.reply_detail_delete)});
        // Marks the single delete item as selected in the sheet.
        sheet.getSelectedPositions().add(0);
        sheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                switch (position) {
                    case 0:
                        deleteReply(reply);
                        break;
                }
                sheet.dismiss();
            }
        });
        // The analytics agent shows the sheet when it is a Dialog, so the show is recorded;
        // otherwise it is shown directly.
        if (sheet instanceof Dialog) {
            VdsAgent.showDialog((Dialog) sheet);
        } else {
            sheet.show();
        }
    }

    private void showOtherReplyMenu(final FeedReplyVo reply) {
        final BottomListDialog sheet = new BottomListDialog(getContext());
        UserVo user = UserVo.get(getContext());
        sheet.getCancelView().setText(R.string.back);
        //社区管理员或回复用户在名单中时，显示删除选项
        if (TextUtils.equals(user.getManager(), "sns") || replyUsers.contains(reply.getReplyUser())) {
            sheet.setItems(new String[]{getString(R.string.reply_detail),
                getString(R.string.reply_detail_delete)});
        } else {
            sheet.setItems(new String[]{getString(R.string.reply_detail)});
        }
        // Position 1 is the delete item, present only when the check above added it.
        sheet.getSelectedPositions().add(1);
        sheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                switch (position) {
                    case 0:
                        // Replying is handed to the host activity and skipped when it does not
                        // implement ReplyListener.
                        if (getActivity() instanceof ReplyListener) {
                            ((ReplyListener) getActivity()).onReplyClick(reply);
                        }
                        break;
                    case 1:
                        deleteReply(reply);
                        break;
                }
                sheet.dismiss();
            }
        });
        if (sheet instanceof Dialog) {
            VdsAgent.showDialog((Dialog) sheet);
        } else {
            sheet.show();
        }
    }

    private void deleteReply(final FeedReplyVo reply) {
        Map<String, String> params = CommonParams.create();
        params.put("postId",String.valueOf(infoId));
        params.put("id", String.valueOf(reply.getId()));
        params.put("userId", String.valueOf(reply.getUserId()));
        // replyId is sent only when non-zero; zero leaves the key out.
        if (reply.getReplyId() != 0)
            params.put("replyId", String.valueOf(reply.getReplyId()));
        getParentActivity().requestData(FeedManager.getInstance().deleteComment(params), Object.class,
            new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    // On success the row is removed locally without reloading the list.
                    adapter.removeItem(reply);
                    if (replyChangeListener != null) {
                        replyChangeListener.onReplyChanged();
                    }
                    ToastUtils.show(getContext(), R.string.delete_success);
                }

                @Override
                public boolean onErrorr(ErrorBean error) {
                    // Shows its own failure toast and returns true instead of passing to
                    // super.onErrorr as the post like handler does.
                    ToastUtils.show(getContext(), R.string.delete_failed);
                    return true;
                }
            });
    }

    private void loadReplyUsers() {
        if (usersLoaded)
            return;

        // The type token reads the body as a bare user list, not wrapped in HttpResponse like the
        // comment pages.
        getParentActivity().request(FeedManager.getInstance().getMyOfficialList(), new TypeToken<ArrayList<UserVo>>() {
        }.getType(), false, new ResponseCallback<ArrayList<UserVo>>() {
            @Override
            public void onResponse(ArrayList<UserVo> response) {
                usersLoaded = true;
                if (response != null) {
                    // A null response adds nothing but still counts as loaded and is still passed
                    // on to the listener.
                    replyUsers.addAll(response);
                }
                if (replyChangeListener != null) {
                    replyChangeListener.onUsersLoaded(response);
                }
            }
        });
    }

    /**
     * Callbacks for this fragment's host: onReplyChanged after a delete or a post like,
     * onUsersLoaded with the user list, which may be null.
     */
    public interface ReplyChangeListener {

        void onReplyChanged();

        void onUsersLoaded(ArrayList<UserVo> userList);
    }
}
