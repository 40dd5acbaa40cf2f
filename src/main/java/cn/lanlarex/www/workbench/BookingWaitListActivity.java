/*
 * Shows a booking summary and submits a wait-list application for a project and start date.
 * onCreate reads the booking values from the intent, bindViews fills the summary and prefills
 * contact fields from the logged-in user, and the apply button sends the request. Replies reach
 * handler: success shows the server's results text in a dialog whose dismissal closes the screen,
 * and failure shows the error code as a toast.
 */
package cn.lanlarex.www.workbench;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingWaitListActivity extends LanlaRexBaseActivity {

    private TextView locationTv;
    private TextView indateTv;
    private TextView weeksTv;
    private TextView noTv;
    private EditText phoneEt;
    private EditText emailEt;
    private String projectId;
    private String sourceCode;
    private String startDate;
    /**
     * Number of time units booked; defaults to 1 when the intent lacks it and is sent to the
     * server as a string.
     */
    private int weekNum;
    private String peopleNum;
    private Bundle extras;

    /**
     * Message codes sent from the apply callback to handler.
     */
    class Whats {
        static final int MSG_WAITING = 1;
        static final int MSG_FAILED = 2;
    }

    /**
     * Runs on the activity's thread, so the dialog and toast are built outside the request
     * callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Whats.MSG_WAITING:
                    AlertDialog d = createMessageDialog(getString(R.string.confirm_title),
                            (String) msg.obj);
                    // Closing the dialog in any way also closes this screen.
                    d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    d.show();
                    break;
                case Whats.MSG_FAILED:
                    showErrorToast(BookingWaitListActivity.this,(String) msg.obj);
                    break;
            }
        }
    };

    private void bindViews() {
        locationTv = (TextView) findViewById(R.id.wait_list_location_tv);
        indateTv = (TextView) findViewById(R.id.wait_list_indate_tv);
        weeksTv = (TextView) findViewById(R.id.wait_list_weeks_tv);
        noTv = (TextView) findViewById(R.id.wait_list_no_tv);
        phoneEt = (EditText) findViewById(R.id.wait_list_phone_et);
        emailEt = (EditText) findViewById(R.id.wait_list_email_et);

        locationTv.setText(extras.getString("BUN_PROJECT_NAME", ""));
        indateTv.setText(startDate);
        String timeUnit = extras.getString("BUN_PRICE_TYPE", "");
        // Shows count, unit and end date together, e.g. weekNum 2, unit "wk" and end date text E
        // give "2wk(E)".
        weeksTv.setText(weekNum + timeUnit + "("
                + extras.getString("BUN_END_DATE", "") + ")");
        noTv.setText(extras.getString("BUN_PEOPLE_NUM"));

        String mobile = UserInfo.getInstance().getMobile();
        // Each contact field is prefilled only when the user record has a value; otherwise it
        // keeps the layout's content.
        if (mobile != null) {
            phoneEt.setText(mobile);
        }
        String email = UserInfo.getInstance().getEmail();
        if (email != null) {
            emailEt.setText(email);
        }

        findViewById(R.id.wait_list_apply_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                applyWaitList();
            }
        });
    }

    /**
     * Sends the wait-list application with the current user's token and id; status Y passes the
     * results text to the dialog, any other status passes errorCode to the toast.
     */
    protected void applyWaitList() {
        String token = UserInfo.getInstance().getToken();
        String userid = UserInfo.getInstance().getUserId();
        new ApiRequest(this, new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    String status = res.getString("status");
                    String errorCode = res.getString("errorCode");
                    if ("Y".equals(status)) {
                        handler.obtainMessage(Whats.MSG_WAITING,
                                res.getString("results")).sendToTarget();
                    } else {
                        handler.obtainMessage(Whats.MSG_FAILED,
                                errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON or lacks the expected keys shows the toast with a
                    // null message.
                    handler.obtainMessage(Whats.MSG_FAILED,null).sendToTarget();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request is reported the same way, with no message object.
                handler.obtainMessage(Whats.MSG_FAILED).sendToTarget();
            }
        }).applyWaitList(projectId, sourceCode, startDate, weekNum+"",
                peopleNum, token, userid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_list_layout);
        extras = getIntent().getExtras();
        projectId = extras.getString("BUN_PROJECT_ID", "");
        // The source code comes from app settings rather than from the intent.
        sourceCode = AppUtils.getSourceCode(AppUtils.SOURCE_KEY);
        startDate = extras.getString("BUN_START_DATE", "");
        weekNum = extras.getInt("BUN_WEEK_NUM", 1);
        peopleNum = extras.getString("BUN_PEOPLE_NUM", "");

        this.setMiddleTitle(getString(R.string.wait_title));
        bindViews();
    }

}
