/*
 * Runs a video search screen. The activity hands over a search box, a pull-to-refresh layout with
 * an empty view, and a RecyclerView, and this presenter wires them to a model built from the
 * launching intent's extras. A keyboard search action, the search button or a pull-down refresh
 * each send the entered text through the model, and all of them share one cached callback. That
 * callback parses the reply and marks each video as liked or not against the vote list on a worker
 * thread. Back on the UI thread it replaces or appends the adapter data, toggles the empty view
 * and stops the indicators. getClickListener, loadReplace and loadAdapter must run before a search
 * can start, since the listener, the refresh layout and the adapter are then used without null
 * checks.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArraySet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastMainVideoModel;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoPojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Adapter.BroadcastMainVideoAdapter;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.Set;

public class BroadcastSearchPresenter extends BroadcastVideoBasePresenter{
    BaseActivity activity;
    View.OnClickListener clickListener;
    EditText editText;
    BroadcastMainVideoAdapter adapter;
    SmartRefreshLayout replace;
    View empty;
    BroadcastMainVideoModel mainVideoModel;
    /**
     * Reads the three string extras once, so the model's search parameters stay fixed for this
     * presenter's lifetime; a missing extra is passed to the model as null.
     */
    public BroadcastSearchPresenter(BaseActivity activity) {
        this.activity = activity;
        Intent intent=activity.getIntent();
        mainVideoModel=new BroadcastMainVideoModel(intent.getStringExtra("activityid"),intent.getStringExtra("projectid"),intent.getStringExtra("title"));
    }

    /**
     * Builds the listener on first call and returns the same instance afterwards; the editor
     * action in bindSearchEdit calls it directly, so this must have run before the user can
     * submit.
     */
    public View.OnClickListener getClickListener(){
        if(clickListener==null)
            loadClickLisener();
        return clickListener;
    }

    /**
     * The stored field is read later by both the click listener and the refresh listener to get
     * the query text.
     */
    public void bindSearchEdit(EditText editText){
        this.editText=editText;
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search fires on the IME search action, or on any key event with ACTION_UP,
                // such as releasing Enter; a key-down event alone does nothing.
                if (actionId ==EditorInfo.IME_ACTION_SEARCH ||
                        (null != event && KeyEvent.ACTION_UP == event.getAction())) {
                    // The EditText itself is passed as the view, and the listener dispatches on
                    // v.getId(), so the search runs only if this EditText carries the etSearch id.
                    clickListener.onClick(v);
                }
                // Returning true consumes every editor action, including those that started no
                // search, so the default IME handling never runs.
                return true;
            }
        });
    }

    private void loadClickLisener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button and the edit text share one branch, and the two back ids share
                // another; any other id is ignored.
                switch (v.getId()){
                    case R.id.tvSearch:
                    case R.id.etSearch:{
                        // With empty input no request is sent, any running refresh is stopped and
                        // a prompt toast is shown; replace must already be set by loadReplace.
                        if (MyTextUtils.isEmpty(editText.getText().toString())) {
                            replace.finishRefresh();
                            Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // The loading dialog shown here is dismissed by the shared callback on
                            // each outcome: after the UI update, when the result is missing, on a
                            // non-200 code, or in onError.
                            activity.showLoading();
                            mainVideoModel.search(editText.getText().toString(), getMyStringCallback());
                        }
                        break;
                    }
                    case R.id.ivBack:
                    case R.id.linBack:
                        activity.onBackPressed();
                        break;
                }
            }
        };
    }

    public void loadReplace(SmartRefreshLayout replace,View empty) {
        this.replace=replace;
        this.empty=empty;
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        // With load-more disabled, the only way to trigger a search from this layout is a
        // pull-down refresh.
        replace.setEnableLoadMore(false);
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before bindSearchEdit has run, a refresh does nothing at all, not even
                // finishRefresh. Unlike the button path, a refresh search never calls showLoading.
                if (editText != null) {
                    if (MyTextUtils.isEmpty(editText.getText().toString())) {
                        replace.finishRefresh();
                        Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else
                        mainVideoModel.search(editText.getText().toString(), getMyStringCallback());
                }
            }
        });
    }
    /**
     * A single callback is cached and reused by every search, so replies to overlapping requests
     * all go through the same handler and read the same model page.
     */
    MyStringCallback myStringCallback;
    public MyStringCallback getMyStringCallback() {
        if (myStringCallback == null) {
            myStringCallback = new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    final BroadcastVideoPojo updatePojo = JSON.parseObject(response.body(), BroadcastVideoPojo.class);
                    if (updatePojo.getCode().equals("200")) {
                        if (updatePojo.getRes() != null) {
                            // Like-marking runs on a fresh thread for each reply, and the result
                            // is posted back with runOnUiThread because the adapter and the views
                            // are touched only there.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        // mark the videos whose school is in the comma-separated vote list as liked
                                        if (MyTextUtils.isEmpty(updatePojo.getRes().getVote())) {
                                            for (int i = 0; i < updatePojo.getRes().getVideolist().size(); i++)
                                                updatePojo.getRes().getVideolist().get(i).setLike(0);
                                        } else {
                                            String[] temp = MyTextUtils.getNotNullString(updatePojo.getRes().getVote()).split(",");
                                            Set set = new ArraySet();
                                            for (int i = 0; i < temp.length; i++) {
                                                set.add(temp[i]);
                                            }
                                            for (int i = 0; i < updatePojo.getRes().getVideolist().size(); i++)
                                                if (set.contains(updatePojo.getRes().getVideolist().get(i).getSchoolid()))
                                                    updatePojo.getRes().getVideolist().get(i).setLike(1);
                                                else
                                                    updatePojo.getRes().getVideolist().get(i).setLike(0);
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // On page 1 the adapter's list is replaced; on any
                                                    // later page the new videos are appended. The page
                                                    // number is held by the model.
                                                    if (mainVideoModel.getPage() == 1) {
                                                        adapter.upDate(updatePojo.getRes().getVideolist(), updatePojo.getRes().getEntrymode());
                                                    } else {
                                                        adapter.addDate(updatePojo.getRes().getVideolist(), updatePojo.getRes().getEntrymode());
                                                    }
                                                    // The empty view is shown only when the adapter has
                                                    // no items after the update, for example when a
                                                    // search returns zero videos.
                                                    if (empty != null)
                                                        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                                                    replace.finishRefresh();
                                                    replace.finishLoadMore();
                                                    activity.dismissLoading();
                                                    CommonUtils.hideKeyboard(activity);
                                                } catch (Exception e) {
                                                    onError(response);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        // A failure during marking is also reported through
                                        // onError on the UI thread; if even posting that fails, it
                                        // is swallowed.
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onError(response);
                                                }
                                            });
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }.start();
                        } else {
                            // Code 200 with no result only stops the indicators and leaves the
                            // adapter alone, so the previous results stay on screen.
                            try {
                                replace.finishRefresh();
                                activity.dismissLoading();
                                replace.finishLoadMore();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Any other code shows the server's message; string concatenation turns a
                        // missing message into the text "null".
                        Toast.makeText(getActivity(), updatePojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        try {
                            replace.finishRefresh();
                            activity.dismissLoading();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        // HTTP 500 gets the server-error string, and every other failure gets the
                        // network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        activity.dismissLoading();
                        replace.finishRefresh();
                        replace.finishLoadMore();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            };
        }
        return myStringCallback;
    }

    /**
     * The adapter is created once and reused on later calls, so binding a new RecyclerView keeps
     * the current data; it receives this presenter and the model's title, and is shown in a
     * two-column grid.
     */
    public void loadAdapter(RecyclerView rvContent) {
        if(adapter==null)
            adapter=new BroadcastMainVideoAdapter(new ArrayList<>(),this,mainVideoModel.getTitle());
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new GridLayoutManager(getActivity(),2));
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void onItemLike(int position,int add){
        // Positions at or beyond the current item count are ignored; for example, position 5 with
        // 5 items is dropped.
        if(adapter!=null&&adapter.getItemCount()>position)
            adapter.likeItem(position,add);
    }

    public void onPlayAdd(int position) {
        // The same bounds rule as onItemLike applies before the adapter's play count is increased.
        if(adapter!=null&&adapter.getItemCount()>position)
            adapter.addPlay(position);
    }
}
