/*
 * Shows the shop as two tabbed web pages and a cart badge with a link to the shopping cart.
 * initLayout builds one WebFragment per entry of the parallel tabTitles and tabUrls arrays, hands
 * them to a pager adapter and ties the tab strip to the pager. The badge is refreshed from
 * CartManager on resume and from doAlways.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;
import cn.lanlarex.www.ui.utility.WebFragment;
import com.galnenia.urworkzkingutils.widget.CustomViewPager;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

import java.util.ArrayList;

/**
 * 商城主页面
 */
public class ShopMainFragment extends BaseFragment{


    /**
     * Indexes here must line up with tabUrls and with webCodes and webNameIds in initLayout; each
     * loop index i reads all four.
     */
    public int[] tabTitles = {R.string.shop_malls_title,R.string.shop_recommend};
    public String[] tabUrls = {UrlConfig.productListUrl, UrlConfig.productSubjectListUrl};
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private OrderPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    @BindView(R.id.shop_mall_cart_num)
    TextView shopMallCartNum;
    @BindView(R.id.shop_tab)
    TabLayout shopTab;
    @BindView(R.id.shop_tab_viewpage)
    CustomViewPager shopTabViewpage;
    @BindView(R.id.shop_cart_fl)
    FrameLayout shopCartFl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = initView(inflater, container, R.layout.shoping_main_layout);
        // The unbinder is kept so onDestroyView can clear the bound view fields when the view
        // hierarchy goes away.
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null-checked and reset so a repeated onDestroyView does not unbind twice, which the
        // binding would reject with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    protected void doAlways() {
        updateCartCount();
    }

    @Override
    public void initLayout() {
        super.initLayout();

        String[] webCodes = new String[]{"3000","3001"};
        int[] webNameIds = new int[]{R.string.shop_event_main,
                R.string.shop_event_recommend};
        shopTab.setTabMode(0);
        // Loops over tabTitles.length, so webCodes and webNameIds need at least as many entries or
        // the index lookup throws.
        for(int i=0; i < tabTitles.length ;i++) {
            shopTab.addTab(shopTab.newTab()
                    .setText(getString(tabTitles[i])));

            WebFragment fragment = new WebFragment();
            Bundle args = new Bundle();
            // Each page gets its URL passed through the parent activity's appendSourceApp, plus
            // fixed redirect and home flags and a code and name for that page.
            args.putString("url",getParentActivity().appendSourceApp(tabUrls[i]));
            args.putBoolean("isRedirect", false);
            args.putBoolean("isHome",true);

            args.putString("web_code",webCodes[i]);
            args.putString("web_name", getString(webNameIds[i]));

            fragment.setArguments(args);
            fragments.add(fragment);
        }

        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        pagerAdapter = new OrderPagerAdapter(getActivity(),getChildFragmentManager());
        pagerAdapter.setTitleIds(tabTitles);
        pagerAdapter.setFragments(fragments);
        shopTabViewpage.setAdapter(pagerAdapter);
        shopTab.setupWithViewPager(shopTabViewpage);
        // 指示器、文本颜色
        shopTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_tab_Indicator));
        shopTab.setTabTextColors(getResources().getColor(R.color.shop_tab), getResources().getColor(R.color.uw_text_color_blank));

    }

    @OnClick({R.id.shop_cart_fl})
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
        startActivity(intent);


    }

    private void updateCartCount() {
        int count = CartManager.getInstance().getTotalCount("cart");
        // Counts above 99 are capped in the label, e.g. 120 shows 99+ and 7 shows 7; a count of
        // zero or less hides the badge.
        shopMallCartNum.setText(count > 99 ? "99+" : String.valueOf(count));

        shopMallCartNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        updateCartCount();
    }
}
