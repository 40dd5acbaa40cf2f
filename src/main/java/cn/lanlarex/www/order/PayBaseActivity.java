/*
 * Drives an order's payment screen: a tap on one of five option views starts a chain of signed API
 * calls. The callbacks of those calls post message codes to one shared Handler, which picks the
 * next step on the main thread. For UnionPay, Alipay and the two account options, the chain starts
 * with a sign check (requestPaySign). It then makes either an app-pay request, which loads payInfo
 * and hands off to the Alipay or UnionPay SDK, or an account-pay request, which completes at once.
 * The delivery option instead fetches agreement content to open. The payMethod field set in
 * onClick is read later by the Handler, findCityById and onActivityResult to choose a branch, and
 * orderId must hold the order before any payment tap.
 */
package cn.lanlarex.www.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.AppPayResults;
import cn.lanlarex.www.model.AppPayResults.AppPayInfo;
import cn.lanlarex.www.model.PayAgreementResults;
import cn.lanlarex.www.model.PayAgreementResults.PayAgreementInfo;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.alipay.sdk.pay.AliPayService;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click listener itself, so onStart can register one instance for all five option
 * views and onClick can tell them apart by view id.
 */
public class PayBaseActivity extends LanlaRexBaseActivity  implements View.OnClickListener{
    /**
     * Shows the pay_result extra as a dialog. Pressing the button finishes the activity only on
     * success, so fail or cancel leave the user on this screen to try again. A null Intent shows
     * nothing, and a value other than the three known words leaves the dialog message empty.
     */
    private void showPayResult(Intent data) {
        if(data == null){
            return;
        }
        String msg = "";
        // 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
        final String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            msg = getString(R.string.order_pay_ok);

        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = getString(R.string.order_pay_fail);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            msg = getString(R.string.order_pay_cancel);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.order_pay_result));
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton(getString(R.string.com_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // payResult is final so that this listener can still read it after showPayResult
                // has returned.
                if (payResult.equalsIgnoreCase("success")) {
                    finish();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Tag for the log lines written by the Alipay result callbacks.
     */
    protected static final String TAG3 = PayBaseActivity.class.getSimpleName();
    /**
     * Sent to every payment endpoint; this class only reads it, so it must be assigned before a
     * payment option is tapped.
     */
    protected String orderId;
    /**
     * Appended to an empty string in findCityById to form the price passed to Alipay.
     */
    protected String payPrice;
    /**
     * Holds "UnionPay", "Alipay" or one of the two account tokens once an option is tapped, and
     * stays null before that.
     */
    protected String payMethod;
    protected String payTitle;
    /**
     * Filled from the results of an app-pay or account-pay reply; the Alipay credentials and the
     * UnionPay tn are read from it.
     */
    protected AppPayInfo payInfo;
    /**
     * Passed as the first argument to the Alipay pay call; this class never assigns it.
     */
    protected String payServiceName;
    /**
     * Filled by loadPayAgreement and read when PLACE_COMPLETE is handled.
     */
    protected PayAgreementInfo payAgreementInfo;

    /**
     * Sets up the Alipay wrapper with the partner, seller, RSA key and return URL from payInfo,
     * then pays the given order and price. A failure is only logged and the screen stays open; a
     * success reports RESULT_OK to the caller and finishes.
     */
    protected void payByAlipay(String orderId, String price) {
        AliPayService.PayResponseLis payResponseLis = new AliPayService.PayResponseLis() {
            @Override
            public void payFail(String failResponse) {
                Log.d(TAG3, "ali pay result:" + failResponse);
            }

            @Override
            public void paySuccess(String sucessResponse) {
                Log.d(TAG3, "ali pay result:" + sucessResponse);
                setResult(Activity.RESULT_OK);
                PayBaseActivity.this.finish();
            }
        };

        // payInfo is null until an app-pay reply has carried results, so a call made before that
        // only shows the failure toast.
        if (payInfo == null) {
            showErrorToast(this, getString(R.string.order_pay_fail));
        } else {
            AliPayService aliPayService = new AliPayService(this, payResponseLis);
            aliPayService.init(payInfo.getPartner_id(),
                    payInfo.getSeller_id(),
                    payInfo.getRsa_pri_key(),
                    payInfo.getReturn_url());

            aliPayService.pay(payServiceName, orderId, price);
        }

    }
    /**
     * Asks the server for payment parameters for orderId and the given method, sending the signed
     * app key and the user's expiresIn value. Status Y with non-null results stores payInfo and
     * posts FIND_CITY. Any other status, missing results, malformed JSON or a network error posts
     * REQUEST_ERROR. Its text is the errorCode when that could be read, and null otherwise.
     */
    final void requestAppPay(String paymethod) {
        String key = AppUtils.getSign(AppUtils.appKey);
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    final JSONObject jb = new JSONObject(data);
                    String status = jb.getString("status");
                    // getString throws when a key is absent, so a reply without errorCode falls
                    // into the catch even when its status is Y.
                    String errorCode = jb.getString("errorCode");
                    if ("Y".equals(status)) {
                        payInfo = new Gson().fromJson(data,
                                AppPayResults.class).getResults();
                        if (payInfo == null) {
                            handler.obtainMessage(REQUEST_ERROR,
                                    errorCode).sendToTarget();
                        } else {
                            handler.obtainMessage(FIND_CITY)
                                    .sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(REQUEST_ERROR,
                                errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(REQUEST_ERROR, null)
                            .sendToTarget();
                }
            }

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(REQUEST_ERROR, null)
                        .sendToTarget();
            }
        }).appPay(key, UserInfo.getInstance().getExpiresIn(), orderId,
                paymethod);
    }
    
    
    /**
     * First step for every payment option. Only the status field is read: Y posts PAY_VIEW, after
     * which the Handler branches on payMethod, and the rest of the body is ignored. Every call
     * here passes the orderId field.
     */
    private void requestPaySign(String orderHeaderId) {
        String key = AppUtils.getSign(AppUtils.appKey);
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    final JSONObject jb = new JSONObject(data);
                    String status = jb.getString("status");
                    String errorCode = jb.getString("errorCode");
                    if ("Y".equals(status)) {
                        handler.obtainMessage(PAY_VIEW).sendToTarget();
                    } else {
                        handler.obtainMessage(REQUEST_ERROR,
                                errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(REQUEST_ERROR, null)
                            .sendToTarget();
                }
            }

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(REQUEST_ERROR, null)
                        .sendToTarget();
            }
        }).paySign(key, orderHeaderId);
    }
    
    /**
     * Has the same request-and-parse shape as requestAppPay, but calls personalPay without
     * expiresIn. On success it posts PAY_COMPLETE, so account payments finish without any
     * third-party SDK.
     */
    final void requestPersonalPay(String paymethod) {
        String key = AppUtils.getSign(AppUtils.appKey);
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    final JSONObject jb = new JSONObject(data);
                    String status = jb.getString("status");
                    String errorCode = jb.getString("errorCode");
                    if ("Y".equals(status)) {
                        payInfo = new Gson().fromJson(data,
                                AppPayResults.class).getResults();
                        if (payInfo == null) {
                            handler.obtainMessage(REQUEST_ERROR,
                                    errorCode).sendToTarget();
                        } else {
                            handler.obtainMessage(PAY_COMPLETE)
                                    .sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(REQUEST_ERROR,
                                errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(REQUEST_ERROR, null)
                            .sendToTarget();
                }
            }

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(REQUEST_ERROR, null)
                        .sendToTarget();
            }
        }).personalPay(key, orderId, paymethod);
        
    }

    /**
     * Launches the UnionPay plugin for transaction number tid. onActivityResult sends its returned
     * Intent to showPayResult while payMethod is UnionPay.
     */
    protected void startUnionPay(String tid) {
        String serverMode = "00";
        UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tid,
                serverMode); // 正式环境
    }

    /**
     * In this class it is called only when FIND_CITY is handled, after requestAppPay has stored a
     * non-null payInfo, which is why the UnionPay branch reads getTn directly. Any method other
     * than Alipay or UnionPay is reported as paid, and the activity finishes.
     */
    protected void findCityById(String payMethod) {
        if ("Alipay".equals(payMethod)) {
            payByAlipay(orderId, payPrice + "");
        } else if ("UnionPay".equals(payMethod)) {
            startUnionPay(payInfo.getTn());
        } else {
            showErrorToast(this, getString(R.string.pay_ok));
            setResult(Activity.RESULT_OK);
            PayBaseActivity.this.finish();
        }
    }

    /**
     * Fetches agreement content from the deliveryPay endpoint with only the signed key. On status
     * Y the parsed results go into payAgreementInfo and PLACE_COMPLETE opens them; other statuses,
     * bad JSON or network errors post REQUEST_ERROR.
     */
    protected void loadPayAgreement() {
        final String key = AppUtils.getSign(AppUtils.appKey);
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    final JSONObject jb = new JSONObject(data);
                    String status = jb.getString("status");
                    String errorCode = jb.getString("errorCode");
                    if ("Y".equals(status)) {
                        payAgreementInfo = new Gson().fromJson(data,
                                PayAgreementResults.class).getResults();
                        handler.obtainMessage(PLACE_COMPLETE)
                                .sendToTarget();
                    } else {
                        handler.obtainMessage(REQUEST_ERROR,
                                errorCode).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(REQUEST_ERROR, null)
                            .sendToTarget();
                }
            }

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(REQUEST_ERROR, null)
                        .sendToTarget();
            }
        }).deliveryPay(key);
    }

    /**
     * Only RESULT_OK is acted on; any other result code leaves the screen unchanged. For UnionPay
     * the returned Intent carries the plugin's verdict, so it goes to showPayResult. For any other
     * method an OK result is treated as paid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if ("UnionPay".equals(payMethod)) {
                showPayResult(data);
            } else {
                showErrorToast(this, getString(R.string.pay_ok));
                setResult(Activity.RESULT_OK);
                PayBaseActivity.this.finish();
            }

        }
    }
    /**
     * Messages run on the looper of the thread that created the activity, which is the main
     * thread. API callbacks therefore only post a code, plus optional text, here instead of
     * touching views themselves. For REQUEST_ERROR, obj is the server errorCode or null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            
            // UnionPay and Alipay need SDK parameters, so they go through requestAppPay. The two
            // account tokens go through requestPersonalPay. A null or unknown payMethod ends with
            // a toast.
            case PAY_VIEW:
                if ("UnionPay".equals(payMethod)) {
                    requestAppPay(payMethod);
                } else if ("Alipay".equals(payMethod)) {
                    requestAppPay(payMethod);
                } else if (PERSONAL_ACCOUNT_PAY.equals(payMethod)) {
                    requestPersonalPay(payMethod);
                } else if (COMPANY_ACCOUNT_PAY.equals(payMethod)) {
                    requestPersonalPay(payMethod);
                } else {
                    hideLoading();
                    showErrorToast(PayBaseActivity.this,
                            getString(R.string.order_pay_method));
                }
                break;
            case REQUEST_ERROR:
                hideLoading();
                showErrorToast(PayBaseActivity.this, (String) msg.obj);
                break;
            case PAY_COMPLETE:
                hideLoading();
                showErrorToast(PayBaseActivity.this, getString(R.string.pay_ok));
                setResult(Activity.RESULT_OK);
                PayBaseActivity.this.finish();
                break;
            case PLACE_COMPLETE:
                hideLoading();
                openAgreement(payAgreementInfo.getPay_content());
                break;
             case FIND_CITY:
                 hideLoading();
                 findCityById(payMethod);
                 break;
            default:
                break;
            }
        }
    };

    // handler message codes
    private static final int REQUEST_ERROR = 1;
    /**
     * handleMessage switches on these codes, so each must stay distinct from REQUEST_ERROR and
     * from the others.
     */
    private static final int PLACE_COMPLETE = 2;
    private static final int FIND_CITY = 3;
    private static final int PAY_COMPLETE = 4;
    private static final int PAY_VIEW = 5;
    //wallet method
    private static final String PERSONAL_ACCOUNT_PAY = "pay-PERSONALACCOUNT";
    /**
     * Both account tokens are sent unchanged as the paymethod value in requestPersonalPay.
     */
    private static final String COMPANY_ACCOUNT_PAY = "pay-COMPAYACCOUNT";
    
    /**
     * setLoading(false) runs on every tap, including taps on views no branch matches. Each payment
     * option stores its token in payMethod before the asynchronous chain starts, because later
     * steps read that field. Tapping another option before the reply arrives changes which branch
     * the Handler takes.
     */
    @Override
    public void onClick(View v) {
        setLoading(false);
        if(v.getId() == R.id.booking_order_pay_paymentdelivery){
            loadPayAgreement();
        }else
        if (v.getId() == R.id.order_pay_uni_bank_lo) {
            payMethod = "UnionPay";
            requestPaySign(orderId );
        } else if (v.getId() == R.id.order_pay_alipay_ll) {
            payMethod = "Alipay";
            requestPaySign(orderId );
        } else if (v.getId() == R.id.order_pay_persion_ll) {
            payMethod = PERSONAL_ACCOUNT_PAY;
            requestPaySign(orderId );
        } else if (v.getId() == R.id.order_pay_company_ll) {
            payMethod = COMPANY_ACCOUNT_PAY;
            requestPaySign(orderId);
        }
    }

    /**
     * The five views are looked up on every start, so the layout holding these ids must already be
     * set. Calling setOnClickListener again on a restart replaces the earlier listener.
     */
    @Override
    protected void onStart() {
        super.onStart();
        findViewById(R.id.booking_order_pay_paymentdelivery).setOnClickListener(this);
        findViewById(R.id.order_pay_uni_bank_lo).setOnClickListener(this);
        findViewById(R.id.order_pay_alipay_ll).setOnClickListener(this);
        findViewById(R.id.order_pay_persion_ll).setOnClickListener(this);
        findViewById(R.id.order_pay_company_ll).setOnClickListener(this);
    }
    
    
}
