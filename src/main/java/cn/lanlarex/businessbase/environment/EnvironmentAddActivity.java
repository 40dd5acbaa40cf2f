/*
 * Collects four URLs for a new environment, checks them, stores the result through
 * EnvironmentStore and hands it back to the caller. Only the header's right button triggers
 * saveEnvironment. On success the activity sets RESULT_OK with the environment under the
 * ENVIRONMENT_VO extra and finishes. EnvironmentActivity.onActivityResult reads that extra.
 */
package cn.lanlarex.businessbase.environment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.www.utils.ToastUtil;

import com.common.context.wrapper.core.ContextWrapperFactory;

/**
 * @Title: EnvironmentAddActivity
 * @Package cn.lanlarex.businessbase.environment
 */

public class EnvironmentAddActivity extends Activity implements View.OnClickListener {
    TextView titleView, rightView;
    EditText baseUrlEdit, authBaseUrlEdit, webBaseUrlEdit, imgUrlEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment_add);
        initViews();
    }

    public void initViews() {
        titleView = (TextView) findViewById(R.id.head_title);
        rightView = (TextView) findViewById(R.id.head_right);
        baseUrlEdit = (EditText) findViewById(R.id.environment_base);
        authBaseUrlEdit = (EditText) findViewById(R.id.environment_auth_base);
        webBaseUrlEdit = (EditText) findViewById(R.id.environment_web_base);
        imgUrlEdit = (EditText) findViewById(R.id.environment_img_url);
        titleView.setText("运行环境设置");
        rightView.setText("保存");
        rightView.setOnClickListener(this);
    }

    /**
     * Values are trimmed first, so surrounding spaces neither count toward the length nor get
     * stored.
     */
    public void saveEnvironment() {
        String baseUrl = baseUrlEdit.getText().toString().trim();
        String authBaseUrl = authBaseUrlEdit.getText().toString().trim();
        String webBaseUrl = webBaseUrlEdit.getText().toString().trim();
        String imgUrl = imgUrlEdit.getText().toString().trim();
        if (TextUtils.isEmpty(baseUrl) || baseUrl.length() < 8) {
            ToastUtil.show(this, "请输入BaseUrl");
            return;
        }
        if (TextUtils.isEmpty(authBaseUrl) || authBaseUrl.length() < 8) {
            ToastUtil.show(this, "请输入AuthBaseUrl");
            return;
        }
        if (TextUtils.isEmpty(webBaseUrl) || webBaseUrl.length() < 8) {
            ToastUtil.show(this, "请输入WebBaseUrl");
            return;
        }
        // An invalid image url only shows a hint; saving continues
        if (TextUtils.isEmpty(imgUrl) || imgUrl.length() < 8) {
            ToastUtil.show(this, "请输入ImgUrl");
        }
        EnvironmentVo envir = new EnvironmentVo();
        envir.setUwBaseUrl(baseUrl);
        envir.setUwAuthBaseUrl(authBaseUrl);
        envir.setUwWebBaseUrl(webBaseUrl);
        envir.setImgUrl(imgUrl);
        // Saving replaces any stored entry whose base URL matches ignoring case; otherwise the
        // entry is appended.
        EnvironmentStore.saveEnvironment(this, envir);
        Intent intent = new Intent();
        // Uses the same key the caller passes to getParcelableExtra.
        intent.putExtra(EnvironmentStore.ENVIRONMENT_VO, envir);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the save button is handled; other clicks do nothing.
        if (id == R.id.head_right) {
            saveEnvironment();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperFactory.wrap(newBase));
    }
}
