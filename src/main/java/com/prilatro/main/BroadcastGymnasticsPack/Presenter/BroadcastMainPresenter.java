/*
 * Presenter for the broadcast main screen. It reads activityid, projectid and flag from the
 * launching intent and requests a school list through BroadcastMainModel. On a "200" response it
 * builds one BroadcastMainVideoFragment tab per school and puts them into the
 * MainViewPagerAdapter. The header views and the SmartRefreshLayout are passed in through
 * loadTitleMode and loadReplaceLisener and kept as fields, so that loadPojo can later tint them
 * with the server's colorvalue. Pull-to-refresh is turned on only after a failure or an empty
 * list, so the user can retry, and it is turned off again after a successful load.
 * getViewPagerAdapter must run before a successful response arrives, because loadPojo calls upDate
 * on the adapter field without a null check.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastMainModel;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastMainTitlePojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastMainActivity;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastRankActivity;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastSearchActivity;
import com.prilatro.main.BroadcastGymnasticsPack.View.Fragment.BroadcastMainVideoFragment;
import com.prilatro.main.MainViewPagerAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides getActivity from BroadcastVideoBasePresenter to return the hosting
 * BroadcastMainActivity, which the callbacks use for toasts and resources.
 */
public class BroadcastMainPresenter extends BroadcastVideoBasePresenter {
    BroadcastMainActivity activity;

    BroadcastMainModel model;

    MainViewPagerAdapter mainViewPagerAdapter;

    SmartRefreshLayout replace;
    ClassicsHeader classicsHeader;
    /**
     * Invoked with a null view once tabs have loaded successfully; it may be null, which loadPojo
     * checks before calling it.
     */
    View.OnClickListener replaceSurcess;

    //点击事件
    View.OnClickListener clickListener;
    TextView title_tv;
    TextView descs_tv;
    ImageView bg_iv;

    /**
     * Header backgrounds that loadPojo tints; they stay null until loadTitleMode runs, and
     * loadPojo skips any that are still null.
     */
    View top_white;
    View top_mode;
    //报名号
    String activityid;
    //项目号
    String projectid;
    //分组
    String flag;
    //详情页地址
    String url;


    /*全局标题*/
    String shareTitle="";

    /**
     * The three extras are read once here and reused unchanged by every request and by the
     * rank-screen launch, so an extra that is missing stays null for the presenter's lifetime.
     */
    public BroadcastMainPresenter(BroadcastMainActivity activity) {
        this.activity = activity;
        model = new BroadcastMainModel();

        Intent intent= activity.getIntent();
        activityid=intent.getStringExtra("activityid");
        projectid=intent.getStringExtra("projectid");
        flag=intent.getStringExtra("flag");
    }


    /**
     * The two empty lists matter only on the first call; later calls return the cached adapter and
     * throw the new lists away, and loadPojo fills in the real tabs afterwards.
     */
    public MainViewPagerAdapter getViewPagerAdapter(){
        ArrayList<Fragment> fragmentList=new ArrayList<>();
        ArrayList<String> titleList=new ArrayList<>();
        if(mainViewPagerAdapter==null){
            mainViewPagerAdapter=new MainViewPagerAdapter(activity.getSupportFragmentManager(),fragmentList,titleList);
        }
        return mainViewPagerAdapter;
    }


    /**
     * The listener is built lazily and then shared by every view it is attached to, with dispatch
     * done on the clicked view's id.
     */
    public View.OnClickListener getClickListener() {
        //点击事件的处理
        if(clickListener==null){
            loadClickLisener();
        }

        return clickListener;
    }

