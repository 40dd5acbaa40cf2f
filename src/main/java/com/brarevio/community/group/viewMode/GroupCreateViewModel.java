/*
 * Drives the group-creation screen: the hosting activity runs requests and navigation, the
 * GroupCreateView supplies the typed name and the picked members, and this class keeps the chosen
 * group type. setGroupType stores the type and echoes it to the view; createGroup checks the name,
 * then sends name, type and member ids, and on success finishes the activity with RESULT_OK.
 * groupType stays 0 until setGroupType is called.
 */
package com.brarevio.community.group.viewMode;

import android.app.Activity;
import android.content.Intent;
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

public class GroupCreateViewModel {

    public void close() {
        activity.finish();
    }

    public void createGroup(View btn) {
        String name = view.getGroupName();
        // A null or empty name shows a toast and returns before any request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(activity, R.string.group_create_name_empty);
            return;
        }

        activity.http(GroupApiManager.getInstance().createGroup(name, groupType, collectMemberIds()), Object.class, btn, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                ToastUtil.showToast(activity, R.string.group_list_create_success);
                // GroupEntryViewModel reloads its list when creation (request 10011) ends with
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

        });
    }


    public void openMemberPicker() {
        Intent memberIntent = new Intent(activity, GroupAddMemberActivity.class);
        List<UserVo> members = view.getSelectedMembers();
        if (members != null && members.size() > 0) {
            // Members already picked are copied into an ArrayList so they can travel as a
            // parcelable extra; with none, no selected extra is added.
            memberIntent.putParcelableArrayListExtra("selected", new ArrayList<UserVo>(members));
        }
        memberIntent.putExtra("searchAll", true);
        memberIntent.putExtra("isCteate", true);
        // Manager adding is switched on only when the group type is 3.
        memberIntent.putExtra("isAddManager", groupType == 3);
        activity.startActivityForResult(memberIntent, 10086);
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
        view.showGroupType(groupType);
    }


    /**
     * Returns null, not an empty list, when no members are picked; each id is turned into its
     * string form.
     */
    private ArrayList<String> collectMemberIds() {
        List<UserVo> userVoList = view.getSelectedMembers();
        if (userVoList == null || userVoList.isEmpty()) return null;
        ArrayList<String> ids = new ArrayList<>();
        for (UserVo vo : userVoList) {
            ids.add(String.valueOf(vo.getId()));
        }
        return ids;
    }

    public interface GroupCreateView {


        String getGroupName();

        void showGroupType(int type);

        List<UserVo> getSelectedMembers();
    }

    private int groupType;
    private BaseActivity activity;
    private GroupCreateView view;

    public GroupCreateViewModel(BaseActivity activity, GroupCreateView view) {
        this.activity = activity;
        this.view = view;
    }


}
