/*
 * Callback for a click on a list item, given its position and view.
 */
package com.prilatro.main.match;

import android.view.View;

public interface OnItemClickLIsener {
    void OnItemClick(int position, View view);
}
