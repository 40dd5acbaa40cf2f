/*
 * Lets the user choose whether an account is supplied, using three linked check boxes and a text
 * field, and returns that choice to the caller. onCreate binds the views, reads the starting flag
 * and account from the launching intent and restores the boxes from them. The check-change
 * handlers keep Yes apart from No and Count and tie No and Count together. The save header turns
 * the boxes into a flag with getSelectedFlag, validates it, and hands back "flag" and "aliAccount"
 * through setResult before finishing.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

public class AliServiceActivity extends BaseActivity {

    @BindView(R.id.head_right)
    TextView head_right;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.ali_account_yes_cb)
    CheckBox mAliAccountYesCb;
    @BindView(R.id.ali_account_yes_et)
    EditText mAliAccountYesEt;
    @BindView(R.id.ali_account_no_cb)
    CheckBox mAliAccountNoCb;
    @BindView(R.id.ali_account_count_cb)
    CheckBox mAliAccountCountCb;
    /**
     * Selection code shared with the caller: 1 for Yes or for No with Count, 3 for No alone, and 2
     * when no box is checked. restoreSelection also accepts 0, which it treats like 2.
     */
    private int flag;
    private String aliAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_service);
        ButterKnife.bind(this);
        initHead();
        initContent();
        // Read after binding, so the boxes set by restoreSelection already fire their check-change
        // handlers. A missing extra counts as 1.
        flag = getIntent().getIntExtra("flag",1);
        aliAccount = getIntent().getStringExtra("aliAccount");
        restoreSelection();
    }

    private void initHead() {
        mHeadTitle.setText(R.string.ali_service_must);
        head_right.setText(R.string.save);
        head_right.setTextColor(getResources().getColor(R.color.title_text_color));
    }

    @Override
    public void initContent() {
        KeyBoardUtils.hideEnter(mAliAccountYesEt);
    }

    /**
     * Checking Yes clears both other boxes. Unchecking any box triggers nothing, so all three can
     * end up clear.
     */
    @OnCheckedChanged(R.id.ali_account_yes_cb)
    public void onAliYesChanged(boolean checked) {
        if(checked){
            mAliAccountNoCb.setChecked(false);
            mAliAccountCountCb.setChecked(false);
        }
    }

    /**
     * Setting Count here fires onAliCountChanged, which unchecks Yes again and sets No. No is
     * already checked, so the chain stops there.
     */
    @OnCheckedChanged(R.id.ali_account_no_cb)
    public void onAliNoChanged(boolean checked) {
        if(checked){
            mAliAccountYesCb.setChecked(false);
            mAliAccountCountCb.setChecked(true);
        }
    }

    /**
     * Count can't be on without No, but No can stay on after Count is cleared, which is the flag 3
     * case.
     */
    @OnCheckedChanged(R.id.ali_account_count_cb)
    public void onAliCountChanged(boolean checked) {
        if(checked){
            mAliAccountYesCb.setChecked(false);
            mAliAccountNoCb.setChecked(true);
        }
    }

    @OnClick(R.id.head_right_layout)
    public void onRightClick() {
        // The text is read only when Yes is checked, so a No choice returns an empty account.
        aliAccount = mAliAccountYesCb.isChecked() ? mAliAccountYesEt.getText().toString() : "";
        flag = getSelectedFlag();

        // The empty-account check comes first, so a checked Yes with blank text reports that
        // rather than a missing choice.
        if(mAliAccountYesCb.isChecked() && TextUtils.isEmpty(aliAccount)){
            ToastUtil.show(this,getString(R.string.ali_account_yes_hint));
            return;
        }else if(flag == 2){
            ToastUtil.show(this,getString(R.string.ali_account_no_choice));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("flag",flag);
        intent.putExtra("aliAccount",aliAccount);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Yes takes priority over the other boxes. For example, No checked with Count cleared gives 3,
     * and all boxes clear gives 2, which onRightClick rejects.
     */
    private int getSelectedFlag() {
        if(mAliAccountYesCb.isChecked()){
            return 1;
        }
        if(mAliAccountNoCb.isChecked() && mAliAccountCountCb.isChecked()){
            return 1;
        }
        if(mAliAccountNoCb.isChecked() && !mAliAccountCountCb.isChecked()){
            return 3;
        }
        return 2;
    }

    /**
     * Inverse of getSelectedFlag: flag 1 with an empty account maps back to No plus Count, which
     * is what a saved No-with-Count choice returns.
     */
    private void restoreSelection(){
        switch (flag){
            case 0:
            case 2:
                mAliAccountYesCb.setChecked(true);
                mAliAccountYesEt.setText(aliAccount);
                break;
            case 1:
                if(!TextUtils.isEmpty(aliAccount)){
                    mAliAccountYesCb.setChecked(true);
                    mAliAccountYesEt.setText(aliAccount);
                }else {
                    mAliAccountNoCb.setChecked(true);
                    mAliAccountCountCb.setChecked(true);
                }
                break;
            case 3:
                // Checking No makes its handler turn Count on, so Count has to be cleared after
                // this line, not before it.
                mAliAccountNoCb.setChecked(true);
                mAliAccountCountCb.setChecked(false);
                break;
            // Any other flag clears only Yes and No and leaves Count as it is.
            default:
                mAliAccountYesCb.setChecked(false);
                mAliAccountNoCb.setChecked(false);

        }
    }
}
