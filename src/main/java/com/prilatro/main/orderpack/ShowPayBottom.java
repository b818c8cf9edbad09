package com.prilatro.main.orderpack;

/**
 * Single-method callback that passes an id, a price string, a goods id and an integer count to its
 * implementer.
 */
public interface ShowPayBottom {
    void OnShowPayByBottom(String id, String price, String goodsid, int num);
}
