/*
 * Runs the order confirmation screen for a shopping cart. It loads the confirmation data (address,
 * cart lines, delivery fee, coupons) with loadSureCart, shows it, and keeps goodsTotal,
 * couponAmount and freight in fields that updatePayMoney combines into payAmount. Address, remark,
 * invoice and coupon are edited in child screens, and their results come back through
 * onActivityResult under request codes 100 to 104. Submitting first checks address, deliverability
 * and the protocol box, then creates the order and starts third-party payment; payPending then
 * turns later taps into payment retries. A separate path caches the recommended banner images.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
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

import androidx.recyclerview.widget.OrientationHelper;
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
import com.galnenia.urworkzkingutils.utils.ImageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车 订单确认
 */

public class ShopOrderConfirmActivity extends BaseActivity {
    @BindView(R.id.head_view_back)
    LinearLayout headViewBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.shop_order_confirm_userinfo)
    RelativeLayout shopOrderConfirmUserinfo;
    @BindView(R.id.shop_order_confirm_no_address)
    LinearLayout shopOrderConfirmNoAddress;
    @BindView(R.id.shop_order_confirm_default)
    TextView shopOrderConfirmDefault;
    @BindView(R.id.shop_order_confirm_sex)
    TextView shopOrderConfirmSex;
    @BindView(R.id.shop_order_confirm_username)
    TextView shopOrderConfirmUsername;
    @BindView(R.id.shop_order_confirm_tel)
    TextView shopOrderConfirmTel;
    @BindView(R.id.shop_order_confirm_address)
    TextView shopOrderConfirmAddress;
    @BindView(R.id.shop_order_confirm_rv)
    RecyclerView shopOrderConfirmRv;
    @BindView(R.id.shop_order_confirm_money_total)
    TextView shopOrderConfirmMoneyTotal;
    @BindView(R.id.shop_order_confirm_money_freight)
    TextView shopOrderConfirmMoneyInstead;
    @BindView(R.id.shop_order_confirm_coupon)
    RelativeLayout shopOrderConfirmCoupon;
    @BindView(R.id.shop_order_confirm_pay_money)
    TextView shopOrderConfirmPayMoney;
    @BindView(R.id.shop_order_confirm_pay_alipay_cb)
    CheckBox shopOrderConfirmPayAlipayCb;
    @BindView(R.id.shop_order_confirm_pay_alipay)
    RelativeLayout shopOrderConfirmPayAlipay;
    @BindView(R.id.shop_order_confirm_pay_wechat_cb)
    CheckBox shopOrderConfirmPayWechatCb;
    @BindView(R.id.shop_order_confirm_pay_wechat)
    RelativeLayout shopOrderConfirmPayWechat;
    @BindView(R.id.shop_order_confirm_pay_method)
    LinearLayout shopOrderConfirmPayMethod;
    @BindView(R.id.shop_order_confirm_remark_tv)
    TextView shopOrderConfirmRemarkTv;
    @BindView(R.id.shop_order_confirm_remarks)
    RelativeLayout shopOrderConfirmRemarks;
    @BindView(R.id.shop_order_confirm_submit)
    Button shopOrderConfirmSubmit;
    @BindView(R.id.shop_order_confirm_coupon_money)
    TextView shopOrderConfirmCouponMoney;
    @BindView(R.id.shop_order_confirm_coupon_instead)
    TextView shopOrderConfirmCouponInstead;
    @BindView(R.id.shop_order_confirm_coupon_left)
    TextView shopOrderConfirmCouponLeft;
    @BindView(R.id.shop_order_confirm_others_tv)
    TextView mShopOrderConfirmOthersTv;
    @BindView(R.id.shop_order_confirm_others)
    LinearLayout mShopOrderConfirmOthers;
    @BindView(R.id.shop_order_confirm_selected_goods)
    TextView mShopOrderConfirmSelectedGoods;
    @BindView(R.id.tv_order_receipt_info)
    TextView shopOrderConfirmReceiptInfo;
    @BindView(R.id.layout_order_receipt)
    RelativeLayout shopOrderConfirmReceipt;
    @BindView(R.id.view_cover)
    View mViewCover;

    /**
     * Cart lines from the last successful load. clearPurchasedCart uses their ids to drop
     * purchased entries from the stored cart, so it is null until a load succeeds.
     */
    ArrayList<ShopCartVo> cartList;
    private ShopOrderConfirmAdapter adapter;
    /**
     * Invoice details returned by the invoice screen (request 103). A non-empty invoiceTitle is
     * what makes submitOrder send any invoice fields.
     */
    private String invoiceTitle;
    private int invoiceType;
    private String invoiceEmail;
    private String taxNumber;
    private String invoiceNote;
    private String remark;
    /**
     * Coupons from the confirmation data. They are handed to the coupon picker, and the first one
     * is preselected by showCoupons.
     */
    private ArrayList<CouponVo> coupons;
    /**
     * Coupon sent as couponCode on submit. It is set to the first coupon on load, and request 104
     * replaces it or clears it to null.
     */
    private CouponVo selectedCoupon;
    private BigDecimal goodsTotal = BigDecimal.ZERO;//商品总价
    private BigDecimal couponAmount = BigDecimal.ZERO;//折扣价
    private BigDecimal payAmount = BigDecimal.ZERO;//实付款
    /**
     * Delivery fee from the confirmation data, added into payAmount by updatePayMoney.
     */
    private BigDecimal freight = BigDecimal.ZERO;
    /**
     * -1 means no address. submitOrder refuses to submit while this is negative.
     */
    private int addressId = -1;

    /**
     * 1 when the Alipay row is chosen and 3 for the WeChat row, set by payTypeClick. The default
     * of 1 matches the Alipay checkbox that onCreate checks.
     */
    private int payWay = 1;
    /**
     * Filled from the submit response. payStr is what PayHelper receives, and orderIds is passed
     * on to the success screen.
     */
    private String payNumber;//支付号
    private String payStr;
    private String orderIds;
    @BindView(R.id.orderConfirmProtocolView)
    OrderConfirmProtocolView mOrderConfirmProtocolView;

    /**
     * True once an order exists but payment has not succeeded yet. It switches the button text to
     * pay and makes submitOrder retry payment instead of creating another order.
     */
    private boolean payPending = false;
    /**
     * Starts false, so submitting is blocked until a delivery check says the address is
     * deliverable.
     */
    private boolean deliverable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_confirm);
        ButterKnife.bind(this);
        // Checked by default to match the initial payWay of 1.
        shopOrderConfirmPayAlipayCb.setChecked(true);
        // The adapter must exist before initViews starts loadSureCart, because the load's response
        // is pushed into the adapter.
        initContent();
        initViews();
    }


    @Override
    public void initContent() {
        super.initContent();
        adapter = new ShopOrderConfirmAdapter();
        adapter.setCheckListener(new ShopOrderConfirmAdapter.OnDeliveryCheckListener() {
            @Override
            public void onCheckResult(boolean deliveryStatusVos) {
                // The listener's flag has the opposite sense to this field: true from the adapter
                // means the address is not deliverable. In this class, deliverable is set only
                // here and in the delivery-status error branch.
                deliverable = !deliveryStatusVos;
            }
        });
        adapter.setListener(new ShopOrderConfirmAdapter.OnLimitWorkstagesListener() {
            @Override
            public void onLimitWorkstagesClick(List<LimitWorkstagesVo> list) {
                // Tapping a limited-workstage entry in a cart line opens a dialog listing those
                // workstages.
                PopupDialogs.showWorkstageDialog(ShopOrderConfirmActivity.this, list);
            }
        });
        // Vertical list for the cart lines. The adapter is attached before the layout manager
        // here.
        final FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        shopOrderConfirmRv.setAdapter(adapter);
        shopOrderConfirmRv.setLayoutManager(manager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header back arrow goes through the same exit confirmation as the hardware back key.
        // The listener is set again on every resume.
        headViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
    }

    private void initViews() {
        headTitle.setText(R.string.order_affirm);
        loadSureCart();
        loadAdvert();
    }

    /**
     * A null address shows the add-address row and resets addressId to -1. Otherwise the address
     * is shown as province, city, workstage and street joined by spaces, with a null or literal
     * "null" workstage name printed as empty; for example, province A, city B, workstage null and
     * street C give "A B  C".
     */
    private void showAddress(ShopAddressVo address) {
        if (address == null) {
            shopOrderConfirmNoAddress.setVisibility(View.VISIBLE);
            addressId = -1;
        } else {
            shopOrderConfirmNoAddress.setVisibility(View.GONE);
            addressId = address.getId();
            shopOrderConfirmUsername.setText(address.getName());
            shopOrderConfirmTel.setText(address.getPhone());
            shopOrderConfirmAddress.setText(String.format("%s %s %s %s", address.getProvinceName(), address.getCityName()
                    , address.getWorkstageName() == null || address.getWorkstageName().equals("null") ? "" : address.getWorkstageName(), address.getAddress()));
            // Delivery status is fetched again for every address shown. A failed fetch marks the
            // address as not deliverable.
            loadDeliveryStatus(addressId);
        }
    }

    //获取该地址各商品的配送状态
    public void loadDeliveryStatus(int addressId) {
        // A successful response only hands the list to the adapter. Deliverability is then decided
        // by the adapter's check listener set in initContent.
        requestData(ShopManager.getInstance().checkAddress(addressId), new TypeToken<ArrayList<DeliveryStatusVo>>() {
        }.getType(), new ResponseCallback<ArrayList<DeliveryStatusVo>>() {
            @Override
            public void onResponse(ArrayList<DeliveryStatusVo> deliveryStatusVos) {
                setDeliveryStatuses(deliveryStatusVos);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                deliverable = false;
                onRequestError(error);
                return true;
            }
        });
    }

    private void setDeliveryStatuses(ArrayList<DeliveryStatusVo> deliveryStatuses) {
        adapter.setDeliveryStatuses(deliveryStatuses);
    }

    /********************************************地址相关 start***********************************************************/

    @OnClick(R.id.shop_order_confirm_userinfo)
    public void selectAddressClick(View v) {
        // Request 101. The current addressId is passed so the list can tell which address is in
        // use; the chosen address comes back as the ShopAddress parcelable.
        Intent intent = new Intent(this, ShopAddressListActivity.class);
        intent.putExtra("from", ShopOrderConfirmActivity.class.getSimpleName());
        intent.putExtra("id", addressId);
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.shop_order_confirm_no_address)
    public void addAddressClick(View v) {
        // Request 100. After a new address is saved, the whole confirmation is reloaded rather
        // than read from the result, so totals and coupons are refreshed as well.
        Intent intent = new Intent(this, ShopNewAddressActivity.class);
        startActivityForResult(intent, 100);
    }

    /********************************************地址相关 end***********************************************************/

    /********************************************支付相关 start***********************************************************/

    /**
     * 支付方式点击
     */
    @OnClick({R.id.shop_order_confirm_pay_wechat, R.id.shop_order_confirm_pay_alipay})
    public void payTypeClick(View v) {
        // Keeps the two checkboxes mutually exclusive. Any view other than the WeChat row counts
        // as Alipay.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is matched only with RESULT_OK. Codes 101, 102, 103 and 104 also need
        // non-null data, while 100 reloads without reading data.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            showAddress((ShopAddressVo) data.getParcelableExtra("ShopAddress"));
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadSureCart();
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            // The remark is trimmed. An empty remark shows the gray placeholder text, and any
            // other remark is shown in black.
            remark = data.getStringExtra("remark").trim();
            shopOrderConfirmRemarkTv.setText(TextUtils.isEmpty(remark) ? getString(R.string.shop_remark_info) : remark);
            shopOrderConfirmRemarkTv.setTextColor(getResources().getColor(TextUtils.isEmpty(remark) ? R.color.color_base_gray_cc : R.color.color_base_black));
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            // Choosing no invoice clears every invoice field, so submitOrder then omits them all.
            boolean need = data.getBooleanExtra("need", false);
            if (need) {
                invoiceTitle = data.getStringExtra("invoiceTitle");
                invoiceEmail = data.getStringExtra("invoiceEmail");
                taxNumber = data.getStringExtra("taxNumber");
                invoiceNote = data.getStringExtra("invoiceNote");
                invoiceType = data.getIntExtra("invoice", 0);
                shopOrderConfirmReceiptInfo.setText(invoiceTitle);
            } else {
                invoiceTitle = null;
                invoiceEmail = null;
                taxNumber = null;
                invoiceNote = null;
                invoiceType = 0;
                shopOrderConfirmReceiptInfo.setText(R.string.shop_invoice_need_no);
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK && data != null) {
            // A null coupon means none is used, so the discount becomes zero. Either branch ends
            // in updatePayMoney so the payable amount follows the choice.
            selectedCoupon = data.getParcelableExtra("CouponVo");
            if (selectedCoupon == null) {
                couponAmount = BigDecimal.ZERO;
                shopOrderConfirmCouponMoney.setText(R.string.shop_remarks_not_used);
                shopOrderConfirmCouponInstead.setText("¥0");
            } else {
                shopOrderConfirmCouponMoney.setText(String.format("%s元", selectedCoupon.getPrice().toString()));
                shopOrderConfirmCouponInstead.setText(String.format("¥%s", selectedCoupon.getPrice().toString()));
                couponAmount = selectedCoupon.getPrice();
            }
            updatePayMoney();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.shop_order_confirm_remarks)
    public void inputRemark(View v) {
        Intent intent = new Intent(this, ShopReMarkActivity.class);
        intent.putExtra("remark", remark);
        startActivityForResult(intent, 102);
    }

    @OnClick(R.id.shop_order_confirm_coupon)
    public void selectCoupon(View v) {
        Intent intent = new Intent(this, ShopCouponListActivity.class);
        // The picker receives the full coupon list and the current selection, so it can show which
        // coupon is chosen.
        intent.putParcelableArrayListExtra("CouponVo", coupons);
        intent.putExtra("SelectCouponVo", selectedCoupon);
        startActivityForResult(intent, 104);
    }

    /********************************************支付相关 end***********************************************************/

    //展开折叠的商品
    @OnClick(R.id.shop_order_confirm_others)
    public void onOtherClick() {
        // Expanding shows all cart lines in the adapter, and the "others" row is hidden since
        // nothing is folded any more.
        adapter.setCollapsed(false);
        mShopOrderConfirmOthers.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_order_receipt)
    public void inputInvoice(View view) {
        Intent intent = new Intent(this, ShopInvoiceActivity.class);
        intent.putExtra("invoiceTitle", invoiceTitle);
        intent.putExtra("invoice", invoiceType);
        intent.putExtra("invoiceEmail", invoiceEmail);
        intent.putExtra("taxNumber", taxNumber);
        intent.putExtra("invoiceNote", invoiceNote);
        startActivityForResult(intent, 103);
    }

    @OnClick(R.id.shop_order_confirm_submit)
    public void submitOrder(View v) {
        // Once an order exists, the button retries payment with the saved payStr and payWay, which
        // avoids creating a second order.
        if (payPending) {
            payOrder(payWay, payStr);
            return;
        }
        // The checks run in order: address, then deliverability, then the protocol box. The first
        // two show a toast, while an unchecked protocol returns with no message here.
        if (addressId < 0) {
            LanlaRexApp.showToastMessage(getString(R.string.shop_order_confirm_address_first));
            return;
        }
        if (!deliverable) {
            LanlaRexApp.showToastMessage(getString(R.string.text_address_error));
            return;
        }
        if (!mOrderConfirmProtocolView.isProtocolChecked()) {
            return;
        }
        // Request parameters. chanel and isWorkstage are sent as fixed values, and payWay is the
        // current selection.
        Map<String, String> map = new HashMap<>();
        map.put("addressId", String.valueOf(addressId));
        map.put("chanel", "3");
        map.put("isWorkstage", "0");
        map.put("payWay", String.valueOf(payWay));
        if (!TextUtils.isEmpty(remark))
            map.put("note", remark);//留言
        // Invoice fields are sent only when a title exists. Tax number and invoice note are added
        // only when non-empty.
        if (!TextUtils.isEmpty(invoiceTitle)) {
            map.put("invoiceTitle", invoiceTitle);//发票抬头
            map.put("invoice", String.valueOf(invoiceType));//发票类型
            map.put("invoiceEmail", String.valueOf(invoiceEmail));//接收发票邮箱
            if (!TextUtils.isEmpty(taxNumber))
                map.put("taxNumber", taxNumber);//发票纳税识别号(非必填)
            if (!TextUtils.isEmpty(invoiceNote))
                map.put("invoiceNote", invoiceNote);//发票留言(非必填)
        }
        if (selectedCoupon != null)
            map.put("couponCode", selectedCoupon.getCouponCode());//优惠券编码
        // The response is read as a raw JSON string and parsed by hand below.
        requestData(ShopManager.getInstance().submitSeckillOrder(map), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                // The purchased items are removed from the stored cart as soon as the order is
                // created, before any payment happens.
                clearPurchasedCart();
                LogUtils.d("onResponse", "" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    payNumber =
                            jsonObject.optString("payNumber");
                    payStr = jsonObject.optString("payStr");
                    orderIds = jsonObject.optString("orderIds");
                    // payAmount is floored at 0 by updatePayMoney, so this branch means nothing is
                    // owed. In that case the third-party payment is skipped and the success screen
                    // opens directly.
                    if (payAmount.floatValue() <= 0) {
                        goToPaySuccess();
                    } else {
                        // payPending is set before payment starts, so the button reads pay and a
                        // later tap retries payment if this attempt is left or fails.
                        payPending = true;
                        refreshSubmitText();
                        payOrder(payWay, payStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // An error with code 5 that carries data is handled like a placed order: orderIds
                // are read from that data, the cart is cleared, and the success screen opens.
                // Every other error goes to onRequestError.
                if (error.getCode() == 5 && !TextUtils.isEmpty(error.getData())) {
                    try {
                        JSONObject jsonObject = new JSONObject(error.getData());
                        orderIds = jsonObject.optString("orderIds");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    clearPurchasedCart();
                    goToPaySuccess();
                } else {
                    onRequestError(error);
                }
                return true;
            }
        });
    }

    /**
     * Parses the "cart" cookie into a map keyed by item id and removes entries whose key equals
     * the id of any confirmed cart line. It then writes the map back and fully clears the
     * "cartSelect" and "cartHttp" stores.
     */
    private void clearPurchasedCart() {
        String cartStr = CartManager.getInstance().getCartCookie("cart");
        SparseArray<Integer> cartArray = CartManager.getInstance().parseCartMap(cartStr);
        for (int i = 0; i < cartList.size(); i++) {
            for (int j = 0; j < cartArray.size(); j++) {
                if (cartList.get(i).getId() == cartArray.keyAt(j)) {
                    cartArray.removeAt(j);
                }
            }
        }
        String cartStr2 = CartManager.getInstance().serializeCartMap(cartArray);
        CartManager.getInstance().saveCartCookie("cart", cartStr2);

        CartManager.getInstance().clearCart("cartSelect");
        CartManager.getInstance().clearCart("cartHttp");
    }

    private void goToPaySuccess() {
        // The success screen gets the pay method, the order ids and the final payAmount. This
        // screen finishes so back navigation does not return to it.
        Intent intent = new Intent(ShopOrderConfirmActivity.this, ShopPaySuccessActivity.class);
        intent.putExtra("payway", payWay);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("price", payAmount);
        startActivity(intent);
        finish();
    }

    /**
     * Handed to DownLoadHelp for banner image downloads. Its handleMessage does nothing beyond the
     * superclass call.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start so the button text matches payPending, for example after returning
        // from the payment app.
        refreshSubmitText();
    }

    private void refreshSubmitText() {
        shopOrderConfirmSubmit.setText(payPending ? R.string.shop_order_confirm_pay : R.string.shop_order_confirm_submit);
    }

    /**
     * 调起第三方支付
     */
    private void payOrder(int payWay, String payInfo) {
        // Called with false, so the cover view is shown and the address, pay method, coupon,
        // invoice and remark rows are disabled while payment runs.
        setSubmitting(false);
        new PayHelper(this).setCallback(new PayCallback() {
            @Override
            public void paySuccess() {
                // payPending is cleared only on success. A failure leaves it true so the button
                // keeps retrying payment.
                payPending = false;
                LogUtils.d("paySuccess", "SUCCESS-->" + ShopOrderConfirmActivity.this.payWay);
                goToPaySuccess();
            }

            @Override
            public void payFailure() {
                LogUtils.d("payFailure", "FAIl-->" + ShopOrderConfirmActivity.this.payWay);
                showPayFailureDialog();
            }
        }).pay(payWay, payInfo);
    }

    /**
     * Always shows the cover view, whatever the flag, and sets the enabled state of the five
     * editable rows to flag.
     */
    private void setSubmitting(boolean flag) {
        mViewCover.setVisibility(View.VISIBLE);
        shopOrderConfirmUserinfo.setEnabled(flag);
        shopOrderConfirmPayMethod.setEnabled(flag);
        shopOrderConfirmCoupon.setEnabled(flag);
        shopOrderConfirmReceipt.setEnabled(flag);
        shopOrderConfirmRemarks.setEnabled(flag);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. One button opens the order list
     * with order_cate 2 and finishes this screen; the other retries payment with the same payWay
     * and payStr.
     */
    public void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Intent intent = new Intent(ShopOrderConfirmActivity.this, OrderListActivity.class);
                intent.putExtra("from", ShopPaySuccessActivity.class.getName());
                intent.putExtra("order_cate", 2);
                startActivity(intent);
                finish();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                payOrder(payWay, payStr);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Fetches the recommended banners. There is no error override here, so failures take
     * ResponseCallback's default handling.
     */
    private void loadAdvert() {
        requestData(HomeManager.getInstance().getRecommendBanners(), AdvertShopSueecssVo.class, new ResponseCallback<AdvertShopSueecssVo>() {
            @Override
            public void onResponse(AdvertShopSueecssVo advertShopSueecssVo) {
                handleAdvert(advertShopSueecssVo);
            }
        });
    }

    /**
     * Serializes the banners to JSON and compares the string with the cached one; equal strings
     * mean nothing changed. Otherwise it downloads images that are new, deletes images no longer
     * listed, and saves the new JSON. A null or empty banner list is ignored and the cache stays
     * as it is.
     */
    private void handleAdvert(AdvertShopSueecssVo advertShopSueecssVo) {
        if (advertShopSueecssVo != null && advertShopSueecssVo.getList() != null && advertShopSueecssVo.getList().size() != 0) {
            Gson gson = new Gson();
            String intervalStr = gson.toJson(advertShopSueecssVo);
            String tempStr = AdvertDataManager.getAdvertShopStr();
            //广告无更新
            if (!TextUtils.isEmpty(tempStr) && tempStr.equals(intervalStr)) {
                LogUtils.e("ShopMiaoshaConfirmActivity------toDealAdvData----广告没有更新");
            } else {//广告更新
                List<String> newAdverts = getAdvertImages(advertShopSueecssVo.getList());
                List<String> advertImages = new ArrayList<>();
                AdvertShopSueecssVo advertShop = AdvertDataManager.getAdvertShop();
                if (advertShop != null)
                    advertImages = getAdvertImages(advertShop.getList());
                downloadNewImages(newAdverts, advertImages);
                deleteOldImages(newAdverts, advertImages);
                AdvertDataManager.saveAdvertShop(intervalStr);
                LogUtils.e("ShopMiaoshaConfirmActivity------toDealAdvData----广告有更新");
            }
            LogUtils.e("ShopMiaoshaConfirmActivity------toDealAdvData----操作成功");
        }
    }

    /**
     * Maps each banner to its getImagel value, in list order. The stream path on API 24 and above
     * and the loop give the same list, and a null or empty input gives an empty list.
     */
    private List<String> getAdvertImages(List<AdvertShopSueecssVo.ListBean> list) {
        List<String> advertImages = new ArrayList<>();
        if (list == null || list.isEmpty()) return new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            advertImages = list.stream().map(AdvertShopSueecssVo.ListBean::getImagel).collect(Collectors.toList());
        } else {
            for (int i = 0; i < list.size(); i++) {
                advertImages.add(list.get(i).getImagel());
            }
        }
        return advertImages;
    }

    /**
     * Downloads the URLs in the new list that are not in the cached list, one thread each. For
     * example, new [a, b] and cached [b, c] download only a. Copies are made so the caller's lists
     * are not changed by removeAll.
     */
    private void downloadNewImages(List<String> newAdverts, List<String> advertImages) {
        List<String> newAdvertList = new ArrayList<>();
        newAdvertList.addAll(newAdverts);
        List<String> advertImageList = new ArrayList<>();
        advertImageList.addAll(advertImages);

        newAdvertList.removeAll(advertImageList);

        for (final String imageUrl : newAdvertList) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DownLoadHelp downLoadHelp = new DownLoadHelp(handler);
                    downLoadHelp.downLoadFile(imageUrl);
                }
            }).start();
        }
    }

    /**
     * Removes the cached URLs that are no longer in the new list. For example, new [a, b] and
     * cached [b, c] remove only c.
     */
    private void deleteOldImages(List<String> newAdverts, List<String> advertImages) {
        List<String> newAdvertList = new ArrayList<>();
        newAdvertList.addAll(newAdverts);
        List<String> advertImageList = new ArrayList<>();
        advertImageList.addAll(advertImages);

        advertImageList.removeAll(newAdvertList);

        for (String imageUrl : advertImageList) {
            ImageUtils.removeImage(imageUrl);
        }
    }

    /**
     * 获取订单确认页面数据
     */
    private void loadSureCart() {
        requestData(ShopManager.getInstance().sureCartV2(), SureCartVo.class, new ResponseCallback<SureCartVo>() {
            @Override
            public void onResponse(SureCartVo sureCartVo) {
                onSureCartLoaded(sureCartVo);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // On failure the submit button is disabled and handleError is given a listener
                // that reloads after login. This screen then finishes in every error case.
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

    private void onSureCartLoaded(SureCartVo sureCartVo) {
        // A null response leaves the screen exactly as it was.
        if (sureCartVo == null) return;
        LogUtils.d("onResponse", "" + sureCartVo);
        ShopAddressVo address = sureCartVo.getAddress();
        // The address from this response is marked as the default before it is shown.
        if (address != null) address.setIsDefault(1);
        showAddress(address);

        ArrayList<ShopCartVo> cartList = sureCartVo.getCartList();
        // Only more than two lines gets the "others" row, which shows the extra count; for
        // example, 5 lines show 3.
        if (cartList != null && cartList.size() > 2) {
            mShopOrderConfirmOthers.setVisibility(View.VISIBLE);
            mShopOrderConfirmOthersTv.setText(getString(R.string.shop_order_confirm_others, cartList.size() - 2));
        } else {
            mShopOrderConfirmOthers.setVisibility(View.GONE);
        }
        adapter.setShopCarts(cartList);

        calcGoodsTotal(sureCartVo.getCartList());
        this.cartList = sureCartVo.getCartList();
        // Counts item quantities, not lines. For example, two lines with counts 1 and 3 show 4.
        int count = 0;
        for (int i = 0; i < this.cartList.size(); i++) {
            count += this.cartList.get(i).getCount();
        }
        mShopOrderConfirmSelectedGoods.setText(getString(R.string.shop_selected_already, count));
        shopOrderConfirmMoneyTotal.setText(String.format("¥%s", goodsTotal.toString()));
        freight = sureCartVo.getFreight();
        shopOrderConfirmMoneyInstead.setText(String.format("¥%s", freight.toString()));

        // Coupons must be set before updatePayMoney, because showCoupons sets couponAmount.
        showCoupons(sureCartVo.getCouponVOList());
        updatePayMoney();
    }

    private void showCoupons(ArrayList<CouponVo> coupons) {
        // The discount label starts at ¥0 and is overwritten only when coupons exist.
        shopOrderConfirmCouponInstead.setText("¥0");
        this.coupons = coupons;
        String no_coupons = getString(R.string.shop_remarks_no_coupon);
        // With no coupons the coupon row is disabled and its arrow drawable removed, and the
        // discount is zero.
        if (coupons == null || coupons.size() == 0) {
            shopOrderConfirmCouponMoney.setText(no_coupons);
            shopOrderConfirmCouponMoney.setTextColor(getResources().getColor(R.color.color_base_gray_cc));
            couponAmount = BigDecimal.ZERO;
            shopOrderConfirmCouponMoney.setCompoundDrawables(null, null, null, null);
            shopOrderConfirmCoupon.setClickable(false);
            shopOrderConfirmCoupon.setEnabled(false);
            shopOrderConfirmCouponLeft.setVisibility(View.GONE);
        } else {
            shopOrderConfirmCouponLeft.setVisibility(View.VISIBLE);
            shopOrderConfirmCouponLeft.setText(getString(R.string.shop_coupon_left, coupons.size()));
            shopOrderConfirmCouponMoney.setText(getString(R.string.order_rental, coupons.get(0).getPrice().toString()));
            shopOrderConfirmCouponInstead.setText(String.format("¥%s", coupons.get(0).getPrice().toString()));
            // The first coupon in server order is preselected, and its price becomes the discount.
            selectedCoupon = coupons.get(0);
            couponAmount = coupons.get(0).getPrice();
        }
    }

    /**
     * The payable amount is the goods total minus the coupon plus the delivery fee, floored at 0. For
     * example, 100.00 - 30 + 0 gives 70.00, and 20.00 - 30 + 5 gives 0.
     */
    private void updatePayMoney() {
        payAmount = goodsTotal.subtract(couponAmount).add(freight);
        if (payAmount.floatValue() <= 0) payAmount = new BigDecimal("0");
        shopOrderConfirmPayMoney.setText(String.format("¥%s", payAmount.toString()));
    }

    /**
     * Sums price times quantity over all lines. For example, 2 × 12.50 plus 1 × 5 gives 30.00, and
     * an empty list gives 0.
     */
    private void calcGoodsTotal(ArrayList<ShopCartVo> cartVos) {
        BigDecimal bDgoodsTotal = new BigDecimal("0");
        for (ShopCartVo vo : cartVos) {
            bDgoodsTotal = bDgoodsTotal.add(vo.getPrice().multiply(new BigDecimal(vo.getCount())));
        }
        this.goodsTotal = bDgoodsTotal;
    }


    /**
     * Asks before leaving. The negative button only closes the dialog, and the positive button
     * finishes the screen.
     */
    private void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.rent_hour_order_message));
        builder.setNegativeButton(getString(R.string.rent_hour_order_message1), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.rent_hour_order_message2), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so leaving always goes through the confirmation dialog. Other
        // keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true; // consume.
        }
        return super.onKeyDown(keyCode, event);
    }
}
