/*
 * Displays a list of image URLs as rounded thumbnails and opens a full-screen preview at the
 * tapped image. The preview goes through the ImagePreview singleton: it receives the whole list
 * and the start index before MyImagePreviewActivity is started.
 */
package com.prilatro.main.home;

import android.app.Activity;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.FileUtils;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;

import java.util.List;

public class CommentPhotosAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity context;
    List<String> list;
    int index;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell uses one layout chosen by the total image count. One
        // image uses comment_photos_adapter1, 2 or 4 images use comment_photos_adapter2, and 3, 5
        // or more use comment_photos_adapter3. An empty list creates no cells because getItemCount
        // is 0.
        View view = list.size()==1?LayoutInflater.from(context).inflate(R.layout.comment_photos_adapter1, null, false):
                list.size()==2||list.size()==4? LayoutInflater.from(context).inflate(R.layout.comment_photos_adapter2, null, false):
                        LayoutInflater.from(context).inflate(R.layout.comment_photos_adapter3, null, false);

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView iv = holder.getView(R.id.iv);
        // The default drawable covers loading, a null URL and a failed load, and corners are
        // rounded by 8 pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8))
                .placeholder(R.drawable.sd_default)
                .fallback(R.drawable.sd_default)
                .error(R.drawable.sd_default);
        Glide.with(context).load(list.get(position)).apply(options).into(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .setFolderName(FileUtils.getDownPicPath(context).replace(Environment.getExternalStorageDirectory() + "/", ""))
                        .setImageList(list);
                Intent intent = new Intent();
                intent.setClass(context, MyImagePreviewActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public CommentPhotosAdapter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

}
