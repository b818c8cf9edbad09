/*
 * Wraps a bottom date-picker dialog built from a view supplied by the caller. Build must run
 * first. It creates the dialog, sets the title, starts the DatePicker at today, and wires date
 * changes, confirm and cancel to a TimeChanger, which receives dates as yyyy-MM-dd strings. After
 * that, setMinTime and setMaxTime bound the picker, and show and dismiss drive the dialog.
 */
package com.prilatro.main.motionPack.Teacher;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bhxdty.prilatro.R;

import org.joda.time.DateTime;

public class TimeDialog {
    Dialog timedialog;
    DatePicker datePicker;

    /**
     * Does nothing until Build has created the picker. The value is passed unchanged to
     * DatePicker.setMinDate, which takes epoch milliseconds.
     */
    public void setMinTime(long tim) {
        if (datePicker != null) {
            datePicker.setMinDate(tim);
        }
    }

    public void setMaxTime(long tim) {
        if (datePicker != null) {
            datePicker.setMaxDate(tim);
        }
    }

    /**
     * Failures while showing are swallowed. dismiss, by contrast, needs Build to have run.
     */
    public void show() {
        try {
            timedialog.show();
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        timedialog.dismiss();
    }

    public TimeDialog Build(Activity context, View v, String title, TimeChanger timeChanger) {
        timedialog = TeacherAndStudentUtils.getTeacherToScore(context, v);
        TextView title_tv = v.findViewById(R.id.title_tv);
        title_tv.setText("" + title);
        datePicker = v.findViewById(R.id.date_pick);
        // Today's date is split into year, month and day. DatePicker months are zero-based, hence
        // the minus one.
        String[] time = DateTime.now().toString("yyyy-MM-dd").split("-");
        String inttime = time[0] + "-" + time[1] + "-" + time[2];
        datePicker.init(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month and day are padded to two digits; for example, month index 2 and day 5
                // give "-03-05".
                if (timeChanger != null)
                    timeChanger.onTimeChanger(year + "-" + ((monthOfYear + 1) > 9 ? (monthOfYear + 1) : ("0" + (monthOfYear + 1))) + "-" + (dayOfMonth > 9 ? dayOfMonth : ("0" + dayOfMonth)), TimeDialog.this);

            }
        });
        View sure = v.findViewById(R.id.tvSubmit);
        View cancel = v.findViewById(R.id.cancel);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (timeChanger != null)
                        timeChanger.onTimeDialogDismess(timedialog);
                } catch (Exception e) {
                }
            }
        };
        cancel.setOnClickListener(click);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm first runs the cancel handler, so the listener receives
                // onTimeDialogDismess before onTimeDialogSuccess.
                click.onClick(v);
                if (timeChanger != null && timeChanger != null)
                    timeChanger.onTimeDialogSuccess(timedialog);
            }
        });
        // Reports today's date at once, so the caller has a value before the user touches the
        // picker.
        if (timeChanger != null)
            timeChanger.onTimeChanger(inttime, TimeDialog.this);
        return this;
    }

    /**
     * onTimeChanger receives each picked date. The other two methods receive the dialog on cancel
     * and on confirm, so the listener can close it.
     */
    public interface TimeChanger {
        void onTimeChanger(String time, TimeDialog timeDialog);

        void onTimeDialogDismess(Dialog dialog);

        void onTimeDialogSuccess(Dialog timedialog);
    }
}
