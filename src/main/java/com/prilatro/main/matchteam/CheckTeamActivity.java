/*
 * Lets the user pick a match team from a server list, with a search overlay that filters by name.
 * onCreate looks up the views first, then builds the adapter and the listeners that use them, then
 * starts a refresh. Each refresh resets page to 1 and calls intonet. intonet posts to the
 * name-search endpoint when the search box has text and to the plain list endpoint otherwise.
 * Closing the overlay, submitting from the keyboard and clearing the text on back all end in
 * replace.autoRefresh(), so the list is reloaded against the box's current text. Tapping a row is
 * handled by CheckTeamAdapter, which hands the team back to the caller.
 */
package com.prilatro.main.matchteam;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.matchteam.Pojo.CheckTeamPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CheckTeamActivity extends BaseActivity {

    LinearLayout linBack;
    RecyclerView team_recycler;
    SmartRefreshLayout replace;
    /**
     * When page is 1, a response replaces the adapter's rows; any other value appends them.
     */
    int page = 1;
    int size = 10;
    CheckTeamAdapter adapter;
    RelativeLayout searchmode;
    ImageView teamsearch;
    TextView nosearch;
    EditText input_search;
    LinearLayout backsearch;
    InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the keyboard opens, and the keyboard stays
        // hidden on entry, so it only appears when search mode asks for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_check_team);
        // intoView must run first, because intoDate and intoLisener use the views it looks up.
        intoView();
        intoDate();
        intoLisener();
        // Fires the refresh listener set in intoLisener, which loads the first page.
        replace.autoRefresh();
    }

    private void intoDate() {
        page = 1;
        size = 10;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        // The adapter starts with an empty list that network responses fill.
        adapter = new CheckTeamAdapter(getActivity(), new ArrayList<CheckTeamPojo.ResBean>());
        team_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        team_recycler.setAdapter(adapter);
        // Gives the soft keyboard a search action, which reaches the editor action listener set
        // below.
        input_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                intonet();
            }
        });
        teamsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchmode.setVisibility(View.VISIBLE);
                input_search.setText("");
                input_search.setFocusable(true);
                input_search.setFocusableInTouchMode(true);
                input_search.requestFocus();
                // The keyboard is shown 50 ms later on a Timer thread, after focus has been
                // requested; any failure there is ignored.
                Timer timer=new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            InputMethodManager imm=(InputMethodManager)input_search.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            //将输入点显示
                            imm.showSoftInput(input_search,0);
                        }catch (Exception e){}
                    }
                },50);
            }
        });
        // Shared by the overlay's cancel text and its back arrow. It hides the overlay, hides the
        // keyboard 50 ms later, then reloads using whatever text remains in the box.
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    searchmode.setVisibility(View.GONE);
                    Timer timer=new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                manager.hideSoftInputFromWindow( input_search.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                                Toast.makeText(CheckTeamActivity.this, "隐藏了输入框", Toast.LENGTH_SHORT).show();
                            }catch (Exception e){}
                        }
                    },50);

                }catch (Exception e){}
                replace.autoRefresh();
            }
        };
        nosearch.setOnClickListener(listener1);
        backsearch.setOnClickListener(listener1);
        input_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A hardware Enter key sends a down and an up event; the down is consumed so the
                // search runs once. IME actions arrive with a null event and pass through.
                if (keyEvent!=null&&keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                    return true;
                }
                try {
                    searchmode.setVisibility(View.GONE);
                    Timer timer=new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                manager.hideSoftInputFromWindow( input_search.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                            }catch (Exception e){}
                        }
                    },50);
                }catch (Exception e){}
                // Reloads with the entered text; returning true stops the editor from handling the
                // action further.
                replace.autoRefresh();
                return true;
            }
        });
    }

    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        team_recycler = findViewById(R.id.team_recycler);
        replace = findViewById(R.id.replace);
        searchmode = findViewById(R.id.searchmode);
        teamsearch = findViewById(R.id.teamsearch);
        nosearch = findViewById(R.id.nosearch);
        input_search = findViewById(R.id.input_search);
        backsearch = findViewById(R.id.backsearch);
    }

    private void intonet() {
        String url;
        Map<String, String> params = new HashMap<>();
        // Empty text loads the unfiltered list; otherwise the text is sent as the name parameter.
        if (MyTextUtils.isEmpty(input_search.getText().toString())) {
            url = API.getappmatchteamlist;
        } else {
            url = API.getappmatchteamlistbyname;
            params.put("name", input_search.getText().toString());
        }
        try {
            searchmode.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        OkGo.<String>post(url).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    CheckTeamPojo data = JSON.parseObject(response.body(), CheckTeamPojo.class);
                    // The code is compared as the string "200". Any other code shows the server
                    // message in a toast and leaves the rows unchanged.
                    if (data.getCode().equals("200")) {
                        if (page == 1) {
                            adapter.upDate(data.getRes());
                        } else {
                            adapter.addDate(data.getRes());
                        }
                    } else {
                        Toast.makeText(getContext(), "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Stops the refresh animation once the response has been handled.
                    replace.finishRefresh();
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Response<String> response) {
                try {
                    super.onError(response);
                    // On a network failure the parent callback runs first, then the refresh
                    // animation stops.
                    replace.finishRefresh();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public String getActivityName() {
        return "赛事选择团队页面";
    }

    @Override
    public void onBackPressed() {
        // Back closes in stages: first the search overlay, then an active filter (clearing it
        // reloads the full list), and only then the screen.
        if (searchmode.getVisibility() == View.VISIBLE) {
            searchmode.setVisibility(View.GONE);
        } else if (input_search != null && !MyTextUtils.isEmpty(input_search.getText().toString())) {
            input_search.setText("");
            replace.autoRefresh();
        } else {
            super.onBackPressed();
        }
    }
}
