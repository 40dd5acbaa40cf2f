/*
 * Shows a place on an AMap map with its own marker, optional nearby-field markers and the user's
 * position, and lets the user start navigation or read route results. onCreate reads the place and
 * an optional JSON list of nearby fields from the Intent. Once the map reports it has loaded,
 * refreshMarkers draws every marker from that state. The activity is its own LocationSource:
 * enabling my-location in onResume makes the map call activate, which builds a one-shot location
 * client, and onPause tears it down through deactivate. Each route callback first resets the map
 * with clearRoute, then draws the first returned path and fills the bottom panel, whose click
 * opens the matching detail screen.
 */
package cn.lanlarex.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.map.navigation.MapNavigator;
import cn.lanlarex.map.overlay.DriveRouteOverlay;
import cn.lanlarex.map.overlay.RideRouteOverlay;
import cn.lanlarex.map.overlay.WalkRouteOverlay;
import cn.lanlarex.map.beans.NearbyFieldsVo;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Acts as click handler, location listener and source, info window adapter and route listener at
 * once, so every map and search callback lands on this one instance.
 */
public class FieldMapActivity extends BaseActivity implements android.view.View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource, RouteSearch.OnRouteSearchListener {

    protected MapView mapView;
    protected LinearLayout locationButton;
    protected LinearLayout routeButton;
    protected TextView firstLine;
    protected TextView secondLine;
    protected LinearLayout detailLayout;
    protected RelativeLayout bottomLayout;
    protected TextView headTitle;
    /**
     * Callback the map hands over in activate; it is non-null only between activate and
     * deactivate, and fixes are forwarded to it so the map can draw the position.
     */
    private OnLocationChangedListener mListener;
    /**
     * One-shot location client; startLocating creates it lazily and deactivate destroys and nulls
     * it, so each activate builds a new one.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates of the place behind the center marker, read once in onCreate and reused by
     * refreshMarkers and openNavigation.
     */
    private double latitude;
    private double longitude;
    private String placeName;
    private String address;
    private String nearbyFieldsJson;
    /**
     * Parsed nearby fields; stays null when the extra is missing or its JSON fails to parse, and
     * then only the center marker is drawn.
     */
    private ArrayList<NearbyFieldsVo> nearbyFields;
    private Marker centerMarker;
    private MarkerOptions centerMarkerOptions;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Latest successful device fix, set in onLocationChanged; it is null until one arrives and is
     * passed to navigation as the origin.
     */
    private LatLonPoint currentPoint;
    private LatLonPoint centerPoint;
    /**
     * refreshMarkers fills this list and markerList in the same order, center first, and empties
     * both together with the map on every refresh.
     */
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * Marker whose info window getInfoWindow built last; openNavigation prefers its position over
     * the center coordinates.
     */
    private Marker infoWindowMarker;
    private ProgressDialog progressDialog;
    private RouteSearch routeSearch;
    /**
     * Kept in a field so the bottom panel's click listener hands the same drive result to the
     * detail screen.
     */
    private DriveRouteResult driveRouteResult;
    private final int busMode = 1;
    private final int driveMode = 2;
    private final int walkMode = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.LayoutRes.field_map_layout);
        mapView = (MapView) findViewById(Res.IdRes.field_map);
        locationButton= (LinearLayout) findViewById(Res.IdRes.field_map_location);
        routeButton= (LinearLayout) findViewById(Res.IdRes.field_map_route);
        firstLine = (TextView) findViewById(Res.IdRes.firstline);
        secondLine = (TextView) findViewById(Res.IdRes.secondline);
        detailLayout = (LinearLayout) findViewById(Res.IdRes.detail);
        bottomLayout = (RelativeLayout) findViewById(Res.IdRes.bottom_layout);
        headTitle = (TextView) findViewById(Res.IdRes.head_title);
        int[] listener = {Res.IdRes.field_map_location, Res.IdRes.field_map_route};
        for (int l : listener) {
            findViewById(l).setOnClickListener(this);
        }
        // Coordinates may arrive as string or as double extras. A missing string makes
        // Double.valueOf throw, and the catch then reads double extras with fixed defaults. For
        // example, the strings "31.2" and "121.5" parse directly, while doubles stored under the
        // same keys are read in the catch.
        try {
            latitude = Double.valueOf(getIntent().getStringExtra("latitude"));
            longitude = Double.valueOf(getIntent().getStringExtra("longitude"));
        } catch (Exception e) {
            latitude = getIntent().getDoubleExtra("latitude", 39.915352);
            longitude = getIntent().getDoubleExtra("longitude", 116.397105);
        }
        placeName = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        nearbyFieldsJson = getIntent().getStringExtra("nearbyFields");
        try {
            // An empty extra skips parsing; a parse error is swallowed and leaves nearbyFields
            // null.
            if (!TextUtils.isEmpty(nearbyFieldsJson)) {
                nearbyFields = new Gson().fromJson(nearbyFieldsJson, new TypeToken<ArrayList<NearbyFieldsVo>>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        // The MapView must get onCreate before getMap is used; the lifecycle methods below forward
        // the other events to it.
        mapView.onCreate(savedInstanceState);
        // Markers are not drawn here; the map-loaded listener registered below triggers the first
        // drawing.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
            MyLocationStyle locationStyle = new MyLocationStyle();
            locationStyle.myLocationType(5);
            aMap.setMyLocationStyle(locationStyle);
            uiSettings = aMap.getUiSettings();
        }
    }

    /**
     * First drawing of all markers, run only after the map reports it has loaded.
     */
    @Override
    public void onMapLoaded() {
        refreshMarkers();
    }

    /**
     * Adds the center marker with the place name and address, opens its info window at once and
     * animates the camera there at zoom 10. It appends to both lists without clearing them, so a
     * caller has to clear first, as refreshMarkers does.
     */
    public void addCenterMarker() {
        centerMarkerOptions = new MarkerOptions();
        centerPoint = new LatLonPoint(latitude, longitude);
        centerMarkerOptions.position(CoordinateConverter.toLatLng(centerPoint));
        centerMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), Res.DrawableRes.field_map_ic)));
        markerOptionsList.add(centerMarkerOptions);
        centerMarker = aMap.addMarker(centerMarkerOptions);
        centerMarker.setTitle(placeName);
        centerMarker.setSnippet(address);
        markerList.add(centerMarker);
        centerMarker.showInfoWindow();
        centerMarker.setAutoOverturnInfoWindow(true);
        moveCamera(latitude, longitude);
    }

    /**
     * Rebuilds every marker from scratch. It empties both lists and the map, which also erases any
     * drawn route, then adds the center marker and one marker per nearby field. When nearbyFields
     * is null it stops after the center marker, and an empty list gives the same result.
     */
    public void refreshMarkers() {
        markerOptionsList.clear();
        markerList.clear();
        aMap.clear();
        addCenterMarker();
        if (nearbyFields == null) {
            return;
        }
        // Nearby markers use the same icon as the center marker, but no info window is opened for
        // them.
        for (NearbyFieldsVo nearbyFieldsVo : nearbyFields) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(CoordinateConverter.toLatLng(new LatLonPoint(nearbyFieldsVo.getLatitude(), nearbyFieldsVo.getLongitude())));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), Res.DrawableRes.field_map_ic)));
            markerOptionsList.add(markerOptions);
            Marker marker = aMap.addMarker(markerOptions);
            marker.setTitle(nearbyFieldsVo.getName());
            marker.setSnippet(nearbyFieldsVo.getAddress());
            markerList.add(marker);
        }
    }

    /**
     * Stops the client on every callback, success or not. A null fix or a non-zero error code is
     * dropped: currentPoint keeps its old value and the map receives nothing.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        currentPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        if (mListener != null) {
            // Forwarding the fix to the map's listener is what puts the user's position on the
            // map.
            mListener.onLocationChanged(aMapLocation);
        }
    }

    /**
     * Registers the location source, marker listener and info window adapter again on every
     * resume. setMyLocationEnabled(true) makes the map call activate, so a fresh fix is requested
     * after each pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        // A new RouteSearch is created on each resume with this activity as listener, so route
        // results come back to the on*RouteSearched methods below.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        headTitle.setText(placeName);
    }

    /**
     * deactivate stops and destroys the location client, so no location requests run while the
     * activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    /**
     * Stores the map's callback, then requests a fix; startLocating does nothing if a client
     * already exists.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        startLocating();
    }

    /**
     * Clears the callback first, so onLocationChanged no longer forwards anything. Nulling the
     * client lets the next activate build a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * The location button restarts a fix only if a client exists, then moves to the map's last
     * known position, which may predate that fix. The route button opens navigation.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == Res.IdRes.field_map_location) {
            if (mlocationClient != null) {
                mlocationClient.startLocation();
            }
            moveToMyLocation();
        } else if (view.getId() == Res.IdRes.field_map_route) {
            openNavigation();
        }
    }

    /**
     * Reads the map's own last position. Nothing happens when there is none, a non-zero error code
     * is only logged, and a good position animates the camera at zoom 10.
     */
    private void moveToMyLocation() {
        AMapLocation mapLocation = (AMapLocation) aMap.getMyLocation();
        if (mapLocation != null) {
            if (mapLocation.getErrorCode() == 0) {
                LatLng mLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 10));
            } else {
                LogUtils.e("AmapError", "location Error, ErrCode:" + mapLocation.getErrorCode() + ", errInfo:" + mapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Uses the same zoom level 10 as moveToMyLocation.
     */
    private void moveCamera(double latitude, double longitude) {
        LatLng mLatLng = new LatLng(latitude, longitude);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 10));
    }

    /**
     * Builds the client only when none exists. If the constructor throws, the client stays null
     * and no fix is requested. The options ask for a single high-accuracy fix, which arrives in
     * onLocationChanged.
     */
    public void startLocating() {
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mlocationClient.setLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                mlocationClient = null;
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Opening the tapped marker's window runs getInfoWindow again, which changes the navigation
     * target. Returning false lets the map's default click handling run as well.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        marker.setAutoOverturnInfoWindow(true);
        return false;
    }

    /**
     * Only code 1000 with at least one path opens the bus list, passing the whole result. A null
     * result, a null path list or an empty list shows a no-result toast, and any other code is
     * only logged. clearRoute runs first in every case, so an earlier route disappears even when
     * nothing new is shown.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
        clearRoute();
        if (rCode == 1000) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                if (busRouteResult.getPaths().size() > 0) {
                    Intent intent = new Intent(this, BusRouteListActivity.class);
                    intent.putExtra("mBusRouteResult", busRouteResult);
                    startActivity(intent);
                } else {
                    ToastUtil.show(this, Res.StringRes.no_result);
                }
            } else {
                ToastUtil.show(this, Res.StringRes.no_result);
            }
        } else {
            LogUtils.d(rCode + "");
        }
    }

    /**
     * Returns to the marker-only state: dismisses the progress dialog if there is one, hides the
     * bottom panel and redraws the markers on an emptied map.
     */
    public void clearRoute() {
        dismissProgress();
        bottomLayout.setVisibility(View.GONE);
        aMap.clear();
        refreshMarkers();
    }

    /**
     * Uses the same result checks as the bus callback; on success only the first path is drawn and
     * summarized.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        clearRoute();
        if (rCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Stored in the field so the panel's click listener below passes the same
                    // result on.
                    this.driveRouteResult = driveRouteResult;
                    final DrivePath drivePath = this.driveRouteResult.getPaths()
                            .get(0);
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(this, aMap, drivePath,
                            this.driveRouteResult.getStartPos(),
                            this.driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisible(false);
                    drivingRouteOverlay.setColorfulLine(true);
                    // The overlay is removed, drawn again, and the camera is then fitted to the
                    // route's span.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // Distance and duration are cast to int before formatting, which cuts off
                    // fractions: 1234.9 becomes 1234.
                    int distance = (int) drivePath.getDistance();
                    int duration = (int) drivePath.getDuration();
                    String des = CoordinateConverter.formatDuration(duration) + "(" + CoordinateConverter.formatDistance(distance) + ")";
                    firstLine.setText(des);
                    secondLine.setVisibility(View.VISIBLE);
                    // The taxi cost is truncated, not rounded: 23.7 shows as 23.
                    int taxiCost = (int) this.driveRouteResult.getTaxiCost();
                    secondLine.setText("打车约" + taxiCost + "元");
                    // The click listener is replaced after every successful search, so the panel
                    // always opens the latest path together with the stored result.
                    bottomLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FieldMapActivity.this, DriveRouteDetailActivity.class);
                            intent.putExtra("drive_path", drivePath);
                            intent.putExtra("drive_result",
                                    FieldMapActivity.this.driveRouteResult);
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtil.show(this, Res.StringRes.no_result);
                }
            } else {
                ToastUtil.show(this, Res.StringRes.no_result);
            }
        } else {
            LogUtils.d(rCode + "");
        }
    }

    /**
     * Follows the drive callback step by step for walking, except that there is no cost line.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
        clearRoute();
        if (rCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    final WalkPath walkPath = walkRouteResult.getPaths()
                            .get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            walkRouteResult.getStartPos(),
                            walkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    int distance = (int) walkPath.getDistance();
                    int duration = (int) walkPath.getDuration();
                    String des = CoordinateConverter.formatDuration(duration) + "(" + CoordinateConverter.formatDistance(distance) + ")";
                    firstLine.setText(des);
                    // There is no fare for walking, so the second line is hidden.
                    secondLine.setVisibility(View.GONE);
                    bottomLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FieldMapActivity.this, WalkRouteDetailActivity.class);
                            // WalkRouteDetailActivity reads the "walk_path" key and needs it to be
                            // present.
                            intent.putExtra("walk_path", walkPath);
                            intent.putExtra("walk_result",
                                    walkRouteResult);
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtil.show(this, Res.StringRes.no_result);
                }
            } else {
                ToastUtil.show(this, Res.StringRes.no_result);
            }
        } else {
            LogUtils.d(rCode + "");
        }

    }

    /**
     * Same flow for riding; RideRouteDetailActivity reads the "ride_path" extra set below.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
        clearRoute();
        if (rCode == 1000) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    final RidePath ridePath = rideRouteResult.getPaths()
                            .get(0);
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath,
                            rideRouteResult.getStartPos(),
                            rideRouteResult.getTargetPos());
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                    int distance = (int) ridePath.getDistance();
                    int duration = (int) ridePath.getDuration();
                    String des = CoordinateConverter.formatDuration(duration) + "(" + CoordinateConverter.formatDistance(distance) + ")";
                    firstLine.setText(des);
                    secondLine.setVisibility(View.GONE);
                    bottomLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FieldMapActivity.this, RideRouteDetailActivity.class);
                            intent.putExtra("ride_path", ridePath);
                            intent.putExtra("ride_result",
                                    rideRouteResult);
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtil.show(this, Res.StringRes.no_result);
                }
            } else {
                ToastUtil.show(this, Res.StringRes.no_result);
            }
        } else {
            LogUtils.d(rCode + "");
        }
    }

    /**
     * Does nothing while no dialog has been assigned.
     */
    private void dismissProgress(){
        if(progressDialog != null) progressDialog.dismiss();
    }


    /**
     * Inflates a fresh view on every call and records the marker, so the navigation target follows
     * whichever marker's window was built last.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                Res.LayoutRes.field_map_info_window, null);
        infoWindowMarker = marker;
        fillInfoWindow(marker, infoContent);
        return infoContent;
    }

    /**
     * Returns null; the window content comes only from getInfoWindow, which always returns a view.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * A null or empty title or snippet becomes empty text. The navigation link shows only on the
     * center marker, and its click target is infoWindowMarker, which getInfoWindow has just set to
     * this same marker.
     */
    public void fillInfoWindow(Marker marker, View view) {

        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(Res.IdRes.info_window_title));
        if (!TextUtils.isEmpty(title)) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(Res.IdRes.info_window_context));
        if (!TextUtils.isEmpty(snippet)) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
        TextView navigationLayout = (TextView) view.findViewById(Res.IdRes.field_map_navigation);
        navigationLayout.setVisibility(marker.equals(centerMarker) ? View.VISIBLE : View.GONE);
        navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNavigation();
            }
        });

    }

    /**
     * The target is the last info-window marker, or else the center coordinates. currentPoint is
     * passed as the origin and is still null if no fix has arrived.
     */
    private void openNavigation() {
        LatLng target = infoWindowMarker != null ? infoWindowMarker.getPosition()
                : CoordinateConverter.toLatLng(new LatLonPoint(latitude, longitude));
        new MapNavigator(this, placeName).showMapChooser(
                currentPoint, target);
    }

}
