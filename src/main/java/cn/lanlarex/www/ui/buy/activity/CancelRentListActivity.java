/*
 * Hosts the refund list screen by setting the header title and placing one CancelRentListFragment
 * into the content container. The fragment is added only when the container is empty, so a
 * restored activity keeps the fragment the FragmentManager recreated instead of stacking a second
 * one.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

public class CancelRentListActivity extends BaseActivity {


    @BindView(R.id.head_title)
    TextView mHeadTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_rent_list);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        mHeadTitle.setText(getString(R.string.cancel_list_head));
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            CancelRentListFragment fragment = new CancelRentListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }


}
