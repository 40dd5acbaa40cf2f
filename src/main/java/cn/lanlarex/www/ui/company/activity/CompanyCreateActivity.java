/*
 * Builds a new company from a form whose values come back from sub-screens. onClick starts each
 * sub-screen with its own request code, and onActivityResult stores the reply in the fields below
 * and marks the form changed. The city is picked in place from a province list that is fetched
 * once. On Create, checkInput must pass first; then the logo is uploaded, and onImageUploaded
 * turns the stored fields into the request parameters. selectedCategories, the contact fields,
 * aliFlag and the selected province and city are shared by the sub-screen results, the check and
 * the request.
 */
package cn.lanlarex.www.ui.company.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.models.ChildCompayCategoryBean;
import cn.lanlarex.www.ui.company.models.CityVo;
import cn.lanlarex.www.ui.company.models.ProvinceVo;
import cn.lanlarex.www.ui.widget.CascadePicker;
import cn.lanlarex.www.ui.widget.wheel.DoubleWheelDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.feed.model.CompanyVo;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates a company. The form collects the name, the categories, the logo, the contact person, the
 * city and the Aliyun service choice through the same screens that edit an existing company (each
 * opened without a company, so it hands the values back instead of saving them). "Create" uploads
 * the logo, sends the company and returns it as RESULT_OK with the company under "company".
 * <p>
 * Extras: "name" presets the company name; "logo_necessary" false makes the logo optional.
 */
public class CompanyCreateActivity extends UploadImgActivity {

    /**
     * Each sub-screen has its own code so onActivityResult can tell the replies apart. The four
     * codes differ from each other and from the 536 the logo picker is started with.
     */
    private static final int REQUEST_NAME = 2568;
    private static final int REQUEST_TYPE = 2569;
    private static final int REQUEST_CONTACT = 2570;
    private static final int REQUEST_ALI = 2567;

    /**
     * These fields are package-private, not private, because the ButterKnife binder assigns the
     * views from outside the class.
     */
    ImageView mHeadBackSign;
    TextView mHeadTitle;
    TextView mCompanyName;
    TextView mCompanyType;
    TextView mCompanyLogoKey;
    TextView mCompanyLogoTv;
    ImageView mCompanyLogoIv;
    TextView mTvCreate;
    TextView mCompanyContact;
    TextView mAli;
    TextView mCompanyCityTv;

