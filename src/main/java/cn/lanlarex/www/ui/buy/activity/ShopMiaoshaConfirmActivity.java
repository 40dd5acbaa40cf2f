/*
 * Shows a checkout screen for one product and quantity taken from the launching Intent. It first
 * stores them as an "id_count" cookie under "cartHttp", then loads the checkout data (address,
 * cart lines, freight) and banner adverts from the server. Address, remark, invoice and coupon are
 * chosen in child activities started for result with request codes 100 to 104. onActivityResult
 * writes each choice into fields that createOrder later copies into the submit map. After a
 * successful submit the local cart cookies are cleared, and the flow either opens the success
 * screen when nothing is payable or hands payStr to PayHelper; payPending then turns later submit
 * taps into payment retries.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.advert.AdvertDataManager;
import cn.lanlarex.www.manager.advert.AdvertShopSueecssVo;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.adapter.ShopOrderConfirmAdapter;
import cn.lanlarex.www.ui.buy.models.DeliveryStatusVo;
import cn.lanlarex.www.ui.buy.models.LimitWorkstagesVo;
import cn.lanlarex.www.ui.buy.models.ShopAddressVo;
import cn.lanlarex.www.ui.buy.models.ShopCartVo;
import cn.lanlarex.www.ui.buy.models.SureCartVo;
import cn.lanlarex.www.ui.utils.PopupDialogs;
import cn.lanlarex.www.ui.widget.FullyLinearLayoutManager;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;
import cn.lanlarex.www.utils.DownLoadHelp;
import cn.lanlarex.www.utils.LogUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import cn.lanlarex.businessbase.beans.CouponVo;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;
import com.galnenia.urworkzkingutils.utils.ImageUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife, so every bound field is null until onCreate has called
 * ButterKnife.bind.
 */
public class ShopMiaoshaConfirmActivity extends BaseActivity {
    @BindView(R.id.shop_order_confirm_coupon)
    RelativeLayout shopOrderConfirmCoupon;
    @BindView(R.id.shop_order_confirm_address)
    TextView shopOrderConfirmAddress;
    @BindView(R.id.shop_order_confirm_coupon_layout)
    LinearLayout shopOrderConfirmCouponLayout;
    @BindView(R.id.shop_order_confirm_default)
    TextView shopOrderConfirmDefault;
    @BindView(R.id.shop_order_confirm_coupon_left)
    TextView shopOrderConfirmCouponLeft;
    @BindView(R.id.shop_order_confirm_coupon_money)
    TextView shopOrderConfirmCouponMoney;
    @BindView(R.id.shop_order_confirm_coupon_instead)
    TextView shopOrderConfirmCouponInstead;
    @BindView(R.id.layout_order_receipt)
    RelativeLayout shopOrderConfirmReceipt;
    @BindView(R.id.tv_order_receipt_info)
    TextView shopOrderConfirmReceiptInfo;
    @BindView(R.id.shop_order_confirm_no_address)
    LinearLayout shopOrderConfirmNoAddress;
    @BindView(R.id.shop_order_confirm_rv)
    RecyclerView shopOrderConfirmRv;
    @BindView(R.id.shop_order_confirm_sex)
    TextView shopOrderConfirmSex;
    @BindView(R.id.shop_order_confirm_tel)
    TextView shopOrderConfirmTel;
    @BindView(R.id.shop_order_confirm_userinfo)
    RelativeLayout shopOrderConfirmUserinfo;
    @BindView(R.id.shop_order_confirm_username)
    TextView shopOrderConfirmUsername;
    @BindView(R.id.shop_order_confirm_remarks)
    RelativeLayout shopOrderConfirmRemarks;
    @BindView(R.id.shop_order_confirm_remark_tv)
    TextView shopOrderConfirmRemarkTv;
    @BindView(R.id.shop_order_confirm_money_total)
    TextView shopOrderConfirmMoneyTotal;
    @BindView(R.id.shop_order_confirm_pay_money)
    TextView shopOrderConfirmPayMoney;
    @BindView(R.id.shop_order_confirm_submit)
    Button shopOrderConfirmSubmit;
    @BindView(R.id.shop_order_confirm_pay_method)
    LinearLayout shopOrderConfirmPayMethod;
    @BindView(R.id.shop_order_confirm_pay_alipay)
    RelativeLayout shopOrderConfirmPayAlipay;
    @BindView(R.id.shop_order_confirm_pay_alipay_cb)
    CheckBox shopOrderConfirmPayAlipayCb;
    @BindView(R.id.shop_order_confirm_pay_wechat)
    RelativeLayout shopOrderConfirmPayWechat;
    @BindView(R.id.shop_order_confirm_pay_wechat_cb)
    CheckBox shopOrderConfirmPayWechatCb;
    @BindView(R.id.view_cover)
    View mViewCover;
    @BindView(R.id.shop_order_confirm_others)
    LinearLayout mShopOrderConfirmOthers;
    @BindView(R.id.shop_order_confirm_others_tv)
    TextView mShopOrderConfirmOthersTv;

