package com.brarevio.coin.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.MoneyFormatter;

import com.brarevio.coin.binding.ActivityUCoinBinding;
import com.brarevio.coin.model.MyUCoinDataVo;
import com.brarevio.coin.model.UCoinVo;
import com.brarevio.coin.presenter.UCoinPresenter;
import com.brarevio.coin.view.UCoinView;

/**
 * U-coin wallet: the balance on Android (and what is left on iOS), the coin packages, a link to the
 * history and the buy button. Picking a package, agreeing to the terms and tapping buy asks for the
 * pay way; UCoinPresenter then orders, pays and reloads the balance.
 */
public class UCoinActivity extends BaseActivity implements UCoinView, BaseRecyclerAdapter.OnItemClickListener {
    private ActivityUCoinBinding binding;
    private UCoinPresenter presenter;
    private PriceAdapter adapter;
    private UCoinVo selectedProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The coin module has no data binding mapper of its own, so its binding is made directly.
        binding = ActivityUCoinBinding.bind(getLayoutInflater().inflate(R.layout.activity_u_coin, null), null);
        setContentView(binding.getRoot());
        presenter = new UCoinPresenter(this, this);
        binding.setViewModel(presenter);
        binding.setClickHandler(this);
        initContent();
        presenter.loadUCoinData();
    }

    @Override
    public void initContent() {
        adapter = new PriceAdapter();
        adapter.setItemListener(this);
        // Three packages to a row, as in the buy dialog.
        binding.priceList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.priceList.setAdapter(adapter);
    }

    @Override
    public void showUCoinData(MyUCoinDataVo vo) {
        binding.setUCoinData(vo);
        adapter.setItems(vo == null ? null : vo.getUbetProductList());
    }

    /**
     * Buying needs a chosen package and the terms agreed to.
     */
    @Override
    public boolean canPay() {
        return selectedProduct != null && binding.protocolView.isChecked();
    }

    @Override
    public UCoinVo getSelectedProduct() {
        return selectedProduct;
    }

    @Override
    public void onItemClick2(int position) {
        selectedProduct = adapter.getItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    class PriceAdapter extends LoadListFragment.BaseListAdapter<UCoinVo> {

        @Override
        public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_u_coin_buy, parent, false);
            return new PriceHolder(view);
        }

        @Override
        public void onBindItem(BaseHolder holder, int position) {
            PriceHolder priceHolder = (PriceHolder) holder;
            UCoinVo vo = getItem(position);
            priceHolder.amountText.setText(String.valueOf(vo.getAmount()));
            priceHolder.priceText.setText(MoneyFormatter.format(vo.getPrice()));
            // The chosen package is shown selected.
            priceHolder.itemView.setSelected(vo == selectedProduct);
        }
    }

    class PriceHolder extends BaseHolder {
        TextView amountText;
        TextView priceText;

        PriceHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_num);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
