package cn.lanlarex.urhttp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS settings for the clients RetrofitManager builds.
 */
public class SocketFactoryUtils {

    /**
     * The factory HttpConfig holds (built from the bundled certificates); when none was set, the
     * platform's default factory.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory factory = HttpConfig.getInstance().getSslSocketFactory();
        if (factory == null) {
            factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        return factory;
    }

    /**
     * OkHttp's standard host name check.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
