// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached; what it is asked to do is recorded.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static final List<IContainerItemProvider.MessageProvider<?>> messageTemplates = new ArrayList<>();
    private static UserInfoProvider userInfoProvider;
    private OnReceiveUnreadCountChangedListener unreadCountListener;

    /** What the kit was asked to do, in order (for inspection). */
    public final List<String> requests = new ArrayList<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Receives incoming messages; the stand-in receives none. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        messageTemplates.add(provider);
    }

    /** Connects with the user's chat token; the stand-in reaches no server, so the callback is not called. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        INSTANCE.record("connect");
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /** The provider that supplies names and portraits, or null. */
    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        requests.add("refreshUserInfoCache " + userInfo.getUserId());
    }

    /** Told the number of unread messages when it changes; the stand-in receives no messages. */
    public synchronized void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                                   Conversation.ConversationType... types) {
        unreadCountListener = listener;
    }

    private synchronized void record(String request) {
        requests.add(request);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public synchronized void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        requests.add("startConversationList");
    }

    public synchronized void logout() {
        requests.add("logout");
    }

    /** Opens the app's conversation screen, which the kit finds by its rong://<package>/conversation/ address. */
    public synchronized void startPrivateChat(Context context, String targetUserId, String title) {
        requests.add("startPrivateChat " + targetUserId);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath("private").appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()));
    }

    /** Supplies user names and portraits for the conversation pages. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Starts a location pick for a location message. */
    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
        }
    }
}
