/*
 * Shows a spinning indicator, then, if a stored flag allows it, sends one open-door request from
 * the login callback and closes the screen whether that request succeeds or fails.
 */
package cn.lanlarex.www.ui.personal.secret;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

public class SecretOpenDoorActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_wait_dialog);
        // The flag defaults to false, so unless true has been stored under this preference file
        // and key, the activity closes at once without sending anything.
        boolean result = (boolean) SPUtils.get(this,
                "MMTools", "UrOpenDoorAction", false);

        if (!result) {
            finish();
            return;
        }

        URLayout urlayout = (URLayout) findViewById(R.id.urlayout);
        urlayout.setMaxSize(DensityUtil.dip2px(this, 40));
        urlayout.setTopPadding(150000);
        urlayout.setInnerCircleColor(0xFFFFFFFF);

        urlayout.startRefreshing();

        // The request is sent only from inside this listener, so nothing goes out unless
        // checkLogin invokes it.
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                //开门
                openDoor("100160","O_D","f27b77e74e8bb1b7014e8bb7296c0001");
            }
        });
    }



    private void openDoor(final String nikeyId, String msgType, String deviceId) {
        requestData(HomeManager.getInstance().openDoor(nikeyId, msgType, deviceId), String.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                ToastUtil.show(SecretOpenDoorActivity.this, R.string.open_the_door_success);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean bean) {
                if (bean.getCode() == 257) {
                    onRequestError(bean);
                }
                finish();
                return true;

            }
        });
    }

}
