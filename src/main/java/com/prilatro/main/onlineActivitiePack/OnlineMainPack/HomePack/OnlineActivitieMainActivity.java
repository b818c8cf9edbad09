/*
 * Shows an online activity's detail page: a header with the ranking data and registration state,
 * followed by a two-column paged video grid. On start it shows the cached ranking and video rows
 * for this gameid/orgid from the local database if they exist; otherwise it fetches them from the
 * network. Each page-1 network result replaces the cached row. OnlinActiviteReportType runs from
 * onStart and decides between the register button and the registered member card. The fields page
 * and isreplace are shared by refresh, load-more, item clicks and the video player's result, and
 * they keep those flows consistent.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.OnlineActiviteMainRankPojoDao;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.OnlineActiviteMainVideoPojoDao;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack.OnlineActivitiePeopleMoreActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainRankPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainVideoPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActivityMainReportPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.prilatro.main.onlineActivitiePack.ReportProjectPack.ReportProjectActivity;
import com.prilatro.main.onlineActivitiePack.playListVideoPack.PlayListVideoActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.StatusBarUtil;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动详情首页
 */
public class OnlineActivitieMainActivity extends BaseActivity {

    /**
     * One-based page number of the video list. Load-more raises it before the request, and a
     * failed request lowers it again. Refresh resets it to 1, and the player screen can overwrite
     * it through onActivityResult.
     */
    int page = 1;
    /**
     * Page size, sent as pageCount and also passed to the player screen so it can keep paging with
     * the same size.
     */
    int size = 20;
    //点击报名时查询学生列表的gameid和orgid
    String gameid, orgid, mamberid, teamid;
    OnlineActiviteMainVideoAdapter videoAdapter;
    /**
     * Member id of the current user, shared statically. It is set from the registration info
     * response and cleared in finish.
     */
    public static String UserMamberid;
    TextView username_tv, classname_tv;
    CircleImageView head_iv;
    boolean needreplace;            //是否需要刷新
    /**
     * When true, the next onStart reloads the registration state. It starts true so the first
     * onStart loads it, and the startActivityForResult override sets it again before leaving this
     * screen.
     */
    boolean canreplace;        //页面是否可以刷新
    //////////////ui
    LinearLayout linback;
    RecyclerView video_rv;
    View report_match_btn, explain_btn, have_report_mode;
    TextView report_btn;
    NestedScrollView nsv;
    SmartRefreshLayout replace;
    LinearLayout scrollchild;
    /**
     * True while a refresh or load-more request is running. Item clicks are refused during that
     * time, and loadDate's onFinish clears it.
     */
    boolean isreplace;//是否是刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps must run in this order: views are looked up first, intoDate attaches the
        // adapter to video_rv, and only then can intoLisener register the adapter's click
        // listener.
        setContentView(R.layout.activity_online_main);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), com.baidu.ocr.ui.R.color.colorPrimary);
        intoView();
        intoDate();
        intoLisener();
        // Starts with the cache; topload falls back to the network if the cache is empty or the
        // query throws.
        topload(true);//从缓存加载数据
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On first launch onStart follows onCreate with canreplace already true, so the
        // registration state is loaded once. Later it reloads only when returning from a screen
        // started for a result.
        if (canreplace) {
            //        当activity从不可见变为刷新时，执行刷新
            canreplace = false;
            // The loading dialog opened here is closed in the onFinish of OnlinActiviteReportType.
            showLoading();
            OnlinActiviteReportType();//刷新头部
        }
    }


    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.linback);
        video_rv = (RecyclerView) findViewById(R.id.video_rv);
        username_tv=(TextView) findViewById(R.id.username_tv);
        classname_tv=(TextView) findViewById(R.id.classname_tv);
        head_iv=(CircleImageView) findViewById(R.id.head_iv);
        report_match_btn=findViewById(R.id.report_match_btn);
        explain_btn=findViewById(R.id.explain_btn);
        report_btn = (TextView) findViewById(R.id.report_btn);
        replace=(SmartRefreshLayout) findViewById(R.id.replace);
        have_report_mode=findViewById(R.id.have_report_mode);
        nsv=(NestedScrollView) findViewById(R.id.nsv);
        scrollchild=(LinearLayout) findViewById(R.id.scrollchild);
    }

    private void intoDate() {
        Intent intent = getIntent();
        orgid = intent.getStringExtra("orgid");
        gameid = intent.getStringExtra("gameid");
        mamberid="";
        needreplace=true;
        canreplace=true;
        isreplace=false;
        // The adapter starts empty. Position 0 is the header that upDateTop fills, and the videos
        // come after it.
        videoAdapter = new OnlineActiviteMainVideoAdapter(getActivity(), new ArrayList<>(),orgid,gameid);
        video_rv.setAdapter(videoAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid has 2 spans. For example, position 0 (the header) gets 2 and fills a
                // whole row, while positions 1 and 2 get 1 each and share the next row.
                if (position == 0) {
                    return 2;//第0个条目占满一行
                } else {
                    return 1;//设置其余条目各占1个位置
                }
            }
        });

        video_rv.setLayoutManager(gridLayoutManager);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void intoLisener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons and tells them apart by view id.
                if (v.getId() == linback.getId()) {
                    finish();
                } else if (v.getId() == report_btn.getId()) {
                    // Registration needs real-name verification. If the check fails, the method
                    // returns without opening the form.
                    if ( !Isrealauth(true,"为保证学生信息安全，报名参赛前需要进行实名认证")){return;}
                    Intent intent = new Intent(getContext(), OnlineActiviteReportActivity.class);
                    intent.putExtra("id", orgid);
                    intent.putExtra("gameid", gameid);
                    // Request code 1001 is checked in onActivityResult.
                    startActivityForResult(intent, 1001);
                }
            }
        };
        linback.setOnClickListener(onClickListener);
        report_btn.setOnClickListener(onClickListener);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets paging and reloads the registration state and the
                // ranking. intoNet's onFinish then reloads video page 1 from the network.
                page = 1;
                isreplace=true;
                OnlinActiviteReportType();
                intoNet(false);
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so loadDate asks for the next page. It is
                // rolled back if the request fails.
                page++;
                isreplace=true;
                loadDate();
            }
        });
        videoAdapter.setClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening the player while a request is running is refused, because the list and
                // page it would receive could change mid-request.
                if (!isreplace){
                    Intent intent=new Intent(getContext(),PlayListVideoActivity.class);
                    intent.putExtra("api", API.getapponlinesportorgvideolist);
                    intent.putExtra("gameid", gameid);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("title", "视频详情");
                    intent.putExtra("eventclassid", "");
                    intent.putExtra("memberid", "");
                    intent.putExtra("page", page);
                    intent.putExtra("size", size);
                    intent.putExtra("index", position);
                    // The current list, page and index are handed to the player. It may return an
                    // extended list and page through request code 1002.
                    intent.putExtra("videojson", JSON.toJSONString(videoAdapter.list));
                    startActivityForResult(intent,1002);
                }else {
                    Toast.makeText(getContext(),"请稍等",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 从缓存或网络加载数据
     *
     * @param loadCache 是否使用缓存加载
     */
    private void topload(boolean loadCache) {
        // On a cache hit, the first stored ranking row fills the header and the videos are also
        // read from the cache. A cache miss, loadCache false, or any exception from the database
        // query all go to intoNet instead.
        try {
            if (loadCache) {
                //查询本地数据库 如果有当前用户数据 则直接显示
                List<OnlineActiviteMainRankPojo> list = BaseApplication.getmDaoSession().getOnlineActiviteMainRankPojoDao().queryBuilder().where(
                        OnlineActiviteMainRankPojoDao.Properties.Gameid.eq(gameid),
                        OnlineActiviteMainRankPojoDao.Properties.Orgid.eq(orgid)
                ).list();
                if (list != null && list.size() > 0) {
                    loadTopPojo(list.get(0));
                    loadVideoDate(loadCache);
                } else {
                    intoNet(loadCache);
                }
            } else {
                intoNet(loadCache);
            }
        } catch (Exception e) {
            intoNet(loadCache);
        }
    }

    /**
     * Fetches the ranking and header data for the current page. Because onFinish runs after both
     * success and failure, loadVideoDate always follows, so the video list still loads when this
     * request fails.
     */
    private void intoNet(boolean loadcache) {
        Map<String, String> body = new HashMap<>();
        body.put("pageNumber", "" + page);
        body.put("pageCount", "" + size);
        body.put("orgid", orgid);
        body.put("gameid", gameid);
        OkGo.<String>post(API.getapponlinesportorgsortlist).tag(this).params(body).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                OnlineActiviteMainRankPojo pojo = JSON.parseObject(response.body(), OnlineActiviteMainRankPojo.class);
                // Only code "200" counts as success; any other code shows the server's message.
                if (pojo.getCode().equals("200")) {
                    //只缓存第一页 清空数据库 插入首页数据
                    if (page == 1) {
                        try {
                            //查询本地数据库 如果有当前用户数据 则删除
                            List<OnlineActiviteMainRankPojo> list = BaseApplication.getmDaoSession().getOnlineActiviteMainRankPojoDao().queryBuilder().where(
                                    OnlineActiviteMainRankPojoDao.Properties.Gameid.eq(gameid),
                                    OnlineActiviteMainRankPojoDao.Properties.Orgid.eq(orgid)
                            ).list();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    BaseApplication.getmDaoSession().getOnlineActiviteMainRankPojoDao().delete(list.get(i));
                                }
                            }
                            // Sets the key fields on the object so the cache query in topload can
                            // match the stored row.
                            pojo.setOrgid(orgid);
                            pojo.setGameid(gameid);
                            BaseApplication.getmDaoSession().getOnlineActiviteMainRankPojoDao().insertOrReplace(pojo);
                        } catch (Exception e) {
                        }
                    }
                    loadTopPojo(pojo);

                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 500 shows the server error text; every other failure shows the network
                // error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadVideoDate(loadcache);
            }
        });
    }


    /**
     * 加载顶部数据
     */
    private void loadTopPojo(OnlineActiviteMainRankPojo pojo) {
        // The header is adapter item 0, so the adapter redraws it from the object.
        videoAdapter.upDateTop(pojo);
        //点击说明按钮监听
        if (!MyTextUtils.isEmpty(pojo.getImgpathurl())) {
            explain_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/home/h5")
                            .withInt("type", 1)
                            .withString("url", pojo.getImgpathurl() + "?" + "gameid=" + gameid + "&orgid=" + orgid)
                            .withString("title", "活动介绍")
                            .withString("moretitle", "")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }
            });
        }
        //点击报名按钮
        report_match_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // teamid is set only by OnlinActiviteReportType. Until that response sets it to a
                // non-empty value, clicks do nothing.
                if (MyTextUtils.isEmpty(teamid)){
                    return;
                }
                // Builds parallel lists in which index i describes the same project entry in every
                // list. For example, the third entry's name, id and limits all sit at index 2.
                // items and content both carry getContent.
                if (pojo.getRes() != null && pojo.getRes().size() > 0) {
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<String> eventclassids = new ArrayList<>();
                    ArrayList<Integer> minselect = new ArrayList<>();
                    ArrayList<Integer> maxselect = new ArrayList<>();
                    ArrayList<Integer> items = new ArrayList<>();
                    ArrayList<Integer> content = new ArrayList<>();
                    for (int i = 0; i < pojo.getRes().size(); i++) {
                        items.add(pojo.getRes().get(i).getContent());
                        titles.add(pojo.getRes().get(i).getName());
                        eventclassids.add(pojo.getRes().get(i).getId());
                        minselect.add(pojo.getRes().get(i).getSinglelowerlimit());
                        maxselect.add(pojo.getRes().get(i).getSingleupperlimit());
                        content.add(pojo.getRes().get(i).getContent());
                    }
                    Intent intent = new Intent(getContext(), ReportProjectActivity.class);
                    intent.putExtra("items", items);
                    intent.putExtra("titles", titles);
                    intent.putExtra("teamid", teamid);
                    intent.putExtra("memberid", mamberid);
                    intent.putExtra("eventclassid", eventclassids);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("gameid", gameid);
                    intent.putExtra("minselect", minselect);
                    intent.putExtra("maxselect", maxselect);
                    intent.putExtra("content", content);
                    intent.putExtra("imgpathurl",pojo.getImgpathurl());
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(),"暂无报名项目",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 检查报名状态等  决定显示哪个按钮
     */
    private void OnlinActiviteReportType() {
        // The request is sent with no parameters.
        HashMap<String, String> body = new HashMap<>();
        OkGo.<String>post(API.getapponlinesportuserreportinfo).tag(this).params(body).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                OnlineActivityMainReportPojo pojo = JSON.parseObject(response.body(), OnlineActivityMainReportPojo.class);
                if ("200".equals(pojo.getCode())) {
                    // The user counts as registered when the response carries a non-empty gameid.
                    // In that case the register button is hidden, the member card is shown, and
                    // RESULT_OK is set for whoever started this screen.
                    if (pojo.getRes() != null && !MyTextUtils.isEmpty(pojo.getRes().getGameid())){
                        setResult(RESULT_OK);
                        report_btn.setVisibility(View.GONE);
                        have_report_mode.setVisibility(View.VISIBLE);
                        if (pojo.getRes().getMemberinfo()!=null){
                            username_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMemberinfo().getMembername()));
                            classname_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMemberinfo().getFatherteamname())+MyTextUtils.getNotNullString(pojo.getRes().getMemberinfo().getTeamname()));
                            // Gender "2" shows the woman icon; any other value, including null,
                            // shows the man icon.
                            head_iv.setImageResource( "2".equals(pojo.getRes().getMemberinfo().getMembergender())?R.mipmap.activits_woman:R.mipmap.activits_man);
                        }
                        mamberid=pojo.getRes().getMamberid();
                        have_report_mode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(getContext(),OnlineActivitiePeopleMoreActivity.class);
                                intent.putExtra("id",pojo.getRes().getMamberid());
                                intent.putExtra("orgid",pojo.getRes().getOrgid());
                                intent.putExtra("gameid",pojo.getRes().getGameid());
                                startActivity(intent);
                            }
                        });
                        teamid=pojo.getRes().getTeamid();
                        // Shows the project button only when teamid is non-empty, which matches
                        // the click guard in loadTopPojo.
                        report_match_btn.setVisibility(MyTextUtils.isEmpty(teamid)?View.GONE:View.VISIBLE);
                    }else {
                        // Not registered, or the response had no result: the register button is
                        // shown instead of the member card.
                        report_btn.setVisibility(View.VISIBLE);
                        have_report_mode.setVisibility(View.GONE);
                    }
                    // Updated on every successful response, and set to empty when there is no
                    // result.
                    UserMamberid=pojo.getRes()!=null?pojo.getRes().getMamberid():"";//静态变量  页面关闭时置空

                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }


    /**
     * 加载视频列表数据
     *
     * @param loadCache 是否使用缓存加载
     */
    private void loadVideoDate(boolean loadCache) {
        // Follows the same pattern as topload: the first cached video row is used if present, and
        // any miss or exception loads from the network.
        try {
            if (loadCache) {
                //查询本地数据库 如果有当前用户数据 则直接显示
                List<OnlineActiviteMainVideoPojo> list = BaseApplication.getmDaoSession().getOnlineActiviteMainVideoPojoDao().queryBuilder().where(
                        OnlineActiviteMainVideoPojoDao.Properties.Gameid.eq(gameid),
                        OnlineActiviteMainVideoPojoDao.Properties.Orgid.eq(orgid)

                ).list();
                if (list != null && list.size() > 0) {
                    loadVideoPojo(list.get(0));
                } else {
                    loadDate();
                }
            } else {
                loadDate();
            }
        } catch (Exception e) {
            loadDate();
        }
    }


    /**
     * 从网络加载视频列表数据
     */
    private void loadDate() {
        // Fetches one page of videos, using the current page value as pageNumber.
        Map<String, String> body = new HashMap<>();
        body.put("pageNumber", "" + page);
        body.put("pageCount", "" + size);
        body.put("orgid", orgid);
        body.put("gameid", gameid);
        OkGo.<String>post(API.getapponlinesportorgvideolist).tag(this).params(body).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                OnlineActiviteMainVideoPojo pojo = JSON.parseObject(response.body(), OnlineActiviteMainVideoPojo.class);
                if (pojo.getCode().equals("200")) {
                    // Only page 1 is cached. Old rows for this gameid/orgid are deleted before the
                    // insert so the cache read finds a single row. Errors are ignored.
                    if (page == 1) {
                        try {
                            //查询本地数据库 如果有当前用户数据 则删除
                            List<OnlineActiviteMainVideoPojo> list = BaseApplication.getmDaoSession().getOnlineActiviteMainVideoPojoDao().queryBuilder().where(
                                    OnlineActiviteMainVideoPojoDao.Properties.Gameid.eq(gameid),
                                    OnlineActiviteMainVideoPojoDao.Properties.Orgid.eq(orgid)

                            ).list();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    BaseApplication.getmDaoSession().getOnlineActiviteMainVideoPojoDao().delete(list.get(i));
                                }
                            }
                            pojo.setGameid(gameid);
                            pojo.setOrgid(orgid);
                            BaseApplication.getmDaoSession().getOnlineActiviteMainVideoPojoDao().insertOrReplace(pojo);
                        } catch (Exception e) {
                        }
                    }
                    loadVideoPojo(pojo);
                } else {
                    // Undoes the page++ from load-more so that a retry asks for the same page.
                    // Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after both success and failure. It clears the busy flag and stops
                    // whichever indicator started the request, refresh or load-more.
                    isreplace=false;
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * 加载视频列表数据  加载网络data和缓存data时都调用此处  首页没有数据时清空列表
     *
     * @param pojo pojo数据
     */
    private void loadVideoPojo(OnlineActiviteMainVideoPojo pojo) {
        // Page 1 replaces the list, and later pages are appended. For example, page 2 with 20
        // items adds them after the first 20. An empty page 1 clears the list, while an empty
        // later page leaves it unchanged.
        if (pojo.getRes() != null && pojo.getRes().size() > 0) {
            if (page == 1) {
                videoAdapter.upDate(pojo.getRes());
            } else {
                videoAdapter.addDate(pojo.getRes());
            }
        } else {
            if (page==1){
                videoAdapter.upDate(new ArrayList<>());
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every start for a result sets the flag, so onStart reloads the registration state when
        // the user comes back.
        super.startActivityForResult(intent, requestCode);
        canreplace=true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A successful registration (request 1001) sets needreplace.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                needreplace = true;
            }
            // The player returns its list and page. For example, if the player loaded up to page
            // 3, page becomes 3 and the next load-more asks for page 4. Parse errors are ignored.
            if (requestCode == 1002 && resultCode ==PlayListVideoActivity.ReplaceVideo) {
                if (data!=null){
                    videoAdapter.upDate(JSON.parseArray(data.getStringExtra("videojson"), VideoListPojo.class));
                    page=data.getIntExtra("page",page);
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        // Clears the shared member id before the screen closes.
        UserMamberid="";
        super.finish();
    }

    @Override
    public String getActivityName() {
        // Display name of this screen, which is "online activity home page".
        return "线上活动首页";
    }
}
