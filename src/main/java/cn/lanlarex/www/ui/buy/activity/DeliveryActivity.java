/*
 * Reads a parcelable "shopOrderDetailVo" extra, puts a ShopOrderDetailStatusFragment into
 * fl_content, and hands the order to that fragment in onStart. bindDetail runs on every onStart,
 * so the fragment gets the order again whenever the screen becomes visible. When the extra is
 * absent, the fragment receives nothing.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailVo;

public class DeliveryActivity extends BaseActivity {


    private ShopOrderDetailStatusFragment statusFragment;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.head_title)
    TextView head_title;
    private ShopOrderDetailVo shopOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        head_title.setText(getString(R.string.check_delivery));//查看物流
        shopOrderDetail = getIntent().getParcelableExtra("shopOrderDetailVo");
        statusFragment = new ShopOrderDetailStatusFragment();
        // replace rather than add, so a fragment restored into fl_content after recreation is
        // swapped for the new instance that statusFragment points to.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,statusFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(shopOrderDetail != null){
            statusFragment.bindDetail(shopOrderDetail);
        }

    }
}
