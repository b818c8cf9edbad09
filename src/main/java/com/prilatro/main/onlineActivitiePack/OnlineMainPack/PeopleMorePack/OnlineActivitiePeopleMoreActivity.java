/*
 * Shows one member's profile in an online activity, together with a paged two-column grid of that
 * member's videos, keyed by the id, orgid and gameid extras. A pull-to-refresh, started
 * automatically in onCreate, resets page to 1 and fetches the profile. The profile request's
 * onFinish then fetches page 1 of videos, while load-more skips the profile and fetches the next
 * page directly. The video request's onFinish clears isreplace and stops both the refresh and
 * load-more indicators. Tapping a video hands the list and paging state to the player screen,
 * whose result may replace the list and page.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActivitePeopleMorePojo;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActivitePeopleVideoListPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.prilatro.main.onlineActivitiePack.playListVideoPack.PlayListVideoActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.StatusBarUtil;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OnlineActivitiePeopleMoreActivity extends BaseActivity {
    LinearLayout linback;
    CircleImageView head_iv;
    TextView username_tv, zan_tv, classname_tv;//班级名称  统计
    OnlineActivitiePeopleMoreAdapter videoAdapter;//视频
    RecyclerView video_rv;
    String id;//成员id
    String orgid;//机构id
    String gameid;//活动id
    /**
     * page is 1-based and is sent as pageNumber. size is sent as pageCount and is also passed to
     * the player.
     */
    int page = 1, size = 20;
    /**
     * isreplace is true from the start of a refresh or load-more until the video request finishes.
     * While it is set, video taps only show a toast.
     */
    boolean isreplace;
    SmartRefreshLayout replace;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_people_more);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), com.baidu.ocr.ui.R.color.colorPrimary);
        // Order matters. intoDate uses views found by intoView and creates the adapter that
        // intoLisener attaches to, and autoRefresh needs the refresh listener already set.
        intoView();
        intoDate();
        intoLisener();
        replace.autoRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void intoView() {
        linback = findViewById(R.id.lin_back);
        video_rv = (RecyclerView) findViewById(R.id.video_rv);
        zan_tv = (TextView) findViewById(R.id.zan_tv);
        classname_tv = (TextView) findViewById(R.id.classname_tv);
        username_tv = (TextView) findViewById(R.id.username_tv);
        head_iv = (CircleImageView) findViewById(R.id.head_iv);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
    }

    private void intoDate() {
        id = getIntent().getStringExtra("id");
        orgid = getIntent().getStringExtra("orgid");
        gameid = getIntent().getStringExtra("gameid");
        isreplace = false;
        videoAdapter = new OnlineActivitiePeopleMoreAdapter(getActivity(), new ArrayList<>());
        video_rv.setAdapter(videoAdapter);
        // Two columns, so even positions fall in the left column.
        video_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void intoLisener() {
        videoAdapter.setClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While a request is in flight the list may be about to change, so taps are
                // refused. The player gets the endpoint, filters, current page and size so it can
                // keep loading further pages itself. It also gets the tapped index and the
                // adapter's current list as JSON. Request code 1002 identifies its reply in
                // onActivityResult.
                if (!isreplace) {
                    Intent intent = new Intent(getContext(), PlayListVideoActivity.class);
                    intent.putExtra("api", API.getapponlinesportuservideolist);
                    intent.putExtra("gameid", gameid);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("eventclassid", "");
                    intent.putExtra("memberid", id);
                    intent.putExtra("page", page);
                    intent.putExtra("title", "视频详情");
                    intent.putExtra("size", size);
                    intent.putExtra("index", position);
                    intent.putExtra("videojson", JSON.toJSONString(videoAdapter.list));
                    startActivityForResult(intent, 1002);
                } else {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                }
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the back view uses this listener, and it closes the screen.
                if (v.getId() == linback.getId()) {
                    finish();
                }
            }
        };
        linback.setOnClickListener(onClickListener);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads both the profile and the videos; the first video page is
                // requested from getUserMessage's onFinish.
                page = 1;
                isreplace = true;
                getUserMessage();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances page before the request, and loadDate steps it back on
                // failure.
                page = page + 1;
                isreplace = true;
                loadDate();
            }
        });
    }


    /**
     * 获取个人信息
     */
    private void getUserMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("gameid", "" + gameid);
        map.put("orgid", "" + orgid);
        OkGo.<String>post(API.getapponlinesportorguserinfo).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                OnlineActivitePeopleMorePojo onlineActivitePeopleMorePojo = JSON.parseObject(response.body(), OnlineActivitePeopleMorePojo.class);
                if (onlineActivitePeopleMorePojo.getCode().equals("200")) {
                    // Gender "2" picks the woman icon. Any other value, including null, picks the
                    // man icon.
                    head_iv.setImageResource("2".equals(onlineActivitePeopleMorePojo.getRes().getGender()) ? R.mipmap.activits_woman : R.mipmap.activits_man);
                    username_tv.setText(MyTextUtils.getNotNullString(onlineActivitePeopleMorePojo.getRes().getName()));
                    // The class name is the father team name followed by the team name.
                    classname_tv.setText(MyTextUtils.getNotNullString(onlineActivitePeopleMorePojo.getRes().getFatherteamname()) + MyTextUtils.getNotNullString(onlineActivitePeopleMorePojo.getRes().getTeamname()));
                    zan_tv.setText("" + onlineActivitePeopleMorePojo.getRes().getLikecount());
                } else {
                    //其他错误
                    Toast.makeText(getContext(), "" + onlineActivitePeopleMorePojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Status 500 shows the server error message; any other failure shows the network
                // error message.
                if (response.code() == 500) {
                    //"服务器错误";
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    //其他错误
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or error, so the video list is loaded even if the
                // profile request failed.
                super.onFinish();
                try {
                    loadDate();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 获取视频列表
     */
    private void loadDate() {
        // Sends page as pageNumber and size as pageCount, along with the org, activity and member
        // filters.
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        map.put("orgid", "" + orgid);
        map.put("gameid", "" + gameid);
        map.put("memberid", "" + id);
        OkGo.<String>post(API.getapponlinesportuservideolist).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                OnlineActivitePeopleVideoListPojo onlineActivitePeopleVideoListPojo = JSON.parseObject(response.body(), OnlineActivitePeopleVideoListPojo.class);
                if (onlineActivitePeopleVideoListPojo.getCode().equals("200")) {
                    if (onlineActivitePeopleVideoListPojo.getRes() != null && onlineActivitePeopleVideoListPojo.getRes().size() > 0) {
                        // Page 1 replaces the adapter's rows and later pages append. An empty or
                        // null result clears the list only on page 1; on later pages nothing is
                        // added.
                        if (page == 1) {
                            videoAdapter.upDate(onlineActivitePeopleVideoListPojo.getRes());
                        } else {
                            videoAdapter.addDate(onlineActivitePeopleVideoListPojo.getRes());
                        }
                    } else {
                        if (page == 1) {
                            videoAdapter.upDate(new ArrayList<>());
                        }
                    }
                } else {
                    //其他错误
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), "" + onlineActivitePeopleVideoListPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as for a rejected response, so a failed load-more can be retried
                // for the same page.
                if (page > 1) {
                    page--;
                }
                if (response.code() == 500) {
                    //"服务器错误";
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    //其他错误
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs on success and error alike, so taps are re-enabled and the indicator
                    // stops for whichever of refresh or load-more was active.
                    isreplace = false;
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 1001 with RESULT_OK triggers a full refresh through the refresh listener.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                replace.autoRefresh();
            } else if (requestCode == 1002 && resultCode == PlayListVideoActivity.ReplaceVideo && data != null) {
                if (requestCode == 1002 && resultCode == PlayListVideoActivity.ReplaceVideo && data != null) {
                    // When the player returns ReplaceVideo, its videojson becomes the adapter's
                    // whole list. Its page, defaulting to the current one, becomes this screen's
                    // page, so load-more continues from where the player stopped.
                    videoAdapter.upDate(JSON.parseArray(data.getStringExtra("videojson"), VideoListPojo.class));
                    page = data.getIntExtra("page", page);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public String getActivityName() {
        return "线上活动个人信息页面";
    }
}
