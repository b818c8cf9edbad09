/*
 * Shows a paged list of comments for one item, whose id arrives in the intent extra "id".
 * getStadiumsDetail posts the id and the current page number, then either replaces the adapter's
 * rows for page 1 or appends them. It advances the page counter only after a success answer. Pull
 * to refresh resets the page to 1, load more asks for the current page, and the adapter's callback
 * triggers an automatic refresh.
 */
package com.prilatro.main.energyTree;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.energyTreePojo.ReplaceArticleCommentListPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.CommentlistBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplaceArticleAllConnectActivity extends BaseActivity {


    /**
     * These three views are assigned by the ButterKnife bind call in onCreate, so they are null
     * before it and again after onDestroy unbinds.
     */
    SmartRefreshLayout replace;
    RecyclerView recyclerView;
    LinearLayout back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replace_articleallconnect_layout);
        // Must run before replace and recyclerView are used below, since binding is what assigns
        // them.
        bind = ButterKnife.bind(this);
        // The same id is handed to the adapter and sent under both request keys.
        id=getIntent().getStringExtra("id");

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from page 1, so its answer replaces the list instead of
                // adding to it.
                pageindex = 1;
                getStadiumsDetail();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageindex already points at the next page, because each successful load advanced
                // it.
                getStadiumsDetail();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        replace.setRefreshFooter(new ClassicsFooter(this));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        (commentAdapter = new ReplaceArticleMoreAdapter(this, R.layout.sd_home_school_detail_fragment04_item, new ArrayList<>(), new View.OnClickListener() {
            // The adapter calls this, and the automatic refresh reloads from page 1 through the
            // refresh listener above.
            @Override
            public void onClick(View v) {
                replace.autoRefresh();
            }
        },id)).setStadiumid(id);
        recyclerView.setAdapter(commentAdapter);

    }

    @Override
    public String getActivityName() {
        return "能量树物品评价页面页面";
    }

    Unbinder bind;
    String id;
    int pageindex=1;
    ReplaceArticleMoreAdapter commentAdapter;
    /**
     * True only until the first onStart, so the initial load happens once and later returns to
     * this screen keep the current list.
     */
    boolean canreport = true;


    @Override
    protected void onStart() {
        super.onStart();
        if(canreport){
            canreport = false;
            pageindex = 1;
            getStadiumsDetail();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and the back click listener; the binding refuses a second unbind.
        bind.unbind();
    }

    /**
     * Called through the binding when the back view is clicked.
     */
    public void onViewClicked(View view) {
        if (view.getId()== R.id.back) {
            onBackPressed();
        }
    }

    private void getStadiumsDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("stadiumid",id);
        // Pages hold 10 comments. With pageindex 1, the first answer replaces the rows and sets
        // pageindex to 2; a load more then asks for page 2 and moves it to 3, and a refresh sets
        // it back to 1.
        params.put("pageCount", "10");
        params.put("pageNumber", pageindex+"");
        ((PostRequest) ((PostRequest) OkGo.post(API.getappgoodscommentlist).tag(this))
                .params(params)).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Both indicators are stopped before any check, so an empty or non-200 answer
                // still ends the spinner.
                replace.finishRefresh();
                replace.finishLoadMore();
                // An empty body leaves the list and the page counter unchanged.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                List<CommentlistBean> list = new ArrayList<>();
                ReplaceArticleCommentListPojo commentPojo = JSON.parseObject(response.body(), ReplaceArticleCommentListPojo.class);
                String code = commentPojo.getCode();
                //分开code执行
                if (code.equals("200")) {
                    // Only a success answer carries res, so it is read after the code check.
                    list = commentPojo.getRes().getCommentlist();
                    if (pageindex == 1) {
                        commentAdapter.upDate(list);
                    } else {
                        commentAdapter.addDate(list);
                    }
                    // Incremented only on success, so after a failed or non-200 answer the next
                    // load more asks for the same page again.
                    pageindex++;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // HTTP 500 shows the server error text; any other failure code shows the network
                // error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                // The indicators are stopped here too, so a failed request does not leave refresh
                // or load more running.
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
