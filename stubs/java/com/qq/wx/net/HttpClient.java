// Stand-in for the speech SDK's native HTTP engine (com.qq.wx.net, not served by any registry);
// not the real SDK, only what this project uses. It makes no network calls: it records what it was
// asked to send and never answers, so no recognised text and no audio ever come back.
package com.qq.wx.net;

/** Sends speech requests to the server (stand-in: records them only). */
public class HttpClient {

    private HttpClientListener listener;
    private boolean keepAlive;
    private byte[] serverIp;
    private byte[] serverHost;
    private int serverPort;
    private byte[] dns;
    private byte[] lastUrl;
    private byte[] lastBody;
    private int lastCmd = -1;
    private int requestCount;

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

    /** Records the request; nothing is sent and the listener gets no answer. */
    public int request(byte[] url, byte[] body, int method, int cmd) {
        this.lastUrl = url;
        this.lastBody = body;
        this.lastCmd = cmd;
        this.requestCount++;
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

    /** Url of the last request, or null. */
    public String getLastUrl() {
        return lastUrl == null ? null : new String(lastUrl);
    }

    public int getLastCmd() {
        return lastCmd;
    }

    public int getRequestCount() {
        return requestCount;
    }
}
