/*
 * Wraps a class-picking dialog. build inflates the layout, fills a vertical list through
 * TeacherSelectClassAdapter, and passes the view to TeacherAndStudentUtils.getTeacherToScore to
 * obtain the Dialog. Row taps, cancel and submit are reported through the OnSelectclassChnager
 * callback, and this class never closes the dialog itself on those events. build must run before
 * show, dismiss or setSelectclassid, because they use the dialog and adapter it creates.
 */
package com.prilatro.main.motionPack;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;
import com.prilatro.main.motionPack.Teacher.TeacherSelectClassAdapter;

import java.util.List;

public class ClassDialog {

    Dialog timedialog;
    private TeacherSelectClassAdapter teacherSelectClassAdapter;
    String selectclassid;

    /**
     * Any exception is swallowed, including the one from a null dialog when build has not run, so
     * calling this too early silently does nothing.
     */
    public void dismiss() {

        try {
            timedialog.dismiss();
        } catch (Exception e) {

        }
    }

    public void show() {

        try {
            timedialog.show();
        } catch (Exception e) {

        }

    }


    /**
     * Forwards the id to the adapter's setselectids. Unlike show and dismiss, this throws if
     * called before build, because the adapter is created there.
     */
    public void setSelectclassid(String selectclassid) {
        this.selectclassid = selectclassid;
        teacherSelectClassAdapter.setselectids(selectclassid);
    }

    public ClassDialog build(Activity activity, int i, List<TeacherMessagePojo.ResBean.ClassJsonBean> list, final TeacherAndStudentUtils.OnSelectclassChnager selectclassChnager) {
        View view = LayoutInflater.from(activity).inflate(R.layout.selectclass_layout, null);
        RecyclerView classselect;
        classselect = view.findViewById(R.id.classselect);
        classselect.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Row clicks pass only the position to onitemChanger; submit reads the selection back from
        // the adapter instead.
        classselect.setAdapter(teacherSelectClassAdapter = new TeacherSelectClassAdapter(activity, i, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectclassChnager != null) {
                    selectclassChnager.onitemChanger(position);
                }
            }
        }, list));
        View tvSubmit = view.findViewById(R.id.tvSubmit);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (selectclassChnager != null) {
                        selectclassChnager.ondisDialog();
                    }
                } catch (Exception e) {

                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // noselect is compared as a count. Above zero, the chosen text and ids go to
                // ondialogSurccess; otherwise a short toast asks the user to pick a class and the
                // dialog stays open.
                if (teacherSelectClassAdapter.noselect > 0) {
                    if (selectclassChnager != null) {
                        if (selectclassChnager!=null)
                            selectclassChnager.ondialogSurccess(teacherSelectClassAdapter.getselectMessage(), teacherSelectClassAdapter.getselectId());
                    }
                } else {
                    Toast.makeText(activity, "请选择一个班级", Toast.LENGTH_SHORT).show();
                }
            }
        });
        timedialog = TeacherAndStudentUtils.getTeacherToScore(activity, view);
        return this;
    }


}
