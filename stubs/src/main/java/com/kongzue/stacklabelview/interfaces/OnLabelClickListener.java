// Stand-in for kongzue StackLabel (com.kongzue.stacklabelview), written from the app's calls.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

/**
 * Stand-in for kongzue StackLabel OnLabelClickListener: told which label was tapped.
 */
public interface OnLabelClickListener {
    void onClick(int index, View v, String s);
}
