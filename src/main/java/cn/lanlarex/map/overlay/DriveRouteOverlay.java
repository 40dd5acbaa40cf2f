package cn.lanlarex.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route like WalkRouteOverlay draws a walk: one polyline from the start point
 * through every step's points to the end point, a marker at the first point of each step, and a
 * marker for each via point. With a colorful line, each traffic segment of a step is coloured by
 * its congestion status.
 */
public class DriveRouteOverlay extends BaseRouteOverlay {

    private DrivePath drivePath;
    private List<LatLonPoint> throughPoints;
    private PolylineOptions polyline;
    private boolean colorfulLine = false;
    private List<Integer> segmentColors;

    private BitmapDescriptor markerIcon = null;

    public DriveRouteOverlay(Context context, AMap map, DrivePath path,
                             LatLonPoint startLatLonPoint, LatLonPoint endLatLonPoint,
                             List<LatLonPoint> throughPoints) {
        super(context);
        this.map = map;
        this.drivePath = path;
        this.startPoint = LatLonConverter.toLatLng(startLatLonPoint);
        this.endPoint = LatLonConverter.toLatLng(endLatLonPoint);
        this.throughPoints = throughPoints;
    }

    public void setColorfulLine(boolean colorfulLine) {
        this.colorfulLine = colorfulLine;
    }

    /**
     * As in WalkRouteOverlay, a step with an empty polyline throws at get(0) and the catch skips the
     * rest of the route.
     */
    @Override
    public void draw() {
        prepare();
        try {
            List<DriveStep> driveSteps = drivePath.getSteps();
            polyline.add(startPoint);
            segmentColors.add(getDriveColor());
            for (int i = 0; i < driveSteps.size(); i++) {
                DriveStep driveStep = driveSteps.get(i);
                LatLng stepPoint = LatLonConverter.toLatLng(driveStep.getPolyline().get(0));
                addStepMarker(driveStep, stepPoint);
                addStepPolyline(driveStep);
            }
            polyline.add(endPoint);
            segmentColors.add(getDriveColor());
            if (colorfulLine) {
                polyline.colorValues(segmentColors);
            }
            addStartAndEndMarker();
            addThroughPointMarkers();
            addPolyLine(polyline);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The traffic segments cover the step's points in order; a step without them is drawn from its
     * own polyline in the plain colour.
     */
    private void addStepPolyline(DriveStep driveStep) {
        List<TMC> tmcs = driveStep.getTMCs();
        if (colorfulLine && tmcs != null && !tmcs.isEmpty()) {
            for (TMC tmc : tmcs) {
                int color = getStatusColor(tmc.getStatus());
                for (LatLng point : LatLonConverter.toLatLngList(tmc.getPolyline())) {
                    polyline.add(point);
                    segmentColors.add(color);
                }
            }
            return;
        }
        for (LatLng point : LatLonConverter.toLatLngList(driveStep.getPolyline())) {
            polyline.add(point);
            segmentColors.add(getDriveColor());
        }
    }

    private void addStepMarker(DriveStep driveStep, LatLng stepPoint) {
        addStationMarker(new MarkerOptions()
                .position(stepPoint)
                .title("方向:" + driveStep.getAction() + "\n道路:" + driveStep.getRoad())
                .snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(markerIcon));
    }

    private void addThroughPointMarkers() {
        if (throughPoints == null) {
            return;
        }
        for (LatLonPoint point : throughPoints) {
            addStationMarker(new MarkerOptions()
                    .position(LatLonConverter.toLatLng(point))
                    .visible(nodeIconVisible)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))
                    .title("途经点"));
        }
    }

    private int getStatusColor(String status) {
        if ("畅通".equals(status)) {
            return Color.GREEN;
        } else if ("缓行".equals(status)) {
            return Color.YELLOW;
        } else if ("拥堵".equals(status)) {
            return Color.RED;
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#990033");
        }
        return getDriveColor();
    }

    private void prepare() {
        if (markerIcon == null) {
            markerIcon = getDriveBitmapDescriptor();
        }
        polyline = new PolylineOptions();
        segmentColors = new ArrayList<>();
        polyline.color(getDriveColor())
                .width(getRouteWidth());
    }
}
