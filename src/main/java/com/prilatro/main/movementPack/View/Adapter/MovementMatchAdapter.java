/*
 * Lists match entries as cards showing the title, start time, address, sign-up count, cover image
 * and a status label, with the label's background chosen by status code. Tapping a card opens
 * MatchMoreActivity for a result when matchtype is 2, and otherwise navigates through ARouter to
 * the detail path with the match id. update replaces the contents of the list passed to the
 * constructor in place, by clearing it and adding the new items, and then refreshes every row.
 */
package com.prilatro.main.movementPack.View.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.pojo.SaishiPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MovementMatchAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * The card's outer padding in pixels. The first constructor reads it from the dp_15 dimension,
     * and the second takes it directly.
     */
    int padding;

    Activity activity;
    List<SaishiPojo.ResBean> list;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_main_match_message, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {


        convert(viewHolder, list.get(i));


    }


    protected void convert(BaseViewHolder viewHolder, SaishiPojo.ResBean matchlistBean) {

        // The bottom gets half the padding, so for a padding of 30 px the card is padded 30, 30,
        // 30 and 15. Adjacent cards then sit 15 px apart vertically, not 60.
        viewHolder.itemView.setPadding(padding, padding, padding, padding / 2);

        TextView title = (TextView) viewHolder.getView(R.id.title_tv);
        ImageView img = (ImageView) viewHolder.getView(R.id.img_iv);
        TextView time = (TextView) viewHolder.getView(R.id.time_tv);
        TextView address = (TextView) viewHolder.getView(R.id.address_tv);
        TextView reportNum = (TextView) viewHolder.getView(R.id.report_num_tv);
        TextView state = (TextView) viewHolder.getView(R.id.state_tv);


        title.setText(MyTextUtils.getNotNullString(matchlistBean.getTitle()));

        time.setText("时间：" + MyTextUtils.getNotNullString(matchlistBean.getStarttime()));
        address.setText("地点：" + MyTextUtils.getNotNullString(matchlistBean.getAddress()));
        // reportnum goes through the two-argument overload with "0" as its second argument, while
        // the other text fields use the one-argument form. Each value is wrapped in its fixed
        // Chinese prefix and, for the count, a suffix.
        reportNum.setText("已报名：" + MyTextUtils.getNotNullString(matchlistBean.getReportnum(), "0") + "人");

        // The image is requested by the imgpath string. The home_img_error_icon resource is passed
        // to GlideUtil.getVideoImage in both resource slots.
        Glide.with(activity).load(MyTextUtils.getNotNullString(matchlistBean.getImgpath())).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon)).into(img);

        // The label text comes from reportstatus, while the background below comes from the
        // separate reportstatuscode field. The two are never checked against each other.
        state.setText(MyTextUtils.getNotNullString(matchlistBean.getReportstatus(),""));

        // Codes 2 and 3 get the "report ended" background. Every other code, including ones not
        // listed, gets the "can report" background.
        if (matchlistBean.getReportstatuscode() == 2||matchlistBean.getReportstatuscode() == 3) {
            state.setBackgroundResource(R.drawable.item_main_match_stats_reportend);
        } else {
            state.setBackgroundResource(R.drawable.item_main_match_stats_canreport);
        }


        // The listener captures the bean itself, not the position, so it stays tied to the item
        // that was bound even if rows shift afterwards.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchlistBean.getMatchtype() == 2) {
                    Intent intent = new Intent();
                    intent.setClass(activity, MatchMoreActivity.class);
                    intent.putExtra("id", matchlistBean.getId());
                    // The result for request code 1001 is delivered to the hosting activity's
                    // onActivityResult, not to this adapter.
                    activity.startActivityForResult(intent, 1001);
                } else {
                    // The id is passed as a String extra under "id", and FLAG_ACTIVITY_SINGLE_TOP
                    // reuses the detail screen if it is already on top of the stack.
                    ARouter.getInstance().build("/home/saishi/detail")
                            .withString("id", matchlistBean.getId())
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, but update still calls clear() on the list, so it needs a
        // non-null list from the constructor.
        return list == null ? 0 : list.size();
    }


    /**
     * Clears first and then appends, so the rows show exactly the new items. Passing null leaves
     * the list empty.
     */
    public void update(List<SaishiPojo.ResBean> Matchlist) {
        this.list.clear();
        addDate(Matchlist);
    }

    /**
     * A null argument is turned into an empty list, so addAll never receives null.
     */
    private void addDate(List<SaishiPojo.ResBean> Matchlist) {
        if (Matchlist == null) {
            Matchlist = new ArrayList<>();
        }
        list.addAll(Matchlist);

        notifyDataSetChanged();
    }

    public MovementMatchAdapter(Activity activity, List<SaishiPojo.ResBean> Matchlist) {
        this.activity = activity;
        list = Matchlist;
        padding = activity.getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_15);
    }

    /**
     * Here padding is taken as a raw pixel value, with no dimension lookup.
     */
    public MovementMatchAdapter(Activity activity, List<SaishiPojo.ResBean> Matchlist, int padding) {
        this.activity = activity;
        list = Matchlist;
        this.padding = padding;
    }


}
