/*
 * Binds a list of order records into RecyclerView rows, filling each row with item detail, price,
 * quantity and a status label, and choosing the text and visibility of a cancel/delete button, a
 * pay button and a per-state action button from the order's class and current status strings.
 * Tapping the row, its title or its buttons opens other screens through startActivityForResult
 * with request code 1001, calls a registered ShowRcodeBottom callback, or confirms and posts a
 * cancel/delete request through deletethis. A successful request calls the constructor's click
 * listener with a null view, leaving the reload to the host. The list held here is the caller's
 * own list object, which upDate and addDate change in place before announcing the change.
 */
package com.prilatro.main.orderpack;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.prilatro.constant.API;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignMoreActivity;
import com.prilatro.main.orderpack.StadiumsPack.StadiumsPayMentActivity;
import com.prilatro.main.orderpack.neworderpack.OrderEvaluateActivity;
import com.prilatro.main.orderpack.neworderpack.OrderMoreActivity;
import com.prilatro.main.orderpack.neworderpack.RefundOrderActivity;
import com.prilatro.main.orderpack.neworderpack.ReportRefundOrderActivity;
import com.prilatro.main.orderpack.orederPojo.AllOrderPojo;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every click listener is created during binding and reads list.get(position) when clicked, so it
 * acts on whatever record sits at that index at click time.
 */
