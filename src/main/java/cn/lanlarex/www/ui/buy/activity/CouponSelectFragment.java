/*
 * Lets the user pick coupons for an order from a paged list whose first rows are the coupons
 * already chosen. The arguments supply the preselected coupons, the order price and the request
 * parameters. onItemClick2 toggles the adapter's coupon list and caps the running total against
 * price. CouponListCallback and RecommendCouponCallback read or replace selectedCoupons and call
 * back into loadData, onDataLoaded and updateSelectionState. Every change of selection is reported
 * to the host activity when it implements CouponStateListener.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.LayoutInflater;
import android.view.View;

import rx.Observable;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.buy.adapter.CouponAdapter;
import cn.lanlarex.www.ui.buy.models.RecommendCouponVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponSelectFragment extends BaseListFragment<CouponVo> implements ItemClickAdapter.OnItemClickListener {
    /**
     * Holds the selection passed in or recommended; each page-1 load hands it to the adapter, and
     * CouponListCallback puts it at the top of that page.
     */
    ArrayList<CouponVo> selectedCoupons = new ArrayList<>();
    CouponAdapter couponAdapter;
    private BigDecimal price;
    /**
     * Shared by every request this fragment sends; page number and size are overwritten on each
     * call, and "type" picks both the endpoint and the isAuto flag.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected BaseListAdapter createAdapter() {
        couponAdapter = new CouponAdapter();
        couponAdapter.setCoupons(selectedCoupons);
        couponAdapter.setListener(this);
        return couponAdapter;
    }

    @Override
    public void onFirstCreate() {
        // The arguments must hold "SelectCouponVo", "price" and "params". They are read before
        // super.onFirstCreate() so that whatever the base class does next sees these fields set.
        selectedCoupons = getArguments().getParcelableArrayList("SelectCouponVo");
        updateSelectionState(selectedCoupons.size() != 0);
        price = (BigDecimal) getArguments().getSerializable("price");
        params = (HashMap<String, String>) getArguments().getSerializable("params");
        params.put("originCurrency", "1");
        super.onFirstCreate();
    }

    public ArrayList<CouponVo> getSelectedCoupons() {

        return couponAdapter.getCoupons();
    }

    @Override
    public void onRefresh(MaterialRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    @Override
    protected void loadData(int page) {
        // A fresh load resets the adapter's selection to selectedCoupons, which a recommendation
        // may have replaced.
        if (page == 1)
            couponAdapter.setCoupons(selectedCoupons);
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<CouponVo>>>() {
        }.getType(), page == 1, new CouponListCallback(this, page));
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected Observable createRequest(int page) {
        params.put("currentPageNo", String.valueOf(page));
        // Pages are fixed at 10 coupons.
        params.put("pageSize", "10");
        // params must hold "type". "1" pages through meeting-room coupons; any other value through
        // desk-rental ones.
        if (params.get("type").equals("1"))
            return RentManager.getInstance().getCouponPage(params);
        else
            return RentManager.getInstance().getStationCouponPage(params);
    }

    @Override
    public void onItemClick2(int position) {
        CouponVo item = couponAdapter.getItemAt(position);
        // Tapping a selected coupon deselects it; otherwise the coupon is added only while the
        // selected prices sum below price. With price 100 and selections 60 and 50, the sum is
        // 110, so the tap is refused with a toast. With 60 alone, a coupon worth 80 is still
        // added, giving 140.
        if (couponAdapter.getCoupons().contains(item)) {
            couponAdapter.getCoupons().remove(item);
        } else {
            BigDecimal total = new BigDecimal(0);
            if (couponAdapter.getCoupons() != null && !couponAdapter.getCoupons().isEmpty()) {
                for (int i = 0, l = couponAdapter.getCoupons().size(); i < l; i++) {
                    total = total.add(couponAdapter.getCoupons().get(i).getPrice());
                }
            }
            if (total.compareTo(price) >= 0) {
                ToastUtil.show(getContext(), R.string.rent_hour_coupon_limit_hint);
            } else {
                couponAdapter.getCoupons().add(item);
            }
        }
        // Callback in activity
        updateSelectionState(couponAdapter.getCoupons().size() != 0);
        // Only the tapped row is redrawn.
        couponAdapter.notifyItemChanged(position);

    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * Tells whether price is covered before the last selected coupon, subtracting prices as
     * doubles in selection order. With price 100 and selections 60, 50, 20, the result reaches -10
     * at index 1 of 3, so it returns true. With only 60, 50, it reaches -10 at the last index, so
     * it returns false.
     */
    public boolean hasSurplusCoupons() {
        double result = price.doubleValue();

        if (couponAdapter.getCoupons() != null && !couponAdapter.getCoupons().isEmpty()) {
            for (int i = 0, l = couponAdapter.getCoupons().size(); i < l; i++) {
                result -= couponAdapter.getCoupons().get(i).getPrice().doubleValue();
                if (result <= 0 && i < couponAdapter.getCoupons().size() - 1) {
                    return true;
                }
            }
        }

        return false;
    }

    public void clearSelection() {
        couponAdapter.clearSelection();
        // The host activity is told that nothing is selected.
        updateSelectionState(false);
    }

    public void loadRecommendCoupons() {
        // The same params are sent; RecommendCouponCallback then replaces selectedCoupons and
        // reloads page 1.
        getParentActivity().requestData(RentManager.getInstance().getMeetingRoomRecommendCoupon(params), new TypeToken<RecommendCouponVo>() {
        }.getType(), new RecommendCouponCallback(this));
    }

    /**
     * 回调通知
     */
    public void updateSelectionState(boolean hasSelected) {
        // Activities that do not implement the listener get no notice.
        if (getActivity() instanceof CouponStateListener) {
            ((CouponStateListener) getActivity()).onCouponStateChanged(hasSelected, "2".equals(params.get("type")));
        }
    }

    /**
     * 重写回调方法
     */
    public interface CouponStateListener {
        /**
         * hasSelected tells whether any coupon is selected; isAuto is true only when params "type"
         * is "2".
         */
        public void onCouponStateChanged(boolean hasSelected, boolean isAuto);
    }
}
