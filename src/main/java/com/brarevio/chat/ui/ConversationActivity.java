/*
 * Shows a chat screen for one conversation named by the launching intent's URI, whose query
 * parameters give the title and targetId and whose last path segment gives the conversation type.
 * Each onResume styles the header, asks the base class to check login, requests the target's
 * profile and adds the chat fragment only on the first pass. The profile response fills the header
 * when the intent gave no usable title and hands the user to the fragment. Finishing the screen
 * hides the soft keyboard first.
 */
package com.brarevio.chat.ui;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;

import com.brarevio.chat.ChatInitializer;
import com.brarevio.chat.ChatManager;
import cn.lanlarex.www.R;
import com.brarevio.chat.provider.ChatUserInfoProvider;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {

    private final static String TAG = ConversationActivity.class.getSimpleName();
    private String targetId;
    /**
     * Stays null until openConversation runs, which is how onResume tells whether the fragment was
     * already added.
     */
    private ChatFragment chatFragment;
    private String title;
    private TextView headTitle;
    private Conversation.ConversationType conversationType;
    private TextView headBackSign;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The intent must carry data, since getData() is dereferenced directly here and in the
        // type parsing below.
        title = getIntent().getData().getQueryParameter("title");
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setTextColor(getResources().getColor(android.R.color.black));
        // The literal text "null" is treated the same as a missing title, so the header starts
        // blank and loadUserInfo may fill it.
        if (TextUtils.isEmpty(title) || TextUtils.equals(title, "null")) title = "";
        headTitle.setText(title);
        headBackSign = (TextView) findViewById(R.id.head_back_sign);
        headBackSign.setTextColor(getResources().getColor(android.R.color.black));
        this.registerLoginListener();

        targetId = getIntent().getData().getQueryParameter("targetId");
        // The last path segment names the type, for example ".../conversation/private" becomes
        // PRIVATE; a segment matching no enum constant makes valueOf throw
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.ROOT));
        ChatUserInfoProvider.getInstance(this).getUserInfo(targetId);
        loadUserInfo();
        // onResume runs on every return to this screen, so this check keeps a second fragment from
        // being added.
        if (chatFragment == null) openConversation(conversationType, targetId);
    }

    private void loadUserInfo(){
        sendRequest(ChatManager.getInstance().getUserInfo(targetId), UserVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                showUserInfo((UserVo) object);
            }

            public void showUserInfo(UserVo vo) {
                if (null != vo) {
                    // The display name only replaces a blank title; a title passed in the intent
                    // always wins.
                    if (TextUtils.isEmpty(title) || TextUtils.equals(title, "null"))
                        headTitle.setText(MentionHelper.getDisplayName(vo));
                    // Depends on chatFragment having been set by openConversation, which onResume
                    // calls right after sending this request.
                    chatFragment.setUserVo(vo);
                }
            }
        });
    }

    @Override
    public void finish() {
        // Hiding the keyboard needs a window token, taken from the focused view; with nothing
        // focused the keyboard is left as is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
    }

    /**
     * 加载会话页面 ConversationFragment
     */
    private void openConversation(Conversation.ConversationType type, String targetId) {
        chatFragment = new ChatFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        chatFragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, chatFragment);
        // Allowing state loss lets the add proceed even after state was saved, at the cost that it
        // may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    public void registerLoginListener() {
        // When checkLogin invokes this, the stored user is read and passed to ChatInitializer so
        // chat is set up for that user.
        LoginResultListener loginResultListener = new LoginResultListener() {
            @Override
            public void loginResultListener() {

                UserVo user = UserVo.get(ConversationActivity.this);
                ChatInitializer.getInstance(ConversationActivity.this).onUserLogin(user);

            }
        };

        this.checkLogin(loginResultListener);
    }

}
