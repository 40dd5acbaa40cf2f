/*
 * RecyclerView adapter that shows each BluetoothPermissionsVo's name in an item_ble_open2 row and
 * reports taps as a plain position through its own ItemClickListener, which BleOpenFragment2
 * implements. The list starts null, so nothing shows until setItems is called and the caller
 * notifies the change.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;

import java.util.List;

public class BleOpenListAdapter2 extends RecyclerView.Adapter {

    /**
     * Null until setItems; getItemCount and getItem treat null as an empty list.
     */
    private List<BluetoothPermissionsVo> items;

    private ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public void setItems(List<BluetoothPermissionsVo> items) {
        this.items = items;
    }

    public BluetoothPermissionsVo getItem(int position) {
        // With 3 items, position 3 returns null, and bindItemView then leaves that row untouched.
        return items != null && items.size() > position ? items.get(position) : null;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ble_open2, null);
        return new ViewHolder(view);
    }


    public void bindItemView(ViewHolder holder, final int position) {

        final BluetoothPermissionsVo bluetoothPermissionsVo = getItem(position);
        if (bluetoothPermissionsVo == null) return;
        holder.mBleOpenItemName.setText(bluetoothPermissionsVo.getName());
        // Only the name TextView takes clicks, not the whole row, and the position sent is the one
        // captured at bind time.
        holder.mBleOpenItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ble_open_item_name)
        TextView mBleOpenItemName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reports only the adapter position; the listener looks the item up again through getItem.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
