/*
 * Holds two public, mutable float coordinates, anchorX and anchorY, which the constructor sets and
 * callers may change later.
 */
package cn.lanlarex.map.cluster;

public class MarkerAnchor {
    public float anchorX;
    public float anchorY;

    public MarkerAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }
}
