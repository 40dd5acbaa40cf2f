package cn.lanlarex.map.cluster;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items drawn as one marker, placed at the position of the first item.
 */
public class Cluster {

    private final LatLng center;
    private final List<ClusterItem> clusterItems = new ArrayList<>();

    Cluster(LatLng center) {
        this.center = center;
    }

    LatLng getCenter() {
        return center;
    }

    void addClusterItem(ClusterItem item) {
        clusterItems.add(item);
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    public int getClusterCount() {
        return clusterItems.size();
    }
}
