/*
 * Wraps the Tencent IM SDK and its UI kit behind one process-wide instance. init sets up the kit
 * and routes forced-offline and expired-signature events to the single logout listener. It also
 * forwards new-message batches to every registered NewMessageListener and opens ChatActivity when
 * a session is tapped. login and logout pass SDK results to an optional IMCallback. Listeners are
 * never removed, so one registered twice runs twice.
 */
package com.brarevio.chatt.im;

import android.content.Context;

import cn.lanlarex.www.utils.LogUtils;

import com.brarevio.chatt.IMCallback;
import com.brarevio.chatt.LogoutListener;
import com.brarevio.chatt.NewMessageListener;
import com.brarevio.chatt.UnreadListener;
import com.brarevio.chatt.chat.ChatActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatInfo;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.qcloud.uikit.operation.message.UIKitRequest;
import com.tencent.qcloud.uikit.operation.message.UIKitRequestDispatcher;

import java.util.ArrayList;
import java.util.List;

public class IMManager {

    private static final String TAG = "a";
    // Tencent IM SDKAppID, to be filled in
    private static final int SDK_APP_ID = 0;
    private ArrayList<NewMessageListener> messageListeners;
    private LogoutListener logoutListener;

    /**
     * The holder class defers creation to the first getInstance call, and class initialization
     * makes it thread-safe without locking.
     */
    private static class SingletonHolder {
        private static IMManager INSTANCE = new IMManager();
    }

    public static IMManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private IMManager() {
    }

    /**
     * The listeners set here capture this context and use it for every later chat start and logout
     * callback. Until this runs, none of these events reach this manager's listeners.
     */
    public void init(final Context context) {

        TUIKit.init(context, SDK_APP_ID,
                BaseUIKitConfigs.getDefaultConfigs());


        TUIKit.getBaseConfigs().setIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                handleForceOffline(context);
            }

            // An expired signature is handled the same way as a login from another device.
            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                handleForceOffline(context);
            }

            @Override
            public void onNewMessages(List<TIMMessage> l) {

                // The base handling runs first, and then the batch goes to this manager's
                // listeners.
                super.onNewMessages(l);
                dispatchMessages(context, l);

            }
        });


        /**
         * 用户会话点击，开启聊天
         */
        SessionManager.getInstance().addStartChat(new SessionManager.SessionStartChat() {
            @Override
            public void startChat(SessionInfo sessionInfo) {

                ChatActivity.start(context,sessionInfo.getPeer());
            }
        });
    }

    private void dispatchMessages(Context context, List<TIMMessage> l) {
        // Listeners run in the order they were added, on the thread that delivered the event. With
        // none added this does nothing.
        if(messageListeners!=null&& !messageListeners.isEmpty()){
            for (NewMessageListener messageListener : messageListeners) {
                messageListener.onNewMessages(l);
            }
        }
    }

    /**
     * 处理被踢下线
     */
    private void handleForceOffline(final Context context) {
        LogUtils.e("账号已在其它终端登录");
        UIUtils.toastLongMessage("您的账号已在其它终端登录");
        // The toast still shows when no logout listener is set.
        if (logoutListener != null) {
            logoutListener.onLogout(context);
        }
    }

    /**
     * IM登录
     */
    public void login(String userId, String sig) {
        // This is the three-argument form with no callback, so results are only logged.
        login(userId, sig, null);
    }

    /**
     * IM登录
     */
    public void login(String identifier, String userSig, final IMCallback callback) {

        // Both outcomes are logged at error level, and the callback, if given, then sees the same
        // code and message.
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String errMsg) {

                LogUtils.e(TAG, "imLogin onError=" + code + ":" + errMsg);
                if (callback != null) {
                    callback.onError(code, errMsg);
                }
            }

            @Override
            public void onSuccess() {

                LogUtils.e(TAG, "imLogin onSuccess");
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout() {
        logout(null);
    }


    public void logout(final IMCallback callback) {

        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String errMsg) {

                LogUtils.e(TAG, "imLogout onError=" + code + ":" + errMsg);
                if (callback != null) {
                    callback.onError(code, errMsg);
                }

            }

            @Override
            public void onSuccess() {

                LogUtils.e(TAG, "imLogout onSuccess");
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 设置未读消息监听
     */
    public void setUnreadListener(final UnreadListener listener) {
        // Null is ignored. Each non-null call adds another watcher, and earlier ones stay
        // registered.
        if(listener==null){
            return;
        }
        SessionManager.getInstance().addUnreadWatcher(new SessionManager.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int i) {
                listener.onUnreadChanged(i);
            }
        });
    }


    public void startChat(String peer) {

        // The peer id serves as the chat name and the session title.
        C2CChatInfo info = new C2CChatInfo();
        info.setPeer(peer);
        info.setChatName(peer);
        C2CChatManager.getInstance().addChatInfo(info);


        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setPeer(info.getPeer());
        sessionInfo.setTitle(info.getPeer());
        UIKitRequest request = new UIKitRequest();
        request.setModel("model_session");
        request.setAction("start_chat");
        request.setRequest(sessionInfo);
        // Registering the info first puts this peer into C2CChatManager before the start_chat
        // request is dispatched.
        UIKitRequestDispatcher.getInstance().dispatchRequest(request);
    }

    /**
     * 添加消息监听
     */
    public void addMessageListener(NewMessageListener listener) {
        // The list is created on the first add, which is why dispatchMessages checks for null.
        if (messageListeners == null) {
            messageListeners = new ArrayList<>();
        }
        messageListeners.add(listener);
    }

    /**
     * 设置退出监听，被踢下线时回调
     */
    public void setLogoutListener(LogoutListener logoutListener) {
        // Only one logout listener is kept: a new call replaces the old one, and null clears it.
        this.logoutListener = logoutListener;
    }
}
