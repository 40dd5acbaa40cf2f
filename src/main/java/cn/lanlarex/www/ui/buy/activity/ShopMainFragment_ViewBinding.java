/*
 * Binds ShopMainFragment's cart badge, tab strip, pager and cart frame from the fragment's view,
 * routing cart frame clicks through a debouncing listener to the fragment's onClick, and undoes
 * all of it in unbind.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import com.galnenia.urworkzkingutils.widget.CustomViewPager;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class ShopMainFragment_ViewBinding implements Unbinder {
    private ShopMainFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field has been cleared.
     */
    private View cartFrameView;

    public ShopMainFragment_ViewBinding(final ShopMainFragment target, View source) {
        this.target = target;

        target.shopMallCartNum = Utils.findRequiredViewAsType(source, R.id.shop_mall_cart_num, "field 'shopMallCartNum'", TextView.class);
        target.shopTab = Utils.findRequiredViewAsType(source, R.id.shop_tab, "field 'shopTab'", TabLayout.class);
        target.shopTabViewpage = Utils.findRequiredViewAsType(source, R.id.shop_tab_viewpage, "field 'shopTabViewpage'", CustomViewPager.class);
        // Fetched as a View so the same instance serves both the cast field and the listener.
        View viewShopCartFl = Utils.findRequiredView(source, R.id.shop_cart_fl, "field 'shopCartFl' and method 'onClick'");
        target.shopCartFl = Utils.castView(viewShopCartFl, R.id.shop_cart_fl, "field 'shopCartFl'", FrameLayout.class);
        cartFrameView = viewShopCartFl;
        viewShopCartFl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopMainFragment target = this.target;
        // Calling unbind a second time throws, which ShopMainFragment avoids by nulling its
        // unbinder after use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopMallCartNum = null;
        target.shopTab = null;
        target.shopTabViewpage = null;
        target.shopCartFl = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        cartFrameView.setOnClickListener(null);
        cartFrameView = null;
    }
}
