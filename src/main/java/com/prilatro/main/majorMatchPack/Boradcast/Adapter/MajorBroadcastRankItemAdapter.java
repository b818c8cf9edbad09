/*
 * Shows a vote ranking as rows in list order, each with its rank, sport names, unit name, project
 * name and raw vote count. The rank is position + 1. Ranks 1 to 3 show a medal icon and later
 * ranks show the number. When upDate supplies a non-empty time, only the first row shows an
 * "updated at" header with it.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastRankItemPojo;

import java.util.ArrayList;
import java.util.List;

public class MajorBroadcastRankItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Ranking in order, where index 0 is first place.
     */
    List<MajorBroadcastRankItemPojo.ResBean.SortlistBean> list = new ArrayList<>();
    Context context;
    /**
     * Empty by default, so no header appears until upDate passes a time.
     */
    String time = "";

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mojor_broadcast_rank, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, final int position) {
        View topIconView = helper.getView(R.id.title_icon);
        TextView titleItemDw = helper.getView(R.id.tv_broadcast_dw_name);
        TextView titleNumTv = helper.getView(R.id.rank_num_tv);
        TextView titleTimeTv = helper.getView(R.id.time_tv);
        TextView titleIntTv = helper.getView(R.id.title_tv);
        TextView tvProjectName = helper.getView(R.id.tv_project_names_name); // 项目名
        TextView tvDateName = helper.getView(R.id.item_time_tv);
        helper.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // Converts the position to a 1-based rank, so position 0 is rank 1.
        int postionItem = position + 1;
        //选择是否显示头部时间
        if (!MyTextUtils.isEmpty(time)) {
            // Row holders are reused, so every row other than row 0 must hide the header
            // explicitly.
            helper.getView(R.id.time_model).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            titleTimeTv.setText("更新于 " + time);
        } else {
            helper.getView(R.id.time_model).setVisibility(View.GONE);
        }

        //前三名显示排名图标，其余显示名次数字
        switch (postionItem) {
            case 1:
                topIconView.setBackgroundResource(R.mipmap.icon_broadcast_rank_1);
                // INVISIBLE keeps the number view's space in the layout, unlike GONE.
                titleIntTv.setVisibility(View.INVISIBLE);
                topIconView.setVisibility(View.VISIBLE);
                break;
            case 2:
                topIconView.setBackgroundResource(R.mipmap.icon_broadcast_rank_2);
                titleIntTv.setVisibility(View.INVISIBLE);
                topIconView.setVisibility(View.VISIBLE);
                break;
            case 3:
                topIconView.setBackgroundResource(R.mipmap.icon_broadcast_rank_3);
                titleIntTv.setVisibility(View.INVISIBLE);
                topIconView.setVisibility(View.VISIBLE);
                break;
            // For example, position 4 shows "5" with the icon hidden.
            default:
                titleIntTv.setText("" + postionItem);
                titleIntTv.setVisibility(View.VISIBLE);
                topIconView.setVisibility(View.INVISIBLE);
                break;
        }

        tvDateName.setText(MyTextUtils.getNotNullString(list.get(position).getSportnames()));

        // 单位名
        titleItemDw.setText(MyTextUtils.getNotNullString(list.get(position).getUnitname()));

        tvProjectName.setText(MyTextUtils.getNotNullString(list.get(position).getClassprojectname()));

        // Shows the raw vote count, without the getNumberToEnglish formatting used for video rows.
        titleNumTv.setText("" + (list.get(position).getVotenum()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list reference until upDate replaces it.
     */
    public MajorBroadcastRankItemAdapter(Context context, List<MajorBroadcastRankItemPojo.ResBean.SortlistBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Sets the time before addDate so the full redraw already uses the new header.
     */
    public void upDate(List<MajorBroadcastRankItemPojo.ResBean.SortlistBean> list, String time) {
        this.list = new ArrayList<>();
        this.time = time;
        addDate(list);
    }

    public void addDate(List<MajorBroadcastRankItemPojo.ResBean.SortlistBean> list) {
        // A null argument is treated as empty, so the call only redraws.
        if (list == null)
            list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
