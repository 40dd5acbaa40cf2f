/*
 * Renders workstage items in the map's list sheet. Each row shows the name, the address, a monthly
 * price, a horizontal strip of devices and a VR badge. Row, details and navigation taps go to one
 * registered listener. createItemViewHolder inflates the row and ButterKnife binds its fields;
 * onBindItem then fills them from the model at the given position. setListener has to be called
 * before any row is tapped, because every click handler calls the listener directly.
 */
package cn.lanlarex.www.ui.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.map.adapter.DeviceAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.map.models.WorkStageModel;

import java.math.BigDecimal;

/**
 * 工位列表
 */
public class WorkstageSheetContentAdapter extends BaseListFragment.BaseListAdapter<WorkStageModel> {

    /**
     * Single receiver for all three kinds of tap, set through setListener.
     */
    private WorkstageClickListener clickListener;

    /**
     * Each callback gets the model and the position that were captured when the row was bound.
     */
    public interface WorkstageClickListener {
        void onItemClick(WorkStageModel workStageModel, int position);

        void onDetailsClick(WorkStageModel workStageModel, int position);

        void onNavClick(WorkStageModel workStageModel, int position);
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_map_marker_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final WorkStageModel workStageModel = getItemAt(position);
        // Visibility is set in both branches because a recycled row keeps whatever state the
        // previous item left on it.
        if (workStageModel.getHasVR()) {
            viewHolder.vrImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vrImage.setVisibility(View.GONE);
        }

        Context context = viewHolder.itemView.getContext();

        // Forced visible on every bind, whatever a recycled row held before.
        viewHolder.layoutWorkstage.setVisibility(View.VISIBLE);
        viewHolder.viewLine.setVisibility(View.VISIBLE);

        viewHolder.tvWorkstageName.setText(workStageModel.getStageName());
        viewHolder.tvWorkstagePosition.setText(workStageModel.getAddress());

        BigDecimal openStation = workStageModel.getOpenStation();
        // A price is shown only when openStation is non-null and numerically non-zero. compareTo
        // ignores scale, so 0.00 counts as zero, which equals would not. Otherwise the price and
        // currency views are hidden, and tvUnit shows a substitute string instead of the per-month
        // unit.
        if (openStation != null && openStation.compareTo(BigDecimal.ZERO) != 0) {
            viewHolder.tvWorkstagePrice.setVisibility(View.VISIBLE);
            viewHolder.tvUnitRmb.setVisibility(View.VISIBLE);
            // toString keeps the BigDecimal's scale, so a value of 1500.00 is displayed as
            // 1500.00, not 1500.
            viewHolder.tvWorkstagePrice.setText(openStation.toString());
            viewHolder.tvUnit.setText(context.getResources().getString(R.string.text_unit_month2));
        } else {
            viewHolder.tvWorkstagePrice.setVisibility(View.GONE);
            viewHolder.tvUnitRmb.setVisibility(View.GONE);
            viewHolder.tvUnit.setText(context.getResources().getString(R.string.text_workstage_null_phone));
        }

        // A new DeviceAdapter and a new horizontal LinearLayoutManager are created on every bind,
        // replacing whatever the recycled row held.
        DeviceAdapter deviceAdapter = new DeviceAdapter(context, workStageModel.getDeviceArr());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.rvWorkstageDeploy.setLayoutManager(layoutManager);
        viewHolder.rvWorkstageDeploy.setAdapter(deviceAdapter);

        // The listeners close over this bind's model and position. The position reported is the
        // one passed to this bind; it is not read again at tap time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(workStageModel, position);
            }
        });

        viewHolder.tvWorkstageNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onNavClick(workStageModel, position);

            }
        });

        viewHolder.tvWorkstageDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onDetailsClick(workStageModel, position);
            }
        });

    }

    /**
     * Row views, filled by the ViewBinding class when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.layout_workstage)
        LinearLayout layoutWorkstage;
        @BindView(R.id.tv_workstage_name)
        TextView tvWorkstageName;
        @BindView(R.id.tv_workstage_details)
        TextView tvWorkstageDetails;
        @BindView(R.id.tv_workstage_position)
        TextView tvWorkstagePosition;
        @BindView(R.id.rv_workstage_deploy)
        RecyclerView rvWorkstageDeploy;
        @BindView(R.id.tv_workstage_nav)
        TextView tvWorkstageNav;
        @BindView(R.id.tv_workstage_price)
        TextView tvWorkstagePrice;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_unit_rmb)
        TextView tvUnitRmb;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.vr_image)
        ImageView vrImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(WorkstageClickListener listener) {
        this.clickListener = listener;
    }
}
