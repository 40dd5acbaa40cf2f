/*
 * Holds the process-wide network setup in a lazily created singleton and configures the shared
 * HttpConfig client. Calls have to come in order: setContext first, because setEnvironments,
 * switchEnvironment and addCertificates all pass the stored context on. Next comes
 * setEnvironments, which records and saves both environments. Then switchEnvironment applies one
 * of them, installs the base URL, the backup URL and the two cookie interceptors, and initialises
 * HttpConfig with a debug flag. addCertificates builds a TLS socket factory from raw certificate
 * resources and gives it to HttpConfig.
 */
package cn.lanlarex.businessbase.network;

import android.content.Context;

import cn.lanlarex.businessbase.environment.EnvironmentStore;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.cookie.GetCookiesInterceptor;
import cn.lanlarex.businessbase.cookie.SetCookieInterceptor;
import cn.lanlarex.urhttp.HttpConfig;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class NetworkConfig {
    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a half-built
     * object.
     */
    private static volatile NetworkConfig instance;
    private Context context;
    private EnvironmentVo environment;
    private EnvironmentVo defaultEnvironment;

    private NetworkConfig() {

    }

    public static NetworkConfig getInstance() {
        if (null == instance) {
            synchronized (NetworkConfig.class) {
                if (null == instance) {
                    instance = new NetworkConfig();
                }
            }
        }
        return instance;
    }

    public NetworkConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public NetworkConfig setEnvironments(EnvironmentVo environment, EnvironmentVo defaultEnvironment) {
        this.environment = environment;
        this.defaultEnvironment = defaultEnvironment;

        // Both environments are saved with the current context, so setContext must run before
        // this.
        EnvironmentStore.saveEnvironment(context, this.environment);
        EnvironmentStore.saveEnvironment(context, this.defaultEnvironment);
        return this;
    }

    public NetworkConfig switchEnvironment(boolean isSwitch) {
        // true uses the environment EnvironmentStore last stored, or the default one when none is
        // stored. false applies the first argument that was given to setEnvironments.
        if (isSwitch) {
            useSavedEnvironment();
        } else {
            useDefaultEnvironment();
        }
        // initHttpClient reads UrlConstants.baseUrl and backupUrl at this point, so they must
        // already hold the wanted hosts.
        initHttpClient();
        // HttpConfig.init runs a second time here, after the debug flag is set from isSwitch.
        HttpConfig.getInstance().setDebug(isSwitch).init();
        return this;
    }

    public NetworkConfig addCertificates(int[] certificates) {
        // If building the factory fails, createSslSocketFactory returns null, and that null is
        // what HttpConfig receives.
        HttpConfig.getInstance().setSslSocketFactory(createSslSocketFactory(context, certificates));
        return this;
    }

    private void useDefaultEnvironment() {
        EnvironmentStore.applyEnvironment(context, this.environment);
    }

    private void useSavedEnvironment() {
        EnvironmentVo environment = EnvironmentStore.getCurrentEnvironment(context);
        // A null here means nothing is stored yet, so the default environment is applied.
        if (null == environment) {
            environment = this.defaultEnvironment;
        }
        EnvironmentStore.applyEnvironment(context, environment);
    }

    private void initHttpClient() {
        HttpConfig.getInstance().setBaseUrl(UrlConstants.baseUrl)
                .setBackupUrl(UrlConstants.backupUrl)
                .addInterceptor(new SetCookieInterceptor(context))
                .addInterceptor(new GetCookiesInterceptor(context))
                .init();
    }

    /**
     * 支持https自签名证书的关键代码,但是没有自签名证书指纹的验证
     */
    public static SSLSocketFactory createSslSocketFactory(Context context, int[] certificates) {
        // Throws NullPointerException with the message "context == null" when setContext was never
        // called.
        Objects.requireNonNull(context, "context == null");
        SSLSocketFactory sslSocketFactory = null;
        try {
            //读取证书
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            //创建一个证书库
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments creates an empty keystore, so it ends up holding only
            // the certificates added below.
            keyStore.load(null, null);
            //证书库添加本地证书
            for (int i = 0; i < certificates.length; i++) {
                InputStream certInput = context.getResources().openRawResource(certificates[i]);
                // Each raw resource is stored under its array index as the alias ("0", "1", ...),
                // so the entries never overwrite each other.
                keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(certInput));
                if (certInput != null) {
                    certInput.close();
                }
            }
            //使用证书库创建SSLContext context
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The trust managers are built from this keystore alone, which holds the listed
            // certificates.
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions, so the method returns null in that
        // case.
        return sslSocketFactory;
    }
}
