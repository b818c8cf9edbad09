/*
 * Fills one home-list row with a single match's details from the MatchlistBean given to the
 * constructor: title, start time, address, registration count, cover image and registration
 * status. Tapping the row opens the match. When the bean is null, intoView neither touches the
 * views nor sets a click listener. A matchtype of 2 opens MatchMoreActivity for a result, and
 * every other type goes through the ARouter detail route.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainMatchPojo;
import com.prilatro.utils.GlideUtil;

public class MatchMessageBinderView extends BinderView {
    HomeMainMatchPojo.ResBean.MatchlistBean matchlistBean;

    public MatchMessageBinderView(HomeMainMatchPojo.ResBean.MatchlistBean matchlistBean) {
        this.matchlistBean = matchlistBean;
    }

    @Override
    public String getType() {
        return "MatchMessageBinderView";
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_match_message;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        // With a null bean the row keeps whatever its layout or an earlier bind left in it.
        if(matchlistBean!=null){
            TextView title=holder.getView(R.id.title_tv);
            ImageView iamge=holder.getView(R.id.img_iv);
            TextView time=holder.getView(R.id.time_tv);
            TextView address=holder.getView(R.id.address_tv);
            TextView report_num=holder.getView(R.id.report_num_tv);
            TextView state=holder.getView(R.id.state_tv);
            title.setText(MyTextUtils.getNotNullString(matchlistBean.getTitle()));
            // Fixed prefixes label the values: 时间 (time), 地点 (place), and 已报名 … 人 (registered: …
            // people) around the count.
            time.setText("时间："+MyTextUtils.getNotNullString(matchlistBean.getStarttime()));
            address.setText("地点："+MyTextUtils.getNotNullString(matchlistBean.getAddress()));
            report_num.setText("已报名："+MyTextUtils.getNotNullString(matchlistBean.getReportnum())+"人");
            // The cover is loaded with Glide using options from GlideUtil.getVideoImage, with
            // home_img_error_icon given as both image arguments.
            Glide.with(activity)
                    .load(MyTextUtils.getNotNullString(matchlistBean.getImgpath()))
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon))
                    .into(iamge);
            // "暂无" ("none yet") is passed as the second argument for the status text.
            state.setText(MyTextUtils.getNotNullString(matchlistBean.getReportstatus(),"暂无"));
            // Status codes 2 and 3 get the reportend background. Every other code, for example 0
            // or 1, gets the canreport background.
            if(matchlistBean.getReportstatuscode()==2||matchlistBean.getReportstatuscode()==3){
                state.setBackgroundResource(R.drawable.item_main_match_stats_reportend);
            }else{
                state.setBackgroundResource(R.drawable.item_main_match_stats_canreport);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For matchtype 2, the request code 1001 returns the result to the host
                    // activity's onActivityResult. Other types open "/home/saishi/detail" with the
                    // id, and FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top.
                    if(matchlistBean.getMatchtype()==2){
                        Intent intent = new Intent();
                        intent.setClass(activity, MatchMoreActivity.class);
                        intent.putExtra("id",matchlistBean.getId());
                        activity.startActivityForResult(intent,1001);
                    }else{
                        ARouter.getInstance().build("/home/saishi/detail").withString("id",matchlistBean.getId()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                    }

                }
            });
        }

    }
}
