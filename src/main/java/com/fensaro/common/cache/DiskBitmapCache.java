package com.fensaro.common.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Volley's image cache for MyApplication's ImageLoader: each bitmap is a PNG file named by its
 * cache key in the given folder; when the folder passes its size in bytes the oldest files go.
 */
public class DiskBitmapCache implements ImageLoader.ImageCache {

    private final File cacheDir;
    private final int maxSize;

    public DiskBitmapCache(File rootDirectory, int maxCacheSizeInBytes) {
        this.cacheDir = new File(rootDirectory, "images");
        this.maxSize = maxCacheSizeInBytes;
        this.cacheDir.mkdirs();
    }

    private File fileFor(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length() + ".png");
    }

    @Override
    public synchronized Bitmap getBitmap(String url) {
        File file = fileFor(url);
        if (!file.exists()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public synchronized void putBitmap(String url, Bitmap bitmap) {
        File file = fileFor(url);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        trim();
    }

    /** Removes the least recently used files until the folder fits its size. */
    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
