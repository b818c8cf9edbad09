package com.prilatro.push.uitool;

/**
 * One entry of the share board: its label (a string resource name), platform name, icons and order.
 */
public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
}
