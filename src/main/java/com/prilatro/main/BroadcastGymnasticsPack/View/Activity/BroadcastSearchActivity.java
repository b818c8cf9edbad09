/*
 * Provides the search screen for online activity entries. onCreate binds the views and passes the
 * refresh layout, empty view, list and search field to a BroadcastSearchPresenter. The presenter's
 * shared click listener then handles the back and search taps. Results from the entry pages come
 * back through onActivityResult: 3002 forwards the added like count to presenter.onItemLike, and
 * 3001 calls presenter.onPlayAdd.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastSearchPresenter;

public class BroadcastSearchActivity extends BaseActivity {

    BroadcastSearchPresenter presenter;
    TextView tvSearch;
    SmartRefreshLayout refreshLayout;
    RecyclerView rv;
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_search);
        intoView();
        // intoDate must run after intoView because it hands the found views to the presenter.
        // intoLisener must run after intoDate because it asks the presenter for its click
        // listener.
        intoDate();
        intoLisener();
        CommonUtils.openSoftKeyboard(etSearch);
    }

    private void intoView() {
        tvSearch = findViewById(R.id.tvSearch);
        refreshLayout = findViewById(R.id.refreshLayout);
        etSearch = findViewById(R.id.etSearch);
        rv = findViewById(R.id.rv);
    }

    private void intoDate(){
        presenter = new BroadcastSearchPresenter(this);
        presenter.loadReplace(refreshLayout,findViewById(R.id.empty));
        presenter.loadAdapter(rv);
        presenter.bindSearchEdit(etSearch);
    }

    private void intoLisener(){
        findViewById(R.id.linBack).setOnClickListener(presenter.getClickListener());
        tvSearch.setOnClickListener(presenter.getClickListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception thrown while reading the result is caught and ignored, and the list stays
        // as it was.
        try {
            // An itempos of -1 is the default when the extra is absent, and it skips the update.
            // newAddLikeCount defaults to 0.
            if(requestCode == 1004 && resultCode == 3002 && data != null){
                int itempos = data.getIntExtra("itempos",-1);
                int newAddLikeCount = data.getIntExtra("newAddLikeCount",0);
                if(itempos != -1){
                    presenter.onItemLike(itempos,newAddLikeCount);
                }
            }else if(requestCode == 1004 && resultCode == 3001){
                int itempos = data.getIntExtra("itempos",-1);
                if(itempos != -1){
                    presenter.onPlayAdd(itempos);
                }
            }
        }catch (Exception e){}

    }

    @Override
    public String getActivityName() {
        return "线上活动搜索页面";
    }
}
