/*
 * Process-wide bitmap cache keyed by URL, created lazily by getInstance; initializeCache must run
 * before getBitmap is called with a non-null URL, since the cache is null until then.
 */
package com.fensaro.Utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

public class ImageCache {
    private static final String TAG = "u";
    private static ImageCache instance;
    private LruCache<String,Bitmap> cache;

    public static ImageCache getInstance(){
        if(instance == null){
            instance = new ImageCache();
        }
        return instance;
    }

    public void initializeCache(){
        // Heap limit in KiB, matching BitmapLruCache's KiB weights: a 256 MiB heap gives 262144
        // and a 32768 KiB cache.
        final int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory/8;

        Log.i(TAG, "initializeCache: cacheSize >> "+cacheSize);
        
        cache = new BitmapLruCache(this, cacheSize);
    }
    public void putBitmap(String url,Bitmap bitmap){
        if(cache!=null){

            if(cache.get(url)==null){
                cache.put(url,bitmap);
            }
        }
    }
    
    public Bitmap getBitmap(String url){
        if(url != null){
            return cache.get(url);
        }
        return null;
    }
}
