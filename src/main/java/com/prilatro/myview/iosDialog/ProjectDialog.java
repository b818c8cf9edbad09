/*
 * Wraps a wheel-picker dialog for choosing one project from parallel lists of names and ids. Build
 * must run first, because it creates the lists, the Dialog and the button handlers. update then
 * fills the wheel and reports the first entry, or a fallback, to the callback. Confirming reports
 * the picked name and id and remembers the position, which show restores on the next opening.
 * typeId and warningType are only held for callers; the dialog logic doesn't read them.
 */
package com.prilatro.myview.iosDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.listpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class ProjectDialog {
    /**
     * Last confirmed wheel position; reset to 0 by Build and by update.
     */
    int selectPos = 0;
    PorjectChanger porjectChanger;
    List<String> ids;
    List<String> names;
    Dialog datedialog;
    WheelPicker classselect;
    String typeId;
    Object warningType = null;

    /**
     * Errors are swallowed: before Build nothing happens, and a saved position past the current
     * ids leaves the wheel where it is.
     */
    public void show() {
        try {
            if (selectPos < ids.size()) {
                classselect.setCurrentPosition(selectPos);
            }
        } catch (Exception e) {
        }
        try {
            datedialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Throws a NullPointerException if called before Build.
     */
    public void dismiss() {
        datedialog.dismiss();
    }

    public void setCanceledOnTouchOutside(boolean isCanClose) {
        if (datedialog != null) {
            datedialog.setCanceledOnTouchOutside(isCanClose);
        }
    }

    public void setCancelable(boolean isCanClose) {
        if (datedialog != null) {
            datedialog.setCancelable(isCanClose);
        }
    }

    public interface PorjectChanger {
        void onProjectSuccess(Dialog dialog, String name, String id);

        void onProjectDismess(Dialog dialog);

        void onProjectLoadSuccess(Dialog dialog, String name, String id);

        void onPorjectChanger(String name, String id, String typeId);
    }

    public ProjectDialog Build(Activity activity, String title, PorjectChanger porjectChanger) {
        ids = new ArrayList<>();
        selectPos = 0;
        names = new ArrayList<>();
        this.porjectChanger = porjectChanger;
        View view = LayoutInflater.from(activity).inflate(R.layout.selectclassone_layout, null);
        datedialog = TeacherAndStudentUtils.getTeacherToScore(activity, view);
        ((TextView) view.findViewById(R.id.title_tv)).setText(title + "");
        classselect = (WheelPicker) view.findViewById(R.id.classselect);
        View submit = view.findViewById(R.id.tvSubmit);
        View viewById = view.findViewById(R.id.cancel);
        // Stretches the wheel to the full display width; any failure leaves its layout width
        // unchanged.
        try {
            ViewGroup.LayoutParams layoutParams = classselect.getLayoutParams();
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            layoutParams.width = width;
            classselect.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The callback is optional here; the dialog is dismissed either way.
                    if (porjectChanger != null) {
                        porjectChanger.onProjectDismess(datedialog);
                    }
                    datedialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved before the callback so the next show() starts at this entry even if the
                // callback fails.
                selectPos = classselect.getCurrentPosition();
                try {
                    // names and ids are read at the same position, so they must line up. If ids is
                    // shorter, or no callback was given, the exception is caught before dismiss
                    // and the dialog stays open.
                    porjectChanger.onProjectSuccess(datedialog, names.get(classselect.getCurrentPosition()) + "", ids.get(classselect.getCurrentPosition()) + "");
                    datedialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        return this;
    }

    /**
     * 更新信息
     *
     * @param name
     * @param id
     */
    public void update(List<String> name, List<String> id) {
        // Clears and refills the existing lists rather than replacing them, so lists returned
        // earlier by getNames or getIds see the new contents. Needs Build and a non-null callback.
        ids.clear();
        names.clear();
        selectPos = 0;
        ids.addAll(id);
        names.addAll(name);
        // The wheel receives the caller's name list itself, not the internal copy.
        classselect.setDataList(name);
        // If either list is empty the callback gets a fallback name with id "-1"; e.g. names [A,
        // B] with no ids still puts A and B on the wheel but reports the fallback.
        if (ids.size() > 0 && names.size() > 0) {
            classselect.setCurrentPosition(0);
            porjectChanger.onProjectLoadSuccess(datedialog, names.get(0), ids.get(0));
        } else {
            porjectChanger.onProjectLoadSuccess(datedialog, "默认项目", "-1");
        }
    }

    public List<String> getNames() {
        return names;
    }

    public List<String> getIds() {
        return ids;
    }

    public Dialog getDialog() {
        return datedialog;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;

    }

    public Object getWarningType() {
        return warningType;
    }

    public void setWarningType(Object warningType) {
        this.warningType = warningType;
    }

    public String getTypeId() {
        return typeId;
    }

    public static class ProjectPojo {
        String name;
        String id;

    }
}
