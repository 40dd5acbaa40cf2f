/*
 * Hands the given activity and one fixed phone number to ApplicationUtils.call.
 */
package cn.lanlarex.www.ui.buy;

import android.app.Activity;

import cn.lanlarex.www.utils.ApplicationUtils;

public class CallHelper {

    public static void callPhone(Activity activity){
        ApplicationUtils.call(activity,"10000000000");
    }

}
