// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.fragment;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/** The conversation list page; the stand-in lists no conversations. */
public class ConversationListFragment extends UriFragment {

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** Redraws the list after the page comes back. */
    public void onRestoreUI() {
    }
}
