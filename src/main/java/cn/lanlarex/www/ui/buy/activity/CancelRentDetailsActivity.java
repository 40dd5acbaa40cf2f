/*
 * Shows the details of one lease refund. onCreate reads an int "id" extra and requests the refund
 * info for it. The response is stored in detailsVo, and showDetails then fills the bound views and
 * sets their visibility from the refund type and status. Tapping the other-cost icon calls
 * requestOtherCost, which uses the stored detailsVo's id to fetch an itemised cost list and opens
 * CancelRentCostDialog with that list and the other-cost total. The second request therefore
 * depends on the first response having arrived.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.adapter.CancelRentInfoAdapter;
import cn.lanlarex.www.ui.buy.models.CancelRentCostVo;
import cn.lanlarex.www.ui.buy.models.CanleRentDetailsVo;
import cn.lanlarex.www.ui.widget.CancelRentCostDialog;
import cn.lanlarex.www.utils.NumberUtils;
import cn.lanlarex.www.utils.URTimeUtil;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CancelRentDetailsActivity extends BaseActivity {


    @BindView(R.id.head_title)
    TextView mHeadTitle;

    @BindView(R.id.cancel_type)
    TextView mCancelType;
    @BindView(R.id.cancel_date)
    TextView mCancelDate;
    @BindView(R.id.cancel_rent_money)
    TextView mCancelRentMoney;
    @BindView(R.id.cancel_rent_style)
    TextView mCancelRentStyle;
    @BindView(R.id.cancel_account)
    TextView mCancelAccount;
    @BindView(R.id.rv_cancel)
    RecyclerView mRvCancel;
    @BindView(R.id.cancel_desk_money)
    TextView mCancelDeskMoney;
    @BindView(R.id.tv_other_cost_detail)
    ImageView mTvOtherCostDetail;
    @BindView(R.id.cancel_other_money)
    TextView mCancelOtherMoney;
    @BindView(R.id.rl_other_cost)
    RelativeLayout mRlOtherCost;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.cancel_num)
    TextView mCancelNum;
    @BindView(R.id.num_original)
    TextView mNumOriginal;
    @BindView(R.id.cancel_apply_time)
    TextView mCancelApplyTime;
    @BindView(R.id.cancel_time)
    TextView mCancelTime;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.cancel_rent_money_text)
    TextView mCancelRentMoneyText;
    @BindView(R.id.cancel_rent_style_text)
    TextView mCancelRentStyleText;
    @BindView(R.id.cancel_account_text)
    TextView mCancelAccountText;
    @BindView(R.id.layout_refund_money)
    RelativeLayout layout_refund_money;
    @BindView(R.id.layout_money_total)
    RelativeLayout layout_money_total;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    /**
     * Null until the first details response arrives; showDetails reads it without checking, and
     * requestOtherCost does nothing while it is null.
     */
    CanleRentDetailsVo detailsVo;
    /**
     * Refund id from the "id" extra; it is -1 when the extra is missing, and that value is still
     * sent to getLeaseRefundInfo.
     */
    private int rentId;
    /**
     * Rebuilt on every showDetails call from the cost list in detailsVo.
     */
    private CancelRentInfoAdapter costAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_rent_details);
        // Must run after setContentView and before any bound field is touched, or the fields stay
        // null.
        ButterKnife.bind(this);
        mHeadTitle.setText(getString(R.string.cancel_detail));
        rentId = getIntent().getIntExtra("id", -1);
        // Only this callback fills the screen; until it runs detailsVo stays null and tapping the
        // other-cost icon does nothing.
        requestData(RentManager.getInstance().getLeaseRefundInfo(rentId), CanleRentDetailsVo.class, new ResponseCallback<CanleRentDetailsVo>() {
            @Override
            public void onResponse(CanleRentDetailsVo canleRentDetailsVo) {
                applyDetails(canleRentDetailsVo);
            }

            // Stores the response before drawing, since showDetails and requestOtherCost both read
            // the field rather than a parameter.
            public void applyDetails(CanleRentDetailsVo canleRentDetailsVo) {
                detailsVo = canleRentDetailsVo;
                showDetails();
            }
        });
    }

    /**
     * Order matters for mRlOtherCost: showRefundFields sets it first, then the other-cost check
     * below may hide it or show it again. For example, refundType 1 with otherAllAmount 5 ends
     * visible, while refundType 2 with status 1 stays hidden because neither later branch changes
     * it.
     */
    void showDetails() {
        showStatus();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the reason row.
        if(!TextUtils.isEmpty(detailsVo.getRejectReason())){
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(detailsVo.getRejectReason());
        }else{
            tv_reason.setVisibility(View.GONE);
        }
        // Unknown refund types give an empty label rather than failing.
        mCancelType.setText(getRefundTypeText());
        showRefundFields();
        // The same refundDate is shown again below with hours and minutes in mCancelTime.
        mCancelDate.setText(URTimeUtil.getTimeForSlashYMD(detailsVo.getRefundDate()));
        mCancelRentMoney.setText(NumberUtils.getMoneyType(detailsVo.getTotalAllAmount()));
        mCancelRentStyle.setText(getRentStyleText(detailsVo.getPayMethod()));
        mCancelAccount.setText(detailsVo.getAccountNo());
        // Adapter changes do not alter the RecyclerView's own size, so setHasFixedSize lets it
        // skip relayout when the data changes.
        mRvCancel.setHasFixedSize(true);
        mRvCancel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A fresh adapter on each call, so a repeated showDetails replaces the list instead of
        // adding to it.
        costAdapter = new CancelRentInfoAdapter(this);
        costAdapter.setDetails(detailsVo.getList());
        mRvCancel.setAdapter(costAdapter);
        mCancelDeskMoney.setText(NumberUtils.getMoneyType(detailsVo.getAllAmount()));
        // compareTo ignores scale, so 0 and 0.00 both count as no extra cost, where
        // BigDecimal.equals would treat them as different.
        if (detailsVo.getOtherAllAmount().compareTo(BigDecimal.ZERO) == 0) {
            //表示无额外费用，不显示其他费用这行
            mRlOtherCost.setVisibility(View.GONE);
        } else if (detailsVo.getRefundType() != 2 || detailsVo.getStatus() == 2) {
            // Reached for any refundType other than 2, or for refundType 2 with status 2;
            // refundType 2 with any other status keeps the GONE set by showRefundFields.
            mRlOtherCost.setVisibility(View.VISIBLE);
        }
        mCancelOtherMoney.setText(NumberUtils.getMoneyType(detailsVo.getOtherAllAmount()));
        // Shows the same totalAllAmount as mCancelRentMoney above; only the visibility rules of
        // their containers differ.
        mMoney.setText(NumberUtils.getMoneyType(detailsVo.getTotalAllAmount()));
        // Refund id and original order id are shown as plain numbers.
        mCancelNum.setText(String.valueOf(detailsVo.getId()));
        mNumOriginal.setText(String.valueOf(detailsVo.getOrderId()));
        mCancelApplyTime.setText(URTimeUtil.getTimeForSlashYMDhm(detailsVo.getRefundTime()));
        mCancelTime.setText(URTimeUtil.getTimeForSlashYMDhm(detailsVo.getRefundDate()));
    }

    /**
     * 显示对应的字段
     */
    private void showRefundFields(){
        // Only refundType 2 touches the refund-money, total and other-cost rows; for other types
        // these keep whatever visibility they already had.
        if (detailsVo.getRefundType() == 2) {//全部退订要显示这两个字段
            mCancelRentStyleText.setVisibility(View.VISIBLE);
            mCancelAccountText.setVisibility(View.VISIBLE);
            mCancelRentStyle.setVisibility(View.VISIBLE);
            mCancelAccount.setVisibility(View.VISIBLE);
            if(detailsVo.getStatus() == 2) {//只有退订成功才显示
                mCancelRentMoneyText.setVisibility(View.VISIBLE);
                mCancelRentMoney.setVisibility(View.VISIBLE);
                layout_refund_money.setVisibility(View.VISIBLE);
                mRlOtherCost.setVisibility(View.VISIBLE);
                layout_money_total.setVisibility(View.VISIBLE);
            }else{
                mCancelRentMoneyText.setVisibility(View.GONE);
                mCancelRentMoney.setVisibility(View.GONE);
                layout_refund_money.setVisibility(View.GONE);
                mRlOtherCost.setVisibility(View.GONE);
                layout_money_total.setVisibility(View.GONE);
            }

        } else {
            // Labels and values are hidden in pairs, so no label is left without its value.
            mCancelRentMoneyText.setVisibility(View.GONE);
            mCancelRentMoney.setVisibility(View.GONE);
            mCancelRentStyleText.setVisibility(View.GONE);
            mCancelAccountText.setVisibility(View.GONE);
            mCancelRentStyle.setVisibility(View.GONE);
            mCancelAccount.setVisibility(View.GONE);
        }
    }
    /**
     * Maps refundType 1, 2 and 3 to their labels; any other value returns an empty string.
     */
    private String getRefundTypeText(){
        String item = "";
        int refundType = detailsVo.getRefundType();
        switch (refundType){
            case 1:
                item = getString(R.string.cancel_type_part);
                break;
            case 2:
                item = getString(R.string.cancel_type_all);
                break;
            case 3:
                item = getString(R.string.cancel_type_end_time);
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Statuses outside 1 to 4 leave the icon and text as laid out; 3 and 4 share one icon but use
     * different texts.
     */
    private void showStatus() {
        int status = detailsVo.getStatus();
        switch (status) {
            case 1:
                iv_status.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_refund_wait_review));
                tv_status.setText(R.string.apply_cancel_desk);
                break;
            case 2:
                iv_status.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_refund_wait));
                tv_status.setText(R.string.cancel_desk_yet);
                break;
            case 3:
                iv_status.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_refund_close));
                tv_status.setText(R.string.company_auth_status_4);
                break;
            case 4:
                iv_status.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_refund_close));
                tv_status.setText(R.string.cancel_reject);
                break;
        }
    }

    /**
     * payMethod 1 and 2 get labels; any other value shows an empty method text.
     */
    private String getRentStyleText(int rentStyle) {
        String rentStyleText = "";
        switch (rentStyle) {
            case 1:
                rentStyleText = getString(R.string.cancel_rent_ali);
                break;
            case 2:
                rentStyleText = getString(R.string.cancel_rent_under_line);
                break;
        }
        return rentStyleText;
    }

    @OnClick(R.id.tv_other_cost_detail)
    public void onViewClicked() {
        requestOtherCost();
    }

    public void requestOtherCost() {
        // Covers a tap that arrives before the details response, when there is no id to query yet.
        if (detailsVo == null) {
            return;
        }
        // The TypeToken subclass keeps the generic ArrayList<CancelRentCostVo> type at runtime, so
        // Gson can parse the response as a typed list.
        requestData(RentManager.getInstance().getLeaseRefundOther(detailsVo.getId()), new TypeToken<ArrayList<CancelRentCostVo>>() {
        }.getType(), new ResponseCallback<ArrayList<CancelRentCostVo>>() {
            @Override
            public void onResponse(ArrayList<CancelRentCostVo> cancelRentCostVos) {
                showCostDialog(cancelRentCostVos);
            }

            public void showCostDialog(ArrayList<CancelRentCostVo> cancelRentCostVos) {
                // The fetched items are passed together with the other-cost total from the details
                // response, so the dialog gets both the breakdown and the sum.
                CancelRentCostDialog cancelRentCostDialog = new CancelRentCostDialog(CancelRentDetailsActivity.this, cancelRentCostVos,detailsVo.getOtherAllAmount());
                cancelRentCostDialog.show();
            }
        });
    }

}
