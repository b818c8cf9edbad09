/*
 * Shows at most four coaches in a RecyclerView, each row with an avatar, name, book names and
 * years of work, and opens TrainTeacherMoreActivity when a row is tapped. The list given to the
 * constructor is kept as is, so upDate clears and refills that same list object.
 */
package com.prilatro.main.trainPack.trainMorePack;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.trainPack.PojoPack.TrainMorePojo;
import com.prilatro.utils.GlideUtil;

import java.util.List;

/**
 * 教练列表
 */
public class TrainTeacherItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<TrainMorePojo.ResBean.TeacherListMapBean> list = null;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_teacher_list, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        TextView text = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView work_time_tv = baseViewHolder.getView(R.id.work_time_tv);
        TextView teacher_tv = baseViewHolder.getView(R.id.teacher_tv);
        ImageView head_iv = baseViewHolder.getView(R.id.head_iv);
        // The avatar loads through Glide with the same gray image as both placeholder and error
        // image.
        Glide.with(context).load(list.get(position).getHeadimgpath())
                .apply(GlideUtil.getVideoImage(0, R.mipmap.loadfileimg_gray, R.mipmap.loadfileimg_gray)).into(head_iv);
        teacher_tv.setText(MyTextUtils.getNotNullString(list.get(position).getBooknames(), "暂无"));
        text.setText(MyTextUtils.getNotNullString(list.get(position).getName(), "暂无"));
        // With no betweenYM the row shows the fallback text. Otherwise it reads "从业" followed by
        // the time string, which defaults to "0", and then the unit.
        if (list.get(position).getBetweenYM() != null) {
            work_time_tv.setText("从业" + MyTextUtils.getNotNullString(list.get(position).getBetweenYM().getTimestr(), "0") +
                    MyTextUtils.getNotNullString(list.get(position).getBetweenYM().getUnit()));
        } else {
            work_time_tv.setText("暂无");
        }
        // The listener captures the bound position and sends that entry's id as the "id" extra,
        // which TrainTeacherMoreActivity reads as the teacher id for its request.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrainTeacherMoreActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: seven entries show four rows, while three entries show
        // three.
        return list.size() <= 4 ? list.size() : 4;
    }

    /**
     * 更新数据
     */
    public void upDate(List<TrainMorePojo.ResBean.TeacherListMapBean> list) {
        this.list.clear();
        // A null list leaves the adapter empty, and it still notifies so the old rows disappear.
        if (list == null) {
            notifyDataSetChanged();
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public TrainTeacherItemAdapter(Context context, List<TrainMorePojo.ResBean.TeacherListMapBean> list) {
        this.context = context;
        this.list = list;
    }
}
