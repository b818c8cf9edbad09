/*
 * Shows a match's review pictures in a RecyclerView, each loaded with Glide, with a total-count
 * label on the first row. Tapping a picture configures the ImagePreview instance with the full
 * list and the tapped index, then starts MyImagePreviewActivity. update replaces the pictures and
 * the count. addDate appends, and once the list is non-empty it notifies only around the new
 * range.
 */
package com.prilatro.main.match.matchHomePack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.Pojo.MatchReviewPojo;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchReviewImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<ImageInfo> picturelist = new ArrayList<>();
    boolean net;
    Context context;
    String size;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_match_review_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The count label is visible on row 0 and INVISIBLE on row 1, so it still takes up layout
        // space there; it is GONE on every other row.
        holder.getView(R.id.num_tv).setVisibility(position == 0 ? View.VISIBLE : position == 1 ? View.INVISIBLE : View.GONE);
        // size comes from update and is shown as given, with "0" passed as the fallback when it is
        // missing.
        if (position == 0) {
            ((TextView) holder.getView(R.id.num_tv)).setText("共" + MyTextUtils.getNotNullString(size, "0") + "张图片");
        }
        ImageView imageView = holder.getView(R.id.iv);
        Glide.with(getContext()).load(picturelist.get(position).getOriginUrl())
                .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View v) {
                // The preview only opens when isNet() returns false.
                if (!isNet()) {
                    // All preview settings go into the ImagePreview instance before the activity
                    // starts, and the intent itself carries only the needlogin flag. The folder
                    // name is the download path with the external storage root and its slash
                    // removed, which leaves it relative to that root.
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            .setIndex(position)
                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                            .setImageInfoList(picturelist);
                    Intent in = new Intent(getContext(), MyImagePreviewActivity.class);
                    in.putExtra("needlogin", true);
                    getContext().startActivity(in);


                }
            }
        });
    }

    public boolean isNet() {
        return net;
    }

    public void setNet(boolean net) {
    }


    /**
     * After clearing, addDate sees start 0 and takes the full-redraw branch.
     */
    public void update(List<MatchReviewPojo.ResBean> list,String size) {
        picturelist.clear();
        this.size=size;
        addDate(list);
    }

    public void addDate(List<MatchReviewPojo.ResBean> list) {
        int start = picturelist.size();

        // Adding ResBean items to a list of ImageInfo compiles only because ResBean is an
        // ImageInfo subtype.
        picturelist.addAll(list);
        // With existing rows, the new items are announced as inserted from the old size onward, so
        // 10 old and 5 new gives an insert at 10 through 14, and a rebind starts at the last old
        // row; the first load redraws everything.
        if (start > 0) {
            notifyItemRangeInserted(start, list.size());
            notifyItemRangeChanged(start - 1, start);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return picturelist == null ? 0 : picturelist.size();

    }


    public Context getContext() {
        return context;
    }

    public MatchReviewImageAdapter(Context context) {
        this.context = context;
        setNet(false);
    }
}
