/*
 * Binds each stadium record in a shared list to a row of R.layout.item_stadiums_reserve_list:
 * name, address, distance, score stars, sport labels, cover image, a three-styled price and badge
 * views. Tapping a row opens StadiumsMoreActivity with that record's id. The adapter's only data
 * is the list it is given. The two list activities feed it through upDate for page 1 and addDate
 * for later pages, and each call redraws every row.
 */
package com.prilatro.main.stadiumsPack.StadiumsSelectPack;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.StadiumsPojo;

import java.text.DecimalFormat;
import java.util.List;

public class StadiumsReserveListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    List<StadiumsPojo.ResBean> res;

    /**
     * Stores the caller's list itself, not a copy, so upDate and addDate later clear and grow that
     * same list.
     */
    public StadiumsReserveListAdapter(Context context, List<StadiumsPojo.ResBean> list) {
        this.context = context;
        this.res = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stadiums_reserve_list, viewGroup, false);

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {

        //第一个无分割线
        baseViewHolder.getView(R.id.line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        //场馆名称字段
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        //场馆地址字段
        TextView tvAddress = baseViewHolder.getView(R.id.tvAddress);
        RatingBar ratingBar = baseViewHolder.getView(R.id.ratingBar_school);
        //场馆距离
        TextView tvDistance = baseViewHolder.getView(R.id.tvDistance);
        //场馆分数
        TextView tvScore = baseViewHolder.getView(R.id.tvScore);

        TextView search_title_tv = baseViewHolder.getView(R.id.search_title_tv);

        //图片
        ImageView ivNews = baseViewHolder.getView(R.id.ivNews);
        //标签
        StackLabelChanger listFlow = baseViewHolder.getView(R.id.flag_sl);

        LinearLayout title_mode = baseViewHolder.getView(R.id.title_mode);

        //未公开的布局
        View no_public = baseViewHolder.getView(R.id.no_public);
        // Only a status of exactly "0" shows the no_public overlay. Any other value, null
        // included, hides it, since the literal is the receiver of equals.
        boolean ispublic = "0".equals(res.get(position).getStatus());

        if (ispublic) {
            no_public.setVisibility(View.VISIBLE);
        } else {
            no_public.setVisibility(View.GONE);
        }
        ratingBar.setmClickable(false);
        // The star bar is read-only, and any exception while converting the score leaves it at a
        // full 5.0.
        try {
            ratingBar.setStar(Float.valueOf(res.get(position).getScore()));
        } catch (Exception e) {
            ratingBar.setStar(5.0f);
        }
        // An empty sport name hides both the label strip and the more-labels marker. Otherwise the
        // names are split on commas, and the marker shows only past three: "a,b,c" gives three
        // labels with no marker, while "a,b,c,d" gives four with it.
        if (MyTextUtils.isEmpty(res.get(position).getSportname())) {

            listFlow.setVisibility(View.GONE);
            baseViewHolder.getView(R.id.moreflag_tv).setVisibility(View.GONE);

        } else {
            String labelstr = MyTextUtils.getNotNullString(res.get(position).getSportname(), "暂无");
            String labelarr[] = labelstr.split(",");
            listFlow.setLabels(labelarr);
            baseViewHolder.getView(R.id.moreflag_tv).setVisibility(3 < labelarr.length ? View.VISIBLE : View.GONE);
            listFlow.setVisibility(View.VISIBLE);
        }

        // Corners are rounded with a 20-pixel radius, and one default drawable covers loading, a
        // null path and a failed load.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(20))
                .placeholder(R.drawable.sd_default)
                .fallback(R.drawable.sd_default)
                .error(R.drawable.sd_default);
        Glide.with(context).load(res.get(position).getStadiumfacepath()).apply(options).into(ivNews);
        //返回分数，精确到小数点1位
        tvScore.setText(new DecimalFormat("0.0").format(res.get(position).getScore()) + "分");
        tvName.setText(MyTextUtils.getNotNullString(res.get(position).getName()));
        //距离
        tvDistance.setText(MyTextUtils.getNotNullString(res.get(position).getDistance()));
        tvAddress.setText(MyTextUtils.getNotNullString(res.get(position).getAddress()));

        //单条目点击事件
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StadiumsMoreActivity.class);
                intent.putExtra("id", res.get(position).getId());
                context.startActivity(intent);
            }
        });

        TextView tvCost = baseViewHolder.getView(R.id.tvCost);
        // An absent cost shows as 0.0. Spans go by index: for cost "35", the text "¥35 /人" styles
        // the symbol over 0..1, the price over 1..3 and the unit over 3..6. If any span call
        // throws, the whole text takes the first style.
        String cost = MyTextUtils.getNotNullString(res.get(position).getPercost(), "0.0");
        //价格文本分三段设置样式：符号、价格、单位
        SpannableString spannable = new SpannableString("¥" + cost + " /人");
        try {
            spannable.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2), 1, cost.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_3), cost.length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannable.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //热
        View hot_mode = baseViewHolder.getView(R.id.hot_mode);
        //最
        View closest_mode = baseViewHolder.getView(R.id.closest_mode);
        //特惠
        View free_mode = baseViewHolder.getView(R.id.free_mode);

        //hotflag返回1代表热门
        hot_mode.setVisibility(res.get(position).getHotflag() == 1 ? View.VISIBLE : View.GONE);
        //min返回1时显示"最"标识
        closest_mode.setVisibility(res.get(position).getMin() == 1 ? View.VISIBLE : View.GONE);
        //freeflag返回1代表特惠
        free_mode.setVisibility(res.get(position).getFreeflag() == 1 ? View.VISIBLE : View.GONE);

        tvCost.setText(spannable, TextView.BufferType.SPANNABLE);

        // The name's maximum width is the dp_210 dimension less the dp_16, dp_50 and dp_28
        // dimensions for hotflag, freeflag and min respectively, each subtracted only when that
        // flag is 1. For example, hot and free set with min 0 subtracts dp_16 and dp_50.
        Resources resources = context.getResources();
        int hotwidth = (int) resources.getDimension(com.selbetia.R.dimen.dp_16);
        int maxwidth = (int) resources.getDimension(com.selbetia.R.dimen.dp_28);
        int freewidth = (int) resources.getDimension(com.selbetia.R.dimen.dp_50);
        tvName.setMaxWidth((int) resources.getDimension(com.selbetia.R.dimen.dp_210) - (res.get(position).getHotflag() == 1 ? hotwidth : 0) - (res.get(position).getFreeflag() == 1 ? freewidth : 0) - (res.get(position).getMin() == 1 ? maxwidth : 0));
        //场馆名称
        search_title_tv.setText(res.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return res.size();
    }

    /**
     * Appends the records and redraws every row via notifyDataSetChanged rather than notifying an
     * inserted range.
     */
    public void addDate(List<StadiumsPojo.ResBean> repres) {
        res.addAll(repres);
        notifyDataSetChanged();
    }

    /**
     * Clears the held list, then appends through addDate, so a single notification covers both
     * steps; an empty argument leaves the adapter empty.
     */
    public void upDate(List<StadiumsPojo.ResBean> repres) {
        res.clear();
        addDate(repres);
    }
}
