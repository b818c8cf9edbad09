/*
 * Keeps the form state for a sign task: start and end time, classes, type and frequency, each
 * bound to a picker dialog and a TextView. build(activity) must be called before any load method,
 * because every dialog and toast uses the stored activity. Picker callbacks write the choices into
 * the string fields, and callers read them back through getClassid and getFrequency. The
 * start-time dialog constrains the end-time dialog: confirming a start clears any chosen end and
 * raises the end dialog's minimum to that start.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Manger;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.main.motionPack.ClassDialog;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.iosDialog.DateDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;

import java.util.ArrayList;
import java.util.List;

public class TeacherWorkBySignManger {

    BaseActivity activity;
    DateDialog opentimeDialog;
    DateDialog endtimeDialog;
    ClassDialog classDialog;
    ProjectDialog typeDialog;
    ProjectDialog frequencyDialog;


    /**
     * opentime and endtime are overwritten on every picker change, not only on confirm, so they
     * can hold a value the user never confirmed. classid stays null until loadClassDialog runs.
     */
    String classid, opentime = "", endtime = "", frequency = "", type = "";

    public TeacherWorkBySignManger build(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Creates one time view per dialog and resets both times to empty. The two TextViews are
     * filled only when the matching dialog is confirmed.
     */
    public void loadtimeDialog(View opentime_btn, TextView opentime_tv, View endtime_btn, TextView endtime_tv) {
        opentime = "";
        endtime = "";
        View toTimeView = TeacherAndStudentUtils.getTeacherToTimeView(getActivity());
        View toTimeView1 = TeacherAndStudentUtils.getTeacherToTimeView(getActivity());
        opentimeDialog = new DateDialog().Build(getActivity(), toTimeView, "开始时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String time, DateDialog dateDialog) {
                // On the first change after a reset, the start dialog's minimum is moved to the
                // time that change reports. Parse failures are ignored.
                if (MyTextUtils.isEmpty(opentime)) {
                    try {
                        dateDialog.setMinTime(Utils.String2Date(time).getTime());
                    } catch (Exception e) {

                    }
                }
                opentime = time;
            }

            @Override
            public void onTimeDialogDismess(Dialog dateDialog) {
                dateDialog.dismiss();
            }

            @Override
            public void onTimeDialogSuccess(Dialog dateDialog) {
                // endtimeDialog is assigned later in this method, but this callback only runs
                // after show(), by which point it exists. Clearing endtime keeps an earlier end
                // from surviving a later start.
                dateDialog.dismiss();
                opentime_tv.setText(opentime);
                endtime = "";
                endtime_tv.setText("");
                try {
                    endtimeDialog.setMinTime(Utils.String2Date(opentime).getTime());
                } catch (Exception e) {
                }
            }
        });
        // The start picker cannot go earlier than the moment this method runs.
        opentimeDialog.setMinTime(System.currentTimeMillis());//最小时间为当前时间

        endtimeDialog = new DateDialog().Build(getActivity(), toTimeView1, "结束时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String time, DateDialog dateDialog) {
                endtime = time;
            }

            @Override
            public void onTimeDialogDismess(Dialog dateDialog) {
                dateDialog.dismiss();

            }

            @Override
            public void onTimeDialogSuccess(Dialog dateDialog) {
                dateDialog.dismiss();
                endtime_tv.setText("" + endtime);
            }
        });


        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A single listener serves both buttons and tells them apart by id, so the
                    // buttons need distinct ids; with equal ids, both would open the start dialog.
                    if (view.getId() == opentime_btn.getId()) {
                        opentimeDialog.show();
                    } else if (view.getId() == endtime_btn.getId()) {
                        // The check uses the confirmed TextView rather than the opentime field, so
                        // a scrolled but unconfirmed start does not unlock the end picker.
                        if (MyTextUtils.isEmpty(opentime_tv.getText().toString())) {
                            Toast.makeText(getActivity(), "请先选择开始时间", Toast.LENGTH_SHORT).show();
                        } else {
                            endtimeDialog.show();
                        }
                    }
                } catch (Exception e) {

                }
            }
        };
        opentime_btn.setOnClickListener(onClickListener);
        endtime_btn.setOnClickListener(onClickListener);
    }

    /**
     * Reads the class list from the "classJson" intent extra. An empty or missing extra shows a
     * toast and returns an empty list; otherwise the JSON array is parsed into class beans.
     */
    public List<TeacherMessagePojo.ResBean.ClassJsonBean> loadClassDate() {
        String classJson = getActivity().getIntent().getStringExtra("classJson");
        if (MyTextUtils.isEmpty(classJson)) {
            Toast.makeText(getActivity(), "暂无可选班级", Toast.LENGTH_SHORT).show();
            return new ArrayList<>();
        } else {
            return JSONArray.parseArray(classJson, TeacherMessagePojo.ResBean.ClassJsonBean.class);
        }
    }

    /**
     * Resets classid before building the dialog. On confirm it stores the id and shows the count
     * of comma-separated names, for example "A,B,C" shows 3 followed by the suffix.
     */
    public ClassDialog loadClassDialog(List<TeacherMessagePojo.ResBean.ClassJsonBean> date, TextView classnum_tv) {
        classid = "";
        classDialog = new ClassDialog().build(getActivity(), -1, date, new TeacherAndStudentUtils.OnSelectclassChnager() {
            @Override
            public void onitemChanger(int p) {
            }

            @Override
            public void ondialogSurccess(String name, String id) {
                classid = id;
                classnum_tv.setText("" + name.split(",").length + "个");
                classDialog.dismiss();
            }

            @Override
            public void ondisDialog() {
                classDialog.dismiss();
            }
        });
        return classDialog;
    }

    /**
     * Offers two options whose display name and code are identical. type defaults to the first
     * code, but tv is not preset here.
     */
    public void loadTypeDialog(View click, TextView tv) {
        List<String> payname = new ArrayList<>();
        List<String> paycode = new ArrayList<>();
        payname.add("户外跑步");
        paycode.add("户外跑步");
        payname.add("其他运动");
        paycode.add("其他运动");

        type = paycode.get(0);


        // Only onProjectSuccess acts: it stores the chosen code and shows its name. The other
        // callbacks do nothing.
        typeDialog = new ProjectDialog().Build(activity, "请选择类型", new ProjectDialog.PorjectChanger() {
            @Override
            public void onProjectSuccess(Dialog dialog, String projectname, String projectcode) {
                type = projectcode;
                tv.setText(projectname);
            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onPorjectChanger(String s, String s1, String s2) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String projectname, String projectcode) {

            }
        });
        typeDialog.update(payname, paycode);

        click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    typeDialog.show();
                } catch (Exception e) {

                }
            }
        });
    }


    public void loadFrequencyDialog(View click, TextView tv) {
        List<String> payname = new ArrayList<>();
        List<String> paycode = new ArrayList<>();
        // Builds seven options for i from 1 to 7: the codes are "1" to "7" and the names are i
        // followed by the per-day suffix.
        for (int i = 1; i < 8; i++) {
            payname.add(i + "天/次");
            paycode.add(i + "");
        }


        // The default is code "1", and tv is filled to match, so the form shows a value before any
        // pick.
        frequency = paycode.get(0);
        tv.setText(payname.get(0));


        frequencyDialog = new ProjectDialog().Build(activity, "请选择间隔", new ProjectDialog.PorjectChanger() {
            @Override
            public void onProjectSuccess(Dialog dialog, String projectname, String projectcode) {
                frequency = projectcode;
                tv.setText(projectname);
            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onPorjectChanger(String s, String s1, String s2) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String projectname, String projectcode) {

            }
        });
        frequencyDialog.update(payname, paycode);

        click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    frequencyDialog.show();
                } catch (Exception e) {

                }
            }
        });
    }


    public BaseActivity getActivity() {
        return activity;
    }

    public String getClassid() {
        return classid;
    }

    /**
     * Changes the stored frequency without updating the bound TextView.
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * Returns null until loadtimeDialog has run.
     */
    public DateDialog getEndtimeDialog() {
        return endtimeDialog;
    }
}
