/*
 * Lets the user type a keyword and shows the matching stadiums from API.apiStadiums in a
 * pull-to-refresh list backed by StadiumsReserveListAdapter. onCreate looks up views, then builds
 * the adapter, then attaches listeners, and 300 ms later opens the keyboard and pads the empty
 * view. A search starts from the button, the keyboard's search action or a key release in the box;
 * pull-to-refresh repeats it with page reset to 1. getStadiums sends the box text with stored
 * location and region values, replacing the list on page 1, and the empty overlay appears whenever
 * the adapter ends with no rows.
 */
package com.prilatro.main.stadiumsPack.StadiumsSelectPack;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.StadiumsPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述:场馆列表搜索页
 */
public class StadiumsReserveSearchListActivity extends BaseActivity {

    RecyclerView recycler;
    SmartRefreshLayout replace;
    StadiumsReserveListAdapter adapter;
    /**
     * Requested page number; while it is 1, a response replaces the list instead of appending.
     */
    int page;
    int size;
    EditText etSearch;
    TextView tvSearch;
    /**
     * Overlay shown when the adapter has no rows; its touch listener swallows every touch.
     */
    View empty_f;
    View empty_view;
    View linBack;

    //搜索关键字
    String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_reserve_search_list);

        // intoView must run first, because intoDate and intoLisener use the views it looks up.
        intoView();
        intoDate();
        intoLisener();

        /**
         * 描述:延迟弹出键盘，并调整空布局位置
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EmoticonsKeyboardUtils.openSoftKeyboard(etSearch);
                    // Top padding is screen height over 2 minus half the empty view's height, e.g.
                    // 1920 / 2 - 400 / 2 = 760. A height still at 0 switches the divisor to 5,
                    // giving 1920 / 5 = 384. Any exception is swallowed.
                    int hei = getWindowManager().getDefaultDisplay().getHeight()
                            / (empty_view.getHeight() > 0 ? 2 : 5)
                            - empty_view.getHeight() / 2;
                    empty_view.setPadding(0, hei, 0, 0);
                } catch (Exception e) {

                }
            }
        }, 300);
    }

    private void intoView() {
        //场馆结果列表
        recycler = findViewById(R.id.rv);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.linBack);
        tvSearch = findViewById(R.id.tvSearch);
        empty_f = findViewById(R.id.empty_f);
        empty_view = findViewById(R.id.empty);
        etSearch = findViewById(R.id.etSearch);
    }

    private void intoDate() {
        page = 1;
        // The adapter starts on its own empty ArrayList, which upDate and addDate then fill.
        size = 20;
        //修改刷新样式
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        adapter = new StadiumsReserveListAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void intoLisener() {
        // Pull-to-refresh reruns the query from page 1 without the loading dialog.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新的话page置1
                page = 1;
                getStadiums();
            }
        });


        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box only shows a prompt and sends no request. Otherwise the keyboard
                // closes and the loading dialog stays until onFinish dismisses it.
                if (MyTextUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(getContext(), "请输入要搜索的场馆", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //将搜索框内容存到search变量
                    search = etSearch.getText().toString();

                    EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
                    showLoading();
                    getStadiums();
                }
            }
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setSingleLine(true);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the search action or any key release triggers the search button.
                // Returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.ACTION_UP == event.getAction()))
                    tvSearch.performClick();
                return true;
            }
        });

        // Consuming every touch keeps taps on the empty overlay from reaching the views beneath
        // it.
        empty_f.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    /**
     * The keyword is read from the box at call time, so a pull refresh uses whatever is typed now.
     * lng, lat and regionid come from Hawk with fixed fallbacks, and sportclass is always sent
     * empty.
     */
    private void getStadiums() {
        Map<String, String> params = new HashMap<>();
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("pageNumber", "" + page);
        params.put("pageCount", "" + size);
        //运动类型，传空字符串
        params.put("sportclass", "");
        //关键字搜索
        params.put("keyword", "" + etSearch.getText().toString());
        //区域id
        params.put("regionid", Hawk.get("addressloc", "13"));
        //查询接口
        OkGo.<String>post(API.apiStadiums)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        StadiumsPojo pojo = JSON.parseObject(response.body(), StadiumsPojo.class);
                        // On code "200", page 1 replaces the list and later pages append; a null
                        // res on page 1 clears it. Any other code leaves the list unchanged and
                        // toasts the server message.
                        if (pojo.getCode().equals("200")) {
                            if (pojo.getRes() != null) {
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());
                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                            } else {
                                if (page == 1) {
                                    adapter.upDate(new ArrayList());
                                }
                            }
                        } else {
                            //如果状态码不是200，则会提示失败
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error text; every other failure gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after success or error. It stops both refresh animations and
                        // drops the loading dialog, then shows the empty overlay only when the
                        // adapter has no rows. Exceptions here are ignored.
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            empty_f.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            CommonUtils.hideKeyboard(getActivity());
        } catch (Exception e) {

        }
    }

    @Override
    public String getActivityName() {
        return "场馆列表搜索页";
    }
}
