/*
 * Presents the user's personal and company accounts as two tabs in one layout. onCreate wires the
 * two tab buttons and opens the personal tab. Each tab tap swaps the visible panel and the button
 * styling, then binds that panel's views again and reloads its data. The two loaders post to the
 * handler created in onCreate: code 1 after a personal balance arrives and code 2 after company
 * figures arrive. The update methods copy the stored fields into the text views. Both recharge
 * links open RechargeMoneyActivity, with is_person_account set to true from the personal panel and
 * false from the company panel.
 */
package cn.lanlarex.www.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.conference.RechargeMoneyActivity;
import cn.lanlarex.www.model.ScoreSumResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人和企业账户
 *
 */
public class PersonAndCompanyAccountActivity extends LanlaRexBaseActivity {
    public static final String TAG = PersonAndCompanyAccountActivity.class
            .getSimpleName();

    private TextView personBalanceView;
    private TextView personAddValueView;
    /**
     * Personal balance read from account_val; it is 0.0 until the first successful reply.
     */
    double balance; // pay money balance

    /**
     * Whole parsed company reply, replaced on each company load.
     */
    ScoreSumResults scoreSum;
    private TextView cashView;
    private TextView cashPledgeView;
    private TextView givingTimeView;
    private TextView timeRemainingView;
    private TextView givingView;
    private TextView remainingView;
    private TextView companyAddValueView;

    /**
     * Taken from the order_header_id extra; null when the starting Intent lacks it.
     */
    private String orderHeaderId;

    AccountUpdateHandler handler;

    TextView personAccountBtn;
    TextView companyAccountBtn;
    RelativeLayout personAccountLayout;
    RelativeLayout companyAccountLayout;
    /**
     * True while the company panel is shown; only the two tab listeners set it.
     */
    boolean companyTab;


    /**
     * Runs at start and on every personal-tab tap. Each run looks the views up again, replaces the
     * recharge listener and fetches the balance again.
     */
    final void showPersonAccount() {
        personBalanceView = (TextView)findViewById(R.id.person_account_balance);
        personAddValueView = (TextView)findViewById(R.id.person_account_add_value);
        personAddValueView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent();
                intent.setClass(PersonAndCompanyAccountActivity.this, RechargeMoneyActivity.class);
                intent.putExtra("is_person_account", true);
                startActivity(intent);
            }
        });
        loadPersonBalance();
    }

    /**
     * Failures are silent: a network error, a non-Y status or bad JSON posts nothing and keeps the
     * previous balance.
     */
    private void loadPersonBalance() {
        String key = AppUtils.getSign(AppUtils.appKey);
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    String status = json.getString("status");
                    String errorCode = json.getString("errorCode");
                    if ("Y".equals(status)) {
                        JSONObject result = json.getJSONObject("results");
                        balance = result.getDouble("account_val");
                        handler.obtainMessage(1).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).balance(key);
    }

    /**
     * Prints the double directly, so a balance of 100 shows as "100.0".
     */
    final synchronized void updatePersonBalance(){
        personBalanceView.setText(balance + "" );
    }

    /**
     * init company account info
     */
    final void initCompanyAccount(){
        // Each company-tab tap looks up the six figure views and the recharge link again, then
        // reloads the figures.
        cashView = (TextView)findViewById(R.id.tv_account_cash);
        cashPledgeView = (TextView)findViewById(R.id.tv_account_cash_pledge);
        givingTimeView = (TextView)findViewById(R.id.tv_account_giving_time);
        timeRemainingView = (TextView)findViewById(R.id.tv_account_time_remaining);
        givingView = (TextView)findViewById(R.id.tv_account_giving);
        remainingView = (TextView)findViewById(R.id.tv_account_remaining);
        companyAddValueView = (TextView)findViewById(R.id.company_account_add_value);
        companyAddValueView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent();
                intent.setClass(PersonAndCompanyAccountActivity.this, RechargeMoneyActivity.class);
                intent.putExtra("is_person_account", false);
                startActivity(intent);
            }
        });
        loadCompanyAccount();
    }

    /**
     * Unlike the balance call, the reply is mapped straight onto ScoreSumResults without a status
     * check. Code 2 is posted after every reply that reaches onSuccess, and a network error posts
     * nothing.
     */
    private void loadCompanyAccount(){
        String key = AppUtils.getSign(AppUtils.appKey);
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onSuccess(String data) {
                scoreSum = new Gson().fromJson(data,ScoreSumResults.class);
                handler.obtainMessage(2).sendToTarget();
            }
        }).scoreSum(key);
    }

    final synchronized void updateCompanyAccount(){
        // With no reply yet, or a reply without results, the six views keep what they showed
        // before.
        if(scoreSum == null || scoreSum.getResults() == null){
            return;
        }
        cashView.setText(scoreSum.getResults().getAccount_val());
        cashPledgeView.setText(scoreSum.getResults().getDeposit_val());
        givingTimeView.setText(scoreSum.getResults().getMr_total());
        timeRemainingView.setText(scoreSum.getResults().getMr_val());
        givingView.setText(scoreSum.getResults().getPrint_total());
        remainingView.setText(scoreSum.getResults().getPrint_val());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_and_company_account_layout);
        // Created before any loader runs, because both loader callbacks post to it.
        handler = new AccountUpdateHandler(this);

        setMiddleTitle(getString(R.string.person_and_company_account));
        Intent intent = getIntent();
        orderHeaderId = intent.getStringExtra("order_header_id");

        personAccountBtn = (TextView) findViewById(R.id.person_account_btn);
        companyAccountBtn = (TextView) findViewById(R.id.company_account_btn);
        personAccountLayout = (RelativeLayout)findViewById(R.id.person_account_layout);
        companyAccountLayout =(RelativeLayout) findViewById(R.id.company_account_layout);
        // The two tab listeners mirror each other. Each sets companyTab, shows its own panel,
        // hides the other, and swaps text colour and pressed background between the buttons.
        personAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyTab = false;
                companyAccountLayout.setVisibility(View.GONE);
                personAccountLayout.setVisibility(View.VISIBLE);
                personAccountBtn.setTextColor(getResources().getColor(R.color.white));
                companyAccountBtn.setTextColor(getResources().getColor(R.color.title_bar_color));
                personAccountBtn.setBackgroundResource(R.drawable.label_left_pressed_bg);
                companyAccountBtn.setBackgroundResource(R.drawable.label_right_bg);
                showPersonAccount();
            }
        });

        companyAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyTab = true;
                companyAccountLayout.setVisibility(View.VISIBLE);
                personAccountLayout.setVisibility(View.GONE);
                personAccountBtn.setTextColor(getResources().getColor(R.color.title_bar_color));
                companyAccountBtn.setTextColor(getResources().getColor(R.color.white));
                personAccountBtn.setBackgroundResource(R.drawable.label_left_bg);
                companyAccountBtn.setBackgroundResource(R.drawable.label_right_pressed_bg);
                initCompanyAccount();
            }
        });

        // Only the personal tab is loaded at start; the company figures are fetched after its tab
        // is tapped.
        showPersonAccount();


    }

}
