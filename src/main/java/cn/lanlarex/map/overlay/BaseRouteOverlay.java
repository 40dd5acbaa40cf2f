/*
 * Base class for route overlays drawn on an AMap. Subclasses set map, startPoint and endPoint and
 * build their route in draw(). They add shapes through addStationMarker, addPolyLine and
 * addStartAndEndMarker, which record each marker and polyline in this class. removeFromMap removes
 * exactly those shapes. zoomToSpan fits the camera to the start, the end and every recorded
 * polyline point, so it is meant to run after draw().
 */
package cn.lanlarex.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the route overlays: keeps every marker and polyline a subclass adds so the whole
 * route can be removed again, draws the start and end markers and zooms the camera to the route.
 * Subclasses draw their path in draw(), which addToMap runs.
 */
public abstract class BaseRouteOverlay {

    protected Context context;
    /**
     * Left null here; each subclass must set it before draw(), since every add* method calls it.
     */
    protected AMap map;
    protected LatLng startPoint;
    protected LatLng endPoint;
    /**
     * Read by subclasses when they build step markers, so it applies to markers added after a
     * change.
     */
    protected boolean nodeIconVisible = true;

    private Marker startMarker;
    private Marker endMarker;
    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public BaseRouteOverlay(Context context) {
        this.context = context;
    }

    public abstract void draw();

    /**
     * Everything happens in the subclass's draw(); this method adds no steps of its own.
     */
    public void addToMap() {
        draw();
    }

    /**
     * Removes only what this overlay added; other markers on the map stay.
     */
    public void removeFromMap() {
        // The start and end markers are null until addStartAndEndMarker runs, hence the checks.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Clearing the lists keeps a second removal from touching the same shapes again. The start
        // and end marker references are not cleared.
        stationMarkers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so the start, the end and every drawn point fit on screen with a 100 px
     * margin.
     */
    public void zoomToSpan() {
        // Before the route has a start point, or without a map, there is nothing to fit.
        if (startPoint == null || map == null) {
            return;
        }
        try {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(startPoint);
            builder.include(endPoint);
            // Polyline points come from the map objects drawn so far, so a call before draw() fits
            // only the start and end.
            for (Polyline polyline : polylines) {
                for (LatLng point : polyline.getPoints()) {
                    builder.include(point);
                }
            }
            // The 100 is the padding in pixels around the bounds.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the markers already drawn now; the field covers markers a later draw() adds.
     */
    public void setNodeIconVisible(boolean visible) {
        this.nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * Needs map, startPoint and endPoint set, and stores the new markers so removeFromMap can take
     * them off.
     */
    protected void addStartAndEndMarker() {
        startMarker = map.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)).title("起点"));
        endMarker = map.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).title("终点"));
    }

    /**
     * Null options are ignored, and a null result from addMarker is not recorded.
     */
    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Line width in screen pixels, shared by every polyline a subclass builds with it.
     */
    protected float getRouteWidth() {
        return 18f;
    }

    protected int getWalkColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
    }
}
