/*
 * Shows workstage points as clusters on an AMap map, with a detail panel for single points. A
 * subclass feeds data through showClusters, which replaces the ClusterOverlay and passes this
 * activity as the renderer. getClusterView draws a count bubble for a multi-item cluster and a
 * name label for a single workstage. Each finished camera move regroups and redraws the clusters,
 * closes the panel and drops the selected marker. Tapping a marker zooms to fit its items or, for
 * a single item, opens the panel, and tapping the panel opens the workstage's web detail page.
 */
package cn.lanlarex.map.cluster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.flowlayout.FlowLayout;
import cn.lanlarex.map.MapActivity;
import cn.lanlarex.map.R;
import cn.lanlarex.map.beans.MapWorkstageVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.lanlarex.router.AppRouter;

import java.util.List;

/**
 * Acts as the overlay's renderer and as its own camera, map-click and marker-click listener.
 */
public abstract class ClusterMapActivity extends MapActivity implements ClusterRenderer,
        AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    /**
     * Rebuilt by every showClusters call and null before the first one, hence the null check in
     * onCameraChangeFinish.
     */
    protected ClusterOverlay clusterOverlay;
    /**
     * Read only when showClusters builds a new overlay, so a change takes effect at the next
     * showClusters call.
     */
    protected boolean clusterEnabled;

    protected View markerContentHandler;
    protected RecyclerView markerContentList;

    protected ImageView myLocationButton;
    private Handler handler = new Handler();

    protected UWImageView workstageImage;
    protected TextView workstageName;
    protected TextView workstagePosition;
    protected FlowLayout workstageTagLayout;
    protected RatingBar workstageScoreBar;
    protected TextView workstageDeskText;
    protected RelativeLayout workstageLayout;

    /**
     * The marker whose single workstage fills the panel; clearSelectedMarker removes it from the
     * map.
     */
    protected Marker selectedMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs first so the list and panel views exist before a subclass's initData uses
        // them.
        initViews();
        initData();
    }

    @Override
    protected int getMapLayoutId() {
        return R.layout.activity_converge_map;
    }

    @Override
    protected MapView createMapView() {
        return (MapView) findViewById(R.id.converge_map);
    }

    public void initViews() {
        markerContentHandler=findViewById(R.id.marker_content_handler);
        markerContentList=(RecyclerView)findViewById(R.id.marker_content);
        markerContentList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // createAdapter returns null unless a subclass overrides it.
        markerContentList.setAdapter(createAdapter());
        myLocationButton=(ImageView)findViewById(R.id.my_location);
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLocationEnabled()){
                    MyLocationStyle myLocationStyle=createLocationStyle();
                    if (null != myLocationStyle) {
                        // Location is switched off and on again so the new style takes effect.
                        aMap.setMyLocationEnabled(false);
                        aMap.setMyLocationStyle(myLocationStyle);
                        aMap.setMyLocationEnabled(true);
                        // The zoom runs 500 ms later and changes only the zoom level: for example,
                        // with a maximum of 19 the camera goes to 18.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CameraUpdate cameraUpdate=CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()-1.0f);
                                aMap.animateCamera(cameraUpdate);
                            }
                        },500l);
                    }
                }else{
                    showGpsDialog();
                }
            }
        });

        workstageImage = (UWImageView) findViewById(R.id.iv_workstage_image);
        workstageName = (TextView) findViewById(R.id.tv_workstage_name);
        workstagePosition = (TextView) findViewById(R.id.tv_workstage_position);
        workstageTagLayout = (FlowLayout) findViewById(R.id.flow_workstage_tag);
        workstageScoreBar = (RatingBar) findViewById(R.id.rat_workstage_score);
        workstageDeskText = (TextView) findViewById(R.id.tv_workstage_desk);
        workstageLayout = (RelativeLayout) findViewById(R.id.layout_workstage);

    }

    @Override
    protected void initMap(MapView mapView, Bundle bundle) {
        super.initMap(mapView,bundle);
        AMap map=mapView.getMap();
        map.setOnMapClickListener(this);
        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);
        // The zoom uses the inherited aMap field, while the listeners are set on the map taken
        // from mapView.
        CameraUpdate cameraUpdate=CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()-1.0f);
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * From KitKat on, location counts as enabled for any mode other than off, and a missing
     * setting counts as off; older releases check for a non-empty list of allowed providers.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean result = false;
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                if (locationMode != Settings.Secure.LOCATION_MODE_OFF)
                    result = true;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                result = false;
            }
            return result;

        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    private void showGpsDialog() {
        // The positive button opens the system location settings; the negative one only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.gps_not_open))
                .setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent myIntent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtils.d("onCameraChangeFinish -> zoom:" + cameraPosition.zoom+", maxZoom:"+aMap.getMaxZoomLevel()+", minZoom:"+aMap.getMinZoomLevel());
        // Any pan or zoom closes the panel, then clusters are recomputed for the new view before
        // the selected marker is removed.
        hideWorkstageDetail();
        if (clusterOverlay != null) {
            clusterOverlay.updateClusters();
            clusterOverlay.renderClusters();
        }

        clearSelectedMarker();
    }

    @Override
    public View getClusterView(Cluster cluster) {
        // A count of 2 or more gives a bubble with the number; one item is cast to MapWorkstageVo,
        // so every ClusterItem passed to showClusters must be one.
        if(cluster.getClusterCount()>1){
            return createRangeView(cluster);
        }else{
            return createDetailView((MapWorkstageVo) cluster.getClusterItems().get(0), false);
        }
    }

    @Override
    public MarkerAnchor getClusterAnchor(int cluster) {
        // The argument is an item count: counts above 1 centre the bubble on its point, and single
        // items get null from here.
        if(cluster>1){
            return new MarkerAnchor(0.5f,0.5f);
        }
        return null;
    }

    protected void showClusters(List<ClusterItem> clusters) {
        // The old overlay is cleared first so its markers do not remain under the new ones.
        if (clusterOverlay != null) {
            clusterOverlay.clear();
            clusterOverlay=null;
        }
        // The radius from getClusterRadius is in dp and is converted to pixels for this screen.
        clusterOverlay = new ClusterOverlay(aMap, clusters, DensityUtil.dip2px(this, getClusterRadius()), this);
        clusterOverlay.setClusterEnabled(clusterEnabled);
        clusterOverlay.setRenderer(this);

        // onMarkersShown follows on a fixed 600 ms delay, not on a signal from the overlay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onMarkersShown();
            }
        }, 600);
    }

    /**
     * Hook for subclasses to load data; it runs once in onCreate, after initViews.
     */
    protected void initData(){

    }

    /**
     * Hook called 600 ms after each showClusters call.
     */
    protected void onMarkersShown(){

    }

    protected View createRangeView(Cluster cluster) {
        View view= LayoutInflater.from(this).inflate(R.layout.map_marker_range,null,false);

        TextView rangeText=(TextView)view.findViewById(R.id.tv_range_marker_num);
        // The bubble shows the cluster's item count as text.
        String range=cluster.getClusterItems().size()+"";
        rangeText.setText(range);
        return view;
    }

    protected View createDetailView(MapWorkstageVo workstage, boolean inRange) {
        View contentView= LayoutInflater.from(this).inflate(R.layout.map_marker_detail,null,false);
        TextView spaceInfoView=(TextView)contentView.findViewById(R.id.marker_detail_2);
        // Labels the marker with the workstage name through the cluster_name_tip1 format string.
        spaceInfoView.setText(getString(R.string.cluster_name_tip1, workstage.getStageName()));

        return contentView;
    }

    /**
     * The detail view of a single region: the same marker layout as createDetailView, named after
     * the region's workstage.
     */
    protected View getRegionItemView(RegionItem region, boolean inRange) {
        View contentView= LayoutInflater.from(this).inflate(R.layout.map_marker_detail,null,false);
        TextView spaceInfoView=(TextView)contentView.findViewById(R.id.marker_detail_2);
        spaceInfoView.setText(getString(R.string.cluster_name_tip1, region.getWorkStageName()));
        return contentView;
    }

    /**
     * Subclasses return the adapter for the marker content list.
     */
    protected LoadListFragment.BaseListAdapter createAdapter() {
        return null;
    }

    /**
     * Cluster radius in dp, 75 unless overridden.
     */
    protected float getClusterRadius() {
        return 75;
    }

    private void clearSelectedMarker() {
        if (selectedMarker != null) {
            // Removes the marker from the map itself, not just the reference.
            selectedMarker.remove();
            selectedMarker = null;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        hideWorkstageDetail();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers carrying a Cluster object react; returning true consumes every marker
        // click, so AMap's default click handling does not run.
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            showCluster(marker, cluster.getClusterItems());
        }
        return true;
    }

    protected void showCluster(Marker marker, List<ClusterItem> list) {
        // Any earlier selected marker is removed before the new selection.
        clearSelectedMarker();
        if (list.size() > 1) {
            LatLngBounds.Builder builder=new LatLngBounds.Builder();

            for(ClusterItem item:list){
                builder.include(item.getPosition());
            }
            LatLngBounds bounds = builder.build();
            // Fitting the camera to the items with 30 dp padding; the move then ends in
            // onCameraChangeFinish, which closes the panel and regroups the clusters at the new
            // zoom.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,DensityUtil.dip2px(this,30)));
        } else {
            // Kept so the next camera move or marker click can remove it.
            selectedMarker = marker;
            showWorkstageDetail((MapWorkstageVo) list.get(0));
        }
    }

    private void hideWorkstageDetail() {
        // The panel is hidden only if it is showing.
        if (workstageLayout.getVisibility() == View.VISIBLE) {
            workstageLayout.setVisibility(View.GONE);
        }
    }

    private void showWorkstageDetail(final MapWorkstageVo vo) {
        workstageLayout.setVisibility(View.VISIBLE);

        // The image is requested at 90 by 120 dp, converted to pixels, with the same default
        // drawable used as placeholder and on error.
        UWImageProcessor.loadImage(workstageImage, UWImageProcessor.uwReSize(vo.getWorkstageImage(),
                DensityUtil.dip2px(this,90), DensityUtil.dip2px(this,120)),
                R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);

        workstageName.setText(vo.getStageName());
        workstagePosition.setText(vo.getAddress());

        workstageScoreBar.setRating(vo.getAverageScore());

        workstageDeskText.setText(getString(R.string.workstage_desk_left_format,vo.getReserveLongRentNum()));

        // The click listener is replaced on each call, so it always opens the workstage now shown.
        workstageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWorkstageDetail(vo);
            }
        });
    }



    private void openWorkstageDetail(MapWorkstageVo vo) {
        Intent intent = new Intent();
        // The detail opens as a web page through the "webPage" route. The base URL plus
        // workstage/detail?id= goes in the "url" extra.
        intent.putExtra("url", UrlConstants.baseUrl + "workstage/detail?id=" + vo.getId());
        // The route is looked up by the name "webPage".
        AppRouter.getInstance().navigate(this, "webPage", intent);
    }
}
