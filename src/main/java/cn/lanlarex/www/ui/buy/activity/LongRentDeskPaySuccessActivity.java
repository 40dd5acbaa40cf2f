/*
 * Confirms a completed long-rent desk payment. initLayout reads the price, pay method, order id
 * and company id from the starting intent and fills in the summary, taking the payment time from
 * the device clock at the moment the screen is built. The back key and the header back button both
 * just finish the screen. One button opens the order list for the same company and closes this
 * screen, and the other navigates to the home page through the router.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.utils.DateUtils;

import com.lanlarex.router.Router;

import java.math.BigDecimal;

public class LongRentDeskPaySuccessActivity extends BaseActivity {
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.shop_pay_success_way_lab)
    TextView shopPaySuccessWayLab;
    @Bind(R.id.shop_pay_success_way)
    TextView shopPaySuccessWay;
    @Bind(R.id.shop_pay_success_time_lab)
    TextView shopPaySuccessTimeLab;
    @Bind(R.id.shop_pay_success_time)
    TextView shopPaySuccessTime;
    @Bind(R.id.shop_pay_success_num_lab)
    TextView shopPaySuccessNumLab;
    @Bind(R.id.shop_pay_success_num)
    TextView shopPaySuccessNum;
    @Bind(R.id.shop_pay_success_price)
    TextView shopPaySuccessPrice;
    @Bind(R.id.shop_pay_success_hint)
    TextView mShopPaySuccessHint;

    BigDecimal price;
    private int payWay;
    private int orderId;
    private String payTime;
    private int companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_pay_success_layout);
        ButterKnife.bind(this);
        initLayout();
    }

    @Override
    public void initLayout() {
        headTitle.setText(getString(R.string.order_pay_success));
        price = (BigDecimal) getIntent().getSerializableExtra("price");
        // Missing extras fall back to pay method 3, order id 0 and company id 0.
        payWay = getIntent().getIntExtra("payway", 3);
        orderId = getIntent().getIntExtra("orderId", 0);
        companyId = getIntent().getIntExtra("companyId",0);
        // The time shown is when this screen was laid out, not a value passed in the intent.
        payTime = DateUtils.formatTime(System.currentTimeMillis());
        shopPaySuccessWay.setText(OrderStatusHelper.getPayMethodText(payWay, this));
        mShopPaySuccessHint.setText(R.string.shop_pay_success_text2);
        CharSequence priceString = getString(R.string.order_pay_rental1, price);
        SpannableStringBuilder style = new SpannableStringBuilder(priceString);
        // Only the first character of the formatted price text is set to 20dp, scaled for density;
        // the rest keeps the view's own text size.
        style.setSpan(new AbsoluteSizeSpan(20, true), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopPaySuccessPrice.setText(style);
        shopPaySuccessTime.setText(payTime);
        shopPaySuccessNum.setText(String.valueOf(orderId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener replaces the previous one on each resume.
        findViewById(R.id.head_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void goBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and finishes the screen, the same as the header button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.shop_pay_success_to_order, R.id.shop_pay_success_to_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_pay_success_to_order:
                Intent intent = new Intent(this, LongRentDeskOrderListActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                // Finishing here keeps the pay-success screen off the back stack behind the order
                // list.
                this.finish();
                break;
            case R.id.shop_pay_success_to_home:
                // This branch does not finish the screen.
                Router.getInstance().navigate(this, "homePage");
                break;

        }
    }
}
