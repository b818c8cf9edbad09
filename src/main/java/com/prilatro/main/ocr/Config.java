/*
 * Holds public static license and key strings; none is final, so other code can reassign them.
 */
package com.prilatro.main.ocr;

/**
 * 授权配置
 */
public class Config {

    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";
    public static String apiKey = "YOUR_API_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";
}
