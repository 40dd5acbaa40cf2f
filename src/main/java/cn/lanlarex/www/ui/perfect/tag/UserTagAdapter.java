/*
 * Adapts tag lists to a flow layout: position 0 is always a create tile, and positions 1 to n show
 * systemTags in order. Tags of type 1 can be toggled and are tracked in selectedTags, while every
 * other tag is drawn as a selected custom tag that can only be deleted. Selected plus custom tags
 * are capped at 10, both for selecting and for creating. Deleted custom tags with positive ids are
 * collected in removedCustomTags and passed, along with the current lists, to the custom-tag
 * editor, whose result the hosting activity hands back through addCustomTag.
 */
package cn.lanlarex.www.ui.perfect.tag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.personal.activity.UserTagCustomActivity;
import cn.lanlarex.www.utils.ToastUtil;

import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.ArrayList;

public class UserTagAdapter extends UWFlowLayout.FlowAdapter {

    private Activity activity;

    private LayoutInflater inflater;

    /**
     * The display list, custom tags included; every position except 0 indexes it at position - 1.
     */
    private ArrayList<UserTag> systemTags = new ArrayList<>();
    /**
     * Compared through UserTag.equals in contains and remove.
     */
    private ArrayList<UserTag> selectedTags = new ArrayList<>();
    private ArrayList<UserTag> customTags = new ArrayList<>();
    private ArrayList<UserTag> removedCustomTags = new ArrayList<>();

    public UserTagAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * The setters copy into the adapter's own lists, so later changes to the caller's list are not
     * seen. None of them redraws, so callers must call notifyDataSetChanged afterwards.
     */
    public void setSystemTags(ArrayList<UserTag> tags) {
        systemTags.clear();
        if (tags != null) {
            systemTags.addAll(tags);
        }
    }

    public void setSelectedTags(ArrayList<UserTag> tags) {
        selectedTags.clear();
        if (tags != null) {
            selectedTags.addAll(tags);
        }
    }

