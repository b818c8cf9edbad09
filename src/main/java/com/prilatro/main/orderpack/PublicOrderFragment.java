/*
 * Shows one tab of the user's orders in a pull-to-refresh list, and from that list lets the user
 * show an order's code as a QR image or pay for an order, each in a bottom dialog. The tab number
 * comes from the "type" argument. The list loads as soon as the view is built only when that tab
 * matches the activity's "selectpage" extra plus one; any other tab loads the first time
 * onHiddenChanged shows it. intoNet posts page, page size and tab, then fills OrderAdapter, and
 * refresh and load-more move the page counter. The pay dialog's submit asks the server for payment
 * parameters through OrderUtils.Pay and hands them to OrderUtils.wxpay or OrderUtils.alipay. The
 * canpay flag holds back a second submit until the current one reaches an outcome, and a success
 * notifies replaceclick and logs a MobclickAgent event.
 */
package com.prilatro.main.orderpack;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.PayAliPojo;
import com.prilatro.main.match.Pojo.PayWxPojo;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.main.orderpack.orederPojo.AllOrderPojo;
import com.prilatro.myview.MyStringCallback;
import com.umeng.analytics.MobclickAgent;
import com.xgr.easypay.callback.IPayCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共订单界面
 */

public class PublicOrderFragment extends BaseFragmentByAll {


    /**
     * page is the 1-based page of the most recent request, and size is the page length sent as
     * pageCount. intoDate sets both back to 1 and 10.
     */
    int page = 1, size = 10;
    /**
     * The refresh layout whose refresh and load-more gestures drive intoNet. onFinish stops both
     * of its animations after every request.
     */
    SmartRefreshLayout replace;
    /**
     * After every request it is shown when the adapter list is empty and hidden otherwise.
     */
    View empty_view;
    RecyclerView recycler;
    OrderAdapter adapter;
    TextView title_tv;
    /**
     * These fields are the views of the QR bottom dialog, which loadbottomRcodeDialog builds once
     * and showBottomRcode refills.
     */
    Dialog rcodedialog;
    View rcode_dia_cancel;
    TextView rcode_title;
    ImageView rcode_dia_iv;

    /**
     * These fields are the views of the pay bottom dialog. select_mode (the method picker) and
     * message_mode (the order info) are always toggled opposite to each other, and so are
     * pay_cancel and pay_cancel_select.
     */
    Dialog paydialog;
    TextView pay_tvsubmit;
    View pay_cancel;
    View pay_cancel_select;
    RadioButton select_Ali_rb, select_Wx_rb;
    TextView now_select, need_paymoney;
    View select_btn, select_wx_f, select_zfb_f, select_mode, message_mode;
    /**
     * A listener supplied by the host through setReplaceclick. It is invoked with a null View
     * after a successful payment and whenever the adapter fires its own click callback.
     */
    View.OnClickListener replaceclick;

    /**
     * While false, the submit handler returns at once. It is cleared when a payment starts and set
     * back on every success, failure, cancel, server error and network error, and also in onResume
     * and onDestroy.
     */
    boolean canpay;
    /**
     * Set to true after a successful payment and reset to false by intoDate and onDestroy.
     */
    boolean payOk;
    /**
     * The tab number sent to the server as "tab".
     */
    int type;
    /**
     * True when this tab did not load at view creation, so that its first appearance through
     * onHiddenChanged triggers one refresh.
     */
    boolean isFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the fragment to be created with an arguments bundle; a missing "type" key
        // falls back to tab 1.
        type = getArguments().getInt("type", 1);
        // Example: with a selectpage extra of 0, tab 1 is the one loaded right away, so isFirst is
        // false for type 1 and true for types 2 and up. A missing extra also counts as 0.
        isFirst = type != (getActivity().getIntent().getIntExtra("selectpage", 0) + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks submit each time the fragment resumes, so a payment flow that returns to the app
        // without reaching any callback still leaves the button usable.
        canpay = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only delegates to the superclass. Results that come back through the fragment arrive in
     * onActivityResult.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.public_order_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //这里做一些初始化操作
        intoView(view);
        // The order matters. intoView must run first because intoDate uses replace and recycler,
        // and both dialog loaders must run before intoLisener, which binds listeners to their
        // views and to the adapter created in intoDate.
        intoDate();
        loadbottomRcodeDialog();
        loadbottomPayDialog();
        intoLisener();
        // Uses the same test as isFirst in onCreate, so exactly one of the two paths loads the
        // list for a given tab.
        if (type == (getActivity().getIntent().getIntExtra("selectpage", 0) + 1)) {
            replace.autoRefresh();
        }
    }


