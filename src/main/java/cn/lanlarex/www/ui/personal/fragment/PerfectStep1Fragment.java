/*
 * First step of the profile form, where the user picks a sex, types a real name and chooses an
 * avatar. Each change is written straight into the presenter's user info and followed by
 * profile.refresh(). bindProfile restores what the presenter already holds, including a local
 * photo path, so rebuilding the step shows earlier choices. A picked image arrives as message 534
 * on the public handler. It is shown as a round 120dp bitmap, stored as the presenter's photo path
 * and uploaded, and the upload sets the head image URL. getContentBottom gives an OffsetProvider
 * caller the window-relative bottom of the root layout.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.www.R;
import cn.lanlarex.www.callback.OffsetProvider;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.BitmapUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ScreenUtils;
import cn.lanlarex.www.utils.ToastUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PerfectStep1Fragment extends BaseFragment implements View.OnClickListener,OffsetProvider {
    private UWImageView headPhoto;
    private EditText nameEdit;
    private LinearLayout maleLayout, femaleLayout;

    private RelativeLayout rootLayout;

    /**
     * Local path of the last image received by the handler; uploadHeadPhoto sends this file.
     */
    private String photoPath;
    /**
     * Round bitmap currently shown in headPhoto; it is recycled in onDestroy.
     */
    public Bitmap avatarBitmap;//头像图片

    private PerfectInfoPresenter profile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN pans the window to keep the focused name field visible instead of resizing
        // the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return initView(inflater, container, R.layout.perfect_step1_layout);
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        rootLayout = (RelativeLayout) getView().findViewById(R.id.relativelayout);
        headPhoto = (UWImageView) getView().findViewById(R.id.head_photo);
        maleLayout = (LinearLayout) getView().findViewById(R.id.perfect_step1_male);
        femaleLayout = (LinearLayout) getView().findViewById(R.id.perfect_step1_female);

        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        headPhoto.setOnClickListener(this);

        nameEdit = (EditText) getView().findViewById(R.id.et_name);

        KeyBoardUtils.hideEnter(nameEdit);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit copies the whole text into realname, so clearing the field stores an
                // empty string.
                profile.getUserInfo().setRealname(s.toString());
                profile.refresh();
            }
        });

        bindProfile();
    }

    private void bindProfile() {
        // Without a presenter or user info, binding is skipped and the views keep their layout
        // defaults.
        if (profile == null || profile.getUserInfo() == null) {
            return;
        }
        // Sex 1 selects male and 2 selects female, the same codes onClick writes. Any other value
        // leaves both unselected.
        if (profile.getUserInfo().getSex() == 1) {
            maleLayout.setSelected(true);
        } else if (profile.getUserInfo().getSex() == 2) {
            femaleLayout.setSelected(true);
        }
        // The remote avatar loads first, with the default avatar as placeholder and error image. A
        // local photo path found below then replaces it.
        ImageLoader.display(headPhoto, ImageLoader.buildRequest(profile.getUserInfo().getHeadImageUrl(),
                ImageLoader.DEFAULT_AVATAR, ImageLoader.DEFAULT_AVATAR));
        profile.refresh();

        String tempAvatarPath = profile.getPhotoPath();
        if (!TextUtils.isEmpty(tempAvatarPath)) {
            // The file is decoded down to a 120dp square. If dp2px gives 360px, the corner radius
            // is 180px, half the side, which turns the square into a circle.
            Bitmap temp = BitmapUtil.decodeSampledFile(tempAvatarPath, DensityUtils.dp2px(getContext(), 120), DensityUtils.dp2px(getContext(), 120), true);
            if (temp != null && headPhoto != null) {
                avatarBitmap = BitmapUtil.roundCorners(temp, DensityUtils.dp2px(getContext(), 120) / 2);
                if (avatarBitmap != null)
                    headPhoto.setImageBitmap(avatarBitmap);
            }
        }

        // setText fires the TextWatcher, so the same name is written back and refresh runs once
        // more. The cursor is then moved to the end of the restored text.
        if (!TextUtils.isEmpty(profile.getUserInfo().getRealname())) {
            nameEdit.setText(profile.getUserInfo().getRealname());
            nameEdit.setSelection(nameEdit.length());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.head_photo://选择并裁剪头像
                // 534 is the same value the handler matches. Both size arguments are the screen
                // width minus 10dp, giving a square.
                ActivityResultHelper.startImagePicker(getActivity(), 534, ScreenUtils.getScreenWidth() - DensityUtils.dp2px(getContext(), 10), ScreenUtils.getScreenWidth() - DensityUtils.dp2px(getContext(), 10));
                break;
            case R.id.perfect_step1_male:
                // Both layouts are set explicitly so only one sex option stays selected.
                maleLayout.setSelected(true);
                femaleLayout.setSelected(false);
                profile.getUserInfo().setSex(1);
                profile.refresh();
                break;
            case R.id.perfect_step1_female:
                maleLayout.setSelected(false);
                femaleLayout.setSelected(true);
                profile.getUserInfo().setSex(2);
                profile.refresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory, so it must not be drawn after this.
        if (avatarBitmap != null)
            avatarBitmap.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 上传头像
     */
    private void uploadHeadPhoto() {
        // On success the returned URL becomes headImage, the value PerfectEndFragment submits.
        // Both outcomes dismiss the loading dialog and show a toast.
        new ImageUploader(getParentActivity(), new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                profile.getUserInfo().setHeadImage(url);
                LoadingDialogs.dismissLoading(getActivity());
                ToastUtils.showToast(getActivity(), R.string.upload_image_success);
            }

            @Override
            public void onFailure() {
                LoadingDialogs.dismissLoading(getActivity());
                ToastUtils.showToast(getActivity(), R.string.upload_image_failed);
            }
        }).upload(photoPath);
    }

    /**
     * Handles results delivered as messages. what 534 carries the picked image path as a String in
     * obj.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 534://头像裁剪回调
                    // The cast assumes obj is a String path.
                    photoPath = (String) msg.obj;
                    //图片等比例压缩设置
                    Bitmap temp = BitmapUtil.decodeSampledFile(photoPath, DensityUtils.dp2px(getContext(), 120), DensityUtils.dp2px(getContext(), 120), true);
                    if (temp != null) {
                        avatarBitmap = BitmapUtil.roundCorners(temp, DensityUtils.dp2px(getContext(), 120) / 2);
                        if (avatarBitmap != null && headPhoto != null) {
                            headPhoto.setImageBitmap(avatarBitmap);
                        }
                    }
                    // The path is stored on the presenter so bindProfile can redraw the avatar
                    // from the local file when the step is rebuilt.
                    profile.refresh();
                    profile.setPhotoPath(photoPath);

                    // The upload starts after the local preview is shown, so the avatar appears
                    // even if the upload later fails.
                    uploadHeadPhoto();//上传头像
                    break;
            }
        }
    };

    @Override
    public int getContentBottom() {
        // Returns 0 before the layout has been looked up. Otherwise it adds the top in window to
        // the height: a top at 200px with height 900px gives 1100.
        if (rootLayout == null) return 0;
        int[] location = new int[2];
        rootLayout.getLocationInWindow(location);
        return location[1] + rootLayout.getHeight();
    }

    public void setProfile(PerfectInfoPresenter profile) {
        this.profile = profile;
    }
}
