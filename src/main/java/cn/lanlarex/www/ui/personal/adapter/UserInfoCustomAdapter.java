/*
 * Feeds a flow layout with one cell per UserTag plus a trailing add cell. getItemViewType sorts
 * each position into one of three kinds. Tags of type 1 or 2 become selectable tag cells, whose
 * selected state follows selectedTags. Other tags become custom cells, always shown as selected;
 * tapping one calls deleteListener. The position just past the tags becomes the add cell. Tag
 * cells and the add cell report taps through the inherited listener. Callers change the public
 * lists directly and then redraw.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.ArrayList;

public class UserInfoCustomAdapter extends UWFlowLayout.FlowAdapter {


    private LayoutInflater inflater;
    public OnDeleteListener deleteListener;
    /**
     * Holds the same list object the constructor receives, so the caller's changes to it show up
     * here.
     */
    public ArrayList<UserTag> userTags=new ArrayList<>();
    /**
     * Membership is tested with indexOf, so it depends on how UserTag defines equals.
     */
    public ArrayList<UserTag> selectedTags=new ArrayList<>();
    public ArrayList<UserTag> customTags=new ArrayList<>();
    private Context context;

    public UserInfoCustomAdapter(Context context, ArrayList<UserTag> totalUserTags) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.userTags=totalUserTags;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    public int getCount() {
        // One extra cell for the add button: for example, 4 tags give 5 cells, and index 4 is the
        // add cell.
        return userTags.size() + 1;
    }

    /**
     * Valid only for positions below userTags.size(); the add cell has no UserTag behind it.
     */
    public Object getItem(int position) {
        return getUserTag(position);

    }

    public long getItemId(int position) {
        return position;
    }

    public UserTag getUserTag(int position) {
        return userTags.get(position);
    }


    @Override
    public int getViewType(View itemView) {
        return -123;
    }


    @Override
    public int getViewTypeCount() {
        // Three kinds: 0 for selectable tags, 1 for custom tags, 2 for the add button.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // the last position is the add button
        if (userTags.size() <= position)
            return 2;

        return getTagViewType(position);
    }

    private int getTagViewType(int position) {
        // For example, a tag of type 1 or 2 maps to view type 0, while any other type, such as 3,
        // maps to 1.
        if (userTags.get(position).getType()==2 || userTags.get(position).getType()==1){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * If position is past the add cell, no branch matches and convertView is returned unchanged.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {//标题
            convertView = getTagView(convertView,position);
        } else if (getItemViewType(position) == 1) {//标签
            convertView = getCustomView(convertView,position);
        } else if (getItemViewType(position) == 2) {//添加按钮
           convertView = getAddView(convertView,position);
        }
        return convertView;
    }

    private View getTagView(View convertView,final int position) {
        UserInfoTagHolder userInfoTagHolder;
        // Checks the tag's class because a recycled view may come from another view type, which
        // would fail the cast.
        if (convertView == null || !(convertView.getTag() instanceof UserInfoTagHolder)) {
            convertView = inflater.inflate(R.layout.user_info_item, null);
            userInfoTagHolder = new UserInfoTagHolder(convertView);
            convertView.setTag(userInfoTagHolder);
        }else {
            userInfoTagHolder= (UserInfoTagHolder) convertView.getTag();
        }
        // Sets the selected state on every bind, so recycled views do not keep an earlier tag's
        // selection.
        if(selectedTags.indexOf(userTags.get(position))>=0){
            userInfoTagHolder.mUwRootLayout.setSelected(true);
        }else{
            userInfoTagHolder.mUwRootLayout.setSelected(false);
        }
        userInfoTagHolder.mTitle.setText(userTags.get(position).getTagName());
        // Sets a new listener on each bind so that the click reports the position this view now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onItemClick(position,v);
            }
        });
        return convertView;
    }

    private View getAddView(View convertView, final int position) {
        UserInfoCustomAdd userInfoCustomAdd;
        // The add cell has no per-position content to fill, so a recycled view is reused without
        // reading its holder.
        if(convertView==null||!(convertView.getTag() instanceof UserInfoCustomAdd)){
            convertView = inflater.inflate(R.layout.user_info_custom_add, null);
            userInfoCustomAdd=new UserInfoCustomAdd(convertView);
            convertView.setTag(userInfoCustomAdd);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onItemClick(position,v);
            }
        });
        return convertView;
    }

    private View getCustomView(View convertView, final int position) {
        UserInfoCustomItem userInfoCustomItem;
        if(convertView==null||!(convertView.getTag() instanceof UserInfoCustomItem)){
            convertView=inflater.inflate(R.layout.user_info_custom_item,null);
            userInfoCustomItem=new UserInfoCustomItem(convertView);
            convertView.setTag(userInfoCustomItem);
        }else{
            userInfoCustomItem= (UserInfoCustomItem) convertView.getTag();
        }
        // Custom tags always show as selected, whatever selectedTags holds.
        userInfoCustomItem.mUwRootLayout.setSelected(true);
        userInfoCustomItem.mUserInfoCustomTitle.setText(userTags.get(position).getTagName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDelete is called without a null check, so setDeleteListener must run before a
                // custom tag can be tapped.
                deleteListener.onDelete(position);
            }
        });

        return convertView;
    }


    /**
     * Receives the index into userTags of the custom tag the user tapped.
     */
    public interface OnDeleteListener{
        public void onDelete(int position);
    }




    /**
     * Its fields are filled from the inflated view by ButterKnife.bind, using the matching
     * generated binding class.
     */
    static class UserInfoTagHolder{
        @BindView(R.id.uw_root_layout) public View mUwRootLayout;
        @BindView(R.id.title)
        public TextView mTitle;
        UserInfoTagHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    static class UserInfoCustomAdd{
        @BindView(R.id.user_info_custom_add_text)
        TextView mUserInfoCustomAddText;
        UserInfoCustomAdd(View view){
            ButterKnife.bind(this,view);
        }
    }
    static class UserInfoCustomItem{
        @BindView(R.id.uw_root_layout)
        View mUwRootLayout;
        @BindView(R.id.user_info_custom_title)
        TextView mUserInfoCustomTitle;
        @BindView(R.id.user_info_custom_delete)
        ImageView mUserInfoCustomDelete;

        UserInfoCustomItem(View view){
            ButterKnife.bind(this,view);
        }
    }
}
