/*
 * Feeds the student picker popup with one row per bound student plus a trailing "添加" row. A tap on
 * a student row's item_btn goes to the supplied OnItemClickListener with the row index. The add
 * row reports its index the same way, then starts AddBindStudentActivity for result 1005 and
 * finishes the host Activity. The adapter keeps the caller's list object and refills it in place.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity context;
    AdapterView.OnItemClickListener click;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.teacherlist_class_item,viewGroup,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final  int i) {
        TextView tv = holder.getView(R.id.class_name_tv);
        // The divider is hidden on the first row only.
        holder.getView(R.id.line).setVisibility(i==0?View.INVISIBLE:View.VISIBLE);
        // Any index at or past the list size is the add row; with three students that is index 3.
        if(list==null||i>=list.size()){
            // last row: add a new bound student
            tv.setText("添加");
            holder.getView(R.id.add_ic).setVisibility(View.VISIBLE);
            View.OnClickListener addClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(click!=null)
                       click.onItemClick(null,v,i,i);
                    Intent intent=new Intent(context, AddBindStudentActivity.class);
                    intent.putExtra("needtohome",true);
                    context.startActivityForResult(intent,1005);
                    context.finish();
                }
            };
            holder.itemView.setOnClickListener(addClick);
            holder.getView(R.id.item_btn).setOnClickListener(addClick);
            return;
        }
        holder.getView(R.id.add_ic).setVisibility(View.GONE);
        // Recycled holders may still carry the add row's itemView listener and icon, so both are
        // reset for data rows; on these rows only item_btn selects a student.
        holder.itemView.setOnClickListener(null);
        tv.setText(MyTextUtils.getNotNullString(list.get(i).getName()));
        holder.getView(R.id.item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if(click!=null)
                   click.onItemClick(null,v,i,i);
            }
        });
    }

    List<BindStudentLIstPojo.ResBean> list;


    @Override
    public int getItemCount() {
        // One extra row holds the add entry: two students give 3 items, an empty list gives 1 and
        // a null list gives 0.
        return list == null ? 0 : list.size()+1;
    }

    public List<BindStudentLIstPojo.ResBean> getList() {
        return list;
    }

    /**
     * Clears and refills the same list instance the constructor received, so callers holding that
     * reference see the change.
     */
    public void upDate(List<BindStudentLIstPojo.ResBean> list) {
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<BindStudentLIstPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public StudentListAdapter(Activity context, List<BindStudentLIstPojo.ResBean> list, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.click = onItemClickListener;
    }
}