public class OrderAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Replaced by the list passed to the constructor, so this starting ArrayList is only seen if
     * that argument is itself this list; upDate and addDate edit the held list in place.
     */
    List<AllOrderPojo.ResBean.JsonorderArrayBean> list = new ArrayList<>();

    /**
     * Serves as context for inflation, Glide, dialogs and toasts, and as the screen that starts
     * every child activity, so results come back to it with request code 1001.
     */
    Activity activity;

    /**
     * Called with a null view after a cancel or delete request returns code "200"; it is the
     * adapter's only signal to the host, which must reload the list itself.
     */
    View.OnClickListener click;

    /**
     * Registered through setOnShowRocdeItem and checked for null before use, so rows work without
     * it.
     */
    ShowRcodeBottom showRcodeBottom;

    ShowPayBottom showpayBottom;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the row's layout params are read.
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.all_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Only the first row hides its top separator; every other position shows it.
        holder.getView(R.id.top_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        ImageView headIv = holder.getView(R.id.head_iv);
        View line = holder.getView(R.id.line);
        ImageView titleIcon = holder.getView(R.id.title_icon);
        TextView titleTv = holder.getView(R.id.title_tv);
        TextView cardnameTv= holder.getView(R.id.cardname_tv);
        TextView timeTv = holder.getView(R.id.time_tv);
        TextView moneyTv= holder.getView(R.id.money_tv);
        TextView miniCoastTv= holder.getView(R.id.mini_coast_tv);
        TextView coastNumberTv= holder.getView(R.id.coast_number_tv);
        TextView miniCoastNUmberTv= holder.getView(R.id.mini_coast_number_tv);
        TextView statusTv= holder.getView(R.id.status_tv);
        TextView tab1= holder.getView(R.id.tab_1);
        TextView tab2= holder.getView(R.id.tab_2);
        TextView cancelTv= holder.getView(R.id.cancel_tv);
        TextView seecodeTv= holder.getView(R.id.seecode_tv);
        TextView topTv= holder.getView(R.id.topay_tv);

        // The same image stands in while loading, for a null URL and on load failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loadfileimg)//设置占位图
                .fallback(R.mipmap.loadfileimg)//设置url错误、null是显示的图片
                .error(R.mipmap.loadfileimg);//设置Throwable异常的时候显示的图片


        // All detail-driven fields are set only inside this block; the status handling after it
        // runs whether or not detail is present.
        if (list.get(position).getOrderdetail()!=null) {
            Glide.with(activity).load(list.get(position).getOrderdetail().getFilepath()).apply(options).into(headIv);
            timeTv.setText(MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getStarttime(), "无"));

            // For class "1" the tabs fill from the left: with an empty class name and a ground
            // name "A", "A" goes into tab1 and tab2 stays hidden; with both present, tab1 holds
            // the class name and tab2 "A".
            if   ("1".equals(list.get(position).getOrderclass())) {
                miniCoastTv.setText("¥\t" + list.get(position).getOrderdetail().getSinglecost());
                miniCoastNUmberTv.setText("x" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum(), "0"));
                coastNumberTv.setText("共计" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum(), "0") + "件");
                titleIcon.setImageResource(R.mipmap.match_trophy_ic);
                if ((MyTextUtils.isEmpty(list.get(position).getOrderdetail().getClassname()))) {
                    tab1.setVisibility(View.GONE);
                } else {
                    tab1.setText(list.get(position).getOrderdetail().getClassname());
                    tab1.setVisibility(View.VISIBLE);
                }
                if (MyTextUtils.isEmpty(list.get(position).getOrderdetail().getGroundname())) {
                    tab2.setVisibility(View.GONE);
                } else {
                    if (MyTextUtils.isEmpty(list.get(position).getOrderdetail().getClassname())) {
                        tab1.setText(list.get(position).getOrderdetail().getGroundname());
                        tab1.setVisibility(View.VISIBLE);
                    } else {
                        tab2.setText(list.get(position).getOrderdetail().getGroundname());
                        tab2.setVisibility(View.VISIBLE);
                    }
                }
                // Replaces the start time set above, so class "1" rows show the match time,
                // falling back to 无 when it is null.
                timeTv.setText(MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getMatchtime(), "无"));
            } else if("2".equals(list.get(position).getOrderclass())) {
                miniCoastTv.setText("¥\t" + list.get(position).getOrderdetail().getSinglecost());
                miniCoastNUmberTv.setText("x" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum(), "0"));
                coastNumberTv.setText("共计" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum()) + "件");
                titleIcon.setImageResource(R.mipmap.order_title_icon);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.GONE);
            }else if("4".equals(list.get(position).getOrderclass())) {
                miniCoastTv.setText("¥\t" + list.get(position).getOrderdetail().getSinglecost());
                miniCoastNUmberTv.setText("x" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum(), "0"));
                coastNumberTv.setText("共计" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum()) + "件");
                titleIcon.setImageResource(R.mipmap.order_title_insurance_icon);
                holder.getView(R.id.more_icon);
                if ((MyTextUtils.isEmpty(list.get(position).getOrderdetail().getClassname()))) {
                    tab1.setVisibility(View.GONE);

                } else {
                    tab1.setText(list.get(position).getOrderdetail().getClassname());
                    tab1.setVisibility(View.VISIBLE);
                }
                if (MyTextUtils.isEmpty(list.get(position).getOrderdetail().getGroundname())) {
                    tab2.setVisibility(View.GONE);
                } else {
                    tab2.setText(list.get(position).getOrderdetail().getGroundname());
                    tab2.setVisibility(View.VISIBLE);

                }
            }else if("5".equals(list.get(position).getOrderclass())) {
                miniCoastTv.setText("¥\t" + list.get(position).getOrderdetail().getSinglecost());
                miniCoastNUmberTv.setText("x" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum(), "0"));
                coastNumberTv.setText("共计" + MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getNum(), "0") + "件");
                titleIcon.setImageResource(R.mipmap.order_title_train_icon);
                if ((MyTextUtils.isEmpty(list.get(position).getOrderdetail().getClassname()))) {
                    tab1.setVisibility(View.GONE);

                } else {
                    tab1.setText(list.get(position).getOrderdetail().getClassname());
                    tab1.setVisibility(View.VISIBLE);
                }
                if (MyTextUtils.isEmpty(list.get(position).getOrderdetail().getGroundname())) {
                    tab2.setVisibility(View.GONE);
                } else {
                    tab2.setText(list.get(position).getOrderdetail().getGroundname());
                    tab2.setVisibility(View.VISIBLE);

                }
            }
            // The total price comes from the order-level cost, while the unit price above comes
            // from the detail.
            cardnameTv.setText(MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getCardname(), "无"));
            moneyTv.setText("¥\t" + list.get(position).getCost());
            titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getOrderdetail().getTitle(), "无"));
        }
        // Holds the visibility later applied to the cancel button; every listed status sets it to
        // View.VISIBLE, which is 0, the same as its start value, so the cancel button's visibility
        // is settled by the INVISIBLE checks further down.
        int groneType = 0;//0显示 4 隐藏
        // Status "4": the action button reads 评价 for classes "2" and "5" and is hidden otherwise;
        // the divider is set visible after the class branch, so it ends visible for every class.
        if ("4".equals(list.get(position).getOrderCurrentStatus())) {
            topTv.setVisibility(View.INVISIBLE);

            if("1".equals(list.get(position).getOrderclass())){
                seecodeTv.setText("劵码");
                seecodeTv.setVisibility(View.GONE);
                topTv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }else if("2".equals(list.get(position).getOrderclass())||"5".equals(list.get(position).getOrderclass())){
                seecodeTv.setText("评价");
                seecodeTv.setVisibility(View.VISIBLE);
            }else{
                seecodeTv.setVisibility(View.GONE);
                topTv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            line.setVisibility(View.VISIBLE);
            statusTv.setText("交易完成");
            groneType = View.VISIBLE;
        } else if("5".equals(list.get(position).getOrderCurrentStatus())){
            statusTv.setText("待付款");
            seecodeTv.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            topTv.setVisibility(View.VISIBLE);
            groneType = View.VISIBLE;
            topTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The payment screen receives the order fields; "title" carries the detail's
                    // card name, and "num" the quantity bought.
                    Intent intent = new Intent(activity, StadiumsPayMentActivity.class);
                    intent.putExtra("id",list.get(position).getId());
                    intent.putExtra("orderclass",list.get(position).getOrderclass());
                    intent.putExtra("createtime",list.get(position).getCreatetime());
                    intent.putExtra("ordercode",list.get(position).getOrdercode());
                    intent.putExtra("cost",list.get(position).getCost());
                    intent.putExtra("title",list.get(position).getOrderdetail().getCardname());
                    intent.putExtra("shopId",list.get(position).getContentid());
                    intent.putExtra("orderCost", MyTextUtils.getNotNullString(list.get(position).getCost()));
                    intent.putExtra("num", MyTextUtils.getNotNullString(list.get(position).getNum()));//购买的数量
                    activity.startActivityForResult(intent,1001);
                }
            });
        }else if("6".equals(list.get(position).getOrderCurrentStatus())){
            // An unparseable or missing cost falls back to 0 through the empty catch. The refund
            // action shows only for a non-zero cost with a detail refund flag other than "1": cost
            // "0.00" hides it, cost "12.5" with flag "0" shows it.
            float cost = 0;
            try {
                cost = new BigDecimal(MyTextUtils.getNotNullString(list.get(position).getCost(),"0")).floatValue();
            } catch (Exception e) {
            }
            seecodeTv.setVisibility(cost!=0&&!"1".equals(list.get(position).getOrderdetail().getOrderrefundflag())?View.VISIBLE:View.GONE);
            seecodeTv.setText("退款");
            statusTv.setText("待使用");
            groneType = View.VISIBLE;
            topTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else if("7".equals(list.get(position).getOrderCurrentStatus())) {
            topTv.setVisibility(View.INVISIBLE);
            statusTv.setText("交易完成");
            line.setVisibility(View.VISIBLE);
                seecodeTv.setVisibility(View.VISIBLE);
            if("1".equals(list.get(position).getOrderclass())) {
                seecodeTv.setText("劵码");
                topTv.setVisibility(View.GONE);
                seecodeTv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }else if("2".equals(list.get(position).getOrderclass())||"5".equals(list.get(position).getOrderclass())){
                seecodeTv.setText("评价");
            }else{
                topTv.setVisibility(View.GONE);
                seecodeTv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);

            }
            groneType = View.VISIBLE;
        } else if("8".equals(list.get(position).getOrderCurrentStatus())){
            topTv.setVisibility(View.INVISIBLE);
            line.setVisibility(View.VISIBLE);
            statusTv.setText("退款中");
            seecodeTv.setVisibility(View.GONE);
            groneType = View.VISIBLE;
        } else if("9".equals(list.get(position).getOrderCurrentStatus())){
            statusTv.setText("已退款");
            seecodeTv.setVisibility(View.GONE);
            topTv.setVisibility(View.GONE);
            groneType = View.VISIBLE;
        } else if("10".equals(list.get(position).getOrderCurrentStatus())){
            statusTv.setText("已取消");
            seecodeTv.setVisibility(View.GONE);
            topTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            groneType = View.VISIBLE;
        } else if("11".equals(list.get(position).getOrderCurrentStatus())){
            statusTv.setText("交易完成");
            seecodeTv.setVisibility(View.GONE);
            topTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            groneType = View.VISIBLE;
        }
        // Statuses "5" and "6" read as a cancellation, every other status as a deletion; the
        // cancel click handler branches on the same two statuses to pick the endpoint.
        if("5".equals(list.get(position).getOrderCurrentStatus())|| "6".equals(list.get(position).getOrderCurrentStatus())){
            cancelTv.setText("取消订单");
        }else{
            cancelTv.setText("删除订单");
        }
        // Parsed again because the earlier cost belongs to the status "6" block; the same fallback
        // to 0 applies.
        float cost = 0;
        try {
            cost = new BigDecimal(MyTextUtils.getNotNullString(list.get(position).getCost(),"0")).floatValue();
        } catch (Exception e) {
        }
        // Parsed as (status "8") or (status "6" and non-zero cost). Status "6" with cost "0" keeps
        // the button visible for cancelling; with cost "30" it becomes invisible and the refund
        // action handles the order instead.
        cancelTv.setVisibility("8".equals(list.get(position).getOrderCurrentStatus())
        ||("6".equals(list.get(position).getOrderCurrentStatus())&&cost!=0)
                        ?View.INVISIBLE:groneType);

        // Reached only for status "5" or "6" with a visible button, since only those get this
        // label; a missing detail or a detail refund flag of "1" then hides it too.
        if(cancelTv.getText().toString().equals("取消订单")&&cancelTv.getVisibility()==View.VISIBLE){
            if(list.get(position).getOrderdetail()==null) {
                cancelTv.setVisibility(View.INVISIBLE);
            }else{
                if("1".equals(list.get(position).getOrderdetail().getOrderrefundflag())) {
                    cancelTv.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The handler decides by the order's status at click time, not by the label text.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Any exception while building or showing the dialog is swallowed, so the
                    // click simply does nothing.
                    try {
                        if ("5".equals(list.get(position).getOrderCurrentStatus())
                                ||"6".equals(list.get(position).getOrderCurrentStatus())
                                ) {
                            SelectDialog.show(activity, "请确认", "确定要取消该订单吗?", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is dismissed right after the request is queued;
                                    // the outcome arrives later in the deletethis callback.
                                    deletethis(list.get(position).getId(), API.appuserrefusedorder);
                                    dialog.dismiss();

                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            SelectDialog.show(activity, "请确认", "确定要删除该订单吗?", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Every status other than "5" and "6" posts to the delete
                                    // endpoint.
                                    deletethis(list.get(position).getId(), API.deleteappuserorderinfo);
                                    dialog.dismiss();

                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
            }
        });

        // For status "6" the button is the refund action: class "2" with an order-level refundflag
        // other than 1 only gets a toast, class "2" with refundflag 1 opens the refund screen, and
        // any other class opens it regardless of the flag.
        seecodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("6".equals(list.get(position).getOrderCurrentStatus())) {
                    if(!("2".equals(list.get(position).getOrderclass())&&list.get(position).getRefundflag()!=1)) {
                        Intent intent = new Intent(activity, ReportRefundOrderActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("orderclass", list.get(position).getOrderclass());
                        activity.startActivityForResult(intent, 1001);
                    }else{
                        Toast.makeText(activity, "您已有使用记录，不可退款", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Outside status "6", class "1" passes title, order code, QR code and position
                    // to the callback, classes "2" and "5" open the evaluation screen with the
                    // content id, and class "4" does nothing.
                    if("1".equals(list.get(position).getOrderclass())){
                        if (showRcodeBottom!=null){
                            showRcodeBottom.OnShowRcodeByBottom(
                                    list.get(position).getOrderdetail().getTitle(),
                                    MyTextUtils.getNotNullString(list.get(position).getOrdercode()),
                                    list.get(position).getOrderdetail().getQrcode(),
                                    position
                            );
                        }
                    }else if("2".equals(list.get(position).getOrderclass())){
                        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
                        intent.putExtra("id",list.get(position).getId());
                        intent.putExtra("orderclass",list.get(position).getOrderclass());
                        intent.putExtra("contentid",list.get(position).getContentid());
                        activity.startActivityForResult(intent,1001);
                    }else if("5".equals(list.get(position).getOrderclass())){
                        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
                        intent.putExtra("id",list.get(position).getId());
                        intent.putExtra("orderclass",list.get(position).getOrderclass());
                        intent.putExtra("contentid",list.get(position).getContentid());
                        activity.startActivityForResult(intent,1001);
                    }
                }
            }
        });

        // The title routes by class: class "1" with matchtype "2" picks MovementSignMoreActivity
        // for ctype "0" and MatchMoreActivity otherwise; other class "1" orders use an ARouter
        // path with SINGLE_TOP, which is not started for a result; classes "2" and "5" open their
        // detail screens; class "4" does nothing.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if("1".equals(list.get(position).getOrderclass())) {

                    if("2".equals(list.get(position).getOrderdetail().getMatchtype())) {
                        if ("0".equals(list.get(position).getCtype())) {
                            intent.setClass(activity, MovementSignMoreActivity.class);
                        } else {
                            intent.setClass(activity, MatchMoreActivity.class);
                        }
                        intent.putExtra("id", list.get(position).getContentid());
                        activity.startActivityForResult(intent, 1001);

                    }else{
                        ARouter.getInstance().build("/home/saishi/detail").withString("id",list.get(position).getContentid()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                    }
                }else if("2".equals(list.get(position).getOrderclass())){
                    intent.setClass(activity,StadiumsMoreActivity.class);
                    intent.putExtra("id",list.get(position).getContentid());
                    activity.startActivityForResult(intent,1001);
                } else if("5".equals(list.get(position).getOrderclass())){
                    intent.setClass(activity,TrainMoreActivity.class);
                    intent.putExtra("id",list.get(position).getContentid());
                    activity.startActivityForResult(intent,1001);
                }
            }
        });

        // The whole row opens OrderMoreActivity, except statuses "8" and "9", which open
        // RefundOrderActivity; both get the same three extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, OrderMoreActivity.class);

                if("8".equals(list.get(position).getOrderCurrentStatus())){
                    intent = new Intent(activity, RefundOrderActivity.class);
                }else if("9".equals(list.get(position).getOrderCurrentStatus())){
                    intent = new Intent(activity, RefundOrderActivity.class);
                }

                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("contentid", list.get(position).getContentid());
                intent.putExtra("orderclass",list.get(position).getOrderclass());
                activity.startActivityForResult(intent, 1001);
            }
        });

    }

    /**
     * The same id is sent under both "orderid" and "id", and both the cancel and delete endpoints
     * receive this same map.
     */
    private void deletethis(String id,String url){

        Map<String,String> params = new HashMap<>();
        params.put("orderid", id);
        params.put("id", id);

        // The request is tagged with the activity, grouping it under that activity's tag in OkGo.
        PostRequest<String> request = OkGo.<String>post(url).tag(activity).params(params);

        request.execute(new MyStringCallback(activity, true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Success is only a response code string of "200"; the adapter does not remove the
                // row itself, so the list changes only if the host reloads through click. Any
                // other code shows the server message, and a null message prints as "null" because
                // of the string concatenation.
                AboutsReportPojo orderPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if(orderPojo.getCode().equals("200")){
                    Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show();

                    if (click != null){
                        click.onClick(null);
                    }
                }else{
                    Toast.makeText(activity, orderPojo.getMsg()+"", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error text; any other error status shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.server_error)+"", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.net_error)+"", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list, so it changes as soon as the caller edits that
        // shared list.
        return list.size();
    }

    /**
     * The list reference is kept as given, so the caller and the adapter share the same list
     * object.
     */
    public OrderAdapter(List<AllOrderPojo.ResBean.JsonorderArrayBean> list, Activity activity,View.OnClickListener click) {
        this.list = list;
        this.activity = activity;
        this.click = click;
    }

    /**
     * After clear the old count is 0, so addDate always takes its full-refresh branch here.
     */
    void upDate(List<AllOrderPojo.ResBean.JsonorderArrayBean> list){
        this.list.clear();
        addDate(list);
    }

    /**
     * With 10 rows already present and 5 added, this announces the 5 insertions from index 10
     * and a change of row 9. An empty list falls through to a full refresh.
     */
    void addDate(List<AllOrderPojo.ResBean.JsonorderArrayBean> list){
        // The old count must be read before addAll, since it marks both the insertion start and
        // the previous last row.
        int oldCount = this.list.size();
        this.list.addAll(list);
        if (oldCount > 0)
        {
            notifyItemRangeInserted(oldCount, list.size());
            notifyItemChanged(oldCount - 1);
        }else{
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces any earlier callback; passing null turns the class "1" code action into a no-op.
     */
    public void setOnShowRocdeItem(ShowRcodeBottom showRcodeBottom ){
        this.showRcodeBottom= showRcodeBottom;
    }
    /**
     * Stores the callback in showpayBottom, replacing any earlier one.
     */
    public void setOnShowpayItem(ShowPayBottom showpayBottom ){
        this.showpayBottom= showpayBottom;
    }


}
