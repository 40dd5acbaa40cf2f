/*
 * Shows shop orders in five tabs, each backed by a child list fragment for one order status, paged
 * with a ViewPager. On first creation initLayout builds the child fragments, then the pager
 * adapter, then the tabs. That order is needed because the adapter takes the fragment list and the
 * tabs attach to the pager once it has its adapter. Activity results are handed to the child
 * fragment of the selected tab.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class ShopOrderListFragment extends BaseFragment {


	private String tag = ShopOrderListFragment.class.getSimpleName();
	private OrderPagerAdapter pagerAdapter;
	private ArrayList<ShopStatusOrderListFragment> fragments = new ArrayList<>();
	/**
	 * Parallel to orderStatuses: the tab at index i lists orders with status orderStatuses[i], so
	 * both arrays must keep the same length.
	 */
	private static final int[] tabTitles = new int[]
			{R.string.all,
					R.string.order_list_wait_state,
					R.string.shop_order_unsend,
					R.string.order_shop_ric,
					R.string.order_list_success_state};
	private static final int[] orderStatuses = new int[]{0, 1, 2, 3, 4};
	/**
	 * Read only in setupTabs, so setCurrentTab must be called before initLayout runs for it to
	 * take effect.
	 */
	private int currentTabIndex = 0;//默认选中的tab索引


	@BindView(R.id.order_list_cate_tab)
	TabLayout mOrderListCateTab;
	@BindView(R.id.order_list_cate_vp)
	ViewPager mOrderListCateVp;;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = initView(inflater,container, R.layout.fragment_order_list_cate);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onFirstCreate() {
		initLayout();
	}


	@Override
	public void initLayout() {
		super.initLayout();
		createFragments();
		setupViewPager();
		setupTabs();

	}

	private void setupViewPager() {
		pagerAdapter = new OrderPagerAdapter(getContext(), getChildFragmentManager());
		pagerAdapter.setFragments(fragments);
		pagerAdapter.setTitleIds(tabTitles);
		mOrderListCateVp.setAdapter(pagerAdapter);
		// A limit equal to the tab count keeps all five pages alive, so each list keeps its loaded
		// state when the user switches tabs.
		mOrderListCateVp.setOffscreenPageLimit(tabTitles.length);
	}

	private void setupTabs() {
		for (int tab : tabTitles) {
			mOrderListCateTab.addTab(mOrderListCateTab.newTab().setText(getString(tab)));
		}
		mOrderListCateTab.setupWithViewPager(mOrderListCateVp);
		mOrderListCateTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
		mOrderListCateTab.setTabTextColors(getResources().getColor(R.color.shop_tab), getResources().getColor(R.color.uw_text_color_blank));
		mOrderListCateVp.setCurrentItem(currentTabIndex);
	}

	private void createFragments() {
		for (int i = 0; i < tabTitles.length; i++) {
			ShopStatusOrderListFragment fragment = new ShopStatusOrderListFragment();
			Bundle bundle = new Bundle();
			// Each child gets its status, its tab position and isRefund false.
			bundle.putInt("orderStatus", orderStatuses[i]);
			bundle.putInt("index", i);
			bundle.putBoolean("isRefund",false);
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
	}

	public void setCurrentTab(int index) {
		currentTabIndex = index;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ShopStatusOrderListFragment listFragment = fragments.get(mOrderListCateTab.getSelectedTabPosition());
		// Keeps only the low 16 bits of the request code before handing it to the child. For
		// example, 0x10005 becomes 5.
		int requestCode1 = requestCode & 0xffff;
		listFragment.onActivityResult(requestCode1,resultCode,data);
		super.onActivityResult(requestCode, resultCode, data);

	}
}
