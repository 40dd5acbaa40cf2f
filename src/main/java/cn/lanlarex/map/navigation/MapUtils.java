/*
 * Static helpers used by MapNavigator: they detect which map apps are installed, open a route-plan
 * URI for one of them, and shift a coordinate pair for another. getInstalledMapApps calls
 * isAppInstalled once per known package, and each of those calls lists every installed package
 * afresh. startQqMapRoute assembles its query in a StringBuffer and fires it as a NEW_TASK intent.
 * convertGcj02ToBd09 is plain arithmetic on its two inputs and uses xPi from the constants above.
 */
package cn.lanlarex.map.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.lanlarex.map.Res;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    public static double pi = 3.14159265358979324;
    public static double xPi = 52.35987755982988;
    public static double semiMajorAxis = 6378245.0 ;
    public static double ee = 0.00669342162296594323 ;

    // 判断已安装的地图APP
    public static String[] getInstalledMapApps(Context context){

        // The order of these checks fixes the order of labels in the chooser. A device with none
        // of the packages yields an empty array, which MapNavigator turns into a toast.
        ArrayList<String> installMapAppList = new ArrayList<String>();
        if(isAppInstalled(context,"com.baidu.BaiduMap")){
            installMapAppList.add(context.getString(Res.StringRes.baidu_map));
        }
        if(isAppInstalled(context,"com.autonavi.minimap")){
            installMapAppList.add(context.getString(Res.StringRes.amap));
        }
        if(isAppInstalled(context,"com.google.android.apps.maps")){
            installMapAppList.add(context.getString(Res.StringRes.google_maps));
        }
        if(isAppInstalled(context,"com.tencent.map")){
            installMapAppList.add(context.getString(Res.StringRes.tencent_map));
        }

        String[] installedMapApps = new String[installMapAppList.size()];
        installMapAppList.toArray(installedMapApps);

        return installedMapApps;
    }

    // 判断一个应用程序是否已经安装
    public static boolean isAppInstalled(Context context,String packageName){
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only. A null list is treated as no packages, so the
        // method returns false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    public static void startQqMapRoute(Context context, String type, String coordType, String from, String fromCoord,
                                       String to, String toCoord, String policy, String appReferer) {

        // Place names are encoded; other values go into the query exactly as given.
        StringBuffer url = new StringBuffer();
        url.append("qqmap://map/");
        url.append("routeplan?");

        url.append("type=");
        url.append(type);//路线类型

        url.append("&to=");
        url.append(Uri.encode(to));//终点名称

        url.append("&tocoord=");
        url.append(toCoord);//终点的经纬度

        url.append("&referer=");
        url.append(appReferer);

        // Optional parts are added only when non-empty, so null or "" leaves the parameter out
        // entirely. type, to, tocoord and referer are always present.
        if (!TextUtils.isEmpty(from)) {
            url.append("&from=");
            url.append(Uri.encode(from));//起点名称
        }

        if (!TextUtils.isEmpty(fromCoord)) {
            url.append("&fromcoord=");
            url.append(fromCoord);//起点的经纬度
        }

        if (!TextUtils.isEmpty(policy)) {
            // policy参数控制路线的规划方式。
            url.append("&policy=");
            url.append(policy);
        }

        if (!TextUtils.isEmpty(coordType)) {
            url.append("&coord_type=");
            url.append(coordType);
        }

        Intent intent = new Intent();
        intent.setData(Uri.parse(url.toString()));
        // NEW_TASK lets the activity start from a non-Activity Context, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static double[] convertGcj02ToBd09(double gg_lat,double gg_lon){
        double x = gg_lon, y = gg_lat;
        // Treats longitude as x and latitude as y, then takes the polar radius and angle and
        // nudges each by a small sine or cosine term. It converts back and adds fixed offsets.
        // Example: (0, 0) gives z = 0 and theta = 0.000003, so the result is {0.006, 0.0065}.
        double z =Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        // Returns latitude first, the same order as the parameters.
        double []locations={bd_lat,bd_lon};
        return locations;
    }
}
