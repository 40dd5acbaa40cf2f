package cn.lanlarex.www.utils;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.lanlarex.www.listener.DownloadListener2;

import com.galnenia.urworkzkingutils.utils.ImageUtils;

/**
 * Downloads an image into the local file ImageUtils.getImageFile gives for its URL, so the image
 * can later be read back by URL. It blocks, so callers run it off the main thread. The listener is
 * called through the handler given to the constructor.
 */
public class DownLoadHelp {
    private static final int TIMEOUT_MS = 15000;
    private final Handler handler;

    public DownLoadHelp(Handler handler) {
        this.handler = handler;
    }

    public void downLoadFile(String url) {
        downLoadFile(url, null);
    }

    public void downLoadFile(String url, final DownloadListener2 listener) {
        final boolean success = download(url);
        if (listener == null) {
            return;
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                listener.onDownloadComplete(success);
            }
        };
        if (handler != null) {
            handler.post(notify);
        } else {
            notify.run();
        }
    }

    /**
     * A partly written file is deleted, so a failed download leaves nothing behind.
     */
    private boolean download(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        File target = ImageUtils.getImageFile(url);
        if (target == null) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
