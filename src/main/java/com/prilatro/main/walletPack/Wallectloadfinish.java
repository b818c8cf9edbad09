/*
 * Callback telling the host that a coupon list response has been handled.
 */
package com.prilatro.main.walletPack;

public interface  Wallectloadfinish {
    public void loadfinish( );
}
