/*
 * Shows the company permission screen: a title, a search box and a list fragment declared in the
 * layout. onCreate takes the company from the "UserCompanyVo" extra, or builds one holding only
 * the id from the "companyId" extra, and hands it to the fragment before the search listeners are
 * set up. Every edit of the search text pushes the keyword to the fragment (null when the box is
 * empty) and reloads its first page. The delete button empties the text and so goes through the
 * same path.
 */
package cn.lanlarex.www.ui.company.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.company.fragment.CompanyPermissionListFragment;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;

/**
 * 企业权限设置
 */
public class CompanyPermissionActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.et_search_name)
    EditText mEtSearchName;
    @BindView(R.id.et_search_delete)
    Button mEtSearchDelete;

    public int page = 1;
    private UserCompanyVo userCompanyVo;
    private CompanyPermissionListFragment permissionListFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_company_permission);
        ButterKnife.bind(this);

        userCompanyVo = getIntent().getParcelableExtra("UserCompanyVo");

        if (userCompanyVo == null) {
            userCompanyVo = new UserCompanyVo();
            CompanyVo companyVo = new CompanyVo();
            userCompanyVo.setCompany(companyVo);
            // On this fallback path "companyId" must hold numeric text, since Integer.parseInt
            // throws NumberFormatException on null or non-numeric input.
            String companyId = getIntent().getStringExtra("companyId");
            companyVo.setId(Integer.parseInt(companyId));
        }
        // initContent must run before initSearch, because the text watcher calls
        // permissionListFragment, which initContent looks up.
        initContent();
        initTitle();
        initSearch();
    }

    @Override
    public void initContent() {
        super.initContent();
        // The fragment comes from the inflated layout, so this lookup only works after
        // setContentView.
        permissionListFragment = (CompanyPermissionListFragment) getSupportFragmentManager().findFragmentById(R.id.company_permission_list_fragment);
        permissionListFragment.setUserCompany(userCompanyVo);
    }


    private void initSearch() {
        mEtSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only Enter key events; IME actions that arrive with a null event are
                // not consumed. No search starts here, since the text watcher already reloads on
                // each edit.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        mEtSearchName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: typing "ab" reloads page 1 twice, once for "a" and once for "ab".
                if (s.length() > 0) {

                    String search = mEtSearchName.getText().toString();
                    permissionListFragment.setKeyword(search);
                    permissionListFragment.loadData(1);
                    mEtSearchDelete.setVisibility(View.VISIBLE);

                } else {
                    permissionListFragment.setKeyword(null);
                    permissionListFragment.loadData(1);
                    mEtSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initTitle() {
        mHeadTitle.setText(getString(R.string.company_permission));
    }

    @OnClick(R.id.et_search_delete)
    public void onClick() {
        // Clearing the text fires afterTextChanged with length 0, which clears the keyword,
        // reloads page 1 and hides this button.
        mEtSearchName.setText("");
    }

}
