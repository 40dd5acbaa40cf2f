package cn.lanlarex.map.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A point that ClusterOverlay can group with nearby points.
 */
public interface ClusterItem {
    LatLng getPosition();
}
