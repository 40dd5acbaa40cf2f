/*
 * Builds the refund-order detail list: a header with the refund status and reasons, one row per
 * refunded product, and a footer with amounts, ids and the apply time. Header, item and footer
 * binding are called by the RefundOrderDetailAdapter base class. Header and footer read orderVo,
 * so setOrderVo must be called before those binds run. Item rows read orderItems, which is the
 * same list handed to the base class.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.config.ShopOrderStatusHelper;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderItemVo;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class ShopRefundOrderDetailAdapter extends RefundOrderDetailAdapter<ShopRefundOrderItemVo> {

    /**
     * Refund reason labels loaded once from the apply_refund_cause array, indexed by the order's
     * refund reason.
     */
    private final String[] causes;

    /**
     * Order shown in the header and footer. It stays null until setOrderVo is called.
     */
    private ShopRefundOrderVo orderVo;

    private ArrayList<ShopRefundOrderItemVo> orderItems;



    /**
     * Must come before the header or footer binds. A null orderVo makes both throw.
     */
    public void setOrderVo(ShopRefundOrderVo orderVo) {
        this.orderVo = orderVo;
    }

    /**
     * this.context is set by the superclass constructor, so causes can only be loaded after super.
     */
    public ShopRefundOrderDetailAdapter(Context context, ArrayList<ShopRefundOrderItemVo> list) {
        super(context, list);
        orderItems=list;
        causes = this.context.getResources().getStringArray(R.array.apply_refund_cause);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_order_detail_item,parent,false);
       return  new ViewItemHolder(view);
    }

    @Override
    public void bindItemHolder(Context context, RecyclerView.ViewHolder holder, final int position) {
         ViewItemHolder itemHolder= (ViewItemHolder) holder;
         // A null entry leaves the row's views unchanged but still gets the click listener below.
         ShopRefundOrderItemVo po=orderItems.get(position);
         if(po!=null){
             // The image is requested at 80dp converted to pixels for this screen's density, for
             // both width and height.
             ImageProcessor.loadPlaceholderImage(this.context,itemHolder.mShopOrderDetailItemImg,ImageProcessor.getSizedUrl(po.getSkuImg(), DensityUtil.dip2px(this.context,80),DensityUtil.dip2px(this.context,80)),R.drawable.uw_default_img,R.drawable.uw_default_img);

             String spec = po.getStandard();//对规格处理
             // Every single "|" becomes one space, so "Red|||L" turns into "Red   L" and "Red|L"
             // into "Red L".
             if (!TextUtils.isEmpty(spec)){spec = spec.replace("|"," ");}
             itemHolder.mShopOrderDetailItemSpec.setText(spec);

             itemHolder.mShopOrderDetailItemPrice.setText(this.context.getString(R.string.order_rental,po.getPrice()));
             itemHolder.mShopOrderDetailItemTitle.setText(po.getName());
             // Shows the count as, for example, "× 3".
             itemHolder.mShopOrderDetailItemNum.setText(TextUtils.concat("× ", String.valueOf(po.getCount())));

         }
        // Reports the row's own position to the shared listener. The listener may be null.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                    listener.onItemClick2(position);
            }
        });
    }

    @Override
    public void bindFooter(Context context, RecyclerView.ViewHolder holder) {
        ViewFooterHolder footerHolder= (ViewFooterHolder) holder;
        // Footer shows getAmount as the requested refund and getOrderAmount as the refunded
        // amount. This is the same pairing the list row uses.
        footerHolder.mOrderMoney.setText(holder.itemView.getContext().getString(R.string.shopping_cart_rmb, orderVo.getAmount()));//申请退款
        footerHolder.mOrderRefundMoney.setText(holder.itemView.getContext().getString(R.string.shopping_cart_rmb, orderVo.getOrderAmount()));//已退款金额
        footerHolder.mOrderReturnStateNumber.setText(String.valueOf(orderVo.getId()));//退单编号
        footerHolder.mOrderSource.setText(String.valueOf(orderVo.getOrderId()));//原订单编号
        // createTime is formatted by URTimeUtil.getTimeForSlashYMDhms, as a slash-separated date
        // with hours, minutes and seconds.
        footerHolder.mRefundTime.setText(URTimeUtil.getTimeForSlashYMDhms(orderVo.getCreateTime()));//申请时间
    }

    @Override
    public void bindHeaderHolder(Context context, RecyclerView.ViewHolder holder) {

        ViewHeaderHolder headerHolder = (ViewHeaderHolder) holder;
//请求返回状态
        headerHolder.mShopRefundOrderStateImg.setBackgroundDrawable(this.context.getResources().getDrawable(ShopOrderStatusHelper.getShopOrderIconRes(orderVo.getRefundStatus())));
        headerHolder.mShopRefundOrderState.setText(ShopOrderStatusHelper.getShopOrderTextRes(orderVo.getRefundStatus()));

        // A refund type of 1 shows the only-this-item label. Any other value shows the
        // entire-order label.
        headerHolder.mApplyRefundOnlyYou.setText(orderVo.getRefundType()==1?R.string.apply_refund_only_you:R.string.apply_refund_entire_order);//退款对象
        headerHolder.mApplyRefundAmount.setText(context.getString(R.string.shopping_cart_rmb, orderVo.getAmount()));//退款金额
        //拒绝退款原因
        headerHolder.mApplyRefundCloseCause.setText(orderVo.getRejectReason());
        // The reject reason is shown only when the status is 2 and the reason is non-empty.
        // Otherwise the view is GONE even though its text was set.
        headerHolder.mApplyRefundCloseCause.setVisibility((orderVo.getRefundStatus()==2 && !TextUtils.isEmpty(orderVo.getRejectReason()))?View.VISIBLE:View.GONE);
        headerHolder.mApplyRefundExplain.setText(dashIfEmpty(orderVo.getRefundDesc()));//退款说明
        // The reason is 1-based, and 0 falls back to the first entry. For example, 0 and 1 both
        // map to causes[0], and 3 maps to causes[2]. The value must stay between 0 and
        // causes.length.
        headerHolder.mApplyRefundCause.setText(causes[orderVo.getRefundReason() != 0?orderVo.getRefundReason()-1:0]);//退款原因
    }

    /**
     * Null or empty text becomes "-", so the explanation field is never left blank.
     */
    private String dashIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
    //--------------------子view布局---------------------
     static class ViewItemHolder extends ItemClickViewHolder{

        @BindView(R.id.shop_order_detail_item_img)
        UWImageView mShopOrderDetailItemImg;
        @BindView(R.id.shop_order_detail_item_price)
        TextView mShopOrderDetailItemPrice;
        @BindView(R.id.shop_order_detail_item_title)
        TextView mShopOrderDetailItemTitle;
        @BindView(R.id.shop_order_detail_item_num)
        TextView mShopOrderDetailItemNum;
        @BindView(R.id.shop_order_detail_item_spec)
        TextView mShopOrderDetailItemSpec;


        ViewItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
