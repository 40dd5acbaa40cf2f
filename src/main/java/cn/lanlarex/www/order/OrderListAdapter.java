/*
 * Binds order rows of a ListView from an order list and a status value set, and passes cancel and
 * pay clicks to an OrderActionListener by row position. The order list is kept by reference, so
 * the row count and contents follow whatever the owner puts in it. The status text is found by a
 * linear scan of the value set on each bind. Pictures load through a ListImageLoader built for the
 * same list view.
 */
package cn.lanlarex.www.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.OrderListResults;
import cn.lanlarex.www.model.ValueSetResults;

import com.pccw.gzmobile.res.ImageLoaderProvider;
import com.pccw.gzmobile.res.ListImageLoader;

import java.util.ArrayList;

/**
 * Order rows: picture, name, number, lease period, amount and the status text looked up in the
 * PAYMENT_SCHEDULE_STATUS value set. An order the server marks cancellable (is_cancel "Y") gets the
 * cancel button; one with an open bill gets the pay button.
 */
class OrderListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<OrderListResults.OrderInfo> orders;
    private final ValueSetResults statuses;
    private final OrderActionListener listener;
    private final ListImageLoader imageLoader;

    OrderListAdapter(Context context, ArrayList<OrderListResults.OrderInfo> orders, ValueSetResults statuses,
                     OrderActionListener listener, ListView listView) {
        this.context = context;
        this.orders = orders;
        this.statuses = statuses;
        this.listener = listener;
        this.imageLoader = ImageLoaderProvider.getListImageLoader(context, listView);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * Returns the description of the first value-set entry whose code equals code; with no value
     * set, no results or no match it returns an empty string. For example, code "1" with an entry
     * {code "1", desc X} yields X.
     */
    private String statusText(String code) {
        if (statuses != null && statuses.getResults() != null) {
            for (ValueSetResults.ValueSetInfo item : statuses.getResults()) {
                if (item.getDic_code().equals(code)) {
                    return item.getDic_desc();
                }
            }
        }
        return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a given convertView is reused and only inflated when missing, so
        // every field below must be set on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_list_item, parent, false);
        }
        OrderListResults.OrderInfo order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.order_item_name_tv)).setText(order.getOrder_name());
        ((TextView) convertView.findViewById(R.id.order_item_number_tv)).setText(order.getOrder_number());
        ((TextView) convertView.findViewById(R.id.order_item_period_tv))
                .setText(order.getLease_start_time() + " - " + order.getLease_end_time());
        ((TextView) convertView.findViewById(R.id.order_item_amount_tv)).setText("¥" + order.getOrder_amount());
        ((TextView) convertView.findViewById(R.id.order_item_status_tv)).setText(statusText(order.getOrder_status()));
        // The picture URL is a fixed host joined with the order's image path.
        imageLoader.displayImage((ImageView) convertView.findViewById(R.id.order_item_img_iv),
                "http://203.0.113.10" + order.getOrder_img());
        TextView cancelButton = (TextView) convertView.findViewById(R.id.order_item_cancel_btn);
        TextView payButton = (TextView) convertView.findViewById(R.id.order_item_pay_btn);
        // Both buttons get their visibility set either way because a recycled row may still show
        // another order's state. Only an is_cancel of exactly "Y" shows cancel, and a null or
        // empty bill id hides pay.
        cancelButton.setVisibility("Y".equals(order.getIs_cancel()) ? View.VISIBLE : View.GONE);
        payButton.setVisibility(TextUtils.isEmpty(order.getBill_id()) ? View.GONE : View.VISIBLE);
        // Listeners are replaced on each bind so a recycled row reports the position it was last
        // bound to, captured as a final parameter.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelOrder(position);
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayOrder(position);
            }
        });
        return convertView;
    }
}
