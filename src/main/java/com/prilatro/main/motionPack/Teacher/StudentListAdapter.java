/*
 * Lists students in a RecyclerView, showing each one's name and student number in a
 * studentlist_item row. The list given to the constructor is used directly. upDate's clear and
 * addDate's addAll therefore change that same list object, and every change redraws all rows
 * through notifyDataSetChanged.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherSeeWorkPojo;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<TeacherSeeWorkPojo.ResBean.CompleteStudentListBean> list=new ArrayList<>();
    Context context;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.studentlist_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
       TextView name=(TextView)holder.getView(R.id.name_tv);
       TextView code=(TextView)holder.getView(R.id.code_tv);
        name.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        // An empty student number shows as "--", so the number column is never blank.
        code.setText(MyTextUtils.isEmpty(list.get(position).getStudentnumber())?"--":list.get(position).getStudentnumber());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public StudentListAdapter(List<TeacherSeeWorkPojo.ResBean.CompleteStudentListBean> list, Context context) {
        this.list = list;
        this.context=context;
    }

    public void upDate(List<TeacherSeeWorkPojo.ResBean.CompleteStudentListBean> list) {
        // A null list leaves the current rows untouched instead of clearing them.
        if(list==null)return;
        // Clearing in place empties the caller's list too, because it is the same object stored by
        // the constructor.
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<TeacherSeeWorkPojo.ResBean.CompleteStudentListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


}
