package cn.lanlarex.businessbase.base;

/**
 * App-wide settings of the web pages: the text appended to the WebView user agent, by which the
 * pages recognise the app.
 */
public class AppConfig {

    private static volatile AppConfig instance;
    private String userAgent = "_app/sample.client.android";

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
