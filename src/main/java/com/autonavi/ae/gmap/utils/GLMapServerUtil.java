/*
 * Holds base server addresses as string constants. Only the data-server address ends with a slash,
 * so paths must be joined to it differently.
 */
package com.autonavi.ae.gmap.utils;

public class GLMapServerUtil {
	public static final String BASE_MAP_URL_SERVER_PUBLIC = "http://mps.amap.com";
	
	public static final String INDOOR_MAP_URL_SERVER_PUBLIC = "http://m5.amap.com";
	
   
	public static final String BASE_AOS_URL_DATA_SERVER_PUBLIC="http://m5.amap.com/";
}
