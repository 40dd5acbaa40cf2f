/*
 * Lets the user choose whether an invoice is needed and, if so, a personal or company header, then
 * validates the inputs and returns them to the calling activity as result extras. onCreate binds
 * views, applies defaults in initContent, then restoreInvoice replays any invoice passed in
 * through the same click and check handlers a user would trigger. checkNeed toggles the header
 * section, checkType keeps the two checkboxes mutually exclusive, and submit checks fields in a
 * fixed order before setResult.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;

import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

public class ShopInvoiceActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.head_right_layout)
    LinearLayout headRightLayout;
    @BindView(R.id.shop_invoice_info)
    TextView mShopInvoiceInfo;
    @BindView(R.id.shop_invoice_need_no)
    TextView mShopInvoiceNeedNo;
    @BindView(R.id.shop_invoice_need_yes)
    TextView mShopInvoiceNeedYes;
    @BindView(R.id.shop_invoice_head_rl)
    RelativeLayout mShopInvoiceHeadRl;
    @BindView(R.id.shop_invoice_head)
    TextView mShopInvoiceHead;
    @BindView(R.id.shop_invoice_personal_cb)
    CheckBox mShopInvoicePersonalCb;
    @BindView(R.id.shop_invoice_company_cb)
    CheckBox mShopInvoiceCompanyCb;
    @BindView(R.id.shop_invoice_head_content)
    EditText mShopInvoiceHeadContent;
    @BindView(R.id.shop_invoice_num_content)
    EditText mShopInvoiceNumContent;
    @BindView(R.id.shop_invoice_emil_content)
    EditText mShopInvoiceEmilContent;
    @BindView(R.id.shop_invoice_remark_content)
    EditText mShopInvoiceRemarkContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_invoice);
        ButterKnife.bind(this);
        // Defaults must be applied before restoreInvoice, otherwise the restored choice would be
        // overwritten by the no-invoice, personal defaults.
        initContent();
        restoreInvoice();
    }

    @Override
    public void initContent() {
        super.initContent();

        mHeadTitle.setText(R.string.shop_invoice_title);
        headRight.setText(getString(R.string.confirm));
        headRight.setTextColor(getResources().getColor(R.color.color_base_gray_99));

        mShopInvoiceNeedNo.setSelected(true);
        mShopInvoiceHeadRl.setVisibility(View.GONE);
        mShopInvoicePersonalCb.setChecked(true);
    }

    /**
     * Reads the "invoice" code written by submit (0 or absent means none, 1 personal, 2 company)
     * and pre-fills title and email; tax number and note are not restored.
     */
    private void restoreInvoice() {
        String title = getIntent().getStringExtra("invoiceTitle");
        String email = getIntent().getStringExtra("invoiceEmail");
        int type = getIntent().getIntExtra("invoice",0);
        if (type==1){
            // performClick goes through the bound listener into checkNeed, so the header section
            // is shown and the yes state selected.
            mShopInvoiceNeedYes.performClick();
            mShopInvoicePersonalCb.setChecked(true);
            mShopInvoiceHeadContent.setText(title);
            mShopInvoiceEmilContent.setText(email);
        }else if (type==2){
            mShopInvoiceNeedYes.performClick();
            // Checking company fires checkType, which unchecks personal; that nested call arrives
            // with isChecked false while company is already checked, so it changes nothing
            // further.
            mShopInvoiceCompanyCb.setChecked(true);
            mShopInvoiceHeadContent.setText(title);
            mShopInvoiceEmilContent.setText(email);
        }
        else{
            mShopInvoiceNeedNo.performClick();
        }
    }

    @OnClick({R.id.shop_invoice_need_no, R.id.shop_invoice_need_yes})
    public void checkNeed(View view) {
        // Distinguishes the two need buttons by identity; any view other than the no button is
        // treated as yes.
        if (view == mShopInvoiceNeedNo) {
            mShopInvoiceHeadRl.setVisibility(View.GONE);
            mShopInvoiceNeedNo.setSelected(true);
            mShopInvoiceNeedYes.setSelected(false);
        } else {
            mShopInvoiceHeadRl.setVisibility(View.VISIBLE);
            mShopInvoiceNeedNo.setSelected(false);
            mShopInvoiceNeedYes.setSelected(true);
        }
    }

    @OnCheckedChanged({R.id.shop_invoice_personal_cb, R.id.shop_invoice_company_cb})
    public void checkType(CompoundButton btn, boolean isChecked) {
        if (btn == mShopInvoicePersonalCb && isChecked) {
            mShopInvoiceCompanyCb.setChecked(false);
            mShopInvoiceHeadContent.setHint(R.string.shop_invoice_hint_personal_a);
            mShopInvoiceNumContent.setVisibility(View.GONE);
            mShopInvoiceRemarkContent.setVisibility(View.GONE);
        } else if (btn == mShopInvoiceCompanyCb && isChecked) {
            mShopInvoicePersonalCb.setChecked(false);
            mShopInvoiceHeadContent.setHint(R.string.shop_invoice_hint_company_a);
            mShopInvoiceNumContent.setVisibility(View.VISIBLE);
            mShopInvoiceRemarkContent.setVisibility(View.VISIBLE);
        } else if (!isChecked && !mShopInvoicePersonalCb.isChecked() && !mShopInvoiceCompanyCb.isChecked()) {
            btn.setChecked(true);
        }
    }

    @OnClick(R.id.head_right_layout)
    public void submit(View view) {
        // Checks run in order title, personal email presence, email format, company tax number,
        // and the first failure shows a toast and returns without setting a result; none apply
        // when no invoice is needed.
        String title = mShopInvoiceHeadContent.getText().toString().trim();
        if (mShopInvoiceNeedYes.isSelected() && TextUtils.isEmpty(title)) {
            LanlaRexApp.showToastMessage(getString(R.string.shop_invoice_head_empty));
            return;
        }
        String email = mShopInvoiceEmilContent.getText().toString().trim();
        if (mShopInvoiceNeedYes.isSelected() && mShopInvoicePersonalCb.isChecked() && TextUtils.isEmpty(email)) {
            LanlaRexApp.showToastMessage(getString(R.string.company_contact_email_hint));
            return;
        }
        // The format check covers both types whenever an invoice is needed, even though only the
        // personal path requires the email to be present.
        if (mShopInvoiceNeedYes.isSelected() && !StringHandleZutil.isEmail(email)) {
            LanlaRexApp.showToastMessage(getString(R.string.email_err));
            return;
        }
        String number = mShopInvoiceNumContent.getText().toString().trim();
        if (mShopInvoiceNeedYes.isSelected() && mShopInvoiceCompanyCb.isChecked() && TextUtils.isEmpty(number)) {
            LanlaRexApp.showToastMessage(getString(R.string.shop_invoice_num_empty));
            return;
        }

        String note = mShopInvoiceRemarkContent.getText().toString().trim();
        Intent i = new Intent();
        // The caller receives need in every case; invoice, title and email only when need is true,
        // and taxNumber and invoiceNote only for a company header.
        i.putExtra("need", mShopInvoiceNeedYes.isSelected());
        if (mShopInvoiceNeedYes.isSelected()){
            // 1 is personal and 2 is company, the same codes restoreInvoice reads.
            i.putExtra("invoice",mShopInvoicePersonalCb.isChecked()?1:2);
            i.putExtra("invoiceTitle", title);
            i.putExtra("invoiceEmail", email);
            if (mShopInvoiceCompanyCb.isChecked()){
                i.putExtra("taxNumber", number);
                i.putExtra("invoiceNote", note);
            }
        }
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter and remote-centre key events are consumed here so they never reach the focused
        // view; all other keys go through normal dispatch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:// 禁止遥控器确定键
            case KeyEvent.KEYCODE_ENTER:// 禁止键盘enter
                return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
