/*
 * Shows a detail screen for the record whose "id" arrives in the launching Intent. The screen has
 * an image banner, a title, and three tabbed fragments. onCreate reads the id, binds the views,
 * starts an asynchronous POST for the detail and builds the tabs. The success callback parses the
 * JSON into schoolDetailPojo, fills the banner from a comma-separated image path, hands the parsed
 * object to the fragments and sets the title. The handler is registered with PushReceiver for the
 * activity's lifetime, and a 1001 message triggers the same reload.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SchoolDetailPojo;
import com.prilatro.push.PushReceiver;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SchoolDetail extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    String id;
    public SchoolDetailPojo schoolDetailPojo;
    ArrayList<String> images = new ArrayList<>();
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.ViewPager)
    ViewPager mViewPager;
    private ArrayList<Fragment> mFragments;
    SchoolDetailFragment01 schoolDetailFragment01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_school_detail);
        // The id must be read before the request and before it is handed to the fourth tab's
        // fragment below.
        getIntentDate();
        // Binding has to happen before setViewPager and the back-button listener touch the bound
        // views.
        ButterKnife.bind(this);
        // The response arrives in a later callback, by which point schoolDetailFragment01 has been
        // assigned for the onRefresh call in the callback.
        getSchoolDetail(true);
        mFragments = new ArrayList<>();
        // Paired with removemessagelist in onDestroy, so the handler stops receiving push messages
        // once the activity is gone.
        PushReceiver.addmessagelist(handler);
        schoolDetailFragment01 = new SchoolDetailFragment01();
        mFragments.add(schoolDetailFragment01);
        mFragments.add(SchoolDetailFragment03.newInstance());
        SchoolDetailFragment04 schoolDetailFragment04 = new SchoolDetailFragment04();
        Bundle b = new Bundle();
        b.putString("id", id);
        schoolDetailFragment04.setArguments(b);
        // The same id is passed three ways: as the "id" argument, through setId and through
        // setStadiumid.
        schoolDetailFragment04.setId(id);
        schoolDetailFragment04.setStadiumid(id);
        mFragments.add(schoolDetailFragment04);
        // The order of these three titles must match the order of mFragments, because the tab
        // layout pairs them by position.
        String[] HomeTabTitle = new String[]{"场地介绍", "场地公告", "场地评价"};
        slidingTabLayout.setViewPager(mViewPager, HomeTabTitle, this, mFragments);


        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // push message asking to reload the detail
            if (msg.what == 1001) {
                try {
                    // Any exception from the reload is swallowed, so a bad push message leaves the
                    // screen as it was.
                    getSchoolDetail(true);
                } catch (Exception e) {
                }
            }

        }
    };

    /**
     * 获取跳转页面Intent携带过来的数据
     */
    private void getIntentDate() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * 获取学校详情
     */
    private void getSchoolDetail(boolean needloading) {
        // Every call in this class passes true, so the loading indicator is always shown.
        if (needloading)
            showLoading();
        /**
         * 拼接参数
         */
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ((PostRequest) ((PostRequest) OkGo.post(API.apiSchoolDetail).tag(this)).params(params)).execute(new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body only hides the loading indicator and keeps the data already shown.
                if (MyTextUtils.isEmpty(response.body())) {
                    dismissLoading();
                    return;
                }
                schoolDetailPojo = JSON.parseObject(response.body(), SchoolDetailPojo.class);
                // Clearing first stops a push-triggered reload from appending duplicate images.
                images.clear();
                String img_path = MyTextUtils.getNotNullString(schoolDetailPojo.getRes().getSchoolinfo().getImgpath());
                // For example, "a.jpg,b.jpg" yields two entries. A null path becomes the not-null
                // string, and an empty string splits into a single empty entry.
                for (String s : img_path.split(",")) {
                    images.add(s);
                }
                try {
                    //图片加载
                    banner.setImages(images).setDelayTime(Config.bannertime).setBannerAnimation(Transformer.Stack).
                            setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul))
                            .setBannerStyle(BannerConfig.NUM_INDICATOR).
                            setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // The preview only opens when the needBigBanner flag is set.
                                    if (!Utils.needBigBanner)
                                        return;
                                    // The ImagePreview singleton is configured before
                                    // MyImagePreviewActivity starts. The folder name is the
                                    // download path with the external-storage root prefix removed,
                                    // so a path under the root becomes relative to it.
                                    ImagePreview
                                            .getInstance()
                                            .setContext(getContext())
                                            .setIndex(position)
                                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                                            .setImageList(images);
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), MyImagePreviewActivity.class);
                                    SchoolDetail.this.startActivity(intent);
                                }
                            }).start();
                } catch (Exception e) {
                }


                // Each fragment receives the same parsed object. The loading indicator is
                // dismissed only after all three refreshes.
                SchoolDetailFragment02.newInstance().onRefresh(schoolDetailPojo);
                SchoolDetailFragment03.newInstance().onRefresh(schoolDetailPojo);
                schoolDetailFragment01.onRefresh(schoolDetailPojo);
                dismissLoading();
                tvBarTitle.setText(schoolDetailPojo.getRes().getSchoolinfo().getName());
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the indicator is hidden and the previous data stays.
                super.onError(response);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushReceiver.removemessagelist(handler);
    }

    @Override
    public String getActivityName() {
        return "学校场地详情页";
    }
}
