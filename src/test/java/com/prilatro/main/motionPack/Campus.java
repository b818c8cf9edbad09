package com.prilatro.main.motionPack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilatro.TestApp;

import org.robolectric.shadows.ShadowToast;

/** P08 test helpers: rows of a list, the last toast. */
final class Campus {
    private Campus() {
    }

    /** The row view at a position of a list, made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    static void clickRow(RecyclerView rv, int position) {
        TestApp.click(row(rv, position));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
