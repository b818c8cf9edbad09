/*
 * Runs a search screen for training courses. A query submitted from the search button or the
 * keyboard's search action is posted to the training list API with the stored location and paging
 * values. The response fills a `TrainReserveListAdapter`: page 1 replaces the list, while any
 * other page appends to it. Pull-to-refresh resets the page to 1 and repeats the request. Every
 * request ends by clearing the loading and refresh indicators and showing an empty-state overlay
 * when no rows remain.
 */
package com.prilatro.main.trainPack.trainSelectPack;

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
import com.prilatro.main.trainPack.PojoPack.TrainReservePojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrainReserveSearchListActivity extends BaseActivity {

    RecyclerView recycler;

    SmartRefreshLayout replace;

    View linBack;

    TextView tvSearch;

    View empty_f;
    View empty_view;
    EditText etSearch;
    TrainReserveListAdapter adapter;

    /**
     * Paging state sent with each request. `intoDate` sets it to page 1 and 20 items, and a
     * refresh puts the page back to 1.
     */
    int page;
    int size;

    String search = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_reserve_search_list);
        intoView();
        intoDate();
        intoLisener();
        // Delayed 300 ms so the layout has been measured before `empty_view`'s height is read. Any
        // failure here is swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EmoticonsKeyboardUtils.openSoftKeyboard(etSearch);
                    // Pads the empty view down from the top. With a screen height of 1920 and a
                    // view height of 400, the padding is 1920/2 − 200 = 760. Before the view is
                    // measured its height is 0, giving 1920/5 = 384.
                    int h = getWindowManager().getDefaultDisplay().getHeight() / (empty_view.getHeight() > 0 ? 2 : 5) - empty_view.getHeight() / 2;
                    empty_view.setPadding(0, h, 0, 0);
                } catch (Exception e) {
                }
            }
        }, 300);
    }

    private void intoView() {
        recycler = findViewById(R.id.rv);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.lin_back);
        tvSearch = findViewById(R.id.tvSearch);
        empty_f = findViewById(R.id.empty_f);
        empty_view = findViewById(R.id.empty);
        etSearch = (EditText) findViewById(R.id.etSearch);

    }

    private void intoDate() {
        page = 1;
        size = 20;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        adapter = new TrainReserveListAdapter(getContext(), new ArrayList<TrainReservePojo.ResBean.TrainListBean>());
        recycler.setAdapter(adapter);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void intoLisener() {

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getStadiums();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a prompt; no request is made.
                if (MyTextUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(getContext(), "请输入要搜索的培训课程", Toast.LENGTH_SHORT).show();
                    return;
                }
                search = etSearch.getText().toString();
                EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
                // The loading indicator started here is dismissed in the request's `onFinish`,
                // whether the request succeeds or fails.
                showLoading();
                getStadiums();
            }
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setSingleLine(true);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any key-up event also triggers a search, not just the search action. Returning
                // true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.ACTION_UP == event.getAction())) {
                    tvSearch.performClick();
                }
                return true;
            }
        });
        // Returning true consumes all touches on the empty overlay, so they never reach the views
        // underneath it.
        empty_f.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


    }

    private void getStadiums() {
        Map<String, String> params = new HashMap<>();
        // Coordinates come from Hawk storage, with fixed fallbacks if no stored value exists.
        // Appending "" turns the stored object into a String.
        params.put("lng", Hawk.get("lng", "117.719731") + "");
        params.put("lat", Hawk.get("lat", "39.011042") + "");
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        params.put("sportclass", "");//场馆类型
        // The name is read from the input field at request time. A pull-to-refresh therefore uses
        // whatever text is currently typed.
        params.put("trainName", etSearch.getText().toString() + "");

        OkGo.<String>post(API.appTrainAllList).tag(this).params(params).execute(new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {
                TrainReservePojo trainPojo = JSON.parseObject(response.body(), TrainReservePojo.class);

                // Only a "200" code counts as success; any other code shows the server's message.
                if (trainPojo.getCode().equals("200")) {
                    if (trainPojo.getRes() == null || trainPojo.getRes().getTrainList() == null) {
                        if (page == 1) {
                            // A page-1 response with no list clears the adapter by passing an
                            // empty list, since `addDate` cannot take null.
                            adapter.upDate(new ArrayList<TrainReservePojo.ResBean.TrainListBean>());
                        }
                    } else {
                        if (page == 1) {
                            adapter.upDate(trainPojo.getRes().getTrainList());
                        } else {
                            adapter.addDate(trainPojo.getRes().getTrainList());
                        }
                    }

                } else {
                    Toast.makeText(getContext(), "" + trainPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error string; any other failure shows the
                // network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    dismissLoading();
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    // Runs after both success and error. It stops the refresh and load-more
                    // animations, then shows the empty overlay only when the adapter holds zero
                    // items.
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
            // Hides the soft keyboard whenever the screen stops; any exception is ignored.
            CommonUtils.hideKeyboard(getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * Overrides the `BaseActivity` hook with a fixed label string for this screen.
     */
    @Override
    public String getActivityName() {
        return "培训搜索列表页";
    }
}
