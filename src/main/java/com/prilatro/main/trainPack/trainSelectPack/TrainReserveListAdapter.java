/*
 * Binds a list of training-course entries to RecyclerView rows and opens a detail screen when a
 * row or one of its labels is tapped. The adapter keeps a reference to the list it is given and
 * mutates that list in place: `upDate` empties it before appending, and `addDate` appends to it,
 * each followed by a full `notifyDataSetChanged`. Every bind fills the row from one bean, turning
 * missing text into placeholders and building styled price strings. It also shows or hides the
 * label stacks and the discount block for that item, so a recycled row never keeps another item's
 * state.
 */
package com.prilatro.main.trainPack.trainSelectPack;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.trainPack.PojoPack.TrainReservePojo;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainReserveListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    /**
     * Owned jointly with the caller: `addDate` and `upDate` change this same list, and
     * `getItemCount` reads its size directly.
     */
    List<TrainReservePojo.ResBean.TrainListBean> res;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        inflate = LayoutInflater.from(this.context).inflate(R.layout.item_train_course, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Declared final so the anonymous click listeners below can capture it and send this
        // item's id.
        final TrainReservePojo.ResBean.TrainListBean trainListBean = res.get(position);
        TextView tvTitle = holder.getView(R.id.title_tv);
        TextView tvCost = holder.getView(R.id.tv_cost);//人均消费
        TextView ratingBarText = holder.getView(R.id.ratingBar_text_school);
        RatingBar ratingBarSchool = holder.getView(R.id.ratingBar_school);
        TextView tvAddress = holder.getView(R.id.tv_address);
        View discountMode = holder.getView(R.id.discount_mode);

        TextView tvDiscountCost = holder.getView(R.id.tv_discount_cost);
        ImageView ivNews = holder.getView(R.id.ivNews);

        StackLabelChanger slFlag = holder.getView(R.id.flag_sl);
        StackLabelChanger slTab = holder.getView(R.id.tab_stl);
        TextView tvTagDistance = holder.getView(R.id.tv_tag_distance);
        TextView tvOldCost = holder.getView(R.id.tv_discount_old_cost);
        TextView tvDistance = holder.getView(R.id.tv_distance);
        TextView tvDistanceCount = holder.getView(R.id.tv_distance_count);
        TextView tvDistanceTitle = holder.getView(R.id.tv_distance_title);
        TextView comment_tv = holder.getView(R.id.comment_tv);

        Glide.with(context).load(MyTextUtils.getNotNullString(trainListBean.getTrainfaceimg())).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon)).into(ivNews);
        tvTitle.setText(MyTextUtils.getNotNullString(trainListBean.getName(), "暂无"));
        tvDistance.setText(MyTextUtils.getNotNullString(trainListBean.getDistance(), "暂无"));
        tvAddress.setText(MyTextUtils.getNotNullString(trainListBean.getAddress(), "暂无"));
        comment_tv.setText(MyTextUtils.getNotNullString(trainListBean.getCommentOne(), "暂无"));

        String cost_text = MyTextUtils.getNotNullString(trainListBean.getPercost(), "0");
        // The price text is split into three spans: currency sign, amount, then per-person suffix.
        // For example, percost "58" gives "¥58/人", styled as 0–1 sign, 1–3 amount and 3–5 suffix.
        SpannableString spannableStringAll = new SpannableString("¥" + cost_text + "/人");
        try {
            spannableStringAll.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringAll.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2), 1, cost_text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringAll.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_3), cost_text.length() + 1, spannableStringAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // If any span call throws, the whole text falls back to the first style alone, so the
            // price still renders.
            spannableStringAll.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, spannableStringAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvCost.setText(spannableStringAll, TextView.BufferType.SPANNABLE);

        // A missing or empty label list still gets an empty list set before hiding, so a recycled
        // row does not keep the labels of the item it showed before.
        if (trainListBean.getClassTypeNameList() != null && trainListBean.getClassTypeNameList().size() > 0) {
            slFlag.setLabels(trainListBean.getClassTypeNameList());
            slFlag.setVisibility(View.VISIBLE);
        } else {
            List<String> flag = new ArrayList<>();
            slFlag.setLabels(flag);
            slFlag.setVisibility(View.GONE);
        }


        if (trainListBean.getProvidesList() != null && trainListBean.getProvidesList().size() > 0) {
            slTab.setLabels(trainListBean.getProvidesList());
            slTab.setVisibility(View.VISIBLE);
        } else {
            List<String> tab = new ArrayList<>();
            slTab.setLabels(tab);
            slTab.setVisibility(View.GONE);
        }


        try {
            // `Float.valueOf` throws on a non-numeric score, which leaves zero stars. The text
            // beside the stars still shows the raw score string.
            ratingBarSchool.setStar(Float.valueOf(MyTextUtils.getNotNullString(trainListBean.getScore(), "0.0")));
        } catch (Exception e) {
            ratingBarSchool.setStar(0);
        }
        ratingBarText.setText(MyTextUtils.getNotNullString(trainListBean.getScore(), "0.0"));


        // Tapping the row starts `TrainMoreActivity` with this item's id under the "id" extra. The
        // two label listeners further down do the same, so tapping a label behaves like tapping
        // the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrainMoreActivity.class);
                intent.putExtra("id", trainListBean.getId());
                context.startActivity(intent);
            }
        });
        // The discount block is shown only when a sold-out map is present. It is hidden in the
        // other case so recycled rows do not show stale discount data.
        if (trainListBean.getSoldOutMap() != null) {
            discountMode.setVisibility(View.VISIBLE);
            String cost_text0 = MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getCost(), "0");
            // Only the leading currency sign gets the first style; the amount and the trailing
            // space share the second.
            SpannableString spannableStringHigh = new SpannableString("¥" + cost_text0 + " ");
            try {
                spannableStringHigh.setSpan(new TextAppearanceSpan(context, R.style.main_train_cost_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringHigh.setSpan(new TextAppearanceSpan(context, R.style.main_train_cost_text_2), 1, spannableStringHigh.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                spannableStringHigh.setSpan(new TextAppearanceSpan(context, R.style.main_train_cost_text_1), 0, spannableStringHigh.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tvDiscountCost.setText(spannableStringHigh, TextView.BufferType.SPANNABLE);
            tvOldCost.setText("门市价:¥" + MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getRackRate(), "0"));

            // Only the first project class's subject is shown. If the list is missing or empty,
            // the placeholder is shown instead.
            if (trainListBean.getSoldOutMap().getProjectClassList() != null && trainListBean.getSoldOutMap().getProjectClassList().size() > 0) {
                tvTagDistance.setText(MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getProjectClassList().get(0).getTrainsubjects(), "暂无"));
            } else {
                tvTagDistance.setText("暂无");
            }
            tvDistanceTitle.setText(MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getName(), "暂无"));
            tvDistanceCount.setText("已售:" + MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getSoldOut(), "0"));
        } else {
            discountMode.setVisibility(View.GONE);
        }

        // Hides the divider on the last row. Because both data methods rebind every row, the row
        // that used to be last gets its divider back after an append.
        holder.getView(R.id.line).setVisibility(position == (getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE);

        slFlag.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String data) {
                Intent intent = new Intent(context, TrainMoreActivity.class);
                intent.putExtra("id", trainListBean.getId());
                context.startActivity(intent);
            }

        });

        slTab.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String data) {
                Intent intent = new Intent(context, TrainMoreActivity.class);
                intent.putExtra("id", trainListBean.getId());
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return res.size();
    }

    /**
     * Appends the items and redraws the whole list. The argument must not be null, since `addAll`
     * is called on it directly.
     */
    public void addDate(List<TrainReservePojo.ResBean.TrainListBean> date) {
        res.addAll(date);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents by clearing the shared list and then appending through `addDate`,
     * which triggers the single refresh.
     */
    public void upDate(List<TrainReservePojo.ResBean.TrainListBean> date) {
        res.clear();
        addDate(date);

    }

    public TrainReserveListAdapter(Context context, List<TrainReservePojo.ResBean.TrainListBean> res) {
        this.context = context;
        this.res = res;
    }

}
