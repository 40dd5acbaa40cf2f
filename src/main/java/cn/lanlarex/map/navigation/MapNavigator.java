/*
 * Lets the user pick one of the installed map apps and opens it with a route or place for a fixed
 * destination name. The constructor scans installed apps once through
 * MapUtils.getInstalledMapApps, so the chooser reflects the device at construction time. On a
 * pick, the destination LatLng becomes a LatLonPoint, and launchMapApp matches the chosen label
 * against four app-name strings to reach a per-app launcher. Each launcher builds a URI and starts
 * an activity, or for one app passes its parts to MapUtils.startQqMapRoute.
 */
package cn.lanlarex.map.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.map.CoordinateConverter;
import cn.lanlarex.map.Res;
import cn.lanlarex.www.utils.ToastUtil;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class MapNavigator {

    /**
     * Display labels in the order MapUtils found them; a dialog position indexes straight into
     * this array.
     */
    private final String[] mapAppNames;
    private String destinationName;
    private Context context;

    public MapNavigator(Context context,String destinationName){
        this.context = context;
        this.destinationName = destinationName;
        this.mapAppNames = MapUtils.getInstalledMapApps(this.context);
    }

    public void showMapChooser(final LatLonPoint point, final LatLng latLng){
        if(mapAppNames.length == 0){
            ToastUtil.show(context,context.getResources().getString(Res.StringRes.mapp_null));
            return;
        }
        final BottomListDialog dialog = new BottomListDialog(context);
        dialog.setItems(mapAppNames);
        dialog.setTitle(Res.StringRes.select_mapp_loaction);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The destination is converted from latLng on each tap, while point, the user's
                // location, is passed through as given.
                LatLonPoint destination = CoordinateConverter.toLatLonPoint(latLng);
                launchMapApp(position,point,destination);
            }
        });
        dialog.show();
    }

    private void launchMapApp(int selectedIndex, LatLonPoint point, LatLonPoint destination){

        // Dispatch compares labels rather than indices, so it relies on getInstalledMapApps and
        // this chain reading the same string resources. A label that matches none does nothing.
        if(TextUtils.equals(mapAppNames[selectedIndex],context.getResources().getString(Res.StringRes.tencent_map))){
            launchTencentMap(point,destination);
        }else if(TextUtils.equals(mapAppNames[selectedIndex],context.getResources().getString(Res.StringRes.google_maps))){
            launchGoogleMap(point,destination);
        }else if(TextUtils.equals(mapAppNames[selectedIndex],context.getResources().getString(Res.StringRes.baidu_map))){
            launchBaiduMap(point,destination);
        }else if(TextUtils.equals(mapAppNames[selectedIndex],context.getResources().getString(Res.StringRes.amap))){
            launchAmap(point, destination);
        }
    }

    private void launchTencentMap(LatLonPoint myLocation, LatLonPoint point){
        //交通类型
        String type = "bus";
        //坐标类型
        String coordType = "2";
        //转换用户当前的位置为String
        String startPlace = myLocation.getLatitude()+","+myLocation.getLongitude();
        String startPlaceName = context.getResources().getString(Res.StringRes.my_location);
        //转换目的地的经纬度
        String endPlace = point.getLatitude()+","+point.getLongitude();
        //目的地名称
        String endPlaceName = destinationName;
        //乘车策略
        String policy = "0";
        //referer必须
        String referer = context.getResources().getString(Res.StringRes.app_name);

        MapUtils.startQqMapRoute(context,type,coordType,startPlaceName,startPlace,endPlaceName,endPlace,policy,referer);
    }

    private void launchGoogleMap(LatLonPoint myLocation, LatLonPoint point){

        // The name in parentheses is URI-encoded so spaces or symbols in destinationName do not
        // break the query. setPackage sends the intent only to com.google.android.apps.maps.
        Uri gmmIntentUri = Uri.parse("geo:?q="+point.getLatitude()+","+point.getLongitude()+"("+Uri.encode(destinationName)+")");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapIntent);
    }

    private void launchBaiduMap(LatLonPoint myLocation, LatLonPoint point){

        Intent intent =new Intent();
        // The destination passes through convertGcj02ToBd09 first. Index 0 of the result is
        // latitude and index 1 is longitude, matching the latlng:lat,lon order in the URI.
        double destination[] = MapUtils.convertGcj02ToBd09(point.getLatitude(),point.getLongitude());
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:"+Uri.encode(destinationName)+"|latlng:"+destination[0]+","+destination[1]+"&mode=transit&sy=3&index=0&target=1"));
        context.startActivity(intent);
    }

    private void launchAmap(LatLonPoint myLocation, LatLonPoint point){

        // Re-checks the package here and returns silently if it is absent, for example if it was
        // removed after the chooser list was built.
        if(!MapUtils.isAppInstalled(context,"com.autonavi.minimap")) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("amapuri://route/plan/");
        stringBuilder.append("?");
        // Only dname is encoded; sourceApplication and sname are appended as the raw string
        // resources.
        stringBuilder.append("sourceApplication=" + context.getResources().getString(Res.StringRes.app_name));
        stringBuilder.append("&dlat=" + point.getLatitude());
        stringBuilder.append("&dlon=" + point.getLongitude());
        stringBuilder.append("&dev=0");
        stringBuilder.append("&t=1");
        stringBuilder.append("&dname=" + Uri.encode(destinationName));
        stringBuilder.append("&sname=" +context.getResources().getString(Res.StringRes.my_location));
        intent.setData(Uri.parse(stringBuilder.toString()));
        context.startActivity(intent);
    }
}
