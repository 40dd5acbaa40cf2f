/*
 * Shows the user's coupons in two tabs, personal and company, each backed by a list fragment in a
 * ViewPager, with a header button that opens CouponExchangeActivity. onCreate first stores false
 * under USER_INFO_COUPON_TIPS; initContent then builds the fragments, tabs and pager adapter and
 * opens the tab named by the coupon_type extra. When the exchange screen returns RESULT_OK, only
 * the tab on screen refreshes.
 */
package cn.lanlarex.www.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.utils.SPUtils;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class CouponListActivity extends BaseActivity {

    private FragmentTabAdapter pagerAdapter;
    private static final int[] chineseTitles = new int[]{
            R.string.coupon_type_personal_zh, R.string.coupon_type_company_zh};

    private static final int[] englishTitles = new int[]{
            R.string.coupon_type_personal_en, R.string.coupon_type_company_en};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView headRightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        // Stored on every opening of this screen, in the USER_INFO preference file.
        SPUtils.put(this,"USER_INFO","USER_INFO_COUPON_TIPS",false);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        setHeadTitleRes(R.string.coupons);
        headRightView = (TextView) findViewById(R.id.head_right);
        headRightView.setText(R.string.coupon_exchange_title_2);
        headRightView.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
        viewPager = (ViewPager) findViewById(R.id.coupon_tab_viewpage);
        tabLayout = (TabLayout) findViewById(R.id.coupon_tab_layout);
        tabLayout.setTabMode(1);
        CouponAvailableFragment couponAvailableFragment = new CouponAvailableFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("couponStatus", 0);
        couponAvailableFragment.setArguments(bundle1);
        fragments.add(couponAvailableFragment);
        // Each tab is added right after its fragment, which keeps tab order and fragment order the
        // same.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.coupon_type_personal));
        CouponListFragment couponUsedFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponStatus", 0);
        couponUsedFragment.setArguments(bundle);
        fragments.add(couponUsedFragment);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.coupon_type_company));
        // The adapter gets the application context rather than this activity.
        pagerAdapter = new FragmentTabAdapter(getApplicationContext(), getSupportFragmentManager());
        // Titles follow the device language. Both arrays must list titles in the same order as
        // fragments: personal, then company.
        pagerAdapter.setPageTitleResIds(PhoneZutil.isChinese() ? chineseTitles : englishTitles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
        tabLayout.setTabTextColors(getResources().getColor(R.color.uw_text_color_gray_light), getResources().getColor(R.color.uw_text_color_blank));
        // coupon_type picks the starting page and defaults to 0, the personal tab, when it is
        // absent. ViewPager clamps an out-of-range value such as 5 to the last page, index 1.
        viewPager.setCurrentItem(getIntent().getIntExtra("coupon_type", 0));
    }

    @OnClick(R.id.head_right)
    public void onViewClicked() {
        // Request code 1 is the value onActivityResult checks to recognise the exchange screen's
        // return.
        startActivityForResult(new Intent(this,CouponExchangeActivity.class),1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful exchange only the visible tab reloads. The size check keeps the index
        // inside fragments.
        if (requestCode==1&&resultCode==RESULT_OK){
            if (fragments.size()>viewPager.getCurrentItem()) {
                // The cast needs every entry in fragments to extend BaseListFragment. onRefresh
                // gets a null layout because no pull gesture started this refresh.
                BaseListFragment fragment = (BaseListFragment) fragments.get(viewPager.getCurrentItem());
                if (fragment != null){
                    fragment.onRefresh((MaterialRefreshLayout) null);
                }
            }
        }
    }
}
