/*
 * Centred dialog showing a station name, a count and a list of entries from an adapter. The
 * constructor only stores the data, and onCreate sets the layout, binds the views, sizes the list
 * and fills it. The close button dismisses it, and so does a touch outside.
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
import cn.lanlarex.www.ui.buy.adapter.StationLongCheckDetailsAdapter;
import cn.lanlarex.www.ui.buy.models.OrderStationLongCheckDetailsVo;
import cn.lanlarex.www.utils.DensityUtils;

import java.util.ArrayList;

public class RentLongStationCheckDetailsDialog extends Dialog {
    @Bind(R.id.tv_station_name)
    TextView mTvStationName;
    @Bind(R.id.tv_station_amount)
    TextView mTvStationAmount;
    @Bind(R.id.rv)
    RecyclerView mRv;

    private Context context;
    private StationLongCheckDetailsAdapter adapter;
    private ArrayList<OrderStationLongCheckDetailsVo> stations;
    private String stationName;
    private int stationCount;

    public RentLongStationCheckDetailsDialog(Context context, ArrayList<OrderStationLongCheckDetailsVo> stations, String stationName, int stationCount) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.stations = stations;
        this.stationName = stationName;
        this.stationCount = stationCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow()
                .setGravity(Gravity.CENTER);
        setContentView(R.layout.rent_long_station_dialog);

        // Fills the @Bind fields; every later use of mRv or the text views depends on this call.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // Three or more entries cap the list at 121dp so that it scrolls inside the dialog, and
        // fewer entries let it wrap its content. The stations list must be non-null here.
        if (stations.size() >= 3) {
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
        mTvStationName.setText(stationName);
        // The count is formatted into the station_long_num string, and the adapter receives the
        // same list that was given to the constructor.
        mTvStationAmount.setText(context.getString(R.string.station_long_num, stationCount));
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        adapter = new StationLongCheckDetailsAdapter(stations, context);
        mRv.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close_dialog)
    public void onClick() {
        dismiss();
    }

}
