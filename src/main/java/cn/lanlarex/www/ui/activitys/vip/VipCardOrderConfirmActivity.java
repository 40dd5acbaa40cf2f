/*
 * Shows an order confirmation screen for buying VIP cards, where the user picks a quantity and one
 * of two payment options. onCreate binds the views through ButterKnife, sets the starting
 * selection states and attaches a watcher to tvCount. onViewClicked changes count and writes it
 * into tvCount, and the watcher reacts to that text by recomputing the total and switching the
 * quantity buttons on or off. The payment choice is kept in payType and mirrored by setPayType in
 * the selected state of the two payment icons.
 */
package cn.lanlarex.www.ui.activitys.vip;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;
import cn.lanlarex.www.utils.ToastUtil;

public class VipCardOrderConfirmActivity extends BaseActivity {


    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.img_count_reduce)
    ImageView imgCountReduce;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_count_add)
    ImageView imgCountAdd;
    @BindView(R.id.tv_pay_dentity)
    TextView tvPayDentity;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.et_referrer_tel)
    EditText etReferrerTel;
    @BindView(R.id.company_scale_layout)
    LinearLayout companyScaleLayout;
    @BindView(R.id.img_ali)
    ImageView imgAli;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_unitprice_type)
    TextView tvUnitpriceType;
    @BindView(R.id.orderConfirmProtocolView)
    OrderConfirmProtocolView orderConfirmProtocolView;
    /**
     * Declared final with a constant initializer, so it is a compile-time constant, which the
     * switch in afterTextChanged needs in order to use it as a case label.
     */
    private final int maxCount = 8;
    /**
     * The quantity the user has chosen; the click handler changes it and the text watcher reads
     * it, so it has to be updated before tvCount's text is set.
     */
    private int count = 1;

    private double unitPrice = 1;
    private String currencySymbol = "$";


    /**当前支付类型  1 支付宝  2微信*/
    private int payType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card_order_confirm);
        ButterKnife.bind(this);
        imgCountReduce.setSelected(false);
        imgCountAdd.setSelected(true);
        imgAli.setSelected(true);
        imgWx.setSelected(false);
        // count is an int and unitPrice a double, so the product is a double and is shown with a
        // decimal point: with count 1 and unitPrice 1 this displays "$1.0".
        tvPriceTotal.setText(currencySymbol + count * unitPrice);
        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after each change to tvCount's text, including the changes made by the count
            // buttons.
            @Override
            public void afterTextChanged(Editable editable) {
                tvPriceTotal.setText(currencySymbol + count * unitPrice);
                // In this class the label only receives String.valueOf(count), so the parsed value
                // matches count.
                int currentCount = Integer.parseInt(editable.toString());
                // At 1 only the reduce button is switched off, and at maxCount only the add
                // button. Every other value turns both on, so going from 8 down to 7 re-enables
                // add, and going from 1 up to 2 re-enables reduce.
                switch (currentCount)
                {

                    case 1:
                        imgCountReduce.setSelected(false);
                        imgCountReduce.setEnabled(false);
                        break;
                    case maxCount:
                        imgCountAdd.setSelected(false);
                        imgCountAdd.setEnabled(false);
                        ToastUtil.show(VipCardOrderConfirmActivity.this, getResources().getString(R.string.vip_order_remind_max));
                        break;
                    default:
                        imgCountReduce.setSelected(true);
                        imgCountReduce.setEnabled(true);
                        imgCountAdd.setSelected(true);
                        imgCountAdd.setEnabled(true);
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        setHeadTitleRes(R.string.order_affirm);
        super.onResume();
    }

    @OnClick({R.id.img_ali, R.id.img_wx, R.id.ll_company_name,R.id.bt_submit,R.id.img_count_reduce,R.id.img_count_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ali:
            {
                setPayType(1);
                break;
            }

            case R.id.img_wx:
            {
                setPayType(2);
                break;
            }

            case R.id.ll_company_name:
            {
                chooseCompany();
                break;
            }


            case R.id.bt_submit:
                // Submission goes no further unless the protocol box in orderConfirmProtocolView
                // is checked.
                if(orderConfirmProtocolView.isProtocolChecked())
                {

                }else {
                    return;
                }
                break;
            //减少数量
            case R.id.img_count_reduce:
                // Only the count changes here; the total and the button states follow from the
                // tvCount text watcher set up in onCreate.
                count--;
                tvCount.setText(String.valueOf(count));
                break;
            case  R.id.img_count_add:
                count++;
                tvCount.setText(String.valueOf(count));
                break;
        }
    }

    private void chooseCompany() {
    }

    /**
     * @param type 1 为支付宝支付  2 微信支付
     */
    private void setPayType(int type) {
        payType = type;
        // Any value other than 1 selects the second icon.
        if(payType == 1)
        {
            imgAli.setSelected(true);
            imgWx.setSelected(false);
        }else {
            imgAli.setSelected(false);
            imgWx.setSelected(true);
        }
    }
}
