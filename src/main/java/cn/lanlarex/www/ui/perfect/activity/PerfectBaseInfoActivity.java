/*
 * Lets the user fill in name, sex, birthday, industry and avatar, pre-filled from the stored
 * UserVo, and serves the form to a CompanyInfoViewModel through the CompanyInfoView callbacks. The
 * sex, date and industry pickers write straight into the bound text views, and getParams later
 * reads those texts back, validates them and builds the request map. Avatar handling takes two
 * steps: a picked image path arrives through avatarHandler, and isFormValid uploads it before a
 * submit may go on, after which the upload callback calls presenter.submit(). In register mode the
 * back key only sends the task to the background.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectInfoBaseBinding;
import cn.lanlarex.www.sdk.image.AvatarBitmapLoader;
import cn.lanlarex.www.ui.perfect.PerfectHelper;
import cn.lanlarex.www.ui.perfect.model.WorkOrientationVo;
import cn.lanlarex.www.ui.perfect.model.WorkTradeVo;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanyInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanyInfoViewModel;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.DateWheelAdapter;
import cn.lanlarex.www.ui.widget.wheel.SingleWheelDialog;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TimeFormatter;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

import com.galnenia.urworkzkingutils.widget.FilterEmojiTextWatcher;

import java.util.Arrays;
import java.util.Map;

public class PerfectBaseInfoActivity extends BaseActivity implements CompanyInfoView {

    private PerfectInfoBaseBinding binding;

    private CompanyInfoViewModel presenter;
    /**
     * Read from the isRegister extra; it hides the action image and changes how the back key
     * behaves.
     */
    private boolean registerMode;
    private UserVo userInfo;
    /**
     * Path of an image that has been picked but not yet uploaded. uploadedAvatarUrl is cleared
     * whenever a new path arrives, so the new image gets uploaded.
     */
    private String localAvatarPath;
    private String uploadedAvatarUrl;
    private Bitmap avatarBitmap;

    /**
     * The chosen industry pair. It is set only through showIndustry and, when present, getParams
     * sends it in place of the stored user's values.
     */
    private WorkTradeVo tradeVo;
    private WorkOrientationVo orientationVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PerfectInfoBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_perfect_base_info);
        presenter = new CompanyInfoViewModel(this, this);
        userInfo = UserVo.get(this);
        binding.setInfoPresenter(presenter);
        binding.setProfilePresenter(this);
        binding.setUserInfo(userInfo);

        setDefaultStatusBar(false);

        initContent();

        refresh();
    }

    @Override
    public void initContent() {
        registerMode = getIntent().getBooleanExtra("isRegister", false);
        binding.actionImageView.setVisibility(registerMode?View.GONE:View.VISIBLE);

        binding.firstItemView.setText(PerfectHelper.formatBirthday(userInfo.getBirthday()));
        binding.nameEditText.setText(TextUtils.isEmpty(userInfo.getRealname())?"":userInfo.getRealname());
        binding.secondItemView.setText(userInfo.getSex()==0 ? "" : userInfo.getStrSex());

        // A stored industry id above zero means the user already has an industry. The parent and
        // child are rebuilt from the stored fields and shown as if just picked.
        if (userInfo.getIndustryId()>0){
            WorkTradeVo tradeVo = new WorkTradeVo();
            tradeVo.setId(userInfo.getIndustryParentId());
            tradeVo.setCategoryName(userInfo.getIndustryParentName());
            WorkOrientationVo orientationVo = new WorkOrientationVo();
            orientationVo.setId(userInfo.getIndustryId());
            orientationVo.setCategoryName(userInfo.getIndustryName());
            showIndustry(tradeVo, orientationVo);
        }

        // The avatar is requested resized to 60dp square and drawn with a corner radius of half
        // that, with the add-photo icon as both placeholder and error image.
        int size = DensityUtil.dip2px(this, 60);
        final String url = UWImageProcessor.uwReSize(userInfo.getHeadImageUrl(), size, size);
        UWImageProcessor.loadImage(binding.headImageView, url,
                R.drawable.icon_perfect_user_photo_add, R.drawable.icon_perfect_user_photo_add, size/2);
        if(!TextUtils.isEmpty(userInfo.getHeadImageUrl())){
            binding.headTipView.setHint(R.string.perfect_base_edit_photo);
        }

        binding.nameEditText.addTextChangedListener(new FilterEmojiTextWatcher(this));
    }

    private void showIndustry(WorkTradeVo tradeVo, WorkOrientationVo orientationVo) {
        this.tradeVo = tradeVo;
        this.orientationVo = orientationVo;
        // Shown as parent/child; for example, a trade named T and an orientation named O display
        // as T/O. getParams only checks this text for emptiness.
        binding.thirdItemView.setText(String.format("%s/%s", tradeVo.getCategoryName(), orientationVo.getCategoryName()));
    }

    private void showAvatar(final String path) {
        if (TextUtils.isEmpty(path)) return;
        // Decodes the picked file scaled to 60dp square, then rounds it with a 30dp radius (half
        // the size), so the avatar is drawn as a circle. The rounded bitmap is kept so onDestroy
        // can recycle it.
        Bitmap fullBitmap =  AvatarBitmapLoader.loadBitmap(path, DensityUtil.dip2px(PerfectBaseInfoActivity.this, 60), DensityUtil.dip2px(PerfectBaseInfoActivity.this, 60), true);
        if (fullBitmap == null) return;
        avatarBitmap = BitmapUtil.createRoundConerImage(fullBitmap, DensityUtil.dip2px(PerfectBaseInfoActivity.this, 30));
        if (avatarBitmap != null) {
            binding.headImageView.setImageBitmap(avatarBitmap);
            binding.headTipView.setHint(R.string.perfect_base_edit_photo);
        }
    }

    private void uploadAvatar() {
        // A progress dialog covers the upload and is dismissed in both callbacks.
        DialogManager.show(this);
        ImageUploader avatarUploader = new ImageUploader(this, new ImageUploader.ImageUploadListener() {
            @Override
            public void onUploadSuccess(String imageUrl) {
                DialogManager.dismissDialog(PerfectBaseInfoActivity.this);
                uploadedAvatarUrl = imageUrl;
                // With uploadedAvatarUrl now set, submitting again gets past the upload check in
                // isFormValid.
                presenter.submit();
            }

            @Override
            public void onUploadFailed() {
                DialogManager.dismissDialog(PerfectBaseInfoActivity.this);
                ToastUtil.show(PerfectBaseInfoActivity.this, R.string.upload_image_failed);
            }
        });
        avatarUploader.upload(localAvatarPath);
    }

    @Override
    public Map<String, String> getParams(boolean showTips) {
        String nick = binding.nameEditText.getText().toString().trim();
        String sex = binding.secondItemView.getText().toString().trim();
        String industry = binding.thirdItemView.getText().toString().trim();
        String birthday = binding.firstItemView.getText().toString().trim();

        // Name, sex and birthday are checked in that order, and the first empty one returns null.
        // A toast appears only when showTips is set, so callers can probe validity silently.
        if (TextUtils.isEmpty(nick)) {
            if (showTips)
                ToastUtil.show(this, R.string.perfect_base_name_input);
            return null;
        }
        if (TextUtils.isEmpty(sex)) {
            if (showTips)
                ToastUtil.show(this, R.string.perfect_base_sex_input);
            return null;
        }
        if (TextUtils.isEmpty(birthday)) {
            if (showTips)
                ToastUtil.show(this, R.string.perfect_more_birthday_input);
            return null;
        }

        // Sex text equal to the male string maps to 1; any other non-empty text maps to 2.
        int gender = sex.equals(getString(R.string.male)) ? 1 : 2;

        Map<String, String> params = CommonParams.createCommonParams();
        if (!TextUtils.isEmpty(uploadedAvatarUrl))
            params.put("headImage", uploadedAvatarUrl);
        params.put("realname", nick);
        params.put("sex", String.valueOf(gender));
        params.put("birthday", birthday);
        // The constellation index is derived from the birthday text, which must be yyyy-MM-dd, the
        // format that onFirstItemClick writes.
        params.put("constellation", String.valueOf(URTimeUtil.getConstellationPosition(this, TimeFormatter.getLong(birthday, "yyyy-MM-dd"))));

        // An empty industry text leaves out all four industry keys. When text is shown but no pair
        // is held, the stored user's industry is sent instead.
        if (TextUtils.isEmpty(industry))
            return params;

        if (tradeVo == null || orientationVo == null) {
            params.put("industryParentId", String.valueOf(userInfo.getIndustryParentId()));
            params.put("industryParentName", userInfo.getIndustryParentName());
            params.put("industryId", String.valueOf(userInfo.getIndustryId()));
            params.put("industryName", userInfo.getIndustryName());
            return params;
        }

        params.put("industryParentId", String.valueOf(tradeVo.getId()));
        params.put("industryParentName", tradeVo.getCategoryName());
        params.put("industryId", String.valueOf(orientationVo.getId()));
        params.put("industryName", orientationVo.getCategoryName());

        return params;
    }

    @Override
    public void onSecondItemClick() {
        SingleWheelDialog dialog = new SingleWheelDialog(this);
        dialog.setTitle(R.string.perfect_base_sex);
        dialog.setItems(Arrays.asList(getString(R.string.male), getString(R.string.female)));
        dialog.setConfirmListener(new SingleWheelDialog.SingleWheelConfirmListener() {
            @Override
            public void onConfirm(int position, String item) {
                binding.secondItemView.setText(item);
                refresh();
            }
        });
        dialog.show();
    }

    @Override
    public void onFirstItemClick() {
        DateWheelAdapter dateWheelAdapter = new DateWheelAdapter(this);
        dateWheelAdapter.setDateListener(new DateWheelAdapter.DateChangeListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Zero-padded to the yyyy-MM-dd form that getParams parses; for example, 1990, 5,
                // 1 becomes 1990-05-01.
                binding.firstItemView.setText(String.format("%d-%02d-%02d", year, month, day));
                refresh();
            }
        });
        dateWheelAdapter.show();
    }

    @Override
    public void onThirdItemClick() {
        Intent intent = new Intent(this, WorkChooseActivity.class);
        // The current pair is passed only when one is held, so the chooser can start from it. Its
        // result returns to onActivityResult under request 1001.
        if (orientationVo != null) {
            intent.putExtra("WorkTradeVo", tradeVo);
            intent.putExtra("WorkOrientationVo", orientationVo);
        }
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onHeadClick() {
        int screenWidth = ScreenUtil.getScreenWidth();
        // Uses request code 536 with the screen width for both size arguments. The picked path is
        // delivered through ActivityResultHelper.handleResult to avatarHandler.
        ActivityResultHelper.startImagePicker(this, 536, screenWidth, screenWidth);
    }

    @Override
    public boolean isFormValid() {
        // A picked but not yet uploaded avatar makes this start the upload and return false. Once
        // the upload succeeds and stores the URL, this returns true.
        if (TextUtils.isEmpty(uploadedAvatarUrl) && !TextUtils.isEmpty(localAvatarPath)) {
            uploadAvatar();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ActivityResultHelper first, which forwards picked image paths to
        // avatarHandler; request 1001 then carries the industry choice.
        ActivityResultHelper.handleResult(requestCode, resultCode, data, this, avatarHandler);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            WorkTradeVo tradeVo = data.getParcelableExtra("WorkTradeVo");
            WorkOrientationVo orientationVo = data.getParcelableExtra("WorkOrientationVo");
            showIndustry(tradeVo, orientationVo);
            refresh();
        }else if(resultCode == 1003){
            setResult(1003);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In register mode the screen cannot be left with back; the task goes to the background
        // instead.
        if (registerMode) {
            moveTaskToBack(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Created on the UI thread while the activity is constructed, so handleMessage runs there;
     * msg.obj holds the local image path.
     */
    private Handler avatarHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            localAvatarPath = (String) msg.obj;
            uploadedAvatarUrl = null;
            showAvatar(localAvatarPath);
            refresh();
        }
    };

    private void refresh() {

    }

    @Override
    protected void onDestroy() {
        // Frees the rounded avatar bitmap made in showAvatar.
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
        super.onDestroy();
    }
}
