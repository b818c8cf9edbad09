/*
 * Sets up the ranking screen's tabbed pager: it reads the activity id, project id and flag from
 * the launching intent, and intoNet fills the shared MainViewPagerAdapter with one
 * BroadcastRankItemFragment per ranking category and loads the banner image. With flag "0" the
 * categories are two fixed tabs built locally; otherwise they come from a title-list request on
 * BroadcastRankModel. loadTitleReplace must run before intoNet because it stores the refresh
 * layout, banner view and success listener that intoNet uses, and getMainViewPagerAdapter should
 * be called first so the tabs have an adapter to fill. Pull-to-refresh stays enabled until tabs
 * are built, so a failed load can be retried by pulling.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastRankModel;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastRankTitleItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastRankTitlePojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastRankActivity;
import com.prilatro.main.BroadcastGymnasticsPack.View.Fragment.BroadcastRankItemFragment;
import com.prilatro.main.MainViewPagerAdapter;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BroadcastRankPresenter {
    BroadcastRankActivity activity;
    BroadcastRankModel rankModel;

    View.OnClickListener clickListener;
    MainViewPagerAdapter mainViewPagerAdapter;

    String activityid;
    String projectid;
    String flag;
    /**
     * The model gets an empty flag; the screen's own flag from the intent is passed per request in
     * intoNet instead. Extras missing from the intent leave these fields null.
     */
    public BroadcastRankPresenter(BroadcastRankActivity activity) {
        this.activity = activity;
        rankModel = new BroadcastRankModel(this.activity,"");
        Intent intent = activity.getIntent();
        activityid = intent.getStringExtra("activityid");
        projectid = intent.getStringExtra("projectid");
        flag = intent.getStringExtra("flag");
    }
    /**
     * Creates the listener on first request and reuses it afterward.
     */
    public View.OnClickListener getClickListener() {
        if (clickListener==null){
            loadClickLisener();
        }
        return clickListener;
    }
    private void loadClickLisener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the back icon and the back row leave the screen through onBackPressed;
                // other ids do nothing.
                switch (v.getId()) {
                    case R.id.back_iv:
                    case R.id.linBack:
                        activity.onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        };
    }
    SmartRefreshLayout replace;
    ImageView top_iv;
    View.OnClickListener OnReplaceSurcess;
    /**
     * Pulling the layout reruns intoNet; onReplaceSurcess is invoked with a null view once tabs
     * are in place, so it serves only as a signal.
     */
    public void loadTitleReplace(ImageView top_iv, SmartRefreshLayout replace, View.OnClickListener onReplaceSurcess) {
        this.top_iv = top_iv;
        replace.setRefreshHeader(new ClassicsHeader(this.activity));
        this.replace = replace;
        OnReplaceSurcess = onReplaceSurcess;
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
    }

    public void intoNet() {
        // Flag "0" needs no request: tabs are built from constants and refresh is disabled at
        // once.
        if ("0".equals(flag)){
            replace.setEnableRefresh(false);
            // Tabs are built only if the adapter exists, so getMainViewPagerAdapter must have been
            // called before.
            if (mainViewPagerAdapter!=null){
                List<BroadcastRankTitleItemPojo> stringList = new ArrayList();
                // Each fixed tab pairs a ranking endpoint with a title and a type code, "1" for
                // primary schools and "2" for middle schools.
                stringList.add(new BroadcastRankTitleItemPojo(API.getapponlineactivityprimaryschoolrank, "小学排行","1"));
                stringList.add(new BroadcastRankTitleItemPojo(API.getapponlineactivitymiddleschoolrank, "中学排行","2"));
                List<Fragment> fragmentList = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    // The third argument is true only for the first fragment.
                    fragmentList.add(new BroadcastRankItemFragment().setApi(stringList.get(i).getApi(),stringList.get(i).getType(),i==0));
                    titleList.add(stringList.get(i).getSchoolname());
                }
                mainViewPagerAdapter.upDate(fragmentList,titleList);
                OnReplaceSurcess.onClick(null);
            }
            if (top_iv!=null){
                // The bundled banner is stretched to fill the view, unlike the downloaded banner
                // below, which is center-cropped.
                top_iv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getActivity()).load(R.mipmap.broadcast_rank_top).apply(GlideUtil.getVideoImage(0, R.mipmap.bigimage_nul)).into(top_iv);

            }
        }else {

            // The flag goes with the request, and one callback handles result, error and
            // completion.
            rankModel.getBroadcastRankTitleList(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    BroadcastRankTitlePojo broadcastRankTitlePojo = JSON.parseObject(response.body(), BroadcastRankTitlePojo.class);
                    // Only "200" counts as success; other codes toast the server message and keep
                    // the current tabs.
                    if ("200".equals(broadcastRankTitlePojo.getCode())) {
                        List<Fragment> fragmentList = new ArrayList<>();
                        List<String> titleList = new ArrayList<>();
                        if (broadcastRankTitlePojo.getRes().getSchoollist()!=null){
                            for (int i = 0; i < broadcastRankTitlePojo.getRes().getSchoollist().size(); i++) {
                                // Every school category uses the same endpoint, with the category
                                // id passed as the type; the title is given "暂无" as its fallback.
                                fragmentList.add(new BroadcastRankItemFragment().setApi(API.getnewactivityschoolrank, MyTextUtils.getNotNullString(broadcastRankTitlePojo.getRes().getSchoollist().get(i).getId()),i==0));
                                titleList.add(MyTextUtils.getNotNullString(broadcastRankTitlePojo.getRes().getSchoollist().get(i).getSchooltype(),"暂无"));
                            }
                            // The adapter is updated even with an empty list, which clears old
                            // tabs; refresh is disabled and the listener called only when at least
                            // one tab exists, so an empty result can be retried by pulling.
                            mainViewPagerAdapter.upDate(fragmentList,titleList);
                            if (fragmentList.size()>0){
                                replace.setEnableRefresh(false);
                                OnReplaceSurcess.onClick(null);
                            }
                        }else {
                            // When the school list is null, tabs stay as they were and only a
                            // toast appears; the banner still loads below.
                            Toast.makeText(getActivity(),"暂无排行榜分类",Toast.LENGTH_SHORT).show();
                        }
                        top_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The banner URL comes from the response, with the same placeholder
                        // resource as the bundled image.
                        Glide.with(getActivity()).load(MyTextUtils.getNotNullString(broadcastRankTitlePojo.getRes().getRanktopimg())).apply(GlideUtil.getVideoImage(0, R.mipmap.bigimage_nul)).into(top_iv);
                    } else {
                        Toast.makeText(activity,""+broadcastRankTitlePojo.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        // HTTP 500 maps to the server-error text, every other failure to the
                        // network-error text.
                        if (response.code()==500){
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
                    try {
                        // Ends the refresh spinner whether the request succeeded or failed.
                        replace.finishRefresh();//结束刷新
                    }catch (Exception e){
                    }
                }
            }, flag);
        }
    }


    /**
     * Creates the pager adapter once on the activity's support fragment manager with empty
     * fragment and title lists; intoNet fills it later.
     */
    public MainViewPagerAdapter getMainViewPagerAdapter(){
        if (mainViewPagerAdapter==null){
            mainViewPagerAdapter = new MainViewPagerAdapter(activity.getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>());
        }
        return mainViewPagerAdapter;
    }
    public Activity getActivity() {
        return activity;
    }
}
