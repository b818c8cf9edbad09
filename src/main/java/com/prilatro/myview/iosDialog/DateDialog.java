/*
 * Wraps a DatePicker on a caller-inflated view into a dialog and reports each date change as a
 * padded yyyy-MM-dd string. Build() obtains the dialog, finds the title, picker, cancel and
 * confirm views by id, starts the picker at today and reports once. reloadDate() and setMinTime()
 * act on the picker afterward, and show(), dismiss() and setCancelable() act on the dialog.
 */
package com.prilatro.myview.iosDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.selbetia.utils.MyTextUtils;

import org.joda.time.DateTime;

/**
 * A date picker in a bottom sheet, on the view the caller inflates (date_get_layout). Build must
 * run first. Every change is reported as yyyy-MM-dd through onTimeChanger; confirm reports
 * onTimeDialogSuccess, cancel onTimeDialogDismess.
 */
public class DateDialog {
    Dialog datedialog;
    DatePicker datePicker;
    TimeChanger timeChanger;

    public void setMinTime(long time) {
        if (datePicker != null) {
            // The minimum is in epoch milliseconds. Calling this before Build() has no effect.
            datePicker.setMinDate(time);
        }
    }

    public void show() {
        // Any exception thrown while showing is swallowed, so a failed show leaves the dialog
        // hidden without notice.
        try {
            datedialog.show();
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        datedialog.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        if (datedialog != null) {
            datedialog.setCancelable(cancelable);
            datedialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public DateDialog Build(Activity activity, View v, String title, final TimeChanger timeChanger) {
        this.timeChanger = timeChanger;
        // The dialog comes from a helper given the activity and the view; v must be the same view
        // that holds the ids looked up below.
        datedialog = TeacherAndStudentUtils.getTeacherToScore(activity, v);
        ((TextView) v.findViewById(R.id.title_tv)).setText("" + title);
        datePicker = v.findViewById(R.id.date_pick);
        DateTime now = DateTime.now();
        // Joda months run from 1 to 12 and DatePicker months from 0 to 11, hence the minus one.
        datePicker.init(now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                report();
            }
        });
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeChanger != null) {
                    // The cancel and confirm handlers only pass the dialog to the listener; they
                    // do not close it themselves.
                    timeChanger.onTimeDialogDismess(datedialog);
                }
            }
        });
        v.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeChanger != null) {
                    timeChanger.onTimeDialogSuccess(datedialog);
                }
            }
        });
        // The first report gives the listener the starting date without waiting for a change.
        report();
        return this;
    }

    /** Sets the picker to this date (yyyy-MM-dd; empty for today), kept within the minimum, and reports it. */
    public void reloadDate(String date) {
        try {
            // Only the part before the first space is parsed, so a value in the form "yyyy-MM-dd
            // HH:mm" keeps just its date part. An unparsable value throws and is ignored by the
            // catch, leaving the picker unchanged.
            DateTime d = MyTextUtils.isEmpty(date) ? DateTime.now() : DateTime.parse(date.trim().split(" ")[0]);
            // A date earlier than the picker's minimum is raised to that minimum, rather than
            // letting the picker refuse it.
            if (d.getMillis() < datePicker.getMinDate()) {
                d = new DateTime(datePicker.getMinDate());
            }
            datePicker.updateDate(d.getYear(), d.getMonthOfYear() - 1, d.getDayOfMonth());
            report();
        } catch (Exception e) {
        }
    }

    private void report() {
        if (timeChanger != null) {
            int m = datePicker.getMonth() + 1, d = datePicker.getDayOfMonth();
            // The month is turned back to 1 to 12 and both month and day are padded to two digits,
            // for example month index 2 becomes "03" and day 11 stays "11".
            timeChanger.onTimeChanger(datePicker.getYear() + "-" + (m > 9 ? "" + m : "0" + m) + "-" + (d > 9 ? "" + d : "0" + d), this);
        }
    }

    public interface TimeChanger {
        void onTimeChanger(String datetime, DateDialog dateDialog);

        void onTimeDialogDismess(Dialog dialog);

        void onTimeDialogSuccess(Dialog dialog);
    }
}
