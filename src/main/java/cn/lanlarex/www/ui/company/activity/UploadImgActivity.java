/*
 * Base screen for picking a local image, previewing it full-size and uploading it before saving.
 * Tapping the reload text asks for storage read permission, then opens an image picker with
 * request code 536. The result returns through onActivityResult to uploadHandler, which stores the
 * local path, marks the screen changed and calls onImagePicked. Tapping the save view runs
 * checkInput, then either uploads the stored path and passes the returned URL to onImageUploaded,
 * or passes null when no image was picked. Back handling closes an open preview first, and asks
 * before leaving with unsaved changes.
 */
package cn.lanlarex.www.ui.company.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.businessbase.preview.ZoomableDraweeView;
import cn.lanlarex.www.utils.ToastUtil;

/**
 * @类 名 : UploadImgActivity
 * @功 能: 选择、预览并上传图片的基类
 */
public abstract class UploadImgActivity extends BaseActivity {

    /**
     * Preview view inside errorView; stays null when the layout has no reload layout, because
     * initView returns early.
     */
    ZoomableDraweeView zoomImage;

    /**
     * Local path of the picked image; null or empty means nothing was picked, so saving skips the
     * upload.
     */
    private String imagePath;

    private String remoteUrl;

    /**
     * Set true by uploadHandler or by subclasses through setChanged; confirmExit only asks for
     * confirmation while it is true.
     */
    private boolean changed = false;

    TextView reloadText;

    /**
     * Container of the preview; while it is VISIBLE a back press only hides it.
     */
    View errorView;

    View saveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding and before initContent looks views up by id,
        // or those lookups return null.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        initView();
        initSaveListener();
    }

    protected void initView() {
        this.errorView = findViewById(getReloadLayoutId());
        // With no reload layout, picking and previewing are disabled and zoomImage and reloadText
        // stay null.
        if (this.errorView == null) {
            return;
        }
        this.zoomImage = (ZoomableDraweeView) findViewById(R.id.company_reload_img);
        this.reloadText = (TextView) findViewById(R.id.company_reload_tv);
        reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStoragePermission();
            }
        });
    }

    private void requestStoragePermission() {
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                // Request code 536 must match the what value that uploadHandler checks, or the
                // picked path is never stored.
                ActivityResultHelper.pickImage(UploadImgActivity.this, 536, false);
            }
        });
    }

    private void initSaveListener() {
        // getSaveViewId must name a view in the layout, since the listener is attached without a
        // null check.
        this.saveView = findViewById(getSaveViewId());
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkInput()) {
                    return;
                }
                // No picked image: the subclass gets null instead of a URL and saves without a new
                // image.
                if (TextUtils.isEmpty(imagePath)) {
                    onImageUploaded(null);
                } else {
                    uploadImage();
                }
            }
        });
    }

    /**
     * Needs errorView and zoomImage from initView; neither this method nor showImage checks them
     * for null.
     */
    protected void showLocalImage() {
        errorView.setVisibility(View.VISIBLE);
        ImageProcessor.showImage(zoomImage, "file://" + imagePath);
    }

    protected void showImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        // Relative paths get the base URL prepended, e.g. "a/b.png" becomes dUrl followed by
        // "a/b.png"; a URL already containing dUrl is used as is.
        if (!url.contains(UrlConstants.dUrl)) {
            url = (String) TextUtils.concat(UrlConstants.dUrl, url);
        }
        ImageProcessor.showImage(zoomImage, url);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    private void uploadImage() {
        // The progress dialog is dismissed in both callbacks, so it closes whether the upload
        // succeeds or fails.
        DialogManager.show(this);
        new ImageUploader(this, new ImageUploader.ImageUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                DialogManager.dismissDialog(UploadImgActivity.this);
                // remoteUrl is stored before the subclass callback runs, so onImageUploaded can
                // also read it through getRemoteUrl.
                setRemoteUrl(url);
                onImageUploaded(url);
            }

            @Override
            public void onUploadFailed() {
                DialogManager.dismissDialog(UploadImgActivity.this);
                ToastUtil.show(UploadImgActivity.this, R.string.upload_image_failed);
            }
        }).upload(imagePath);
    }

    protected abstract boolean checkInput();

    protected abstract int getSaveViewId();

    protected abstract int getReloadLayoutId();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. The order is: hide an open preview, then let interceptBack
        // claim it, then fall through to confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                errorView.setVisibility(View.GONE);
                return true;
            }
            if (interceptBack()) {
                return true;
            }
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract boolean interceptBack();

    protected abstract int getLayoutId();

    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages tagged 536 are handled; obj carries the local path of the picked
            // image. The preview is hidden so the new image is shown through onImagePicked.
            if (msg.what == 536) {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                imagePath = (String) msg.obj;
                changed = true;
                onImagePicked(imagePath);
            }
        }
    };

    protected abstract void onImagePicked(String imagePath);

    protected abstract void onImageUploaded(String url);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper receives uploadHandler, so a picked path arrives later as a Message rather
        // than as a return value.
        ActivityResultHelper.handleResult(requestCode, resultCode, data, this, uploadHandler);
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void confirmExit() {
        // With nothing changed the screen closes at once. Otherwise Cancel only dismisses the
        // dialog and Confirm also finishes the activity.
        if (!changed) {
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.notice_login_sign));
        builder.setMessage(getString(R.string.company_info_unsaved));
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set again on every start; the layout must contain head_view_back. This
        // exit path skips the preview-hiding step that hardware back takes.
        findViewById(R.id.head_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });
    }

    protected void setChanged(boolean changed) {
        this.changed = changed;
    }

}
