package com.prilatro.utils;

import org.greenrobot.greendao.AbstractDao;

/**
 * Expiry of the lists cached in the local database.
 */
public class CacheUtils {

    private static final long HOUR = 60 * 60 * 1000;

    /**
     * True when the row was cached (cacheTime) an hour or more ago; such a row is deleted.
     */
    public static boolean isClearHourCacheDao(AbstractDao dao, long cacheTime, Object entity) {
        if (Math.abs(System.currentTimeMillis() - cacheTime) < HOUR)
            return false;
        dao.delete(entity);
        return true;
    }
}
