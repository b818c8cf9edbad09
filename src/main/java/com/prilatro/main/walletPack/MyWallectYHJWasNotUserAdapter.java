/*
 * Binds unused coupons to rows showing the stadium and coupon name, the end time and a "去使用"
 * label. Tapping a row opens MyWallectYHJUserMoreActivity for that coupon with type 1 through
 * startActivityForResult with request code 1002. The owning fragment fills it through upDate for
 * page 1 and addDate for later pages.
 */
package com.prilatro.main.walletPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.WallectYHJUserAndNoUserPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 未使用优惠卷
 */

public class MyWallectYHJWasNotUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity context;
    /**
     * The constructor keeps the caller's list itself, so addDate appends into that same object
     * until upDate swaps in a new list.
     */
    List<WallectYHJUserAndNoUserPojo.ResBean> list=new ArrayList<>();


    public MyWallectYHJWasNotUserAdapter(List<WallectYHJUserAndNoUserPojo.ResBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yhjwasnotuser_item,parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView canusertime=holder.getView(R.id.canusertime);
        View topmode=holder.getView(R.id.topmode);
        TextView tv=holder.getView(R.id.gouser_tv);
        TextView name=holder.getView(R.id.name);
        topmode.setBackground(context.getResources().getDrawable(R.drawable.mycard_bluetop));
        // Missing names become "无": a row with no stadium and coupon "B" reads "无B".
        String where=MyTextUtils.isEmpty(list.get(position).getStadiumname())?"无":""+list.get(position).getStadiumname();
        String name1=MyTextUtils.isEmpty(list.get(position).getConponname())?"无":""+list.get(position).getConponname();
        name.setText(where+name1);
        // An empty end time shows "无" instead of a date.
        canusertime.setText(MyTextUtils.isEmpty(list.get(position).getEndtime())?"无":list.get(position).getEndtime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,MyWallectYHJUserMoreActivity.class);
                intent.putExtra("id",""+list.get(position).getId());
                intent.putExtra("type",1);
                context.startActivityForResult(intent,1002);
            }
        });
        tv.setText("去使用");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void addDate(List<WallectYHJUserAndNoUserPojo.ResBean> rs){
        list.addAll(rs);
        this.notifyDataSetChanged();

    }
    /**
     * Starts from a new list instead of clearing the old one, then appends rs and redraws every
     * row.
     */
    public void upDate(List<WallectYHJUserAndNoUserPojo.ResBean> rs){
        list=new ArrayList<>();
        addDate(rs);
    }
}
