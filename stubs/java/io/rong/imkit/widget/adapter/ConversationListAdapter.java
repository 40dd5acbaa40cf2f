// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

/** Rows of the conversation list; subclasses build rows in newView and fill them in bindView. */
public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIConversation> conversations = new ArrayList<>();
    /**
     * This listener is only stored. No row in this stub calls it, while the SDK's adapter passes
     * portrait taps and long presses to it.
     */
    private OnPortraitItemClick onPortraitItemClick;

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public interface OnPortraitItemClick {
        void onPortraitItemClick(View view, UIConversation conversation);

        boolean onPortraitItemLongClick(View view, UIConversation conversation);
    }

    public void setOnPortraitItemClick(OnPortraitItemClick click) {
        this.onPortraitItemClick = click;
    }

    /** Appends a conversation row. */
    public void add(Object conversation) {
        conversations.add((UIConversation) conversation);
    }

    public void add(Object conversation, int position) {
        conversations.add(position, (UIConversation) conversation);
    }

    public void remove(int position) {
        conversations.remove(position);
    }

    public void removeAll() {
        conversations.clear();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /**
     * This makes a bare TextView that shows the title, unlike the SDK's inflated row with a
     * portrait and an unread count.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        return new TextView(context);
    }

    protected void bindView(View view, int position, UIConversation data) {
        if (view instanceof TextView) {
            ((TextView) view).setText(data.getUIConversationTitle());
        }
    }
}