    private void loadClickLisener() {

        clickListener =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case  R.id.left_iv:
                    case R.id.linBack:
                        //返回
                        activity.onBackPressed();
                        break;
                    case R.id.search_bg:
                        //点击头部搜索
                        Intent intent=getActivity().getIntent();
                        intent.putExtra("title",shareTitle);
                        intent.setClass(activity,BroadcastSearchActivity.class);
                        activity.startActivity(intent);
                        break;
                    case R.id.see_list_btn:
                        //排行榜
                        Intent intent2=activity.getIntent();
                        intent2.putExtra("activityid",activityid);
                        intent2.putExtra("projectid",projectid);
                        intent2.putExtra("flag",flag);
                        intent2.setClass(activity,BroadcastRankActivity.class);
                        activity.startActivity(intent2);
                        break;
                    case R.id.under_tv:
                        //详情
                        if ((!MyTextUtils.isEmpty(url))){
                            ARouter.getInstance().build("/home/h5")
                                    .withInt("type",1)
                                    .withString("url",""+url)
                                    .withString("title","")
                                    .withString("moretitle","")
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .navigation();
                        }
                        break;
                }
            }
        };
    }

    /**
     * 加载头部标题样式
     * @param title_tv
     * @param descs_tv
     * @param back_iv
     */
    public void loadTitleMode(TextView title_tv, TextView descs_tv, ImageView back_iv,View top_white,View top_mode) {
        // The views are stored so loadPojo can recolor them later, and they show colorPrimary and
        // a placeholder image until a response arrives.
        this.title_tv=title_tv;
        this.descs_tv=descs_tv;
        this.bg_iv=back_iv;
        this.top_white=top_white;
        this.top_mode=top_mode;
        top_white.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
        top_mode.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
        back_iv.setImageResource(R.mipmap.bigimage_nul);
    }

    /**
     * 加载刷新事件
     * @param replace
     * @param replaceSurcess
     */
    public void loadReplaceLisener(SmartRefreshLayout replace, View.OnClickListener replaceSurcess) {
        // Refresh starts disabled, so the first load must come from loadcacheDate or upDate; after
        // that, only a failure or an empty result turns pull-to-refresh on.
        this.replace=replace;
        this.replaceSurcess=replaceSurcess;
//适配头部页面
        classicsHeader=new ClassicsHeader(activity);
        classicsHeader.setAccentColor(activity.getResources().getColor(android.R.color.white));
        classicsHeader.setPrimaryColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
        replace.setRefreshHeader(classicsHeader);
        //刷新，加载
        replace.setEnableRefresh(false);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                upDate();
            }
        });

    }

    /**
     * Every request goes through the single cached callback from getMyStringCallback, so
     * overlapping requests report through the same handlers.
     */
    public void upDate() {
        model.getBroadcastSchoolList(getMyStringCallback(),activityid,projectid,flag);


    }





    MyStringCallback callback;
    public MyStringCallback getMyStringCallback() {
        if(callback==null){
            callback =new MyStringCallback(){
                @Override
                public void onloadonSuccess(Response<String> response) {
                    // Any code other than "200" leaves the current tabs in place, enables
                    // pull-to-refresh for a retry, and shows the server's message as a toast.
                    BroadcastMainTitlePojo pojo= JSON.parseObject(response.body(),BroadcastMainTitlePojo.class);
                    if (pojo.getCode().equals("200")){
                        loadPojo(pojo);
                    }else {
                        replace.setEnableRefresh(true);
                        Toast.makeText(getActivity(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        replace.setEnableRefresh(true);
                        // HTTP 500 shows the server-error string; any other failure code shows the
                        // network-error string.
                        if(response.code() == 500){
                            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e){
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    //关闭loading
                    try {
                        // finishRefresh runs on every completion, successful or not, so the
                        // refresh header never stays spinning.
                        replace.finishRefresh();
                    }catch (Exception e){}
                }
            };
        }
        return callback;
    }

    private void loadPojo(BroadcastMainTitlePojo pojo) {
        // The forward url is stored through a static setter on BroadcastMainModel, so it is held
        // at class level rather than on this presenter's model instance.
        BroadcastMainModel.setItemShareurl(pojo.getRes().getForwardurl());
        if(pojo.getRes().getSchoollist()!=null&&pojo.getRes().getSchoollist().size()>0){
            //返回数据成功
            List<String> titleList=new ArrayList<>();
            List<Fragment> fragmentList=new ArrayList<>();
            this.shareTitle=MyTextUtils.getNotNullString(pojo.getRes().getTitle());
            for (int i = 0; i < pojo.getRes().getSchoollist().size(); i++) {
               titleList.add(MyTextUtils.getNotNullString(pojo.getRes().getSchoollist().get(i).getSchooltype()));
               // When flag is "1", each tab is keyed by the school's id, otherwise by its
               // schooltype; with two schools, the fragments get positions 0 and 1, and each tab
               // is titled by its schooltype.
               fragmentList.add(new BroadcastMainVideoFragment().setVppos(i,"1".equals(flag)?pojo.getRes().getSchoollist().get(i).getId():pojo.getRes().getSchoollist().get(i).getSchooltype())
                       .setTitle(MyTextUtils.getNotNullString(pojo.getRes().getTitle())));
            }
            setUrl(pojo.getRes().getUrl());
            // This replaces the adapter's tabs and titles, and it needs mainViewPagerAdapter to
            // already exist from getViewPagerAdapter.
            mainViewPagerAdapter.upDate(fragmentList,titleList);
            //这里进行初始化结束之后，将刷新设置失效
            if(replaceSurcess!=null){
                replaceSurcess.onClick(null);
            }

            // Marks the first new tab as shown; index 0 exists because this branch requires at
            // least one school.
            fragmentList.get(0).onHiddenChanged(false);
            //在这里进行延时执行
            Handler handler=new Handler();
            // After 900 ms, pull-to-refresh is disabled again, so a retry that succeeds leaves
            // refresh turned off.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //不需要刷新
                    try {
                        replace.setEnableRefresh(false);
                    }catch (Exception e){}
                }
            },900);
        }else {
            //没有数据的时候用
            replace.setEnableRefresh(true);
        }
        // The banner loads whether or not the school list was empty, with the placeholder image as
        // the fallback.
        if (bg_iv!=null){
            Glide.with(activity)
                    .load(pojo.getRes().getActivebanner())
                    .apply(GlideUtil.getVideoImage(0,R.mipmap.bigimage_nul))
                    .into(bg_iv);
        }
        if (top_white!=null){
            try {
                // A colorvalue that Color.parseColor rejects makes it throw, and the catch falls
                // back to colorPrimary; the two views after this one follow the same rule.
                top_white.setBackgroundColor(Color.parseColor(MyTextUtils.getNotNullString(pojo.getRes().getColorvalue())));
            }catch (Exception e){
                top_white.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
            }
        }
        if (top_mode!=null){
            try {
                top_mode.setBackgroundColor(Color.parseColor(MyTextUtils.getNotNullString(pojo.getRes().getColorvalue())));
            }catch (Exception e){
                top_mode.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
            }
        }
        // The refresh header is tinted with the same server color, so it matches the header views.
        if (classicsHeader!=null){
            try {
                classicsHeader.setPrimaryColor(Color.parseColor(MyTextUtils.getNotNullString(pojo.getRes().getColorvalue())));
            }catch (Exception e){
                classicsHeader.setPrimaryColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
            }
        }
    }


    @Override
    public Activity getActivity() {
        return activity;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The argument is ignored, and the method only sends the school-list request.
     */
    public void loadcacheDate(SmartRefreshLayout videoAsyncRequest) {
        //发送请求
        upDate();
    }

}
