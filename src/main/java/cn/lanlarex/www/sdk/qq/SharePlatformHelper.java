package cn.lanlarex.www.sdk.qq;

import android.app.Activity;

import com.tencent.tauth.Tencent;

import java.util.HashMap;

import cn.lanlarex.www.sdk.share.ShareType;

/**
 * Remembers the activity and target (QQ or QZone) of the current QQ share and sends the share
 * parameters through {@link QqShare}.
 */
public class SharePlatformHelper {
    private static SharePlatformHelper instance;
    private ShareType shareType;
    private Activity activity;

    private SharePlatformHelper() {
    }

    public static SharePlatformHelper getInstance() {
        if (instance == null) {
            instance = new SharePlatformHelper();
        }
        return instance;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * extras uses the SHARE_TO_QQ_* keys QqShare.doShare reads.
     */
    public void shareExtras(Tencent tencent, HashMap<String, Object> extras) {
        QqShare.getInstance().doShare(activity, tencent, extras);
    }
}
