/*
 * Shows up to four teacher cards in a RecyclerView and opens TrainTeacherMoreActivity with the
 * teacher's id when a card is tapped. Each card has a Glide-loaded head image, the name, the book
 * names and a work-time line. The adapter keeps the list object passed to its constructor, and
 * upDate refills that same object and redraws every row.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.prilatro.main.trainPack.trainMorePack.TrainTeacherMoreActivity;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class TeacherItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    /**
     * This is the same list object the caller passed in, since no copy is made, so upDate's clear
     * and addAll also change the caller's list.
     */
    List<StadiumsDetailPojo.ResBean.TeacherlistBean> list;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_teacher_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView age_tv = holder.getView(R.id.name_tv);
        TextView timeTv = holder.getView(R.id.work_time_tv);
        TextView major=holder.getView(R.id.teacher_tv);
        ImageView headIv = holder.getView(R.id.head_iv);
        // The gray loading mipmap is passed as both of the drawable arguments to
        // GlideUtil.getVideoImage.
        Glide.with(context).load(list.get(position).getHeadimgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.loadfileimg_gray, R.mipmap.loadfileimg_gray)).into(headIv);
        major.setText(MyTextUtils.getNotNullString(list.get(position).getBooknames(),"暂无"));
        age_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName(),"暂无"));
        // With no BetweenYM value the line shows the placeholder. Otherwise it joins a fixed
        // prefix, then timestr, then unit, so timestr "5" gives prefix + "5" + unit.
        if (list.get(position).getBetweenYM()!=null) {
            timeTv.setText("从业" + MyTextUtils.getNotNullString(list.get(position).getBetweenYM().getTimestr()) + MyTextUtils.getNotNullString(list.get(position).getBetweenYM().getUnit()));
        }else {
            timeTv.setText("暂无");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrainTeacherMoreActivity.class);
                // The detail screen receives the teacher's id under the key "id".
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Rows are capped at four: a list of 7 shows 4, a list of 2 shows 2, and an empty list
        // shows none.
        return list.size()<=4?list.size():4;
    }

    public void upDate(List<StadiumsDetailPojo.ResBean.TeacherlistBean> novalelist)
    {
        // Clearing first means a null argument leaves the adapter with zero rows instead of
        // keeping the old ones.
        list.clear();
        if (novalelist==null)
        {
            notifyDataSetChanged();
        }else
        {
            list.addAll(novalelist);
            notifyDataSetChanged();
        }
    }
    public TeacherItemAdapter( Context context, List<StadiumsDetailPojo.ResBean.TeacherlistBean> list)
    {
        this.context=context;
        this.list=list;
    }
}
