/*
 * Screen that lists long-rent desk orders: it places a LongRentDeskOrderListFragment in the
 * content area, passing on the companyId extra, and offers an overlay container in which a
 * RentLongPayFragment is shown. The back key closes the overlay while it is visible before it is
 * allowed to leave the screen.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

public class LongRentDeskOrderListActivity extends BaseActivity {
    @Bind(R.id.head_title)
    TextView mHeadTitle;
    @Bind(R.id.dialog)
    LinearLayout mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_rent_desk_order_list);
        ButterKnife.bind(this);
        initLayout();
    }

    @Override
    public void initLayout() {
        mHeadTitle.setText(R.string.order);
        // After recreation the fragment manager has already restored the list fragment, so adding
        // another one would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null) {
            return;
        }
        LongRentDeskOrderListFragment fragment = new LongRentDeskOrderListFragment();
        Bundle bundle = new Bundle();
        // A missing extra yields companyId 0.
        int companyId = this.getIntent().getIntExtra("companyId", 0);
        bundle.putInt("companyId", companyId);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_content, fragment);
        fragmentTransaction.commit();
    }

    public void showDialog(RentLongPayFragment rentLongPayFragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        // If this same instance is already attached under the "dialog" tag it is only
        // re-initialised, because hideDialog leaves it attached and adding the same fragment twice
        // would fail.
        if (fragmentManager.findFragmentByTag("dialog") == rentLongPayFragment) {
            rentLongPayFragment.initLayout();
        } else {
            fragmentTransaction.add(R.id.dialog, rentLongPayFragment, "dialog");
            fragmentTransaction.commit();
        }
        mDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && View.VISIBLE == mDialog.getVisibility()) {
            hideDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void hideDialog() {
        // Only the container is hidden; the fragment stays attached for the next showDialog call.
        mDialog.setVisibility(View.GONE);
    }
}
