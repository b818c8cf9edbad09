/*
 * Controls the status bar of an Activity window: its background color, transparency, the dark or
 * light tint of its text and icons, and the top offset of views drawn under it.
 * setImmersiveStatusBar first makes the bar color transparent. It then picks a strategy from the
 * SDK level and the OSUtils checks and hands it to setStatusBarFontIcon. That method either sets
 * the standard system UI flag or calls one of two reflection routines, which print the exception
 * and change nothing when their classes or fields are missing. getStatusHeight and
 * loadTopViewHeight use the platform status_bar_height dimension to make room for the bar.
 */
package com.prilatro.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bhxdty.prilatro.R;
import com.prilatro.baseclass.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * Strategy codes for setStatusBarFontIcon. Its switch has no default, so any other value does
     * nothing.
     */
    public static final int TYPE_MIUI = 0;
    public static final int TYPE_FLYME = 1;
    public static final int TYPE_M = 3;//6.0

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // color is a color value, not a resource id. Below KitKat the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上可以使用自带的API
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4通过SystemBarTintManager修改状态栏的颜色
            SystemBarTintManager mTintManager = new SystemBarTintManager(activity);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintColor(color);
        }
    }


    /**
     * 将状态栏改为透明
     */
    public static void setTranslucentStatus(Activity activity) {
        // Only the bar color is set; no window flags are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    public static void setImmersiveStatusBar(Activity activity, boolean bDark) {
        //1.设置透明度
        setTranslucentStatus(activity);

        // The SDK check comes first, so from M upward the standard flag is used on every device,
        // including those the vendor checks would match.
        int type = TYPE_MIUI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            type = TYPE_M;
        } else if (OSUtils.isMiui()) {
            type = TYPE_MIUI;
        } else if (OSUtils.isFlyme()) {
            type = TYPE_FLYME;
        } else {
            //other
            setStatusBarColor(activity, activity.getResources().getColor(R.color.split_line_bootom_color));
            // On other pre-M systems the text tint is left as it is; only the background color is
            // set, from a resource.
            return;
        }

        //2.设置状态栏字体颜色
        setStatusBarFontIcon(activity, type, bDark);
    }


    /**
     * 设置状态栏字体图标的颜色
     */
    public static void setStatusBarFontIcon(Activity activity, int type, boolean bDark) {
        switch (type) {
            case TYPE_M:
                setCommonUI(activity, bDark);
                break;
            case TYPE_MIUI:
                setMiuiUI(activity, bDark);
                break;
            case TYPE_FLYME:
                setFlymeUI(activity, bDark);
                break;
        }
    }

    /**
     * 通用UI实现方案 - M
     */
    public static void setCommonUI(Activity activity, boolean bDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (bDark) {
                // setSystemUiVisibility replaces the whole flag set, so this also clears any
                // layout flags set earlier, such as those set by
                // setWindowsStatusBarTextLightColor.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//恢复状态栏白色字体
            }
        }
    }

    /**
     * Flyme UI 实现方案
     */
    public static void setFlymeUI(Activity activity, boolean bDark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are read by reflection. getInt(null) below requires the first to be
            // static; the second is read per instance from lp. If either is missing, the catch
            // leaves the window unchanged.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (bDark) {
                // Only that bit is set or cleared, and the other bits in the field are kept.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes are written back through setAttributes so that the window
            // applies them.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MIUI UI 实现方案
     * 通过反射获得一个名为EXTRA_FLAG_STATUS_BAR_DARK_MODE的常量，再通过setExtraFlags切换状态栏字体颜色。
     */
    public static void setMiuiUI(Activity activity, boolean bDark) {
        try {
            Window window = activity.getWindow();
            // setExtraFlags is looked up on the runtime window class. If that class has no public
            // method of that name, the exception goes to the catch.
            Class<? extends Window> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (bDark) {
                // Both calls pass darkModeFlag as the second argument and differ only in the
                // first: the flag itself turns dark text on, and 0 turns it off.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置status bar颜色（barColor为颜色资源id）
     */
    public static void setWindowStatusBarColor(Activity activity, int barColor) {
        // Unlike setStatusBarColor, barColor here is a color resource id, resolved through
        // getResources().getColor.
        L.e("setWindowStatusBarColor: 修改颜色");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置 status bar 颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置 status bar 颜色
                window.setStatusBarColor(activity.getResources().getColor(barColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改statusbar中的字体颜色为黑色
     */
    public static void setWindowsStatusBarTextDrakColor(Activity activity) {
        try {
            // There is no SDK check, the flags replace any set before, and every exception is
            // dropped.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Exception e) {
        }
    }

    /**
     * 修改statusbar中的字体颜色为白色
     */
    public static void setWindowsStatusBarTextLightColor(Activity activity) {
        try {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } catch (Exception e) {
        }
    }

    /**
     * 获得状态栏高度
     */
    public static int getStatusHeight(Context context) {
        // -1 means the dimension was not found. A found resource gives its size in pixels.
        int statusHeight = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType {
    }

    /**
     * 加载顶部视图高度
     *
     * @param type 0: 使用View的高度 / 1: 顶部内边距 / 2: 顶部外边距
     */
    public static int loadTopViewHeight(Activity activity, View view, @ViewType int type) {

        // Stays 0 if getStatusHeight throws. Otherwise it holds that result, which is returned
        // even when it is -1 and no view was touched.
        int statusMargin = 0;

        try {

            statusMargin = getStatusHeight(activity);

            if (statusMargin > 0) {
                //状态栏高度大于0时调整view

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                // Example: with a 72 px bar, type 0 sets the height to 72, and type 1 sets the top
                // padding to 72 and keeps the other paddings. Any other type changes nothing.
                switch (type) {

                    case 0:
                        //使用高度
                        layoutParams.height = statusMargin;
                        view.setLayoutParams(layoutParams);
                        break;

                    case 1:
                        //预留状态栏高度
                        view.setPadding(view.getPaddingLeft(), statusMargin, view.getPaddingRight(), view.getPaddingBottom());
                        break;


                    case 2:
                        //使用margin顶部
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                            marginParams.setMargins(marginParams.leftMargin, statusMargin, marginParams.rightMargin, marginParams.bottomMargin);
                            view.setLayoutParams(marginParams);
                        }
                        break;
                }


            }


        } catch (Exception fe) {


        }
        return statusMargin;

    }


}
