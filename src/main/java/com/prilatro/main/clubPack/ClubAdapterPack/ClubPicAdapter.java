/*
 * Shows a list of image URLs as cells of item_society_pic, each loaded by Glide with
 * home_img_error_icon passed to GlideUtil's options. Tapping a cell first configures the
 * ImagePreview singleton with the whole list, the tapped index and a folder name. It then starts
 * MyImagePreviewActivity and, last, tells the optional listener. The adapter holds the caller's
 * list by reference, and upDate refills it in place.
 */
package com.prilatro.main.clubPack.ClubAdapterPack;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.FileUtils;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class ClubPicAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<String> list;
    Context context;
    OnItemClickLIsener lIsener;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_pic,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        ImageView imageView=holder.getView(R.id.img_iv);
        Glide.with(context)
                .load(list.get(position))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon))
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview is configured before the activity starts, so the setup is in place
                // by the time the start is requested.
                ImagePreview
                        .getInstance()
                        .setContext(context)
                        .setIndex(position) //当前位置
                        .setFolderName(FileUtils.getDownPicPath(context).replace(Environment.getExternalStorageDirectory()+"/",""))
                        .setImageList(list);

                Intent intent=new Intent(context, MyImagePreviewActivity.class);
                context.startActivity(intent);
                // The listener may be null. When present, it is called after the preview activity
                // start is requested, with the tapped position and view.
                if (lIsener!=null)lIsener.OnItemClick(position,v);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Clear-then-addAll on the held list, so passing that same list would leave it empty.
     */
    public void upDate(List<String> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The list is stored as given, so later changes the caller makes to it show up here once
     * notified.
     */
    public ClubPicAdapter(List<String> list, Context context, OnItemClickLIsener lIsener) {
        this.list = list;
        this.context = context;
        this.lIsener = lIsener;
    }
}
