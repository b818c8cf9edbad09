/*
 * Shows homework items in a two-column grid through TeacherNotseeWorkAdapter. The enclosing code
 * pushes data in through upDate, toggles select-all through replaceAll and reads the adapter's
 * list back through getDate. onCreateView builds the adapter, so nowReplaceType, replaceAll and
 * getDate throw if they are called before it. Item clicks go to the listener given to setRpelace,
 * and a success signal from the adapter asks the parent fragment's own SmartRefreshLayout to
 * auto-refresh.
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
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherComentPojo;
import com.prilatro.myview.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class TeacherNotSeeWorkFragment extends BaseFragmentByAll {
    RecyclerView recycler;
    SmartRefreshLayout replace;
    View empty_view;
    TeacherNotseeWorkAdapter adapter;
    int page = 1, size = 10;
    View.OnClickListener rpelace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.teacher_notsee_layout, container, false);
        page=1;
        intoView(view);
        intolister();
        return view;
    }

    public void upDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> listBeans, TeacherComentPojo.ResBean completeStudentListBean,String end) {
        try {
            // Any exception is caught and ignored, including the one raised when this is called
            // before onCreateView has built the adapter, so the view is left unchanged.
            adapter.upDate(listBeans, completeStudentListBean,end);
            empty_view.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
        } catch (Exception e) {

        }
    }
    public boolean nowReplaceType() {
        return adapter.isCheckAll();
    }
    public void replaceAll(boolean type) {
        adapter.setCheckAll(type);
        adapter.notifyDataSetChanged();
    }
    public List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> getDate() {
        // Returns the adapter's own list, not a copy.
        return adapter.list;
    }
    private void intolister() {

    }
    TeacherLoadFinish loadfinish;

    public void setLoadfinish(TeacherLoadFinish loadfinish) {
        this.loadfinish = loadfinish;
    }

    private void intoView(View view) {
        recycler = view.findViewById(R.id.recycler);
        replace = view.findViewById(R.id.replace);
        empty_view = view.findViewById(R.id.empty_view);
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter=new TeacherNotseeWorkAdapter(new ArrayList<>(), getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before setRpelace is called are dropped by this null check.
                if (rpelace!=null){
                    rpelace.onClick(v);
                }
            }
        });
        // refresh the parent fragment's list after a successful change
        adapter.setOnReplaceSurcess(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Failures are swallowed, such as having no parent fragment or a parent without a
                // view, so the refresh is simply skipped.
                try {
                    ((SmartRefreshLayout) getParentFragment().getView().findViewById(R.id.replace)).autoRefresh();
                }catch (Exception e){

                }

            }
        });
        // Pull-to-refresh and load-more stay off on this layout; refreshing is triggered through
        // the parent's layout instead.
        replace.setEnableRefresh(false);
        replace.setEnableLoadMore(false);
        recycler.setAdapter(adapter);
        recycler.setItemViewCacheSize(4);

    }

    public void setRpelace(View.OnClickListener rpelace) {
        this.rpelace = rpelace;
    }

    public void tourecyclerView(boolean index) {
        // The recycler is null before onCreateView, so calls made earlier do nothing.
        if (recycler!=null){
            recycler.setNestedScrollingEnabled(index);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, not only on destroy, so the release happens each time the fragment
        // leaves the foreground.
        MyJzvdStd.releaseAllVideos();
    }

}
