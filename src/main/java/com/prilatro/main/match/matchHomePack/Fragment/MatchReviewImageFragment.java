/*
 * Loads and shows a paged two-column grid of match results of type "1" for one match id, with a
 * text box whose content is sent as the "remarks" filter. onCreateView finds the views, sets up
 * the grid, adapter and refresh layout, wires the listeners, and then calls autoRefresh, which
 * runs the refresh listener and so the first request. Every load goes through intoNet, which posts
 * the shared page, size, id and search text. On page 1 the results replace the adapter's content;
 * later pages are appended. A failed load moves page back one step, and onFinish always stops the
 * refresh and load-more indicators and toggles the empty view.
 */
package com.prilatro.main.match.matchHomePack.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.MatchReviewPojo;
import com.prilatro.main.match.matchHomePack.Adapter.MatchReviewImageAdapter;
import com.prilatro.myview.MyStringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchReviewImageFragment extends BaseFragmentByAll {

    String id;
    /**
     * Returns this so the call can be chained where the fragment is created. The id must be set
     * before the view is created, because the first request reads it in intoNet.
     */
    public MatchReviewImageFragment setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain rv, empty_f, et_search, replace, line and btnSearch, since
        // intoView looks up each of them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace_search, container, false);
        intoView(view);
        intoDate();
        intoLisener();
        // This comes last because intoView must fill the fields before intoDate and intoLisener
        // use them, and the refresh listener must exist before autoRefresh fires it.
        replace.autoRefresh();
        return view;
    }

    private void intoLisener() {
        et_search.setSingleLine(true);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//键盘回车键显示为search
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This matches the keyboard's search action or any key-up event, such as a
                // hardware Enter. Returning true consumes every editor action, including ones that
                // do not match.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.ACTION_UP == event.getAction())) {
                    //搜索的响应事件
                    showLoading();
                    // Resetting to page 1 makes the callback replace the list instead of appending
                    // to it.
                    page = 1;
                    intoNet();
                    CommonUtils.closeSoftKeyboard(v);
                }
                return true;
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; both failure paths step it back, so the
                // next load-more asks for the same page again.
                page++;
                intoNet();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                intoNet();
                CommonUtils.closeSoftKeyboard(et_search);
            }
        });
    }

    RecyclerView recycler;
    View empty_f;
    EditText et_search;
    TextView btnSearch;
    SmartRefreshLayout replace;
    private void intoView(View view) {
        recycler = view.findViewById(R.id.rv);
        empty_f = view.findViewById(R.id.empty_f);
        et_search = view.findViewById(R.id.et_search);
        replace = view.findViewById(R.id.replace);
        recycler.setBackgroundColor(Color.parseColor("#FFF8F9FC"));
        recycler.setPadding(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_5),0, getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_5),0);
        view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        btnSearch = view.findViewById(R.id.btnSearch);
        btnSearch.setVisibility(View.VISIBLE);

    }

    MatchReviewImageAdapter adapter;
    int page;
    int size;
    private void intoDate() {
        et_search.setHint("可根据参赛码搜索照片");
        page = 1;
        size = 20;
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new MatchReviewImageAdapter(getContext());
        recycler.setAdapter(adapter);
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
    }


    public void update(List<MatchReviewPojo.ResBean>videolist,String size){
        adapter.update(videolist,size);
    }
    public void addDate(List<MatchReviewPojo.ResBean>videolist){
        adapter.addDate(videolist);
    }

    private void intoNet() {
        // The adapter is flagged as loading here, and onFinish clears the flag whether the request
        // succeeded or failed.
        adapter.setNet(true);
        Map<String,String>params = new HashMap<>();
        params.put("pageNumber",""+page);
        params.put("pageCount",""+size);
        params.put("id",id);
        params.put("type","1");
        // Text made only of spaces is cleared so that an empty filter is sent. Other text is sent
        // untrimmed: "  A1 " goes out as "  A1 ".
        if(MyTextUtils.isEmpty(et_search.getText().toString().trim())){
            et_search.setText("");
        }
        params.put("remarks",et_search.getText().toString());
        OkGo.<String>post(API.appgetmatchresult).tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchReviewPojo pojo = JSON.parseObject(response.body(),MatchReviewPojo.class);
                        // The code is compared as a string. For any other value the server's msg
                        // is shown, and a load-more is undone: a failed page 3 sets page back to
                        // 2, so the next load-more requests 3 again.
                        if("200".equals(pojo.getCode())){
                            if(page==1){
                                // The response's size is passed to the adapter, with "0" as the
                                // fallback given to getNotNullString.
                                update(pojo.getRes(), MyTextUtils.getNotNullString(pojo.getSize(),"0"));
                            }else {
                                addDate(pojo.getRes());
                            }
                        }else {
                            com.prilatro.myview.Toast.makeText(getContext(), ""+pojo.getMsg(), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                            if(page>1) page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if(page>1) page--;
                        // HTTP 500 shows the server-error text; any other failure shows the
                        // network-error text.
                        if(response.code()==500){
                            com.prilatro.myview.Toast.makeText(getContext(),""+getResources().getString(R.string.server_error), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }else {
                            com.prilatro.myview.Toast.makeText(getContext(),""+getResources().getString(R.string.net_error), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error. Any exception from these view calls
                        // is swallowed so the callback cannot crash. The empty view is shown when
                        // the adapter holds no items after the load.
                        try {
                            adapter.setNet(false);
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            empty_f.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
                            dismissLoading();
                        }catch (Exception e){

                        }

                    }
                });
    }
}
