package com.prilatro.utils;

import cn.jiguang.share.android.api.JShareInterface;

import java.util.List;

/**
 * Share helpers.
 */
public class JShareUtils {

    /**
     * Names of the platforms the share SDK offers (WeChat, WeChat moments...).
     */
    public static List<String> getShareNames() {
        return JShareInterface.getPlatformList();
    }
}
