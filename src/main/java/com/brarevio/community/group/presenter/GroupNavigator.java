/*
 * Starts the group detail and group create screens for a result, and applies what they return to a
 * list that the listener owns. A detail result carries a "type" extra, which decides whether one
 * group is dropped, one is replaced by an edited copy, or the whole list is reloaded. A successful
 * create always reloads. Nothing happens unless the host activity forwards its onActivityResult
 * calls to handleActivityResult.
 */
package com.brarevio.community.group.presenter;

import android.app.Activity;
import android.content.Intent;

import com.brarevio.community.group.activity.GroupCreateActivity;
import com.brarevio.community.group.activity.GroupMainActivity;
import com.brarevio.community.group.models.GroupVo;

import java.util.ArrayList;
import java.util.List;

public class GroupNavigator {
    private GroupNavigatorListener listener;
    private Activity activity;


    public GroupNavigator(Activity activity, GroupNavigatorListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void openGroupDetail(GroupVo vo) {
        Intent intent = new Intent(activity, GroupMainActivity.class);
        intent.putExtra("id", vo.getId());
        // Request code 10010 identifies detail results in handleActivityResult, and 10011 below
        // identifies create results.
        activity.startActivityForResult(intent, 10010);
    }

    public void openGroupCreate() {
        Intent intent = new Intent(activity, GroupCreateActivity.class);
        activity.startActivityForResult(intent, 10011);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // type 2 drops the group, type 4 replaces it, type 3 reloads the list
                int type = intent.getIntExtra("type", 0);
                if (type == 2) {
                    // A missing id becomes -1; every group whose id differs is kept, so id 5 drops
                    // only group 5.
                    int id = intent.getIntExtra("id", -1);
                    // A new list is built rather than editing the list from getGroups in place,
                    // and then it is handed to updateGroups.
                    final ArrayList<GroupVo> groupVos = new ArrayList<>();
                    for (GroupVo vo : listener.getGroups()) {
                        if (vo.getId() == id) continue;
                        groupVos.add(vo);
                    }
                    listener.updateGroups(groupVos);
                } else if (type == 4) {
                    GroupVo vo = intent.getParcelableExtra("group");
                    final ArrayList<GroupVo> groupVos = new ArrayList<>();
                    for (GroupVo groupVo : listener.getGroups()) {
                        // The edited group takes the matching group's slot, so the order is kept;
                        // if no id matches, the copy equals the old list.
                        if (groupVo.getId() == vo.getId()) {
                            groupVos.add(vo);
                        } else {
                            groupVos.add(groupVo);
                        }
                    }
                    listener.updateGroups(groupVos);
                } else if (type == 3) {
                    listener.reloadGroups();
                }
            }
        } else if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            listener.reloadGroups();
        }

    }

    public interface GroupNavigatorListener {
        void updateGroups(ArrayList<GroupVo> groupVos);

        List<GroupVo> getGroups();

        void reloadGroups();
    }
}
