/*
 * Holds one HttpProxyCacheServer for the whole process, created from the first Context passed to
 * getCache and then reused.
 */
package com.brarevio.video.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheHelper {
    private HttpProxyCacheServer cache;

    private static volatile VideoCacheHelper instance;

    public static VideoCacheHelper getInstance() {
        // Double-checked locking with a volatile field means the helper is built only once, even
        // with concurrent first calls.
        if (instance == null) {
            synchronized (VideoCacheHelper.class) {
                if (instance == null) {
                    instance = new VideoCacheHelper();
                }
            }
        }
        return instance;
    }

    private VideoCacheHelper(){
    }

    public HttpProxyCacheServer getCache(Context context){
        // Unlike the instance, this lazy creation is not synchronized, and any Context passed
        // after the first is ignored.
        if(cache==null){
            cache = createCache(context);
        }
        return cache;
    }

    public HttpProxyCacheServer createCache(Context context) {
        // maxCacheSize is in bytes: 2147483648 bytes is 2 GiB. Each call builds a new server that
        // is not stored; only getCache keeps one.
        return new HttpProxyCacheServer.Builder(context).maxCacheSize(2147483648L).build();
    }
}
