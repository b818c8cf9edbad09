/*
 * Feeds a vertical list of group-sport events. Each row shows the avatar, title, organizer, sport,
 * status, time, head count and cost, and hosts a horizontal list of registered users built by
 * AboutsOruserAdapter. Tapping a row first runs the owner's click listener, then navigates
 * according to type. upDate and addDate replace or extend the rows by mutating the list given to
 * the constructor.
 */
package com.prilatro.main.aboutsports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.AboutsPojo;

import java.util.ArrayList;
import java.util.List;

public class AboutsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    /**
     * The constructor overwrites this initial list with the caller's list, so later upDate and
     * addDate calls change that caller-owned list as well.
     */
    List<AboutsPojo.ResBean> list = new ArrayList<>();
    View.OnClickListener click;
    /**
     * Chooses the tap target: 1 starts AboutsShakyActivity, 2 follows the '/Abouts/myabouts'
     * route, and any other value only runs the click callback.
     */
    int type;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.abouts_fragment_item, null, false));//RecyclerView中每一个item的布局
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CircleImageView head_pic = holder.getView(R.id.head_pic);
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20))  //设置圆角半径，单位px
                .placeholder(R.mipmap.null_headpic)   //设置占位图，显示时机：当请求开始 并且 请求没有完成时
                .fallback(R.mipmap.null_headpic)  //设置一个fallback图片，显示时机：当请求url 为null 时
                .error(R.mipmap.null_headpic);//设置错误图片，显示时机：当请求失败 多次请求失败时显示
        Glide.with(context).load(list.get(position).getHeadimgpath()).apply(options1).into(head_pic);
        ((TextView) holder.getView(R.id.title)).setText("");
        ((TextView) holder.getView(R.id.title)).setText(MyTextUtils.getNotNullString(list.get(position).getTitle()));
        ((TextView) holder.getView(R.id.username)).setText("组织者:" + list.get(position).getTeamleadername());
        ((TextView) holder.getView(R.id.xm)).setText("项目:" + list.get(position).getSportname());
        TextView hdzt = holder.getView(R.id.hdzt);
        hdzt.setText("" + list.get(position).getReportstatus());
        // Only a status string exactly equal to this literal is coloured blue; every other status
        // is shown grey.
        if (list.get(position).getReportstatus().equals("报名中")) {
            hdzt.setTextColor(Color.parseColor("#5077FE"));
        } else {
            hdzt.setTextColor(Color.parseColor("#999999"));
        }
        ((TextView) holder.getView(R.id.time)).setText("时间:" + list.get(position).getSporttime());
        RecyclerView recyclerView = holder.getView(R.id.oruser);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter is built on every bind, so a recycled row shows this event's users
        // and id rather than those of the event it held before.
        AboutsOruserAdapter aboutsOruserAdapter = new AboutsOruserAdapter(context, list.get(position).getReportuserlist(), list.get(position).getId());
        recyclerView.setAdapter(aboutsOruserAdapter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(v);
                // position is the value captured when this row was bound, so the extras come from
                // that row's event.
                if (type == 1) {
                    Intent intent = new Intent(context, AboutsShakyActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("teamleadid", list.get(position).getTeamleaderid());
                    context.startActivity(intent);
                } else if (type == 2) {
                    ARouter.getInstance().build("/Abouts/myabouts").withInt("type", 2).withString("id", "" + list.get(position).getId()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
            }
        });
        ((TextView) holder.getView(R.id.usernumber)).setText(list.get(position).getRealnum() + "/" + MyTextUtils.getNotNullString(list.get(position).getUsernum(), "0"));
        ((TextView) holder.getView(R.id.money)).setText("¥" + MyTextUtils.getNotNullString(list.get(position).getCoast()));
        // The divider is hidden only for the first row, so no line sits above the top item.
        holder.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public AboutsAdapter(int type, Context context, List<AboutsPojo.ResBean> list, View.OnClickListener click) {
        this.type = type;
        this.context = context;
        this.list = list;
        this.click = click;
    }

    /**
     * Appends a page. If the argument is null, addAll throws and the exception is swallowed, so
     * nothing is added, but the list is still redrawn.
     */
    public void addDate(List<AboutsPojo.ResBean> list) {
        try {
            this.list.addAll(list);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows. clear runs before addAll, so a null argument leaves the list empty rather
     * than unchanged; notifyDataSetChanged runs in every case.
     */
    public void upDate(List<AboutsPojo.ResBean> list) {
        try {
            this.list.clear();
            this.list.addAll(list);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }
}
