/*
 * Lets the user enter or edit a single account number and hands it back to the calling screen. Any
 * "accountNo" extra is prefilled with the cursor at its end, and the keyboard is opened. The
 * header's right button returns the text as the "accountNo" result with RESULT_OK, or shows a tip
 * when the field is empty.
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

public class CancelAliAccountEditActivity extends BaseActivity {

    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.ali_account_edit)
    EditText mAliAccountEdit;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cancel_ali_account_edit);
        ButterKnife.bind(this);
        mHeadTitle.setText(getString(R.string.cancel_ali_account));
        mHeadRight.setText(getString(R.string.finish));

        // Prefill only when the extra is present and non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountNo"))) {
            mAliAccountEdit.setText(getIntent().getStringExtra("accountNo"));
            mAliAccountEdit.setSelection(getIntent().getStringExtra("accountNo").length());
        }
        KeyBoardUtils.openKeybord(mAliAccountEdit,this);
        mAliAccountEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes hardware Enter key events; actions with no key event, such as an IME
                // action button, return false and are left to default handling.
                if(event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        KeyBoardUtils.hideEnter(mAliAccountEdit,35);
    }

    @OnClick(R.id.head_right_layout)
    public void onViewClicked() {
        // Any non-empty text is accepted; no format check is made.
        if (mAliAccountEdit.getText().length()>0) {
            Intent intent = new Intent();
            intent.putExtra("accountNo", mAliAccountEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }else{
            ToastUtil.show(this,R.string.cancel_account_tip);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the keyboard for this field as the screen is destroyed.
        KeyBoardUtils.closeKeybord(mAliAccountEdit,this);
        super.onDestroy();
    }
}
