/*
 * Hosts a RentLongPayFragment built from the "data" order in the launching intent, and acts both
 * as that fragment's PayListener and as a PayCallback registered with PayManager. When the
 * fragment asks to pay, it requests a payment string from CompanyManager using the order's id, pay
 * way, current cycle id and amount due. It then passes that string to PayManager together with the
 * same pay way. On success it returns RESULT_OK and finishes; a failure keeps the screen open.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.buy.models.OrderStationLongDetailVO;
import cn.lanlarex.www.ui.buy.widget.PayListener;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.utils.pay.PayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RentLongPayActivity extends BaseActivity implements PayListener, PayCallback {

    private OrderStationLongDetailVO order;
    RentLongPayFragment fragment;

    @Bind(R.id.fl)
    FrameLayout mFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_long_pay);
        ButterKnife.bind(this);
        // Registered before any payment can start, so PayManager's success and failure callbacks
        // reach this activity.
        PayManager.getInstance().register(this);
        order = getIntent().getParcelableExtra("data");
        fragment = new RentLongPayFragment();
        Bundle args = new Bundle();
        // The fragment takes only the id from this parcel and fetches the full order details
        // itself.
        args.putParcelable("data", order);
        fragment.setArguments(args);
        fragment.setPayListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment).commit();
    }

    @Override
    public void paySuccess() {
        setResult(Activity.RESULT_OK);
        closeActivity();
    }

    /**
     * Does nothing, so after a failed payment the confirmation screen stays open and pay-now can
     * be tapped again.
     */
    @Override
    public void payFailure() {
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void startPayment(final OrderStationLongDetailVO o) {
        // o is the fragment's cached order, so a pay way picked in its sheet is what gets sent
        // here.
        sendRequest(CompanyManager.getInstance().createPayRequest(o.getId(),
                o.getPayWay(), o.getCurrentCycleId(), o.getToPayAmount()), String.class, new ResponseCallback<String>() {

                    @Override
                    public void onResponse(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            String paymentStr = json.optString("paymentStr");
                            PayManager.getInstance().pay(
                                    o.getPayWay(),
                                    paymentStr);
                        } catch (JSONException e) {
                            // A malformed response is only logged; PayManager is not called, so no
                            // payment starts and no callback fires.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
