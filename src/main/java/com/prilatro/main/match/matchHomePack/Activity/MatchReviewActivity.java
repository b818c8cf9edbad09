/*
 * Shows two pages, images and videos, in a pager, each backed by a fragment given the same id from
 * the launching intent. Tab views switch pages through setCurrentItem. Every page change restyles
 * the tabs through selectChanger and also informs the video fragment through onHiddenChanged. The
 * order of the fragment list fixes the indexes the listeners use: 0 for images, 1 for videos.
 */
package com.prilatro.main.match.matchHomePack.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.main.match.matchHomePack.Fragment.MatchReviewImageFragment;
import com.prilatro.main.match.matchHomePack.Fragment.MatchReviewVideoFragment;
import com.prilatro.myview.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class MatchReviewActivity extends BaseActivity {
    SmartRefreshLayout replace;
    ViewPager vp;
    TextView tv_image,tv_video;
    View icon_image,icon_video,line_image,linBack,line_video;
    String id;
    MatchReviewImageFragment imagefragment;
    MatchReviewVideoFragment videofragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_review);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView(){
        vp=findViewById(R.id.vp);
        tv_image=findViewById(R.id.tv_image);
        tv_video=findViewById(R.id.tv_video);
        icon_image=findViewById(R.id.icon_image);
        icon_video=findViewById(R.id.icon_video);
        line_image=findViewById(R.id.line_image);
        line_video=findViewById(R.id.line_video);
        replace=findViewById(R.id.replace);
        linBack=findViewById(R.id.linBack);
    }

    private void intoDate(){
        id=getIntent().getStringExtra("id");
        List<Fragment>fragments=new ArrayList<>();
        // setId is chained on the new fragment and its result is stored, so it yields the fragment
        // as MatchReviewImageFragment.
        imagefragment=new MatchReviewImageFragment().setId(id);
        fragments.add(imagefragment);
        videofragment=new MatchReviewVideoFragment().setId(id);
        fragments.add(videofragment);
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps both fragments alive while off-screen, so switching tabs does not
        // rebuild either page.
        vp.setOffscreenPageLimit(2);
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        // Refresh is disabled and the refresh listener below is empty, so the header set above is
        // never pulled.
        replace.setEnableRefresh(false);
    }

    private void intoLisener(){
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called on every page change: true when the video page (1) is selected, false
                // otherwise.
                videofragment.onHiddenChanged(position==1);
                selectChanger(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        View.OnClickListener imageTabClickListener =new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp.setCurrentItem(0);
            }
        };
        tv_image.setOnClickListener(imageTabClickListener);
        line_image.setOnClickListener(imageTabClickListener);
        icon_image.setOnClickListener(imageTabClickListener);
        View.OnClickListener videoTabClickListener =new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp.setCurrentItem(1);
            }
        };
        tv_video.setOnClickListener(videoTabClickListener);
        icon_video.setOnClickListener(videoTabClickListener);
        icon_video.setOnClickListener(videoTabClickListener);


        findViewById(R.id.image_btn).setOnClickListener(imageTabClickListener);
        findViewById(R.id.video_btn).setOnClickListener(videoTabClickListener);

        // Applied once at setup, because the page-change listener does not fire for the initial
        // page 0.
        selectChanger(0);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Expects 0 or 1; any other index dims both tabs and hides both underlines. Example: index 1
     * gives the video icon and label full alpha and 16sp text with its underline visible, while
     * the image side gets 0.5 alpha, 14sp text and a GONE underline.
     */
    private void selectChanger(int index){
        icon_image.setAlpha(index==0?1:0.5f);
        icon_video.setAlpha(index==1?1:0.5f);
        tv_image.setAlpha(index==0?1:0.5f);
        tv_video.setAlpha(index==1?1:0.5f);
        tv_image.setTextSize(index==0?16:14);
        tv_video.setTextSize(index==1?16:14);
        line_image.setVisibility(index==0?View.VISIBLE:View.GONE);
        line_video.setVisibility(index==1?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public String getActivityName() {
        return "赛事风采页面";
    }
}
