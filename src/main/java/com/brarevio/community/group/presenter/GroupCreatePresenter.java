/*
 * Takes a new group's name, type and chosen members from its view and sends a create request, then
 * finishes the activity when the server accepts. setCreateType stores the type for both the
 * request and the member picker and passes it back to the view. openMemberPicker starts the picker
 * with the current selection. submit checks the name and then creates the group.
 */
package com.brarevio.community.group.presenter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.activity.GroupAddMemberActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupCreatePresenter {
    private BaseActivity activity;
    private GroupCreateView callback;
    /**
     * Stays 0 until setCreateType is called, and is sent unchanged in the create request.
     */
    private int createType;

    public GroupCreatePresenter(BaseActivity activity, GroupCreateView callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void close() {
        activity.finish();
    }

    public void submit(View view) {
        createGroup(view);
    }

    public void openMemberPicker() {
        Intent intent = new Intent(activity, GroupAddMemberActivity.class);
        List<UserVo> userVos = callback.getSelectedMembers();
        if (userVos != null && userVos.size() > 0) {
            // The current picks are passed only when there are any, so otherwise the picker starts
            // with nothing selected.
            intent.putParcelableArrayListExtra("selected", new ArrayList<Parcelable>(userVos));
        }
        intent.putExtra("searchAll", true);
        intent.putExtra("isCteate", true);
        // Only type 3 asks the picker to add managers.
        intent.putExtra("isAddManager", createType == 3);
        // The picker's result returns to the activity under request code 10086; this class does
        // not read it.
        activity.startActivityForResult(intent, 10086);
    }

    public void setCreateType(int type) {
        this.createType = type;
        callback.setGroupType(type);
    }


    private void createGroup(View view) {

        // the returned text is the entered group name
        String name = callback.getGroupName();
        // A null or empty name stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(activity, R.string.group_create_name_empty);
            return;
        }

        activity.requestData(
                GroupApiManager.getInstance().createGroup(name, createType, selectedMemberIds()),
                Object.class,
                view,
                new ResponseCallback<Object>() {

                    @Override
                    public void onResponse(Object data) {
                        ToastUtil.show(activity, R.string.group_list_create_success);
                        // RESULT_OK tells whichever screen opened this one that a group was
                        // created.
                        activity.setResult(BaseActivity.RESULT_OK);
                        activity.finish();
                    }
                });

    }

    private ArrayList<String> selectedMemberIds() {
        List<UserVo> users = callback.getSelectedMembers();
        // Returns null rather than an empty list when nothing is chosen; otherwise ids become
        // decimal strings, for example ids 7 and 12 become "7" and "12".
        if (users == null || users.isEmpty()) return null;
        final ArrayList<String> memberIds = new ArrayList<>();
        for (UserVo user : users) {
            memberIds.add(String.valueOf(user.getId()));
        }
        return memberIds;
    }

    public interface GroupCreateView {

        List<UserVo> getSelectedMembers();

        String getGroupName();

        void setGroupType(int type);
    }
}
