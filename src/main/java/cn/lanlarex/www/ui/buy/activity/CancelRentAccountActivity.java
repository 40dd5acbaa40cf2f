/*
 * Collects three account details (company name, bank account and bank name) and hands them back to
 * the calling screen. When the "accountNo" extra is non-empty, all three fields are prefilled from
 * their extras with the cursor at the end. The header's right button returns all three values with
 * RESULT_OK only when every field is filled in; otherwise it shows a tip.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

public class CancelRentAccountActivity extends BaseActivity {

    @BindView(R.id.company_name)
    EditText mCompanyName;
    @BindView(R.id.bank_account)
    EditText mBankAccount;
    @BindView(R.id.bank_name)
    EditText mBankName;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_right)
    TextView mHeadRight;

    private String accountNo;
    private String accountName;
    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cancel_rent_account);
        ButterKnife.bind(this);
        mHeadTitle.setText(getString(R.string.cancel_account));
        mHeadRight.setText(getString(R.string.finish));

        // Only "accountNo" is tested; the name and bank extras are then read and used as if
        // present.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountNo"))) {
            mCompanyName.setText(getIntent().getStringExtra("accountName"));
            mBankAccount.setText(getIntent().getStringExtra("accountNo"));
            mBankName.setText(getIntent().getStringExtra("bankName"));
            mCompanyName.setSelection(getIntent().getStringExtra("accountName").length());
            mBankAccount.setSelection(getIntent().getStringExtra("accountNo").length());
            mBankName.setSelection(getIntent().getStringExtra("bankName").length());
        }
        KeyBoardUtils.openKeybord(mCompanyName,this);
        mCompanyName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Each of the three fields consumes hardware Enter key events in the same way,
                // while key-less editor actions fall through with false.
                if(event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        mBankAccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        mBankName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        KeyBoardUtils.hideEnter(mCompanyName,35);
        KeyBoardUtils.hideEnter(mBankAccount,35);
        KeyBoardUtils.hideEnter(mBankName,35);
    }

    @OnClick(R.id.head_right_layout)
    public void onViewClicked() {
        accountNo = mBankAccount.getText().toString();
        accountName = mCompanyName.getText().toString();
        bankName = mBankName.getText().toString();
        // All three values must be non-empty; they are stored in the fields and returned under the
        // same keys used for prefilling.
        if (accountNo.length()>0&&accountName.length()>0&&bankName.length()>0) {
            Intent intent = new Intent();
            intent.putExtra("accountNo", accountNo);
            intent.putExtra("accountName", accountName);
            intent.putExtra("bankName", bankName);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            ToastUtil.show(this,R.string.cancel_account_tip);
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is closed for each of the three fields after the base teardown.
        super.onDestroy();
        KeyBoardUtils.closeKeybord(mCompanyName,this);
        KeyBoardUtils.closeKeybord(mBankAccount,this);
        KeyBoardUtils.closeKeybord(mBankName,this);
    }
}
