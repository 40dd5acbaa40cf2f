/*
 * Shows work-stage regions as clusters on an AMap map, lists nearby places, and tracks the
 * device's position. The region request started in initData and the map's load callback can finish
 * in either order, so each records its own state (clusterRegions or mapLoaded), and whichever
 * finishes second calls showClusters. Location fixes only update latitude and longitude, which the
 * header button reads when it is tapped. The location client is created and started in initViews
 * and stopped and destroyed in onDestroy.
 */
package cn.lanlarex.map;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.map.beans.WorkstagePlaceVo;
import cn.lanlarex.map.cluster.Cluster;
import cn.lanlarex.map.cluster.ClusterItem;
import cn.lanlarex.map.cluster.ClusterMapActivity;
import cn.lanlarex.map.cluster.RegionItem;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.PriceFormatter;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

import java.util.ArrayList;

public class WorkstageMapActivity extends ClusterMapActivity implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Receives location callbacks and copies each successful fix into latitude and longitude.
     */
    public AMapLocationListener locationListener;
    /**
     * Stays null until the region response arrives, and onMapLoaded tests that null to know
     * whether there is anything to draw yet.
     */
    private ArrayList<ClusterItem> clusterRegions;
    private WorkstagePlaceAdapter adapter;
    private ImageView headRightImage;
    /**
     * Both coordinates stay 0.0 until the first successful fix, and the header button sends
     * whatever values they hold at the time of the tap.
     */
    private double latitude;
    private double longitude;
    /**
     * Set by onMapLoaded and checked by the region callback, so clusters are never drawn before
     * the map can show them.
     */
    private boolean mapLoaded=false;
    public AMapLocationClient locationClient = null;

    /**
     * Goes through createPlaceAdapter so the adapter field is set and this activity becomes its
     * item listener, which onItemClick2 relies on.
     */
    @Override
    protected LoadListFragment.BaseListAdapter createAdapter() {
        return createPlaceAdapter();
    }

    @Override
    public void initViews() {
        super.initViews();
        setHeadTitle(R.string.workstage_list_around);
        headRightImage=((ImageView)findViewById(R.id.head_right_image));
        headRightImage.setBackgroundResource(R.drawable.switch_workstage_list);
        headRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent=new Intent();
                // The URL is built at click time, so it carries the latest fix; before any fix it
                // ends in "longitude=0.0&latitude=0.0".
                intent.putExtra("url",UrlConstants.BASE_URL+"workstage/toNearby?longitude="+ longitude +"&latitude="+ latitude);
                Router.getInstance().open(WorkstageMapActivity.this,Router.getInstance().getScheme()+"MapWeb",intent);
            }
        });

        //初始化定位
        try { locationClient = new AMapLocationClient(getApplicationContext()); } catch (Exception e) { throw new IllegalStateException(e); }
        //设置定位回调监听
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                VdsAgent.onLocationChanged(this, amapLocation);
                if (amapLocation != null) {
                    // Only error code 0 counts as a fix; on any other code the previous
                    // coordinates are kept.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        latitude=amapLocation.getLatitude();
                        longitude=amapLocation.getLongitude();
                    }
                }
            }
        };
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
        //启动定位
        locationClient.startLocation();
        // Zooms one step short of the map's maximum level.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()-1);
        aMap.animateCamera(cameraUpdate);
    }

    @Override
    protected void initData() {
        // The anonymous TypeToken keeps the generic type ArrayList<RegionItem> so the response is
        // parsed into that list.
        requestData(MapService.getInstance().getRegions(CommonParams.defaultParams()), new TypeToken<ArrayList<RegionItem>>() {
        }.getType(), new ResponseCallback<ArrayList<RegionItem>>() {
            @Override
            public void onResponse(ArrayList<RegionItem> regions) {
                // Copies into a list of ClusterItem because that is the type showClusters takes,
                // and each response replaces the earlier list.
                clusterRegions =new ArrayList<ClusterItem>();
                clusterRegions.addAll(regions);
                // If the map is not loaded yet, onMapLoaded draws this list once it is.
                if (mapLoaded){
                    showClusters(clusterRegions);
                }
            }
        });
    }

    protected WorkstagePlaceAdapter createPlaceAdapter() {
        adapter = new WorkstagePlaceAdapter();
        adapter.setItemListener(this);
        return adapter;
    }

    @Override
    public void onMapLoaded() {
        mapLoaded=true;
        if (clusterRegions!=null){
            showClusters(clusterRegions);
        }
    }

    @Override
    public View getClusterView(Cluster cluster) {
        // A cluster with several items gets a combined range view, and a single-item cluster shows
        // that region's own view. The cast holds because clusterRegions is filled only from
        // RegionItem lists. At least one item is expected, because of get(0).
        if (cluster.getClusterItems().size() > 1) {
            return createRangeView(cluster);
        }
        return getRegionItemView((RegionItem) cluster.getClusterItems().get(0), false);
    }

    @Override
    public void onItemClick2(int position) {
        // The position indexes the adapter's list, so the tapped row's place id goes into the URL.
        WorkstagePlaceVo place = adapter.getItem(position);
        Router.getInstance().open(this,buildPlaceUrl(place.getId()));
    }

    private String buildPlaceUrl(int id) {
        // Formats the base URL, the place id as a decimal and today's device date as yyyy-MM-dd,
        // so for id 42 the query reads "?id=42&date=" followed by that day.
        return String.format("%sleasePlace/getPlaceInfo?id=%d&date=%s", HttpConfig.getInstance().getBaseUrl(), id, DateUtils.format(System.currentTimeMillis(),"yyyy-MM-dd"));
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews created the client, and
        // the client is stopped and released before the superclass teardown.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Binds WorkstagePlaceVo items to rows that show an image, a name, an address and a price.
     */
    class WorkstagePlaceAdapter extends LoadListFragment.BaseListAdapter<WorkstagePlaceVo> {

        @Override
        public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_hover_content, parent, false);
            return new PlaceHolder(view);
        }

        @Override
        public void onBindItem(BaseHolder commonHolder, int i) {
            PlaceHolder holder = (PlaceHolder) commonHolder;
            WorkstagePlaceVo item = getItem(i);
            Context context = holder.itemView.getContext();
            // Asks for the image resized to 100 by 65 dp in pixels with 5 dp on all four corner
            // radii, and passes the default background drawable in both drawable slots.
            ImageLoader.loadRoundImage(context,holder.image,ImageLoader.getResizedUrl(
                    item.getImg(),DensityUtils.dip2px(context,100f),DensityUtils.dip2px(context,65f))
                    ,R.drawable.uw_default_image_bg,
                    R.drawable.uw_default_image_bg
                    ,DensityUtils.dip2px(context,5f),
                    DensityUtils.dip2px(context,5f),
                    DensityUtils.dip2px(context,5f),
                    DensityUtils.dip2px(context,5f));
            holder.nameView.setText(item.getName());
            holder.addressView.setText(item.getAddress());
            holder.priceView.setText( PriceFormatter.format(item.getPrice()));
        }

        /**
         * Looks up the four row views once per inflated row so binding does not search the layout
         * again.
         */
        class PlaceHolder extends BaseHolder {
            UWImageView image;
            TextView nameView, addressView, priceView;

            PlaceHolder(View itemView) {
                super(itemView);
                image = (UWImageView) itemView.findViewById(R.id.iv_hover_content_img);
                nameView = (TextView) itemView.findViewById(R.id.tv_hover_content_name);
                addressView = (TextView) itemView.findViewById(R.id.tv_hover_content_desc);
                priceView = (TextView) itemView.findViewById(R.id.tv_hover_content_price);
            }
        }
    }
}
