/*
 * Shows the order list, with one tab per ActivitiesOrderStatus value. For each status it builds an
 * ActivitiesOrderListFragment whose arguments carry that status's state code, and adds a tab
 * labelled for that code. The fragments then go to a FragmentTabAdapter, and the tabs are linked
 * to the ViewPager. Page titles come from Chinese or English resource arrays, chosen by the
 * phone's language.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

/**
 * 活动订单列表
 */
public class ActivitesOrderListActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    /**
     * The five entries run all, stay, payed, buy, apply, the same labels the switch below gives to
     * codes -1, 3, 4, 2 and 1.
     */
    private int[] zhTitles = new int[]{R.string.all_zh, R.string.activities_order_list_stay_zh,
            R.string.order_payed_zh, R.string.activities_order_list_buy_zh, R.string.activities_apply_zh};
    private int[] enTitles = new int[]{R.string.all_en, R.string.activities_order_list_stay_en,
            R.string.order_payed_en, R.string.activities_order_list_buy_en, R.string.activities_apply_en};
    private ArrayList<Fragment> fragments2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_list_activity);
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header title is set on every resume, not once in onCreate.
        setHeadTitleRes(R.string.personal_activites_ticket);
    }


    @Override
    public void initContent() {
        super.initContent();
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_viewpage);
        // Fragment and tab order follow the enum's declaration order.
        for (ActivitiesOrderStatus status : ActivitiesOrderStatus.values()) {
            ActivitiesOrderListFragment fragment = new ActivitiesOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("activitesStatus", status.getState());
            // The fragment reads its status from the "activitesStatus" argument.
            fragment.setArguments(bundle);
            fragments2.add(fragment);
            // A state code not listed here still gets a fragment, but no tab is added for it in
            // this loop.
            switch (status.getState()) {
                case -1:
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.all));
                    break;
                case 1:
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.activities_apply));
                    break;
                case 3:
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.activities_order_list_stay));
                    break;
                case 2:
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.activities_order_list_buy));
                    break;
                case 4:
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.order_payed));
                    break;
            }
        }
        pagerAdapter = new FragmentTabAdapter(getApplicationContext(), getSupportFragmentManager());
        pagerAdapter.setFragments(fragments2);
        // PhoneZutil.isChinese picks the title array once, when the screen is built.
        pagerAdapter.setPageTitleResIds(PhoneZutil.isChinese() ? zhTitles : enTitles);
        viewPager.setAdapter(pagerAdapter);
        // This is done after the adapter is set, so the tab layout sees the finished pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
        // The gray and theme colours are passed as the two tab text colours.
        tabLayout.setTabTextColors(getResources().getColor(R.color.uw_text_color_gray), getResources().getColor(R.color.uw_new_theme_color));
    }
}
