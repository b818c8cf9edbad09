/*
 * Shows video lessons as one tab per category, with a pager page for each. onCreate binds views,
 * enables pull-to-refresh and requests the category list, and pulling down repeats that request.
 * When the list arrives non-empty, loadPojo builds a tab bean and a HealthFragment01 for each
 * category, passing the category id as its type argument. It then binds them to the pager and
 * turns refresh off. An empty list or a non-200 code only shows a toast, so refresh stays enabled
 * for another try.
 */
package com.prilatro.main.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SlidingTabLayout.ImageSlidingTabBean;
import com.prilatro.myview.SlidingTabLayout.ImageSlidingTabLayout;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.HealthSportTitlePojo;

import java.util.ArrayList;

/**
 * 视频课堂视频列表页面
 */
public class Health extends BaseActivity {
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.replace)
    SmartRefreshLayout replace;
    @BindView(R.id.slidingTabLayout)
    ImageSlidingTabLayout slidingTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_health);
        ButterKnife.bind(this);
        // Refresh stays on until the tabs are built, letting a failed or empty first load be
        // retried by pulling down.
        replace.setEnableRefresh(true);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
        replacedate();
    }

    private void replacedate() {
        intoNet();
    }

    private void intoNet() {
        OkGo.<String>post(API.getappvideoclasslist)
                .tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // Success needs code "200"; a missing or empty res is treated as no videos
                        // rather than building an empty pager.
                        HealthSportTitlePojo sportTitlePojo = JSON.parseObject(response.body(), HealthSportTitlePojo.class);
                        if (sportTitlePojo.getCode().equals("200")) {
                            if (sportTitlePojo.getRes() == null || sportTitlePojo.getRes().size() <= 0) {
                                Toast.makeText(Health.this, "暂无视频", Toast.LENGTH_SHORT).show();

                            } else {
                                loadPojo(sportTitlePojo);
                            }
                        } else {
                            Toast.makeText(getContext(), sportTitlePojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A 500 response means server error and any other failure a network error;
                        // the message comes from string resources.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh state after both success and error; exceptions from the
                        // layout are ignored.
                        super.onFinish();
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception ex) {
                        }
                    }
                });
    }

    private void loadPojo(HealthSportTitlePojo sportTitlePojo) {
        ArrayList<ImageSlidingTabBean> mTabBeen = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Tab i and fragment i come from the same category, so tab order and page order stay in
        // step.
        for (int i = 0; i < sportTitlePojo.getRes().size(); i++) {
            ImageSlidingTabBean bean = new ImageSlidingTabBean();
            // A null name becomes the fallback text, which matches no image case and so gets the
            // white drawable.
            bean.setTitle(MyTextUtils.getNotNullString(sportTitlePojo.getRes().get(i).getName(), "暂无"));
            bean.setImage(getImages(bean.getTitle()));
            mTabBeen.add(bean);
            Bundle bundle = new Bundle();
            // Each fragment receives its category id under the key type.
            bundle.putString("type", sportTitlePojo.getRes().get(i).getId());
            HealthFragment01 mFragment = new HealthFragment01();
            mFragment.setArguments(bundle);
            fragments.add(mFragment);
        }
        //绑定顶部按钮和分页
        slidingTabLayout.setViewPager(mViewPager, mTabBeen, getActivity(), fragments);
        slidingTabLayout.setVisibility(View.VISIBLE);
        slidingTabLayout.setTextBold(1);
        try {
            // Walks the tab layout's views to make the first tab's title bold: the first child is
            // the tab container, its first child is a RelativeLayout, and that layout's first
            // child holds tv_tab_title. Any cast or lookup failure is swallowed, and the title
            // stays regular.
            LinearLayout tabsContainer = (LinearLayout) slidingTabLayout.getChildAt(0);
            View currentTabView = tabsContainer.getChildAt(0);
            RelativeLayout relativeLayout = (RelativeLayout) currentTabView;
            View mImageView2 = relativeLayout.getChildAt(0);
            TextView textView = mImageView2.findViewById(com.selbetia.R.id.tv_tab_title);
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(true);
        } catch (Exception ex) {
        }
        //结束刷新
        try {
            replace.finishRefresh();
            replace.finishLoadMore();
        } catch (Exception ex) {
        }
        // Refresh is turned off once the tabs exist, so the pager is never rebuilt by pulling
        // down.
        replace.setEnableRefresh(false);
    }

    /**
     * Returns Object because the result is either an Integer mipmap id for a known category title
     * or a white ColorDrawable for empty or unknown titles; the result is passed unchanged to
     * setImage.
     */
    private Object getImages(String title) {
        if (MyTextUtils.isEmpty(title)) {
            return new ColorDrawable(Color.parseColor("#FFFFFF"));
        } else {
            // Matching is exact on the whole title string, so any other spelling falls to the
            // default.
            switch (title) {
                case "足球":
                    return R.mipmap.icon_video_stuido_zq;
                case "篮球":
                    return R.mipmap.icon_video_stuido_lq;
                case "排球":
                    return R.mipmap.icon_video_stuido_pq;
                case "羽毛球":
                    return R.mipmap.icon_video_stuido_ymq;
                case "中考体育":
                    return R.mipmap.icon_video_stuido_zkty;
                case "体操":
                    return R.mipmap.icon_video_stuido_tc;
                case "乒乓球":
                    return R.mipmap.icon_video_stuido_ppq;
                case "田径":
                    return R.mipmap.icon_video_stuido_tj;
                case "武术":
                    return R.mipmap.icon_video_stuido_ws;
                default:
                    return new ColorDrawable(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public String getActivityName() {
        return "视频课堂视频列表页面";
    }

    @OnClick(R.id.linBack)
    public void onViewClicked() {
        finish();
    }
}
