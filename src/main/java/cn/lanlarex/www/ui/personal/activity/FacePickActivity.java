/*
 * Shows a camera preview and, after a tap on the shutter image, runs a short countdown before
 * asking the CameraContainer to take a picture. The picture path is then either passed on to
 * FaceActivity or returned to the caller as the result, and the activity finishes in both cases.
 * The preview runs between onResume and onPause. The countdown runs on a Timer thread that changes
 * the shared countdown and counting fields and posts messages to timerHandler, which updates the
 * label and triggers the capture on the main thread. The static launchFaceActivity flag is shared
 * by all instances and chooses the outcome.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.LogUtils;

import com.jianjin.camera.widget.CameraContainer;
import com.jianjin.camera.widget.CameraHelper;
import com.jianjin.camera.widget.TakePictureListener;

import java.util.Timer;
import java.util.TimerTask;

public class FacePickActivity extends BaseActivity implements TakePictureListener {

  @BindView(R.id.camera_container)
  CameraContainer cameraContainer;
  private CameraHelper cameraHelper;
  @BindView(R.id.tv_timer)
  TextView tvTimer;
  @BindView(R.id.img_take)
  ImageView imgTake;
  /**
   * Decremented before it is shown, so the label reads 3, 2, 1; the tick that reaches 0 triggers
   * the capture instead and resets the value to 4 for the next tap.
   */
  private int countdown = 4;
  /**
   * Set on the main thread when a countdown starts and cleared by the timer thread when it ends,
   * so taps during a countdown do nothing.
   */
  private boolean counting = false;
  //拍照后是否跳转 FaceActivity，否则返回结果
  public static boolean launchFaceActivity = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_face_pick);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    ButterKnife.bind(this);
    setHeadTitleRes(R.string.personal_face_text);
    RelativeLayout headBg = (RelativeLayout) findViewById(R.id.head_bg);
    TextView title = (TextView) findViewById(R.id.head_title);
    ImageView back = (ImageView) findViewById(R.id.head_view_back_image);
    headBg.setBackgroundColor(getResources().getColor(R.color.transparent));
    back.setImageDrawable(getResources().getDrawable(R.drawable.back_white));
    title.setTextColor(getResources().getColor(R.color.white));
    cameraHelper = CameraHelper.getInstance(this);
    cameraContainer.bindActivity(this);
  }

  @Override
  public void onPictureTaken(String str) {

    // The preview stops before the activity leaves. The path travels under "imgUri" either to
    // FaceActivity or back to the caller with RESULT_OK.
    stopPreview();
    LogUtils.e("" + str);
    Intent intent = new Intent();
    intent.putExtra("imgUri", str);
    if (launchFaceActivity) {
      intent.setClass(this, FaceActivity.class);
      startActivity(intent);
    } else {
      setResult(RESULT_OK, intent);
    }
    finish();
  }

  @Override
  public void onTakePictureFailed(String str) {
    Log.e("", str);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Preview runs only while the activity is in the foreground; onPause stops it again.
    startPreview();
  }

  @Override
  protected void onPause() {
    super.onPause();
    stopPreview();
  }


  private void startPreview() {

    // Guarded, so a call made without a bound container does nothing.
    if (cameraContainer != null) {
      cameraContainer.startPreview();
    }
  }

  private void stopPreview() {

    if (cameraContainer != null) {
      cameraContainer.stopPreview();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both camera objects are released only here, after the preview has already been stopped in
    // onPause.
    cameraHelper.release();
    cameraContainer.release();
  }

  @OnClick(R.id.img_take)
  public void onViewClicked() {
    if (counting) {
      return;
    }
    startCountdown();
  }

  /**
   * Each call makes a new Timer whose task repeats every 1000 ms with no initial delay. Trace from
   * 4: the tick at 0 ms shows 3, the tick at 1000 ms shows 2, the tick at 2000 ms shows 1, and the
   * tick at 3000 ms reaches 0 and posts the capture.
   */
  private void startCountdown() {
    counting = true;
    tvTimer.setVisibility(View.VISIBLE);
    Timer timer = new Timer();
    final TimerTask timerTask = new TimerTask() {
      @Override
      public void run() {
        // Runs on the Timer thread, so it changes no views and only posts message 1 or 2 to
        // timerHandler. The task cancels itself after resetting the state, so no further ticks
        // follow.
        countdown--;
        if (countdown > 0) {
          timerHandler.sendEmptyMessage(1);
        } else {
          counting = false;
          countdown = 4;
          cancel();
          timerHandler.sendEmptyMessage(2);
        }
      }
    };
    timer.schedule(timerTask, 0, 1000);
  }

  //1：显示倒计时数字，2：倒计时结束后拍照
  private Handler timerHandler = new Handler() {
    // Message 1 shows the current countdown with a one-second fade-in and a shrink toward the
    // centre. Message 2 hides the label and asks the container to take a picture, which reports
    // back through onPictureTaken or onTakePictureFailed.
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          tvTimer.setText("" + countdown);
          AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
          aa.setDuration(1000);
          aa.setFillAfter(true);
          tvTimer.startAnimation(aa);
          // Scales from full size to zero on both axes, pivoting at the view's centre (0.5 of its
          // own width and height).
          ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF,
              0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
          sa.setDuration(1000);
          tvTimer.startAnimation(sa);
          break;
        case 2:
          tvTimer.setVisibility(View.INVISIBLE);
          cameraContainer.takePicture(FacePickActivity.this);
          break;
      }
    }
  };
}
