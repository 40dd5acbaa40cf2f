/*
 * Coupon-picking screen that hosts a CouponSelectFragment built from this activity's extras and
 * returns its selection as a RESULT_OK reply under "CouponVo". The cancel button's action follows
 * cancelAllChecked, which the fragment updates through onCouponStateChanged: when it is set, the
 * button clears the selection, and otherwise it loads recommended coupons. Confirm is refused with
 * a hint while the fragment reports surplus coupons.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.ToastUtil;

public class RentHourCouponActivity extends BaseActivity implements View.OnClickListener, CouponSelectFragment.CouponStateListener {

    /**
     * True when the cancel button should clear every choice; onCouponStateChanged keeps it in step
     * with the button text.
     */
    public boolean cancelAllChecked = false;

    private TextView cancelView;
    private CouponSelectFragment couponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_hour_coupon_layout);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        setHeadTitleRes(R.string.coupons);

        cancelView = (TextView) findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        couponFragment = new CouponSelectFragment();
        // The fragment receives the same extras this activity was started with.
        couponFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, couponFragment).commit();
    }

    @Override
    protected void onHeadBackClicked() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelAllChecked) {
                    couponFragment.clearSelection();
                } else {
                    couponFragment.loadRecommendCoupons();
                }
                break;
            case R.id.tv_confirm:
                // While hasSurplusCoupons returns true, the limit hint is shown and the screen stays
                // open.
                if (couponFragment.hasSurplusCoupons()) {
                    ToastUtil.show(this, R.string.rent_hour_coupon_limit_hint);
                    break;
                }
                Intent data = new Intent();
                data.putExtra("CouponVo", couponFragment.getSelectedCoupons());
                setResult(RESULT_OK, data);
                // onHeadBackClicked only calls finish; the result is set just before it so it
                // reaches the caller.
                onHeadBackClicked();
                break;
        }
    }

    @Override
    public void onCouponStateChanged(boolean isFixChecked, boolean isNeedCancelAll) {
        // isNeedCancelAll takes priority; otherwise isFixChecked alone picks the mode and label.
        // For example, false shows the recommended text and makes cancel load recommendations.
        if (isNeedCancelAll) {
            cancelAllChecked = true;
            cancelView.setText(getResources().getString(R.string.text_cancel_all));
        } else {
            cancelAllChecked = isFixChecked;
            cancelView.setText(getResources().getString(!isFixChecked ? R.string.text_recommended_check : R.string.text_cancel_all));
        }
    }
}
