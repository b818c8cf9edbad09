/*
 * Shows matches from HomeMathBannerPojo as rows with a cover, a title, the report begin time, a
 * report-count badge, and a status tag whose background depends on a numeric status code. It
 * inflates the same row layout as ChallengeAdapter and MajorChallengeAdapter, and sets the
 * visibility of the badge and tag itself. The adapter reads the constructor's list directly, and
 * upDate clears and refills that same list. Tapping a row opens MatchMoreActivity with the match
 * id.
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

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMathBannerPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeChallengeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<HomeMathBannerPojo.ResBean.MatchlistBean> list=new ArrayList<>();
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_challenge_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The line view is shown only on the first row.
        holder.getView(R.id.line).setVisibility(position==0?View.VISIBLE:View.GONE);
        ImageView imageView=holder.getView(R.id.img_iv);
        TextView numTv=holder.getView(R.id.num_tv);
        TextView titleTv=holder.getView(R.id.title_tv);
        TextView timeTv=holder.getView(R.id.time_tv);
        TextView stateTv=holder.getView(R.id.state_tv);
        // The badge gets its own mutated drawable, so the alpha of 125 out of 255 affects only
        // this view's background.
        numTv.getBackground().mutate().setAlpha(125);
        // Both views are made visible on every bind, so the row does not depend on the shared
        // layout's default visibility for them.
        stateTv.setVisibility(View.VISIBLE);
        numTv.setVisibility(View.VISIBLE);
        Glide.with(context).load(list.get(position).getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.load_fail_widght)).into(imageView);
        titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(),"暂无"));
        timeTv.setText("报名时间："+MyTextUtils.getNotNullString(list.get(position).getReportbegintime(),"暂无"));
        // The badge text is a fixed prefix, the report count and a fixed suffix. A null count
        // shows as 0.
        numTv.setText("已报名"+MyTextUtils.getNotNullString(list.get(position).getReportnum(),"0")+"人");
        // The tag text comes from getReportstatus. Only its background is chosen by the numeric
        // code below.
        stateTv.setText(MyTextUtils.getNotNullString(list.get(position).getReportstatus(),""));
        // Status codes 2 and 3 get the reportend background. Every other code, including ones not
        // listed here, gets canreport. Because every bind sets one of the two, a recycled row
        // never keeps an old background.
        if(list.get(position).getReportstatuscode()==2 || list.get(position).getReportstatuscode()==3 ){
            stateTv.setBackgroundResource(R.drawable.item_main_match_stats_reportend);
        }else {
            stateTv.setBackgroundResource(R.drawable.item_main_match_stats_canreport);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match id is passed under the "id" extra, taken from the position captured
                // when the row was bound.
                Intent intent=new Intent(context,MatchMoreActivity.class);
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    public HomeChallengeAdapter(List<HomeMathBannerPojo.ResBean.MatchlistBean> list, Context context){
        this.list=list;
        this.context=context;
    }
    /**
     * res must not be null. The old rows are cleared before the new ones are added, and then every
     * row is redrawn.
     */
    public void upDate(List<HomeMathBannerPojo.ResBean.MatchlistBean> res){
        list.clear();
        list.addAll(res);
        notifyDataSetChanged();
    }
}
