/*
 * Binds the shopping-cart screen's views into a ShoppingCartActivity. bind resolves each id
 * through the finder, casts the view to the field's type and stores it on the target. It also
 * attaches debounced click listeners that forward the edit, select-all, delete and amount actions
 * to the target's handlers. unbind clears the same twelve fields, and the target must not use them
 * after that.
 */
package cn.lanlarex.www.ui.buy.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup is required, so a layout lacking any of these ids throws from findRequiredView
   * and leaves the later fields unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mHeadTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'"), R.id.head_title, "field 'mHeadTitle'"));
    target.mHeadRight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'"), R.id.head_right, "field 'mHeadRight'"));
    // The header's right layout is stored as a plain View with no cast, and its click goes to
    // onEditClick. mHeadRight is bound only as a field.
    View view = (View)finder.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onEditClick'");
    target.mHeadRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onEditClick(clicked);
      }
    });
    target.mShopRv = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.shop_rv, "field 'mShopRv'"), R.id.shop_rv, "field 'mShopRv'"));
    // mShopCbBottom is a TextView, not a CheckBox, so the widget itself keeps no checked state.
    // onAllCheckClick receives the clicked view.
    view = (View)finder.findRequiredView(source, R.id.shop_cb_bottom, "field 'mShopCbBottom' and method 'onAllCheckClick'");
    target.mShopCbBottom = ((TextView)finder.castView(view, R.id.shop_cb_bottom, "field 'mShopCbBottom'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onAllCheckClick(clicked);
      }
    });
    target.mShopTvTotal = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_tv_total, "field 'mShopTvTotal'"), R.id.shop_tv_total, "field 'mShopTvTotal'"));
    target.mShopTvTotalNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_tv_total_num, "field 'mShopTvTotalNum'"), R.id.shop_tv_total_num, "field 'mShopTvTotalNum'"));
    // Delete and amount each get their own handler, unlike the confirm screen where two rows share
    // payTypeClick.
    view = (View)finder.findRequiredView(source, R.id.shop_bottom_btn_delete, "field 'mShopBottomBtnDelete' and method 'onDeleteClick'");
    target.mShopBottomBtnDelete = ((Button)finder.castView(view, R.id.shop_bottom_btn_delete, "field 'mShopBottomBtnDelete'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onDeleteClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.shop_bottom_btn_amount, "field 'mShopBottomBtnAmount' and method 'onAmountClick'");
    target.mShopBottomBtnAmount = ((Button)finder.castView(view, R.id.shop_bottom_btn_amount, "field 'mShopBottomBtnAmount'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onAmountClick(clicked);
      }
    });
    target.mShopCartBottomRl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.shop_cart_bottom_rl, "field 'mShopCartBottomRl'"), R.id.shop_cart_bottom_rl, "field 'mShopCartBottomRl'"));
    // A view of any type other than MaterialRefreshLayout at swipe_layout makes castView throw.
    target.swipeLayout = ((MaterialRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'"), R.id.swipe_layout, "field 'swipeLayout'"));
    // shopCartEmptyLayout is kept as an uncast View, so any view type at this id is accepted.
    target.shopCartEmptyLayout = ((View)finder.findRequiredView(source, R.id.shop_cart_empty_layout, "field 'shopCartEmptyLayout'"));
  }
  
  /**
   * Writes null to each field bind assigned, so the activity drops its view references. Listeners
   * already set on the views are left in place.
   */
  @Override
  public void unbind(T target)
  {
    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mHeadRightLayout = null;
    target.mShopRv = null;
    target.mShopCbBottom = null;
    target.mShopTvTotal = null;
    target.mShopTvTotalNum = null;
    target.mShopBottomBtnDelete = null;
    target.mShopBottomBtnAmount = null;
    target.mShopCartBottomRl = null;
    target.swipeLayout = null;
    target.shopCartEmptyLayout = null;
  }
}
