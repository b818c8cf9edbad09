/*
 * Builds a two-page pager screen with a tab header and an image banner. onCreate binds the views,
 * puts two finder fragments into the pager, wires the listeners and styles the first tab, then
 * requests banner data and calls showAdvertisementDialog. Tabs and pages stay in step through
 * selectChanger, which onPageSelected calls on every page change, whether it comes from a swipe or
 * a tab click. Student mode sets the banner card's first visibility, and the banner response can
 * change it afterwards.
 */
package com.prilatro.main.ClubAndSocietyPack.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.banner.GlideImageLoader;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.constant.API;
import com.prilatro.main.FindPack.FinderSubFrgment01;
import com.prilatro.main.FindPack.FinderSubFrgment02;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSocietyPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.LoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClubAndSocietySelectActivity extends BaseActivity {

    TextView complete_title;
    View complete_line;
    TextView incomplete_title;
    View incomplete_line;
    TextView guidance_title;
    View guidance_line;
    View linback;
    ViewPager vp;
    Banner banner;
    View banner_f;
    View banner_card;

    FinderSubFrgment01 frgment01;
    FinderSubFrgment02 frgment02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_and_society_select);
        intoView();
        intoDate();
        intoLisener();
        selectChanger(0);
        upMainDate();
        showAdvertisementDialog("15");
    }

    private void intoView() {
        complete_title = (TextView) findViewById(R.id.complete_title);
        complete_line = findViewById(R.id.complete_line);
        incomplete_title = (TextView) findViewById(R.id.incomplete_title);
        incomplete_line = findViewById(R.id.incomplete_line);
        guidance_title = findViewById(R.id.guidance_title);
        guidance_line = findViewById(R.id.guidance_line);
        linback = findViewById(R.id.lin_back);
        banner = findViewById(R.id.banner);
        banner_f = findViewById(R.id.banner_f);
        banner_card = findViewById(R.id.banner_card);
        vp = findViewById(R.id.vp);
    }

    private void intoDate() {
        // This is only the initial state; a later successful response with at least one image
        // makes the card visible in either mode.
        banner_card.setVisibility(LoginUtils.isStudentMode() ? View.GONE : View.VISIBLE);
        frgment01 = new FinderSubFrgment01();
        frgment02 = new FinderSubFrgment02();
        List<Fragment> list = new ArrayList<>();
        list.add(frgment01);
        list.add(frgment02);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so both fragments stay attached while the other
        // page is shown.
        vp.setOffscreenPageLimit(3);
    }

    public void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header styling in step with the current page, including changes made
                // through setCurrentItem.
                selectChanger(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header order differs from page order: complete_title opens page 1 and
                // incomplete_title opens page 0. guidance_title also gets this listener but
                // matches neither branch, so clicking it changes nothing.
                if (v.getId() == complete_title.getId()) {
                    vp.setCurrentItem(1);
                } else if (v.getId() == incomplete_title.getId()) {
                    vp.setCurrentItem(0);
                }
            }
        };
        complete_title.setOnClickListener(listener);
        incomplete_title.setOnClickListener(listener);
        guidance_title.setOnClickListener(listener);
    }

    /**
     * Styles the tab whose index equals position as selected (dark colour, size 16, fake bold,
     * underline visible) and the others as plain (grey, size 14, underline INVISIBLE so it still
     * takes up space). Index 0 is incomplete_title, 1 is complete_title and 2 is guidance_title;
     * for example, position 1 highlights only complete_title.
     */
    public void selectChanger(int position) {
        incomplete_title.setTextColor(Color.parseColor(position == 0 ? "#30343F" : "#82848B"));
        incomplete_title.setTextSize(position == 0 ? 16 : 14);
        incomplete_title.getPaint().setFakeBoldText(position == 0);
        incomplete_line.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        complete_title.setTextColor(Color.parseColor(position == 1 ? "#30343F" : "#82848B"));
        complete_title.setTextSize(position == 1 ? 16 : 14);
        complete_title.getPaint().setFakeBoldText(position == 1);
        complete_line.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        guidance_title.setTextColor(Color.parseColor(position == 2 ? "#30343F" : "#82848B"));
        guidance_title.setTextSize(position == 2 ? 16 : 14);
        guidance_title.getPaint().setFakeBoldText(position == 2);
        guidance_line.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 请求主页信息
     */
    private void upMainDate() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map, with the activity as the request tag.
        OkGo.<String>post(API.appgetmainsociety)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // After parsing, only a code equal to the string "200" is handled, and
                        // calling equals on the constant also tolerates a null code.
                        final HomeMainSocietyPojo homeInfoPojo = JSON.parseObject(response.body(), HomeMainSocietyPojo.class);
                        if ("200".equals(homeInfoPojo.getCode())) {
                            // The banner list is replaced by the result of
                            // LoginUtils.getStudentModeBanner before use, so the URLs and the
                            // click positions below come from the same list.
                            homeInfoPojo.getRes().setBannerlist(LoginUtils.getStudentModeBanner(homeInfoPojo.getRes().getBannerlist()));
                            List<String> urls = new ArrayList<>();
                            for (HomeMainBannerPojo pojo : homeInfoPojo.getRes().getBannerlist()) {
                                urls.add(pojo.getImgpath());
                            }
                            // With no images the whole card is hidden and the banner is never
                            // started.
                            if (urls.size() > 0) {
                                // The banner rotates with Config.bannertime as its delay and marks
                                // its pages with a circle indicator.
                                banner.setImages(urls).setDelayTime(Config.bannertime).setImageLoader(
                                        new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul)).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        List<HomeMainBannerPojo> bannerlist = homeInfoPojo.getRes().getBannerlist();
                                        // The position is checked against the current list size
                                        // before indexing; with three banners, positions 0 to 2
                                        // open their advertisement target and any other position
                                        // is ignored.
                                        if (bannerlist != null && position < bannerlist.size()) {
                                            getAdvertisementIntent(ClubAndSocietySelectActivity.this.getContext(), homeInfoPojo.getRes().getBannerlist().get(position), true, true);
                                        }
                                    }
                                }).start();
                                banner_f.setVisibility(View.GONE);
                                banner_card.setVisibility(View.VISIBLE);
                            } else {
                                banner_card.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public String getActivityName() {
        // Fixed label that identifies this screen.
        return "协会/俱乐部列表页";
    }
}
