/*
 * Fills fifteen view fields of a normal cart row holder from its layout, and clears the same
 * fifteen fields on unbind. Each field that bind assigns is nulled in unbind, so after release the
 * holder keeps no reference to the row's views.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class ShoppingCartAdapter$ViewHolderNormal$$ViewBinder<T extends ShoppingCartAdapter.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view by id in source, failing with the quoted field text if
   * it is absent. It then casts the view to the field's declared type. The direct assignments
   * require that the holder's fields are not private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_cb, "field 'mItemCb'");
    target.mItemCb = finder.castView(view, R.id.item_cb, "field 'mItemCb'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.shop_tv_price, "field 'mShopTvPrice'");
    target.mShopTvPrice = finder.castView(view, R.id.shop_tv_price, "field 'mShopTvPrice'");
    view = finder.findRequiredView(source, R.id.shop_tv_amount, "field 'mShopTvAmount'");
    target.mShopTvAmount = finder.castView(view, R.id.shop_tv_amount, "field 'mShopTvAmount'");
    view = finder.findRequiredView(source, R.id.shop_cart_price_ll, "field 'mShopCartPriceLl'");
    target.mShopCartPriceLl = finder.castView(view, R.id.shop_cart_price_ll, "field 'mShopCartPriceLl'");
    view = finder.findRequiredView(source, R.id.shop_tv_name, "field 'mShopTvName'");
    target.mShopTvName = finder.castView(view, R.id.shop_tv_name, "field 'mShopTvName'");
    view = finder.findRequiredView(source, R.id.shop_tv_sku, "field 'mShopTvSku'");
    target.mShopTvSku = finder.castView(view, R.id.shop_tv_sku, "field 'mShopTvSku'");
    view = finder.findRequiredView(source, R.id.tv_stockLeft, "field 'mTvStockLeft'");
    target.mTvStockLeft = finder.castView(view, R.id.tv_stockLeft, "field 'mTvStockLeft'");
    view = finder.findRequiredView(source, R.id.shop_cart_item_normal, "field 'mShopCartItemNormal'");
    target.mShopCartItemNormal = finder.castView(view, R.id.shop_cart_item_normal, "field 'mShopCartItemNormal'");
    view = finder.findRequiredView(source, R.id.shop_car_size_image, "field 'mShopCarSizeImage'");
    target.mShopCarSizeImage = finder.castView(view, R.id.shop_car_size_image, "field 'mShopCarSizeImage'");
    view = finder.findRequiredView(source, R.id.shop_cart_sku_tv, "field 'mShopCartSkuTv'");
    target.mShopCartSkuTv = finder.castView(view, R.id.shop_cart_sku_tv, "field 'mShopCartSkuTv'");
    view = finder.findRequiredView(source, R.id.shop_cart_sku_edit, "field 'mShopCartSkuEdit'");
    target.mShopCartSkuEdit = finder.castView(view, R.id.shop_cart_sku_edit, "field 'mShopCartSkuEdit'");
    // If the view under this id is not an instance of the field's declared type, castView fails
    // here at bind time rather than later when the field is used.
    view = finder.findRequiredView(source, R.id.shop_car_add_sub_view, "field 'mShopCarAddSubView'");
    target.mShopCarAddSubView = finder.castView(view, R.id.shop_car_add_sub_view, "field 'mShopCarAddSubView'");
    view = finder.findRequiredView(source, R.id.tv_stockLeft2, "field 'mTvStockLeft2'");
    target.mTvStockLeft2 = finder.castView(view, R.id.tv_stockLeft2, "field 'mTvStockLeft2'");
    view = finder.findRequiredView(source, R.id.shop_cart_item_edit, "field 'mShopCartItemEdit'");
    target.mShopCartItemEdit = finder.castView(view, R.id.shop_cart_item_edit, "field 'mShopCartItemEdit'");
  }

  /**
   * Clears exactly the fields that bind sets. When adding a field to bind, also add its null
   * assignment here, or the holder will keep a reference to the old row view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mItemCb = null;
    target.mImageView2 = null;
    target.mShopTvPrice = null;
    target.mShopTvAmount = null;
    target.mShopCartPriceLl = null;
    target.mShopTvName = null;
    target.mShopTvSku = null;
    target.mTvStockLeft = null;
    target.mShopCartItemNormal = null;
    target.mShopCarSizeImage = null;
    target.mShopCartSkuTv = null;
    target.mShopCartSkuEdit = null;
    target.mShopCarAddSubView = null;
    target.mTvStockLeft2 = null;
    target.mShopCartItemEdit = null;
  }
}
