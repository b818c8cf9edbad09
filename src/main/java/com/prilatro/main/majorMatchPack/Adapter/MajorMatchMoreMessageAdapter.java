/*
 * Lists a match's description sections, and each section can carry an embedded vertical gallery of
 * photos and videos. onBindViewHolder shows the section's text. It then splits the section's files
 * into image and video lists, works out a display height for each file from the screen width, and
 * hands both to a nested PhotoAndVideoAdapter whose item taps open a full-screen viewer.
 * getItemCount can cap the visible rows at morecount until showMore is set. The constructor adopts
 * the caller's list, so later upDate and addDate calls change that same list.
 */
package com.prilatro.main.majorMatchPack.Adapter;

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
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchMoreMessagePojo;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.motionPack.PhotoAndVideoVpPack.PhotoAndVideoVpActivity;
import com.prilatro.pojo.SaishiDetailItemsPojo;

import java.util.ArrayList;
import java.util.List;

public class MajorMatchMoreMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, and this one object is what upDate clears.
     */
    List<SaishiDetailItemsPojo> list = new ArrayList<>();
    BaseActivity activity;
    OnItemClickLIsener clickLIsener;
    /**
     * Written by selectChanger.
     */
    int select;
    /**
     * The row cap used by getItemCount while showMore is false. It starts at 0.
     */
    int morecount;
    boolean imgLoad;
    List<Integer> imgindexs;
    List<Integer> videoindexs;
    List<String> imgs;
    boolean showMore;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.match_more_message_layout, parent,
                false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView introduce_tv = holder.getView(R.id.introduce_tv);
        final RecyclerView img_iv = holder.getView(R.id.img_iv);
        introduce_tv.setText(MyTextUtils.getNotNullString(list.get(position).getDescs()));
        // The description text and its divider line are shown or hidden together, based on whether
        // the description is empty.
        introduce_tv.setVisibility(MyTextUtils.isEmpty(list.get(position).getDescs()) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.line).setVisibility(MyTextUtils.isEmpty(list.get(position).getDescs()) ? View.GONE : View.VISIBLE);
        // A section with no files hides the nested gallery and returns early, so no inner adapter
        // is built for it.
        if (list.get(position).getFilelist() == null || list.get(position).getFilelist().size() == 0) {
            img_iv.setVisibility(View.GONE);
            return;
        }
        final ArrayList<String> imglist = new ArrayList<>();
        final ArrayList<String> videolist = new ArrayList<>();
        //调整宽高
        int vPadding = activity.getWindowManager().getDefaultDisplay().getWidth() / 34;
        int vPadding2 = vPadding * 2;
        float maxWith = activity.getWindowManager().getDefaultDisplay().getWidth() - vPadding2;

        ArrayList<Float> picHeightList = new ArrayList<>();
        for (int i = 0; i < list.get(position).getFilelist().size(); i++) {
            SaishiDetailItemsPojo.FielPathBean fielBean = list.get(position).getFilelist().get(i);
            // Files with ctype 2 are treated as videos and stored as the file path and cover path
            // joined by a full-width comma. Every other file contributes only its imgpath.
            if (fielBean.getCtype() == 2) {
                videolist.add(fielBean.getFilepath() + "，" + fielBean.getImgpath());
            } else {
                imglist.add(fielBean.getImgpath());
            }
            // Every file adds exactly one entry to picHeightList, so the heights stay
            // index-aligned with the files. A missing or unparsable width or height adds -3.0
            // instead of a height.
            if (MyTextUtils.isEmpty(fielBean.getHeight()) || MyTextUtils.isEmpty(fielBean.getWidth())) {
                picHeightList.add((float) -3.0);
                continue;
            }
            try {
                // The image is scaled to fill maxWith. For example, a 500 by 250 file on that
                // 1018-wide screen gets 1018 / 500 * 250 = 509.
                float fixHorizontalFf = maxWith / Float.valueOf(fielBean.getWidth());
                picHeightList.add(fixHorizontalFf * Float.valueOf(fielBean.getHeight()));
            } catch (Exception e) {
                picHeightList.add((float) -3.0);
            }
        }
        PhotoAndVideoAdapter PhotoAndVideoAdapter = new PhotoAndVideoAdapter(activity, imglist, videolist, -2, -1);
        PhotoAndVideoAdapter.setPadding(0).setRadius(0).setNeedBigIv(true)
                .setFatherLayoutMarginRightAndRight(vPadding)
                .setPicHeightList(picHeightList)
                .setLoadpic(R.mipmap.bigimage_nul).setLoadfilePic(R.mipmap.bigimage_nul);
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous section's gallery.
        img_iv.setAdapter(PhotoAndVideoAdapter);
        LinearLayoutManager manage = new LinearLayoutManager(activity);
        manage.setOrientation(LinearLayoutManager.VERTICAL);
        img_iv.setLayoutManager(manage);

        PhotoAndVideoAdapter.setClickListener(new OnItemClickLIsener() {
            @Override
            public void OnItemClick(int position, View v) {
                Intent intent = new Intent(activity, PhotoAndVideoVpActivity.class);
                intent.putStringArrayListExtra("imgs", imglist);
                intent.putStringArrayListExtra("videourl", videolist);
                intent.putExtra("index", position);
                activity.startActivity(intent);
            }
        });
        // Resets visibility for recycled rows that were hidden by the early return.
        img_iv.setVisibility(imglist.size() + videolist.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the selection and rebinds every row.
     */
    void selectChanger(int s) {
        select = s;
        notifyDataSetChanged();
    }

    public void setOnItemClickLisener(OnItemClickLIsener lisener) {
        this.clickLIsener = lisener;
    }

    /**
     * Clears the shared list and then appends through addDate, which handles null input and the
     * redraw.
     */
    public void upDate(List<MajorMatchMoreMessagePojo> mdata) {
        list.clear();
        addDate(mdata);
    }

    public void addDate(List<MajorMatchMoreMessagePojo> mdata) {
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        // The raw cast lets the list of MajorMatchMoreMessagePojo be added to the list that
        // onBindViewHolder reads as SaishiDetailItemsPojo.
        list.addAll((List) mdata);
        imgs.clear();
        videoindexs.clear();
        imgindexs.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 5 sections, morecount 3 and showMore false, this returns 3. While morecount is 0
        // and showMore is false, a nonempty list shows no rows.
        int count = list == null ? 0 : list.size();
        return count > morecount && !isShowMore() ? morecount : count;
    }

    public MajorMatchMoreMessageAdapter(BaseActivity activity, List<SaishiDetailItemsPojo> mdata) {
        super();
        this.activity = activity;
        this.list = mdata;
        select = 0;
        imgLoad = false;
        imgs = new ArrayList<>();
        videoindexs = new ArrayList<>();
        imgindexs = new ArrayList<>();
    }

    public int getMorecount() {
        return morecount;
    }

    /**
     * Neither this setter nor setShowMore triggers a redraw, so the caller has to notify the
     * adapter afterwards.
     */
    public void setMorecount(int morecount) {
        this.morecount = morecount;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
