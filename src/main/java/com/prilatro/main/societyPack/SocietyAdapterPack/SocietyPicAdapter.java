/*
 * Shows one cell per image path and, on tap, opens a full-screen preview of the whole list
 * starting at the tapped image. The preview settings (start index, folder name and image list) are
 * placed on the ImagePreview singleton first, and MyImagePreviewActivity is then started with a
 * plain intent that carries no extras. An optional listener is told of the tap after the preview
 * has been started.
 */
package com.prilatro.main.societyPack.SocietyAdapterPack;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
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

/**
 * 图片列表，点击查看大图
 */
public class SocietyPicAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Image paths or URLs, shared with the caller and refilled in place by upDate.
     */
    List<String> list;
    Context context;

    /**
     * May be null; every call through it is guarded.
     */
    OnItemClickLIsener lIsener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_pic, parent, false));

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView imgIv = holder.getView(R.id.img_iv);
        // The request options come from GlideUtil.getVideoImage, built with the
        // home_img_error_icon image.
        Glide.with(context).load(list.get(position))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon))
                .into(imgIv);
        // The preview begins at this row's index and shows the full list; its folder name is the
        // download path with the external storage root and its trailing slash removed, so a root
        // of /sdcard and a path of /sdcard/app/pics give app/pics.
        imgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开始构建
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(context)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        // 设置需要显示的图片文件夹
                        .setFolderName(FileUtils.getDownPicPath(context).replace(Environment.getExternalStorageDirectory() + "/", ""))
                        // 设置显示的图片集合
                        .setImageList(list);
                // 开启预览
                Intent ii = new Intent(context, MyImagePreviewActivity.class);
                // The intent has no extras, so the ImagePreview setup just above must come before
                // this call.
                context.startActivity(ii);

                // The listener gets the tapped position and view only after the preview activity
                // has been started.
                if (lIsener != null)
                    lIsener.OnItemClick(position,v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void upDate(List<String> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();

    }

    public SocietyPicAdapter(List<String> list, Context context, OnItemClickLIsener lIsener) {
        this.list = list;
        this.context = context;
        this.lIsener=lIsener;
    }
}
