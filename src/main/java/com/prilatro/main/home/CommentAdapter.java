/*
 * Shows a list of comments in a RecyclerView, each row with nickname, time, content, a read-only
 * star rating, avatar and a like icon with its count. Callers fill it with upDate for a fresh page
 * or addDate to append, and both go through addDate's notification logic. Tapping the like icon
 * posts a toggle to an endpoint picked by the type field. On a 200 reply the row's like flag and
 * count are flipped locally and the list is redrawn. deleteandReport posts a delete or report
 * request and calls the supplied listener on success.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.ResultPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * After construction this holds the caller's list by reference, so addDate appends into that
     * same list until upDate swaps in a new one.
     */
    List<CommentlistBean> mData = new ArrayList<>();
    BaseActivity context;
    View.OnClickListener click;
    SmartRefreshLayout refreshLayout;
    int layoutid;
    int type;
    public CommentAdapter(BaseActivity context, SmartRefreshLayout refreshLayout, int layoutid, List<CommentlistBean> mData, View.OnClickListener click, int type) {
        this.mData = mData;
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.click = click;
        this.type = type;
        this.layoutid=layoutid;
    }

    /**
     * Starting a new list makes the following addDate see size 0 and take the full-refresh branch;
     * the list given to the constructor is no longer shared afterwards.
     */
    public void upDate(List<CommentlistBean> list) {
        mData = new ArrayList<>();
        addDate(list);

    }

    public void addDate(List<CommentlistBean> list) {

        // Size before appending. Zero means a full refresh; otherwise notifications start at the
        // old end. Example: 10 existing rows plus 5 new gives notifyItemRangeInserted(10, 5) and
        // notifyItemChanged(9).
        int pagerpostion = mData.size();
        mData.addAll(list);
        if (pagerpostion == 0) {
            notifyDataSetChanged();

        } else {
            notifyItemRangeInserted(pagerpostion, list.size());
            notifyItemChanged(pagerpostion - 1);

        }


    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
            view = LayoutInflater.from(context).inflate(
                    layoutid, parent, false);


        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int ppposition) {

        // convert catches its own errors, so a failure in the like-icon block below only skips the
        // like icon setup, not the text, rating and avatar.
        convert(holder,mData.get(ppposition));
        try {
            ImageView ivzan = holder.getView(R.id.ivzan);
            // islike 1 shows the blue icon; any other value shows the gray one.
            if (mData.get(ppposition).getIslike()==1){
                Glide.with(context).load(R.mipmap.sd_zan_blue).into(ivzan);
            }else {
                Glide.with(context).load(R.mipmap.sd_zan_gray).into(ivzan);
            }
            ivzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Sends the opposite of the current state: a liked row (islike 1) posts
                        // "0", any other row posts "1". ppposition is the position captured when
                        // the row was bound.
                        zanlist(context,refreshLayout,mData.get(ppposition).getId(),mData.get(ppposition).getIslike()==1?"0":"1",ppposition);

                    }catch (Exception e){

                    }
                }
            });
        }
        catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Missing nickname, time or content is shown as a fixed placeholder text. The score string is
     * parsed as a float, and an empty score shows 0 stars. If parsing throws, the catch ends the
     * block and the avatar is not loaded.
     */
    protected void convert(BaseViewHolder holder, final CommentlistBean item) {

        try {
            holder.setText(R.id.tvPhone,MyTextUtils.isEmpty(item.getNickname())?"无":item.getNickname())
                    .setText(R.id.tvTime,MyTextUtils.isEmpty(item.getViewtime())?"无":item.getViewtime())
                    .setText(R.id.tvzan,item.getIslikecount()+"")
                    .setText(R.id.tvComment,MyTextUtils.isEmpty(item.getContent())?"无":item.getContent()+"");
            RatingBar ratingBar = holder.getView(R.id.ratingBar);
            // The rating bar only displays the score; taps on it do nothing.
            ratingBar.setmClickable(false);
            ratingBar.setStar(Float.parseFloat(MyTextUtils.isEmpty(item.getScore())?"0.0":item.getScore()));
            View tvComment = holder.getView(R.id.tvComment);
            tvComment.setVisibility(View.VISIBLE);
            ImageView ivtx= holder.getView(R.id.ivtx);
            String s = item.getHeadimgpath();
            Glide.with(context).load(s).into(ivtx);
        }catch (Exception e){}
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }
    /**
     * The loading indicator shown here is dismissed in both onloadonSuccess and onError.
     */
    private  void zanlist(BaseActivity activity, SmartRefreshLayout refreshLayout, String id, String islike, int ppposition){
        final Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("islike",islike);
        activity.showLoading();
        // Type 1 selects the sport-room like endpoint, types 2 and 3 the school like endpoint, and
        // any other type gives an empty URL.
        String url = type==2?API.addappschoolcommentlike:type==1?API.addappsportroomcommentlike:type==3?API.addappschoolcommentlike:"";
        OkGo.<String>post(url).tag(this)
                .params(map)
                .execute(new MyStringCallback() {


                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ResultPojo pojo = JSON.parseObject(response.body(),ResultPojo.class);
                        // Only code 200 changes local state, and the row is flipped without
                        // refetching. Example: a liked row with count 5 becomes unliked with count
                        // 4. Any other code shows a fixed toast and leaves the row unchanged.
                        if (pojo.getCode().equals("200")){//状态码正确
                            if (mData.get(ppposition).getIslike()==1){
                                mData.get(ppposition).setIslike(0);
                                mData.get(ppposition).setIslikecount( mData.get(ppposition).getIslikecount()-1);
                            }else {
                                mData.get(ppposition).setIslike(1);
                                mData.get(ppposition).setIslikecount( mData.get(ppposition).getIslikecount()+1);


                            }
                            // A full refresh makes the bound icon and count text pick up the new
                            // values.
                            CommentAdapter.this.notifyDataSetChanged();
                            //刷新数据
                        }else {//状态码错误
                            Toast.makeText(context, "未登录", Toast.LENGTH_SHORT).show();
                        }
                        activity.dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        activity.dismissLoading();
                    }
                });
    }
    /**
     * id is sent both as id and as moduleid, along with contentid. ctype is added only when it is
     * not "-1", so "-1" means leave it out.
     */
    void deleteandReport(String url, String id, String contentId, View.OnClickListener click, String ctype){

        HashMap hashMap = new HashMap();
        hashMap.put("id",id);
        hashMap.put("contentid",contentId);
        hashMap.put("moduleid",id);
        if (!ctype.equals("-1")){
            hashMap.put("ctype",ctype);
        }
        PostRequest post = OkGo.<String>post(url).tag(context);
        post.params(hashMap)
                .execute(new MyStringCallback() {
                             @Override
                             public void onloadonSuccess(Response<String> response) {
                                 AboutsReportPojo aboutsReportPojo =JSON.parseObject(response.body(), AboutsReportPojo.class);
                                 if (aboutsReportPojo.getCode().equals("200")) {
                                     Toast.makeText(context, aboutsReportPojo.getMsg()+"", Toast.LENGTH_SHORT).show();
                                     // The listener receives a null view, so it must not rely on
                                     // its argument.
                                     click.onClick(null);

                                 } else {
                                     Toast.makeText(context, aboutsReportPojo.getMsg()+"", Toast.LENGTH_SHORT).show();
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 Throwable e = response.getException();
// HTTP 500 shows the server-error string; every other failure code shows the network-error string.
try {                                if (response.code() == 500) {
                                     Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                 } else {
                                     Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                             }}catch (Exception e2){

                                    }}

                             @Override
                             public void onFinish() {
                                 super.onFinish();

                             }
                         }
                );
    }

    String stadiumid="";

    public void setStadiumid(String stadiumid) {
        this.stadiumid = stadiumid;
    }
}
