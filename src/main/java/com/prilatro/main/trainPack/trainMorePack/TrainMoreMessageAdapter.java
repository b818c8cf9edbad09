/*
 * Displays class entries in a RecyclerView, one row per bean showing its name, per-unit cost,
 * subjects, hour count and a type label. Callers pass a new list to update, which empties the
 * adapter's own list and adds the new entries to it before notifying the view, so the caller's
 * list object is never kept.
 */
package com.prilatro.main.trainPack.trainMorePack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.trainPack.PojoPack.TrainClassMorePojo;

import java.util.ArrayList;
import java.util.List;

public class TrainMoreMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    /**
     * Owned by the adapter: the constructor replaces it with a fresh list and update only refills
     * it, so no code here sets it to null.
     */
    List<TrainClassMorePojo.ResBean.ProjectClassListBean> list = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_train_more_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        TextView card_name_tv = baseViewHolder.getView(R.id.card_name_tv);
        TextView single_cost_tv = baseViewHolder.getView(R.id.single_cost_tv);
        TextView class_tv = baseViewHolder.getView(R.id.class_tv);
        TextView time_tv = baseViewHolder.getView(R.id.time_tv);
        TextView type_tv = baseViewHolder.getView(R.id.type_tv);

        card_name_tv.setText(MyTextUtils.getNotNullString(list.get(i).getTraintypename(), "暂无"));
        single_cost_tv.setText("1份 丨 " + MyTextUtils.getNotNullString(list.get(i).getCost(), "0.0") + "元");
        class_tv.setText(MyTextUtils.getNotNullString(list.get(i).getTrainsubjects()));
        time_tv.setText(MyTextUtils.getClassName(list.get(i).getClasshour(), "节"));
        // A curriculum type of exactly "1" picks the first label; any other value, null included,
        // picks the second.
        type_tv.setText("1".equals(list.get(i).getCurriculumtype()) ? "技能培训" : "专业测评");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public TrainMoreMessageAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void update(List<TrainClassMorePojo.ResBean.ProjectClassListBean> list) {
        this.list.clear();
        addDate(list);
    }

    /**
     * A null list counts as empty. Because update clears the list first, count is 0 whenever this
     * runs, so the notifyDataSetChanged branch is the one taken.
     */
    private void addDate(List<TrainClassMorePojo.ResBean.ProjectClassListBean> list) {
        if (list == null)
            list = new ArrayList<>();
        int count = this.list.size();
        this.list.addAll(list);
        if (count > 0) {
            notifyItemInserted(count);
            notifyItemRangeChanged(count - 1, count);
        } else {
            notifyDataSetChanged();
        }
    }
}
