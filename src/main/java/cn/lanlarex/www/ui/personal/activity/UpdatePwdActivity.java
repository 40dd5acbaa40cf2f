/*
 * Hosts UpdatePwdFragment in fragment_content and closes the soft keyboard when the screen stops.
 * initContent adds the fragment under the tag LoginFragment only if no fragment with that tag
 * exists yet, so a restored activity keeps the fragment the FragmentManager brought back instead
 * of adding a second one.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.fragment.UpdatePwdFragment;

import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class UpdatePwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        if (getSupportFragmentManager().findFragmentByTag("LoginFragment") != null) {
            return;
        }
        UpdatePwdFragment loginFragment = new UpdatePwdFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fragment_content, loginFragment, "LoginFragment");
        beginTransaction.commit();
    }

    @Override
    protected void onStop() {

        // Closes the keyboard before the stop completes, so it does not stay up once this screen
        // leaves view.
        KeyBoardUtils.closeKeybord(this);
        super.onStop();
    }
}
