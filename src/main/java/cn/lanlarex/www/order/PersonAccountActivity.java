/*
 * Shows the user's account balance and a link to top it up. onCreate sets the layout and creates
 * balanceHandler, and initViews binds the views and fetches the balance. On success loadBalance
 * stores the balance in a field and posts message 1 to balanceHandler; updateBalance writes that
 * field to the screen.
 */
package cn.lanlarex.www.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.conference.RechargeMoneyActivity;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人账户
 *
 */
public class PersonAccountActivity extends LanlaRexBaseActivity {
    public static final String TAG = PersonAccountActivity.class
            .getSimpleName();
    private TextView balanceView;
    private TextView addValueView;
    /**
     * Last value read from account_val; it stays 0.0 until a reply succeeds.
     */
    double balance; // pay money balance
    BalanceHandler balanceHandler;


    private void initViews() {
        balanceView = (TextView)findViewById(R.id.person_account_balance);
        addValueView = (TextView)findViewById(R.id.person_account_add_value);

        addValueView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent();
                intent.setClass(PersonAccountActivity.this, RechargeMoneyActivity.class);
                startActivity(intent);
            }
        });

        loadBalance();

    }

    /**
     * Errors are silent: a network failure, a status other than Y or malformed JSON leaves balance
     * unchanged and posts nothing.
     */
    private void loadBalance() {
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
                        balanceHandler.obtainMessage(1).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).balance(key);
    }

    final synchronized void updateBalance(){
        // Java's double-to-string form always shows a decimal part, e.g. a balance of 100 appears
        // as "100.0" and 12.5 as "12.5".
        balanceView.setText(balance + "" );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_account_layout);
        // Created before initViews, because the loadBalance callback posts to balanceHandler.
        balanceHandler = new BalanceHandler(this);

        setMiddleTitle(getString(R.string.person_account));

        initViews();
    }

}
