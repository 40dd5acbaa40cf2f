/*
 * Shows a refund request form for one shop order item and sends the request to the server.
 * onCreate reads the order item, the order detail, the allowed refund kinds ("isSingle") and the
 * "isLastOne" flag from the intent. initContent then picks the starting refund type, shows only
 * the allowed options and builds the reason dialog. Clicks on the option rows, the reason row and
 * the submit button all reach onClick, which updates the shared refundType and causeIndex fields
 * that submitRefund later sends. A successful reply ends the screen with RESULT_OK, and a global
 * layout listener moves the root layout's top margin when that layout shifts on screen.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderItemVo;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;

import java.math.BigDecimal;

public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.apply_refund_only_you)
    ImageView mApplyRefundOnlyYou;
    @BindView(R.id.apply_refund_only_you_layout)
    RelativeLayout mApplyRefundOnlyYouLayout;
    @BindView(R.id.apply_refund_entire_order)
    ImageView mApplyRefundEntireOrder;
    @BindView(R.id.apply_refund_entire_order_layout)
    RelativeLayout mApplyRefundEntireOrderLayout;
    @BindView(R.id.apply_refund_cause)
    TextView mApplyRefundCause;
    @BindView(R.id.apply_refund_arrows)
    ImageView mApplyRefundArrows;
    @BindView(R.id.apply_refund_cause_layout)
    RelativeLayout mApplyRefundCauseLayout;
    @BindView(R.id.apply_refund_amount)
    TextView mApplyRefundAmount;
    @BindView(R.id.apply_refund_amount_layout)
    RelativeLayout mApplyRefundAmountLayout;
    @BindView(R.id.apply_refund_submit)
    Button mApplyRefundSubmit;
    @BindView(R.id.apply_refund_Desc)
    EditText mApplyRefundDesc;//备注
    @BindView(R.id.apply_refund_amount_edit)
    TextView mApplyRefundAmountEdit;
    @BindView(R.id.uw_root_layout)
    RelativeLayout mUwRootLayout;

    /**
     * List of refund reasons built in initContent; onClick only shows it, and picking an item
     * fills causeIndex and the reason label.
     */
    private DownDialog causeDialog;
    /**
     * 1-based index of the chosen reason; 0 means nothing chosen yet, which blocks submission.
     */
    public int causeIndex;
    private int singleType;//判断传来的是单品退货还是整单退货: 1 单品, 2 整单, 3 两者皆可
    private ShopOrderDetailVo orderDetail;
    private BigDecimal payAmount;//需要退的支付金额
    private BigDecimal freight;
    /**
     * The single item being refunded: its real pay amount drives the single-item amount, and its
     * getOrderInfoId is sent as the individual id.
     */
    ShopOrderItemVo orderItem;
    private int orderId;
    private boolean isLastOne = true;//是否是订单中剩下的唯一一个商品, 是(退运费), 否(不退运费)
    /**
     * State for the layout listener in initContent; a value of 0 in previousBottom or baseRootTop
     * means "not measured yet".
     */
    private int previousBottom = 0;
    private int lastOffset = 0;
    private int baseRootTop = 0;
    private int submitBottom;//底部栏的底部
    /**
     * Current choice, set only through setRefundType and sent on submit.
     */
    private int refundType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_refund_layout);
        ButterKnife.bind(this);
        orderItem = getIntent().getParcelableExtra("shopOrderItemVo");
        orderDetail = getIntent().getParcelableExtra("shopOrderDetailVo");
        // Requires the "shopOrderDetailVo" extra; the order id, pay amount and freight are read
        // once here.
        orderId = orderDetail.getOrder().getId();
        payAmount = orderDetail.getOrder().getPayAmount();
        freight = orderDetail.getOrder().getFreight();
        // Defaults to 3 when the extra is absent, so both refund options are shown.
        singleType = getIntent().getIntExtra("isSingle", 3);
        isLastOne = getIntent().getBooleanExtra("isLastOne", true);
        initContent();
    }

    @Override
    public void initContent() {
        final String[] causes = getResources().getStringArray(R.array.apply_refund_cause);
        //设置标题
        mHeadTitle.setText(R.string.apply_refund_title);
        //设置退货类型
        if (singleType == 3) {
            setRefundType(1);
        } else {
            setRefundType(singleType);
        }
        // Visibility follows the allowed kinds in singleType, while the selected mark follows
        // refundType.
        showRefundOptions(singleType);

        //退款原因对话框
        causeDialog = new DownDialog(this);
        causeDialog.setTitle(R.string.apply_refund_cause);
        causeDialog.setItems(causes);
        causeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifted by one so that 0 can keep meaning "no reason"; the first list entry
                // (position 0) is sent as 1.
                causeIndex = position + 1;
                mApplyRefundCause.setText(causes[position]);
                causeDialog.dismiss();
            }
        });

        mUwRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The button bottom and the root's starting top are each measured once and
                        // reused on every later layout pass.
                        if (submitBottom == 0) {
                            submitBottom = getSubmitBottom();
                        }
                        if (baseRootTop == 0){
                            baseRootTop = ScreenUtil.getViewTop(mUwRootLayout);
                        }
                        int offset = ScreenUtil.getViewTop(mUwRootLayout)- baseRootTop;
                        if (previousBottom == 0) {
                            previousBottom = submitBottom;
                        }
                        // Skips passes where the root has not moved since the last one; this also
                        // stops the setLayoutParams call below from looping through fresh layout
                        // passes.
                        if (submitBottom == previousBottom && offset == lastOffset) {
                            return;
                        }
                        previousBottom = submitBottom;
                        lastOffset = offset;

                        // Space left under the submit button plus a 10 dp gap converted by
                        // DensityUtil; e.g. screen 1920, button bottom 1500, gap 30 px, root top 0
                        // gives 390.
                        int mRightLeftHeight = ScreenUtil.getScreenHeight() - (submitBottom
                                + DensityUtil.dip2px(ApplyRefundActivity.this,10.0F) - mUwRootLayout.getTop());

                        // Once the root returns to its starting top the margin is reset to 0; any
                        // other shift uses the remaining height as the margin.
                        if (offset != 0) {
                            offset = mRightLeftHeight;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mUwRootLayout.getLayoutParams();
                        layoutParams.setMargins(0, offset, 0, 0);
                        mUwRootLayout.setLayoutParams(layoutParams);
                    }
                });

    }

    @OnClick({R.id.apply_refund_only_you_layout, R.id.apply_refund_entire_order_layout,
            R.id.apply_refund_cause_layout, R.id.apply_refund_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_refund_only_you_layout://只退单品
                setRefundType(1);
                break;
            case R.id.apply_refund_entire_order_layout://整单退货
                setRefundType(2);
                break;
            case R.id.apply_refund_cause_layout://退货原因
                causeDialog.show();
                break;
            case R.id.apply_refund_submit://提交
                // A reason is required; without one only a hint toast is shown and nothing is
                // sent.
                if (causeIndex == 0) {//未设置退货原因
                    ToastUtil.show(this, R.string.apply_refund_cause_hint);
                    return;
                }
                String refundDesc = mApplyRefundDesc.getText().toString();
                submitRefund(orderId, orderItem.getOrderInfoId(), refundType, causeIndex, refundDesc);
                break;
        }
    }

    //退货申请
    private void submitRefund(int orderId, int individualId, int refundType, int causeIndex, String refundDesc) {
        // requestData comes from BaseActivity; only the success callback is handled here.
        requestData(ShopManager.getInstance().applyRefund(orderId, individualId, refundType, causeIndex, refundDesc),
                Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object o) {
                DialogUtils.showSingleButtonDialog(ApplyRefundActivity.this, "", getString(R.string.apply_success), getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // RESULT_OK is set only after the user confirms the success
                                // dialog, just before the screen closes.
                                ApplyRefundActivity.this.setResult(RESULT_OK);
                                ApplyRefundActivity.this.finish();
                            }
                        });
            }
        });
    }

    //设置退货类型
    private void setRefundType(int refundType) {
        this.refundType = refundType;
        // Single-item amount is the item's real pay amount, plus the order freight when it is the
        // last item; e.g. 99.00 + 10.00 shows 109.00. Whole-order refunds show the order pay
        // amount.
        if (refundType == 1) {
            if (isLastOne) {
                mApplyRefundAmountEdit.setText(getString(R.string.shopping_cart_rmb, orderItem.getRealPayAmount().add(freight).toString()));//单品退货, 需要退的支付金额
            } else {
                mApplyRefundAmountEdit.setText(getString(R.string.shopping_cart_rmb, orderItem.getRealPayAmount().toString()));//单品退货, 需要退的支付金额
            }
        } else {
            mApplyRefundAmountEdit.setText(getString(R.string.shopping_cart_rmb, payAmount.toString()));//整单退货, 需要退的支付金额
        }
        // Bit tests on the type: 1 selects only the single-item row, 2 only the whole-order row.
        mApplyRefundOnlyYou.setSelected((refundType & 1) == 1);
        mApplyRefundEntireOrder.setSelected((refundType & 2) == 2);
    }

    //根据订单退货类型显示
    private void showRefundOptions(int singleType) {
        // Bit 1 allows the single-item row and bit 2 the whole-order row; 3 shows both.
        mApplyRefundOnlyYouLayout.setVisibility((singleType & 1) == 1 ? View.VISIBLE : View.GONE);
        mApplyRefundEntireOrderLayout.setVisibility((singleType & 2) == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Window y of the submit button plus its height, i.e. its bottom edge in pixels; falls back to
     * the screen height while the button is not bound.
     */
    public int getSubmitBottom() {
        int[] pointer = new int[2];
        //底部栏的高
        if (mApplyRefundSubmit == null) {
            return ScreenUtil.getScreenHeight();
        }
        mApplyRefundSubmit.getLocationInWindow(pointer);
        return pointer[1] + mApplyRefundSubmit.getHeight();
    }

}
