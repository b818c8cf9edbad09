/*
 * Shows a scrolling home page about matches, built from binder views inside a pull-to-refresh
 * layout. The fixed binders are created once in onCreate. onCreateView puts them into a first
 * adapter, and onViewCreated then fills the list from the locally stored record or, if none
 * exists, from the server. A pull-to-refresh always asks the server. Each successful reply
 * replaces the stored record and rebuilds the adapter through loadPojo. Item clicks and scroll
 * positions are passed on to listeners that an outer component supplies.
 */
package com.prilatro.main.newHomeFragmentPack.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.home.LocalNewsActivity;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack.ChallengeBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack.MatchMessageBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BannerBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.MessageBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.ModeSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TopSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainMatchPojo;
import com.prilatro.myview.MyClassicsHeader;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The binder fields are built once, and the same instances are put into every adapter that
 * intoDate and loadPojo create, so data set on them, such as the banner list, carries over when
 * the adapter is rebuilt.
 */
public class NewHomeMainMatchFragment extends BaseFragmentByAll {
    RecyclerView recycler;
    SmartRefreshLayout replace;
    View rootView;
    /**
     * Made in the constructor, so it is tied to the thread that creates the fragment; every
     * HomeMianListAdapter built here receives this same handler.
     */
    Handler handler;
    TopSelectBinderView topSelectBinderView;
    ModeSelectBinderView modeSelectBinderView;
    BannerBinderView bannerBinderView;
    TitleBinderView mainTitle;
    TitleBinderView matchTitle;
    TitleBinderView challengeTitle;
    TitleBinderView authorityMessageTitle;
    TitleBinderView matchMessageTitle;
    ChallengeBinderView challengeBinderView;
    /**
     * Optional outer listener set through setScrollListener; it may stay null, so each scroll
     * event checks it before calling it.
     */
    RecyclerView.OnScrollListener scrollListener ;
    /**
     * When set, this listener takes precedence over the parent NewHomeMainFragment for clicks on
     * the top selector.
     */
    AdapterView.OnItemClickListener itemChanger;


