/*
 * Feeds a RecyclerView with one header row followed by one row per HealthSportPojo.ResBean.
 * Position 0 binds the header, where two labels with underlines switch the type field between 1
 * and 2. Each switch restyles the labels through selectChanger and reports the choice to a
 * WelcomeMotionVideoLisener; the header can also open WelcomeMotionActivity or the Health screen.
 * Each later position n binds list item n-1, loads its image with Glide and routes taps to the
 * video detail page by id. upDate and addDate change the list and notify the view, allowing for
 * the header offset.
 */
package com.prilatro.main.motionPack;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.home.Health;
import com.prilatro.pojo.HealthSportPojo;

import java.util.List;

public class WelcomeMotionAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    Context context;
    /**
     * Shared Glide request: rounded 20px corners, decoded at 300x300, with sd_default shown while
     * loading, for a null source and on error.
     */
    RequestOptions options;
    List<HealthSportPojo.ResBean> list;
    /**
     * View type ids returned by getItemViewType; headMode is used for position 0 only.
     */
    int headMode=1;
    int bodyMode=2;
    WelcomeMotionVideoLisener listener;

    public WelcomeMotionAdapter(Context context, List<HealthSportPojo.ResBean> list) {
        this.context = context;
        this.list = list;
        type=1;
        options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.drawable.sd_default)
                .fallback(R.drawable.sd_default).error(R.drawable.sd_default);
    }

    /**
     * Selected header tab: 1 marks the video_student label and 2 the video_fitness label; it is
     * also passed to Health as the "type" extra.
     */
    int type=1;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i==headMode){
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welcome_motion_head,viewGroup,false));
        }else if(i==bodyMode){
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.sd_home_health_sprot_items,viewGroup,false));
        }else{
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.sd_home_health_sprot_items,viewGroup,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        int position=getItemViewType(i);
        if(position==headMode){
          loadHead(viewHolder);
        }else if(position==bodyMode){
            // Subtracts the header row, so adapter position 3 shows list.get(2). finali is final
            // so that the click listener below keeps this bind's index.
            final int finali=i-1;

            viewHolder

                    .setText(R.id.tvTitle, MyTextUtils.getNotNullString(list.get(finali).getTitle()))
                    .setText(R.id.tvTime, MyTextUtils.getNotNullString( list.get(finali).getCreatetime()));
            ImageView ivNews = (ImageView) viewHolder.getView(R.id.ivNews);
            Glide.with(context).load(list.get(finali).getImgpath()).apply(options).into(ivNews);
            viewHolder.getView(com.necer.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/home/video/detail")
                            .withString("id", list.get(finali).getId())
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return headMode;
        }
        return bodyMode;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so a null list still shows the header alone, and four
        // items give a count of 5.
        if(list==null){
            return 1;
        }
        return list.size()+1;
    }

    public void setOnVideoLisener(WelcomeMotionVideoLisener listener){
        this.listener=listener;
    }

    /**
     * Clears the list in place, so addDate then sees a size of 0 and redraws everything with
     * notifyDataSetChanged. The list cleared is the one given to the constructor, so the caller's
     * list changes too.
     */
    public void upDate(List<HealthSportPojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }
    /**
     * Appends items; when the list already held rows, the inserted rows start at adapter position
     * s+1 because of the header. Example: with 4 items, 2 new ones are reported as inserted at
     * positions 5 and 6.
     */
    public void addDate(List <HealthSportPojo.ResBean> items) {
        int s = list.size();
        list.addAll(items);
        if (s== 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(s+1, items.size());
            notifyItemRangeChanged(s-1,s);
        }
    }

    /**
     * Applies the styling for the current type to the header. The selected label becomes bold,
     * dark and 19sp with its underline visible, and the other becomes grey and 15sp with its
     * underline gone. The listener then receives type. Any exception while finding the views is
     * swallowed.
     */
    void selectChanger(BaseViewHolder vh){
        if(vh==null)return;


        try {
            View  student_line= vh.getView(R.id.video_student_line);
            TextView video_student=vh.getView(R.id.video_student);
            View   line_fitness= vh.getView(R.id.video_fitness_line);
            TextView video_fitness=vh.getView(R.id.video_fitness);

            if(type==1){
                TextPaint studentTextPaint =video_student.getPaint();
                TextPaint fitnessTextPaint=video_fitness.getPaint();
                studentTextPaint.setFakeBoldText(true);
                fitnessTextPaint.setFakeBoldText(false);

                video_student.setTextColor(Color.parseColor("#333333"));
                video_student.setTextSize(19);
                video_fitness.setTextColor(Color.parseColor("#5B5B5B"));
                video_fitness.setTextSize(15);
                student_line.setVisibility(View.VISIBLE);
                line_fitness.setVisibility(View.GONE);
                if(listener!=null) listener.OnSelectChanger(type);
            }else{
                TextPaint studentTextPaint =video_student.getPaint();
                TextPaint fitnessTextPaint=video_fitness.getPaint();
                studentTextPaint.setFakeBoldText(false);
                fitnessTextPaint.setFakeBoldText(true);
                video_fitness.setTextColor(Color.parseColor("#333333"));
                video_fitness.setTextSize(19);
                video_student.setTextColor(Color.parseColor("#5B5B5B"));
                video_student.setTextSize(15);
                student_line.setVisibility(View.GONE);
                line_fitness.setVisibility(View.VISIBLE);
                if(listener!=null) listener.OnSelectChanger(type);

            }
        }catch (Exception e){
        }
    }

    /**
     * On bind, only the video_student bold state follows type; the rest of the styling changes
     * only when a label is tapped. The click listeners read type at click time, so morevideo sends
     * whichever tab is selected at that moment.
     */
    private void loadHead(BaseViewHolder viewHolder) {
        View morevideo=viewHolder.getView(R.id.morevideo);
        View scard=viewHolder.getView(R.id.scard);
        View  student_line= viewHolder.getView(R.id.video_student_line);
        TextView video_student=viewHolder.getView(R.id.video_student);
        View   line_fitness= viewHolder.getView(R.id.video_fitness_line);
        TextView video_fitness=viewHolder.getView(R.id.video_fitness);
        video_student.getPaint().setFakeBoldText(type==1);

        scard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, WelcomeMotionActivity.class);
                context.startActivity(intent);
            }
        });
        morevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, Health.class);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        });

        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A label and its underline lead to the same branch, so tapping either selects the
                // same tab.
                switch (view.getId()){
                    case R.id.video_student:
                    case R.id.video_student_line:
                        type=1;
                        selectChanger(viewHolder);
                        break;
                    case R.id.video_fitness:
                    case R.id.video_fitness_line:
                        type=2;
                        selectChanger(viewHolder);
                        break;
                }
            }
        };

        video_student.setOnClickListener(onClickListener);
        student_line.setOnClickListener(onClickListener);

        video_fitness.setOnClickListener(onClickListener);
        line_fitness.setOnClickListener(onClickListener);
    }
}
