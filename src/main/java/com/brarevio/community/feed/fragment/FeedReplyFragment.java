/*
 * Shows one feed post with its paged replies, and handles liking the post or a reply and the menu
 * that opens when a reply is tapped. requestInfo fetches nothing for the post itself: it finishes
 * loading with the post already held and starts a one-time fetch of a user list into replyUsers.
 * That list later decides whether another user's reply offers a delete item. loadReplies fetches
 * pages of 10, keeps page 1 on the post, switches the empty view and hands each result to the
 * list's callback. Loaded replies, the user list, post like changes and deletions are all reported
 * to the optional ReplyListener.
 */
package com.brarevio.community.feed.fragment;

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
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.adapter.FeedDetailAdapter;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.community.feed.viewholder.FeedReplyHolder;
import com.brarevio.infoflow.adapter.InfoRepliesAdapter;
import com.brarevio.infoflow.fragment.BaseInfoFragment;
import com.brarevio.infoflow.widget.LoadListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class FeedReplyFragment extends BaseInfoFragment<FeedVo, FeedReplyVo>
        implements ItemClickAdapter.OnItemClickListener, FeedItemHolder.FeedLikeListener,
        FeedReplyHolder.ReplyLikeListener {

    private LoadListView<FeedReplyVo> replyListView;
    private boolean loadingFirst;
    private View emptyView;
    private ReplyListener listener;

    /**
     * Becomes true only when the user list response arrives, after which parseInfoId sends no
     * further request.
     */
    private boolean usersLoaded = false;

    /**
     * Filled by parseInfoId; showOtherReplyMenu adds the delete item when the reply's author is
     * contained here.
     */
    public ArrayList<UserVo> replyUsers = new ArrayList<>();

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list and empty view are looked up here, so createListView returns null if it is
        // called before onCreateView.
        View view = initView(inflater, container, R.layout.fragment_feed_reply);
        replyListView = view.findViewById(R.id.llv_feed_reply);
        emptyView=view.findViewById(R.id.tv_feed_reply_come_on);
        return view;
    }

    @Override
    public void onFirstCreate() {
        // Set before super so loadInfo called during first creation is skipped. If the post came
        // before the list existed, its replies load now.
        loadingFirst = true;
        super.onFirstCreate();
        loadingFirst = false;
        if (info != null) finishLoading();
    }

    @Override
    public void loadInfo() {
        // The base class calls loadInfo during onFirstCreate; this flag makes that call do
        // nothing.
        if (loadingFirst) {
            return;
        }
        super.loadInfo();
    }

    @Override
    protected LoadListView<FeedReplyVo> createListView() {
        return replyListView;
    }

    @Override
    protected InfoRepliesAdapter<FeedVo, FeedReplyVo> createAdapter() {
        // FeedDetailAdapter has one setListener overload per listener type, so each cast picks the
        // overload for one of the interfaces this fragment implements.
        FeedDetailAdapter infoAdapter = new FeedDetailAdapter();
        /* 设置监听器 */
        infoAdapter.setListener((FeedItemHolder.FeedLikeListener) this);
        infoAdapter.setListener((FeedReplyHolder.ReplyLikeListener) this);
        infoAdapter.setListener((ItemClickAdapter.OnItemClickListener) this);
        return infoAdapter;
    }

    @Override
    protected void requestInfo(int infoId, ResponseCallback callback) {
        // The infoId and callback are not used; the post shown is whatever info already holds, and
        // the user list request starts here.
        finishLoading();
        parseInfoId();
    }

    @Override
    protected void loadReplies(final int infoId, final int page, final ResponseCallback callback) {
        /* 请求该信息id的回复 */
        Map<String, String> params = CommonParams.createCommonParams();
        // Pages are counted from 1, which is why handleReplies treats page 1 as a fresh list.
        params.put("postid", String.valueOf(infoId));
        params.put("currentPageNo", String.valueOf(page));
        params.put("pageSize", "10");
        getParentActivity().requestData(FeedManager.getInstance().getCommentList(params),
                new TypeToken<ResponseBean<ArrayList<FeedReplyVo>>>() {
                }.getType(), false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // The TypeToken above tells requestData to parse a list of FeedReplyVo, so
                        // this cast only narrows the raw type.
                        handleReplies((ResponseBean) response);
                    }

                    public void handleReplies(ResponseBean<ArrayList<FeedReplyVo>> replies) {
                        // On an empty or missing result, page 1 clears the cached replies and
                        // shows the empty view; a later page keeps the listed replies. The list
                        // still gets the result, so it ends its loading (page 1 empties it).
                        if (replies== null || replies.getResult()== null ||replies.getResult().size() <= 0) {
                            if (page == 1) {
                                info.setPostReplies(null);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            callback.onResponse(replies);
                            return;
                        }
                        if (page == 1) {
                            /* 只保存第一页的回复 */
                            info.setPostReplies(replies.getResult());
                        }
                        // The empty view is hidden whenever any page brings at least one reply.
                        emptyView.setVisibility(View.GONE);
                        if (listener != null) {
                            // The listener is told only about non-empty results; empty pages reach
                            // the list callback alone.
                            listener.onRepliesLoaded(replies);
                        }
                        callback.onResponse(replies);
                    }
                });
    }

    @Override
    public void onReplyLike(View view, final FeedReplyVo reply) {
        String postid = String.valueOf(reply.getId());
        // The action is the opposite of the current state: isLiked 1 gives "-1" (unlike), anything
        // else gives "1" (like). Type 2 marks a reply, where onLike sends 1 for the post.
        final String action = String.valueOf(reply.getIsLiked() == 1 ? -1 : 1);
        getParentActivity().requestData(FeedManager.getInstance().likeFeedWithType(postid,
                action, 2), Object.class, view, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // Local state changes only after the server accepts. For example, a liked
                        // reply with likedCnt 5 becomes isLiked 0 with likedCnt 4.
                        if (action.equalsIgnoreCase("-1")) {
                            reply.setIsLiked(0);
                            reply.setLikedCnt(reply.getLikedCnt() - 1);
                        } else {
                            reply.setIsLiked(1);
                            reply.setLikedCnt(reply.getLikedCnt() + 1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLike(TextView view, FeedVo info, final int action, int position) {
        String postid = String.valueOf(info.getId());
        final String actiondo = String.valueOf(action);
        getParentActivity().requestData(FeedManager.getInstance().likeFeedWithType(postid,
                actiondo, 1), Object.class, view, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // The post updated is the fragment's own info, not the info argument. An
                        // action of 1 counts as a like and any other value as an unlike.
                        FeedVo feed = FeedReplyFragment.this.info;
                        if (action == 1) {
                            feed.setIsLiked(1);
                            feed.setLikedCnt(feed.getLikedCnt() + 1);
                        } else {
                            feed.setIsLiked(0);
                            feed.setLikedCnt(feed.getLikedCnt() - 1);
                        }
                        adapter.notifyDataSetChanged();
                        if (listener != null) {
                            listener.onLikeChanged();
                        }
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        // The info changes only on success; the holder flipped just its like
                        // views, so only item 0 is refreshed to show the unchanged state again.
                        adapter.notifyItemChanged(0);
                        return super.onErrorr(error);
                    }
                });
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onItemClick2(int position) {
        // Adapter positions include header rows, so headerCount is subtracted. With one header,
        // position 3 maps to reply index 2. The method returns early when the reply has no author
        // or no user is logged in.
        UserVo replyUser = adapter.getItem(position - adapter.headerCount).getReplyUser();
        UserVo userVo = UserVo.get(getContext());
        if(replyUser == null || userVo == null) {
            return;
        }
        FeedReplyVo reply = adapter.getItem(position - adapter.headerCount);
        // The author's id matching the logged-in user's id selects the delete-only menu; any other
        // author gets the reply menu.
        if (replyUser.getId()== userVo.getId()) {
            showOwnReplyMenu(reply);
        } else {
            showOtherReplyMenu(reply);
        }
    }

    /**
     * The only item is delete at position 0, which is also added to the dialog's selected
     * positions.
     */
    private void showOwnReplyMenu(final FeedReplyVo reply) {
        final BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[] {getString(R.string.reply_detail_delete)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    deleteReply(reply);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Position 0 is always the reply item. The delete item at position 1 is added only when the
     * current user's manager value is "sns" or the reply's author is in replyUsers.
     */
    private void showOtherReplyMenu(final FeedReplyVo reply) {
        final BottomListDialog dialog = new BottomListDialog(getContext());
        final UserVo currentUser = UserVo.get(getContext());
        dialog.getCancelButton().setText(R.string.back);
        if (TextUtils.equals(currentUser.getManager(), "sns") ||
                replyUsers.contains(reply.getReplyUser())) {
            dialog.setItems(new String[] {
                    getString(R.string.reply_detail),
                    getString(R.string.reply_detail_delete)});
        }else {
            dialog.setItems(new String[] {
                    getString(R.string.reply_detail)});
        }
        dialog.getSelectedPositions().add(1);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replying works only when the hosting activity implements the infoflow
                // ReplyListener; otherwise tapping position 0 just closes the dialog.
                if (position == 0 && getActivity() instanceof com.brarevio.infoflow.viewholder.ReplyListener) {
                    ((com.brarevio.infoflow.viewholder.ReplyListener)getActivity()).onReplyClick(reply);
                } else if (position == 1) {
                    deleteReply(reply);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the fragment's infoId as postId with the reply's id and userId. On success the reply
     * is removed from the adapter and onLikeChanged is fired; on failure only a toast is shown.
     */
    private void deleteReply(final FeedReplyVo reply){
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("postId",String.valueOf(infoId));
        params.put("id",String.valueOf(reply.getId()));
        params.put("userId",String.valueOf(reply.getUserId()));
        // replyId goes into the request only when it is nonzero.
        if(reply.getReplyId()!=0){
            params.put("replyId", String.valueOf(reply.getReplyId()));
        }
        getParentActivity().requestData(FeedManager.getInstance().deleteComment(params),
                Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                adapter.removeItem(reply);
                if (listener != null) {
                    listener.onLikeChanged();
                }
                ToastUtil.show(getContext(), R.string.delete_success);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                ToastUtil.show(getContext(), R.string.delete_failed);
                // Returns true rather than deferring to super, unlike the post like error handler.
                return true;
            }
        });
    }

    /**
     * Does nothing once usersLoaded is set. A null response still sets the flag and is passed on
     * to the listener as null, while replyUsers stays unchanged.
     */
    private void parseInfoId() {
        if (usersLoaded) {
            return;
        }
        getParentActivity().requestData(
                FeedManager.getInstance().getMyOfficialList(),
                new TypeToken<ArrayList<UserVo>>() {
                }.getType(), false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object obj) {
                        handleUsers((ArrayList<UserVo>) obj);
                    }

                    public void handleUsers(ArrayList<UserVo> users) {
                        /* 保存这些用户 */
                        usersLoaded = true;
                        if (users != null) {
                            replyUsers.addAll(users);
                        }
                        if (listener != null) {
                            listener.onUsersLoaded(users);
                        }
                    }
                });
    }

    public interface ReplyListener {
        void onRepliesLoaded(ResponseBean<ArrayList<FeedReplyVo>> replies);

        void onUsersLoaded(ArrayList<UserVo> users);

        void onLikeChanged();
    }

}
