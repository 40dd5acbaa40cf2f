// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The title bar of a chat page. */
public class PageTitleBar extends LinearLayout {

    public PageTitleBar(Context context) {
        super(context);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
