/*
 * Lists plain text lines, binding each entry into title_tv of buycard_time_item. The adapter keeps
 * the list it was constructed with and changes it in place. upDate clears it and then appends,
 * addDate only appends, and both refresh every row.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StadiumsPackgeYardTimeAdaper extends RecyclerView.Adapter<BaseViewHolder> {
    List<String> list;
    Context context;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.buycard_time_item,parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        ((TextView)holder.getView(R.id.title_tv)).setText(list.get(i));
    }
    private void showbottom(BaseViewHolder holder){
        ((TextView)holder.getView(R.id.title_tv)).setVisibility(View.VISIBLE);
    }
    private  void showcenter(BaseViewHolder holder){
        ((TextView)holder.getView(R.id.title_tv)).setVisibility(View.VISIBLE);
    }
    private  void showtitle(BaseViewHolder holder){
        ((TextView)holder.getView(R.id.title_tv)).setVisibility(View.VISIBLE);
    }
    public void upDate(List<String> list){
        // Clears the very list passed to the constructor, so any caller still holding that list
        // sees it emptied too.
        this.list.clear();
        addDate(list);
    }
    public void addDate(List<String> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list from the constructor shows as zero rows.
        return list==null?0:list.size();
    }

    public StadiumsPackgeYardTimeAdaper(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

}
