/*
 * Binds a list of purchasable training items to cards that show a styled price, a struck-through
 * full price, name, intro, applicant count with class type, and an image loaded with Glide. The
 * list starts collapsed to foldmaxshow rows; getItemCount reads the showtype flag to decide
 * between that limit and the full size. Tapping a card opens TrainMoreMessageActivity with the
 * shared training id, score, share URL and name plus that item's id. So setScore, setName and
 * setShareurl must be called before a tap, or those extras are sent as null.
 */
package com.prilatro.main.trainPack.trainMorePack;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.trainPack.PojoPack.TrainMorePojo;

import java.util.List;

public class TrainBuyCardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    //折叠时最大展示数
    int foldmaxshow = 2;
    //是否展开
    boolean showtype = false;
    //数据集合
    List<TrainMorePojo.ResBean.ProjectListBean> list;
    //环境
    Context context;
    //培训id
    String trainid;

    //分享地址
    private String shareurl;
    /**
     * Score and name are not shown on the card; they are only forwarded as intent extras on click.
     */
    String score;
    String name;




    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_train_buy_card,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView coat_tv=holder.getView(R.id.coast_tv);
        TextView introduce_tv=holder.getView(R.id.introduce_tv);
        TextView title_tv=holder.getView(R.id.title_tv);
        TextView count_tv=holder.getView(R.id.count_tv);
        TextView title_discont_tv=holder.getView(R.id.discount_tv);
        ImageView icon_iv=holder.getView(R.id.icon_iv);
        holder.getView(R.id.more_btn);


        //价格
        String coast=MyTextUtils.getNotNullString(list.get(position).getCost(),"0.0");
        // With cost "99.0" the text is "¥99.0" (length 5), and a null cost becomes "¥0.0".
        SpannableString msp = new SpannableString("¥"+coast);
        try{
            // Span 0..1 styles the currency sign and span 1..length styles the digits, so the two
            // can look different.
            msp.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2), 1, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception e){
            // If either span fails, the whole string gets the first style instead of being left
            // unstyled.
            msp.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        //现价
        coat_tv.setText(msp, TextView.BufferType.SPANNABLE);
        coat_tv.setVisibility(View.VISIBLE);
        //原价
        title_discont_tv.setPaintFlags(title_discont_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
        title_discont_tv.setText(MyTextUtils.getNotNullString(list.get(position).getCostAll(),"0.0"));
        //名字
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        //介绍
        introduce_tv.setText(MyTextUtils.getNotNullString(list.get(position).getIntroduce()));
        //人数
        count_tv.setText(MyTextUtils.getNotNullString(list.get(position).getApplypeoples(),"暂无")
        +"丨"+MyTextUtils.getNotNullString(list.get(position).getClasstype(),"暂无"));

        count_tv.setVisibility(View.VISIBLE);



        // The divider is hidden on the last visible row, index getItemCount()-1.
        // With 5 items, index 1 is hidden collapsed and index 4
        // expanded.
        holder.getView(R.id.line).setVisibility(position==getItemCount()-1?View.INVISIBLE:View.VISIBLE);

        //加载图片
        Glide.with(context).load(list.get(position).getImgpath()).into(icon_iv);



        // position is captured as a final parameter, so the click reads the item at the index
        // bound at that time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrainMoreMessageActivity.class);
                intent.putExtra("trainid",trainid);
                intent.putExtra("score",score);
                intent.putExtra("shareurl",shareurl);
                intent.putExtra("name",name);
                intent.putExtra("itemid",list.get(position).getId());
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        if(list==null||list.size()==0)
            return 0;
        // With 1 item, 1 row is shown. With exactly 2 items both branches give 2. With 3 items, 2
        // rows show collapsed and 3 show expanded.
        if(foldmaxshow>list.size())
        return list.size();
        else
            return isShowmore()?list.size():foldmaxshow;
    }

    /*
    属性操作
     */

    //获取整个集合
    public List<TrainMorePojo.ResBean.ProjectListBean> getList(){
        return list;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    //刷新数据
    public void upDate(List<TrainMorePojo.ResBean.ProjectListBean> list){
        // The adapter's own list object is emptied and refilled, so the caller's list passed to
        // the constructor changes with it.
        this.list.clear();
        addDate(list);
    }



    //新增数据
    public void addDate(List<TrainMorePojo.ResBean.ProjectListBean> list){
        this.list.addAll(list);
        // Every item, old and new, has its per-item showmore flag reset to false before the
        // refresh.
        for(int i=0;i<this.list.size();i++)
            this.list.get(i).setShowmore(false);
        notifyDataSetChanged();
    }

    //设置是否展开
    public void setShowmore(boolean showtype){
        // Only stores the flag; the row count changes when the view next asks getItemCount, as
        // after notifyDataSetChanged.
        this.showtype=showtype;
    }
    //获取是否展开
    public boolean isShowmore(){
        return showtype;
    }

    /**
     * The given list is kept by reference, and later updates mutate it in place.
     */
    public TrainBuyCardAdapter(List<TrainMorePojo.ResBean.ProjectListBean> list, Context context,String trainid){
        this.list=list;
        this.context=context;
        this.trainid=trainid;
    }

    /**
     * Returns the full list size, unlike getItemCount, which may be capped at foldmaxshow.
     */
    public int getMaxItemsize(){
        return list==null?0:list.size();
    }

    public int getFoldmaxshow() {
        return foldmaxshow;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }
}
