/*
 * A screen with two pages, a ranking and a video list, under a sliding tab bar. It also has a
 * filter panel whose rows come from the server. The intent's id, gameid and eventclassid go to
 * both fragments as arguments. On submit, the values chosen in the panel go to both fragments
 * through loadclass. The panel's submit and cancel actions are wired only after getSportClass
 * succeeds. Results from started activities are also handed to the video fragment.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack;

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

public class SelectPersonalProjectActivity extends BaseActivity {
    LinearLayout linback;
    View linFilter;
    ViewPager vp;
    SlidingTabLayout stl;
    View lyXiangmu;
    RecyclerView recyclerview;
    View gone_btn;
    TextView tvCancel;
    TextView tvSumit;
    TextView title_tv;

    /**
     * These may be swapped for fragments the pager restored in intoFragment, so loadclass always
     * reaches the instances actually shown.
     */
    SelectPersonalProjectFragment projectFragment;
    SelectPersonalProjectVideoFragment videoFragment;
    SelectPersonalProjectTabAdapter tabadapter;
    String gameid;
    String eventclassid;
    String id;
    @Override
    public String getActivityName() {
        return "线上活动个人分类列表页";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_project);
        intoView();
        intoDate();
        intoFragment();
        intoLisener();
        getSportClass();
    }

    private void intoView() {
        linback=findViewById(R.id.linback);
        linFilter=findViewById(R.id.linFilter);
        vp=findViewById(R.id.vp);
        stl=findViewById(R.id.stl);

        lyXiangmu=findViewById(R.id.lyXiangmu);
        recyclerview=findViewById(R.id.recyclerview);
        gone_btn=findViewById(R.id.gone_btn);

        tvSumit=findViewById(R.id.tvSumit);
        tvCancel=findViewById(R.id.tvCancel);

        title_tv=findViewById(R.id.title_tv);
    }

    private void intoDate() {
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        gameid=intent.getStringExtra("gameid");
        eventclassid=intent.getStringExtra("eventclassid");
        // The title falls back to the default string when the extra is null.
        title_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("title"),"个人项目"));
        tabadapter=new SelectPersonalProjectTabAdapter(getActivity());
        recyclerview.setAdapter(tabadapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    private void intoFragment() {
        // One bundle is shared by both fragments, so they query with the same org, game and event
        // class.
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putString("gameid",gameid);
        bundle.putString("eventclassid",eventclassid);
        projectFragment=new SelectPersonalProjectFragment();
        projectFragment.setArguments(bundle);
        videoFragment=new SelectPersonalProjectVideoFragment();
        videoFragment.setArguments(bundle);
        // After a restart the pager shows the fragments it restored, so the filters go to those.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0");
        if (restored != null) projectFragment = (SelectPersonalProjectFragment) restored;
        restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1");
        if (restored != null) videoFragment = (SelectPersonalProjectVideoFragment) restored;
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(projectFragment);
        list.add(videoFragment);
        // The titles are given in the same order as the fragments: position 0 is the ranking page
        // and position 1 is the video page.
        vp.setAdapter(new FinnderPageAdapter(getSupportFragmentManager(), list, new String[]{
                "排行榜", "视频"
        }));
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
        // The filter header toggles the panel. gone_btn and the back key only close it.
        linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyXiangmu.setVisibility(lyXiangmu.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
            }
        });
    }
    /**
     * Fetches the rows for the filter panel. Org, game and event class are sent as the query, and
     * the adapter is filled on a 200 code.
     */
    private void getSportClass(){
        Map<String,String> map=new HashMap<>();
        map.put("gameid",gameid);
        map.put("eventclassid",eventclassid);
        map.put("orgid",id);
        OkGo.<String>post(API.getapponlinesportsearchinfo).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body ends the callback with no message and no listeners attached.
                if (MyTextUtils.isEmpty(response.body())) return;
                ProjectTabPojo pojo= JSON.parseObject(response.body(),ProjectTabPojo.class);
                if (pojo.getCode().equals("200")){
                    tabadapter.upDate(pojo.getRes());
                    // The listeners are set only here, so before a successful load the cancel and
                    // submit buttons do nothing when tapped.
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel rebinds every row from the adapter's data and leaves the
                            // panel open.
                            tabadapter.notifyDataSetChanged();
                        }
                    });
                    tvSumit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tabadapter.res!=null) {
                                // This reads the first three rows attached to the layout manager,
                                // in order: father team, event, then gender. All three must be
                                // laid out for getChildAt to return them.
                                StackLabel stackLabelView1 = recyclerview.getLayoutManager().getChildAt(0).findViewById(R.id.stackLabelView);
                                StackLabel stackLabelView2 = recyclerview.getLayoutManager().getChildAt(1).findViewById(R.id.stackLabelView);
                                StackLabel stackLabelView3 = recyclerview.getLayoutManager().getChildAt(2).findViewById(R.id.stackLabelView);
                                String fatherteamid="";
                                String eventid="";
                                String gid="";
                                // Only the first selected index in each row is used. A row with
                                // nothing selected leaves its value as an empty string, which the
                                // fragments treat as no filter.
                                if (stackLabelView1.getSelectIndexList().size()>0){
                                    fatherteamid=tabadapter.res.getFatherteamlist().get(stackLabelView1.getSelectIndexList().get(0)).getId();
                                }
                                if (stackLabelView2.getSelectIndexList().size()>0){
                                    eventid=tabadapter.res.getEventlist().get(stackLabelView2.getSelectIndexList().get(0)).getEventid();
                                }
                                if (stackLabelView3.getSelectIndexList().size()>0){
                                    // The gender row maps by position: index 0 sends "1", and any
                                    // other index sends "2". For example, choosing the second
                                    // label sends "2".
                                    gid=(stackLabelView3.getSelectIndexList().get(0)==0?"1":"2");
                                }
                                // Each fragment is called in its own try block, so an exception in
                                // one does not stop the other from reloading.
                                try {
                                    projectFragment.loadclass(fatherteamid, eventid, gid);
                                } catch (Exception e) {
                                }
                                try {
                                    videoFragment.loadclass(fatherteamid, eventid, gid);
                                } catch (Exception e) {
                                }
                            }
                            // Closes the panel after every submit, even when the adapter has no
                            // data.
                            gone_btn.performClick();
                        }
                    });
                }else {
                    Toast.makeText(getContext(),""+pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 500 shows the server error text; every other failure shows the network
                // error text.
                if (response.code()==500){
                    Toast.makeText(getContext(),""+getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(),""+getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first, and only leaves the screen when the panel is
        // already hidden.
        if (lyXiangmu.getVisibility()==View.VISIBLE){
            lyXiangmu.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result is also handed to the video fragment, and any exception from it is
            // ignored.
            videoFragment.onActivityResult(requestCode,resultCode,data);
        } catch (Exception e) {

        }
    }
}
