// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

/**
 * Stand-in for youth banner 1.x OnBannerListener: told which page of a Banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
