/*
 * RecyclerView adapter for a list of stadiums, with an optional header row at position 0 that
 * holds project, date and time pickers and a quick-buy button. goneAdapterSelect decides whether
 * the header exists; when it does, getItemCount, getItemViewType and onBindViewHolder all shift
 * list indexes by one. Header taps go to the SFMainStadiumsTitleLisener as onShowDialog with 0, 1
 * or 2, or as goQuickBuy, and the three name setters refresh only that row. upDate replaces the
 * list in place and addDate appends further pages.
 */
package com.prilatro.main.sportsFitnessPack.StadiumsPack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import java.util.ArrayList;
import java.util.List;

public class SFMainStadiumsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    /**
     * The caller's list object itself; upDate and addDate change it in place.
     */
    List<StadiumsPojo.ResBean> res;
    /**
     * True means no header row.
     */
    boolean goneAdapterSelect;
    String projectName = "";
    String dateName = "";
    String timeName = "";
    /**
     * While null, header taps do nothing.
     */
    SFMainStadiumsTitleLisener sfMainStadiumsTitleLisener;

    public SFMainStadiumsAdapter(Context context, List<StadiumsPojo.ResBean> res, boolean goneAdapterSelect) {
        this.context = context;
        this.res = res;
        this.goneAdapterSelect = goneAdapterSelect;
    }

    /**
     * Row 0 is refreshed only when it is the header; without one it would be a stadium row.
     */
    public void setDateName(String dateName) {
        this.dateName = dateName;
        if (!goneAdapterSelect)
            notifyItemChanged(0);
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
        if (!goneAdapterSelect)
            notifyItemChanged(0);
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        if (!goneAdapterSelect)
            notifyItemChanged(0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The view type is passed here, not a position; the header's type is 0, so
        // isTopSelectView(0) is true only while the header is shown, and type 1 is never treated
        // as the header.
        if (isTopSelectView(viewType)) {
            v = LayoutInflater.from(context).inflate(R.layout.item_main_quickbuy_and_banner, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_stadiums_reserve_list, parent, false);
        }
        return new BaseViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        if (isTopSelectView(position))
            return 0;
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // i keeps the adapter position for the header test, while position becomes the list index:
        // with the header shown, adapter position 3 reads res index 2.
        int i = position;
        if (!goneAdapterSelect) {
            position--;
        }
        if (isTopSelectView(i)) {
            TextView projectTv = holder.getView(R.id.project_tv);
            TextView dateTv = holder.getView(R.id.date_tv);
            TextView start_time_tv = holder.getView(R.id.start_time_tv);
            projectTv.setText(projectName);
            dateTv.setText(dateName);
            start_time_tv.setText(timeName);
            // One listener serves all four views and picks the action by view id.
            View.OnClickListener lisener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sfMainStadiumsTitleLisener != null)
                        switch (v.getId()) {
                            case R.id.project_tv:
                                sfMainStadiumsTitleLisener.onShowDialog(0);
                                break;
                            case R.id.date_tv:
                                sfMainStadiumsTitleLisener.onShowDialog(1);
                                break;
                            case R.id.start_time_tv:
                                sfMainStadiumsTitleLisener.onShowDialog(2);
                                break;
                            case R.id.quick_buy_btn:
                                sfMainStadiumsTitleLisener.goQuickBuy();
                                break;
                        }
                }
            };
            holder.getView(R.id.quick_buy_btn).setOnClickListener(lisener);
            projectTv.setOnClickListener(lisener);
            dateTv.setOnClickListener(lisener);
            start_time_tv.setOnClickListener(lisener);
        } else {
            // The first stadium row shows no divider above it.
            holder.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.getView(R.id.line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            TextView tvName = (TextView) holder.getView(R.id.tvName);//场馆名字
            TextView tvAddress = (TextView) holder.getView(R.id.tvAddress);//场馆地址
            RatingBar ratingBar_school = (RatingBar) holder.getView(R.id.ratingBar_school);//评分
            TextView tvDistance = (TextView) holder.getView(R.id.tvDistance);//距离
            TextView tvScore = (TextView) holder.getView(R.id.tvScore);//分数
            TextView tvCost = (TextView) holder.getView(R.id.tvCost);//价格
            TextView tv = (TextView) holder.getView(R.id.tvContent);
            ImageView ivNews = (ImageView) holder.getView(R.id.ivNews);//图片
            StackLabelChanger flag_sl = holder.getView(R.id.flag_sl);
            LinearLayout title_mode = holder.getView(R.id.title_mode);
            // Status "0" shows the no_public marker.
            if ("0".equals(res.get(position).getStatus())) {
                holder.getView(R.id.no_public).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.no_public).setVisibility(View.GONE);
            }
            ratingBar_school.setmClickable(false);
            // A score that cannot be parsed shows five stars.
            try {
                float score = Float.valueOf(res.get(position).getScore());
                ratingBar_school.setStar(score);//设置分数
            } catch (Exception e) {
                ratingBar_school.setStar(5);
            }
            // Labels come from the comma-separated sport names, e.g. "swimming,tennis" gives two
            // labels; an empty value hides the strip.
            if (MyTextUtils.isEmpty(res.get(position).getSportname())) {
                flag_sl.setVisibility(View.GONE);
            } else {
                flag_sl.setLabels(MyTextUtils.getNotNullString(res.get(position).getSportname(), "暂无").split(","));
                flag_sl.setVisibility(View.VISIBLE);
            }

            //glide设置圆角
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            // Corners are rounded by 20 px, and the default drawable is used while loading, for a
            // null path and on error.
            Glide.with(context).load(res.get(position).getStadiumfacepath()).apply(options).into(ivNews);
            // One decimal place, e.g. a score of 4.56 shows as "4.6分".
            tvScore.setText(new DecimalFormat("0.0").format(res.get(position).getScore()) + "分");
            tvName.setText(MyTextUtils.getNotNullString(res.get(position).getName()));
            tvDistance.setText(MyTextUtils.getNotNullString(res.get(position).getDistance()));
            tvAddress.setText(MyTextUtils.getNotNullString(res.get(position).getAddress()));
//        设置点击事件
            int itemIndex = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, StadiumsMoreActivity.class);
                    intent.putExtra("id", res.get(itemIndex).getId());
                    context.startActivity(intent);
                }
            });
            // For percost "45.0" the text is "¥45.0 /人" (8 chars): the symbol style covers 0-1,
            // the number style 1-5, and the suffix style 5-8; if styling fails, one plain style
            // covers the whole text.
            String percost = MyTextUtils.getNotNullString(res.get(position).getPercost(), "0.0");
            SpannableString ss = new SpannableString("¥" + percost + " /人");
            try {
                ss.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_bold_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_bold_text_2), 1, percost.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_3), percost.length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                ss.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            View hot_mode = holder.getView(R.id.hot_mode);
            View closest_mode = holder.getView(R.id.closest_mode);
            View free_mode = holder.getView(R.id.free_mode);

            // Each badge shows only when its flag equals 1.
            hot_mode.setVisibility(res.get(position).getHotflag() == 1 ? View.VISIBLE : View.GONE);
            closest_mode.setVisibility(res.get(position).getMin() == 1 ? View.VISIBLE : View.GONE);
            free_mode.setVisibility(res.get(position).getFreeflag() == 1 ? View.VISIBLE : View.GONE);


            tvCost.setText(ss, TextView.BufferType.SPANNABLE);
            // This local hides the list field, which is why the lines below use this.res.
            Resources res = context.getResources();
            // The name's width is 210 dp minus 16 dp for the hot badge, 50 dp for the free badge
            // and 28 dp for the closest badge, e.g. hot and free together leave 144 dp.
            tvName.setMaxWidth((int) res.getDimension(com.selbetia.R.dimen.dp_210)
                    - (this.res.get(position).getHotflag() == 1 ? (int) res.getDimension(com.selbetia.R.dimen.dp_16) : 0)
                    - (this.res.get(position).getFreeflag() == 1 ? (int) res.getDimension(com.selbetia.R.dimen.dp_50) : 0)
                    - (this.res.get(position).getMin() == 1 ? (int) res.getDimension(com.selbetia.R.dimen.dp_28) : 0));


            // tvContent also shows the stadium name.
            tv.setText(this.res.get(position).getName());


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and the header adds one: 10 stadiums with the header gives
        // 11 rows.
        return (res == null ? 0 : res.size()) + (goneAdapterSelect ? 0 : 1);
    }

    private boolean isTopSelectView(int position) {
        if (!goneAdapterSelect && position == 0) {
            return true;
        }
        return false;
    }


    /**
     * A null list becomes an empty one; after the clear, addDate sees size 0 and redraws
     * everything.
     */
    public void upDate(List<StadiumsPojo.ResBean> res) {
        if (res == null)
            res = new ArrayList<>();
        this.res.clear();
        addDate(res);
    }

    /**
     * Adding to an empty list redraws everything. Later batches notify from the old size, after
     * the header when it is shown.
     */
    public void addDate(List<StadiumsPojo.ResBean> res) {
        int size = this.res.size();
        this.res.addAll(res);
        if (size > 0) {
            // E.g. 10 stadiums with the header plus 5 new ones gives an insert that starts at row
            // 11 and is 5 rows long.
            notifyItemRangeInserted(size + (goneAdapterSelect ? 0 : 1), res.size());
            notifyItemRangeChanged(size - 1, size);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setGoneAdapterSelect(boolean goneAdapterSelect) {
        this.goneAdapterSelect = goneAdapterSelect;
        // Adding or removing the header shifts every position, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public boolean getGoneAdapterSelect() {
        return goneAdapterSelect;
    }

    public void setSfMainStadiumsTitleLisener(SFMainStadiumsTitleLisener sfMainStadiumsTitleLisener) {
        this.sfMainStadiumsTitleLisener = sfMainStadiumsTitleLisener;
    }

}