    /**
     * Never null: replies replace its contents in place, and the same list is handed to
     * CompanyTypeActivity as the current selection.
     */
    private ArrayList<ChildCompayCategoryBean> selectedCategories = new ArrayList<>();
    /**
     * The contact values stay null until the contact screen returns. They are passed back to that
     * screen, so it opens with what was already entered.
     */
    private String contactName;
    private String contactTel;
    private String contactEmail;
    /**
     * Aliyun service choice as AliServiceActivity reports it; 1 until the user chose.
     */
    private int aliFlag = 1;
    private String aliAccount;
    /**
     * Null until the first non-empty province reply, then reused for every later picker.
     */
    private ArrayList<ProvinceVo> provinces;
    /**
     * Null until the picker is confirmed, and checkInput refuses the form without it; selectedCity
     * may stay null.
     */
    private ProvinceVo selectedProvince;
    private CityVo selectedCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_create;
    }

    @Override
    protected int getSaveViewId() {
        return R.id.tv_create;
    }

    @Override
    protected int getReloadLayoutId() {
        return 0;
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.company_create_title);
        // Only a non-empty preset replaces the layout's text, and setting it here does not mark
        // the form changed.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            mCompanyName.setText(name);
        }
    }

    private boolean isLogoNecessary() {
        // A missing extra counts as true, so the logo is required unless the caller passes false.
        return getIntent().getBooleanExtra("logo_necessary", true);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.head_view_back) {
            confirmExit();
        } else if (id == R.id.company_name_layout) {
            Intent intent = new Intent(this, CompanyNameActivity.class);
            // The current text goes along, so the name screen starts from what is shown.
            intent.putExtra("name", mCompanyName.getText().toString());
            startActivityForResult(intent, REQUEST_NAME);
        } else if (id == R.id.company_type_layout) {
            Intent intent = new Intent(this, CompanyTypeActivity.class);
            // The current selection goes along, so the type screen receives what was already
            // picked.
            intent.putParcelableArrayListExtra("tempSelected", selectedCategories);
            startActivityForResult(intent, REQUEST_TYPE);
        } else if (id == R.id.company_logo_layout) {
            PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                            ActivityResultHelper.startImagePicker(CompanyCreateActivity.this, 536, false);
                        }
                    });
        } else if (id == R.id.company_contact_layout) {
            Intent intent = new Intent(this, CompanyContactInfoActivity.class);
            intent.putExtra("name", contactName);
            intent.putExtra("tel", contactTel);
            intent.putExtra("email", contactEmail);
            startActivityForResult(intent, REQUEST_CONTACT);
        } else if (id == R.id.company_city_layout) {
            showCityPicker();
        } else if (id == R.id.company_ali_layout) {
            Intent intent = new Intent(this, AliServiceActivity.class);
            // aliFlag is 1 until a choice returns, so the screen first receives 1 and a null
            // account.
            intent.putExtra("flag", aliFlag);
            intent.putExtra("aliAccount", aliAccount);
            startActivityForResult(intent, REQUEST_ALI);
        }
    }

    /**
     * Provinces are fetched once; an empty reply leaves them unset so the next tap fetches again.
     */
    private void showCityPicker() {
        if (provinces != null && !provinces.isEmpty()) {
            openCityPicker();
            return;
        }
        requestData(CompanyManager.getInstance().getProvinceCity(), new TypeToken<ArrayList<ProvinceVo>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                // The cast relies on the TypeToken passed above, which types the reply as a list
                // of ProvinceVo.
                ArrayList<ProvinceVo> list = (ArrayList<ProvinceVo>) o;
                if (list == null || list.isEmpty()) {
                    return;
                }
                provinces = list;
                openCityPicker();
            }
        });
    }

    private void openCityPicker() {
        CascadePicker picker = new CascadePicker(this);
        picker.setTitle(R.string.shop_edit_address_select_city);
        picker.setData(provinces);
        picker.setConfirmListener(new DoubleWheelDialog.DoubleWheelConfirmListener() {
            @Override
            public void onConfirm(int provinceIndex, int cityIndex) {
                // cityIndex is used only when the province has cities. For a province without any,
                // selectedCity becomes null and the text shows the province name alone, e.g. "P"
                // instead of "P C".
                selectedProvince = provinces.get(provinceIndex);
                selectedCity = selectedProvince.getCities() == null || selectedProvince.getCities().isEmpty()
                        ? null : selectedProvince.getCities().get(cityIndex);
                mCompanyCityTv.setText(selectedCity == null ? selectedProvince.getName()
                        : String.format("%s %s", selectedProvince.getName(), selectedCity.getName()));
                setChanged(true);
            }
        });
        picker.show();
    }

    /**
     * Checks the form before the logo is uploaded; the first missing value is reported.
     */
    @Override
    protected boolean checkInput() {
        // The checks run in this order: logo, trimmed name (so "  " fails), categories, contact
        // name, phone, email, province. A city is not required.
        if (isLogoNecessary() && TextUtils.isEmpty(getImagePath())) {
            ToastUtil.show(this, R.string.company_logo_empty);
            return false;
        }
        if (TextUtils.isEmpty(mCompanyName.getText().toString().trim())) {
            ToastUtil.show(this, R.string.company_name_empty);
            return false;
        }
        if (selectedCategories.isEmpty()) {
            ToastUtil.show(this, R.string.company_type_empty);
            return false;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtil.show(this, R.string.company_contact_name_hint);
            return false;
        }
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtil.show(this, R.string.company_contact_tel_hint);
            return false;
        }
        if (TextUtils.isEmpty(contactEmail)) {
            ToastUtil.show(this, R.string.company_contact_email_hint);
            return false;
        }
        if (selectedProvince == null) {
            ToastUtil.show(this, R.string.shop_edit_address_select_city);
            return false;
        }
        return true;
    }

    @Override
    protected void onImagePicked(String imagePath) {
        // An empty path leaves the previous preview as it was, and a picked logo does not mark the
        // form changed.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        mCompanyLogoIv.setVisibility(View.VISIBLE);
        mCompanyLogoIv.setImageURI(Uri.fromFile(new File(imagePath)));
        mCompanyLogoTv.setVisibility(View.GONE);
    }

    /**
     * Sends the company once the logo is uploaded (url is null when no logo was picked).
     */
    @Override
    protected void onImageUploaded(String url) {
        // checkInput has already passed, so selectedProvince is non-null and at least one category
        // is present.
        Map<String, String> params = new HashMap<>();
        params.put("name", mCompanyName.getText().toString().trim());
        StringBuilder types = new StringBuilder();
        StringBuilder typeIds = new StringBuilder();
        // Names and ids are joined in the same order with "," between them. For example,
        // categories A (id 3) and B (id 7) give type "A,B" and typeIds "3,7".
        for (int i = 0; i < selectedCategories.size(); i++) {
            if (i > 0) {
                types.append(",");
                typeIds.append(",");
            }
            types.append(selectedCategories.get(i).getCategoryName());
            typeIds.append(selectedCategories.get(i).getId());
        }
        params.put("type", types.toString());
        params.put("typeIds", typeIds.toString());
        // Without a logo, no "logo" key is sent at all.
        if (!TextUtils.isEmpty(url)) {
            params.put("logo", url);
        }
        params.put("userName", contactName);
        params.put("phone", contactTel);
        params.put("email", contactEmail);
        params.put("provinceCode", selectedProvince.getGeoCode());
        params.put("provinceName", selectedProvince.getName());
        // The city keys are sent only when the chosen province had cities.
        if (selectedCity != null) {
            params.put("city", selectedCity.getGeoCode());
            params.put("cityName", selectedCity.getName());
        }
        // flag is always sent, as "1" when the Aliyun screen never returned a choice; the account
        // is sent only when it is non-empty.
        params.put("flag", String.valueOf(aliFlag));
        if (!TextUtils.isEmpty(aliAccount)) {
            params.put("aliyunAccount", aliAccount);
        }
        requestData(CompanyManager.getInstance().createCompany(params), CompanyVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The created company goes back to the caller as the result, then this screen
                // closes.
                Intent intent = new Intent();
                intent.putExtra("company", (CompanyVo) response);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs before the early return, so the base class sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no data, leaves all fields unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            // A reply without "companyName" clears the shown name.
            mCompanyName.setText(data.getStringExtra("companyName"));
            setChanged(true);
        } else if (requestCode == REQUEST_TYPE) {
            ArrayList<ChildCompayCategoryBean> selected = data.getParcelableArrayListExtra("selected");
            // The list is cleared before adding, so the new selection replaces the old one. A
            // missing list leaves it empty, which checkInput then rejects.
            selectedCategories.clear();
            if (selected != null) {
                selectedCategories.addAll(selected);
            }
            showTypes();
            setChanged(true);
        } else if (requestCode == REQUEST_CONTACT) {
            // All three are overwritten, so a missing extra sets that value to null, and the form
            // is refused until it is filled again.
            contactName = data.getStringExtra("contactName");
            contactTel = data.getStringExtra("contactTel");
            contactEmail = data.getStringExtra("contactEmail");
            mCompanyContact.setText(contactName);
            setChanged(true);
        } else if (requestCode == REQUEST_ALI) {
            // A missing "flag" falls back to 1, the same as the initial value. The row then shows
            // that input was given, whatever the choice was.
            aliFlag = data.getIntExtra("flag", 1);
            aliAccount = data.getStringExtra("aliAccount");
            mAli.setText(R.string.company_has_input);
            setChanged(true);
        }
    }

    /**
     * The first category, plus the total count when there are several.
     */
    private void showTypes() {
        // An empty list clears the text. With three categories whose first is A, the string
        // resource is formatted with A and 3.
        if (selectedCategories.isEmpty()) {
            mCompanyType.setText(null);
        } else if (selectedCategories.size() == 1) {
            mCompanyType.setText(selectedCategories.get(0).getCategoryName());
        } else {
            mCompanyType.setText(getString(R.string.company_create_type,
                    selectedCategories.get(0).getCategoryName(), selectedCategories.size()));
        }
    }
}
