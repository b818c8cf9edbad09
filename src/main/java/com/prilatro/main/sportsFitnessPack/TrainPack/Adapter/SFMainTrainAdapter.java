/*
 * Shows a list of training entries as RecyclerView rows built from item_train_course.
 * onBindViewHolder reads one entry and fills these parts of the row: the image, name, distance and
 * address, an optional first comment, a styled price, two label rows, a star rating and an
 * optional discount block. A tap on the row or on a label opens TrainMoreActivity with the entry's
 * id. The entries live in a list shared with the caller: upDate replaces its contents and addDate
 * appends to it, and each sends RecyclerView notifications. Because the divider depends on a row
 * being last, appending also refreshes the previous last row.
 */
package com.prilatro.main.sportsFitnessPack.TrainPack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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

public class SFMainTrainAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Used to inflate rows, load images through Glide, build text styles and start the detail
     * screen, so it must stay valid while rows are bound.
     */
    Context context;
    /**
     * This is the caller's list object itself, not a copy. upDate and addDate clear it and append
     * to it, so the caller sees those changes, and both need it to be non-null and mutable. Only
     * getItemCount tolerates null.
     */
    List<TrainReservePojo.ResBean.TrainListBean> res;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent passed in for layout parameters but with attachToRoot false,
        // because RecyclerView attaches the row itself. The inflater comes from the stored
        // context, not from the parent.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_train_course, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Every view is looked up again on each bind. Because holders are reused, each optional
        // part below sets its visibility in both branches, so a row never keeps the shown or
        // hidden state of an earlier row.
        TrainReservePojo.ResBean.TrainListBean trainListBean = res.get(i);
        TextView title_tv = baseViewHolder.getView(R.id.title_tv);
        TextView tv_cost = baseViewHolder.getView(R.id.tv_cost);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);
        RatingBar ratingBar_school = baseViewHolder.getView(R.id.ratingBar_school);
        TextView tv_address = baseViewHolder.getView(R.id.tv_address);
        View discount_mode = baseViewHolder.getView(R.id.discount_mode);
        TextView tv_discount_cost = baseViewHolder.getView(R.id.tv_discount_cost);
        ImageView iv_news = baseViewHolder.getView(R.id.ivNews);
        StackLabelChanger tl_flag = baseViewHolder.getView(R.id.flag_sl);
        StackLabelChanger stl_tab = baseViewHolder.getView(R.id.tab_stl);
        TextView tv_tag_distance = baseViewHolder.getView(R.id.tv_tag_distance);
        TextView tv_discount_old_cost = baseViewHolder.getView(R.id.tv_discount_old_cost);
        TextView tv_distance = baseViewHolder.getView(R.id.tv_distance);
        TextView tv_distance_count = baseViewHolder.getView(R.id.tv_distance_count);
        TextView tv_distance_title = baseViewHolder.getView(R.id.tv_distance_title);
        TextView comment_tv = baseViewHolder.getView(R.id.comment_tv);


        Glide.with(context)
                .load(MyTextUtils.getNotNullString(trainListBean.getTrainfaceimg()))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon))
                .into(iv_news);//图片
        title_tv.setText(MyTextUtils.getNotNullString(trainListBean.getName(), "暂无"));
        tv_distance.setText(MyTextUtils.getNotNullString(trainListBean.getDistance(), "暂无"));
        tv_address.setText(MyTextUtils.getNotNullString(trainListBean.getAddress(), "暂无"));
        // With no first comment the whole message block is hidden. Its text view keeps the old
        // text, but that text is not visible.
        if (MyTextUtils.isEmpty(trainListBean.getCommentOne())) {
            baseViewHolder.getView(R.id.message_mode).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.message_mode).setVisibility(View.VISIBLE);
            comment_tv.setText(trainListBean.getCommentOne());
        }

        String cost = MyTextUtils.getNotNullString(trainListBean.getPercost(), "0");
        // Example: cost 58 gives the five-character text ¥58/人. The spans cover the sign over
        // [0,1), the number over [1,3) and the suffix over [3,5), each with its own style.
        SpannableString spannableString = new SpannableString("¥" + cost + "/人");
        try {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2), 1, cost.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_3), 1 + cost.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_cost.setText(spannableString, TextView.BufferType.SPANNABLE);


        // An empty or null label list still calls setLabels with an empty list before the view is
        // hidden, so a reused holder does not keep the labels of the row it showed before.
        if (trainListBean.getClassTypeNameList() != null && trainListBean.getClassTypeNameList().size() > 0) {
            tl_flag.setLabels(trainListBean.getClassTypeNameList());
            tl_flag.setVisibility(View.VISIBLE);
        } else {
            tl_flag.setLabels(new ArrayList<>());
            tl_flag.setVisibility(View.GONE);
        }
        if (trainListBean.getProvidesList() != null && trainListBean.getProvidesList().size() > 0) {
            stl_tab.setLabels(trainListBean.getProvidesList());
            stl_tab.setVisibility(View.VISIBLE);
        } else {
            stl_tab.setLabels(new ArrayList<>());
            stl_tab.setVisibility(View.GONE);
        }

        try {
            // Float.valueOf throws for text that is not a number, and the rating then falls back
            // to zero stars. tv_score below still shows the raw score text.
            ratingBar_school.setStar(Float.valueOf(MyTextUtils.getNotNullString(trainListBean.getScore(), "0.0")));
        } catch (Exception e) {
            ratingBar_school.setStar(0.0f);
        }
        tv_score.setText(MyTextUtils.getNotNullString(trainListBean.getScore(), "0.0"));
        // The listener captures this row's item, so a tap opens TrainMoreActivity with the id of
        // the item bound at that time. Rebinding the holder replaces the listener.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrainMoreActivity.class);
                intent.putExtra("id", trainListBean.getId());
                context.startActivity(intent);

            }
        });


        // The discount block is shown only when getSoldOutMap returns an object. Otherwise it is
        // hidden, and its text views keep whatever an earlier bind wrote.
        if (trainListBean.getSoldOutMap() != null) {
            discount_mode.setVisibility(View.VISIBLE);
            String coupon = MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getCost(), "0");
            // Example: coupon 99 gives ¥99 plus a trailing space, four characters. The sign takes
            // style 1 over [0,1), and the number with the space takes style 2 over [1,4).
            SpannableString spannableString1 = new SpannableString("¥" + coupon + " ");
            try {
                spannableString1.setSpan(new TextAppearanceSpan(context, R.style.main_train_cost_text_1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new TextAppearanceSpan(context, R.style.main_train_cost_text_2), 1, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {
                spannableString1.setSpan(new TextAppearanceSpan(context, R.style.main_train_cost_text_1), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_discount_cost.setText(spannableString1, TextView.BufferType.SPANNABLE);

            tv_discount_old_cost.setText("门市价:¥" + MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getRackRate(), "0"));
            // Only the first project class entry is shown. A null or empty list shows the fallback
            // text instead.
            if (trainListBean.getSoldOutMap().getProjectClassList() != null && trainListBean.getSoldOutMap().getProjectClassList().size() > 0) {
                tv_tag_distance.setText(MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getProjectClassList().get(0).getTrainsubjects(), "暂无"));
            } else {
                tv_tag_distance.setText("暂无");
            }

            tv_distance_title.setText(MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getName(), "暂无"));
            tv_distance_count.setText("已售:" + MyTextUtils.getNotNullString(trainListBean.getSoldOutMap().getSoldOut(), "0"));
        } else {
            discount_mode.setVisibility(View.GONE);
        }
        // The divider is hidden only on the last row, and INVISIBLE keeps its space. Because this
        // depends on position, addDate refreshes the old last row when rows are appended.
        baseViewHolder.getView(R.id.line).setVisibility(i == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Both label views share one listener. It ignores which label was tapped and opens the
        // same detail screen as a tap on the row.
        OnLabelClickListener onLabelClickListener = new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String labelText) {
                Intent intent = new Intent(context, TrainMoreActivity.class);
                intent.putExtra("id", trainListBean.getId());
                context.startActivity(intent);
            }
        };
        tl_flag.setOnLabelClickListener(onLabelClickListener);
        stl_tab.setOnLabelClickListener(onLabelClickListener);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return res == null ? 0 : res.size();
    }

    //更新数据，替换原有数据
    public void upDate(List<TrainReservePojo.ResBean.TrainListBean> resbean) {
        // A null argument becomes an empty list, so upDate(null) empties the adapter.
        if (resbean == null) {
            resbean = new ArrayList<>();
        }
        // After the clear the list is empty, so addDate sees size zero and takes the
        // notifyDataSetChanged branch.
        res.clear();
        addDate(resbean);
    }

    //添加数据
    public void addDate(List<TrainReservePojo.ResBean.TrainListBean> resbean) {
        int MsgID = res.size();
        // addAll throws on a null argument. Only upDate replaces null with an empty list, so
        // direct callers of addDate must pass a list.
        res.addAll(resbean);
        // From an empty list, everything is refreshed. Otherwise the refresh starts at the old
        // last row, MsgID - 1, so its divider shows again now that it is no longer last. With 10
        // rows plus 5, the 5 inserts are reported from 10 and the refresh starts at 9.
        if (MsgID > 0) {
            notifyItemRangeInserted(MsgID, resbean.size());
            notifyItemRangeChanged(MsgID - 1, MsgID);
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * @param context 上下文
     * @param res     适配器实体
     */
    public SFMainTrainAdapter(Context context, List<TrainReservePojo.ResBean.TrainListBean> res) {
        // Neither argument is checked or copied.
        this.context = context;
        this.res = res;
    }
}
