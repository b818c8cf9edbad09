/*
 * Shows a vote ranking of schools, with each row giving a rank, a school name and a vote count.
 * The first three positions show medal icons instead of a number, and the divider line is hidden
 * on the top row. Data comes in through the constructor or through upDate and addDate, and the
 * last two finish with a full refresh. The presenter only supplies the Activity used to inflate
 * rows.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastRankItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastRankItemPresenter;

import java.util.ArrayList;
import java.util.List;

public class BroadcastRankItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    List<BroadcastRankItemPojo.ResBean> list = new ArrayList<>();
    BroadcastRankItemPresenter rankPresenter;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(rankPresenter.getActivity()).inflate(R.layout.item_broadcast_rank, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        View titleIcon = holder.getView(R.id.title_icon);
        TextView nameSchoolTv = holder.getView(R.id.name_school_tv);
        TextView voteTv = holder.getView(R.id.rank_num_tv);
        TextView numTv = holder.getView(R.id.title_tv);
        View view = holder.getView(R.id.line);
        view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        boolean is123 = false;
        // Cases 1 to 3 fall through to the visibility settings in case 3, and is123 lets only the
        // first matching case set the icon. For position 1 the switch value is 2: rank_2 is set,
        // case 3 skips its icon, then the number is hidden and the icon shown.
        switch (position + 1) {
            case 1:
                is123 = true;
                titleIcon.setBackgroundResource(R.mipmap.icon_broadcast_rank_1);
            case 2:
                if (!is123) {
                    titleIcon.setBackgroundResource(R.mipmap.icon_broadcast_rank_2);
                    is123 = true;
                }
            case 3:
                if (!is123) {
                    titleIcon.setBackgroundResource(R.mipmap.icon_broadcast_rank_3);
                    is123 = true;
                }
                numTv.setVisibility(View.INVISIBLE);
                titleIcon.setVisibility(View.VISIBLE);

                break;
            // From the fourth row on, the 1-based rank is shown as text. The icon is made
            // INVISIBLE, so it still keeps its space in the layout.
            default:
                numTv.setText((position + 1) + "");
                numTv.setVisibility(View.VISIBLE);
                titleIcon.setVisibility(View.INVISIBLE);

        }
        nameSchoolTv.setText(MyTextUtils.getNotNullString(list.get(position).getSchoolname()));
        voteTv.setText("" + list.get(position).getVotecount());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public BroadcastRankItemAdapter(List<BroadcastRankItemPojo.ResBean> list, BroadcastRankItemPresenter rankPresenter) {
        this.list = list;
        this.rankPresenter = rankPresenter;
    }


    /**
     * upDate replaces the list reference rather than clearing it, so the list given to the
     * constructor is no longer read after this.
     */
    public void upDate(List<BroadcastRankItemPojo.ResBean> list) {
        this.list = new ArrayList<>();
        addDate(list);
    }

    /**
     * Appends the items and redraws all rows, which also refreshes the rank numbers and medals,
     * since they are worked out from the position.
     */
    public void addDate(List<BroadcastRankItemPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();

    }


}
