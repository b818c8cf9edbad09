/*
 * Shows a list of training and stadium entries as rows, each with an image, name, star rating,
 * score, address and distance. A tap either goes to the registered item listener or, when none is
 * set, opens the train or stadium detail screen chosen by the entry's type. upDate refills the
 * list instance passed to the constructor and redraws every row.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;
import com.prilatro.main.trainPack.PojoPack.TrainTeacherMorePojo;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherStadiusAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor overwrites this empty list with the caller's list, and upDate later clears
     * and refills that same instance.
     */
    List<TrainTeacherMorePojo.ResBean.TrainListBean> list = new ArrayList<>();
    OnItemClickLIsener onItemClickLIsener;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the inflated row to the RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_stadiums, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final int i) {
        ImageView imageView = baseViewHolder.getView(R.id.head_iv);
        TextView titleTv = baseViewHolder.getView(R.id.title_tv);
        RatingBar ratingBar = baseViewHolder.getView(R.id.ratingBar);
        TextView scoreTv = baseViewHolder.getView(R.id.score_tv);
        TextView addressTv = baseViewHolder.getView(R.id.address_tv);
        TextView distanceTv = baseViewHolder.getView(R.id.distance_tv);

        String url ="";
        // The stadium image path takes priority, and the training image is used only when that
        // path is empty.
        if (MyTextUtils.isEmpty(list.get(i).getStadiumfacepath())){
            url=list.get(i).getTrainfaceimg();
        }else {
            url=list.get(i).getStadiumfacepath();
        }
                Glide.with(context).load(url).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon)).into(imageView);
        titleTv.setText(MyTextUtils.getNotNullString(list.get(i).getName(), "暂无"));
        scoreTv.setText(MyTextUtils.getNotNullString(list.get(i).getScore(), "0.0"));
        addressTv.setText(MyTextUtils.getNotNullString(list.get(i).getAddress(), "暂无"));
        //  数字
        try {
            // A whole-number distance such as "12" shows as "12km". A value like "1.5" makes
            // Integer.valueOf throw, so the catch shows the raw "1.5" with no unit.
            distanceTv.setText(Integer.valueOf(MyTextUtils.getNotNullString(list.get(i).getDistance(), "0")) + "km");
        } catch (Exception e) {
            distanceTv.setText(MyTextUtils.getNotNullString(list.get(i).getDistance(), "0km"));
        }
        //  星级
        try {
            // A null or non-numeric score throws here, and the row falls back to zero stars.
            ratingBar.setStar(Float.valueOf(list.get(i).getScore()));
        } catch (Exception e) {
            ratingBar.setStar(0);
        }
        // The listener captures the bind-time position i, which stays correct because upDate
        // triggers a full rebind.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A registered listener replaces the built-in navigation entirely.
                if (onItemClickLIsener != null) {
                    onItemClickLIsener.OnItemClick(i, view);
                } else {
                    // Type 1 opens the training screen and type 2 opens the stadium screen, each
                    // with the entry id as the "id" extra. Any other type makes the tap do
                    // nothing.
                    if (list.get(i).getType() == 1) {
                        Intent intent = new Intent(context, TrainMoreActivity.class);
                        intent.putExtra("id", list.get(i).getId());
                        context.startActivity(intent);
                    } else if (list.get(i).getType() == 2) {
                        Intent intent = new Intent(context, StadiumsMoreActivity.class);
                        intent.putExtra("id", list.get(i).getId());
                        context.startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards against a null list from the constructor, reporting zero rows instead of
        // throwing.
        return list == null ? 0 : list.size();
    }

    public TeacherStadiusAdapter(List<TrainTeacherMorePojo.ResBean.TrainListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void upDate(List<TrainTeacherMorePojo.ResBean.TrainListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Passing null restores the type-based navigation in onClick.
     */
    public void setOnItemClickLIsener(OnItemClickLIsener onItemClickLIsener) {
        this.onItemClickLIsener = onItemClickLIsener;
    }
}
