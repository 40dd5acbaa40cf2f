/*
 * Shows one company's details to the current user and lets admins edit them. initContent fills the
 * screen from a UserCompanyVo, which either comes in the launching Intent or is fetched by id
 * through loadCompany. The admin flag, the claim/apply flags and the authentication status decide
 * which rows appear. Row taps in onClick open editing or listing screens with request code 2562.
 * onActivityResult merges whatever those screens return into userCompanyVo and company,
 * re-renders, and sets a 2562 result for the caller. A picked logo or background image arrives in
 * handler, is uploaded, and is then saved to the company; quitting the company finishes with
 * result type 2561.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.CompanyAuthStatusMap;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.Map;

/**
 * 企业详情
 */

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.img_permission_line)
    ImageView imgPermissionLine;
    @BindView(R.id.company_account_image)
    ImageView mCompanyAccountImage;
    @BindView(R.id.company_account_layout)
    LinearLayout mCompanyAccountLayout;
    @BindView(R.id.company_admin)
    TextView mCompanyAdmin;
    @BindView(R.id.company_admin_layout)
    LinearLayout mCompanyAdminLayout;
    @BindView(R.id.company_auth)
    TextView mCompanyAuth;
    @BindView(R.id.company_auth_desc)
    TextView mCompanyAuthDesc;
    @BindView(R.id.company_auth_image)
    ImageView mCompanyAuthImage;
    @BindView(R.id.company_auth_layout)
    LinearLayout mCompanyAuthLayout;
    @BindView(R.id.company_auth_text)
    TextView mCompanyAuthText;
    @BindView(R.id.company_bg2)
    ImageView mCompanyBg2;
    @BindView(R.id.company_bg_image)
    UWImageView mCompanyBgImage;
    @BindView(R.id.company_contact)
    TextView mCompanyContact;
    @BindView(R.id.company_contact_layout)
    LinearLayout mCompanyContactLayout;
    @BindView(R.id.company_covers_image)
    UWImageView mCompanyCoversImage;
    @BindView(R.id.company_desc)
    TextView mCompanyDesc;
    @BindView(R.id.company_desc_layout)
    LinearLayout mCompanyDescLayout;
    @BindView(R.id.company_exit)
    TextView mCompanyExit;
    @BindView(R.id.company_image)
    ImageView mCompanyImage;
    @BindView(R.id.company_image1)
    ImageView mCompanyImage1;
    @BindView(R.id.company_image2)
    ImageView mCompanyImage2;
    @BindView(R.id.company_image5)
    ImageView mCompanyImage5;
    @BindView(R.id.company_job_manage_layout)
    LinearLayout mCompanyJobManageLayout;
    @BindView(R.id.company_member)
    TextView mCompanyMember;
    @BindView(R.id.company_more_detail_layout)
    LinearLayout mCompanyMoreDetailLayout;
    @BindView(R.id.company_my_job)
    TextView mCompanyMyJob;
    @BindView(R.id.company_my_job_layout)
    LinearLayout mCompanyMyJobLayout;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_permission_image)
    ImageView mCompanyPermissionImage;
    @BindView(R.id.company_permission_layout)
    LinearLayout mCompanyPermissionLayout;
    @BindView(R.id.company_type)
    TextView mCompanyType;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_permission_remind)
    TextView tvPermissionRemind;

    /**
     * Membership view of the company for the current user: admin flag, claim/apply flags, manager
     * count and the company itself. It is null until the intent or loadCompany supplies it, and
     * onClick ignores every tap while it is null.
     */
    private UserCompanyVo userCompanyVo;
    /**
     * Company currently shown; initContent sets it from userCompanyVo, and returned results or a
     * successful image update replace or modify it.
     */
    private CompanyVo company;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_info_layout);
        ButterKnife.bind(this);
        mHeadTitle.setText(R.string.company_info);
        // When a full UserCompanyVo is supplied, the screen renders at once without a network
        // request.
        userCompanyVo = (UserCompanyVo) getIntent().getParcelableExtra("UserCompanyVo");
        if (userCompanyVo == null) {
            // The id may arrive as an int or as a String. getIntExtra returns -1 when the extra is
            // absent or stored under another type, so an "id" of "42" stored as a String gives -1
            // here and is then parsed to 42.
            int id = getIntent().getIntExtra("id", -1);
            loadCompany(id == -1 ? Integer.valueOf(getIntent().getStringExtra("id")) : id);
        } else {
            initContent();
        }
    }

    @Override
    public void initContent() {
        // initContent runs again after loading, after child results and after an admin reset, so
        // each row's visibility is set both ways rather than only shown.
        super.initContent();
        if (userCompanyVo == null) return;
        company = userCompanyVo.getCompany();
        if (company == null) return;
        mCompanyName.setText(company.getName());

        // With no summary the hint text is used and the row appears only for admins, who can fill
        // it in; other users see no description row.
        if (TextUtils.isEmpty(company.getSummary())) {
            mCompanyDesc.setText(R.string.company_info_desc_hint);
            mCompanyDescLayout.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        } else {
            mCompanyDescLayout.setVisibility(View.VISIBLE);
            mCompanyDesc.setText(company.getSummary());
        }
        // The logo URL is requested at 28dp square through getSizedUrl and drawn with a 2.0 radius
        // on every corner.
        ImageProcessor.loadRoundedImage(
                CompanyInfoActivity.this,
                mCompanyCoversImage,
                ImageProcessor.getSizedUrl(company.getLogo(), DensityUtil.dip2px(CompanyInfoActivity.this, 28.0F), DensityUtil.dip2px(CompanyInfoActivity.this, 28.0F)),
                0, 0,
                2.0F, 2.0F, 2.0F, 2.0F);
        // The background uses the same 28dp square size and corner radii as the logo.
        ImageProcessor.loadRoundedImage(CompanyInfoActivity.this, mCompanyBgImage,
                ImageProcessor.getSizedUrl(company.getBackgroundImage(), DensityUtil.dip2px(CompanyInfoActivity.this, 28.0F), DensityUtil.dip2px(CompanyInfoActivity.this, 28.0F)),
                0, 0,
                2.0F, 2.0F, 2.0F, 2.0F);
        // An empty contact name falls back to the same hint string used for an empty description.
        mCompanyContact.setText(
                TextUtils.isEmpty(company.getUserName()) ?
                        getString(R.string.company_info_desc_hint) :
                        company.getUserName());
        mCompanyMyJobLayout.setVisibility(View.VISIBLE);
        mCompanyJobManageLayout.setVisibility(View.GONE);
        mCompanyAdminLayout.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        mCompanyAuthLayout.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        mCompanyContactLayout.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        // The more-detail row appears only when both canClaim and canApply are 0; either flag at
        // any other value hides it.
        mCompanyMoreDetailLayout.setVisibility((userCompanyVo.getCanClaim() == 0 && userCompanyVo.getCanApply() == 0) ? View.VISIBLE : View.GONE);

        //修改RL按钮背景显示
        mCompanyImage1.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        mCompanyImage2.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        mCompanyBg2.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        // This image is shown for every authentication status except 2.
        mCompanyImage5.setVisibility(userCompanyVo.getCompany().getAuthenticateStatus() != 2 ? View.VISIBLE : View.GONE);

        //企业子账号管理+我的权限(显隐)
        mCompanyAccountLayout.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        mCompanyPermissionLayout.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        imgPermissionLine.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
        tvPermissionRemind.setVisibility(userCompanyVo.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);


        mCompanyMyJob.setText(userCompanyVo.getCompany().getDuties());
        mCompanyAdmin.setText(getString(R.string.format_people_text, String.valueOf(userCompanyVo.getCompanyManagerCnt())));
        mCompanyMember.setText(getString(R.string.format_people_text, String.valueOf(company.getUserCnt())));
        // The type is a comma-separated list. For "A,B,C" the split gives 3 parts, so the text is
        // the company_create_type format with "A" and 3; a single value such as "A" is shown as
        // is.
        if (company.getType() != null) {
            String[] s = company.getType().split(",");
            if (s.length > 1) {
                mCompanyType.setText(getString(R.string.company_create_type, s[0], s.length));
            } else if (s.length == 1) {
                mCompanyType.setText(s[0]);
            }
        }
        // Status 0 uses the fixed not-authenticated string; any other status is turned into a
        // string id by CompanyAuthStatusMap.
        mCompanyAuth.setText(userCompanyVo.getCompany().getAuthenticateStatus() == 0 ? getString(R.string.company_auth_not) : getString(CompanyAuthStatusMap.getStatusStringId(company.getAuthenticateStatus())));
        // The extra authentication description is shown only to admins and only while the status
        // is not 3; status 3 also switches the row label below.
        mCompanyAuthDesc.setVisibility((userCompanyVo.getCompany().getAuthenticateStatus() != 3 && userCompanyVo.getIsAdmin() == 1) ? View.VISIBLE : View.GONE);
        mCompanyAuthText.setText(userCompanyVo.getCompany().getAuthenticateStatus() != 3 ? R.string.company_auth_label : R.string.company_auth_label2);
        // The exit button is hidden when canApply is 1 and shown for any other value.
        mCompanyExit.setVisibility(userCompanyVo.getCanApply() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Child screens that can change company data are started with request code 2562, so their
     * RESULT_OK replies refresh this screen through onActivityResult.
     */
    @OnClick({2131296742, 2131296781, 2131296794, 2131296738, 2131296734, 2131296740, 2131296653, 2131296774,
            2131296670, 2131296697, 2131296648, 2131296785, 2131296775, 2131296757, 2131296777})
    public void onClick(View view) {
        if (userCompanyVo == null) return;
        switch (view.getId()) {
            case R.id.company_my_job_layout:
                UserVo user = UserVo.get(this);
                Intent jobIntent = new Intent(this, CompanyJobActivity.class);
                jobIntent.putExtra("UserCompanyVo", userCompanyVo);
                // The user id is added only when UserVo.get returns a user; the job screen is
                // opened either way.
                if (user != null) {
                    jobIntent.putExtra("userId", user.getId());
                }
                startActivityForResult(jobIntent, 2562);
                break;
            case R.id.company_job_manage_layout:
            case R.id.company_member_layout:
                // With a member count of 0 the tap is ignored. Otherwise admins get the full
                // member list and other users get the single-member list.
                if (company.getUserCnt() == 0) return;
                if (userCompanyVo.getIsAdmin() == 1) {
                    Intent listIntent = new Intent(this, CompanyMemberListActivity.class);
                    listIntent.putExtra("UserCompanyVo", userCompanyVo);
                    startActivityForResult(listIntent, 2562);
                } else {
                    Intent listIntent = new Intent(this, CompanySingleMemberListActivity.class);
                    listIntent.putExtra("UserCompanyVo", userCompanyVo);
                    startActivityForResult(listIntent, 2562);
                }
                break;
            case R.id.company_type_layout:
                // Editing the type, the contact, the logo and the background is guarded here by
                // the admin flag, even where the row itself is visible.
                if (userCompanyVo.getIsAdmin() != 1) return;
                Intent typeIntent = new Intent(this, CompanyTypeActivity.class);
                typeIntent.putExtra("CompanyVo", userCompanyVo.getCompany());
                startActivityForResult(typeIntent, 2562);
                break;
            case R.id.company_contact_layout:
                if (userCompanyVo.getIsAdmin() != 1) return;
                Intent contactIntent = new Intent(this, CompanyContactInfoActivity.class);
                contactIntent.putExtra("CompanyVo", userCompanyVo.getCompany());
                startActivityForResult(contactIntent, 2562);
                break;
            case R.id.company_desc_layout:
                Intent descIntent = new Intent(this, CompanyDescActivity.class);
                descIntent.putExtra("UserCompanyVo", userCompanyVo);
                startActivityForResult(descIntent, 2562);
                break;
            case R.id.company_auth_layout:
                // Status 3 opens the read-only info screen with plain startActivity, so nothing is
                // refreshed on return. Status 2 does nothing, and any other status opens the
                // authentication flow with a refresh on return.
                if (userCompanyVo.getCompany().getAuthenticateStatus() == 3) {
                    Intent authInfoIntent = new Intent(this, CompanyAuthInfoActivity.class);
                    authInfoIntent.putExtra("CompanyVo", company);
                    startActivity(authInfoIntent);
                } else if (userCompanyVo.getCompany().getAuthenticateStatus() != 2) {
                    Intent authIntent = new Intent(this, CompanyAuthActivity.class);
                    authIntent.putExtra("CompanyVo", company);
                    startActivityForResult(authIntent, 2562);
                }
                break;
            case R.id.company_exit:
                showExitDialog();
                break;
            case R.id.company_admin_layout:
                Intent adminIntent = new Intent(this, CompanySetManagerActivity.class);
                adminIntent.putExtra("UserCompanyVo", userCompanyVo);
                startActivityForResult(adminIntent, 2562);
                break;
            case R.id.company_more_detail_layout:
                // The company id is appended to the configured URL and opened through UrlRouter.
                UrlRouter.getInstance().openUri(this, UrlConfig.companyPortraitUrl + company.getId(), 5);
                break;
            case R.id.company_account_layout: //子账号管理
                UrlRouter.getInstance().openUri(this, UrlConfig.companyAccountUrl + company.getId(), 5);
                break;
            case R.id.company_permission_layout: //我的权限
                Intent permissionIntent = new Intent(this, CompanyPermissionActivity.class);
                permissionIntent.putExtra("UserCompanyVo", userCompanyVo);
                startActivity(permissionIntent);
                break;
            case R.id.company_covers_layout:
                if (userCompanyVo.getIsAdmin() != 1) return;
                // The logo picker is sized to a screen-width square. The background picker below
                // passes 535, the code that handler treats as a background image.
                ActivityResultHelper.selectImage(CompanyInfoActivity.this, getString(R.string.company_logo_title), ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth());
                break;
            case R.id.company_bg_layout:
                if (userCompanyVo.getIsAdmin() != 1) return;
                ActivityResultHelper.selectImageForRequest(CompanyInfoActivity.this, getString(R.string.company_bg_title),
                        535, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth());
                break;
        }
    }


    /**
     * The callback parameter shadows the field, so the assignment is qualified with
     * CompanyInfoActivity.this. A null response leaves the screen unfilled and taps ignored.
     */
    private void loadCompany(int id) {

        requestData(
                CompanyManager.getInstance().getCompanyDetail(id),
                UserCompanyVo.class,
                new ResponseCallback<UserCompanyVo>() {

                    @Override
                    public void onResponse(UserCompanyVo userCompanyVo) {
                        if (userCompanyVo == null) return;
                        CompanyInfoActivity.this.userCompanyVo = userCompanyVo;
                        initContent();
                    }

                }
        );

    }

    /**
     * On success the activity shows a toast, returns result type 2561 and closes without changing
     * any local state.
     */
    private void quitCompany() {
        requestData(
                CompanyManager.getInstance().quitCompany(userCompanyVo.getCompany().getId()),
                Object.class,
                new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object u) {
                        ToastUtil.show(CompanyInfoActivity.this, R.string.company_exit_toast);
                        Intent intent = new Intent();
                        intent.putExtra("type", 2561);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
        );
    }

    // 534: picked logo image, 535: picked background image
    private Handler handler = new Handler() {
        // The path is stored before uploading because updateCompanyImage later uses it for cache
        // eviction and for the local preview.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 534:
                    logoPath = (String) msg.obj;
                    uploadImage(logoPath, 534);
                    break;
                case 535:
                    backgroundPath = (String) msg.obj;
                    uploadImage(backgroundPath, 535);
                    break;
            }
        }
    };
    /**
     * Local paths of the last picked logo and background; each stays set until an update succeeds
     * and is then cleared.
     */
    private String logoPath;
    private String backgroundPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to ActivityResultHelper together with handler; only then is the
        // 2562 refresh case checked.
        ActivityResultHelper.handleActivityResult(requestCode, resultCode, data, CompanyInfoActivity.this, handler);
        if (requestCode == 2562 && resultCode == RESULT_OK) {
            //检查当前页的刷新
            CompanyVo c = data.getParcelableExtra("CompanyVo");
            if (c != null) {
                company = c;
            }
            UserCompanyVo u = data.getParcelableExtra("UserCompanyVo");
            if (u != null) {
                userCompanyVo = u;
                if (c == null && u.getCompany() != null) {
                    company = u.getCompany();
                }
            }
            // The "size" extra defaults to the current count. A child returning a size of 4 sets
            // userCnt to 4, while a result without it leaves the count unchanged.
            int s = data.getIntExtra("size", company.getUserCnt());
            company.setUserCnt(s);
            // The updated company is passed on with type 2562 so the screen that opened this one
            // can refresh as well.
            Intent intent = new Intent();
            intent.putExtra("type", 2562);
            intent.putExtra("CompanyVo", company);
            setResult(RESULT_OK, intent);
            // The company is written back before initContent, because initContent reads the
            // company from userCompanyVo.
            userCompanyVo.setCompany(company);
            initContent();
        }
    }


    /**
     * A type of 535 updates the background and any other value updates the logo. A failed upload
     * only shows a toast, so the stored path is kept.
     */
    private void uploadImage(String path, int type) {
        new ImageUploader(CompanyInfoActivity.this, new ImageUploader.ImageUploadListener() {
            @Override
            public void onUploadSuccess(String image) {
                updateCompanyImage(image, type == 535);
            }

            @Override
            public void onUploadFailed() {
                ToastUtil.show(CompanyInfoActivity.this, R.string.upload_image_failed);
            }
        }).upload(path);
    }

    private void updateCompanyImage(String image, final boolean isBackground) {
        // Fresco's memory and disk entries for the local file URI are evicted so that the later
        // preview of the same path loads the new file instead of a cached image.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(Uri.parse("file:///" + (isBackground ? backgroundPath : logoPath)));
        imagePipeline.evictFromDiskCache(Uri.parse("file:///" + (isBackground ? backgroundPath : logoPath)));
        Map<String, String> map = CommonParams.createCommonParams();
        if (isBackground) {
            // Once the server accepts it, the local company keeps the full URL, made from
            // imageBaseUrl plus the name. The server is sent only the name returned by the upload.
            map.put("backgroundImage", image);
        } else {
            map.put("logo", image);
        }
        // The server request carries the uploaded image name and the company id together with the
        // common parameters.
        map.put("id", String.valueOf(company.getId()));
        requestData(CompanyManager.getInstance().updateCompany(map),
                Object.class,
                new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object u) {
                        if (isBackground) {
                            // Locally the company keeps the full URL, built from imageBaseUrl plus
                            // the returned name.
                            company.setBackgroundImage(UrlConstants.imageBaseUrl + image);
                        } else {
                            company.setLogo(UrlConstants.imageBaseUrl + image);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("type", 2562);
                        intent.putExtra("CompanyVo", company);
                        setResult(RESULT_OK, intent);
                        ToastUtil.show(CompanyInfoActivity.this, R.string.upload_image_success);
                        // The preview is loaded from the local file rather than from the uploaded
                        // URL; both paths are cleared afterwards.
                        ImageProcessor.loadImage(CompanyInfoActivity.this,
                                isBackground ? mCompanyBgImage : mCompanyCoversImage,
                                "file:///" + (isBackground ? backgroundPath : logoPath));
                        backgroundPath = null;
                        logoPath = null;
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        super.onErrorr(errorBean);
                        // Error code -3 also drops the admin state; any other code gets only the
                        // base error handling.
                        switch (errorBean.getCode()) {
                            case -3:
                                resetAdminState();
                                break;
                        }
                        return true;
                    }
                }
        );
    }

    /**
     * Sets the user to non-admin and re-renders, which hides every admin-only row and makes the
     * admin-guarded taps return early.
     */
    private void resetAdminState() {
        if (userCompanyVo == null) return;
        userCompanyVo.setIsAdmin(0);
        initContent();
    }

    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Confirming calls quitCompany. Cancelling, or dismissing the dialog with back, re-enables the
     * exit button instead.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.company_exit_title))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        quitCompany();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button is re-enabled before the dialog is dismissed, so it can be
                        // tapped again.
                        mCompanyExit.setEnabled(true);
                        dialog.dismiss();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling by back press or an outside tap does not reach the negative button,
                // so the exit button is re-enabled here as well.
                mCompanyExit.setEnabled(true);
            }
        });
        builder.create().show();
    }
}
