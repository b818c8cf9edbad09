/*
 * Shows either the paged list of group-sport events (type 1) or the user's own registrations (type
 * 2) in a pull-to-refresh RecyclerView. onCreateView reads the type, binds the views, sets up the
 * header, and then does one of two things: for type 1 it shows the cached first page from the
 * local greenDAO store, otherwise it requests page 1. updateMessage picks the endpoint by type and
 * posts the request. On success it replaces or appends adapter rows and, for type 1's first page,
 * rewrites the cache. Every response path stops the refresh animations, and onFinish toggles the
 * empty-data view.
 */
package com.prilatro.main.aboutsports;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutsFragment extends BaseFragmentByAll {
    RecyclerView recycler_view;
    SmartRefreshLayout replace;
    LinearLayout linBack;
    LinearLayout title_bar;
    View headmode;
    View head_margin;
    View top_left;
    View nodata;
    TextView title;


    /**
     * Sent as pageNumber. When it is 1, a response replaces the rows; any other value appends
     * them.
     */
    int page = 1;
    int size = 10;
    boolean canreplace = true;
    AboutsAdapter adapter;
    /**
     * type : 1 为约运动列表
     * type : 2 为我的报名列表
     */
    int type;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.abouts_ragment_layout, null, false);
        try {
            // With no arguments this call throws and type becomes 1; arguments that lack the key
            // give getInt's default of 0.
            type = getArguments().getInt("type");
        } catch (Exception e) {
            type = 1;
        }
        // Binding must come before intolist and the adapter setup, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        intolist();
        adapter = new AboutsAdapter(type, getContext(), new ArrayList<>(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canreplace = true;
            }
        });
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Type 1 reads the cache and goes to the network only when the cache is empty or
        // unreadable; other types fetch page 1 straight away.
        if (type == 1) {
            intoNet();
        } else {
            page = 1;
            updateMessage();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void intolist() {
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // A pull-down refresh restarts from page 1, so its response replaces the rows and, for
        // type 1, the cached copy.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                updateMessage();
            }
        });
        // Both branches hide the same three header views; type 2 also wires the back button to
        // close the host activity and sets its own title.
        if (type == 2) {
            top_left.setVisibility(View.GONE);
            headmode.setVisibility(View.GONE);
            linBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            title.setText("我的报名");
            headmode.setVisibility(View.GONE);
            head_margin.setVisibility(View.GONE);
        } else {
            top_left.setVisibility(View.GONE);
            headmode.setVisibility(View.GONE);
            head_margin.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void intoNet() {
        page = 1;
        try {
            // The cache holds the last successful first-page response, and only the first stored
            // row is read.
            List<AboutsPojo> transformList = BaseApplication.getmDaoSession().getAboutsPojoDao().queryBuilder().list();
            if (transformList != null && transformList.size() > 0) {
                // When the cache has data, no request is sent here, so fresh data arrives only
                // after a pull-to-refresh.
                adapter.upDate(transformList.get(0).getRes());
            } else {
                updateMessage();
                return;
            }
        } catch (Exception e) {
            updateMessage();
            return;
        }
        try {
            if (adapter.getItemCount() > 0) nodata.setVisibility(View.GONE);
            else nodata.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    void updateMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        // Location and region come from Hawk storage, with fixed fallback values when nothing is
        // stored.
        map.put("lng", Hawk.get("lng", "117.719731"));
        map.put("lat", Hawk.get("lat", "39.011042"));
        map.put("regionid", Hawk.get("addressloc", "13"));
        // Any type other than 1 or 2 keeps this default endpoint.
        String url = API.appteamsportlist;
        if (type == 1) {
            url = API.appteamsportlist;
        } else if (type == 2) {
            url = API.appuserreportlist;
        }
        OkGo.<String>post(url).params(map)
                .tag(this).execute(new MyStringCallback(getActivity()) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    AboutsPojo commentPojo = gson.fromJson(response.body(), AboutsPojo.class);
                    if (commentPojo.getCode().equals("200")) {
                        if (page == 1) {
                            // Only type 1 first pages are cached. Old rows are deleted and this
                            // response is inserted, which leaves one row for intoNet to read. A
                            // cache failure is ignored so that the list still updates.
                            if (type == 1) {
                                try {
                                    List<AboutsPojo> transformList = BaseApplication.getmDaoSession().getAboutsPojoDao().queryBuilder().list();
                                    if (transformList != null && transformList.size() != 0) {
                                        BaseApplication.getmDaoSession().getAboutsPojoDao().deleteAll();
                                    }
                                    BaseApplication.getmDaoSession().getAboutsPojoDao().insert(commentPojo);
                                } catch (Exception e) {
                                }
                            }
                            adapter.upDate(commentPojo.getRes());
                        } else {
                            adapter.addDate(commentPojo.getRes());
                        }
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    } else {
                        Toast.makeText(AboutsFragment.this.getContext(), "" + commentPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    }
                } catch (Exception e) {
                    try {
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    super.onError(response);
                    replace.finishLoadMore();
                    replace.finishRefresh();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    if (adapter.getItemCount() > 0) nodata.setVisibility(View.GONE);
                    else nodata.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

}
