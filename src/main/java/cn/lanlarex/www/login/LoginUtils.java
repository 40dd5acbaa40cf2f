package cn.lanlarex.www.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers of the third-party sign-in: fetching the account picture and reporting a finished
 * sign-in.
 */
final class LoginUtils {

    private LoginUtils() {
    }

    /** The picture at the url, or null when it cannot be fetched or decoded. Blocks; call off the main thread. */
    static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Shows the success text once the sign-in handed back its login info; nothing when it did not. */
    static void handleLoginResult(Activity activity, String loginInfo, String successText) {
        if (!TextUtils.isEmpty(loginInfo)) {
            Toast.makeText(activity, successText, Toast.LENGTH_SHORT).show();
        }
    }
}
