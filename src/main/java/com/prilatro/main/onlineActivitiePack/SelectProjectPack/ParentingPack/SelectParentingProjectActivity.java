/*
 * Shows a filter panel and two paged tabs, a ranking list and a video list, for one online
 * activity's parenting project. onCreate reads the intent's id, gameid and eventclassid, hands
 * them to both tab fragments as arguments, and then asks the server for the filter options. When
 * the options arrive they fill a three-row label list of grade, sub-project and gender. Confirming
 * sends the chosen ids to both fragments, which then reload. The filter panel lyXiangmu is opened
 * and closed by the filter button, the hide button, the back key and the confirm button.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack;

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

public class SelectParentingProjectActivity extends BaseActivity {
    LinearLayout linback;
    /**
     * Tapping this view toggles the filter panel.
     */
    View linFilter;
    /**
     * The filter panel holding the label rows and the cancel and submit buttons; it is hidden by
     * gone_btn, by the back key and after submitting.
     */
    View lyXiangmu;
    View gone_btn;
    TextView tvCancel;
    TextView tvSumit;
    ViewPager vp;
    SlidingTabLayout stl;
    RecyclerView recyclerview;
    TextView title_tv;

    String gameid;
    /**
     * Sent to the server as orgid, and passed to both fragments under the key "id".
     */
    String id;
    String eventclassid;

    SelectParentingProjectFragment projectFragment;//排行榜
    SelectParentingProjectVideoFragment videoFragment;//视频
    SelectParentingProjectTabAdapter tabadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parenting_project);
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
        // A missing extra leaves its field null, and that null is then passed on to the fragments
        // and the request.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        gameid = intent.getStringExtra("gameid");
        eventclassid = intent.getStringExtra("eventclassid");
        // When the intent carries no title, the fixed default text is shown instead.
        title_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("title"), "亲子项目"));
        // The tab adapter starts with no data; it stays blank until getSportClass hands it the
        // server's options.
        tabadapter = new SelectParentingProjectTabAdapter(getActivity());
        recyclerview.setAdapter(tabadapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }


    private void intoFragment() {
        Bundle bundle = new Bundle();
        // The same Bundle is given to both fragments, so both filter on the same org, game and
        // event class.
        bundle.putString("id", id);
        bundle.putString("gameid", gameid);
        bundle.putString("eventclassid", eventclassid);
        projectFragment = new SelectParentingProjectFragment();
        projectFragment.setArguments(bundle);
        videoFragment = new SelectParentingProjectVideoFragment();
        videoFragment.setArguments(bundle);
        // After a restart the pager shows the fragments it restored, so the filters go to those.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0");
        if (restored != null) projectFragment = (SelectParentingProjectFragment) restored;
        restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1");
        if (restored != null) videoFragment = (SelectParentingProjectVideoFragment) restored;
        // The list order must match the titles array and the switcher tag indices: index 0 is the
        // ranking tab and index 1 is the video tab.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(projectFragment);
        fragments.add(videoFragment);
        FinnderPageAdapter adapter = new FinnderPageAdapter(getSupportFragmentManager(), fragments, new String[]{"排行榜", "视频"});
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        gone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the panel; the submit handler calls this same button to close the
                // panel once the filters are applied.
                lyXiangmu.setVisibility(View.GONE);
            }
        });
        linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lyXiangmu.setVisibility(lyXiangmu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }


    /**
     * 获取项目集合
     */
    private void getSportClass() {
        // The intent's id is sent under the key orgid.
        Map<String, String> map = new HashMap<>();
        map.put("gameid", gameid);
        map.put("eventclassid", eventclassid);
        map.put("orgid", id);
        OkGo.<String>post(API.getapponlinesportsearchinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // An empty body is dropped without a message, and the cancel and submit
                        // buttons get no listener from this code.
                        if (MyTextUtils.isEmpty(response.body()))
                            return;
                        ProjectTabPojo pojo = JSON.parseObject(response.body(), ProjectTabPojo.class);
                        // The cancel and submit listeners are attached only after a reply with
                        // code "200", so until the options load these buttons do nothing here.
                        if (pojo.getCode().equals("200"))
                        {
                            tabadapter.upDate(pojo.getRes());
                            //刷新数据
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancel rebinds every label row from the stored options.
                                    tabadapter.notifyDataSetChanged();
                                }
                            });
                            //提交数据
                            tvSumit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(tabadapter.res!=null){
                                        // The rows are taken as the first three child views of the
                                        // list, in the order the tab adapter binds them: grade,
                                        // sub-project and gender. This needs all three rows to be
                                        // laid out.
                                        StackLabel levelStack = (StackLabel) recyclerview.getLayoutManager().getChildAt(0).findViewById(R.id.stackLabelView);
                                        StackLabel classStack = (StackLabel) recyclerview.getLayoutManager().getChildAt(1).findViewById(R.id.stackLabelView);
                                        StackLabel sexStack = (StackLabel) recyclerview.getLayoutManager().getChildAt(2).findViewById(R.id.stackLabelView);
                                        // A row with nothing selected sends an empty string for
                                        // that filter.
                                        String fatherteamid = "";
                                        String eventid = "";
                                        String genderid = "";
                                        if (levelStack.getSelectIndexList().size()>0)
                                            fatherteamid = tabadapter.res.getFatherteamlist().get(levelStack.getSelectIndexList().get(0)).getId();
                                        if (classStack.getSelectIndexList().size()>0)
                                            eventid = tabadapter.res.getEventlist().get(classStack.getSelectIndexList().get(0)).getEventid();
                                        if (sexStack.getSelectIndexList().size()>0)
                                            genderid = sexStack.getSelectIndexList().get(0)==0?"1":"2";
                                        // Both tabs get the same filters, so the ranking and the
                                        // video lists stay in step.
                                        projectFragment.loadclass(fatherteamid,eventid,genderid);
                                        videoFragment.loadclass(fatherteamid,eventid,genderid);
                                    }
                                    gone_btn.performClick();
                                }
                            });

                        }else{
                            Toast.makeText(getContext(), pojo.getMsg()+"",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status shows the server-error text; any other failure shows the
                        // network-error text.
                        if(response.code()==500){
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open filter panel first and leaves the screen only when the panel
        // is already hidden.
        if (lyXiangmu.getVisibility() == View.VISIBLE)
            lyXiangmu.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The result is handed on to the video fragment; any exception thrown there is
            // ignored.
            videoFragment.onActivityResult(requestCode,resultCode,data);
        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "线上活动亲自项目分类列表页";
    }
}
