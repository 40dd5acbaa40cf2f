/*
 * Lazily holds one app-wide HttpProxyCacheServer behind a double-checked singleton, so video
 * playback can share a single caching proxy.
 */
package com.brarevio.video.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static VideoCacheManager instance;
    private HttpProxyCacheServer cache;

    public static VideoCacheManager getInstance(){
        if(instance == null){
            synchronized (VideoCacheManager.class){
                if(instance == null){
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    private VideoCacheManager(){

    }

    public HttpProxyCacheServer getCache(Context context){
        // The first context passed builds the server; later calls reuse it and ignore their
        // context.
        if(cache == null) {
            cache = createCache(context);
            return cache;
        }
        return cache;
    }

    /**
     * Each call builds a new server; the size cap is 2048 × 1024 × 1024 bytes, which is 2 GiB.
     */
    public HttpProxyCacheServer createCache(Context context){
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(2048L*1024L*1024L)
                .build();
    }
}
