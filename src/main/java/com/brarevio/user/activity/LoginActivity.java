/*
 * Hosts LoginFragment in the fragment_content container of the activity_login layout. onCreate
 * sets the bound layout and the status bar, then initContent adds the fragment under the tag
 * "LoginFragment".
 */
package com.brarevio.user.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.user.ResourceIds;
import com.brarevio.user.verify.LoginFragment;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class LoginActivity extends BaseActivity {

    private com.brarevio.user.databinding.ActivityLoginBinding binding;

    private LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, ResourceIds.Layout.activity_login);

        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        // After recreation, the fragment manager restores the tagged fragment itself. Returning
        // here avoids adding a second copy, though loginFragment then stays null.
        if (getSupportFragmentManager().findFragmentByTag("LoginFragment") != null) {
            return;
        }
        loginFragment = new LoginFragment();

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(ResourceIds.Id.fragment_content, loginFragment, "LoginFragment");
        t.commit();
    }


    @Override
    protected void onStop() {
        // The keyboard is closed before the base onStop runs.
        KeyBoardUtils.closeKeybord(this);
        super.onStop();
    }
}
