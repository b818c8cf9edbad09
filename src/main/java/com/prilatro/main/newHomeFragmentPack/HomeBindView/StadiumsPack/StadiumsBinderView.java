/*
 * Binds one stadium record into the item_main_stadiums row layout. The constructor stores the
 * record and a divider flag, and intoView fills the row from them using the holder and activity it
 * is given. intoView sets text fields with placeholder fallbacks and shows or hides badges from
 * the record's integer flags. It also builds a horizontal tag list and a grid of up to three
 * thumbnails, and styles the per-person price in three spans. Last, it shrinks the title's maximum
 * width by the width of each visible badge. Tapping the row or any thumbnail opens
 * StadiumsMoreActivity with the record's id.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.newHomeFragmentPack.Adapter.StadiumsBinderItemAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeStadiumsPojo;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StadiumsBinderView extends BinderView {
    /**
     * The record that every intoView call renders; the click listeners also read its id when
     * tapped.
     */
    HomeStadiumsPojo.ResBean.StadiumlistBean res;
    /**
     * When true, top_line is shown; otherwise it is made INVISIBLE, so it still takes up its
     * space.
     */
    boolean haveline;

    public StadiumsBinderView(HomeStadiumsPojo.ResBean.StadiumlistBean res, boolean haveline) {
        this.res = res;
        this.haveline = haveline;
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_stadiums;
    }

    @Override
    public int itemCount() {
        return 0;
    }

    @Override
    public String getType() {
        return "StadiumsBinderView";
    }

    @Override
    public void intoView(int position, BaseViewHolder helper, Activity mContext) {
        View top_line = helper.getView(R.id.top_line);
        top_line.setVisibility(haveline ? View.VISIBLE : View.INVISIBLE);
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView address_tv = helper.getView(R.id.address_tv);
        TextView distance_tv = helper.getView(R.id.distance_tv);
        TextView comment_tv = helper.getView(R.id.comment_tv);
        // Each text field goes through getNotNullString with the same placeholder passed as the
        // fallback argument.
        title_tv.setText(MyTextUtils.getNotNullString(res.getName(), "暂无"));
        address_tv.setText(MyTextUtils.getNotNullString(res.getAddress(), "暂无"));
        distance_tv.setText(MyTextUtils.getNotNullString(res.getDistance(), "暂无"));
        // The comment is wrapped in curly quotes even when the placeholder is shown.
        comment_tv.setText("“" + MyTextUtils.getNotNullString(res.getComment(), "暂无") + "”");
        TextView start_tv = helper.getView(R.id.start_tv);
        // DecimalFormat "0.0" always gives one fractional digit: a score of 4 shows as "4.0" and
        // 3.86 as "3.9".
        start_tv.setText(new DecimalFormat("0.0").format(res.getScore()) + "分");
        // A badge shows only when its flag is exactly 1; any other value hides it with GONE, so it
        // takes no space.
        helper.getView(R.id.hot_mode).setVisibility(res.getHotflag() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.closest_mode).setVisibility(res.getMin() == 1 ? View.VISIBLE : View.GONE);
        RecyclerView flag_sl = helper.getView(R.id.flag_sl);
        // A new layout manager and adapter are made on every bind, because a recycled holder may
        // still carry another record's list.
        flag_sl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Sport names are comma-separated: "football,tennis,swim,golf" gives four tags, and with
        // no names the single placeholder becomes one tag.
        String[] flagList = MyTextUtils.getNotNullString(res.getSportname(), "暂无").split(",");
        flag_sl.setAdapter(new StadiumsBinderItemAdapter(flagList, mContext));
        // The more indicator appears only with four or more tags: four tags show it, three hide
        // it.
        helper.getView(R.id.moreflag_tv).setVisibility(3 < flagList.length ? View.VISIBLE : View.GONE);
        if (1 == res.getFreeflag()) {
            helper.getView(R.id.free_mode).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.free_mode).setVisibility(View.GONE);
        }
        RecyclerView img_rv = helper.getView(R.id.img_rv);
        List<String> photoList = new ArrayList<>();
        // Image paths are comma-separated; empty entries such as the middle one in "a.jpg,,b.jpg"
        // are skipped, and only the first three non-empty paths are kept.
        String[] strings = MyTextUtils.getNotNullString(res.getImgpath()).split(",");
        for (int i = 0; i < strings.length; i++) {
            if (photoList.size() < 3 && !strings[i].isEmpty()) {
                photoList.add(strings[i]);
            }
        }
        // With no usable path the image list is hidden; otherwise it becomes a three-column grid.
        if(photoList.size()>0){
            img_rv.setVisibility(View.VISIBLE);
            img_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The adapter gets an empty second list, plus the dp_91 and dp_110 dimensions as pixel
            // sizes.
            PhotoAndVideoAdapter adapter = new PhotoAndVideoAdapter(mContext, photoList, new ArrayList<String>(), (int) mContext.getResources().getDimension(com.selbetia.R.dimen.dp_91), (int) mContext.getResources().getDimension(com.selbetia.R.dimen.dp_110));
            adapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A tap on any thumbnail ignores its position and opens the same detail screen as a
            // tap on the row.
            adapter.setClickListener(new OnItemClickLIsener() {
                @Override
                public void OnItemClick(int position, View view) {
                    Intent intent =new Intent(mContext, StadiumsMoreActivity.class);
                    intent.putExtra("id",res.getId() );
                    mContext.startActivity(intent);
                }
            });
            img_rv.setAdapter(adapter);
        }else{
            img_rv.setVisibility(View.GONE);
        }

        TextView cost_tv = helper.getView(R.id.cost_tv);
        String cost = MyTextUtils.getNotNullString(res.getPercost(), "0.0");
        // The text is "¥", then the cost, then " /人", so the span bounds come from the cost
        // length: for cost "25.0" the text "¥25.0 /人" has length 8 and the spans cover [0,1),
        // [1,5) and [5,8).
        SpannableString spannableString = new SpannableString("¥" + cost + " /人");
        try {
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_2), 1, cost.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_3), 1 + cost.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // If setting any span throws, the first style is applied to the whole string instead.
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cost_tv.setText(spannableString, TextView.BufferType.SPANNABLE);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, StadiumsMoreActivity.class);
                intent.putExtra("id",res.getId() );
                mContext.startActivity(intent);
            }
        });
        Resources resources = mContext.getResources();
        // The maximum width starts at dp_280 and subtracts dp_16, dp_50 and dp_28 for the hot,
        // free and closest badges, using the same flags that set their visibility; a hot and free
        // stadium gets dp_280 − dp_16 − dp_50.
        title_tv.setMaxWidth((int)resources.getDimension(com.selbetia.R.dimen.dp_280)-(res.getHotflag() == 1 ? (int)resources.getDimension(com.selbetia.R.dimen.dp_16):0)-(res.getFreeflag() == 1 ? (int)resources.getDimension(com.selbetia.R.dimen.dp_50):0)-(res.getMin() == 1 ? (int)resources.getDimension(com.selbetia.R.dimen.dp_28):0));
    }
}
