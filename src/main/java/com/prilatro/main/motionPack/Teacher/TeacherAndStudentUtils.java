/*
 * Builds bottom-sheet dialogs for choosing a score, a time or a class. getTeacherToScore wraps any
 * content view in a full-width dialog docked at the bottom. The class pickers inflate a layout,
 * wire its confirm and cancel buttons to a listener supplied by the caller, and then pass the view
 * to getTeacherToScore. The width helpers inflate layouts stretched to the screen width for
 * callers that build the dialog themselves. None of these methods shows or dismisses a dialog; the
 * caller must do that.
 */
package com.prilatro.main.motionPack.Teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;
import com.prilatro.myview.listpicker.WheelPicker;

import java.util.List;

public class TeacherAndStudentUtils {
    /**
     * Returns a dialog that has not yet been shown. It uses ActionSheetDialogStyle, sits at the
     * bottom with zero offsets, and has its width forced to the display width, so the content
     * spans the screen whatever its own layout width is.
     */
    public static Dialog getTeacherToScore(Activity activity, View v) {

        Dialog bottomDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);

        bottomDialog.setContentView(v);
        Window window = bottomDialog.getWindow();

        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置

        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;

        wl.y = 0;
        //获取手机屏幕的大小
        Display display = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = bottomDialog.getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = display.getWidth();    //宽度设为屏幕宽度

        bottomDialog.getWindow().setAttributes(p);     //设置生效

        window.setAttributes(wl);

        return bottomDialog;
    }

    /**
     * The layout is inflated without a parent, so the root's XML size is dropped; setting the
     * minimum width to the screen width keeps it full width. The layout root must be a
     * RelativeLayout, or the cast fails.
     */
    public static View getTeacherToScoreView(Context context) {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.teacher_toscore_bottom_layout, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        v.setMinimumWidth(width);
        return v;
    }

    /**
     * Works the same way as getTeacherToScoreView, but for the time selection layout.
     */
    public static View getTeacherToTimeView(Context context) {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.time_get_layout, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        v.setMinimumWidth(width);
        return v;
    }
    /**
     * Single-column picker: the wheel shows datalist under the given title. Confirm passes the
     * string at the wheel's current position to ondialogSurccess, and cancel calls ondisDialog.
     * Neither button closes the dialog itself.
     */
    public static Dialog getOneClassDialog(String title, Activity activity, List<String> datalist, OnOneClassSelectclassChnager selectclassChnager) {
        final View v = LayoutInflater.from(activity).inflate(R.layout.selectclassone_layout, null);
        final WheelPicker classselect = v.findViewById(R.id.classselect);
        classselect.setDataList(datalist);
        TextView title_tv = v.findViewById(R.id.title_tv);
        View sure = v.findViewById(R.id.tvSubmit);
        View cancel = v.findViewById(R.id.cancel);
        title_tv.setText(title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (selectclassChnager != null)
                        selectclassChnager.ondisDialog();
                } catch (Exception e) {
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty list, or any failure while reading the selection or calling the
                    // listener, is caught and reported as a toast instead of a selection.
                    String message = classselect.getDataList().get(classselect.getCurrentPosition()).toString();
                    selectclassChnager.ondialogSurccess(message);
                } catch (Exception e) {
                    Toast.makeText(activity, "无选项", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return getTeacherToScore(activity, v);
    }

    /**
     * Class picker built on a vertical RecyclerView. checkpos is handed to
     * TeacherSelectClassAdapter, each row tap reports its position through onitemChanger, and
     * confirm forwards the adapter's selected name and id.
     */
    public static Dialog getClassDialog(Activity activity, int checkpos, List<TeacherMessagePojo.ResBean.ClassJsonBean> list, OnSelectclassChnager selectclassChnager) {
        final View v = LayoutInflater.from(activity).inflate(R.layout.selectclass_layout, null);
        RecyclerView classselect = v.findViewById(R.id.classselect);
        classselect.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        TeacherSelectClassAdapter teacherSelectClassAdapter = new TeacherSelectClassAdapter(activity, checkpos, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectclassChnager != null)
                    selectclassChnager.onitemChanger(position);
            }
        }, list);
        classselect.setAdapter(teacherSelectClassAdapter);
        View sure = v.findViewById(R.id.tvSubmit);
        View cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (selectclassChnager != null)
                        selectclassChnager.ondisDialog();
                } catch (Exception e) {
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only succeeds when the adapter's noselect count is above zero. Otherwise
                // a toast asks the user to pick a class, and the dialog stays open.
                if (teacherSelectClassAdapter.noselect > 0) {
                    if (selectclassChnager != null && selectclassChnager != null)
                        selectclassChnager.ondialogSurccess(teacherSelectClassAdapter.getselectMessage(),teacherSelectClassAdapter.getselectId());
                } else {
                    Toast.makeText(activity, "请选择一个班级", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return getTeacherToScore(activity, v);
    }

    /**
     * Callbacks for getClassDialog: a row was tapped, confirm with the chosen text and id, and
     * cancel.
     */
    public interface OnSelectclassChnager {
        void onitemChanger(int pos);

        void ondialogSurccess(String pos,String id);

        void ondisDialog();
    }
    /**
     * Callbacks for getOneClassDialog, whose confirm passes the selected string.
     */
    public interface OnOneClassSelectclassChnager {

        void ondialogSurccess(String pos);

        void onitemChanger(int pos);

        void ondisDialog();
    }
}
