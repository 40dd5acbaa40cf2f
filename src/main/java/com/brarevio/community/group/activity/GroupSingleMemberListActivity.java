/*
 * Hosts a GroupMemberFragment for one group under a title taken from the intent, passing the group
 * and a fans flag as fragment arguments.
 */
package com.brarevio.community.group.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.community.R;
import com.brarevio.community.group.fragment.GroupMemberFragment;
import com.brarevio.community.group.models.GroupVo;

public class GroupSingleMemberListActivity extends BaseActivity {
    private GroupVo group;
    private boolean showFans;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        // The GroupVo parcel arrives under the key "groupId" and is handed to the fragment under
        // "GroupVo".
        group = (GroupVo) getIntent().getParcelableExtra("groupId");
        title = getIntent().getStringExtra("title");
        showFans = getIntent().getBooleanExtra("isFans", false);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        setHeadTitle(title);
        // When a fragment already sits in the container, such as one restored after recreation, no
        // second one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GroupVo", group);
        bundle.putBoolean("isFans", showFans);
        GroupMemberFragment fragment = new GroupMemberFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fragment_content, fragment);
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
