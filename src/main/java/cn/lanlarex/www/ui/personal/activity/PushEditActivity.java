/*
 * A settings screen for three notification switches, each saved as a boolean in the "USER_INFO"
 * preferences. initContent loads the stored values and defaults each one to on. Each change
 * handler applies its setting at once, through the app's quiet hours, the user repository's token
 * binding, or the MiPush client, and then stores the new value.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.user.login.UserRepository;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushEditActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.push_message_switch)
    CompoundButton mPushMessageSwitch;
    @BindView(R.id.push_dynamics)
    CompoundButton mPushDynamics;
    @BindView(R.id.m_push)
    CompoundButton mPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_edit);
        initContent();
    }


    @Override
    public void initContent() {
        mHeadTitle.setText(R.string.push_title);
        // Values default to true when never saved, so all switches show as on until the user
        // changes them. The stored value is cast to Boolean.
        mPushMessageSwitch.setChecked((Boolean) SPUtils.get(this, "USER_INFO", "USER_INFO_PUSH_MESSAGE", true));
        mPushDynamics.setChecked((Boolean) SPUtils.get(this, "USER_INFO", "USER_INFO_PUSH_DYNAMICS", true));
        mPush.setChecked((Boolean) SPUtils.get(this, "USER_INFO", "USER_INFO_PUSH_MI", true));
    }

    @OnCheckedChanged(R.id.push_message_switch)
    public void onMessageCheckedChanged(boolean isChecked) {
        // Passes the switch state straight to notificationQuietHours before saving it.
        LanlaRexApp.getInstance().notificationQuietHours(isChecked);
        SPUtils.put(this, "USER_INFO", "USER_INFO_PUSH_MESSAGE", isChecked);
    }

    @OnCheckedChanged(R.id.push_dynamics)
    public void onDynamicsCheckedChanged(boolean isChecked) {
        if (isChecked) {
            // The stored flag records the switch state, not the result of the bind or unbind call.
            UserRepository.getInstance().bindXiaomiToken();
        } else {
            UserRepository.getInstance().unbindXiaomiToken();
        }
        SPUtils.put(this, "USER_INFO", "USER_INFO_PUSH_DYNAMICS", isChecked);
    }

    @OnCheckedChanged(R.id.m_push)
    public void onMpushCheckedChanged(boolean isChecked) {
        if (isChecked) {
            // Turns MiPush delivery on or off, and the saved flag lets initContent restore the
            // switch next time.
            MiPushClient.enablePush(this);
        } else {
            MiPushClient.disablePush(this);
        }
        SPUtils.put(this, "USER_INFO", "USER_INFO_PUSH_MI", isChecked);
    }

}
