/*
 * Sends each shared form POST through one helper, so every request goes out the same way with the
 * caller's parameters and callback.
 */
package com.prilatro.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;

import java.util.Map;

/**
 * Requests that several screens share: the region list and the sport / match class lists.
 */
public class BaseApiPostUtils {

    private static void post(Context context, String url, Map<String, String> params, MyStringCallback callback) {
        // Tagging with the context lets OkGo cancel all of a screen's requests by that tag.
        OkGo.<String>post(url).tag(context).params(params).execute(callback);
    }

    /**
     * The regions (districts) the app serves; parsed as LocationPojo.
     */
    public static void getLocation(Context context, Map<String, String> params, MyStringCallback callback) {
        post(context, API.appgetregionlist, params, callback);
    }

    public static void getMatchClass(Context context, Map<String, String> params, MyStringCallback callback) {
        post(context, API.apiSaishiClass, params, callback);
    }

    public static void getStadiumsType(Context context, Map<String, String> params, MyStringCallback callback) {
        post(context, API.appgetstadiumsportclass2, params, callback);
    }

    /**
     * This overload posts to any URL the caller gives, for screens that use a different class-list
     * endpoint.
     */
    public static void getStadiumsType(Context context, String url, Map<String, String> params, MyStringCallback callback) {
        post(context, url, params, callback);
    }
}
