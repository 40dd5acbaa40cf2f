/*
 * Runs a face tracker on the camera preview and shows a captured face frame once it passes quality
 * and position checks. When the user confirms, the frame is saved to the cache directory,
 * uploaded, and the uploaded path is sent to the user-center request. onCreate checks camera
 * permission and configures the tracker. onResume either starts tracking or shows an error dialog.
 * onTrackCompleted filters frames, decodes the first face into resultBitmap, then pauses the
 * tracker and shows the result panel. Close or back resumes tracking, while OK saves and uploads.
 * resultBitmap is shared by decoding, display and saving, and it is recycled before each
 * replacement and in onDestroy.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.ui.widget.FaceCoverView;
import cn.lanlarex.www.ui.widget.RotateTextViewPhoto;
import cn.lanlarex.www.utils.FileUtils;
import cn.lanlarex.www.utils.ImageSaveCallBack;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.megvii.facetrack.FaceQualityOption;
import com.megvii.facetrack.FaceTrackListener;
import com.megvii.facetrack.FaceTrackOption;
import com.megvii.facetrack.FaceTracker;
import com.megvii.facetrack.MVFace;
import com.megvii.facetrack.camera.MVCameraPreview;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * facepp识别
 */

public class FaceppActivity extends BaseActivity implements ImageUploader.ImageUploadListener, FaceTrackListener {

