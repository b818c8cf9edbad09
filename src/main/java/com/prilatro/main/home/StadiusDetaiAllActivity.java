/*
 * Shows a paged, pull-to-refresh list of comments for the item named by id, and lets type pick
 * both the request endpoint and the response model. onCreate wires the refresh layout and the
 * CommentAdapter. onStart loads page 1 only while canreport is set. The refresh and load-more
 * listeners reset or advance pageindex and then call getStadiumsDetail, which replaces the
 * adapter's rows on page 1 and appends them on later pages. The comment button opens Comment for a
 * logged-in user, or the login flow otherwise, and sets canreport again so the next onStart
 * reloads page 1.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.energyTreePojo.ReplaceArticleCommentListPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.prilatro.pojo.VideoDetailPojo;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * id and type must already hold their extras when onCreate runs, because onCreate hands type to
 * CommentAdapter and id to setStadiumid.
 */
public class StadiusDetaiAllActivity extends BaseActivity {
    @BindView(R.id.replace)
    SmartRefreshLayout replace;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * getStadiumsDetail fills this adapter: it replaces the rows when pageindex is 1 and appends
     * them otherwise.
     */
    CommentAdapter commentAdapter;
    /**
     * 1-based page number sent as pageNumber. Refresh and the first load reset it to 1, load-more
     * raises it before the request, and onError lowers it again so the next load-more asks for the
     * same page.
     */
    int pageindex = 1;
    @Autowired(name = "id")
    String id;
    Unbinder bind;
    /**
     * Any value other than 1 or 2, including 3, posts to apiHealthSportvideo and is parsed as
     * ReplaceArticleCommentListPojo. For such values the comment button opens no screen. When the
     * extra is absent, the field keeps its default of 0.
     */
    @Autowired(name = "type")
    int type;//1视频2场馆  3代表文章评论列表

    @Override
    public String getActivityName() {
        return "评论列表页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadius_detai_all);
        // Kept so that onDestroy can release the bound views.
        bind = ButterKnife.bind(this);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, so the response replaces the list instead of
                // extending it.
                pageindex = 1;
                getStadiumsDetail();
            }
        });
        replace.setOnLoadMoreListener(new



                                              OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request. If the request fails, onError
                // takes it back.
                pageindex++;
                getStadiumsDetail();

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this
                , RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        replace.setRefreshFooter(new ClassicsFooter(this));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize
                (1));
        // The adapter starts with an empty list. Its click callback calls autoRefresh, which fires
        // the refresh listener above and so reloads page 1.
        commentAdapter = new CommentAdapter(this, replace, R.layout
                .sd_home_school_detail_fragment04_item, new ArrayList<>(), new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                replace.autoRefresh();
            }
        },type);
        commentAdapter.setStadiumid(id);
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Gates the page-1 load in onStart. It starts true so the first onStart loads, is cleared once
     * a load starts, and is set again only by the comment button. Returning from the Comment
     * screen or from login therefore reloads the list, but other returns to the activity do not.
     */
    boolean canreport = true;

    @Override
    protected void onStart() {
        super.onStart();
        if (canreport) {
            canreport = false;
            pageindex = 1;
            getStadiumsDetail();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view references and click listeners set by ButterKnife.bind in onCreate.
        bind.unbind();
    }

    @OnClick({R.id.back, R.id.ivComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ivComment:

                //评论
                if (Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    if (type == 1) {
                        Intent intent = new Intent(getContext(), Comment.class);
                        intent.putExtra("id", id);
                        intent.putExtra("api", API.addappsportroomcommnet);
                        intent.putExtra("haverat", true);
                        getActivity().startActivity(intent);

                    } else if (type == 2) {
                        Intent intent = new Intent(getContext(), Comment.class);
                        intent.putExtra("haverat", true);
                        intent.putExtra("id", id);
                        intent.putExtra("haverat", true);
                        intent.putExtra("api", API.addappstadiumcommnet);
                        getActivity().startActivity(intent);
                    }
                    // Set so that coming back from Comment triggers a fresh page-1 load in
                    // onStart.
                    canreport = true;
                } else {
                    Toast.makeText(getContext(), "未登录！", Toast.LENGTH_SHORT).show();
                    LoginUtils.toLogin(BaseActivity.getNowActivity(), LoginUtils
                            .getPublicLoginCallBack(BaseActivity
                                    .getNowActivity(), false));
                    // Also set on the login path, so the list reloads after the login screen
                    // closes.
                    canreport = true;

                }
                break;
        }
    }

    /**
     * Posts id, a fixed page size of 10 and the current pageindex. The parsed response then
     * updates the adapter, and both refresh indicators are stopped in every outcome.
     */
    private void getStadiumsDetail() {
        final Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("pageCount", "10");
        params.put("pageNumber", pageindex + "");
        // Only type 2 uses apiStadiumsDetail; every other type posts to apiHealthSportvideo.
        PostRequest<String> stringPostRequest = OkGo.<String>post(type == 2 ? API
                .apiStadiumsDetail : API
                .apiHealthSportvideo).tag(this).params(params);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body still has to stop both indicators. Otherwise the spinner or the
                // footer would keep running.
                if (MyTextUtils.isEmpty(response.body())) {
                    try {
                        replace.finishRefresh();
                        replace.finishLoadMore();
                    } catch (Exception e) {
                    }
                    return;
                }
                String code = "";
                List content = new ArrayList<>();
                if (type == 1) {
                    VideoDetailPojo pojo = JSON.parseObject(response.body(), VideoDetailPojo.class);
                    code = pojo.getCode();
                    content = pojo.getRes().getCommentlist();
                } else if (type == 2) {
                    StadiumsDetailPojo pojo = JSON.parseObject(response.body(),
                            StadiumsDetailPojo.class);
                    code = pojo.getCode();
                } else {
                    ReplaceArticleCommentListPojo pojo = JSON.parseObject(response.body(),
                            ReplaceArticleCommentListPojo.class);
                    code = pojo.getCode();
                    content = pojo.getRes().getCommentlist();
                }
                // Only the code "200" changes the list. Any other code leaves the rows as they are
                // but still stops the indicators below.
                if (code.equals("200")) {
                    // Page 1 replaces the rows and later pages append. For example, load-more from
                    // page 2 sets pageindex to 3, so addDate extends the list.
                    if (pageindex == 1) {
                        commentAdapter.upDate(content);
                    } else {
                        commentAdapter.addDate(content);
                    }
                }
                // The same callback serves both refresh and load-more, so both finish calls are
                // made, whichever one started the request.
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                // HTTP 500 shows the server_error text; every other failure code shows net_error.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R
                            .string.server_error), Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R
                            .string.net_error), Toast
                            .LENGTH_SHORT).show();
                }
                // Undoes the load-more increment. For example, if the load for page 3 fails,
                // pageindex goes back to 2, and the next load-more asks for page 3 again. Page 1
                // is never lowered.
                if (pageindex > 1) {
                    pageindex--;
                }

                try {
                    super.onError(response);
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }
        });
    }
}
