/*
 * Defines a Bitmap cache keyed by string, with size and capacity queries.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageCache {
    /**
     * 获取CacheItem
     *
     * @param key key
     * @return CacheItem
     */
    Bitmap get(String key);

    /**
     * 保存CacheItem
     *
     * @param key       key
     * @param cacheItem cacheItem
     */
    void put(String key, Bitmap cacheItem);

    int size();

    int maxSize();

    /**
     * Shared implementation that keeps nothing: put discards its arguments, so get after put still
     * returns null, and size and maxSize both report 0.
     */
    ImageCache NO_OP = new ImageCache() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public Bitmap get(String key) {
            return null;
        }

        @Override
        public void put(String key, Bitmap cacheItem) {

        }

        @Override
        public int maxSize() {
            return 0;
        }
    };
}
