/*
 * Binds each order of an exchange list into a row. Each row shows the item image, name, cost,
 * count and creation time, and maps the order's status code to a status label and one action
 * button. The action button opens a confirmation dialog; on confirm, ToApi posts the order id to
 * the endpoint chosen for that status. A success code makes the adapter call the listener handed
 * to its constructor so the owner can reload. Tapping the row opens the order detail screen and
 * the comment button opens the comment screen, both through startActivityForResult with request
 * code 1001 so the hosting BaseActivity receives the result.
 */
package com.prilatro.main.energyTree;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.home.Comment;
import com.prilatro.main.walletPack.MyCommodityMoreActivity;
import com.prilatro.main.walletPack.WalletPojo.MyReplaceShopListPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyReplaceShopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Rows are read from this list by position; the constructor replaces it with the caller's
     * list, and upDate replaces it with a fresh one.
     */
    List<MyReplaceShopListPojo.ResBean> list = new ArrayList<>();
    BaseActivity context;
    /**
     * Called with a null view after a status change succeeds; when it is null, nothing is
     * notified.
     */
    View.OnClickListener click;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, as RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.my_replaceshop_item, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        //init
        final TextView article_tv = holder.getView(R.id.article_tv);
        TextView article_time = holder.getView(R.id.article_time);
        final TextView mini_selectnum =  holder.getView(R.id.mini_selectnum);
        ImageView article_iv = holder.getView(R.id.article_iv);
        TextView select_order = holder.getView(R.id.select_order);

        TextView report_order = holder.getView(R.id.report_order);

        TextView 已发货 = holder.getView(R.id.delivery_status);
        TextView specific_status = holder.getView(R.id.specific_status);
        TextView shopnum_tv = holder.getView(R.id.shopnum_tv);
        TextView needmoney =holder.getView(R.id.needmoney);
        // Views are recycled, so visibility is reset on every bind: the comment button starts
        // hidden and only status "2" shows it again, while the status label and action button
        // start visible and only an unknown status hides them.
        report_order.setVisibility(View.GONE);
        已发货.setVisibility(View.VISIBLE);
        select_order.setVisibility(View.VISIBLE);
        // The head_null image is shown while loading, when the path is null, and when loading
        // fails.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.head_null)
                .fallback(R.mipmap.head_null)
                .error(R.mipmap.head_null);
        Glide.with(context)
                .load(list.get(position).getFilepath())
                .apply(myOptions)
                .into(article_iv);
        //initend

        article_tv.setText(MyTextUtils.isEmpty(list.get(position).getNAME())?"无":list.get(position).getNAME());
        // Cost is shown with a "g" suffix, the same suffix PowerReplaceActivitiy puts on the
        // user's balance.
        needmoney.setText(list.get(position).getCost()+"g");
        shopnum_tv.setText("共"+list.get(position).getNum()+"件商品");
        // An empty creation time leaves the field blank rather than showing the placeholder used
        // for a missing name.
        article_time.setText(MyTextUtils.isEmpty(list.get(position).getCreatetime())?"":list.get(position).getCreatetime());
        // Without a status object the row gets an error label and no action, which the else branch
        // below handles.
        if(list.get(position).getOrderCurrentStatus()!=null){
            // Final so the click listeners created below can capture the endpoint and the verb
            // shown in the dialog.
            final String api;
            final String message;
            // Status "1" offers confirming receipt, statuses "2", "3" and "4" all offer deletion
            // through API.deleteapporder, and "0" offers cancellation.
            if("1".equals(list.get(position).getOrderCurrentStatus().getStatus())){
                select_order.setText("确认收货");
                已发货.setText("已发货");
                api= API.editappordertoreceivedstatus;
                message="确认收货";
            }else if("2".equals(list.get(position).getOrderCurrentStatus().getStatus())){
                select_order.setText("删除订单");
                已发货.setText("已收货");
                // Only a received order can be commented on, so this is the single branch that
                // shows the comment button.
                report_order.setVisibility(View.VISIBLE);
                api= API.deleteapporder;
                message="删除订单";
            }else if("3".equals(list.get(position).getOrderCurrentStatus().getStatus())){
                select_order.setText("删除订单");
                已发货.setText("已取消");
                api= API.deleteapporder;
                message="删除订单";
            }else if("4".equals(list.get(position).getOrderCurrentStatus().getStatus())){
                select_order.setText("删除订单");
                已发货.setText("已完结");
                api= API.deleteapporder;
                message="删除订单";
            }else if("0".equals(list.get(position).getOrderCurrentStatus().getStatus())){
                select_order.setText("取消订单");
                已发货.setText("待发货");
                api= API.editappordertocancelstatus;
                message="取消订单";
            }else{
                // Any other status code hides the action button, so these empty values are not
                // sent through it.
                api="";
                message="";
                已发货.setVisibility(View.INVISIBLE);
                select_order.setVisibility(View.INVISIBLE);
                report_order.setVisibility(View.INVISIBLE);
            }


            // Opens the comment screen for this order's goods, passing the goods id, the order id
            // and flags asking for a rating, photos and the order id.
            report_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(context, Comment.class);
                    intent1.putExtra("id", list.get(position).getGoodsid());
                    intent1.putExtra("api", API.addappgoodscommnet);
                    intent1.putExtra("haverat", true);
                    intent1.putExtra("havephotos", true);
                    intent1.putExtra("haveorderid", true);
                    intent1.putExtra("orderid",list.get(position).getId());
                    context.startActivityForResult(intent1, 1001);
                }
            });


            select_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The prompt embeds message, so it names the same action as the button, and
                    // only the confirm button calls ToApi.
                    SelectDialog.show(context, "请确认", "确定要"+message+"吗?","确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The id sent is the order id of the row at the position
                                    // captured when this row was bound.
                                    ToApi(api, list.get(position).getId());
                                    dialog.dismiss();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            });
        }
        else{
            已发货.setText("发生故障");
            select_order.setText("发生故障");
            // Clearing the listener keeps a recycled row from running the action bound for a
            // previous order.
            select_order.setOnClickListener(null);
            report_order.setVisibility(View.GONE);
        }
        // The whole row opens the order detail screen with the order id; this listener is set in
        // every branch, unlike the action button's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(context, MyCommodityMoreActivity.class);
                intent1.putExtra("id",list.get(position).getId());
                context.startActivityForResult(intent1,1001);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list reference is stored as given, so rows come straight from the caller's list until
     * upDate swaps it.
     */
    public MyReplaceShopAdapter(BaseActivity context, List<MyReplaceShopListPojo.ResBean> list, View.OnClickListener click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    /**
     * Swaps in a new ArrayList before appending, so the caller's original list is left untouched
     * and the result holds only b; addDate then notifies.
     */
    void upDate(List<MyReplaceShopListPojo.ResBean> b) {
        list = new ArrayList<>();
        addDate(b);
    }

    /**
     * Appends to whatever list is current and redraws every row with notifyDataSetChanged rather
     * than a range notification.
     */
    void addDate(List<MyReplaceShopListPojo.ResBean> b) {
        list.addAll(b);
        notifyDataSetChanged();
    }

    /**
     * Posts the order id as the single "id" parameter to the endpoint URL passed as type, tagged
     * with the adapter so the request can be cancelled by tag.
     */
    private void ToApi(String type,String id) {
        // The loading indicator shown here is dismissed in both the success and the error callback
        // below.
        context.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ((PostRequest) OkGo.post(type).params(params)
                .tag(this)
        ).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo goodsListPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                // Only the code "200" counts as success; any other code shows the server's message
                // in a toast, and the empty-string prefix turns a null message into the text
                // "null".
                if(goodsListPojo.getCode().equals("200")){
                    if(click!=null)
                        click.onClick(null);
                }
                else {
                    Toast.makeText(context, ""+goodsListPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                context.dismissLoading();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 gets the server error text; every other failure code gets the network
                // error text.
                if (response.code() == 500) {
                    Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                context.dismissLoading();
            }

        });
    }
}
