/*
 * Shows a company's members in two swipeable tabs, the member list and the pending reviews, and
 * lets the user open the add-member screen. onCreate binds the views and reads the UserCompanyVo
 * and the starting tab from the intent. It then builds the header and the pager. The UserCompanyVo
 * must be present, since both the review fragment and the add-member click read its company id. A
 * result code of -3 from a screen started here is passed on to this screen's own caller before it
 * closes.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.company.fragment.CompanyCheckMemberFragment;
import cn.lanlarex.www.ui.company.fragment.CompanyMemberListFragment;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class CompanyMemberListActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_back_sign)
    TextView headBackSign;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.group_view_pager)
    ViewPager groupViewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public CompanyMemberListFragment memberFragment;
    private CompanyCheckMemberFragment checkMemberFragment;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Title string ids for the two tabs, in the same order as the fragments list; both the pager
     * adapter and the tab labels read them.
     */
    private int[] titleIds = {R.string.company_member, R.string.group_reviewed};
    private UserCompanyVo userCompany;
    private int selectedIndex; //选中的page

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_member_list_layout);
        ButterKnife.bind(this);
        userCompany = getIntent().getParcelableExtra("UserCompanyVo");
        // Defaults to 0, the member tab, when the caller passes no index.
        selectedIndex = getIntent().getIntExtra("selected",0);
        // Both run after bind so that the annotated view fields are already set.
        initHead();
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        memberFragment = new CompanyMemberListFragment();
        // The member fragment gets the whole UserCompanyVo, while the review fragment below gets
        // only the company id.
        memberFragment.setUserCompany(userCompany);
        fragments.add(memberFragment);
        checkMemberFragment = new CompanyCheckMemberFragment();
        checkMemberFragment.setGroupId(userCompany.getCompany().getId());
        fragments.add(checkMemberFragment);
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitleIds(titleIds);
        groupViewPager.setAdapter(pagerAdapter);
        tabLayout.setTabTextColors(getResources().getColor(R.color.shop_tab), getResources().getColor(R.color.uw_text_color_blank));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_text_color_blank));
        tabLayout.addTab(tabLayout.newTab().setText(titleIds[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titleIds[1]));
        tabLayout.setupWithViewPager(groupViewPager);
        tabLayout.selectTab(tabLayout.getTabAt(selectedIndex));
    }

    public void initHead() {
        headTitle.setText(getString(R.string.company_member));
        headBackSign.setTextColor(getResources().getColor(R.color.rent_order_prompt_text));
        headRight.setText(getString(R.string.group_add_member));
        headRight.setTextColor(getResources().getColor(R.color.title_text_color));
    }

    @OnClick(R.id.head_right_layout)
    public void onClick() {
        Intent intent = new Intent(this,CompanyAddMemberActivity.class);
        intent.putExtra("from",CompanyMemberListActivity.class.getName());
        intent.putExtra("companyId",userCompany.getCompany().getId());
        // Request code 1 lets onActivityResult recognise this screen's reply, and the company id
        // tells the add screen which company to add to.
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The -3 check comes before the request code check, so -3 closes this screen for any
        // request and is handed up to the caller unchanged.
        if (resultCode == -3){
            setResult(-3);
            finish();
        } else if (requestCode == 1 && resultCode == RESULT_OK){
            ToastUtil.show(this, R.string.group_add_member_sended);
        }
    }
}
