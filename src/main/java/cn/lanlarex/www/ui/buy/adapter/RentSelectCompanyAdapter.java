/*
 * Lists CompanyVo entries so one company can be picked, with a footer button to create a new
 * company. Each row shows the company name, and only the row at selectedPosition shows its marker
 * image. The footer replaces the usual load-more view and starts CompanyCreateActivity for a
 * result. The selection is state held by the adapter: the caller sets it and reads it back, and
 * the rows only change when they are rebound.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;

import com.brarevio.community.feed.model.CompanyVo;

public class RentSelectCompanyAdapter extends BaseListFragment.BaseListAdapter<CompanyVo> {

    /**
     * Starts at 0, so the first row shows as chosen until the caller sets another position.
     */
    private int selectedPosition;

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_company_list, parent, false));
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.mOrderCompanyText.setText((getItem(position).getName()));
        // Every marker is put in the selected state, so the chosen row is shown by visibility
        // alone. INVISIBLE keeps the marker's space, so the names stay aligned across rows.
        viewHolder.mOrderCompanyRadio.setSelected(true);

        if (position == selectedPosition)
            viewHolder.mOrderCompanyRadio.setVisibility(View.VISIBLE);
        else
            viewHolder.mOrderCompanyRadio.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder createLoadMoreViewHolder(ViewGroup parent) {
        // This footer takes the place of the load-more view, so the list ends in a create button.
        FootHolder footHolder = new FootHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_select_company_create_button, parent, false));
        return footHolder;
    }

    @Override
    public void bindFooter(final Context context, RecyclerView.ViewHolder viewHolder) {
        FootHolder footHolder = (FootHolder) viewHolder;
        // The listener is set again on every bind, replacing the one from any earlier bind.
        footHolder.mRentCompanyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, because it is cast to one to start the
                // activity. The result then comes back to that Activity's onActivityResult with
                // request code 1.
                Intent intent = new Intent(context, CompanyCreateActivity.class);
                intent.putExtra("logo_necessary", false);
                ((Activity) context).startActivityForResult(intent, 1);
            }
        });
    }

    static class ItemViewHolder extends ItemClickViewHolder {
        @BindView(R.id.order_company_text)
        TextView mOrderCompanyText;
        @BindView(R.id.order_company_radio)
        ImageView mOrderCompanyRadio;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FootHolder extends ItemClickViewHolder {

        @BindView(R.id.rent_company_create)
        Button mRentCompanyCreate;

        FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the value. Rows show the new choice after the caller refreshes the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
