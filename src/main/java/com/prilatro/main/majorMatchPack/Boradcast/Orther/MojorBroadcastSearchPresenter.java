/*
 * Drives a search screen over one match's videos: it reads the match id and title from the
 * launching Intent, wires the search box, back buttons, pull-to-refresh and load-more, and shows
 * results in a two-column grid. Every search goes through the shared model, whose page counter
 * decides whether a reply replaces or extends the adapter's list. One cached callback parses each
 * reply, builds name strings on a background thread, then updates the adapter, empty view, refresh
 * indicators and loading dialog on the UI thread. loadReplace and loadAdapter have to run before a
 * reply arrives, and getClickListener before the search key is used, because those handlers use
 * the fields without checking them first.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Orther;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastVideoBasePresenter;
import com.prilatro.main.majorMatchPack.Boradcast.Adapter.MajorBroadcastMainVideoAdapter;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastVideoPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;

public class MojorBroadcastSearchPresenter extends BroadcastVideoBasePresenter {

    /**
     * Used for the loading dialog, toasts, back navigation and hiding the keyboard.
     */
    BaseActivity activity;

    /**
     * Created once by getMyStringCallback and reused, so every search, refresh and load-more reply
     * goes through the same handler.
     */
    MyStringCallback myStringCallback;
    MajorBroadcastMainVideoAdapter adapter;
    MajorBroadcastMainVideoModel mainVideoModel;
    /**
     * Set by loadReplace; the callback and the empty-text checks call finishRefresh and
     * finishLoadMore on it.
     */
    SmartRefreshLayout replace;
    /**
     * May be null; the callback only toggles it when it was given.
     */
    View empty;

    /**
     * Built on first use by getClickListener; the editor listener calls this field directly, so it
     * stays null until getClickListener has run.
     */
    View.OnClickListener clickListener;

    public MojorBroadcastSearchPresenter(BaseActivity activity) {
        this.activity = activity;
        Intent intent=activity.getIntent();
        // Both extras are read once here; a missing extra gives the model a null id or title.
        mainVideoModel = new MajorBroadcastMainVideoModel(intent.getStringExtra("majormatchid"), intent.getStringExtra("title"));
    }

    public View.OnClickListener getClickListener() {
        if (clickListener == null)
            loadClickLisener();
        return clickListener;
    }

    /**
     * Null until bindSearchEdit runs; the refresh and load-more listeners check for that and just
     * stop their indicator.
     */
    EditText editText;

    public void bindSearchEdit(EditText editText) {
        this.editText = editText;
        // Single line with the search IME action makes the keyboard offer a search key instead of
        // inserting new lines.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the search key or on any key-up from the editor, passing the edit
                // itself, so the click switch starts a search only if this edit's id is etSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.ACTION_UP == event.getAction())) {
                    clickListener.onClick(v);
                }
                // Returning true marks every editor action as handled, including ones that did not
                // start a search.
                return true;
            }
        });
    }


    private void loadClickLisener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ibBack:
                    case R.id.linBack:
                        activity.onBackPressed();
                        break;
                    case R.id.tvSearch:
                    case R.id.etSearch:
                        // Empty text stops both indicators and shows a prompt instead of sending a
                        // request.
                        if (MyTextUtils.isEmpty(editText.getText().toString())) {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only this path shows the loading dialog; every reply path in the
                        // callback dismisses it.
                        activity.showLoading();
                        // search resets the model to page 1, so the reply replaces the list.
                        mainVideoModel.search(editText.getText().toString(), getMyStringCallback());
                        break;
                }
            }
        };
    }


    public void loadReplace(SmartRefreshLayout replace, View empty) {
        this.replace = replace;
        this.empty = empty;
        // Classic header and footer give the layout its pull-to-refresh and load-more indicators.
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (editText == null) {
                    replace.finishRefresh();
                    return;
                }
                if (MyTextUtils.isEmpty(editText.getText().toString())) {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A pull-to-refresh reruns the current text from page 1.
                mainVideoModel.search(editText.getText().toString(), getMyStringCallback());
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (editText == null) {
                    replace.finishLoadMore();
                    return;
                }
                if (MyTextUtils.isEmpty(editText.getText().toString())) {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks for the next page of whatever text is in the box now; the reply is appended
                // because the model's page is then above 1.
                mainVideoModel.addSearch(editText.getText().toString(), getMyStringCallback());
            }
        });
    }

    public MyStringCallback getMyStringCallback() {
        if (myStringCallback == null) {
            myStringCallback = new MyStringCallback() {
                @Override
                public void onloadonSuccess(final Response<String> response) {
                    // The body is parsed into the video pojo, and its code is compared as the
                    // string "200".
                    final MajorBroadcastVideoPojo updatePojo = JSON.parseObject(response.body(), MajorBroadcastVideoPojo.class);
                    if (updatePojo.getCode().equals("200")) {
                        // A null result list only stops the indicators and dialog and leaves the
                        // adapter as it was.
                        if (updatePojo.getRes() != null) {
                            // Name strings for all items are built off the UI thread, and only the
                            // finished list is passed back to it.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        for (int i = 0; i < updatePojo.getRes().size(); i++) {
                                            // Every item's like state is reset to 0 before
                                            // display.
                                            updatePojo.getRes().get(i).setLike(0);
                                            StringBuffer stringBuffer = new StringBuffer();
                                            StringBuffer allStringBufffer = new StringBuffer();
                                            if (updatePojo.getRes().get(i).getSporteridsarr() != null) {
                                                for (int i1 = 0; i1 < updatePojo.getRes().get(i).getSporteridsarr().size(); i1++) {
                                                    // The first three names go into the short string and
                                                    // all names into the full one; for names A, B, C, D
                                                    // the short form is "A,B,C..." and the full form
                                                    // "A,B,C,D", while three or fewer names give
                                                    // identical strings.
                                                    if (i1 < 3) {
                                                        stringBuffer.append((stringBuffer.length() == 0 ? "" : ",") + MyTextUtils.getNotNullString(updatePojo.getRes().get(i).getSporteridsarr().get(i1).getName()));
                                                    }
                                                    allStringBufffer.append((allStringBufffer.length() == 0 ? "" : ",") + MyTextUtils.getNotNullString(updatePojo.getRes().get(i).getSporteridsarr().get(i1).getName()));
                                                }
                                                if (updatePojo.getRes().get(i).getSporteridsarr().size() > 3)
                                                    stringBuffer.append("...");
                                            }
                                            updatePojo.getRes().get(i).setPeopleName(stringBuffer.toString());
                                            updatePojo.getRes().get(i).setMorePeopleName(allStringBufffer.toString());
                                        }
                                        // Adapter and view changes are posted to the UI thread,
                                        // since this code runs on the worker thread.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Page 1 means a new search or a refresh, so the
                                                    // list is replaced; any later page is appended.
                                                    if (mainVideoModel.getPage() == 1) {
                                                        adapter.upDate(updatePojo.getRes());
                                                    } else {
                                                        adapter.addDate(updatePojo.getRes());
                                                    }
                                                    if (empty != null)
                                                        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                                                    replace.finishRefresh();
                                                    replace.finishLoadMore();
                                                    activity.dismissLoading();
                                                    // The keyboard is hidden once results are shown, so
                                                    // the grid is not covered.
                                                    CommonUtils.hideKeyboard(activity);
                                                } catch (Exception e) {
                                                    // Any failure while updating the views is treated as
                                                    // an error: a toast chosen by this reply's code,
                                                    // then indicators and dialog stopped.
                                                    onError(response);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        try {
                                            // A failure while building names is reported on the UI
                                            // thread through onError; if posting itself throws, it
                                            // is ignored.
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
                            // Each stop step sits in a try so a missing layout or activity cannot
                            // throw out of the callback.
                            try {
                                replace.finishRefresh();
                                activity.dismissLoading();
                                replace.finishLoadMore();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // A non-200 code shows the server's msg text as a toast, then stops the
                        // indicators and dialog.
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
                        // Code 500 shows the server error text; every other code shows the network
                        // error text.
                        switch (response.code()) {
                            case 500:
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                    // Indicators and dialog are stopped whatever happened with the toast.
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


    public void loadAdapter(RecyclerView recyclerView) {
        // The adapter starts with an empty list and is created once, so calling this again reuses
        // the same items.
        if (adapter == null) {
            adapter = new MajorBroadcastMainVideoAdapter(new ArrayList<MajorBroadcastVideoPojo.ResBean>(), activity);
        }
        recyclerView.setAdapter(adapter);
        // Results are laid out in a grid of two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }



    @Override
    public Activity getActivity() {
        return activity;
    }


    public void onItemLike(int position, final int likeUp) {
        // Positions at or past the item count are ignored, so a like update for an item no longer
        // listed does nothing.
        if (adapter != null && adapter.getItemCount() > position)
            adapter.likeItem(position, likeUp);
    }

    public void onPlayAdd(int position) {
        // The same bound check applies to play-count updates.
        if (adapter != null && adapter.getItemCount() > position)
            adapter.addPlay(position);
    }

}
