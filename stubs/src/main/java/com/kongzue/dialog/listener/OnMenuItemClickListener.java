// Stand-in for kongzue DialogV2 (com.kongzue.dialog), written from the app's calls.
package com.kongzue.dialog.listener;

/**
 * Stand-in for kongzue DialogV2 OnMenuItemClickListener: told which BottomMenu item was tapped.
 */
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
