/*
 * Fills one list row per refund order with the order id, the refund status text, its products and
 * two amounts. createItemViewHolder inflates the row and builds a ViewHolder that binds its views.
 * onBindItem reads the order at the position and picks either a single-product block or a
 * horizontal nested list of products. Taps in the nested list are passed to the outer listener
 * with the outer row's position, so tapping any product acts as tapping the whole order.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.ShopOrderStatusHelper;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderItemVo;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

/**
 * Row data comes from getItemAt in BaseListAdapter, and click forwarding uses that class's
 * listener field.
 */
public class ShopRefundAdapter extends BaseListFragment.BaseListAdapter<ShopRefundOrderVo> {

	@Override
	public ItemClickViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_refund_list, null);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindItem(ItemClickViewHolder itemViewHolder, final int position) {
		final ViewHolder holder = (ViewHolder) itemViewHolder;
		ShopRefundOrderVo shopRefundOrderVo = getItemAt(position);
		Context context = holder.itemView.getContext();
		// Shows the refund order id, not the original order id.
		holder.mOrderNumberText.setText(String.valueOf(shopRefundOrderVo.getId()));
		// The status text resource is chosen from the refund status, so the label and the refund
		// state always match.
		holder.mOrderPayWait.setText(ShopOrderStatusHelper.getShopOrderTextRes(shopRefundOrderVo.getRefundStatus()));

        ArrayList<ShopRefundOrderItemVo> itemVos = shopRefundOrderVo.getList();
        // When the list is null or empty, neither product area changes visibility, and only the
        // two amounts below are updated.
        if (itemVos != null && !itemVos.isEmpty()) {
            // Exactly one product shows the single block and hides the nested list. Two or more
            // show the list and hide the block. For example, size 1 gives the list GONE and the
            // block VISIBLE.
            holder.mShopOrderProductRv.setVisibility(itemVos.size() == 1 ? View.GONE : View.VISIBLE);
            holder.mShopOrderItemSingleLy.setVisibility(itemVos.size() == 1 ? View.VISIBLE : View.GONE);
            if (itemVos.size() == 1) {
                //单个商品
                String url = ImageProcessor.getSizedUrl(itemVos.get(0).getSkuImg(), ImageProcessor.LARGE_SIZE, ImageProcessor.LARGE_SIZE);
                ImageProcessor.loadPlaceholderImage(context, holder.mShopOrderItemSingleImg, url, R.drawable.icon_ushop_default, R.drawable.icon_ushop_default);
                // The price is formatted through the rent_hour_order_pay_money_text string with
                // getPrice().toString(), so getPrice must not return null here.
                holder.mShopOrderItemSinglePrice.setText(context.getString(R.string.rent_hour_order_pay_money_text, itemVos.get(0).getPrice().toString()));
                // The count is shown as, for example, "x2" for a count of 2.
                holder.mShopOrderItemSingleCount.setText("x" + itemVos.get(0).getCount());
                holder.mShopOrderItemSingleTv.setText(itemVos.get(0).getName());

                // An empty standard becomes null, which clears the text. Only the triple separator
                // is widened: "Red|||L" becomes "Red   L", while a lone "|" as in "Red|L" is kept.
                String standard = itemVos.get(0).getStandard();
                if (TextUtils.isEmpty(standard)) {
                    standard = null;
                } else if (standard.contains("|")) {
                    standard = standard.replace("|||", "   ");
                }
                holder.mShopOrderItemSingleDesc.setText(standard);
            } else {
                //多个商品
                holder.mShopOrderProductRv.setHasFixedSize(true);
                LinearLayoutManager mRvLayoutManager = new LinearLayoutManager(context);
                mRvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // A new nested adapter is built on every bind over the same item list, so recycled
                // rows always show the current order's products.
                ShopOrderItemAdapter shopOrderItemAdapter = new ShopOrderItemAdapter(context, itemVos);
                holder.mShopOrderProductRv.setAdapter(shopOrderItemAdapter);
                //recyclerview嵌套时，调用rv控件的点击事件
                shopOrderItemAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick2(int itemPosition) {
                        // Passes the outer position, not itemPosition, so the listener receives
                        // the order row, not the product.
                        if(listener!=null) {
                            listener.onItemClick2(position);
                        }
                    }
                    @Override
                    public boolean onItemLongClick(int itemPosition) {
                        // Returning false leaves long presses on nested products unhandled.
                        return false;
                    }
                });
                holder.mShopOrderProductRv.setLayoutManager(mRvLayoutManager);
            }
        }
		// mOrderMoney shows getAmount and mOrderRefundMoney shows getOrderAmount, both through the
		// shopping_cart_rmb currency format.
		holder.mOrderMoney.setText(holder.itemView.getContext().getString(R.string.shopping_cart_rmb, shopRefundOrderVo.getAmount()));
		holder.mOrderRefundMoney.setText(holder.itemView.getContext().getString(R.string.shopping_cart_rmb, shopRefundOrderVo.getOrderAmount()));
    }

	/**
	 * Holds the row's views. ButterKnife fills the fields in the constructor, and they stay null
	 * until that binding runs.
	 */
	static class ViewHolder extends ItemClickViewHolder {

		@BindView(R.id.rent_hour_order_text)
		TextView mRentHourOrderText;
		@BindView(R.id.order_number_text)
		TextView mOrderNumberText;
		@BindView(R.id.order_pay_wait)
		TextView mOrderPayWait;
		@BindView(R.id.shop_order_product_rv)
		RecyclerView mShopOrderProductRv;
		//单个商品
		@BindView(R.id.shop_order_item_single_img)
		UWImageView mShopOrderItemSingleImg;
		@BindView(R.id.shop_order_item_single_price)
		TextView mShopOrderItemSinglePrice;
		@BindView(R.id.shop_order_item_single_count)
		TextView mShopOrderItemSingleCount;
		@BindView(R.id.shop_order_item_single_tv)
		TextView mShopOrderItemSingleTv;
		@BindView(R.id.shop_order_item_single_desc)
		TextView mShopOrderItemSingleDesc;
		@BindView(R.id.shop_order_item_single_ly)
		RelativeLayout mShopOrderItemSingleLy;
		@BindView(R.id.shop_order_item_click)
		RelativeLayout mShopOrderItemClick;

		//其他
		@BindView(R.id.order_money)
		TextView mOrderMoney;
		@BindView(R.id.order_refund_money)
		TextView mOrderRefundMoney;

		/**
		 * The bind must follow super so that itemView is set. It throws if the layout lacks any
		 * annotated id.
		 */
		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
