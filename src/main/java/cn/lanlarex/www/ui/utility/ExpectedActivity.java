/*
 * Plain screen that inflates expected_layout and sets its header title from expected_title on
 * every resume, before the base class's onResume runs.
 */
package cn.lanlarex.www.ui.utility;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

public class ExpectedActivity extends BaseActivity {
    private String TAG = "ExpectedActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expected_layout);
    }

    @Override
    protected void onResume() {
        setHeadTitleRes(R.string.expected_title);
        super.onResume();
    }
}
