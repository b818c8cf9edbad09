/*
 * Shows major matches from HomePojo as rows with a cover, a name, a start time and a status tag.
 * The tag's background is chosen by comparing the status name text. It shares its row layout with
 * the other challenge adapters and forces the tag visible on every bind. The adapter reads the
 * constructor's list directly, and upDate clears and refills that same list. Tapping a row opens
 * MajorMatchMoreActivity for that match.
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
import com.prilatro.main.majorMatchPack.Activity.MajorMatchMoreActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomePojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MajorChallengeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<HomePojo.ResBean.MajorMatchListBean> list = new ArrayList<>();
    Context context;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_challenge_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The line view is shown only on the first row and gone on all later rows.
        holder.getView(R.id.line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ImageView imageView = holder.getView(R.id.img_iv);
        TextView numTv = holder.getView(R.id.num_tv);
        TextView titleTv = holder.getView(R.id.title_tv);
        TextView timeTv = holder.getView(R.id.time_tv);
        TextView stateTv = holder.getView(R.id.state_tv);
        // mutate keeps the alpha of 125 out of 255 on this view's own copy of the background.
        numTv.getBackground().mutate().setAlpha(125);
        Glide.with(context).load(list.get(position).getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.load_fail_widght)).into(imageView);
        titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getName(), "暂无"));
        timeTv.setText("开始时间：" + MyTextUtils.getNotNullString(list.get(position).getStarttime(), "暂无"));
        // A null status name shows as empty text, and the check below then removes the tag
        // background.
        stateTv.setText(MyTextUtils.getNotNullString(list.get(position).getStatusname(), ""));
        // An empty name gives no background. A name equal to the label checked by equals gives
        // reportend. A name containing the checked character gives canreport. Any other name gives
        // reporting. The exact match is tested first, so it wins even if that label also contains
        // the character.
        if(MyTextUtils.isEmpty(list.get(position).getStatusname())){
            stateTv.setBackground(null);
        }else {
            if(list.get(position).getStatusname().equals("已结束")){
                stateTv.setBackgroundResource(R.drawable.item_main_match_stats_reportend);
            }else if(list.get(position).getStatusname().contains("中")){
                stateTv.setBackgroundResource(R.drawable.item_main_match_stats_canreport);

            }else {
                stateTv.setBackgroundResource(R.drawable.item_main_match_stats_reporting);

            }
        }
        // The tag is made visible even when it has no text and no background, so visibility never
        // depends on the shared layout's default.
        stateTv.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match id is passed under the "id" extra, read from the position captured
                // when the row was bound.
                Intent intent = new Intent();
                intent.setClass(context, MajorMatchMoreActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public MajorChallengeAdapter(List<HomePojo.ResBean.MajorMatchListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * res must not be null. Clearing and then adding replaces the contents of the caller's list,
     * and then every row is redrawn.
     */
    public void upDate(List<HomePojo.ResBean.MajorMatchListBean> res) {
        list.clear();
        list.addAll(res);
        notifyDataSetChanged();
    }


}
