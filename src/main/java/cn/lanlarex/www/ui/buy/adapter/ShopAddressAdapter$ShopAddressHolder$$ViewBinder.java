/*
 * Binds the seven view fields of a shop address holder to views found by id under a given source,
 * and clears them again. bind must run before the holder reads its fields, and unbind resets
 * exactly the fields bind set.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class ShopAddressAdapter$ShopAddressHolder$$ViewBinder<T extends ShopAddressAdapter.ShopAddressHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view with that id under source, then casts it to the field's
     * declared type. The quoted field name is only text for the failure message when a view is
     * absent or of the wrong type, so the fields bound before such a failure stay set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_address_rv_item_name, "field 'mShopAddressRvItemName'");
        target.mShopAddressRvItemName = finder.castView(view, R.id.shop_address_rv_item_name, "field 'mShopAddressRvItemName'");
        view = finder.findRequiredView(source, R.id.shop_address_rv_item_sex, "field 'mShopAddressRvItemSex'");
        target.mShopAddressRvItemSex = finder.castView(view, R.id.shop_address_rv_item_sex, "field 'mShopAddressRvItemSex'");
        view = finder.findRequiredView(source, R.id.shop_address_rv_item_tel, "field 'mShopAddressRvItemTel'");
        target.mShopAddressRvItemTel = finder.castView(view, R.id.shop_address_rv_item_tel, "field 'mShopAddressRvItemTel'");
        view = finder.findRequiredView(source, R.id.shop_address_list_location, "field 'mShopAddressListLocation'");
        target.mShopAddressListLocation = finder.castView(view, R.id.shop_address_list_location, "field 'mShopAddressListLocation'");
        view = finder.findRequiredView(source, R.id.shop_address_list_edit, "field 'mShopAddressListEdit'");
        target.mShopAddressListEdit = finder.castView(view, R.id.shop_address_list_edit, "field 'mShopAddressListEdit'");
        view = finder.findRequiredView(source, R.id.shop_address_list_delete, "field 'mShopAddressListDelete'");
        target.mShopAddressListDelete = finder.castView(view, R.id.shop_address_list_delete, "field 'mShopAddressListDelete'");
        view = finder.findRequiredView(source, R.id.shop_address_default, "field 'shopAddressDefault'");
        target.shopAddressDefault = finder.castView(view, R.id.shop_address_default, "field 'shopAddressDefault'");
    }

    /**
     * Nulls every field bind assigned, so the holder keeps no references to views it no longer
     * uses.
     */
    @Override public void unbind(T target) {
        target.mShopAddressRvItemName = null;
        target.mShopAddressRvItemSex = null;
        target.mShopAddressRvItemTel = null;
        target.mShopAddressListLocation = null;
        target.mShopAddressListEdit = null;
        target.mShopAddressListDelete = null;
        target.shopAddressDefault = null;
    }
}
