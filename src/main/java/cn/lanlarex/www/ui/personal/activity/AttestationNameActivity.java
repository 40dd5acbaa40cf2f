/*
 * Hosts the real-name verification form through data binding. The activity acts as the click
 * handler, and a RealNameVerifyPresenter acts as the status handler and loads the user info. The
 * presenter reads and writes the form through the TextAccessor methods: setValue and getValue for
 * the name field, and getTag for the id card number.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.IdentityInfoBindingBase;
import cn.lanlarex.www.ui.personal.presenter.RealNameVerifyPresenter;
import cn.lanlarex.www.ui.text.TextAccessor;

public class AttestationNameActivity extends BaseActivity implements TextAccessor {

    private IdentityInfoBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attestation_name);
        // The activity is passed twice, once as the host and once as the TextAccessor that the
        // presenter reads the inputs from.
        RealNameVerifyPresenter presenter = new RealNameVerifyPresenter(this, this);
        binding.setClickHandler(this);
        binding.setStatusHandler(presenter);
        presenter.loadUserInfo();
        setHeadTitleRes(R.string.personal_attestation_text);
        // Hides the head_line view.
        findViewById(R.id.head_line).setVisibility(View.GONE);
    }

    @Override
    public void setValue(String content) {
        binding.nameInput.setText(content);
    }

    @Override
    public String getValue() {
        // Both getters trim surrounding whitespace, so an input of only spaces reads as "".
        return binding.nameInput.getText().toString().trim();
    }

    @Override
    public String getTag() {
        return binding.idCardInput.getText().toString().trim();
    }

}
