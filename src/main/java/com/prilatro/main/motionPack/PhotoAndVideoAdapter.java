/*
 * Shows videos and pictures together in a RecyclerView, videos first and then pictures, with each
 * cell loaded by Glide. The optional setters return the adapter for chaining and store
 * sentinel-marked settings. On every bind, onBindViewHolder reads these to size and pad the cell,
 * choose the corner radius and placeholders, and pick between a plain ImageView and a tiling
 * SubsamplingScaleImageView. Taps go to the registered OnItemClickLIsener if there is one;
 * otherwise a video opens WorkVideoActivity and a picture opens the shared image preview. Settings
 * changed after items are bound only affect later binds.
 */
package com.prilatro.main.motionPack;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.selbetia.utils.FileUtils;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;

import java.io.File;
import java.util.List;

public class PhotoAndVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<String> pic, videos;
    OnItemClickLIsener clickListener;
    int imgRadius;
    Activity context;
    /**
     * -3 in any padding field means keep the padding from the item layout.
     */
    int paddingright = -3;
    int paddingleft = -3;
    int paddingtop = -3;
    int paddingbottom = -3;
    /**
     * -1 means unset; this must be set for the full-width sizing mode in onBindViewHolder to
     * apply.
     */
    int fatherLayoutMarginRightAndRight = -1;
    /**
     * windowWidth -3 means not yet measured; it is filled on the first full-width bind and reused
     * after that. picwidth and picheight at -3 mean no fixed cell size.
     */
    int windowWidth = -3, picwidth = -3, picheight = -3;
    List<Float> picHeightList;
    RequestOptions mainoptions;
    ImageView.ScaleType scaleType;
    /**
     * -13 means use R.mipmap.loadfileimg. loadpic is the placeholder, and loadfilePic is both the
     * fallback and the error image.
     */
    int loadfilePic, loadpic;
    boolean needBigIv = false;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_photosandvideo_item, viewGroup, false));
    }

    /**
     * imgRadius starts at -1, which onBindViewHolder turns into a radius of 15. Passing width -1
     * and height -2, the platform values of MATCH_PARENT and WRAP_CONTENT, selects the full-width
     * mode.
     */
    public PhotoAndVideoAdapter(Activity context, List<String> pic, List<String> videos, int picheight, int picwidth) {
        this.context = context;
        this.pic = pic;
        this.videos = videos;
        this.picheight = picheight;
        this.picwidth = picwidth;
        imgRadius = -1;
        loadfilePic = -13;
        loadpic = -13;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        View father = holder.getView(R.id.father);
        CardView imgmode = (CardView) holder.getView(R.id.imgmode);
        int pl = paddingleft == -3 ? father.getPaddingLeft() : paddingleft;
        int pr = paddingtop == -3 ? father.getPaddingTop() : paddingtop;
        int pt = paddingright == -3 ? father.getPaddingRight() : paddingright;
        int pb = paddingbottom == -3 ? father.getPaddingBottom() : paddingbottom;
        father.setPadding(pl, pr, pt, pb);
        // In full-width mode the width is the display width minus the margin on both sides, and
        // the height comes from picHeightList or defaults to 0.6 of the width. For example, a 1080
        // pixel display with margin 30 gives windowWidth 1020 and a default height of 612.
        if (picheight == -2 && picwidth == -1 && fatherLayoutMarginRightAndRight != -1) {
            if (windowWidth == -3) {
                windowWidth = context.getWindowManager().getDefaultDisplay().getWidth() - fatherLayoutMarginRightAndRight * 2;
            }
            ViewGroup.LayoutParams layoutParams1 = father.getLayoutParams();
           if(picHeightList!=null &&picHeightList.size()>0)
           {
               // An entry of -3, a null entry, or a position past the end of the list falls back
               // to the 0.6 ratio; any other value is truncated to an int and used as the pixel
               // height.
               try {
                   int height =     (int) picHeightList.get(position).floatValue();
                   if(height==-3)
                       layoutParams1.height = (int) (windowWidth * 0.6);
                   else
                       layoutParams1.height = height;

                }
               catch (Exception e )
               {
                   layoutParams1.height = (int) (windowWidth * 0.6);
               }

           }
           else
           {
               layoutParams1.height = (int) (windowWidth * 0.6);
           }


            layoutParams1.width = windowWidth;
            father.setLayoutParams(layoutParams1);

        } else if (picwidth != -3 && picheight != -3) {
            ViewGroup.LayoutParams layoutParams = father.getLayoutParams();
            layoutParams.height = picheight;
            layoutParams.width = picwidth;
            father.setLayoutParams(layoutParams);
        }
        final ImageView imageView = holder.getView(R.id.iv);
        final SubsamplingScaleImageView subsamplingScaleImageView = holder.getView(R.id.siv);

        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        final View videomode = holder.getView(R.id.videomode);
        // Zero is a valid radius; only negative values fall back to 15.
        if (imgRadius > 0 || imgRadius == 0) {
            imgmode.setRadius(imgRadius);
        } else {
            imgmode.setRadius(15);
        }
        // Positions below videos.size() are videos, and later positions index pic after
        // subtracting the video count. With 2 videos and 3 pictures, position 3 shows pic.get(1).
        final boolean isvideo = (videos.size() > position);
        String url = "";
        if (isvideo)
            url = videos.get(position).split("，").length > 1 ? videos.get(position).split("，")[1] : "";
        else {
            url = pic.get(position - videos.size());
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(loadpic == -13 ? R.mipmap.loadfileimg : loadpic);//图片加载出来前，显示你的图片
        requestOptions.fallback(loadfilePic == -13 ? R.mipmap.loadfileimg : loadfilePic);// url为空的时候,显示你的默认图片
        requestOptions.error(loadfilePic == -13 ? R.mipmap.loadfileimg : loadfilePic);//图片加载失败后，显示你的图片
        // The large-image path downloads the file and hands it to the tiling view, so neither
        // mainoptions nor the placeholder settings apply there.
        if (needBigIv) {
            Glide.with(context).load(url).downloadOnly(new ViewTarget<SubsamplingScaleImageView, File>(subsamplingScaleImageView) {
                @Override
                public void onResourceReady(File file, Transition<? super File> transition) {
                    subsamplingScaleImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                }
            });
        } else {
            // When mainoptions is set, it replaces the placeholder, fallback and error settings
            // built above.
            Glide.with(context).load(url).apply(mainoptions != null ? mainoptions : requestOptions).into(imageView);
        }
        videomode.setVisibility(isvideo ? View.VISIBLE : View.GONE);


        // position and isvideo are captured at bind time, so the listener acts on the item this
        // cell was bound to.
        final boolean finalShowvideo = isvideo;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener == null) {
                    try {
                        if (finalShowvideo) {
                            Intent intent = new Intent(PhotoAndVideoAdapter.this.context, WorkVideoActivity.class);
                            intent.putExtra("isfull", false);
                            // The part before the full-width comma is the video URL; the cover
                            // goes along as pic, empty when absent, together with isfull false.
                            String[] split = videos.get(position).split("，");
                            intent.putExtra("url", split[0]);
                            intent.putExtra("pic", split.length > 1 ? split[1] : "");
                            PhotoAndVideoAdapter.this.context.startActivity(intent);
                        } else {

                            // The intent carries no extras. The index, the download folder
                            // relative to the external storage root and the picture list are set
                            // only on the ImagePreview instance before the preview activity
                            // starts, and any exception here is swallowed.
                            cc.shinichi.library.ImagePreview
                                    .getInstance()
                                    .setContext(context)

                                    .setIndex(position - videos.size())

                                    .setFolderName(FileUtils.getDownPicPath(context).replace(Environment.getExternalStorageDirectory() + "/", ""))

                                    .setImageList(pic)
                            ;
                            Intent intent = new Intent();
                            intent.setClass(context, MyImagePreviewActivity.class);
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {

                    }
                } else {
                    // A registered listener replaces both built-in behaviours and receives the
                    // adapter position, which counts videos first.
                    clickListener.OnItemClick(position, view);
                }
            }
        };
        imageView.setOnClickListener(onClickListener);
        subsamplingScaleImageView.setOnClickListener(onClickListener);
        imageView.setVisibility(needBigIv ? View.GONE : View.VISIBLE);
        subsamplingScaleImageView.setVisibility(needBigIv ? View.VISIBLE : View.GONE);
    }

    public PhotoAndVideoAdapter setMainoptions(RequestOptions mainoptions) {
        this.mainoptions = mainoptions;
        return this;
    }

    public PhotoAndVideoAdapter(Activity context, List<String> pic, List<String> videos) {
        this(context, pic, videos, -3, -3);

    }

    public PhotoAndVideoAdapter setFatherLayoutMarginRightAndRight(int fatherLayoutMarginRightAndRight) {

        this.fatherLayoutMarginRightAndRight = fatherLayoutMarginRightAndRight;
        return this;
    }

    public int getFatherLayoutMarginRightAndRight() {
        return fatherLayoutMarginRightAndRight;
    }

    /**
     * Sets one value for all four sides; -3 restores the item layout's padding.
     */
    public PhotoAndVideoAdapter setPadding(int padding) {
        this.paddingright = padding;
        this.paddingleft = padding;
        this.paddingtop = paddingleft;
        this.paddingbottom = paddingright;
        return this;
    }

    public PhotoAndVideoAdapter setRadius(int r) {
        this.imgRadius = r;
        return this;
    }

    public void setClickListener(OnItemClickLIsener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Both lists are read without null checks, here and in onBindViewHolder.
        return videos.size() + pic.size();
    }


    public PhotoAndVideoAdapter setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public boolean isNeedBigIv() {
        return needBigIv;
    }

    public PhotoAndVideoAdapter setNeedBigIv(boolean needBigIv) {
        this.needBigIv = needBigIv;
        return this;
    }

    public PhotoAndVideoAdapter setLoadfilePic(int loadfilePic) {
        this.loadfilePic = loadfilePic;
        return this;
    }

    /**
     *  picHeightList:每张图片，根据呈现比例给定的固定高度，不给默认会显示长方形样式
     *
     * @param picHeightList
     * @return
     */
    public PhotoAndVideoAdapter setPicHeightList(List<Float> picHeightList) {
        // Only read in full-width mode. It is indexed by adapter position, so the picture heights
        // follow the video entries.
        this.picHeightList = picHeightList;
        return this;
    }

    public PhotoAndVideoAdapter setLoadpic(int loadpic) {
        this.loadpic = loadpic;
        return this;
    }
}
