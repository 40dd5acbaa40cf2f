// Stand-in for the Baidu Cloud live-streaming SDK (com.baidu.cloud.*); not the real SDK, only the
// members this project uses. There is no camera or RTMP server behind it: the session only records
// what it was told and never reports a connection.
package com.baidu.cloud.bdrtmpsession;

/** Told of the RTMP session's events; every event is optional. */
public interface OnSessionEventListener {

    default void onSessionConnected() {
    }

    default void onError(int errorCode) {
    }
}
