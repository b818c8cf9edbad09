/*
 * Shows a tab strip of categories fetched from the server, each backed by a FinderSubFrgment04
 * page in a pager, inside a pull-to-refresh container. Loading always goes through the refresh
 * header. Becoming visible, either through onHiddenChanged(false) or through onStart once
 * visibility has been reported, calls autoRefresh while the pager has no pages. The refresh
 * listener then calls getFinder, and onFinish stops the spinner. A successful load builds one page
 * per category, sizes the tabs, attaches the adapter and switches pull-to-refresh off.
 */
package com.prilatro.main.FindPack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.FindPack.FindPojo.FindTitlePojo;
import com.prilatro.myview.Toast;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//发现
public class FinderFragment extends BaseFragmentByAll {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    /**
     * Pager holding one FinderSubFrgment04 per category; onCreateView calls setTouchmode(true) on
     * it.
     */
    @BindView(R.id.vp_main)
    NoTouchViewPager mViewPager;
    /**
     * Pull-to-refresh wrapper; its refresh callback is the only caller of getFinder in this class.
     */
    @BindView(R.id.replace)
    SmartRefreshLayout replace;
    @BindView(R.id.topmode)
    View topmode;
    @BindView(R.id.fh)
    View linBack;
    /**
     * Starts true, so onStart fetches nothing until onHiddenChanged has reported the fragment
     * shown; onHiddenChanged keeps it current afterwards.
     */
    boolean hidden = true;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static FinderFragment newInstance(String param1) {
        Bundle args = new Bundle();
        FinderFragment fragment = new FinderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent and binds the annotated fields; every view access below
        // depends on this binding running first.
        View view = inflater.inflate(R.layout.sd_finder, null, false);
        unbinder = ButterKnife.bind(this, view);
        super.onCreate(savedInstanceState);

        // Shows the top bar, hides the back view, and hands the top bar to
        // StatusBarUtil.loadTopViewHeight with offset 0.
        topmode.setVisibility(View.VISIBLE);
        linBack.setVisibility(View.GONE);
        mViewPager.setTouchmode(true);
        StatusBarUtil.loadTopViewHeight(getActivity(), view.findViewById(R.id.topmode), 0);

        // Bolds the first tab title if the strip already has one; any exception from the cast
        // chain is ignored.
        try {
            ((TextView) ((LinearLayout) (slidingTabLayout.getChildAt(0))).getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title)).getPaint().setFakeBoldText(true);
        } catch (Exception e) {
        }
        // Makes the tab strip at least as wide as the display.
        slidingTabLayout.setMinimumWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());

        // Header with the bezier wave turned off; pulling it runs getFinder, and getFinder's
        // onFinish ends the animation.
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getFinder();

            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // hidden stays true until the first onHiddenChanged(false), so a fragment not yet reported
        // visible does not fetch here.
        if (!hidden) {
            if (replace != null) {
                // Fetches only when no pages exist: a null adapter before the first success, or an
                // adapter with zero pages.
                PagerAdapter pagerAdapter = mViewPager.getAdapter();
                if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                    replace.autoRefresh();
                }
            }
        }

    }

    /**
     * Posts an empty parameter map to the category list endpoint, tagged with this fragment; code
     * "200" with a non-empty res list rebuilds pager and tabs, other outcomes show a message.
     */
    void getFinder() {
        Map<String, String> params = new HashMap<>();
        OkGo.<String>post(API.getappnewsclasslist)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // An empty body ends processing without a message; onFinish still
                            // stops the refresh header.
                            if (MyTextUtils.isEmpty(response.body()))
                                return;
                        } catch (Exception e) {
                            onError(response);
                            return;
                        }
                        try {
                            // Any exception from parsing or from the view work below is swallowed
                            // without a message.
                            FindTitlePojo findTitlePojo = JSON.parseObject(response.body(), FindTitlePojo.class);
                            if (findTitlePojo.getCode().equals("200")) {
                                if (findTitlePojo.getRes() != null && findTitlePojo.getRes().size() > 0) {
                                    List<Fragment> fragments = new ArrayList<>();
                                    String[] title1 = new String[findTitlePojo.getRes().size()];
                                    // Longest category name in characters; together with the tab
                                    // count it chooses the tab spacing.
                                    int maxname = 0;
                                    for (int i = 0; i < findTitlePojo.getRes().size(); i++) {
                                        // A null name becomes the empty string so the length check
                                        // and the title array never see null.
                                        if (findTitlePojo.getRes().get(i).getName() == null) {
                                            findTitlePojo.getRes().get(i).setName("");
                                        }
                                        if (maxname < findTitlePojo.getRes().get(i).getName().length()) {
                                            maxname = findTitlePojo.getRes().get(i).getName().length();
                                        }
                                        Bundle bundle = new Bundle();
                                        // Each page gets the category id as "type" and its name as
                                        // "title"; the bundle and index i go to
                                        // FinderSubFrgment04.setArguments, whose return value is
                                        // the page added.
                                        bundle.putString("type", findTitlePojo.getRes().get(i).getId());
                                        title1[i] = findTitlePojo.getRes().get(i).getName();
                                        bundle.putString("title", MyTextUtils.getNotNullString(findTitlePojo.getRes().get(i).getName()));
                                        FinderSubFrgment04 finderSubFrgment04 = new FinderSubFrgment04();
                                        fragments.add(finderSubFrgment04.setArguments(bundle, i));
                                    }
                                    // Equal-width tabs switch to padded, unequal tabs when there
                                    // are more than 4 or the longest name has 6 or more
                                    // characters; unequal tabs go back to equal width at 4 or
                                    // fewer. Example: 5 categories give padding 13 and unequal
                                    // tabs, as do 3 categories with a 7-character name.
                                    if (slidingTabLayout.isTabSpaceEqual()) {
                                        if (findTitlePojo.getRes().size() > 4 || maxname >= 6) {
                                            slidingTabLayout.setTabPadding(13);
                                            slidingTabLayout.setTabSpaceEqual(false);
                                        }
                                    } else {
                                        if (findTitlePojo.getRes().size() <= 4) {
                                            slidingTabLayout.setTabPadding(0);
                                            slidingTabLayout.setTabSpaceEqual(true);
                                        }
                                    }
                                    // setViewPager builds the tabs from this adapter, so the bold
                                    // styling below must come after it.
                                    mViewPager.setAdapter(new FinnderPageAdapter(getChildFragmentManager(), fragments, title1));
                                    slidingTabLayout.setViewPager(mViewPager);
                                    // Pull-to-refresh is switched off once pages exist.
                                    replace.setEnableRefresh(false);
                                    ((TextView) ((RelativeLayout) ((LinearLayout) (slidingTabLayout.getChildAt(0))).getChildAt(0)).getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title)).getPaint().setFakeBoldText(true);

                                } else {
                                    // Code 200 with no categories shows a short message and leaves
                                    // the pager as it was.
                                    Toast.makeText(getContext(), "暂无发现", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "" + findTitlePojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Also reached from onSuccess when the empty check throws; HTTP 500 shows the
                    // server error text, any other code the network error text.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Runs after both success and error so the header stops spinning; the try
                    // covers replace being null after onDestroyView.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            replace.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Records visibility for onStart and, on becoming visible, fetches if the pager has no pages;
     * replace is null after onDestroyView, which the check covers.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            if (replace != null) {
                PagerAdapter pagerAdapter = mViewPager.getAdapter();
                if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                    replace.autoRefresh();
                }
            }
        }
    }

    /**
     * Clears the bound view fields; requests still in flight then meet null views inside their try
     * blocks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Moves the pager to page code; does nothing while the view is not bound.
     */
    public void toCurrentItem(int code) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(code);
        }
    }

}
