/*
 * Shows the payment page for a placed order: reads order and booking details from the intent,
 * fills the summary views and lists the booked items. payPrice, payTitle, orderId and
 * payServiceName are inherited fields that readExtras fills before bindViews reads them.
 * Conference bookings show a single room with start and end times on one day, while other rental
 * types show a date range and the ordered products.
 */
package cn.lanlarex.www.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.conference.ConferenceRoomAdapter;
import cn.lanlarex.www.model.ConferenceDetailsResults.ConferenceRoomReuslts;
import cn.lanlarex.www.model.OrderProductListResult.OrderProductInfo;
import cn.lanlarex.www.order.PayBaseActivity;

import com.pccw.gzmobile.utils.ListViewUtils;

import java.util.ArrayList;

public class BookingOrderPayActivity extends PayBaseActivity implements View.OnClickListener {

    private String rendRoomType;
    private String startDate;
    private String endDate;
    private String projectName;

    private ConferenceRoomReuslts conferenceInfo;
    private String startTime;
    private String endTime;
    private ArrayList<OrderProductInfo> selectedOrderList;

    /**
     * Copies the intent values into fields; for conference bookings endDate is set to startDate,
     * so the booking starts and ends on the same day, while other types reread the end date and
     * product list.
     */
    private void readExtras() {
        final Bundle extras = getIntent().getExtras();
        rendRoomType = extras.getString("BUN_REND_ROOM_TYPE");
        startDate = extras.getString("BUN_START_DATE", "");
        endDate = extras.getString("BUN_END_DATE", "");
        projectName = extras.getString("BUN_PROJECT_NAME", "");
        payPrice = extras.getString("ORDER_TOTAL_MONEY");
        payTitle = extras.getString("BUN_ORDER_NUM", "");
        orderId = extras.getString("BUN_ORDER_BILL_ID", "");
        selectedOrderList = (ArrayList<OrderProductInfo>)
                extras.getSerializable("BUN_SELECTED_ORDER_LIST");
        payServiceName = projectName;
        if ("REND_ROOM_TYPE_CONFERENCE".equals(rendRoomType)) {
            conferenceInfo = (ConferenceRoomReuslts) extras
                    .getSerializable("BUN_CONF_INFO");
            startTime = extras.getString("BUN_START_TIME");
            endTime = extras.getString("BUN_END_TIME");
            endDate = startDate;
        } else {
            endDate = extras.getString("BUN_END_DATE", "");
            selectedOrderList = (ArrayList<OrderProductInfo>) extras
                    .getSerializable("BUN_SELECTED_ORDER_LIST");
        }
    }

    private void bindViews() {
        ((TextView) findViewById(R.id.order_pname_tv)).setText(projectName);
        TextView dateInTV = ((TextView) findViewById(R.id.order_indate_tv));
        dateInTV.setText(startDate);
        TextView dateOutTV = ((TextView) findViewById(R.id.order_outdate_tv));
        dateOutTV.setText(endDate);
        ((TextView) findViewById(R.id.order_pay_order_num_tv)).setText(payTitle);

        // Conference bookings replace the plain dates with startDate plus the start or end time,
        // so both lines show the same day.
        if ("REND_ROOM_TYPE_CONFERENCE".equals(rendRoomType)) {
            dateInTV.setText(startDate + "   " + startTime);
            dateOutTV.setText(startDate + "   " + endTime);
        } else {
            dateInTV.setText(startDate);
            dateOutTV.setText(endDate);
        }

        ((TextView) findViewById(R.id.order_total_money_tv)).setText(payPrice + "");
        TextView totalPayTV = ((TextView) findViewById(R.id.order_total_pay_tv));
        try {
            totalPayTV.setText(payPrice + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.booking_order_pay_paymentdelivery).setOnClickListener(this);
        findViewById(R.id.order_pay_uni_bank_lo).setOnClickListener(this);
        findViewById(R.id.order_pay_alipay_ll).setOnClickListener(this);
    }

    /**
     * Conference bookings get a one-row list holding conferenceInfo, other types list
     * selectedOrderList; adjustHeight then sizes the list to fit its rows.
     */
    private void setupBitsList() {

        ListView bitsLV = (ListView) findViewById(R.id.order_bits_lv);
        if ("REND_ROOM_TYPE_CONFERENCE".equals(rendRoomType)) {
            ArrayList<ConferenceRoomReuslts> infos = new ArrayList<ConferenceRoomReuslts>();
            infos.add(conferenceInfo);
            bitsLV.setAdapter(new ConferenceRoomAdapter(infos,
                    this));
        } else {
            OrderProductAdapter bitAdapter = new OrderProductAdapter(
                    selectedOrderList, this);
            bitsLV.setAdapter(bitAdapter);
        }
        ListViewUtils.adjustHeight(bitsLV);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.book_order_pay_layout);
        this.setMiddleTitle(getString(R.string.order_pay_now));
        // readExtras must run first, since bindViews and setupBitsList read the fields it sets.
        readExtras();
        bindViews();
        setupBitsList();
    }
}
