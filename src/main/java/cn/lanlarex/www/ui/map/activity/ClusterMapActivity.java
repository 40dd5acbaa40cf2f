/*
 * Shows workstage search results on an AMap map, with a bottom-sheet list, a filter header and a
 * card for one selected stage. onCreate reads the nested filter state from the intent, binds the
 * views, sets up the sheet and then runs the first search. The search callback passes the stages
 * to showStages, updates the result count and fits the camera to marker bounds. Filter parameters,
 * the last marker bounds and the result count live in fields that search, the sheet callback and
 * back handling all share. initViews and initContent must both run before search, because search
 * calls hideSheet, which reads sheetLayout.
 */
package cn.lanlarex.www.ui.map.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.map.MapActivity;
import cn.lanlarex.map.adapter.DeviceAdapter;
import cn.lanlarex.map.navigation.MapNavigator;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.map.fragment.FilterHeaderFragment;
import cn.lanlarex.www.ui.map.models.MarkerBoundsModel;
import cn.lanlarex.www.ui.map.models.WorkStageModel;
import cn.lanlarex.www.ui.map.models.WorkStageSetModel;
import cn.lanlarex.www.ui.map.search.WorkStageSearch;
import cn.lanlarex.www.utils.InterceptUriUtil;
import cn.lanlarex.www.utils.LogUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract: showStages, moveCameraToBounds, selectMarker and onStageChanged do nothing here and
 * setupTraffic returns null, so a concrete subclass supplies the list adapter, marker highlighting
 * and camera fitting; onMarkerClick, required by OnMarkerClickListener, must also come from a
 * subclass.
 */
public abstract class ClusterMapActivity extends MapActivity implements View.OnClickListener, FilterHeaderFragment.FilterCallback ,AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {


    /**
     * Container that showSheet and hideSheet animate in and out; hideSheet checks for GONE here to
     * skip a repeat hide.
     */
    private LinearLayout sheetLayout;
    private RecyclerView deployRecyclerView;
    protected RecyclerView sheetRecyclerView;
    protected ImageView myLocationButton, myLocationSheetButton;
    protected ImageView zoomInButton, zoomInButton2, zoomOutButton, zoomOutButton2;
    protected TextView stageNameView, stagePositionView, navView;
    protected TextView priceView, priceUnitView, unitView;
    protected LinearLayout stageLayout;
    protected TextView searchTotalView;
    protected LinearLayout zoomLayout;

    /**
     * Drives the collapsed, expanded and hidden states of the rv_bottom_sheet view; its callback
     * in initContent refits the camera on collapse and on hide.
     */
    private BottomSheetBehavior<View> sheetBehavior;
    private FrameLayout headerContainer;
    private FilterHeaderFragment filterFragment;
    private View shadowView;

    /**
     * onActivityResult matches this code to read a keyword passed back under
     * CommunitySearchActivity.resultExtraKey.
     */
    private int requestCode = 0x01;

    //初始地图缩放层级
    protected float zoomLevel = 12.0f;

    //搜索结果的数量
    private int stageCount = 0;

    /**
     * List index that showSheetAndScroll scrolls to; it starts at 0 and nothing in this class
     * changes it.
     */
    protected int scrollPosition = 0;

    /**
     * Last applied flat filter parameters; search replaces the contents only when it gets a
     * non-null map, so a null argument repeats the previous filters.
     */
    private HashMap<String, String> filterParams = new HashMap<>();
    /**
     * Replaced in onCreate by the intent extra, so it may be null; setupMapListeners counts null
     * as no filters.
     */
    private HashMap<String, HashMap<String, String>> filterMap = new HashMap<>();

