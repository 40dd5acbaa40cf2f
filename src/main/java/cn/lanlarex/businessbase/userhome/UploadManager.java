package cn.lanlarex.businessbase.userhome;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;

import rx.Observable;

/**
 * Image uploads to the cloud file storage: an upload token is fetched, then the file is sent with
 * it and the stored file name comes back to the handler (what 526, obj = Bundle with "filename";
 * what 527 on failure).
 * <p>
 * Stand-in: the storage service and its token endpoint are not part of these sources, so the token
 * request fails and every upload reports failure (527).
 */
public class UploadManager {

    public static final int MSG_UPLOAD_SUCCESS = 526;
    public static final int MSG_UPLOAD_FAILED = 527;

    private static volatile UploadManager instance;

    private UploadManager() {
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
     * The upload-token request; it fails, since the token service is not available.
     */
    public Observable<String> requestToken() {
        return Observable.error(new IOException("upload service not available"));
    }

    public Observable<String> getUploadToken() {
        return requestToken();
    }

    /**
     * Uploads a file with a token and reports to the handler; always reports failure.
     */
    public void upload(File file, String token, Handler handler) {
        if (handler != null) {
            Message message = handler.obtainMessage(MSG_UPLOAD_FAILED);
            handler.sendMessage(message);
        }
    }

    public void uploadImage(File file, String token, Handler handler) {
        upload(file, token, handler);
    }
}
