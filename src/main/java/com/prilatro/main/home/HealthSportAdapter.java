/*
 * Adapts a caller-owned list of health-sport items to RecyclerView rows. Each row shows a title
 * and a rounded thumbnail, and a tap routes to the video detail screen. The list passed to the
 * constructor is held, not copied, and addDate/upDate change it in place before sending the
 * matching change notices. onBindViewHolder hands each position's item to convert, which fills the
 * view holder created from the caller's layout id.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.pojo.HealthSportPojo;

import java.util.List;

public class HealthSportAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    int layoutResId;
    List<HealthSportPojo.ResBean> list;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public HealthSportAdapter(int layoutResId, List<HealthSportPojo.ResBean> list, Context context) {
        this.layoutResId = layoutResId;
        this.context = context;
        this.list = list;
    }

    /**
     * Fills one row. The layout must contain tvTitle, ivNews and a view with the com.necer content
     * id, which serves as the click target.
     */
    protected void convert(BaseViewHolder helper, final HealthSportPojo.ResBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        ImageView imageView = helper.getView(R.id.ivNews);
        // The image is scaled to 300×300 with corners of radius 20. The same default drawable is
        // shown while loading, for a null URL, and on load failure.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.drawable.sd_default).fallback(R.drawable.sd_default).error(R.drawable.sd_default);
        Glide.with(context).load(item.getImgpath())
                .apply(options)
                .into(imageView);
        helper.getView(com.necer.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's id goes in as the "id" extra, and the single-top flag keeps an
                // already-on-top detail screen from being stacked again.
                ARouter.getInstance().build("/home/video/detail").withString("id", item.getId()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            }
        });
    }

    public void addDate(List<HealthSportPojo.ResBean> news) {
        int oldsize = list.size();
        list.addAll(news);
        // Appending to an empty list gets a full refresh. Otherwise the new rows are signalled from
        // the old size, e.g. 5 old rows and 4 new give positions 5 to 8.
        if (oldsize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldsize, news.size());
            notifyItemRangeChanged(oldsize - 1, oldsize);
        }
    }

    /**
     * After the clear, oldsize inside addDate is zero, so a replace always takes the full-refresh
     * branch.
     */
    public void upDate(List<HealthSportPojo.ResBean> news) {
        list.clear();
        addDate(news);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }


}
