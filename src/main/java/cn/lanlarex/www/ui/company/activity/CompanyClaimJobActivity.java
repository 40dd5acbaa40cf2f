/*
 * Edits the job part of a company claim: company name, department, position and a business card
 * image. initContent prefills the three fields and the image path from the caller's extras and
 * remembers the text values. Picking an image builds a rounded preview bitmap, which checkInput
 * requires together with non-blank text. When onImageUploaded receives the uploaded image value,
 * it returns the trimmed fields, that value and the local path to the caller with RESULT_OK. A
 * sample panel explaining what to upload is hidden by back, its close icon, or a picked image.
 * confirmExit reports unsaved changes through setChanged.
 */
package cn.lanlarex.www.ui.company.activity;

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

import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.www.R;
import cn.lanlarex.www.sdk.image.AvatarBitmapLoader;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyClaimJobActivity extends UploadImgActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.company_claim_job_info)
    LinearLayout mCompanyClaimJobInfo;
    @BindView(R.id.company_claim_job_name)
    EditText mCompanyClaimJobName;
    @BindView(R.id.company_claim_job_department)
    EditText mCompanyClaimJobDepartment;
    @BindView(R.id.company_claim_job_position)
    EditText mCompanyClaimJobPosition;
    @BindView(R.id.company_claim_job_close)
    ImageView mCompanyClaimJobClose;
    @BindView(R.id.company_claim_job_upload_tv)
    TextView mCompanyClaimJobUploadTv;
    @BindView(R.id.company_claim_job_sample_ll)
    LinearLayout mCompanyClaimJobSampleLl;
    @BindView(R.id.company_claim_job_img)
    UWImageView mCompanyClaimJobImg;
    /**
     * Extras received on entry, kept so confirmExit can tell whether the text was edited.
     */
    private String initialCompanyName;
    private String initialDepartment;
    private String initialPosition;
    /**
     * Rounded preview of the picked card. Null means no usable image, which fails checkInput and
     * makes a tap on the card row show the sample panel.
     */
    private Bitmap cardBitmap;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_claim_job;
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
    protected int getReloadLayoutId() {
        return R.id.company_reload;
    }
    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.company_info);
        mHeadRight.setText(R.string.save);
        mHeadRight.setTextColor(getResources().getColor(R.color.title_text_color));
        // On a first visit these extras are absent, and TextView.setText treats null text as
        // empty, so the fields start blank.
        initialCompanyName = getIntent().getStringExtra("companyName");
        mCompanyClaimJobName.setText(initialCompanyName);
        initialDepartment = getIntent().getStringExtra("department");
        mCompanyClaimJobDepartment.setText(initialDepartment);
        initialPosition = getIntent().getStringExtra("position");
        mCompanyClaimJobPosition.setText(initialPosition);
        KeyBoardUtils.hideEnter(mCompanyClaimJobName);
        KeyBoardUtils.hideEnter(mCompanyClaimJobDepartment);
        KeyBoardUtils.hideEnter(mCompanyClaimJobPosition);
        // Restores the earlier image on reopening. With no cardLocal extra, onImagePicked only
        // hides the sample and error views and returns.
        setImagePath(getIntent().getStringExtra("cardLocal"));
        onImagePicked(getIntent().getStringExtra("cardLocal"));
    }
    @Override
    protected boolean checkInput() {
        // Checks run in order: image first, then name, department and position. Only the first
        // failure shows its toast, and trimming makes a field holding only spaces count as empty.
        if (null == cardBitmap
                || TextUtils.isEmpty(getImagePath())) {
            ToastUtil.show(this, R.string.company_claim_job_tip);
            return false;
        }else if(TextUtils.isEmpty(mCompanyClaimJobName.getText().toString().trim())){
            ToastUtil.show(this, R.string.company_job_name_empty);
            return false;
        }else if(TextUtils.isEmpty(mCompanyClaimJobDepartment.getText().toString().trim())){
            ToastUtil.show(this, R.string.company_department_empty);
            return false;
        }else if(TextUtils.isEmpty(mCompanyClaimJobPosition.getText().toString().trim())){
            ToastUtil.show(this, R.string.company_position_empty);
            return false;
        }
        return true;
    }
    @Override
    protected void onImageUploaded(String image) {
        // The same trimmed values checked by checkInput go back, with image as the uploaded value
        // and the local path kept for a later reopen.
        Intent intent = new Intent();
        intent.putExtra("companyName", mCompanyClaimJobName.getText().toString().trim());
        intent.putExtra("department", mCompanyClaimJobDepartment.getText().toString().trim());
        intent.putExtra("position", mCompanyClaimJobPosition.getText().toString().trim());
        intent.putExtra("cardImage", image);
        intent.putExtra("cardLocal", getImagePath());
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onImagePicked(String imagePath) {
        // Both panels are hidden before the empty check, so even a null path clears them.
        mCompanyClaimJobSampleLl.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if(TextUtils.isEmpty(imagePath))return;
        // sw is the screen width less a 40dp margin, passed to the loader together with a 185dp
        // size.
        int sw = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(this, 40.0F);
        Bitmap tb = AvatarBitmapLoader.loadBitmap(imagePath, DensityUtil.dip2px(this, 185.0F), sw, true);
        // A failed load returns early and keeps any earlier cardBitmap. A null from the rounding
        // step instead sets cardBitmap to null, so checkInput then rejects the screen.
        if (null == tb) {
            return;
        }
        // Corners are rounded with a 5dp radius before the preview is shown.
        cardBitmap = BitmapUtil.createRoundConerImage(tb, DensityUtil.dip2px(this, 5.0F));
        if (null != cardBitmap) {
            mCompanyClaimJobImg.setVisibility(View.VISIBLE);
            mCompanyClaimJobImg.setImageBitmap(cardBitmap);
        }
    }
    @Override
    protected boolean interceptBack() {
        if(mCompanyClaimJobSampleLl.getVisibility() == View.VISIBLE){
            mCompanyClaimJobSampleLl.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
    @OnClick(R.id.company_claim_job_info)
    public void onRealInfoClick() {
        // Without a preview, the row opens the sample panel and closes the keyboard via the name
        // field. With a preview, it shows the picked image.
        if(cardBitmap==null) {
            mCompanyClaimJobSampleLl.setVisibility(View.VISIBLE);
            KeyBoardUtils.closeKeybord(mCompanyClaimJobName,this);
        }else{
            showLocalImage();
        }
    }
    @OnClick(R.id.company_claim_job_close)
    public void onSampleCloseClick() {
        mCompanyClaimJobSampleLl.setVisibility(View.GONE);
    }
    @OnClick(R.id.company_claim_job_upload_tv)
    public void onUploadTvClick() {
        // The image picker is launched from the permission callback with request code 536.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                ActivityResultHelper.pickImage(CompanyClaimJobActivity.this,536, false);
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling releases the bitmap's pixel memory, and nulling the field prevents a second
        // recycle.
        if(cardBitmap!=null) {
            cardBitmap.recycle();
            cardBitmap = null;
        }
    }
    @Override
    protected void confirmExit() {
        // isSaved holds only when all three trimmed fields equal their entry values. For example,
        // an entry department "Sales" edited to "Sales " still matches after trimming.
        boolean isSaved = TextUtil.equals(initialCompanyName,mCompanyClaimJobName.getText().toString().trim())
                &&TextUtil.equals(initialDepartment,mCompanyClaimJobDepartment.getText().toString().trim())&&
                TextUtil.equals(initialPosition,mCompanyClaimJobPosition.getText().toString().trim());
        // Any non-empty image path counts as a change, even when all the text matches.
        if(!TextUtils.isEmpty(getImagePath()))isSaved = false;
        setChanged(!isSaved);
        super.confirmExit();
    }

}
