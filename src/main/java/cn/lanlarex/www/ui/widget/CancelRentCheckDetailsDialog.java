/*
 * Stores its values in the constructor and builds the view in onCreate. It sets the header name
 * and count, sizes a vertical list and fills it through CancelRentCheckDetailsAdapter, and wires
 * the close icon to dismiss.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.adapter.CancelRentCheckDetailsAdapter;
import cn.lanlarex.www.ui.buy.models.CancelRentCheckDetailsVo;
import cn.lanlarex.www.utils.DensityUtils;

import java.util.ArrayList;

/**
 * Centred dialog listing the desks a cancellation gives back for one leased item, under a header
 * with the item's name and count (the same dialog layout as RentLongStationCheckDetailsDialog).
 */
public class CancelRentCheckDetailsDialog extends Dialog {
    private final Context context;
    private final ArrayList<CancelRentCheckDetailsVo> desks;
    private final String name;
    /**
     * Shown in the header through the station_long_num format; it is passed in, not taken from
     * desks.size().
     */
    private final int count;
    /**
     * Used here only to hand to the adapter.
     */
    private final int leaseTypeId;

    public CancelRentCheckDetailsDialog(Context context, ArrayList<CancelRentCheckDetailsVo> desks, String name, int count, int leaseTypeId) {
        // dialog_custom is the same theme the other cancel dialogs in this package use.
        super(context, R.style.dialog_custom);
        this.context = context;
        this.desks = desks;
        this.name = name;
        this.count = count;
        this.leaseTypeId = leaseTypeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.rent_long_station_dialog);
        // A touch outside dismisses the dialog, as the close icon does.
        setCanceledOnTouchOutside(true);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        // Three or more desks fix the list at 121 dp so it scrolls inside the dialog.
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        // For example, 2 desks wrap to their own height, while 5 desks get 121 dp converted to
        // pixels by DensityUtils.
        layoutParams.height = desks.size() >= 3 ? DensityUtils.dp2px(context, 121.0F) : ViewGroup.LayoutParams.WRAP_CONTENT;
        rv.setLayoutParams(layoutParams);
        ((TextView) findViewById(R.id.tv_station_name)).setText(name);
        ((TextView) findViewById(R.id.tv_station_amount)).setText(context.getString(R.string.station_long_num, count));
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        rv.setAdapter(new CancelRentCheckDetailsAdapter(desks, context, leaseTypeId));
        findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