    /**
     * Loads one page of orders for this tab. Page 1 replaces the list and later pages are
     * appended. An empty page 1 clears the list, while an empty later page leaves it as it is.
     * page is rolled back when a load-more request fails.
     */
    void intoNet() {
        // The server receives pageNumber, pageCount and tab as strings, for example "2", "10", "3"
        // for the second page of tab 3.
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        map.put("tab", type + "");
        // Tagging the request with the fragment lets OkGo requests be cancelled by that tag.
        OkGo.<String>post(API.getappmyorderlist).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AllOrderPojo pojo = JSON.parseObject(response.body(), AllOrderPojo.class);
                // Only a business code equal to the string "200" counts as success. Any other code
                // shows the server's message.
                if (pojo.getCode().equals("200")) {
                    if (pojo.getRes().getJsonorderArray().size() > 0) {
                        if (page == 1) {
                            // upDate replaces the adapter's list, while addDate appends the new
                            // page to it.
                            adapter.upDate(pojo.getRes().getJsonorderArray());
                        } else {
                            adapter.addDate(pojo.getRes().getJsonorderArray());
                        }
                    } else {
                        if (page == 1) {
                            // Passing an empty list clears orders left over from an earlier load,
                            // so the empty view can appear in onFinish.
                            adapter.upDate(new ArrayList<AllOrderPojo.ResBean.JsonorderArrayBean>());
                        }
                    }

                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    // Rolls back the advance made by onLoadMore, so the next load-more asks for
                    // the same page again. Example: page 2, load-more sets 3, the server rejects
                    // it, page returns to 2, and the next load-more retries 3. Page 1 is never
                    // decremented.
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures roll the page back in the same way as a rejected response.
                if (page > 1) {
                    page--;
                }
                // getResources throws when the fragment is no longer attached to its activity; the
                // surrounding catch then drops the toast silently.
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error. It stops both the refresh and the load-more
                // animation whichever one started the request, and closes any loading indicator
                // opened by onActivityResult. Both steps are wrapped so that a detached fragment
                // or a host activity that is not a BaseActivity does not crash the callback.
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    try {
                        ((BaseActivity) getActivity()).dismissLoading();
                    } catch (Exception e) {

                    }
                    // Checks adapter.list after the update, so an empty page 1 shows the empty
                    // view, while an empty later page keeps the earlier rows and leaves it hidden.
                    empty_view.setVisibility((adapter.list.size() > 0) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1, which makes intoNet replace the list
                // rather than append to it.
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request is sent; intoNet moves it back if the
                // request fails.
                page++;
                intoNet();
            }
        });
        rcode_dia_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rcodedialog.dismiss();
            }
        });
        adapter.setOnShowRocdeItem(new ShowRcodeBottom() {
            @Override
            public void OnShowRcodeByBottom(String title, String status, String code, int position) {
                // The title and position are ignored: status becomes the dialog title, and code is
                // the text encoded into the QR image.
                showBottomRcode(status, code);
            }
        });

        adapter.setOnShowpayItem(new ShowPayBottom() {
            @Override
            public void OnShowPayByBottom(String cost, String status, String title, int position) {
                // The values passed in by the adapter are ignored, and every field is re-read from
                // the order at this position. num falls back to "1" through getNotNullString.
                AllOrderPojo.ResBean.JsonorderArrayBean bean = adapter.list.get(position);
                try {
                    showBottomPay(bean.getCost(), bean.getId(), bean.getOrderdetail().getTitle(), bean.getOrdercode(), bean.getOrderclass(), bean.getContentid(), MyTextUtils.getNotNullString(bean.getNum(), "1"));
                } catch (Exception e) {
                    // Any exception while gathering the fields, for example an order with no
                    // detail object, shows an error toast and the dialog does not open.
                    Toast.makeText(getContext(), "发生错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

        pay_cancel_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the method picker and returns the dialog to the order info panel.
                goneselectmode();
            }
        });
        pay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Closing the dialog also triggers the dismiss listener below, which resets
                    // the panels.
                    paydialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        select_Ali_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The picker closes on every checked-state change, not only when this button
                // becomes checked, and the label changes only on the checked transition.
                if (isChecked) {
                    now_select.setText("支付宝");
                }
                try {
                    goneselectmode();
                } catch (Exception e) {

                }
            }
        });
        select_Wx_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    now_select.setText("微信");
                }
                try {
                    goneselectmode();
                } catch (Exception e) {

                }
            }
        });
        select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the method picker in place of the order info panel.
                showselectmode();
            }
        });

        select_wx_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the whole row checks the radio button, and its change listener then
                // updates the label and closes the picker.
                select_Wx_rb.setChecked(true);
            }
        });
        select_zfb_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_Ali_rb.setChecked(true);
            }
        });

        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal puts the order info panel back, so the next showBottomPay always
                // opens on it and never on the picker.
                goneselectmode();
            }
        });
    }

    /**
     * Builds the QR dialog once per view creation, creating it from the helper with the inflated
     * view and then setting that same view as its content. The three view fields found here are
     * the ones showBottomRcode refills on every call.
     */
    private void loadbottomRcodeDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_rcode_bottom, null);
        rcodedialog = TeacherAndStudentUtils.getTeacherToScore(getActivity(), view);
        rcodedialog.setContentView(view);
        rcode_dia_cancel = view.findViewById(R.id.cancel);
        rcode_title = view.findViewById(R.id.rcode_title);
        rcode_dia_iv = view.findViewById(R.id.dia_iv);
    }

    /**
     * Builds the pay dialog once per view creation. Every field found here must be set before
     * intoLisener runs, since that method attaches listeners to them.
     */
    private void loadbottomPayDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_pay_bottom, null);
        paydialog = TeacherAndStudentUtils.getTeacherToScore(getActivity(), view);
        paydialog.setContentView(view);
        pay_cancel = view.findViewById(R.id.cancel);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        pay_tvsubmit = (TextView) view.findViewById(R.id.tvSubmit);
        now_select = (TextView) view.findViewById(R.id.now_select);
        select_mode = view.findViewById(R.id.select_mode);
        message_mode = view.findViewById(R.id.message_mode);
        pay_cancel_select = view.findViewById(R.id.cancel_select);
        select_Ali_rb = (RadioButton) view.findViewById(R.id.select_Ali_rb);
        select_Wx_rb = (RadioButton) view.findViewById(R.id.select_Wx_rb);
        select_zfb_f = view.findViewById(R.id.select_zfb_f);
        select_wx_f = view.findViewById(R.id.select_wx_f);
        need_paymoney = view.findViewById(R.id.need_paymoney);
        select_btn = view.findViewById(R.id.select_btn);
    }

    /**
     * Shows the order info panel and the main cancel view and hides the picker and its cancel
     * view. INVISIBLE keeps the hidden views' layout space, and the catch covers calls made before
     * loadbottomPayDialog has set the fields.
     */
    private void goneselectmode() {
        try {
            select_mode.setVisibility(View.INVISIBLE);
            pay_cancel_select.setVisibility(View.INVISIBLE);
            pay_cancel.setVisibility(View.VISIBLE);
            message_mode.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * The exact reverse of goneselectmode: the picker and its cancel view are shown, while the
     * order info and the main cancel view are hidden.
     */
    private void showselectmode() {
        try {
            select_mode.setVisibility(View.VISIBLE);
            pay_cancel_select.setVisibility(View.VISIBLE);
            pay_cancel.setVisibility(View.INVISIBLE);
            message_mode.setVisibility(View.INVISIBLE);
        } catch (Exception e) {

        }
    }

    private void intoDate() {
        page = 1;
        size = 10;
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // The adapter starts empty. Its third argument forwards clicks to replaceclick with a null
        // View, so setReplaceclick must have been called before the adapter fires that callback.
        adapter = new OrderAdapter(new ArrayList<AllOrderPojo.ResBean.JsonorderArrayBean>(), getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceclick.onClick(null);
            }
        });
        canpay = true;
        payOk = false;
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void intoView(View view) {
        empty_view = view.findViewById(R.id.null_view);
        replace = (SmartRefreshLayout) view.findViewById(R.id.replace);
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
    }

    /**
     * Lets the host register the action that is run after a successful payment and on the
     * adapter's click callback.
     */
    public void setReplaceclick(View.OnClickListener replaceclick) {
        this.replaceclick = replaceclick;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isFirst) {
                // If the view is not built yet, isFirst stays true so that a later show can still
                // trigger the load.
                if (replace != null) {
                    isFirst = false;
                    replace.autoRefresh();
                }
            }
        }
    }

    /**
     * Shows the amount with a leading "¥", opens the dialog, and installs a new submit listener on
     * every call. That listener captures this order's id, title, code, class, content id and
     * count, so a submit always pays for the most recently opened order.
     */
    void showBottomPay(String cost, final String id, final String title, final String ordercode, String orderclass,
                       final String shopId, final String num) {
        need_paymoney.setText("¥" + cost);
        paydialog.show();
        pay_tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check drops taps made while an earlier payment has not yet finished.
                if (!canpay)
                    return;
                canpay = false;
                // The payment method is chosen from whichever radio button is checked when submit
                // is pressed, not when the dialog opened.
                if (select_Wx_rb.isChecked()) {//微信
                    // The first argument (1 here, 2 in the other branch) is how OrderUtils.Pay is
                    // told which method applies. cost goes through OrderUtils.getmoney before it
                    // is sent, and the server reply carries the parameters for the payment SDK.
                    OrderUtils.Pay(1, OrderUtils.getmoney(cost), id, title, ordercode, new MyStringCallback(getActivity(), true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            PayWxPojo pojo = JSON.parseObject(response.body(), PayWxPojo.class);
                            if (pojo.getCode().equals("200")) {
                                // Passes the server's signed fields unchanged to OrderUtils.wxpay,
                                // which reports its outcome through the IPayCallback below.
                                OrderUtils.wxpay(getActivity(), pojo.getRes().getTimestamp(), pojo.getRes().getSign(),
                                        pojo.getRes().getPrepayid(), pojo.getRes().getPartnerid(),
                                        pojo.getRes().getAppid(), pojo.getRes().getNoncestr(),
                                        pojo.getRes().getPackageX(), new IPayCallback() {
                                            @Override
                                            public void success() {
                                                // On success it re-enables submit, marks payOk,
                                                // closes the dialog (which resets the panels) and
                                                // notifies the host before reporting the purchase.
                                                canpay = true;
                                                payOk = true;
                                                Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                                paydialog.dismiss();
                                                if (replaceclick != null) {
                                                    replaceclick.onClick(null);
                                                }
                                                // The analytics event carries the content id, the
                                                // title, a type label, the raw cost string and the
                                                // count.
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("goodsID", shopId);
                                                map.put("goodsName", title);
                                                String gType = "";
                                                // Class codes "1" to "6" are reported with fixed
                                                // labels, and any other value is reported as given;
                                                // for example "7" stays "7".
                                                switch (orderclass) {
                                                    case "1":
                                                        gType = "赛事订单";
                                                        break;
                                                    case "2":
                                                        gType = "场馆预定订单";
                                                        break;
                                                    case "3":
                                                        gType = "约运动订单";
                                                        break;
                                                    case "4":
                                                        gType = "保险订单";
                                                        break;
                                                    case "5":
                                                        gType = "培训订单";
                                                        break;
                                                    case "6":
                                                        gType = "运动打卡";
                                                        break;
                                                    default:
                                                        gType = orderclass;
                                                        break;
                                                }
                                                map.put("goodsType", gType);
                                                map.put("price", cost);
                                                map.put("num", num);
                                                // Logs the payment under the event id
                                                // "xdPurchaseInfo" with the map built above.
                                                MobclickAgent.onEventObject(getContext(), "xdPurchaseInfo", map);
                                            }

                                            @Override
                                            public void failed(int i, String s) {
                                                // The SDK's error code and message are appended
                                                // directly to the failure text.
                                                Toast.makeText(getContext(), "支付失败" + i + s, Toast.LENGTH_SHORT).show();
                                                canpay = true;
                                            }

                                            @Override
                                            public void cancel() {
                                                Toast.makeText(getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                                                canpay = true;
                                            }
                                        });
                            } else {
                                // A non-"200" reply shows the server message and unlocks submit
                                // without calling the SDK.
                                Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                                canpay = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            try {
                                // Submit is unlocked before the toast, so a failing toast cannot
                                // leave it locked.
                                canpay = true;
                                if (response.code() == 500) {
                                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {

                            }
                        }
                    }, getContext());
                } else if (select_Ali_rb.isChecked()) {//支付宝
                    // The same flow with method 2. Only the sign field of the reply is passed on,
                    // to OrderUtils.alipay.
                    OrderUtils.Pay(2, OrderUtils.getmoney(cost), id, title, ordercode, new MyStringCallback(getActivity(), true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            PayAliPojo pojo = JSON.parseObject(response.body(), PayAliPojo.class);
                            if (pojo.getCode().equals("200")) {
                                OrderUtils.alipay(getActivity(), pojo.getRes().getSign(), new IPayCallback() {
                                    @Override
                                    public void success() {
                                        // Same success handling as the other branch, with the
                                        // dialog closed before submit is unlocked.
                                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                        paydialog.dismiss();
                                        canpay = true;
                                        payOk = true;
                                        if (replaceclick != null) {
                                            replaceclick.onClick(null);
                                        }
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("goodsID", shopId);
                                        map.put("goodsName", title);
                                        String gType = "";
                                        // Uses the same class-to-label mapping as the other
                                        // branch, with unknown codes again passed through as they
                                        // are.
                                        switch (orderclass) {
                                            case "1":
                                                gType = "赛事订单";
                                                break;
                                            case "2":
                                                gType = "场馆预定订单";
                                                break;
                                            case "3":
                                                gType = "约运动订单";
                                                break;
                                            case "4":
                                                gType = "保险订单";
                                                break;
                                            case "5":
                                                gType = "培训订单";
                                                break;
                                            case "6":
                                                gType = "运动打卡";
                                                break;
                                            default:
                                                gType = orderclass;
                                                break;
                                        }
                                        map.put("goodsType", gType);
                                        map.put("price", cost);
                                        map.put("num", num);
                                        // Logs the same "xdPurchaseInfo" event with the same
                                        // fields as the other branch.
                                        MobclickAgent.onEventObject(getContext(), "xdPurchaseInfo", map);
                                    }

                                    @Override
                                    public void failed(int i, String s) {
                                        Toast.makeText(getContext(), "支付失败" + i + s, Toast.LENGTH_SHORT).show();
                                        // Unlocks submit again so the user can retry after a
                                        // failed payment.
                                        canpay = true;
                                    }

                                    @Override
                                    public void cancel() {
                                        Toast.makeText(getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                                        // Cancelling the payment also unlocks submit.
                                        canpay = true;
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                                // A non-"200" reply unlocks submit without starting the SDK.
                                canpay = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            try {
                                // Status 500 shows the server error text, and any other failure
                                // shows the network error text.
                                if (response.code() == 500) {
                                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                                canpay = true;
                            } catch (Exception e) {

                            }
                        }
                    }, getContext());
                } else {
                    // With no method checked, nothing is sent and the gate is reopened at once.
                    canpay = true;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1001 and RESULT_OK reload the list. A loading indicator
        // is shown first, and intoNet's onFinish closes it.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            try {
                ((BaseActivity) getActivity()).showLoading();
            } catch (Exception e) {

            }
            try {
                // autoRefresh goes through the refresh listener, so page is reset to 1 and the
                // list is replaced.
                replace.autoRefresh();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Does nothing until loadbottomRcodeDialog has created the dialog. key becomes the title, with
     * null handled by getNotNullString, and url is the text encoded into the QR image.
     */
    public void showBottomRcode(String key, String url) {
        if (rcodedialog != null) {
            rcode_title.setText(MyTextUtils.getNotNullString(key));
            try {
                if (!MyTextUtils.isEmpty(url)) {
                    // Clearing the image before encoding means a failed encode leaves a blank
                    // image rather than an earlier order's code.
                    rcode_dia_iv.setImageBitmap(null);
                    // Encodes url into a bitmap through EncodingHandler.create2Code, with 360 as
                    // its second argument.
                    Bitmap qrCodeBitmap = EncodingHandler.create2Code(url, 360);
                    rcode_dia_iv.setImageBitmap(qrCodeBitmap);
                }
            } catch (WriterException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "请检查读写权限", Toast.LENGTH_SHORT).show();
            } catch (UnsupportedEncodingException e) {
                Toast.makeText(getContext(), "生成二维码失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // Dismissing before showing means a call made while the dialog is already open closes
            // it and opens it again with the new content.
            rcodedialog.dismiss();
            rcodedialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets both flags when the fragment is destroyed, so a new instance starts with submit
        // unlocked and no recorded payment.
        canpay = true;
        payOk = false;
    }
}
