/*
 * Binds the seven text views of one shipping-address row by id: name, sex, phone, location, edit,
 * delete and the default marker. The constructor fills all seven fields from the source view.
 * unbind clears the same fields after dropping the target, and a second unbind throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopAddressAdapter$ShopAddressHolder_ViewBinding implements Unbinder {
  private ShopAddressAdapter.ShopAddressHolder target;

  public ShopAddressAdapter$ShopAddressHolder_ViewBinding(ShopAddressAdapter.ShopAddressHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so all
    // seven ids must exist in the layout.
    target.mShopAddressRvItemName = Utils.findRequiredViewAsType(source, R.id.shop_address_rv_item_name, "field 'mShopAddressRvItemName'", TextView.class);
    target.mShopAddressRvItemSex = Utils.findRequiredViewAsType(source, R.id.shop_address_rv_item_sex, "field 'mShopAddressRvItemSex'", TextView.class);
    target.mShopAddressRvItemTel = Utils.findRequiredViewAsType(source, R.id.shop_address_rv_item_tel, "field 'mShopAddressRvItemTel'", TextView.class);
    target.mShopAddressListLocation = Utils.findRequiredViewAsType(source, R.id.shop_address_list_location, "field 'mShopAddressListLocation'", TextView.class);
    target.mShopAddressListEdit = Utils.findRequiredViewAsType(source, R.id.shop_address_list_edit, "field 'mShopAddressListEdit'", TextView.class);
    target.mShopAddressListDelete = Utils.findRequiredViewAsType(source, R.id.shop_address_list_delete, "field 'mShopAddressListDelete'", TextView.class);
    target.shopAddressDefault = Utils.findRequiredViewAsType(source, R.id.shop_address_default, "field 'shopAddressDefault'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopAddressAdapter.ShopAddressHolder target = this.target;
    // The target is cleared first, which makes any later unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sex field is cleared like the rest, even though it is bound the same way as the others.
    target.mShopAddressRvItemName = null;
    target.mShopAddressRvItemSex = null;
    target.mShopAddressRvItemTel = null;
    target.mShopAddressListLocation = null;
    target.mShopAddressListEdit = null;
    target.mShopAddressListDelete = null;
    target.shopAddressDefault = null;
  }
}
