package com.prilatro.base;

/**
 * The moment (System.currentTimeMillis) a cached list was stored.
 */
public class BaseCacheTimePojo {
    private long cacheTime;

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
