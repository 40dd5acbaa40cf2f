/*
 * Drives a RecyclerView of shopping-cart rows built from a list of ShopCartVo. Available items get
 * a checkbox, a quantity stepper and a swipe-to-delete row, and unavailable ones get a delete-only
 * row with a reason line. While invalidCount is above zero, one extra footer row with a clear
 * button follows the list. Row types come from each item's isAvailable flag plus the cached
 * invalidCount, so countInvalidItems has to run after the list changes for the footer to appear or
 * vanish. Quantity and removal changes are written to CartManager's "cart" store, mirrored into
 * the list and reported through CartActionListener with a recomputed total.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.buy.models.ShopCartVo;
import cn.lanlarex.www.ui.widget.NumAddAndLongSub;

import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;
import com.galnenia.urworkzkingutils.widget.VerticalAlignImageSpan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// 购物车列表适配器
public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * hasSku and hasStockWarning are scratch flags that fillNormalItem writes and then reads
     * within the same call to pick a spacer view. Their values between binds carry no meaning.
     */
    private boolean hasSku = false; // 是否有SKU
    private boolean hasStockWarning = false;
    /**
     * Reset to true by setItems and removeInvalidItems, and cleared by bindInvalidItem on the
     * first invalid row it binds.
     */
    private boolean invalidSpaceShown = true; // 控制只显示一次空白布局
    /**
     * Set only by countInvalidItems. getItemViewType and getItemCount use it to decide whether a
     * footer row sits after the last item.
     */
    private int invalidCount; // 失效商品数量
    /**
     * Used to inflate rows, load images through Glide, resolve strings and drawables, and start
     * ShopDetailActivity.
     */
    private Context context;
    /**
     * The caller's list reference is kept as is and modified in place by the remove methods. The
     * bulk operations and getItemCount return early when it is null.
     */
    private List<ShopCartVo> cartItems;
    /**
     * Every callback site checks this for null, so without a listener the total, select-all,
     * all-invalid and empty-cart events are dropped.
     */
    private CartActionListener listener;

    // 构造方法：注入上下文
    public ShoppingCartAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置购物车商品数据
     */
    public void setItems(List<ShopCartVo> items) {
        // Neither recounts invalidCount nor notifies the view, so countInvalidItems and a notify
        // call are needed afterwards for the footer and rows to match the new list.
        this.invalidSpaceShown = true;
        this.cartItems = items;
    }

    /**
     * 获取指定位置的商品数据
     */
    public ShopCartVo getItem(int position) {
        // Positions at or past the end, such as the footer row at index size(), return null
        // instead of throwing.
        if (position >= cartItems.size()) {
            return null;
        }
        return cartItems != null ? cartItems.get(position) : null;
    }

    /**
     * 设置购物车操作监听器
     */
    public void setListener(CartActionListener cartActionListener) {
        this.listener = cartActionListener;
    }

    /**
     * 设置全选/取消全选状态
     */
    public void setAllChecked(boolean isChecked) {
        if (cartItems == null || cartItems.size() == 0) {
            return;
        }
        for (ShopCartVo data : cartItems) {
            // Unavailable items keep their current check state, so select-all never changes them.
            if (!data.isAvailable()) {
                continue;
            }
            data.setIsCheck(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * 同步全选状态到UI
     */
    public void syncSelectAll() {
        if (cartItems == null || cartItems.size() == 0) {
            return;
        }
        // Starts true and turns false at the first available unchecked item. Invalid items are
        // skipped, so a list holding only invalid items reports all selected.
        boolean flag = true;
        for (ShopCartVo item : cartItems) {
            if (!item.isAvailable()) {
                continue;
            }
            if (!item.isCheck()) {
                flag = false;
                break;
            }
        }
        if (listener != null) {
            listener.onSelectAllChanged(flag);
        }
    }

    /**
     * 计算已选商品总金额
     */
    public void calculateTotal() {
        // Sums price times count over available, checked items in BigDecimal so amounts add
        // exactly. For example, 12.50 x 3 plus 4.00 x 2 gives 45.50. A null or empty list still
        // reports zero to the listener.
        BigDecimal totalPrice = BigDecimal.ZERO;
        if (cartItems != null && cartItems.size() > 0) {
            for (ShopCartVo data : cartItems) {
                if (data.isAvailable() && data.isCheck()) {
                    BigDecimal itemTotal = data.getPrice().multiply(
                            new BigDecimal(data.getCount())
                    );
                    totalPrice = totalPrice.add(itemTotal);
                }
            }
        }
        if (listener != null) {
            listener.onTotalChanged(totalPrice);
        }
    }

    /**
     * 获取RecyclerView条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // The footer takes the one position past the list and exists only while invalidCount is
        // positive. For example, 4 items with 1 invalid give a count of 5 and type 102 at position
        // 4.
        if (invalidCount > 0 && position >= cartItems.size()) {
            return 102; // Item View Type
        }
        // Available items map to 100 (ITEM_NORMAL) and unavailable ones to 101.
        return cartItems.get(position).isAvailable() ? 100 : 101;
    }

    /**
     * Only the normal type has a named constant, while 101 and 102 are written as literals.
     * onCreateViewHolder sends every type other than 100 and 102 to the invalid layout.
     */
    private static final int ITEM_NORMAL = 100;

    /**
     * 加载RecyclerView条目布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_item_rv_normal, parent, false);
            holder = new ViewHolderNormal(view);
        } else if (viewType == 102) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.view_shopping_cart_footer, parent, false);
            holder = new ViewHolderFooter(footerView);
        } else {
            View errView = LayoutInflater.from(context).inflate(R.layout.shop_cart_item_rv_invalid, parent, false);
            holder = new ViewHolderInvalid(errView);
        }
        return holder;
    }

    /**
     * < 正常商品布局处理
     */
    private void bindNormalItem(RecyclerView.ViewHolder holder, int position) {
        ShopCartVo data = cartItems.get(position);
        ViewHolderNormal normalHolder = (ViewHolderNormal) holder;
        normalHolder.mItemCb.setChecked(data.isCheck());
        // Glide shows uw_default_img while the SKU image loads and again if it fails.
        com.bumptech.glide.Glide.with(context)
                .load(data.getSkuImg())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.uw_default_img)
                        .error(R.drawable.uw_default_img)
                )
                .into(normalHolder.mImageView2);
        fillNormalItem(normalHolder, position);
    }

    /**
     * < 正常商品布局处理
     */
    private void fillNormalItem(final RecyclerView.ViewHolder holder, final int position) {
        // data and position are final so the click and stepper callbacks below use the values from
        // this bind.
        final  ShopCartVo data = cartItems.get(position);
        ViewHolderNormal viewHolderNormal = (ViewHolderNormal) holder;
        viewHolderNormal.mItemCb.setClickable(true);
        // The two leading spaces give the image span a character to cover, so the icon sits in
        // front of the name without hiding any of it.
        String shopName = "  " + data.getName();
        SpannableString spannableString = new SpannableString(shopName);
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_skill);
        // Bounds are set to the intrinsic size because a drawable with unset bounds has zero size,
        // and the span would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        VerticalAlignImageSpan imageSpan = new VerticalAlignImageSpan(drawable);
        // The span covers only index 0 (the length of "c" is 1), which is the first leading space.
        spannableString.setSpan(imageSpan, 0, "c".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spanned text is built for every row but used only when the item isSeckilling;
        // otherwise the plain name is shown.
        if (data.isSeckilling()) {
            viewHolderNormal.mShopTvName.setText(spannableString);
        } else {
            viewHolderNormal.mShopTvName.setText(data.getName());
        }
        // The SKU line is hidden only when both color and size are empty. Each part that is
        // present renders as name:value plus three spaces, so colorName "Color", color "Red" and
        // no size give "Color:Red   ".
        if (TextUtils.isEmpty(data.getColor()) && TextUtils.isEmpty(data.getSize())) {
            hasSku = false;
            viewHolderNormal.mShopCartSkuTv.setVisibility(View.GONE);
        } else {
            hasSku = true;
            viewHolderNormal.mShopCartSkuTv.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(TextUtils.isEmpty(data.getColor()) ? "" : String.format("%s:%s   ", data.getColorName(), data.getColor()))
                    .append(TextUtils.isEmpty(data.getSize()) ? "" : String.format("%s:%s   ", data.getSizeName(), data.getSize()));
            viewHolderNormal.mShopCartSkuTv.setText(stringBuffer.toString());
        }
        viewHolderNormal.mShopTvPrice.setText(context.getString(R.string.order_rental,
                data.getPrice()));
        //购买数量大于库存
        int stockLeftNum;
        // stockLeftNum is how many more units the row allows: stock minus the amount already
        // bought, with stock capped by limitCount when a limit is set (0 means none). For example,
        // stockLeft 10, limitCount 5 and buyCount 2 give 5 - 2 = 3, so a count of 4 shows the
        // warning with 3. The value goes negative when buyCount exceeds the cap.
        if (data.getLimitCount() == 0) {
            stockLeftNum = data.getStockLeft() - data.getBuyCount();
        } else {
            stockLeftNum = (data.getStockLeft() > data.getLimitCount() ? data.getLimitCount() : data.getStockLeft()) - data.getBuyCount();
        }
        if (data.getCount() <= stockLeftNum) {
            hasStockWarning = false;
            viewHolderNormal.mTvStockLeft.setVisibility(View.GONE);
        } else {
            hasStockWarning = true;
            viewHolderNormal.mTvStockLeft.setVisibility(View.VISIBLE);
            viewHolderNormal.mTvStockLeft.setText(context.getString(R.string.shop_address_max_select, stockLeftNum));
        }
        // The stepper gets the current count, the raw stockLeft and getMaxLimit as its ceiling.
        // The adapter never calls onLimitReached itself; it only listens for it from the stepper.
        viewHolderNormal.mShopCarAddSubView.setCurrentValue(data.getCount());
        viewHolderNormal.mShopCarAddSubView.setStockLeft(data.getStockLeft());
        int maxValue = data.getMaxLimit();
        viewHolderNormal.mShopCarAddSubView.setMaxValue(maxValue);
        // Both directions pass the stepper's new value num to CartManager's "cart" store, copy it
        // into the model, rebind this row and recompute the total. This keeps the stored cart, the
        // list and the total in step.
        viewHolderNormal.mShopCarAddSubView.setOnButtonClickListener(new NumAddAndLongSub.OnNumChangeListener() {
            @Override
            public void onIncreased(View view, int num) {
                CartManager.getInstance().addCartItem("cart", data.getId(), num);
                ShoppingCartAdapter.this.getItem(position).setCount(num);
                notifyItemChanged(position);
                ShoppingCartAdapter.this.calculateTotal();
            }

            @Override
            public void onDecreased(View view, int num) {
                CartManager.getInstance().addCartItem("cart", data.getId(), num);
                ShoppingCartAdapter.this.getItem(position).setCount(num);
                notifyItemChanged(position);
                ShoppingCartAdapter.this.calculateTotal();
            }

            @Override
            public void onLimitReached(View view, int num) {
                // A num of 1 picks the over-max-value message, and any other value picks the
                // not-enough-stock message.
                LanlaRexApp.showToastMessage(
                        context.getString(num == 1 ?
                                R.string.text_shop_over_maxvalue :
                                R.string.shop_stockLeft_not_enough)
                );
            }
        });
        viewHolderNormal.mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page with the item's spuId, and with its own id passed as
                // skuId.
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("spuId", data.getSpuId());
                intent.putExtra("skuId", data.getId());
                context.startActivity(intent);
            }
        });
        // The CheckBox toggles its own look, but isCheck on the model is not changed here.
        // Updating the item, the total and select-all is left to the listener, which gets the row
        // position.
        viewHolderNormal.mItemCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // A tap anywhere on the row goes to the same onItemClick as the checkbox.
        viewHolderNormal.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        viewHolderNormal.mShopCartSkuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSkuClick(v, position);
                }
            }
        });

        viewHolderNormal.mTvNormalDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the swiped-open row and then removes the item. removeItem recounts,
                // recalculates and notifies the whole list.
                viewHolderNormal.swipeItemNormal.close();
                removeItem(data);
            }
        });
        // Picks a spacer from the name's line count and the two flags. On one line, SKU plus
        // warning shows none, neither shows view44, and exactly one shows view10. On any other
        // line count, neither shows view20 and otherwise none shows.
        if (viewHolderNormal.mShopTvName.getLineCount() == 1) {
            if (hasSku && hasStockWarning) {
                viewHolderNormal.view10.setVisibility(View.GONE);
                viewHolderNormal.view20.setVisibility(View.GONE);
                viewHolderNormal.view44.setVisibility(View.GONE);

            } else if (!hasSku && !hasStockWarning) {
                viewHolderNormal.view10.setVisibility(View.GONE);
                viewHolderNormal.view20.setVisibility(View.GONE);
                viewHolderNormal.view44.setVisibility(View.VISIBLE);

            } else {
                viewHolderNormal.view10.setVisibility(View.VISIBLE);
                viewHolderNormal.view20.setVisibility(View.GONE);
                viewHolderNormal.view44.setVisibility(View.GONE);
            }

        } else {
            if (!hasSku && !hasStockWarning) {
                viewHolderNormal.view10.setVisibility(View.GONE);
                viewHolderNormal.view20.setVisibility(View.VISIBLE);
                viewHolderNormal.view44.setVisibility(View.GONE);
            } else {
                viewHolderNormal.view10.setVisibility(View.GONE);
                viewHolderNormal.view20.setVisibility(View.GONE);
                viewHolderNormal.view44.setVisibility(View.GONE);
            }
        }
    }

    /**
     * < 失效商品布局处理
     */
    private void bindInvalidItem(RecyclerView.ViewHolder holder, int position) {
        final ShopCartVo data = cartItems.get(position);
        final ViewHolderInvalid invalidHolder = (ViewHolderInvalid) holder;
        // Only the first invalid row bound after a reset shows viewSpace. Other rows hide it.
        if (invalidSpaceShown) {
            invalidSpaceShown = false;
            invalidHolder.viewSpace.setVisibility(View.VISIBLE);
        } else {
            invalidHolder.viewSpace.setVisibility(View.GONE);
        }
        invalidHolder.tvNameInvalid.setText(data.getName());
        // Status 3 means out of stock. Otherwise a positive limit with buyCount ≥ limitCount
        // means over limit, and anything else means off shelf. A limit of 0 means no limit.
        invalidHolder.tvDescInvalid
                .setText(data.getStatus() == 3 ?
                        R.string.shop_stockLeft_not_enough :
                        data.getLimitCount() > 0 && data.getBuyCount() >= data.getLimitCount() ?
                                R.string.shop_stockLeft_over_limit :
                                R.string.shop_stockLeft_off_shelf);
        com.bumptech.glide.Glide.with(context)
                .load(data.getSkuImg())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.uw_default_img)
                        .error(R.drawable.uw_default_img)
                )
                .into(invalidHolder.ivImgInvalid);
        // Uses the same close-then-removeItem path as the normal row's delete button.
        invalidHolder.mTvInvalidDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invalidHolder.swipeItemInvalid.close();
                removeItem(data);
            }
        });
    }

    /**
     * < 底部按钮布局处理
     */
    private void bindFooter(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolderFooter footerHolder = (ViewHolderFooter) holder;
        // Removing the invalid items is left to the listener's onCartEmpty. The button hides
        // itself only when a listener is set; without one, a tap does nothing.
        footerHolder.mShopCarEditClearInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCartEmpty();
                    footerHolder.mShopCarEditClearInvalid.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class to match onCreateViewHolder. The footer has no backing item,
        // so its position is never used to read cartItems.
        if (holder instanceof ViewHolderNormal) {
            bindNormalItem(holder, position);
        } else if (holder instanceof ViewHolderInvalid) {
            bindInvalidItem(holder, position);
        } else if (holder instanceof ViewHolderFooter) {
            bindFooter(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        Log.e("num1", "" + (cartItems == null ? 0 : cartItems.size()));
        // A null or empty list gives 0 even while invalidCount is positive. Otherwise the footer
        // adds one row, so 3 items with 1 invalid give 4.
        return cartItems == null || cartItems.size() == 0 ? 0 : invalidCount > 0 ? cartItems.size() + 1 :
                cartItems.size();
    }

    /**
     * 统计失效商品数量
     */
    public void countInvalidItems() {
        // Resetting first means a null or empty list leaves no footer. Only a non-empty list made
        // entirely of invalid items fires onAllInvalid.
        invalidCount = 0;
        if (cartItems == null || cartItems.size() == 0) {
            return;
        }
        for (ShopCartVo data : cartItems) {
            if (!data.isAvailable()) {
                invalidCount++;
            }
        }
        if (invalidCount == cartItems.size()) {
            if (listener != null) {
                listener.onAllInvalid();
            }
        }
    }

    /**
     * 删除已选商品
     */
    public void removeCheckedItems() {
        if (cartItems == null || cartItems.size() == 0) {
            return;
        }
        // Matches are collected and removed after the loop, because removing from a standard list
        // while iterating it throws ConcurrentModificationException.
        List<ShopCartVo> removeList = new ArrayList<>();
        for (ShopCartVo data : cartItems) {
            // Checked items are removed whether or not they are available. invalidCount and the
            // total are not recomputed here.
            if (!data.isCheck()) {
                continue;
            }
            CartManager.getInstance().removeCartItem("cart", data.getId());
            removeList.add(data);
        }
        cartItems.removeAll(removeList);
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored. invalidCount is recounted here.
     */
    public void removeItem(ShopCartVo data) {
        if (data == null) {
            return;
        }
        // invalidCount and the total are refreshed before notifyDataSetChanged so the redrawn list
        // and the listener agree. onCartEmpty fires only once no items remain.
        CartManager.getInstance().removeCartItem("cart", data.getId());
        cartItems.remove(data);
        countInvalidItems();
        calculateTotal();
        notifyDataSetChanged();
        if (cartItems.isEmpty()) {
            if (listener != null) {
                listener.onCartEmpty();
            }
        }
    }

    /**
     * 删除失效商品
     */
    public void removeInvalidItems() {
        if (cartItems == null || cartItems.size() == 0) {
            return;
        }
        List<ShopCartVo> removeList = new ArrayList<>();
        for (ShopCartVo data : cartItems) {
            if (data.isAvailable()) {
                continue;
            }
            CartManager.getInstance().removeCartItem("cart", data.getId());
            removeList.add(data);
        }
        cartItems.removeAll(removeList);
        notifyDataSetChanged();
        // Resetting after notifyDataSetChanged still takes effect, because rows are rebound on the
        // next layout pass and not inside the notify call. invalidCount is left unchanged, so
        // getItemCount keeps the footer until countInvalidItems runs.
        invalidSpaceShown = true;
    }

    /**
     * 同步选中商品到服务端
     */
    public void syncCheckedToServer() {
        // The "cartHttp" store is emptied and rebuilt, so it ends up holding only available,
        // checked items with their current counts. Unlike removeCheckedItems, checked invalid
        // items are skipped.
        CartManager.getInstance().clearCart("cartHttp");
        for (ShopCartVo data : cartItems) {
            if (!data.isAvailable()) {
                continue;
            }
            if (!data.isCheck()) {
                continue;
            }
            CartManager.getInstance().addCartItem("cartHttp", data.getId(), data.getCount());
        }
    }

    /**
     * 底部清除失效商品ViewHolder
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_car_edit_clear_invalid)
        TextView mShopCarEditClearInvalid;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Width MATCH_PARENT and height WRAP_CONTENT are set on the view so the footer spans
            // the list whatever params inflation produced.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 正常商品ViewHolder
     */
    class ViewHolderNormal extends RecyclerView.ViewHolder {
        // 商品选中复选框
        @BindView(R.id.item_cb)
        CheckBox mItemCb;

        // 商品图片
        @BindView(R.id.imageView2)
        CustomAngleImageView mImageView2;

        // 商品价格
        @BindView(R.id.shop_tv_price)
        TextView mShopTvPrice;

        // 商品名称
        @BindView(R.id.shop_tv_name)
        TextView mShopTvName;

        // 库存信息
        @BindView(R.id.tv_stockLeft)
        TextView mTvStockLeft;

        // SKU信息
        @BindView(R.id.shop_cart_sku_tv)
        TextView mShopCartSkuTv;

        // 数量调整控件
        @BindView(R.id.shop_car_add_sub_view)
        NumAddAndLongSub mShopCarAddSubView;

        // 删除按钮
        @BindView(R.id.tv_normal_delete)
        TextView mTvNormalDelete;

        // 滑动删除布局
        @BindView(R.id.sil_item_root_normal)
        BGASwipeItemLayout swipeItemNormal;

        /**
         * These are spacers, and fillNormalItem shows at most one of them based on the name's line
         * count and the SKU and stock-warning flags.
         */
        @BindView(R.id.view_10)
        View view10;
        @BindView(R.id.view_20)
        View view20;
        @BindView(R.id.view_44)
        View view44;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 失效商品ViewHolder
     */
    class ViewHolderInvalid extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_invalid)
        TextView tvNameInvalid;
        @BindView(R.id.tv_desc_invalid)
        TextView tvDescInvalid;
        @BindView(R.id.iv_img_invalid)
        // 失效商品图片
                CustomAngleImageView ivImgInvalid;
        @BindView(R.id.tv_invalid_delete)
        TextView mTvInvalidDelete;
        @BindView(R.id.sil_item_root_invalid)
        BGASwipeItemLayout swipeItemInvalid;
        @BindView(R.id.view_space)
        // 空白辅助视图
                View viewSpace;

        public ViewHolderInvalid(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 购物车操作监听器接口
     */
    public interface CartActionListener {
        /**
         * 商品项点击事件
         */
        public void onItemClick(View view, int position);

        /**
         * 点击sku的点击事件
         */
        public void onSkuClick(View view, int position);

        /**
         * 购物车总额变动回调
         */
        public void onTotalChanged(BigDecimal newTotal);

        /**
         * 全选状态变动回调
         */
        public void onSelectAllChanged(boolean isAllSelected);

        /**
         * 购物车为空时回调
         */
        public void onCartEmpty();

        /**
         * 所有的商品都失效了
         */
        void onAllInvalid();
    }
}
