/*
 * Lists work comments in a RecyclerView. Each row shows the commenter's avatar through Glide, plus
 * the comment text, its time and the nickname, with MyTextUtils.getNotNullString guarding against
 * null values. upDate replaces the contents with a fresh list and addDate appends; both refresh
 * the whole view. The list passed to the constructor is used as is until upDate swaps it out.
 */
package com.prilatro.main.motionPack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Pojo.HomeWorkCommentPojo;

import java.util.ArrayList;
import java.util.List;

public class PlayStudentWorkComentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type markers; getItemViewType returns body for every position, so each row uses the
     * comment layout.
     */
    int head = 0, body = 1;
    List<HomeWorkCommentPojo.ResBean.CommentlistBean> list;
    View headView;
    Context context;


    public PlayStudentWorkComentAdapter(List<HomeWorkCommentPojo.ResBean.CommentlistBean> list, Context context, View headView) {

        this.list = list;
        this.headView = headView;

        this.context = context;
    }

    public void upDate(List<HomeWorkCommentPojo.ResBean.CommentlistBean> list) {
        // A new list is created before appending, so the list given to the constructor or to an
        // earlier upDate is no longer touched.
        this.list = new ArrayList<>();
        addDate(list);
    }

    public void addDate(List<HomeWorkCommentPojo.ResBean.CommentlistBean> list) {

        // Appends to whichever list is current; before any upDate that is the caller's constructor
        // list, which this call modifies.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (getItemViewType(i) == head)
            return new BaseViewHolder(headView);
        else
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_play_student_work_speak_item, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {

        return body;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        if (getItemViewType(position) != head) {
            int pos = position;
            CircleImageView head_pic = holder.getView(R.id.head_pic);
            TextView teacher_name_tv = holder.getView(R.id.teacher_name_tv);
            TextView comment_time_tv = holder.getView(R.id.comment_time_tv);
            TextView comment_tv = holder.getView(R.id.comment_tv);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.head_null);//图片加载出来前，显示你的图片
            requestOptions.fallback(R.mipmap.head_null);// url为空的时候,显示你的默认图片
            requestOptions.error(R.mipmap.head_null);//图片加载失败后，显示你的图片

            Glide.with(context).load(list.get(position).getHeadimgpath()).apply(requestOptions).into(head_pic);
            comment_tv.setText(MyTextUtils.getNotNullString(list.get(pos).getContent()));
            comment_time_tv.setText(MyTextUtils.getNotNullString(list.get(pos).getViewtime()));
            teacher_name_tv.setText(MyTextUtils.getNotNullString(list.get(pos).getNickname()));
            try {
                // The divider under the last row is made invisible but keeps its space, and it
                // shows under every other row; a missing bottom_line view is ignored.
                holder.getView(R.id.bottom_line).setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            } catch (Exception e) {

            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list, or any other exception from size, gives zero items instead of a failure.
        try {
            return 0 + list.size();
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Follows the same null-to-zero rule as getItemCount, but checks for null directly instead of
     * catching an exception.
     */
    public int getListSize() {
        return list == null ? 0 : list.size();


    }
}
