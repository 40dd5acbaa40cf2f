/*
 * Binds each MessageInfo of the given list to a message_list_item row with its title, time and
 * text, and passes delete taps to OnMessageActionListener by list position. The constructor keeps
 * the list itself rather than a copy, so the count and the rows follow whatever the list holds
 * when the view redraws.
 */
package cn.lanlarex.www.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.MessageResults;

import java.util.List;

/**
 * Rows of the message list: title, time and text, with a delete button.
 */
class MessageAdapter extends BaseAdapter {

    private final Context context;
    private final List<MessageResults.MessageInfo> messages;
    private final OnMessageActionListener listener;

    MessageAdapter(Context context, List<MessageResults.MessageInfo> messages, OnMessageActionListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so it moves when earlier messages are removed from the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given; otherwise it inflates one without attaching it,
        // leaving that to the ListView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, parent, false);
        }
        // The position comes from the ListView and stays within getCount, so it always indexes the
        // current list.
        MessageResults.MessageInfo info = messages.get(position);
        ((TextView) convertView.findViewById(R.id.message_item_title_tv)).setText(info.getMessage_title());
        ((TextView) convertView.findViewById(R.id.message_item_time_tv)).setText(info.getMessage_time());
        ((TextView) convertView.findViewById(R.id.message_item_content_tv)).setText(info.getMessage_content());
        // The listener is replaced on every bind, so a recycled row deletes the message it now
        // shows rather than the one it first displayed.
        convertView.findViewById(R.id.message_item_delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
        return convertView;
    }
}
