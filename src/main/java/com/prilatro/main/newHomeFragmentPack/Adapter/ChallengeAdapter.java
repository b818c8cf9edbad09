/*
 * Lists online activities from MatchSelectPojo.OnlineActivities as rows with a cover image, a
 * title and a start time. The adapter reads the list passed to its constructor directly. upDate
 * clears that same list and refills it, so the caller's list changes as well. Tapping a row passes
 * the activity's match id, id and project id to HomeBindUtils.OnlinActiviteReportType.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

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
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomeBindUtils;
import com.prilatro.main.newHomeFragmentPack.Pojo.MatchSelectPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ChallengeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<MatchSelectPojo.OnlineActivities> list=new ArrayList<>();
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_challenge_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The view with id line is visible only on the first row and gone on every later row.
        holder.getView(R.id.line).setVisibility(position==0?View.VISIBLE:View.GONE);
        ImageView imageView=holder.getView(R.id.img_iv);
        TextView numTv=holder.getView(R.id.num_tv);
        TextView titleTv=holder.getView(R.id.title_tv);
        TextView timeTv=holder.getView(R.id.time_tv);
        TextView stateTv=holder.getView(R.id.state_tv);
        // mutate gives this view its own copy of the drawable state. An alpha of 125 out of 255,
        // about half opacity, therefore does not spread to other views that share the same
        // background resource.
        numTv.getBackground().mutate().setAlpha(125);
        Glide.with(context).load(list.get(position).getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.load_fail_widght)).into(imageView);
        // Both the title and the start time fall back to the same fixed text when the value is
        // null, and the start time keeps its fixed prefix.
        titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getActivitiesname(),"暂无"));
        timeTv.setText("开始时间："+MyTextUtils.getNotNullString(list.get(position).getStarttime(),"暂无"));
        // position is captured when the row is bound, so a tap reads the item that was at that
        // index at the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeBindUtils.OnlinActiviteReportType(context,list.get(position).getMatchid(),list.get(position).getId()
                        ,list.get(position).getProjectid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    public ChallengeAdapter(List<MatchSelectPojo.OnlineActivities> list,Context context){
        this.list=list;
        this.context=context;
    }
    /**
     * res must not be null. The old items are cleared before the new ones are added, and then
     * every row is redrawn.
     */
    public void upDate(List<MatchSelectPojo.OnlineActivities> res){
        list.clear();
        list.addAll(res);
        notifyDataSetChanged();
    }
}
