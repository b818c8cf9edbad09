/*
 * Binds one title row of the home list: a text title or an image drawn in its place, plus an
 * optional right-hand icon and a see-all click target. The constructors decide which of these are
 * set, and setMarginTop, setMarginBottom and setClickListener adjust them afterwards. intoView
 * applies all of it to the holder each time the row is bound, treating -1 and -5 as the "unset"
 * markers.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;

public class TitleBinderView extends BinderView {
    String title ;
    /**
     * -1 means no right icon, and intoView then hides the icon view.
     */
    int titleRightNormalsizeIconId = -1;
    Object titleImage = null;
    /**
     * -5 marks an image size as unset; the image is shown only when both sizes differ from -5 and
     * the image is non-null.
     */
    int titleImageHeight = -5 ;
    int titleImageWidth = -5 ;
    View.OnClickListener clickListener;
    /**
     * Values of zero or below, including the default -1, leave the layout's own spacing in place.
     */
    int marginTop = -1;
    int marginBottom = -1;

    /**
     * 显示图片
     */
    public TitleBinderView(Object titleImage, int titleImageHeight, int titleImageWidth , View.OnClickListener clickListener) {
        this.titleImage = titleImage;
        this.titleImageHeight = titleImageHeight;
        this.titleImageWidth = titleImageWidth;
        this.clickListener = clickListener;
    }


    public TitleBinderView(String title) {
        this.title =title;
        this.titleRightNormalsizeIconId = -1;
    }

    public TitleBinderView(String title, int titleRightNormalsizeIconId) {
        this.title = title;
        this.titleRightNormalsizeIconId = titleRightNormalsizeIconId;
    }
    public TitleBinderView( String title , int titleRightNormalsizeIconId, View.OnClickListener clickListener) {
        this.title = title;
        this.titleRightNormalsizeIconId = titleRightNormalsizeIconId;
        this.clickListener= clickListener;
    }
    public TitleBinderView(String title , View.OnClickListener clickListener) {
        this.title = title;
        this.clickListener= clickListener;
    }
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener= clickListener;
    }

    @Override
    public String getType() {
        return "TitleBinderView";
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_title;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        TextView titleTv = holder.getView(R.id.title_tv);
        ImageView titleRightNormalsizeIcon= holder.getView(R.id.title_right_normalsize_icon);
        titleTv.setText(MyTextUtils.getNotNullString(title));

        // Example: height 120 with width -5 fails this check, so the text stays visible and no
        // image is loaded. INVISIBLE rather than GONE keeps the hidden text's space in the layout.
        if(titleImage!=null && titleImageHeight!=-5 && titleImageWidth!=-5 ){
            titleTv.setVisibility(View.INVISIBLE);
            ImageView titleIv = holder.getView(R.id.title_iv);
            ViewGroup.LayoutParams params = titleIv.getLayoutParams();
            params.height = titleImageHeight;
            params.width = titleImageWidth;
            titleIv.setLayoutParams(params);
            Glide.with(activity).load(titleImage).into(titleIv);
        }else{
            titleTv.setVisibility(View.VISIBLE);
        }

        // Reads clickListener at click time, not at bind time, so a listener set through
        // setClickListener after binding still takes effect; with none set, clicks do nothing.
        View.OnClickListener seeAllClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null)clickListener.onClick(v);
            }
        };

        View right_ = holder.getView(R.id.seeAll_icon);

        ConstraintLayout.LayoutParams params_1 = (ConstraintLayout.LayoutParams) right_.getLayoutParams();
        // Only the top margin of the see-all icon changes: marginTop 16 sets it to 16, while 0 or
        // -1 keeps the current top margin.
        params_1.setMargins(params_1.leftMargin, marginTop<=0? params_1.topMargin : marginTop,params_1.rightMargin,params_1.bottomMargin);
        right_.setLayoutParams(params_1);

        // marginBottom is applied as bottom padding of the whole row, not as a margin; zero or
        // below keeps the current padding.
        holder.itemView.setPadding(holder.itemView.getPaddingLeft(),
                holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(),
                marginBottom<=0? holder.itemView.getPaddingBottom() : marginBottom);


        holder.getView(R.id.seeAll_btn).setOnClickListener(seeAllClick);
        right_.setOnClickListener(seeAllClick);
        if(titleRightNormalsizeIconId != -1){
            // If setting the resource throws, the icon is hidden rather than shown empty.
            try {
                titleRightNormalsizeIcon.setImageResource(titleRightNormalsizeIconId);
                titleRightNormalsizeIcon.setVisibility(View.VISIBLE);
            }catch (Exception e){
                titleRightNormalsizeIcon.setVisibility(View.GONE);
            }
        }else{
            titleRightNormalsizeIcon.setVisibility(View.GONE);
        }
    }
}
