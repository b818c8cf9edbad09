/*
 * Shows the results of one finished match. onCreate reads the match id from the intent, binds the
 * views and starts the refresh layout, whose listener posts that id to the match-result endpoint.
 * A successful response fills the title, start time, entrant count, address, winner text and the
 * message list, and stores the title and share URL in fields. Only after a successful load does
 * the share button get its click listener. The share board is built on the first click and reused;
 * its listener reads title_str and url_str when a platform is picked.
 */
package com.prilatro.main.match;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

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
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.MatchEndPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 赛事结束界面
 */

public class MatchEndActivity extends BaseActivity {
    /**
     * View references; all are looked up in loadView, so they stay null until onCreate has run it.
     */
    TextView match_time;
    View linback;
    TextView title;
    TextView match_address;
    TextView match_people_number;
    TextView winer1;
    TextView winer2;
    TextView winer3;
    SmartRefreshLayout replace;
    String id;
    TextView message_bywiner;
    RecyclerView all_message;
    /**
     * Share URL and title copied from the last successful response and read later by
     * mShareBoardlistener; they stay null until a load succeeds.
     */
    String url_str;
    String title_str;
    View share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_end);
        // Match id sent as "matchid" by loadDate; it is read before any request is made.
        id = getIntent().getStringExtra("id");
        loadView();
        // Works only after loadView, which installs the refresh listener; autoRefresh then reaches
        // loadDate through onRefresh, so the page loads on open without a pull gesture.
        replace.autoRefresh();
    }


    private void loadView() {
        match_time = (TextView) findViewById(R.id.match_time);
        linback = findViewById(R.id.linBack);
        title = (TextView) findViewById(com.lsp.R.id.title);
        match_address = (TextView) findViewById(R.id.match_address);
        match_people_number = (TextView) findViewById(R.id.match_people_number);
        winer1 = (TextView) findViewById(R.id.winer1);
        winer2 = (TextView) findViewById(R.id.winer2);
        winer3 = (TextView) findViewById(R.id.winer3);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        message_bywiner = (TextView) findViewById(R.id.message_bywiner);
        all_message = (RecyclerView) findViewById(R.id.all_message);
        // Vertical, non-reversed list for the per-field result messages.
        all_message.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        share = findViewById(R.id.share);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each pull-to-refresh re-posts the same match id and rebuilds the page from the
                // new response.
                loadDate();
            }
        });
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    //获取当前页的数据
    void loadDate() {

        HashMap<String, String> map = new HashMap<>();
        map.put("matchid", "" + id);

        // The body is parsed as a String, so MatchEndPojo mapping happens by hand in
        // onloadonSuccess.
        OkGo.<String>post(API.appmatchresultinfo).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                final MatchEndPojo endPojo = JSON.parseObject(response.body(), MatchEndPojo.class);
                // The code is compared as the text "200", not as a number; any other value shows
                // the server message instead.
                if (endPojo.getCode().equals("200")) {
                    title.setText(endPojo.getRes().getTitle());
                    title_str = endPojo.getRes().getTitle();
                    url_str = endPojo.getRes().getMatchresultshareurl();
                    match_time.setText(endPojo.getRes().getStarttime());
                    // Appends the person-count unit, so a report count of 12 displays as "12人".
                    match_people_number.setText(endPojo.getRes().getReportnum() + "人");
                    match_address.setText(endPojo.getRes().getAddress());
                    message_bywiner.setText(endPojo.getRes().getNamelisttxt());
                    message_bywiner.setText(endPojo.getRes().getNamelisttxt());

                    // A new adapter is set on every successful refresh, replacing the previous
                    // list.
                    all_message.setAdapter(new EndMessageAdapter(getActivity(), endPojo.getRes().getField()));
                    // The listener is attached here rather than in loadView, so the share button
                    // does nothing until data has loaded; endPojo is captured as final for the
                    // closure.
                    share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // mShareBoard is built once and reused by later clicks and refreshes.
                            if (mShareBoard == null) {
                                mShareBoard = new ShareBoard(MatchEndActivity.this);
                                List<String> list = JShareUtils.getShareNames();
                                // When the name list is null the board is shown with no platforms;
                                // otherwise entries 0 and 1 are read, so it must hold at least two
                                // names.
                                if (list != null) {
                                    SnsPlatform platform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key",
                                            list.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                                    SnsPlatform platform1 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key",
                                            list.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                                    mShareBoard.addPlatform(platform);
                                    mShareBoard.addPlatform(platform1);
                                }
                                // Platform taps go to mShareBoardlistener, which does the actual
                                // share.
                                mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                            }
                            mShareBoard.show();
                            ShareParams shareParams = new ShareParams();
                            shareParams.setUrl("" + endPojo.getRes().getMatchresultshareurl());
                            shareParams.setText(endPojo.getRes().getTitle() + "的赛事结果");
                            shareParams.setTitle("" + endPojo.getRes().getTitle());
                            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(MatchEndActivity
                                    .this.getResources(), R.mipmap.sd_logo));
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        }
                    });
                } else {
                    // Non-200 codes show the server's msg; the "" + prefix keeps the toast text a
                    // String.
                    Toast.makeText(MatchEndActivity.this, "" + endPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {

                    // Wrapped in try because the callback can arrive after the activity has gone.
                    Toast.makeText(MatchEndActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {

                    // onFinish runs after both success and error, so the refresh spinner is
                    // stopped either way.
                    replace.finishRefresh();
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public String getActivityName() {
        return "赛事1.0赛事结束页面";
    }

    private ShareBoard mShareBoard;
    /**
     * Builds a webpage share from title_str and url_str, which were set by the last successful
     * load, and sends it through JShareInterface with the platform name the board passes in.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle("" + title_str);
            shareParams.setText(title_str + "的赛事结果");
            shareParams.setUrl("" + url_str);
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(MatchEndActivity
                    .this.getResources(), R.mipmap.sd_logo));
            JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
        }
    };

}
