// Stand-in for the Baidu location fix type (type only: the app now locates through AMap).
package com.baidu.location;

public class BDLocation {
}
