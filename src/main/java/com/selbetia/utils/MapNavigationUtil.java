/*
 * Lets the user choose an installed map app and navigate to a destination given as latitude and
 * longitude strings plus a name. goNav checks two hard-coded package names with isAppInstalled,
 * builds a bottom menu with labels only for those found, and maps the chosen label back to
 * invokingBD or invokingGD. invokingBD passes the coordinates on unchanged, while invokingGD first
 * converts them through bdToGaoDe, treating the input as Baidu coordinates.
 */
package com.selbetia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;

import java.util.ArrayList;

public class MapNavigationUtil {

    /**
     * 导航
     */
    public static void goNav(final AppCompatActivity context,
                             FragmentManager fragmentManager,
                             final String lat,
                             final String lon,
                             final String address){

        // The order of this array sets the menu order; a package gets a menu entry only if it is
        // installed.
        String[] pkgNameArr = new String[]{"com.baidu.BaiduMap","com.autonavi.minimap"};
        final ArrayList<String> sheetlist = new ArrayList<>();
        for (String packageName : pkgNameArr){
            boolean flag = isAppInstalled(context, packageName);
            if (flag) {

                switch (packageName){
                    case "com.baidu.BaiduMap":
                        sheetlist.add("\u4f7f\u7528\u767e\u5ea6\u5730\u56fe\u5bfc\u822a");
                        break;
                    case "com.autonavi.minimap":
                        sheetlist.add("\u4f7f\u7528\u9ad8\u5fb7\u5730\u56fe\u5bfc\u822a");
                        break;
                }
            }
        }
        if (sheetlist.size() == 0) {
            Toast.makeText(context,  "\u8bf7\u5b89\u88c5\u767e\u5ea6\u5730\u56fe\u6216\u9ad8\u5fb7\u5730\u56fe!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Never empty here; the method returns when neither app is installed.
        String[] arr = sheetlist.toArray(new String[sheetlist.size()]);

        // Any exception thrown while showing the menu is swallowed, so nothing appears on screen
        // and no error is reported.
        try {
            BottomMenu.show(context, arr, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    // The index is resolved through sheetlist, whose positions match arr.
                    // Comparing label text picks the right app whichever ones are installed; for
                    // example, with only the second package installed, index 0 holds its label.
                    if (sheetlist.get(index).equals("\u4f7f\u7528\u767e\u5ea6\u5730\u56fe\u5bfc\u822a")) {
                        invokingBD(address, lat, lon, context);
                    } else if (sheetlist.get(index).equals("\u4f7f\u7528\u9ad8\u5fb7\u5730\u56fe\u5bfc\u822a")) {
                        // The address serves as both sourceApplication and poiName in the viewMap
                        // URI.
                        String fooGaodeLocationName = address;
                        invokingGD(context, fooGaodeLocationName, fooGaodeLocationName, lat, lon);
                    }
                }
            });
        } catch (Exception ex){

        }


    }

    /**
     * Transform Baidu coordinates to AutoNavi coordinates, returned as {lon, lat}.
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Removes fixed offsets, converts to polar form, nudges the radius and angle by small sine
        // and cosine terms, then converts back. For example, bd_lat 0.006 and bd_lon 0.0065 give x
        // = y = 0, z = 0 and a result of {0, 0}.
        double[] gps = new double[2];
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gps[0] = z * Math.cos(theta);
        gps[1] = z * Math.sin(theta);
        return gps;
    }

    public static void invokingBD(String locName,String lat,String lon,Context context){
        //调用百度地图需要参数:目标经度维度,百度经度维度,目标地址名,出发经度纬度,出发地址名,导航路线
        try {
            // Origin is given by name only; the destination uses lat/lon. Values are concatenated without
            // encoding, so locName must not contain '|', '&', '#' or ';'.
            String str = "intent://map/direction?"
                    + "origin=name:\u6211\u7684\u4f4d\u7f6e"
                    + "&destination=latlng:"
                    + lat
                    +","
                    +lon
                    +"|name:"+locName
                    + "&mode=driving"
                    + "&referer=Autohome|GasStation#Intent;"
                    + "scheme=bdapp;"
                    + "package=com.baidu.BaiduMap;"
                    + "end";
            // Intent.getIntent parses the intent: URI form and takes the target from its package=
            // segment. Any failure, including a parse error or a missing activity, is only
            // printed.
            Intent intent = Intent.getIntent(str);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * latTost and lonTost must parse as doubles. A NumberFormatException, like a failed launch,
     * ends in the error toast.
     */
    public static void invokingGD(Context context, String sourceApplication, String poiName, String latTost, String lonTost) {
        try {
            double[] wzw84 = bdToGaoDe(Double.valueOf(latTost), Double.valueOf(lonTost));
            String tost = "androidamap://viewMap?sourceApplication=" + sourceApplication;
            tost += "&poiname=" + poiName;
            // The converted array is ordered longitude first, so index 1 is the latitude and index
            // 0 the longitude.
            tost += "&lat=" + wzw84[1];//  中点纬度
            tost += "&lon=" + wzw84[0];//中点经度
            tost += "&dev=" + 0;
            Intent intent = Intent.getIntent(tost);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context,"\u53d1\u751f\u9519\u8bef",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true when getPackageInfo finds the package. NameNotFoundException means the package
     * is absent; its stack trace is printed and false is returned.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
