/*
 * Hosts a member-list fragment under a title taken from the intent. It passes the GroupVo and the
 * isFans flag to the fragment as arguments. The fragment is added only when the container is
 * empty, so a recreated activity keeps the restored fragment rather than stacking a second one.
 */
package com.brarevio.sociality.group.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.sociality.R;
import com.brarevio.sociality.group.fragment.GroupMemberListFragment;
import com.brarevio.community.group.models.GroupVo;

public class GroupSingleMemberListActivity extends BaseActivity {
    private GroupVo group;
    private String title;
    private boolean isFans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        // The GroupVo parcelable is read from the extra named "groupId" and forwarded to the
        // fragment under "GroupVo".
        group = getIntent().getParcelableExtra("groupId");
        title=getIntent().getStringExtra("title");
        isFans = getIntent().getBooleanExtra("isFans",false);
        initLayout();
    }

    public void initLayout() {
        super.initContent();
        setHeadTitle(title);
        // The title is still set on every call; only adding the fragment is skipped when one is
        // already in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GroupVo", group);
        bundle.putBoolean("isFans",isFans);
        GroupMemberListFragment fragment = new GroupMemberListFragment();
        fragment.setArguments(bundle);
        transaction.add(R.id.fragment_content, fragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }


}
