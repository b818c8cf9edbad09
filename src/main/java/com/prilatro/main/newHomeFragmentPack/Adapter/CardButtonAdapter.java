/*
 * Shows image-plus-label buttons built from two parallel lists, names and icons, paired by index.
 * The constructor supplies the context, both lists and a fixed image size. onBindViewHolder loads
 * each icon with Glide, sets its label and forces the image view to that size, and a tap is passed
 * to the listener registered through setOnItemClickLisenet. update swaps in new list references
 * and redraws every row.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class CardButtonAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context ;
    List<String> names;
    /**
     * Icons are held as Object so each entry can be any model that Glide.load accepts;
     * icons.get(i) pairs with names.get(i).
     */
    List<Object>icons;
    AdapterView.OnItemClickListener listener;
    int imgHeight;
    int imgWidth;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_binder_card_button,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        TextView tv=baseViewHolder.getView(R.id.tv);
        ImageView iv=baseViewHolder.getView(R.id.iv);
        Glide.with(context).load(icons.get(position)).apply(GlideUtil.getImageRequst(R.mipmap.bigimage_nul)).into(iv);
        tv.setText(MyTextUtils.getNotNullString(names.get(position)," "));
        // The size is set on every bind, so each icon is imgHeight by imgWidth pixels whatever
        // size the row layout declares.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = imgHeight;
        params.width = imgWidth;
        iv.setLayoutParams(params);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                // No AdapterView is involved, so parent is null and the position is passed as both
                // the position and the id.
                listener.onItemClick(null,v,position,position);
            }} });

    }

    @Override
    public int getItemCount() {
        if( names!=null && icons!=null){
        // Only indexes present in both lists are shown. With 5 names and 3 icons the count is 3,
        // so binding never reads past the end of either list.
        return Math.min(icons.size(),names.size());}
            else {return 0;}
    }

    /**
     * The caller's lists are stored by reference, not copied, so later changes the caller makes to
     * them appear on the next refresh.
     */
    public void update(List<String> names,List<Object> icons){
        this.names=names;
        this.icons=icons;

        try{notifyDataSetChanged();}
        catch (Exception e){}

    }

    public CardButtonAdapter(Context context, List<String> names,List<Object> icons,int imgHeight,int imgWidth) {
        this.context = context;
        this.names = names;
        this.icons=icons;
        this.imgHeight =imgHeight;
        this.imgWidth = imgWidth;
    }

    public void setOnItemClickLisenet(AdapterView.OnItemClickListener listener){
        this.listener=listener;
    }
}
