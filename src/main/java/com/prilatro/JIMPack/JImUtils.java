package com.prilatro.JIMPack;

/**
 * Maps the app's user code to the IM user name.
 */
public class JImUtils {

    public static String toXdCode(String usercode) {
        return "xd" + usercode;
    }
}
