/*
 * Lists company coupons from UserManager.getCompanyCoupons, using the same load-and-callback path
 * as CouponAvailableFragment. The reply comes back through CouponListFragmentCallback to
 * onDataLoaded. Its adapter, CouponHeaderAdapter, puts one static header row from
 * company_coupon_header above the CouponListAdapter rows. Tapping a coupon opens
 * CouponActivityDetails, and long presses are not consumed.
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

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.personal.adapter.CouponListAdapter;

import com.google.gson.reflect.TypeToken;
import cn.lanlarex.businessbase.beans.CouponVo;

import rx.Observable;

import java.util.List;

public class CouponListFragment extends BaseListFragment<CouponVo> implements ItemClickAdapter.OnItemClickListener {
    @Override
    public void loadData(final int loadTyoe) {
        // The third argument is true only when loadTyoe is 1. The TypeToken keeps the generic
        // ResponseBean<List<CouponVo>> type for parsing, and CouponListFragmentCallback returns
        // the reply to onDataLoaded.
        getParentActivity().requestData(createRequest(loadTyoe), new TypeToken<ResponseBean<List<CouponVo>>>() {
        }.getType(), loadTyoe == 1, new CouponListFragmentCallback(this));
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // Builds the empty-state view with the coupon image and the no-coupon text, and makes it
        // visible before returning it.
        View inflate = View.inflate(getContext(), R.layout.uw_no_data_layout, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.uw_no_data_image);
        TextView textView = (TextView) inflate.findViewById(R.id.uw_no_data_text);
        imageView.setBackgroundResource(R.drawable.uw_no_coupon_image);
        textView.setText(getString(R.string.uw_no_coupn_order_text));
        inflate.setVisibility(View.VISIBLE);
        return inflate;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        CouponHeaderAdapter couponListAdapter = new CouponHeaderAdapter(getContext());
        // No cast is needed here because this fragment implements only the item-click listener.
        couponListAdapter.setListener(this);
        return couponListAdapter;
    }

    @Override
    protected Observable createRequest(int loadType) {
        // Unlike the personal list, this request takes only the load type.
        return UserManager.getInstance().getCompanyCoupons(loadType);
    }

    @Override
    public void onItemClick2(int position) {
        Intent intent = new Intent(getActivity(), CouponActivityDetails.class);
        Bundle bundle = new Bundle();
        // The tapped coupon is put in a Parcelable extra under "couponVo" for
        // CouponActivityDetails.
        bundle.putParcelable("couponVo", (CouponVo) getAdapter().getItemAt(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * Calling incrementHeaderCount in the constructor gives each adapter instance exactly one
     * header. createHeaderViewHolder builds that header.
     */
    class CouponHeaderAdapter extends CouponListAdapter {

        CouponHeaderAdapter(Context c) {
            super(c);
            incrementHeaderCount();
        }

        @Override
        protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
            // attachToRoot is false so the RecyclerView attaches the row itself, while parent
            // still supplies the layout params.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_coupon_header, parent, false);
            return new CouponHeaderHolder(inflate);
        }

        // The company coupon header is static and needs no binding
        @Override
        protected void bindHeader(final Context context, RecyclerView.ViewHolder holder) {

        }


        /**
         * Holder for the header row; it adds nothing to ItemClickViewHolder.
         */
        class CouponHeaderHolder extends ItemClickViewHolder {
            public CouponHeaderHolder(View view) {
                super(view);
            }
        }
    }

}
