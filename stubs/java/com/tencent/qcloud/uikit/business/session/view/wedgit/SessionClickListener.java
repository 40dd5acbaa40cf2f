// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

public interface SessionClickListener {

    void onSessionClick(SessionInfo sessionInfo);
}
