/*
 * Feeds a RecyclerView of energy-ranking rows, each built from one UserPowerTreeInfoBean. The
 * owning fragment creates it with an empty list and then calls upDate to replace the rows or
 * addDate to append a page. Both end in notifyDataSetChanged, so the whole list is rebound.
 * Binding shows a medal image for ranks 1 to 3, prints the number for any other rank, and loads a
 * circular avatar through Glide.
 */
package com.prilatro.main.energyTree.EnergyTreeMyPowerAFriend;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.pojo.EnergyFriendPojo;

import java.util.ArrayList;
import java.util.List;

public class EnergyFriendAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Rows in display order; the position in onBindViewHolder indexes straight into this list.
     */
    List<EnergyFriendPojo.ResBean.UserPowerTreeInfoBean> list = new ArrayList();
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(viewType==0){
            view= LayoutInflater.from(context).inflate(R.layout.energy_friendlist_item, parent, false);
        }else{
            view= LayoutInflater.from(context).inflate(R.layout.energy_friendlist_item1, parent, false);
        }
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView ranking = (TextView) holder.getView(R.id.ranking);
        TextView havepower = (TextView) holder.getView(R.id.havepower);
        TextView content1 = (TextView) holder.getView(R.id.name);
        ImageView pic= (ImageView) holder.getView(R.id.motiontype);
        CircleImageView head_pic= (CircleImageView) holder.getView(R.id.head_pic);
        // Text is cleared on every bind because holders are recycled, so a reused medal row must
        // not keep an old rank number.
        ranking.setText("");
        // Rank is compared as a string: "1", "2" and "3" get medal backgrounds with empty text,
        // while any other value, such as "12", clears the background and shows "12".
        if(list.get(position).getRank().equals("1")){
            ranking.setBackgroundResource(R.mipmap.ranking1);
        }else  if(list.get(position).getRank().equals("2")){
            ranking.setBackgroundResource(R.mipmap.ranking2);
        }else  if(list.get(position).getRank().equals("3")){
            ranking.setBackgroundResource(R.mipmap.ranking3);
        }else{
            ranking.setBackground(null);
            ranking.setText(""+list.get(position).getRank());
        }
        content1.setText(list.get(position).getNickname());
        havepower.setText(list.get(position).getPowerscore()+"g");
        // Clears any bitmap left over in a recycled holder.
        pic.setImageBitmap(null);
        // Placeholder, fallback and error all use head_null, so a missing or failing avatar URL
        // still shows the default head, cropped to a circle.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_null)
                .fallback(R.mipmap.head_null)
                .error(R.mipmap.head_null);
        Glide.with(context).load(list.get(position).getHeadimgpath()).apply(requestOptions).into(head_pic);
        // When the row's couid matches its uid, the rank text uses the highlight colour; every
        // other row uses gray.
        if(list.get(position).getCouid().equals(list.get(position).getUid())){
            ranking.setTextColor(Color.parseColor("#FEAC96"));
        }else{
            ranking.setTextColor(Color.parseColor("#ff999999"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public EnergyFriendAdapter(Context context,  List<EnergyFriendPojo.ResBean.UserPowerTreeInfoBean> list){
        this.list=list;
        this.context=context;
    }

    /**
     * Swaps in a new ArrayList before appending, so upDate leaves the previous list object
     * untouched.
     */
    public void upDate(List<EnergyFriendPojo.ResBean.UserPowerTreeInfoBean> list){
        this.list=new ArrayList();
        addDate(list);
    }

    /**
     * addAll throws on a null argument, so callers must pass a list, though it may be empty.
     */
    public void addDate(List<EnergyFriendPojo.ResBean.UserPowerTreeInfoBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

}
