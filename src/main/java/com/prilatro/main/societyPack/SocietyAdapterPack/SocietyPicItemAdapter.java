/*
 * Lists picture groups, each row showing a time label above a nested three-column grid of that
 * group's images. On every bind the group's file paths are copied into a new list and handed to a
 * fresh SocietyPicAdapter with an empty click listener, so taps are handled by that inner adapter,
 * which opens the preview. The outer list belongs to the caller and is changed in place by upDate
 * and addDate.
 */
package com.prilatro.main.societyPack.SocietyAdapterPack;

import android.content.Context;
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

public class SocietyPicItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyPicPojo.ResBean> list;
    Context context;
    List<String> imgs;
    List<Integer> imgindexs;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_pic_item, parent, false));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView timeTv = holder.getView(R.id.time_tv);
        RecyclerView rv = holder.getView(R.id.rv);

        timeTv.setText(MyTextUtils.getNotNullString(list.get(position).getTimestr(), "暂无"));
        // A local list, separate from the field of the same name, built anew on each bind so a
        // recycled row never shows another group's images.
        List<String> imgs = new ArrayList<>();
        // getImgList must be non-null; an empty list gives an empty grid.
        for (SocietyPicPojo.ResBean.ImgListBean imgListBean : list.get(position).getImgList()) {
            imgs.add(imgListBean.getFilepath());
        }
        // The empty listener does not stop the preview: SocietyPicAdapter opens it before it calls
        // the listener.
        rv.setAdapter(new SocietyPicAdapter(imgs, context, new OnItemClickLIsener() {
            @Override
            public void OnItemClick(int size, View v) {

            }
        }));
        // Three cells per grid row, so a group of seven images fills three rows.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Divider only under the last group.
        holder.getView(R.id.line).setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void upDate(List<SocietyPicPojo.ResBean> items) {
        list.clear();
        addDate(items);

    }

    public void addDate(List<SocietyPicPojo.ResBean> items) {
        list.addAll(items);
        notifyDataSetChanged();

    }

    public SocietyPicItemAdapter(List<SocietyPicPojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
        imgs = new ArrayList<>();
        imgindexs = new ArrayList<>();
    }
}
