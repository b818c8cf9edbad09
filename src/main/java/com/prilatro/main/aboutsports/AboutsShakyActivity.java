/*
 * Screen for one sports meetup: it loads the meetup's detail by its id, counts down to the sign-up
 * deadline and handles sign-up, and shows a paged list of comments. update fetches the detail and
 * hands it to intoView, which fills the views, sets opentime and wires the sign-up button by the
 * server's isreport flag. With a reset it also reloads comment page 1 through updateMessage, and
 * load-more steps page forward before calling updateMessage. The background countdown thread
 * shares opentime, timeset and open with intoView and onDestroy. canupdate makes onStart reload
 * after the comment screen or the adapter asks for it.
 */
package com.prilatro.main.aboutsports;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lsp.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.home.Comment;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsMessagePojo;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.SchoolCommentsPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutsShakyActivity extends BaseActivity {
    @BindView(com.bhxdty.prilatro.R.id.replacce)
    SmartRefreshLayout replacce;
    @BindView(com.bhxdty.prilatro.R.id.rule)
    TextView rule;
    @BindView(com.bhxdty.prilatro.R.id.iseeit)
    TextView iseeit;

    @BindView(com.bhxdty.prilatro.R.id.oruser)
    RecyclerView oruser;
    @BindView(com.bhxdty.prilatro.R.id.isunderstan)
    CheckBox isunderstan;
    @BindView(com.bhxdty.prilatro.R.id.goreport)
    TextView goreport;

    private ShareBoard mShareBoard;
    /**
     * Keeps the countdown thread looping. onCreate sets it, and it is cleared when the countdown
     * runs out or the screen is destroyed.
     */
    boolean open;
    /**
     * Id used for the comment list, the new-comment screen and the adapter, separate from the
     * meetup id in id.
     */
    String teamleadid;

    /**
     * Handles the back arrow and the disclaimer link. Both are bound by ButterKnife, so ids added
     * to the annotation also need a case here.
     */
    @OnClick({com.bhxdty.prilatro.R.id.back, com.bhxdty.prilatro.R.id.iseeit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bhxdty.prilatro.R.id.back: {
                onBackPressed();
                break;
            }
            case com.bhxdty.prilatro.R.id.iseeit:
                // Opens the disclaimer page in the in-app web route. SINGLE_TOP keeps repeated
                // taps from stacking copies if that screen is already on top.
                ARouter.getInstance()
                        .build("/home/h5")
                        .withString("url", "http://203.0.113.10:8009/XDfileserver/yydxieyi.html")
                        .withString("title", "免责条款")
                        .withString("moretitle", "")
                        .withInt("type", 1)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                break;
        }
    }

    /**
     * Meetup id taken from the launching intent and posted to the detail request, the sign-up list
     * screen and the registered-user adapter.
     */
    String id;
    AboutsShakyAdapter adapter;
    /**
     * Backing list handed to the adapter. updateMessage replaces or extends the adapter's data
     * through upDate and addDate.
     */
    List<CommentlistBean> list = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bhxdty.prilatro.R.layout.activity_abouts_shaky);
        unbinder = ButterKnife.bind(this);
        // Must be true before the countdown thread starts below, or its while loop exits at once.
        open = true;
        id = getIntent().getStringExtra("id");
        teamleadid = getIntent().getStringExtra("teamleadid");
        // The callback lets the adapter ask for a reload. A call with a view defers the reload to
        // the next onStart through canupdate. A call with null also refreshes at once.
        adapter = new AboutsShakyAdapter(this, com.bhxdty.prilatro.R.layout.abouts_shaky_item, list, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canupdate = true;
                // A null view is the adapter's signal to refresh now. autoRefresh triggers the
                // refresh listener, which runs update(true).
                if (v == null) {
                    replacce.autoRefresh();
                }
            }
        });

        //显示下拉刷新
        replacce.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replacce.setRefreshFooter(new ClassicsFooter(getContext()));
        iseeit.setText(Html.fromHtml("我已同意约运动<font color='#5077FE'>《免责条款》</font>"));
        // Comments are listed vertically, while registered users in oruser are shown in a
        // horizontal row set up in intoView.
        message.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        message.setAdapter(adapter);
        // The adapter gets teamleadid, the same id the comment requests use.
        adapter.setStadiumid(teamleadid);
        // Countdown loop. Each tick is posted to the UI thread, and ticks are about one second
        // apart. opentime is 0 until intoView sets it, and ticks before that do nothing. After
        // that, a tick that finds it at 0 or below ends the loop for good, and nothing here starts
        // it again.
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (open) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Each tick shows the remaining time and takes one off opentime.
                                // Starting from 3 it shows 3, 2 and 1, and the fourth tick reaches
                                // the stop branch.
                                if (opentime > 0) {
                                    havetime.setText("报名截止还有" + MyTextUtils.getDateStringAbouts(opentime));
                                    opentime--;
                                } else if (timeset) {
                                    havetime.setText("报名已停止");
                                    havetime.setVisibility(View.INVISIBLE);
                                    open = false;
                                    // Swapping in an empty listener turns off sign-up when time
                                    // runs out, even if intoView had wired it to GoReprt.
                                    goreport.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    // The sleep runs on the background thread, outside the posted Runnable, so the
                    // UI thread is never blocked. Each pass posts at most one tick.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

        // The first detail and comment loads. update(true) also resets page to 1 before fetching
        // comments.
        update(true);
        intolist();
    }

    /**
     * Wires the comment, share, refresh and load-more actions. It runs once from onCreate, after
     * the views are bound.
     */
    private void intolist() {
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored token that is missing or empty counts as logged out. The user is sent
                // to login and the comment screen is not opened.
                if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    Toast.makeText(getContext(), "未登录!", Toast.LENGTH_SHORT).show();
                    LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
                } else {
                    // Set before leaving so that returning from the comment screen reloads detail
                    // and comments in onStart.
                    canupdate = true;
                    Intent intent = new Intent(getContext(), Comment.class);
                    intent.putExtra("havephotos", true);

                    intent.putExtra("id", teamleadid);
                    intent.putExtra("api", API.appteamsportcommnet);
                    getContext().startActivity(intent);
                }
            }
        });
        shareabouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share board is built on the first tap only and reused on later taps, so the
                // platforms are added once.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(AboutsShakyActivity.this);
                    List<String> names = JShareUtils.getShareNames();
                    // Reads the first two share names, one for each platform added. The list must
                    // hold at least two entries when it is not null.
                    if (names != null) {
                        //创建微信平台实体
                        SnsPlatform wxPlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", names.get(0),
                                "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        //创建朋友圈平台实体
                        SnsPlatform wxcirclePlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", names.get(1),
                                "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(wxPlatform);
                        mShareBoard.addPlatform(wxcirclePlatform);
                    }
                    // Platform taps go to mShareBoardlistener, which builds the share content and
                    // sends it.
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                }
                mShareBoard.show();
                ShareParams shareParams = new ShareParams();
                shareParams.setUrl("http://www.share-page.example/app.html");
                shareParams.setText( getResources().getString(
                        R.string.app_name) + "APP是由示例软件公司研发的一款全民健身手机端应用软件。为响应体育惠民的国家政策，在天津滨海新区教育体育局的大力推动下，弘扬体育强国的精神，倡导居民积极运动、拥抱健康生活，"+ getResources().getString(
                        R.string.app_name) +"通过整合中小学学校场地、各类健身场馆、知名健身教练、人气俱乐部及体质监测中心等资源，为天津居民打造互联网共享型体育服务平台");
                shareParams.setTitle("欢迎使用" + getResources().getString(R.string.app_name) + "APP");
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), com.bhxdty.prilatro.R.mipmap.sd_logo);
                shareParams.setMiniProgramImageData(bmp);
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }
        });
        // Pull-to-refresh reloads the detail and restarts comments at page 1.
        replacce.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                update(true);
            }
        });
        replacce.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. update(true) resets it to 1, and a
                // failed request steps it back.
                page++;
                updateMessage();
            }
        });
    }

    /**
     * Reloads the meetup detail. With issycn true it also resets page to 1 and reloads comment
     * page 1, so a later load-more asks for page 2.
     */
    private void update(boolean issycn) {
        // One loading dialog is shown here. The detail callbacks dismiss it, and when a comment
        // request runs too, its callbacks dismiss it as well.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(API.appteamsportuserreportinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        AboutsMessagePojo aboutsMessagePojo = gson.fromJson(response.body(), AboutsMessagePojo.class);
                        // Only code "200" fills the screen. Any other code shows the server's
                        // message, and the views keep their previous data.
                        if (aboutsMessagePojo.getCode().equals("200")) {
                            intoView(aboutsMessagePojo.getRes());
                        } else {
                            Toast.makeText(getActivity(), "" + aboutsMessagePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Both are finished whichever gesture started the request, so neither
                        // spinner stays stuck.
                        replacce.finishLoadMore();
                        replacce.finishRefresh();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            replacce.finishLoadMore();
                            replacce.finishRefresh();
                        } catch (Exception e) {
                        }
                        dismissLoading();
                        // An HTTP 500 shows the server-error text, and any other failure,
                        // including no response, shows the network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(com.bhxdty.prilatro.R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(com.bhxdty.prilatro.R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // The comment request is sent right after the detail request is queued, without waiting
        // for it. The two can finish in either order.
        if (issycn) {
            page = 1;
            updateMessage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before reloading, so one request leads to one reload. It starts
        // true, so the first onStart after onCreate runs update(true) again.
        if (canupdate) {
            canupdate = false;
            update(true);
        }
    }

    @Override
    public String getActivityName() {
        return "约运动详情页";
    }

    @BindView(com.bhxdty.prilatro.R.id.nameandphone)
    TextView nameandphone;
    @BindView(com.bhxdty.prilatro.R.id.address)
    TextView address;
    @BindView(com.bhxdty.prilatro.R.id.call_phone)
    View call_phone;
    @BindView(com.bhxdty.prilatro.R.id.iv_location)
    ImageView ivLocation;
    @BindView(com.bhxdty.prilatro.R.id.money)
    TextView money;
    @BindView(com.bhxdty.prilatro.R.id.openActTime)
    TextView openActTime;
    @BindView(com.bhxdty.prilatro.R.id.endReporttime)
    TextView endReporttime;
    @BindView(com.bhxdty.prilatro.R.id.havetime)
    TextView havetime;
    @BindView(com.bhxdty.prilatro.R.id.seeMoreUser)
    RelativeLayout seeMoreUser;
    @BindView(com.bhxdty.prilatro.R.id.ybmyh)
    TextView ybmyh;
    /**
     * Starts true and is set again by the comment button and the adapter callback. onStart reads
     * it and clears it.
     */
    boolean canupdate = true;
    /**
     * Countdown value shared with the background thread. intoView sets it, and each UI tick takes
     * one off.
     */
    long opentime = 0;
    /**
     * True once intoView has set opentime.
     */
    boolean timeset;
    @BindView(com.bhxdty.prilatro.R.id.addressName)
    TextView addressName;
    @BindView(com.bhxdty.prilatro.R.id.call)
    View bmmode;

    /**
     * Fills the detail views from a successful response and decides what the sign-up button does.
     * It runs on each detail reload and replaces the earlier listeners.
     */
    private void intoView(AboutsMessagePojo.ResBean res) {
        // A null body shows an error and returns early, leaving opentime and timeset as they were.
        if (res == null) {
            Toast.makeText(getContext(), "数据有误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Deadline minus the current time in seconds. A deadline 7200 seconds ahead gives 7200,
        // and the countdown takes one off per tick. A deadline already past gives 0 or less, so
        // the next tick stops the countdown.
        opentime = MyTextUtils.date2TimeStamp(res.getReporttimeend(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis() / 1000;
        timeset = true;
        nameandphone.setText(MyTextUtils.getNotNullString(res.getNickname()));
        address.setText(MyTextUtils.getNotNullString(res.getAddress()));
        money.setText(MyTextUtils.getNotNullString(res.getCoast()) + "元/人");
        endReporttime.setText(res.getReporttimeend());
        openActTime.setText(res.getReporttimebegin());
        // A new adapter is made on each reload from the latest registered-user list.
        oruser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        oruser.setAdapter(new AboutsOruserAdapter(this, res.getReportuserlist(), id));
        seeMoreUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutsShakyActivity.this, AboutsHaveUser.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // Shows registered users against capacity. Three entries and usernum 10 read as 3/10.
        ybmyh.setText("已报名用户\t" + res.getReportuserlist().size() + "/" + res.getUsernum());
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + res.getPhone());
                intent.setData(data);
                startActivity(intent);
            }
        });
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigationUtil.goNav(AboutsShakyActivity.this, getSupportFragmentManager(), res.getLat(), res.getLng(), res.getAddress());
            }
        });
        addressName.setText(res.getTitle());
        rule.setText(res.getDescs());
        // Sign-up is offered only when the server allows it and time remains. If opentime is 0 or
        // less, the else branch treats it as closed unless isreport is 0.
        if (res.getIsreport() == 1 && opentime > 0) { //可以报名
            isunderstan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The background only marks the checkbox state. The click handler below
                        // checks isChecked again before signing up.
                        goreport.setBackground(getResources().getDrawable(com.bhxdty.prilatro.R.drawable.btn_click_light_blue));
                    } else {
                        goreport.setBackground(getResources().getDrawable(com.bhxdty.prilatro.R.drawable.btn_click_drak_blue));
                    }
                }
            });
            goreport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the agreement box ticked, the tap only shows a prompt, and no
                    // request is sent.
                    if (isunderstan.isChecked()) {
                        GoReprt(res.getId());
                    } else {
                        Toast.makeText(getContext(), "请先同意", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // isreport 0 means already registered, per the inline note. Any other value here is
            // shown as closed.
            if (res.getIsreport() == 0) { //已报名
                goreport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                goreport.setBackground(getResources().getDrawable(com.bhxdty.prilatro.R.drawable.btn_click_drak_blue));
                goreport.setText("已报名");
            } else {   //报名时间已停止  报名已结束
                // Closed: any value other than 0 or 1, or isreport 1 with no time left. The button
                // keeps an empty listener and shows the stopped text.
                goreport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                goreport.setText("报名已停止");
                goreport.setBackground(getResources().getDrawable(com.bhxdty.prilatro.R.drawable.btn_click_drak_blue));
            }
        }
    }

    /**
     * Sends the sign-up request for the meetup id taken from the detail response.
     */
    private void GoReprt(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        OkGo.<String>post(API.appteamsportuserreport)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (aboutsReportPojo.getCode().equals("200")) {
                            // After a successful sign-up only the detail is reloaded, with page
                            // and comments left alone, so intoView redraws the button from the new
                            // isreport.
                            update(false);
                            goreport.setFocusableInTouchMode(false);
                        } else {
                            Toast.makeText(AboutsShakyActivity.this, "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same error handling as update. Here no refresh gesture can be running,
                        // so only the loading dialog is closed.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(com.bhxdty.prilatro.R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(com.bhxdty.prilatro.R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clearing open ends the countdown loop after its current sleep. A tick already posted may
        // still run after unbind, and its catch block catches what it throws.
        open = false;
    }

    @BindView(com.bhxdty.prilatro.R.id.message)
    RecyclerView message;
    @BindView(com.bhxdty.prilatro.R.id.ivComment)
    ImageView ivComment;
    @BindView(com.bhxdty.prilatro.R.id.shareabouts)
    TextView shareabouts;
    @BindView(com.bhxdty.prilatro.R.id.ly)
    TextView ly;
    /**
     * Page size sent as pageCount with each comment request.
     */
    int size = 10;
    /**
     * 1-based comment page. update(true) resets it, load-more raises it, and a failed load steps
     * it back.
     */
    int page = 1;

    /**
     * Loads one page of comments for teamleadid. Page 1 replaces the list, later pages are
     * appended, and the count label is updated on each success.
     */
    private void updateMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("id", teamleadid);
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        OkGo.<String>post(API.appteamsportcommentlist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SchoolCommentsPojo schoolCommentsPojo = JSON.parseObject(response.body(), SchoolCommentsPojo.class);
                        if (schoolCommentsPojo.getCode().equals("200")) {
                            // 评论数
                            ly.setText("留言（" + schoolCommentsPojo.getSize() + "）");
                            // Page 1 replaces the adapter's data, so a refresh does not keep stale
                            // comments. Later pages append.
                            if (page == 1) {
                                adapter.upDate(schoolCommentsPojo.getRes().getCommentlist());
                            } else {
                                adapter.addDate(schoolCommentsPojo.getRes().getCommentlist());
                            }
                        } else {
                            // Undoes the load-more step. A failed load of page 3 sets page back to
                            // 2, so the next load-more asks for page 3 again. Page 1 is never
                            // lowered.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(AboutsShakyActivity.this, "" + schoolCommentsPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        try {
                            replacce.finishLoadMore();
                            replacce.finishRefresh();
                        } catch (Exception e) {
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same step back as in a failed response, so a request that does not come
                        // back costs no page.
                        if (page > 1) {
                            page--;
                        }
                        try {
                            replacce.finishLoadMore();
                            replacce.finishRefresh();
                            dismissLoading();
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), "" + getResources().getString(com.bhxdty.prilatro.R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "" + getResources().getString(com.bhxdty.prilatro.R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                        }
                    }
                });
    }

    /**
     * Runs when a platform on the share board is tapped. It builds the web-page share and sends it
     * to that platform by its name.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String share_media) {
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setText(getResources().getString(
                    R.string.app_name) + "APP是由示例软件公司研发的一款全民健身手机端应用软件。为响应体育惠民的国家政策，在天津滨海新区教育体育局的大力推动下，弘扬体育强国的精神，倡导居民积极运动、拥抱健康生活，"+ getResources().getString(
                    R.string.app_name) +"通过整合中小学学校场地、各类健身场馆、知名健身教练、人气俱乐部及体质监测中心等资源，为天津居民打造互联网共享型体育服务平台");
            shareParams.setTitle("欢迎使用" + getResources().getString(R.string.app_name) + "APP");
            shareParams.setUrl("http://www.share-page.example/app.html");
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), com.bhxdty.prilatro.R.mipmap.sd_logo);
            shareParams.setMiniProgramImageData(bmp);
            // share_media names the platform picked on the board. The result goes to the shared
            // listener from ShareUtils.
            JShareInterface.share(share_media, shareParams, ShareUtils.getNorLisener(getActivity()));
        }
    };


}
