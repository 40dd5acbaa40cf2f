// Stand-in for the speech SDK's native HTTP engine (com.qq.wx.net, not served by any registry);
// not the real SDK, only what this project uses. It makes no network calls: it takes what it is
// asked to send and never answers, so no recognised text and no audio ever come back.
package com.qq.wx.net;

/** Sends speech requests to the server (stand-in: sends nothing). */
public class HttpClient {

    private HttpClientListener listener;
    private boolean keepAlive;
    private byte[] serverIp;
    private byte[] serverHost;
    private int serverPort;
    private byte[] dns;

    public static void init() {
    }

    public static void destroy() {
    }

    public void setListener(HttpClientListener listener) {
        this.listener = listener;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /** Maps the host name to the address and port requests go to. */
    public void setServerEx(byte[] ip, byte[] host, int port) {
        this.serverIp = ip;
        this.serverHost = host;
        this.serverPort = port;
    }

    public void setDNS(byte[] dns) {
        this.dns = dns;
    }

    /** Takes the request; nothing is sent and the listener gets no answer. */
    public int request(byte[] url, byte[] body, int method, int cmd) {
        return 0;
    }

    /** Nothing is ever in flight, so there is nothing to cancel. */
    public int cancelRequest() {
        return 0;
    }

    public int disconnect() {
        return 0;
    }

    public void release() {
        this.listener = null;
    }
}
