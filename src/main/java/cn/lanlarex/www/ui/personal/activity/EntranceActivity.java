/*
 * Face-verification entry screen bound to an EntrancePresenter. The presenter is the binding's
 * user-info variable and receives every activity result. The layout shows the stage label for the
 * current language. On each resume, the stored UserVo decides whether a face image exists. That
 * result goes into a static flag on EntrancePresenter, the binding's faceCheck variable, and the
 * check button's label. The @BindView fields are filled by EntranceActivity_ViewBinding.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PersonalInfoBinding;
import cn.lanlarex.www.ui.personal.presenter.EntrancePresenter;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;

/**
 * 人脸验证切换界面
 */
public class EntranceActivity extends BaseActivity {

    @BindView(R.id.tv_stage_zh)
    TextView tvStageZh;
    @BindView(R.id.tv_stage_en)
    TextView tvStageEn;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    private EntrancePresenter presenter;
    private PersonalInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_entrance);
        // The presenter is bound before refreshState, so the state it computes lands in a binding
        // that is already connected.
        presenter = new EntrancePresenter(this);
        this.binding.setUserInfo(presenter);
        this.presenter.refreshState();
        setHeadTitleRes(R.string.personal_door_text);
        // Hides the header's divider line.
        findViewById(R.id.head_line).setVisibility(View.GONE);
        // Exactly one of the two stage labels is visible, chosen by whether the device language is
        // Chinese.
        if (PhoneZutil.isChinese()) {
            tvStageZh.setVisibility(View.VISIBLE);
            tvStageEn.setVisibility(View.GONE);
        } else {
            tvStageZh.setVisibility(View.GONE);
            tvStageEn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the binding's faceCheck variable, which onResume sets from the stored user.
     */
    public void setHasFace(boolean isFace) {
        this.binding.setFaceCheck(isFace);
    }

    /**
     * Writes the binding's workStage variable; the parameter name and the binding variable name
     * differ.
     */
    public void setCheckEnabled(boolean checkEnabled) {
        this.binding.setWorkStage(checkEnabled);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter interprets the request codes of any screens it starts.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only on create, so a face saved into UserVo while away shows
        // up on return; FaceActivity saves one after upload.
        UserVo userVo = UserVo.get(this);
        String faceImg = userVo == null ? null : userVo.getFaceImg();
        // Verified only when a stored user exists and its faceImg is non-empty. The flag is static
        // and shared with every EntrancePresenter.
        EntrancePresenter.faceVerified = !(userVo == null || TextUtils.isEmpty(faceImg));
        setHasFace(!(userVo == null || TextUtils.isEmpty(faceImg)));
        // Without a face the button reads the first-check string; with one it reads the re-check
        // string.
        tvCheck.setText((userVo == null || TextUtils.isEmpty(faceImg)) ? getResources().getString(R.string.entrance_face_check) : getResources().getString(R.string.entrance_face_recheck));
    }
}
