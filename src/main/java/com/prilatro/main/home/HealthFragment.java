/*
 * Shows a strip of video-category tabs, each backed by its own HealthFragment01 page, built from a
 * category list fetched from the server. onViewCreated sets `first`, and the first time
 * onHiddenChanged reports the fragment as shown, it shows a loading indicator and sends the
 * request. Pull-to-refresh sends the same request. A successful, non-empty response goes to
 * loadPojo, which builds the tabs and pages, hands them to the sliding tab layout with the
 * ViewPager, and then turns pull-to-refresh off. The request's onFinish stops the refresh
 * animations and dismisses the loading indicator whether the request succeeded or failed.
 */
package com.prilatro.main.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SlidingTabLayout.ImageSlidingTabBean;
import com.prilatro.myview.SlidingTabLayout.ImageSlidingTabLayout;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.HealthSportTitlePojo;

import java.util.ArrayList;

public class HealthFragment extends BaseFragmentByAll {
    ImageSlidingTabLayout slidingTabLayout;
    TextView title;
    SmartRefreshLayout replace;
    ViewPager mViewPager;
    Unbinder bind;
    /**
     * Set true each time the view is created and cleared on the first show. The category request
     * therefore starts from onHiddenChanged once per created view. onHiddenChanged fires only on
     * show/hide transitions, so a fragment that is never hidden and re-shown loads only through
     * pull-to-refresh.
     */
    boolean first = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the fragment manager.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.sd_health, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the uses of `replace` below, since `replace` is one of the bound fields.
        bind = ButterKnife.bind(this, view);
        first = true;


        replace.setEnableRefresh(true);
        view.findViewById(R.id.rlTop).setVisibility(View.GONE);
        // Uses a material-style header with the bezier wave turned off.
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reruns the whole category request; on success the tabs and pages are rebuilt.
                intoNet();
            }
        });

    }


    private void replacedate() {
        intoNet();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only the first show after view creation loads; later show/hide cycles do nothing.
            if (first) {
                first = false;
                showLoading();
                replacedate();
            }
        }
    }


    private void intoNet() {
        // Tagging with this fragment lets OkGo requests be cancelled by tag.
        PostRequest<String> appvideoclasslist = OkGo.<String>post(API.getappvideoclasslist)
                .tag(this);
        appvideoclasslist.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                HealthSportTitlePojo healthSportTitlePojo = JSON.parseObject(response.body(), HealthSportTitlePojo.class);
                // A null parse result, for example from an empty body, is reported as a server
                // error and no tabs are built.
                if (healthSportTitlePojo == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (healthSportTitlePojo.getCode().equals("200")) {
                    // An empty or missing category list shows a fixed message and leaves any
                    // existing tabs and the refresh setting unchanged.
                    if (healthSportTitlePojo.getRes() != null && healthSportTitlePojo.getRes().size() > 0) {
                        loadPojo(healthSportTitlePojo);
                    } else {
                        Toast.makeText(getActivity(), "暂无视频", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "" + healthSportTitlePojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // HTTP 500 gets the server-error text; every other failure gets the network-error
                // text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Wrapped so that no exception from these view calls escapes the callback.
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    dismissLoading();

                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Walks the categories in server order and builds, for each index i, one tab bean and one
     * HealthFragment01, so tab i always matches page i. Each page receives the category id under
     * "type"; HealthFragment01 reads it as its ctype filter and falls back to "1" when it is
     * missing.
     */
    private void loadPojo(HealthSportTitlePojo healthSportTitlePojo) {
        ArrayList<ImageSlidingTabBean> imageSlidingTabBeans = new ArrayList<>();
        ArrayList<Fragment> fragmentDialogs = new ArrayList<>();
        for (int i = 0; i < healthSportTitlePojo.getRes().size(); i++) {
            ImageSlidingTabBean imageSlidingTabBean = new ImageSlidingTabBean();
            // The title comes from MyTextUtils.getNotNullString with a fixed fallback string.
            imageSlidingTabBean.setTitle(MyTextUtils.getNotNullString(healthSportTitlePojo.getRes().get(i).getName(), "暂无"));
            // The icon is looked up by the exact title text, so a renamed category falls through
            // to the white placeholder.
            imageSlidingTabBean.setImage(getImages(imageSlidingTabBean.getTitle()));
            imageSlidingTabBeans.add(imageSlidingTabBean);
            Bundle bundle = new Bundle();
            bundle.putString("type", healthSportTitlePojo.getRes().get(i).getId());
            HealthFragment01 healthFragment03 = new HealthFragment01();
            healthFragment03.setArguments(bundle);
            fragmentDialogs.add(healthFragment03);
        }
        slidingTabLayout.setViewPager(mViewPager, imageSlidingTabBeans, getActivity(), fragmentDialogs);
        slidingTabLayout.setVisibility(View.VISIBLE);
        slidingTabLayout.setTextBold(1);
        try {
            // Reaches through the tab strip's nested layouts to the first tab's title view and
            // fakes bold on its paint. If the layout does not match these casts, the exception is
            // caught and only this styling is skipped.
            TextView childAt = (TextView) ((RelativeLayout) ((LinearLayout) slidingTabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title);
            TextPaint tp = childAt.getPaint();
            tp.setFakeBoldText(true);
        } catch (Exception e) {
        }
        try {
            replace.finishRefresh();
            replace.finishLoadMore();
        } catch (Exception e) {
        }
        // After a successful build, pull-to-refresh is disabled, so the tabs are not rebuilt by
        // later pull gestures.
        replace.setEnableRefresh(false);
    }

    /**
     * Returns Object because the result is either an Integer mipmap id for a recognised title or a
     * white ColorDrawable. An empty title and any title outside the listed cases both get the
     * white ColorDrawable.
     */
    private Object getImages(String title) {
        if (MyTextUtils.isEmpty(title)) {
            return new ColorDrawable(Color.parseColor("#FFFFFF"));
        }
        switch (title) {
            case "通用":
                return R.mipmap.icon_video_stuido_ty;
            case "足球":
                return R.mipmap.icon_video_stuido_zq;
            case "田径":
                return R.mipmap.icon_video_stuido_tj;

            case "武术":
                return R.mipmap.icon_video_stuido_ws;
            case "羽毛球":
                return R.mipmap.icon_video_stuido_ymq;
            case "篮球":
                return R.mipmap.icon_video_stuido_lq;

            case "乒乓球":
                return R.mipmap.icon_video_stuido_ppq;

            case "排球":
                return R.mipmap.icon_video_stuido_pq;
            case "体操":
                return R.mipmap.icon_video_stuido_tc;
            case "中考体育":
                return R.mipmap.icon_video_stuido_zkty;
            default:
                return new ColorDrawable(Color.parseColor("#FFFFFF"));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind stays null if onViewCreated never ran, so unbinding is skipped in that case.
        if (bind == null) {
        } else {
            bind.unbind();
        }
    }
}
