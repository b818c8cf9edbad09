/*
 * Lists a teacher's classes, one teacher_class_item row each. Tapping a row opens
 * ClassDetailsActivity with the class id, school id and name as the "classid", "schoolid" and
 * "name" extras. upDate swaps in a fresh ArrayList before adding, so it never clears the list the
 * caller handed to the constructor.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<TeacherMessagePojo.ResBean.ClassJsonBean> list=new ArrayList<>();
    Context context;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.teacher_class_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        TextView class_name_tv=(TextView)holder.getView(R.id.class_name_tv);
        class_name_tv.setText(MyTextUtils.getClassName(list.get(position).getClassname()));
        // The listener looks up the row by the position captured at bind time. The extras
        // therefore come from whichever item sat at that index when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ClassDetailsActivity.class);
                intent.putExtra("classid",list.get(position).getId());
                intent.putExtra("schoolid",list.get(position).getSchoolid());
                intent.putExtra("name",list.get(position).getClassname());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public TeacherClassAdapter(List<TeacherMessagePojo.ResBean.ClassJsonBean> list,Context context) {
        this.list = list;
        this.context=context;
    }

    public void upDate(List<TeacherMessagePojo.ResBean.ClassJsonBean> list) {
        // Replacing the reference, rather than clearing, leaves the constructor's list untouched.
        // Each later addDate appends to the new list.
        this.list=new ArrayList<>();
        addDate(list);
    }

    public void addDate(List<TeacherMessagePojo.ResBean.ClassJsonBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
