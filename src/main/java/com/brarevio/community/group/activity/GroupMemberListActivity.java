/*
 * Member screen for a group with two tabs in a ViewPager: a GroupMemberFragment that gets the
 * whole GroupVo and a GroupApplyFragment that gets only its id. The header's right button opens
 * GroupAddMemberActivity with request code 1. When that returns, RESULT_OK shows a toast, while
 * result code -3 is passed on to this activity's caller and the screen closes.
 */
package com.brarevio.community.group.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.group.fragment.GroupApplyFragment;
import com.brarevio.community.group.fragment.GroupMemberFragment;
import com.brarevio.community.group.models.GroupVo;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class GroupMemberListActivity extends BaseActivity implements View.OnClickListener {

    TabLayout tabLayout;
    TextView titleView;
    TextView backSignView;
    TextView rightView;
    ViewPager viewPager;
    public GroupMemberFragment memberFragment;
    private FragmentTabAdapter pagerAdapter;
    private GroupApplyFragment reviewedFragment;
    private GroupVo groupVo;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Title resources in tab order; the same array feeds the pager adapter and the two added tabs,
     * so index 0 must match memberFragment and index 1 reviewedFragment.
     */
    private int[] tabTitles = {R.string.group_member, R.string.group_reviewed};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_list_layout);
        // The GroupVo comes from the extra keyed "groupId"; initContent and onClick both call
        // groupVo.getId(), so the extra must be present.
        groupVo = getIntent().getParcelableExtra("groupId");
        // initContent looks up the header views, so it has to run before setupHeader writes to
        // them.
        initContent();
        setupHeader();

    }

    @Override
    public void initContent() {
        super.initContent();
        titleView = (TextView) findViewById(R.id.head_title);
        backSignView = (TextView) findViewById(R.id.head_back_sign);
        rightView = (TextView) findViewById(R.id.head_right);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.group_view_pager);
        Bundle memberBundle = new Bundle();
        // The member tab receives the whole parcelable group, while the review tab receives only
        // the id under "id".
        memberBundle.putParcelable("GroupVo", groupVo);
        memberFragment = new GroupMemberFragment();
        memberFragment.setArguments(memberBundle);
        fragments.add(memberFragment);
        Bundle bundle = new Bundle();
        bundle.putInt("id", groupVo.getId());
        reviewedFragment = new GroupApplyFragment();
        reviewedFragment.setArguments(bundle);
        fragments.add(reviewedFragment);
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setPageTitleResIds(tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabTextColors(getResources().getColor(R.color.group_tab_normal),
                getResources().getColor(R.color.uw_text_color_blank));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffd53d"));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        tabLayout.setupWithViewPager(viewPager);
        // Only the right header area has this activity as its click listener, which is why onClick
        // does not check which view was clicked.
        findViewById(R.id.head_right_layout).setOnClickListener(this);
    }

    public void setupHeader() {
        titleView.setText(getString(R.string.group_member));
        backSignView.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
        rightView.setText(getString(R.string.group_add_member));
        rightView.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
    }

    @Override
    public void onClick(View v) {
        /**
         * 添加成员
         */
        Intent i = new Intent(this, GroupAddMemberActivity.class);
        // The add screen is configured with searchAll true, isCteate and isAddManager false, and
        // this group's id.
        i.putExtra("searchAll", true);
        i.putExtra("isCteate", false);
        i.putExtra("isAddManager", false);
        i.putExtra("groupId", groupVo.getId());
        startActivityForResult(i, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code -3 is checked before the request code, so it is passed up from any request,
        // and the caller receives the same -3.
        if (resultCode == -3) {
            setResult(-3);
            this.finish();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            ToastUtil.show(this, R.string.group_add_member_sended);
        }
    }
}
