/*
 * Shows recommended sport videos as a cover image and a title. A tap routes through ARouter to
 * "/home/video/detail", passing the video's id. The caller's list is kept by the constructor and
 * refilled in place by upDate, which then refreshes every row.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSchoolPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolVideoRecommendAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument, so null is possible, and
     * getItemCount covers that case.
     */
    List<HomeMainSchoolPojo.ResBean.SportlistBean> list = new ArrayList<>();
    Activity activity;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_school_video_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView img_iv = holder.getView(R.id.img_iv);
        TextView title_tv = holder.getView(R.id.title_tv);

        // The thumbnail comes from the item's image path, with the same error icon given twice to
        // GlideUtil.getVideoImage as in the school list.
        Glide.with(activity)
                .load(list.get(position).getImgpath())
                .apply(GlideUtil.getVideoImage(0,R.mipmap.home_img_error_icon,R.mipmap.home_img_error_icon))
                .into(img_iv);
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SINGLE_TOP makes Android reuse the video detail screen if it is already at the
                // top of the task, instead of stacking a second copy.
                ARouter.getInstance().build("/home/video/detail")
                        .withString("id",list.get(position).getId())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null ? list.size() : 0;
    }

    public SchoolVideoRecommendAdapter( List<HomeMainSchoolPojo.ResBean.SportlistBean> list, Activity activity){
        this.list =   list;
        this.activity = activity;
    }

    /**
     * Clears and refills the list shared with the caller; a null argument leaves it empty before
     * the refresh.
     */
    public void upDate( List<HomeMainSchoolPojo.ResBean.SportlistBean> list){
        this.list.clear();
        if(list!=null)this.list.addAll(list);
        notifyDataSetChanged();
    }
}
