/*
 * Confirms an activity-ticket order before payment. onCreate sets the layout, binds the annotated
 * views, sets the title and fills the page from a TicketInfosVo passed as a parcelable extra. If
 * that extra is missing, the screen closes at once. The submit button, guarded by the protocol
 * checkbox, sends the ticket and payment choice through ActivityManager2.submitTickets. It then
 * opens ActivitesOrderPayNowActivity with the returned string as "orderId" and closes itself, so
 * going back skips this page.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.ActivityManager2;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodView;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.HashMap;

/**
 * @title：活动订单确认
 */
public class ActivitiesOrderConfirmActivity extends BaseActivity {

    private static final String TAG = ActivitiesOrderConfirmActivity.class.getSimpleName();
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.order_people)
    TextView mOrderPeople;
    @BindView(R.id.order_people_ed)
    TextView mOrderPeopleEd;
    @BindView(R.id.order_phone)
    TextView mOrderPhone;
    @BindView(R.id.order_phone_ed)
    TextView mOrderPhoneEd;
    @BindView(R.id.activites_ticket_infos_summary)
    TextView mActivitesTicketInfosSummary;
    @BindView(R.id.activites_ticket_infos_img)
    UWImageView mActivitesTicketInfosImg;
    @BindView(R.id.activites_ticket_infos_middle_time)
    TextView mActivitesTicketInfosMiddleTime;
    @BindView(R.id.activites_ticket_infos_middle_location)
    TextView mActivitesTicketInfosMiddleLocation;
    @BindView(R.id.activites_ticket_infos_divider)
    View mActivitesTicketInfosDivider;
    @BindView(R.id.activities_ticket_infos_name)
    TextView mActivitiesTicketInfosName;
    @BindView(R.id.activities_ticket_infos_rental)
    TextView mActivitiesTicketInfosRental;
    @BindView(R.id.activites_ticket_infos)
    RelativeLayout mActivitesTicketInfos;
    @BindView(R.id.pmv_activities_order_comfirm)
    PaymentMethodView mPmvActivitiesOrderComfirm;
    @BindView(R.id.order_payment)
    TextView mOrderPayment;
    @BindView(R.id.order_payment_quota)
    TextView mOrderPaymentQuota;
    @BindView(R.id.order_payment_submit)
    Button mOrderPaymentSubmit;
    @BindView(R.id.orderConfirmProtocolView)
    OrderConfirmProtocolView mOrderConfirmProtocolView;
    /**
     * The formatted total shown in mOrderPaymentQuota.
     */
    private String rentalText;
    /**
     * Set once in showTicketInfos. submitOrder reads it without a null check.
     */
    private TicketInfosVo ticketInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view by id in the content view. initContent and showTicketInfos then rely on those bound
        // fields.
        setContentView(R.layout.activity_activities_order_comfirm);
        ButterKnife.bind(this);
        initContent();
        showTicketInfos();
    }

    @Override
    public void initContent() {
        mHeadTitle.setText(R.string.order_affirm);
    }

    private void showTicketInfos() {
        Bundle extras = getIntent().getExtras();
        // getExtras can return null when the intent has no extras, so both that case and a missing
        // "ticketInfosVo" entry end in finish.
        ticketInfos = extras == null ? null : (TicketInfosVo) extras.getParcelable("ticketInfosVo");
        if (ticketInfos == null) {
            finish();
            return;
        }
        mOrderPeopleEd.setText(ticketInfos.getUserName());

        mOrderPhoneEd.setText(ticketInfos.getMobile());

        mActivitesTicketInfosSummary.setText(ticketInfos.getActivityName());
        // The raw start time string is shown as it is, with no end time.
        mActivitesTicketInfosMiddleTime.setText(ticketInfos.getStartTime());
        mActivitesTicketInfosMiddleLocation.setText(ticketInfos.getAddress());
        mActivitiesTicketInfosName.setText(ticketInfos.getTicketName());
        mActivitiesTicketInfosRental.setText(getString(R.string.activities_ticket_infos_rental,
                ticketInfos.getPrice()));
        String image = ticketInfos.getImage();
        // The same price feeds both the ticket rental line and the total line, through two
        // different format strings.
        rentalText = getString(R.string.order_rental, ticketInfos.getPrice());
        mOrderPaymentQuota.setText(rentalText);
        // The image URL is requested at a size of 141 by 75 dp, converted to pixels for this
        // screen. The default background drawable is used both while loading and on failure.
        ImageProcessor.loadPlaceholderImage(this,
                mActivitesTicketInfosImg,
                ImageProcessor.getSizedUrl(image, DensityUtil.dip2px(this, 141.0F),
                        DensityUtil.dip2px(this, 75.0F)),
                R.drawable.uw_default_image_bg,
                R.drawable.uw_default_image_bg);
    }

    private void submitOrder() {
        // If the protocol box is unchecked, the method returns without a request or any message.
        if (!mOrderConfirmProtocolView.isProtocolChecked()) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // ticketId, orderChanel (fixed at 3) and payWay are always sent. userName, note and
        // companyName are added only when non-null, so absent values are left out of the request
        // instead of being sent as null.
        map.put("ticketId", String.valueOf(ticketInfos.getTicketId()));
        if (ticketInfos.getUserName() != null)
            map.put("userName", ticketInfos.getUserName());
        map.put("orderChanel", String.valueOf(3));
        if (ticketInfos.getNote() != null)
            map.put("note", ticketInfos.getNote());
        // The payment way comes from the user's current choice in PaymentMethodView, in the order
        // module's constant form.
        map.put("payWay", String.valueOf(mPmvActivitiesOrderComfirm.getPaymentWithOrderConstant()));
        if (ticketInfos.getCompanyName() != null)
            map.put("companyName", ticketInfos.getCompanyName());

        requestData(ActivityManager2.getInstance().submitTickets(map), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The response is treated as the new order id string and handed to the pay-now
                // screen, which reads it under the same "orderId" key.
                navigateToPayNow((String) response);
            }

            public void navigateToPayNow(String response) {
                Intent intent = new Intent(ActivitiesOrderConfirmActivity.this, ActivitesOrderPayNowActivity.class);
                intent.putExtra("orderId", response);
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick(R.id.order_payment_submit)
    public void onSubmitClick() {
        submitOrder();
    }
}
