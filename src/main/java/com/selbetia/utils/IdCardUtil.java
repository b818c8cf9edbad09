package com.selbetia.utils;

import com.selbetia.utils.idcards.IdCardUtils;

/**
 * Older ID card helpers, on top of IdCardUtils.
 */
public class IdCardUtil {

    public static String getSex(String card) {
        return "M".equals(IdCardUtils.getGenderByIdCard(card)) ? "男" : "女";
    }

    public static int IdNOToAge(String card) {
        return IdCardUtils.getAgeByIdCard(card, false);
    }
}
