/*
 * Stores the cost rows and total in the constructor and builds the view in onCreate. The total is
 * formatted by NumberUtils.getMoneyType, and the rows go to a CancelRentCostAdapter through
 * setCosts before it is attached. The close icon or a touch outside dismisses the dialog.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.adapter.CancelRentCostAdapter;
import cn.lanlarex.www.ui.buy.models.CancelRentCostVo;
import cn.lanlarex.www.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Centred dialog listing the other costs a lease cancellation deducts, with their total.
 */
public class CancelRentCostDialog extends Dialog {

    private final ArrayList<CancelRentCostVo> costs;
    /**
     * Given by the caller; the dialog shows it as passed and does not add up the rows.
     */
    private final BigDecimal total;

    public CancelRentCostDialog(Context context, ArrayList<CancelRentCostVo> costs, BigDecimal total) {
        super(context, R.style.dialog_custom);
        this.costs = costs;
        this.total = total;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_cancel_rent_cost);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_total)).setText(NumberUtils.getMoneyType(total));
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        // getContext() gives the themed context the Dialog was built with, since this class keeps
        // no Context field of its own.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        CancelRentCostAdapter adapter = new CancelRentCostAdapter(getContext());
        adapter.setCosts(costs);
        rv.setAdapter(adapter);
        findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
