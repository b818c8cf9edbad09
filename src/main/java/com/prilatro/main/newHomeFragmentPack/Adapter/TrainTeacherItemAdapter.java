/*
 * Shows up to four teacher cards with a different item layout from the home teacher adapter and no
 * work-time line. The second text shows only the first comma-separated entry of the teacher's
 * sport names. Tapping a card opens TrainTeacherMoreActivity with the teacher's id. upDate refills
 * the list object given to the constructor and redraws every row.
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

public class TrainTeacherItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    /**
     * This is the caller's list object, used directly without copying.
     */
    List<StadiumsDetailPojo.ResBean.TeacherlistBean> list;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_teacher_train_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView age_tv = holder.getView(R.id.name_tv);
        TextView major=holder.getView(R.id.teacher_tv);
        ImageView headIv = holder.getView(R.id.head_iv);
        Glide.with(context).load(list.get(position).getHeadimgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.loadfileimg_gray, R.mipmap.loadfileimg_gray)).into(headIv);
        // Only the text before the first comma is kept: "swim,run" shows "swim", and text with no
        // comma shows whole.
        major.setText(MyTextUtils.getNotNullString(list.get(position).getSportname(),"暂无").split(",")[0]);
        age_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName(),"暂无"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrainTeacherMoreActivity.class);
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // At most four rows whatever the list length, so 10 teachers still give 4 rows.
        return list.size()<=4?list.size():4;
    }

    public void upDate(List<StadiumsDetailPojo.ResBean.TeacherlistBean> novalelist)
    {
        // Clearing the constructor's list also empties the caller's list, and a null argument
        // leaves zero rows.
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
    public TrainTeacherItemAdapter( Context context, List<StadiumsDetailPojo.ResBean.TeacherlistBean> list)
    {
        this.context=context;
        this.list=list;
    }
}
