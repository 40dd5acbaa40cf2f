// Stand-in for the old navigation SDK API (packages com.amap.api.navi / com.autonavi.tbt, not in the
// served map artifacts); not the real SDK, only what this project uses.
package com.autonavi.tbt;

/** A traffic facility (camera, limit) ahead on the route. */
public class TrafficFacilityInfo {
}
