/*
 * Hosts two tabs for a group: the member list, given the whole GroupVo, and the review list, given
 * only the group id. The GroupVo arrives as a parcelable under the "groupId" extra, and initViews
 * needs it before it builds either fragment. The header's right button opens the add-member
 * screen. Results from child screens are passed on to the caller or answered with a toast.
 */
package com.brarevio.sociality.group.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.DefaultViewPageAdapter;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.sociality.R;
import com.brarevio.sociality.group.fragment.GroupCheckMemberFragment;
import com.brarevio.sociality.group.fragment.GroupMemberListFragment;
import com.brarevio.community.group.models.GroupVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class GroupMemberListActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView;
    TextView backView;
    TextView addButton;
    TabLayout tabLayout;
    ViewPager viewPager;
    public GroupMemberListFragment memberFragment;
    private DefaultViewPageAdapter pagerAdapter;
    private GroupCheckMemberFragment checkFragment;
    private GroupVo groupVo;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int[] tabTitles = {R.string.group_member, R.string.group_reviewed};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_list_layout);
        // The extra named "groupId" holds a GroupVo, not an id; it must be present, because
        // initViews reads its id.
        groupVo = getIntent().getParcelableExtra("groupId");
        initViews();
        initHeader();
    }

    public void initViews() {
        super.initContent();
        titleView = (TextView) findViewById(R.id.head_title);
        backView = (TextView) findViewById(R.id.head_back_sign);
        addButton = (TextView) findViewById(R.id.head_right);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.group_view_pager);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GroupVo", groupVo);
        memberFragment = new GroupMemberListFragment();
        memberFragment.setArguments(bundle);
        fragments.add(memberFragment);

        Bundle checkBundle = new Bundle();
        checkBundle.putInt("id", groupVo.getId());
        checkFragment = new GroupCheckMemberFragment();
        checkFragment.setArguments(checkBundle);
        fragments.add(checkFragment);
        // The order of the fragments sets the tab order and must match tabTitles.
        pagerAdapter = new DefaultViewPageAdapter(this, getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitleRes(tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabTextColors(getResources().getColor(R.color.group_tab_normal), getResources().getColor(R.color.uw_text_color_blank));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_text_color_blank));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        tabLayout.setupWithViewPager(viewPager);
        // This is the only view registered with onClick, so the handler doesn't check the view id.
        findViewById(R.id.head_right_layout).setOnClickListener(this);
    }


    public void initHeader() {
        titleView.setText(getString(R.string.group_member));
        backView.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
        addButton.setText(getString(R.string.group_add_member));
        addButton.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(this, GroupAddMemberActivity.class);
        // The flags ask the add-member screen to search everything, and neither to create a group
        // nor to add managers; the group is given by its id.
        intent.putExtra("searchAll", true);
        intent.putExtra("isCteate", false);
        intent.putExtra("isAddManager", false);
        intent.putExtra("groupId", groupVo.getId());
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code -3 from any child is passed straight on and closes this screen too;
        // GroupNameEditActivity returns the same code when its request fails with -3.
        if (resultCode == -3) {
            setResult(-3);
            finish();
        } else {
            // A successful add-member result only shows a confirmation toast.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                ToastUtils.show(this, R.string.group_add_member_sended);
            }
        }
    }
}
