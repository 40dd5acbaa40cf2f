/*
 * Group-creation screen: the name input turns the confirm button on or off and shows a length
 * message, and the member list shows the chosen users, each of which can be removed after a
 * confirm dialog. The activity passes itself to GroupCreateViewModel twice, as context and as its
 * GroupCreateView, so the view model reads the name and members and switches tabs through
 * callbacks here. Users picked on another screen come back through onActivityResult and are merged
 * into the adapter's items. Those items are the one shared member list, and merging, removal and
 * getSelectedMembers all work on it.
 */
package com.brarevio.feed2.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.feed2.R;
import com.brarevio.feed2.databinding.GroupCreateBinding;
import com.brarevio.feed2.adapter.GroupCreateAdapter;
import com.brarevio.community.group.viewMode.GroupCreateViewModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GroupCreateActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, GroupCreateViewModel.GroupCreateView {
    private GroupCreateBinding binding;
    private GroupCreateViewModel viewModel;
    /**
     * Its item list is the selected-member list; the merge in onActivityResult and the removal in
     * the dialog both change it, and getSelectedMembers returns it.
     */
    private GroupCreateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feed2_group_create);

        viewModel = new GroupCreateViewModel(this, this);
        binding.setViewModel(viewModel);
        initViews();

        // Runs after initViews, so the binding, adapter and tab views already exist if the view
        // model calls back into showGroupType.
        viewModel.setGroupType(3);
    }

    public void initViews() {
        adapter = new GroupCreateAdapter();
        adapter.setItemListener(this);
        binding.memberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.memberList.setAdapter(adapter);
        binding.memberList.setNestedScrollingEnabled(false);

        KeyBoardUtils.hideEnter(binding.nameInput, 20);

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length counts untrimmed characters, while getGroupName trims. Typing "abc"
                // passes "3" to the size message, and two spaces still enable confirm even though
                // getGroupName then returns "". Clearing the field disables confirm and blanks the
                // message.
                if (s != null && s.length() > 0) {
                    binding.confirmButton.setEnabled(true);
                    binding.sizeText.setText(getString(R.string.group_create_size_limit, String.valueOf(s.length())));
                } else {
                    binding.confirmButton.setEnabled(false);
                    binding.sizeText.setText("");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is read, and data and its extras must then be non-null. The
        // "filterUser" list itself may be absent, since mergeUsers turns null into an empty list.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<UserVo> filterUser = data.getExtras().getParcelableArrayList("filterUser");
            adapter.setItems(mergeUsers(filterUser));
            adapter.notifyDataSetChanged();
            // Called after setItems, so the visibility check counts the merged list.
            updateListVisibility();
        }
    }

    private void updateListVisibility() {
        // Hides the list as soon as the count reaches zero, for example after the last member is
        // removed through the long-press dialog.
        binding.memberList.setVisibility(adapter.getDataCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Users already chosen stay first, in their order, and picked users are appended unless an
     * equal one is already present, so duplicates are dropped. A null or empty pick keeps them.
     */
    private ArrayList<UserVo> mergeUsers(ArrayList<UserVo> users) {
        ArrayList<UserVo> result;
        if (users == null) {
            users = new ArrayList<>();
        }
        result = new ArrayList<>();
        // getSelectedMembers returns the adapter's items, which can be null before any result has
        // been merged.
        if (getSelectedMembers() != null) {
            result.addAll(getSelectedMembers());
        }
        for (UserVo user : users) {
            // Duplicates are found with UserVo.equals. Selected [A, B] merged with picked [B, C]
            // gives [A, B, C].
            if (!result.contains(user)) {
                result.add(user);
            }
        }
        return result;
    }

    @Override
    public void onItemClick2(int position) {

    }

    @Override
    public boolean onItemLongClick(final int position) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.group_member_del))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Removes straight from the adapter's backing list at the position
                        // captured when the long press happened, then refreshes the list and its
                        // visibility.
                        adapter.getItems().remove(position);
                        adapter.notifyDataSetChanged();
                        updateListVisibility();
                    }
                })
                .show();
        // Returning true consumes the long press, so it is not also handled as a click.
        return true;
    }

    @Override
    public String getGroupName() {
        return binding.nameInput.getText().toString().trim();
    }

    @Override
    public List<UserVo> getSelectedMembers() {
        return adapter.getItems();
    }

    @Override
    public void showGroupType(int role) {
        // Role 1 selects the member tab and the add-member label; any other value selects the
        // manager tab.
        if (role == 1) {
            binding.managerTab.setSelected(false);
            binding.memberTab.setSelected(true);
            binding.addButton.setText(R.string.group_create_add_member);
        } else {
            binding.managerTab.setSelected(true);
            binding.memberTab.setSelected(false);
            binding.addButton.setText(R.string.group_create_add_manager);
        }
    }
}
