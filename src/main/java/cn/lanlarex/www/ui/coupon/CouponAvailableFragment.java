/*
 * Lists coupons fetched through UserManager.getPersonalCoupons, with paging and display handled by
 * BaseListFragment. loadData builds the request through createRequest and hands it to the parent
 * activity. The response comes back through CouponAvailableFragmentCallback to onDataLoaded. Rows
 * are drawn by CouponListAdapter, which reports taps here so a tapped coupon opens
 * CouponActivityDetails. The tv_disable_coupon link opens CouponDisableActivity.
 */
package cn.lanlarex.www.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.personal.adapter.CouponListAdapter;

import com.google.gson.reflect.TypeToken;
import cn.lanlarex.businessbase.beans.CouponVo;

import rx.Observable;

import java.util.List;

public class CouponAvailableFragment extends BaseListFragment<CouponVo> implements View.OnClickListener, ItemClickAdapter.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_personal_coupon_list);
    }

    @Override
    public void initLayout() {
        // getView is null until onCreateView has returned, so this must run after the layout is
        // inflated; the link's clicks go to this fragment's onClick.
        getView().findViewById(R.id.tv_disable_coupon).setOnClickListener(this);
        super.initLayout();
    }

    @Override
    public void loadData(final int loadTyoe) {
        // The third argument is true only when loadTyoe is 1. The anonymous TypeToken subclass
        // keeps the full generic type ResponseBean<List<CouponVo>>, so the reply can be parsed
        // into coupons.
        getParentActivity().requestData(createRequest(loadTyoe), new TypeToken<ResponseBean<List<CouponVo>>>() {
        }.getType(), loadTyoe == 1, new CouponAvailableFragmentCallback(this));
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // Empty-state view with the no-coupon image and message; it is made visible here before
        // being returned to the base class.
        View inflate = View.inflate(getContext(), R.layout.uw_no_data_layout, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.uw_no_data_image);
        inflate.setVisibility(View.VISIBLE);
        TextView textView = (TextView) inflate.findViewById(R.id.uw_no_data_text);
        imageView.setBackgroundResource(R.drawable.uw_no_coupon_image);
        textView.setText(getString(R.string.uw_no_coupn_order_text));
        return inflate;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        CouponListAdapter couponListAdapter = new CouponListAdapter(getContext());
        // The cast fixes which listener type is passed, since this fragment is both an item-click
        // listener and a view-click listener.
        couponListAdapter.setListener((ItemClickAdapter.OnItemClickListener) this);
        return couponListAdapter;
    }

    @Override
    protected Observable createRequest(int loadType) {
        // loadType passes through unchanged, and the second argument is 1 for every page.
        return UserManager.getInstance().getPersonalCoupons(loadType, 1);
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent(getActivity(), CouponActivityDetails.class);
        Bundle bundle = new Bundle();
        // The tapped coupon travels to the details screen as a Parcelable under the "couponVo"
        // key; position goes straight to getItemAt.
        bundle.putParcelable("couponVo", (CouponVo) getAdapter().getItemAt(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only tv_disable_coupon is registered with this listener, so v is not checked.
        startActivity(new Intent(getActivity(), CouponDisableActivity.class));
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
