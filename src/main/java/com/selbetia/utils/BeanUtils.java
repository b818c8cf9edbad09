/*
 * Reflection helpers copy bean properties by pairing getX methods on one object with setX methods
 * on another; the class also has small date, foreground-activity and phone-number checks. Both
 * copy methods scan only the methods each class declares itself, find the setter by name through
 * findMethodByName, and skip null values and empty collections. The target keeps its existing
 * values for skipped properties, and reflection errors propagate to the caller.
 */
package com.selbetia.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class BeanUtils {
    /**
     * 从srcObj上将匹配的属性值复制所有匹配的属性值到targetObj中。
     *
     * @param srcObj   复制的源对象。
     * @param targetObj 将srcObj复制到哪个对象。
     * @throws Exception 反射时抛出。
     */
    public static void copyProperties(Object srcObj, Object targetObj) throws Exception {
        copyPropertiesExclude(srcObj, targetObj, null);
    }

    /**
     * 从srcObj上将除了propertyExclude之外的所有匹配的属性值复制到targetObj中。
     *
     * @param srcObj   复制的源对象。
     * @param targetObj 将srcObj复制到哪个对象。
     * @param propertyExclude 要排除的属性，属性名变成全小写。
     * @throws Exception 反射时抛出。
     */
    public static void copyPropertiesExclude(Object srcObj, Object targetObj,
                                             String[] propertyExclude) throws Exception {

        // A null or empty exclude array means nothing is excluded.
        List excludeList = null;
        if (propertyExclude != null && propertyExclude.length > 0)
            excludeList = Arrays.asList(propertyExclude);

        // getDeclaredMethods omits inherited methods, so getters and setters from superclasses are
        // never paired.
        Method[] methods1 = srcObj.getClass().getDeclaredMethods();
        Method[] methods2 = targetObj.getClass().getDeclaredMethods();

        String methodName = "";
        String matchName = "";
        // 查找get方法。
        for (int i = 0; i < methods1.length; i++) {
            Method method = methods1[i];
            methodName = method.getName();

            if (!methodName.startsWith("get"))
                continue;

            // Exclusions match the fully lower-cased name: getUserName is excluded by "username"
            // but not by "userName".
            if (excludeList != null
                    && excludeList.contains(methodName.substring(3).toLowerCase()))
                continue;

            matchName = "set" + methodName.substring(3);
            // 查找set方法
            Method method2 = findMethodByName(methods2, matchName);
            if (method2 == null)
                continue;

            // The setter receives the raw getter value; a parameter type mismatch makes invoke
            // throw IllegalArgumentException out of this method.
            Object object = method.invoke(srcObj);// 获取get方法返回的对象。
            if (object == null
                    || (object instanceof Collection && ((Collection) object).size() <= 0))
                continue;// 排除集合为空的情况

            method2.invoke(targetObj, object);
        }
    }

    /**
     * 从srcObj复制包含在propertyInclude中的所有匹配的属性到targetObj中。
     *
     * @param srcObj   复制的源对象。
     * @param targetObj 将srcObj复制到哪个对象。
     * @param propertyInclude 要包含的属性，属性名首字母小写。
     * @throws Exception 反射时抛出。
     */
    public static void copyPropertiesInclude(Object srcObj, Object targetObj, String[] propertyInclude)
            throws Exception {

        // Without an include list nothing is copied, the reverse of the exclude variant.
        if (propertyInclude == null || propertyInclude.length <= 0)
            return;

        List propertyList = Arrays.asList(propertyInclude);

        Method[] methods1 = srcObj.getClass().getDeclaredMethods();
        Method[] methods2 = targetObj.getClass().getDeclaredMethods();

        String methodName = "";
        String matchName = "";
        // 查找get方法。
        for (int i = 0; i < methods1.length; i++) {
            Method method = methods1[i];
            methodName = method.getName();

            if (!methodName.startsWith("get"))
                continue;

            String tmpPropertyName = methodName.substring(3);
            // Only the first letter is lowered: getUserName becomes "userName", which must appear
            // exactly in propertyInclude.
            tmpPropertyName = tmpPropertyName.substring(0, 1).toLowerCase()
                    + tmpPropertyName.substring(1);

            if (!propertyList.contains(tmpPropertyName))
                continue;

            matchName = "set" + methodName.substring(3);
            // 查找set方法
            Method method2 = findMethodByName(methods2, matchName);
            if (method2 == null)
                continue;

            Object object = method.invoke(srcObj);// 获取get方法返回的对象。
            if (object == null
                    || (object instanceof Collection && ((Collection) object).size() <= 0))
                continue;// 排除集合为空的情况

            method2.invoke(targetObj, object);
        }
    }

    /**
     * 查找满足条件的方法。
     *
     * @param pMethods    对那个方法集合进行查找。
     * @param pMethodName 方法名。
     * @return 找到的方法，找不到时返回null。
     */
    public static Method findMethodByName(Method[] pMethods, String pMethodName) {
        // Returns the first method with that name in array order, ignoring parameter types. With
        // overloaded setters, the one chosen depends on reflection's unspecified order.
        for (int i = 0; i < pMethods.length; i++) {
            if (pMethods[i].getName().equals(pMethodName))
                return pMethods[i];
        }

        return null;
    }

    /**
     * The number goes straight to Date(long), which takes milliseconds since the epoch, and is
     * formatted in the default time zone. A null or empty format falls back to yyyy-MM-dd
     * HH:mm:ss.
     */
    public static String timeStamp2Date(long seconds,String format) {
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(seconds));
    }
    public static boolean isForeground(Context context, String className) {
        boolean isForeground = false;
        if (context != null&&!TextUtils.isEmpty(className))
        {
            ActivityManager am = (ActivityManager) context.getSystemService
                    (Context.ACTIVITY_SERVICE);
            // Only the most recent task is fetched, and its top activity's fully qualified class
            // name is compared with className. A null context or an empty name gives false.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if(list != null && list.size() > 0 ){
                isForeground = className.equals(list.get(0).topActivity.getClassName());

            }
        }
        return isForeground;
    }



   /**
    * Only emptiness and a length of exactly 11 characters are checked; the characters themselves
    * are not examined.
    */
   public static  boolean isChinaPhoneLegal(String str) {
      if(TextUtils.isEmpty(str))
          return false;
      if(str.length()!=11)
          return false;
      return true;//待写正则
    }


}
