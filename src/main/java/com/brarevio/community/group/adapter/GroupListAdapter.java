/*
 * Shows a sectioned list of groups: a title row for the user's groups, the groups flagged 1, a row
 * using the create layout, then, only when other groups exist, a second title row and those
 * groups. setData and appendData copy the incoming groups into the base list and split them into
 * the managed and other lists, which all the position maths reads. getDataCount, getGroup and
 * getItemViewType must agree on this fixed row order, and onBindItem uses the type to pick the
 * bound variables. For example, with two managed groups and three others: title, two groups,
 * create row, second title, three groups.
 */
package com.brarevio.community.group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.BR;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupNavigator;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends BaseListFragment.BaseListAdapter<GroupVo> {

    /**
     * Groups whose flag is 1, shown in the first section; cleared on setData, appended to by
     * appendData.
     */
    private List<GroupVo> managedGroups = new ArrayList<>();
    /**
     * Every group whose flag is not 1, shown after the second title row.
     */
    private List<GroupVo> otherGroups = new ArrayList<>();
    private final GroupNavigator clickListener;

    @Override
    public GroupVo getItemAt(int position) {
        return getGroup(position);
    }

    public GroupListAdapter(GroupNavigator clickListener) {
        this.clickListener = clickListener;
    }

    public int getManagedCount() {
        return managedGroups == null ? 0 : managedGroups.size();
    }

    public int getOtherCount() {
        return otherGroups == null ? 0 : otherGroups.size();
    }

    public List<GroupVo> getManagedGroups() {
        return managedGroups;
    }

    public void setManagedGroups(List<GroupVo> managedGroups) {
        // The list passed here is used directly, so a later setData clears that same list.
        this.managedGroups = managedGroups;
    }

    @Override
    public void setData(List<GroupVo> data) {
        // The same list instance is treated as already shown, so nothing is redistributed or
        // notified.
        if (this.data == data) return;

        if (this.data == null) this.data = new ArrayList<>();
        else this.data.clear();
        // The groups are copied into the base list, so the caller's list is not held.
        if (null != data) this.data.addAll(data);

        managedGroups.clear();
        otherGroups.clear();
        distributeGroups(data);
    }

    @Override
    public void appendData(List<GroupVo> data) {
        // An empty or null page changes nothing and triggers no refresh.
        if (data == null || data.isEmpty()) return;
        if (this.data == null) this.data = new ArrayList<>();
        this.data.addAll(data);
        distributeGroups(data);
    }

    private void distributeGroups(List<GroupVo> data) {
        if (data != null && data.size() > 0) {
            for (GroupVo group : data) {
                if (group.getFlag() == 1)
                    managedGroups.add(group);
                else
                    otherGroups.add(group);
            }
        }
        // Runs even when the given list is null or empty, so setData(null) still refreshes the
        // emptied list.
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        int count = getManagedCount() + getOtherCount();
        // Two extra rows (the first title and the create row) are always counted; the second title
        // row is added only when other groups exist. Example: 2 managed and 0 others give 4 rows,
        // 2 and 3 give 8.
        if (getOtherCount() == 0) count += 2;
        else count += 3;
        return count;
    }

    /**
     * 根据position获取GroupVo
     *
     * @param position position
     * @return 得到的GroupVo
     */
    public GroupVo getGroup(int position) {
        // Row 0 is the first title, so managed group i sits at position i + 1.
        int managedIndex = position - 1;
        if (managedIndex < getManagedCount()) return managedGroups.get(managedIndex);
        // Skips the create row and the second title: with 2 managed groups, position 5 gives index
        // 5 - 1 - 2 - 2 = 0, the first other group.
        int otherGroupIndex = managedIndex - getManagedCount() - 2;
        return otherGroups.get(otherGroupIndex);
    }

    @Override
    public int getItemViewType(int position) {
        int vt = super.getItemViewType(position);
        // A non-zero type from the base adapter is returned unchanged; the section types below
        // apply only when it returns 0.
        if (vt != 0) return vt;

        // Worked with headerCount 0 and 2 managed groups: position 0 gives 110, 1 and 2 give 100,
        // 3 gives 101, 4 gives 111 and 5 onwards give 100.
        int groupIndex = position - headerCount;
        if (groupIndex == 0) return 110;
        groupIndex--;
        if (groupIndex < managedGroups.size()) return 100;
        groupIndex = groupIndex - managedGroups.size();
        if (groupIndex == 0) return 101;
        groupIndex--;
        if (groupIndex == 0) return 111;
        return 100;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = 0;
        // The two title types share one layout; onBindItem tells them apart by its variables.
        switch (viewType) {
            case 100:
                layoutRes = R.layout.item_group_list_one;
                break;
            case 101:
                layoutRes = R.layout.item_group_list_create;
                break;
            case 110:
            case 111:
                layoutRes = R.layout.item_group_list_title;
                break;
        }
        ViewDataBinding customBinding = DataBindingUtil.inflate( LayoutInflater.from(parent.getContext())
                , layoutRes, parent, false);

        return new BindingHolder(customBinding);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        BindingHolder viewHolder = (BindingHolder) holder;
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 100:
                // Group rows and the create row both receive the navigator; only group rows also
                // get their group.
                viewHolder.binding.setVariable(BR.group, getGroup(position));
                viewHolder.binding.setVariable(BR.navigator, clickListener);
                break;
            case 101:
                viewHolder.binding.setVariable(BR.navigator, clickListener);
                break;
            case 110:
                // The first title uses the my-groups string with isHot false; the second uses the
                // hot string with isHot true.
                viewHolder.binding.setVariable(BR.isHot, false);
                viewHolder.binding.setVariable(BR.titleRes, R.string.group_list_my);
                break;
            case 111:
                viewHolder.binding.setVariable(BR.isHot, true);
                viewHolder.binding.setVariable(BR.titleRes, R.string.group_hot_tv);
                break;
        }
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Holds the binding as the generic ViewDataBinding so each layout's variables can be set by BR
     * id.
     */
    public class BindingHolder extends ItemClickViewHolder {
        private ViewDataBinding binding;

        public BindingHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
