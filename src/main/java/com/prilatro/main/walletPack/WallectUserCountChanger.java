/*
 * Callback that receives the size reported after a non-empty coupon page loads.
 */
package com.prilatro.main.walletPack;

public interface WallectUserCountChanger {
    public void countChanger(int count);
}
