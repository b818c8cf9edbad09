/*
 * Fills one home-list row with a news-style item from a HomeMainMessagePojo (image, title and
 * creation time) and an optional divider line, and opens it in the in-app web page when tapped.
 * The constructor takes the section title, the item and whether the divider shows. On click, a
 * share URL is assembled from the item's fields and passed with the content URL and titles to the
 * "/home/h5" route. With a null bean nothing is bound and no click listener is set.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainMessagePojo;
import com.prilatro.utils.GlideUtil;

public class MessageBinderView extends BinderView {

    HomeMainMessagePojo bean;

    public MessageBinderView(String title,HomeMainMessagePojo bean, boolean havebottom) {
        this.havebottom=havebottom;
        this.bean=bean;
        this.title=title;
    }

    @Override
    public String getType() {
        return "MessageBinderView";
    }

    /**
     * Shows the line view when true and removes it from layout (GONE) when false.
     */
    boolean havebottom;

    @Override
    public int getViewId() {
        return R.layout.item_main_message;
    }

    @Override
    public int itemCount() {
        return 1;
    }
    /**
     * Section title used as the page title and in the share URL, with "新闻" ("news") as the second
     * argument each time.
     */
    String title;
    @Override
    public void intoView(int position, BaseViewHolder holder, final Activity activity) {
        if(bean!=null) {
            holder.getView(R.id.line).setVisibility(havebottom?View.VISIBLE:View.GONE);
            ImageView iamge=holder.getView(R.id.image_iv);
            TextView title_tv=holder.getView(R.id.title_tv);
            // Despite its name, this view shows the item's creation time.
            TextView desc_tv=holder.getView(R.id.time_tv);


            Glide.with(activity)
                    .load(MyTextUtils.getNotNullString(bean.getImgpath()))
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon))
                    .into(iamge);
            title_tv.setText(MyTextUtils.getNotNullString(bean.getTitle()));
            desc_tv.setText(MyTextUtils.getNotNullString(bean.getCreatetime()));
            holder. itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share URL is content plus a query string with values encoded, e.g.
                    // content "<c>", id 5 →
                    // "<c>?id=5&title=新闻&text=<descs>&picPath=<imgpath>&isApp=1".
                    StringBuffer stringBuffer = new StringBuffer();

                    // The content URL and id are appended unencoded; only the title, description
                    // and image path go through Uri.encode.
                    stringBuffer.append(bean.getContent()+"?");
                    stringBuffer.append("id=");
                    stringBuffer.append(bean.getId());

                    stringBuffer.append("&title=");
                    stringBuffer.append(Uri.encode(MyTextUtils.getNotNullString(title,"新闻")));



                    stringBuffer.append("&text=");
                    stringBuffer.append(Uri.encode(bean.getDescs()));

                    stringBuffer.append("&picPath=");
                    stringBuffer.append(Uri.encode(bean.getImgpath()));
                    stringBuffer.append("&isApp=1");

                    // url is the bare content without the query string, and the query-bearing
                    // string goes only into shareUrl. moretitle uses the item title, and
                    // FLAG_ACTIVITY_SINGLE_TOP reuses a page already on top.
                    ARouter.getInstance().build("/home/h5").withInt("type",1).withString("url", MyTextUtils.getNotNullString(bean.getContent())).withString("title",MyTextUtils.getNotNullString(title,"新闻"))
                            .withString("moretitle",MyTextUtils.getNotNullString(bean.getTitle(),"新闻")).withString("shareUrl",stringBuffer.toString())
                            .withString("shareImagePath",bean.getImgpath())
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
            });
        }
    }
}
