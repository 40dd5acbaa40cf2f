/*
 * Shows an order's products as rows of order_product_item, each with its name, floor, lease text
 * and final price. The rows are display only and have no click handling.
 */
package cn.lanlarex.www.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.AppConfig;
import cn.lanlarex.www.R;
import cn.lanlarex.www.model.OrderProductListResult;

import java.util.ArrayList;

/**
 * The desks of an order on the order form and pay screens: name, floor, lease and final price.
 */
class OrderProductAdapter extends BaseAdapter {

    private final ArrayList<OrderProductListResult.OrderProductInfo> products;
    private final Context context;

    OrderProductAdapter(ArrayList<OrderProductListResult.OrderProductInfo> products, Context context) {
        // A null list is replaced by an empty one so getCount returns 0. A non-null list is kept
        // by reference, so the caller's changes show after notifyDataSetChanged.
        this.products = products != null ? products : new ArrayList<OrderProductListResult.OrderProductInfo>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; all four texts are reset below, so no old values
        // remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_product_item, parent, false);
        }
        OrderProductListResult.OrderProductInfo product = products.get(position);
        ((TextView) convertView.findViewById(R.id.order_product_name_tv)).setText(product.getProduct_name());
        ((TextView) convertView.findViewById(R.id.order_product_floor_tv)).setText(product.getFloor_name());
        ((TextView) convertView.findViewById(R.id.order_product_lease_tv)).setText(product.getLease_desc());
        ((TextView) convertView.findViewById(R.id.order_product_price_tv))
                .setText(AppConfig.currencySymbol + product.getFinal_price());
        return convertView;
    }
}
