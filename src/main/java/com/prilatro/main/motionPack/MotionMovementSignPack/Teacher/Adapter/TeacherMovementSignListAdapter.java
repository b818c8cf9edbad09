/*
 * Binds teacher sign-in task records into RecyclerView rows and opens a task's detail screen when
 * a row is tapped. Each row shows a type icon, a type label, a target, the title, a status
 * coloured by time type, a date range and a frequency. upDate and addDate change the list passed
 * to the constructor in place, so the caller and the adapter share one list.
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

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity.TeacherMovementSignWorkMoreActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo.TeacherMovementSignListPojo;

import java.util.List;

public class TeacherMovementSignListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity activity;
    /**
     * Held by reference; upDate and addDate call clear and addAll on it, so it must be non-null
     * and mutable for them, though getItemCount copes with null.
     */
    List<TeacherMovementSignListPojo.ResBean> list;

    public TeacherMovementSignListAdapter(Activity activity, List<TeacherMovementSignListPojo.ResBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_teacher_movement_sign_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        ImageView iv_type = holder.getView(R.id.iv_type);
        // The title id comes from the com.selbetia resource class, so the row layout must contain
        // a view with that id.
        TextView tv_title = holder.getView(com.selbetia.R.id.tv_title);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_section = holder.getView(R.id.tv_section);
        TextView tv_frequency = holder.getView(R.id.tv_frequency);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_target = holder.getView(R.id.tv_target);
        TextView title_target = holder.getView(R.id.title_target);

        // Only type "1" takes the outdoor branch; any other value, including null, falls to the
        // indoor icon and the "other" labels below.
        iv_type.setImageResource("1".equals(MyTextUtils.getNotNullString(list.get(position).getType())) ?
                R.mipmap.icon_teacher_movement_sign_list_out_door : R.mipmap.icon_teacher_movement_sign_list_in_door);
        tv_type.setText("1".equals(MyTextUtils.getNotNullString(list.get(position).getType())) ? "户外跑步" : "其他运动");
        title_target.setText("1".equals(MyTextUtils.getNotNullString(list.get(position).getType())) ? "距离" : "数量");

        // For example, type "1" with distance "3.5" shows "3.5公里", and type "2" with num "20"
        // shows "20个".
        tv_target.setText(
                "1".equals(MyTextUtils.getNotNullString(list.get(position).getType()))?
                        MyTextUtils.getNotNullString(list.get(position).getDistance(), "0") + "公里" :
                        MyTextUtils.getNotNullString(list.get(position).getNum(), "0") + "个");

        tv_title.setText(MyTextUtils.getNotNullString(list.get(position).getTitle()));
        // Views are recycled, so every branch sets the status text; an unknown or null time type
        // clears it rather than leaving the last row's text.
        if ("1".equals(list.get(position).getTimetype())) {

            tv_status.setTextColor(Color.parseColor("#FB6148"));
            tv_status.setText("未开始");
        } else if ("2".equals(list.get(position).getTimetype())) {

            tv_status.setTextColor(Color.parseColor("#34C77A"));
            tv_status.setText("进行中");

        } else if ("3".equals(list.get(position).getTimetype())) {

            tv_status.setTextColor(Color.parseColor("#C0C1C5"));
            tv_status.setText("已结束");
        } else {
            tv_status.setText("");
        }

        tv_section.setText(MyTextUtils.getNotNullString(list.get(position).getStarttime()) + "至" + MyTextUtils.getNotNullString(list.get(position).getEndtime()));
        // For example, a frequency of 2 shows "2天/次".
        tv_frequency.setText(list.get(position).getFrequency() + "天/次");


        /*详情*/
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, TeacherMovementSignWorkMoreActivity.class);
                intent.putExtra("id", list.get(position).getId());
                // The request code 1002 is returned to the host activity's onActivityResult when
                // the detail screen finishes.
                activity.startActivityForResult(intent, 1002);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }


    /**
     * Clears first and then reuses addDate, so the list is replaced with a single
     * notifyDataSetChanged.
     */
    public void upDate(List<TeacherMovementSignListPojo.ResBean> list) {
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<TeacherMovementSignListPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


}
