/*
 * Shows a paged, pull-to-refresh list of a student's punch tasks for one class and time type,
 * fetched with OkGo and parsed by fastjson into the teacher list model. onViewCreated binds the
 * views, reads the arguments and the host activity's intent, builds the adapter, and then installs
 * the refresh and load-more listeners. The first load waits until onStart or onHiddenChanged finds
 * the fragment visible. The needReplace flag and the page counter are the state shared by the
 * callbacks. An activity result with request code 1002 and RESULT_OK sets needReplace again, so
 * page 1 reloads.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Adapter.StudentMovementSignListAdapter;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo.TeacherMovementSignListPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudentMovementSignListByStudentFragment extends BaseFragmentByAll {

    RecyclerView rv;
    SmartRefreshLayout replace;
    View empty_f;

    StudentMovementSignListAdapter adapter;

    /**
     * Page numbers start at 1; refresh resets the counter to 1 and load-more raises it before the
     * request is built, so intoNet always sends the page the user asked for.
     */
    int page = 1;
    /**
     * Sent as pageCount; every request asks for 20 rows.
     */
    int size = 20;
    /**
     * Marks that a page-1 load is due; replaceMessage clears it before requesting, so another
     * onStart while visible, for example on returning from another screen, does not reload.
     */
    boolean needReplace;
    /**
     * Starts from the "hidden" argument and afterwards follows onHiddenChanged, so a fragment
     * created hidden loads nothing until it is shown.
     */
    boolean hidden;
    String type;
    String classid;

    /**
     * Returns this so the fragment can be built and given arguments in one expression; the bundle
     * needs "hidden" and "type", since intoDate reads both.
     */
    public StudentMovementSignListByStudentFragment addArguments(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        intoView(view);
        // intoDate must follow intoView because it configures replace and rv, which are null until
        // found.
        intoDate();
        intoLisener();
    }

    private void intoView(View view) {
        rv = (RecyclerView) view.findViewById(R.id.rv);
        replace = (SmartRefreshLayout) view.findViewById(R.id.replace);
        empty_f = view.findViewById(R.id.empty_f);
    }

    private void intoDate() {

        hidden = getArguments().getBoolean("hidden");
        type = getArguments().getString("type");
        // classid, and the studentid handed to the adapter, come from the hosting activity's
        // intent rather than the fragment arguments.
        classid = getActivity().getIntent().getStringExtra("classid");

        needReplace = true;
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new StudentMovementSignListAdapter(getActivity(), new ArrayList<>(), getActivity().getIntent().getStringExtra("studentid"));
        rv.setAdapter(adapter);
        rv.setBackgroundColor(Color.parseColor("#F6F6F6"));
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    private void replaceMessage() {
        // Both conditions must hold: visible and flagged. A hidden fragment keeps needReplace true
        // and loads when it is next shown.
        if (!hidden) {
            if (needReplace) {
                needReplace = false;
                page = 1;
                intoNet();
            }
        }
    }

    private void intoNet() {

        Map<String, String> params = new HashMap<>();
        // Values go as strings; a null type or classid is sent as the text "null" because of the
        // string concatenation.
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        params.put("timetype", type + "");
        params.put("classid", classid + "");
        OkGo.<String>post(API.getStudentPunchTaskList)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        TeacherMovementSignListPojo pojo = JSON.parseObject(response.body(), TeacherMovementSignListPojo.class);
                        if ("200".equals(pojo.getCode())) {
                            if (pojo.getRes() != null) {
                                // Page 1 replaces the list and later pages append. A null res
                                // changes nothing, and a load-more request that errors steps
                                // page back so it is requested again.
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());
                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                            }
                        } else {
                            // Only a failed load-more rolls back: page 3 fails, page becomes 2,
                            // and the next load-more asks for 3 again, while a failed refresh
                            // stays at 1.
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

                        // getActivity() returns null once the fragment is detached; the catch then
                        // drops the toast instead of crashing in a late callback.
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception localException) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                            // Runs after both success and error, so the empty view reflects
                            // whatever the adapter holds. Both finish calls are made because the
                            // callback does not record whether a refresh or a load-more started
                            // it.
                            empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception localException) {

                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK forces a reload; the page goes back to 1 and the
        // list is replaced.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            needReplace = true;
            replaceMessage();
        }
    }

}
