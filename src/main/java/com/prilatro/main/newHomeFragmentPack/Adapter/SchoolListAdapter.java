/*
 * Shows a list of schools, each with a cover image loaded through Glide and its name, address,
 * distance and popularity. A tap opens SchoolDetail with that school's id. The list reference
 * comes from the constructor and is refilled in place by upDate, which then refreshes all rows.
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

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.home.SchoolDetail;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSchoolPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The empty default is replaced by the constructor argument, so the adapter works on the
     * caller's list and getItemCount has to allow for null.
     */
    List<HomeMainSchoolPojo.ResBean.SchoollistBean> list = new ArrayList<>();
    Activity activity;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_school_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView img_iv = holder.getView(R.id.img_iv);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView address_tv = holder.getView(R.id.address_tv);
        TextView hot_tv = holder.getView(R.id.hot_tv);
        TextView distance_tv = holder.getView(R.id.distance_tv);

        // Loads the cover from the school's face path, using options from GlideUtil.getVideoImage
        // with the same error icon given for both drawable arguments.
        Glide.with(activity)
                .load(list.get(position).getStadiumfacepath())
                .apply(GlideUtil.getVideoImage(0,R.mipmap.home_img_error_icon,R.mipmap.home_img_error_icon))
                .into(img_iv);
        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        address_tv.setText(MyTextUtils.getNotNullString(list.get(position).getAddress()));
        distance_tv.setText(MyTextUtils.getNotNullString(list.get(position).getDistance()));
        // String concatenation turns the popularity into display text; a bare int given to setText
        // would be taken as a string resource id.
        hot_tv.setText(list.get(position).getPopularity()+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SchoolDetail.class);
                // The detail screen receives the school under the extra key "id".
                intent.putExtra("id",list.get(position).getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null ? list.size() : 0;
    }

    public SchoolListAdapter( List<HomeMainSchoolPojo.ResBean.SchoollistBean> list,Activity activity){
        this.list =   list;
        this.activity = activity;
    }

    /**
     * A null argument just empties the list; the rows are then rebound either way.
     */
    public void upDate( List<HomeMainSchoolPojo.ResBean.SchoollistBean> list){
        this.list.clear();
        if(list!=null)this.list.addAll(list);
        notifyDataSetChanged();
    }
}
