/*
 * Shows groups in two sections built from one loaded list: a title row, the groups with flag 1, a
 * create row, a second title row, then all other groups. setItems and addItems copy the list into
 * items and sort each group into the pinned list or the other list. getItemViewType and getGroup
 * map row positions back onto those two lists in the same fixed order. Rows are data-bound, and
 * group and create rows also get the shared view model.
 */
package com.brarevio.feed2.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.feed2.BR;
import com.brarevio.feed2.R;
import com.brarevio.community.group.viewMode.GroupEntryViewModel;
import com.brarevio.community.group.models.GroupVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupListAdapter extends LoadListFragment.BaseListAdapter {
    /**
     * Groups with flag 1, kept in load order; this is the section shown under the first title.
     */
    private List<GroupVo> pinnedGroups = new ArrayList<>();
    /**
     * All remaining groups, shown after the second title.
     */
    private List<GroupVo> otherGroups = new ArrayList<>();

    private final GroupEntryViewModel viewModel;

    @Override
    public Object getItem(int position) {
        // Resolves through the section lists rather than the raw items, so the title and create
        // rows are skipped.
        return getGroup(position);
    }

    public GroupListAdapter(GroupEntryViewModel vm) {
        viewModel = vm;
    }

    public List<GroupVo> getPinnedGroups() {
        return pinnedGroups;
    }

    public void setPinnedGroups(List<GroupVo> pinnedGroups) {
        this.pinnedGroups = pinnedGroups;
    }

    @Override
    public void setItems(List list) {
        // Skipped when given the same list object; otherwise items and both sections are rebuilt
        // from scratch. A null list clears everything and still refreshes through addGroups.
        if (items != list) {
            if (items == null) {
                items = new ArrayList();
            } else {
                items.clear();
            }

            if (list != null) {
                items.addAll(list);
            }
            pinnedGroups.clear();
            otherGroups.clear();
            addGroups(list);
        }
    }

    @Override
    public void addItems(List list) {
        // Null or empty pages are ignored entirely, with no refresh.
        if (list != null && !list.isEmpty()) {
            if (items == null) {
                items = new ArrayList();
            }
            items.addAll(list);
            addGroups(list);
        }
    }

    private void addGroups(List<GroupVo> list) {
        if (list != null && list.size() > 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                GroupVo group = (GroupVo) iterator.next();
                // Flag 1 marks a pinned group; any other value goes to the second section.
                if (group.getFlag() == 1) {
                    pinnedGroups.add(group);
                } else {
                    otherGroups.add(group);
                }
            }
        }
        // Refreshes even when nothing was added, which is how setItems with null still updates the
        // view.
        notifyDataSetChanged();
    }

    public GroupVo getGroup(int position) {
        GroupVo group;
        // Steps past the first title row.
        position -= 1;
        if (position < pinnedGroups.size()) {
            group = pinnedGroups.get(position);
        } else {
            // skip the create row and the second title row
            position = position - pinnedGroups.size() - 2;

            // Example with 2 pinned groups: rows 1 and 2 are pinned, 3 is the create row and 4 the
            // second title, so row 5 becomes 5 - 1 - 2 - 2 = 0, the first other group.
            group = otherGroups.get(position);
        }
        return group;
    }

    @Override
    public int getItemViewType(int position) {
        // Only rows the base class types as 0 are mapped. Type 110 is the first title, 100 a group
        // row, 101 the create row and 111 the second title.
        int viewType = super.getItemViewType(position);
        if (viewType == 0) {
            position -= headerCount;
            if (position == 0) {
                return 110;
            } else {
                position--;
            }

            // Example with 2 pinned groups: rows 1 and 2 return 100, row 3 reduces to 0 and
            // returns 101, row 4 returns 111, and row 5 onward returns 100.
            if (position < pinnedGroups.size()) {
                return 100;
            } else {
                position -= pinnedGroups.size();
            }

            if (position == 0) {
                return 101;
            } else {
                position--;
            }

            if (position == 0) {
                return 111;
            } else {
                return 100;
            }

        }


        return viewType;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int resId = 0;
        switch (viewType) {
            case 100:
                resId = R.layout.item_group_list_one;
                break;
            case 101:
                resId = R.layout.item_group_list_create;
                break;
            case 111:
            // Both titles share one layout; onBindItem tells them apart by isRecommend and the
            // title string.
            case 110:
                resId = R.layout.item_group_list_title;
                break;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                resId, parent, false);
        return new GroupListHolder(binding);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        GroupListHolder bind = (GroupListHolder) holder;
        switch (getItemViewType(position)) {
            case 100:
                bind.binding.setVariable(BR.group, getGroup(position));
                // Group rows get both the group and the shared view model; the create row gets
                // only the view model.
                bind.binding.setVariable(BR.viewModel, viewModel);
                break;
            case 101:
                bind.binding.setVariable(BR.viewModel, viewModel);
                break;
            case 110:
                bind.binding.setVariable(BR.isRecommend, false);
                bind.binding.setVariable(BR.title, R.string.group_list_my);
                break;
            case 111:
                bind.binding.setVariable(BR.isRecommend, true);
                bind.binding.setVariable(BR.title, R.string.group_list_re);
                break;

        }
        // Applied immediately so a recycled row shows the new values within this bind.
        bind.binding.executePendingBindings();
    }


    public class GroupListHolder extends BaseHolder {
        private ViewDataBinding binding;

        public GroupListHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
