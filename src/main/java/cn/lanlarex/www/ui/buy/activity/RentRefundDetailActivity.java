/*
 * Shows the refund detail of a meeting-room or workstation order through data binding. onCreate
 * reads the refund id, the type and optional summary objects from the intent, and loadRefund picks
 * the request from the type. Type 0 fetches through getRefundDetail as OrderRefundMeetVo, and any
 * other type through getRefundInfo as OrderRefundStationVO. When the caller passed the matching
 * summary object, its display fields overwrite the fetched ones before the result is bound. The
 * two static binding adapters serve the layout's "setGone" and "roomImage" attributes.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.RentRefundDetailBinding;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.models.OrderRefundMeetVo;
import cn.lanlarex.www.ui.buy.models.OrderRefundStationVO;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class RentRefundDetailActivity extends BaseActivity {
    private RentRefundDetailBinding detailBinding;

    private int refundId;
    /**
     * 退款明细的业务类型 0：会议室 其他：工位
     */
    private int refundType;
    private OrderRefundMeetVo meetRefund;
    private OrderRefundStationVO stationRefund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailBinding = (RentRefundDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_rent_refund_detail);
        // A missing "refundId" becomes 0, and a missing "type" becomes 0, which takes the
        // meeting-room path.
        refundId = getIntent().getIntExtra("refundId", 0);
        refundType = getIntent().getIntExtra("type", 0);
        meetRefund = getIntent().getParcelableExtra("OrderRefundMeetVo");
        stationRefund = getIntent().getParcelableExtra("OrderRefundStationVO");
        initContent();
        loadRefund();

    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.order_return_state_activity);
    }

    private void loadRefund() {
        if (refundType == 0) {
            loadMeetRefund();
        } else {
            loadStationRefund();
        }
    }

    private void loadMeetRefund() {
        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                OrderRefundMeetVo orderRefundMeetVo = (OrderRefundMeetVo) result;
                bindMeetRefund(orderRefundMeetVo);
            }

            // Room name, floor, stage, picture, amounts, discount hours, time and currency come
            // from the caller's summary when one was passed. All other fields keep the server's
            // values.
            public void bindMeetRefund(OrderRefundMeetVo response) {
                if (meetRefund != null) {
                    response.setRoomName(meetRefund.getRoomName());
                    response.setFloor(meetRefund.getFloor());
                    response.setStageName(meetRefund.getStageName());
                    response.setPic(meetRefund.getPic());
                    response.setOriginRefundAmt(meetRefund.getOriginRefundAmt());
                    response.setRefundAmt(meetRefund.getRefundAmt());
                    response.setDiscountHours(meetRefund.getDiscountHours());
                    response.setRefundUrtime(meetRefund.getRefundUrtime());
                    response.setCurrencyType(meetRefund.getCurrencyType());
                }
                detailBinding.setRefundDetail(response);

            }
        };

        // The refund id is sent as its decimal string, so a missing id is requested as "0".
        requestData(RentManager.getInstance().getRefundDetail(String.valueOf(refundId)), OrderRefundMeetVo.class, callback);
    }

    private void loadStationRefund() {
        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                OrderRefundStationVO orderRefundStationVO = (OrderRefundStationVO) result;
                bindStationRefund(orderRefundStationVO);
            }

            // When a summary was passed, floor, image, day, totals, refund amounts, workstage name
            // and currency info come from it. The rest stays as fetched.
            public void bindStationRefund(OrderRefundStationVO response) {
                if (stationRefund != null) {
                    response.setFloor(stationRefund.getFloor());
                    response.setImg(stationRefund.getImg());
                    response.setDay(stationRefund.getDay());
                    response.setTotalAmount(stationRefund.getTotalAmount());
                    response.setOriginRefundAmt(stationRefund.getOriginRefundAmt());
                    response.setRefundAmt(stationRefund.getRefundAmt());
                    response.setWorkstageName(stationRefund.getWorkstageName());
                    response.setCurrencyTypeInfo(stationRefund.getCurrencyTypeInfo());
                }

                detailBinding.setRefundDetail(response);
            }
        };
        requestData(RentManager.getInstance().getRefundInfo(String.valueOf(refundId)), OrderRefundStationVO.class, callback);
    }

    /**
     * Only the exact string "GONE" hides the view; any other value, including null, makes it
     * visible. A TextView gets the value as its text in both cases.
     */
    @BindingAdapter("setGone")
    public static void setTextOrGone(View v, String value) {
        v.setVisibility("GONE".equals(value) ? View.GONE : View.VISIBLE);
        if (v instanceof TextView) {
            ((TextView) v).setText(value);
        }
    }

    @BindingAdapter(value = {"roomImage"}, requireAll = false)
    public static void loadRoomImage(UWImageView uwImageView, String path) {
        // Both sides are 50dp converted to pixels, and getSizedUrl builds the image address at
        // that size.
        int width = DensityUtil.dip2px(uwImageView.getContext(), 50);
        int height = DensityUtil.dip2px(uwImageView.getContext(), 50);
        String url = ImageProcessor.getSizedUrl(path, width, height);
        ImageProcessor.loadPlaceholderImage(uwImageView.getContext(), uwImageView,
                url, R.drawable.uw_meet_room_default_bg,R.drawable.uw_meet_room_default_bg);
    }
}
