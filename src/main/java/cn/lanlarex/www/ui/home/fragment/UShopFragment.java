/*
 * Shop tab: places a web page built from the shop URL into a child container, and shows a cart
 * icon that opens the shopping cart screen. A badge beside the icon shows the cart count,
 * refreshed on every resume.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.utility.WebFragment;

public class UShopFragment extends BaseFragment {

    private TextView unreadBadge;

    private ImageView shoppingCartIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_u_shop);
    }

    @Override
    public void onFirstCreate() {
        // The views come from getView(), so this setup needs the view created in onCreateView to
        // be in place already.
        unreadBadge = (TextView) getView().findViewById(R.id.tv_unread);
        shoppingCartIcon = (ImageView) getView().findViewById(R.id.iv_shopping_cart);
        shoppingCartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
                startActivity(intent);
            }
        });

        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", getParentActivity().buildUrl(UrlConstants.USHOP_URL));
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", true);
        webFragment.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace, not add, so whatever the container already holds is swapped for this page.
        transaction.replace(R.id.fragment_content, webFragment);
        transaction.commit();
    }

    /**
     * Example: a count of 150 shows "99+", 7 shows "7", and 0 or below hides the badge. This
     * relies on unreadBadge having been set in onFirstCreate.
     */
    private void refreshCartBadge() {
        int count = CartManager.getInstance().getCount("cart");
        unreadBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        unreadBadge.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCartBadge();
    }
}
