/*
 * Shows one coupon passed in the starting Intent under the key couponVo: its amount with a smaller
 * currency sign, its name, its validity range, a status badge and a list of usage notes.
 * Everything is built once in initContent, which runs from onCreate after the layout is set;
 * onResume only sets the header title again. The notes are collected into a list whose first entry
 * is a fixed heading and are then turned into TextViews in order, with the heading styled apart
 * from the rest.
 */
package cn.lanlarex.www.ui.coupon;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.URTimeUtil;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.util.ArrayList;
import java.util.List;

public class CouponActivityDetails extends BaseActivity {

    private CouponVo coupon;
    private TextView middleMoneyView;
    private TextView dateView;
    private TextView typeView;
    private LinearLayout explainLayout;
    private ImageView triangleView;
    String explainFormat="%d.%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_activity_details);
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHeadTitleRes(R.string.coupon_datails_head);
    }

    @Override
    public void initContent() {
        super.initContent();
        // The screen needs a CouponVo in the extras under couponVo, because every view filled
        // below reads from it.
        coupon = getIntent().getExtras().getParcelable("couponVo");
        middleMoneyView = (TextView) findViewById(R.id.coupon_activity_list_middle_money);
        dateView = (TextView) findViewById(R.id.coupon_activity_list_middle_date);
        typeView = (TextView) findViewById(R.id.coupon_activity_list_middle_type);
        explainLayout = (LinearLayout) findViewById(R.id.coupon_activity_details_list_explain);

        // The formatted string receives the currency sign and the original amount. The span below
        // covers the first sign-length characters, so it resizes the sign only when the format
        // resource puts the sign first.
        String moneyFormat = getString(R.string.text_append_price_str, coupon.getCurrencyType().getSign(), coupon.getCouponBatch().getOriginMoney().toString());
        SpannableStringBuilder moneyStyle = new SpannableStringBuilder(moneyFormat);
        // A size of 16 with dip set to true means 16 density-independent pixels, so the sign looks
        // the same size on every screen density.
        moneyStyle.setSpan(new AbsoluteSizeSpan(16, true), 0, coupon.getCurrencyType().getSign().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        middleMoneyView.setText(moneyStyle);

        typeView.setText(coupon.getCouponBatch().getCouponName());
        long startDate = coupon.getStartDate();
        long endDate = coupon.getEndDate();


        // Both long dates are turned into text by URTimeUtil and joined with a hyphen, which gives
        // a single start-end string.
        StringBuffer dateStr = new StringBuffer();
        dateStr.append(URTimeUtil.stringToDate(startDate)).append("-")
                .append(URTimeUtil.stringToDate(endDate));
        dateView.setText(dateStr.toString());

        //状态三角形标签
        triangleView = (ImageView) findViewById(R.id.coupon_shape_triangle_type);
        // Unused coupons show no badge, overdue and logout each get their own drawable, and every
        // other status falls through to the used badge.
        if (coupon.getStatus() == CouponState.unused.getState()) {
            triangleView.setVisibility(View.GONE);
        } else if (coupon.getStatus() == CouponState.overdue.getState()) {
            triangleView.setVisibility(View.VISIBLE);
            triangleView.setBackgroundResource(R.drawable.out_of_date_detail);
        } else if (coupon.getStatus() == CouponState.logout.getState()) {
            triangleView.setVisibility(View.VISIBLE);
            triangleView.setBackgroundResource(R.drawable.logout_already_detail);
        } else {
            triangleView.setVisibility(View.VISIBLE);
            triangleView.setBackgroundResource(R.drawable.used_already_detail);
        }

        // Index 0 always holds the heading, which addExplainView leaves in the layout's default
        // color.
        List<String> explains = new ArrayList<String>();
        explains.add(getString(R.string.coupon_list_rmark_state));
        // The minimum-spend note is added only for limited batches. When the batch money is not
        // above zero, the note shows 0 in place of the origin limit amount.
        if (coupon.getCouponBatch().getIsLimit() == 1) {
            if (Double.valueOf(coupon.getCouponBatch().getMoney()) != Double.NaN && Double.valueOf(coupon.getCouponBatch().getMoney()) > 0)
                addExplain(explains, getString(R.string.coupon_list_rmark_monmy, coupon.getCouponBatch().getOriginLimitMoney()));
            else
                addExplain(explains, getString(R.string.coupon_list_rmark_monmy, "0"));
        }
        if (!TextUtils.isEmpty(coupon.getCouponBatch().getRemark()))
            addExplain(explains, coupon.getCouponBatch().getRemark());
        // A size of 1 means only the heading went in, so the heading is replaced by one no-notes
        // message. That message then sits at index 0 and keeps the default color.
        if(explains.size()==1){
            explains.clear();
            explains.add(getString(R.string.coupon_no_explain));
        }
        for (int i = 0; i < explains.size(); i++) {
            addExplainView(explains.get(i), i);
        }
    }

    /**
     * Empty text adds no view, but the caller's index still advances, so later entries stay gray.
     */
    private void addExplainView(String explain, int isState) {
        if (TextUtils.isEmpty(explain)) return;
        // Inflated with no parent, so the layout's root must itself be a TextView for the cast,
        // and addView supplies default layout params.
        TextView explainView = (TextView) LayoutInflater.from(this).inflate(R.layout.coupon_activity_details_explain, null);
        explainView.setText(explain);
        // isState is the list index: 0 keeps the inflated color and any other index turns the text
        // gray.
        if(isState!=0) explainView.setTextColor(getResources().getColor(R.color.uw_text_color_gray));
        explainLayout.addView(explainView);
    }

    private void addExplain(List<String> explains, String explain) {
        explains.add(explain);
    }
}
