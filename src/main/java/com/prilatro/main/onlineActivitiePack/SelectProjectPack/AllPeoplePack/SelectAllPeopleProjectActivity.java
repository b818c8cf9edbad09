/*
 * Shows a two-tab pager, a ranking list and a video list, for one group project, and lets the user
 * narrow both through a filter panel. onCreate binds views, reads the Intent, builds or reuses the
 * two pages, wires the panel toggles, then requests the filter options from the server. When the
 * options arrive, the tab adapter stores them and the cancel and submit buttons are wired. Submit
 * turns the first selected grade and sub-project into ids and pushes them to both pages through
 * loadclass. The filter bar, the hide button and back all show or hide the panel lyXiangmu.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.FindPack.FinnderPageAdapter;
import com.prilatro.main.onlineActivitiePack.Pojo.ProjectTabPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectAllPeopleProjectActivity extends BaseActivity {

    LinearLayout linback;
    /**
     * Organization id from the Intent; it is passed to the pages as id and sent to the server as
     * orgid.
     */
    String id;

    String gameid;
    ViewPager vp;
    SlidingTabLayout stl;
    /**
     * Both page fields end up pointing at the instances the pager shows, so submit and
     * onActivityResult reach the live pages.
     */
    SelectAllpeopleProjectFragment projectFragment;
    SelectAllPeopleProjectVideoFragment videoFragment;
    /**
     * Filter panel; its visibility is the state shared by back, the filter bar and the hide
     * button.
     */
    View lyXiangmu;
    View linFilter;
    TextView title_tv;

    RecyclerView recyclerview;
    SelectAllPeopleProjectTabAdapter tabadapter;

    View gone_btn;
    TextView tvSumit;
    TextView tvCancel;
    String eventclassid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_people_project);
        // The order matters: intoDate writes into title_tv and the RecyclerView, intoFragment
        // needs vp, and getSportClass reads gameid, eventclassid and id set by intoDate.
        intoView();
        intoDate();
        intoFragment();
        intoLisener();
        getSportClass();
    }

    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.linback);
        linFilter = findViewById(R.id.linFilter);
        vp = (ViewPager) findViewById(R.id.vp);
        stl = (SlidingTabLayout) findViewById(R.id.stl);
        lyXiangmu = findViewById(R.id.lyXiangmu);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        gone_btn = findViewById(R.id.gone_btn);
        tvSumit = (TextView) findViewById(R.id.tvSumit);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        title_tv = (TextView) findViewById(R.id.title_tv);

    }

    private void intoDate() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        gameid = intent.getStringExtra("gameid");
        eventclassid = intent.getStringExtra("eventclassid");
        title_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("title"), "团体项目"));


        tabadapter = new SelectAllPeopleProjectTabAdapter(getActivity());
        recyclerview.setAdapter(tabadapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void intoFragment() {
        // One bundle is given to both new pages as their arguments; restored pages keep the
        // arguments they were saved with.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("gameid", gameid);
        bundle.putString("eventclassid", eventclassid);
        projectFragment = new SelectAllpeopleProjectFragment();
        projectFragment.setArguments(bundle);
        videoFragment = new SelectAllPeopleProjectVideoFragment();
        videoFragment.setArguments(bundle);
        // After a restart the pager shows the fragments it restored, so the filters go to those.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0");
        if (restored != null) projectFragment = (SelectAllpeopleProjectFragment) restored;
        restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1");
        if (restored != null) videoFragment = (SelectAllPeopleProjectVideoFragment) restored;
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(projectFragment);
        mFragments.add(videoFragment);
        // Tab 0 is the ranking page and tab 1 the video page, matching the tags looked up above.
        vp.setAdapter(new FinnderPageAdapter(getSupportFragmentManager(), mFragments, new String[]{"排行榜", "视频"}));
        stl.setViewPager(vp);
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyXiangmu.setVisibility(View.GONE);
            }
        });
        linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter bar toggles the panel, while gone_btn only hides it.
                lyXiangmu.setVisibility(lyXiangmu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void getSportClass() {
        Map<String,String> map=new HashMap<>();
        map.put("gameid",gameid);
        map.put("eventclassid",eventclassid);
        map.put("orgid",id);
        OkGo.<String>post(API.getapponlinesportsearchinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body ends the callback with no message and leaves the cancel
                        // and submit buttons unwired.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        ProjectTabPojo pojo = JSON.parseObject(response.body(), ProjectTabPojo.class);
                        // code is compared as the string "200"; any other value shows the server's
                        // msg in a toast.
                        if (pojo.getCode().equals("200")) {
                            tabadapter.upDate(pojo.getRes());
                            // Cancel and submit are wired only after a successful response, so
                            // before that this code gives taps on them no effect. Cancel rebinds
                            // both label rows from the stored data.
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tabadapter.notifyDataSetChanged();
                                }
                            });

                            tvSumit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tabadapter.res != null) {
                                        // Child 0 of the layout manager is the grade row and child
                                        // 1 the sub-project row, as long as both rows are laid out
                                        // in adapter order. Their StackLabel indices match
                                        // positions in fatherteamlist and eventlist.
                                        StackLabel srcoll_group = recyclerview.getLayoutManager().getChildAt(0).findViewById(R.id.stackLabelView);
                                        StackLabel bench = recyclerview.getLayoutManager().getChildAt(1).findViewById(R.id.stackLabelView);
                                        int return_index = srcoll_group.getSelectIndexList().size();

                                        String fatherteamid="";
                                        String eventid="";
                                        // Only the first selected label counts, and with none
                                        // selected the id stays an empty string. Example:
                                        // selecting grade label 2 gives
                                        // fatherteamlist.get(2).getId().
                                        if (return_index > 0) {
                                            fatherteamid = tabadapter.res.getFatherteamlist().get(srcoll_group.getSelectIndexList().get(0)).getId();
                                        }
                                        return_index = bench.getSelectIndexList().size();
                                        if (return_index > 0) {
                                            eventid = tabadapter.res.getEventlist().get(bench.getSelectIndexList().get(0)).getEventid();
                                        }
                                        // Each page is updated in its own try block, so a failure
                                        // in the ranking page does not stop the video page from
                                        // receiving the filter.
                                        try{
                                            projectFragment.loadclass(fatherteamid,eventid);
                                        }catch (Exception e){

                                        }
                                        try{
                                            videoFragment.loadclass(fatherteamid,eventid);
                                        }catch (Exception e){

                                        }
                                    }
                                    // Hides the panel through the hide button's handler, whether
                                    // or not res was present.
                                    gone_btn.performClick();
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server error text; every other failure shows the
                        // network error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and leaves the screen only when the panel is
        // already hidden.
        if (lyXiangmu.getVisibility() == View.VISIBLE) {
            lyXiangmu.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the video page receives activity results.
            videoFragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }


    @Override
    public String getActivityName() {
        return "线上活动全员项目分类列表页";
    }
}
