/*
 * Binds ShopDetailActivity's item-count text and cart image from the inflated view hierarchy and
 * later clears them; construction fills both fields, and unbind may run only once after that.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    private ShopDetailActivity target;

    public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
        this.target = target;

        target.shopItemNum = Utils.findRequiredViewAsType(source, R.id.shop_item_num, "field 'shopItemNum'", TextView.class);
        target.shopCartImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'shopCartImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopDetailActivity target = this.target;
        // A second unbind finds target already nulled and throws, so each binding instance is
        // released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopItemNum = null;
        target.shopCartImg = null;
    }
}
