/*
 * Binds homework history rows showing a title, a start and deadline line, a done or not-done
 * status and, for done work with a score from "1" to "3", a colored score badge. The host activity
 * fills the rows through upDate (replace) or addDate (append) and sets the class and student names
 * used when a row is opened. Tapping a finished row writes the avatar, class and student name onto
 * that row's bean. It then opens the playback screen with the bean as JSON, using request code
 * 1003, which the class page answers with a refresh.
 */
package com.prilatro.main.motionPack.Student;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.motionPack.PlayStudentWorkActivity;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class StudentVideoListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    BaseActivity context;
    /**
     * The constructor keeps the caller's list itself, so upDate, addDate and the click handler all
     * change that same list.
     */
    List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list;
    String classname;
    String studentname;

    /**
     * Set through setReplacelisener; the class page passes a listener that starts an animated
     * refresh.
     */
    View.OnClickListener replacelisener;
    private  PreloadManager mPreloadManager;
    public StudentVideoListAdapter(BaseActivity context, List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> beanList) {
        this.context=context;
        this.list = beanList;
        mPreloadManager = PreloadManager.getInstance(context);

    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.student_class_video_item, viewGroup, false);



        BaseViewHolder baseViewHolder = new BaseViewHolder(rootView);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, final int i) {

        // Only the first row shows the top connector line.
        baseViewHolder.getView(R.id.top_line).setVisibility(i==0?View.VISIBLE:View.GONE);

        TextView worktitle_tv=baseViewHolder.getView(R.id.title_tv);
        TextView worktime_tv=baseViewHolder.getView(R.id.time_tv);
        TextView worktstatus_tv=baseViewHolder.getView(R.id.status_tv);
        TextView worktscore_tv=baseViewHolder.getView(R.id.score_tv);
        View worktscore_mode=baseViewHolder.getView(R.id.score_mode);
        worktitle_tv.setText(MyTextUtils.getNotNullString(list.get(i).getWorkname()));
        // Status "1" means completed; any other value, including null, is shown as not done, and
        // its score badge is hidden.
        if ("1".equals(list.get(i).getStatus())) {
            // The check is a substring test on "123", so "1", "2" and "3" pass, and so do values
            // such as "12" or "23".
            if(!MyTextUtils.isEmpty( list.get(i).getScore())&&"123".contains(MyTextUtils.getNotNullString(list.get(i).getScore()))) {
                worktscore_mode.setVisibility(View.VISIBLE);
                worktscore_tv.setText(TeacherAndStudentUtils.getScoreByString(list.get(i).getScore()));
                // A score of "1" gets one text color and any other passing score gets the other.
                worktscore_tv.setTextColor(Color.parseColor("1".equals(MyTextUtils.getNotNullString(list.get(i).getScore()))?"#FF605A":"#547AFE"));
            }else{
                worktscore_mode.setVisibility(View.GONE);
            }
            worktstatus_tv.setTextColor(Color.parseColor("#FFC0C1C5"));
            worktstatus_tv.setText("已完成");
        } else {
            worktscore_mode.setVisibility(View.GONE);
            worktstatus_tv.setTextColor(Color.parseColor("#FFFF605A"));
            worktstatus_tv.setText("未完成");

        }

        worktime_tv.setText(MyTextUtils.getNotNullString(list.get(i).getCreatetime(),"暂无",10)+"开始 丨 "+MyTextUtils.getNotNullString(list.get(i).getEndtime(),"暂无",10)+"截止");


        // The listener uses the position i captured when the row was bound.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(list.get(i).getStatus())) {
                    Intent intent = new Intent(context, PlayStudentWorkActivity.class);
                     // A row without a student image takes the logged-in user's head image from
                     // the Hawk key "usr", if one is stored.
                     if(MyTextUtils.isEmpty(list.get(i).getStudentimg())){
                          LoginPojo.ResBean usr = (LoginPojo.ResBean)(Hawk.get("usr"));
                        if(usr!=null) {
                            list.get(i).setStudentimg(usr.getHeadimgpath());
                        }
                    }
                    // The class and student names are written onto the list item itself before
                    // serialization, so the playback screen receives them and the change stays on
                    // the adapter's data.
                    list.get(i).setClassname(MyTextUtils.getClassName(classname,"年级"));
                    list.get(i).setName(MyTextUtils.getNotNullString(studentname));

                    intent.putExtra("type", "2");
                    intent.putExtra("jsonDate", JSON.toJSONString(list.get(i)));
                    // The host activity starts the screen for result with code 1003, so its
                    // onActivityResult decides whether to refresh.
                    context.startActivityForResult(intent, 1003);
                } else {
                    // Rows that are not done cannot be opened; tapping one only shows a toast.
                    Toast.makeText(context, "该作业未提交，无法查看作业详情", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }




    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    /**
     * A null input becomes an empty list, so upDate empties the adapter instead of failing in
     * addAll; clearing first makes this a replace.
     */
    void upDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> new_data) {
        if(new_data==null){
            new_data=new ArrayList<>();
        }
        list.clear();
        addDate(new_data);
    }
    void addDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> new_data) {
        // notifyDataSetChanged rebinds every row, so appended and replaced data both redraw in
        // full.
        list.addAll(new_data);
        notifyDataSetChanged();
    }

    public void setReplacelisener(View.OnClickListener replacelisener) {
        this.replacelisener = replacelisener;
    }
}
