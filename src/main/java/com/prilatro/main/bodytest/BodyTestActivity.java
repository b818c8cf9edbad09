/*
 * Shows the signed-in user's physical-test page: a profile header, a total score with its rating,
 * and a two-tab pager with score items and past test records. onCreate finds the views, builds the
 * pager and fills the profile from the user saved in Hawk under "usr". It then wires the listeners
 * and starts intoNet. intoNet sends two independent requests, one per tab, and pushes each result
 * into its tab's fragment. Because the pager lives in a scrolling layout, changeSelect resizes it
 * to fit the visible tab's item count whenever a tab is selected or its data arrives.
 */
package com.prilatro.main.bodytest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.constant.API;
import com.prilatro.main.bodytest.Pojo.BodyTestNotesPojo;
import com.prilatro.main.bodytest.Pojo.BodyTestPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.RadarData;
import com.prilatro.myview.RadarView;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BodyTestActivity extends BaseActivity {
    ViewPager vp;
    SlidingTabLayout stl;
    RadarView radar;
    /**
     * Pager pages 0 and 1, created once in intoData and later reached again through
     * getChidFragment by their pager tag.
     */
    BodyTestScoreFragment scoreFragment;
    BodyTestNotesFragment notesFragment;
    //解决vp自适应高度问题
    float scoreItemHeight,notesItemHeight;
    SmartRefreshLayout replace;
    TextView name_tv,sex_tv;
    CircleImageView head_iv;
    TextView score_tv,score_rank_tv;
    ImageView radar_iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_test);
        StatusBarUtil.setWindowStatusBarColor(this,R.color.test_body_title);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Order matters: intoView finds the views that intoData, intoLisener and intoNet all use,
        // and intoData must install the adapter before replies try to reach the tab fragments.
        intoView();
        intoData();
        intoLisener();
        intoNet();
    }
    private void intoLisener() {
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tab switch resizes the pager to the newly selected page.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                changeSelect(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                intoNet();
            }
        });
    }
    /**
     * The two requests run independently and may finish in either order. Only the scores request
     * ends the pull-to-refresh animation and the loading dialog.
     */
    private void intoNet() {
        //各项成绩
        OkGo.<String>post(API.getAppTiCeScreenInfo).execute(new MyStringCallback(getActivity()) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                BodyTestPojo pojo = JSON.parseObject(response.body(),BodyTestPojo.class);
                // The score is turned into text by concatenation, and the same text decides its
                // color through BodyTestScoreFragment.getScoreColor.
                score_tv.setText(pojo.getRes().getInfo().getScore()+"");
                score_tv.setTextColor(BodyTestScoreFragment.getScoreColor(pojo.getRes().getInfo().getScore()+""));
                score_rank_tv.setText(pojo.getRes().getInfo().getAppraise());
                ((BodyTestScoreFragment)getChidFragment(0)).upDate(pojo.getRes().getDate());
                // The pager height is refreshed only when this tab is the one on screen; otherwise
                // changeSelect runs when the user switches to it.
                if (vp.getCurrentItem() == 0) changeSelect(0);
            }
            @Override
            public void onError(Response<String> response) {
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Failures from closing the refresh header or the loading dialog are swallowed
                // here, so a late reply cannot crash the activity.
                try {
                    replace.finishRefresh();
                    dismissLoading();
                }catch (Exception e){
                }
            }
        });
        //体测记录
        OkGo.<String>post(API.getTiCeScreenRecord).execute(new MyStringCallback(getActivity()) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                BodyTestNotesPojo pojo = JSON.parseObject(response.body(),BodyTestNotesPojo.class);
                ((BodyTestNotesFragment)getChidFragment(1)).upDate(pojo.getRes());
                // As with the scores, the height is recomputed only if the records tab is the one
                // shown.
                if (vp.getCurrentItem() == 1) changeSelect(1);
            }
            @Override
            public void onError(Response<String> response) {
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    private void intoView() {
        vp = findViewById(R.id.vp);
        stl = findViewById(R.id.stl);
        radar = findViewById(R.id.radar);
        replace = findViewById(R.id.replace);
        name_tv = findViewById(R.id.name_tv);
        sex_tv = findViewById(R.id.sex_tv);
        sex_tv = findViewById(R.id.sex_tv);
        head_iv = findViewById(R.id.head_iv);
        score_tv = findViewById(R.id.score_tv);
        score_rank_tv = findViewById(R.id.score_rank_tv);
        radar_iv = findViewById(R.id.radar_iv);
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
    }
    private void intoData() {
        // Pixel heights of one score row and one record row, read once and used to size the pager.
        scoreItemHeight = getResources().getDimension(com.selbetia.R.dimen.dp_103);
        notesItemHeight = getResources().getDimension(com.selbetia.R.dimen.dp_84);
        List<Fragment> fragmentList = new ArrayList<>();
        // The null checks keep existing fragment instances if intoData runs again, so the same
        // objects stay in the pager.
        if (scoreFragment == null) scoreFragment = new BodyTestScoreFragment();
        if (notesFragment == null) notesFragment = new BodyTestNotesFragment();
        fragmentList.add(scoreFragment);
        fragmentList.add(notesFragment);
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragmentList));
        // Tab titles map in order to the fragments added above: scores first, then records.
        stl.setViewPager(vp,new String[]{"各项成绩","体测记录"});
        //绑定用户数据
        LoginPojo.ResBean user = Hawk.get("usr");
        if (user != null){
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.head_null)
                    .fallback(R.mipmap.head_null)
                    .error(R.mipmap.head_null);
            name_tv.setText(user.getNickname());
            // Appends "生" to the stored gender; for "男" the text is "男生".
            sex_tv.setText(user.getGender()+"生");
            Glide.with(this)
                    .load(user.getHeadimgpath())
                    .apply(options)
                    .into(head_iv);
            // Only the exact string "男" picks the men's radar picture; any other value, null
            // included, picks the women's.
            radar_iv.setImageResource("男".equals(user.getGender())?R.mipmap.body_test_radar_man:R.mipmap.body_test_radar_woman);
        }
    }
    /**
     * Sets the pager height to row height times the page's item count, with a floor of 20 px. For
     * example, a row of 100 px with 4 items gives 400 px, and 0 items gives 20 px. Any position
     * other than 0 or 1 leaves the height unchanged.
     */
    private void changeSelect(int position){
        ViewGroup.LayoutParams params = vp.getLayoutParams();
        switch (position){
            case 0:
                params.height = Math.max((int) (scoreItemHeight * ((BodyTestScoreFragment)getChidFragment(0)).getCount()),20);
                break;
            case 1:
                params.height =  Math.max((int) (notesItemHeight * ((BodyTestNotesFragment)getChidFragment(1)).getCount()),20);
                break;
        }
        vp.setLayoutParams(params);
    }
    /**
     * Fills the radar with 3 sample points valued 11, 22 and 33; the View parameter fits a layout
     * onClick handler.
     */
    public void do3Test(View view){
        List<RadarData> datas = new ArrayList<>();
        for (int i = 1;i < 4;i++ ){
            datas.add(new RadarData("标题"+i,i*11));
        }
        radar.setDataList(datas);
    }
    public void do6Test(View view){
        List<RadarData> datas = new ArrayList<>();
        for (int i = 1;i < 7;i++ ){
            datas.add(new RadarData("标题"+i,i*11));
        }
        radar.setDataList(datas);
    }
    /**
     * Same as the other samples with 9 points (11 up to 99), but without a View parameter, so it
     * can only be called from code.
     */
    public void do9Test(){
        List<RadarData> datas = new ArrayList<>();
        for (int i = 1;i < 10;i++ ){
            datas.add(new RadarData("标题"+i,i*11));
        }
        radar.setDataList(datas);
    }
    /**
     * Looks the page up by the tag "android:switcher:<pager id>:<position>", the scheme the
     * support FragmentPagerAdapter uses for its pages; FragmentManager returns null when no
     * fragment has that tag yet.
     */
    Fragment getChidFragment(int position){
        FragmentManager mFragmentManager = getSupportFragmentManager();
        return mFragmentManager.findFragmentByTag("android:switcher:"+R.id.vp+":"+position);
    }
    @Override
    public String getActivityName() {
        return "体质检测主页";
    }
}
