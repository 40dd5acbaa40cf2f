/*
 * Order confirmation screen for a quick checkout. It reads the chosen SKUs and an address from the
 * "data" extra, stores the SKUs as a cart string, loads the priced cart from the server, and shows
 * totals, coupons, freight and the amount to pay. On submit, it first creates an address on the
 * server when there is no address id yet, then places the order and hands the returned pay string
 * to PayHelper for the chosen channel. The totals are recomputed through calcTotal and
 * updatePayMoney whenever the cart or the coupon changes, and awaitingPayment makes a later submit
 * go straight to payment. After an order is placed, or when the screen is destroyed, a
 * deleteAddress request is sent for addressId unless an earlier one has already succeeded.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.adapter.ShopOrderConfirmAdapter;
import cn.lanlarex.www.ui.buy.models.ShopAddressVo;
import cn.lanlarex.www.ui.buy.models.ShopCartVo;
import cn.lanlarex.www.ui.buy.models.SureCartVo;
import cn.lanlarex.www.ui.widget.FullyLinearLayoutManager;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;
import cn.lanlarex.www.utils.LogUtils;

import com.google.gson.Gson;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopSimpleConfirmActivity extends BaseActivity {
    /**
     * Priced cart rows from the last loadCartInfo response; clearOrderedCarts reads it, and it
     * stays null until that response arrives.
     */
    ArrayList<ShopCartVo> cartList;
    @BindView(R.id.shop_order_confirm_rv)
    RecyclerView shopOrderConfirmRv;
    @BindView(R.id.shop_order_confirm_tel)
    TextView shopOrderConfirmTel;
    TextView shopOrderConfirmDefault;
    @BindView(R.id.shop_order_confirm_address)
    TextView shopOrderConfirmAddress;
    @BindView(R.id.shop_order_confirm_no_address)
    LinearLayout shopOrderConfirmNoAddress;
    @BindView(R.id.shop_order_confirm_pay_wechat_cb)
    CheckBox shopOrderConfirmPayWechatCb;
    @BindView(R.id.shop_order_confirm_pay_alipay_cb)
    CheckBox shopOrderConfirmPayAlipayCb;
    @BindView(R.id.shop_order_confirm_money_total)
    TextView shopOrderConfirmMoneyTotal;
    @BindView(R.id.shop_order_confirm_coupon_money)
    TextView shopOrderConfirmCouponMoney;
    @BindView(R.id.shop_order_confirm_coupon_left)
    TextView shopOrderConfirmCouponLeft;
    @BindView(R.id.shop_order_confirm_pay_money)
    TextView shopOrderConfirmPayMoney;
    @BindView(R.id.shop_order_confirm_submit)
    Button shopOrderConfirmSubmit;
    @BindView(R.id.shop_order_confirm_username)
    TextView shopOrderConfirmUsername;
    @BindView(R.id.shop_order_confirm_sex)
    TextView shopOrderConfirmSex;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.shop_order_confirm_remark_tv)
    TextView shopOrderConfirmRemarkTv;
    @BindView(R.id.shop_order_confirm_remarks)
    RelativeLayout shopOrderConfirmRemarks;
    @BindView(R.id.layout_order_receipt)
    RelativeLayout shopOrderConfirmReceipt;
    @BindView(R.id.tv_order_receipt_info)
    TextView shopOrderConfirmReceiptInfo;
    @BindView(R.id.shop_order_confirm_coupon_instead)
    TextView shopOrderConfirmCouponInstead;
    @BindView(R.id.shop_order_confirm_others)
    LinearLayout mShopOrderConfirmOthers;
    @BindView(R.id.shop_order_confirm_others_tv)
    TextView mShopOrderConfirmOthersTv;
    @BindView(R.id.head_view_back)
    LinearLayout headViewBack;
    @BindView(R.id.shop_order_confirm_pay_alipay)
    RelativeLayout shopOrderConfirmPayAlipay;
    @BindView(R.id.shop_order_confirm_pay_wechat)
    RelativeLayout shopOrderConfirmPayWechat;
    @BindView(R.id.shop_order_confirm_pay_method)
    LinearLayout shopOrderConfirmPayMethod;
    @BindView(R.id.view_cover)
    View mViewCover;
    @BindView(R.id.orderConfirmProtocolView)
    OrderConfirmProtocolView mOrderConfirmProtocolView;
    @BindView(R.id.shop_order_confirm_coupon)
    RelativeLayout shopOrderConfirmCoupon;
    @BindView(R.id.shop_order_confirm_userinfo)
    RelativeLayout shopOrderConfirmUserinfo;
    @BindView(R.id.shop_order_confirm_selected_goods)
    TextView mShopOrderConfirmSelectedGoods;

    private ShopOrderConfirmAdapter adapter;
    /**
     * Money state: totalPrice is the item sum, couponAmount the chosen coupon's price, freight
     * comes from the cart response, and payPrice is their combined result from updatePayMoney.
     */
    private BigDecimal totalPrice = BigDecimal.ZERO;
    private BigDecimal couponAmount = BigDecimal.ZERO;
    private BigDecimal payPrice = BigDecimal.ZERO;
    private BigDecimal freight = BigDecimal.ZERO;
    private String remark;
    /**
     * Server id of the delivery address; -1 means none, and submitOrder and onDestroy also treat 0
     * as none.
     */
    private int addressId = -1;
    private int payWay = 1; // 1-支付宝 3-微信
    /**
     * Coupons offered by the cart response, passed whole to the coupon picker.
     */
    private ArrayList<CouponVo> couponList;
    /**
     * Invoice choices returned by ShopInvoiceActivity; submitCart sends them only when
     * invoiceTitle is set.
     */
    private int invoiceType;
    private String invoiceTitle;
    private String taxNumber;
    private String invoiceNote;
    private CouponVo selectedCoupon;
    /**
     * Values from the submit response; payStr is reused for every payment retry of the same order,
     * and orderIds goes to the success screen.
     */
    private String payNumber;
    private String payStr;
    private String orderIds;
    /**
     * True once an order is placed but not yet paid; submitCart then pays instead of creating a
     * new order.
     */
    private boolean awaitingPayment = false;
    private String dataJson;
    private ShopAddressVo address;
    /**
     * Set when the deleteAddress request for addressId has succeeded, so onDestroy does not send
     * it again; saveAddress resets it.
     */
    private boolean reserved = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_confirm);
        ButterKnife.bind(this);
        // initContent runs first so the adapter exists before the cart response started from
        // initData fills it.
        initContent();
        initData();
    }

    @Override
    public void initContent() {
        super.initContent();
        adapter = new ShopOrderConfirmAdapter();
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        findViewById(R.id.shop_address_img).setVisibility(View.GONE);
        shopOrderConfirmRv.setAdapter(adapter);
        shopOrderConfirmRv.setLayoutManager(fullyLinearLayoutManager);
        shopOrderConfirmReceipt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header back button is bound on every resume, so it asks through showExitDialog just
        // like the back key does.
        headViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
    }

    private void initData() {
        headTitle.setText(R.string.order_affirm);
        shopOrderConfirmPayAlipayCb.setChecked(true);

        // The extra is a JSON object holding an address object and a selectedSkus array of id and
        // count entries.
        dataJson = getIntent().getStringExtra("data");

        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            String jsonAddress = jsonObject.optString("address");
            JSONArray jsonArray = jsonObject.optJSONArray("selectedSkus");
            address = new Gson().fromJson(jsonAddress, ShopAddressVo.class);

            // Builds id_count pairs joined by '-', e.g. ids 12 and 7 with counts 2 and 1 give
            // "12_2-7_1"; no separator follows the last pair.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                buffer.append(object.optString("id"));
                buffer.append("_");
                buffer.append(object.optString("count"));
                if (i != jsonArray.length() - 1) {
                    buffer.append("-");
                }


            }
            // Stored under cartHttp before loadCartInfo sends its request; clearOrderedCarts
            // empties this key after an order.
            CartManager.getInstance().saveCartCookie("cartHttp", buffer.toString());
            loadCartInfo();

            // Both counters show 0 until the cart response fills in real values.
            mShopOrderConfirmOthersTv.setText(getString(R.string.shop_order_confirm_others, 0));
            mShopOrderConfirmSelectedGoods.setText(getString(R.string.shop_selected_already, 0));

            // Recipient name, phone and sex come from the logged-in user and replace those in the
            // passed address.
            UserVo vo = UserVo.get(this);
            address.setName(vo.getRealname());
            address.setPhone(vo.getMobile());
            address.setSex(vo.getSex());


            showAddress(address);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showAddress(ShopAddressVo shopAddressVo) {
        // A null address shows the no-address row and resets addressId, which makes submitCart ask
        // for an address first.
        if (shopAddressVo == null) {
            shopOrderConfirmNoAddress.setVisibility(View.VISIBLE);
            addressId = -1;
            return;
        }
        shopOrderConfirmNoAddress.setVisibility(View.GONE);
        addressId = shopAddressVo.getId();
        shopOrderConfirmUsername.setText(shopAddressVo.getName());
        // Sex 1 shows the male label; any other value shows the female label.
        shopOrderConfirmSex.setText(shopAddressVo.getSex() == 1 ? R.string.shop_address_list_male : R.string.shop_address_list_famale);
        shopOrderConfirmTel.setText(shopAddressVo.getPhone());
        // The workstage name is left out when it is empty or the literal text "null", so workstage
        // "" with address "Room 3" shows " Room 3" with a leading space.
        shopOrderConfirmAddress.setText(String.format("%s %s", !TextUtils.isEmpty(shopAddressVo.getWorkstageName()) && !shopAddressVo.getWorkstageName().equals("null") ? shopAddressVo.getWorkstageName() : "", shopAddressVo.getAddress()));
    }


    @OnClick({R.id.shop_order_confirm_pay_alipay, R.id.shop_order_confirm_pay_wechat})
    public void payTypeClick(View view) {
        // The two check boxes act as one radio choice; any view other than the WeChat row selects
        // Alipay.
        if (view == shopOrderConfirmPayWechat) {
            shopOrderConfirmPayAlipayCb.setChecked(false);
            shopOrderConfirmPayWechatCb.setChecked(true);
            payWay = 3;
        } else {
            shopOrderConfirmPayAlipayCb.setChecked(true);
            shopOrderConfirmPayWechatCb.setChecked(false);
            payWay = 1;
        }
    }

    @OnClick(R.id.shop_order_confirm_remarks)
    public void inputRemark(View v) {
        Intent intent = new Intent(this, ShopReMarkActivity.class);
        intent.putExtra("remark", remark);
        // Request code 102 brings the text back to onActivityResult, which stores it in remark.
        startActivityForResult(intent, 102);
    }

    @OnClick(R.id.shop_order_confirm_coupon)
    public void selectCoupon(View v) {
        Intent coupon = new Intent(ShopSimpleConfirmActivity.this,
                ShopCouponListActivity.class);
        // The picker gets the full list and the current choice; its answer comes back under
        // request code 104.
        coupon.putParcelableArrayListExtra("CouponVo", couponList);
        coupon.putExtra("SelectCouponVo", selectedCoupon);
        startActivityForResult(coupon, 104);
    }

    @OnClick(R.id.layout_order_receipt)
    public void inputInvoice(View v) {
        Intent invoice = new Intent(this, ShopInvoiceActivity.class);
        invoice.putExtra("invoiceTitle", invoiceTitle);
        invoice.putExtra("invoice", invoiceType);
        invoice.putExtra("taxNumber", taxNumber);
        invoice.putExtra("invoiceNote", invoiceNote);
        // The current invoice values prefill the form; its answer comes back under request code
        // 103.
        startActivityForResult(invoice, 103);
    }

    @OnClick(R.id.shop_order_confirm_submit)
    public void submitOrder(View view) {
        // With no server-side address yet, one is created first, and saveAddress re-enters
        // submitCart with the new id.
        if (addressId == -1 || addressId == 0) {
            saveAddress(address);
        } else {
            submitCart();
        }
    }

    /**
     * 提交购物车的请求
     */
    public void submitCart() {
        // Once an order exists, pressing again reuses the saved payStr instead of placing another
        // order.
        if (awaitingPayment) { // 已提交订单，去支付
            startPay(payWay, payStr);
            return;
        }

        if (addressId < 0) {
            LanlaRexApp.showToastMessage(
                    getString(R.string.shop_order_confirm_address_first));
            return;
        }

        // An unchecked protocol box stops submission here without any message from this method.
        if (!mOrderConfirmProtocolView.isProtocolChecked()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // chanel and isWorkstage are sent as fixed values; payWay is the current choice, 1 or 3.
        map.put("addressId", String.valueOf(addressId));
        map.put("chanel", "3");
        map.put("isWorkstage", "1");
        map.put("payWay", String.valueOf(payWay));

        if (!TextUtils.isEmpty(remark)) {
            map.put("note", remark);
        }
        // Invoice fields are sent only when a title is set; within that, the tax number and note
        // are each optional.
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

        requestData(ShopManager.getInstance().submitCart(map), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                // Cart keys are cleared and deleteAddress is sent before the body is parsed, so
                // both happen even if parsing fails.
                clearOrderedCarts();
                lockAddress();
                LogUtils.d("onResponse", s + "");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    payNumber = jsonObject.optString("payNumber");
                    payStr = jsonObject.optString("payStr");
                    orderIds = jsonObject.optString("orderIds");

                    // A pay amount of zero or less, e.g. a coupon covering the whole total, skips
                    // PayHelper and opens the success screen.
                    if (payPrice.floatValue() <= 0) {  // 无需支付走的逻辑
                        openPaySuccess();
                        return;
                    }

                    // Set before paying, so the button turns into a pay button and pressing it
                    // again goes through the first branch of submitCart.
                    awaitingPayment = true;
                    updateSubmitButton();
                    startPay(payWay, payStr);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Error code 5 with data is handled like a placed order: its orderIds are read,
                // the carts cleared and the success screen opened; any other error goes to the
                // shared onRequestError.
                if (error.getCode() == 5 && !TextUtils.isEmpty(error.getData())) {
                    try {
                        JSONObject jsonObject = new JSONObject(error.getData());
                        orderIds = jsonObject.optString("orderIds");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    clearOrderedCarts();
                    openPaySuccess();
                    lockAddress();
                } else {
                    ShopSimpleConfirmActivity.this.onRequestError(error);
                }
                return true;
            }
        });
    }

    // 清除购物车缓存数据
    private void clearOrderedCarts() {
        // Removes each ordered product id from the stored cart map, writes the rest back, then
        // empties the cartSelect and cartHttp keys.
        String cookie = CartManager.getInstance().getCartCookie("cart");
        SparseArray<Integer> cartMap = CartManager.getInstance().parseCartMap(cookie);
        // Needs cartList from a cart response; after a response without rows it is an empty list.
        for (int i = 0; i < cartList.size(); i++) {
            for (int k = 0; k < cartMap.size(); k++) {
                if (cartList.get(i).getId() == cartMap.keyAt(k)) {
                    cartMap.removeAt(k);
                }
            }
        }
        String map = CartManager.getInstance().serializeCartMap(cartMap);
        CartManager.getInstance().saveCartCookie("cart", map);
        CartManager.getInstance().clearCart("cartSelect");
        CartManager.getInstance().clearCart("cartHttp");
    }

    private void openPaySuccess() {
        // Passes the pay way, order ids and final pay price, then finishes so back does not return
        // to this form.
        Intent intent = new Intent(ShopSimpleConfirmActivity.this, ShopPaySuccessActivity.class);
        intent.putExtra("payway", payWay);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("price", payPrice);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // 更新按钮状态
        updateSubmitButton();
    }

    /**
     * The label depends only on awaitingPayment: pay text while an order waits for payment, submit
     * text otherwise.
     */
    private void updateSubmitButton() {
        shopOrderConfirmSubmit.setText(awaitingPayment ?
                R.string.shop_order_confirm_pay : R.string.shop_order_confirm_submit);
    }

    /**
     * 开始支付
     */
    private void startPay(int payWay, String payStr) {
        // Disables the selection rows and shows the cover so the order details can't change while
        // paying.
        setSectionsEnabled(false);
        new PayHelper(this).setPayListener(new PayCallback() {
            @Override
            public void paySuccess() {
                awaitingPayment = false;
                // The flag is cleared before leaving, so it no longer marks an unpaid order.
                LogUtils.d("paySuccess", "SUCCESS-->" + ShopSimpleConfirmActivity.this.payWay);
                openPaySuccess();
            }

            @Override
            public void payFailure() {
                LogUtils.d("payFailure", "FAIl-->" + ShopSimpleConfirmActivity.this.payWay);
                // Failure leaves awaitingPayment true, so the submit button still pays the same
                // order.
                showPayFailureDialog();
            }
        }).pay(payWay, payStr);

    }

    /**
     * 设置各选择区域是否可用，并显示遮罩
     */
    private void setSectionsEnabled(boolean enabled) {
        // The cover is shown on every call whatever the argument; this class calls it only with
        // false.
        mViewCover.setVisibility(View.VISIBLE);
        shopOrderConfirmUserinfo.setEnabled(enabled);
        shopOrderConfirmPayMethod.setEnabled(enabled);
        shopOrderConfirmCoupon.setEnabled(enabled);
        shopOrderConfirmReceipt.setEnabled(enabled);
        shopOrderConfirmRemarks.setEnabled(enabled);
    }
    
    /**
     * 支付失败,询问
     */
    public void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        // Not cancelable, so the user must either open the order list or retry.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(ShopSimpleConfirmActivity.this, OrderListActivity.class);
                // The order list opens with category value 2 and the success screen's class name
                // as its origin.
                intent.putExtra("from", ShopPaySuccessActivity.class.getName());
                intent.putExtra("order_cate", 2);
                startActivity(intent);
                finish();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retries with the saved payWay and payStr, paying the same order again.
                startPay(payWay, payStr);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    private void loadCartInfo() {
        // Requests the priced cart, fills the list, counts, total, freight and coupons, then
        // recomputes the pay amount; submit is enabled on success and disabled on error.
        requestData(ShopManager.getInstance().sureCart(), SureCartVo.class, new ResponseCallback<SureCartVo>() {
            @Override
            public void onResponse(SureCartVo sureCartVo) {
                if (sureCartVo == null)
                    return;
                LogUtils.d("onResponse", sureCartVo + "");

                ArrayList<ShopCartVo> cartVoList = sureCartVo.getCartList();
                // With more than two rows, the others link shows the remainder, e.g. 5 rows show
                // 3.
                if (cartVoList != null && cartVoList.size() > 2) { // 购物车条数超过2条存在其他已选商品
                    mShopOrderConfirmOthers.setVisibility(View.VISIBLE);
                    mShopOrderConfirmOthersTv.setText(getString(R.string.shop_order_confirm_others, cartVoList.size() - 2));
                } else { // 不存在
                    mShopOrderConfirmOthers.setVisibility(View.GONE);
                }
                adapter.setShopCarts(cartVoList);
                // A missing list becomes empty, so the totals and counts compute as 0.
                if (cartVoList == null) {
                    cartVoList = new ArrayList<>();
                }
                calcTotal(cartVoList);

                cartList = cartVoList;
                int count = 0;
                // Counts units, not rows: rows with counts 2 and 3 show 5.
                for (int i = 0; i < cartList.size(); i++) {
                    count += cartList.get(i).getCount();
                }
                mShopOrderConfirmSelectedGoods.setText(getString(R.string.shop_selected_already, count));
                shopOrderConfirmMoneyTotal.setText(String.format("¥%s", totalPrice.toString()));
                freight = sureCartVo.getFreight();
                ((TextView) findViewById(R.id.shop_order_confirm_money_freight)).setText(String.format("¥%s", freight.toString()));


                // Coupons are shown before updatePayMoney, since showCoupons sets the couponAmount
                // that the sum uses.
                showCoupons(sureCartVo.getCouponVOList());
                updatePayMoney();
                shopOrderConfirmSubmit.setEnabled(true);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // On failure the screen finishes; the listener given to handleError calls
                // loadCartInfo again after a login.
                shopOrderConfirmSubmit.setEnabled(false);
                handleError(errorBean, new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        loadCartInfo();
                    }
                });
                finish();
                return true;
            }
        });


    }


    private void showCoupons(ArrayList<CouponVo> list) {
        // Each call resets the discount label and replaces couponList; a null or empty list
        // disables the coupon row and zeroes couponAmount.
        shopOrderConfirmCouponInstead.setText("-¥0");
        couponList = list;
        String couponTips = getString(R.string.shop_remarks_no_coupon);
        if (list == null || list.size() == 0) {
            shopOrderConfirmCouponMoney.setText(couponTips);
            couponAmount = BigDecimal.ZERO;
            shopOrderConfirmCouponMoney.setCompoundDrawables(null, null, null, null);
            shopOrderConfirmCoupon.setClickable(false);
            shopOrderConfirmCoupon.setEnabled(false);
            shopOrderConfirmCouponLeft.setVisibility(View.GONE);
        } else {
            shopOrderConfirmCouponLeft.setVisibility(View.VISIBLE);
            shopOrderConfirmCouponLeft.setText(getString(R.string.shop_coupon_left, list.size()));
            // The first coupon is preselected and its price becomes the discount, e.g. a price of
            // 20.00 shows -¥20.00.
            shopOrderConfirmCouponMoney.setText(getString(R.string.order_rental, list.get(0).getPrice().toString()));
            shopOrderConfirmCouponInstead.setText(String.format("-¥%s", list.get(0).getPrice().toString()));
            selectedCoupon = list.get(0);
            couponAmount = list.get(0).getPrice();
        }
    }

    private void updatePayMoney() {
        // Clamped at zero: a total of 30.00 with a 50 coupon pays 0, and 120.50 with 20 pays
        // 100.50.
        // The delivery fee of the checkout answer (freight) is added, as the order charges it.
        payPrice = totalPrice.subtract(couponAmount).add(freight);
        // floatValue is used only for the sign test, and an exact 0.00 is also replaced by plain
        // 0, shown as ¥0. Total 30.00, coupon 50 and freight 8.00 sum to -12.00, which becomes 0.
        if (payPrice.floatValue() <= 0) {
            payPrice = new BigDecimal("0");
        }
        shopOrderConfirmPayMoney.setText(String.format("¥%s", payPrice.toString()));
    }

    private void calcTotal(ArrayList<ShopCartVo> list) {
        BigDecimal total = new BigDecimal("0");
        for (ShopCartVo vo : list) {
            // Sums price × count for each row, e.g. 2 × 19.90 + 1 × 5.00 = 44.80; the count is
            // turned into a BigDecimal so the result keeps the price's scale.
            total = total.add(vo.getPrice().multiply(new BigDecimal(vo.getCount())));
        }
        totalPrice = total;
    }

    @OnClick(R.id.shop_order_confirm_others)
    public void onOtherClick() {
        // Expands the list in the adapter and hides the others link.
        adapter.setCollapsed(false);
        mShopOrderConfirmOthers.setVisibility(View.GONE);
    }

    @OnClick(R.id.shop_order_confirm_no_address)
    public void addAddressClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch requires RESULT_OK, so a cancelled screen leaves every value unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // 地址选择结果
            ShopAddressVo address = data.getParcelableExtra("ShopAddress");
            // A returned address replaces the shown one and its id; a null one shows the
            // no-address row.
            showAddress(address);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // 刷新购物车
            loadCartInfo();
        } else if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            // 备注设置
            String trim = data.getStringExtra("remark");
            shopOrderConfirmRemarkTv.setText(trim);
            remark = trim;
        } else if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            // 发票
            boolean need = data.getBooleanExtra("need", false);
            // When need is true every invoice field is copied, and the type defaults to 0 when it
            // is absent.
            if (need) {
                invoiceTitle = data.getStringExtra("invoiceTitle");
                taxNumber = data.getStringExtra("taxNumber");
                invoiceNote = data.getStringExtra("invoiceNote");
                invoiceType = data.getIntExtra("invoice", 0);
                shopOrderConfirmReceiptInfo.setText(invoiceTitle);
            } else {
                // Declining an invoice clears every field, so submitCart sends none
                // of them.
                invoiceTitle = null;
                taxNumber = null;
                invoiceNote = null;
                invoiceType = 0;
                shopOrderConfirmReceiptInfo.setText(R.string.shop_invoice_need_no);
            }
        } else if (requestCode == 104 && resultCode == RESULT_OK && data != null) {
            // 优惠券选择
            selectedCoupon = data.getParcelableExtra("CouponVo");

            // A null coupon means none is used: the discount becomes 0 and the label shows the
            // not-used text.
            if (selectedCoupon == null) {
                couponAmount = BigDecimal.ZERO;
                shopOrderConfirmCouponMoney.setText(R.string.shop_remarks_not_used);
                shopOrderConfirmCouponInstead.setText(String.format("-¥%s", 0));
            } else {
                shopOrderConfirmCouponMoney.setText(String.format("%s元", selectedCoupon.getPrice().toString()));
                shopOrderConfirmCouponInstead.setText(String.format("-¥%s", selectedCoupon.getPrice().toString()));
                couponAmount = selectedCoupon.getPrice();
            }
            // Recomputes for either choice, e.g. total 80.00 with no freight goes from 70.00 to
            // 80.00 when a 10 coupon is removed.
            updatePayMoney();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both the header back button and the back key come here; the positive button finishes the
     * screen, and the negative one only closes the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.rent_hour_order_message));
        builder.setNegativeButton(getString(R.string.rent_hour_order_message1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.rent_hour_order_message2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen closes only through the dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 添加新地址
     *
     * @param address 新地址
     */
    private void saveAddress(ShopAddressVo address) {
        // Marks the new address as not yet sent to deleteAddress, so onDestroy sends it if the
        // order never completes.
        reserved = false;
        requestData(
                ShopManager.getInstance().addAddress (address),
                String.class,
                new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty reply stops here with addressId unchanged and no order
                        // submitted; otherwise the reply is read as the new numeric id and
                        // submitCart runs with it.
                        if (TextUtils.isEmpty(response)) return;
                        ShopSimpleConfirmActivity.this.address.setAddressId(Integer.valueOf(response));
                        addressId = ShopSimpleConfirmActivity.this.address.getAddressId();
                        submitCart();
                    }
                });
    }

    public void lockAddress() {
        // Sends deleteAddress for the current addressId; reserved becomes true only on success, so
        // onDestroy sends it again after a failure.
        requestData(
                ShopManager.getInstance().deleteAddress (addressId),
                String.class,
                false,
                new ResponseCallback<String>() {

                    @Override
                    public void onResponse(String response) {
                        reserved = true;
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent only when an address id exists and no earlier deleteAddress request has succeeded.
        if (!reserved && addressId != -1 && addressId != 0) {
            lockAddress();
        }
    }
}
