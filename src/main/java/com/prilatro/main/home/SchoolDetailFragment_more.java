/*
 * RecyclerView adapter that shows each child comment as a single 13sp TextView built in code, so
 * no layout resource is involved. Each row is HTML-styled text: the author's nickname, then either
 * a reply to another user's nickname or the content alone. When haveseeall is set, one extra row
 * after the comments shows a "全部评价" link that runs the supplied click listener. The list is used
 * by reference, and addDate and upDate change it without notifying.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.pojo.CommentlistBean;

import java.util.List;

/**
 * 子评论列表适配器，可在末尾显示“全部评价”入口
 */
public class SchoolDetailFragment_more extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;

    List<CommentlistBean.ChildcommentlistBean> list;
    boolean  haveseeall;
    View.OnClickListener click ;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setTextSize(13);
        BaseViewHolder baseViewHolder = new BaseViewHolder(textView);

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView itemView = (TextView) holder.itemView;
        itemView.setPadding(5,5,5,5);
        // Rows are recycled, so the listener is reset here. Otherwise a view last used as the
        // footer would still react to clicks after showing a comment.
        itemView.setOnClickListener(null);
        // This index only exists when getItemCount adds the footer row. For example, with 3
        // comments and haveseeall set, position 3 is the link.
        if (position==list.size()){
            itemView.setText(Html.fromHtml("<font color='#5077FE'>" +
                    "<b>全部评价</b>"+
                    "</font>"));
            if (click!=null)itemView.setOnClickListener(click);
            return;
        }


        // A non-null, non-empty replayuid picks the reply form "nick回复 :replynick content".
        // Otherwise the row reads "nick回复 :content", with the content inside the grey span.
        itemView.setText(Html.fromHtml(list.get(position).getReplayuid()!=null&&!list.get(position).getReplayuid().equals("")?
                "<font color='#5077FE'>"+list.get(position).getNickname()+"</font>"+
                        "<font color='#7F7F7F'>回复 :</font>"
                        +"<font color='#5077FE'>"+list.get(position).getReplaynickname()+"</font>"+
                        "<font color='#7F7F7F'>"+list.get(position).getContent()+"</font>"


                :"<font color='#5077FE'>"+list.get(position).getNickname()+"</font>"
                        +"<font color='#7F7F7F'>回复 :"+list.get(position).getContent()+"</font>"



        ));
    }

    @Override
    public int getItemCount() {
        // The footer adds one row beyond the comment count.
        if (haveseeall)return list.size()+1;
        return  list.size();
    }



    /**
     * Appends to the shared list, but the caller must notify the adapter for the rows to change.
     */
    public void addDate(List<CommentlistBean.ChildcommentlistBean>  list){
        this.list.addAll(list);
    }

    /**
     * Empties and refills the same list object, so any list passed to the constructor changes as
     * well. No notify is issued here.
     */
    public void upDate(List<CommentlistBean.ChildcommentlistBean>  list){
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * list stays null with this constructor, so it must not be used for display.
     */
    public SchoolDetailFragment_more(Context context) {
        this.context = context;

    }

    public SchoolDetailFragment_more(Context context, List<CommentlistBean.ChildcommentlistBean>  list, boolean  haveseeall,View.OnClickListener click) {
        this.context = context;
        this.list = list;
        this.haveseeall = haveseeall;
        this.click=click;
    }
}
