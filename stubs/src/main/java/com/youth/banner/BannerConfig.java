// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls.
package com.youth.banner;

/**
 * Stand-in for youth banner 1.x BannerConfig: the indicator styles Banner.setBannerStyle takes.
 */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
}
