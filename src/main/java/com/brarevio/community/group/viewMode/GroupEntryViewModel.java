/*
 * Opens a group's main page or the creation page from the group list, then applies what those
 * pages return to the list held by GroupEntryView. A main-page result carries a type code: 2
 * removes the group with the returned id, 3 reloads, 4 swaps in the returned GroupVo. A creation
 * result reloads. Changed lists are rebuilt as new ArrayLists and handed back through setGroups.
 */
package com.brarevio.community.group.viewMode;

import android.app.Activity;
import android.content.Intent;

import com.brarevio.community.group.activity.GroupCreateActivity;
import com.brarevio.community.group.activity.GroupMainActivity;
import com.brarevio.community.group.models.GroupVo;

import java.util.ArrayList;
import java.util.List;

public class GroupEntryViewModel {

    public interface GroupEntryView {

        public void setGroups(ArrayList<GroupVo> groups);

        public List<GroupVo> getGroups();

        public void reloadGroups();
    }

    private GroupEntryView view;

    private Activity activity;

    public GroupEntryViewModel(Activity activity, GroupEntryView view) {
        this.activity = activity;
        this.view = view;
    }

    public void openGroupMain(GroupVo groupVo) {
        Intent intent = new Intent(activity, GroupMainActivity.class);
        intent.putExtra("id", groupVo.getId());
        activity.startActivityForResult(intent, 10010);
    }

    public void openGroupCreate() {
        Intent intent = new Intent(activity, GroupCreateActivity.class);
        activity.startActivityForResult(intent, 10011);
    }


    /**
     * Main-page results need non-null data because they read extras; creation results ignore data
     * entirely.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10010
                && resultCode == Activity.RESULT_OK && data != null) {
            // A missing type reads as 0, which matches no branch, so nothing changes.
            int code = data.getIntExtra("type", 0);
            if (code == 2) {
                //退群。
                int id = data.getIntExtra("id", -1);
                ArrayList<GroupVo> groupVos = new ArrayList<>();
                for (GroupVo groupVo : view.getGroups()) {
                    if (groupVo.getId() == id) {
                        //被删掉了。
                    } else {
                        groupVos.add(groupVo);
                    }
                }
                view.setGroups(groupVos);
            } else if (code == 3) {
                //申请加群。
                view.reloadGroups();
            } else if (code == 4) {
                GroupVo vo = data.getParcelableExtra("group");
                ArrayList<GroupVo> groupVos = new ArrayList<>();
                for (GroupVo groupVo : view.getGroups()) {
                    // Replacement keeps each entry in its original position; for example, in [A,
                    // B, C] a returned B goes back into the middle slot.
                    if (groupVo.getId() == vo.getId()) {
                        groupVos.add(vo);
                    } else {
                        groupVos.add(groupVo);
                    }
                }
                view.setGroups(groupVos);
            }
        } else if (requestCode == 10011
                && resultCode == Activity.RESULT_OK) {
            view.reloadGroups();
        }
    }
}
