package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.fragment.LogoutFailFragment;
import cn.lanlarex.www.ui.personal.fragment.LogoutStep1Fragment;
import cn.lanlarex.www.ui.personal.fragment.LogoutStep2Fragment;
import cn.lanlarex.www.ui.personal.fragment.LogoutStep3Fragment;
import cn.lanlarex.www.ui.personal.models.LogoutSureVo;

/**
 * Account cancellation, shown one step at a time: 0 the notice with the bound phone number, 1 the
 * cancellation terms (after the server allowed it), 2 the result, 3 the reasons why the account
 * cannot be cancelled. Step 1 asks the server and keeps its answer here for steps 1 and 3.
 */
public class LogoutActivity extends BaseActivity {

    private LogoutSureVo logoutSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        setHeadTitle(getString(R.string.lbl_acc_close));
        if (savedInstanceState == null) {
            showStep(0);
        }
    }

    public void showStep(int step) {
        Fragment fragment;
        switch (step) {
            case 1:
                fragment = new LogoutStep2Fragment();
                break;
            case 2:
                fragment = new LogoutStep3Fragment();
                break;
            case 3:
                fragment = new LogoutFailFragment();
                break;
            default:
                fragment = new LogoutStep1Fragment();
                break;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, fragment)
                .commit();
    }

    /**
     * The server's answer on whether the account can be cancelled, null before step 0 asked.
     */
    public LogoutSureVo getLogoutSure() {
        return logoutSure;
    }

    public void setLogoutSure(LogoutSureVo logoutSure) {
        this.logoutSure = logoutSure;
    }
}
