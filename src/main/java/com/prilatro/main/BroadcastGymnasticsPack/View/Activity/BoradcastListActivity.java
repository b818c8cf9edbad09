/*
 * Shows a list screen driven by a BroadcastListPresenter. The activity inflates the layout, looks
 * up its views, sets the title, then gives the RecyclerView, the refresh layout and the
 * back-button handler to the presenter before asking it for the first load.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastListPresenter;

public class BoradcastListActivity extends BaseActivity {


    BroadcastListPresenter presenter;
    SmartRefreshLayout replace;
    View linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlyreplace);
        intoView();
        // intoDate must run after intoView, because it reads linBack and replace, which intoView
        // assigns.
        intoDate();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        replace = findViewById(R.id.replace);
    }

    private void intoDate() {
        ((TextView) findViewById(R.id.title_tv)).setText("投票展示");

        presenter = new BroadcastListPresenter(getActivity());
        // The adapter, the refresh layout and the click listener all reach the presenter before
        // firstloadMessage, so the first load starts only after the presenter holds every view it
        // was given.
        presenter.loadAdapter((RecyclerView) findViewById(R.id.rv));
        presenter.setReplace(replace);
        linBack.setOnClickListener(presenter.getClickListener());
        presenter.firstloadMessage();
    }

    @Override
    public String getActivityName() {
        return "全部线上活动列表页";
    }
}
