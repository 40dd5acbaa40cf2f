/*
 * Shop mall screen. It shows a header title, hosts a WebFragment that loads the shop mall URL
 * built by buildUrl, and has a cart icon with a count badge. Tapping the cart opens
 * ShoppingCartActivity. The badge is refreshed on every resume, so changes made in the cart appear
 * when the user returns.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.ui.utility.WebFragment;

public class ShopMainActivity extends BaseActivity {

    @Bind(R.id.shop_mall_cart_num)
    TextView shopMallCartNum;
    @Bind(R.id.shop_cart_fl)
    FrameLayout shopCartFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_main);
        initLayout();
    }

    @Override
    public void initLayout() {
        setHeadTitle(R.string.shop_malls_title);
        WebFragment webFragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", buildUrl(UrlConstants.SHOP_MALL_URL));
        args.putBoolean("isRedirect", false);
        args.putBoolean("isHome", true);
        webFragment.setArguments(args);
        // Replaces whatever is in fragment_content, so fragments are not stacked there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, webFragment).commit();
    }

    @OnClick(R.id.shop_cart_fl)
    public void onClick(View view) {
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        startActivity(intent);
    }

    private void refreshCartBadge() {
        int count = CartManager.getInstance().getCount("cart");
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". A count of 0 hides the
        // badge.
        shopMallCartNum.setText(count > 99 ? "99+" : String.valueOf(count));
        shopMallCartNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the badge is set on first display and again after
        // returning from the cart.
        refreshCartBadge();
    }
}
