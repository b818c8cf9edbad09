/*
 * Binds strings of the form "<drawable resource id>,%<caption>" to image-and-caption cells,
 * loading the image through Glide from the integer resource id. Any failure while parsing or
 * binding a cell is caught and dropped. The click listener is supplied after construction through
 * setClick and is read at click time, so it can be set or replaced after cells are bound.
 */
package com.prilatro.main.movementPack.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//后台权限设置图片适配器

public class BackgroundAuthoritPhotoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    List<String> list;
    View.OnClickListener click;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_background_authorit_photo, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        // Integer.valueOf throws on a non-numeric first part, and split[1] throws when the ",%"
        // separator is missing. Both are caught, leaving the cell partly bound. For example, with
        // no separator the image still loads, but the caption and the click handler are not set.
        try {
            // 格式："图片资源id,%文字"
            String message = list.get(i);
            String[] split = message.split(",%");

            Glide.with(context).load(Integer.valueOf(split[0])).into((ImageView) viewHolder.getView(R.id.iv));
            ((TextView) viewHolder.getView(R.id.tv)).setText(split[1]);


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read when the click happens, not at bind time, so a listener
                    // set later through setClick still reaches cells that are already bound.
                    if (click != null) {
                        click.onClick(view);
                    }
                }
            });
        } catch (Exception e) {

        }


    }


    /**
     * Called by the parent row adapter on every bind, which replaces the listener for all of this
     * adapter's cells.
     */
    public void setClick(View.OnClickListener click) {
        this.click = click;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The list is stored by reference, and getItemCount requires it to be non-null.
     */
    public BackgroundAuthoritPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


}