    public NewHomeMainMatchFragment() {
        handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, because intoDate adds these binders to the list and
        // intoLisener calls setItemChanger on topSelectBinderView; with the fields still null,
        // that call would throw.
        intoBinderview();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_main_item_bynew, container, false);
        // intoView has to run first, since intoDate and intoLisener use recycler and replace,
        // which it looks up.
        intoView(rootView);
        intoDate();
        intoLisener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing true lets the first display come from the stored record, with no network request
        // when one exists.
        upAllDate(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void intoView(View v) {
        recycler = v.findViewById(R.id.recycler);
        replace = v.findViewById(R.id.replace);
    }

    private void intoBinderview() {
        topSelectBinderView = new TopSelectBinderView(2);
        modeSelectBinderView = new ModeSelectBinderView(getActivity());
        mainTitle = new TitleBinderView("最新赛事", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both match titles open Saishi with type 1; mainTitle sends select 1 and
                // matchTitle sends select 2.
                Intent in=new Intent(getContext(), Saishi.class);
                in.putExtra("type",1);
                in.putExtra("select",1);
                startActivity(in);
            }
        });
        bannerBinderView = new BannerBinderView();
        matchTitle = new TitleBinderView("赛事回放", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getContext(), Saishi.class);
                in.putExtra("type",1);
                in.putExtra("select",2);
                startActivity(in);
            }
        });
        challengeTitle = new TitleBinderView("一起来挑战", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        challengeBinderView = new ChallengeBinderView(getContext());
        authorityMessageTitle = new TitleBinderView("官方新闻", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getContext(), LocalNewsActivity.class);
                in.putExtra("select",1);
                in.putExtra("havetitle",false);
                startActivity(in);
            }
        });
        matchMessageTitle = new TitleBinderView("赛事速递", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getContext(), LocalNewsActivity.class);
                in.putExtra("select",2);
                in.putExtra("havetitle",false);
                startActivity(in);
            }
        });
        // These three labels are handed to the mode selector once, when the binders are created.
        List<String> ss = new ArrayList<>();
        ss.add("赛事报名");
        ss.add("官方新闻");
        ss.add("赛事速递");
        modeSelectBinderView.upDate(ss);
    }

    private void intoDate() {
        // The first adapter holds only the five fixed binders, so headers and titles show while
        // content is still loading.
        ArrayList<BinderView> binderViews = new ArrayList<>();
        addNorBinder(binderViews);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(new HomeMianListAdapter(getActivity(), binderViews, handler));

        MyClassicsHeader header = new MyClassicsHeader(getActivity());
        header.setAccentColor(getResources().getColor(android.R.color.white));
        header.setPrimaryColor(Color.parseColor("#FF7BC6FD"));
        replace.setRefreshHeader(header);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        // The footer is put in its no-more-data state, since load-more never fetches anything.
        classicsFooter.setNoMoreData(true);
        classicsFooter.setAccentColor(Color.parseColor("#B8C1CF"));
        classicsFooter.setPrimaryColor(Color.parseColor("#F8F9FC"));
        classicsFooter.setTextSizeTitle(14);
        classicsFooter.setDrawableArrowSize(0);
        classicsFooter.setArrowDrawable(null);
        classicsFooter.setProgressDrawable(null);

        replace.setRefreshFooter(classicsFooter);
        // Caps fling speed on the list at 7000.
        Utils.setMaxFlingVelocity(recycler, 7000);

    }

    private void intoLisener() {

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                upAllDate(false);
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Load-more loads nothing: after 400 ms it only closes the footer. The try/catch
                // covers a view that has been torn down in the meantime.
                Handler handler_ = new Handler();
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                }, 400);
            }
        });

        topSelectBinderView.setItemChanger(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener set from outside wins; only when none is set does the click go to a
                // NewHomeMainFragment parent, and otherwise it is dropped.
                if(getItemChanger()!=null){
                    getItemChanger().onItemClick(adapterView,view,i,l);
                }else {
                    if(getParentFragment()!=null&&getParentFragment() instanceof NewHomeMainFragment){
                        ((NewHomeMainFragment) getParentFragment()).onItemClick(adapterView,view,i,l);
                    }
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager installed in intoDate.
                int firstVisibleItemPosition=((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // the outer listener receives the first visible position in place of dx
                if(scrollListener!=null){
                    scrollListener.onScrolled(recyclerView,firstVisibleItemPosition,dy);
                }
            }
        });
    }

    public void setItemChanger(AdapterView.OnItemClickListener itemChanger) {
        this.itemChanger = itemChanger;
    }

    /**
     * With isfirst true, the first stored record is shown if there is one; an empty table or any
     * exception from the DAO falls back to a server request. Refresh passes false and always goes
     * to the server.
     */
    private void upAllDate(boolean isfirst){
        try{
            if(isfirst){
                List<HomeMainMatchPojo> list = BaseApplication.getmDaoSession().getHomeMainMatchPojoDao().queryBuilder().list();
                if(list!=null&&list.size()>0){
                    HomeMainMatchPojo pojo = list.get(0);
                    loadPojo(pojo);
                }else {
                    upMainDate();
                }
            }else {
                upMainDate();
            }
        }catch (Exception e){
            upMainDate();
        }
    }

    private void upMainDate() {
        // The request is sent with an empty parameter map.
        Map<String, String> map = new HashMap<>();
        // The tag is this fragment, so OkGo can find the request by tag.
        OkGo.<String>post(API.getappmatchmainpageinfo)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HomeMainMatchPojo pojo = JSON.parseObject(response.body(), HomeMainMatchPojo.class);
                            // The reply code is compared as the string "200"; any other code shows
                            // the server's message.
                            if ("200".equals(pojo.getCode())) {
                                try{
                                    List<HomeMainMatchPojo> list = BaseApplication.getmDaoSession().getHomeMainMatchPojoDao().queryBuilder().list();
                                    // The table is emptied before the insert, so it holds only the
                                    // latest record, and upAllDate's get(0) then returns that
                                    // record. Storage failures are ignored so the page still
                                    // updates.
                                    if(list!=null&&list.size()!=0){
                                        BaseApplication.getmDaoSession().getHomeMainMatchPojoDao().deleteAll();
                                    }
                                    BaseApplication.getmDaoSession().getHomeMainMatchPojoDao().insertOrReplace(pojo);
                                }catch (Exception e){
                                }
                                loadPojo(pojo);
                            } else {
                                // If the message is null, the + "" produces the text "null" rather
                                // than throwing.
                                Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A body that fails to parse, or an exception thrown in loadPojo,
                            // lands here. The context check skips the toast when the fragment is
                            // detached.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), getContext().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Status 500 shows the server-error text; any other failure shows the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after both success and error, so the refresh header and
                            // load-more footer always close.
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void loadPojo(HomeMainMatchPojo pojo){
        // A null banner list is replaced by an empty one, so the banner is cleared rather than
        // left showing stale items.
        bannerBinderView.upBannerDate(getActivity(),pojo.getRes().getBannerlist()==null?new ArrayList<>():pojo.getRes().getBannerlist());
        // Row order: the five fixed binders, the match items, the official-news title and its
        // items, then the match-news title and its items. For example, 2 matches, 3 official news
        // and 1 match-news item give 5+2+1+3+1+1 = 13 rows.
        List<BinderView> views = new ArrayList<>();
        addNorBinder(views);
        if (pojo.getRes().getMatchlist() != null) {
            for (int i = 0; i < pojo.getRes().getMatchlist().size(); i++) {
                views.add(new MatchMessageBinderView(pojo.getRes().getMatchlist().get(i)));
            }
        }
        views.add(authorityMessageTitle);
        // The title rows are added even when their lists are null or empty, so the section headers
        // are always shown.
        if (pojo.getRes().getOfficenewslist() != null) {
            for (int i = 0; i < pojo.getRes().getOfficenewslist().size(); i++) {
                views.add(new MessageBinderView("官方新闻", pojo.getRes().getOfficenewslist().get(i),false));
            }
        }

        views.add(matchMessageTitle);
        if (pojo.getRes().getMatchnewsjsonlist() != null) {
            for (int i = 0; i < pojo.getRes().getMatchnewsjsonlist().size(); i++) {
                // Only the final match-news item is flagged; with 3 items, only i == 2 passes
                // true.
                views.add(new MessageBinderView("赛事速递", pojo.getRes().getMatchnewsjsonlist().get(i), i == pojo.getRes().getMatchnewsjsonlist().size() - 1));
            }
        }

        // A new adapter replaces the old one instead of the existing one being updated.
        recycler.setAdapter(new HomeMianListAdapter(getActivity(), views, handler));
    }

    /**
     * Appends the same five shared instances, always in this order. Both the first adapter and
     * every loadPojo rebuild start with these rows.
     */
    public void addNorBinder(List<BinderView> rest){
        rest.add(topSelectBinderView);
        rest.add(modeSelectBinderView);
        rest.add(mainTitle);
        rest.add(bannerBinderView);
        rest.add(matchTitle);
    }

    public AdapterView.OnItemClickListener getItemChanger() {
        return itemChanger;
    }

    /**
     * Does nothing before onCreateView has found the RecyclerView; exceptions from the scroll are
     * swallowed.
     */
    public void scroToPos(int position){
        if(recycler!=null){
            try{
                recycler.scrollToPosition(position);
            }catch (Exception e){
            }
        }
    }

    /**
     * The listener gets the first visible adapter position as its second argument, as the
     * onScrolled forwarding shows.
     */
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
