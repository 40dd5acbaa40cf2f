/*
 * Lets the user pick at most one coupon from a list passed in by the caller, and returns the
 * choice. The intent supplies the coupons ("CouponVo"), the current choice ("SelectCouponVo") and
 * a price. Tapping a row selects it, or clears it if it is already selected. Confirm returns the
 * current choice, while the back arrow returns the coupon chosen on entry. Both return RESULT_OK,
 * with no "CouponVo" extra when that coupon is null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.CouponAdapter;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ShopCouponListActivity extends BaseActivity {


    @BindView(R.id.head_view_back)
    LinearLayout head_view_back;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.rent_hour_coupon_list)
    RecyclerView mRentHourCouponList;
    @BindView(R.id.head_right)
    TextView head_right;

    private BigDecimal price;
    /**
     * The choice on entry; the back arrow returns it, so leaving that way drops any change made
     * here.
     */
    private CouponVo initialCoupon;
    /**
     * Current choice; null means no coupon, and confirm then returns an intent without the
     * "CouponVo" extra.
     */
    private CouponVo selectedCoupon;
    private ArrayList<CouponVo> initialCoupons;

    /**
     * 优惠券
     */
    private ArrayList<CouponVo> coupons = new ArrayList<CouponVo>();
    private CouponAdapter adapter;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_coupon_list);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        head_right.setText(R.string.confirm);
        mHeadTitle.setText(R.string.coupons);
        // Replaces the empty list from the field's initializer with the caller's list, which is
        // null if the extra is missing.
        coupons = getIntent().getParcelableArrayListExtra("CouponVo");
        selectedCoupon = getIntent().getParcelableExtra("SelectCouponVo");
        initialCoupons = coupons;
        initialCoupon = selectedCoupon;
        price = (BigDecimal) getIntent().getSerializableExtra("price");
        mRentHourCouponList.setHasFixedSize(true);
        ABaseLinearLayoutManager hl = new ABaseLinearLayoutManager(this);
        hl.applyOrientation(ABaseLinearLayoutManager.VERTICAL);
        adapter = new CouponAdapter();
        // The preselected coupon goes into the adapter's selection, and the coupons it is handed
        // are the rows it lists.
        if (selectedCoupon != null) {
            adapter.getCoupons().add(selectedCoupon);
        }
        adapter.setData(coupons);
        mRentHourCouponList.setLayoutManager(hl);
        mRentHourCouponList.setAdapter(adapter);
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // The adapter's coupon list holds the selection, matched by CouponVo equality.
                // Tapping the selected row empties it, and any other tap clears it and adds that
                // row, so at most one coupon stays selected.
                if (adapter.getCoupons().contains(coupons.get(position))) {
                    adapter.getCoupons().remove(coupons.get(position));
                    selectedCoupon = null;
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.getCoupons().clear();
                    adapter.getCoupons().add(coupons.get(position));
                    selectedCoupon = coupons.get(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.head_right_layout, R.id.head_view_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_right_layout:
                Intent intent = new Intent();
                // The extra is left out when nothing is chosen, so the caller sees no coupon
                // rather than a null value.
                if (selectedCoupon != null) {
                    intent.putExtra("CouponVo", selectedCoupon);
                }
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.head_view_back:
                Intent intent2 = new Intent();
                // Back returns the entry choice rather than the current one, still with RESULT_OK.
                if (initialCoupon != null) {
                    intent2.putExtra("CouponVo", initialCoupon);
                }
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }
}
