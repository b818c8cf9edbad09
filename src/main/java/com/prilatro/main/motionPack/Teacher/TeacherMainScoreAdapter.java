/*
 * Shows work summary cards on the teacher home screen. Each row gets a white shadowed background,
 * plus title, content and time text with a fixed placeholder when a value is missing. Its button
 * serializes the record to JSON and opens the work list screen. Data is replaced with upDate or
 * extended with addDate. The whole bind runs inside a try block, so a row that throws is left as
 * inflated.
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

import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;
import com.prilatro.utils.ShadowDrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherMainScoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Used by reference: upDate clears this same list, so a list passed into the constructor is
     * emptied as well.
     */
    List<TeacherHistoryWorkPojo.ResBean> list = new ArrayList<>();
    Context context;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_main_score, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        try {
            TextView title_tv = holder.getView(R.id.title_tv);
            TextView workcontent_tv = holder.getView(R.id.workcontent_tv);
            TextView time_tv = holder.getView(R.id.time_tv);
            // Applies the shadow background on every bind, passing dp_10 for both dimension
            // arguments.
            ShadowDrawableUtil.setShadowDrawable(holder.getView(R.id.father_view), "#ffffff", context.getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10),"#F1F2F5", context.getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10));
            title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getWorkname(),"暂无"));
            workcontent_tv.setText(MyTextUtils.getNotNullString(list.get(position).getWorkcontent(),"暂无"));
            time_tv.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime(),"暂无"));
            // Picks the target screen by view id: the list button opens TeacherWorkListActivity
            // and any other view opens TeacherWorkMoreActivity. The record travels as a JSON
            // string under "jsonstr". It is started with plain startActivity, so no result comes
            // back.
            final View.OnClickListener onClickListener = new View.OnClickListener() {



                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if (v.getId()==R.id.tolist_btn){
                        intent.setClass(context,TeacherWorkListActivity.class);
                    }else {
                        intent.setClass(context,TeacherWorkMoreActivity.class);
                    }
                    intent.putExtra("jsonstr",JSONObject.toJSONString(list.get(position)));
                    context.startActivity(intent);


                }
            };
            holder.getView(R.id.tolist_btn).setOnClickListener(onClickListener);

        }catch (Exception e){

        }
    }
    @Override
    public int getItemCount() {
        // Guards against a null list, which the constructor accepts.
        return list==null? 0 : list.size();
    }


    public TeacherMainScoreAdapter(List<TeacherHistoryWorkPojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Clears, then appends. With a null argument it only calls notifyDataSetChanged, leaving the
     * list empty.
     */
    public void upDate(List<TeacherHistoryWorkPojo.ResBean> list){
        this.list.clear();
        if (list!=null)
            addDate(list);
        else
            notifyDataSetChanged();

    }
    public void addDate(List<TeacherHistoryWorkPojo.ResBean> list){
        if (list==null)
            return;
        // A starting size of 0 triggers a full refresh. Otherwise it notifies one insertion at the
        // old size plus a change starting at count - 1.
        int count = this.list.size();
        this.list.addAll(list);
        if (count == 0){
            notifyDataSetChanged();
        }else {
            notifyItemInserted(count);
            notifyItemRangeChanged(count - 1,count);
        }
    }
}
