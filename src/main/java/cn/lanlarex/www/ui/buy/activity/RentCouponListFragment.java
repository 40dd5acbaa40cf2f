/*
 * Shows a paged list of rent coupons that the user can pick to apply against a price.
 * onFirstCreate reads the preselected coupons, the price and the request parameters from the
 * fragment arguments. loadData then fetches each page, drops coupons already in selectedCoupons
 * and puts the selected ones at the top of page 1. onItemClick2 toggles a coupon in the adapter's
 * selection, but refuses a new one once the chosen coupons already add up to the price. Every
 * selection change is reported to the host activity through CouponStateListener, and
 * loadRecommendCoupons can replace the preselection with server-recommended coupons.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter.OnItemClickListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.buy.adapter.CouponListAdapter2;
import cn.lanlarex.www.ui.buy.models.RecommendCouponVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class RentCouponListFragment extends LoadListFragment<CouponVo> implements OnItemClickListener {


    /**
     * Created in createAdapter; it holds the live selection that clicks change.
     */
    CouponListAdapter2 couponAdapter;
    /**
     * Coupons to show on top of page 1, first from the arguments and later from
     * loadRecommendCoupons.
     */
    ArrayList<CouponVo> selectedCoupons = new ArrayList<CouponVo>();

    /**
     * Price the coupons are matched against; it comes from the "price" argument.
     */
    private BigDecimal price;

    @Override
    public void onFirstCreate() {

        // The "SelectCouponVo", "price" and "params" arguments are required, since each is
        // dereferenced later without a null check.
        selectedCoupons = getArguments().getParcelableArrayList("SelectCouponVo");
        price = (BigDecimal) getArguments().getSerializable("price");

        params = (HashMap<String, String>) getArguments().getSerializable("params");
        // params must be assigned before this call because notifySelectionChanged reads its "type"
        // entry.
        notifySelectionChanged(selectedCoupons.size() != 0);
        params.put("originCurrency", "1");
        super.onFirstCreate();
    }


    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        return null;
    }

    public ArrayList<CouponVo> getSelectedCoupons() {
        return couponAdapter.getSelectedCoupons();
    }

    @Override
    public void onRefresh(MaterialRefreshLayout lay) {
        super.onRefresh(lay);
    }

    @Override
    protected void loadData(final int currentPage) {

        // Page 1 starts from the selected coupons alone, so a refresh does not keep rows from the
        // previous load.
        if (currentPage == 1) couponAdapter.setItems(selectedCoupons);

        getParentActivity().requestData(createRequest(currentPage),
                new TypeToken<ResponseBean<List<CouponVo>>>() {
                }.getType(), currentPage == 1, new HttpErrorCallback<ResponseBean<List<CouponVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<CouponVo>> listResponseBean) {

                 List<CouponVo> timeCouponList =  listResponseBean.getResult();

	                // Drop coupons that are already selected; the selected ones go on top of the first page
	                Iterator<CouponVo> iterator = timeCouponList.iterator();
	                // Removes every fetched coupon whose code matches a selected one, so none
	                // shows twice; for example, selected A and B with page 1 returning A, C and D
	                // becomes A, B, C, D after the insert below.
	                while(iterator.hasNext()){
		                CouponVo cv = iterator.next();
		                for (int i = 0; i < selectedCoupons.size();i++) {
			                if(cv.getCouponCode().equals(selectedCoupons.get(i).getCouponCode())){
				                iterator.remove();
			                }
		                }
	                }
                if (currentPage == 1){
                    timeCouponList.addAll(0,selectedCoupons);
                }
                // The filtered list goes back into the response so that onDataLoaded sees the same
                // shape it expects from the server.
                listResponseBean.setResult(timeCouponList);
                RentCouponListFragment.this.onDataLoaded(listResponseBean);

                // After page 1 the host is told whether the adapter's selection is empty, and all
                // rows are redrawn so the selected marks show.
                if (currentPage == 1){
                    notifySelectionChanged(couponAdapter.getSelectedCoupons().size() != 0);
                    couponAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected LoadListAdapter createAdapter() {
        couponAdapter = new CouponListAdapter2();
        couponAdapter.setItems(selectedCoupons);
        couponAdapter.setListener(this);
        return couponAdapter;
    }

    @Override
    protected Observable createRequest(int currentPage) {
        // These values are written into the shared params map, so they stay in it for later calls,
        // including loadRecommendCoupons.
        params.put("currentPageNo", String.valueOf(currentPage));
        params.put("pageSize", "10");

        // "type" must be present; "1" requests the general coupon page, and any other value
        // requests the station coupon page.
        if (params.get("type").equals("1")) {
            return RentManager.getInstance().getCouponPage(params);
        }

        return RentManager.getInstance().getStationCouponPage(params);
    }

    private HashMap<String, String> params = new HashMap<String, String>();
    @Override
    public void onItemClick2(int position) {



        final CouponVo couponVo = couponAdapter.getItem(position);


        // A selected coupon can always be deselected; the price limit applies only to adding one.
        if (couponAdapter.getSelectedCoupons().contains(couponVo)) {
            couponAdapter.getSelectedCoupons().remove(couponVo);
        } else {

            // Sums the prices of the coupons already selected; for example, price 50 with coupons
            // of 30 and 20 chosen gives 50, so a third coupon is refused, while 30 alone lets one
            // more in even if it takes the total past 50.
            BigDecimal money = new BigDecimal(0);
            if (couponAdapter.getSelectedCoupons() != null && !couponAdapter.getSelectedCoupons().isEmpty()) {
                int size = couponAdapter.getSelectedCoupons().size();
                for (int i = 0; i < size; i++) {
                    money = money.add(couponAdapter.getSelectedCoupons().get(i).getPrice());
                }
            }

            // No more coupons once the selected ones already cover the price
            if (money.compareTo(price) >= 0) {
                ToastUtil.show(getContext(), R.string.rent_hour_coupon_limit_hint);
            } else {
                couponAdapter.getSelectedCoupons().add(couponVo);
            }
        }
        notifySelectionChanged(couponAdapter.getSelectedCoupons().size() != 0);
        couponAdapter.notifyItemChanged(position);


    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }


    /**
     * Returns true if the price is already covered before the last selected coupon is used.
     */
    public boolean hasSurplusCoupons() {
        // Subtracts each selected coupon's price in selection order; with price 40 and coupons 30,
        // 20, 10 the remainder hits -10 at the second coupon, which is not the last, so the result
        // is true, while coupons 30 and 20 alone give false.
        BigDecimal dprice = price;
        if (couponAdapter.getSelectedCoupons() != null && !couponAdapter.getSelectedCoupons().isEmpty()) {
            for (int i = 0; i < couponAdapter.getSelectedCoupons().size(); i++) {
                dprice = dprice.subtract(couponAdapter.getSelectedCoupons().get(i).getPrice());
                if (dprice.compareTo(BigDecimal.ZERO) <= 0 && (!(i >= couponAdapter.getSelectedCoupons().size() - 1))) {
                    return true;
                }
            }
        }

        return false;
    }

    public void clearSelection() {
        couponAdapter.clearSelectedCoupons();
        notifySelectionChanged(false);
    }

	/**
	 * Posts the current params, so the last page number and page size are sent along.
	 */
	public void loadRecommendCoupons() {
		getParentActivity().sendRequest(RentManager.getInstance().getMeetingRoomRecommendCoupon(params), new TypeToken<RecommendCouponVo>() {
		}.getType(), new HttpErrorCallback<RecommendCouponVo>() {
			@Override
			public void onResponse(RecommendCouponVo recommendCouponVo) {
                // The recommended coupons replace the preselection; a non-empty set reloads page 1
                // so that they appear on top.
                selectedCoupons = recommendCouponVo.getRecommendCoupons();

                if (!selectedCoupons.isEmpty()){
                    loadData(1);
                }else{
                    ToastUtil.show(getActivity(), R.string.text_recommended_null);
                }
			}
		});
	}

    /**
     * Does nothing when the host activity does not implement CouponStateListener; the second
     * argument is true only when "type" is "2".
     */
    public void notifySelectionChanged(boolean enable){
        if (getActivity() instanceof CouponStateListener){
            ((CouponStateListener) getActivity()).onStateChanged(enable,"2".equals(params.get("type")));
        }
    }

    /**
     * enable says whether any coupon is selected.
     */
    public interface CouponStateListener{
        void onStateChanged(boolean enable,boolean isLoadRecommendData);
    }
}
