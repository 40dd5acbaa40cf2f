/*
 * Runs a withdrawal screen. It loads the user's balances and bound payout accounts, lets the user
 * pick an Alipay (type 1) or WeChat (type 2) account, submits the typed amount, and shows a
 * success or failure panel over the form. Binding a new account is a chain of calls: a confirm
 * dialog, then VerifyActivity for a token, then either an Alipay auth on a worker thread whose
 * result returns through authHandler, or a WeChat auth whose reply arrives as an EventWxModel on
 * EventBus. A successful bind reloads the accounts with that type preselected. selectedType,
 * selectedAccount and resultState are shared state read by submit, the result panel and back
 * handling.
 */
package cn.lanlarex.www.ui.activitys.withdraw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.activitys.VerifyActivity;
import cn.lanlarex.www.ui.model.AliPayAuthResultVo;
import cn.lanlarex.www.ui.model.EventWxModel;
import cn.lanlarex.www.ui.model.TransferAccountVo;
import cn.lanlarex.www.ui.model.WithDrawInfoVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnenia.urworkzkingutils.entity.WebActionModel;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;
import com.galnenia.urworkzkingutils.utils.CashierInputFilter;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_all_in)
    TextView tvAllIn;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_withdraw_limit_remind)
    TextView tvWithdrawLimitRemind;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.ll_payment_msg)
    LinearLayout llPaymentMsg;
    @BindView(R.id.tv_payment_msg)
    TextView tvPaymentMsg;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_withdraw_result)
    LinearLayout llWithdrawResult;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time_expected)
    TextView tvTimeExpected;
    @BindView(R.id.tv_withdraw_count)
    TextView tvWithdrawCount;
    @BindView(R.id.tv_withdraw_type)
    TextView tvWithdrawType;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @BindView(R.id.tv_withdraw_limit)
    TextView tvWithdrawLimit;
    @BindView(R.id.tv_freeze_why)
    TextView tvFreezeWhy;
    @BindView(R.id.ll_freeze)
    LinearLayout llFreeze;

    /**
     * Created fresh for each WeChat auth request. The reply handled in this class arrives later as
     * an EventWxModel in onReceiveMsg.
     */
    private IWXAPI wxApi;
    /**
     * Filled from VerifyActivity's result in onActivityResult and sent with both bind requests. It
     * stays null until a verification has returned RESULT_OK.
     */
    private String token;
    /**
     * Extra keys used both to pass the requested account type to VerifyActivity and to read the
     * token and type back from its result, so both sides must use the same strings.
     */
    public static String tokenKey = "userToken";
    public static String withdrawTypeKey = "withdrawType";

    /**
     * 0 means no account is chosen, and submitWithdraw refuses to send while it is 0. Only
     * applyAccountType sets it to 1 or 2.
     */
    private int selectedType = 0;
    // 我的账户类型  0:默认，1:支付宝，2:微信

    private int verifyRequestCode = 1;
    /**
     * Message.what tag that lets authHandler recognise the Alipay auth result posted from the
     * worker thread.
     */
    private int alipayAuthWhat = 1001;

    /**
     * Replaced by each loadAccounts response. It starts empty so the selection helpers can iterate
     * before any load finishes.
     */
    private ArrayList<TransferAccountVo> transferAccounts = new ArrayList<>();
    private WithDrawInfoVo.SaleLeaderBean saleLeader;
    /**
     * Auth string fetched from the server and handed to AuthTask.authV2. The code below is taken
     * from a successful auth result and sent by bindAlipay.
     */
    private String alipayAuthInfo;
    private String alipayAuthCode;

    /**
     * String form of the available balance. It is null until the first info load succeeds, so the
     * "all in" button does nothing before then.
     */
    private String availableAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Views must be bound before initContent, which touches them at once. The isRegistered
        // guard avoids registering the same subscriber twice, which EventBus rejects.
        ButterKnife.bind(this);
         if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initContent();

    }

    @Override
    public void initContent() {
        headTitle.setText(R.string.text_tittle_withdraw);
        loadAccounts(0);
        loadWithdrawInfo();
        CashierInputFilter filter = new CashierInputFilter();
        InputFilter[] filters = new InputFilter[1];
        filters[0] = filter;
        etInput.setFilters(filters);

    }

    @Override
    protected void onHeadBackClicked() {
       handleResultState(1);
    }

    @Override
    public void onBackPressed() {
        handleResultState(1);
    }

    /**
     * state 1 is a back press and state 2 is the finish button. They are read against resultState:
     * 0 means no panel, 1 a success panel, 2 a failure panel.
     */
    private void handleResultState(int state) {
        switch (state) {
            case 1:
                // On back, a success panel closes and balances reload because they changed. A
                // failure panel just closes and keeps the input. With no panel, the screen
                // finishes.
                switch (resultState){
                    case 1:
                        llWithdrawResult.setVisibility(View.GONE);
                        loadWithdrawInfo();
                        resultState = 0;
                        break;
                    case 2:
                        llWithdrawResult.setVisibility(View.GONE);
                        resultState = 0;
                        break;
                    case 0:
                        // Posts WebActionModel(3) to EventBus subscribers before closing the
                        // screen.
                        EventBus.getDefault().post(new WebActionModel(3));
                        finish();
                        break;
                }
                break;
            case 2:
                // On finish, success closes the whole screen and failure only hides the panel.
                // resultState is reset afterwards in either case.
                switch (resultState){
                    case 1:
                        EventBus.getDefault().post(new WebActionModel(3));
                        finish();
                        break;
                    case 2:
                        llWithdrawResult.setVisibility(View.GONE);
                        break;
                }
                resultState = 0;
                break;
        }
    }

    @OnClick({R.id.tv_all_in,R.id.tv_freeze_why,R.id.tv_withdraw_limit, R.id.tv_confirm, R.id.ll_alipay, R.id.ll_wechat, R.id.tv_update, R.id.tv_finish})
    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_in:
                // availableAmount is null before the info load completes, so nothing is filled in.
                if (availableAmount == null) {
                    break;
                }
                etInput.setText(availableAmount);
                // Places the cursor after the filled-in amount.
                etInput.setSelection(availableAmount.length());
                break;
            case R.id.tv_withdraw_limit:
                UrlRouter.getInstance().openUri(this, "http://assets-dev.example/mall/assets/rules.html");
                break;
            case R.id.tv_freeze_why:
                showFreezeReason();
                break;
            case R.id.tv_confirm:
                submitWithdraw();
                break;
            case R.id.ll_alipay:
                // The Alipay app must be installed before the confirm dialog is offered, because
                // the auth step needs it.
                if (!PhoneZutil.isAliPayInstalled(WithdrawActivity.this)) {
                    LanlaRexApp.showToastMessage(getString(R.string.alipay_not_found));
                } else {
                    showConfirmDialog(alipayType,ALIPAY);
                }
                break;
            case R.id.ll_wechat:
                break;
            case R.id.tv_update:
                // Passes wechatType as fundsType, so the dialog goes straight to verification for
                // the currently selected type instead of checking for existing accounts.
                showConfirmDialog(wechatType, selectedType);
                break;
            case R.id.tv_finish:
                handleResultState(2);
                break;
        }
    }

    private void loadWithdrawInfo() {
        // Fetches the balances. Any earlier values stay on screen if the response has no
        // saleLeader.
        requestData(ShopManager.getInstance().getUserInfo(), WithDrawInfoVo.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                handleWithdrawInfo((WithDrawInfoVo) object);
            }

            public void handleWithdrawInfo(WithDrawInfoVo vo) {
                if (vo == null||vo.getSaleLeader() == null){
                    return;
                }
                saleLeader = vo.getSaleLeader();
                availableAmount = saleLeader.getAvailableBalance().toString();

                // Clears the amount, so the back path after a successful withdrawal returns to an
                // empty form.
                etInput.setText("");
                SpannableString hint = new SpannableString(getString(R.string.input_please));
                // Wrapping the hint in a span sets its size apart from the input text size.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);//true表示单位dp
                hint.setSpan(sizeSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                etInput.setHint(new SpannedString(hint));
                tvAvailable.setText(getString(R.string.text_withdraw_most, saleLeader.getAvailableBalance().toString()));
                tvFreeze.setText(getString(R.string.text_withdraw_freeze, saleLeader.getForzenBalance().toString()));
                // The frozen row is hidden only when the frozen balance is numerically zero.
                tvFreeze.setVisibility(saleLeader.getForzenBalance().compareTo(BigDecimal.ZERO) == 0 ? View.GONE : View.VISIBLE);
                // The notice text comes straight from the server response.
                tvWithdrawLimitRemind.setText(saleLeader.getWithdrawNotice());
            }

            @Override
            public boolean onErrorr(ErrorBean erorrBean) {
                return super.onErrorr(erorrBean);
            }

        });
    }

    /**
     * type 0 picks a default account after loading. Types 1 and 2 come from a finished bind and go
     * through selectAccountType, which either selects that type or starts verification again if
     * the list still lacks it.
     */
    private void loadAccounts(int type) {
        ProgressDialogNewUtil.showLoading(this, "");
        requestData(ShopManager.getInstance().queryTransferAccount(), new TypeToken<ArrayList<TransferAccountVo>>() {
        }.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                handleAccounts((ArrayList<TransferAccountVo>) object);
            }

            public void handleAccounts(ArrayList<TransferAccountVo> accounts) {
                // The loading dialog is dismissed on both the response and the error path, so it
                // never stays up after the request ends.
                ProgressDialogNewUtil.dismiss(WithdrawActivity.this);
                transferAccounts = accounts;
                if (type == 0) {
                    selectDefaultAccount();
                } else {
                    selectAccountType(type);
                }

            }

            @Override
            public boolean onErrorr(ErrorBean erorrBean) {
                ProgressDialogNewUtil.dismiss(WithdrawActivity.this);
                return super.onErrorr(erorrBean);
            }

        });
    }

    /**
     * Checks run in order: an empty amount, then the exact text "0", then whether an account is
     * chosen. Each failure shows a toast and sends nothing.
     */
    private void submitWithdraw() {
        Map<String, String> param = CommonParams.createCommonParams();
        String amount = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            LanlaRexApp.showToastMessage(getString(R.string.long_rent_pay_fragment_amount));
            return;
        } else if (amount.equals("0")) {
            LanlaRexApp.showToastMessage(getString(R.string.text_withdraw_input_error));
            return;
        }

        param.put("amount", amount);
        if (selectedType == 0) {
            LanlaRexApp.showToastMessage(getString(R.string.text_withdraw_type_choose));
            return;
        }
        // selectedType goes out as the account type, with the chosen account's id and nickname.
        param.put("accoutType", String.valueOf(selectedType));
        param.put("associateId", String.valueOf(selectedAccount.getId()));
        param.put("nickname", String.valueOf(selectedAccount.getAccountNickName()));

        // Success shows the success panel. A 500 shows the failure panel, and returning true marks
        // the error as handled. Other codes go to the default handling.
        requestData(ShopManager.getInstance().applyWithdraw(param), Object.class, false, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object object) {
                showResult(true);
            }

            @Override
            public boolean onErrorr(ErrorBean erorrBean) {
                if (erorrBean.getCode() == 500) {
                    showResult(false);
                    return true;
                }
                return super.onErrorr(erorrBean);
            }

        });
    }

    private void requestVerify(int type) {
        // Only delegates. The countdown check and the launch happen in startVerifyActivity.
        startVerifyActivity(type);
    }

    private void bindWechat(String code) {
        // Sends the WeChat auth code with the token from verification. Success reloads accounts
        // with wechatType so the new account gets selected.
        requestData(ShopManager.getInstance().addWeixinTransferAccount("YOUR_WECHAT_APP_ID", code, token), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                handleWechatBound((String) object);
            }

            public void handleWechatBound(String id) {
                LanlaRexApp.showToastMessage(getString(R.string.coupon_exchange_success));
                loadAccounts(wechatType);
            }

            @Override
            public boolean onErrorr(ErrorBean erorrBean) {
                // Only a 400 shows the server message. Other errors get the default handling.
                if (erorrBean.getCode() == 400) {
                    LanlaRexApp.showToastMessage(erorrBean.getMessage());
                    return true;
                }
                return super.onErrorr(erorrBean);
            }

        });
    }

    private void bindAlipay() {
        // Sends the Alipay auth code with the verification token. Success reloads accounts with
        // alipayType, which selects the newly bound account.
        requestData(ShopManager.getInstance().addAlipayTransferAccount(alipayAuthCode, token), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                handleAlipayBound((String) object);
            }

            public void handleAlipayBound(String id) {
                LanlaRexApp.showToastMessage(getString(R.string.coupon_exchange_success));
                loadAccounts(alipayType);
            }

            @Override
            public boolean onErrorr(ErrorBean erorrBean) {
                // As with WeChat, only a 400 is shown here and other errors get the default handling.
                if (erorrBean.getCode() == 400) {
                    LanlaRexApp.showToastMessage(erorrBean.getMessage());
                    return true;
                }
                return super.onErrorr(erorrBean);
            }
        });
    }

    /**
     * The state value set here is what onReceiveMsg matches to accept only this auth reply.
     */
    private void sendWechatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_authorize";
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.sendReq(req);
    }

    /**
     * authV2 blocks until the user finishes in Alipay, so it runs on a new thread. The result
     * comes back to the main thread through authHandler, where bindAlipay is started.
     */
    private void authAlipay() {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithdrawActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(alipayAuthInfo, true);

                // The raw result map rides in obj and is parsed by AliPayAuthResultVo in the
                // handler.
                Message msg = new Message();
                msg.what = alipayAuthWhat;
                msg.obj = result;
                authHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * First step of the Alipay chain after verification. An empty auth string stops the chain with
     * no message.
     */
    private void fetchAlipayAuthInfo() {

        requestData(ShopManager.getInstance().getAuthInfoStr(), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                handleAuthInfo((String) object);
            }

            public void handleAuthInfo(String info) {
                if (TextUtils.isEmpty(info)) {
                    return;
                }
                alipayAuthInfo = info;
                authAlipay();
            }

            @Override
            public boolean onErrorr(ErrorBean erorrBean) {
                return super.onErrorr(erorrBean);
            }
        });
    }

    /**
     * 0 means no result panel, 1 a success panel and 2 a failure panel. It is set by showResult
     * and read and reset by handleResultState.
     */
    private int resultState = 0;

    /**
     * A running SMS countdown blocks a new verification with a toast of the remaining time, unless
     * the stored sms type is 0 or 5.
     */
    private void startVerifyActivity(int type) {
        int mill = SpHandleZutil.getCountdownRemaining(this);
        if (mill > 0 && SpHandleZutil.getInt(this, SpHandleZutil.smsType) != 0 && SpHandleZutil.getInt(this, SpHandleZutil.smsType) != 5) {
            ToastUtil.show(this, getString(R.string.string_countdown_remaining, String.valueOf(mill)));
            return;
        }
        Intent intent = new Intent(this, VerifyActivity.class);
        intent.putExtra(withdrawTypeKey, type);
        // The result returns to onActivityResult under verifyRequestCode, carrying the token and
        // the same type.
        startActivityForResult(intent, verifyRequestCode);
    }

    /**
     * Same values as ALIPAY and WECHAT below, and the two pairs are used interchangeably.
     */
    private int alipayType = 1;
    private int wechatType = 2;

    /**
     * For example, accounts of types [2, 1] select 1, while [2] alone selects 2.
     */
    private void selectDefaultAccount() {
        if (transferAccounts.isEmpty()) {
            return;
        }
        // Alipay (1) is the default when one is bound. Otherwise the first account's type is
        // used. With none, selectedType stays 0 and submit asks the user to choose.
        int accountType = transferAccounts.get(0).getAccountType();
        for (TransferAccountVo a : transferAccounts) {
            if (a.getAccountType() == 1) {
                accountType = 1;
                break;
            }
        }

        applyAccountType(accountType);
    }

    /**
     * Both branches give the same answer. Streams are used only from API level N upward. With no
     * account of the requested type, the user is sent to verification to bind one; otherwise it is
     * selected.
     */
    private void selectAccountType(int type) {
        boolean hasType = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hasType = transferAccounts.stream().anyMatch(a -> a.getAccountType() == type);
        } else {
            for (TransferAccountVo a : transferAccounts) {
                if (a.getAccountType() == type) {
                    hasType = true;
                }
            }
        }
        if (transferAccounts.isEmpty() || !hasType) {
            startVerifyActivity(type);
        } else {
            applyAccountType(type);
        }

    }

    /**
     * Set by applyAccountType to the first account whose type matches the selection, and read by
     * submitWithdraw for the id and nickname.
     */
    TransferAccountVo selectedAccount = null;

    /**
     * Only types 1 and 2 change the highlighted row and selectedType. Any other type leaves them
     * as they were but still shows the payment row.
     */
    private void applyAccountType(int accountType) {
        switch (accountType) {
            case 1:
                llAlipay.setSelected(true);
                llWechat.setSelected(false);
                selectedType = 1;
                break;
            case 2:
                llWechat.setSelected(true);
                llAlipay.setSelected(false);
                selectedType = 2;
                break;
        }


        llPaymentMsg.setVisibility(View.VISIBLE);

        // With several accounts of one type, the first in the server's order wins.
        for (int i = 0; i < transferAccounts.size(); i++) {
            if (transferAccounts.get(i).getAccountType() == accountType) {
                selectedAccount = transferAccounts.get(i);
                break;
            }
        }
        // The label is chosen by selectedType, so any type other than 1 uses the WeChat wording.
        tvPaymentMsg.setText(getString(selectedType == 1 ? R.string.text_alipay_nikename : R.string.text_wechat_nikname, selectedAccount.getAccountNickName()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful verification with data continues. The token is stored before dispatch
        // because both bind calls read it.
        if (requestCode == verifyRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            token = data.getStringExtra(tokenKey);
            int type = data.getIntExtra(withdrawTypeKey, 0);
            switch (type) {
                case ALIPAY:
                    fetchAlipayAuthInfo();
                    break;
                case WECHAT:
                    sendWechatAuth();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final int ALIPAY = 1;
    private final int WECHAT = 2;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and may start
     * network requests and touch views.
     */
    private Handler authHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == alipayAuthWhat) {
                AliPayAuthResultVo authResult = new AliPayAuthResultVo((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // The code is stored before bindAlipay, which reads it from the field. Any
                    // other status ends the chain with no message.
                    alipayAuthCode = authResult.getAuthCode();
                    bindAlipay();
                }
            }
        }
    };

    private void showResult(boolean isSuc) {
        // Sets the state that back and finish handling read.
        resultState = isSuc ? 1 : 2;

        imgType.setImageDrawable(getResources().getDrawable(isSuc ? R.drawable.icon_withdraw_success : R.drawable.icon_withdraw_error));
        tvType.setText(getString(isSuc ? R.string.text_withdraw_submitted : R.string.text_withdraw_submit_error));
        tvTimeExpected.setVisibility(isSuc ? View.VISIBLE : View.GONE);
        // The amount comes from the input, which still holds the submitted text because it is
        // cleared only when the info reloads.
        tvWithdrawCount.setText(getString(R.string.text_unit_rmb, etInput.getText().toString().trim()));
        tvWithdrawType.setText(getString(selectedType == ALIPAY ? R.string.alipay : R.string.wechat));
        // Slides the panel up from one panel height below into place over 200 ms.
        TranslateAnimation ttt = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0f
        );
        ttt.setDuration(200);
        llWithdrawResult.startAnimation(ttt);
        llWithdrawResult.setVisibility(View.VISIBLE);
    }

    private void showFreezeReason() {
        // Not cancelable, so the confirm button is the only way to close it.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.text_dialog_prompt))
                .setMessage(getString(R.string.text_withdraw_freeze_reason))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(null, null)
                .show();
    }

    /**
     * When fundsType is alipayType, existing accounts are checked first through selectAccountType.
     * Otherwise the dialog goes straight to verification for the given type.
     */
    private void showConfirmDialog(int fundsType,int type) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.user_pwd_find_tip))
                .setMessage(getString(R.string.text_verify_remind))
                .setPositiveButton(getString(R.string.user_pwd_find_tip), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(fundsType==alipayType){
                            selectAccountType(type);
                        }else{
                            requestVerify(type);
                        }

                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread. Only replies tagged "wechat_authorize", the state set in
     * sendWechatAuth, go on to bindWechat with the returned auth code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventWxModel msgVo) {
        if (msgVo != null && !msgVo.getType().equals("wechat_authorize"))
            return;
        SendAuth.Resp resp = ((SendAuth.Resp) msgVo.getBaseResp());
        bindWechat(resp.code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
