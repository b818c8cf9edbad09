/*
 * Builds bottom-anchored dialogs that span the screen width, including a wheel picker for choosing
 * one class, and holds small helpers for teacher scoring screens. getOneClassDialog inflates its
 * layout and wires its cancel and submit buttons to a caller's listener. It then hands the view to
 * getTeacherToScore, which widens it through getTeacherToScoreView and places it in a Dialog with
 * the given gravity. selechanger restyles three A/B/C option views, and getScoreByString turns a
 * numeric score string into one of those letters. No state is shared between calls; every method
 * is static.
 */
package com.prilatro.main.motionPack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.myview.listpicker.WheelPicker;

import java.util.List;

public class TeacherAndStudentUtils {

    /**
     * pop 底部菜单
     */
    public static Dialog getTeacherToScore(Activity context,View view) {
        return getTeacherToScore(context, view,Gravity.BOTTOM);
    }

    /**
     * Both attribute objects are read from the same dialog window, so the zero x/y offsets and the
     * full display width are applied together. The zero offsets keep the sheet flush against the
     * edge chosen by gravity. The dialog is returned without being shown, so the caller must call
     * show().
     */
    public static Dialog getTeacherToScore(Activity context,View view,int gravity) {
        View option_view = getTeacherToScoreView(context,view); //设置最小宽度为屏幕宽度

        Dialog mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(option_view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(gravity); //按传入的位置出现
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        WindowManager wm = context.getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth();//定义宽度为全屏
        mDialog.getWindow().setAttributes(p);     //设置生效
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    /**
     * return 返回老师打分View
     */
    public static View getTeacherToScoreView(Context context, View view) {
        view.setMinimumWidth(((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth());
        return view;
    }

    /**
     * return 返回时间选择View
     */
    public static View getTeacherToTimeView(Context context) {
        RelativeLayout option_view = (RelativeLayout) LayoutInflater
                .from(context).inflate(R.layout.date_get_layout, null);
        option_view.setMinimumWidth(((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth());
        return option_view;
    }

    /** 此接口用于班级变化之后回到此界面逻辑操作
     */
    public interface OnSelectclassChnager {
        /** 班级变化回调结果*/
        void ondialogSurccess(String Ctype,String CStringtype);
        /** 班级变化前回调当前选项*/
        void onitemChanger(int ctype);
        /** 取消回调*/
        void ondisDialog();
    }

    public interface OnOneClassSelectclassChnager {
        /** 确认选择回调，返回所选班级*/
        void ondialogSurccess(String Ctype);
        /** 班级变化前回调当前选项*/
        void onitemChanger(int ctype);
        /** 取消回调*/
        void ondisDialog();
    }


    /**
     * classnamelists is what the wheel shows, while apiclassnamelists is read at the wheel's
     * current position on submit, so the two lists must be parallel and in the same order. For
     * example, with the wheel on position 2, the listener receives apiclassnamelists.get(2).
     */
    public static Dialog getOneClassDialog(final String title, final Activity activity, final List<String> apiclassnamelists, final List<String> classnamelists, final OnOneClassSelectclassChnager selectclassChnager) {

        View view = LayoutInflater.from(activity).inflate(R.layout.selectclassone_layout, null);
        final WheelPicker classselect = (WheelPicker) view.findViewById(R.id.classselect);
        classselect.setDataList(classnamelists);
        // Stretches the wheel to the display width; if its layout params cannot be read, the
        // exception is swallowed and the layout's own width stays.
        try{
            ViewGroup.LayoutParams cladd=classselect.getLayoutParams();
            cladd.width= ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getWidth();
            classselect.setLayoutParams(cladd);
        }catch (Exception e){}

        TextView titile_Tv = (TextView) view.findViewById(R.id.title_tv);
        View tvSubmit = view.findViewById(R.id.tvSubmit);
        View cancel = view.findViewById(R.id.cancel);

        titile_Tv.setText(title);
        // Cancel only notifies the listener and does not dismiss the dialog, so dismissing is left
        // to whoever owns the listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if(selectclassChnager!=null){
                        selectclassChnager.ondisDialog();
                    }
                }catch (Exception e){}

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An index outside apiclassnamelists or a null listener throws here and ends in
                // the 无选项 toast instead of a callback.
                try{
                    final String Apicalssname=apiclassnamelists.get(classselect.getCurrentPosition());
                    selectclassChnager.ondialogSurccess(Apicalssname);
                }catch (Exception e){ Toast.makeText(activity, "无选项",Toast.LENGTH_SHORT).show();}
            }
        });
        return getTeacherToScore(activity, view,Gravity.BOTTOM);
    }


    /**
     * Highlights the option whose letter equals ctype: its view gets full opacity and white text,
     * while the other two fade to 0.05 alpha with blue text. Any value other than "A", "B" or "C"
     * fades all three, and ctype must not be null.
     */
    public static void selechanger(String ctype,View viewA,TextView textA,View viewB,TextView textB,View viewC,TextView textC){
        viewA.setAlpha(ctype.equals("A")?1f:0.05f);
        textA.setTextColor(ctype.equals("A")?Color.parseColor("#FFFFFF"):Color.parseColor("#5077FE"));
        viewB.setAlpha(ctype.equals("B")?1f:0.05f);
        textB.setTextColor(ctype.equals("B")?Color.parseColor("#FFFFFF"):Color.parseColor("#5077FE"));
        viewC.setAlpha(ctype.equals("C")?1f:0.05f);
        textC.setTextColor(ctype.equals("C")?Color.parseColor("#FFFFFF"):Color.parseColor("#5077FE"));
    }

    /**
     * Maps "3" to A, "2" to B and "1" to C after passing the input through
     * MyTextUtils.getNotNullString; any other value, such as "4" or "", returns 未评分.
     */
    public static String getScoreByString(String score){
        score= MyTextUtils.getNotNullString(score);
         if(score.equals("3")){
            return "A";
        }else if(score.equals("2")){
            return "B";
        }else  if(score.equals("1")){
             return "C";
         }
        return "未评分";
    }
}
