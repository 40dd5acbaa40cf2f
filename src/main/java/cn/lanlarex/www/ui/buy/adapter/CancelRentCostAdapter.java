/*
 * Shows one row per cost entry: its type name and its amount formatted by
 * NumberUtils.getMoneyType. setCosts hands in the list and redraws it; until then the list is null
 * and no rows are shown. The nested holder has the same name as the one in CancelDeskAdapter, but
 * it holds only the two text fields.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.CancelRentCostVo;
import cn.lanlarex.www.utils.NumberUtils;

import java.util.List;

public class CancelRentCostAdapter extends RecyclerView.Adapter<CancelRentCostAdapter.StationLongLeaseInfoHolder> {
    private Context context;


    private List<CancelRentCostVo> costs;

    public CancelRentCostAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and rebinds all rows with it.
     */
    public void setCosts(List<CancelRentCostVo> costs) {
        this.costs = costs;
        notifyDataSetChanged();
    }

    @Override
    public StationLongLeaseInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cancel_rent_cost, parent, false);
        return new StationLongLeaseInfoHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return costs == null ? 0 : costs.size();
    }

    @Override
    public void onBindViewHolder(StationLongLeaseInfoHolder holder, int position) {
        CancelRentCostVo vo = costs.get(position);
        holder.mCostName.setText(vo.getTypeName());
        // The amount goes through the same money formatter that the other adapters use for prices.
        holder.mCostMoney.setText(NumberUtils.getMoneyType(vo.getAmount()));
    }

    class StationLongLeaseInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cost_name)
        TextView mCostName;
        @BindView(R.id.cost_money)
        TextView mCostMoney;

        public StationLongLeaseInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
