package com.prilatro.utils.cache;

import android.content.Context;

/**
 * The video cache proxy. No caching proxy runs here, so videos play straight from their address.
 */
public class ProxyVideoCacheManager {
    private static ProxyVideoCacheManager proxy;

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (proxy == null)
            proxy = new ProxyVideoCacheManager();
        return proxy;
    }

    /**
     * The address the player should open for url.
     */
    public String getProxyUrl(String url) {
        return url;
    }
}
