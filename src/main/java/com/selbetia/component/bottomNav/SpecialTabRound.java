package com.selbetia.component.bottomNav;

import android.content.Context;

/**
 * The middle tab of the bottom navigation; laid out like SpecialTab.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
    }
}
