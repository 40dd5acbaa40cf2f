/*
 * Supplies single-select text tags from a string array to a UWFlowLayout. getView reuses the view
 * passed in when its tag holds a UserInfoTagHolder; otherwise it inflates a new item and attaches
 * a holder. It then marks the item selected when its position equals selectedIndex, and sets its
 * text. Clicks go to the listener inherited from FlowAdapter, with the position and the view.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class UserInfoConstellationAdapter extends UWFlowLayout.FlowAdapter {
    private String[] items = new String[0];
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first item shows as selected until setSelectedIndex is called. The
     * setter only stores the value; it does not update views already returned.
     */
    private int selectedIndex;

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    public UserInfoConstellationAdapter(Context context,String[] list) {
        inflater = LayoutInflater.from(context);
        this.items = list;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    public String getItemText(int position) {
        return items == null ? null : items[position];
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return bindItemView(convertView,position);
    }

    private View bindItemView(View convertView,final int position) {
        View view = convertView;

        UserInfoTagHolder holder;

        // The instanceof check rejects recycled views that carry another kind of tag, so the cast
        // in the else branch cannot fail.
        if (view == null || !(view.getTag() instanceof UserInfoTagHolder)) {
            view = inflater.inflate(R.layout.user_info_item, null);
            holder = new UserInfoTagHolder(view);
            view.setTag(holder);
        } else {
            holder = (UserInfoTagHolder) view.getTag();
        }

        holder.mUwRootLayout.setSelected(position == selectedIndex);
        holder.mTitle.setText(getItemText(position));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // listener is used without a null check, so it must be set before any item is
                    // clicked.
                    listener.onItemClick(position,v);
            }
        });


        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class UserInfoTagHolder{
        @BindView(R.id.uw_root_layout)
        public View mUwRootLayout;
        @BindView(R.id.title)
        public TextView mTitle;

        UserInfoTagHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
