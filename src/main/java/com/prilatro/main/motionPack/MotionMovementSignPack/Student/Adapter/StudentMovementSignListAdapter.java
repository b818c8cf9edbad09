/*
 * Shows movement-sign tasks as rows of item_teacher_movement_sign_list and opens
 * StudentMovementSignWorkMoreActivity when a row is tapped. Whether the task type is "1" decides
 * each row's icon, type label, target title and target value. Its timetype picks a status label
 * and colour, and its dates and frequency build two more texts. The studentid from the constructor
 * is never displayed; it is only forwarded with each tap. upDate replaces the list contents in
 * place, while addDate appends; both redraw every row.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity.StudentMovementSignWorkMoreActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo.TeacherMovementSignListPojo;

import java.util.List;

public class StudentMovementSignListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Activity activity;
    /**
     * Carried only so that it can go into the detail screen's intent as the "studentid" extra.
     */
    String studentid;
    List<TeacherMovementSignListPojo.ResBean> list;
    public StudentMovementSignListAdapter(Activity activity, List<TeacherMovementSignListPojo.ResBean> list,String studentid){
        this.activity = activity;
        this.studentid=studentid;
        this.list = list;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_teacher_movement_sign_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView iv_type = (ImageView) holder.getView(R.id.iv_type);
        TextView tv_title = (TextView) holder.getView(com.selbetia.R.id.tv_title);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_section =  holder.getView(R.id.tv_section);
        TextView tv_frequency =  holder.getView(R.id.tv_frequency);
        TextView tv_type =  holder.getView(R.id.tv_type);
        TextView tv_target =  holder.getView(R.id.tv_target);
        TextView title_target =  holder.getView(R.id.title_target);

        // These four lines test the same condition. Type "1" picks the outdoor icon, the outdoor
        // label, the distance title and a distance value. Every other type, null included, picks
        // the indoor icon and a count.
        iv_type.setImageResource("1".equals(MyTextUtils.getNotNullString(list.get(position).getType())) ? R.mipmap.icon_teacher_movement_sign_list_out_door:R.mipmap.icon_teacher_movement_sign_list_in_door);
        tv_type.setText("1".equals(MyTextUtils.getNotNullString(list.get(position).getType())) ? "户外跑步" : "其他运动");
        title_target.setText("1".equals(MyTextUtils.getNotNullString(list.get(position).getType())) ? "距离" : "数量");
        // Worked values: type "1" with distance "5" gives "5公里", and another type with num "20"
        // gives "20个". "0" is passed as the second argument for each value.
        tv_target.setText("1".equals(MyTextUtils.getNotNullString(list.get(position).getType())) ? MyTextUtils.getNotNullString(list.get(position).getDistance(),"0") + "公里" : MyTextUtils.getNotNullString(list.get(position).getNum(),"0") + "个");
        tv_title.setText(MyTextUtils.getNotNullString(list.get(position).getTitle()));
        // Timetypes "1", "2" and "3" each set both text and colour. Any other value clears only
        // the text, so a recycled view keeps whatever colour it had from an earlier bind.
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

        // The start and end times are joined by "至", each passed through getNotNullString.
        tv_section.setText(MyTextUtils.getNotNullString(list.get(position).getStarttime())+"至"+MyTextUtils.getNotNullString(list.get(position).getEndtime()));
        // The frequency is concatenated directly, so a frequency of 2 shows "2天/次".
        tv_frequency.setText(list.get(position).getFrequency()+"天/次");

        // The listener captures the position from bind time and reads the list only when tapped.
        // The extras therefore come from whichever entry sits at that index at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, StudentMovementSignWorkMoreActivity.class);
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("startTime",list.get(position).getStarttime());
                intent.putExtra("endTime",list.get(position).getEndtime());
                intent.putExtra("studentid",studentid);
                intent.putExtra("frequency",list.get(position).getFrequency());
                // Request code 1002 is what the hosting activity sees in onActivityResult when the
                // detail screen returns.
                activity.startActivityForResult(intent,1002);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Like the classmate adapter, this needs a non-null, modifiable list from the constructor,
     * because it is cleared in place.
     */
    public void upDate(List<TeacherMovementSignListPojo.ResBean> list) {
        this.list.clear();
        addDate(list);
    }

    /**
     * Appends to the current contents without clearing, then redraws every row rather than only
     * the new ones.
     */
    public void addDate(List<TeacherMovementSignListPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }






}
