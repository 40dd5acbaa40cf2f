/*
 * Process-wide holder of network settings, created lazily with double-checked locking on a
 * volatile field. The fluent setters return the same instance so calls can be chained. init hands
 * off to RetrofitManager, which reads the base URL, the backup URL and the interceptors at that
 * moment; settings changed afterwards do not reach the clients it built.
 */
package cn.lanlarex.urhttp;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;

public class HttpConfig {

    private static volatile HttpConfig instance;

    private boolean debug = false;
    /**
     * getInterceptors returns this same list, not a copy, so changes made through it affect the
     * shared configuration.
     */
    final List<Interceptor> interceptors = new ArrayList<>();
    private SSLSocketFactory sslSocketFactory;

    private String baseUrl;
    private String backupUrl;

    private HttpConfig() {
    }

    public static HttpConfig getInstance() {
        if (instance == null) {
            synchronized (HttpConfig.class) {
                if (instance == null) {
                    instance = new HttpConfig();
                }
            }
        }
        return instance;
    }

    public HttpConfig setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public HttpConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpConfig setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
        return this;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public HttpConfig addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public HttpConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Call after the URLs and interceptors are set. Calling it again rebuilds both Retrofit
     * instances.
     */
    public void init() {
        RetrofitManager.getInstance().init();
    }

}
