/*
 * Shows one video list page inside a pager: the host configures it through setVppos and setTitle
 * before attaching it, and onViewCreated then binds the refresh layout and list and hands both to
 * a BroadcastMainVideoPresenter built from those values. The hidden flag is the state they share:
 * onHiddenChanged keeps it current, and when the page becomes visible with an empty list it asks
 * the presenter to load its cache into the refresh layout.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastMainVideoPresenter;

public class BroadcastMainVideoFragment extends BaseFragmentByAll {
    SmartRefreshLayout replace;
    RecyclerView rv;
    BroadcastMainVideoPresenter videoPresenter;
    View rootView;
    boolean hidden;
    String itemid;
    int vppos;
    String title;
    Long startTime;
    boolean canreplace = false;

    public BroadcastMainVideoFragment setVppos(int vppos, String itemid) {
        // Only the page at position 0 starts out visible, and every other position begins hidden;
        // for example, vppos 2 gives hidden true.
        this.hidden = vppos != 0;
        this.vppos = vppos;
        this.itemid = itemid;
        return this;
    }

    public BroadcastMainVideoFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so the same widgets survive
        // view recreation.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intoView(view);
        intoDate();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hidden && canreplace) {
            canreplace = false;
            videoPresenter.loadCache(replace);
        }
    }

    private void intoView(View view) {
        replace = view.findViewById(R.id.replace);
        rv = view.findViewById(R.id.rv);
        // The cast requires the list's parent in the layout to be the SmartRefreshLayout; the
        // margins are dp_8 on the left, right and bottom and zero on top.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) rv.getLayoutParams();
        layoutParams.setMargins((int) getResources().getDimension(com.selbetia.R.dimen.dp_8), 0, (int) getResources().getDimension(com.selbetia.R.dimen.dp_8), (int) getResources().getDimension(com.selbetia.R.dimen.dp_8));
        rv.setLayoutParams(layoutParams);
    }

    private void intoDate() {
        // This runs on every onViewCreated, so each view creation builds a fresh presenter from
        // the values given to setVppos and setTitle.
        videoPresenter = new BroadcastMainVideoPresenter(this, vppos, itemid, title);
        videoPresenter.loadAdapter(rv);
        videoPresenter.loadReplace(replace);
        // After setup the page counts as hidden until onHiddenChanged(false) reports otherwise,
        // and that gates the cache load in onStart.
        hidden = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
        if (!hidden && videoPresenter != null && videoPresenter.getItemCount() == 0) {
            videoPresenter.loadCache(replace);
        }
    }

    public BroadcastMainVideoPresenter getVideoPresenter() {
        return videoPresenter;
    }
}
