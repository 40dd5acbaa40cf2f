package cn.lanlarex.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.galnenia.urworkzkingutils.utils.NumHandleZutil;

/**
 * Converts between the search SDK's LatLonPoint and the map SDK's LatLng, and formats route
 * distances and durations for display.
 */
public class CoordinateConverter {

    private CoordinateConverter() {
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * Metres under 1000 show as "m", longer distances as "km" with one decimal.
     */
    public static String formatDistance(int meters) {
        return NumHandleZutil.formatDistance(meters);
    }

    /**
     * Seconds as hours and minutes, minutes, or seconds, e.g. 3900 gives "1小时5分钟".
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            return seconds / 3600 + "小时" + (seconds % 3600) / 60 + "分钟";
        }
        if (seconds >= 60) {
            return seconds / 60 + "分钟";
        }
        return seconds + "秒";
    }
}
