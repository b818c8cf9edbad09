package com.prilatro.main.motionPack;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.bhxdty.prilatro.R;
import com.prilatro.TestApp;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Campus-zone test helpers: taps on rows of a list and in dialogs, the last toast. */
public final class Campus {
    private Campus() {
    }

    public static void clickRow(RecyclerView rv, int position) {
        TestApp.tap(TestApp.row(rv, position));
    }

    /** Taps a view of the dialog shown last. */
    public static void clickInDialog(int id) {
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Taps the first shown view of the dialog shown last whose text is the given one. */
    public static void clickInDialog(String text) {
        View v = TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        TestApp.tap(v);
    }

    /** Taps the first shown view under root whose text is the given one. */
    public static void clickText(View root, String text) {
        TestApp.tap(TestApp.find(root, text));
    }

    /** Turns the date picker of the dialog shown last to a date (month from 0). */
    public static void pickDate(int year, int month, int day) {
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_pick)).updateDate(year, month, day);
    }

    /** Taps the OK button of the alert shown last. */
    public static void confirm() {
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
