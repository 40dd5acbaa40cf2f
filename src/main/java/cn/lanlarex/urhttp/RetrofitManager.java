/*
 * Lazily created singleton that holds two Retrofit instances, one on HttpConfig's base URL and one
 * on its backup URL, each with its own OkHttpClient. init must run, normally through
 * HttpConfig.init, before createService, which uses only the primary instance.
 */
package cn.lanlarex.urhttp;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import cn.lanlarex.urhttp.converter.RequestInterceptor;
import cn.lanlarex.urhttp.converter.StringConverterFactory;

public class RetrofitManager {

    private static volatile RetrofitManager instance;

    public Retrofit retrofit;
    public Retrofit backupRetrofit;

    private RetrofitManager() { }

    public void init() {
        // Retrofit asks converter factories in the order they were added, so
        // StringConverterFactory gets the first chance before Gson. Its builder rejects a null
        // base URL, so both URLs must be set before init.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.getInstance().getBaseUrl())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
        backupRetrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.getInstance().getBackupUrl())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    /**
     * Each call builds a separate client, so the two Retrofit instances share no connection pool.
     * Config interceptors run as application interceptors and RequestInterceptor runs at network
     * level. The connect timeout is 20 s; read and write timeouts are 30 s.
     */
    public OkHttpClient createClient() {
        OkHttpClient.Builder builder = newClientBuilder()
                .addNetworkInterceptor(new RequestInterceptor())
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
        builder.sslSocketFactory(SocketFactoryUtils.getSslSocketFactory());
        builder.hostnameVerifier(SocketFactoryUtils.getHostnameVerifier());

        return builder.build();
    }

    private OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        List<Interceptor> interceptors = HttpConfig.getInstance().getInterceptors();

        // Interceptors are added in list order, which is the order OkHttp runs them in.
        if (interceptors != null && interceptors.size() > 0)
            for (Interceptor item : interceptors) {
                builder.addInterceptor(item);
            }

        return builder;
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> clazz) {
        // Throws NullPointerException if init has not run, since retrofit is still null.
        return retrofit.create(clazz);
    }
}
