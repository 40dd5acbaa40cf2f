/*
 * Shows one feed post above two tabs, replies and likes, plus an input bar for writing replies.
 * onCreate takes the post id from the extras, builds the tabs and requests the post. The like
 * callback and onRepliesLoaded change the shared feed object and then call refreshViews, which
 * rebuilds the post view, the like list and both tab counts. Typing "@" opens a user picker with
 * request code 100, and its result replaces that character. finish reports a deletion (editType
 * 101) or changed replies and likes (editType 102) back to the caller.
 */
package com.brarevio.community.feed.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.fragment.FeedReplyFragment;
import com.brarevio.community.feed.model.FeedLikedVo;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.viewholder.FeedDemandViewHolder;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.community.feed.viewholder.FeedNormalHolder;
import com.brarevio.community.feed.viewholder.FeedShareHolder;
import com.brarevio.community.other.LikeListFragment;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedDetailActivity extends BaseActivity
        implements View.OnClickListener, FeedItemHolder.FeedLikeListener,
        FeedReplyFragment.ReplyListener, ReplyListener {

    /**
     * This order must match the order of tabFragments and the indices used with getTabTitle: 0 is
     * replies and 1 is likes.
     */
    private static final int[] tabTitleIds = new int[]{
            R.string.info_detail_reply2,
            R.string.feed_like,
    };

    protected AtOrReplyEditText inputEditText;
    protected ImageView rightImageView;
    protected TextView sendView;
    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;

    private FrameLayout feedContainer;
    /**
     * Post id used for the detail, delete and reply requests; it stays 0 when none of the three
     * extras is present.
     */
    private int feedId;
    /**
     * Null until requestFeed answers; refreshViews and the like and menu callbacks dereference it,
     * so they assume the post has loaded.
     */
    private FeedVo feed;

    /**
     * Reply being answered; null means the reply goes to the post itself. It is set in
     * onReplyClick and cleared after a successful send.
     */
    private InfoReplyVo replyTo;
    /**
     * Range of the "@" just typed, kept while the picker is open so onActivityResult can replace
     * it; typing "@" after "hi " gives 3 and 4.
     */
    private int atStart, atEnd;

    protected ArrayList<Fragment> tabFragments;
    protected FeedReplyFragment replyFragment;
    protected LikeListFragment likeListFragment;
    /**
     * Both flags are read only by finish to choose the result sent back.
     */
    private boolean dataChanged;
    private boolean feedDeleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);

        LogUtils.e("FeedDetailActivity");

        Intent intent = getIntent();
        // Later extras override earlier ones: with both "id" and "feedId" present, "feedId" wins,
        // and "companyCommentId" beats both. toString lets an int or a numeric string extra parse;
        // any other value makes Integer.valueOf throw.
        if (intent.hasExtra("id")) {
            feedId = Integer.valueOf(intent.getExtras().get("id").toString());
        }
        if (intent.hasExtra("feedId")) {
            feedId = Integer.valueOf(intent.getExtras().get("feedId").toString());
        }
        if (intent.hasExtra("companyCommentId")) {
            feedId = Integer.valueOf(intent.getExtras().get("companyCommentId").toString());
        }
        initContent();
        // Runs after initContent because it needs sendView and inputEditText.
        updateSendButton();

        loadFeed();

        View layout = findViewById(R.id.feed_detail_edit_layout);
        setTouchViews(new View[]{layout});

    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.info_detail_title);

        feedContainer = (FrameLayout) findViewById(R.id.layout_feed);
        rightImageView = (ImageView) findViewById(R.id.head_right_image);
        rightImageView.setImageResource(R.drawable.icon_detail_menu);
        sendView = (TextView) findViewById(R.id.tv_feed_detail_send);
        inputEditText = (AtOrReplyEditText) findViewById(R.id.et_feed_detail_input);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character insertions are checked, so pasting "@abc" (count 4) or
                // deleting text never opens the picker.
                if (count != 1) {
                    return;
                }
                // Typing "@" after "hi " gives start 3, count 1, end 4, and subSequence(3, 4) is
                // "@".
                int end = start + count;
                if (!TextUtils.equals(s.subSequence(start, end), "@")) {
                    return;
                }
                atStart = start;
                atEnd = end;
                // 输入 @ 时打开选择用户页面
                UrlRouter.getInstance().openLanlarex(FeedDetailActivity.this, "FindAtUser", null, 100);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        initFragments();
        initTabs();

        // A touch anywhere on the root closes the keyboard; returning false lets the touch go on
        // to other handlers.
        findViewById(R.id.activity_main).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.closeKeybord(inputEditText, FeedDetailActivity.this);
                return false;
            }
        });
        int[] ids = new int[]{
                R.id.tv_feed_detail_send,
                R.id.head_right_image
        };
        // The send button and the menu icon both go to onClick, which tells them apart by view id.
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void initFragments() {
        tabFragments = new ArrayList<>();
        replyFragment = new FeedReplyFragment();
        // The reply page gets the same extras as this screen, so it sees the same id keys.
        replyFragment.setArguments(getIntent().getExtras());
        replyFragment.setReplyListener(this);
        replyFragment.setListener(this);
        tabFragments.add(replyFragment);

        likeListFragment = new LikeListFragment();
        tabFragments.add(likeListFragment);

        FragmentTabAdapter f = new FragmentTabAdapter(this, getSupportFragmentManager());
        f.setPageTitleResIds(tabTitleIds);
        f.setFragments(tabFragments);
        // With two pages, a limit of 1 keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(f);
    }

    private void initTabs() {
        // Runs after initFragments, so the pager already has its adapter when the tab strip binds
        // to it.
        tabLayout.setViewPager(viewPager);
    }

    protected void loadFeed() {
        requestFeed();
    }

    private void requestFeed() {
        requestData(FeedManager.getInstance().getNewsDetail(feedId), FeedVo.class, new ResponseCallback<FeedVo>() {
            @Override
            public void onResponse(FeedVo f) {
                // The whole post object is replaced; the like list and tab counts are rebuilt from
                // it.
                feed = f;
                refreshViews();
                replyFragment.setInfo(feed);
                // Before the reply page's first creation its list does not exist; that creation loads the replies.
                if (!replyFragment.isFrist) replyFragment.finishLoading();
            }
        });

    }

    private void refreshViews() {
        // All three steps read feed, so this must run only after the post has loaded.
        bindFeedItem();
        bindLikeList();
        updateTabTitles();
    }

    private void bindFeedItem() {
        // Each refresh throws away the old post view and inflates a new holder, rather than
        // updating the old one.
        feedContainer.removeAllViews();
        FeedItemHolder holder = createFeedViewHolder(feedContainer);
        // Replies and likes are hidden here because the tabs below show them; the detail flag and
        // the disabled click keep the post from opening this screen again.
        holder.setShowReplies(false);
        holder.setShowLikes(false);
        holder.setClickToDetail(false);
        holder.setDetailMode(true);
        holder.setListener(this);
        holder.setReplyListener(this);
        holder.setFeed(feed);
        feedContainer.addView(holder.itemView);
    }

    private FeedItemHolder createFeedViewHolder(ViewGroup parent) {
        // infoType other than 1 gets the demand holder, with its title shown unless
        // "showDemandType" is false. With infoType 1, postType 1 gets the normal holder and any
        // other postType the share holder; infoType 1 with postType 2 gives FeedShareHolder.
        if (feed.getInfoType() != 1) {
            FeedDemandViewHolder holder = new FeedDemandViewHolder(parent);
            holder.setSeparator("\n");
            holder.setTitleShown(getIntent().getBooleanExtra("showDemandType", true));
            return holder;
        }
        int postType = feed.getPostType();
        if (postType == 1) {
            return new FeedNormalHolder(parent);
        } else {
            return new FeedShareHolder(parent);
        }
    }

    /**
     * Walks the tab layout's view tree: its first child holds the tabs, and the child at the given
     * index holds the R.id.tv_tab_title text. The tabs must already exist, which setViewPager
     * arranges.
     */
    private TextView getTabTitle(int index) {
        ViewGroup tabView = (ViewGroup) tabLayout.getChildAt(0);
        View titleContainer = tabView.getChildAt(index);
        return (TextView) titleContainer.findViewById(R.id.tv_tab_title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_feed_detail_send) {
            // The reply is sent only through the login callback, so nothing is sent until
            // checkLogin calls it.
            checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    sendReply();
                }
            });
        } else if (id == R.id.head_right_image) {
            // isOwnFeed is false while the post is still loading, so the complain and block menu
            // shows then.
            if (isOwnFeed()) {
                showDeleteMenu();
            } else {
                showMoreMenu();
            }
        }
    }

    @Override
    public void onReplyClick(final InfoReplyVo reply) {
        // Tapping your own reply opens its delete menu instead of starting a reply to it; a null
        // reply starts a reply to the post.
        if (reply != null && reply.getReplyUser().getId() == UserVo.get(this).getId()) {
            showReplyDeleteMenu(reply);
            return;
        }
        replyTo = reply;
        inputEditText.setHint(reply == null ? getString(R.string.info_reply_write) : getString(R.string.info_detail_reply_sb, reply.getReplyUser().getRealname()));
        inputEditText.requestFocus();
        KeyBoardUtils.openKeybord(inputEditText, this);

        // The listener is installed again on every reply tap; a finger lift closes the keyboard,
        // and returning false leaves the event to the list.
        replyFragment.getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KeyBoardUtils.closeKeybord(inputEditText, FeedDetailActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void onLike(final TextView view, final FeedVo feed, final int likeType, int position) {
        requestData(FeedManager.getInstance().likeFeedWithType(String.valueOf(feed.getId()), String.valueOf(likeType), 1), Object.class, view, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                // Clears the like tab title before refreshViews writes the new count into it.
                getTabTitle(1).setText("");
                FeedVo likedFeed = FeedDetailActivity.this.feed;
                // A likeType of 1 means like and any other value means unlike. Unlike lowers the
                // count, so 5 becomes 4, and removes the first entry whose user id matches the
                // current user. Like raises the count and appends an entry for the current user.
                if (likeType != 1) {
                    likedFeed.setIsLiked(0);
                    likedFeed.setLikedCnt(likedFeed.getLikedCnt() - 1);
                    int userId = UserVo.get(FeedDetailActivity.this).getId();
                    List<FeedLikedVo> likes = likedFeed.getPostLikeds();
                    int removeIndex = -1;
                    for (int i = 0; i < likes.size(); i++) {
                        FeedLikedVo like = likes.get(i);
                        if (like.getLikedUser().getId() == userId) {
                            removeIndex = i;
                            break;
                        }
                    }
                    if (removeIndex != -1) {
                        likes.remove(removeIndex);
                    }
                } else {
                    likedFeed.setIsLiked(1);
                    likedFeed.setLikedCnt(likedFeed.getLikedCnt() + 1);
                    FeedLikedVo like = new FeedLikedVo();
                    like.setLikedUser(UserVo.get(FeedDetailActivity.this));
                    List<FeedLikedVo> likes = likedFeed.getPostLikeds();
                    if (likes == null) {
                        likes = new ArrayList<>();
                    }
                    likes.add(like);
                }
                refreshViews();
                dataChanged = true;
                // The shared static flag is set back in the success path and in both error paths,
                // so likes can be tapped again whatever the outcome.
                FeedItemHolder.likeEnabled = true;
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // The feed changes only on success; the holder flipped just its like views, so
                // refreshViews shows the unchanged liked flag and count again.
                refreshViews();
                FeedItemHolder.likeEnabled = true;
                return super.onErrorr(errorBean);
            }

            @Override
            public void onError(ErrorBean errorBean) {
                super.onError(errorBean);
                FeedItemHolder.likeEnabled = true;
            }
        });
    }

    @Override
    public void onLikeChanged() {
        // Lowers the stored reply count by one and redraws, so the reply tab shows one less.
        feed.setReplyCnt(feed.getReplyCnt() - 1);
        refreshViews();
    }

    @Override
    public void onRepliesLoaded(ResponseBean<ArrayList<FeedReplyVo>> replies) {
        // The count comes from the server's total, not the page size; a page of 10 out of 37
        // replies makes the tab read 37.
        feed.setReplyCnt(replies.getTotalRecord());
        feed.setPostReplies(replies.getResult());
        refreshViews();
    }

    @Override
    public void onUsersLoaded(ArrayList<UserVo> users) {
    }

    private void updateTabTitles() {
        TextView replyText = getTabTitle(0);
        // Label plus count, for example the reply label followed by " 37".
        replyText.setText(getString(tabTitleIds[0]) + " " + feed.getReplyCnt());
        TextView likeText = getTabTitle(1);
        likeText.setText(getString(tabTitleIds[1]) + " " + feed.getLikedCnt());
    }

    private void bindLikeList() {
        likeListFragment.setData(collectLikedUsers());
    }

    private ArrayList<UserVo> collectLikedUsers() {
        ArrayList<UserVo> users = new ArrayList<>();
        // Keeps the order of the post's like entries; the like tab lists the users in that order.
        for (FeedLikedVo like : feed.getPostLikeds()) {
            users.add(like.getLikedUser());
        }
        return users;
    }

    private void showMoreMenu() {
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{getString(R.string.complaints_str), getString(R.string.shielding_str)});
        dialog.getSelectedPositions().add(0);
        dialog.getSelectedPositions().add(1);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 opens the complaint screen with the post under "feed_details", the key
                // that screen reads; item 1 asks to block the poster.
                if (position == 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("feed_details", feed);
                    intent.putExtras(bundle);
                    intent.setClass(FeedDetailActivity.this, ComplaintsDetailsActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    showBlockDialog();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showBlockDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定将信息发布者@" + feed.getPostUser().getRealname() + "加入黑名单吗？你将不再收到对方的消息，并且互相看不到对方更新的状态");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blocks the poster's user id, and on success closes this screen, since the post
                // no longer needs to be shown.
                requestData(FeedManager.getInstance().blockUser(feed.getUserId()), String.class, new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String s) {
                        ToastUtil.show(FeedDetailActivity.this, "拉黑成功！");
                        finish();
                    }

                });
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    private void showDeleteMenu() {
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{getString(R.string.info_detail_delete)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    deleteFeed();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showReplyDeleteMenu(final InfoReplyVo reply) {
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{getString(R.string.info_detail_delete)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    deleteReply(reply);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean isOwnFeed() {
        UserVo currentUser = UserVo.get(this);
        // Returns false when the post, its poster or the current user is null.
        return feed != null && feed.getPostUser() != null
                && currentUser != null
                && feed.getPostUser().getId() == currentUser.getId();
    }

    private void updateSendButton() {
        // Sending is enabled only for 1 to 500 characters; 501 disables it. Spaces count here,
        // while sendReply trims them.
        if (inputEditText.getText().length() == 0
                || inputEditText.getText().length() > 500
                ) {
            sendView.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
            sendView.setEnabled(false);
        } else {
            sendView.setTextColor(getResources().getColor(R.color.uw_new_theme_color));
            sendView.setEnabled(true);
        }
    }

    private void sendReply() {
        // buildReplyParams runs twice: first as a guard that returns when the trimmed text is
        // empty, then to build the map actually sent. Both read the same input, so text of only
        // spaces sends nothing.
        if (buildReplyParams() == null) {
            return;
        }
        requestData(FeedManager.getInstance().addComment(buildReplyParams()), Object.class, sendView, new ResponseCallback() {
            @Override
            public void onResponse(Object s) {
                // On success the input goes back to a plain reply to the post, the reply tab is
                // selected, and the reply page is told a reply was added.
                KeyBoardUtils.closeKeybord(inputEditText, FeedDetailActivity.this);
                ToastUtil.show(FeedDetailActivity.this, R.string.info_detail_reply_success);
                inputEditText.setHint(R.string.info_reply_write);
                replyTo = null;
                inputEditText.setText("");
                updateSendButton();
                dataChanged = true;
                tabLayout.setCurrentTab(0);
                replyFragment.onReplyAdded();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                ToastUtil.show(FeedDetailActivity.this, R.string.info_detail_reply_fail);
                return true;
            }

        });
    }

    private void deleteFeed() {
        requestData(FeedManager.getInstance().deleteFeed(feedId), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                // Set before finish, so finish reports editType 101.
                feedDeleted = true;
                finish();
            }
        });
    }

    private void deleteReply(InfoReplyVo reply) {
        Map<String, String> infoMap = CommonParams.create();
        infoMap.put("id", String.valueOf(reply.getId()));
        infoMap.put("postId", String.valueOf(reply.getPostId()));
        infoMap.put("userId", String.valueOf(reply.getReplyUser().getId()));
        // A reply id of 0 means the reply answers the post itself, so the key is sent only when it
        // answers another reply.
        if (reply.getReplyId() != 0) {
            infoMap.put("replyId", String.valueOf(reply.getReplyId()));
        }

        requestData(FeedManager.getInstance().deleteComment(infoMap), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object s) {
                dataChanged = true;
                replyFragment.onReplyRemoved();
            }
        });
    }

    private Map<String, String> buildReplyParams() {
        String replyContent = buildReplyContent();
        if (TextUtils.isEmpty(replyContent)) {
            return null;
        }
        Map<String, String> infoMap = CommonParams.create();
        // Uses the id from the extras, not feed.getId(), so a reply can be built before the post
        // has loaded.
        infoMap.put("postId", String.valueOf(feedId));
        infoMap.put("content", replyContent);
        addReplyParams(infoMap);
        addUserIds(infoMap);
        return infoMap;
    }

    private void addUserIds(Map<String, String> infoMap) {
        Editable editable = inputEditText.getText();
        // Every mention span left in the text adds its user's id; ids 7 and 12 give "7,12". With
        // no spans the key is left out.
        AtSpan[] atSpans = editable.getSpans(0, inputEditText.length(), AtSpan.class);
        if (atSpans == null || atSpans.length == 0) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < atSpans.length; i++) {
            ids.append(atSpans[i].getMention().getUser().getId());
            if (i != atSpans.length - 1) {
                ids.append(",");
            }
        }
        infoMap.put("userids", ids.toString());
    }

    private void addReplyParams(Map<String, String> infoMap) {
        // A top-level reply carries no reply keys.
        if (replyTo == null) {
            return;
        }
        infoMap.put("replyId", String.valueOf(replyTo.getId()));
        infoMap.put("replyToUserId", String.valueOf(replyTo.getReplyUser().getId()));
        infoMap.put("replyToUserName", MentionHelper.getUserName(replyTo.getReplyUser()));
    }

    private String buildReplyContent() {
        String content = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (replyTo == null) {
            return content;
        }
        // The reply target goes in front as a marker block: replying "ok" to user 42 named Ann
        // gives "|||" + scheme + "replyUser?userId=42&userName=Ann|||ok".
        return new StringBuilder().append("|||").append(UrlRouter.getInstance().getScheme()).append("replyUser")
                .append("?userId=").append(replyTo.getReplyUser().getId())
                .append("&userName=").append(MentionHelper.getUserName(replyTo.getReplyUser()))
                .append("|||").append(content).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the picker opened on "@"; the returned user string replaces the stored
        // range of the "@" character.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String user = data.getStringExtra("user");
            if (!TextUtils.isEmpty(user)) {
                inputEditText.getEditableText().replace(atStart, atEnd, user);
            }
        }
    }

    @Override
    public void finish() {
        // Deletion outranks a data change; when neither flag is set, no result is set and the
        // caller gets the default result.
        if (feedDeleted) {
            Intent intent = new Intent();
            intent.putExtra("editType", 101);
            setResult(RESULT_OK, intent);
        } else if (dataChanged && replyFragment != null) {
            Intent intent = new Intent();
            intent.putExtra("editType", 102);
            intent.putExtra("Info_detail_value", replyFragment.getInfo());
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

}
