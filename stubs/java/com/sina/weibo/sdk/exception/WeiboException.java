// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk); not the real SDK, only the members this
// project uses. There is no Weibo service behind it: sign-in is answered as cancelled and API calls
// as failed.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
