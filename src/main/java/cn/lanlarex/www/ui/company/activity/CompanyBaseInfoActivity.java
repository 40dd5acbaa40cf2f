/*
 * Shows a company's base profile (logo, name, type, contact, description and Ali status) and lets
 * the user edit it before saving. The CompanyVo arrives in the "company" extra and is displayed in
 * initContent. Each row opens a child screen with startActivityForResult. onActivityResult then
 * either replaces companyVo with the returned copy or patches fields on it, refreshes the matching
 * row and calls setChanged. A newly picked logo is previewed as a rounded bitmap, checkInput gates
 * the save on the required fields, and onImageUploaded returns the edited companyVo to the caller
 * with RESULT_OK.
 */
package cn.lanlarex.www.ui.company.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.sdk.image.AvatarBitmapLoader;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.Objects;

public class CompanyBaseInfoActivity extends UploadImgActivity{

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_type)
    TextView mCompanyType;
    @BindView(R.id.group_covers_image)
    UWImageView mGroupCoversImage;
    @BindView(R.id.company_contact)
    TextView mCompanyContact;
    @BindView(R.id.company_desc)
    TextView mCompanyDesc;
    @BindView(R.id.company_desc_layout)
    LinearLayout mCompanyDescLayout;
    @BindView(R.id.company_ali_layout)
    LinearLayout mCompanyAliLayout;
    @BindView(R.id.company_ali_status)
    TextView mCompanyAliStatus;

    /**
     * Working copy of the company. Child screens can hand back a replacement, so don't keep a
     * reference to it across onActivityResult.
     */
    private CompanyVo companyVo;
    /**
     * Rounded preview of a picked logo. This activity owns it and recycles it in onDestroy.
     */
    private Bitmap coverBitmap;
    /**
     * Original text of the Ali status row. initContent captures it before overwriting the row, so
     * onActivityResult can restore it when the flag goes back to 2.
     */
    private CharSequence aliStatusLayoutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens where no logo was picked.
        if (null != coverBitmap) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_base_info_layout;
    }

    @Override
    protected int getReloadLayoutId() {
        return 0;
    }

    /**
     * The header's right text, which initContent labels save, is reported to the base class as the
     * save control.
     */
    @Override
    protected int getSaveViewId() {
        return R.id.head_right;
    }

    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.company_base_title);
        mHeadRight.setText(R.string.save);
        mHeadRight.setTextColor(getResources().getColor(R.color.title_text_color));

        // Objects.requireNonNull below throws NullPointerException if the "company" extra is
        // missing, so callers must pass it.
        companyVo = getIntent().getParcelableExtra("company");

        if (!TextUtils.isEmpty(Objects.requireNonNull(companyVo).getLogo())) {

            setRemoteUrl(companyVo.getLogo());
            // Prefix the logo with the image host unless it already carries it
            String logoUrl = companyVo.getLogo().contains(UrlConstants.dUrl) ? companyVo.getLogo() : (String) TextUtils.concat(UrlConstants.dUrl, companyVo.getLogo());
            // The remote logo is requested at 25dp square with a 2dp radius on each corner. The
            // default image is passed for both drawable slots.
            int px = DensityUtil.dip2px(this, 2);
            ImageProcessor.loadRoundedImage(this, mGroupCoversImage, ImageProcessor.getSizedUrl(logoUrl,
                    DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 25)), R.drawable
                    .uw_default_img, R.drawable.uw_default_img, px, px, px, px);
        }

        mCompanyName.setText(companyVo.getName());


        updateTypeText();
        mCompanyContact.setText(companyVo.getUserName());
        mCompanyDesc.setText(companyVo.getSummary());
        //是否显示阿里云
        mCompanyAliLayout.setVisibility(getIntent().getBooleanExtra("hasAliYun", false)
                ? View.GONE : View.VISIBLE);
        aliStatusLayoutText = mCompanyAliStatus.getText();
        // Any flag other than 2 counts as filled in and shows the has-input text. Flag 2 keeps the
        // layout's default text.
        if(companyVo.getFlag() != 2){
            mCompanyAliStatus.setText(R.string.company_has_input);
        }
    }

    /**
     * Types arrive comma-separated. For example, "A,B,C" shows company_create_type formatted with
     * "A" and 3, and "A" shows "A". A null type leaves the text untouched. An empty string splits
     * into one empty element, which blanks the row, and checkInput then rejects it.
     */
    private void updateTypeText() {
        if (companyVo.getType() != null){
            String[] types = companyVo.getType().split(",");
            if (types.length > 1){
                mCompanyType.setText(getString(R.string.company_create_type, types[0], types.length));
            } else if (types.length == 1){
                mCompanyType.setText(types[0]);
            }
        }
    }

    @OnClick(R.id.company_covers_layout)
    public void onLogoClick() {
        // The image picker opens from the permission callback, under request code 536.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission
                .READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permissions, int[]
                    grantResults) {
                ActivityResultHelper.startImagePicker(CompanyBaseInfoActivity.this, 536, false);
            }
        });
    }
    @OnClick(R.id.company_type_layout)
    public void onTypeClick() {
        // Request codes 2567 to 2571 tell onActivityResult which child screen is answering. Keep
        // them in step with the branches there.
        Intent intent = new Intent(this, CompanyTypeActivity.class);
        // The whole CompanyVo is sent, and the answer comes back as a full replacement under the
        // same key.
        intent.putExtra("CompanyVo", companyVo);
        intent.putExtra("from", CompanyBaseInfoActivity.class.getName());
        startActivityForResult(intent, 2569);
    }

    @OnClick(R.id.company_desc_layout)
    public void onDescClick(){
        Intent intent = new Intent(this, CompanyDescActivity.class);
        // The description editor takes a UserCompanyVo, so companyVo is wrapped with isAdmin set
        // to 1. Its answer is a CompanyVo that replaces companyVo.
        UserCompanyVo info = new UserCompanyVo();
        info.setIsAdmin(1);
        info.setCompany(companyVo);
        intent.putExtra("UserCompanyVo", info);
        intent.putExtra("from", CompanyBaseInfoActivity.class.getName());
        startActivityForResult(intent, 2571);
    }

    @OnClick(R.id.company_contact_layout)
    public void onContactClick(){
        Intent intent = new Intent(this, CompanyContactInfoActivity.class);
        // Contact fields go out as name, tel and email but come back as contactName, contactTel
        // and contactEmail.
        intent.putExtra("name", companyVo.getUserName());
        intent.putExtra("tel", companyVo.getPhone());
        intent.putExtra("email", companyVo.getEmail());
        startActivityForResult(intent, 2570);
    }

    @OnClick(R.id.company_ali_layout)
    public void onAliClick(){
        Intent intent = new Intent(this, AliServiceActivity.class);
        // The answer returns flag and aliAccount under these same keys.
        intent.putExtra("flag", companyVo.getFlag());
        intent.putExtra("aliAccount", companyVo.getAliyunAccount());
        startActivityForResult(intent, 2567);
    }

    @OnClick(R.id.company_name_layout)
    public void onCompanyName(){
        Intent intent = new Intent(this, CompanyNameActivity.class);
        intent.putExtra("CompanyVo", companyVo);
        intent.putExtra("from", CompanyBaseInfoActivity.class.getName());
        startActivityForResult(intent, 2568);
    }

    @Override
    protected boolean checkInput() {
        // Checks run in order and stop at the first failure, with that check's toast. A logo
        // counts as present if an image path has been picked or companyVo already has one.
        if(TextUtils.isEmpty(getImagePath()) && TextUtils.isEmpty(companyVo.getLogo())){
            ToastUtil.show(this, R.string.company_logo_empty);
            return false;
        }
        if(TextUtils.isEmpty(mCompanyName.getText().toString())){
            ToastUtil.show(this, R.string.company_name_empty);
            return false;
        }
        // Type is checked through the displayed text, which updateTypeText keeps in step with
        // companyVo.
        if(TextUtils.isEmpty(mCompanyType.getText().toString())){
            ToastUtil.show(this, R.string.company_type_empty);
            return false;
        }
        if(TextUtils.isEmpty(companyVo.getUserName())){
            ToastUtil.show(this, R.string.company_contact_name_hint);
            return false;
        }

        if(TextUtils.isEmpty(companyVo.getPhone())){
            ToastUtil.show(this, R.string.company_contact_tel_hint);
            return false;
        }
        if(TextUtils.isEmpty(companyVo.getEmail())){
            ToastUtil.show(this, R.string.company_contact_email_hint);
            return false;
        }
        if(TextUtils.isEmpty(companyVo.getSummary())){
            ToastUtil.show(this, R.string.company_desc_hint);
            return false;
        }
        // The Ali choice blocks saving only when isShowAliYun is true and the flag is still 2, the
        // value the status row shows as not filled in.
        if(companyVo.isShowAliYun() && companyVo.getFlag() == 2){
            ToastUtil.show(this, R.string.ali_account_no_choice);
            return false;
        }
        return true;
    }

    @Override
    protected void onImageUploaded(String url) {
        // An empty url leaves the existing logo in place, so saving without a new image keeps the
        // old one.
        if (!TextUtils.isEmpty(url)) {
            companyVo.setLogo(url);
        }

        // The edited companyVo goes back under "company", the same key initContent reads it from.
        Intent intent = new Intent();
        intent.putExtra("company", companyVo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onImagePicked(String path) {
        // An empty path is ignored and the current preview stays.
        if (TextUtils.isEmpty(path)) return;

        // The picked file is decoded at 25dp square and then given 2dp rounded corners, the same
        // size as the remote logo.
        Bitmap bitmap = AvatarBitmapLoader.loadBitmap(path,
                DensityUtil.dip2px(this, 25),
                DensityUtil.dip2px(this, 25), true);
        // If either the decode or the rounding returns null, the preview is left unchanged.
        if (null != bitmap) {
            coverBitmap = BitmapUtil.createRoundConerImage(bitmap, DensityUtil.dip2px(this, 2));
            if (null != coverBitmap) {
                mGroupCoversImage.setVisibility(View.VISIBLE);
                mGroupCoversImage.setImageBitmap(coverBitmap);
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data, so a cancelled screen changes nothing.
        // Name, type and description answers replace companyVo with the returned parcel. Contact
        // and Ali answers patch fields on the current object.
        if(requestCode == 2568 && resultCode == RESULT_OK && data != null){
            setChanged(true);
            companyVo = data.getParcelableExtra("CompanyVo");
            mCompanyName.setText(companyVo.getName());
        }else if(requestCode == 2569 && resultCode == RESULT_OK && data != null){
            setChanged(true);
            companyVo = data.getParcelableExtra("CompanyVo");
            updateTypeText();
        }else if(requestCode == 2570 && resultCode == RESULT_OK && data != null){
            setChanged(true);
            companyVo.setUserName(data.getStringExtra("contactName"));
            companyVo.setPhone(data.getStringExtra("contactTel"));
            companyVo.setEmail(data.getStringExtra("contactEmail"));
            mCompanyContact.setText(companyVo.getUserName());
        }else if(requestCode == 2571 && resultCode == RESULT_OK && data != null){
            setChanged(true);
            companyVo = data.getParcelableExtra("CompanyVo");
            mCompanyDesc.setText(companyVo.getSummary());
        }else if(requestCode == 2567 && resultCode == RESULT_OK && data != null){
            setChanged(true);
            // A missing flag defaults to 1, which the status row then shows as filled in.
            companyVo.setFlag(data.getIntExtra("flag", 1));
            companyVo.setAliyunAccount(data.getStringExtra("aliAccount"));
            // Flag 2 restores the text captured in aliStatusLayoutText. Any other flag shows
            // company_has_input.
            mCompanyAliStatus.setText(companyVo.getFlag() != 2
                    ? getString(R.string.company_has_input) : aliStatusLayoutText);
        }
    }
}
