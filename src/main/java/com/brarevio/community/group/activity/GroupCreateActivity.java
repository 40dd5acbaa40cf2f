/*
 * Collects a group name and a member list for a new group. The create logic sits in
 * GroupCreatePresenter, which reads the name and members back through getGroupName and
 * getSelectedMembers. Members come back from a picker activity under "filterUser" and are merged
 * into the list without duplicates, and a long press removes one after confirmation. setGroupType
 * switches which label is selected and the member or manager caption.
 */
package com.brarevio.community.group.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.community.R;
import com.brarevio.community.databinding.GroupCreateBinding;
import com.brarevio.community.group.adapter.MemberBindingAdapter;
import com.brarevio.community.group.presenter.GroupCreatePresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupCreateActivity extends BaseActivity implements ItemClickAdapter.OnItemClickListener, GroupCreatePresenter.GroupCreateView {
    private GroupCreateBinding binding;
    private GroupCreatePresenter presenter;
    private MemberBindingAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_create);
        // The activity is passed as both presenter arguments; setCreateType runs after
        // initContent, so memberAdapter already exists if the presenter reads members.
        presenter = new GroupCreatePresenter(this,this);
        binding.setPresenter(presenter);
        initContent();
        presenter.setCreateType(3);
    }

    @Override
    public void initContent() {
        memberAdapter = new MemberBindingAdapter();
        memberAdapter.setListener(this);
        binding.memberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.memberList.setAdapter(memberAdapter);
        binding.memberList.setNestedScrollingEnabled(false);
        KeyBoardUtils.hideEnter(binding.groupNameInput, 20);
        binding.groupNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The public selector is enabled only for a non-empty name, and the title shows
                // the current name length through group_create_size_limit; an empty name clears
                // the title.
                if (editable != null && editable.length() > 0) {
                    binding.publicSelector.setEnabled(true);
                    binding.interestTitle.setText(getString(R.string.group_create_size_limit, String.valueOf(editable.length())));
                } else {
                    binding.publicSelector.setEnabled(false);
                    binding.interestTitle.setText("");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the returned users are merged with the current members before
        // the adapter is refreshed and the list's visibility is updated.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            ArrayList<UserVo> values = extras.getParcelableArrayList("filterUser");
            memberAdapter.setData(mergeUsers(values));
            memberAdapter.notifyDataSetChanged();
            updateMemberVisibility();
        }
    }

    private void updateMemberVisibility() {
        binding.memberList.setVisibility(memberAdapter.getDataCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 合并人员列表，不能重复
     */
    private ArrayList<UserVo> mergeUsers(ArrayList<UserVo> values) {
        // Duplicates are found with List.contains, so UserVo.equals decides them. For example,
        // members [A, B] and picked [B, C] give [A, B, C], with the existing members first. A null
        // or empty pick returns a copy of the current members, or an empty list when the adapter
        // has no data.
        if (values != null && !values.isEmpty()) {
            ArrayList<UserVo> userVos = new ArrayList<>();
            if (getSelectedMembers() != null) {
                userVos.addAll(getSelectedMembers());
            }
            for (UserVo u : values) {
                if (userVos.contains(u)) {
                    continue;
                }
                userVos.add(u);
            }
            return userVos;
        }
        return getSelectedMembers() != null ? new ArrayList<>(getSelectedMembers()) : new ArrayList<UserVo>();
    }

    @Override
    public void onItemClick2(int position) {

    }

    @Override
    public boolean onItemLongClick(final int position) {
        // The dialog captures the long-pressed position and removes that row only on confirm;
        // returning true consumes the long press.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.group_member_del))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        memberAdapter.getData().remove(position);
                        memberAdapter.notifyDataSetChanged();
                        updateMemberVisibility();
                    }
                })
                .show();

        return true;
    }


    /**
     * view callbacks
     */

    @Override
    public String getGroupName() {
        // Trimmed, so a name of only spaces comes back empty.
        return binding.groupNameInput.getText().toString().trim();
    }

    @Override
    public List<UserVo> getSelectedMembers() {
        return memberAdapter.getData();
    }

    @Override
    public void setGroupType(int type) {
        // Type 1 selects interestLabel with the add-member caption; any other value selects
        // sizeLimitLabel with the add-manager caption.
        if(type==1){
            binding.sizeLimitLabel.setSelected(false);
            binding.interestLabel.setSelected(true);
            binding.publicLabel.setText(R.string.group_create_add_member);
        }else{
            binding.sizeLimitLabel.setSelected(true);
            binding.interestLabel.setSelected(false);
            binding.publicLabel.setText(R.string.group_create_add_manager);
        }
    }

}