    /**
     * Bounds of the last search result; the sheet callback reuses them to refit the camera when
     * the sheet collapses or hides.
     */
    private MarkerBoundsModel markerBounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is a map of maps; its PARAMETER_MAP_KEY entry holds the flat parameters used
        // for the first search.
        filterMap = (HashMap<String, HashMap<String, String>>) getIntent().getSerializableExtra(FilterHeaderFragment.SEARCH_PARAMETER_KEY);
        initViews();
        initContent();
        // With no extra, search gets null and runs with the empty filterParams field.
        search(filterMap==null?null:filterMap.get(FilterHeaderFragment.PARAMETER_MAP_KEY));
    }

    private void initViews(){
        //过滤Fragment
        filterFragment = (FilterHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header);
        if (filterFragment == null) {
            filterFragment = new FilterHeaderFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_header, filterFragment).commit();
        }
        filterFragment.setCallback(this);
        // restoreState gets the list icon and the incoming filter state, which can be null.
        filterFragment.restoreState(getDrawable(R.drawable.icon_map_list),filterMap);
        headerContainer = (FrameLayout) findViewById(R.id.fragment_header);
        myLocationButton = (ImageView) findViewById(R.id.my_location);
        myLocationSheetButton = (ImageView) findViewById(R.id.my_location_sheet);
        stageNameView = (TextView) findViewById(R.id.tv_workstage_name);
        stagePositionView = (TextView) findViewById(R.id.tv_workstage_position);
        deployRecyclerView = (RecyclerView) findViewById(R.id.rv_workstage_deploy);
        navView = (TextView) findViewById(R.id.tv_workstage_nav);
        priceView = (TextView) findViewById(R.id.tv_workstage_price);
        priceUnitView = (TextView) findViewById(R.id.tv_unit_rmb);
        unitView = (TextView) findViewById(R.id.tv_unit);
        stageLayout = (LinearLayout) findViewById(R.id.layout_workstage);
        searchTotalView = (TextView) findViewById(R.id.tv_search_total);
        zoomInButton = (ImageView) findViewById(R.id.img_zoom_add);
        zoomOutButton = (ImageView) findViewById(R.id.img_zoom_sub);
        zoomLayout = (LinearLayout) findViewById(R.id.ll_map_zoom);
        zoomInButton2 = (ImageView) findViewById(R.id.img_zoom_add_2);
        zoomOutButton2 = (ImageView) findViewById(R.id.img_zoom_sub_2);
        shadowView = findViewById(R.id.bg_shadow);
        // All seven buttons share this activity as listener; onClick tells them apart by identity.
        myLocationButton.setOnClickListener(this);
        myLocationSheetButton.setOnClickListener(this);
        searchTotalView.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        zoomInButton2.setOnClickListener(this);
        zoomOutButton2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==myLocationButton||v==myLocationSheetButton){
            requestLocation();
        }else if(v==searchTotalView){
            showSheet();
        }else if(v==zoomInButton||v==zoomInButton2){
            moveCamera(CameraUpdateFactory.zoomIn(),true);
        }else if(v==zoomOutButton||v==zoomOutButton2){
            moveCamera(CameraUpdateFactory.zoomOut(),true);
        }
    }

    /**移动镜头
     * @param update 地图镜头更新描述
     * @param animate 是否限定动画时长
     * */
    private void moveCamera(CameraUpdate update, boolean animate) {
        // true caps the animation at 200 ms with no finish callback; false uses the
        // single-argument call's own duration.
        if (animate) {
            aMap.animateCamera(update, 200, null);
        } else {
            aMap.animateCamera(update);
        }
    }

    //搜索操作
    protected void search(HashMap<String, String> filterParams) {
        //搜索时总是隐藏
        hideSheet();
        // putAll copies the entries, so later changes to the caller's map do not change the stored
        // filters.
        if (filterParams != null) {
            this.filterParams.clear();
            this.filterParams.putAll(filterParams);
        }
        // WorkStageSearch reads only the keys it knows from this map and reports back through the
        // callback.
        new WorkStageSearch().searchWithFilters(this.filterParams, this, new WorkStageSearch.SearchCallback() {
            @Override
            public void onResult(WorkStageSetModel setModel) {
                // Each hit wraps a WorkStageModel as its source; unwrap them in order.
                List<WorkStageSetModel.HitsBeanX.HitsModel> hitsModels = setModel.getHits().getHits();
                List<WorkStageModel> stageModels = new ArrayList<>();
                for(int i=0;i<hitsModels.size();i++){
                    stageModels.add(hitsModels.get(i).getSource());
                }
                // The list and count are shown even for zero hits; only the camera move below is
                // skipped when there are none.
                stageCount = stageModels.size();
                showStages(stageModels);
                showResultCount(stageCount);
                if (stageModels.isEmpty()) {
                    return;
                }
                // First-time path: when the inherited initialized flag is set, no filter value is
                // filled and both location permissions are granted, the bounds come from the
                // visible map region and the user's location, and the flag is cleared so later
                // searches use server bounds. && short-circuits, so the flag stays set if either
                // check fails.
                if(initialized&&setupMapListeners()&&setupUiSettings()){
                    initialized = false;
                    LatLngBounds visibleLatLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
                    LatLng sw = visibleLatLngBounds.southwest;
                    LatLng ne = visibleLatLngBounds.northeast;
                    markerBounds = new MarkerBoundsModel();
                    // The southwest corner goes into top_left and the northeast corner into
                    // bottom_right.
                    markerBounds.setTop_left(new MarkerBoundsModel.TopLeftBean(sw.latitude,sw.longitude));
                    markerBounds.setBottom_right(new MarkerBoundsModel.BottomRightBean(ne.latitude,ne.longitude));
                    // The center is set only when the map already has a location fix.
                    if (aMap.getMyLocation()!=null){
                        LatLng latLng = new LatLng(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude());
                        markerBounds.setCenter(latLng);
                    }
                }else {
                    // Otherwise use the geo-bounds aggregation from the response, whose key
                    // WorkStageSearch renamed to geoboundsMapzoom before parsing.
                    markerBounds = setModel.getAggregations().getGeoboundsMapzoom().getBounds();
                }
                // Passes animate false and changeLevel true; what they do is up to the subclass
                // override.
                moveCameraToBounds(markerBounds.getPoints(),markerBounds.getCenterPoint(), false,true);
            }

            @Override
            public void onError(String msg) {
                // On failure the count view shows the empty-result text and stops being clickable.
                showResultCount(0);
            }
        });
    }


    /**
     * Clickable only when there are results, since a tap opens the sheet through onClick; showing
     * a count also closes any open stage card.
     */
    private void showResultCount(int count) {
        setSearchTotalVisible(true);
        searchTotalView.setClickable(count != 0);
        if (count == 0) {
            searchTotalView.setText(getString(R.string.text_workstage_null_result));
        } else {
            // The string resource is formatted with the count and rendered as HTML; for example, 7
            // hits fill its placeholder with 7.
            searchTotalView.setText(Html.fromHtml(getString(R.string.text_workstage_search_total, count)));
        }
        hideStageInfo();
    }
    protected void showStages(List<WorkStageModel> stages){}

    /**
     * True when filterMap is null or empty or holds no filled value; for example, {area:{city:""}}
     * gives true and {area:{city:"12"}} gives false.
     */
    protected boolean setupMapListeners() {
        return filterMap == null || filterMap.isEmpty() || countFilledValues() == 0;
    }

    // 统计筛选条件中非空值的数量
    private int countFilledValues() {
        int count = 0;
        for (String key : filterMap.keySet()) {
            HashMap<String, String> params = filterMap.get(key);
            // Null inner maps are skipped, and null or empty strings are not counted.
            if (params == null) {
                continue;
            }
            for (String k : params.keySet()) {
                if (!TextUtils.isEmpty(params.get(k))) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * True only when both the fine and coarse location permissions are already granted; it
     * requests nothing.
     */
    protected boolean setupUiSettings() {
        return androidx.core.app.ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") ==
                PackageManager.PERMISSION_GRANTED
                && androidx.core.app.ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
                == PackageManager.PERMISSION_GRANTED;
    }

    protected void moveCameraToBounds(List<LatLng> bounds, LatLng cameraPosition, boolean animate, boolean changeLevel){}

    /**
     * Centers on the point at zoomLevel (12 by default), with no tilt or rotation, over 200 ms;
     * the callback does nothing on finish or cancel.
     */
    protected void moveToLocation(LatLng latLng) {
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
        aMap.animateCamera(update, 200, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected MapView createMapView() {
        return (MapView) findViewById(R.id.converge_map);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_converge_map;
    }

    /**
     * Adapter for the sheet list; this base returns null, so the list stays empty unless a
     * subclass overrides it.
     */
    protected BaseListFragment.BaseListAdapter setupTraffic(){
        return null;
    }

    @Override
    public void initContent() {
        sheetLayout = (LinearLayout)findViewById(R.id.ll_sheet);
        // The behavior is attached to rv_bottom_sheet, while sheetLayout is a separate container
        // whose visibility showSheet and hideSheet switch.
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.rv_bottom_sheet));
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                String string = "null";
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        string = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        string =  "STATE_SETTLING";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        string =  "STATE_EXPANDED";
                        // On full expansion the sheet's location button is hidden only once the
                        // list has moved up near the header.
                        if(isSheetAboveHeader()){
                            setLocationButtonVisible(false);
                        }
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // Collapsing refits the camera to the last search bounds, with no
                        // animation and no zoom change.
                        moveCameraToBounds(markerBounds.getPoints(),markerBounds.getCenterPoint(),false,false);
                        setLocationButtonVisible(true);
                        string =  "STATE_COLLAPSED";
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // Hiding by drag also runs hideSheet so the count view returns, then
                        // refits with animate true.
                        hideSheet();
                        moveCameraToBounds(markerBounds.getPoints(),markerBounds.getCenterPoint(),true,false);
                        string =  "STATE_HIDDEN";
                        break;
                }
                // Debug log of the state name; states not listed log "null".
                LogUtils.e("BottomSheetDemo", "--onStateChanged:" + string);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                LogUtils.e("BottomSheetDemo", "--onSlide:" + slideOffset);
            }
        });
        sheetRecyclerView = (RecyclerView) findViewById(R.id.sheet_recyclerview);
        sheetRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        sheetRecyclerView.setAdapter(setupTraffic());
    }

    /**
     * Compares the list's window y position to twice the header height plus 20; for example, a
     * header 100 px high gives (100+20)*2 = 240, so a list top at y 200 counts as above the
     * header. Raw pixels are used, with no density scaling.
     */
    public boolean isSheetAboveHeader() {
        int[] location = new int[2];
        sheetRecyclerView.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        return y < (headerContainer.getHeight()+20)*2;
    }

    @Override
    protected void initMap(MapView mapView, Bundle savedInstanceState) {
        super.initMap(mapView, savedInstanceState);
        AMap aMap = mapView.getMap();
        // Map clicks, camera changes and marker taps all come back to this activity.
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    public void requestLocation() {
        // After permission is granted, turns on the my-location layer with the style from
        // createLocationStyle and jumps to zoomLevel; a null style skips all of this, and denial
        // does nothing.
        PermissionConstants.requestPermission(this, PermissionConstants.LOCATION, new PermissionCallback() {
            @Override
            public void onGranted() {
                MyLocationStyle style = createLocationStyle();
                if(style!=null){
                    aMap.setMyLocationStyle(style);
                    aMap.setMyLocationEnabled(true);
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                }
            }

            @Override
            public void onDenied() {

            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {
        LogUtils.e("ClusterMapActivity --- "+"onMapClick");
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {}

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Debug log of the current zoom and the map's zoom limits.
        LogUtils.e("onCameraChangeFinish -> zoom:"+cameraPosition.zoom+", maxZoom:"+aMap.getMaxZoomLevel()+", minZoom:"+aMap.getMinZoomLevel());
    }

    /**
     * Hook for highlighting a marker; hideStageInfo calls it with null and false to clear the
     * selection.
     */
    protected void selectMarker(Marker marker, boolean visible){}

    /**
     * 显示 BottomSheet
     * */
    public void showSheet(){
        //隐藏掉工位信息
        hideStageInfo();
        setSearchTotalVisible(false);
        setLocationButtonVisible(true);
        // Start the slide-in animation, show the layout and collapse the sheet; if the state
        // actually changes, the collapsed callback refits the camera.
        sheetLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.map_sheet_bottom_in));
        sheetLayout.setVisibility(View.VISIBLE);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The zoom buttons appear with the sheet only when the last search found exactly one
        // stage.
        if(stageCount==1){
            zoomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * resetSheet uses this to return to the list at scrollPosition.
     */
    public void showSheetAndScroll() {
        showSheet();
        scrollToPosition(scrollPosition);
    }

    public void scrollToPosition(int position) {
        LinearLayoutManager llm = (LinearLayoutManager) sheetRecyclerView.getLayoutManager();
        // An offset of 0 puts the item at the top of the list.
        llm.scrollToPositionWithOffset(position, 0);
    }

    public void hideSheet(){
        // The early return keeps the out animation from replaying when the sheet is already
        // hidden, since every search calls this.
        if(sheetLayout.getVisibility()==View.GONE){
            return;
        }
        setSearchTotalVisible(true);
        setLocationButtonVisible(false);
        sheetLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.map_sheet_buttom_out));
        sheetLayout.setVisibility(View.GONE);
        zoomLayout.setVisibility(View.GONE);
    }

    public void setSearchTotalVisible(boolean visible) {
        searchTotalView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLocationButtonVisible(boolean visible) {
        myLocationSheetButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void hideStageInfo() {
        if (stageLayout.getVisibility() == View.VISIBLE) {
            stageLayout.setVisibility(View.GONE);
        }
        // Clears the marker selection even when the card was already hidden.
        selectMarker(null, false);
    }

    private void resetSheet() {
        hideStageInfo();
        // Back from the stage card reopens the list only when the last search had results.
        if (stageCount > 0) {
            showSheetAndScroll();
        }
    }

    public void showStageInfo(final WorkStageModel stage){
        stageLayout.setVisibility(View.VISIBLE);
        stageNameView.setText(stage.getStageName());
        stagePositionView.setText(stage.getAddress());

        BigDecimal openStation = stage.getOpenStation();
        // compareTo rather than equals, so 0 and 0.00 both count as zero; a null or zero price
        // hides both price views and shows the text_workstage_null_phone string instead.
        if (openStation == null || BigDecimal.ZERO.compareTo(openStation) == 0) {
            priceView.setVisibility(View.GONE);
            priceUnitView.setVisibility(View.GONE);
            unitView.setText(getString(R.string.text_workstage_null_phone));
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceUnitView.setVisibility(View.VISIBLE);
            priceView.setText(openStation.toString());
            unitView.setText(getString(R.string.text_unit_month2));
        }

        // Device icons for this stage in a horizontal list; tapping any device opens the stage
        // details, as tapping the card does.
        DeviceAdapter adapter = new DeviceAdapter(this, stage.getDeviceArr());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        deployRecyclerView.setLayoutManager(linearLayoutManager);
        deployRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InterceptUriUtil.toWorkstageDetails(ClusterMapActivity.this,stage);
            }
        });

        // Each call sets new listeners that capture the current stage, replacing those from the
        // previously shown stage.
        navView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToStage(stage);
            }
        });

        stageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterceptUriUtil.toWorkstageDetails(ClusterMapActivity.this,stage);
            }
        });
    }

    protected void onStageChanged(WorkStageModel stage){}

    /**
     * Closes the sheet, lets the subclass react, fills the card and centers the map on the stage's
     * geo point.
     */
    public void onStageSelected(WorkStageModel stage) {
        hideSheet();
        onStageChanged(stage);
        showStageInfo(stage);
        moveToLocation(new LatLng(stage.getGeoPoint().getLat(),stage.getGeoPoint().getLon()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A keyword sent back from the search screen is handed to the filter fragment.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            String keyword = data.getStringExtra(CommunitySearchActivity.resultExtraKey);
            filterFragment.setKeyword(keyword,false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onToggleMap(boolean list) {
        // list true just closes this screen; false opens CommunityListActivity with the current
        // filter state and then closes this one, so the two screens swap rather than stack.
        if (list) {
            exitActivity();
        } else {
            Intent intent = new Intent(this, CommunityListActivity.class);
            intent.putExtra(FilterHeaderFragment.SEARCH_PARAMETER_KEY, filterFragment.getFilterState());
            startActivity(intent);
            exitActivity();
        }
    }

    @Override
    public void onParamsChanged(HashMap<String, String> params) {
        search(params);
    }

    @Override
    public void onDropdownToggled(boolean opened) {
        // Dims the map behind an open dropdown.
        shadowView.setVisibility(opened ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open stage card; only when no card is shown does it leave, calling
        // SpHandleZutil.clearMap before finish.
        if (stageLayout.getVisibility() == View.VISIBLE) {
            resetSheet();
        } else {
            super.onBackPressed();
            exitActivity();
        }
    }

    private void exitActivity(){
        SpHandleZutil.clearMap(this);
        finish();
    }

    protected void navigateToStage(final WorkStageModel stage){
        PermissionConstants.requestPermission(this, PermissionConstants.LOCATION, new PermissionCallback() {
            @Override
            public void onGranted() {
                MyLocationStyle style = createLocationStyle();
                // With no location style or no location fix yet, the map chooser is not shown.
                if(style!=null && aMap.getMyLocation()!=null){
                    // The chooser gets the current fix as the origin and the stage's geo point as
                    // the destination, and is built with the stage name.
                    MapNavigator navigator = new MapNavigator(ClusterMapActivity.this, stage.getStageName());
                    navigator.showMapChooser(new LatLonPoint(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude()),new LatLng(stage.getGeoPoint().getLat(), stage.getGeoPoint().getLon()));
                }
            }

            @Override
            public void onDenied() {
            }
        });
    }

}
