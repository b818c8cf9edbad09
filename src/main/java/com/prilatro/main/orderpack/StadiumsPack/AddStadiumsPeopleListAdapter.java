/*
 * Binds each person row (name, phone, tick box and edit button) and enforces the cap on how many
 * rows may be ticked. Each tick is stored on the row object as checkStadius 1 or 0 and counted in
 * nowselect. upDate resets that count to 0 along with the data, and the owning activity reads res,
 * nowselect and indexs directly.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.orderpack.orederPojo.SelectPeoplePojo;

import java.util.ArrayList;
import java.util.List;

public class AddStadiumsPeopleListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity context;
    List<SelectPeoplePojo.ResBean> res;

    /**
     * nowselect counts the rows ticked since the last upDate; maxselect caps it.
     */
    int nowselect, maxselect;

    public List<Double> getIndexs() {
        return indexs;
    }

    //选选择index
    List<Double> indexs = new ArrayList<>();

    public AddStadiumsPeopleListAdapter(Activity context, List<SelectPeoplePojo.ResBean> res, List<Double> seletindexlist, int maxselect) {
        this.context = context;
        this.res = res;
        // A null list becomes an empty one, so the activity can loop over indexs without a null
        // check.
        this.indexs = seletindexlist == null ? new ArrayList<>() : seletindexlist;
        this.nowselect = 0;
        this.maxselect = maxselect;
    }


    /**
     * Appends to the list held since construction instead of replacing it, so res stays the same
     * list object the activity reads.
     */
    public void addDate(List<SelectPeoplePojo.ResBean> res) {
        this.res.addAll(res);

        notifyDataSetChanged();
    }

    /**
     * With isclear false, indexs is kept; the first load uses this so the caller's earlier choices
     * survive.
     */
    public void upDate(List<SelectPeoplePojo.ResBean> res, boolean isclear) {
        this.res.clear();

        if (isclear) {
            indexs.clear();
        }
        this.nowselect = 0;
        addDate(res);
    }


    public void upItemDate(int index, SelectPeoplePojo.ResBean temp) {

        res.set(index, temp);
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_stadiums_people_list, null, false);
        BaseViewHolder holder = new BaseViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        //第一项不显示分割线
        (holder.getView(R.id.line)).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        CheckBox people_check = (CheckBox) holder.getView(R.id.people_check);
        TextView people_name_tv = (TextView) holder.getView(R.id.people_name_tv);
        TextView people_phone_tv = (TextView) holder.getView(R.id.people_phone_tv);
        TextView build_btn = (TextView) holder.getView(R.id.build_btn);


        // The listener is removed before setChecked, so rebinding a recycled view does not count
        // as a tick change and throw off nowselect.
        people_check.setOnCheckedChangeListener(null);
        // The box cannot be clicked on its own; ticks only come from the row click below, which
        // checks the cap first.
        people_check.setClickable(false);
        people_check.setChecked(1 == res.get(position).getCheckStadius());
        people_name_tv.setText(MyTextUtils.getNotNullString(res.get(position).getName()));
        people_phone_tv.setText(MyTextUtils.getNotNullString(res.get(position).getPhone()));

        people_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The count and the row's stored flag both follow the box, so they stay in step
                // whenever a tick change reaches this listener.
                nowselect += isChecked ? 1 : -1;
                res.get(position).setCheckStadius(isChecked ? 1 : 0);
            }
        });

        build_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreateStadiumsPeopleActivity.class);
                intent.putExtra("type", 2);
                // The position and the row's JSON go to the editor with request code 1002; the
                // activity's onActivityResult uses them to replace or remove this row.
                intent.putExtra("index", position);
                intent.putExtra("id", res.get(position).getId());
                intent.putExtra("jsonstr", JSON.toJSONString(res.get(position)));
                context.startActivityForResult(intent, 1002);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!people_check.isChecked()) {
                    //未达到最大数量时才可选中
                    if (nowselect < maxselect) {
                        people_check.setChecked(!people_check.isChecked());
                    } else {
                        Toast.makeText(context, "已达上限", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    people_check.setChecked(!people_check.isChecked());
                }


            }
        });

    }


    @Override
    public int getItemCount() {
        return res.size();
    }
}
