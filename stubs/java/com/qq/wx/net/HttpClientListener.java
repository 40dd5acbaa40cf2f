// Stand-in for the speech SDK's HTTP engine callback (com.qq.wx.net, not served by any registry);
// not the real SDK, only what this project uses.
package com.qq.wx.net;

/** Receives the answer to a request made through {@link HttpClient}. */
public interface HttpClientListener {

    void onHttpResponse(int cmd, int errorCode, int statusCode, byte[] result);
}
