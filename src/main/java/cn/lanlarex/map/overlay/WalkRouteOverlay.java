/*
 * Draws one walking route from an AMap route search onto an AMap map. The constructor stores the
 * map, the path and the converted start and end points. draw then builds a single polyline that
 * runs from the start, through each step's points, to the end, and places a marker at the first
 * point of each step. prepare must run before the loop, because it creates the fresh polyline and
 * loads the marker icon that the step methods use.
 */
package cn.lanlarex.map.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

public class WalkRouteOverlay extends BaseRouteOverlay {

    private WalkPath walkPath;
    private PolylineOptions polyline;

    /**
     * Loaded on the first draw and kept for later draws.
     */
    private BitmapDescriptor markerIcon = null;

    public WalkRouteOverlay(Context context, AMap map, WalkPath path,
                            LatLonPoint startLatLonPoint, LatLonPoint endLatLonPoint) {
        super(context);
        this.map = map;
        this.walkPath = path;
        this.startPoint = LatLonConverter.toLatLng(startLatLonPoint);
        this.endPoint = LatLonConverter.toLatLng(endLatLonPoint);
    }

    /**
     * Order matters: the start point goes in before the step points and the end point after them,
     * so the line runs start to end. A step with an empty polyline is skipped, so it adds no
     * marker and no points.
     */
    public void draw() {
        prepare();
        try {
            List<WalkStep> walkPaths = walkPath.getSteps();
            polyline.add(startPoint);
            for (int i = 0; i < walkPaths.size(); i++) {
                WalkStep walkStep = walkPaths.get(i);
                if (walkStep.getPolyline().isEmpty()) {
                    continue;
                }
                LatLng stepPoint = LatLonConverter.toLatLng(walkStep.getPolyline()
                        .get(0));
                addStepMarker(walkStep, stepPoint);
                addStepPolyline(walkStep);
            }
            polyline.add(endPoint);
            addStartAndEndMarker();
            addPolyline();// 添加polyline
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addStepPolyline(WalkStep walkStep) {
        // 步行道路线
        List<LatLonPoint> steppolyLines = walkStep.getPolyline();
        List<LatLng> polyLines = LatLonConverter.toLatLngList(steppolyLines);
        polyline.addAll(polyLines);
    }

    private void addStepMarker(WalkStep walkStep, LatLng stepPoint) {
        // The title puts the step's action and road on two lines. The marker is centred on the
        // step's first point and is shown only when nodeIconVisible is set.
        addStationMarker(new MarkerOptions()
                .position(stepPoint)
                .title("方向:" + walkStep.getAction() + "\n道路:" + walkStep.getRoad())
                .snippet(walkStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(markerIcon));
    }

    /**
     * 生成路径
     */
    private void prepare() {
        if (markerIcon == null) {
            markerIcon = getWalkBitmapDescriptor();
        }
        // Each call replaces the polyline, so a second draw starts without the points from the
        // first.
        polyline = null;
        polyline = new PolylineOptions();
        polyline.color(getWalkColor())
                .width(getRouteWidth());
    }

    private void addPolyline() {
        addPolyLine(polyline);
    }
}
