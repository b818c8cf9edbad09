/*
 * Lays out the detail of one sign-in task as a single RecyclerView. Four fixed rows always come
 * first: a top image, a frequency and type summary, the full task with its assigning teacher, and
 * a class selector. One row per classmate follows. upDateMain sets the task and empties the
 * student list, and upClassDate then fills the students and the selected class name. Tapping the
 * selector shows the dialog given through setProjectDialog, and tapping a student opens that
 * student's history for this task.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.MotionMovementSignPack.Public.Activity.MotionMovementSignhistoryMoreActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo.StudentMovementSignClassMatePojo;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo.TeacherMovementSignWorkMorePojo;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class TeacherMovementSignWorkMoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity activity;
    List<StudentMovementSignClassMatePojo.ResBean> list;
    /**
     * Null until upDateMain is called; until then the summary and task rows bind nothing and keep
     * their layout defaults.
     */
    TeacherMovementSignWorkMorePojo.ResBean pojo;
    //  第一个
    int TopImageModeTop = 0;
    //  第2个
    int TopImageModeBottom = 1;
    //  第3个
    int MessageMode = 2;
    //  第4个
    int ClassMessageMode = 3;
    //  第5个,第5个以后都是这个
    int ClassMessageMoreMode = 4;
    /**
     * Shown on the class selector row; null until upClassDate supplies it.
     */
    String selectClassName;
    /**
     * Supplied from outside through setProjectDialog; the selector click checks it before showing
     * it.
     */
    ProjectDialog projectDialog;

    public TeacherMovementSignWorkMoreAdapter(Activity activity, List<StudentMovementSignClassMatePojo.ResBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position. Positions 0 to 3 each have their own type, and every
        // position from 4 on is a student row; for example, position 6 is type 4 and shows student
        // index 2.
        if (position == 0) return TopImageModeTop;
        else if (position == 1) return TopImageModeBottom;
        else if (position == 2) return MessageMode;
        else if (position == 3) return ClassMessageMode;
        else return ClassMessageMoreMode;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos) {
        // The parameter named pos here holds the view type returned by getItemViewType, not a
        // position.
        if (pos == TopImageModeTop)
            return new BaseViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.item_motion_movement_sign_more_top1, viewGroup, false));
        else if (pos == TopImageModeBottom)
            return new BaseViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.item_motion_movement_sign_more_top2, viewGroup, false));
        else if (pos == MessageMode)
            return new BaseViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.item_motion_movement_sign_more_message, viewGroup, false));
        else if (pos == ClassMessageMode)
            return new BaseViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.item_motion_movement_sign_more_class_message, viewGroup, false));

        else
            return new BaseViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.item_student_movement_sign_class_mate, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        int pos = i;
        if (getItemViewType(pos) == TopImageModeTop) {
            // 顶部图片无需绑定数据
        } else if (getItemViewType(pos) == TopImageModeBottom) {
            if (pojo != null) {
                TextView frequency_tv = holder.getView(R.id.frequency_tv);
                TextView type_tv = holder.getView(R.id.type_tv);
                String type;
                // For example, type "1", distance "5" and frequency "1" give "1天/次 · 运动打卡 · 5公里";
                // any other type uses num, such as "其他运动 · 20个".
                type = "1".equals(pojo.getType()) ? ("运动打卡 · " + pojo.getDistance() + "公里")
                        : ("其他运动" + " · " + pojo.getNum() + "个");
                frequency_tv.setText(pojo.getFrequency() + "天/次 · " + type);
                type_tv.setText(
                        "1".equals(pojo.getType())?"运动打卡" : "其他运动");
            }
        } else if (getItemViewType(pos) == MessageMode) {
            if (pojo != null) {
                ImageView iv_type = holder.getView(R.id.iv_type);
                TextView tv_title = holder.getView(com.selbetia.R.id.tv_title);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_section = holder.getView(R.id.tv_section);
                TextView tv_frequency = holder.getView(R.id.tv_frequency);
                TextView tv_type = holder.getView(R.id.tv_type);
                TextView tv_target = holder.getView(R.id.tv_target);
                TextView title_target = holder.getView(R.id.title_target);
                TextView tv_content = holder.getView(R.id.tv_content);

                // Same type-"1" rule as the list rows: only "1" picks the outdoor icon and
                // distance target, and everything else, including null, picks the other branch.
                iv_type.setImageResource("1".equals(MyTextUtils.getNotNullString(pojo.getType())) ?
                        R.mipmap.icon_teacher_movement_sign_list_out_door : R.mipmap.icon_teacher_movement_sign_list_in_door);
                tv_type.setText("1".equals(MyTextUtils.getNotNullString(pojo.getType())) ? "户外跑步" : "其他运动");
                title_target.setText("1".equals(MyTextUtils.getNotNullString(pojo.getType())) ? "距离" : "数量");

                tv_target.setText(
                        "1".equals(MyTextUtils.getNotNullString(pojo.getType())) ?
                                MyTextUtils.getNotNullString(pojo.getDistance(), "0") + "公里" :
                                MyTextUtils.getNotNullString(pojo.getNum(), "0") + "个");

                tv_title.setText(MyTextUtils.getNotNullString(pojo.getTitle()));
                tv_content.setText(MyTextUtils.getNotNullString(pojo.getContent()));
                // Every branch sets the status text so a recycled view never keeps an old status;
                // an unknown time type clears it.
                if ("1".equals(pojo.getTimetype())) {

                    tv_status.setTextColor(Color.parseColor("#FB6148"));
                    tv_status.setText("未开始");
                } else if ("2".equals(pojo.getTimetype())) {

                    tv_status.setTextColor(Color.parseColor("#34C77A"));
                    tv_status.setText("进行中");

                } else if ("3".equals(pojo.getTimetype())) {

                    tv_status.setTextColor(Color.parseColor("#C0C1C5"));
                    tv_status.setText("已结束");
                } else {
                    tv_status.setText("");
                }

                tv_section.setText(MyTextUtils.getNotNullString(pojo.getStarttime()) + "至" + MyTextUtils.getNotNullString(pojo.getEndtime()));
                tv_frequency.setText(pojo.getFrequency() + "天/次");

                CircleImageView head_iv = holder.getView(R.id.head_iv);
                // In this layout the view with id student_name_tv holds the name of the teacher
                // who assigned the task.
                TextView teacher_name_tv = holder.getView(R.id.student_name_tv);
                TextView time_tv = holder.getView(R.id.time_tv);
                // Loads the teacher's avatar from the task's file path, with head_null as the
                // fallback image.
                Glide.with(activity).load(pojo.getFilepath())
                        .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null))
                        .into(head_iv);
                teacher_name_tv.setText(MyTextUtils.getNotNullString(pojo.getTeachername()));
                time_tv.setText(MyTextUtils.getNotNullString(pojo.getCreatetime()) + " 布置");

            }
        } else if (getItemViewType(pos) == ClassMessageMode) {
            TextView select_class_btn = holder.getView(R.id.select_class_btn);
            // One listener is shared by the selector text and its icon so that tapping either
            // opens the dialog.
            View.OnClickListener v = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The dialog opens only when it has been set and has at least one name;
                        // otherwise a toast asks the user to refresh. Any exception thrown here is
                        // caught and dropped, so the tap then does nothing.
                        if (projectDialog != null && projectDialog.getNames().size() > 0) {
                            projectDialog.show();
                        } else {
                            Toast.makeText(activity, "请刷新后再试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            select_class_btn.setOnClickListener(v);
            holder.getView(R.id.select_class_iv).setOnClickListener(v);

            select_class_btn.setText(selectClassName);


            // The empty view shows only when the count is exactly the four fixed rows, that is,
            // when there are no students.
            holder.getView(R.id.comment_empty_f).setVisibility(getItemCount() == 4 ? View.VISIBLE : View.GONE);

        } else {
            /**
             * 班级同学的显示方法
             */
            final int finalI = i - 4;
            // Subtracting the four fixed rows turns the position into a list index: position 4 is
            // student 0, whose top divider is hidden because it is the first.
            holder.getView(R.id.more_icon).setVisibility(View.VISIBLE);
            holder.getView(R.id.top_line).setVisibility(finalI == 0 ? View.INVISIBLE : View.VISIBLE);
            CircleImageView head_iv = holder.getView(R.id.head_iv);
            ImageView sex_ic = holder.getView(R.id.sex_ic);
            TextView student_name_tv = holder.getView(R.id.student_name_tv);
            TextView classname_tv = holder.getView(R.id.classname_tv);
            TextView count_tv = holder.getView(R.id.count_tv);

            Glide.with(activity).load(list.get(finalI).getFilepath())
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null))
                    .into(head_iv);
            student_name_tv.setText(MyTextUtils.getNotNullString(list.get(finalI).getStudentname()));
            classname_tv.setText(MyTextUtils.getNotNullString(list.get(finalI).getYears())
                    + MyTextUtils.getNotNullString(list.get(finalI).getClassss()));
            sex_ic.setImageResource("女".equals(list.get(finalI).getGender()) ?
                    R.mipmap.sex_woman_1
                    : R.mipmap.sex_man_1);
            // Prefixing "" turns the count into text for setText.
            count_tv.setText("" + list.get(finalI).getCount());


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MotionMovementSignhistoryMoreActivity.class);
                    // Reads pojo when the tap happens, so a student row depends on upDateMain
                    // having set the task. Along with the task id, student id, task uid, avatar
                    // path and task type, ctype is always passed as "1".
                    intent.putExtra("taskid", pojo.getId());
                    intent.putExtra("studentid", list.get(finalI).getStudentid());
                    intent.putExtra("uid", pojo.getUid());
                    intent.putExtra("studenthead", list.get(finalI).getFilepath());
                    intent.putExtra("sportClass", pojo.getType());
                    intent.putExtra("ctype","1");
                    // The request code 1002 lets the host activity's onActivityResult pick up the
                    // result of the history screen.
                    activity.startActivityForResult(intent, 1002);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // The four fixed rows are always counted, so a null or empty list still gives four rows.
        return list != null ? 4 + list.size() : 4;
    }

    public void setProjectDialog(ProjectDialog projectDialog) {
        this.projectDialog = projectDialog;
    }

    /**
     * Clears the student list, which must be non-null, so the previous task's students disappear
     * until upClassDate fills it again.
     */
    public void upDateMain(TeacherMovementSignWorkMorePojo.ResBean pojo) {
        this.pojo = pojo;
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the current task, or null before upDateMain has been called.
     */
    public TeacherMovementSignWorkMorePojo.ResBean getPojo() {
        return pojo;
    }

    /**
     * Copies the new students into the existing list instead of replacing it, then refreshes every
     * row, including the selector text.
     */
    public void upClassDate(String selectClassName, List<StudentMovementSignClassMatePojo.ResBean> list) {
        this.selectClassName = selectClassName;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();

    }


}
