// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.R;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/** The page of one conversation; the stand-in shows no messages. */
public class ConversationFragment extends UriFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.im_conversation_page, container, false);
        ((ListView) page.findViewById(R.id.rc_list)).setAdapter(onResolveAdapter(inflater.getContext()));
        return page;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }
}
