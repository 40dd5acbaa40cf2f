package cn.lanlarex.map.cluster;

import android.view.View;

/**
 * Supplies the marker view of each cluster and, for a given item count, where the view is
 * anchored; a null anchor keeps the map's default.
 */
public interface ClusterRenderer {
    View getClusterView(Cluster cluster);

    MarkerAnchor getClusterAnchor(int clusterCount);
}
