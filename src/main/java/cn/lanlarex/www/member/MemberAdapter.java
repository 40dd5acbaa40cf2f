/*
 * Binds each MemberInfo of the given list to a member_list_item row and passes row taps to an
 * OnMemberActionListener by list position. getView fills in the name and phone and marks the admin
 * switch. It shows the switch and the delete button only when the viewer is an admin and the row
 * is not the viewer's own. The constructor keeps the list itself rather than a copy, so whatever
 * the list holds at the next redraw is what the rows show and what the positions index.
 */
package cn.lanlarex.www.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.MemberListResults;

import java.util.List;

/**
 * Rows of the member list: name, phone and admin level. A tap opens the member; an admin (isAdmin)
 * also gets the delete button and the admin switch on every row except their own.
 */
class MemberAdapter extends BaseAdapter {

    private final Context context;
    private final List<MemberListResults.MemberList.MemberInfo> members;
    private final boolean isAdmin;
    private final OnMemberActionListener listener;

    MemberAdapter(Context context, List<MemberListResults.MemberList.MemberInfo> members, boolean isAdmin,
                  OnMemberActionListener listener) {
        this.context = context;
        this.members = members;
        this.isAdmin = isAdmin;
        this.listener = listener;
    }

    /**
     * Returns the same entry as getItem, already typed, so callers need no cast.
     */
    MemberListResults.MemberList.MemberInfo getMember(int position) {
        return members.get(position);
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id names a different member once earlier entries
        // are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise it inflates a new one without
        // attaching it, because the ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.member_list_item, parent, false);
        }
        MemberListResults.MemberList.MemberInfo member = members.get(position);
        ((TextView) convertView.findViewById(R.id.member_item_name_tv)).setText(member.getMember_name());
        ((TextView) convertView.findViewById(R.id.member_item_phone_tv)).setText(member.getPhone());
        ImageView adminSwitch = (ImageView) convertView.findViewById(R.id.member_item_admin_iv);
        TextView deleteButton = (TextView) convertView.findViewById(R.id.member_item_delete_tv);
        // Only a level of exactly "1" marks the switch selected; any other value, null included,
        // leaves it unselected, and "1".equals keeps a null level from throwing.
        adminSwitch.setSelected("1".equals(member.getMember_level()));
        // A row is editable only for an admin viewer and only when is_myself is not "Y"; a null
        // is_myself counts as another member's row.
        boolean editable = isAdmin && !"Y".equals(member.getIs_myself());
        // Visibility is set in both directions because a recycled row may still carry the state of
        // the member it showed before.
        adminSwitch.setVisibility(editable ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The click listeners are replaced on every bind, so a recycled row reports the position
        // it now shows, not the one it was first built for.
        adminSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToggleAdmin(position);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openMemberInfo(position);
            }
        });
        return convertView;
    }
}
