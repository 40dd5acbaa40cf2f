/*
 * Home-screen widget that offers four shortcuts: QR scan, Bluetooth scan, the desk rental web
 * page, and the meeting room list. On each update it rebuilds the RemoteViews layout, attaches one
 * activity-launching PendingIntent per button, and pushes the views to the widget id. The enable
 * and disable hooks do nothing.
 */
package cn.lanlarex.www;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.meet.activity.URMeetingRoomListActivity;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

public class LanlaRexWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each widget instance gets its own freshly built views; an empty id array updates
        // nothing.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {

    }

    /**
     * A new RemoteViews is built each time, so all four click bindings must be reapplied before
     * updateAppWidget replaces the widget's views.
     */
    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.lanlarex_widget);
        bindScanIntent(context, views);
        bindBleIntent(context, views);
        bindDeskIntent(context, views);
        bindRoomIntent(context, views);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    private static void bindScanIntent(Context context, RemoteViews views) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", 2);
        // Request codes 1 to 4 keep the PendingIntents separate. The scan and BLE intents both
        // target ScanActivity and differ only in extras, which intent matching ignores, so with
        // one shared code FLAG_UPDATE_CURRENT would make both buttons open with type 4.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.layout_uw_widget_scan, pendingIntent);
    }

    private static void bindBleIntent(Context context, RemoteViews views) {
        Intent intent = new Intent(context, ScanActivity.class);
        // ScanActivity receives type 4 here and type 2 from the scan button.
        intent.putExtra("type", 4);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.layout_uw_widget_ble, pendingIntent);
    }

    private static void bindDeskIntent(Context context, RemoteViews views) {
        Intent intent = new Intent(context, WebActivity.class);
        // The URL is read from UrlConfig when the widget updates, so it is the value set at that
        // time.
        intent.putExtra("url", UrlConfig.rentIndexUrl);
        intent.putExtra("isShare", false);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.layout_uw_widget_desk, pendingIntent);
    }

    private static void bindRoomIntent(Context context, RemoteViews views) {
        Intent intent = new Intent(context, URMeetingRoomListActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.layout_uw_widget_room, pendingIntent);
    }
}
