package com.selbetia.utils.idcards;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Checks and reads mainland ID card numbers (18 or 15 characters) and HK/Macau travel permits.
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 18 characters with a valid birth date and check code, or 15 digits with a valid birth date.
     */
    public static boolean validateCard(String card) {
        if (card == null)
            return false;
        card = card.trim().toUpperCase();
        if (card.matches("\\d{15}"))
            return isDate("19" + card.substring(6, 12));
        if (!card.matches("\\d{17}[\\dX]") || !isDate(card.substring(6, 14)))
            return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            return format.parse(yyyyMMdd).before(new Date());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A HK/Macau permit: H or M and 8 or 10 digits.
     */
    public static boolean isPassCard(String card) {
        return card != null && card.trim().matches("[HMhm]\\d{8}(\\d{2})?");
    }

    private static String getBirth(String card) {
        card = card.trim();
        return card.length() == 15 ? "19" + card.substring(6, 12) : card.substring(6, 14);
    }

    /**
     * "M" or "F" from the sequence digit.
     */
    public static String getGenderByIdCard(String card) {
        card = card.trim();
        int digit = card.charAt(card.length() == 15 ? 14 : 16) - '0';
        return digit % 2 == 1 ? "M" : "F";
    }

    public static int getAgeByIdCard(String card, boolean yearsOnly) {
        return getAgeByIdCard(card, null, yearsOnly);
    }

    /**
     * Age at checkTime ("yyyy-MM-dd", today when empty): full years, or with yearsOnly the
     * difference of the years. A number too short to hold a birth date throws.
     */
    public static int getAgeByIdCard(String card, String checkTime, boolean yearsOnly) {
        String birth = getBirth(card);
        Calendar now = Calendar.getInstance();
        if (checkTime != null && checkTime.trim().length() >= 10) {
            try {
                now.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(checkTime.trim().substring(0, 10)));
            } catch (Exception e) {
            }
        }
        int year = Integer.parseInt(birth.substring(0, 4));
        int monthDay = Integer.parseInt(birth.substring(4, 8));
        int age = now.get(Calendar.YEAR) - year;
        if (!yearsOnly && (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay)
            age--;
        return age;
    }
}
