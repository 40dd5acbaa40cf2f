/*
 * Hosts the order list fragment and passes it the tab index from the "item" extra, which is 0 when
 * absent. The back key does not just close the screen: it returns to MainActivity with "ToMain"
 * set to 4, clearing the activities above it.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.fragment.MyOrderListFragment;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.fragment_content)
    FrameLayout mFragmentContent;
    private int selectedItem = 0;//默认选择第一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // Read before showOrderList runs, because that method copies the value into the fragment's
        // arguments.
        selectedItem = getIntent().getIntExtra("item", 0);
        showOrderList();
    }

    private void showOrderList() {
        mHeadTitle.setText(getString(R.string.personal_order_place));
        MyOrderListFragment orderListFragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("item", selectedItem);
        orderListFragment.setArguments(bundle);
        // Uses replace rather than add, so showing the list again still leaves a single fragment
        // in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, orderListFragment).commit();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("ToMain", 4);
            // CLEAR_TOP brings back an existing MainActivity and drops the activities above it.
            // Returning true stops the default back handling.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
