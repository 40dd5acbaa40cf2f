// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The message list of a conversation page. */
public class AutoRefreshListView extends ListView {

    public AutoRefreshListView(Context context) {
        super(context);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
