/*
 * Shows the company account balances: cash, deposit, meeting time given and remaining, and print
 * volume given and remaining. A button opens the top-up screen. onCreate creates the handler and
 * binds the views, and initViews then requests the score sum with the stored key. A successful
 * reply is parsed into scoreSum and message 2 is posted to the handler. updateScoreViews copies
 * the six values into their views once scoreSum and its results are present.
 */
package cn.lanlarex.www.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.conference.RechargeMoneyActivity;
import cn.lanlarex.www.model.ScoreSumResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;

/**
 * 公司账户界面
 */
public class CompanyAccountActivity extends LanlaRexBaseActivity {

    public static final String TAG = CompanyAccountActivity.class.getSimpleName();
    private TextView accountCashView;//现金账户
    private TextView cashPledgeView;//现金抵押
    private TextView givingTimeView;//赠送会议时长
    private TextView timeRemainingView;//会议时长余额
    private TextView givingView;//赠送印量
    private TextView remainingView;//赠送印量余额
    private String orderHeaderId;
    ScoreSumResults scoreSum;
    /**
     * Created in onCreate before initViews, because initViews starts the request whose callback
     * posts to it.
     */
    CompanyAccountHandler handler;
    private TextView addValueView;

    /**
     * Binds the balance views, wires the top-up button, then starts the
     * score-sum request. Views must be bound first, since the response fills them.
     */
    private void initViews() {
        accountCashView = (TextView) findViewById(R.id.tv_account_cash);
        cashPledgeView = (TextView) findViewById(R.id.tv_account_cash_pledge);
        givingTimeView = (TextView) findViewById(R.id.tv_account_giving_time);
        timeRemainingView = (TextView) findViewById(R.id.tv_account_time_remaining);
        givingView = (TextView) findViewById(R.id.tv_account_giving);
        remainingView = (TextView) findViewById(R.id.tv_account_remaining);
        addValueView = (TextView) findViewById(R.id.company_account_add_value);

        addValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RechargeMoneyActivity with no extras.
                Intent intent = new Intent();
                intent.setClass(CompanyAccountActivity.this, RechargeMoneyActivity.class);
                startActivity(intent);
            }
        });

        fetchScoreSum();
    }

    /**
     * A failed request posts nothing and shows nothing, so the balance views keep whatever text
     * the layout gives them.
     */
    private void fetchScoreSum() {
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onSuccess(String result) {
                scoreSum = new Gson().fromJson(result, ScoreSumResults.class);
                handler.obtainMessage(2).sendToTarget();
            }
        }).requestScoreSum(AppUtils.readValue(AppUtils.DEFAULT_KEY));
    }

    /**
     * Returns without change until a reply with results has arrived; synchronized keeps two calls
     * on this instance from interleaving.
     */
    final synchronized void updateScoreViews() {
        if (scoreSum == null || scoreSum.getResults() == null) {
            return;
        }
        accountCashView.setText(scoreSum.getResults().getAccount_val());
        cashPledgeView.setText(scoreSum.getResults().getDeposit_val());
        givingTimeView.setText(scoreSum.getResults().getMr_total());
        timeRemainingView.setText(scoreSum.getResults().getMr_val());
        givingView.setText(scoreSum.getResults().getPrint_total());
        remainingView.setText(scoreSum.getResults().getPrint_val());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_account_layout);
        handler = new CompanyAccountHandler(this);
        setMiddleTitle(getString(R.string.company_account));
        // Read from the intent that opened this screen; OrderDetailsActivity puts this id on the
        // intent when it opens the account screen.
        orderHeaderId = getIntent().getStringExtra("order_header_id");
        initViews();
    }
}
