/*
 * Lists the project types of a match, showing each one's name tagged as team or individual, its
 * signup counts and its fee. The fee string is parsed as a BigDecimal. A zero fee shows a free
 * label at a smaller size and hides the fee title, and any other fee shows the number. The row
 * count is capped at morecount when showMore is off, but the constructor starts with showMore on,
 * so every row shows.
 */
package com.prilatro.main.match.matchHomePack.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.SaishiDetailPojo;

import java.math.BigDecimal;
import java.util.List;

public class MatchProjectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<SaishiDetailPojo.ResBean.ProjecttypeBean> list;
    int morecount;
    boolean showMore;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_project, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The divider is hidden on the first row only.
        holder.getView(R.id.line).setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        TextView title = holder.getView(R.id.title_match);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_cost = holder.getView(R.id.tv_cost);
        TextView tv_cost_title = holder.getView(R.id.tv_cost_title);
        // Teamflag "1" marks a team project, whose count line adds the team member count; any
        // other value, null included, is treated as individual.
        if ("1".equals(list.get(position).getTeamflag())) {
            title.setText(MyTextUtils.getNotNullString(list.get(position).getName()) + "(团队)");
            tv_num.setText("已报名团队" + list.get(position).getProjectreportnum() + ",人数" + list.get(position).getProjectteamnum());
        } else {
            title.setText(MyTextUtils.getNotNullString(list.get(position).getName()) + "(个人)");
            tv_num.setText("已报名 " + list.get(position).getProjectreportnum());
        }
        try {
            // "0.0" is passed as the fallback for a missing cost, which then parses to zero and
            // shows as free.
            BigDecimal bigDecimal = new BigDecimal((MyTextUtils.getNotNullString(list.get(position).getCost(), "0.0")));
            float costnum = bigDecimal.floatValue();
            // Comparing the float with 0 treats "0", "0.0" and "0.00" alike, while a cost of
            // "12.50" shows as 12.50 because BigDecimal keeps its scale.
            if (costnum == 0) {
                tv_cost.setText("免费");
                tv_cost.setTextSize(13);
                tv_cost_title.setVisibility(View.GONE);
            } else {
                tv_cost.setText(bigDecimal.toString());
                tv_cost.setTextSize(18);
                tv_cost_title.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            tv_cost.setText(MyTextUtils.getNotNullString(list.get(position).getCost(), "0.0"));
            tv_cost.setTextSize(18);
            tv_cost_title.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        return size > morecount && !isShowMore() ? morecount : size;
    }


    /**
     * The argument must be non-null and a different object from the held list, because the held
     * list is cleared before copying.
     */
    public void update(List<SaishiDetailPojo.ResBean.ProjecttypeBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public int getMorecount() {
        return morecount;
    }

    public void setMorecount(int morecount) {
        this.morecount = morecount;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * morecount 0 with showMore true means no cap until setShowMore(false) is called.
     */
    public MatchProjectAdapter(Context context, List<SaishiDetailPojo.ResBean.ProjecttypeBean> list) {
        this.context = context;
        this.list = list;
        morecount = 0;
        showMore = true;
    }
}
