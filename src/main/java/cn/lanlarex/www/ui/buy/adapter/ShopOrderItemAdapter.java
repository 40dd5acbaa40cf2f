/*
 * Shows order-item thumbnails, one per entry of the list given at construction. Each bind asks
 * ImageProcessor for a LARGE_SIZE by LARGE_SIZE URL of the entry's sku image. It loads that image
 * with icon_ushop_default as both placeholder and error image, then passes the adapter's listener
 * and the row's position to the holder.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.ShopOrderItemVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class ShopOrderItemAdapter extends ItemClickAdapter {

    /**
     * The empty list is replaced by the constructor's argument, which is kept by reference;
     * nothing here notifies the view when that list changes.
     */
    private ArrayList<? extends ShopOrderItemVo> items = new ArrayList<>();
    private Context context;

    public ShopOrderItemAdapter(Context context, ArrayList<? extends ShopOrderItemVo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_order_list_item_img, null);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String url = ImageProcessor.getSizedUrl(items.get(i).getSkuImg(), ImageProcessor.LARGE_SIZE, ImageProcessor.LARGE_SIZE);
        ImageProcessor.loadPlaceholderImage(context, holder.shopOrderItemImg, url, R.drawable.icon_ushop_default, R.drawable.icon_ushop_default);
        // The listener and position are set on every bind because holders are reused for different
        // positions.
        holder.setListener(listener);
        holder.setPosition(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.shop_order_item_img)
        UWImageView shopOrderItemImg;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
