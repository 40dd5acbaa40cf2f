/*
 * Shows the RongIM conversation list inside a host screen and ties it to the member's profile. The
 * child list fragment gets a conversationlist URI that merges only group chats, and touches on the
 * list are copied to a gesture detector whose callbacks all do nothing. The fragment answers
 * RongIM user-info lookups from the ChatManager cache, stores the location callback it is handed,
 * and rebuilds the list UI whenever NoticeObservable notifies it. The profile comes from stored
 * data in onStart or from the user-center request in onResume, and each load ends in the refresh
 * callback while the view still exists.
 */
package com.brarevio.community.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.notice.NoticeObservable;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.DensityUtils;

import com.brarevio.community.R;
import com.brarevio.chat.ChatManager;
import com.brarevio.chat.model.ChatUserInfo;
import com.brarevio.community.UserApi;
import com.nineoldandroids.animation.ObjectAnimator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.intercept.UriRouter;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class ConversationListStaticFragment extends BaseFragment implements GestureDetector.OnGestureListener,
        RongIM.LocationProvider, RongIM.UserInfoProvider, Observer {
    /**
     * Replaced by the whole ChatManager list on every getUserInfo call, so it only mirrors the
     * last fetch.
     */
    public ArrayList<ChatUserInfo> cachedUsers = new ArrayList<>();
    private ConversationListFragment conversationFragment;

    private Uri conversationListUri;

    private GestureDetectorCompat gestureDetector;
    private RelativeLayout rootLayout;
    private ObjectAnimator hideAnimator;

    private ObjectAnimator showAnimator;
    private ImageView floatButton;
    private LinearLayout completeAndEnterLayout, enterLayout, completeLayout, enterPhoneLayout;
    private TextView perfectText;
    private UserVo userVo;
    /**
     * Called after each profile load, and on resume when a profile is already known; when null,
     * nothing is notified.
     */
    private RefreshCallback refreshCallback;
    private RongIM.LocationProvider.LocationCallback locationCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_conversation_list);
        floatButton = view.findViewById(R.id.uchat_float_button);
        rootLayout = view.findViewById(R.id.uw_root_layout);

        perfectText = view.findViewById(R.id.feed_to_perfect);
        completeLayout = view.findViewById(R.id.feed_complete_layout);
        enterPhoneLayout = view.findViewById(R.id.feed_enter_phone);
        enterLayout = view.findViewById(R.id.feed_enter_layout);
        completeAndEnterLayout = view.findViewById(R.id.feed_complete_and_enter_layout);
        return view;
    }

    @Override
    public void onFirstCreate() {
        NoticeObservable.getInstance().addObserver(this);
        initLayout();
    }

    @Override
    public void initLayout() {
        // The child is looked up in this fragment's inflated layout, so this must run after
        // onCreateView; a null result fails at setUri.
        conversationFragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);
        conversationListUri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        conversationFragment.setUri(conversationListUri);

        // The child fragment's view must already exist here, or this line throws.
        conversationFragment.getView().findViewById(R.id.rc_list).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The detector is created in doAlways, so touches that arrive before it exists are
                // ignored rather than failing.
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(motionEvent);    //将触摸事件交给手势探测器处理
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles taps while the detector only watches.
                return false;
            }
        });

        perfectText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                startPerfectInfo();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                startFindAtUser();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void doAlways() {
        super.doAlways();
        // Recreated on each doAlways call, replacing the detector that the list's touch listener
        // reads.
        gestureDetector = new GestureDetectorCompat(getActivity(), this);
        // Moves the float button from 78 dp below its laid-out place up to it, overshooting
        // slightly before settling.
        showAnimator = ObjectAnimator.ofFloat(
                floatButton, "translationY",
                DensityUtils.dip2px(getContext(), 78f),
                0f);
        showAnimator.setInterpolator(new OvershootInterpolator());

        // The reverse move, down by 78 dp, with the default interpolator.
        hideAnimator = ObjectAnimator.ofFloat(
                floatButton, "translationY",
                0f,
                DensityUtils.dip2px(getContext(), 78f));

    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out member gets neither a profile request nor a refresh.
        if (!getParentActivity().isLogin()) return;
        // onStart runs just before this and fills userVo from stored data, so the network request
        // is made only when nothing is stored.
        if (userVo == null) {
            loadUserInfo();
        } else {
            invokeRefreshCallback();
        }
    }

    private void invokeRefreshCallback() {
        // The profile answer is asynchronous and may arrive after the view is gone; the callback
        // is then skipped.
        if (getView() == null) return;
        if (refreshCallback != null) refreshCallback.refresh();
    }

    private void startPerfectInfo() {
        Intent intent = new Intent();
        intent.putExtra("UserVo", userVo);
        intent.putExtra("isBack", isBack);
        // 531 is the request code that onActivityResult checks before reloading the profile.
        UriRouter.getInstance().routeSchemeForResult(getActivity(), "PerfectInfo", intent, 531);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // Reloading the cache on every lookup lets newly stored users be found; ids match after
        // trimming both sides, so userId must not be null.
        cachedUsers = ChatManager.getInstance(getActivity()).getAll();
        for (ChatUserInfo user : cachedUsers) {
            if (user.userId.trim().equals(userId.trim())) {
                // Uri.parse throws on null, so a missing portrait becomes an empty string first,
                // which is also written back into the cached object.
                if (TextUtils.isEmpty(user.portraitUrl)) user.portraitUrl = "";
                return new UserInfo(user.userId, user.name, Uri.parse(user.portraitUrl));
            }
        }
        return null;
    }

    @Override
    public void onStartLocation(Context context, LocationCallback locationCallback) {
        setLocationCallback(locationCallback);
    }

    public void setLocationCallback(RongIM.LocationProvider.LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    public void loadUserInfo() {
        // The answer replaces userVo and then goes through invokeRefreshCallback.
        getParentActivity().http(UserApi.getInstance().getUserCenter(), UserVo.class, false, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo userVo) {
                onUserLoaded(userVo);
            }

            public void onUserLoaded(UserVo userVo) {
                ConversationListStaticFragment.this.userVo = userVo;
                invokeRefreshCallback();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the PerfectInfo screen opened with 531 reloads the
        // profile.
        if (requestCode == 531 && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }

    private void startFindAtUser() {
        Intent intent = new Intent();
        intent.putExtra("doletter", true);
        UriRouter.getInstance().routeSchemeWithIntent(getActivity(), "FindAtUser", intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Overwritten on every start, even with null, so a missing stored profile makes the next
        // onResume request it again.
        userVo = UserVo.get(getActivity());
        if (userVo == null) return;
        // The block is hidden only when a stored profile exists; nothing here shows it again.
        hideCompleteAndEnterLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the observer stops NoticeObservable from keeping and calling this fragment
        // after destruction.
        NoticeObservable.getInstance().deleteObserver(this);

    }

    private void hideCompleteAndEnterLayout() {
        completeAndEnterLayout.setVisibility(View.GONE);

    }

    @Override
    public void update(Observable o, Object arg) {
        // Relies on conversationFragment, which initLayout sets right after onFirstCreate
        // registers this observer.
        conversationFragment.onRestoreUI();
    }

    public interface RefreshCallback {
        void refresh();
    }
}
