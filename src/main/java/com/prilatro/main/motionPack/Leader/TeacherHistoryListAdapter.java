/*
 * Lists one class's homework records with their completion, correction and pass rates, and each
 * row's button opens SeeTeacherHistoryMoreActivity for that homework. upDate clears the list and
 * refills it, while addDate appends. Both record one classid that every row shares, then redraw
 * the whole list.
 */
package com.prilatro.main.motionPack.Leader;

import android.annotation.SuppressLint;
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
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherHistorySelectClassPojo;

import java.util.ArrayList;
import java.util.List;

public class TeacherHistoryListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    /**
     * The list is mutated in place by upDate and addDate; the activity passes in a new ArrayList.
     */
    List<TeacherHistorySelectClassPojo.ResBean.HomeworkjsonarrBean> list;
    String teachername;

    public TeacherHistoryListAdapter(Context context, List<TeacherHistorySelectClassPojo.ResBean.HomeworkjsonarrBean> list, String teachername) {
        this.context = context;
        this.list = list;
        this.teachername = teachername;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.teacher_history_list_allhistory_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((TextView) holder.getView(R.id.title_tv)).setText(MyTextUtils.getNotNullString(list.get(position).getWorkname()));
        ((TextView) holder.getView(R.id.surcess_tv)).setText(MyTextUtils.getLeaderNumber(list.get(position).getCompletePercent()));
        ((TextView) holder.getView(R.id.show_tv)).setText(MyTextUtils.getLeaderNumber(list.get(position).getScorePercent()));
        ((TextView) holder.getView(R.id.good_tv)).setText(MyTextUtils.getLeaderNumber(list.get(position).getPassPercent()));
        // The row button passes the adapter's current classid, the homework id at this position
        // and the teacher name.
        holder.getView(R.id.item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SeeTeacherHistoryMoreActivity.class);
                intent.putExtra("classid", classid);
                intent.putExtra("workid", list.get(position).getId());
                intent.putExtra("teachername", teachername);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Set by the latest upDate or addDate call; one value serves every row.
     */
    String classid = "";

    /**
     * A null list becomes empty, so upDate(null, id) clears the rows; addDate has no such check
     * and needs a non-null list.
     */
    public void upDate(List<TeacherHistorySelectClassPojo.ResBean.HomeworkjsonarrBean> alist, String classid) {
        if (alist == null) {
            alist = new ArrayList<>();
        }
        list.clear();
        addDate(alist, classid);
    }

    public void addDate(List<TeacherHistorySelectClassPojo.ResBean.HomeworkjsonarrBean> alist, String classid) {
        this.list.addAll(alist);
        this.classid = classid;
        // Redraws every row instead of notifying a changed range.
        notifyDataSetChanged();
    }
}
