/*
 * Renders each ground entry of a venue as a row: the sport name as text and a bundled icon chosen
 * by exact match on that name, loaded with Glide. The rows come from the list given to the
 * constructor, which StadiumsDetail fills.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.pojo.StadiumsDetailPojo;

import java.util.List;

public class XMAdapter extends BaseQuickAdapter<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean, BaseViewHolder> {
    /**
     * Used for every Glide.with call in convert.
     */
    Context context;
    /**
     * data becomes the adapter's list; StadiumsDetail passes list2 and refills it in place.
     */
    public XMAdapter(Context context,int layoutResId, @Nullable List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean item) {
        helper.setText(R.id.tvName, item.getSportname());
        ImageView ivXM = helper.getView(R.id.ivXM);
        // Only these exact names get an icon. Any other name clears ivXM so it shows no icon.
        // A null sport name throws here.
        if (item.getSportname().equals("篮球")) {
            Glide.with(context).load(R.mipmap.sd_lq).into(ivXM);
        } else if (item.getSportname().equals("瑜伽")) {
            Glide.with(context).load(R.mipmap.sd_yj).into(ivXM);
        } else if (item.getSportname().equals("游泳")) {
            Glide.with(context).load(R.mipmap.sd_yy).into(ivXM);
        } else if (item.getSportname().equals("跑步")) {
            Glide.with(context).load(R.mipmap.sd_pb).into(ivXM);
        } else if (item.getSportname().equals("健身")) {
            Glide.with(context).load(R.mipmap.sd_js).into(ivXM);
        } else if (item.getSportname().equals("滑冰")) {
            Glide.with(context).load(R.mipmap.sd_hb).into(ivXM);
        } else if (item.getSportname().equals("足球")) {
            Glide.with(context).load(R.mipmap.sd_zq).into(ivXM);
        } else if (item.getSportname().equals("羽毛球")) {
            Glide.with(context).load(R.mipmap.sd_ymq).into(ivXM);
        } else {
            Glide.with(context).load((Integer) null).into(ivXM);
        }
    }
}
