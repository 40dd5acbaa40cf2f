/*
 * Edits a company's extended authentication data: license image, credit code, legal person,
 * identity number, province and city, and address. The company arrives as the intent extra
 * "company", and initContent fills the form from it. checkInput and onImageUploaded override
 * UploadImgActivity hooks. onImageUploaded copies the form back into that same object and returns
 * it as the RESULT_OK extra "company". The location picker fetches the province list once, caches
 * it in provinces and records the chosen indices. confirmExit rebuilds a CompanyVo from the form
 * to flag whether anything changed.
 */
package cn.lanlarex.www.ui.company.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.sdk.image.AvatarBitmapLoader;
import cn.lanlarex.www.ui.company.models.CityVo;
import cn.lanlarex.www.ui.company.models.ProvinceVo;
import cn.lanlarex.www.ui.widget.CascadePicker;
import cn.lanlarex.www.ui.widget.wheel.DoubleWheelDialog;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyAuthMoreActivity extends UploadImgActivity {
  @BindView(R.id.head_title)
  TextView mHeadTitle;
  @BindView(R.id.company_auth_more_img)
  UWImageView mCompanyAuthMoreImg;
  @BindView(R.id.company_auth_more_code)
  EditText mCompanyAuthMoreCode;
  @BindView(R.id.head_right)
  TextView mHeadRight;
  @BindView(R.id.company_auth_more_legal_person)
  EditText mCompanyAuthMoreLegalPerson;
  @BindView(R.id.company_auth_legal_number)
  EditText mCompanyAuthLegalNumber;
  @BindView(R.id.company_auth_more_location)
  TextView mCompanyAuthMoreLocation;
  @BindView(R.id.company_auth_more_address)
  EditText mCompanyAuthMoreAddress;
  @BindView(R.id.company_auth_more_sample_ll)
  LinearLayout mCompanyAuthMoreSampleLl;

  /**
   * Provinces with their cities, loaded on the first location click. The field stays null until a
   * non-empty response arrives.
   */
  private ArrayList<ProvinceVo> provinces;
  /**
   * Indices into provinces and into that province's cities from the last confirmed pick. Both stay
   * 0 until then.
   */
  private int provinceIndex;
  private int cityIndex;
  /**
   * Set by the first confirmed pick. Until then onImageUploaded and the location comparison in
   * confirmExit ignore provinceIndex and cityIndex.
   */
  private boolean locationPicked;
  private CompanyVo company;
  /**
   * Rounded preview of the picked local image, recycled in onDestroy.
   */
  private Bitmap previewBitmap;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void initContent() {
    super.initContent();
    mHeadTitle.setText(R.string.company_auth_more_title);
    mHeadRight.setText(R.string.save);
    mHeadRight.setTextColor(getResources().getColor(R.color.title_text_color));
    // The extra must be present, because company is dereferenced right below and by most later
    // handlers.
    company = getIntent().getParcelableExtra("company");
    if (!TextUtils.isEmpty(company.getLicenseImage())) {
      setRemoteUrl(company.getLicenseImage());
      mCompanyAuthMoreImg.setVisibility(View.VISIBLE);
      // A stored path that already contains IMAGE_HOST is used as it is, and any other path gets
      // the host prefixed. The result is then requested at 142 by 185 dp.
      String url = company.getLicenseImage().contains(UrlConstants.IMAGE_HOST) ? company.getLicenseImage() :
              (String) TextUtils.concat(UrlConstants.IMAGE_HOST, company.getLicenseImage());
      ImageProcessor.showImage(mCompanyAuthMoreImg, ImageProcessor.getSizedUrl(url,
              DensityUtil.dip2px(this, 142), DensityUtil.dip2px(this, 185)));
    }

    mCompanyAuthMoreCode.setText(company.getCreditCode());
    mCompanyAuthMoreLegalPerson.setText(company.getLegalPerson());
    mCompanyAuthLegalNumber.setText(company.getIdentityCode());
    // Left empty only when both names are empty. In that case the location check in
    // checkInput fails until a city is picked.
    mCompanyAuthMoreLocation.setText((TextUtils.isEmpty(company.getProvinceName()) && TextUtils.isEmpty(company.getCityName())) ?
            null : String.format("%s %s", company.getProvinceName(), company.getCityName()));
    mCompanyAuthMoreAddress.setText(company.getAddress());

    KeyBoardUtils.hideEnter(mCompanyAuthMoreCode);
    KeyBoardUtils.hideEnter(mCompanyAuthMoreLegalPerson);
    KeyBoardUtils.hideEnter(mCompanyAuthLegalNumber);
    KeyBoardUtils.hideEnter(mCompanyAuthMoreAddress);
  }

  @Override
  protected boolean checkInput() {
    // An image is required from one of two sources: a newly picked local path or the license
    // already on the company.
    if (TextUtils.isEmpty(getImagePath()) && TextUtils.isEmpty(company.getLicenseImage())) {
      ToastUtil.show(this, R.string.company_auth_more_tip);
      return false;
    }
    if (TextUtils.isEmpty(mCompanyAuthMoreCode.getText().toString().trim())) {
      ToastUtil.show(this, R.string.company_auth_credit_code_hint);
      return false;
    }
    // Only uppercase Latin letters and digits pass. For example "91ABC123" matches, while
    // "91abc123" and "91-ABC" fail. Empty input has already been rejected above.
    Pattern numberRegex = Pattern.compile("[A-Z0-9]*");
    Matcher matcher = numberRegex.matcher(mCompanyAuthMoreCode.getText().toString().trim());
    if (!matcher.matches()) {
      ToastUtil.show(this, R.string.company_auth_credit_code_hint2);
      return false;
    }
    if (TextUtils.isEmpty(mCompanyAuthMoreLegalPerson.getText().toString().trim())) {
      ToastUtil.show(this, R.string.company_auth_legal_person_hint);
      return false;
    }
    if (TextUtils.isEmpty(mCompanyAuthLegalNumber.getText().toString().trim())) {
      ToastUtil.show(this, R.string.company_auth_legal_person_number_hint);
      return false;
    }
    // This checks the displayed text, not locationPicked, so a location loaded from the company
    // counts as filled.
    if (TextUtils.isEmpty(mCompanyAuthMoreLocation.getText().toString().trim())) {
      ToastUtil.show(this, R.string.company_auth_location_hint);
      return false;
    }
    if (TextUtils.isEmpty(mCompanyAuthMoreAddress.getText().toString().trim())) {
      ToastUtil.show(this, R.string.company_auth_address_hint);
      return false;
    }
    return true;
  }

  @Override
  protected void onImageUploaded(String url) {
    // The fields are written into the same CompanyVo received from the intent, which is the object
    // returned as the result.
    company.setCreditCode(mCompanyAuthMoreCode.getText().toString().trim());
    company.setLegalPerson(mCompanyAuthMoreLegalPerson.getText().toString().trim());
    company.setIdentityCode(mCompanyAuthLegalNumber.getText().toString().trim());
    company.setAddress(mCompanyAuthMoreAddress.getText().toString().trim());
    // An empty url keeps the existing license image.
    if (!TextUtils.isEmpty(url)) {
      company.setLicenseImage(url);
    }
    // Once a pick is confirmed, the location is taken from the stored indices.
    if (provinces != null && locationPicked) {
      // The indices come from the picker built over this same list, so they stay valid for
      // provinces.
      ProvinceVo provinceVo = provinces.get(provinceIndex);
      CityVo cityVo = (CityVo) provinceVo.getCities().get(cityIndex);
      company.setProvinceCode(provinceVo.getGeoCode());
      company.setProvinceName(provinceVo.getName());
      company.setCity(cityVo.getGeoCode());
      company.setCityName(cityVo.getName());
    }
    // The caller receives the updated company under the same extra key it passed in.
    Intent intent = new Intent();
    intent.putExtra("company", company);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onImagePicked(String path) {
    // The sample overlay and the error view are hidden before the path is checked, so even an
    // empty result clears them.
    mCompanyAuthMoreSampleLl.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
    if (TextUtils.isEmpty(path)) {
      return;
    }
    // The image is decoded to a bounded size before it is rounded. If the decode or the rounding
    // returns null, the method returns early and the view keeps whatever image it already had.
    Bitmap bitmap = AvatarBitmapLoader.decodeBitmap(path, DensityUtil.dip2px(this, 185),
            DensityUtil.dip2px(this, 142), true);
    if (bitmap == null) {
      return;
    }

    previewBitmap = BitmapUtil.createRoundConerImage(bitmap, DensityUtil.dip2px(this, 5));
    if (previewBitmap == null) {
      return;
    }
    mCompanyAuthMoreImg.setVisibility(View.VISIBLE);
    mCompanyAuthMoreImg.setImageBitmap(previewBitmap);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_company_auth_more;
  }

  @Override
  protected boolean interceptBack() {
    // Returning true consumes the back press, so when the sample overlay is open the first press
    // only closes it.
    if (mCompanyAuthMoreSampleLl.getVisibility() == View.VISIBLE) {
      mCompanyAuthMoreSampleLl.setVisibility(View.GONE);
      return true;
    }
    return false;
  }

  @OnClick(R.id.watch_real_info)
  public void onRealInfoClick() {
    // With neither a local preview nor a stored license, the sample overlay is shown and the
    // keyboard is closed. Otherwise the company's stored license image is shown.
    if (previewBitmap == null && TextUtils.isEmpty(company.getLicenseImage())) {
      mCompanyAuthMoreSampleLl.setVisibility(View.VISIBLE);
      KeyBoardUtils.closeKeybord(mCompanyAuthMoreLegalPerson, this);
    } else {
      showImage(company.getLicenseImage());
    }
  }

  @OnClick(R.id.company_auth_more_sample_close)
  public void onSampleCloseClick() {
    mCompanyAuthMoreSampleLl.setVisibility(View.GONE);
  }

  @OnClick({R.id.upload_tv, R.id.company_auth_more_img})
  public void onUploadTvClick() {
    // Read access to external storage is requested first, and the image picker is opened from the
    // permission callback with request code 536.
    PermissionHelper.getInstance().requestPermissions(this,
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback() {
              @Override
              public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                ActivityResultHelper.pickImage(CompanyAuthMoreActivity.this, 536, false);
              }
            });
  }

  @Override
  protected int getSaveViewId() {
    return R.id.head_right_layout;
  }

  @Override
  protected int getReloadLayoutId() {
    return R.id.company_reload;
  }

  @OnClick(R.id.company_auth_more_location)
  public void onLocationClick() {
    // A cached non-empty list opens the picker directly. Otherwise the list is fetched, and a null
    // or empty response leaves provinces unset, so the next click fetches again.
    if (provinces != null && !provinces.isEmpty()) {
      requestStoragePermission();
      return;
    }
    requestData(CompanyManager.getInstance().getProvinceCity(), new TypeToken<ArrayList<ProvinceVo>>() {
    }.getType(), new ResponseCallback() {
      @Override
      public void onResponse(Object o) {
        ArrayList<ProvinceVo> list = (ArrayList<ProvinceVo>) o;
        if (list == null || list.size() == 0) {
          return;
        }
        provinces = list;
        requestStoragePermission();
      }
    });
  }

  // Shows the province/city picker and writes the chosen location into the form.
  private void requestStoragePermission() {
    CascadePicker picker = new CascadePicker(this);
    picker.setTitle(R.string.shop_edit_address_select_city);
    picker.setData(provinces);
    picker.setConfirmListener(new DoubleWheelDialog.DoubleWheelConfirmListener() {
      @Override
      public void onConfirm(int i, int i2) {
        // The indices are stored so onImageUploaded and initSaveListener can look up the geo codes
        // later. The field itself shows only the two names, separated by a space.
        provinceIndex = i;
        cityIndex = i2;
        locationPicked = true;
        ProvinceVo provinceVo = provinces.get(i);
        String provincePos = provinceVo.getName();
        CityVo cityVo = (CityVo) provinceVo.getCities().get(i2);
        String cityPos = cityVo.getName();
        mCompanyAuthMoreLocation.setText(String.format("%s %s", provincePos, cityPos));
      }
    });
    picker.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The preview is recycled after the base teardown and then nulled.
    if (previewBitmap != null) {
      previewBitmap.recycle();
      previewBitmap = null;
    }
  }

  // Builds a CompanyVo from the current form input for change detection.
  private CompanyVo initSaveListener() {
    // Location codes are read from provinceIndex and cityIndex whenever the list is loaded, even
    // before any pick, when both indices are 0. confirmExit compares them only after a pick.
    final CompanyVo vo = new CompanyVo();
    vo.setCreditCode(mCompanyAuthMoreCode.getText().toString().trim());
    vo.setLegalPerson(mCompanyAuthMoreLegalPerson.getText().toString().trim());
    vo.setIdentityCode(mCompanyAuthLegalNumber.getText().toString().trim());
    vo.setAddress(mCompanyAuthMoreAddress.getText().toString().trim());
    if (provinces != null) {
      vo.setProvinceCode(provinces.get(provinceIndex).getGeoCode());
      List<CityVo> cities = provinces.get(provinceIndex).getCities();
      vo.setCity(((CityVo) cities.get(cityIndex)).getGeoCode());
    }
    // An empty remote URL is stored as null.
    vo.setLicenseImage(TextUtils.isEmpty(getRemoteUrl()) ? null : getRemoteUrl());
    return vo;
  }

  @Override
  protected void confirmExit() {
    final CompanyVo vo = initSaveListener();
    // Fields are compared in order, and once one differs the later checks are skipped. For
    // example, a changed address with the same code, person and number turns isSame false at the
    // address step.
    boolean isSame = TextUtil.equals(company.getCreditCode(), vo.getCreditCode());
    if (isSame) {
      isSame = TextUtil.equals(company.getLegalPerson(), vo.getLegalPerson());
    }
    if (isSame) {
      isSame = TextUtil.equals(company.getIdentityCode(), vo.getIdentityCode());
    }
    if (isSame) {
      isSame = TextUtil.equals(company.getAddress(), vo.getAddress());
    }
    // Location is compared only when a pick was confirmed. Otherwise the result from
    // the text fields stands.
    if (isSame && locationPicked) {
      isSame = TextUtil.equals(company.getProvinceCode(), vo.getProvinceCode());
      if (isSame) {
        isSame = TextUtil.equals(company.getCity(), vo.getCity());
      }
    }
    // A newly picked local image always counts as a change, whatever the text fields say.
    if (isSame && !TextUtils.isEmpty(getImagePath())) {
      isSame = false;
    }
    // The changed flag is set before super.confirmExit runs, so it reflects this comparison when
    // the base handling proceeds.
    setChanged(!isSame);
    super.confirmExit();
  }
}
