package com.prilatro.chatPack.chat.pickerimage.utils;

public class StringUtil {

    /**
     * "" for null, else the text itself.
     */
    public static String getNotNullString(Object text) {
        return text == null ? "" : text.toString();
    }
}
