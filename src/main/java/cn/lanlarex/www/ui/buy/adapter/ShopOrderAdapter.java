/*
 * Drives the paged order list: each order becomes one row, and a load-more footer row comes
 * through LoadMoreAdapter. onCreateViewHolder and onBindViewHolder both split on view type -101,
 * sending the footer to LoadMoreViewHolder and bindFooter and every other row to bindOrderItem.
 * bindOrderItem chooses between a single-product layout and a nested horizontal product list,
 * fills the order labels, and shows action buttons based on orderStatus. Button clicks go to the
 * PageCallback given at construction, with the row position as the only argument.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.config.ShopOrderStatusHelper;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.PageCallback;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.ui.buy.activity.ShopOrderDetailActivity;
import cn.lanlarex.www.ui.buy.models.ShopOrderItemVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderListVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class ShopOrderAdapter extends LoadMoreAdapter {

    /**
     * The caller's list is kept by reference, not copied, and row positions index it directly with
     * no header offset.
     */
    ArrayList<ShopOrderListVo> orderList = new ArrayList<>();
    PageCallback pageCallback;
    private Context context;


    /**
     * pageCallback receives the action-button clicks. When it is null, the buttons are still shown
     * but get no handlers.
     */
    public ShopOrderAdapter(Context context, ArrayList<ShopOrderListVo> orderList, PageCallback pageCallback) {
        this.context = context;
        this.orderList = orderList;
        this.pageCallback = pageCallback;
    }


    @Override
    public int getDataCount() {
        // Counts orders only, not the footer.
        return orderList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // -101 为加载更多的底部视图
        if (viewType != -101) {

            // Inflating against parent without attaching keeps the row layout's own size
            // attributes.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_order_list_item, parent, false);

            return new ViewHolder(view);
        } else {


            // Inflated with no parent, the footer gets no layout params from its XML, so
            // full-width, wrap-content params are set by hand next.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            view.setLayoutParams(layoutParams);
            return new LoadMoreViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);
        if (viewType != -101) {

            // The raw adapter position is passed on and used as the index into orderList.
            bindOrderItem(context, viewHolder, position);
        } else {
            bindFooter(context, viewHolder);
        }
    }


    private void bindOrderItem(Context context, RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final ShopOrderListVo order = orderList.get(position);

        // The cast assumes getList returns an ArrayList; any other List type throws here.
        final ArrayList<ShopOrderItemVo> itemVo = (ArrayList<ShopOrderItemVo>) order.getList();


        // A null or empty product list skips both product areas, leaving their visibility and
        // contents untouched on this bind.
        if (itemVo != null && !itemVo.isEmpty()) {
            // Two or more products use the nested list and exactly one uses the single-product
            // layout, so only one of the two is visible.
            if (itemVo.size() > 1) {
                holder.shopOrderProductRv.setVisibility(View.VISIBLE);
            } else {
                holder.shopOrderProductRv.setVisibility(View.GONE);

            }
            holder.shopOrderItemSingleLy.setVisibility(itemVo.size() == 1 ? View.VISIBLE : View.GONE);
            if (itemVo.size() == 1) {
                String url = ImageProcessor.getSizedUrl(itemVo.get(0).getSkuImg(), ImageProcessor.LARGE_SIZE, ImageProcessor.LARGE_SIZE);
                ImageProcessor.loadPlaceholderImage(context, holder.shopOrderItemSingleImg, url, R.drawable.uw_default_img, R.drawable.uw_default_img);
                holder.shopOrderItemSinglePrice.setText(context.getString(R.string.rent_hour_order_pay_money_text, itemVo.get(0).getPrice().toString()));
                // The count gets an x prefix, e.g. a count of 2 reads "x2".
                holder.shopOrderItemSingleCount.setText("x" + itemVo.get(0).getCount());
                holder.shopOrderItemSingleTv.setText(itemVo.get(0).getName());
                String standard = itemVo.get(0).getStandard();
                // An empty spec becomes null so the label shows no text. Otherwise each "|||"
                // separator becomes three spaces, e.g. "Red|||XL" reads "Red   XL", while a single
                // "|" is left as it is.
                if (TextUtils.isEmpty(standard)) {
                    standard = null;
                } else {
                    if (standard.contains("|")) {
                        standard = standard.replace("|||", "   ");
                    }
                }
                holder.shopOrderItemSingleDesc.setText(standard);  //商品规格
            }else {
                // A new ShopOrderItemAdapter and layout manager are built on every bind; the
                // horizontal layout makes products scroll sideways within the row.
                holder.shopOrderProductRv.setHasFixedSize(true);
                final LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                ShopOrderItemAdapter itemAdapter = new ShopOrderItemAdapter(context, itemVo);
                holder.shopOrderProductRv.setAdapter(itemAdapter);
                holder.shopOrderProductRv.setLayoutManager(manager);
                itemAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick2(int position) {
                        // Tapping any product opens the order's detail screen with the order id as
                        // the "id" extra; which product was tapped is not passed on.
                        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
                        intent.putExtra("id", order.getId());
                        context.startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
            }
        }

        holder.shopOrderItemTime.setText(context.getString(R.string.order_number1, String.valueOf(order.getId())));
        holder.shopOrderItemState.setText(ShopOrderStatusHelper.getShopOrderStatusText(order.getOrderStatus(), context));


        holder.shopOrderCount.setText(context.getString(R.string.shop_order_count, String.valueOf(order.getCount())));
        // A null payAmount is shown as 0.
        holder.orderRental.setText(context.getString(R.string.order_rental, order.getPayAmount() == null ? String.valueOf(0) : order.getPayAmount()));

        //未支付（待支付）
        final boolean isNeedPay = order.getOrderStatus() == 1;

        // 发货前可以取消订单；payWay 为 12 时不显示支付
        final boolean isPay = order.getOrderStatus() < 3;


        // 收货(用户确认收货),待收货的时候可以点
        final boolean isNeedReceiver = order.getOrderStatus() == 3;

        // 已完成且可评价时显示评价
        final boolean isNeedEvaluation = order.getOrderStatus() == 4 && order.getDoComment() == 1;

        // Status 1 shows Pay unless payWay is 12. Cancel shows for any status below 3 (e.g. 1 or
        // 2), Receive for status 3, and Evaluate for status 4 with doComment 1.
        holder.shopOrderListItemPay.setVisibility(isNeedPay && order.getPayWay() != 12 ? View.VISIBLE : View.GONE);
        holder.shopOrderListItemCancel.setVisibility(isPay ? View.VISIBLE : View.GONE);
        holder.shopOrderListItemReceive.setVisibility(isNeedReceiver ? View.VISIBLE : View.GONE);
        holder.shopOrderListItemEvaluate.setVisibility(isNeedEvaluation ? View.VISIBLE : View.GONE);
        // The button row hides only when all four flags are false, e.g. status 4 with doComment 0,
        // or status 5. Status 1 with payWay 12 keeps the row visible because Cancel still shows.
        holder.shopOrderListItemButtonLl.setVisibility(!(isNeedPay || isNeedReceiver || isNeedEvaluation || isPay) ? View.GONE : View.VISIBLE);

        // The position and the adapter's listener are handed to the holder on every bind, since
        // recycled holders move between positions.
        holder.setPosition(position);
        holder.setListener(listener);

        // Without a callback the bind stops here, after all labels and visibilities have been set.
        if (pageCallback == null)
            return;
        // Each handler captures this bind's position. Cancel calls onClosed, Pay calls onOpened,
        // Evaluate calls onFailed and Receive calls onTimeout, so the callback tells the actions
        // apart only by which method is called and finds the order by its position in orderList.
        holder.shopOrderListItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageCallback.onClosed(position);
            }
        });
        holder.shopOrderListItemPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageCallback.onOpened(position);
            }
        });
        holder.shopOrderListItemEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageCallback.onFailed(position);
            }
        });
        holder.shopOrderListItemReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageCallback.onTimeout(position);
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Returns LoadMoreAdapter's type unchanged; both onCreateViewHolder and onBindViewHolder
        // compare it with -101.
        return super.getItemViewType(position);
    }


    /**
     * The fields are filled by ButterKnife.bind through ShopOrderAdapter$ViewHolder_ViewBinding
     * when the holder is built.
     */
    protected class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.shop_order_item_time)
        TextView shopOrderItemTime;
        @BindView(R.id.shop_order_item_state)
        TextView shopOrderItemState;
        @BindView(R.id.shop_order_product_rv)
        RecyclerView shopOrderProductRv;
        @BindView(R.id.shop_order_item_single_img)
        UWImageView shopOrderItemSingleImg;
        @BindView(R.id.shop_order_item_single_price)
        TextView shopOrderItemSinglePrice;
        @BindView(R.id.shop_order_item_single_count)
        TextView shopOrderItemSingleCount;
        @BindView(R.id.shop_order_item_single_tv)
        TextView shopOrderItemSingleTv;
        @BindView(R.id.shop_order_item_single_desc)
        TextView shopOrderItemSingleDesc;
        @BindView(R.id.shop_order_item_single_ly)
        RelativeLayout shopOrderItemSingleLy;
        @BindView(R.id.shop_order_item_click)
        RelativeLayout shopOrderItemClick;
        @BindView(R.id.shop_order_count)
        TextView shopOrderCount;
        @BindView(R.id.order_rental)
        TextView orderRental;
        @BindView(R.id.shop_order_list_item_cancel)
        TextView shopOrderListItemCancel;
        @BindView(R.id.shop_order_list_item_pay)
        TextView shopOrderListItemPay;
        @BindView(R.id.shop_order_list_item_receive)
        TextView shopOrderListItemReceive;
        @BindView(R.id.shop_order_list_item_evaluate)
        TextView shopOrderListItemEvaluate;
        @BindView(R.id.shop_order_list_item_button_ll)
        LinearLayout shopOrderListItemButtonLl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
