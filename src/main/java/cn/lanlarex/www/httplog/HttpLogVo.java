package cn.lanlarex.www.httplog;

/**
 * One recorded HTTP request, as stored in the "HttpLog" preferences and listed by
 * HttpLogListActivity; RequestInterceptor records one per request while HttpConfig is in debug mode.
 * startTime is in epoch milliseconds and cost in milliseconds.
 */
public class HttpLogVo {
    private String url;
    private String method;
    private String contentType;
    private long startTime;
    private double cost;
    private int responseCode;

    public HttpLogVo() {
    }

    public HttpLogVo(String url, String method, String contentType, long startTime, double cost, int responseCode) {
        this.url = url;
        this.method = method;
        this.contentType = contentType;
        this.startTime = startTime;
        this.cost = cost;
        this.responseCode = responseCode;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getContentType() {
        return contentType;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getCost() {
        return cost;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
