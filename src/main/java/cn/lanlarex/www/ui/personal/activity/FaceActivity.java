/*
 * Lets the user take a face photo, checks it with a remote face-detection service, then saves and
 * uploads it. A throttled upload tap runs detectFace, which reads the file and posts a multipart
 * form on a worker thread. The Gson-parsed reply goes to handleQuality, which reduces it to one
 * message code for the main-thread handler. Codes 1–6 show an error dialog whose confirm button
 * reopens the camera picker. Code 7 runs saveAndUpload, and ImageUploader then calls uploadFace,
 * which saves the path to the profile and returns it as the result. imgUri and the bitmap decoded
 * from it are the state shared along this path.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.FaceApiConfig;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.personal.models.ImgQualityVo;
import cn.lanlarex.www.ui.widget.CommonDialog;
import cn.lanlarex.www.utils.FileUtils;
import cn.lanlarex.www.utils.ImageSaveCallBack;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;
import com.galnenia.urworkzkingutils.widget.CircleImageView;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

/**
 * 上传人脸照片
 */
public class FaceActivity extends BaseActivity implements ImageUploader.ImageUploadListener {

    @BindView(R.id.face_img)
    CircleImageView mFaceImg;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_repick)
    TextView tvRepick;
    @BindView(R.id.ll_repick)
    LinearLayout llRepick;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    /**
     * Path of the photo being checked. It comes from the "imgUri" extra or the picker result;
     * detectFace reads this file, and showCapturedImage decodes it.
     */
    private String imgUri;
    /**
     * Reports back through uploadFace on success or onUploadFailed on failure.
     */
    private ImageUploader presenter;
    // 分界线  分割图片和参数上传
    private static String boundary = "";

    static {
        // 定义数据分隔线
        boundary = generateBoundary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        ButterKnife.bind(this);
        setHeadTitleRes(R.string.personal_face_text);
        presenter = new ImageUploader(this, this);
        imgUri = getIntent().getStringExtra("imgUri");
        // throttleFirst lets the first tap through and drops taps for the next 3 seconds, which
        // limits duplicate detection requests; a tap with no photo does nothing.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvUpload).throttleFirst(3L, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            if (TextUtils.isEmpty(imgUri)) {
                return;
            }                // 检验图片
            detectFace();
        });
        if (!TextUtils.isEmpty(imgUri)) {
            showCapturedImage();
        }
        loadUserFace();
    }

    private void loadUserFace() {
        UserVo userVo = UserVo.get(this);
        showUserFace(userVo);
    }

    /**
     * With no stored user or an empty faceImg, the controls switch to the no-face state. Otherwise
     * Glide loads the stored URL, showing face_moren while loading and on error.
     */
    private void showUserFace(UserVo userVo) {
        if (userVo == null || TextUtils.isEmpty(userVo.getFaceImg())) {
            setFaceControlsVisible(false);
            return;
        }
        com.bumptech.glide.Glide.with(this).load(userVo.getFaceImg()).apply(new RequestOptions().error(R.drawable.face_moren).placeholder(R.drawable.face_moren)).into(mFaceImg);
    }

    /**
     * true: reminder invisible, take-photo button shown with the retake text, repick row gone.
     * false: reminder and repick row shown, take-photo button gone with its first-photo text.
     */
    private void setFaceControlsVisible(boolean isVisible) {
        tvRemind.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        tvPhoto.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llRepick.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        tvPhoto.setText(isVisible ? R.string.re_face_take_photo : R.string.face_take_photo);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the picker launched by pickImage; cancelled results and other codes
        // leave the current photo in place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            imgUri = data.getExtras().getString("imgUri");
            showCapturedImage();
        }
    }

    private void showCapturedImage() {
        LogUtils.e("拍照返回====1111");
        setFaceControlsVisible(false);
        // The decoded bitmap, not the file, is what saveAndUpload later writes to disk.
        bitmap = BitmapFactory.decodeFile(imgUri);
        mFaceImg.setImageBitmap(bitmap);
    }

    @OnClick({R.id.tv_photo, R.id.tv_repick})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo:
            case R.id.tv_repick:
                pickImage();
                break;
        }

    }

    private void pickImage() {
        // The picker opens only after camera permission is granted; denial leaves the screen
        // unchanged. The static launchFaceActivity flag is cleared before each launch.
        PermissionConstants.requestPermission(this, PermissionConstants.CAMERA_PERMISSIONS, new PermissionCallback() {
            @Override
            public void onGranted() {
                FacePickActivity.launchFaceActivity = false;
                Intent intent = new Intent(FaceActivity.this, FacePickActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * 检测人脸
     */
    private void detectFace() {
        if (TextUtils.isEmpty(imgUri)) {
            return;
        }
        File f = new File(imgUri);
        // The file is read on the calling thread; only the network work moves to a worker.
        // readFileBytes returns null if the file can't be read.
        final byte[] imgData = readFileBytes(f);
        final HashMap<String, String> stringHashMap = new HashMap<>();
        final HashMap<String, byte[]> byteHashMap = new HashMap<>();
        stringHashMap.put("api_key", FaceApiConfig.apiKey);
        stringHashMap.put("api_secret", FaceApiConfig.apiSecret);
        // Asks the service for the attributes that handleQuality inspects.
        stringHashMap.put("return_attributes", "gender,age,headpose,facequality,blur,eyestatus,ethnicity,mouthstatus");
        byteHashMap.put("image_file", imgData);
        // HttpURLConnection cannot run on the main thread, so the request runs on a new thread and
        // reports back through handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    byte[] cfgJson = postMultipart(FaceApiConfig.detectUrl, stringHashMap, byteHashMap);
                    // An empty reply, which postMultipart returns on SSL failure, ends without any
                    // dialog. Exceptions are only printed, so they show no dialog either.
                    if (cfgJson.length == 0) {
                        return;
                    }
                    String str = new String(cfgJson);
                    LogUtils.e("图片--2--" + str);
                    ImgQualityVo qualityVo = new Gson().fromJson(str, ImgQualityVo.class);
                    // Runs on the worker thread but only sends message codes, leaving all UI work
                    // to handler.
                    handleQuality(qualityVo);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }).start();
    }

    //检测图片是否合格
    private void handleQuality(ImgQualityVo qualityVo) {
        // Checks run in a fixed order and the first failure decides the code. A missing reply or
        // no face gives 1, several faces 2, eyes 3, mouth 4, pose 5, blur or quality 6, and a pass
        // 7.
        if (qualityVo == null) {
            handler.sendEmptyMessage(1);
            return;
        }
        // The face count must be exactly 1: 0 sends 1 and 2 sends 2.
        if (qualityVo.getFace_num() < 1) {
            handler.sendEmptyMessage(1);
            return;
        }
        if (qualityVo.getFace_num() > 1) {
            handler.sendEmptyMessage(2);
            return;
        }
        List<ImgQualityVo.FacesBean> faces = qualityVo.getFaces();
        if (faces == null || faces.size() == 0) {
            handler.sendEmptyMessage(1);
            return;
        }
        ImgQualityVo.FacesBean facesBean = faces.get(0);
        if (facesBean == null) {
            handler.sendEmptyMessage(1);
            return;
        }
        ImgQualityVo.FacesBean.AttributesBean attributes = facesBean.getAttributes();
        // Any of the listed eye scores above 10 rejects with code 3; for example, an occlusion
        // score of 11 fails and 10 passes.
        if (attributes.getEyestatus().getLeft_eye_status().getOcclusion() > 10 || attributes.getEyestatus().getLeft_eye_status().getDark_glasses() > 10 ||
                attributes.getEyestatus().getRight_eye_status().getOcclusion() > 10
                || attributes.getEyestatus().getRight_eye_status().getOcclusion() > 10) {
            handler.sendEmptyMessage(3);
            return;
        }
        // A mask score or another mouth-occlusion score above 10 rejects with code 4.
        if (attributes.getMouthstatus().getSurgical_mask_or_respirator() > 10 ||
                attributes.getMouthstatus().getOther_occlusion() > 10) {
            handler.sendEmptyMessage(4);
            return;
        }
        // Yaw, pitch and roll must each lie between -20 and 20 inclusive; a yaw of 20 passes and
        // 25 gives code 5.
        if (attributes.getHeadpose().getYaw_angle() < -20 || attributes.getHeadpose().getYaw_angle() > 20 || attributes.getHeadpose().getPitch_angle() < -20 || attributes.getHeadpose().getPitch_angle() > 20
                || attributes.getHeadpose().getRoll_angle() < -20 || attributes.getHeadpose().getRoll_angle() > 20
                ) {
            handler.sendEmptyMessage(5);
            return;
        }
        // Both thresholds come from the service reply. Blurness above its threshold fails, and so
        // does face quality below its own; for example, quality 60 against threshold 70 gives code
        // 6.
        if (attributes.getBlur().getBlurness().getValue() > attributes.getBlur().getBlurness().getThreshold() ||
                attributes.getFacequality().getValue() < attributes.getFacequality().getThreshold()) {
            handler.sendEmptyMessage(6);
            return;
        }
        // Reached only when every earlier check passed.
        handler.sendEmptyMessage(7);

    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates it. This field
     * is initialised while the activity is constructed on the main thread, so handleMessage runs
     * on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //未检测出人脸
                    showErrorDialog(getResources().getString(R.string.face_check_none));
                    break;

                case 2:
                    // 检测出多人脸
                    showErrorDialog(getResources().getString(R.string.face_check_more));
                    break;
                case 3:
                    //眼睛遮挡
                    showErrorDialog(getResources().getString(R.string.face_eye_occlusion));
                    break;
                case 4:
                    //是否戴口罩
                    showErrorDialog(getResources().getString(R.string.face_mouth_occlusion));
                    break;
                case 5:
                    //是否偏角度
                    showErrorDialog(getResources().getString(R.string.face_head_angle_error));
                    break;
                case 6:
                    //照片模糊
                    showErrorDialog(getResources().getString(R.string.face_photo_blur));
                    break;
                case 7:
                    // 成功
                    saveAndUpload();
                    break;
            }
        }
    };

    //显示错误提示框
    private void showErrorDialog(String content) {
        // A new dialog is built for each error. Its only button reopens the picker, and it can't
        // be cancelled, so the user leaves it by taking a new photo.
        final CommonDialog dialog = new CommonDialog(this);
        if (dialog.isShowing()) {
            return;
        }
        dialog.setContent(content);
        dialog.setLeftButton(getResources().getString(R.string.confirm), new CommonDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
                pickImage();
            }
        });
        dialog.setRightButton(null, null);
        dialog.setCancelable(false);
        dialog.show();
    }

    // 上传参数和图片
    protected static byte[] postMultipart(String urlString,
                                          HashMap<String, String> stringHashMap, HashMap<String, byte[]> byteHashMap)
            throws Exception {
        // Builds a multipart/form-data POST by hand on a plain HttpURLConnection.
        HttpURLConnection conn = (HttpURLConnection) new URL(urlString)
                .openConnection();
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        // 设置连接超时
        conn.setConnectTimeout(30000);
        // 设置读取超时
        conn.setReadTimeout(50000);
        conn.setRequestProperty("accept", "*/*");
        // The boundary in this header must match the delimiters written into the body below.
        conn.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + boundary);
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");
        // Each part is written as "--boundary", a disposition header, a blank line, the content
        // and CRLF. writeBytes keeps only the low byte of each char, so text values must be ASCII.
        DataOutputStream obos = new DataOutputStream(conn.getOutputStream());
        Iterator iter = stringHashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            obos.writeBytes("--" + boundary + "\r\n");
            obos.writeBytes("Content-Disposition: form-data; name=\"" + key
                    + "\"\r\n");
            obos.writeBytes("\r\n");
            obos.writeBytes(value + "\r\n");
        }
        // Byte parts carry a filename attribute (an encoded space, "+"), which marks them as file
        // uploads.
        if (byteHashMap != null && byteHashMap.size() > 0) {
            Iterator iterator = byteHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                obos.writeBytes("--" + boundary + "\r\n");
                obos.writeBytes("Content-Disposition: form-data; " + "name=\""
                        + (String) entry.getKey() + "\"; filename=\""
                        + encode(" ") + "\"\r\n");
                obos.writeBytes("\r\n");
                obos.write((byte[]) entry.getValue());
                obos.writeBytes("\r\n");
            }
        }
        // The delimiter ending in "--" closes the body and must come after all parts.
        obos.writeBytes("--" + boundary + "--\r\n");
        obos.writeBytes("\r\n");
        obos.flush();
        obos.close();

        InputStream ins = null;
        // getResponseCode sends the request and waits for the status. Non-200 bodies are read from
        // the error stream, so the service's error JSON still reaches the parser.
        int responseCode = conn.getResponseCode();
        // 证书异常时返回空结果
        try {
            if (responseCode == 200) {
                ins = conn.getInputStream();
            } else {
                ins = conn.getErrorStream();
            }

        } catch (SSLException e) {
            e.printStackTrace();
            // An empty array tells detectFace to stop quietly.
            return new byte[0];
        }

        // Copies the response in 4 KB chunks until end of stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        int len;
        while ((len = ins.read(buff)) != -1) {
            baos.write(buff, 0, len);
        }
        byte[] bytes = baos.toByteArray();
        ins.close();
        return bytes;
    }

    /**
     * Builds 32 characters picked at random from the set. The static initializer calls this once,
     * so every request in the process shares one boundary.
     */
    private static String generateBoundary() {
        StringBuilder buf = new StringBuilder();
        Random rand = new Random();
        String nextStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-";

        for (int i = 0; i < 32; i++) {
            int n = rand.nextInt(63);
            buf.append(nextStr.charAt(n));
        }
        return buf.toString();
    }

    /**
     * URL-encodes as UTF-8; " " becomes "+".
     */
    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }


    /**
     * read the file data
     *
     * @param file
     * @return file data
     */
    public static byte[] readFileBytes(File file) {
        // Returns null for a null file or any IOException, including a missing file. Otherwise it
        // returns the whole content, read through a 1000-byte buffer.
        if (file == null) {
            return null;
        }
        byte[] fileByteData = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int count = 0;
            while ((count = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
            fis.close();
            baos.close();
            fileByteData = baos.toByteArray();
        } catch (IOException ex) {
            return null;
        }

        return fileByteData;
    }

    //以下为上传文件操作
    private String localImgPath;
    private Bitmap bitmap;

    /**
     * Writes the bitmap into the app's cache dir under "faceppTemp" plus the current millis, then
     * uploads that file. The loading dialog stays until uploadFace's response, onUploadFailed or a
     * save failure dismisses it.
     */
    private void saveAndUpload() {
        ProgressDialogNewUtil.showLoading(this, "");
        String imgPath = getCacheDir().getAbsolutePath();
        String imgName = "faceppTemp" + System.currentTimeMillis();
        FileUtils.saveImage(this, bitmap, imgPath, imgName, new ImageSaveCallBack() {

            @Override
            public void imageSaveSuccess() {
                // Rebuilt from the same dir and name given to saveImage, and kept for the result
                // intent.
                localImgPath = new File(imgPath, imgName).getAbsolutePath();
                presenter.uploadImage(localImgPath);
            }

            @Override
            public void imageSaveFailed() {
                ProgressDialogNewUtil.dismiss(FaceActivity.this);
                ToastUtil.show(FaceActivity.this, R.string.image_save_fail);
            }
        });
    }

    @Override
    public void uploadFace(String httpPath) {
        Map<String, String> hashMap = CommonParams.createCommonParams();
        hashMap.put("faceImg", httpPath);
        requestData(UserManager.getInstance().getUserCenter(hashMap), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object data) {
                ProgressDialogNewUtil.dismiss(FaceActivity.this);
                ToastUtil.show(FaceActivity.this, R.string.upload_image_success);
                UserVo userVo = UserVo.get(FaceActivity.this);
                // The stored faceImg gets the image base URL as a prefix, while the result intent
                // carries the bare httpPath.
                userVo.setFaceImg(UrlConstants.imageBaseUrl + httpPath);
                UserVo.save(FaceActivity.this, userVo);
                Intent intent = new Intent();
                intent.putExtra("httpPath", httpPath);
                intent.putExtra("localPath", localImgPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onUploadFailed() {
        ProgressDialogNewUtil.dismiss(this);
        ToastUtil.show(this, R.string.facepp_img_save_fail);
    }
}
