/*
 * Shows cupboard permissions as a list, one row per entry labelled with its floor name, and
 * reports row taps to a listener the caller supplies. The list may be null, which counts as zero
 * rows. setPermissions stores the given reference as it is, without copying it.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 通道列表adapter
 */
public class BleOpenCupboardListAdapter extends RecyclerView.Adapter {
    private AdapterView.OnItemClickListener itemClickListener;
    private List<BluetoothCupboardPermissionsVo> permissions = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public void setPermissions(List<BluetoothCupboardPermissionsVo> permissions) {
        this.permissions = permissions;
    }

    public List<BluetoothCupboardPermissionsVo> getPermissions() {
        return permissions;
    }

    public BluetoothCupboardPermissionsVo getPermission(int position) {
        // Only a null list is handled here. An out-of-range position still throws from the list.
        return permissions == null ? null : permissions.get(position);
    }

    public BleOpenCupboardListAdapter.ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the layout params on the XML root are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ble_open, null);
        return new BleOpenCupboardListAdapter.ViewHolder(view);
    }

    public void bindItem(final BleOpenCupboardListAdapter.ViewHolder holder, final int position) {
        final BluetoothCupboardPermissionsVo vo = getPermission(position);

        // A null entry leaves the row with whatever text and click listener the recycled holder
        // already had.
        if (vo == null) {
            return;
        }

        holder.mBleOpenItemName.setText(vo.getFloorName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The listener receives a null parent and the position captured at bind time,
                    // passed as both the position and the id.
                    itemClickListener.onItemClick(null, v, position, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return permissions == null ? 0 : permissions.size();
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ble_open_item_name)
        TextView mBleOpenItemName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
