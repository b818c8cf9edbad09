package com.prilatro.utils.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the videos of a list that are waiting to be preloaded (url to list position) and gives the
 * player the address to open, through the video cache proxy.
 */
public class PreloadManager {
    private static PreloadManager instance;
    private final Context context;
    private final Map<String, Integer> tasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null)
            instance = new PreloadManager(context);
        return instance;
    }

    public void addPreloadTask(String url, int position) {
        tasks.put(url, position);
    }

    public void removePreloadTask(String url) {
        tasks.remove(url);
    }

    public String getPlayUrl(String url) {
        tasks.remove(url);
        return ProxyVideoCacheManager.getProxy(context).getProxyUrl(url);
    }
}
