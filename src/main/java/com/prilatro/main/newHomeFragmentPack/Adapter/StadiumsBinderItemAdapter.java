/*
 * Shows the tag strings of one stadium entry as small labels, one row per tag, capped at three
 * rows. The array and context come from the constructor and are not changed afterwards.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;

public class StadiumsBinderItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The empty default is overwritten by the constructor argument, which getItemCount then reads
     * through length.
     */
    String[] list = new String[]{};
    Context context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root view are
        // not applied.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_stadiums_flag_item,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tv = holder.getView(R.id.flag_tv);
        tv.setText(MyTextUtils.getNotNullString(list[position]));
    }

    @Override
    public int getItemCount() {
        //最多显示3个标签
        return list.length<=3 ? list.length : 3;
    }

    public StadiumsBinderItemAdapter(String[] list,Context context){
        this.list =  list;
        this.context = context;
    }
}
