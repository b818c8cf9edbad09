/*
 * Shows one task's detail as a fixed-length RecyclerView made of a header image row, a summary row
 * and a detail card, each with its own layout. Bound rows read only the single ResBean given to
 * upDate. Until that call res is null, so rows 1 and 2 skip binding and keep their layouts as
 * inflated. getItemViewType maps position to a mode constant, onCreateViewHolder maps that
 * constant to a layout, and onBindViewHolder branches on it again. These three methods must
 * therefore stay in step when a row is added or moved.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo.StudentMovementSignWorkMorePojo;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.utils.GlideUtil;

public class StudentMovementSignWorkMoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * These fields serve as the view type ids. Their values 0 to 4 follow the positions they are
     * returned for in getItemViewType.
     */
    int  TopImageModeTop = 0;
    int TopImageModeBottom = 1;
    int MessageMode = 2;
    int ClassMessageMode = 3;
    int ClassMessageMoreMode = 4;
    Activity activity;
    /**
     * Stays null until upDate. Each bind branch that uses it checks both res and its task info
     * first.
     */
    StudentMovementSignWorkMorePojo.ResBean res;
    ProjectDialog projectDialog;
    public StudentMovementSignWorkMoreAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 each map to their own mode, and every position from 4 on shares
        // ClassMessageMoreMode.
        if (position == 0) {
            return TopImageModeTop;
        }else if (position == 1){
            return TopImageModeBottom;
        }else if (position == 2){
            return MessageMode;
        }else if (position == 3){
            return ClassMessageMode;
        }else {
            return ClassMessageMoreMode;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TopImageModeTop) {
            return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_motion_movement_sign_more_top1, parent, false));
        } else if (viewType == TopImageModeBottom) {
            return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_motion_movement_sign_more_top2, parent, false));
        } else if (viewType == MessageMode) {
            return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_motion_movement_sign_more_message, parent, false));
        } else if (viewType == ClassMessageMode) {
            return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_motion_movement_sign_more_class_message, parent, false));
        } else {
            // The last mode reuses the classmate row layout,
            // item_student_movement_sign_class_mate.
            return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_student_movement_sign_class_mate, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TopImageModeTop) {
            // the top image has no data to bind
        } else if (getItemViewType(position) == TopImageModeBottom) {
            // Both res and its task info must be present; otherwise this row keeps the text it was
            // inflated with.
            if (res != null&&res.getTaskinfo()!=null) {
                TextView frequency_tv= (TextView) holder.getView(R.id.frequency_tv);
                TextView type_tv= (TextView) holder.getView(R.id.type_tv);

                // Worked value: type "1", distance 5 and frequency 3 give "3天/次 · 运动打卡 · 5公里". A
                // type other than "1" with num 20 ends in "其他运动 · 20个" instead.
                String mileageType=  "1".equals(res.getTaskinfo().getType()) ? "运动打卡 · "+res.getTaskinfo().getDistance()+"公里": "其他运动 · " + res.getTaskinfo().getNum() + "个";
                frequency_tv.setText(res.getTaskinfo().getFrequency()+"天/次 · "+mileageType);
                // Here the raw type is compared without getNotNullString. "1".equals accepts null,
                // so a missing type falls to the second label.
                type_tv.setText( "1".equals(res.getTaskinfo().getType()) ?  "运动打卡" :"其他运动" );

            }

        } else if (getItemViewType(position) == MessageMode) {
            // Repeats the list adapter's card logic on the task info. It adds the content text and
            // the teacher's avatar, name and creation time.
            if (res != null&&res.getTaskinfo()!=null) {
                StudentMovementSignWorkMorePojo.ResBean.TaskinfoBean item=res.getTaskinfo();

                ImageView iv_type = (ImageView) holder.getView(R.id.iv_type);
                TextView tv_title = (TextView) holder.getView(com.selbetia.R.id.tv_title);
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                TextView tv_section =  holder.getView(R.id.tv_section);
                TextView tv_frequency =  holder.getView(R.id.tv_frequency);
                TextView tv_type =  holder.getView(R.id.tv_type);
                TextView tv_target =  holder.getView(R.id.tv_target);
                TextView title_target =  holder.getView(R.id.title_target);
                TextView content_tv=holder.getView(R.id.content_tv);

                iv_type.setImageResource("1".equals(MyTextUtils.getNotNullString(item.getType())) ? R.mipmap.icon_teacher_movement_sign_list_out_door:R.mipmap.icon_teacher_movement_sign_list_in_door);
                tv_type.setText("1".equals(MyTextUtils.getNotNullString(item.getType())) ? "户外跑步" : "其他运动");
                title_target.setText("1".equals(MyTextUtils.getNotNullString(item.getType())) ? "距离" : "数量");
                tv_target.setText("1".equals(MyTextUtils.getNotNullString(item.getType())) ? MyTextUtils.getNotNullString(item.getDistance(),"0") + "公里" : MyTextUtils.getNotNullString(item.getNum(),"0") + "个");
                tv_title.setText(MyTextUtils.getNotNullString(item.getTitle()));
                content_tv.setText(MyTextUtils.getNotNullString(item.getContent()));
                // As in the list rows, an unknown timetype clears only the text and leaves the
                // colour from a previous bind.
                if ("1".equals(item.getTimetype())) {
                    tv_status.setTextColor(Color.parseColor("#FB6148"));
                    tv_status.setText("未开始");
                } else if ("2".equals(item.getTimetype())) {
                    tv_status.setTextColor(Color.parseColor("#34C77A"));
                    tv_status.setText("进行中");
                } else if ("3".equals(item.getTimetype())) {
                    tv_status.setTextColor(Color.parseColor("#C0C1C5"));
                    tv_status.setText("已结束");
                } else {
                    tv_status.setText("");
                }

                // The end time comes from getEndTime, the task info's own getter, joined to the
                // start time by "至".
                tv_section.setText(MyTextUtils.getNotNullString(item.getStarttime())+"至"+MyTextUtils.getNotNullString(item.getEndTime()));
                tv_frequency.setText(item.getFrequency()+"天/次");

                CircleImageView head_iv = (CircleImageView) holder.getView(R.id.head_iv);
                TextView name = (TextView) holder.getView(R.id.name_tv);
                TextView time_tv = (TextView) holder.getView(R.id.time_tv);
                Glide.with(activity).load(item.getFilepath()).apply(GlideUtil.getVideoImage(0, R.mipmap.head_null)).into(head_iv);
                name.setText(MyTextUtils.getNotNullString(item.getTeachername()));
                // The creation time, passed through getNotNullString, is followed by " 布置"; a
                // missing time leaves only that suffix.
                time_tv.setText( MyTextUtils.getNotNullString(item.getCreatetime()) + " 布置");
            }
        }
    }

    /**
     * 更新界面数据
     */
    public void upDate(StudentMovementSignWorkMorePojo.ResBean res) {
        // Keeps the reference passed in, which may be null, and then redraws all rows because
        // there is no per-row change tracking.
        this.res=res;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three whatever res holds, so positions 0 to 2 are laid out even
        // before upDate supplies data.
        return 3;
    }

}
