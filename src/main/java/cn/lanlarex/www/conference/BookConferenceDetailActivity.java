/*
 * Shows one conference room picked on an earlier screen and lets the user go on to an order form.
 * On creation it reads the launching intent's extras, fills the name, place, date and time fields
 * at once, and asks the server for the room's price detail. The reply is parsed in the callback
 * and handed to the handler as a numbered message. Message 1 shows the amounts and only then binds
 * the submit button, so the order form cannot open before roomDetail is set. The other messages
 * show an error toast, or a success toast that closes the screen.
 */
package cn.lanlarex.www.conference;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.ConferenceDetailsResults;
import cn.lanlarex.www.model.ConferenceListResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.LayoutUtils;
import cn.lanlarex.www.workbench.BookingOrderFormActivity;

import com.google.gson.Gson;
import com.pccw.gzmobile.res.ImageLoader;
import com.pccw.gzmobile.res.ImageLoaderProvider;
import com.pccw.gzmobile.widget.RoundedImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class BookConferenceDetailActivity extends LanlaRexBaseActivity {
    private ConferenceListResults.ConferenceInfo conferenceInfo;
    private Bundle extras;

    /**
     * Set by the detail request's success callback and read by showOrderAmounts and goToOrderForm;
     * it stays null until message 1 arrives.
     */
    protected ConferenceDetailsResults.ConferenceRoomReuslts roomDetail;

    /**
     * Created on the thread that builds the activity, so UI work posted from the request callback
     * runs there. Codes: 1 means the detail has loaded; 2 and 4 mean an error whose obj is an
     * error code or null; 3 means a booking succeeded and the screen closes.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                showOrderAmounts();
                break;
            case 2: //返回失败提示
            case 4:
                // ORD0090: the user has not checked in
                if ("ORD0090".equals((String)msg.obj)){
                    showErrorToast(BookConferenceDetailActivity.this, getString(R.string.not_check_in));
                } else {
                    showErrorToast(BookConferenceDetailActivity.this, (String)msg.obj);
                }
                break;
            case 3: //预定成功
                showErrorToast(BookConferenceDetailActivity.this, getString(R.string.conference_book_ok_hint));
                finish();
                break;
            default:
                break;
            }
        }
    };

    /**
     * show the order amounts & bind the submit button
     */
    final void showOrderAmounts() {
        TextView conferenceDetailTotalMoneyTv = ((TextView)findViewById(R.id.conference_detail_total_money_tv));
        TextView conferenceDetailPayMoneyTv = ((TextView)findViewById(R.id.conference_detail_pay_money_tv));

        // Appending to a StringBuilder turns the amount, whatever its type, into its text form for
        // setText.
        conferenceDetailTotalMoneyTv.setText(new StringBuilder().append(roomDetail.getOrder_amount()).toString());
        conferenceDetailPayMoneyTv.setText(new StringBuilder().append(roomDetail.getPay_amount()).toString());

        TextView conferenceDetailOrderSubmitTv = ((TextView)findViewById(R.id.conference_detail_order_submit_tv));
        conferenceDetailOrderSubmitTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goToOrderForm();
            }
        });

    }

    /**
     * Passes on the extras this activity was started with, adding the room type tag and the pay
     * amount as the order total. It also stores the loaded room detail under BUN_CONF_INFO, which
     * replaces the list entry kept under the same key. It then closes this screen, so it is no
     * longer on the back stack.
     */
    final void goToOrderForm() {
        Intent mIntent = new Intent();
        mIntent.setClass(BookConferenceDetailActivity.this, BookingOrderFormActivity.class);
        Bundle extras = getIntent().getExtras();
        extras.putString("BUN_REND_ROOM_TYPE", "REND_ROOM_TYPE_CONFERENCE");
        extras.putString("ORDER_TOTAL_MONEY", new StringBuilder().append(roomDetail.getPay_amount()).toString());

        extras.putSerializable("BUN_CONF_INFO", roomDetail);
        mIntent.putExtras(extras);
        startActivity(mIntent);
        finish();
    }

    private void showConferenceInfo() {
        TextView conferenceNameTv = (TextView)this.findViewById(R.id.conference_detail_name_tv);
        TextView conferencePriceTv = (TextView)this.findViewById(R.id.conference_detail_price_tv);
        TextView conferenceFareDetailTv = (TextView)this.findViewById(R.id.conference_detail_fare_detail_tv);
        TextView choicePositionTv = (TextView)this.findViewById(R.id.choice_position_info_tv);
        TextView choiceDateTv = (TextView)this.findViewById(R.id.choice_date_info_tv);
        TextView choiceTimeTv = (TextView)this.findViewById(R.id.choice_time_info_tv);
        TextView choiceRendTimeTv = (TextView)this.findViewById(R.id.choice_rend_time_info_tv);

        // The heading joins the name, the capacity and two resource strings; for example, name "A"
        // with capacity 10 gives "A  10" followed by the people and conference labels.
        conferenceNameTv.setText(conferenceInfo.getConference_name() + "  " + conferenceInfo.getConference_capacity() + getString(R.string.com_people) + getString(R.string.com_conference));
        conferencePriceTv.setText(conferenceInfo.getPrice_desc());
        conferenceFareDetailTv.setText(conferenceInfo.getConference_fac_info());
        choicePositionTv.setText(extras.getString("BUN_CITY_NAME") + "-" + extras.getString("BUN_PROJECT_NAME"));
        choiceDateTv.setText(extras.getString("BUN_START_DATE"));
        choiceTimeTv.setText(extras.getString("BUN_START_TIME"));
        // getInt yields 0 when BUN_REND_HOUR is absent, so the field then reads 0 followed by the
        // hour label.
        choiceRendTimeTv.setText(extras.getInt("BUN_REND_HOUR") + getString(R.string.hour));

        RoundedImageView iv = (RoundedImageView)this.findViewById(R.id.conference_detail_picture_iv);
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(this);
        // Any failure in this block, such as an empty or missing image path list at get(0), is
        // caught and only logged. The view keeps whatever sizing was already applied but shows no
        // picture.
        try {
            // size the picture by a fixed ratio
            LayoutUtils.scaleByRatio(iv, 0.42428571428571427);
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.book_loading_bg);
            imageLoader.displayImage(iv, "http://203.0.113.10"
                    + conferenceInfo.getConference_img_paths().get(0).getConference_img_path(),
                    bmp, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the detail for the chosen room using the session token, the start date, start and
     * end times and project id from the extras, and the conference id.
     */
    private void loadConferenceDetail() {
        String startTime = extras.getString("BUN_START_TIME");
        String endTime = extras.getString("BUN_END_TIME");
        String seatId = conferenceInfo.getConference_id();
        String projectId = extras.getString("BUN_PROJECT_ID");

        ResponseCallback responseCallback = new ResponseCallback() {

            @Override
            public void onFailure(Exception ex) {
                handler.obtainMessage(2, null).sendToTarget();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject ret = new JSONObject(result);
                    String status = ret.getString("status");
                    // getString throws when errorCode is missing, even if status is Y; that lands
                    // in the catch and reports a failure with no message.
                    String errorCode = ret.getString("errorCode");
                    if ("Y".equals(status)) {
                        ConferenceDetailsResults results =
                                new Gson().fromJson(result, ConferenceDetailsResults.class);
                        // Assigned before message 1 is posted, so the handler sees the value when
                        // it shows the amounts.
                        roomDetail = results.getResults();
                        handler.obtainMessage(1).sendToTarget();
                    } else {
                        handler.obtainMessage(2, errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    handler.obtainMessage(2, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        };

        ApiRequest req = new ApiRequest(this, responseCallback);
        req.getConferenceDetail(AppUtils.getToken(), extras.getString("BUN_START_DATE"), startTime, endTime, seatId, projectId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when an activity it started returns RESULT_OK.
        if (RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_conference_detail_lo);
        setMiddleTitle(getString(R.string.home_page_conference_book_text));
        // The launching intent must carry extras that hold BUN_CONF_INFO; otherwise the calls
        // below throw on a null reference.
        extras = this.getIntent().getExtras();
        conferenceInfo = (ConferenceListResults.ConferenceInfo)extras.getSerializable("BUN_CONF_INFO");
        // The request starts before the fixed fields are filled, and the amounts and submit button
        // appear only when its reply arrives.
        loadConferenceDetail();
        showConferenceInfo();
    }
}
