// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView OptionsPickerView: a one-column choice among the options' texts
 * (toString) in a dialog; the chosen index goes to the listener.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        options = optionsItems;
    }

    public void show() {
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onOptionsSelect(which, 0, 0, null);
                }
            }
        }).show();
    }
}
