/*
 * Screen for entering a name, card number and mobile number together with one picked identity
 * photo, built on the hooks of UploadImgActivity. initContent fills the fields and any earlier
 * local photo from intent extras, and onImagePicked decodes a picked file into identityBitmap and
 * shows it. checkInput requires that bitmap, a stored image path and three non-blank fields.
 * onImageUploaded returns the trimmed fields, the uploaded URL and the local path to the caller.
 * confirmExit compares the fields with the values received at start to flag unsaved edits.
 */
package cn.lanlarex.www.ui.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.sdk.image.AvatarBitmapLoader;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyClaimRealActivity extends UploadImgActivity {

    @BindView(R.id.company_claim_real_img)
    UWImageView mCompanyClaimRealImg;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.company_claim_real_name)
    EditText mCompanyClaimRealName;
    @BindView(R.id.company_claim_real_cart_num)
    EditText mCompanyClaimRealCartNum;
    @BindView(R.id.company_claim_real_mobile)
    EditText mCompanyClaimRealMobile;
    @BindView(R.id.company_claim_real_sample_ll)
    LinearLayout mCompanyClaimRealSampleLl;
    @BindView(R.id.company_claim_real_close)
    ImageView mCompanyClaimRealClose;

    /**
     * Values from the launching intent, used by confirmExit as the baseline for spotting edits;
     * each is null when its extra is absent.
     */
    private String userName, identityCode, mobile;
    /**
     * Rounded copy of the picked photo. Null means no photo is loaded, which makes checkInput fail
     * and makes a tap on the info area open the sample panel instead of the photo; it is recycled
     * in onDestroy.
     */
    private Bitmap identityBitmap;
    @BindView(R.id.company_claim_real_info)
    LinearLayout mCompanyClaimRealInfo;
    @BindView(R.id.company_claim_real_upload_tv)
    TextView mCompanyClaimRealUploadTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_claim_real;
    }

    @Override
    protected int getReloadLayoutId() {
        return R.id.company_reload;
    }

    @Override
    protected int getSaveViewId() {
        return R.id.head_right_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.company_claim_real_title);
        mHeadRight.setText(R.string.save);
        mHeadRight.setTextColor(getResources().getColor(R.color.title_text_color));

        userName = getIntent().getStringExtra("userName");
        identityCode = getIntent().getStringExtra("identityCode");
        mobile = getIntent().getStringExtra("mobile");
        mCompanyClaimRealName.setText(userName);
        mCompanyClaimRealCartNum.setText(identityCode);
        mCompanyClaimRealMobile.setText(mobile);

        KeyBoardUtils.hideEnter(mCompanyClaimRealName);
        KeyBoardUtils.hideEnter(mCompanyClaimRealCartNum);
        KeyBoardUtils.hideEnter(mCompanyClaimRealMobile);

        // The same "identityLocal" path is stored as the image path and also decoded, so a photo
        // chosen on an earlier visit shows again and passes checkInput; with no such extra,
        // onImagePicked only hides the sample and error views.
        setImagePath(getIntent().getStringExtra("identityLocal"));
        onImagePicked(getIntent().getStringExtra("identityLocal"));
    }

    @Override
    protected boolean checkInput() {

        // Checks run in a fixed order (photo, name, card number, mobile), and the first failure
        // shows its own toast and returns false, so one attempt shows only one message.
        if(identityBitmap==null || TextUtils.isEmpty(getImagePath())){
            ToastUtil.show(this, R.string.company_claim_real_tip);
            return false;
        }

        if (TextUtils.isEmpty(mCompanyClaimRealName.getText().toString().trim())) {
            ToastUtil.show(this, R.string.apply_name_empty);
            return false;
        }
        if (TextUtils.isEmpty(mCompanyClaimRealCartNum.getText().toString().trim())) {
            ToastUtil.show(this, R.string.company_claim_real_card_num_hint);
            return false;
        }
        if (TextUtils.isEmpty(mCompanyClaimRealMobile.getText().toString().trim())) {
            ToastUtil.show(this, R.string.apply_mobile_empty);
            return false;
        }
        return true;
    }

    @Override
    protected boolean interceptBack() {
        // Back first closes an open sample panel and returns true; only when the panel is hidden
        // does it return false.
        if(mCompanyClaimRealSampleLl.getVisibility()==View.VISIBLE){
            mCompanyClaimRealSampleLl.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    @OnClick(R.id.company_claim_real_info)
    public void onRealInfoClick() {
        // With no loaded photo, a tap shows the sample panel and closes the keyboard for the name
        // field; with a photo, it shows that local image instead.
        if (identityBitmap == null) {
            mCompanyClaimRealSampleLl.setVisibility(View.VISIBLE);
            KeyBoardUtils.closeKeybord(mCompanyClaimRealName, this);
        } else {
            showLocalImage();
        }
    }

    @OnClick(R.id.company_claim_real_close)
    public void onSampleCloseClick() {
        mCompanyClaimRealSampleLl.setVisibility(View.GONE);
    }

    @OnClick(R.id.company_claim_real_upload_tv)
    public void onUploadTvClick() {
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                // The picker is started from the permission callback with request code 536.
                ActivityResultHelper.startImagePick(CompanyClaimRealActivity.this, 536, false);
            }
        });
    }

    @Override
    protected void onImageUploaded(String imageUrl) {
        // The local path goes back under "identityLocal", the same key initContent reads, so
        // passing that extra on a later launch redisplays the photo.
        Intent intent = new Intent();
        intent.putExtra("userName", mCompanyClaimRealName.getText().toString().trim());
        intent.putExtra("identityCode", mCompanyClaimRealCartNum.getText().toString().trim());
        intent.putExtra("mobile", mCompanyClaimRealMobile.getText().toString().trim());
        intent.putExtra("identityImage", imageUrl);
        intent.putExtra("identityLocal", getImagePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onImagePicked(String fileName) {
        // Both views are hidden before the empty-name check, so even an empty file name clears
        // them.
        mCompanyClaimRealSampleLl.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(fileName)) return;
        // The decode gets 185dp and the screen width less 40dp as size arguments; for example, a
        // 1080px-wide screen at density 3 gives 1080 - 120 = 960px. identityBitmap changes only
        // when both the decode and the 5dp corner rounding return a bitmap, so a failed decode
        // keeps the earlier photo.
        Bitmap bitmap = AvatarBitmapLoader.load(fileName, DensityUtil.dip2px(this, 185), ScreenUtil.getScreenWidth() - DensityUtil.dip2px(this, 40), true);
        if (bitmap != null) {
            identityBitmap = BitmapUtil.createRoundConerImage(bitmap, DensityUtil.dip2px(this, 5));
            if (identityBitmap != null) {
                mCompanyClaimRealImg.setVisibility(View.VISIBLE);
                mCompanyClaimRealImg.setImageBitmap(identityBitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after recycling keeps the bitmap from being recycled a second time.
        super.onDestroy();
        if (identityBitmap != null) {
            identityBitmap.recycle();
            identityBitmap = null;
        }
    }

    @Override
    protected void confirmExit() {
        // b is true only when all three trimmed fields equal the values received at start.
        boolean b = TextUtil.equals(userName, mCompanyClaimRealName.getText().toString().trim())
                && TextUtil.equals(identityCode, mCompanyClaimRealCartNum.getText().toString().trim())
                && TextUtil.equals(mobile, mCompanyClaimRealMobile.getText().toString().trim());

        // With no image path, changed means some field differs from its start value; with a path,
        // changed is always true. For example, untouched fields with an empty path give
        // setChanged(false), and the same fields with a stored path give setChanged(true).
        setChanged(!(TextUtils.isEmpty(getImagePath()) ? b : false));

        super.confirmExit();
    }
}
