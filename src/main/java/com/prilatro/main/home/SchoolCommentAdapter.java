/*
 * Binds school comments from a caller-supplied list into rows that show time, nickname, avatar,
 * score stars and comma-separated labels. The host activity supplies the list and a click
 * callback. addDate appends to the list and upDate replaces its contents. zanlist posts a like
 * toggle and, on success, updates the item's like flag and count in place. deleteandReport posts
 * an id pair to a caller-chosen endpoint and may call the click callback after a success. Loading
 * dialogs are shown and hidden through the host BaseActivity.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.ResultPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Stored by reference: addDate, upDate and zanlist change the caller's list directly.
     */
    List<CommentlistBean> list;
    int layoutResid;
    BaseActivity context;
    String stadiumid = "";
    View.OnClickListener click;

    public SchoolCommentAdapter(BaseActivity context, int layoutResid, List<CommentlistBean> list, View.OnClickListener click) {
        this.layoutResid = layoutResid;
        this.list = list;
        this.context = context;
        this.click = click;
    }

    public void setStadiumid(String stadiumid) {
        this.stadiumid = stadiumid;
    }

    /**
     * Adding to an empty list triggers a full refresh; otherwise only the new range is announced.
     * For example, 10 existing items plus 5 new ones give an insert at 10 with a count of 5.
     */
    public void addDate(List<CommentlistBean> list) {
        int position = this.list.size();
        this.list.addAll(list);
        if (position == 0) notifyDataSetChanged();
        else {
            notifyItemRangeInserted(position, list.size());
            // With 10 existing items this calls notifyItemRangeChanged(9, 10), starting at the
            // last old row.
            notifyItemRangeChanged(position - 1, position);
        }
    }

    /**
     * Clears and refills the same list instance instead of replacing the reference.
     */
    public void upDate(List<CommentlistBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    private int selectreport(int pos) {
        return pos;
    }

    /**
     * i is the requested like state, 1 to like and 0 to unlike. position identifies the list item
     * to update once the server accepts the change.
     */
    private void zanlist(String stadiumdiscussid, int i, int position) {
        Map hashMap = new HashMap();
        hashMap.put("id", stadiumdiscussid);
        hashMap.put("islike", "" + i);

        OkGo.<String>post(API.addappschoolcommentlike)
                .tag(this)
                .params(hashMap)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // The like count moves by one in the same direction as the new state;
                            // for example, 5 becomes 6 on a like.
                            list.get(position).setIslike(i);
                            if (i == 0) {
                                list.get(position).setIslikecount(list.get(position).getIslikecount() - 1);
                            } else {
                                list.get(position).setIslikecount(list.get(position).getIslikecount() + 1);
                            }
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                        // Pairs with showLoading in the row's click handler; onError dismisses the
                        // dialog as well.
                        context.dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        context.dismissLoading();
                        if (response.code() == 500)
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(layoutResid, null, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final CommentlistBean item = list.get(position);
        holder.setText(R.id.tvTime, item.getViewtime());
        RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.reportbyreport);
        recyclerView1.setVisibility(View.GONE);
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        StackLabel stackLabelView = (StackLabel) holder.getView(R.id.stackLabelView);
        List<String> datas = new ArrayList<>();
        // Each comma-separated piece of the content becomes its own label; for example "a,b" gives
        // two labels.
        for (String s : list.get(position).getContent().split(",")) {
            datas.add(s);
        }
        stackLabelView.setLabels(datas);
        ratingBar.setVisibility(View.VISIBLE);
        try {
            // A score that cannot be parsed shows 0 stars; in that case setmClickable is not
            // called.
            ratingBar.setStar(Float.parseFloat(item.getScore()));
            ratingBar.setmClickable(false);
        } catch (Exception e) {
            ratingBar.setStar(0f);
        }

        holder.getView(R.id.app_bar_layout);
        ImageView ivshow = holder.getView(R.id.ivzan);
        // The like icon is hidden, though its image and click handler are still set below.
        ivshow.setVisibility(View.GONE);
        ImageView ivtx = holder.getView(R.id.ivtx);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.mipmap.head_null).fallback(R.mipmap.head_null).error(R.mipmap.head_null);
        Glide.with(context)
                .load(item.getHeadimgpath())
                .apply(requestOptions)
                .into(ivtx);
        holder.setText(R.id.tvPhone, item.getNickname());
        if (item.getIslike() == 1) {
            Glide.with(context)
                    .load(R.mipmap.sd_zan_blue)
                    .into(ivshow);
        } else {
            Glide.with(context)
                    .load(R.mipmap.sd_zan_gray)
                    .into(ivshow);
        }
        ivshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showLoading();
                // Sends the opposite of the current state: 0 when already liked, otherwise 1.
                zanlist(item.getId(), item.getIslike() == 1 ? 0 : 1, position);
            }
        });

        RecyclerView rvshow = (RecyclerView) holder.getView(R.id.photosshow);
        try {
            // Photo and reply lists are always hidden in this row layout.
            rvshow.setVisibility(View.GONE);
        } catch (Exception e) {
            rvshow.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so callers can fill a report-reason list without an adapter. It appends six fixed
     * labels in display order.
     */
    public static void addReportDate(List<String> reportadapterdatas) {
        reportadapterdatas.add("垃圾营销");
        reportadapterdatas.add("涉黄信息");
        reportadapterdatas.add("有害信息");
        reportadapterdatas.add("违法信息");
        reportadapterdatas.add("侵犯人身权益");
        reportadapterdatas.add("其他");
    }

    /**
     * The click parameter shadows the field of the same name. A ctype of -1 suppresses the
     * callback after a successful request.
     */
    void deleteandReport(String api, final String id, String contentId, View.OnClickListener click, int ctype) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("contentid", contentId);
        // Module id is always sent as "1".
        hashMap.put("moduleid", "1");

        OkGo.<String>post(api)
                .tag(context)
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo1 = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (aboutsReportPojo1.getCode().equals("200")) {
                            Toast.makeText(context, aboutsReportPojo1.getMsg() + "", Toast.LENGTH_SHORT).show();
                            // The callback receives a null View, so the listener passed here must
                            // not rely on its argument.
                            if (ctype != -1) click.onClick(null);
                        } else {
                            Toast.makeText(context, aboutsReportPojo1.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (response.code() == 500)
                                Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
