/*
 * Turns a loosely keyed parameter map into the Bundle that the Tencent SDK's shareToQQ expects,
 * then hands the share to the main thread. doShare URL-encodes each map key and compares it
 * case-insensitively against fixed SHARE_TO_QQ_* names, then fills the Bundle according to the
 * share type. postShare posts a Runnable that primes the shared QqShareListener and starts the
 * share. shareType is a field on a singleton, so a type parsed in one call carries into later
 * calls whose map has no type key.
 */
package cn.lanlarex.www.sdk.qq;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class QqShare {
    /**
     * Public and mutable; every key is encoded with it before matching.
     */
    public static String charset = "UTF-8";
    private static QqShare instance;
    private QqShareListener listener;
    /**
     * Starts at 1 and is overwritten only when a map holds a parsable type key, so the last parsed
     * type sticks across calls.
     */
    private int shareType = 1;

    private QqShare() {
        listener = QqShareListener.getInstance();
    }

    public static QqShare getInstance() {
        if (instance == null) {
            instance = new QqShare();
        }
        return instance;
    }

    public void doShare(Activity activity, Tencent tencent,
                               HashMap<String, Object> param) {
        final Bundle params = new Bundle();
        // Each value stays null unless its key appears, and null values are kept out of the
        // Bundle.
        String title = null, targetUrl = null, summary = null, imageUrl = null, appName = null, audioUrl = null;
        int extarFlag = 0;
        try {
            Iterator<String> iterator = param.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Encoding can change a key, for example a space becomes '+', so only keys that
                // encode to themselves, such as letters and underscores, can match.
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_KEY_TYPE")) {
                    try {
                        // A non-numeric value, including a null map value that String.valueOf
                        // turns into "null", prints a stack trace and keeps the previous
                        // shareType.
                        shareType = Integer.parseInt(String.valueOf(param.get(key)).trim());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_TITLE")) {
                    // A null map value becomes the text "null" here and is stored as the title
                    // rather than skipped.
                    title = String.valueOf(param.get(key)).trim();
                }
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_TARGET_URL")) {
                    targetUrl = String.valueOf(param.get(key)).trim();
                }
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_SUMMARY")) {
                    summary = String.valueOf(param.get(key)).trim();
                }
                // The local and remote image keys write the same variable; if both are present,
                // the one HashMap iterates last wins, and that order is unspecified.
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_IMAGE_LOCAL_URL")) {
                    imageUrl = String.valueOf(param.get(key)).trim();
                }
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_IMAGE_URL")) {
                    imageUrl = String.valueOf(param.get(key)).trim();
                }
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_APP_NAME")) {
                    appName = String.valueOf(param.get(key)).trim();
                }
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_EXT_INT")) {
                    try {
                        extarFlag = Integer.parseInt(String.valueOf(param.get(key)).trim());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (URLEncoder.encode(key, charset).equalsIgnoreCase("SHARE_TO_QQ_AUDIO_URL")) {
                    audioUrl = String.valueOf(param.get(key)).trim();
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Type 5 sends no title, target URL or summary, and its image goes under imageLocalUrl;
        // for example type 5 with SHARE_TO_QQ_IMAGE_URL still stores the value as imageLocalUrl.
        if (shareType != 5) {
            if (title != null) {
                params.putString("title", title);
            }
            if (targetUrl != null) {
                params.putString("targetUrl", targetUrl);
            }
            if (summary != null) {
                params.putString("summary", summary);
            }
        }
        if (imageUrl != null) {
            params.putString(shareType == 5 ? "imageLocalUrl"
                    : "imageUrl", imageUrl);
        }
        if (appName != null) {
            params.putString("appName", appName);
        }
        params.putInt("req_type", shareType);
        params.putInt("cflag", extarFlag);
        // The audio URL is added only for type 2 and dropped for every other type.
        if (shareType == 2) {
            if (audioUrl != null) {
                params.putString("audio_url", audioUrl);
            }
        }
        int flagBit = extarFlag & 1;
        postShare(activity, params, tencent);
    }

    /**
     * shareType is read when the Runnable is posted, not when it runs. A null tencent makes the
     * share a no-op.
     */
    public void postShare(final Activity activity, final Bundle params, final Tencent tencent) {
        final int type = shareType;
        MainThreadHandler.get().post(new Runnable() {
            @Override
            public void run() {
                if (tencent != null) {
                    // init runs just before shareToQQ so the single shared listener reports to
                    // this activity and type; a second share posted before the first one's
                    // callbacks arrive points the listener at the newer activity.
                    listener.init(activity, type);
                    tencent.shareToQQ(activity, params, listener);
                }
            }
        });
    }

    /**
     * The constructor already sets listener from the singleton, so this returns that same shared
     * instance.
     */
    public QqShareListener getListener() {
        if (listener == null) {
            listener = QqShareListener.getInstance();
        }
        return listener;
    }
}
