/*
 * LRU cache of bitmaps whose entries weigh row bytes times height over 1024, so maxSize is a
 * budget in KiB.
 */
package com.fensaro.Utils;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
  final ImageCache owner;
  
  BitmapLruCache(ImageCache owner, int maxSize) {
    super(maxSize);
    this.owner = owner;
  }
  
  @Override
  protected int sizeOf(String key, Bitmap bitmap) {
    return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
  }
}
