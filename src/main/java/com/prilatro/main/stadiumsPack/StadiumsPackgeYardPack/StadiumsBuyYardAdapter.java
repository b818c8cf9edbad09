/*
 * Lists the card entries for one charter. Each row shows the entry's image and one shared row of
 * weekday-plus-date labels. Tapping a label opens StadiumsPackageYardActivity with the stadium,
 * class, card name and title set by setMessage, the tapped label index, and that row's introduce
 * text, so setMessage and upWeekDay should run before labels are tapped. upDate replaces the whole
 * list with a single entry.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class StadiumsBuyYardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Holds the caller's list itself, so upDate's clear and add also change that list.
     */
    List<StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean.CardlistBean> list;
    Context context;
    /**
     * Filled by setMessage and read only when a label is tapped, so the values current at tap time
     * go into the intent.
     */
    String title,message,classid,stadiumid,cardname;
    /**
     * One label list shared by every row. upWeekDay refills it in place but does not call
     * notifyDataSetChanged itself.
     */
    List<String> weekdaylist;
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stadiums_buy_yard, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.head_iv);
        StackLabelChanger stackLabelChanger=(StackLabelChanger) holder.getView(R.id.stackLabelView);

        // Loads the entry image with options from GlideUtil.getVideoImage, passing the error icon
        // for both drawable arguments.
        Glide.with(context).load(list.get(position).getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon)).into(imageView);
        // Every row receives the same weekday labels, whatever entry it shows.
        stackLabelChanger.setLabels(weekdaylist);
        stackLabelChanger.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                Intent intent=new Intent(context, StadiumsPackageYardActivity.class);
                intent.putExtra("stadiumid",stadiumid);
                intent.putExtra("classid",classid);
                intent.putExtra("cardname",cardname);
                // selectDay is the label's position in weekdaylist, which follows the order of the
                // list given to upWeekDay; tapping the third label sends 2.
                intent.putExtra("selectDay",index);
                intent.putExtra("title",title);
                // position is captured at bind time, so the introduce text comes from the entry
                // this row was bound to.
                intent.putExtra("mustunder",list.get(position).getIntroduce());
                context.startActivity(intent);
            }
        });
    }

    public void setMessage(String title,String stadiumid,StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean charterlistBean) {
        this.title = title;
        // message and classid pass through getNotNullString, but cardname takes sportname
        // unchanged, so it can be null.
        this.message = MyTextUtils.getNotNullString(charterlistBean.getSportname());
        this.classid =MyTextUtils.getNotNullString(charterlistBean.getClassid());
        this.stadiumid=stadiumid;
        this.cardname=charterlistBean.getSportname();
    }
    public void upWeekDay(List<StadiumsDetailPojo.ResBean.DatelistBean> beanList) {
        // Cleared first so repeated calls replace the labels rather than append to them.
        weekdaylist.clear();
        for (int i = 0; i < beanList.size(); i++) {
            String day="";
            // Weekday codes 1 to 7 map to Monday through Sunday. Any other code gives an empty
            // prefix, and a null date1 gives the fallback text; for example, weekday 3 with null
            // date1 yields "周三暂无".
            if (beanList.get(i).getWeekday()==1){
                day="周一";
            }else if (beanList.get(i).getWeekday()==2){
                day="周二";
            }else if (beanList.get(i).getWeekday()==3){
                day="周三";
            }else if (beanList.get(i).getWeekday()==4){
                day="周四";
            }else if (beanList.get(i).getWeekday()==5){
                day="周五";
            }else if (beanList.get(i).getWeekday()==6){
                day="周六";
            }else if (beanList.get(i).getWeekday()==7){
                day="周日";
            }
            weekdaylist.add(day+MyTextUtils.getNotNullString(beanList.get(i).getDate1(),"暂无"));

        }
    }
    /**
     * Maps the text codes "1" to "5" to time-unit labels. Any other text is returned as is, after
     * the null check.
     */
    private String gettimeString(String text){
        String textstring=MyTextUtils.getNotNullString(text);
        if (textstring.equals("1")){
            textstring="分钟";
        }else  if (textstring.equals("2")){
            textstring="小时";
        }else  if (textstring.equals("3")){
            textstring="天";
        }else  if (textstring.equals("4")){
            textstring="周";
        }else  if (textstring.equals("5")){
            textstring="年";
        }
        return textstring;
    }
    /**
     * Replaces the whole list with the single given entry and redraws.
     */
    public void upDate(StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean.CardlistBean text) {
        list.clear();
        list.add(text);
        notifyDataSetChanged();
    }

    public StadiumsBuyYardAdapter(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean.CardlistBean> list, Context context) {
        this.list = list;
        this.context = context;
        // The label list is created here, so upWeekDay can clear it on its first call.
        weekdaylist=new ArrayList<>();
    }
}
