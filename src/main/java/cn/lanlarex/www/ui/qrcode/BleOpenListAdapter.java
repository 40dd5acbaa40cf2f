/*
 * RecyclerView adapter that shows each BluetoothPermissionsVo's name in an item_ble_open row and
 * reports row taps through an AdapterView.OnItemClickListener. ViewHolder finds its TextView with
 * ButterKnife, and onCreateViewHolder and onBindViewHolder delegate to the public create and bind
 * methods.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;

import java.util.ArrayList;
import java.util.List;

public class BleOpenListAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, but setItems can replace it with null, which getItemCount and
     * getItem both treat as empty.
     */
    private List<BluetoothPermissionsVo> items = new ArrayList<>();

    private AdapterView.OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public List<BluetoothPermissionsVo> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list object itself; the change still needs a notify call to appear.
     */
    public void setItems(List<BluetoothPermissionsVo> items) {
        this.items = items;
    }

    /**
     * Only the upper bound is checked: with 2 items, position 2 gives null, while a negative
     * position reaches List.get.
     */
    public BluetoothPermissionsVo getItem(int position) {
        return items != null && items.size() > position ? items.get(position) : null;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML layout params of the row's root are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ble_open, null);
        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, final int position) {

        final BluetoothPermissionsVo bluetoothPermissionsVo = getItem(position);
        if (bluetoothPermissionsVo == null) return;
        holder.mBleOpenItemName.setText(bluetoothPermissionsVo.getName());
        // The whole row is clickable, with position captured when the row is bound. The listener
        // gets a null parent and the position as both position and id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BleOpenListAdapter.this.itemClickListener != null)
                    BleOpenListAdapter.this.itemClickListener.onItemClick(null, v, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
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
}
