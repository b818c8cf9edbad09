/*
 * Shows one ranking list whose presenter is built from the api and type passed to setApi before
 * the fragment is attached. Once the view is bound, the list gets the presenter's adapter and a
 * vertical layout, and the presenter fills the refresh layout and the time label. The canreplace
 * flag carries a pending cache load: onHiddenChanged sets it when the page is shown empty before
 * its widgets exist, and onStart consumes it once.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastRankItemPresenter;

public class BroadcastRankItemFragment extends BaseFragmentByAll {
    SmartRefreshLayout replace;
    RecyclerView rv;
    View rootView;
    TextView time_tv;
    View time_model;
    BroadcastRankItemPresenter rankItemPresenter;
    String api;
    String type;
    boolean canreplace;

    Long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    /**
     * Passing canreplace as true makes the first onStart load cached data once.
     */
    public BroadcastRankItemFragment setApi(String api, String type, boolean canreplace) {
        this.api = api;
        this.type = type;
        this.canreplace = canreplace;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once, and later calls reuse the same root view.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_broadcast_rank_item, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intoView(view);
        intoDate();
    }

    private void intoView(View view) {
        replace = view.findViewById(R.id.replace);
        time_model = view.findViewById(R.id.time_model);
        time_tv = view.findViewById(R.id.time_tv);
        rv = view.findViewById(R.id.rv);
    }

    private void intoDate() {
        rankItemPresenter = new BroadcastRankItemPresenter(getActivity(), api, type);
        rv.setAdapter(rankItemPresenter.getAdapter());
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rankItemPresenter.loadItemReplace(replace, time_tv);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before loading so that a later onStart does not repeat the load.
        if (canreplace) {
            canreplace = false;
            rankItemPresenter.loadcacheDate(replace, time_tv);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is reloaded only when the page becomes visible and its list has no items.
        if (!hidden && (rankItemPresenter == null || rankItemPresenter.getItemCount() == 0)) {
            // intoView sets replace, and while it is still null the load is deferred to onStart
            // through the flag.
            if (replace != null) {
                canreplace = false;
                rankItemPresenter.loadcacheDate(replace, time_tv);
            } else {
                canreplace = true;
            }
        }
    }
}
