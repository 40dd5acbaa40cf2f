package cn.lanlarex.map.cluster;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups items that lie within the cluster radius (in pixels at the current zoom) of a cluster's
 * first item, and draws one marker per group with the view the renderer supplies. Each marker
 * carries its Cluster as object. With clustering disabled every item is its own cluster.
 */
public class ClusterOverlay {

    private final AMap map;
    private final List<ClusterItem> items;
    private final int clusterRadius;
    private final Context context;
    private ClusterRenderer renderer;
    private boolean clusterEnabled = true;
    private final List<Cluster> clusters = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public ClusterOverlay(AMap map, List<ClusterItem> items, int clusterRadius, Context context) {
        this.map = map;
        this.items = items == null ? new ArrayList<ClusterItem>() : items;
        this.clusterRadius = clusterRadius;
        this.context = context;
    }

    public void setRenderer(ClusterRenderer renderer) {
        this.renderer = renderer;
    }

    public void setClusterEnabled(boolean clusterEnabled) {
        this.clusterEnabled = clusterEnabled;
    }

    /**
     * Regroups the items for the current zoom; renderClusters draws the result.
     */
    public void updateClusters() {
        clusters.clear();
        double distance = map.getScalePerPixel() * clusterRadius;
        for (ClusterItem item : items) {
            LatLng position = item.getPosition();
            Cluster target = null;
            if (clusterEnabled) {
                for (Cluster cluster : clusters) {
                    if (AMapUtils.calculateLineDistance(position, cluster.getCenter()) < distance) {
                        target = cluster;
                        break;
                    }
                }
            }
            if (target == null) {
                target = new Cluster(position);
                clusters.add(target);
            }
            target.addClusterItem(item);
        }
    }

    public void renderClusters() {
        removeMarkers();
        for (Cluster cluster : clusters) {
            MarkerOptions options = new MarkerOptions().position(cluster.getCenter());
            if (renderer != null) {
                View view = renderer.getClusterView(cluster);
                if (view != null) {
                    options.icon(BitmapDescriptorFactory.fromView(view));
                }
                MarkerAnchor anchor = renderer.getClusterAnchor(cluster.getClusterCount());
                if (anchor != null) {
                    options.anchor(anchor.anchorX, anchor.anchorY);
                }
            }
            Marker marker = map.addMarker(options);
            marker.setObject(cluster);
            markers.add(marker);
        }
    }

    /**
     * Removes the drawn markers; the items stay, so a later update and render draws them again.
     */
    public void clear() {
        removeMarkers();
        clusters.clear();
    }

    private void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
