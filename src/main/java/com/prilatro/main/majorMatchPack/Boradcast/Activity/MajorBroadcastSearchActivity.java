/*
 * Search screen for entries, looked up by participant name. onCreate looks up the views, then
 * builds a MojorBroadcastSearchPresenter and gives it the refresh layout, empty view, list and
 * search field. It sets the hint and a vertical layout manager and sends back and search clicks to
 * the presenter's listener. Finally it opens the soft keyboard on the search field. Results
 * returned with request code 1004 go to the presenter as like or play updates.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.main.majorMatchPack.Boradcast.Orther.MojorBroadcastSearchPresenter;

public class MajorBroadcastSearchActivity extends BaseActivity {

    TextView tvSearch;
    EditText etSearch;
    SmartRefreshLayout refreshLayout;
    RecyclerView rv;


    MojorBroadcastSearchPresenter presenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_search);


        intoView();
        intoDate();
        intoLisener();
        CommonUtils.openSoftKeyboard(etSearch);
    }

    private void intoView() {
        tvSearch=findViewById(R.id.tvSearch);
        refreshLayout=findViewById(R.id.refreshLayout);
        etSearch=findViewById(R.id.etSearch);
        rv=findViewById(R.id.rv);

    }

    private void intoDate() {
        // Created before intoLisener, which takes its click listener from the presenter.
        presenter=new MojorBroadcastSearchPresenter(this);
        presenter.loadReplace(refreshLayout,findViewById(R.id.empty));
        presenter.loadAdapter(rv);
        presenter.bindSearchEdit(etSearch);
        etSearch.setHint("请输入参赛人姓名");
        rv.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
    }

    private void intoLisener() {
        findViewById(R.id.linBack).setOnClickListener(presenter.getClickListener());
        tvSearch.setOnClickListener(presenter.getClickListener());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Same result codes as the main browsing screen, but a position of -1 (extra missing)
            // is skipped. Any exception in this block is caught and ignored.
            if (requestCode==1004 && resultCode==3002){
                if (data!=null){
                    int itempos=data.getIntExtra("itempos",-1);
                    int newAddLikeCount=data.getIntExtra("newAddLikeCount",0);
                    if (itempos!=-1)
                        presenter.onItemLike(itempos,newAddLikeCount);
                }
            }else if (requestCode==1004 && resultCode==3001){
                int itempos=data.getIntExtra("itempos",-1);
                if (itempos!=-1)
                    presenter.onPlayAdd(itempos);
            }

        }catch (Exception e){}


    }


    @Override
    public String getActivityName() {
        return "专业赛事搜索页面";
    }
}
