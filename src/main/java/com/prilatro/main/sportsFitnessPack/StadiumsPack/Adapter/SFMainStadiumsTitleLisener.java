/*
 * Callbacks for stadium list header taps: picker dialogs and quick buy.
 */
package com.prilatro.main.sportsFitnessPack.StadiumsPack.Adapter;

public interface SFMainStadiumsTitleLisener {
    void onShowDialog(int id);

    void goQuickBuy();
}
