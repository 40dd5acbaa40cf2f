/*
 * Binds coupon items into list rows, showing the amount, spend threshold, validity dates,
 * workstage name and an expiring-soon label. The rows come from the base list adapter through
 * getItem, while the adapter's own coupons list holds the chosen coupons, so the two lists are
 * separate. A row is marked as chosen when its coupon is in that list. Callers change the chosen
 * set through getCoupons or setCoupons and empty it with clearSelection, which also rebinds every
 * row. Row taps go to the inherited listener with the row position.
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

import cn.lanlarex.businessbase.base.BaseListFragment.BaseListAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.URTimeUtil;

import cn.lanlarex.businessbase.beans.CouponVo;
import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class CouponAdapter extends BaseListAdapter<CouponVo> {

    /**
     * Holds the chosen coupons, not the rows. Each bound item is compared with it by equals to
     * pick the select mark.
     */
    private ArrayList<CouponVo> coupons = new ArrayList<>();
    /**
     * Static, so all instances share it. Each constructor call replaces it with a new empty map,
     * and the last adapter built owns it.
     */
    public static HashMap<Integer ,Boolean> selectionMap;
    public CouponAdapter() {
        selectionMap = new HashMap<Integer, Boolean>();
        // coupons is still the new empty list here, so the loop adds no entries. Entries appear
        // only through clearSelection or through callers of getSelectionMap.
        initSelection();
    }
    public ArrayList<CouponVo> getCoupons() {
        // Restores an empty list if setCoupons was given null, so callers can add to the result
        // without a null check.
        if(coupons == null){
            coupons = new ArrayList<>();
        }
        return coupons;
    }
    private void initSelection(){
        for (int i = 0; i < coupons.size(); i++) {
            getSelectionMap().put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getSelectionMap() {
        return selectionMap;
    }
    public void setCoupons( ArrayList<CouponVo>  coupons  ) {
        this.coupons = coupons;
    }

    /**
     * Sets each index of the chosen list to false in the shared map, then empties the list and
     * rebinds all rows so every select mark clears. Unlike getCoupons, this assumes coupons is not
     * null.
     */
    public  void clearSelection(){
        for (int i = 0; i < coupons.size(); i++) {
            getSelectionMap().put(i, false);
        }
        coupons.clear();
        setCoupons(coupons);
        notifyDataSetChanged();
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View couponView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_coupon_item, parent, false);
        CouponViewHolder viewHolder = new CouponViewHolder(couponView);
        return viewHolder;
    }

    class CouponViewHolder extends ItemClickViewHolder {
        TextView moneyView, limitView, nameView, areaView, workstageView, dateView,expiringView;
        View selectView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.moneyView = (TextView) itemView.findViewById(R.id.rent_hour_coupon_money);
            this.limitView = (TextView) itemView.findViewById(R.id.rent_hour_coupon_limit);
            this.nameView = (TextView) itemView.findViewById(R.id.rent_hour_coupon_name);
            this.areaView = (TextView) itemView.findViewById(R.id.rent_hour_coupon_area);
            this.workstageView = (TextView) itemView.findViewById(R.id.rent_hour_coupon_limit_workstage);
            this.dateView = (TextView) itemView.findViewById(R.id.rent_hour_coupon_limit_date);
            this.expiringView= (TextView) itemView.findViewById(R.id.tv_expiring_soon);
            this.selectView = itemView.findViewById(R.id.rent_hour_coupon_select);
        }
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int positon) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        CouponVo couponVo = getItem(positon);

        Context context = viewHolder.itemView.getContext();
        if (couponVo!=null){
            CurrencyTypeVo currencyTypeVo = couponVo.getCurrencyType();
            // With a currency type, the text comes from the sign and the original amount. Without
            // one, the amount from getPrice is put into a string resource.
            String price=currencyTypeVo!=null?StringHandleZutil.priceAppend(context,currencyTypeVo.getSign(),couponVo.getOriginMoney().toString()): context.getString(R.string.coupon_activity_list_middle_money , couponVo.getPrice());
            SpannableStringBuilder style=new SpannableStringBuilder(price);
            if (currencyTypeVo != null) {
                // Sizes the first sign.length() characters at 16dp; the true argument makes the
                // size dip. A one-character sign gets the span over index 0 to 1, and the rest of
                // the amount keeps the view's own text size.
                style.setSpan(new AbsoluteSizeSpan(16,true),0,currencyTypeVo.getSign().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            viewHolder.moneyView.setText(style);
            viewHolder.nameView.setText(couponVo.getStrType());
            // compareTo ignores scale, so a limit of 0.00 also matches ZERO and takes the
            // no-limit string.
            viewHolder.limitView.setText(couponVo.getOriginLimitMoney().compareTo(BigDecimal.ZERO) == 0 ?  context.getString(R.string.rent_hour_coupon_limit2)  :  context.getString(R.string.rent_hour_coupon_limit ,  couponVo.getLimitMoney()));
            // contains uses CouponVo equality, so a chosen coupon shows the selected drawable
            // wherever it appears among the rows.
            viewHolder.selectView.setBackgroundResource(coupons.contains(couponVo) ? R.drawable.coupon_select : R.drawable.coupon_no_select);
            // Both dates go through the time utility and are joined as "start - end".
            viewHolder.dateView.setText(String.format("%s - %s", URTimeUtil.stringToDate(couponVo.getStartDate()), URTimeUtil.stringToDate(couponVo.getEndDate())));
            viewHolder.workstageView.setText(couponVo.getWorkstageName());
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not
            // the coupon expires soon.
            viewHolder.expiringView.setVisibility(couponVo.isExpireSoon() ? View.VISIBLE : View.INVISIBLE);
            viewHolder.areaView.setVisibility(View.GONE);
            // Position and listener are set on every bind because a recycled holder may have shown
            // another row before.
            viewHolder.setPosition(positon);
            viewHolder.setListener(listener);
        }
    }

}
