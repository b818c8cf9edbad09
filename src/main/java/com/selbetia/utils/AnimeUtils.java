/*
 * Gives feedback for checkboxes left unchecked, a short vibration plus a horizontal shake, and
 * swallows any errors.
 */
package com.selbetia.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.widget.CheckBox;

public class AnimeUtils {
    /**
     * Returns the checkbox state. When unchecked, it vibrates for 50 ms and shakes by a third of
     * the width over 300 ms; a 90-pixel box moves to 30, -30, then back to 0.
     */
    public static boolean VibratorAndXMove(CheckBox view) {
        try {
            if (!view.isChecked())
            {
                if(view.getContext() != null) {
                StartVibrator(view.getContext(), 50);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
                        0, view.getWidth() / 3, -view.getWidth() / 3, 0);
                objectAnimator.setDuration(300);
                objectAnimator.start();
                }
            }
        }
        catch (Exception e)
        {}

        return view.isChecked();
    }

    /**
     * Ignores a non-positive duration or a null context. It cancels any running vibration and caps
     * the length at 1000 ms, so 5000 becomes 1000.
     */
    public static void StartVibrator(Context context,long lMillis){
        if (lMillis<= 0 ||context== null){return;}
        try{
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel( );
            vibrator.vibrate( Math.min(lMillis, 1000) );
        }catch (Exception e){
        }
    }


}