    @BindView(R.id.head_view_back)
    LinearLayout headViewBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.shop_order_confirm_selected_goods)
    TextView mShopOrderConfirmSelectedGoods;
    @BindView(R.id.orderConfirmProtocolView)
    OrderConfirmProtocolView mOrderConfirmProtocolView;

    /**
     * Sum of price times count over the cart lines, set by calculateTotal; BigDecimal keeps the
     * sum exact, so 0.10 times 3 gives exactly 0.30.
     */
    private BigDecimal totalPrice = new BigDecimal("0");
    /**
     * Price of the selected coupon, or zero when none is chosen; updatePayMoney subtracts it.
     */
    private BigDecimal couponPrice = new BigDecimal("0");
    /**
     * Result of updatePayMoney, never below zero. createOrder uses it to choose between the free
     * path and the pay path, and goToPaySuccess passes it on.
     */
    private BigDecimal payMoney = new BigDecimal("0");
    /**
     * Replaced by the freight of each checkout response before updatePayMoney runs.
     */
    private BigDecimal freight = BigDecimal.ZERO;

    private ShopOrderConfirmAdapter orderAdapter;

    /**
     * Null until the first loadSureCart answer arrives; clearCartItems loops over it to find which
     * ids to drop from the "cart" cookie.
     */
    ArrayList<ShopCartVo> cartList;

    /**
     * -1 means no address is chosen, and createOrder refuses to submit while it is negative;
     * showAddress is the only place that sets it.
     */
    private int addressId = -1;
    private String remark;

    private String invoiceTitle;   //发票抬头信息
    private String taxNumber;   //纳税人识别号
    private String invoiceNote;  //发票备注
    private int invoiceType;  //发票类型

    /**
     * Either 1 or 3, as set by payTypeClick; it is sent as "payWay" in the order map and handed to
     * PayHelper.
     */
    private int payWay = 1;//1.支付宝,3.微信
    private CouponVo selectedCoupon;
    private ArrayList<CouponVo> couponList;

    /**
     * The next four fields are filled from the submit response; payStr is what PayHelper consumes,
     * and orderIds is passed to the success screen.
     */
    private String payNumber;
    private String bizType;
    private String payStr;   //支付信息
    /**
     * True once the server has created the order and payment has not yet succeeded; while true, a
     * submit tap only retries payment.
     */
    private boolean payPending = false;
    /**
     * Set from the adapter's delivery check as the inverse of the flag it reports; createOrder
     * shows an address error toast while this is false.
     */
    private boolean canSubmit = false;  //可以提交
    private String orderIds;

    /**
     * Built in loadSureCart as each item name followed by a comma, for example "A,B,".
     */
    private StringBuilder goodsNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_confirm);
        // Binding must happen before initContent and initData, because both touch bound views
        // straight away.
        ButterKnife.bind(this);
        initContent();
        initData();
    }

    @Override
    public void initContent() {
        super.initContent();

        orderAdapter = new ShopOrderConfirmAdapter();
        orderAdapter.setCheckListener(new ShopOrderConfirmAdapter.OnDeliveryCheckListener() {
            @Override
            public void onCheckResult(boolean isEnable) {
                // Each time the adapter re-runs its delivery check, this stores the inverse of the
                // reported flag.
                canSubmit = !isEnable;
            }
        });
        orderAdapter.setListener(new ShopOrderConfirmAdapter.OnLimitWorkstagesListener() {
            @Override
            public void onLimitWorkstagesClick(List<LimitWorkstagesVo> limitWorkstages) {
                // The adapter supplies the workstage list, and this only shows it in a popup.
                PopupDialogs.showWorkstageDialog(ShopMiaoshaConfirmActivity.this, limitWorkstages);
            }
        });
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        shopOrderConfirmRv.setAdapter(orderAdapter);
        shopOrderConfirmRv.setLayoutManager(layoutManager);

        // The coupon row and its layout start hidden.
        shopOrderConfirmCoupon.setVisibility(View.GONE);
        shopOrderConfirmCouponLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The toolbar back arrow opens the same exit dialog as the hardware back key in onKeyDown.
        headViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    private void initData() {
        headTitle.setText(R.string.order_affirm);
        shopOrderConfirmPayAlipayCb.setChecked(true);

        // Both extras are read through toString and Integer.valueOf, so either an int or a numeric
        // string works. A missing extra throws a NullPointerException, and non-numeric text throws
        // a NumberFormatException.
        Object time = getIntent().getExtras().get("id");
        int shopId = Integer.valueOf(time.toString());

        Object time1 = getIntent().getExtras().get("count");
        int num = Integer.valueOf(time1.toString());

        // Builds the cookie value as "shopId_count", so id 57 with count 2 gives "57_2". It is
        // saved under "cartHttp" before loadSureCart is issued, and clearCartItems clears that key
        // after submitting.
        StringBuffer val = new StringBuffer();
        val.append(shopId);
        val.append("_");
        val.append(num);
        CartManager.getInstance().saveCartCookie("cartHttp", val.toString());

        loadSureCart();
        loadAdvert();
        //设置序列商品数量
        mShopOrderConfirmOthersTv.setText(getString(R.string.shop_order_confirm_others, 0));
        mShopOrderConfirmSelectedGoods.setText(getString(R.string.shop_selected_already, 0));
    }

    /**
     * A null address shows the add-address prompt and resets addressId to -1, which blocks
     * createOrder. Any other address fills the user row and starts a delivery check for its id.
     */
    private void showAddress(ShopAddressVo bean) {
        if (bean == null) {
            shopOrderConfirmNoAddress.setVisibility(View.VISIBLE);
            addressId = -1;
        } else {
            shopOrderConfirmNoAddress.setVisibility(View.GONE);

            addressId = bean.getId();
            shopOrderConfirmUsername.setText(bean.getName());
            shopOrderConfirmSex.setText(bean.getSex() == 1 ? R.string.shop_address_list_male : R.string.shop_address_list_famale);
            shopOrderConfirmTel.setText(bean.getPhone());

            String workstageName = bean.getWorkstageName();
            // A workstage name that is null or the literal text "null" becomes empty. The other
            // parts go through %s unchanged, so a null province or remark prints as "null".
            if (workstageName != null && !workstageName.equals("null")) {
                workstageName = bean.getWorkstageName();
            } else {
                workstageName = "";
            }

            String text = String.format("%s %s %s %s %s", bean.getProvinceName(), bean.getCityName(), workstageName, bean.getAddress(), bean.getRemark());
            shopOrderConfirmAddress.setText(text);

            // Runs on every address change, so the adapter's statuses, and through its listener
            // canSubmit, follow the address most recently shown.
            loadDeliveryStatus(addressId);
        }
    }

    /**
     * 选择地址
     *
     * @param v
     */
    @OnClick(R.id.shop_order_confirm_userinfo)
    public void selectAddressClick(View v) {
        // The current id is passed so the list can show the current choice; the chosen address
        // comes back under "ShopAddress" with request code 101.
        Intent intent = new Intent(this, ShopAddressListActivity.class);
        intent.putExtra("from", ShopOrderConfirmActivity.class.getSimpleName());
        intent.putExtra("id", addressId);
        startActivityForResult(intent, 101);
    }

    /**
     * 添加地址
     *
     * @param v
     */
    @OnClick(R.id.shop_order_confirm_no_address)
    public void addAddressClick(View v) {
        // Request code 100; the result carries nothing that is read, and onActivityResult reloads
        // the whole checkout instead.
        Intent intent = new Intent(this, ShopNewAddressActivity.class);
        startActivityForResult(intent, 100);
    }


    /**
     * 支付方式  1.支付宝 3.微信
     *
     * @param v
     */
    @OnClick({R.id.shop_order_confirm_pay_wechat, R.id.shop_order_confirm_pay_alipay})
    public void payTypeClick(View v) {
        // Compares view identity, so any view other than the WeChat row selects option 1. The two
        // checkboxes are kept exclusive by hand.
        if (v == shopOrderConfirmPayWechat) {
            shopOrderConfirmPayAlipayCb.setChecked(false);
            shopOrderConfirmPayWechatCb.setChecked(true);
            payWay = 3;
        } else {
            shopOrderConfirmPayAlipayCb.setChecked(true);
            shopOrderConfirmPayWechatCb.setChecked(false);
            payWay = 1;
        }
    }

    /**
     * 备注
     *
     * @param v
     */
    @OnClick(R.id.shop_order_confirm_remarks)
    public void inputRemark(View v) {
        // The current remark is passed so the editor can prefill it; the edited text returns under
        // request code 102.
        Intent intent = new Intent(this, ShopReMarkActivity.class);
        intent.putExtra("remark", remark);
        startActivityForResult(intent, 102);
    }

    /**
     * 选择优惠券
     *
     * @param v
     */
    @OnClick(R.id.shop_order_confirm_coupon)
    public void selectCoupon(View v) {
        Intent intent = new Intent(this, ShopCouponListActivity.class);
        // The coupon list and the current choice are sent to the picker; the picked CouponVo comes
        // back under request code 104.
        intent.putParcelableArrayListExtra("CouponVo", couponList);
        intent.putExtra("SelectCouponVo", selectedCoupon);
        startActivityForResult(intent, 104);
    }

    /**
     * 发票
     *
     * @param v
     */
    @OnClick(2131298729)
    public void inputInvoice(View v) {
        // The current invoice fields are passed so the invoice screen can prefill them; the result
        // returns under request code 103.
        Intent intent = new Intent(this, ShopInvoiceActivity.class);
        intent.putExtra("invoiceTitle", invoiceTitle);
        intent.putExtra("invoice", invoiceType);
        intent.putExtra("taxNumber", taxNumber);
        intent.putExtra("invoiceNote", invoiceNote);
        startActivityForResult(intent, 103);
    }

    /**
     * 提交订单
     *
     * @param v
     */
    @OnClick(R.id.shop_order_confirm_submit)
    @SingleClick
    public void submitOrder(View v) {
        createOrder();
    }

    // 已下单未支付时直接发起支付，否则校验后提交订单
    public void createOrder() {

        // An order already exists, so this retries payment with the stored payStr and skips every
        // check below.
        if (payPending) {
            startPay(payWay, payStr);
            return;
        }

        // The checks run in order: address chosen, delivery check passed, then protocol. The
        // protocol check returns without any toast from this class.
        if (addressId < 0) {
            LanlaRexApp.showToastMessage(getString(R.string.shop_order_confirm_address_first));
            return;
        }

        if (!canSubmit) {
            LanlaRexApp.showToastMessage(getString(R.string.text_address_error));
            return;
        }

        if (!mOrderConfirmProtocolView.isProtocolChecked())
            return;

        // Fixed keys come first; note, invoice and coupon keys are added only when they have a
        // value, so empty choices are left out of the request.
        Map<String, String> map = new HashMap<>();
        map.put("addressId", String.valueOf(addressId));
        map.put("chanel", "3");
        map.put("isWorkstage", "3");
        map.put("payWay", String.valueOf(payWay));

        if (!TextUtils.isEmpty(remark)) {
            map.put("note", remark);
        }
        // taxNumber and invoiceNote are sent only together with an invoice title, even if they
        // were stored on their own.
        if (!TextUtils.isEmpty(invoiceTitle)) {
            map.put("invoiceTitle", invoiceTitle);
            map.put("invoice", String.valueOf(invoiceType));
            if (!TextUtils.isEmpty(taxNumber)) {
                map.put("taxNumber", taxNumber);
            }
            if (!TextUtils.isEmpty(invoiceNote)) {
                map.put("invoiceNote", invoiceNote);
            }
        }
        if (selectedCoupon != null) {
            map.put("couponCode", selectedCoupon.getCouponCode());
        }

        requestData(ShopManager.getInstance().submitSeckillOrder(map), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {

                // The cart is cleared before the response is parsed, so the local cart is emptied
                // even when the JSON cannot be read.
                clearCartItems();

                LogUtils.d("onResponse", "" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    payNumber = obj.optString("payNumber");
                    bizType = obj.optString("bizType");
                    payStr = obj.optString("payStr");
                    orderIds = obj.optString("orderIds");
                    // Free path: with a total of 30, a coupon of 50 and no freight, payMoney is 0,
                    // so the success screen opens without any payment.
                    if (payMoney.floatValue() <= 0) {
                        goToPaySuccess();
                    } else {
                        // payPending is set before payment starts, so a failed or abandoned
                        // payment leaves the button reading "pay" and later taps retry.
                        payPending = true;
                        updateSubmitText();
                        startPay(payWay, payStr);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; no payment starts and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // Error code 5 with details is handled as an order that already exists. Its
                // orderIds are read, the cart is cleared and the success screen opens.
                if (errorBean.getCode() == 5 && !TextUtils.isEmpty(errorBean.getDetails())) {
                    // 错误详情格式 {"orderIds":...}
                    try {
                        JSONObject obj = new JSONObject(errorBean.getDetails());
                        orderIds = obj.optString("orderIds");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    clearCartItems();
                    goToPaySuccess();
                } else {
                    onRequestError(errorBean);
                }
                // Returning true in both branches marks the error as handled here.
                return true;
            }
        });
    }

    /**
     * Drops every "cart" cookie entry whose key equals a cart line id, saves the rest, then clears
     * "cartSelect" and "cartHttp". For example, map {5:1, 9:2} with cart line ids [9] is saved as
     * {5:1}.
     */
    private void clearCartItems() {
        //移除本地购物车选中商品
        String cart = CartManager.getInstance().getCartCookie("cart");
        SparseArray<Integer> cartMap = CartManager.getInstance().parseCartMap(cart);
        for (int i = 0; i < cartList.size(); i++) {
            for (int j = 0; j < cartMap.size(); j++) {
                if (cartList.get(i).getId() == cartMap.keyAt(j)) {
                    cartMap.removeAt(j);
                }
            }
        }
        String cartStr = CartManager.getInstance().serializeCartMap(cartMap);
        CartManager.getInstance().saveCartCookie("cart", cartStr);

        CartManager.getInstance().clearCart("cartSelect");
        CartManager.getInstance().clearCart("cartHttp");
    }

    /**
     * Sends payWay, orderIds and payMoney to the success screen. finish() keeps back navigation
     * from returning to this confirmation.
     */
    private void goToPaySuccess() {
        Intent intent = new Intent(ShopMiaoshaConfirmActivity.this, ShopPaySuccessActivity.class);
        intent.putExtra("payway", payWay);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("price", payMoney);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the button label matches payPending after
        // returning from another screen.
        updateSubmitText();
    }

    private void updateSubmitText() {
        shopOrderConfirmSubmit.setText(payPending ? R.string.shop_order_confirm_pay : R.string.shop_order_confirm_submit);
    }

    /**
     * Order-editing rows are disabled before payment starts. Success clears payPending and opens
     * the success screen; failure shows the retry dialog.
     */
    private void startPay(int payWay, String payStr) {
        setOrderViewsEnabled(false);
        PayHelper helper = new PayHelper(this).setPayCallback(new PayCallback() {
            @Override
            public void paySuccess() {
                payPending = false;
                LogUtils.d("paySuccess", "SUCCESS-->" + ShopMiaoshaConfirmActivity.this.payWay);
                goToPaySuccess();
            }

            @Override
            public void payFailure() {
                LogUtils.d("payFailure", "FAIl-->" + ShopMiaoshaConfirmActivity.this.payWay);
                showPayFailureDialog();
            }
        });
        helper.pay(payWay, payStr);
    }

    /**
     * Shows the cover view on every call and sets every editable row to the given state; the shown
     * code calls it only with false.
     */
    private void setOrderViewsEnabled(boolean enable) {
        mViewCover.setVisibility(View.VISIBLE);
        shopOrderConfirmUserinfo.setEnabled(enable);
        shopOrderConfirmPayMethod.setEnabled(enable);
        shopOrderConfirmCoupon.setEnabled(enable);
        shopOrderConfirmReceipt.setEnabled(enable);
        shopOrderConfirmRemarks.setEnabled(enable);
    }

    public void showPayFailureDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle(getString(R.string.order_pay_failure));
        normalDialog.setMessage(getString(R.string.order_pay_failure_message));
        // The dialog cannot be cancelled, so the user must either open the order list, which
        // closes this screen, or retry payment with the same payStr.
        normalDialog.setCancelable(false);
        normalDialog.setNegativeButton(getString(R.string.order_pay_failure_order_list),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(ShopMiaoshaConfirmActivity.this, OrderListActivity.class);
                        intent.putExtra("from", ShopPaySuccessActivity.class.getName());
                        intent.putExtra("order_cate", 2);
                        startActivity(intent);
                        finish();
                    }
                });
        normalDialog.setPositiveButton(getString(R.string.order_pay_failure_repay),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startPay(payWay, payStr);
                        dialog.dismiss();
                    }
                });
        normalDialog.create().show();// 创建实例并显示

    }

    private void loadAdvert() {
        // No error override is given, so failures go to ResponseCallback's default handling and no
        // advert work happens.
        requestData(HomeManager.getInstance().getRecommendBanners(), AdvertShopSueecssVo.class, new ResponseCallback<AdvertShopSueecssVo>() {

            @Override
            public void onResponse(AdvertShopSueecssVo data) {
                dealAdvertData(data);
            }

        });
    }

    private void loadSureCart() {
        // Runs from initData and again after an address is added or a login succeeds, and each run
        // rebuilds address, lines, totals and freight.
        requestData(ShopManager.getInstance().sureCartV2(), SureCartVo.class, new ResponseCallback<SureCartVo>() {

            @Override
            public void onResponse(SureCartVo data) {
                if (data == null)
                    return;
                LogUtils.d("onResponse", "" + data);

                ShopAddressVo shopAddressVo = data.getAddress();
                // The address from the checkout response is flagged as default before it is shown.
                if (null != shopAddressVo)
                    shopAddressVo.setIsDefault(1);

                showAddress(shopAddressVo);

                ArrayList<ShopCartVo> carts = data.getCartList();
                // More than two lines shows the "others" row with the remainder, so 5 lines show
                // 3; onOtherClick expands the list and hides that row.
                if (carts != null && carts.size() > 2) {
                    mShopOrderConfirmOthers.setVisibility(View.VISIBLE);
                    mShopOrderConfirmOthersTv.setText(getString(R.string.shop_order_confirm_others, carts.size() - 2));
                } else {
                    mShopOrderConfirmOthers.setVisibility(View.GONE);
                }

                orderAdapter.setShopCarts(carts);

                // The total must be computed before updatePayMoney below, because it reads
                // totalPrice.
                calculateTotal(data.getCartList());
                cartList = data.getCartList();

                goodsNames = new StringBuilder();
                int num = 0;

                // num counts units rather than lines, so lines with counts 2 and 3 show 5.
                for (int i = 0; i < cartList.size(); i++) {
                    num += cartList.get(i).getCount();
                    ShopCartVo shopCartVo = cartList.get(i);
                    goodsNames.append(shopCartVo.getName() + ",");
                }
                mShopOrderConfirmSelectedGoods.setText(getString(R.string.shop_selected_already, num));
                shopOrderConfirmMoneyTotal.setText(String.format("¥%s", totalPrice.toString()));
                freight = data.getFreight();
                ((TextView) findViewById(R.id.shop_order_confirm_money_freight)).setText(String.format("¥%s", freight.toString()));

                // Recomputes the payable amount with the new total and freight while keeping the
                // current couponPrice.
                updatePayMoney();
                // Submit is enabled only after a successful load. The error path disables it,
                // passes the error to handleError with a reload after login, and closes the
                // screen.
                shopOrderConfirmSubmit.setEnabled(true);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                shopOrderConfirmSubmit.setEnabled(false);
                handleError(error, new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        loadSureCart();
                    }
                });
                finish();
                return true;
            }
        });
    }

    public void loadDeliveryStatus(int addressId) {
        // A TypeToken keeps the generic element type, so the response is parsed into a list of
        // DeliveryStatusVo.
        Type type = new TypeToken<ArrayList<DeliveryStatusVo>>() {
        }.getType();
        requestData(ShopManager.getInstance().checkAddress(addressId), type, new ResponseCallback<ArrayList<DeliveryStatusVo>>() {
            @Override
            public void onResponse(ArrayList<DeliveryStatusVo> data) {
                orderAdapter.setDeliveryStatuses(data);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Errors are swallowed, so the adapter keeps its previous statuses and canSubmit
                // keeps its last value.
                return true;
            }
        });
    }

    private void updatePayMoney() {
        // The payable amount is clamped at zero. For example, a total of 30 with a coupon of 50
        // gives 0, not -20. createOrder and goToPaySuccess both use this value.
        // The delivery fee of the checkout answer (freight) is added, as the order charges it.
        this.payMoney = totalPrice.subtract(couponPrice).add(freight);
        // The comparison uses floatValue, so a tiny negative such as -0.001 is also reset to zero.
        if (this.payMoney.floatValue() <= 0) {
            this.payMoney = new BigDecimal("0");
        }
        shopOrderConfirmPayMoney.setText(String.format("¥%s", payMoney.toString()));
    }

    /**
     * Each line adds price times count. For example, 12.50 times 2 plus 3.00 times 1 gives 28.00,
     * with the scale kept from the prices.
     */
    private void calculateTotal(ArrayList<ShopCartVo> carts) {
        BigDecimal price = new BigDecimal("0");
        for (ShopCartVo bean : carts) {
            price = price.add(bean.getPrice().multiply(new BigDecimal(bean.getCount())));
        }
        this.totalPrice = price;
    }

    /**
     * 查看更多
     */
    @OnClick(R.id.shop_order_confirm_others)
    public void onOtherClick() {
        //获取全部数据
        orderAdapter.setCollapsed(false);
        //隐藏更多的按钮
        mShopOrderConfirmOthers.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each branch needs RESULT_OK, so a cancelled child screen leaves every field unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //地址选择
            if (data != null) {
                ShopAddressVo bean = data.getParcelableExtra("ShopAddress");
                showAddress(bean);
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            //添加地址
            loadSureCart();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            //备注
            if (data != null) {
                // trim() assumes the editor always returns a "remark" extra; without it this line
                // throws a NullPointerException.
                remark = data.getStringExtra("remark").trim();
                // An empty remark shows the grey hint again instead of blank text.
                shopOrderConfirmRemarkTv.setText(TextUtils.isEmpty(remark) ? getString(R.string.shop_remark_info) : remark);
                shopOrderConfirmRemarkTv.setTextColor(getResources().getColor(TextUtils.isEmpty(remark) ? R.color.color_base_gray_cc : R.color.color_base_black));
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            //发票
            if (data != null) {
                boolean need = data.getBooleanExtra("need", false);
                // "need" false clears all invoice fields, so createOrder leaves every invoice key
                // out.
                if (need) {
                    invoiceTitle = data.getStringExtra("invoiceTitle");
                    taxNumber = data.getStringExtra("taxNumber");
                    invoiceNote = data.getStringExtra("invoiceNote");
                    invoiceType = data.getIntExtra("invoice", 0);
                    shopOrderConfirmReceiptInfo.setText(invoiceTitle);
                } else {
                    invoiceTitle = null;
                    taxNumber = null;
                    invoiceNote = null;
                    invoiceType = 0;
                    shopOrderConfirmReceiptInfo.setText(R.string.shop_invoice_need_no);
                }
            }
        } else if (requestCode == 104 && resultCode == RESULT_OK) {
            if (data != null) {
                // A null coupon means "not used" and resets couponPrice. Either way updatePayMoney
                // recomputes; total 100, coupon 20 and freight 5 give 85.
                CouponVo bean = data.getParcelableExtra("CouponVo");
                selectedCoupon = bean;
                if (selectedCoupon == null) {
                    couponPrice = BigDecimal.ZERO;
                    shopOrderConfirmCouponMoney.setText(R.string.shop_remarks_not_used);
                    shopOrderConfirmCouponInstead.setText("¥0");
                } else {
                    shopOrderConfirmCouponMoney.setText(String.format("%s元", selectedCoupon.getPrice().toString()));
                    shopOrderConfirmCouponInstead.setText(String.format("¥%s", selectedCoupon.getPrice().toString()));
                    couponPrice = selectedCoupon.getPrice();
                }
                updatePayMoney();
            }
        }
        // The super call runs after every branch, whether or not a request code matched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The negative button only closes the dialog, and the positive button closes the screen. Both
     * the toolbar arrow and the back key open it.
     */
    private void showExitDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle(getString(R.string.prompt));
        normalDialog.setMessage(getString(R.string.rent_hour_order_message));
        normalDialog.setNegativeButton(getString(R.string.rent_hour_order_message1),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.setPositiveButton(getString(R.string.rent_hour_order_message2),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        // 显示
        normalDialog.create().show();
    }

    private void dealAdvertData(AdvertShopSueecssVo advertShopSueecssVo) {
        // A null or empty advert list returns early, so the stored adverts and images are left as
        // they are.
        if (advertShopSueecssVo == null || advertShopSueecssVo.getList() == null || advertShopSueecssVo.getList().size() == 0) {
            return;
        }
        // 保存广告信息
        String advertShopSueecssVoStr = new Gson().toJson(advertShopSueecssVo);
        String oldAdvertShopSueecssVo = AdvertDataManager.getAdvertShopStr();
        if (!TextUtils.isEmpty(oldAdvertShopSueecssVo) && oldAdvertShopSueecssVo.equals(advertShopSueecssVoStr)) {
            // 没有发生变化
            LogUtils.e("ShopMiaoshaConfirmActivity------toDealAdvData----广告没有更新");
        } else {
            // allLocals stays empty when nothing is stored, so every new URL is then downloaded.
            List<String> allDownloads = extractImageUrls(advertShopSueecssVo.getList());
            List<String> allLocals = new ArrayList<>();
            AdvertShopSueecssVo localSuccessVo = AdvertDataManager.getAdvertShop();
            if (localSuccessVo != null) {
                allLocals = extractImageUrls(localSuccessVo.getList());
            }
            // 比较广告资源
            downloadNewAdverts(allDownloads, allLocals);
            deleteOldAdverts(allDownloads, allLocals);
            AdvertDataManager.saveAdvertShop(advertShopSueecssVoStr);
            LogUtils.e("ShopMiaoshaConfirmActivity------toDealAdvData----广告有更新");
        }
        LogUtils.e("ShopMiaoshaConfirmActivity------toDealAdvData----操作成功");

    }

    /**
     * Both branches give the same list of image URLs in order; null or empty input returns a new
     * empty list.
     */
    private List<String> extractImageUrls(List<AdvertShopSueecssVo.ListBean> list) {
        List<String> urls = new ArrayList<>();
        if (list == null || list.isEmpty())
            return new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            urls = list.stream().map(AdvertShopSueecssVo.ListBean::getImagel).
                    collect(Collectors.toList());
        } else {
            for (int i = 0; i < list.size(); i++) {
                urls.add(list.get(i).getImagel());
            }
        }
        return urls;
    }

    // 下载新的图片
    private void downloadNewAdverts(List<String> allDownloads, List<String> allLocals) {
        // 1,筛选下载资源
        List<String> wantDownloads = new ArrayList<>();
        wantDownloads.addAll(allDownloads);
        List<String> wantLocals = new ArrayList<>();
        wantLocals.addAll(allLocals);
        // Keeps the URLs that are new and not stored. With new [a,b] and stored [b,c], only a is
        // downloaded.
        wantDownloads.removeAll(wantLocals);
        // 2,开启线程下载图片
        for (String url : wantDownloads) {
            // Each URL gets its own thread and its own DownLoadHelp, which holds the activity's
            // handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DownLoadHelp downLoadHelp = new DownLoadHelp(handler);
                    downLoadHelp.downLoadFile(url);
                }
            }).start();
        }
    }

    // 删除旧的图片
    private void deleteOldAdverts(List<String> allDownloads, List<String> allLocals) {
        List<String> wantDownloads = new ArrayList<>();
        wantDownloads.addAll(allDownloads);
        List<String> wantLocals = new ArrayList<>();
        wantLocals.addAll(allLocals);
        // Keeps the stored URLs that are missing from the new list. With new [a,b] and stored
        // [b,c], only c is removed.
        wantLocals.removeAll(wantDownloads);
        for (String url : wantLocals) {
            ImageUtils.removeImage(url);
        }
    }

    /**
     * The handler only passes messages to super, so whatever DownLoadHelp posts has no effect
     * here. It is created on the thread that builds the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit dialog instead of closing the screen; every other key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
