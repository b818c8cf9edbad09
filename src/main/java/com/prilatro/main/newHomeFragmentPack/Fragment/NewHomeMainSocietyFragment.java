/*
 * Shows a home page as a vertical list of row binders (top selector, mode selector, banner,
 * society and club sections), fills it from a locally cached HomeMainSocietyPojo or from a POST
 * request, and refreshes it on pull-down. onCreate must build the binders before onCreateView,
 * because intoDate puts them into the adapter and intoLisener attaches a click handler to the top
 * selector. On the first display, onViewCreated reads the cached row and only goes to the network
 * when no cached row can be read. Clicks on the top selector and the list's scroll position are
 * forwarded to listeners supplied from outside the fragment.
 */
package com.prilatro.main.newHomeFragmentPack.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.home.LocalNewsActivity;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BannerBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.ModeSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TopSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.SocietyPack.ClubBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.SocietyPack.SocietyBinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSocietyPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新首页风采查看fragment
 */
public class NewHomeMainSocietyFragment extends BaseFragmentByAll {

    View rootView;
    /**
     * Optional outside listener set through setScrollListener; its onScrolled is called with the
     * first visible position in the dx argument, not the real horizontal offset.
     */
    RecyclerView.OnScrollListener scrollListener;
    RecyclerView recycler;
    SmartRefreshLayout replace;
    /**
     * Row binders built once in onCreate; addNorBinder fixes their order in the list and loadPojo
     * later feeds them data, so a refresh updates these same objects rather than replacing them.
     */
    TopSelectBinderView topSelectBinderView;
    ModeSelectBinderView modeSelectBinderView;
    BannerBinderView bannerBinderView;
    TitleBinderView messageTitleBinderView;
    TitleBinderView societyTitleBinderView;
    SocietyBinderView societyBinderView;
    TitleBinderView clubTitleBinderView;
    ClubBinderView clubBinderView;
    /**
     * Main-thread handler handed to the list adapter.
     */
    Handler handler = new Handler();
    /**
     * Outside click listener for the top selector; when it is null, clicks go to a parent
     * NewHomeMainFragment instead.
     */
    AdapterView.OnItemClickListener itemChanger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binders are created here, before any view exists, so that intoDate and intoLisener in
        // onCreateView find them non-null.
        intoBinderview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LayoutInflater.from(getContext())).inflate(R.layout.home_main_item_bynew, container, false);
        intoView(rootView);
        intoDate();
        intoLisener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing true lets a cached response fill the page at once; a pull-down refresh later
        // passes false to force a network request.
        upAllDate(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void intoView(View rootView) {
        recycler = rootView.findViewById(R.id.recycler);
        replace = rootView.findViewById(R.id.replace);

    }

    private void intoBinderview() {
        topSelectBinderView = new TopSelectBinderView(4);
        modeSelectBinderView = new ModeSelectBinderView(getActivity());
        bannerBinderView = new BannerBinderView();
        messageTitleBinderView = new TitleBinderView("新闻动态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LocalNewsActivity.class);
                startActivity(intent);
            }
        });
        societyTitleBinderView = new TitleBinderView("协会名录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OnlyFragmentActivity.class);
                intent.putExtra("title", "协会");
                intent.putExtra("fragmenttype", 2);
                intent.putExtra("bgColor", "#F7F7F7");
                startActivity(intent);
            }
        });
        societyBinderView = new SocietyBinderView(getContext());
        clubTitleBinderView = new TitleBinderView("俱乐部名录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OnlyFragmentActivity.class);
                intent.putExtra("title", "俱乐部");
                intent.putExtra("fragmenttype", 3);
                intent.putExtra("bgColor", "#F7F7F7");
                startActivity(intent);
            }
        });
        clubBinderView = new ClubBinderView(getContext());

        // The four labels handed to the mode selector row.
        List<String> modeList = new ArrayList<>();
        modeList.add("风采大赛");
        modeList.add("协会");
        modeList.add("俱乐部");
        modeList.add("社会指导员");
        modeSelectBinderView.upDate(modeList);

    }

    private void intoDate() {

        List<BinderView> binders = new ArrayList<>();
        addNorBinder(binders);
        // Must remain a LinearLayoutManager, because the scroll listener casts to it to read the
        // first visible position.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(new HomeMianListAdapter(getActivity(), binders, handler));

        ClassicsHeader cc = new ClassicsHeader(getActivity());
        cc.setAccentColor(getResources().getColor(android.R.color.white));
        cc.setPrimaryColor(Color.parseColor("#FF7BC6FD"));
        replace.setRefreshHeader(cc);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        // The footer is set to show the no-more-data state, and the load-more handler below only
        // closes the footer, so there is no paging.
        footer.setNoMoreData(true);
        footer.setAccentColor(Color.parseColor("#B8C1CF"));
        footer.setPrimaryColor(Color.parseColor("#F8F9FC"));
        footer.setTextSizeTitle(14);
        footer.setDrawableArrowSize(0);
        footer.setArrowDrawable(null);
        footer.setProgressDrawable(null);
        replace.setRefreshFooter(footer);
        Utils.setMaxFlingVelocity(recycler, 7000);
    }


    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                upAllDate(false);
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more footer after 400 ms without requesting anything; the try
                // swallows any exception thrown at that point.
                new Handler().postDelayed(new Runnable() {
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at click time, so setItemChanger can be called before or
                // after this view is created.
                if (getItemChanger() != null) {
                    getItemChanger().onItemClick(parent, view, position, id);
                } else {
                    if (getParentFragment() != null && getParentFragment() instanceof NewHomeMainFragment) {
                        ((NewHomeMainFragment) getParentFragment()).onItemClick(parent, view, position, id);
                    }
                }
            }
        });


        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Converts the scroll into the index of the first visible row and passes that
                // index on instead of dx.
                int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, pos, dy);
                }
            }
        });
    }

    public void setItemChanger(AdapterView.OnItemClickListener itemChanger) {
        this.itemChanger = itemChanger;
    }

    /**
     * With isSelect true, the first cached row is rendered and the refresh and load-more
     * indicators are closed with no network call; an empty table or any database exception falls
     * through to upMainDate, whose onFinish closes the indicators instead. With false, the network
     * is always used.
     */
    private void upAllDate(boolean isSelect) {
        if (isSelect) {
            try {
                List<HomeMainSocietyPojo> pojos = BaseApplication.getmDaoSession().getHomeMainSocietyPojoDao().queryBuilder().list();
                // Only the first row is used; upMainDate keeps the table at one row by clearing it
                // before each insert.
                if (pojos != null && pojos.size() > 0) {
                    loadPojo(pojos.get(0));
                } else {
                    upMainDate();
                    return;
                }
            } catch (Exception e) {
                upMainDate();
                return;

            }
            try {
                replace.finishRefresh();
                replace.finishLoadMore();
            } catch (Exception e) {
            }
        } else {
            upMainDate();
        }

    }

    private void upMainDate() {
        Map<String, String> paras = new HashMap<>();
        // Sends an empty parameter map, so the request carries no parameters.
        PostRequest request = OkGo.post(API.appgetmainsociety).tag(this);
        request.params(paras);
        request.execute(new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {
                HomeMainSocietyPojo pojo = JSON.parseObject(response.body(), HomeMainSocietyPojo.class);
                // A body that parses to null leaves the page and the cache unchanged; onFinish
                // still closes the indicators.
                if (pojo == null) {
                    return;
                }

                try {
                    // Replaces the cache: any existing rows are deleted before the new response is
                    // inserted, so a later upAllDate(true) reads only the latest response.
                    List<HomeMainSocietyPojo> pojos = BaseApplication.getmDaoSession().getHomeMainSocietyPojoDao().queryBuilder().list();
                    if (pojos != null && pojos.size() != 0) {
                        BaseApplication.getmDaoSession().getHomeMainSocietyPojoDao().deleteAll();
                    }
                    BaseApplication.getmDaoSession().getHomeMainSocietyPojoDao().insertOrReplace(pojo);
                } catch (Exception e) {
                }

                // Runs even if the database step failed, because the exception is swallowed above,
                // so the page still shows the fresh response.
                loadPojo(pojo);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 500 shows the server-error message; every other failure, including a
                // missing connection, shows the network-error message.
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
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }
        });
    }

    private void loadPojo(HomeMainSocietyPojo pojo) {
        // The code is compared as a string, so only exactly "200" renders data; any other code
        // shows the server's message instead.
        if ("200".equals(pojo.getCode())) {
            bannerBinderView.upBannerDate(getActivity(), pojo.getRes().getBannerlist());
            // A missing society or club list becomes an empty list, so those rows are cleared
            // rather than keeping old entries.
            societyBinderView.upDate(pojo.getRes().getSocietylist() == null ? new ArrayList<>() : pojo.getRes().getSocietylist());
            clubBinderView.upDate(pojo.getRes().getClublist() == null ? new ArrayList<>() : pojo.getRes().getClublist());
            // Passes the vote link to the mode selector, with a fixed default link for when the
            // helper finds the vote value missing.
            modeSelectBinderView.setPresenceUrl(
                    MyTextUtils.getNotNullString(pojo.getRes().getVote(), "http://www.sports-portal.example:8009/fileserver/active_vote/index.html"));
        } else {
            // Appending an empty string turns a null message into the text "null" rather than
            // passing null to the toast.
            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The order added here is the order of rows in the list, which is what the positions given to
     * scroroPos and the scroll listener refer to.
     */
    public void addNorBinder(List<BinderView> binders) {
        /*add binder*/
        binders.add(topSelectBinderView);
        binders.add(modeSelectBinderView);
        binders.add(bannerBinderView);
        binders.add(societyTitleBinderView);
        binders.add(societyBinderView);
        binders.add(clubTitleBinderView);
        binders.add(clubBinderView);


    }

    public AdapterView.OnItemClickListener getItemChanger() {
        return itemChanger;
    }

    /**
     * Does nothing before onCreateView has set the recycler; any exception thrown by the scroll,
     * such as for an out-of-range index, is swallowed.
     */
    public void scroToPos(int i) {
        if (recycler != null) {

            try {
                recycler.scrollToPosition(i);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stored only; it is read during each scroll, so it can be set or cleared at any time.
     */
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
