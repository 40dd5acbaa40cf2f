// Stand-in for the Baidu Cloud live-streaming SDK (com.baidu.cloud.*); not the real SDK, only the
// members this project uses. There is no camera or RTMP server behind it: the session only records
// what it was told and never reports a connection.
package com.baidu.cloud.bdrtmpsession;

/** The RTMP session; only its user roles are used. */
public class BDRtmpSessionBasic {

    public enum UserRole {
        Host, Guest, Audience
    }
}
