/*
 * Shows a list of teachers in a RecyclerView, one inflated row per entry, and opens
 * TeacherHistoryListActivity for the tapped teacher. The adapter keeps the list passed to its
 * constructor rather than a copy, so upDate and addDate change the caller's list as well.
 */
package com.prilatro.main.motionPack.Leader;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherListPojo;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    Context context;
    List<TeacherListPojo.ResBean.TeacherListBean> list;
    public TeacherListAdapter(Context context,List<TeacherListPojo.ResBean.TeacherListBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.teacherlist_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder,final int position) {
        ((TextView)holder.getView(R.id.name_tv)).setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        // The divider line above a row is hidden only for the first row, so the list starts
        // without a line on top.
        holder.getView(R.id.topline).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.item_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(context,TeacherHistoryListActivity.class);
               // The history screen gets the teacher's id, name (an empty string when null) and
               // class id from the row at the bound position.
               intent.putExtra("teacherid",list.get(position).getId());
               intent.putExtra("teachername",MyTextUtils.getNotNullString(list.get(position).getName()));
               intent.putExtra("classid",list.get(position).getClassid());
               context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replacing the data clears the shared list and then reuses addDate, which appends the new
     * entries and redraws every row.
     */
    public void upDate(List<TeacherListPojo.ResBean.TeacherListBean> tempList){
        list.clear();
        addDate(tempList);
    }

    public void addDate(List<TeacherListPojo.ResBean.TeacherListBean> tempList){
        list.addAll(tempList);
        notifyDataSetChanged();
    }
}
