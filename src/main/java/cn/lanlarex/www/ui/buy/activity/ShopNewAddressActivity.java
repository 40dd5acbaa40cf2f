/*
 * Lets the user create a shipping address, or edit one passed in under the "ShopAddress" extra,
 * then sends it to the server and returns it to the caller. onCreate fills the form from the
 * intent when an address is present and switches the title and button text to edit mode. The
 * region dialog then rewrites the shared province, city and workstage fields, and the finish
 * button reads them back. Whether that extra is present decides between the add request and the
 * update request. Either success hands the saved object back with RESULT_OK and finishes the
 * screen.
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
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.models.CityVo;
import cn.lanlarex.www.ui.buy.models.ProvinceVo;
import cn.lanlarex.www.ui.buy.models.ShopAddressVo;
import cn.lanlarex.www.ui.utils.PopupDialogs;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.singleclick.SingleClick;

/**
 * 地址编辑界面
 *
 */
public class ShopNewAddressActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.shop_new_address_name)
    EditText mShopNewAddressName;
    @BindView(R.id.shop_new_address_male)
    CheckBox mShopNewAddressMale;
    @BindView(R.id.shop_new_address_female)
    CheckBox mShopNewAddressFemale;
    @BindView(R.id.shop_new_address_phone)
    EditText mShopNewAddressPhone;
    @BindView(R.id.shop_new_address_city)
    TextView mShopNewAddressCity;
    @BindView(R.id.shop_new_address_address)
    EditText mShopNewAddressAddress;
    @BindView(R.id.shop_new_address_toggle_btn)
    CompoundButton mShopNewAddressToggleBtn;
    @BindView(R.id.shop_new_address_default)
    LinearLayout mShopNewAddressDefault;
    @BindView(R.id.ll_remark)
    RelativeLayout llRemark;
    @BindView(R.id.shop_new_address_remark)
    EditText mShopNewAddressRemark;
    @BindView(R.id.head_right)
    TextView mHeadRight;

    String previousWorkstageId;//上一次选择的工位Id
    /**
     * Set from the intent or from the region dialog; a dialog workstage id of 0 becomes an empty
     * string here.
     */
    String workstageId;
    /**
     * Only read until the first dialog pick, while previousWorkstageId is still empty.
     */
    String originalWorkstageId;//原始值
    String provinceName;
    String provinceCode;
    String cityName;
    String cityCode;
    String workstageName;
    /**
     * 0 when the province, city and workstage names are all empty, otherwise 1; it is recomputed
     * just before each time the dialog opens.
     */
    private int addressState;
    /**
     * Both stay null for a new address until the dialog returns, and onCompleteClick refuses to
     * submit while either one is null.
     */
    CityVo city;
    ProvinceVo province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_new_address);
        initContent();

        // Must run after initContent, so that an edit intent can replace the new-address title and
        // finish text set there.
        restoreAddress();
    }

    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.shop_new_address_title);
        mHeadRight.setText(R.string.finish);
    }

    private void restoreAddress() {
        fillFromIntent();
    }

    private void fillFromIntent() {
        Intent intent = getIntent();
        ShopAddressVo shopAddressVo = intent.getParcelableExtra("ShopAddress");
        // A new address returns here, leaving every region field null and the default-address row
        // visible.
        if (shopAddressVo == null) {
            return;
        }

        provinceName = shopAddressVo.getProvinceName();
        provinceCode = shopAddressVo.getProvinceCode();
        cityName = shopAddressVo.getCityName();
        cityCode = shopAddressVo.getCityCode();
        workstageName = shopAddressVo.getWorkstageName();
        workstageId = shopAddressVo.getWorkstageId();

        // An address tied to a workstage locks the street field and shows the remark row. Without
        // a workstage, the street stays editable and the remark row is hidden.
        mShopNewAddressAddress.setEnabled(TextUtils.isEmpty(shopAddressVo.getWorkstageId()));

        originalWorkstageId = shopAddressVo.getWorkstageId();

        llRemark.setVisibility(TextUtils.isEmpty(shopAddressVo.getWorkstageId()) ? View.GONE : View.VISIBLE);

        mHeadTitle.setText(R.string.shop_edit_address_title);
        mHeadRight.setText(R.string.save);

        // Rebuilds province and city from the stored codes, so saving without reopening the dialog
        // still passes the null check in onCompleteClick.
        province = new ProvinceVo();
        province.setCode(shopAddressVo.getProvinceCode());
        province.setName(shopAddressVo.getProvinceName());
        city = new CityVo();
        city.setCode(shopAddressVo.getCityCode());
        city.setName(shopAddressVo.getCityName());

        mShopNewAddressName.setText(shopAddressVo.getName());
        mShopNewAddressPhone.setText(shopAddressVo.getPhone());
        mShopNewAddressCity.setText(String.format("%s %s %s",
                shopAddressVo.getProvinceName(),
                shopAddressVo.getCityName(),
                shopAddressVo.getWorkstageName()));
        mShopNewAddressAddress.setText(shopAddressVo.getAddress());
        String remark = shopAddressVo.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            mShopNewAddressRemark.setText(remark);
        }
        // Any sex value other than 1, including 0, checks the female box.
        if (shopAddressVo.getSex() == 1) {
            mShopNewAddressMale.setChecked(true);
        } else {
            mShopNewAddressFemale.setChecked(true);
        }
        // An address that is already the default hides the toggle row, since onCompleteClick keeps
        // it default anyway.
        if (shopAddressVo.getIsDefault() == 1) {
            mShopNewAddressDefault.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the two boxes act as a pair: checking one unchecks the other. The resulting unchecked
     * callback does nothing, which stops the recursion. Unchecking a box never touches its
     * partner, so both can end up unchecked, which gives sex 0.
     */
    @OnCheckedChanged({R.id.shop_new_address_male, R.id.shop_new_address_female})
    public void onSexChanged(CompoundButton button, boolean checked) {
        if (button == mShopNewAddressMale && checked) {
            mShopNewAddressFemale.setChecked(false);
        } else if (button == mShopNewAddressFemale && checked) {
            mShopNewAddressMale.setChecked(false);
        }
    }

    @OnClick(R.id.shop_new_address_city)
    @SingleClick(1500L)
    public void onCityClick(View view) {

        // addressState must be refreshed first, because the dialog receives it along with the
        // current names and codes.
        updateAddressState();

        PopupDialogs.showRegionDialog(this, addressState, provinceName, provinceCode, cityName, cityCode, workstageName, new PopupDialogs.RegionSelectListener() {
            @Override
            public void onRegionSelected(String provinceName, String provinceCode, String cityName, String cityCode, String workstageName, int workstageId, String address) {

                if (province == null) {
                    province = new ProvinceVo();
                }
                if (city == null) {
                    city = new CityVo();
                }
                province.setName(provinceName);
                province.setCode(provinceCode);
                city.setName(cityName);
                city.setCode(cityCode);

                ShopNewAddressActivity.this.provinceName = provinceName;
                ShopNewAddressActivity.this.provinceCode = provinceCode;
                ShopNewAddressActivity.this.cityName = cityName;
                ShopNewAddressActivity.this.cityCode = cityCode;
                ShopNewAddressActivity.this.workstageName = workstageName;
                // For example, a dialog id of 0 gives "" and an id of 57 gives "57", so the equals
                // calls below never have null on the left.
                ShopNewAddressActivity.this.workstageId = workstageId == 0 ? "" : String.valueOf(workstageId);
                mShopNewAddressCity.setText(ShopNewAddressActivity.this.provinceName + " " + ShopNewAddressActivity.this.cityName + " " + ShopNewAddressActivity.this.workstageName);

                mShopNewAddressAddress.setText(address);
                // If the region supplies a street address, the field is locked and the remark row
                // is shown. If it supplies none, free text is allowed again and the remark row is
                // hidden.
                mShopNewAddressAddress.setEnabled(TextUtils.isEmpty(address));

                llRemark.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);

                // Before any pick, the new workstage is compared with the original; after that,
                // with the previous pick. Example: original "12" and the user picks "12", so the
                // remark is kept; the user then picks "30", so it is cleared; the user picks "30"
                // again, so it is kept. For a new address the original is null, so the first pick
                // always clears the remark.
                if (TextUtils.isEmpty(previousWorkstageId)) {

                    //当前选择地址和原始地址选择的工位不一样
                    if (!ShopNewAddressActivity.this.workstageId.equals(originalWorkstageId))
                        mShopNewAddressRemark.setText("");

                } else {

                    //如果和上一次选择的工位不一样，清除备注
                    if (!ShopNewAddressActivity.this.workstageId.equals(previousWorkstageId))
                        mShopNewAddressRemark.setText("");
                }

                // Remembers this pick, so the next dialog result is compared against it rather
                // than against the original.
                previousWorkstageId = ShopNewAddressActivity.this.workstageId;
            }
        });
    }

    private void updateAddressState() {
        if (TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName) && TextUtils.isEmpty(workstageName)) {
            addressState = 0;
        } else {
            addressState = 1;
        }
    }

    @OnClick(R.id.head_right)
    public void onCompleteClick(View view) {
        // The fields are checked in this order, and checking stops at the first empty one with a
        // toast, so only one message shows per tap.
        String name = mShopNewAddressName.getText().toString().trim();
        String phone = mShopNewAddressPhone.getText().toString().trim();
        String location = mShopNewAddressCity.getText().toString().trim();
        String address = mShopNewAddressAddress.getText().toString().trim();
        String remark = mShopNewAddressRemark.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, R.string.shop_edit_address_empty_name);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, R.string.shop_edit_address_empty_phone);
            return;
        }
        if (TextUtils.isEmpty(location)) {
            ToastUtil.show(this, R.string.shop_edit_address_empty_city);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(this, R.string.shop_edit_address_empty_address);
            return;
        }

        // The visible location text alone is not enough, because the codes sent to the server come
        // from these objects. Those objects are filled only by an edit intent or by the dialog.
        if (province == null || city == null) {
            ToastUtil.show(this, R.string.shop_edit_address_empty_city);
            return;
        }

        final ShopAddressVo shopAddressVo = new ShopAddressVo();
        shopAddressVo.setName(name);
        // 1 is male and 2 female; 0 when neither box is checked.
        shopAddressVo.setSex(mShopNewAddressMale.isChecked() ? 1 : mShopNewAddressFemale.isChecked() ? 2 : 0);
        shopAddressVo.setPhone(phone);
        shopAddressVo.setProvinceCode(province.getCode());
        shopAddressVo.setProvinceName(province.getName());
        shopAddressVo.setCityCode(city.getCode());
        shopAddressVo.setCityName(city.getName());
        shopAddressVo.setWorkstageId(workstageId);
        shopAddressVo.setWorkstageName(workstageName);
        shopAddressVo.setAddress(address);
        // isDefault is 1 for the default address and 2 for any other.
        shopAddressVo.setIsDefault(mShopNewAddressToggleBtn.isChecked() ? 1 : 2);
        shopAddressVo.setRemark(remark);

        mHeadRight.setEnabled(false); //提交中，设置完成按钮不可点

        Intent oldIntent = getIntent();
        // The intent is read again here, and its extra decides between create and update.
        final ShopAddressVo oldShopAddressVo = oldIntent.getParcelableExtra("ShopAddress");
        if (oldShopAddressVo == null) {
            createAddress(shopAddressVo);
        } else {
            //原始默认的地址，默认值不能改成非默认
            if (oldShopAddressVo.getIsDefault() == 1) shopAddressVo.setIsDefault(1);
            // Both ids are copied from the stored address, so the server changes that record
            // instead of adding a new one.
            shopAddressVo.setAddressId(oldShopAddressVo.getAddressId());
            shopAddressVo.setId(oldShopAddressVo.getId());


            updateAddress(shopAddressVo);
        }

    }

    private void createAddress(final ShopAddressVo shopAddressVo) {
        // On success, returns the submitted object to the caller with RESULT_OK. On error,
        // re-enables the finish button and returns whatever the base callback decides.
        requestData(ShopManager.getInstance().addAddress(shopAddressVo), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                Intent intent = new Intent();
                intent.putExtra("ShopAddress", shopAddressVo);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                mHeadRight.setEnabled(true);
                return super.onErrorr(error);
            }
        });
    }

    private void updateAddress(final ShopAddressVo shopAddressVo) {

        requestData(ShopManager.getInstance().updateAddress(shopAddressVo), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {

                Intent intent = new Intent();
                intent.putExtra("ShopAddress", shopAddressVo);
                // Returns the list position the caller passed in, or -1 if none was given,
                // alongside the updated address.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                mHeadRight.setEnabled(true);
                return super.onErrorr(error);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {//拦截确认键和回车键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
