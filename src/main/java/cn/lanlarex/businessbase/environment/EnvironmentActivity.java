/*
 * Lists the saved environments, marks the one whose base URL matches the stored current URL, and
 * lets the user switch to it or add a new one. onCreate builds the views and the adapter before
 * loadEnvironments fills them, because loading writes into that adapter. A tap on a row goes
 * through switchEnvironment to EnvironmentStore.applyEnvironment and then exits the process. The
 * header's right button opens EnvironmentAddActivity with request code 100, and onActivityResult
 * appends the environment it returns to the list.
 */
package cn.lanlarex.businessbase.environment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.common.context.wrapper.core.ContextWrapperFactory;

import java.util.List;

/**
 * @Title: EnvironmentActivity
 * @Package cn.lanlarex.businessbase.environment
 */
public class EnvironmentActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    protected TextView titleView, rightView;
    protected RecyclerView recyclerView;
    protected EnvironmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment);
        initViews();
        loadEnvironments();
    }

    /**
     * Must run before loadEnvironments, which expects adapter to exist already. This activity is
     * registered both as the row listener and as the header button listener.
     */
    public void initViews() {
        titleView = (TextView) findViewById(R.id.head_title);
        rightView = (TextView) findViewById(R.id.head_right);
        recyclerView = (RecyclerView) findViewById(R.id.environment_rv);
        titleView.setText("运行环境设置");
        rightView.setText("添加");
        adapter = new EnvironmentAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        rightView.setOnClickListener(this);
    }

    /**
     * Reads the list and the current base URL from the same preferences file that EnvironmentStore
     * writes. An index of -1 leaves every checkbox unchecked.
     */
    protected void loadEnvironments() {
        List<EnvironmentVo> environments = EnvironmentStore.getEnvironmentList(this);
        String url = (String) SPUtils.get(this, EnvironmentStore.ENVIRONMENT_FILE_NAME, EnvironmentStore.ENVIRONMENT_CURR, "");
        int index = indexOfUrl(environments, url);
        adapter.setItems(environments);
        adapter.setSelectedPosition(index);
        adapter.notifyDataSetChanged();
    }

    protected int indexOfUrl(List<EnvironmentVo> environments, String url) {
        if (environments != null && !TextUtils.isEmpty(url)) {
            for (int i = 0; i < environments.size(); i++) {
                String item = environments.get(i).getUwBaseUrl();
                if (url.equalsIgnoreCase(item)) return i;
            }
        }
        return -1;
    }

    /**
     * Rejects an entry without a base URL, which applyEnvironment would ignore anyway, then
     * persists the choice and exits.
     */
    protected void switchEnvironment(EnvironmentVo env) {
        if (env == null || TextUtils.isEmpty(env.getUwBaseUrl())) {
            ToastUtil.show(this, "切换环境失败，目标为null");
            return;
        }
        EnvironmentStore.applyEnvironment(this, env);
        restartApp();
    }

    // The new environment only takes effect after the process is restarted
    protected void restartApp() {
        ToastUtil.show(this, "App将关闭，请手动重启");
        System.exit(0);
    }

    public void startAddActivity() {
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(new Intent(this, EnvironmentAddActivity.class), 100);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EnvironmentVo env = adapter.getItem(position);
        switchEnvironment(env);
    }

    @Override
    public void onClick(View view) {
        startAddActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            EnvironmentVo vo = data.getParcelableExtra(EnvironmentStore.ENVIRONMENT_VO);
            // The item is appended locally rather than reloaded from the store, because the add
            // screen has already saved it.
            adapter.addItem(vo);
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Attaches the context returned by ContextWrapperFactory instead of the one passed in.
        super.attachBaseContext(ContextWrapperFactory.wrap(newBase));
    }
}
