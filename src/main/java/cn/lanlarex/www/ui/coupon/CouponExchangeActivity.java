/*
 * Lets the user type a coupon code and send it through CouponBinder to bind the coupon. The
 * confirm button is enabled only while the field holds text, and KeyBoardUtils ties the clear icon
 * to the field. The reply is a JSON string: a bindingRst of 0 shows a success toast, returns
 * RESULT_OK and closes the screen, while any other value shows the server's bindingMsg.
 */
package cn.lanlarex.www.ui.coupon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.CouponBinder;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponExchangeActivity extends BaseActivity {
    @BindView(R.id.et_coupon_exchange)
    EditText mEtCouponExchange;
    @BindView(R.id.coupon_exchange_clear)
    ImageView mCouponExchangeClear;
    @BindView(R.id.tv_coupon_exchange_confirm)
    TextView mTvCouponExchangeConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_exchange_layout);
        // bind must come after setContentView, because it finds the views in the content just set,
        // and initContent below uses those fields.
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.coupon_exchange_title);
        KeyBoardUtils.bindEtAndClear(mEtCouponExchange, mCouponExchangeClear);
        mEtCouponExchange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled state follows every edit, so until the first change the button keeps
                // whatever state the layout gives it.
                mTvCouponExchangeConfirm.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    @OnClick(R.id.tv_coupon_exchange_confirm)
    public void onViewClicked() {
        // The field's text is sent as typed, with no trimming, and the response is requested as a
        // plain String so it can be parsed by hand below.
        requestData(CouponBinder.getInstance().bindCoupon(mEtCouponExchange.getText().toString()), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // optInt returns 0 when bindingRst is absent, and this code treats 0 as
                    // success.
                    int bindingRst = obj.optInt("bindingRst");
                    String bindingMsg = obj.optString("bindingMsg");
                    if (bindingRst == 0) {
                        ToastUtil.show(CouponExchangeActivity.this, getString(R.string.coupon_exchange_success));
                        // RESULT_OK is what CouponListActivity checks before reloading its visible
                        // tab.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.show(CouponExchangeActivity.this, bindingMsg);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and the screen stays open
                    // with no message to the user.
                    e.printStackTrace();
                }
            }
        });
    }
}
