/*
 * Lists teacher homework entries, one row per ResBean, showing its classes, end time and content.
 * upDate replaces all rows, addDate appends to them, and both redraw the whole list.
 */
package com.prilatro.main.motionPack.Teacher;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;

import java.util.ArrayList;
import java.util.List;

public class TeacherNewWorkAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Backing rows. The constructor keeps the caller's list itself, while upDate switches to a
     * fresh list.
     */
    List<TeacherHistoryWorkPojo.ResBean> list = new ArrayList<>();
    Activity context;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.teacher_new_work_item, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView title_tv = (TextView) holder.getView(R.id.title_tv);

        TextView endtime_tv = (TextView) holder.getView(R.id.endtime_tv);
        TextView message_tv = (TextView) holder.getView(R.id.message_tv);
        // Each class name is followed by three spaces; for example, classes A and B give "A   B
        // ". An empty class list gives an empty title.
        StringBuffer className = new StringBuffer();
        for (com.prilatro.main.motionPack.Pojo.ClassListBean i : list.get(position).getClassList()) {
            className.append(MyTextUtils.getNotNullString(i.getClassname()) + "   ");
        }
        title_tv.setText(MyTextUtils.getNotNullString(className.toString()));
        endtime_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEndtime()));
        message_tv.setText(MyTextUtils.getNotNullString(list.get(position).getWorkcontent()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public TeacherNewWorkAdapter(List<TeacherHistoryWorkPojo.ResBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    public void upDate(List<TeacherHistoryWorkPojo.ResBean> list) {
        // A new list is created before appending, so the caller's list is neither cleared nor
        // shared afterwards.
        this.list = new ArrayList<>();
        addDate(list);
    }

    public void addDate(List<TeacherHistoryWorkPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
