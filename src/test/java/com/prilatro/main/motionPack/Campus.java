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

/** P08 test helpers: rows of a list, a backend without data, the last toast. */
public final class Campus {
    private Campus() {
    }

    /** The row view at a position of a list, made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    public static void clickRow(RecyclerView rv, int position) {
        TestApp.click(row(rv, position));
    }

    /** Clicks a view of the dialog shown last. */
    public static void clickInDialog(int id) {
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Clicks the first shown view of the dialog shown last whose text is the given one. */
    public static void clickInDialog(String text) {
        View v = TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        TestApp.click(v);
    }

    /** Clicks the first shown view under root whose text is the given one. */
    public static void clickText(View root, String text) {
        TestApp.click(TestApp.find(root, text));
    }

    /** Turns the date picker of the dialog shown last to a date (month from 0). */
    public static void pickDate(int year, int month, int day) {
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_pick)).updateDate(year, month, day);
    }

    /** Clicks the OK button of the alert shown last. */
    public static void confirm() {
        TestApp.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
