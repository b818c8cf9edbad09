/*
 * Shows a list of broadcast activities, each row with a cover image, a name and a start time, and
 * passes a tapped row's match id, id and project id to HomeBindUtils.OnlinActiviteReportType. The
 * adapter owns its list, which the constructor creates empty. update replaces the contents and
 * addDate appends to them, and each tells the RecyclerView about the change in its own way.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Adapter;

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
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastLsitPojo;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomeBindUtils;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BoradcastListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;


    List<BroadcastLsitPojo.ResBean> list;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.sd_finder_list_item, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ImageView imageView = holder.getView(R.id.ivNews);
        TextView nameTv = holder.getView(R.id.tvNews);
        TextView timeTv = holder.getView(R.id.tvTime);
        Glide.with(context).load(list.get(position).getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.loadfileimg)).into(imageView);
        // "暂无" is the text given to MyTextUtils.getNotNullString for an item with no activity
        // name, and the same text is used for a missing start time on the next line.
        nameTv.setText(MyTextUtils.getNotNullString(list.get(position).getActivitiesname(), "暂无"));
        timeTv.setText("开始时间：" + MyTextUtils.getNotNullString(list.get(position).getStarttime(), "暂无"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from the list when the row is clicked, using the position
                // captured when the row was bound.
                HomeBindUtils.OnlinActiviteReportType(context, list.get(position).getMatchid(), list.get(position).getId(), list.get(position).getProjectid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clearing first leaves the size at 0, so addDate always takes its full-refresh branch here.
     * For example, replacing 20 rows with 5 ends in one notifyDataSetChanged.
     */
    public void update(List<BroadcastLsitPojo.ResBean> resBeans) {
        list.clear();
        addDate(resBeans);
    }

    public void addDate(List<BroadcastLsitPojo.ResBean> resBeans) {
        int old = list.size();
        list.addAll(resBeans);
        // When rows already exist, the appended range is announced as inserted. With 10 rows and 5
        // new ones, positions 10 to 14 are inserted. An empty list gets a full refresh instead.
        if (old > 0) {
            notifyItemRangeInserted(old, resBeans.size());
            notifyItemRangeChanged(old - 1, old);
        } else {
            notifyDataSetChanged();
        }
    }


    public BoradcastListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


}
