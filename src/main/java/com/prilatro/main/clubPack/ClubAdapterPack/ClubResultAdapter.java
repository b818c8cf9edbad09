/*
 * Adapter for a vertical list of club result cards, each built from one SocietyResultPojo.ResBean.
 * A card shows an image, title, score and time, and a nested horizontal list made from the
 * comma-separated award text. Tapping a card opens its content through the "/home/h5" route, or
 * shows a toast when there is no content. The row list is held by reference and filled through
 * upDate, which clears it and then calls addDate.
 */
package com.prilatro.main.clubPack.ClubAdapterPack;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.societyPack.PojoPack.SocietyResultPojo;
import com.prilatro.main.societyPack.SocietyAdapterPack.SocietyResultItemAdapter;
import com.prilatro.myview.Toast;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class ClubResultAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Rows are read by position in onBindViewHolder and by the click listener, so a change made to
     * this list outside upDate or addDate is not shown until the next notify call.
     */
    List<SocietyResultPojo.ResBean> list;
    Context context;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= null;
        view=LayoutInflater.from(context).inflate(R.layout.item_society_result,viewGroup,false);
        BaseViewHolder holder=new BaseViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // Only the last row shows the divider. With 5 items, only position 4 gets VISIBLE.
        baseViewHolder.getView(R.id.line).setVisibility(i==list.size()-1?View.VISIBLE:View.GONE);
        ImageView img_iv=((ImageView) baseViewHolder.getView(R.id.img_iv));
        TextView title_tv=((TextView) baseViewHolder.getView(R.id.message_tv));
        TextView result_tv=((TextView) baseViewHolder.getView(R.id.result_tv));
        TextView time_tv=((TextView) baseViewHolder.getView(R.id.time_tv));
        // The image is loaded by Glide with options from GlideUtil, and home_img_error_icon is
        // passed as the fallback drawable.
        Glide.with(context).load(list.get(i).getImgpath()).apply(GlideUtil.getVideoImage(0,R.mipmap.home_img_error_icon,R.mipmap.home_img_error_icon)).into(img_iv);
        // A missing title, score or time is replaced with the placeholder text "暂无".
        title_tv.setText(MyTextUtils.getNotNullString(list.get(i).getTitle(),"暂无"));
        result_tv.setText(MyTextUtils.getNotNullString(list.get(i).getTeamscore(),"暂无"));
        time_tv.setText(MyTextUtils.getNotNullString(list.get(i).getCreatetime(),"暂无"));
        RecyclerView rv=((RecyclerView) baseViewHolder.getView(R.id.rv));
        // Each bind creates a new nested adapter from the awards split on commas. For example,
        // "A,B" gives two entries, and a missing value gives a one-item array holding the
        // placeholder.
        rv.setAdapter(new SocietyResultItemAdapter(MyTextUtils.getNotNullString(list.get(i).getTeamaward(),"暂无").split(","),context));
        rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again by the bound position i when the tap happens, not when
                // the row is bound, so the tap uses whatever row is at that index by then.
                if(MyTextUtils.isEmpty(list.get(i).getContent())){
                    Toast.makeText(context,"暂无详情信息",Toast.LENGTH_SHORT).show();
                }else {
                    // The content string is sent as the "url" extra with type 1.
                    // FLAG_ACTIVITY_SINGLE_TOP stops a second copy of the target from stacking on
                    // top if it is already in front.
                    ARouter.getInstance().build("/home/h5")
                            .withInt("type",1)
                            .withString("url", ""+MyTextUtils.getNotNullString(list.get(i).getContent()))
                            .withString("title","成绩回顾")
                            .withString("moretitle","")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:list.size();
    }
    /**
     * Clears the rows in place and then goes through addDate, so a single notifyDataSetChanged
     * redraws everything.
     */
    public void upDate(List<SocietyResultPojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }
    public ClubResultAdapter(List<SocietyResultPojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    /**
     * Adds the rows after the existing ones and refreshes the whole list instead of only the
     * inserted range.
     */
    public void addDate(List<SocietyResultPojo.ResBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
