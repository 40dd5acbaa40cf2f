// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The icon of a session row. */
public class SessionIconView extends ImageView {

    public SessionIconView(Context context) {
        super(context);
    }

    public SessionIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
