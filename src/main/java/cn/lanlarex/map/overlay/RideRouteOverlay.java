package cn.lanlarex.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.List;

/**
 * Draws a riding route the way WalkRouteOverlay draws a walk: one polyline from the start point
 * through every step's points to the end point, plus a marker at the first point of each step.
 */
public class RideRouteOverlay extends BaseRouteOverlay {

    private RidePath ridePath;
    private PolylineOptions polyline;

    private BitmapDescriptor markerIcon = null;

    public RideRouteOverlay(Context context, AMap map, RidePath path,
                            LatLonPoint startLatLonPoint, LatLonPoint endLatLonPoint) {
        super(context);
        this.map = map;
        this.ridePath = path;
        this.startPoint = LatLonConverter.toLatLng(startLatLonPoint);
        this.endPoint = LatLonConverter.toLatLng(endLatLonPoint);
    }

    /**
     * As in WalkRouteOverlay, a step with an empty polyline throws at get(0) and the catch skips the
     * rest of the route.
     */
    @Override
    public void draw() {
        prepare();
        try {
            List<RideStep> rideSteps = ridePath.getSteps();
            polyline.add(startPoint);
            for (int i = 0; i < rideSteps.size(); i++) {
                RideStep rideStep = rideSteps.get(i);
                LatLng stepPoint = LatLonConverter.toLatLng(rideStep.getPolyline().get(0));
                addStationMarker(new MarkerOptions()
                        .position(stepPoint)
                        .title("方向:" + rideStep.getAction() + "\n道路:" + rideStep.getRoad())
                        .snippet(rideStep.getInstruction()).visible(nodeIconVisible)
                        .anchor(0.5f, 0.5f)
                        .icon(markerIcon));
                polyline.addAll(LatLonConverter.toLatLngList(rideStep.getPolyline()));
            }
            polyline.add(endPoint);
            addStartAndEndMarker();
            addPolyLine(polyline);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void prepare() {
        if (markerIcon == null) {
            markerIcon = getWalkBitmapDescriptor();
        }
        polyline = new PolylineOptions();
        polyline.color(Color.parseColor("#1a9cd8"))
                .width(getRouteWidth());
    }
}
