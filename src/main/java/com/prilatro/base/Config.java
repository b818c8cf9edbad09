package com.prilatro.base;

/**
 * App-wide settings.
 */
public class Config {
    /**
     * Banner page switch delay in milliseconds.
     */
    public static int bannertime = 3000;
}
