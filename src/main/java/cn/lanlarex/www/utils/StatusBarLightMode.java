package cn.lanlarex.www.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Switches the status bar icons between dark (for light backgrounds) and light. Only API 23 and
 * above support dark icons; older versions are left unchanged.
 */
public class StatusBarLightMode {

    /**
     * Dark icons on a light status bar.
     */
    public static void StatusBarLightMode(Activity activity) {
        StatusBarLightMode(activity, true);
    }

    public static void StatusBarLightMode(Activity activity, boolean darkIcons) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
