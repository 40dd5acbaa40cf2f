// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.fragment;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/** The conversation list page; the stand-in lists no conversations. */
public class ConversationListFragment extends UriFragment implements ConversationListAdapter.OnPortraitItemClick {

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** A tap on a row's portrait; nothing happens by default. */
    @Override
    public void onPortraitItemClick(View view, UIConversation conversation) {
    }

    @Override
    public boolean onPortraitItemLongClick(View view, UIConversation conversation) {
        return false;
    }

    /** Redraws the list after the page comes back. */
    public void onRestoreUI() {
    }
}
