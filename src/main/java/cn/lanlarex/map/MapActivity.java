/*
 * Base for map screens that leaves the layout and the MapView to subclasses. onCreate sets the
 * layout from getMapLayoutId, and initMap then takes the view from createMapView and sets traffic,
 * map language, listeners, gestures and the location marker. initContent runs last. Lifecycle
 * callbacks go to the stored mapView, so createMapView must return a view that stays usable until
 * onDestroy.
 */
package cn.lanlarex.map;

import android.graphics.Color;
import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;

public abstract class MapActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {

    protected MapView mapView;
    protected AMap aMap;

    protected boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before createMapView, so a subclass can look up its MapView in it.
        setContentView(getMapLayoutId());
        initialized = true;
        initMap(createMapView(), savedInstanceState);
        initContent();
    }


    /**
     * Calling again with the view already held returns early, so each view is set up only once; a
     * different view replaces the stored one and is set up anew. If createLocationStyle returns
     * null, my-location stays off.
     */
    protected void initMap(MapView mapView, Bundle savedInstanceState) {

        if (this.mapView != null && this.mapView.equals(mapView)) {
            return;
        }
        this.mapView = mapView;
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        setupTraffic();
        setupMapListeners();
        setupUiSettings();

        MyLocationStyle locationStyle = createLocationStyle();
        if (locationStyle != null) {
            aMap.setMyLocationStyle(locationStyle);
            aMap.setMyLocationEnabled(true);
        }
    }

    private void setupTraffic() {
        aMap.setTrafficEnabled(true);
        // Map labels follow PhoneZutil.isChinese: Chinese when it returns true, English otherwise.
        if (PhoneZutil.isChinese()) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    private void setupMapListeners() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    private void setupUiSettings() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Both colors have alpha 0, so the accuracy circle is invisible and only the icon, anchored at
     * its center, marks the position; the interval is 1000. Subclasses may override this and
     * return null to leave my-location off.
     */
    protected MyLocationStyle createLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(1);
        locationStyle.interval(1000);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(
                Res.DrawableRes.map_marker_current));
        locationStyle.anchor( 0.5f, 0.5f);
        return locationStyle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    protected abstract int getMapLayoutId();


    /**
     * Returning false keeps the map's default marker click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }



    protected abstract MapView createMapView();
}
