/*
 * Lists the users registered for one group-sport event, identified by the 'id' intent extra, in a
 * five-column grid fed by AboutsHaveUserAdapter. update() fetches pages of 40. Pull-to-refresh
 * resets to page 1, load-more moves to the next page, and the first page is requested at creation.
 * Page 1 replaces the rows and later pages append; a failure steps the page back so that the next
 * load-more retries it.
 */
package com.prilatro.main.aboutsports;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsMoreUserPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AboutsHaveUser extends BaseActivity {

    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    Unbinder bind;
    /**
     * Sent as teamsportid; it is null if the launching intent has no 'id' extra.
     */
    String id;
    AboutsHaveUserAdapter adapter;
    SmartRefreshLayout replace;
    int page = 1;
    int size = 40;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouts_have_user);
        bind = ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        recycler_view.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new AboutsHaveUserAdapter(this, new ArrayList<>());
        recycler_view.setAdapter(adapter);
        // Looked up directly instead of through a binding annotation, so this must follow
        // setContentView.
        replace = findViewById(R.id.replace);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                update();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; update reads it, and the failure paths
                // undo it.
                page++;
                update();
            }
        });
        update();
    }

    private void update() {
        // Both the success and error callbacks call dismissLoading to pair with this call.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("teamsportid", id);
        map.put("pageCount", size + "");
        map.put("pageNumber", page + "");
        OkGo.<String>post(API.appteamsportuserlist).tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsHaveUser.this.dismissLoading();
                        AboutsMoreUserPojo aboutsMoreUserPojo = new Gson().fromJson(response.body(), AboutsMoreUserPojo.class);
                        if (aboutsMoreUserPojo.getCode().equals("200")) {
                            // The adapter's upDate and addDate do not notify, so the explicit
                            // notifyDataSetChanged below is what redraws the grid.
                            if (page == 1) adapter.upDate(aboutsMoreUserPojo.getRes());
                            else adapter.addDate(aboutsMoreUserPojo.getRes());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Rollback example: if the request for page 3 fails, page goes back to
                            // 2, so the next load-more asks for 3 again; page 1 is not lowered.
                            if (page > 1) page--;
                            Toast.makeText(AboutsHaveUser.this.getContext(), "" + aboutsMoreUserPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        replace.finishRefresh();
                        replace.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AboutsHaveUser.this.dismissLoading();
                        if (page > 1) page--;
                        // An HTTP 500 is reported as a server error, and any other status as a
                        // network error.
                        if (response.code() == 500) {
                            Toast.makeText(AboutsHaveUser.this.getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AboutsHaveUser.this.getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        // Guarded so that a failure while stopping the animations cannot escape
                        // the error callback.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "约运动已用户列表页面";
    }

    @OnClick({R.id.linBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
