// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionIconView;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;

import java.util.ArrayList;
import java.util.List;

/** Rows of the session list; the stand-in starts with no sessions, as no IM server is reached. */
public class SessionAdapter extends BaseAdapter {

    private final SessionPanel sessionPanel;
    private final List<SessionInfo> sessions = new ArrayList<>();
    private onRightItemClickListener onRightItemClickListener;

    public SessionAdapter(SessionPanel sessionPanel) {
        this.sessionPanel = sessionPanel;
    }

    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        this.onRightItemClickListener = listener;
    }

    /** Removes the session row at the position. */
    public void removeSession(int position) {
        if (position >= 0 && position < sessions.size()) {
            sessions.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public SessionInfo getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = onCreateViewHolder(getItemViewType(position), convertView, parent);
        bindViewHolder(holder, position);
        if (holder.item_right != null) {
            holder.item_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightItemClickListener != null) {
                        onRightItemClickListener.onRightItemClick(v, position);
                    }
                }
            });
        }
        return holder.rootView;
    }

    protected ViewHolder onCreateViewHolder(int viewType, View convertView, ViewGroup parent) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        ViewHolder holder = new ViewHolder(row);
        holder.item_left = row;
        holder.iv_icon = new SessionIconView(parent.getContext());
        holder.tv_title = new TextView(parent.getContext());
        holder.tv_msg = new TextView(parent.getContext());
        row.addView(holder.iv_icon);
        row.addView(holder.tv_title);
        row.addView(holder.tv_msg);
        row.setTag(holder);
        return holder;
    }

    /** Shows the session title and peer. */
    protected void bindViewHolder(ViewHolder holder, int position) {
        SessionInfo session = getItem(position);
        if (holder.tv_title != null) {
            holder.tv_title.setText(session.getPeer());
        }
    }

    public static class ViewHolder {

        public final View rootView;
        public View item_left;
        public View item_right;
        public SessionIconView iv_icon;
        public TextView tv_title;
        public TextView tv_msg;
        public TextView tv_time;
        public TextView tv_unRead;
        public TextView item_right_txt;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }

    public interface onRightItemClickListener {
        void onRightItemClick(View view, int position);
    }
}
