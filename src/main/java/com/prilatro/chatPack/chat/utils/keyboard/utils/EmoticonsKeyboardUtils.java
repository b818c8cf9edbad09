package com.prilatro.chatPack.chat.utils.keyboard.utils;

import android.content.Context;

import com.prilatro.chatPack.chat.utils.CommonUtils;

/**
 * The keyboard helpers of CommonUtils, plus closing the keyboard of a whole screen.
 */
public class EmoticonsKeyboardUtils extends CommonUtils {

    public static void closeSoftKeyboard(Context context) {
        hideKeyboard(context);
    }
}
