/*
 * Shows the company's coupons as a paged list with a fixed header row above the items, and opens a
 * coupon's detail screen when one is tapped. The base list fragment asks for an adapter and for
 * pages. loadData builds each request through createRequest, sends it through the parent activity
 * with a Gson type token for a list of CouponVo, and hands the parsed response to onDataLoaded.
 * The fragment itself is the adapter's item-click listener.
 */
package cn.lanlarex.www.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.BaseViewHolder;
import cn.lanlarex.www.recyclerview.ItemClickAdapter.OnItemClickListener;
import cn.lanlarex.www.ui.personal.adapter.CouponListAdapter;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import cn.lanlarex.businessbase.beans.CouponVo;

import rx.Observable;

import java.util.List;

public class CompanyCouponListFragment extends LoadListFragment<CouponVo> implements OnItemClickListener{
    @Override
    protected LoadListAdapter createAdapter() {
        CompanyCouponAdapter adapter = new CompanyCouponAdapter(getContext());
        adapter.setListener(this);
        return adapter;
    }
    @Override
    protected Observable createRequest(int start) {
        // start is the page index that loadData passes in.
        return UserManager.getInstance().getCompanyCoupons(start);
    }
    @Override
    public void loadData(int start) {
        // The third argument is true only for the first page (start == 1). The anonymous TypeToken
        // subclass keeps the generic type ResponseBean<List<CouponVo>> at runtime so the response
        // can be parsed into it.
        getParentActivity().request(createRequest(start), new TypeToken<ResponseBean<List<CouponVo>>>() {
        }.getType(), start == 1, new HttpErrorCallback<ResponseBean<List<CouponVo>>>() {

            @Override
            public void onResponse(ResponseBean<List<CouponVo>> responseBean) {
                onDataLoaded(responseBean);
            }
        });

    }
    /**
     * Adds one header to the shared coupon list. The header count is raised in the constructor, so
     * it is in place before the adapter is first used.
     */
    class CompanyCouponAdapter extends CouponListAdapter {
        CompanyCouponAdapter(Context ct) {
            super(ct);
            incrementHeaderCount();
        }

        @Override
        protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_coupon_header, parent, false);
            return new CompanyCouponHeaderHolder(view);
        }

        /**
         * The header is shown exactly as inflated; nothing is bound to it.
         */
        @Override
        protected void bindHeader(final Context ct, RecyclerView.ViewHolder holder) {

        }

        class CompanyCouponHeaderHolder extends BaseViewHolder {
            public CompanyCouponHeaderHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        View view = View.inflate(getContext(), R.layout.uw_no_data_layout, null);
        ImageView imageView = view.findViewById(R.id.uw_no_data_image);
        TextView textView = view.findViewById(R.id.uw_no_data_text);
        imageView.setBackgroundResource(R.drawable.uw_no_coupon_image);
        textView.setText(getString(R.string.uw_no_coupn_order_text));
        // Visibility is set explicitly and then reported to VdsAgent along with the view.
        view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        return view;
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent(getActivity(),CouponActivityDetails.class);
        Bundle bundle = new Bundle();
        // The tapped CouponVo is put into the bundle as a Parcelable under the key "couponVo".
        bundle.putParcelable("couponVo",(CouponVo) getAdapter().getItem(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
