/*
 * Shows a list of CouponVo items as coupon cards. Each card gets the price with a larger currency
 * sign, the name, a spending-limit line, a validity range, and a status look chosen from
 * CouponState. It also shows an optional company line and a usage-scope line. Rows come from
 * createItemViewHolder, and onBindItem rewrites every view on each bind so recycled rows keep
 * nothing from an earlier coupon.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.coupon.CouponState;
import cn.lanlarex.www.utils.URTimeUtil;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;

public class CouponListAdapter extends BaseListFragment.BaseListAdapter<CouponVo> {

    /**
     * Used for inflating rows and resolving string resources, so it must stay valid for as long as
     * the adapter binds items.
     */
    private Context context;

    public CouponListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // against the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.coupon_activity_list, null));
    }

    @Override
    public void onBindItem(ItemClickViewHolder viewHolder, int position) {
        ViewHolder vh = (ViewHolder) viewHolder;
        CouponVo couponVo = getItemAt(position);
        // Formats the currency sign and the original money, via BigDecimal.toString, into one
        // string resource; that string is then styled below.
        String str = context.getString(R.string.text_append_price_str, couponVo.getCurrencyType().getSign(), couponVo.getCouponBatch().getOriginMoney().toString());
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        // The span covers the first sign.length() characters at 16dip (true means dip units). With
        // a one-character sign it covers [0,1), so it matches the sign only if the format string
        // puts the sign first.
        builder.setSpan(span, 0, couponVo.getCurrencyType().getSign().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.mCouponActivityListMiddleMoney.setText(builder);
        vh.mCouponActivityListMiddleType.setText(couponVo.getCouponBatch().getCouponName());
        bindMoneyLimit(vh, couponVo);
        vh.mCouponActivityListMiddleDate.setText(String.format("%s - %s", URTimeUtil.stringToDate(couponVo.getStartDate()), URTimeUtil.stringToDate(couponVo.getEndDate())));
        // Every branch sets both the triangle visibility and the card background, which matters
        // because rows are recycled. Unused coupons hide the triangle; overdue and logout each get
        // their own mark; any other status falls through to the used mark.
        if (couponVo.getStatus() == CouponState.unused.getState()) {
            vh.mCouponShapeTriangleType.setVisibility(View.GONE);
            vh.mRentHourCouponMoneyRl.setBackgroundResource(R.drawable.coupon_list_available_bg);
        } else {
            if (couponVo.getStatus() == CouponState.overdue.getState()) {
                vh.mCouponShapeTriangleType.setVisibility(View.VISIBLE);
                vh.mCouponShapeTriangleType.setBackgroundResource(R.drawable.out_of_date_list);
                vh.mRentHourCouponMoneyRl.setBackgroundResource(R.drawable.coupon_list_invailable_bg);
            } else if (couponVo.getStatus() == CouponState.logout.getState()) {
                vh.mCouponShapeTriangleType.setVisibility(View.VISIBLE);
                vh.mCouponShapeTriangleType.setBackgroundResource(R.drawable.logout_already_list);
                vh.mRentHourCouponMoneyRl.setBackgroundResource(R.drawable.coupon_list_invailable_bg);
            } else {
                vh.mCouponShapeTriangleType.setVisibility(View.VISIBLE);
                vh.mCouponShapeTriangleType.setBackgroundResource(R.drawable.used_already_list);
                vh.mRentHourCouponMoneyRl.setBackgroundResource(R.drawable.coupon_list_invailable_bg);
            }
        }

        // An empty or null company name hides both the divider and the company label together. A
        // non-empty one shows both.
        boolean isEmptyCompanyName = TextUtils.isEmpty(couponVo.getCompanyName());
        int companyNameVisibility = View.GONE;
        if (!isEmptyCompanyName) {
            companyNameVisibility = View.VISIBLE;
        }

        vh.mCouponActivityListCompanyDivider.setVisibility(companyNameVisibility);
        vh.mCouponActivityListCompany.setVisibility(companyNameVisibility);
        // The text is set even when the label is hidden, so a later bind that shows it always
        // overwrites it.
        vh.mCouponActivityListCompany.setText(context.getString(R.string.coupon_list_rmark_company_limit, couponVo.getCompanyName()));
        // A non-empty use scope from the batch wins. Otherwise isAllWorkstage 0 picks the
        // partial-community text, and any other value picks the all-community text.
        if (!TextUtils.isEmpty(couponVo.getCouponBatch().getUseScope())) {
            vh.mCouponActivityListUserarea.setText(couponVo.getCouponBatch().getUseScope());
        } else {
            vh.mCouponActivityListUserarea.setText(couponVo.getCouponBatch().getIsAllWorkstage() == 0 ?
                    R.string.coupon_list_rmark_part_community : R.string.coupon_list_rmark_all_community);
        }
    }

    /**
     * compareTo ignores scale, so a limit of 0.00 also matches ZERO and takes the no-limit text.
     */
    private void bindMoneyLimit(ViewHolder vh, CouponVo couponVo) {
        if (couponVo.getCouponBatch().getOriginLimitMoney().compareTo(BigDecimal.ZERO) == 0) {
            vh.mCouponListMoneyLimit.setText(R.string.coupon_list_rmark_monmy_nolimit);
        } else if (couponVo.getCouponBatch().getIsLimit() == 1) {
            // For limited batches the limit amount is shown only when money is above zero. For
            // example, money 0 gives the same template filled with "0".
            if (Double.valueOf(couponVo.getCouponBatch().getMoney()) != Double.NaN
                    && Double.valueOf(couponVo.getCouponBatch().getMoney()) > 0) {
                vh.mCouponListMoneyLimit.setText(context.getString(R.string.coupon_list_rmark_monmy, couponVo.getCouponBatch().getOriginLimitMoney()));
            } else {
                vh.mCouponListMoneyLimit.setText(context.getString(R.string.coupon_list_rmark_monmy, "0"));
            }
        } else {
            // Batches whose isLimit is not 1 show the original limit money directly in the
            // template.
            vh.mCouponListMoneyLimit.setText(context.getString(R.string.coupon_list_rmark_monmy, couponVo.getCouponBatch().getOriginLimitMoney()));
        }
    }

    /**
     * A non-static inner class. Its annotated fields are filled by ButterKnife.bind in the
     * constructor through the generated binding class, so they are non-null once construction
     * finishes.
     */
    class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.coupon_shape_triangle_type)
        ImageView mCouponShapeTriangleType;
        @BindView(R.id.coupon_activity_list_middle_money)
        TextView mCouponActivityListMiddleMoney;
        @BindView(R.id.coupon_list_money_limit)
        TextView mCouponListMoneyLimit;
        @BindView(R.id.rent_hour_coupon_money_rl)
        LinearLayout mRentHourCouponMoneyRl;
        @BindView(R.id.coupon_activity_list_middle_type)
        TextView mCouponActivityListMiddleType;
        @BindView(R.id.coupon_activity_list_userarea)
        TextView mCouponActivityListUserarea;
        @BindView(R.id.coupon_activity_list_middle_date)
        TextView mCouponActivityListMiddleDate;
        @BindView(R.id.coupon_activity_list_company)
        TextView mCouponActivityListCompany;
        @BindView(R.id.coupon_activity_list_company_divider)
        View mCouponActivityListCompanyDivider;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
