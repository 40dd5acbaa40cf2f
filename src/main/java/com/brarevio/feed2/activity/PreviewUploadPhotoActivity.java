/*
 * Shows a group's current image and lets the user choose a new one, returning the chosen image's
 * path to the caller. The group comes from the "GroupVo" extra and must be present, because
 * onCreate reads its id at once. A tap on the image starts selection through ActivityResultHelper,
 * whose result is routed to the handler. Message 534 carries the local path, which is returned as
 * a RESULT_OK "path" extra before the screen closes.
 */
package com.brarevio.feed2.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.R;
import com.brarevio.feed2.databinding.PreviewUploadBinding;
import com.brarevio.feed2.viewMode.GroupMainViewModel;
import com.brarevio.community.group.models.GroupVo;

public class PreviewUploadPhotoActivity extends BaseActivity{

    private UWImageView imageView;
    PreviewUploadBinding binding;

    private String imagePath;
    private GroupMainViewModel viewModel;
    private GroupVo group;

    /**
     * Handles only message 534 and ignores all other codes; the same handler is given to the view
     * model.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 534:
                    imagePath = (String) msg.obj;
                    Intent intent = new Intent();
                    intent.putExtra("path", imagePath);
                    PreviewUploadPhotoActivity.this.setResult(Activity.RESULT_OK, intent);
                    PreviewUploadPhotoActivity.this.finish();
                    break;
            }
        }
    };

    public void onHeadClick(View view) {
        // The requested size is the screen width by 0.785 of it, cast to int, so a 1080 px screen
        // gives 1080 × 847.
        ActivityResultHelper.selectImage(PreviewUploadPhotoActivity.this, getString(R.string.set_group_bg), ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 0.785));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.handleActivityResult(requestCode, resultCode, data, this, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feed2_preview_upload);

        Intent i = getIntent();
        // The extra is required; without it group is null and group.getId() below throws.
        group = (GroupVo) i.getParcelableExtra("GroupVo");

        viewModel = new GroupMainViewModel(this);
        viewModel.setHandler(handler);
        viewModel.setGroupId(group.getId());
        binding.setViewModel(viewModel);

        setTranslucentStatus();
        initViews();
    }

    public void initViews() {
        super.initContent();
        imageView = (UWImageView) findViewById(R.id.min_imageview);
        // Requests the image at three quarters of the screen width and of 250 dp, so a 1080 px
        // screen asks for a width of 810.
        ImageLoader.display(imageView, ImageLoader.buildUrl(group.getGroupImage(), ScreenUtils.getScreenWidth() * 3 / 4, DensityUtils.dp2px(this, 250) * 3 / 4));
    }

}
