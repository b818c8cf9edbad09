/*
 * Lists one exercise sign-in record with its teacher comments. Position 0 is a header showing the
 * record's count, date, time range, photos and video, and for sportClass "1" also distance, time,
 * calories and speed; every later position is one comment. All rows read the single response
 * object set by upTopMessage, which replaces it and redraws the whole list. Before a response
 * arrives, the list holds only the hidden header. When the response has no comments, the header
 * shows an empty-state block.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Public.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.motionPack.MotionMovementSignPack.Public.Pojo.MotionMovementSignHistoryMorePojo;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.motionPack.PhotoAndVideoVpPack.PhotoAndVideoVpActivity;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;

public class MotionMovementSignhistoryMoreCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * These are the view type ids: 1 for the header row and 2 for comment rows.
     */
    int MessageBody = 0X01;
    int CommentBody = MessageBody+1;
    Activity activity;
    String sportClass;

    public MotionMovementSignhistoryMoreCommentAdapter(Activity activity, String sportClass) {
        this.activity = activity;
        this.sportClass = sportClass;
    }

    MotionMovementSignHistoryMorePojo pojo;

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, so each comment row's adapter position is one
        // more than its comment index.
        if (position==0) {
            return MessageBody;
        }
        return CommentBody;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==MessageBody) {
            return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_motion_movement_signhistory_more_message,parent,false));
        }
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_motion_movement_signhistory_more_comment,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position)==MessageBody) {
            TextView title_tv = (TextView) holder.getView(R.id.title_tv);
            title_tv.setText("教师评论");
            // The header reuses a layout whose see-all button and icon stay invisible here; the
            // mode block shows only for sportClass "1".
            holder.getView(R.id.seeAll_btn).setVisibility(View.INVISIBLE);
            holder.getView(R.id.seeAll_icon).setVisibility(View.INVISIBLE);
            holder.getView(R.id.message_mode).setVisibility("1".equals(sportClass)?View.VISIBLE:View.GONE);

            // Without a response the whole header row is hidden, which also hides its empty-state
            // block.
            if (pojo!=null) {
                loadTopView(holder);
                holder.itemView.setVisibility(View.VISIBLE);
            }else {
                holder.itemView.setVisibility(View.GONE);
            }

            // A count of 1 means there are no comments (a missing list counts the same as an empty
            // one), so the empty-state block shows under the record.
            holder.getView(R.id.comment_empty_f).setVisibility(getItemCount()==1?View.VISIBLE:View.GONE);

        }else {
            View bottom_line = holder.getView(R.id.bottom_line);
            // This is checked before the index shift: the last row, for example position 3 of a
            // 4-row list, hides its divider.
            if (position==getItemCount()-1) {
                bottom_line.setVisibility(View.INVISIBLE);
            }else {
                bottom_line.setVisibility(View.VISIBLE);
            }
            // Converts the adapter position to a comment index, so position 1 reads comment 0. The
            // response needs no null check here because getItemCount only exceeds 1 when the
            // response, its res and its comment list all exist.
            position--;
            CircleImageView head_iv = (CircleImageView) holder.getView(R.id.head_iv);
            TextView name_tv = (TextView) holder.getView(R.id.name_tv);
            TextView time_tv = (TextView) holder.getView(R.id.time_tv);
            TextView comment_tv = (TextView) holder.getView(R.id.comment_tv);
            TextView tv_identity = (TextView) holder.getView(R.id.tv_identity);

            // The identity tag shows only for comments whose ctype is "1".
            tv_identity.setVisibility("1".equals(pojo.getRes().getCommentlist().get(position).getCtype())?View.VISIBLE:View.GONE);
            name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getCommentlist().get(position).getNickname()));
            time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getCommentlist().get(position).getCreatetime()));
            comment_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getCommentlist().get(position).getContent()));

            Glide.with(activity)
                    .load(pojo.getRes().getCommentlist().get(position).getHeadimgpath())
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null))
                    .into(head_iv);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header plus one row per comment; with no response, res or comment list, the
        // count is just the header.
        if (pojo==null||pojo.getRes()==null||pojo.getRes().getCommentlist()==null) {
            return 1;
        }
        return pojo.getRes().getCommentlist().size()+1;
    }

    public void upTopMessage(MotionMovementSignHistoryMorePojo pojo) {
        this.pojo = pojo;
        notifyDataSetChanged();
    }

    private void loadTopView(BaseViewHolder holder) {
        RecyclerView photo_view = (RecyclerView) holder.getView(R.id.photo_view);
        // Each bind sets a fresh three-column grid layout on the nested photo list.
        photo_view.setLayoutManager(new GridLayoutManager(activity, 3));
        TextView tv_movement_sign_number = (TextView) holder.getView(R.id.tv_movement_sign_number);
        TextView tv_movement_sign_date = (TextView) holder.getView(R.id.tv_movement_sign_date);
        TextView tv_movement_sign_time = (TextView) holder.getView(R.id.tv_movement_sign_time);
        TextView tv_message_distance = (TextView) holder.getView(R.id.tv_message_distance);
        TextView tv_message_time = (TextView) holder.getView(R.id.tv_message_time);
        TextView tv_message_kacl = (TextView) holder.getView(R.id.tv_message_kacl);
        TextView tv_message_speed = (TextView) holder.getView(R.id.tv_message_speed);

        MyTextUtils.setNormalTypeface(tv_message_distance);
        MyTextUtils.setNormalTypeface(tv_message_time);
        MyTextUtils.setNormalTypeface(tv_message_kacl);
        MyTextUtils.setNormalTypeface(tv_message_speed);

        // Only a response with code "200" and a res fills the header; any other response clears
        // every field and hides the photos.
        if (pojo.getCode().equals("200")&&pojo.getRes()!=null) {
            // Shows the sign-in count inside 第…次, with "0" when the count is missing.
            tv_movement_sign_number.setText("第"+MyTextUtils.getNotNullString(pojo.getRes().getTimenums(),"0")+"次");
            // Keeps the first 11 characters of createtime; a shorter one is shown whole. The
            // weekday follows in full-width brackets.
            String createtime = MyTextUtils.getNotNullString(pojo.getRes().getCreatetime());
            tv_movement_sign_date.setText((createtime.length() > 11 ? createtime.substring(0, 11) : createtime)+"（"+MyTextUtils.getNotNullString(pojo.getRes().getWeeks())+"）");
            // 如果时间字段为空就不显示
            if(MyTextUtils.isEmpty(pojo.getRes().getStarttime())) {
                tv_movement_sign_time.setText("");
            }else {
                tv_movement_sign_time.setText(MyTextUtils.getNotNullString(pojo.getRes().getStarttime())+"——"+MyTextUtils.getNotNullString(pojo.getRes().getEndtime()));
            }

            // The sport figures are filled only for sportClass "1"; otherwise those views keep
            // their existing text.
            if ("1".equals(sportClass)) {
                tv_message_distance.setText(MyTextUtils.getNotNullString(pojo.getRes().getDistance()));
                tv_message_time.setText(MyTextUtils.getNotNullString(pojo.getRes().getTimes()));
                tv_message_kacl.setText(MyTextUtils.getNotNullString(pojo.getRes().getCalorie()));
                tv_message_speed.setText(MyTextUtils.getNotNullString(pojo.getRes().getSpeed()));
            }

            // The grid is hidden only when there is no video cover and no images; a video path
            // then adds one video entry.
            if (MyTextUtils.isEmpty(pojo.getRes().getVideoimg())&&(pojo.getRes().getImgpath()==null||pojo.getRes().getImgpath().size()<=0)) {
                photo_view.setVisibility(View.GONE);
            }else {
                final ArrayList<String> imglist = new ArrayList<>();
                final ArrayList<String> videolist = new ArrayList<String>();
                if (!MyTextUtils.isEmpty(pojo.getRes().getVideopath())) {
                    // A video entry joins the video path and the cover path into one string,
                    // separated by a full-width comma.
                    videolist.add(MyTextUtils.getNotNullString(pojo.getRes().getVideopath())+"，"+pojo.getRes().getVideoimg());
                }

                // Image entries keep the order of imgpath.
                if (pojo.getRes().getImgpath()!=null) {
                    for (int i = 0; i < pojo.getRes().getImgpath().size(); i++) {
                        imglist.add(pojo.getRes().getImgpath().get(i).getFilepath());
                    }
                }
                PhotoAndVideoAdapter photoAndVideoAdapter = new PhotoAndVideoAdapter(activity, imglist, videolist, activity.getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_94), -1);
                // Tapping any item opens PhotoAndVideoVpActivity with both lists and the tapped
                // index under the keys imgs, videourl and index.
                photoAndVideoAdapter.setClickListener(new OnItemClickLIsener() {
                    @Override
                    public void OnItemClick(int position, View view) {
                        Intent intent = new Intent(activity, PhotoAndVideoVpActivity.class);
                        intent.putStringArrayListExtra("imgs", imglist);
                        intent.putStringArrayListExtra("videourl", videolist);
                        intent.putExtra("index", position);
                        activity.startActivity(intent);
                    }
                });
                photo_view.setVisibility(View.VISIBLE);
                photo_view.setAdapter(photoAndVideoAdapter);
            }
        }else {
            // Clearing each field keeps the header from showing an earlier record's values.
            tv_message_distance.setText("");
            tv_message_kacl.setText("");
            tv_message_time.setText("");
            tv_message_speed.setText("");
            tv_movement_sign_number.setText("");
            tv_movement_sign_date.setText("");
            tv_movement_sign_time.setText("");
            photo_view.setVisibility(View.GONE);
        }
    }
}
