/*
 * Binds each SaishiPojo.ResBean in a RecyclerView to a row showing the title, start time, address,
 * sign-up count, image and a status label, and sends a row tap to one of two screens depending on
 * the item's match type. convert runs once per row, upDate replaces the list and addDate appends
 * to it, and both end with a full notifyDataSetChanged.
 */
package com.prilatro.main.match;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.pojo.SaishiPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AllShaishiAdapter extends BaseQuickAdapter<SaishiPojo.ResBean, BaseViewHolder> {

    Activity activity;
    int type;


    /**
     * The same Activity is stored in the base adapter's mContext and in activity, which convert
     * uses both for Glide and for starting screens.
     */
    public AllShaishiAdapter(Activity mContext, int item_message, ArrayList<SaishiPojo.ResBean> list, int type) {
        super(item_message, list);
        this.mContext = mContext;
        this.activity = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaishiPojo.ResBean match) {
        TextView title_tv = helper.getView(R.id.title_tv);
        ImageView img_iv = helper.getView(R.id.img_iv);
        TextView time_tv = helper.getView(R.id.time_tv);
        TextView address_tv = helper.getView(R.id.address_tv);
        TextView report_num_tv = helper.getView(R.id.report_num_tv);
        TextView state_tv = helper.getView(R.id.state_tv);
        title_tv.setText(MyTextUtils.getNotNullString(match.getTitle()));
        time_tv.setText("时间：" + MyTextUtils.getNotNullString(match.getStarttime()));
        address_tv.setText("地点：" + MyTextUtils.getNotNullString(match.getAddress()));
        // The report count passes "0" as the fallback value to MyTextUtils.getNotNullString, so a
        // missing count shows as "已报名：0人".
        report_num_tv.setText("已报名：" + MyTextUtils.getNotNullString(match.getReportnum(), "0") + "人");
        Glide.with(activity).load(MyTextUtils.getNotNullString(match.getImgpath()))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon))
                .into(img_iv);
        state_tv.setText(MyTextUtils.getNotNullString(match.getReportstatus(), ""));
        // Status codes 2 and 3 share one background, and every other value gets the other
        // background.
        if (match.getReportstatuscode() == 2 || match.getReportstatuscode() == 3) {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_reportend);

        } else {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_canreport);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Match type 2 opens MatchMoreActivity for a result with request code 1001, so the
                // hosting Activity's onActivityResult receives that code; any other type navigates
                // through the ARouter path with FLAG_ACTIVITY_SINGLE_TOP.
                if (match.getMatchtype() ==2 ){
                    Intent intent  = new Intent();
                    intent.setClass(activity, MatchMoreActivity.class);
                    intent.putExtra("id" , match.getId());
                    activity.startActivityForResult(intent  ,  1001);

                }else {
                    ARouter.getInstance().build("/home/saishi/detail")
                            .withString("id", match.getId()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }


            }
        });

    }

    public void upDate(List<SaishiPojo.ResBean> res) {
        mData.clear();
        addDate(res);
    }

    /**
     * A null list is treated as empty, so the adapter still notifies; after upDate this leaves the
     * list cleared instead of failing.
     */
    public void addDate(List<SaishiPojo.ResBean> res) {
        if (res == null) {
            res = new ArrayList<>();
        }
        mData.addAll(res);
        notifyDataSetChanged();
    }

}
