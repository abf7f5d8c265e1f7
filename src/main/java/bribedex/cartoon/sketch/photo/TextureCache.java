/*
 * Holds bitmaps in memory keyed by int. They are shared through a single instance that getCache
 * creates on first use.
 */
package bribedex.cartoon.sketch.photo;

import android.graphics.Bitmap;

import java.util.HashMap;

public class TextureCache {
    private HashMap<Integer, Bitmap> mMemoryCache;
    private static TextureCache cache = null;

    /**
     * The constructor is public, so other instances with their own maps can still be created
     * besides the shared one.
     */
    public TextureCache(){
        if (mMemoryCache == null) {
            mMemoryCache = new HashMap<Integer, Bitmap>();
        }

    }

    public static TextureCache getCache(){
        if (cache == null) {
            cache = new TextureCache();
        }
        return cache;
    }

    public void addBitmapToMemoryCache(int key, Bitmap bitmap) {
        // The first bitmap stored for a key is kept, and later adds for that key are ignored; a
        // stored null counts as absent and can be replaced.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(int key) {
        return mMemoryCache.get(key);
    }
}
