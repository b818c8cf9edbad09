/*
 * Shows a shared list of order participants as a fixed number of RecyclerView rows, one slot per
 * allowed person. The row count comes from maxselect, not from the list. Slots past the end of the
 * list, or whose entry has an empty id, show the empty placeholder. A filled row can open an edit
 * screen for that person through the hosting activity's result, or remove the person and report
 * the removal to the delete listener. The constructor keeps the list by reference, so changes made
 * here and by the caller act on the same list.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.chatPack.chat.view.TipView;
import com.prilatro.main.orderpack.orederPojo.SelectPeoplePojo;

import java.util.ArrayList;
import java.util.List;

public class ReportStadiumsPeopleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Activity activity;
    List<SelectPeoplePojo.ResBean> list = new ArrayList<>();
    TipView.OnItemClickListener deleteclicks;
    int maxselect;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_stadiums_people, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // For example, with maxselect 3 and two people in the list, position 2 shows the
        // placeholder.
        if (position >= list.size() || MyTextUtils.isEmpty(list.get(position).getId())) {
            holder.getView(R.id.have_view).setVisibility(View.GONE);
            holder.getView(R.id.null_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.have_view).setVisibility(View.VISIBLE);
            holder.getView(R.id.null_tv).setVisibility(View.GONE);
            TextView name_tv = holder.getView(R.id.name_tv);
            TextView xuhao_tv = holder.getView(R.id.xuhao_tv);
            name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName(), "姓名"));
            xuhao_tv.setText(MyTextUtils.getNotNullString(list.get(position).getPhone()));

            // Edit opens the form in type 3 with the row's index, id and a JSON copy of the entry.
            // The result comes back to the activity under request code 1002.
            View.OnClickListener wordsClicks = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CreateStadiumsPeopleActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("index", position);
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("jsonstr",JSON.toJSONString(list.get(position)));
                    activity.startActivityForResult(intent, 1002);
                }
            };


            View.OnClickListener deleteclick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. notifyDataSetChanged rebinds every
                    // row, so later clicks use the updated positions.
                    list.remove(position);
                    notifyDataSetChanged();
                    // The listener is called after the removal, with the clicked view id as text
                    // and the old position. Anything it throws is swallowed.
                    try{if (deleteclicks != null) {
                        deleteclicks.onItemClick("" + v.getId(), position);
                    }}catch (Exception e){

                    }

                }
            };

            holder.getView(R.id.build_icon).setOnClickListener(wordsClicks);
            holder.getView(R.id.build_tv).setOnClickListener(wordsClicks);


            holder.getView(R.id.cancel_ic).setOnClickListener(deleteclick);
            holder.getView(R.id.cancel_tv).setOnClickListener(deleteclick);
        }
    }

    @Override
    public int getItemCount() {
        return maxselect;
    }

    public int getMaxselect() {
        return maxselect;
    }

    public void setMaxselect(int maxselect) {
        this.maxselect = maxselect;
    }

    public void setDeleteclick(TipView.OnItemClickListener deleteclick) {
        this.deleteclicks = deleteclick;
    }

    public ReportStadiumsPeopleAdapter(List<SelectPeoplePojo.ResBean> list, Activity weakReference) {
        this.list = list;
        this.activity = weakReference;
    }

    /**
     * Clears the shared list in place before adding. If the adapter's own list is passed in, its
     * entries are kept.
     */
    public void upDate(List<SelectPeoplePojo.ResBean> list) {
        List<SelectPeoplePojo.ResBean> copy = new ArrayList<>(list);
        this.list.clear();
        this.addDate(copy);
    }

    /**
     * Appends without clearing, then refreshes every row.
     */
    public void addDate(List<SelectPeoplePojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


}
