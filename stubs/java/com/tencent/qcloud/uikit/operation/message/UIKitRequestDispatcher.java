// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.operation.message;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;

/** Routes requests to the kit's models; "model_session"/"start_chat" opens a chat. */
public class UIKitRequestDispatcher {

    public static final String MODEL_SESSION = "model_session";
    public static final String SESSION_ACTION_START_CHAT = "start_chat";

    private static final UIKitRequestDispatcher INSTANCE = new UIKitRequestDispatcher();

    private UIKitRequestDispatcher() {
    }

    public static UIKitRequestDispatcher getInstance() {
        return INSTANCE;
    }

    /** Returns null; requests to unknown models or actions are ignored. */
    public Object dispatchRequest(UIKitRequest request) {
        if (MODEL_SESSION.equals(request.getModel())
                && SESSION_ACTION_START_CHAT.equals(request.getAction())
                && request.getRequest() instanceof SessionInfo) {
            SessionManager.getInstance().startChat((SessionInfo) request.getRequest());
        }
        return null;
    }
}
