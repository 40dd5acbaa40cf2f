/*
 * Centred dialog listing pay information entries under a fixed title. The constructor stores the
 * list, and onCreate sets the layout, binds the views, sizes the list and attaches the adapter. A
 * touch outside or the close button dismisses it.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.adapter.OrderDetailCyclePayInfoAdapter;
import cn.lanlarex.www.ui.buy.models.OrderDetailCyclePayInfoVo;
import cn.lanlarex.www.utils.DensityUtils;

import java.util.ArrayList;

public class RentLongorderDetailCyclePayInfoDialog extends Dialog {
    @Bind(R.id.tv_title)
    TextView mTvStationName;

    @Bind(R.id.rv)
    RecyclerView mRv;

    private Context context;
    private OrderDetailCyclePayInfoAdapter adapter;
    private ArrayList<OrderDetailCyclePayInfoVo> payInfos;

    public RentLongorderDetailCyclePayInfoDialog(Context context, ArrayList<OrderDetailCyclePayInfoVo> payInfos) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.payInfos = payInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow()
                .setGravity(Gravity.CENTER);
        setContentView(R.layout.order_detail_cycle_pay_info_dialog);

        // Must run before mTvStationName and mRv are used below.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // Three or more entries fix the list at 121dp so that it scrolls, and fewer entries let it
        // wrap its content. payInfos must be non-null here.
        if (payInfos.size() >= 3) {
            ViewGroup.LayoutParams layoutParams = mRv.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(context, 121.0F);
            mRv.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mRv.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mRv.setLayoutParams(layoutParams);
        }

        setupViews();
    }

    private void setupViews() {
        // The title is the fixed pay_info string, set into the field bound to tv_title.
        mTvStationName.setText(context.getString(R.string.pay_info));
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        adapter = new OrderDetailCyclePayInfoAdapter(payInfos, context);
        mRv.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close_dialog)
    public void onClick() {
        dismiss();
    }

}
