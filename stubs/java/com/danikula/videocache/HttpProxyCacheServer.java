// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves; not the real
// library, only the members this project uses. It does no proxying and caches nothing:
// getProxyUrl hands back the original URL, so players stream straight from the source.
package com.danikula.videocache;

import android.content.Context;

/**
 * Local proxy server that would cache media while it plays. The stand-in keeps the settings it was
 * built with and plays every URL directly.
 */
public class HttpProxyCacheServer {

    private final Context context;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Context context, long maxCacheSize) {
        this.context = context;
        this.maxCacheSize = maxCacheSize;
    }

    /**
     * Returns the URL the player should open. Without a proxy this is the original URL.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {

        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;

        private final Context context;
        private long maxCacheSize = DEFAULT_MAX_SIZE;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Largest total size in bytes the cache may use.
         */
        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context, maxCacheSize);
        }
    }
}
