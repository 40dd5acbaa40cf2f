/*
 * Drives a fixed set of five order-status cells, each with a title and an icon, plus an optional
 * count badge. The number of cells comes from titleResIds, not from the data, so all five cells
 * show even before setItems is called. Each count in items is matched to a cell by index. setItems
 * replaces the counts and triggers a redraw.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.models.UgiftOrderStatusAmountVo;

import java.util.ArrayList;
import java.util.List;

public class UgiftOrderStatusAdapter extends BaseAdapter {
    /**
     * Counts for each status by index. It may hold fewer entries than there are cells, in which
     * case the remaining cells show no badge.
     */
    private List<UgiftOrderStatusAmountVo> items = new ArrayList<>();

    /**
     * Parallel to iconResIds: both arrays must keep the same length and order, because getView
     * reads both with the same index.
     */
    private int[] titleResIds = new int[]{
            R.string.order_list_wait_state,
            R.string.shop_order_unsend,
            R.string.order_shop_ric,
            R.string.shop_order_list_item_evaluate,
            R.string.shop_order_refund,
    };
    private int[] iconResIds = new int[]{
            R.drawable.icon_ugift_unpaid,
            R.drawable.icon_ugift_unsend,
            R.drawable.icon_ugift_unreceive,
            R.drawable.icon_ugift_evaluate,
            R.drawable.icon_ugift_refund,
    };


    private Context context;

    public UgiftOrderStatusAdapter(Context context) {
        this.context = context;
    }


    public void setItems(List<UgiftOrderStatusAmountVo> items) {
        // Clears and refills this adapter's own list, so later changes to the caller's list are
        // not seen here.
        this.items.clear();
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Always five cells, whatever the size of items.
        return titleResIds.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the title string resource id, boxed as an Integer, rather than a data object.
        return titleResIds[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UgiftViewHolder holder = null;
        // Inflates and caches the holder in the view's tag only the first time. Recycled views
        // reuse the holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_personal_ugift, null);
            holder = new UgiftViewHolder();

            holder.nameView = (TextView) view.findViewById(R.id.item_name);
            holder.iconView = (ImageView) view.findViewById(R.id.item_img);
            holder.numView = (TextView) view.findViewById(R.id.item_num);
            view.setTag(holder);
        }else {
            holder = (UgiftViewHolder) view.getTag();
        }
        holder.nameView.setText(context.getResources().getString(titleResIds[i]));
        holder.iconView.setImageDrawable(context.getResources().getDrawable((iconResIds[i])));

        // The badge is hidden first, so a recycled view for a cell with no count entry does not
        // show an old number.
        holder.numView.setVisibility(View.GONE);
        if (i < items.size()){
            int num = items.get(i).getNum();
            holder.numView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped in the text: 150 shows "99+", while 7 shows "7". A count
            // of zero or less hides the badge.
            holder.numView.setText(num > 99 ?  "99+" : String.valueOf(num));
        }

        return view;
    }

    public static class UgiftViewHolder {
        TextView nameView;
        ImageView iconView;
        TextView numView;
    }

}
