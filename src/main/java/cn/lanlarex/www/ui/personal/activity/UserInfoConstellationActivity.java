/*
 * Lets the user pick one constellation from a flow of choices and save it. initContent fills a
 * UWFlowLayout through UserInfoConstellationAdapter from the uw_constellation_string array and
 * preselects the entry given by the "constellation" extra. Tapping an item moves the selection and
 * enables the save header. Saving sends the 1-based position as the constellation parameter and
 * finishes with RESULT_OK once the request responds.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.personal.adapter.UserInfoConstellationAdapter;
import cn.lanlarex.www.ui.utils.DialogManager;

import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.HashMap;

public class UserInfoConstellationActivity extends BaseActivity {

    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.uw_flow_layout)
    UWFlowLayout mUwFlowLayout;
    @BindView(R.id.head_right_layout)
    LinearLayout mHeadRightLayout;

    private UserInfoConstellationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_constellation_layout);
        ButterKnife.bind(this);
        // initContent must run after ButterKnife.bind, because it uses the bound header and
        // flow-layout fields.
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        initSaveButton();

        mUwFlowLayout.setGravity(3);
        mUwFlowLayout.setItemExtra(10);
        mUwFlowLayout.setLineExtra(10);
        adapter = new UserInfoConstellationAdapter(this, getResources().getStringArray(R.array.uw_constellation_string));
        // The extra is 1-based while the adapter index is 0-based. A missing extra defaults to 1,
        // which is index 0, and an extra of 0 gives index -1.
        int constellation = getIntent().getIntExtra("constellation", 1) - 1;
        adapter.setSelectedIndex(constellation);
        adapter.setListener(new UWFlowLayout.FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                adapter.setSelectedIndex(index);
                // Any tap enables saving, which covers the case where initSaveButton disabled it.
                mHeadRightLayout.setEnabled(true);
                mHeadRight.setEnabled(true);
                adapter.notifyDataSetChanged();
            }
        });
        mUwFlowLayout.setAdapter(adapter);
    }

    private void initSaveButton() {
        mHeadRight.setText(getString(R.string.save));
        // Save starts enabled for any extra above 0, including the default of 1 when the extra is
        // absent. A value of 0 or below disables it until an item is tapped.
        int constellation = getIntent().getIntExtra("constellation", 1);
        if (constellation > 0) {
            mHeadRightLayout.setEnabled(true);
            mHeadRight.setEnabled(true);
        } else {
            mHeadRightLayout.setEnabled(false);
            mHeadRight.setEnabled(false);
        }
    }

    @OnClick(R.id.head_right_layout)
    public void onRightClick() {
        DialogManager.show(this);
        HashMap<String, String> params = new HashMap<String, String>();
        // Converts back to 1-based, e.g. adapter index 4 is sent as "5".
        params.put("constellation", String.valueOf(adapter.getSelectedIndex() + 1));
        requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // RESULT_OK is set only from the response callback.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

}
