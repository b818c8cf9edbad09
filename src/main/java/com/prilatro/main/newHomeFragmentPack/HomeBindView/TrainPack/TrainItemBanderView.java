/*
 * Binds one training course record into the item_train_course layout. intoView first stores every
 * child view in a field, then loads the cover image with Glide. It fills texts and label lists
 * with fallbacks and styles the per-person price. When the record has a sold-out entry, it also
 * fills a discount block with its own price, list price, subject tag and sold count. Tapping the
 * row, or any label in either label view, opens TrainMoreActivity with the record's id. The
 * haveline flag from the constructor controls the bottom line.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.TrainPack;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainTrainPojo;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainItemBanderView extends BinderView {
    /**
     * The record that every intoView call renders; the click listeners read its id again when
     * tapped.
     */
    HomeMainTrainPojo.ResBean.TrainListBean trainListBean;
    /**
     * When true the line view is VISIBLE; otherwise it is GONE and takes no space.
     */
    boolean haveline;
    /**
     * These view fields are overwritten by each intoView call, so they point at the views of the
     * most recently bound row.
     */
    TextView title_tv;
    TextView tv_cost;
    RatingBar ratingBar_school;
    TextView score_tv;
    TextView tv_address;
    View discount_mode;
    TextView tv_discount_cost;
    ImageView ivNews;
    StackLabelChanger flag_sl;
    StackLabelChanger tab_stl;
    TextView tv_tag_distance;
    TextView tv_discount_old_cost;
    TextView tv_distance;
    TextView tv_distance_count;
    TextView tv_distance_title;
    TextView comment_tv;

    public TrainItemBanderView(HomeMainTrainPojo.ResBean.TrainListBean trainListBean, boolean haveline) {
        this.trainListBean = trainListBean;
        this.haveline = haveline;
    }

    @Override
    public int getViewId() {
        return R.layout.item_train_course;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    public void update(List<StadiumsDetailPojo.ResBean.TeacherlistBean> list) {

    }

    @Override
    public String getType() {
        return "TrainItemBanderView";
    }

    @Override
    public void intoView(int position, BaseViewHolder helper, Activity mContext) {
        title_tv = helper.getView(R.id.title_tv);
        tv_cost = helper.getView(R.id.tv_cost);
        ratingBar_school = helper.getView(R.id.ratingBar_school);
        score_tv = helper.getView(R.id.score_tv);
        tv_address = helper.getView(R.id.tv_address);
        discount_mode = helper.getView(R.id.discount_mode);
        tv_discount_cost = helper.getView(R.id.tv_discount_cost);
        ivNews = helper.getView(R.id.ivNews);
        flag_sl = helper.getView(R.id.flag_sl);
        tab_stl = helper.getView(R.id.tab_stl);
        tv_tag_distance = (TextView) helper.getView(R.id.tv_tag_distance);
        tv_discount_old_cost = (TextView) helper.getView(R.id.tv_discount_old_cost);
        tv_distance = (TextView) helper.getView(R.id.tv_distance);
        tv_distance_count = (TextView) helper.getView(R.id.tv_distance_count);
        tv_distance_title = (TextView) helper.getView(R.id.tv_distance_title);
        comment_tv = helper.getView(R.id.comment_tv);
        // GlideUtil.getVideoImage, given home_img_error_icon, supplies the request options for the
        // cover load.
        Glide.with(mContext).load(MyTextUtils.getNotNullString(trainListBean.getTrainfaceimg())).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon)).into(ivNews);
        title_tv.setText(MyTextUtils.getNotNullString(trainListBean.getName(), "暂无"));
        tv_distance.setText(MyTextUtils.getNotNullString(trainListBean.getDistance(), "暂无"));
        // This plain text is replaced below by the styled price string.
        tv_cost.setText(MyTextUtils.getNotNullString(trainListBean.getPercost(), "0"));
        tv_address.setText(MyTextUtils.getNotNullString(trainListBean.getAddress(), "暂无"));
        comment_tv.setText(MyTextUtils.getNotNullString(trainListBean.getCommentOne(), "暂无"));
        // A null label list becomes an empty list, so setLabels always receives a list.
        flag_sl.setLabels(trainListBean.getClassTypeNameList() == null ? new ArrayList<String>() : trainListBean.getClassTypeNameList());
        tab_stl.setLabels(trainListBean.getProvidesList() == null ? new ArrayList<String>() : trainListBean.getProvidesList());
        String cost = MyTextUtils.getNotNullString(trainListBean.getPercost(), "0");
        // Unlike the stadium row, there is no space before "/人": cost "120" gives "¥120/人" (length
        // 7), with spans [0,1), [1,4) and [4,7).
        SpannableString spannableString = new SpannableString("¥" + cost + "/人");
        try {
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_2), 1, cost.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_3), 1 + cost.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(new TextAppearanceSpan(mContext,
                    R.style.main_abouts_cost_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_cost.setText(spannableString, TextView.BufferType.SPANNABLE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrainMoreActivity.class);
                intent.putExtra("id", trainListBean.getId());
                mContext.startActivity(intent);
            }
        });
        try {
            // The score string is parsed as a float; a non-numeric score throws, so the stars fall
            // back to 0 while score_tv still shows the raw text.
            ratingBar_school.setStar(Float.valueOf(MyTextUtils.getNotNullString(trainListBean.getScore(), "0.0")));
        } catch (Exception e) {
            ratingBar_school.setStar(0.0f);
        }
        score_tv.setText(MyTextUtils.getNotNullString(trainListBean.getScore(), "0.0"));

        // A present sold-out map shows the discount block; otherwise the else branch hides it, so
        // a recycled row does not keep a previous course's discount.
        if (trainListBean.getSoldOutMap() != null) {
            discount_mode.setVisibility(View.VISIBLE);
            String cost1 = MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getCost());
            // A trailing space is added; the "¥" gets the first style and the rest, space
            // included, gets the second, so "99" gives "¥99 " with spans [0,1) and [1,4).
            SpannableString spannableString1 = new SpannableString("¥" + cost1 + " ");
            try {
                spannableString1.setSpan(new TextAppearanceSpan(mContext,
                        R.style.main_train_cost_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new TextAppearanceSpan(mContext,
                        R.style.main_train_cost_text_2), 1, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                spannableString1.setSpan(new TextAppearanceSpan(mContext,
                        R.style.main_train_cost_text_1), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_discount_cost.setText(spannableString1, TextView.BufferType.SPANNABLE);
            tv_discount_old_cost.setText("门市价:¥" + MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getRackRate(), "0"));
            // Only the first project class's subject is shown; a null or empty class list shows
            // the placeholder.
            if (trainListBean.getSoldOutMap().getProjectClassList() != null && trainListBean.getSoldOutMap().getProjectClassList().size() > 0) {
                tv_tag_distance.setText(MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getProjectClassList().get(0).getTrainsubjects(), "暂无"));
            } else {
                tv_tag_distance.setText("暂无");
            }
            // The name falls back to "0" rather than the placeholder.
            tv_distance_title.setText(MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getName(), "0"));
            tv_distance_count.setText("已售:" + MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getSoldOut(), "0"));
        } else {
            discount_mode.setVisibility(View.GONE);
        }
        helper.getView(R.id.line).setVisibility(haveline ? View.VISIBLE : View.GONE);
        // One listener serves both label views; it ignores the index and label text, so every
        // label opens the same detail screen as the row.
        OnLabelClickListener onClickListener = new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String t) {
                Intent intent = new Intent(mContext, TrainMoreActivity.class);
                intent.putExtra("id", trainListBean.getId());
                mContext.startActivity(intent);
            }
        };
        flag_sl.setOnLabelClickListener(onClickListener);
        tab_stl.setOnLabelClickListener(onClickListener);
    }
}