  @BindView(R.id.camera_preview)
  MVCameraPreview mCameraPreview;
  @BindView(R.id.iv_cover)
  FaceCoverView mIvCover;
  @BindView(R.id.rl_root)
  RelativeLayout mRlRoot;
  @BindView(R.id.rtv_tips)
  RotateTextViewPhoto mRtvTips;
  @BindView(R.id.iv_result)
  ImageView mIvResult;
  @BindView(R.id.layout_result)
  RelativeLayout mLayoutResult;
  private FaceTracker faceTracker;
  private FaceTrackOption trackOption;
  /**
   * Written by requestCameraPermissions and onRequestPermissionsResult; onResume reads it to
   * decide between tracking and the error dialog.
   */
  private boolean hasCameraPermission;
  /**
   * Screen width and the height below the status bar serve as the target size when choosing how
   * far to subsample a decoded frame.
   */
  private int screenWidth;
  private int screenHeight;
  private Bitmap resultBitmap;
  private ImageUploader uploader;
  /**
   * Local file of the last saved frame; it is returned as "localPath" once the upload and the
   * request succeed.
   */
  private String savedImagePath;
  /**
   * Held so that a later permission grant can dismiss the dialog that onResume showed.
   */
  private Dialog cameraErrorDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_face_plus);
    ButterKnife.bind(this);
    setHeadTitle(R.string.personal_face_text);
    //请求权限
    requestCameraPermissions(cameraPermissions());
    //获取屏幕宽高进行缩放
    screenWidth = ScreenUtil.getScreenWidth();
    screenHeight = ScreenUtil.getScreenHeight();
    // The status bar height is removed, so the height counts only the area below it.
    screenHeight -= ScreenUtil.getStatusBarHeight(this);
    //初始化跟踪
    initTracker();
  }

  /**
   * 初始化跟踪
   */
  private void initTracker() {
    // Only builds the tracker and its options; tracking does not start until startTracking runs
    // with camera permission.
    mRtvTips.setTextColor(Color.WHITE);
    mRtvTips.setTextSize(18);
    //初始化上传工具
    uploader = new ImageUploader(this, this);
    /**创建人脸检测实例*/
    faceTracker = new FaceTracker();
    /**设置人脸质量检测参数*/
    FaceQualityOption faceQualityOption = new FaceQualityOption();
    faceQualityOption.setFaceMin(60);      //设置人脸选取尺寸的最小值
    faceQualityOption.setPitch(0.15f);     //设置人脸姿态阈值
    faceQualityOption.setRoll(0.15f);
    faceQualityOption.setYaw(0.15f);
    faceQualityOption.setBrightMin(80);     //设置人脸质量亮度最小值
    faceQualityOption.setBrightMax(210);      //设置人脸质量亮度最大值
    faceQualityOption.setBrightStd(60);      //设置亮度均值差的阈值
    faceQualityOption.setQuality(0.8f);     //设置人脸质量综合评分阈值
    faceQualityOption.setMono(false);      //设置是否开启单目图像筛选
    faceQualityOption.setGlass(true);      //设置是否开启眼镜检测
    faceQualityOption.setDarkGlass(false);
    faceQualityOption.setCloseEye(false);
    //配置跟踪器
    trackOption = new FaceTrackOption.Builder()
        .setEnableAutoStop(false)    //关闭自动停止
        .setQualityOption(faceQualityOption)  //设置人脸质量检测参数
        .build();
  }


  @Override
  public void onUploadSuccess(final String imagePath) {
    // imagePath is the path that the uploader reports. It is posted as "faceImg", and only the
    // success response is handled here. On success the stored UserVo gets the path with
    // UrlConstants.dUrl prefixed, while the result intent carries the raw path and the local file
    // path, and the activity finishes.
    Map<String, String> param = CommonParams.createCommonParams();
    param.put("faceImg", imagePath);
    sendRequest(UserManager.getInstance().getUserCenter(param), Object.class, new ResponseCallback<Object>() {
      @Override
      public void onResponse(Object data) {
        DialogManager.dismissDialog(FaceppActivity.this);
        ToastUtil.show(FaceppActivity.this, R.string.upload_image_success);
        UserVo vo = UserVo.get(FaceppActivity.this);
        vo.setFaceImg(UrlConstants.dUrl + imagePath);
        UserVo.save(FaceppActivity.this, vo);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("httpPath", imagePath);
        resultIntent.putExtra("localPath", savedImagePath);
        setResult(RESULT_OK, resultIntent);
        finish();
      }
    });
  }

  @Override
  public void onUploadFailed() {
    // The frame stays on screen, so the user can press OK again to retry the save and upload.
    DialogManager.dismissDialog(this);
    ToastUtil.show(this, R.string.facepp_img_save_fail);
  }

  /**===============================================================================================
   *  跟踪权限控制
   ===============================================================================================*/

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to the foreground; without permission the error dialog is shown, and
    // its button finishes the activity.
    if (hasCameraPermission) {
      startTracking();
    } else {
      showCameraError();
    }

  }


  /**
   * 打开摄像头失败提示
   */

  private void showCameraError() {
    // Stores the dialog so that onRequestPermissionsResult can dismiss it when permission is
    // granted later.
    cameraErrorDialog = DialogUtils.showAlert(this, R.string
        .facepp_open_camera_fail, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * 请求权限后开始跟踪
   */
  private void startTracking() {
    // Any exception from starting the tracker is reported the same way as a missing permission.
    try {
      faceTracker.start(FaceppActivity.this, mCameraPreview, trackOption, FaceppActivity.this);
    } catch (Exception e) {
      showCameraError();
    }
  }

  /**
   * FaceTrackListener回调
   */
  @Override
  public void onTrackCompleted(MVFace mvface) {

    // A frame is dropped at the first failing step: a tracker error message is shown as the tip,
    // an empty face list is ignored, and a face outside the frame only updates the tip. Only the
    // first original face of a passing frame is decoded and shown.
    String errorMsg = mvface.getErrorMessage();
    /**如果人脸出错，则展示失败提示*/
    if (!TextUtils.isEmpty(errorMsg)) {
      showTip(errorMsg);
      return;
    }
    /**提取出人脸图*/
    List originFaces = mvface.getOriginalFace();
    if (originFaces == null || originFaces.size() == 0) {
      return;
    }

    /**在屏幕查看检测框是否在覆盖范围内 覆盖则继续*/
    LogUtils.e("-----------------------------------------------------");

    // Logs the tracker's face rectangle next to the preview's relative rectangle; only the latter
    // is used by checkFaceInFrame.
    LogUtils.e(mvface.getFaceRect().getFaceRectFs().get(0).toString());
    LogUtils.e(mCameraPreview.getPrecentRectF().toString());
    if (!checkFaceInFrame()) {
      return;
    }
    byte[] faceBytes = (byte[]) originFaces.get(0);
    // The previous bitmap is recycled before decoding, so only one result bitmap is held at a
    // time.
    recycleResultBitmap();
    decodeFrame(faceBytes);
    showResult();
  }

  /**
   * 重置图片资源
   */
  private void recycleResultBitmap() {
    if (resultBitmap != null) {
      if (!resultBitmap.isRecycled()) {
        resultBitmap.recycle();
      }
      resultBitmap = null;
    }
  }

  /**
   * 解码字节数组的图片 设置旋转角度
   */
  private void decodeFrame(byte[] faceBytes) {
    // Decodes in two passes: the first reads only the dimensions, which are used to pick a
    // power-of-two sample size, and the second decodes the pixels at that reduced size.
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(faceBytes, 0, faceBytes.length, opts);
    opts.inSampleSize = calculateInSampleSize(opts, screenWidth, screenHeight);
    opts.inJustDecodeBounds = false;
    Bitmap resultBm = BitmapFactory.decodeByteArray(faceBytes, 0, faceBytes.length, opts);
    Matrix matrix = new Matrix();
    // Mirrors horizontally, then rotates 90 degrees with filtering. The subsampled intermediate is
    // recycled once the transformed copy exists.
    matrix.postScale(-1, 1);
    matrix.postRotate(90);
    resultBitmap = Bitmap.createBitmap(resultBm, 0, 0, resultBm.getWidth(), resultBm.getHeight(), matrix, true);
    resultBm.recycle();
  }


  /**
   * 计算缩放大小
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                          int reqHeight) {
    // 源图片的高度和宽度
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // Doubles the sample size while half of each side, divided by it, still covers the requested
    // size. Example: a 3000x4000 source with a 1080x1794 target gives halves 1500 and 2000; at 1
    // both pass, so the size becomes 2; at 2 the height gives 1000, which is less than 1794, so it
    // stops at 2 and decodes 1500x2000. If neither side exceeds the target, the result is 1.
    if (height > reqHeight || width > reqWidth) {
      // 取实际宽高的一半
      final int heightRatio = height / 2;
      final int widthRatio = width / 2;
      while (heightRatio / inSampleSize >= reqHeight && widthRatio / inSampleSize >= reqWidth) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }


  /**
   * 显示结果
   */
  private void showResult() {
    //暂停跟踪算法
    faceTracker.pause();
    // The tracker is paused before the panel appears and is resumed only by hideResult, so a
    // displayed frame stays until it is closed or confirmed.
    mLayoutResult.setVisibility(View.VISIBLE);
    mIvResult.setImageBitmap(resultBitmap);
  }

  /**
   * 隐藏结果并恢复跟踪
   */
  private void hideResult() {
    // Clears any stale tip before tracking resumes.
    mLayoutResult.setVisibility(View.GONE);
    mRtvTips.setText("");
    faceTracker.resume();
  }

  @OnClick({R.id.iv_result_close, R.id.tv_result_ok})
  @SingleClick
  public void onViewClicked(View view) {
    // Close hides the panel and resumes tracking; OK saves resultBitmap and then uploads it.
    switch (view.getId()) {
      case R.id.iv_result_close:
        hideResult();
        break;
      case R.id.tv_result_ok:
        saveResultImage();
        break;
    }
  }

  /**
   * 保存照相结果图片到本地
   */
  private void saveResultImage() {
    // A timestamp in the file name keeps each save distinct within the cache directory. On success
    // the path is rebuilt from the same directory and name and handed to the uploader, whose
    // outcome arrives in onUploadSuccess or onUploadFailed.
    final String cacheDir = getCacheDir().getAbsolutePath();
    final String fileName = "faceppTemp" + System.currentTimeMillis();
    DialogManager.show(this);
    FileUtils.saveImage(this, resultBitmap, cacheDir, fileName,
        new ImageSaveCallBack() {
          @Override
          public void imageSaveSuccess() {
            DialogManager.dismissDialog(FaceppActivity.this);
            File f = new File(cacheDir, fileName);
            savedImagePath = f.getAbsolutePath();
            uploader.upload(savedImagePath);
          }

          @Override
          public void imageSaveFailed() {
            DialogManager.dismissDialog(FaceppActivity.this);
            ToastUtil.show(FaceppActivity.this, R.string.image_save_fail);
          }
        });
  }

  /**
   * 设置提示
   */

  private void showTip(String str) {
    mRtvTips.setText(str);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the last decoded frame; the tracker itself is stopped in onStop.
    recycleResultBitmap();
  }

  @Override
  public void onStop() {
    // Stops the tracker and finishes whenever the activity stops, so leaving the screen ends it
    // instead of resuming it later.
    super.onStop();
    faceTracker.stop();
    finish();
  }

  @Override
  public void onBackPressed() {
    // Back first closes a visible result panel and resumes tracking; only a second press leaves
    // the activity.
    if (mLayoutResult.getVisibility() == View.VISIBLE) {
      hideResult();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * 相机人脸位置控制  人脸不在检测框内 保持在检测框内
   */
  private boolean checkFaceInFrame() {
    // Reads the preview's relative rectangle. A width over 0.9 is rejected and the tip is cleared.
    // Otherwise the rectangle must lie within 0.1 to 0.9 horizontally and 0.2 to 0.8 vertically.
    // Example: left 0.15, right 0.85, top 0.25, bottom 0.75 passes, while a top of 0.15 fails and
    // shows the centring tip.
    RectF r = mCameraPreview.getPrecentRectF();

    if (r.width() > 0.9) {
      showTip("");
      return false;
    }
    if (r.left < 0.1 || r.right > 0.9 || r.top < 0.2 || r.bottom > 0.8) {
      showTip("请保持头部在中间位置");
      return false;
    }
    return true;
  }


  /**==============================================================================================
   * 权限控制
   ===============================================================================================*/
  private void requestCameraPermissions(String[] permissions) {
    // The flag is overwritten on each pass, so it reflects the last permission checked;
    // cameraPermissions supplies only CAMERA. On API 23 and above each denied permission is
    // requested on its own with request code 1.
    for (String permission : permissions) {
      int granted = ContextCompat.checkSelfPermission(this, permission);
      hasCameraPermission = (granted == PackageManager.PERMISSION_GRANTED);
      if (!hasCameraPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (1 == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Reads only the first result. If permission is denied, the activity finishes when a
      // rationale should be shown, and otherwise a toast points the user to the settings. If it is
      // granted, the code assumes onResume already created cameraErrorDialog, dismisses it and
      // starts tracking.
      hasCameraPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
      if (!hasCameraPermission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
          finish();
        } else {
          Toast.makeText(this, "请去设置页面打开权限", Toast.LENGTH_LONG).show();
        }
      } else {
        cameraErrorDialog.dismiss();
        startTracking();
      }
    }


  }

  /**
   * A single-element array, which is why requestCameraPermissions and onRequestPermissionsResult
   * each deal with one permission.
   */
  private String[] cameraPermissions() {
    return new String[]{Manifest.permission.CAMERA};
  }
}
