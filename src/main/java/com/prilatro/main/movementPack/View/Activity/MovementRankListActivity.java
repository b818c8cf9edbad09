/*
 * Shows a daily step ranking list, loaded from the server into a RecyclerView inside a
 * pull-to-refresh layout. onCreate finds the views, sets up the list and listeners, shows a
 * loading indicator, then sends the request, and every pull-to-refresh sends the same request
 * again. A scroll listener checks whether adapter item 0 is the topmost child and swaps the back
 * icon and status-bar flags, using iswhite so the swap happens only when that state changes. A
 * "200" reply replaces the adapter rows, any other code shows the server message, and onFinish
 * ends the refresh animation and closes the loader.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.movementPack.PojoPack.MovementRankPojo;
import com.prilatro.main.movementPack.View.Adapter.MovementRankAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.NoSnapItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;

//每日步数排行榜列表页面
public class MovementRankListActivity extends BaseActivity {

    View linBack;
    ImageView linBack_icon;
    RecyclerView rv;
    MovementRankAdapter adapter;
    SmartRefreshLayout replace;
    /**
     * True while the white back icon and the non-light status-bar flags are in effect; it starts
     * true because onCreate applies those same flags before any scrolling.
     */
    boolean iswhite=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_rank_list);
        goneTitle(findViewById(R.id.headmode),2);
        // Lets content draw under the status bar; these are the same flags the scroll listener
        // restores when the list returns to its top.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        intoView();
        // Runs after intoView because it configures replace and rv, and the listeners likewise
        // need the views already found.
        intoDate();
        intoLisener();
        // The loader is closed in the request's onFinish, whether the request succeeds or fails.
        showLoading();
        intoNet();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        linBack_icon = findViewById(R.id.linBack_icon);
        rv = (RecyclerView) findViewById(R.id.rv);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
    }

    private void intoDate() {
        // Kept in step with the flags set in onCreate, so the first scroll away from the top
        // triggers the switch.
        iswhite=true;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new NoSnapItemAnimator());
        // Starts empty; rows appear only after intoNet gets a "200" reply and calls
        // adapter.update.
        adapter = new MovementRankAdapter(MovementRankListActivity.this,new ArrayList<>());
        rv.setAdapter(adapter);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Takes the adapter position of the first attached child, which is the item at
                    // the top of the visible area; if this lookup throws, the empty catch below
                    // leaves the icon and flags as they were.
                    int viewAdapterPosition = ((RecyclerView.LayoutParams) rv.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    // Example: scrolling until item 3 is on top sets iswhite false and darkens the
                    // icon; scrolling back to item 0 restores the white state, and further
                    // scrolling in either state changes nothing.
                    if(viewAdapterPosition==0&&!iswhite){
                        iswhite=true;
                        // The light status-bar flag exists only from API 23, so older devices get
                        // only the icon change.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                        linBack_icon.setImageResource(R.mipmap.sd_back_white);
                    }else if(viewAdapterPosition!=0&&iswhite){
                        iswhite=false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Requests dark status-bar icons once the header has scrolled away
                            // from the top.
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                        linBack_icon.setImageResource(R.mipmap.sd_back_normal);
                    }
                } catch (Exception e) {
                }
            }
        });
        //刷新
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the same request, and its onFinish is what stops the
                // refresh spinner.
                intoNet();
            }
        });
    }

   //网络请求
    private void intoNet() {
        // No fields are added, so the post carries an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        OkGo.<String>post(API.appgetsportlist)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MovementRankPojo pojo= JSON.parseObject(response.body(), MovementRankPojo.class);
                        // The code is compared as the string "200"; any other code shows the
                        // server message and leaves the current rows unchanged.
                        if(pojo.getCode().equals("200")){
                            adapter.update(pojo.getRes());
                        }else{
                            Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error text, and every other failure gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Kept in its own try so that a failure in finishRefresh still lets
                        // dismissLoading run.
                        try {
                            replace.finishRefresh();
                        } catch (Exception e) {
                        }
                        dismissLoading();
                    }
                });
    }

    @Override
    public String getActivityName() {
        // Returns a fixed page name to BaseActivity.
        return "每日步数排行榜页面";
    }
}
