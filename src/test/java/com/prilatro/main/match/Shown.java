package com.prilatro.main.match;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prilatro.TestApp;
import com.yanzhenjie.album.AlbumFile;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Lets the screen draw a few frames (list rows appear on layout), then gives the texts shown in a view. */
final class Shown {
    private Shown() {
    }

    static List<String> texts(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return TestApp.texts(v);
    }

    /** The list row (a direct child of the list) that shows the given text, or null. */
    static View row(ViewGroup list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestApp.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Clicks label i of a label stack. */
    static void label(View stack, int i) {
        TestApp.tap(((ViewGroup) ((ViewGroup) stack).getChildAt(i)).getChildAt(0));
    }

    /** Presses the positive button of the latest dialog. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            TestApp.tap(((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            TestApp.tap(((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    /** Confirms the project picker that the match detail opens. */
    static void pickProject() {
        TestApp.tap(dialogView(com.bhxdty.prilatro.R.id.tvSubmit));
    }

    /** A view in the latest dialog. */
    static View dialogView(int id) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** A small PNG file in the temp folder (a picked picture). */
    static File png() {
        try {
            File f = File.createTempFile("pick", ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
            return f;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the album hands back for one picked file. */
    static ArrayList<AlbumFile> picked(File f) {
        AlbumFile a = new AlbumFile();
        a.setPath(f.getPath());
        a.setThumbPath(f.getPath());
        ArrayList<AlbumFile> list = new ArrayList<>();
        list.add(a);
        return list;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
