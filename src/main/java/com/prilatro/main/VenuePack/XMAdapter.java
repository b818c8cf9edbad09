/*
 * Binds each ground entry of a stadium's detail into a list row. The sport name goes into the text
 * view, and for ten fixed sport names Glide loads a matching bundled mipmap icon into the image
 * view, using the Context passed to the constructor.
 */
package com.prilatro.main.VenuePack;

import android.content.Context;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.StadiumsDetailPojo;

import java.util.List;

public class XMAdapter extends BaseQuickAdapter<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean, BaseViewHolder> {
    /**
     * In the shown code this is used only for Glide.with, so image loads follow this Context's
     * lifecycle.
     */
    Context context;

    public XMAdapter(Context context, int layoutResId, List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean item) {
        helper.setText(R.id.tvName, MyTextUtils.getNotNullString(item.getSportname()));
        ImageView imageView = helper.getView(R.id.ivXM);
        // The text is set before this check, so a row with a null name still gets its text
        // updated; returning here skips the icon lookup entirely.
        if (item.getSportname() == null) {
            return;
        }
        // The icon is picked by exact string comparison; a name that matches none of the branches
        // loads nothing into the image view.
        if (item.getSportname().equals("篮球")) {
            Glide.with(context).load(R.mipmap.sd_lq).into(imageView);
        } else if (item.getSportname().equals("瑜伽")) {
            Glide.with(context).load(R.mipmap.sd_yj).into(imageView);
        } else if (item.getSportname().equals("游泳")) {
            Glide.with(context).load(R.mipmap.sd_yy).into(imageView);
        } else if (item.getSportname().equals("跑步")) {
            Glide.with(context).load(R.mipmap.sd_pb).into(imageView);
        } else if (item.getSportname().equals("健身")) {
            Glide.with(context).load(R.mipmap.sd_js).into(imageView);
        } else if (item.getSportname().equals("滑冰")) {
            Glide.with(context).load(R.mipmap.sd_hb).into(imageView);
        } else if (item.getSportname().equals("足球")) {
            Glide.with(context).load(R.mipmap.sd_zq).into(imageView);
        } else if (item.getSportname().equals("羽毛球")) {
            Glide.with(context).load(R.mipmap.sd_ymq).into(imageView);
        } else if (item.getSportname().equals("网球")) {
            Glide.with(context).load(R.mipmap.sd_wq).into(imageView);
        } else if (item.getSportname().equals("乒乓球")) {
            Glide.with(context).load(R.mipmap.sd_ppq).into(imageView);
        }
    }
}
