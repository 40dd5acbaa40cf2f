package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

/**
 * Company rows of the long-term desk order's company picker: the company name, and a marker on
 * the selected row (the first row until setSelectedPosition is called).
 */
public class LongRentDeskSelectCompanyAdapter extends LoadListFragment.BaseListAdapter<CompanyVo> {

    private int selectedPosition;

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        setItemListener(listener);
    }

    public void hideHeaderView() {
        setHeaderCount(0);
    }

    public void hideFooterView() {
        footCount = 0;
    }

    /**
     * Does not refresh the list; the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_company_list, parent, false));
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        ((TextView) holder.contentView.findViewById(R.id.order_company_text)).setText(getItem(position).getName());
        ImageView radio = (ImageView) holder.contentView.findViewById(R.id.order_company_radio);
        radio.setSelected(true);
        // INVISIBLE keeps the marker's space, so rows do not shift when the selection moves.
        radio.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
