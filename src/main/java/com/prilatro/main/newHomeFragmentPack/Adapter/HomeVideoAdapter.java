/*
 * Shows sport videos from HomePojo as rows with a cover, a title and a sport name, and on tap
 * opens a detail screen through ARouter by its route path. The adapter reads the constructor's
 * list directly, and update clears and refills that same list, treating null as empty.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.prilatro.main.newHomeFragmentPack.Pojo.HomePojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<HomePojo.ResBean.SportlistBean> list=new ArrayList<>();
    Context context;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_video_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView imageView= holder.getView(R.id.iv);
        TextView titleTv=holder.getView(R.id.title_tv);
        TextView nameTv=holder.getView(R.id.name_tv);
        // GlideUtil builds the request options from home_img_error_icon for the cover load.
        Glide.with(context).load(list.get(position).getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon)).into(imageView);
        // The title and the sport name both fall back to the same fixed text when the value is
        // null.
        titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(),"暂无"));
        nameTv.setText(MyTextUtils.getNotNullString(list.get(position).getSportname(),"暂无"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's id travels as a string extra. FLAG_ACTIVITY_SINGLE_TOP reuses the
                // target activity if it is already at the top of the task instead of stacking
                // another copy, and in that case the new intent arrives through onNewIntent.
                ARouter.getInstance().build("/home/video/detail").withString("id", list.get(position).getId()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    public HomeVideoAdapter(List<HomePojo.ResBean.SportlistBean> list, Context context){
        this.list=list;
        this.context=context;
    }
    public void update(List<HomePojo.ResBean.SportlistBean> res){
        list.clear();
        // A null res becomes an empty list, so the adapter ends with no rows rather than throwing.
        res= res==null?new ArrayList<HomePojo.ResBean.SportlistBean>():res;
        list.addAll(res);
        notifyDataSetChanged();
    }
}
