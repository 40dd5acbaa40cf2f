/*
 * Shows a list of shipping addresses and sends row actions to a listener. setAddresses replaces
 * the list and refreshes the view. Each bind fills the name, phone, a one-line location and the
 * default marker, then sets four click handlers that pass the row position to
 * OnAddressActionListener. With no listener set, all clicks are ignored.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.ShopAddressVo;

import java.util.ArrayList;

public class ShopAddressAdapter extends ItemClickAdapter {

    /**
     * Null until setAddresses is called. getItemCount reports 0 while it is null, so no row is
     * bound.
     */
    private ArrayList<ShopAddressVo> addresses = null;

    /**
     * Optional. Each click handler checks it for null at click time, so it can be set before or
     * after rows are bound.
     */
    private OnAddressActionListener actionListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 布局加载
        return createAddressHolder(parent, viewType);
    }

    public ShopAddressHolder createAddressHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_address_rv_item, null);
        return new ShopAddressHolder(view);
    }
    public void setListener(OnAddressActionListener listener)
    {
        this.actionListener = listener;
    }

    /**
     * The list is held by reference, and notifyDataSetChanged rebinds every row.
     */
    public void setAddresses(ArrayList<ShopAddressVo> addresses)
    {
        this.addresses = addresses;
        this.notifyDataSetChanged();
    }
    public ArrayList<ShopAddressVo> getAddresses(){return addresses;}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Indexed directly by adapter position, because this adapter has no header or footer.
        final ShopAddressVo vo = addresses.get(position);
        ShopAddressAdapter.ShopAddressHolder holder = (ShopAddressHolder) viewHolder;
        holder.mShopAddressRvItemName.setText(vo.getName());
        holder.mShopAddressRvItemTel.setText(vo.getPhone());

        String workstageName;
        // A null workstage and the literal text "null" are both treated as empty.
        if (vo.getWorkstageName() == null || vo.getWorkstageName().equals("null")) {
            workstageName = "";
        } else {
            workstageName = vo.getWorkstageName();
        }

        // With an empty workstage, two spaces appear in its place. For example, province P, city
        // C, address A and remark R give "P C  A R". String.format writes a null field as the text
        // null.
        holder.mShopAddressListLocation.setText(String.format("%s %s %s %s %s", vo.getProvinceName(), vo.getCityName(), workstageName, vo.getAddress(), vo.getRemark()));
        // Only an isDefault value of 1 marks the address as default.
        holder.shopAddressDefault.setSelected(vo.getIsDefault() == 1);
        holder.mShopAddressListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null)
                {
                    // The position was captured when the row was bound. Until the row is bound
                    // again, it is the index the listener receives.
                    actionListener.onEditClick(position);
                }
            }
        });
        holder.mShopAddressListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null)
                {
                    actionListener.onDeleteClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null)
                {
                    actionListener.onItemClick(position);
                }
            }
        });
        holder.shopAddressDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an address that is already default are ignored, so onSetDefaultClick
                // fires only for non-default addresses.
                if (vo.getIsDefault() != 1 && actionListener != null)
                {
                    actionListener.onSetDefaultClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public ShopAddressVo getAddress(int position)
    {
        // A null list gives null, but a position out of range still throws from the list.
        return addresses == null ? null : addresses.get(position);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    class ShopAddressHolder extends ItemClickViewHolder {

        @BindView(R.id.shop_address_rv_item_name)
        TextView mShopAddressRvItemName;
        @BindView(R.id.shop_address_rv_item_sex)
        TextView mShopAddressRvItemSex;
        @BindView(R.id.shop_address_rv_item_tel)
        TextView mShopAddressRvItemTel;
        @BindView(R.id.shop_address_list_location)
        TextView mShopAddressListLocation;
        @BindView(R.id.shop_address_list_edit)
        TextView mShopAddressListEdit;
        @BindView(R.id.shop_address_list_delete)
        TextView mShopAddressListDelete;
        @BindView(R.id.shop_address_default)
        TextView shopAddressDefault;

        public ShopAddressHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every method receives the adapter position of the row that was clicked.
     */
    public interface OnAddressActionListener
    {
        void onSetDefaultClick(int position);
        void onEditClick(int position);
        void onDeleteClick(int position);
        void onItemClick(int position);
    }
}
