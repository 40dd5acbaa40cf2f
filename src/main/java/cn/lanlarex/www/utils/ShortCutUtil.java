/*
 * Manages launcher shortcuts for the app. isShortCutExist checks for a pinned shortcut by querying
 * the launcher's favorites content provider for a title. addShortcut creates one shortcut to
 * ShortCutsDesktopActivity, by the legacy install broadcast before O or a ShortcutManager pin
 * request from O on. register builds the dynamic shortcut list from the private helpers, each
 * launching MainActivity and then a target activity.
 */
package cn.lanlarex.www.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.shortcuts.ShortCutsDesktopActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.meet.activity.URMeetingRoomListActivity;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortCutUtil {

    /**
     * Returns true only when the query finds at least one row whose title equals the argument. Any
     * exception, including a missing provider or permission, yields false. The provider authority
     * is tried from LauncherUtil's default, then from the current launcher's READ_SETTINGS
     * permission, then a fixed name chosen by SDK level.
     */
    public static boolean isShortCutExist(Context context, String title) {
        boolean result = false;
        try {
            ContentResolver cr = context.getContentResolver();
            StringBuilder uriStr =new StringBuilder();
            String permission= LauncherUtil.getAuthorityFromPermissionDefault(context);

            // A blank or whitespace-only authority counts as absent, which triggers the lookup
            // through the launcher package's permission.
            if(permission== null || permission.trim().equals("")){
                permission=LauncherUtil.getAuthorityFromPermission(context,
                        LauncherUtil.getCurrentLauncherPackageName(context) + ".permission.READ_SETTINGS");
            }

            uriStr.append("content://");
            if(TextUtils.isEmpty(permission)){
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.FROYO){
                    uriStr.append("com.android.launcher.settings");
                }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
                    uriStr.append("com.android.launcher2.settings");
                }else {
                    uriStr.append("com.android.launcher3.settings");
                }
            }else {
                uriStr.append(permission);
            }
            uriStr.append("/favorites?notify=true");

            Uri CONTENT_URI = Uri.parse(uriStr.toString());
            // The cursor is closed after the count check, whether or not it has rows; a null
            // cursor leaves the result false.
            Cursor c = cr.query(CONTENT_URI, null, "title=? ", new String[]{title}, null);
            if (c != null && c.getCount() > 0) {
                result = true;
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Chooses the mechanism by SDK level: the broadcast path below O, and addShortcutVersion8 from
     * O on.
     */
    public static void  addShortcut(Context mContext){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // Asks the launcher not to add a second copy when this shortcut already exists.
            shortcutIntent.putExtra("duplicate", false);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, mContext.getString(R.string.scan_open_shortcut));
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(mContext, R.mipmap.ic_launcher_shortcut));
            Intent dataIntent = new Intent(Intent.ACTION_MAIN);
            dataIntent.setClass(mContext, ShortCutsDesktopActivity.class);
            dataIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            dataIntent.putExtra("data", 8);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, dataIntent);
            mContext.sendBroadcast(shortcutIntent);
        } else{
            addShortcutVersion8(mContext);
        }
    }

    /**
     * Requires the SHORTCUT_SERVICE available from O. When the launcher cannot pin, nothing
     * happens and nothing is reported. The fixed id "shortcut open" makes repeated requests refer
     * to the same shortcut, and the null callback means no result comes back.
     */
    public static void addShortcutVersion8(Context context){
        ShortcutManager shortcutManager = (ShortcutManager)context.getSystemService(Context.SHORTCUT_SERVICE);

        boolean isRequestPinShortcutSupported = shortcutManager.isRequestPinShortcutSupported();
        if (isRequestPinShortcutSupported) {
            Intent intent = new Intent(context, ShortCutsDesktopActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "shortcut open")
                    .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher_shortcut))
                    .setShortLabel(context.getString(R.string.scan_open_shortcut)).setIntent(intent).build();

            shortcutManager.requestPinShortcut(shortcut, null);
        }
    }

    @Deprecated
    public static void register(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> infoList = new ArrayList<>();

            toQrCode(context,infoList);
            toDesk(context,infoList);
            toMeeting(context,infoList);
            toVisit(context,infoList);
            shortcutManager.setDynamicShortcuts(infoList);
        }
    }

    /**
     * With setIntents the last intent is what the user sees, and the earlier MainActivity intent
     * forms the back stack beneath it. Every helper here follows that two-intent pattern.
     */
    private static void toQrCode(Context context,List<ShortcutInfo> infoList){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N_MR1){
            ShortcutInfo info;
            Intent first = new Intent(context, MainActivity.class);
            first.setAction(Intent.ACTION_VIEW);

            Intent sec = new Intent(context, ScanActivity.class);
            sec.setAction("cn.lanlarex.www.ui.qrcode");

            Intent[] intents = new Intent[] { first, sec };

            // The shortcut id is the localized label, so the id changes with the device language.
            info = new ShortcutInfo.Builder(context, context.getString(R.string.qrcode))
                    .setShortLabel(context.getString(R.string.qrcode))
                    .setLongLabel(context.getString(R.string.qrcode))
                    .setIcon(Icon.createWithResource(context,  R.mipmap.scan_shortcut)).setIntents(intents).build();

            if(info!=null){
                infoList.add(info);
            }
        }
    }

    private static void toBlue(Context context,List<ShortcutInfo> infoList){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N_MR1){
            ShortcutInfo info;
            Intent first = new Intent(context, MainActivity.class);
            first.setAction(Intent.ACTION_VIEW);

            Intent sec = new Intent(context, ScanActivity.class);
            sec.setAction("cn.lanlarex.www.ui.qrcode");
            // Differs from toQrCode only by this type extra, its label and its icon; ScanActivity
            // receives the same action.
            sec.putExtra("type", 4);

            Intent[] intents = new Intent[] { first, sec };

            info = new ShortcutInfo.Builder(context, context.getString(R.string.bluetooth))
                    .setShortLabel(context.getString(R.string.bluetooth))
                    .setLongLabel(context.getString(R.string.bluetooth))
                    .setIcon(Icon.createWithResource(context,  R.mipmap.bluetooth_shortcut)).setIntents(intents).build();

            if(info!=null){
                infoList.add(info);
            }
        }
    }

    private static void toDesk(Context context,List<ShortcutInfo> infoList){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N_MR1){
            ShortcutInfo info;
            Intent first = new Intent(context, MainActivity.class);
            first.setAction(Intent.ACTION_VIEW);

            Intent sec = new Intent(context, WebActivity.class);
            // WebActivity opens UrlConfig.rentIndexUrl with isShare set to false.
            sec.putExtra("url", UrlConfig.rentIndexUrl);
            sec.setAction("cn.lanlarex.www.ui.desk");
            sec.putExtra("isShare", false);

            Intent[] intents = new Intent[] { first, sec };

            info = new ShortcutInfo.Builder(context, context.getString(R.string.rent_station))
                    .setShortLabel(context.getString(R.string.rent_station))
                    .setLongLabel(context.getString(R.string.rent_station))
                    .setIcon(Icon.createWithResource(context,  R.mipmap.desk_shortcut))
                    .setIntents(intents).build();

            if(info!=null){
                infoList.add(info);
            }
        }
    }

    private static void toMeeting(Context context,List<ShortcutInfo> infoList){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N_MR1){
            ShortcutInfo info;
            Intent first = new Intent(context, MainActivity.class);
            first.setAction(Intent.ACTION_VIEW);

            Intent sec = new Intent(context, URMeetingRoomListActivity.class);
            sec.setAction("cn.lanlarex.www.ui.meet");

            Intent[] intents = new Intent[] { first, sec };

            info = new ShortcutInfo.Builder(context, context.getString(R.string.meeting_room))
                    .setShortLabel(context.getString(R.string.meeting_room))
                    .setLongLabel(context.getString(R.string.meeting_room))
                    .setIcon(Icon.createWithResource(context, R.mipmap.meeting_room_shortcut))
                    .setIntents(intents).build();

            if(info!=null){
                infoList.add(info);
            }
        }
    }

    private static void toVisit(Context context,List<ShortcutInfo> infoList){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N_MR1){
            ShortcutInfo info;
            Intent first = new Intent(context, MainActivity.class);
            first.setAction(Intent.ACTION_VIEW);

            Intent sec = new Intent(context, WebActivity.class);
            sec.putExtra("url", UrlConfig.visitIndexUrl);
            // Reuses the desk action string; this shortcut differs from toDesk only in URL, label
            // and icon.
            sec.setAction("cn.lanlarex.www.ui.desk");
            sec.putExtra("isShare", false);
            Intent[] intents = new Intent[] { first, sec };

            info = new ShortcutInfo.Builder(context, context.getString(R.string.personal_book_a_tour))
                    .setShortLabel(context.getString(R.string.personal_book_a_tour))
                    .setLongLabel(context.getString(R.string.personal_book_a_tour))
                    .setIcon(Icon.createWithResource(context, R.mipmap.visit_shortcut))
                    .setIntents(intents).build();

            if(info!=null){
                infoList.add(info);
            }
        }
    }
}
