/*
 * Collects name, description, sex and avatar for the current user as the first step of a form.
 * initLayout pre-fills the fields from the cached user. A picked photo arrives through
 * onActivityResult and imageHandler, which scales it, rounds it and uploads it; the uploaded URL
 * is then kept for getParams. getParams checks the input and returns either request parameters or
 * null.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.sdk.image.AvatarBitmapLoader;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;

public class UShowStep1Fragment extends FormFragment implements View.OnClickListener {

    @BindView(R.id.iv_u_show_photo)
    UserHeadView mIvUShowPhoto;
    @BindView(R.id.et_u_show_name)
    EditText mEtUShowName;
    @BindView(R.id.tv_u_show_male)
    TextView mTvUShowMale;
    @BindView(R.id.tv_u_show_female)
    TextView mTvUShowFemale;
    @BindView(R.id.et_u_show_desc)
    EditText mEtUShowDesc;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_u_show_step1);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        UserVo currentUser = UserVo.get(getActivity());
        // Without a cached user the fields stay empty and no click listeners are set.
        if (currentUser == null) {
            return;
        }
        mIvUShowPhoto.setHeadSize(100.0F).setUser(currentUser);
        mEtUShowName.setText(MentionHelper.getDisplayName(currentUser));
        mEtUShowDesc.setText(currentUser.getSummary());
        updateSexSelection(currentUser.getSex());
        int[] clicks={R.id.iv_u_show_photo, R.id.tv_u_show_male, R.id.tv_u_show_female};
        for (int click:clicks){
            getView().findViewById(click).setOnClickListener(this);
        }
    }

    // sex: 1 is male, anything else is shown as female
    private void updateSexSelection(int sex) {
        if (sex == 1) {
            mTvUShowMale.setSelected(true);
            mTvUShowFemale.setSelected(false);
        } else {
            mTvUShowMale.setSelected(false);
            mTvUShowFemale.setSelected(true);
        }
    }


    @Override
    public Map<String, String> getParams() {
        // Returns null after a toast on the first failing check, in this order: name, description,
        // then photo.
        String name = mEtUShowName.getText().toString().trim();
        String desc = mEtUShowDesc.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(getActivity(), R.string.realname_hint);
            return null;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.show(getActivity(), R.string.input_desc);
            return null;
        }
        UserVo currentUser = UserVo.get(getActivity());
        // A photo passes if the user already has a head image or one was uploaded on this screen.
        if (currentUser == null || (TextUtils.isEmpty(currentUser.getHeadImageUrl()) && TextUtils.isEmpty(uploadedUrl))) {
            ToastUtil.show(getActivity(), R.string.user_photo_empty);
            return null;
        }
        Map<String, String> params = CommonParams.createCommonParams();
        // headImage is sent only for a new upload, so an existing photo is left as it is.
        if (!TextUtils.isEmpty(uploadedUrl)) {
            params.put("headImage", uploadedUrl);
        }
        params.put("realname", name);
        params.put("summary", desc);
        params.put("summaryFlag", String.valueOf(0));
        params.put("sex", String.valueOf(getSex()));
        return params;
    }

    private int getSex() {
        // Maps the selection to 1 for male and 2 for female; this matches the values
        // updateSexSelection receives on click.
        return mTvUShowMale.isSelected() ? 1 : 2;
    }

    private Bitmap avatarBitmap;
    private String photoPath;
    private String uploadedUrl;

    /**
     * Receives the picked file path in msg.obj. The image is loaded at 100dp square and rounded
     * with a 50dp corner radius. A null at either step stops the flow, so nothing is uploaded.
     */
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            photoPath = (String) msg.obj;
            Bitmap bitmap = AvatarBitmapLoader.loadBitmap(photoPath, DensityUtil.dip2px(getActivity(), 100f),
                    DensityUtil.dip2px(getActivity(), 100f), true);
            if (bitmap != null) {
                avatarBitmap = BitmapUtil.createRoundConerImage(bitmap, DensityUtil.dip2px(getActivity(), 50f));
                if (avatarBitmap != null) {
                    uploadPhoto();
                }
            }
        }
    };

    private void uploadPhoto() {
        // The loading indicator stays up until one of the two upload callbacks hides it.
        getParentActivity().showDelegateLoading();
        new ImageUploader(getParentActivity(), new ImageUploader.ImageUploadListener() {
            @Override
            public void onSuccess(String uploadedPath) {
                // The screen may have been left while the upload ran.
                if (getParentActivity() == null) return;
                getParentActivity().hideDelegateLoading();
                // Kept for getParams; the preview shows the rounded local bitmap rather than
                // reloading it from the uploaded URL.
                uploadedUrl = uploadedPath;
                if (mIvUShowPhoto != null) {
                    mIvUShowPhoto.setImageBitmap(avatarBitmap);
                }
            }

            @Override
            public void onFailure() {
                getParentActivity().hideDelegateLoading();
                ToastUtil.show(getActivity(), R.string.upload_image_failed);
            }

        }).upload(photoPath);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The bitmap shown in the preview is recycled with the view and nulled so it is not
        // recycled twice.
        if (null != avatarBitmap && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_u_show_photo) {
            // Request code 534 starts the picker; its result returns through onActivityResult
            // below.
            ActivityResultHelper.startPicker(getActivity(), 534, false);
        } else if (v.getId() == R.id.tv_u_show_male) {
            updateSexSelection(1);
        } else if (v.getId() == R.id.tv_u_show_female) {
            updateSexSelection(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the low 16 bits of the request code so it matches 534 even when forwarded with
        // higher bits set.
        ActivityResultHelper.handleResult(requestCode & 0xffff, resultCode, data, getActivity(), imageHandler);
    }
}
