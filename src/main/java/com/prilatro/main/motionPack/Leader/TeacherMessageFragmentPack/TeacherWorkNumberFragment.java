/*
 * Shows homework completion values as a vertical list of bars. onViewCreated builds the adapter
 * with an empty list and a scale of 100, then loads any data that upDate stored earlier; data that
 * arrives after the adapter exists is loaded at once. Loading finds the largest value on a worker
 * thread. Then, on the UI thread, it refills the adapter, uses that largest value as the bar scale
 * and refreshes, so the biggest entry fills its bar.
 */
package com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bhxdty.prilatro.R;
import com.selbetia.component.bottomNav.RestHeightViewPager;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo;

import java.util.ArrayList;
import java.util.List;

public class TeacherWorkNumberFragment extends BaseFragmentByAll {

    View rootView;
    RecyclerView rv;
    RestHeightViewPager restHeightViewPager;

    TeacherMessageBarChartAdapter adapter;

    List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkComplete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so later calls reuse it instead of inflating
        // again; the RecyclerView and adapter are still rebuilt in onViewCreated.
        if (rootView==null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyrecycler, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intoView(rootView);
        intoDate();
    }

    private void intoView(View v) {
        rv = (RecyclerView) v.findViewById(R.id.rv);
    }

    private void intoDate() {
        adapter = new TeacherMessageBarChartAdapter(new ArrayList<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean>(), getContext(), 100, false);
        // 设置一下 RecyclerView
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 设置一下 Adapter
        rv.setAdapter(adapter);
        // 设置一下 上边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv.getLayoutParams();
        // The cast above requires the list's parent in fragment_onlyrecycler to be a
        // RelativeLayout; the top margin is written into the existing params object.
        layoutParams.setMargins(0, getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_20),0,0);

        // With nested scrolling off, the list leaves scrolling to an enclosing scrolling parent.
        rv.setNestedScrollingEnabled(false);

        // Registers this page's view at position 1 with the height-adjusting pager; when no pager
        // was set, the call throws and the exception is swallowed.
        try {
            restHeightViewPager.setObjectForPosition(rootView, 1);
        } catch (Exception e) {
        }
        if (classHomeWorkComplete != null) {
            loadMax();
        }
    }

    // 找出最大的
    private void loadMax(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                float max = 0;
                try {
                    for (int i = 0; i < classHomeWorkComplete.size(); i++) {
                        if (classHomeWorkComplete.get(i).getValue()>max) {
                            max = classHomeWorkComplete.get(i).getValue();
                        }
                    }
                    final List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> list = classHomeWorkComplete;
                    // The scale is the truncated largest value, but at least 1: values that are
                    // all 0 or 0.4 give a scale of 1, and a largest value of 87.9 gives 87.
                    final int top = Math.max((int) max,1);
                    // Adapter changes happen on the UI thread; a failure here, such as having no
                    // attached activity, ends the load silently.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.upList(list);
                            adapter.setMax(top);
                            loadAdapter();
                        }
                    });
                } catch (Exception e) {
                }
            }
        }.start();
    }
    // 在主线程刷新适配器
    public void loadAdapter(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
    }

    public TeacherWorkNumberFragment setRestHeightViewPager(RestHeightViewPager restHeightViewPager) {
        this.restHeightViewPager = restHeightViewPager;
        return this;
    }

    /**
     * Stores the list for the next view creation and, once the adapter exists, loads it right
     * away.
     */
    public void upDate(List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkComplete) {
        this.classHomeWorkComplete = classHomeWorkComplete;
        if (adapter!=null) {
            loadMax();
        }

    }
}
