/*
 * Shows one row per person on an order and, on tap, opens the page with that person's code. The
 * owning Activity builds the adapter with its list and order id, stores order details through
 * upDateMessage and setCardname, and feeds people through upDate or addDate. Binding reads
 * orderclass to pick the remaining-uses text and whether the code button shows. The click handler
 * reads orderCurrentStatus at tap time, so a later upDateMessage changes existing handlers without
 * a rebind. Code pages report back to the Activity's onActivityResult with request code 1001.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.orderpack.MatchPack.OrderCodeByMatchActivity;
import com.prilatro.main.orderpack.TrainPack.OrderCodeByTrainActivity;
import com.prilatro.main.orderpack.orederPojo.OrderMorePojo;

import java.util.ArrayList;
import java.util.List;

public class OrderMorePeopleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the update methods below change
     * that list in place.
     */
    List<OrderMorePojo.ResBean.UserJsonListBean> list=new ArrayList<>();
    Activity context;
    /**
     * Apart from id, which the constructor sets, these stay null until upDateMessage or
     * setCardname runs.
     */
    String id,type,orderclass,cardname;
    int cardtype;
    String advancedate,advancetime,orderCurrentStatus;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored Activity rather than the parent's context, and does not attach
        // to the parent, as RecyclerView requires.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_more_people,parent,false));
    }

    /**
     * Clears the held list, then appends and refreshes through addDate, so passing the very list
     * the adapter holds leaves it empty.
     */
    public void upDate(List<OrderMorePojo.ResBean.UserJsonListBean> list){
        this.list.clear();
        addDate(list);
    }
    public void addDate(List<OrderMorePojo.ResBean.UserJsonListBean> list){
        this.list.addAll(list);
        // Full refresh rather than a ranged insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public OrderMorePeopleAdapter(List<OrderMorePojo.ResBean.UserJsonListBean> list, Activity context, String id) {
        this.list = list;
        this.context = context;
        this.id = id;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView name_tv=holder.getView(R.id.name_tv);
        TextView workcount_tv=holder.getView(R.id.workcount_tv);
        TextView phone_tv=holder.getView(R.id.phone_tv);
        TextView seek_code=holder.getView(R.id.seek_code);
        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        // Only orderclass "2" shows a remaining count; with unusednum 3 the text reads "剩余3次".
        if ("2".equals(orderclass)){
            workcount_tv.setText("剩余"+list.get(position).getUnusednum()+"次");
        }else {
            workcount_tv.setText("");
        }
        phone_tv.setText(MyTextUtils.getPassWordPhone(list.get(position).getPhone()));
        // Orderclass "4" hides the code button and sets no listener on it.
        if ("4".equals(orderclass)){
            seek_code.setVisibility(View.GONE);
        }else {
            seek_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only statuses 7, 11 and 6 lead to a code page; any other status, including
                    // null before upDateMessage runs, shows a toast instead.
                    if (!"7".equals(orderCurrentStatus)&&!"11".equals(orderCurrentStatus)&&!"6".equals(orderCurrentStatus)){
                        String message="";
                        if ("5".equals(orderCurrentStatus)){
                            message="未付款";
                        }else if ("7".equals(orderCurrentStatus)||"11".equals(orderCurrentStatus)){
                            message="劵码已使用";
                        }else if ("8".equals(orderCurrentStatus)){
                            message="订单退款中";
                        }else if ("9".equals(orderCurrentStatus)){
                            message="订单已退款";
                        }else if ("10".equals(orderCurrentStatus)){
                            message="订单已取消";
                        }else {
                            // The fallback text carries the raw status, so status 12 shows
                            // "卡卷已用尽12" and a null status shows "卡卷已用尽null".
                            message="卡卷已用尽"+orderCurrentStatus;
                        }
                        Toast.makeText(context, ""+message, Toast.LENGTH_SHORT).show();
                    }else {
                        // A code page opens when the person has a qrcode, or for orderclass "1"
                        // even without one; otherwise the tap does nothing.
                        if (!MyTextUtils.isEmpty(list.get(position).getQrcode())||"1".equals(orderclass)){
                            Intent intent=new Intent();
                            // Orderclasses "1" and "5" get their own code pages; every other class
                            // uses OrderCodeActivity.
                            if ("1".equals(orderclass)){
                                intent.setClass(context, OrderCodeByMatchActivity.class);
                            }else if ("5".equals(orderclass)){
                                intent.setClass(context,OrderCodeByTrainActivity.class);
                            }else {
                                intent.setClass(context,OrderCodeActivity.class);
                            }
                            intent.putExtra("name",list.get(position).getName());
                            intent.putExtra("title",cardname);
                            intent.putExtra("id",id);
                            intent.putExtra("type",type);
                            intent.putExtra("phone",list.get(position).getPhone());
                            intent.putExtra("qrcode",list.get(position).getQrcode());
                            intent.putExtra("num",list.get(position).getUnusednum());
                            intent.putExtra("orderclass",orderclass);
                            intent.putExtra("advancedate",advancedate);
                            intent.putExtra("advancetime",advancetime);
                            intent.putExtra("cardtype",cardtype);
                            // Started from the Activity so that its onActivityResult receives
                            // request code 1001.
                            context.startActivityForResult(intent,1001);
                        }
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores values only and triggers no redraw, so call it before upDate or addDate for binding
     * to see the new orderclass.
     */
    public void upDateMessage(String orderclass,int cardtype,String advancedate,String orderCurrentStatus,String advancetime,String type){
        this.orderclass=orderclass;
        this.orderCurrentStatus=orderCurrentStatus;
        this.cardtype=cardtype;
        this.advancedate=advancedate;
        this.advancetime=advancetime;
        this.type=type;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }
}
