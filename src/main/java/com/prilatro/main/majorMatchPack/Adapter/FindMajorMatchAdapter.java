/*
 * Shows a list of major matches as cards in a RecyclerView and opens the detail screen for a
 * tapped card. BaseQuickAdapter calls convert for each row, which fills in the title, time, place,
 * signup count, cover image and a status badge from one ResBean. Callers replace the rows with
 * upDate or append them with addDate. Both edit the adapter's mData and then redraw every row.
 */
package com.prilatro.main.majorMatchPack.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchMoreActivity;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchListPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class FindMajorMatchAdapter extends BaseQuickAdapter<MajorMatchListPojo.ResBean, BaseViewHolder> {
    Activity activity;

    public FindMajorMatchAdapter(Activity context, int layoutResId, ArrayList<MajorMatchListPojo.ResBean> data) {
        super(layoutResId, data);
        // The base class keeps its own mContext, and activity keeps the Activity type because
        // startActivityForResult is only available on an Activity.
        mContext = context;
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MajorMatchListPojo.ResBean matchlistBean) {
        TextView title_tv = helper.getView(R.id.title_tv);
        ImageView img_iv = helper.getView(R.id.img_iv);
        TextView time_tv = helper.getView(R.id.time_tv);
        TextView address_tv = helper.getView(R.id.address_tv);
        TextView report_num_tv = helper.getView(R.id.report_num_tv);
        TextView state_tv = helper.getView(R.id.state_tv);
        // Null fields are passed through getNotNullString so that the labels never receive null;
        // the signup count is concatenated directly.
        title_tv.setText(MyTextUtils.getNotNullString(matchlistBean.getName()));
        time_tv.setText("时间：" + MyTextUtils.getNotNullString(matchlistBean.getStarttime()));
        address_tv.setText("地点：" + MyTextUtils.getNotNullString(matchlistBean.getAddress()));
        report_num_tv.setText("已报名：" + matchlistBean.getReportpersonnum() + "人");
        Glide.with(activity).load(MyTextUtils.getNotNullString(matchlistBean.getImgpath())).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon)).into(img_iv);
        state_tv.setText(MyTextUtils.getNotNullString(matchlistBean.getStatusname(), ""));
        // The badge background follows the status name. An empty status clears the background, the
        // exact text 已结束 uses the ended drawable, any text containing 中 uses the canreport
        // drawable, and every other status falls back to reporting. Order matters: the equals
        // check runs before the contains check.
        if (MyTextUtils.isEmpty(matchlistBean.getStatusname())) {
            state_tv.setBackground(null);
        } else if (matchlistBean.getStatusname().equals("已结束")) {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_reportend);
        } else if (matchlistBean.getStatusname().contains("中")) {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_canreport);
        } else {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_reporting);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, MajorMatchMoreActivity.class);
                intent.putExtra("id", matchlistBean.getId());
                // The result goes back to the host activity with request code 1001, and the tapped
                // match is identified by the "id" extra.
                activity.startActivityForResult(intent, 1001);
            }
        });
    }

    public void upDate(List<MajorMatchListPojo.ResBean> list) {
        // Clearing before adding makes upDate a full replace, and addDate performs the single
        // redraw.
        mData.clear();
        addDate(list);
    }

    public void addDate(List<MajorMatchListPojo.ResBean> list) {
        // A null list is treated as empty, so the call still triggers a redraw without adding any
        // rows.
        if (list == null)
            list = new ArrayList<>();
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
