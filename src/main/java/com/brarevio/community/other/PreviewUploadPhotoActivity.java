/*
 * Lets the user pick a new group background image and returns its file path to the caller.
 * onCreate reads the group from the intent, wires a presenter to the page and shows the group's
 * current image. onHeadClick opens the image picker, and onActivityResult routes the picker result
 * into resultHandler, the same handler given to the presenter. When the handler receives the
 * picked-image message, it puts the path in the result intent and finishes.
 */
package com.brarevio.community.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.databinding.PhotoUploadBaseBinding;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupDetailPresenter;

public class PreviewUploadPhotoActivity extends BaseActivity {

    private GroupVo group;
    private GroupDetailPresenter presenter;
    PhotoUploadBaseBinding binding;
    private UWImageView minImageView;
    private String photoPath;

    /*  选择背景 */
    public void onHeadClick(View view) {
        // The requested size is the screen width by 0.785 of it, for example 1080 by 847 on a
        // 1080px-wide screen.
        ActivityResultHelper.openImagePicker(this,getString(R.string.set_group_bg), ScreenUtil.getScreenWidth(),(int)(ScreenUtil.getScreenWidth()*0.785));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.handleActivityResult(requestCode, resultCode, data, this, resultHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PhotoUploadBaseBinding) DataBindingUtil.setContentView(this, R.layout.preview_layout_upload);
        // The group must arrive in the extra named GroupVo; its id and image are used below.
        group = getIntent().getParcelableExtra("GroupVo");
        presenter = new GroupDetailPresenter(this);
        presenter.setHandler(resultHandler);
        presenter.setGroupId(group.getId());
        binding.setListener(presenter);
        setTranslucentStatus();
        // Runs after setContentView so that findViewById in initContent finds the image view.
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        minImageView = (UWImageView) findViewById(R.id.min_imageview);
        // Loads at three quarters of the screen width and of 250dp, for example 810px wide on a
        // 1080px screen.
        UWImageProcessor.loadImage(minImageView,
                UWImageProcessor.uwReSize(group.getGroupImage(),
                        ScreenUtil.getScreenWidth()*3/4,
                        DensityUtil.dip2px(this,250)*3/4));
    }

    private Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // picked image: obj carries its path
            if(msg.what == 534){
                photoPath = (String) msg.obj;
                Intent intent = new Intent();
                // The caller reads the chosen file from the extra named path.
                intent.putExtra("path",photoPath);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    };
}
