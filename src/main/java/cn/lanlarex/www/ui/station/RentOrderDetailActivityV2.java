/*
 * Runs the detail screen for one rental order: it binds the order's fields, takes payment and
 * handles cancellation. onCreate inflates the layout, and initContent reads the order id through
 * readOrderId before loadDetail gets it. showDetail saves a loaded order in orderDetail and binds
 * the sections one after another. The pay-way picker calls payWithWay, and startPayment registers
 * this activity with a PayHelper as its PayCallback, which reports back through paySuccess or
 * payFailure. After a cancel, after a RESULT_OK from a started screen, and on payment success, the
 * code calls loadDetail with the same orderId.
 */
package cn.lanlarex.www.ui.station;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.ActivityRentOrderDetailBinding;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

/**
 * The type parameter selects the detail object subclasses bind. All bind methods and goToPayState
 * read orderDetail, so they depend on showDetail having run first.
 */
public abstract class RentOrderDetailActivityV2<OrderDetail extends RentOrderDetailsVOV2> extends BaseActivity implements PayCallback {

    protected ActivityRentOrderDetailBinding binding;

    /**
     * Filled once from readOrderId in initContent and shared by every reload, cancel and pay
     * request.
     */
    protected int orderId;
    protected OrderDetail orderDetail;
    /**
     * Defaults to 1 and is changed only by the picker. It is passed on by goToPayState, so a
     * payment that skipped the picker reports 1.
     */
    private int payWay = 1;
    /**
     * Null until startPayment runs; the failure dialog's retry button guards against that.
     */
    private PayHelper payManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_order_detail);
        // Must precede loadDetail, because initContent is what sets orderId; without it the id
        // would be 0.
        initContent();
        loadDetail(orderId);
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.order_details_title);

        orderId = readOrderId();
    }

    protected abstract int readOrderId();

    protected void showDetail(OrderDetail detail) {
        // Assigned before binding because each bind method reads the field, not the parameter.
        this.orderDetail = detail;
        bindHeader();
        bindPayType();
        bindAmounts();
        bindInvoice();
        bindActions();
        bindRemarks();
        bindInvoice();
        bindFooter();
    }

    protected abstract void bindActions();

    protected abstract void bindRemarks();

    protected abstract void bindInvoice();

    protected abstract void bindFooter();

    protected void bindHeader() {
        this.binding.orderNumber.setText(String.valueOf(orderDetail.getId()));
        this.binding.orderStatus.setText(this.orderDetail.getOrderStatusString(this));
        this.binding.orderCreateTime.setText(this.orderDetail.getCreateTimeString());
    }

    protected void bindPayType() {
        // Pay type 2 means the company row is shown, with the company name and the company-pay
        // label; any other value shows the personal label and hides the company views.
        if (this.orderDetail.getPayType() == 2) {
            this.binding.companyLayout.setVisibility(View.VISIBLE);
            this.binding.companyName.setVisibility(View.VISIBLE);
            this.binding.companyName.setText(this.orderDetail.getCompanyName());
            this.binding.payMethod.setText(getString(R.string.payment_method_type_company_pay));
        } else {
            this.binding.payMethod.setText(getString(R.string.payment_method_type_personal_pay));
            this.binding.companyLayout.setVisibility(View.GONE);
            this.binding.companyName.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the total, coupon and payable amounts in a format chosen by the currency, and puts any
     * deducted points in front of the payable text.
     */
    protected void bindAmounts() {
        // The coupon row stays visible unless the original-currency coupon amount is zero.
        this.binding.couponLayout.setVisibility(orderDetail.getOriginCouponAmount().compareTo(BigDecimal.ZERO) == 0 ? View.GONE : View.VISIBLE);//优惠券信息
        Integer deductedPoints = orderDetail.getDeductedPoints();
        CurrencyTypeVo currencyType = orderDetail.getCurrencyTypeInfo();
        String displayPriceBig = null;
        BigDecimal displayCurrencyTotal = null;
        if (orderDetail.getActualAmount() != null) {
            displayCurrencyTotal = orderDetail.getActualAmount();
        }

        // With no currency info, only payAmount is set, from actualAmount, and the other two
        // amount views keep their old text. A null actualAmount is shown as "null".
        if (currencyType == null) {
            displayPriceBig = String.valueOf(displayCurrencyTotal);
        } else {
            // getEnUnit must not be null. For SGD or CNY only the sign and the origin-currency
            // value appear.
            if (currencyType.getEnUnit().equals("SGD") || currencyType.getEnUnit().equals("CNY")) {
                // A payWay of 4 forces "0.00"; otherwise the origin order amount is shown.
                displayPriceBig = getString(R.string.text_append_price_str2, currencyType.getSign(), orderDetail.getPayWay() == 4 ? "0.00" : orderDetail.getOriginOrderAmt().toString());
                this.binding.totalAmount.setText(getString(R.string.text_append_price_str2, orderDetail.getCurrencyTypeInfo().getSign(), orderDetail.getOriginTotalAmount().toString()));
                this.binding.couponAmount.setText(getString(R.string.text_append_price_str2, orderDetail.getCurrencyTypeInfo().getSign(), orderDetail.getOriginCouponAmount().toString()));
            } else {
                // For any other currency the str3 format joins an RMB amount from getOrderAmt with
                // the sign plus the origin order amount.
                displayPriceBig = getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb, orderDetail.getOrderAmt().toString()), getString(R.string.text_append_price_str2, currencyType.getSign(), orderDetail.getPayWay() == 4 ? "0.00" : orderDetail.getOriginOrderAmt().toString()));
                this.binding.totalAmount.setText(getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb, orderDetail.getTotalAmount().toString()), getString(R.string.text_append_price_str2, orderDetail.getCurrencyTypeInfo().getSign(), orderDetail.getOriginTotalAmount().toString())));
                this.binding.couponAmount.setText(getString(R.string.text_append_price_str3, getString(R.string.text_unit_rmb, orderDetail.getCouponAmount().toString()), getString(R.string.text_append_price_str2, orderDetail.getCurrencyTypeInfo().getSign(), orderDetail.getOriginCouponAmount().toString())));
            }
        }
        // Example: 30 points give "30" + the points unit string + "+" + the price text. Null or 0
        // points leave just the price.
        if (deductedPoints != null && deductedPoints != 0) {
            String points = deductedPoints + getResources().getString(R.string.order_integral_6);
            this.binding.payAmount.setText(points + "+" + displayPriceBig);
        } else {
            this.binding.payAmount.setText(displayPriceBig);
        }
    }

    protected void showPayWayDialog() {
        final DownDialog dialog = new DownDialog(this);
        String alipay = getString(R.string.order_alipay);
        String WeChat = getString(R.string.order_WeChat);
        String[] str = new String[]{alipay, WeChat};
        String title = getString(R.string.order_stay_go);
        dialog.setTitle(title);
        dialog.setItems(str);
        // Matches str by index: choosing the Alipay label gives 1 and choosing the WeChat label
        // gives 3.
        final int[] payWays = new int[]{1, 3};
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved before payWithWay so that the pay-state screen later gets the chosen way.
                payWay = payWays[position];
                dialog.dismiss();
                payWithWay(orderId, payWays[position]);
            }
        });
        dialog.show();
    }

    protected void showCancelDialog() {
        // The supplied listener calls cancelOrder to send the cancel request.
        DialogUtils.showConfirmDialog(this, getString(R.string.prompt), getString(R.string.order_payment_Lay_cance_message), getString(R.string.confirm), getString(R.string.order_payment_Lay_cance_right), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        });
    }

    protected void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reuses the helper from the most recent startPayment; with no helper, the dialog
                // simply closes.
                if (payManager != null) payManager.retry();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    protected void startPayment(int type, String data) {
        // Each call creates a new helper that replaces the old one, so retry acts on the newest
        // payment.
        payManager = new PayHelper(this);
        payManager.attach(this).pay(type, data);
    }


    private void cancelOrder() {
        // On success: a toast, RESULT_OK for the caller, then a reload to show the new order
        // state.
        requestCancel(orderId, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(RentOrderDetailActivityV2.this, R.string.order_cance_success);
                setResult(RESULT_OK);
                loadDetail(orderId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on RESULT_OK from any started screen, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            loadDetail(orderId);
        }
    }

    @Override
    public void paySuccess() {
        // The subclass receives the reload callback, and goToPayState runs right away without
        // waiting for it.
        onRequestError(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                setResult(RESULT_OK);
                loadDetail(orderId);
            }
        });

        goToPayState();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    /**
     * Sends the pay way, the total amount and the order id in an OrderInfo, plus the order type
     * and this class's name, to the pay-state screen.
     */
    private void goToPayState() {
        OrderInfo pass = new OrderInfo();
        pass.setPayWay(payWay);
        pass.setOrderAmt(orderDetail.getTotalAmount());
        pass.setOrderId(String.valueOf(orderId));
        Intent intent = new Intent(RentOrderDetailActivityV2.this, OrderPayStateActivity.class);
        intent.putExtra("OrderInfo", pass);
        intent.putExtra("OrderType", orderDetail.getOrderType());
        intent.putExtra("from", getComponentName().getClassName());
        // Example: type 1 gives order_cate 0, and type 2 gives 1.
        int order_cate = orderDetail.getOrderType() == 1 ? 0 : 1;
        intent.putExtra("order_cate", order_cate);
        startActivity(intent);
    }

    /**
     * Receives 1 or 3 when called from the picker.
     */
    abstract protected void payWithWay(int orderId, int payWay);

    abstract protected void requestCancel(int orderId, ResponseCallback callback);

    abstract protected void onRequestError(ResponseCallback callback);

    /**
     * Called from onCreate, after a cancel, on RESULT_OK, and from the pay-success callback.
     */
    abstract protected void loadDetail(int orderId);
}
