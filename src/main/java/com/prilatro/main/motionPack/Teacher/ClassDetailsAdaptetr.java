/*
 * Renders one row per student of a class, showing name, student number, completion rate and pass
 * rate as the preformatted strings from ClassDetailsPojo.ResBean. ClassDetailsActivity fills it
 * through upDate for the first page and addDate for later pages.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Teacher.PojoPack.ClassDetailsPojo;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailsAdaptetr extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The initializer is replaced by the list passed to the constructor.
     */
    List<ClassDetailsPojo.ResBean> list = new ArrayList<>();
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.class_details_item, parent, false);
        holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        TextView name_tv = holder.getView(R.id.name_tv);
        TextView code_tv = holder.getView(R.id.code_tv);
        TextView surcess_tv = holder.getView(R.id.surcess_tv);
        TextView good_tv = holder.getView(R.id.good_tv);

        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()) + "");

        // An empty student number or pass rate shows "--" and an empty completion rate shows "0%";
        // a null name shows as empty text.
        code_tv.setText(MyTextUtils.isEmpty(list.get(position).getStudentnumber())?"--":list.get(position).getStudentnumber());

        surcess_tv.setText(MyTextUtils.isEmpty(list.get(position).getCompltetPercent())?"0%":list.get(position).getCompltetPercent());
        good_tv.setText(MyTextUtils.isEmpty(list.get(position).getPassPercent())?"--":list.get(position).getPassPercent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ClassDetailsAdaptetr(List<ClassDetailsPojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void upDate(List<ClassDetailsPojo.ResBean> list) {
        // Swaps in a new ArrayList instead of clearing, so the list given to the constructor keeps
        // its old contents and is no longer used.
        this.list = new ArrayList<>();
        addDate(list);
    }

    public void addDate(List<ClassDetailsPojo.ResBean> list) {
        // Appends to whichever list is current and redraws every row; a null argument makes addAll
        // throw.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
