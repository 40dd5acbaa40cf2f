/*
 * Binds each desk order to a booking_order_item row, with its name, floor, price and the first
 * small picture. setEditable shows or hides the delete buttons of all rows at once. The list
 * passed in is kept by reference, not copied, so a caller that removes an entry through getOrders
 * must then call notifyDataSetChanged for the rows to follow.
 */
package cn.lanlarex.www.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.AppConfig;
import cn.lanlarex.www.R;
import cn.lanlarex.www.model.OrderProductListResult;

import com.pccw.gzmobile.res.ResourceLoader;

import java.util.ArrayList;

/**
 * The desks chosen for booking: picture, name, floor and price. While editable, each row shows a
 * delete button whose tag is the row position; the caller's listener does the removal.
 */
class BookingOrderAdapter extends BaseAdapter {

    private final ArrayList<OrderProductListResult.OrderProductInfo> orders;
    private final Context context;
    private final View.OnClickListener deleteListener;
    private final ResourceLoader imageLoader;
    private boolean editable;

    BookingOrderAdapter(ArrayList<OrderProductListResult.OrderProductInfo> orders, Context context,
                        View.OnClickListener deleteListener, ResourceLoader imageLoader) {
        // A null list becomes an empty one, so getCount is 0 instead of throwing.
        this.orders = orders != null ? orders : new ArrayList<OrderProductListResult.OrderProductInfo>();
        this.context = context;
        this.deleteListener = deleteListener;
        this.imageLoader = imageLoader;
    }

    ArrayList<OrderProductListResult.OrderProductInfo> getOrders() {
        return orders;
    }

    /**
     * The Integer is unboxed, so a null position or one outside 0 to size minus 1 throws.
     */
    OrderProductListResult.OrderProductInfo getOrder(Integer position) {
        return orders.get(position);
    }

    void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every visible row so the delete buttons change at once.
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field below is set again on each call and nothing from a
        // previous order remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.booking_order_item, parent, false);
        }
        OrderProductListResult.OrderProductInfo order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.booking_order_name_tv)).setText(order.getProduct_name());
        ((TextView) convertView.findViewById(R.id.booking_order_floor_tv)).setText(order.getFloor_name());
        ((TextView) convertView.findViewById(R.id.booking_order_price_tv))
                .setText(AppConfig.currencySymbol + order.getFinal_price());
        ImageView imageView = (ImageView) convertView.findViewById(R.id.booking_order_img_iv);
        // Only the first small picture is shown; with none, the drawable is cleared so a reused
        // row does not keep another order's image.
        if (order.getWorkbench_small_paths() != null && order.getWorkbench_small_paths().size() > 0) {
            imageLoader.displayImage(imageView, "http://203.0.113.10" + order.getWorkbench_small_paths().get(0).getImg_path());
        } else {
            imageView.setImageDrawable(null);
        }
        View deleteButton = convertView.findViewById(R.id.booking_order_delete_btn);
        deleteButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The tag is the position at bind time, and the delete listener reads it to find the
        // order. After a removal and notifyDataSetChanged, the rows are rebound and renumbered.
        deleteButton.setTag(position);
        deleteButton.setOnClickListener(deleteListener);
        return convertView;
    }
}
