package cn.lanlarex.businessbase.userhome;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.urhttp.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Image uploads to the file storage behind the image host: an upload token is fetched from the main
 * API, then the file is sent with it to the image host (UrlConstants.imgUrl), which keeps it under a
 * new name; that name comes back to the handler (what 526, obj = Bundle with "filename"; what 527 on
 * failure). Callers show the file as UrlConstants.imgUrlPrefix + name.
 */
public class UploadManager {

    public static final int MSG_UPLOAD_SUCCESS = 526;
    public static final int MSG_UPLOAD_FAILED = 527;

    private static volatile UploadManager instance;

    private final UploadService service;

    interface UploadService {
        @GET("upload/token")
        Observable<String> getToken(@QueryMap Map<String, String> params);

        @Multipart
        @POST
        Observable<String> upload(@Url String url, @Part("token") RequestBody token, @Part MultipartBody.Part file);
    }

    private UploadManager() {
        service = RetrofitManager.getInstance().retrofit.create(UploadService.class);
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * The upload-token request on the main API; it answers the usual envelope, the token is its
     * data (callers read it with requestData(..., String.class, ...)).
     */
    public Observable<String> requestToken() {
        return service.getToken(CommonParams.createCommonParams());
    }

    public Observable<String> getUploadToken() {
        return requestToken();
    }

    /**
     * Sends a file with a token to the image host on a background thread and reports to the
     * handler: 526 with the stored file name, or 527.
     */
    public void upload(File file, String token, final Handler handler) {
        RequestBody tokenPart = RequestBody.create(MediaType.parse("text/plain"), token == null ? "" : token);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        service.upload(UrlConstants.imgUrl + "upload", tokenPart, filePart)
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String body) {
                        String filename = null;
                        try {
                            JSONObject json = new JSONObject(body);
                            JSONObject data = json.optInt("retCode") == 0 ? json.optJSONObject("data") : null;
                            filename = data == null ? null : data.optString("filename", null);
                        } catch (Exception ignored) {
                        }
                        report(handler, filename);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        report(handler, null);
                    }
                });
    }

    public void uploadImage(File file, String token, Handler handler) {
        upload(file, token, handler);
    }

    /** The token in a token answer (its data), or null when the answer is an error. */
    public static String tokenOf(String envelope) {
        try {
            JSONObject json = new JSONObject(envelope);
            return json.optInt("retCode") == 0 ? json.optString("data", null) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void report(Handler handler, String filename) {
        if (handler == null) {
            return;
        }
        Message message;
        if (filename == null || filename.isEmpty()) {
            message = handler.obtainMessage(MSG_UPLOAD_FAILED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("filename", filename);
            message = handler.obtainMessage(MSG_UPLOAD_SUCCESS, bundle);
        }
        handler.sendMessage(message);
    }
}
