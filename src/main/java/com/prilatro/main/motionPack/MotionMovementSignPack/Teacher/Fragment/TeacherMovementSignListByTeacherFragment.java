/*
 * Shows a paged, pull-to-refresh list of punch-task entries fetched from the server for the type
 * given in the fragment arguments. onViewCreated binds the views, sets up the adapter and attaches
 * the refresh and load-more listeners. onStart, onHiddenChanged and onActivityResult all go
 * through replaceMessage, which loads page 1 only while the fragment is visible and the
 * needReplace flag is set. intoNet posts the page, size and type. A successful page 1 replaces the
 * adapter data, later pages are appended, and a failed request steps the page counter back.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Adapter.TeacherMovementSignListAdapter;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo.TeacherMovementSignListPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherMovementSignListByTeacherFragment extends BaseFragmentByAll {


    /**
     * Read from the "type" argument and sent as "timetype"; if the argument is missing, the string
     * concatenation sends "null".
     */
    String type;
    SmartRefreshLayout replace;
    RecyclerView rv;
    TeacherMovementSignListAdapter adapter;
    View empty_f;

    /**
     * Set in intoDate and onActivityResult, and cleared by replaceMessage before it loads, so
     * repeated onStart calls do not refetch the list.
     */
    boolean needReplace;
    /**
     * Starts from the "hidden" argument (false if absent) and then follows onHiddenChanged, so an
     * initially hidden fragment defers its first load.
     */
    boolean hidden;
    /**
     * One-based page index: refresh resets it to 1, load-more increments it, and a failed load
     * decrements it back.
     */
    int page = 1;
    int size = 20;

    public TeacherMovementSignListByTeacherFragment addArguments(Bundle b) {
        setArguments(b);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain the rv, replace and empty_f ids that intoView looks up.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // intoView must run first because intoDate and intoLisener dereference the views it
        // assigns.
        intoView(view);
        intoDate();
        intoLisener();
    }

    private void intoView(View view) {
        rv = view.findViewById(R.id.rv);
        replace = view.findViewById(R.id.replace);
        empty_f = view.findViewById(R.id.empty_f);
    }

    private void intoDate() {
        // getArguments() must be non-null here, so the fragment needs arguments, for example
        // through addArguments, before it is shown.
        hidden = getArguments().getBoolean("hidden");
        type = getArguments().getString("type");
        needReplace = true;
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new TeacherMovementSignListAdapter(getActivity(),new ArrayList<>());
        rv.setAdapter(adapter);
        rv.setBackgroundColor(Color.parseColor("#F6F6F6"));
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the reply replace the adapter contents instead of
                // appending to them.
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, the callbacks
                // roll it back: page 3 failing returns to 2, so the next load-more asks for page 3
                // again.
                page++;
                intoNet();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        replaceMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        replaceMessage();
    }

    /**
     * The flag is cleared before the request, so back-to-back triggers such as onStart followed by
     * onHiddenChanged(false) issue only one load.
     */
    private void replaceMessage() {
        if (!hidden) {
            if (needReplace) {
                needReplace = false;
                page = 1;
                intoNet();
            }
        }
    }

    private void intoNet() {
        Map map = new HashMap<>();
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        map.put("timetype", "" + type);
        OkGo.<String>post(API.getPunchTaskList).tag(TeacherMovementSignListByTeacherFragment.this).params(map).
                execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        TeacherMovementSignListPojo pojo = JSON.parseObject(response.body(), TeacherMovementSignListPojo.class);
                        // The code is compared as the string "200". Any other code undoes the page
                        // increment and shows the server message.
                        if ("200".equals(pojo.getCode())) {
                            if (pojo.getRes() != null) {
                                // Page 1 replaces the list and later pages append to it. A null
                                // res leaves the adapter unchanged.
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());
                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                            }
                        } else {
                            if (page > 1) page--;
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) page--;
                        try {
                            // HTTP 500 shows the server-error text and anything else shows the
                            // network-error text. The try block absorbs failures when
                            // getActivity() is null after detach.
                            if (response.code() == 500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                            // onFinish runs after both success and error. The empty view follows
                            // the adapter's item count, and both finish calls are made because
                            // either a refresh or a load-more may be in progress.
                            empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {

                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK forces a reload. If the fragment is hidden at that
        // point, the flag stays set and the reload happens on the next onHiddenChanged(false).
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            needReplace = true;
            replaceMessage();
        }
    }
}
