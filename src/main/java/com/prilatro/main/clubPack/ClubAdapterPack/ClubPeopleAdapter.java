/*
 * Shows member-profile rows with a round avatar, a name and a description from
 * item_society_people, and a divider only under the last row. Each avatar is loaded by Glide from
 * the entry's image path into the circle view, with head_null passed to GlideUtil's options.
 * Tapping a row with non-empty content opens the "/home/h5" route with that content as "url". A
 * row with empty content shows a toast and does not navigate. upDate clears the held list and
 * delegates to addDate, which appends and refreshes.
 */
package com.prilatro.main.clubPack.ClubAdapterPack;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.societyPack.PojoPack.SocietyPeoplePojo;
import com.prilatro.myview.Toast;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class ClubPeopleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyPeoplePojo.ResBean> list;
    Context context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_people,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // Only the last row shows its divider: with 4 items, only position 3 makes R.id.line
        // visible.
        holder.getView(R.id.line).setVisibility(position==list.size()-1?View.VISIBLE:View.GONE);

        CircleImageView headIv=holder.getView(R.id.head_iv);

        TextView nameTv=holder.getView(R.id.name_tv);

        TextView decTv=holder.getView(R.id.message_tv);

        Glide.with(context).load(headIv)
                .load(list.get(position).getImgpath())
                .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null,R.mipmap.head_null))
                .into(headIv);

        // The title field feeds the name view and descs feeds the description view, each falling
        // back to "暂无" when missing.
        nameTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(),"暂无"));
        decTv.setText(MyTextUtils.getNotNullString(list.get(position).getDescs(),"暂无"));


        // The click reads the entry at the bound position when tapped, so it reflects the list as
        // it stands at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty content blocks navigation entirely, so the h5 page is never opened with a
                // blank url from this adapter.
                if (MyTextUtils.isEmpty(list.get(position).getContent())){
                    Toast.makeText(context,"暂无成员风采详细信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same route and flags as the announcement list, but titled for member profiles.
                // The leading "" turns the checked content into a String for withString.
                ARouter.getInstance().build("/home/h5").withInt("type",1)
                        .withString("url", ""+MyTextUtils.getNotNullString(list.get(position).getContent()))
                        .withString("title", "成员风采")
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Clearing before addDate makes this a full replace rather than an append.
     */
    public void upDate(List<SocietyPeoplePojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }
    public ClubPeopleAdapter(List<SocietyPeoplePojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    /**
     * Appends to the held list: 10 existing plus 5 new gives 5 more rows, followed by a full
     * rebind.
     */
    public void addDate(List<SocietyPeoplePojo.ResBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
