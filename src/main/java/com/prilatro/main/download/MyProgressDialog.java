/*
 * A Dialog whose content view is inflated in the constructor, so its three views exist before any
 * setter runs; setMax and setProgress both rebuild the number text from the bar's own values.
 */
package com.prilatro.main.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bhxdty.prilatro.R;

/**
 * Upload / download progress: a title, a bar and "progress/max".
 */
public class MyProgressDialog extends Dialog {
    private final TextView titleTv, numberTv;
    private final ProgressBar progressBar;

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_my_progress);
        titleTv = findViewById(R.id.progress_title_tv);
        numberTv = findViewById(R.id.progress_number_tv);
        progressBar = findViewById(R.id.progress_bar);
        setProgress(0);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    /**
     * Hides the "progress/max" text.
     */
    public void goneNumber() {
        numberTv.setVisibility(View.GONE);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
        // Re-applying the current progress rewrites the text so the new max appears in it.
        setProgress(progressBar.getProgress());
    }

    /**
     * The progress shown now.
     */
    public int getmProgressBar() {
        return progressBar.getProgress();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The text is read back from the bar rather than from the argument, so it shows the value
        // the bar kept after clamping to its range; e.g. max 100 and progress 40 gives 40/100.
        numberTv.setText(progressBar.getProgress() + "/" + progressBar.getMax());
    }
}
