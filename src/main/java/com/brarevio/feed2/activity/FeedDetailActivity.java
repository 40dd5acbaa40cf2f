/*
 * Shows one feed post with a reply tab and a like tab beneath it, and lets the user reply (with
 * @-mentions), like, pin or delete. onCreate reads the feed id from the intent, builds the views,
 * then requests the feed; the response is stored in feed and handed to the adapter, and
 * bindContent, the content callback registered with that adapter, wires the tab layout and the two
 * tab fragments. Sending a reply assembles its parameters from getReplyContent, putReplyTarget and
 * putUserIds, all reading replyInput and replyTo. Successful changes set dataChanged or
 * feedDeleted, which finish turns into the result returned to the caller.
 */
package com.brarevio.feed2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.ActionSheetDialog;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.feed2.R;
import com.brarevio.feed2.adapter.FeedDetailAdapter;
import com.brarevio.feed2.fragment.FeedReplyFragment;
import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.sociality.feed.LikeListActivity;
import com.brarevio.community.feed.model.FeedLikedVo;
import com.brarevio.community.feed.model.FeedVo;
import com.lanlarex.router.Router;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedDetailActivity extends BaseActivity implements View.OnClickListener, LoadMoreListener, FeedDetailAdapter.ContentBindListener, FeedHolder.PostLikeListener, ReplyListener {

    /**
     * Index 0 is the reply tab and index 1 the like tab; setupTabs tags each tab with this index
     * and switchTab relies on the same order.
     */
    private static final int[] tabTitleIds = new int[]{R.string.info_detail_reply2, R.string.feed_like};

    protected FeedReplyFragment replyFragment;
    protected LikeListActivity.LikeListFragment likeListFragment;
    /**
     * Filled once by setupTabs in the order reply fragment, like fragment, so its size is the
     * modulus switchTab uses.
     */
    protected ArrayList<Fragment> fragments;

    protected RecyclerView feedRecyclerView;
    protected TabLayout tabLayout;

    protected ImageView rightImageView;
    protected AtOrReplyEditText replyInput;
    protected TextView sendButton;

    private FeedDetailAdapter adapter;
    /**
     * Taken from whichever of the id, feedId or companyCommentId extras is present; when several
     * are present the last one checked, companyCommentId, wins.
     */
    private int feedId;
    private FeedVo feed;
    /**
     * Reply being answered; null means the new reply is addressed to the post itself.
     */
    private InfoReplyVo replyTo;
    /**
     * Set by every successful like, reply, pin or reply deletion and read only by finish.
     */
    private boolean dataChanged;
    private boolean feedDeleted;
    /**
     * Range of the "@" just typed, saved so the user picked in the mention screen can replace
     * exactly that character.
     */
    private int replyMentionStart;
    private int replyMentionEnd;
    /**
     * Remembered across bindContent calls so a rebind restores the tab the user had chosen.
     */
    private int currentTab;

    public FeedDetailActivity() {
        super();
        fragments = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);

        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            // The extra is read through toString, so both string and numeric extras are accepted;
            // a non-numeric value throws NumberFormatException.
            feedId = Integer.valueOf(intent.getExtras().get("id").toString());
        }
        if (intent.hasExtra("feedId")) {
            feedId = Integer.valueOf(intent.getExtras().get("feedId").toString());
        }
        if (intent.hasExtra("companyCommentId")) {
            feedId = Integer.valueOf(intent.getExtras().get("companyCommentId").toString());
        }

        // initViews must run first because updateSendButton reads replyInput and sendButton, which
        // it looks up.
        initViews();
        updateSendButton();
        loadData();

        setTouchViews(new View[]{findViewById(R.id.feed_detail_edit_layout)});
    }

    public void initViews() {
        setHeadTitle(R.string.info_detail_title);
        rightImageView = (ImageView) findViewById(R.id.head_right_image);
        rightImageView.setImageResource(R.drawable.icon_detail_menu);
        // Stays hidden until the feed arrives, since updateMenuVisibility needs the feed to decide
        // who may see the menu.
        rightImageView.setVisibility(View.GONE);

        sendButton = (TextView) findViewById(R.id.tv_feed_detail_send);
        replyInput = (AtOrReplyEditText) findViewById(R.id.et_feed_detail_input);
        replyInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a single "@" opens the user picker
                if (count == 1 && TextUtils.equals(s.subSequence(start, start + count), "@")) {
                    // For example, typing "@" at index 3 stores the range 3 to 4, which
                    // onActivityResult later replaces with the chosen user.
                    replyMentionStart = start;
                    replyMentionEnd = start + count;
                    // Request code 100 is the one onActivityResult checks before inserting the
                    // mention.
                    Router.getInstance().openForResult(FeedDetailActivity.this, "FindAtUser", null, 100);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });

        adapter = createAdapter();
        adapter.setInfoHolderListener((ReplyListener) this);
        adapter.setHolderListener((FeedHolder.PostLikeListener) this);
        adapter.setContentListener(this);
        // Comments are enabled unless the caller passes showDemandType as false.
        adapter.setCommentsEnabled(getIntent().getBooleanExtra("showDemandType", true));

        feedRecyclerView = (RecyclerView) findViewById(R.id.rv_feed_detail);
        feedRecyclerView.setAdapter(adapter);

        feedRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after closing the keyboard lets the list still scroll on the
                // same touch.
                KeyBoardUtils.closeKeybord(replyInput, FeedDetailActivity.this);
                return false;
            }
        });
        ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager reports reaching the end through onLoadMore, which pages only the
        // reply tab.
        layoutManager.setOnLoadMoreListener(feedRecyclerView, this);
        feedRecyclerView.setLayoutManager(layoutManager);

        int[] clickIds = new int[] {
            R.id.tv_feed_detail_send,
            R.id.head_right_image};
        for (int cid : clickIds) {
            findViewById(cid).setOnClickListener(this);
        }
    }

    protected FeedDetailAdapter createAdapter() {
        return new FeedDetailAdapter();
    }

    protected void loadData() {
        requestFeedDetail();
    }

    private void requestFeedDetail() {
        request(FeedManager.getInstance().getNewsDetail(feedId), FeedVo.class, new ResponseCallback<FeedVo>() {
            @Override
            public void onResponse(FeedVo response) {
                feed = response;
                adapter.setFeed(feed);
                // Menu visibility depends on the loaded feed and the login user, so it is
                // recalculated only once the response has been stored.
                updateMenuVisibility();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_feed_detail_send) {
            sendReply();
        } else if (id == R.id.head_right_image) {
            // Managers get pin and delete; everyone else who can see the button, the post owner or
            // a group manager, gets delete only.
            if (isManager()) {
                showFeedMenu();
            } else {
                showDeleteMenu();
            }
        }
    }

    @Override
    public void bindContent(TabLayout tabLayout, FeedReplyFragment replyFragment, LikeListActivity.LikeListFragment likeFragment, FeedVo feed) {
        // On the first call setupTabs builds the tabs; later calls only refresh the like list,
        // then the counts are rewritten and the saved tab is shown again.
        setupTabs(tabLayout, replyFragment, likeFragment);
        updateTabTitles(feed);
        switchTab(currentTab);
    }

    @Override
    public void onReplyClick(final InfoReplyVo replyVo) {
        // Tapping one's own reply offers to delete it; any other reply, or null for the post
        // itself, becomes the reply target and fills the hint.
        if (replyVo != null && replyVo.getReplyUser().getId() == UserVo.get(this).getId()) {
            showReplyMenu(replyVo);
        } else {
            // setup reply
            replyTo = replyVo;
            replyInput.setHint(replyVo == null ? getString(R.string.info_reply_write) : (getString(R.string.info_detail_reply_sb, replyVo.getReplyUser().getRealname())));
            replyInput.requestFocus();
            KeyBoardUtils.openKeybord(replyInput, this);

            // Depends on setupTabs having already assigned replyFragment; the listener closes the
            // keyboard when a touch on the reply list ends.
            replyFragment.getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        KeyBoardUtils.closeKeybord(replyInput, FeedDetailActivity.this);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onLike(TextView likeView, final FeedVo feed, final int action, int position) {
        // An action of 1 likes the post and any other value unlikes it, matching the branch in
        // onResponse.
        request(FeedManager.getInstance().likeFeedWithType(String.valueOf(feed.getId()), String.valueOf(action), 1), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // Updates the activity's own feed rather than the parameter, so the adapter, which
                // was given this same object, shows the new state after notifyDataSetChanged.
                FeedVo newFeed = FeedDetailActivity.this.feed;
                if (action != 1) {
                    newFeed.setIsLiked(0);
                    // For example, a count of 5 becomes 4 and the first like entry belonging to
                    // the login user is removed.
                    newFeed.setLikedCnt(newFeed.getLikedCnt() - 1);

                    int userId = UserVo.get(FeedDetailActivity.this).getId();
                    List<FeedLikedVo> likeds = newFeed.getPostLikeds();
                    int remove = -1;
                    // Stops at the first match, so at most one entry is removed even if the user
                    // appears twice.
                    for (int i = 0; i < likeds.size(); i++) {
                        if (likeds.get(i).getLikedUser().getId() == userId) {
                            remove = i;
                            break;
                        }
                    }
                    if (remove != -1) {
                        likeds.remove(remove);
                    }
                } else {
                    newFeed.setIsLiked(1);
                    newFeed.setLikedCnt(newFeed.getLikedCnt() + 1);
                    // The new like entry carries only the login user, which is what getLikedUsers
                    // reads for the like tab.
                    FeedLikedVo likeVo = new FeedLikedVo();
                    likeVo.setLikedUser(UserVo.get(FeedDetailActivity.this));
                    List<FeedLikedVo> likeds = newFeed.getPostLikeds();
                    if (likeds == null) {
                        likeds = new ArrayList<>();
                    }
                    likeds.add(likeVo);
                }
                adapter.notifyDataSetChanged();
                // Tells finish to return the updated feed to the caller.
                dataChanged = true;
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // The feed changes only on success; the holder flipped just its like view, so
                // rebinding the post row shows the unchanged liked flag and count again.
                adapter.notifyItemChanged(0);
                return super.onErrorr(error);
            }
        });
    }

    @Override
    public void onRecyclerAttached(RecyclerView recyclerView) {
    }

    @Override
    public void onLoadMore(RecyclerView listLayout) {
        // Only the reply tab pages; reaching the end while the like tab is shown does nothing.
        if (currentTab == 0 && replyFragment != null) {
            replyFragment.refreshReplyList();
        }
    }

    private void updateTabTitles(FeedVo feed) {
        if (tabLayout != null) {
            // Titles become the label, a space and the count, for example the reply label followed
            // by " 12".
            tabLayout.getTabAt(0).setText(getString(tabTitleIds[0]) + " " + feed.getReplyCnt());
            tabLayout.getTabAt(1).setText(getString(tabTitleIds[1]) + " " + feed.getLikedCnt());
        }
    }

    private void setupTabs(TabLayout tabLayout, FeedReplyFragment replyFragment, LikeListActivity.LikeListFragment likeFragment) {
        // Guards against building tabs twice: once likeListFragment exists, a rebind only pushes
        // the current liked users into the like tab.
        if (this.likeListFragment != null) {
            this.likeListFragment.setData(getLikedUsers());
            return;
        }

        this.tabLayout = tabLayout;
        // setup reply tab
        this.replyFragment = replyFragment;
        // The reply fragment receives the same extras this activity was started with.
        this.replyFragment.setArguments(getIntent().getExtras());
        this.replyFragment.setReplyListener(this);
        this.replyFragment.setInfo(feed);
        this.replyFragment.loadInfo();
        // Added before the like fragment so position 0 in fragments matches tab 0.
        fragments.add(this.replyFragment);

        // setup like tab
        this.likeListFragment = likeFragment;
        this.likeListFragment.setData(getLikedUsers());
        fragments.add(this.likeListFragment);

        this.tabLayout.setTabMode(0);
        for (int i = 0; i < tabTitleIds.length; i++) {
            this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(tabTitleIds[i])).setTag(i));
        }
        this.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffd53d"));
        this.tabLayout.setTabTextColors(getResources().getColor(R.color.base_text_color_gray), getResources().getColor(R.color.uw_text_color_blank));
        // Both tabs get a custom view that must contain android.R.id.text1, which setTabBold looks
        // up.
        this.tabLayout.getTabAt(0).setCustomView(LayoutInflater.from(this).inflate(R.layout.feed_tab_item, null));
        this.tabLayout.getTabAt(1).setCustomView(LayoutInflater.from(this).inflate(R.layout.feed_tab_item, null));
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the index set when the tab was added, so it maps straight to a
                // position in fragments.
                int tabIndex = (int) tab.getTag();
                FeedDetailActivity.this.onTabSelected(tabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Builds the user list for the like tab from the feed's like entries; it expects getPostLikeds
     * to be non-null.
     */
    private ArrayList<UserVo> getLikedUsers() {
        ArrayList<UserVo> likedUsers = new ArrayList<>();
        for (FeedLikedVo likedVo : feed.getPostLikeds()) {
            likedUsers.add(likedVo.getLikedUser());
        }
        return likedUsers;
    }

    private void onTabSelected(int tabIndex) {
        switchTab(tabIndex);
    }

    private void switchTab(int tabIndex) {
        int switchIndex = 0;
        if (fragments != null && !fragments.isEmpty()) {
            // The modulo keeps the index in range, for example 3 % 2 gives 1; with no fragments
            // the index stays 0.
            switchIndex = tabIndex % fragments.size();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (switchIndex == 0) {
            transaction.show(replyFragment);
            transaction.hide(likeListFragment);
        } else {
            transaction.show(likeListFragment);
            transaction.hide(replyFragment);
        }
        // Commits even if the activity state has already been saved, accepting that this show or
        // hide may be lost on restore.
        transaction.commitAllowingStateLoss();
        // The previous tab is unbolded before currentTab changes, so exactly one title stays bold.
        setTabBold(currentTab, false);
        currentTab = switchIndex;
        setTabBold(currentTab, true);
    }

    private void setTabBold(int index, boolean bold) {
        TextView textView = (TextView) tabLayout.getTabAt(index).getCustomView().findViewById(android.R.id.text1);
        textView.getPaint().setFakeBoldText(bold);
    }

    private void showFeedMenu() {
        final ActionSheetDialog sheet = new ActionSheetDialog(this);
        sheet.getCancelView().setText(R.string.back);
        // The first item pins the post when getTop is 0 and unpins it otherwise.
        sheet.setItems(new String[]{
            getString(feed.getTop() == 0 ? R.string.info_top : R.string.info_top_cancel),
            getString(R.string.info_detail_delete)
        });
        sheet.getItemIds().add(0);
        sheet.getItemIds().add(1);
        sheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the item order above: 0 toggles pinning and 1 deletes.
                if (position == 0) {
                    toggleTop();
                } else if (position == 1) {
                    deleteFeed();
                }
                sheet.dismiss();
            }
        });
        sheet.show();
    }

    private void showDeleteMenu() {
        final ActionSheetDialog sheet = new ActionSheetDialog(this);
        sheet.getCancelView().setText(R.string.back);
        sheet.setItems(new String[]{
            getString(R.string.info_detail_delete)
        });
        sheet.getItemIds().add(0);
        sheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    deleteFeed();
                }
                sheet.dismiss();
            }
        });
        sheet.show();
    }

    private void showReplyMenu(final InfoReplyVo replyVo) {
        final ActionSheetDialog sheet = new ActionSheetDialog(this);
        sheet.getCancelView().setText(R.string.back);
        sheet.setItems(new String[]{
            getString(R.string.info_detail_delete)
        });
        sheet.getItemIds().add(0);
        sheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    deleteReply(replyVo);
                }
                sheet.dismiss();
            }
        });
        sheet.show();
    }

    private void updateMenuVisibility() {
        // Visible to a manager, the post owner or a group manager; isGroupManager is reached only
        // when the first two are false and is called after feed has been assigned.
        findViewById(R.id.head_right_image).setVisibility(isManager() || isPostOwner() || isGroupManager() ? View.VISIBLE : View.GONE);
    }

    private boolean isManager() {
        UserVo loginUser = UserVo.get(this);
        // A user counts as a manager when their manager field equals "sns", whatever post is
        // shown.
        return feed != null && loginUser != null && TextUtils.equals(loginUser.getManager(), "sns");
    }

    private boolean isPostOwner() {
        UserVo loginUser = UserVo.get(this);
        return feed != null && feed.getPostUser() != null && loginUser != null && feed.getPostUser().getId() == loginUser.getId();
    }

    /**
     * Unlike the other two checks, this one does not guard against a null feed.
     */
    private boolean isGroupManager() {
        return feed.getIsGroupManager() == 1;
    }

    private void updateSendButton() {
        // Sending is allowed for lengths 1 to 500; the raw length counts spaces, so
        // whitespace-only text enables the button but buildReplyParams then returns null and
        // nothing is sent.
        if (replyInput.getText().length() == 0 || replyInput.getText().length() > 500) {
            sendButton.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
            sendButton.setEnabled(false);
        } else {
            sendButton.setTextColor(getResources().getColor(R.color.uw_new_theme_color));
            sendButton.setEnabled(true);
        }
    }

    private void sendReply() {
        final Map<String, String> params = buildReplyParams();
        if (params != null) {
            // Nothing is sent when buildReplyParams returned null for empty content.
            requestData(FeedManager.getInstance().addComment(params), String.class, sendButton, new ResponseCallback<String>() {
                @Override
                public void onResponse(String response) {
                    KeyBoardUtils.closeKeybord(replyInput, FeedDetailActivity.this);
                    ToastUtils.show(FeedDetailActivity.this, R.string.info_detail_reply_success);
                    replyInput.setHint(R.string.info_reply_write);
                    // Clearing the target and text resets the input for a new reply to the post;
                    // setText also fires the watcher, which updates the button again.
                    replyTo = null;
                    replyInput.setText("");
                    updateSendButton();
                    dataChanged = true;
                    // Switches to the reply tab so the new reply is visible, then lets the
                    // fragment add it and the adapter rebind the feed.
                    tabLayout.selectTab(tabLayout.getTabAt(0));
                    onTabSelected(0);
                    replyFragment.addReply();
                    adapter.setFeed(feed);
                }

                @Override
                public boolean onErrorr(ErrorBean error) {
                    ToastUtils.show(FeedDetailActivity.this, R.string.info_detail_reply_fail);
                    return true;
                }
            });
        }
    }

    private void toggleTop() {
        // 1 minus the flag flips it: 0 becomes 1 and 1 becomes 0.
        int top = 1 - feed.getTop();
        request(FeedManager.getInstance().setFeedTop(feedId, top), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // The local flag flips only after the server accepts the change, and the reply
                // fragment gets the updated feed.
                feed.setTop(1 - feed.getTop());
                replyFragment.setInfo(feed);
                dataChanged = true;
                ToastUtils.show(FeedDetailActivity.this, feed.getTop() == 1 ? "已置顶" : "已取消置顶");
            }
        });
    }

    private void deleteFeed() {
        request(FeedManager.getInstance().deleteFeed(feedId), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // finish sees this flag and returns editType 101 so the caller can drop the post.
                feedDeleted = true;
                finish();
            }
        });
    }

    private void deleteReply(final InfoReplyVo replyVo) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("id", String.valueOf(replyVo.getId()));
        params.put("postId", String.valueOf(replyVo.getPostId()));
        params.put("userId", String.valueOf(replyVo.getReplyUser().getId()));
        // A replyId of 0 means the reply answered the post directly, so the field is sent only for
        // replies to other replies.
        if (replyVo.getReplyId() != 0) {
            params.put("replyId", String.valueOf(replyVo.getReplyId()));
        }
        request(FeedManager.getInstance().deleteComment(params), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                dataChanged = true;
                // Removing the reply is left to the fragment, which holds the reply list.
                replyFragment.removeReply();
            }
        });
    }

    /**
     * Returns null when the trimmed text is empty, which sendReply treats as nothing to send.
     */
    private Map<String, String> buildReplyParams() {
        String content = getReplyContent();
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<String, String> params = CommonParams.defaultParams();
        params.put("postId", String.valueOf(feedId));
        params.put("content", content);
        putReplyTarget(params);
        putUserIds(params);
        return params;
    }

    private void putUserIds(Map<String, String> params) {
        // Sends one id per mention span in the order getSpans returns them, comma-separated, for
        // example "12,34"; with no mentions the field is omitted.
        AtSpan[] spans = replyInput.getText().getSpans(0, replyInput.length(), AtSpan.class);
        if (spans != null && spans.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < spans.length; i++) {
                sb.append(spans[i].getMention().getUser().getId());
                if (i != spans.length - 1) {
                    sb.append(",");
                }
            }
            params.put("userids", sb.toString());
        }
    }

    private void putReplyTarget(Map<String, String> params) {
        if (replyTo != null) {
            // Sent only when replying to a reply, naming both that reply and its author.
            params.put("replyId", String.valueOf(replyTo.getId()));
            params.put("replyToUserId", String.valueOf(replyTo.getReplyUser().getId()));
            params.put("replyToUserName", MentionHelper.getUserName(replyTo.getReplyUser()));
        }
    }

    private String getReplyContent() {
        // Trimming means leading and trailing spaces are never sent and all-space text counts as
        // empty.
        String content = replyInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            content = null;
        } else if (replyTo != null) {
            // Prefix the content with a "|||"-delimited link to the replied user
            StringBuilder sb = new StringBuilder();
            // The result looks like |||<base url>replyUser?userId=7&userName=<name>||| followed by
            // the typed text.
            sb.append("|||").append(Router.getInstance().getBaseUrl()).append("replyUser?userId=").append(replyTo.getReplyUser().getId()).append("&userName=").append(MentionHelper.getUserName(replyTo.getReplyUser())).append("|||");
            content = sb.append(content).toString();
        }
        return content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code 100 used when "@" was typed; a cancelled pick or empty result leaves
        // the "@" in place.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("user");
            if (!TextUtils.isEmpty(result)) {
                // Replaces the saved "@" range with the chosen user's text.
                replyInput.getEditableText().replace(replyMentionStart, replyMentionEnd, result);
            }
        }
    }

    @Override
    public void finish() {
        // Deletion takes priority: editType 101 carries no feed, while 102 returns the reply
        // fragment's current info; with neither flag no result is set.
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
