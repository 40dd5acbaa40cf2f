/*
 * Hosts one list fragment that pages through coupons fetched with a fixed second argument of 2 and
 * shows them with CouponListAdapter. The activity only sets the layout and title and puts the
 * fragment into fragment_content. For each page number, loadData runs the request from
 * createRequest through the parent activity and passes the parsed response to onDataLoaded.
 * Tapping a row opens CouponActivityDetails with that row's coupon.
 */
package cn.lanlarex.www.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.personal.adapter.CouponListAdapter;

import com.google.gson.reflect.TypeToken;
import cn.lanlarex.businessbase.beans.CouponVo;

import cn.lanlarex.urhttp.bean.ResponseBean;

import rx.Observable;

import java.util.List;

public class CouponDisableActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        setHeadTitleRes(R.string.coupon_type_disable);
        // replace swaps out any fragment already in fragment_content rather than stacking a second
        // one on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,new DisabledCouponFragment()).commit();
    }

    /**
     * Static, so the FragmentManager can recreate it through its no-argument constructor without
     * holding an instance of the enclosing activity.
     */
    public static class DisabledCouponFragment extends BaseListFragment<CouponVo> implements ItemClickAdapter.OnItemClickListener{

        /**
         * The anonymous TypeToken subclass keeps the full generic type
         * ResponseBean<List<CouponVo>> at runtime, so Gson can parse each list item as a CouponVo
         * instead of a generic map.
         */
        @Override
        protected void loadData(int currentPage) {
       // The request for the page comes from createRequest. The boolean passed is true only
       // for page 1.
       getParentActivity().requestData(createRequest(currentPage),new TypeToken<ResponseBean<List<CouponVo>>>(){
                                        }.getType(),
                currentPage==1,new ListCallback<ResponseBean<List<CouponVo>>>(){
                    @Override
                    public void onResponse(ResponseBean<List<CouponVo>> userCommonVoPaginationList) {
                        onDataLoaded(userCommonVoPaginationList);
                    }
                });
        }

        @Override
        protected View createExtraView(LayoutInflater inflater) {

            // The empty-state view uses the no-coupon image and text and is returned already
            // visible.
            View view = View.inflate(getContext(), R.layout.uw_no_data_layout, null);
            ImageView empty_imageView = (ImageView) view.findViewById(R.id.uw_no_data_image);
            TextView empty_textView = (TextView) view.findViewById(R.id.uw_no_data_text);
            empty_imageView.setBackgroundResource(R.drawable.uw_no_coupon_image);
            empty_textView.setText(getString(R.string.uw_no_coupn_order_text));
            view.setVisibility(View.VISIBLE);
            return view;
        }

        @Override
        protected BaseListAdapter createAdapter() {
            CouponListAdapter couponListAdapter=new CouponListAdapter(getContext());
            // The fragment registers itself as the listener so that taps on rows reach
            // onItemClick2.
            couponListAdapter.setListener(this);
            return couponListAdapter;
        }

        @Override
        protected Observable createRequest(int currentPage) {
            // The page number passes through unchanged, and the second argument is always 2 for
            // this list.
            return UserManager.getInstance().getPersonalCoupons(currentPage,2);
        }

        @Override
        public void onItemClick2(int position) {
            // The tapped row's coupon goes into a Bundle as a Parcelable under couponVo, the key
            // CouponActivityDetails reads.
            Intent intent = new Intent(getActivity(), CouponActivityDetails.class);
            Bundle bundle = new Bundle();
            CouponVo couponVo = (CouponVo) getAdapter().getItemAt(position);
            bundle.putParcelable("couponVo", couponVo);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * Returning false leaves long presses unhandled.
         */
        @Override
        public boolean onItemLongClick(int position) {
            return false;
        }
    }
}
