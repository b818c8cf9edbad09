/*
 * Parses JSON into a string map, and reads an object's raw reference value through
 * sun.misc.Unsafe, found by reflection.
 */
package com.selbetia.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class CommonUtil {
    /**
     * The anonymous TypeReference keeps the generic String-to-String type, so fastjson builds a
     * map of strings.
     */
    public static HashMap<String, String> json2map(String str_json) {
        HashMap<String, String> res =
                JSON.parseObject(str_json, new TypeReference<HashMap<String, String>>(){});
        return res;
    }

    public static long addressOf(Object o) {
        // Wrapping the object in a one-element array lets its reference be read from the array's
        // first slot at the base offset.
        Object[] array = new Object[] {o};
        long srcOffset;

        try {
           Class unsafeClass =Class.forName("sun.misc.Unsafe");
            Field unsafeField =unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe =unsafeField.get(null);
            Method     arrayBaseOffset = unsafeClass.getMethod("arrayBaseOffset",
                    Object.class.getClass());
              srcOffset = (Integer) arrayBaseOffset.invoke(unsafe, array.getClass());
             Method  addressSize = unsafeClass.getMethod("addressSize");
            int size = (int)addressSize.invoke(unsafe);
            // The read depends on the reference width: a 4-byte address size reads an int, 8 reads
            // a long. Any other size throws an Error, which the Exception catch below does not
            // intercept.
            switch (size) {
                case 4:
                    Method getInt = unsafeClass.getMethod("getInt",
                            new Object().getClass(), long.class);
                    return (int)getInt.invoke(unsafe, array, srcOffset);
                case 8:
                    Method getLong = unsafeClass.getMethod("getLong",
                            new Object().getClass(), long.class);
                    return (long)getLong.invoke(unsafe, array, srcOffset);
                default:
                    throw new Error("unsupported address size: " + size);
            }

        } catch(Exception e) {
            // Reflection failures are printed and reported as -1.
            e.printStackTrace();
        }
        return -1;
    }
}
