/*
 * Renders CouponVo items supplied by LoadListFragment.BaseListAdapter as coupon cards. A card is
 * marked as chosen when it is in the adapter's own coupons list. The displayed items come from
 * getItem, while coupons is a separate list of chosen coupons that callers set, read and clear;
 * resetSelection empties it and redraws all rows. A static selectionMap keyed by index is also
 * kept, replaced by each new adapter and shared by every instance.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.URTimeUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.util.ArrayList;
import java.util.HashMap;

public class RentSelectCouponAdapter extends LoadListFragment.BaseListAdapter<CouponVo>{
    /**
     * Holds the coupons currently shown as chosen, not the displayed items; onBindItem tests
     * membership with equals.
     */
    private ArrayList<CouponVo> coupons = new ArrayList<>();

    /**
     * Static, so constructing a second adapter replaces the map that any earlier instance used.
     */
    public static HashMap<Integer, Boolean> selectionMap;

    public RentSelectCouponAdapter() {
        selectionMap = new HashMap<>();
        // Runs while coupons is still the new empty list, so the fresh map starts with no entries.
        initSelection();
    }

    /**
     * Recreates the list when setCoupons was given null, so callers always receive a list they can
     * add to.
     */
    public ArrayList<CouponVo> getCoupons() {
        if (this.coupons == null) {
            this.coupons = new ArrayList<>();
        }
        return coupons;
    }

    private void initSelection() {
        for (int i = 0; i < coupons.size(); i++) {
            getSelectionMap().put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getSelectionMap() {
        return selectionMap;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up on the next
     * bind.
     */
    public void setCoupons(ArrayList<CouponVo> coupons){
        this.coupons = coupons;
    }

    /**
     * Puts a false entry for every index of the current chosen list, then empties that same list.
     * After notifyDataSetChanged every card falls back to the unselected background.
     */
    public void resetSelection(){
        for (int i = 0; i < coupons.size(); i++) {
            getSelectionMap().put(i, false);
        }

        coupons.clear();

        setCoupons(coupons);
        notifyDataSetChanged();
    }

    class RentSelectCouponHolder extends BaseHolder {
        TextView moneyText;
        TextView limitText;
        TextView nameText;
        TextView areaText;
        TextView limitWorkstageText;
        TextView limitDateText;
        View selectView;
        TextView expiringSoonText;

        public RentSelectCouponHolder(View itemView) {
            super(itemView);

            moneyText = itemView.findViewById(R.id.rent_hour_coupon_money);
            limitText = itemView.findViewById(R.id.rent_hour_coupon_limit);
            nameText = itemView.findViewById(R.id.rent_hour_coupon_name);
            areaText = itemView.findViewById(R.id.rent_hour_coupon_area);
            limitWorkstageText = itemView.findViewById(R.id.rent_hour_coupon_limit_workstage);
            limitDateText = itemView.findViewById(R.id.rent_hour_coupon_limit_date);
            selectView = itemView.findViewById(R.id.rent_hour_coupon_select);
            expiringSoonText = itemView.findViewById(R.id.tv_expiring_soon);

        }
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RentSelectCouponHolder holder = new RentSelectCouponHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_coupon_item, parent, false));

        return holder;
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        RentSelectCouponHolder mHolder = (RentSelectCouponHolder)holder;
        CouponVo vo = getItem(position);
        Context context = mHolder.itemView.getContext();
        if (vo != null) {
            String moneyformat=context.getString(R.string.coupon_activity_list_middle_money, vo.getPrice());
            SpannableStringBuilder builder = new SpannableStringBuilder(moneyformat);
            // Only the first character of the formatted price string is set to 16 dip; the rest
            // keeps the TextView's own size.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16,true);
            builder.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.moneyText.setText(builder);
            mHolder.nameText.setText(vo.getStrType());

            // A missing or zero minimum amount uses the rent_hour_coupon_limit2 text. Otherwise
            // the amount is inserted into the rent_hour_coupon_limit format.
            if (vo.getLimitMoney()  == null ||vo.getLimitMoney().doubleValue() == 0){
                mHolder.limitText.setText(context.getString(R.string.rent_hour_coupon_limit2));
            }else {
                mHolder.limitText.setText(context.getString(R.string.rent_hour_coupon_limit, vo.getLimitMoney()));
            }

            if (coupons.contains(vo)) {
                mHolder.selectView.setBackgroundResource(R.drawable.coupon_select);
            } else {
                mHolder.selectView.setBackgroundResource(R.drawable.coupon_no_select);
            }

            // Both dates pass through URTimeUtil.stringToDate and are joined as "start - end".
            mHolder.limitDateText.setText(String.format("%s - %s", URTimeUtil.stringToDate(vo.getStartDate()), URTimeUtil.stringToDate(vo.getEndDate())));
            mHolder.limitWorkstageText.setText(vo.getWorkstageName());

            // INVISIBLE rather than GONE keeps the label's space in the layout whether or not the
            // coupon expires soon.
            int expiringVisibility = vo.isExpireSoon() ? View.VISIBLE :View.INVISIBLE;
            mHolder.expiringSoonText.setVisibility(expiringVisibility);
            VdsAgent.onSetViewVisibility(mHolder.expiringSoonText, expiringVisibility);

            // The area text is hidden on every card regardless of the coupon's data.
            mHolder.areaText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.areaText, View.GONE);

            // Reached only when vo is non-null. A null item leaves the recycled holder's previous
            // content and listener in place.
            mHolder.setPosition(position);
            mHolder.setListener(itemListener);
        }
    }
}
