/*
 * Hosts the homework video adapter in a two-column grid whose refresh layout has pull-to-refresh
 * and load-more turned off. All data arrives from outside through upDate, which also shows the
 * empty view when no items remain. finishLoad hands a position to the TeacherLoadFinish callback
 * registered through setLoadfinish. tourecyclerView lets a parent switch the grid's nested
 * scrolling on or off. Every video player is released when the fragment stops.
 */
package com.prilatro.main.motionPack.Teacher.SeeWorkPack;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.myview.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class TeacherWasseeWorkFragment extends BaseFragmentByAll {
    RecyclerView recycler;
    SmartRefreshLayout replace;
    int page = 1;
    int size = 10;
    TeacherWaseeWorkAdapter adapter;
    View empty_view;
    TeacherLoadFinish loadfinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.teacher_wassee_layout, container, false);
        page = 1;
        intoView(v);
        intolister();
        return v;
    }

    /**
     * If this runs before onCreateView has built the views, adapter or empty_view is null; the
     * exception is swallowed and the data is dropped.
     */
    public void upDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list, String classname) {
        try {
            adapter.upDate(list, classname);
            empty_view.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void setLoadfinish(TeacherLoadFinish loadfinish) {
        this.loadfinish = loadfinish;
    }

    /**
     * With no callback registered, the NullPointerException is swallowed and the call does
     * nothing.
     */
    public void finishLoad(int position) {
        try {
            loadfinish.loadFinish(position);
        } catch (Exception e) {

        }
    }

    private void intoView(View v) {
        recycler = v.findViewById(R.id.recycler);
        empty_view = v.findViewById(R.id.empty_view);
        replace = v.findViewById(R.id.replace);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TeacherWaseeWorkAdapter(new ArrayList<>(), getActivity());
        recycler.setAdapter(adapter);
        replace.setEnableRefresh(false);
        replace.setEnableLoadMore(false);
        // Keeps up to four off-screen item views, with their players, ready to reuse without
        // rebinding.
        recycler.setItemViewCacheSize(4);
    }

    private void intolist() {
    }

    private void intolister() {
    }
    /**
     * Passing false turns off nested scrolling, leaving scrolling to an enclosing scrollable
     * parent.
     */
    public void tourecyclerView(boolean scroll) {
        if (recycler != null) {
            recycler.setNestedScrollingEnabled(scroll);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops and releases any playing inline video once the fragment is no longer visible.
        MyJzvdStd.releaseAllVideos();
    }

}
