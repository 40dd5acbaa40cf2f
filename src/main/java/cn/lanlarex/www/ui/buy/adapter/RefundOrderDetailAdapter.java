/*
 * Base adapter for a refund-order detail list with one header and one footer around a list of
 * items, built on the load-more adapter. View type -100 is always inflated here as the header
 * layout, and -101 as the footer layout. Every other type is left to the subclass through
 * createItemHolder and bindItemHolder. When binding, this class passes the subclass item positions
 * with the header offset already removed, so subclass code can index its own list directly.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;

import java.util.ArrayList;

public abstract class RefundOrderDetailAdapter<T> extends LoadMoreAdapter {
    /**
     * Stored as passed, so later changes to the caller's list show up in getDataCount.
     */
    private ArrayList<T> items;
    /**
     * Passed to every bind callback, so subclasses need not keep their own copy.
     */
    protected final Context context;

    public RefundOrderDetailAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called for every view type other than -100 and -101.
     */
    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    /**
     * The position is already shifted by headerCount. For example, with one header, adapter
     * position 3 arrives here as item 2.
     */
    public abstract void bindItemHolder(Context context, RecyclerView.ViewHolder baseHodler, int position);

    /**
     * The holder passed in is the ViewHeaderHolder made for view type -100, so the subclass can
     * cast to it and fill the refund state fields.
     */
    public abstract void bindHeaderHolder(Context context, RecyclerView.ViewHolder baseHodler);

    /**
     * Declared abstract again so every subclass must supply the footer binding for the
     * ViewFooterHolder made for view type -101.
     */
    @Override
    public abstract void bindFooter(Context context, RecyclerView.ViewHolder baseHodler);

    @Override
    public int getDataCount() {
        // A null list counts as empty, not as an error.
        return items == null ? 0 : items.size();
    }

    // view type -100 is the header, -101 the footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -100:
                // The parent is passed only for layout parameters. With attachToRoot set to false,
                // the RecyclerView attaches the view itself.
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_refund_order_detail_context_base, parent, false);
                ViewHeaderHolder viewHeaderHolder = new ViewHeaderHolder(headerView);
                return viewHeaderHolder;
            case -101:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_refund_order_detail_footer, parent, false);
                ViewFooterHolder viewFooterHolder = new ViewFooterHolder(footerView);
                return viewFooterHolder;
            default:
                return createItemHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch relies on the inherited getItemViewType returning the same -100 and -101
        // codes that onCreateViewHolder handles, so each holder reaches the matching bind method.
        switch (getItemViewType(position)) {
            case -100:
                bindHeaderHolder(context, holder);
                break;
            case -101:
                bindFooter(context, holder);
                break;
            default:
                // headerCount is inherited, and subtracting it turns the adapter position into an
                // index into the items.
                bindItemHolder(context, holder, position - headerCount);
        }
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which throws if the header
     * layout lacks any of the annotated ids.
     */
    static  class ViewHeaderHolder extends ItemClickViewHolder{
        @BindView(R.id.shop_refund_order_state_img)
         ImageView mShopRefundOrderStateImg;
        @BindView(R.id.shop_refund_order_state)
         TextView mShopRefundOrderState;
        @BindView(R.id.apply_refund_only_you)
         TextView mApplyRefundOnlyYou;
        @BindView(R.id.apply_refund_cause)
        TextView mApplyRefundCause;
        @BindView(R.id.apply_refund_close_cause)
        TextView mApplyRefundCloseCause;
        @BindView(R.id.apply_refund_amount)
        TextView mApplyRefundAmount;
        @BindView(R.id.apply_refund_explain)
         TextView mApplyRefundExplain;
        ViewHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Holds the footer's order number, amounts, source and refund time views. They are bound in
     * the constructor from the inflated footer layout.
     */
    static  class ViewFooterHolder extends  ItemClickViewHolder{
        @BindView(R.id.order_return_state_number)
         TextView mOrderReturnStateNumber;
        @BindView(R.id.order_money)
         TextView mOrderMoney;
        @BindView(R.id.order_refund_money)
         TextView mOrderRefundMoney;
        @BindView(R.id.order_source)
         TextView mOrderSource;
        @BindView(R.id.refund_time)
         TextView mRefundTime;
        ViewFooterHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
        }
    }
}
