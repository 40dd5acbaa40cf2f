/*
 * Shows cart lines on the order-confirm screen, with at most two rows while collapsed. The caller
 * supplies carts through setShopCarts and delivery check results through setDeliveryStatuses, and
 * toggles collapse; each setter refreshes the whole list. On bind, each row loads its image,
 * builds a sku line from color and size, and looks for a delivery status whose item equals the
 * cart id. When one matches, the row shows or hides an address-error label, reports the result to
 * the check listener, and makes the label hand that status's limit list to the other listener when
 * tapped.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.models.DeliveryStatusVo;
import cn.lanlarex.www.ui.buy.models.LimitWorkstagesVo;
import cn.lanlarex.www.ui.buy.models.ShopCartVo;

import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderConfirmAdapter extends ItemClickAdapter {
    /**
     * Held by reference, not copied; null until setShopCarts, and getItemCount reports no rows
     * while it is null.
     */
    private ArrayList<ShopCartVo> shopCarts;
    private OnDeliveryCheckListener deliveryCheckListener;
    private OnLimitWorkstagesListener limitWorkstagesListener;
    /**
     * Starts true, so lists longer than two show only their first two rows until
     * setCollapsed(false).
     */
    private boolean collapsed = true;
    /**
     * Filled by copying the caller's entries, so later changes to the caller's list do not reach
     * the rows until setDeliveryStatuses runs again.
     */
    private ArrayList<DeliveryStatusVo> deliveryStatuses = new ArrayList<>();

    public void setShopCarts(ArrayList<ShopCartVo> variants) {
        this.shopCarts = variants;
        notifyDataSetChanged();
    }

    public void setDeliveryStatuses(ArrayList<DeliveryStatusVo> deliveryStatuses) {
        this.deliveryStatuses.clear();
        this.deliveryStatuses.addAll(deliveryStatuses);
        notifyDataSetChanged();
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        notifyDataSetChanged();
    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the parent's
        // layout params while RecyclerView still does the attaching.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_order_confirm_item, viewGroup, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShopCartVo shopCart = shopCarts.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The default image is shown while loading and also when the load fails.
        com.bumptech.glide.Glide.with(viewHolder.mShopOrderConfirmItemIv.getContext()).load(shopCart.getSkuImg())
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.uw_default_img).error(R.drawable.uw_default_img))
                .into(viewHolder.mShopOrderConfirmItemIv);
        viewHolder.mShopOrderConfirmItemName.setText(shopCart.getName());
        viewHolder.mShopOrderConfirmItemPrice.setText(viewHolder.itemView.getContext().getString(R.string.order_rental, shopCart.getPrice()));
        // A count of 3 shows as "x3".
        viewHolder.mShopOrderConfirmItemAmount.setText(String.format("x%d", shopCart.getCount()));
        // Builds the sku line from optional color and size, e.g. color name "Color", color "Red",
        // size name "Size", size "L" gives "Color:Red   Size:L"; with only a size it is "Size:L",
        // and with neither the line is hidden.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(shopCart.getColor())) {
            sb.append(shopCart.getColorName())
                    .append(":")
                    .append(shopCart.getColor())
                    .append("   ");
        }
        if (!TextUtils.isEmpty(shopCart.getSize())) {
            sb.append(shopCart.getSizeName())
                    .append(":")
                    .append(shopCart.getSize());
        }
        viewHolder.mShopOrderConfirmItemSku.setVisibility(TextUtils.isEmpty(sb.toString()) ? View.GONE : View.VISIBLE);
        viewHolder.mShopOrderConfirmItemSku.setText(sb.toString());
        // The divider is hidden under the last visible row, which while collapsed is the second
        // row even if more carts exist.
        viewHolder.mShopOrderConfirmItemDivider.setVisibility((position == getItemCount() - 1) ? View.GONE : View.VISIBLE);
        // With no statuses at all, no row shows the error label and the check listener is not
        // called.
        if (deliveryStatuses.isEmpty()) {
            viewHolder.tvAddressError.setVisibility(View.GONE);
            return;
        }
        DeliveryStatusVo clickedStatus = null;
        // The first status whose item equals this cart's id is used; later duplicates are ignored.
        for (DeliveryStatusVo deliveryStatus : deliveryStatuses) {
            if (deliveryStatus.getItem() == shopCart.getId()) {
                clickedStatus = deliveryStatus;
                break;
            }
        }
        // Holders are reused, so a row without a matching status must also drop any click listener
        // left from the row it showed before.
        if(clickedStatus==null){
            viewHolder.tvAddressError.setVisibility(View.GONE);
            viewHolder.tvAddressError.setOnClickListener(null);
            return;
        }
        // A true check result shows the label; the listener receives the same value as
        // hasAddressError.
        viewHolder.tvAddressError.setVisibility(clickedStatus.isCheckResult() ? View.VISIBLE : View.GONE);
        // Runs on every bind of a matched row, so the listener may hear the same result many
        // times; setCheckListener must have been called first, as there is no null test here.
        deliveryCheckListener.onCheckResult(clickedStatus.isCheckResult());
        DeliveryStatusVo finalClickedStatus = clickedStatus;
        viewHolder.tvAddressError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setListener has supplied a listener.
                if (limitWorkstagesListener != null) {
                    limitWorkstagesListener.onLimitWorkstagesClick(finalClickedStatus.getLimitWorkstages());
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // E.g. five carts give 2 rows while collapsed and 5 when expanded; two or fewer carts show
        // all rows either way.
        if (shopCarts == null) {
            return 0;
        }
        if (shopCarts.size() <= 2) {
            return shopCarts.size();
        }
        if (!collapsed) {
            return shopCarts.size();
        } else {
            return 2;
        }
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor from the ids of the
     * inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_order_confirm_item_iv)
        CustomAngleImageView mShopOrderConfirmItemIv;
        @BindView(R.id.shop_order_confirm_item_price)
        TextView mShopOrderConfirmItemPrice;
        @BindView(R.id.shop_order_confirm_item_amount)
        TextView mShopOrderConfirmItemAmount;
        @BindView(R.id.shop_order_confirm_item_name)
        TextView mShopOrderConfirmItemName;
        @BindView(R.id.shop_order_confirm_item_sku)
        TextView mShopOrderConfirmItemSku;
        @BindView(R.id.shop_order_confirm_item_divider)
        View mShopOrderConfirmItemDivider;
        @BindView(R.id.tv_address_error)
        TextView tvAddressError;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setCheckListener(OnDeliveryCheckListener listener) {
        this.deliveryCheckListener = listener;
    }

    public void setListener(OnLimitWorkstagesListener listener) {
        this.limitWorkstagesListener = listener;
    }

    /**
     * Receives each matched row's check result during binding.
     */
    public interface OnDeliveryCheckListener {
        void onCheckResult(boolean hasAddressError);
    }

    /**
     * Receives the limit list of the status matched to a row when that row's error label is
     * tapped.
     */
    public interface OnLimitWorkstagesListener {
        void onLimitWorkstagesClick(List<LimitWorkstagesVo> limitWorkstages);
    }
}
