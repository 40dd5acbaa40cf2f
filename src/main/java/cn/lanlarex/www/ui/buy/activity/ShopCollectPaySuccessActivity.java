/*
 * Binds the views of the activity_shop_collect_pay_success layout with ButterKnife, then sets the
 * header title from a string resource. Both clickable text views lead to one handler, which tells
 * them apart by view id.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

public class ShopCollectPaySuccessActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.tv_to_details)
    TextView tvToDetails;
    @BindView(R.id.tv_update_app)
    TextView tvUpdateApp;
    @BindView(R.id.ll_to_update)
    LinearLayout llToUpdate;
    @BindView(R.id.text_remittance_name)
    TextView textRemittanceName;
    @BindView(R.id.text_remittance_num)
    TextView textRemittanceNum;
    @BindView(R.id.text_remittance_account_bank)
    TextView textRemittanceAccountBank;
    @BindView(R.id.text_remittance_remark)
    TextView textRemittanceRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_collect_pay_success);
        // Must come before initContent, which writes to the bound headTitle.
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        // Only the title is set here; unlike the other screens in this package, this method does
        // not call super.initContent.
        headTitle.setText(getString(R.string.text_offline_success_tittle));
    }

    @OnClick({R.id.tv_to_details, R.id.tv_update_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_details:
                break;
            case R.id.tv_update_app:
                break;
        }
    }
}