    public void setCustomTags(ArrayList<UserTag> userTags) {
        customTags.clear();
        if (userTags != null) {
            customTags.addAll(userTags);
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<UserTag> getSelectedTags() {
        return selectedTags;
    }

    public ArrayList<UserTag> getCustomTags() {
        return customTags;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // The create tile at 0 gets id -1, and each tag gets its index in systemTags.
        return position - 1;
    }

    /**
     * One extra slot for the create tile; for example, 4 tags give a count of 5.
     */
    @Override
    public int getCount() {
        if (systemTags != null) {
            return systemTags.size() + 1;
        }
        return 1;
    }

    @Override
    public Object getItem(int position) {
        if (systemTags != null) {
            if (position > 0) {
                return systemTags.get(position - 1);
            }

        }
        return null;
    }

    /**
     * Returns 0 for type 1 tags, 1 for any other tag type, and 2 for the create tile at position
     * 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        }
        int type = systemTags.get(position - 1).getType();
        if (type == 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            convertView = getSystemTagView(convertView, position, parent);
        } else if (getItemViewType(position) == 1) {
            convertView = getCustomTagView(convertView, position, parent);
        } else if (getItemViewType(position) == 2) {
            convertView = getCreateTagView(convertView, position, parent);
        }
        return convertView;
    }

    @Override
    public int getViewType(View itemView) {
        return -123;
    }

    private View getSystemTagView(View convertView, final int position, ViewGroup parent) {
        final SystemTagHolder holder;
        // A recycled view whose tag holds another holder type is inflated afresh, because the
        // three layouts differ.
        if (convertView == null || !(convertView.getTag() instanceof SystemTagHolder)) {
            convertView = inflater.inflate(R.layout.item_user_tag_system, parent, false);
            holder = new SystemTagHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SystemTagHolder) convertView.getTag();
        }
        UserTag tag = systemTags.get(position - 1);
        // The click listener is set again on every bind so that it captures the current position.
        holder.itemView.setSelected((selectedTags != null && selectedTags.contains(tag)));
        holder.titleView.setText(tag.getTagName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSystemTag(holder, position);
            }
        });
        return convertView;
    }

    private View getCustomTagView(View convertView, final int position, ViewGroup parent) {
        final CustomTagHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof CustomTagHolder)) {
            convertView = inflater.inflate(R.layout.item_user_tag_custom, parent, false);
            holder = new CustomTagHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CustomTagHolder) convertView.getTag();
        }
        UserTag tag = systemTags.get(position - 1);
        // Custom tags are always drawn selected, and a click asks to delete the tag rather than
        // toggling it.
        holder.itemView.setSelected(true);
        holder.titleView.setText(tag.getTagName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteCustomTag(holder, position);
            }
        });
        return convertView;
    }

    private View getCreateTagView(View convertView, final int position, ViewGroup parent) {
        final CreateTagHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof CreateTagHolder)) {
            convertView = inflater.inflate(R.layout.item_user_tag_create, parent, false);
            holder = new CreateTagHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CreateTagHolder) convertView.getTag();
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCustomTagEditor(holder, position);
            }
        });
        return convertView;
    }

    private void toggleSystemTag(SystemTagHolder holder, int position) {
        UserTag tag = systemTags.get(position - 1);
        if (selectedTags.contains(tag)) {//取消选中
            selectedTags.remove(tag);
            holder.itemView.setSelected(false);
        } else {//选中
            // Selecting is refused once selected and custom tags reach 10. For example, 7 selected
            // plus 3 custom shows the limit toast and leaves the tag unselected.
            if ((selectedTags.size() + customTags.size()) >= 10) {
                showMaxTagsToast();
            } else {
                selectedTags.add(tag);
                holder.itemView.setSelected(true);
            }
        }
    }

    private void confirmDeleteCustomTag(final CustomTagHolder holder, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.prompt));
        builder.setMessage(activity.getString(R.string.user_info_delete_custom));
        builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserTag tag = systemTags.get(position - 1);
                // Only tags with a positive id are remembered as removed. Locally created tags
                // carry negative ids and are simply dropped from both lists.
                if (tag.getId() > 0) {
                    removedCustomTags.add(tag);
                }
                customTags.remove(tag);
                systemTags.remove(tag);
                notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(activity.getString(R.string.cancel), null);
        builder.show();
    }

    private void openCustomTagEditor(CreateTagHolder holder, int position) {
        // The same limit of 10 is checked before the editor opens. Request 1001 is handled in the
        // hosting activity's onActivityResult.
        if ((selectedTags.size() + customTags.size()) < 10) {
            Intent intent = new Intent(activity, UserTagCustomActivity.class);
            intent.putExtra("tagType", String.valueOf(3));
            intent.putExtra("mUserTags", systemTags);
            intent.putExtra("customUserTags", customTags);
            intent.putExtra("removeCustom", removedCustomTags);
            activity.startActivityForResult(intent, 1001);
        } else {
            showMaxTagsToast();
        }
    }

    private void showMaxTagsToast() {
        ToastUtil.show(activity, R.string.user_info_skill_text_3);
    }

    /**
     * Puts the tag first in both lists. The fields are replaced with new lists rather than changed
     * in place, so a list obtained earlier from getCustomTags does not include this tag.
     */
    public void addCustomTag(UserTag tag) {
        ArrayList<UserTag> tags = new ArrayList<>();
        tags.add(tag);
        tags.addAll(systemTags);
        systemTags = tags;
        ArrayList<UserTag> customUserTags = new ArrayList<>();
        customUserTags.add(tag);
        customUserTags.addAll(customTags);
        customTags = customUserTags;
        notifyDataSetChanged();
    }

    /**
     * Holders are stored as view tags so that getView can reuse them and tell the layouts apart.
     */
    class SystemTagHolder extends ItemClickViewHolder {

        TextView titleView;

        SystemTagHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    class CustomTagHolder extends ItemClickViewHolder {

        TextView titleView;
        ImageView deleteIcon;

        CustomTagHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
        }
    }

    class CreateTagHolder extends ItemClickViewHolder {

        TextView titleView;

        CreateTagHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

}
