/*
 * Fragment that lists per-class homework completion in a vertical RecyclerView backed by
 * TeacherMessageBarChartAdapter. onViewCreated finds the list, builds the adapter from whatever
 * list is stored, adds a top margin and registers the view at page 0 with a RestHeightViewPager.
 * upDate then forwards new data to that adapter, or only stores it if the view is not yet created.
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

public class TeacherCompletionRateFragment extends BaseFragmentByAll {

    RecyclerView rv;

    View rootView;

    RestHeightViewPager restHeightViewPager;
    TeacherMessageBarChartAdapter adapter;
    List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkComplete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated once and reused when the fragment view is recreated.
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

    private void intoView(View rootView) {
        rv = rootView.findViewById(R.id.rv);
    }

    private void intoDate() {
        // An upDate(null) received earlier also ends up here and is replaced by an empty list, so
        // the adapter never gets null.
        if (classHomeWorkComplete == null) {
            classHomeWorkComplete = new ArrayList<>();
        }
        adapter = new TeacherMessageBarChartAdapter(classHomeWorkComplete, getContext(), 100, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // The cast requires the RecyclerView's parent in fragment_onlyrecycler to be a
        // RelativeLayout, or a ClassCastException is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv.getLayoutParams();
        params.setMargins(0, getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_20), 0, 0);
        // Nested scrolling is turned off, so the RecyclerView does not take part in nested
        // scrolling with its parents.
        rv.setNestedScrollingEnabled(false);
        try {
            // Errors are ignored, including the case where setRestHeightViewPager was never
            // called.
            restHeightViewPager.setObjectForPosition(rootView, 0);
        } catch (Exception e) {

        }
    }


    public TeacherCompletionRateFragment setRestHeightViewPager(RestHeightViewPager restHeightViewPager) {
        this.restHeightViewPager = restHeightViewPager;
        return this;
    }

    public void upDate(List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkComplete) {
        // Stores the argument even when it is null, unlike the achievement fragment. If the
        // adapter does not exist yet, intoDate picks the value up later.
        this.classHomeWorkComplete = classHomeWorkComplete;
        if (adapter != null) {
            adapter.update(this.classHomeWorkComplete);
        }
    }
}
