/*
 * Wraps an hour-and-minute picker in a dialog and reports each chosen time to a TimeChanger
 * callback as an "hour:minute" string. Build must run before any other method: it inflates the
 * layout, creates the dialog, finds the picker's inner hour and minute NumberPickers and wires the
 * selection listener and both buttons. The fields minhour, nextDay and nowmin are shared by the
 * listener, setMinHour and reloadDate, so a floor set after Build still clamps later selections.
 */
package com.prilatro.myview.iosDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.listpicker.time.HourAndMinutePicker;

import org.joda.time.DateTime;

public class TimeDialog {
    Dialog datedialog;
    HourAndMinutePicker timePicker;

    int minhour;
    boolean nextDay;
    TimeChanger timeChanger;
    /**
     * Last minute value seen; setMinHour reuses it when it reports the new floor.
     */
    int nowmin;
    public TimeDialog() {
    }

    public void show() {
        try {
            datedialog.show();
        }catch (Exception e){

        }

    }
    public void dismiss() {
        datedialog.dismiss();

    }

    /**
     * 设置最小时间
     * @param minhour
     */
    public void setMinHour(int minhour,boolean nextDay) {
        this.nextDay=nextDay;
        // A negative floor is taken as its absolute value, so -5 becomes 5.
        if (minhour<0){
            minhour=-minhour;
        }
        this.minhour=minhour;
        if (hourNumberPicker!=null){
            hourNumberPicker.setMinValue(minhour);
            hourNumberPicker.setMaxValue(23);
        }
        // Reports only a positive floor. With minhour 8 and nowmin 5 it sends "8:5", because
        // minutes are not zero-padded.
        if (minhour>0){
            if (timeChanger != null) {
                timeChanger.onTimeChanger(minhour + ":" + nowmin, this);
            }
        }
    }
    public void setMinMin(int minMinute){
        // Checks hourNumberPicker, which Build assigns in the same step as minuteNumberPicker.
        if (hourNumberPicker!=null){
            minuteNumberPicker.setMaxValue(59);
            minuteNumberPicker.setMinValue(minMinute);
        }
    }
    NumberPicker hourNumberPicker,minuteNumberPicker;
    public  TimeDialog Build(final Activity fa,String title,final TimeChanger timeChanger) {
        this.timeChanger=timeChanger;
        // 取出布局
        View view = LayoutInflater.from(fa).inflate(
                R.layout.time_get_layout, null);
        view.setMinimumWidth(((WindowManager) fa
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth());
        datedialog=    TeacherAndStudentUtils.getTeacherToScore(fa,view);

        datedialog.setCancelable(true);
        datedialog.setCanceledOnTouchOutside(true);
        ((TextView) view.findViewById(R.id.title_tv)).setText(""+title);

        timePicker = (HourAndMinutePicker) view.findViewById(R.id.time_pick);
        Resources systemResources = Resources.getSystem();
        // Looks up the framework's own "hour" and "minute" view ids so range limits can be set on
        // the NumberPickers inside the picker. If a lookup finds nothing, the picker stays null
        // and setMinHour skips its range step.
        int hourNumberPickerId = systemResources.getIdentifier( "hour" , "id", "android");
        int minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android");
        hourNumberPicker = (NumberPicker) timePicker.findViewById(hourNumberPickerId);
        minuteNumberPicker = (NumberPicker) timePicker.findViewById(minuteNumberPickerId);
        timePicker.setOnTimeSelectedListener(new HourAndMinutePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hourOfDay, int minute) {
                // Snaps selections below the floor back up. Picking 6 with minhour 8 sets the hour
                // to 8 and reports "8:minute".
                if (minhour>hourOfDay){
                    timePicker.setHour(minhour);
                    if (timeChanger != null) {
                        timeChanger.onTimeChanger(minhour+":"+minute, TimeDialog.this);
                    }

                }else if (timeChanger != null) {
                    timeChanger.onTimeChanger(hourOfDay+":"+minute, TimeDialog.this);
                }
                nowmin=minute;

            }
        });

        // Reports the picker's starting time once, as soon as the dialog is built.
        if(timeChanger!=null){
            nowmin=timePicker.getMinute();
            timeChanger.onTimeChanger(timePicker.getHour()+":"+timePicker.getMinute(), this);
        }


        View dlg_btn_cancel = view.findViewById(R.id.cancel);
        final View confirm = view.findViewById(R.id.tvSubmit);
        // Cancel and submit share this listener: both dismiss the dialog and notify the callback
        // in the same way.
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                try {

                    datedialog.dismiss();
                    if(timeChanger!=null){

                        timeChanger.onTimeDialogDismess(datedialog);
                    }
                }catch (Exception e){

                }

            }
        };
        dlg_btn_cancel.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
        return  this;
    }

    public interface  TimeChanger{
         void onTimeChanger(String showValue, TimeDialog timeDialog);//显示的时间

         void onTimeDialogDismess(Dialog timeDialog);
     }

    public void reloadDate(String date) {
        try {
            if (MyTextUtils.isEmpty(date)){
                // An empty date falls back to the current time, formatted with at least hour and
                // minute fields.
                date=DateTime.now().toString("HH:mm:ss");
            }
            // Expects "HH:mm" or "HH:mm:ss". A missing minute field or a non-numeric part throws,
            // and the catch below leaves the picker partly or wholly unchanged.
            String[]values=date.split(":");
            int hour = Integer.valueOf(values[0]);
            if (hour<minhour){
                hour=minhour;
            }
            // When nextDay is set, the hour is forced to the floor whatever the date says.
            if (nextDay){
                hour=minhour;
            }
            timePicker.setHour(hour);
            timePicker.setMinute(Integer.valueOf(values[1]));
            nowmin=timePicker.getMinute();
        }catch (Exception e){

        }



    }

    public void setHour(int value) {
        if (timePicker!=null){
            timePicker.setHour(value);
        }
    }
    public int getNowHour() {
        if (timePicker!=null){
            return timePicker.getHour();
        }
        // Returns 0 while Build has not yet created the picker.
        return  0;
    }
}
