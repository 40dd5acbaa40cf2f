/*
 * Hosts a tabbed order list by placing one child list fragment per tab title in a ViewPager linked
 * to a TabLayout; each fragment is created with the status code at the same index. initLayout runs
 * on first creation. It builds the fragments, then the pager adapter that holds them, then the
 * tabs that are set up with the pager, so that order is required. Activity results are forwarded
 * to the fragment of the selected tab.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

public class StationOrderListFragment extends BaseFragment {
    @BindView(R.id.order_list_cate_tab)
    TabLayout mOrderListCateTab;
    @BindView(R.id.order_list_cate_vp)
    ViewPager mOrderListCateVp;
    private String TAG = StationOrderListFragment.class.getSimpleName();

    /**
     * Parallel to tabStatusCodes: entry i titles the tab whose fragment is created with
     * tabStatusCodes[i]. Both arrays must be edited together and kept the same length.
     */
    private static final int[] tabTitleIds = new int[]{
            R.string.all,
            R.string.order_list_wait_state,
            R.string.order_list_payed_state,
            R.string.order_list_success_state,
            R.string.order_list_cacal_state};
    /**
     * The codes are not in ascending order: the fourth tab gets 4 and the fifth gets 3.
     */
    private static final int[] tabStatusCodes = new int[]{
            0,
            1,
            2,
            4,
            3};

    private OrderPagerAdapter orderAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View initView = initView(inflater, container, R.layout.fragment_order_list_cate);
        ButterKnife.bind(this, initView);
        return initView;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        initFragments();
        initAdapter();
        initTabs();
    }

    private void initAdapter() {
        orderAdapter = new OrderPagerAdapter(getContext(), getChildFragmentManager());
        orderAdapter.setFragments(fragments);
        orderAdapter.setTitleIds(tabTitleIds);
        mOrderListCateVp.setAdapter(orderAdapter);

    }

    private void initTabs() {
        for (int resId : tabTitleIds) {
            String text = getString(resId);
            mOrderListCateTab.addTab(mOrderListCateTab.newTab().setText(text));
        }
        mOrderListCateTab.setupWithViewPager(mOrderListCateVp);

        mOrderListCateTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
        mOrderListCateTab.setTabTextColors(getResources().getColor(R.color.shop_tab), getResources().getColor(R.color.uw_text_color_blank));

    }

    private ArrayList<StationOrderListFragment2> fragments = new ArrayList<>();

    private void initFragments() {
        for (int i = 0; i < tabTitleIds.length; i++) {
            StationOrderListFragment2 fragment = new StationOrderListFragment2();
            Bundle args = new Bundle();
            // Each fragment receives its status code, its tab index and isRefund set to false; for
            // i = 3 that is orderStatus 4 and index 3.
            args.putInt("orderStatus", tabStatusCodes[i]);
            args.putInt("index", i);
            args.putBoolean("isRefund",false);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Masking keeps only the low 16 bits of the request code, so 0x00010007 becomes 7. Only
        // the fragment of the currently selected tab receives the result.
        fragments.get(mOrderListCateTab.getSelectedTabPosition()).onActivityResult(requestCode & 0x0000ffff, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
