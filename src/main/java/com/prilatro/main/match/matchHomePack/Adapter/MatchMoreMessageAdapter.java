/*
 * Shows a list of detail entries, each as an optional text description above a nested vertical
 * RecyclerView of its attached pictures and videos. For each entry, the bind splits its files into
 * image and video lists and works out a display height per file from the screen width. It then
 * feeds these to a PhotoAndVideoAdapter. Tapping a file opens PhotoAndVideoVpActivity with both
 * lists and the tapped index. The row count is capped at morecount until showMore is set, and
 * upDate or addDate reload the held list.
 */
package com.prilatro.main.match.matchHomePack.Adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.motionPack.PhotoAndVideoVpPack.PhotoAndVideoVpActivity;
import com.prilatro.pojo.SaishiDetailItemsPojo;

import java.util.ArrayList;
import java.util.List;

public class MatchMoreMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so upDate and addDate clear and append
     * to that list, which must therefore be mutable.
     */
    List<SaishiDetailItemsPojo> list = new ArrayList<>();
    BaseActivity activity;
    OnItemClickLIsener clickLIsener;
    List<String> imgs;
    List<Integer> videoindexs, imgindexs;
    int select;
    int morecount;
    boolean imgLoad;
    boolean showMore;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.match_more_message_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tv = holder.getView(R.id.content_tv);
        RecyclerView rv = holder.getView(R.id.img_iv);
        tv.setText(MyTextUtils.getNotNullString(list.get(position).getDescs()));
        // The description text and the divider line are both hidden when the description is empty.
        tv.setVisibility(MyTextUtils.isEmpty(list.get(position).getDescs()) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.line).setVisibility(MyTextUtils.isEmpty(list.get(position).getDescs()) ? View.GONE : View.VISIBLE);

        if (list.get(position).getFilelist() == null || list.get(position).getFilelist().size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            List<String> imglist = new ArrayList<>();
            List<String> videolist = new ArrayList<>();
            List<Float> heightList = new ArrayList<>();
            // Side padding is one thirty-fourth of the screen width in whole pixels, and width is
            // what remains after padding both sides; a 1080-pixel screen gives 31 and 1018.
            int padding_width = activity.getWindowManager().getDefaultDisplay().getWidth() / 34;
            float width = (activity.getWindowManager().getDefaultDisplay().getWidth() - padding_width * 2);
            for (int i = 0; i < list.get(position).getFilelist().size(); i++) {
                SaishiDetailItemsPojo.FielPathBean temp = list.get(position).getFilelist().get(i);
                // Files with ctype 2 go to the video list as the file path and cover image path
                // joined by a full-width comma; every other ctype counts as an image, and only its
                // image path is kept.
                if (temp.getCtype() == 2) {
                    videolist.add(temp.getFilepath() + "，" + temp.getImgpath());
                } else {
                    imglist.add(temp.getImgpath());
                }
                // heightList gets one entry per file in the original file order, with images and
                // videos interleaved, and -3 when a size is missing or unparseable.
                if (MyTextUtils.isEmpty(temp.getHeight()) || MyTextUtils.isEmpty(temp.getWidth())) {
                    heightList.add(-3f);
                } else {
                    try {
                        // Scales the file to the content width: width "500" and height "250" with
                        // the 1018-pixel width above give a scale of 2.036, times 250, about 509.
                        float scale = width / Float.valueOf(temp.getWidth());
                        heightList.add(scale * Float.valueOf(temp.getHeight()));
                    } catch (Exception e) {
                        heightList.add(-3f);
                    }
                }
            }
            PhotoAndVideoAdapter photoAndVideoAdapter = new PhotoAndVideoAdapter(activity, imglist, videolist, -2, -1);
            photoAndVideoAdapter.setPadding(0).setRadius(0).setNeedBigIv(true).setFatherLayoutMarginRightAndRight(padding_width)
                    .setPicHeightList(heightList).setLoadpic(R.mipmap.bigimage_nul).setLoadfilePic(R.mipmap.bigimage_nul);
            rv.setAdapter(photoAndVideoAdapter);
            // The nested list gets a fresh adapter and layout manager on every bind, so it
            // reflects the entry at this position even when the holder is recycled.
            rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            photoAndVideoAdapter.setClickListener(new OnItemClickLIsener() {
                @Override
                public void OnItemClick(int index, View view) {
                    Intent intent = new Intent(activity, PhotoAndVideoVpActivity.class);
                    // The casts hold because both lists were created as ArrayList just above.
                    intent.putStringArrayListExtra("imgs", (ArrayList<String>) imglist);
                    intent.putStringArrayListExtra("videourl", (ArrayList<String>) videolist);
                    intent.putExtra("index", index);
                    activity.startActivity(intent);
                }
            });
            // Each file lands in exactly one of the two lists, and this branch only runs for a
            // non-empty file list, so the nested list ends up visible here.
            rv.setVisibility(imglist.size() + videolist.size() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    void selectChanger(int index) {
        select = index;
        notifyDataSetChanged();
    }

    public void setOnItemClickLisener(OnItemClickLIsener clickLIsener) {
        this.clickLIsener = clickLIsener;
    }


    /**
     * Clears first and then appends through addDate, so the list ends up holding only listData.
     */
    public void upDate(List<SaishiDetailItemsPojo> listData) {
        this.list.clear();
        addDate(listData);
    }

    public void addDate(List<SaishiDetailItemsPojo> listData) {
        // A null input is treated as empty, which still triggers a full redraw.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        this.list.addAll(listData);
        this.imgs.clear();
        videoindexs.clear();
        imgindexs.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        // At most morecount rows show while showMore is false, so 5 entries with morecount 2 give
        // 2 rows. With the defaults of morecount 0 and showMore false, nothing shows until one of
        // them is changed.
        int max = size > morecount && !isShowMore() ? morecount : size;
        return max;
    }


    public MatchMoreMessageAdapter(BaseActivity activity, List<SaishiDetailItemsPojo> list) {
        this.activity = activity;
        this.list = list;
        imgs = new ArrayList<>();
        videoindexs = new ArrayList<>();
        imgindexs = new ArrayList<>();
        select = 0;
        imgLoad = false;
    }

    public int getMorecount() {
        return morecount;
    }

    public void setMorecount(int morecount) {
        this.morecount = morecount;
    }

    public boolean isShowMore() {
        return showMore;
    }

    /**
     * Neither this setter nor setMorecount notifies the adapter, so callers need a notify or
     * update afterwards for the new count to appear.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
