/*
 * Builds navigation requests for a WorkStageModel and hands them to UrlRouter. toWorkstageNav
 * encodes the stage's coordinates and name as query parameters of a custom-scheme map URI.
 * toWorkstageDetails instead puts a web detail URL in an Intent extra for the router's "webPage"
 * target.
 */
package cn.lanlarex.www.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.map.models.WorkStageModel;

public class InterceptUriUtil {

    public static void toWorkstageNav(Activity activity,WorkStageModel mPlaceholderContent){

        StringBuffer buffer = new StringBuffer();

        // Only the name goes through Uri.encode; latitude and longitude are appended as their
        // plain string forms, and nearbyFields is left with an empty value.
        buffer.append("lanlarex://fieldMap?")
                .append("latitude=")
                .append(mPlaceholderContent.getGeoPoint().getLat())
                .append("&longitude=")
                .append(mPlaceholderContent.getGeoPoint().getLon())
                .append("&name=")
                .append(Uri.encode(mPlaceholderContent.getStageName()))
                .append("&nearbyFields=");
        UrlRouter.getInstance().openUri(activity, buffer.toString(),0);
    }

    public static void toWorkstageDetails(Activity activity,WorkStageModel mPlaceholderContent){

        Intent intent = new Intent();
        // The URL is baseUrl plus path plus id, so an id of 42 yields baseUrl +
        // "workstage/detail?id=42".
        intent.putExtra("url",UrlConstants.baseUrl+"workstage/detail?id="+mPlaceholderContent.getId());
        UrlRouter.getInstance().openLanlarex(activity,"webPage",intent);
    }
}
