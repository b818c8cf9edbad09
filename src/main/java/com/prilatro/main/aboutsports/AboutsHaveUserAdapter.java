/*
 * Binds each registered user to a grid cell that shows a rounded avatar, loaded with Glide, and
 * the nickname. It keeps the list passed to its constructor and changes it in place through upDate
 * and addDate, leaving redraws to the caller.
 */
package com.prilatro.main.aboutsports;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.pojo.AboutsMoreUserPojo;

import java.util.List;

public class AboutsHaveUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<AboutsMoreUserPojo.ResBean> list;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.abouts_haveuser_item, null, false));//RecyclerView中每一个item的布局
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CircleImageView head_pic = holder.getView(R.id.head_pic);
        TextView username = holder.getView(R.id.username);
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20))  //设置圆角半径，单位px
                .placeholder(R.mipmap.null_headpic)   //设置占位图，显示时机：当请求开始 并且 请求没有完成时
                .fallback(R.mipmap.null_headpic)  //设置一个fallback图片，显示时机：当请求url 为null 时
                .error(R.mipmap.null_headpic);//设置错误图片，显示时机：当请求失败 多次请求失败时显示
        Glide.with(context).load(list.get(position).getHeadimgpath()).apply(options1).into(head_pic);
        head_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Any exception while reading or setting the nickname is swallowed, so the cell keeps
        // whatever text it already had.
        try {
            username.setText(list.get(position).getNickname());
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public AboutsHaveUserAdapter(Context context, List<AboutsMoreUserPojo.ResBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Clears before adding, so a null argument throws only after the old rows are gone. Returns
     * addAll's result, which is false when the new page is empty.
     */
    public boolean upDate(List<AboutsMoreUserPojo.ResBean> list) {
        this.list.clear();
        return this.list.addAll(list);
    }

    /**
     * Returns false when nothing was added, for example on an empty page; no redraw is triggered
     * here.
     */
    public boolean addDate(List<AboutsMoreUserPojo.ResBean> list) {
        return this.list.addAll(list);
    }
}
