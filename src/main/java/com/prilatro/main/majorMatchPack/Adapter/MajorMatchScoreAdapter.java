/*
 * Shows per-unit match scores in a RecyclerView. Each row shows the unit name, up to two sport
 * names, a count and a score, and tapping a row opens the detail screen with that row serialized
 * to JSON. The constructor adopts the caller's list. update clears it and then appends through
 * addDate. addDate redraws the whole list when the list was empty, and otherwise notifies only the
 * inserted range and a range that starts at the previous last row.
 */
package com.prilatro.main.majorMatchPack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchScoreMoreActivity;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchScorePojo;

import java.util.ArrayList;
import java.util.List;

public class MajorMatchScoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<MajorMatchScorePojo.ResBean> list = new ArrayList<>();
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mojor_match_score, parent,
                false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView organ_tv = holder.getView(R.id.title_tv);
        TextView sport_tv = holder.getView(R.id.sport_tv);
        TextView num_tv = holder.getView(R.id.num_tv);
        TextView score_tv = holder.getView(R.id.score_tv);
        organ_tv.setText(MyTextUtils.getNotNullString(list.get(position).getUnitname()));
        // Joins the first two sport names with commas and appends "..." when there are more than
        // two. For example, A, B and C become "A,B...", and a null array leaves the text empty.
        StringBuffer sportbuffer = new StringBuffer();
        if (list.get(position).getSporteridsarr() != null) {
            for (int i = 0; i < Math.min(2, list.get(position).getSporteridsarr().size()); i++) {
                if (sportbuffer.length() > 0) {
                    sportbuffer.append(",");
                }
                sportbuffer.append(list.get(position).getSporteridsarr().get(i).getName());
            }
            if (list.get(position).getSporteridsarr().size() > 2) {
                sportbuffer.append("...");
            }
        }
        sport_tv.setText(sportbuffer.toString());
        num_tv.setText(MyTextUtils.getNotNullString(list.get(position).getNum()));
        score_tv.setText(MyTextUtils.getNotNullString(list.get(position).getScore()));
        // The first row hides its top divider. INVISIBLE keeps its space so that every row has the
        // same height.
        holder.getView(R.id.line).setVisibility(position ==0? View.INVISIBLE:View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MajorMatchScoreMoreActivity.class);
                // fastjson serializes the whole bean into the "json" extra, so the detail screen
                // gets every field without another lookup. The position captured here is the one
                // from bind time.
                intent.putExtra("json", JSONObject.toJSONString(list.get(position)));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clearing first makes oldcount 0 inside addDate, so a full replace always takes the
     * notifyDataSetChanged branch.
     */
    public void update(List<MajorMatchScorePojo.ResBean> mdata) {
        list.clear();
        addDate(mdata);
    }

    public void addDate(List<MajorMatchScorePojo.ResBean> mdata) {
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        int oldcount = list.size();
        list.addAll(mdata);
        // Appending 5 rows to 10 inserts positions 10 to 14. It then marks a range starting at 9
        // with a count of 10 as changed, which covers positions 9 to 18.
        if (oldcount > 0) {
            notifyItemRangeInserted(oldcount, mdata.size());
            notifyItemRangeChanged(oldcount - 1, oldcount);
        } else {
            notifyDataSetChanged();
        }
    }

    public MajorMatchScoreAdapter(Context context, List<MajorMatchScorePojo.ResBean> mdata) {
        super();
        this.context = context;
        // The list is held by reference, so update clears the caller's own list.
        this.list = mdata;
    }


}
