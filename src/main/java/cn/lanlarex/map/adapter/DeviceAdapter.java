/*
 * Binds a list of device name strings to RecyclerView rows. Each row is a TextView built in code,
 * not inflated. A click calls the registered listener, if one is set, with the row's current
 * adapter position.
 */
package cn.lanlarex.map.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The horizontal row of a workstage's device names; a click on a name reports the position.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The list is kept as passed and not copied; after changing it, the RecyclerView must be
     * notified.
     */
    private Context context;
    private List<String> devices;
    private OnItemClickListener onItemClickListener;

    public DeviceAdapter(Context context, List<String> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Converts 4 dp to pixels; at density 2.0 this gives 8 px of horizontal padding.
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        // Without a unit argument, setTextSize takes scaled pixels (sp).
        view.setTextSize(12);
        return new DeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(final DeviceHolder holder, int position) {
        ((TextView) holder.itemView).setText(devices.get(position));
        // A fresh listener is attached on every bind, replacing the one set when the holder last
        // showed another row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it stays right after rows move. It is
                    // RecyclerView.NO_POSITION (-1) while the holder has no adapter position.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return devices == null ? 0 : devices.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        DeviceHolder(View itemView) {
            super(itemView);
        }
    }
}
