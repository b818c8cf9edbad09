/*
 * Shows photo groups. Each row shows a time label above a nested three-column grid of that group's
 * images. On every bind, each ImgListBean is mapped to its file path and the paths go to a new
 * ClubPicAdapter. A fresh nested adapter and GridLayoutManager are set on each bind, so a recycled
 * row drops the previous group's images. upDate clears the held list and delegates to addDate,
 * which appends and refreshes.
 */
package com.prilatro.main.clubPack.ClubAdapterPack;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.societyPack.PojoPack.SocietyPicPojo;

import java.util.ArrayList;
import java.util.List;

public class ClubPicItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyPicPojo.ResBean> list;
    Context context;
    List<String> imgs;
    List<Integer> imgindexs;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_pic_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView timeTv=holder.getView(R.id.time_tv);

        RecyclerView recyclerView=holder.getView(R.id.rv);

        timeTv.setText(MyTextUtils.getNotNullString(list.get(position).getTimestr(),"暂无"));

        // This local list shadows the field of the same name, and each bind builds its own list. A
        // group with 5 images gives 5 paths in the same order.
        List<String> imgs=new ArrayList<>();
        // getImgList() must be non-null, since the for-each loop throws on a null list.
        for (SocietyPicPojo.ResBean.ImgListBean bean:list.get(position).getImgList()){
            imgs.add(bean.getFilepath());
        }
        // The listener passed in does nothing, so a tap only triggers the preview logic inside
        // ClubPicAdapter.
        recyclerView.setAdapter(new ClubPicAdapter(imgs, context, new OnItemClickLIsener() {
            @Override
            public void OnItemClick(int position, View v) {

            }
        }));
        // Three columns: 7 images lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));

        // The divider shows only under the last group.
        holder.getView(R.id.line).setVisibility(position==list.size()-1?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void upDate(List<SocietyPicPojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }
    public void addDate(List<SocietyPicPojo.ResBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public ClubPicItemAdapter(List<SocietyPicPojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
        imgs=new ArrayList<>();
        imgindexs=new ArrayList<>();
    }
}
