package cn.lanlarex.businessbase.config;

import cn.lanlarex.businessbase.network.UrlConstants;

/**
 * The server URLs of UrlConstants (BASE_URL and the others) under the name the feed views use.
 */
public class BusinessUrl extends UrlConstants {
}
