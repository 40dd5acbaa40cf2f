// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.fragment;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/** The page of one conversation; the stand-in shows no messages. */
public class ConversationFragment extends UriFragment {

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }
}
