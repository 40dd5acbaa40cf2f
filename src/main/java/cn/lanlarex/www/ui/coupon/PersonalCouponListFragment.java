/*
 * Shows the user's personal coupons as a paged list inside its own layout, with a link to the
 * disabled-coupon screen. onCreateView builds the root view, and initLayout wires the link before
 * the base setup runs. Paging follows the base list fragment: loadData sends createRequest(start)
 * through the parent activity and passes the parsed list to onDataLoaded. Tapping a coupon opens
 * its detail screen, and tapping the link opens CouponDisableActivity.
 */
package cn.lanlarex.www.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter.OnItemClickListener;
import cn.lanlarex.www.ui.personal.adapter.CouponListAdapter;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import cn.lanlarex.businessbase.beans.CouponVo;

import rx.Observable;

import java.util.List;

public class PersonalCouponListFragment extends LoadListFragment<CouponVo> implements View.OnClickListener,OnItemClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater,container,R.layout.fragment_personal_coupon_list);
    }

    @Override
    public void initLayout() {
        // getView() is non-null only after onCreateView has returned the root, so this lookup
        // relies on initLayout being called after that.
        getView().findViewById(R.id.tv_disable_coupon).setOnClickListener(this);
        super.initLayout();

    }

    @Override
    protected LoadListAdapter createAdapter() {
        CouponListAdapter adapter = new CouponListAdapter(getContext());
        // The fragment implements both View.OnClickListener and OnItemClickListener; the cast
        // passes it in its item-click role.
        adapter.setListener((OnItemClickListener) this);
        return adapter;
    }
    @Override
    protected Observable createRequest(int start) {
        // The second argument is fixed at 1 for every page; only start changes between requests.
        return UserManager.getInstance().getPersonalCoupons(start,1);
    }
    @Override
    public void loadData(int start) {
        // The flag is true only for the first page, and the TypeToken fixes the parsed type as
        // ResponseBean<List<CouponVo>>.
        getParentActivity().request(createRequest(start), new TypeToken<ResponseBean<List<CouponVo>>>() {
        }.getType(), start == 1, new HttpErrorCallback<ResponseBean<List<CouponVo>>>() {

            @Override
            public void onResponse(ResponseBean<List<CouponVo>> responseBean) {
                onDataLoaded(responseBean);
            }
        });

    }
    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        View view = View.inflate(getContext(), R.layout.uw_no_data_layout, null);
        ImageView imageView = view.findViewById(R.id.uw_no_data_image);
        TextView textView = view.findViewById(R.id.uw_no_data_text);
        imageView.setBackgroundResource(R.drawable.uw_no_coupon_image);
        textView.setText(getString(R.string.uw_no_coupn_order_text));
        view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        return view;
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent(getActivity(),CouponActivityDetails.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("couponVo",(CouponVo) getAdapter().getItem(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The click is reported to VdsAgent first. No view check is needed because
        // tv_disable_coupon is the only view given this listener.
        VdsAgent.onClick(this, v);
        startActivity(new Intent(getActivity(),CouponDisableActivity.class));
    }
}
