// Stand-in for the old navigation SDK API (packages com.amap.api.navi / com.autonavi.tbt, not in the
// served map artifacts); not the real SDK, only what this project uses.
package com.amap.api.navi.model;

/** Navigation data passed to AMapNaviListener; no navigation runs in the stand-in. */
public class AimLessModeCongestionInfo {
}
