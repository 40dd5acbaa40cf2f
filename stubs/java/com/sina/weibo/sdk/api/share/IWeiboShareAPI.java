// Stand-in for the micro-blog share SDK 3.x in package com.sina.weibo.sdk; not the real SDK, only the members
// this project uses.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {

    /** Registers the app key with the micro-blog app; true when that app took it. */
    boolean registerApp();

    /** Whether the micro-blog app is on the device. */
    boolean isWeiboAppInstalled();

    /** Whether the installed micro-blog app supports the share API. */
    boolean isWeiboAppSupportAPI();

    /** Hands the request to the micro-blog app; true when it was handed over. */
    boolean sendRequest(Activity activity, BaseRequest request);

    /** Hands a share result carried by the intent to the handler; false when the intent carries none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
