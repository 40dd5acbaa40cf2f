package com.lanlarex.router;

/**
 * Router under the name some screens use; getPrefix is the app scheme.
 */
public class AppRouter extends Router {

    private static volatile AppRouter instance;

    private AppRouter() {
    }

    public static AppRouter getInstance() {
        if (instance == null) {
            synchronized (AppRouter.class) {
                if (instance == null) {
                    instance = new AppRouter();
                }
            }
        }
        return instance;
    }

    public String getPrefix() {
        return getScheme();
    }
}
