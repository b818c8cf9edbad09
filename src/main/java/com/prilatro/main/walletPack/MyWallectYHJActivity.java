/*
 * Hosts two coupon lists in one container, unused and used or expired, and shows one while hiding
 * the other according to type. One SmartRefreshLayout drives both lists. Pull-to-refresh reloads
 * both fragments on the first refresh after each onStart, and afterwards only the visible one;
 * load-more asks the visible fragment for its next page. The fragments call back through a
 * Wallectloadfinish listener that stops the animations, and through count listeners that store
 * totals and redraw both tab labels. onCreate must run intoView, intoDate and intoLisener in that
 * order, because each step uses fields set by the one before.
 */
package com.prilatro.main.walletPack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;

/**
 * @des 我的优惠券
 */

public class MyWallectYHJActivity extends BaseActivity implements Wallectloadfinish {
    TextView notuserselect;
    TextView userselect;
    android.widget.LinearLayout linBack;
    MyWallectYHJWasUserFragment userFragment;//使用过的
    MyWallectYHJWasNotUserFragment notuserFragment;//未使用过的
    SmartRefreshLayout replace;
    int type;//1--未使用 2----使用过的
    /**
     * Totals last reported by each fragment's count listener; they start at 0 and appear in the
     * labels on the next selectChanger call.
     */
    int notusercount=0;
    int usercount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallect_yhj);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoDate() {
        type=1;
        isfirst=true;
        userFragment = new MyWallectYHJWasUserFragment();
        notuserFragment = new MyWallectYHJWasNotUserFragment();
        replace.setRefreshFooter(new ClassicsFooter(this));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        // Both fragments are added once and then only toggled with hide/show, so each keeps its
        // rows and page number across tab switches; the unused list starts visible to match type
        // 1.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.ll,userFragment)
                .add(R.id.ll,notuserFragment)
                .hide(userFragment)
                .show(notuserFragment)
                .commit();
        // These point the fragments at this activity's loadfinish; intoLisener then replaces them
        // with an inline listener that makes the same two finish calls.
        notuserFragment.setWallectloadfinish(this);
        userFragment.setWallectloadfinish(this);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Resetting isfirst before autoRefresh makes each return to this screen reload both tabs,
        // so both lists and counts are fresh.
        isfirst=true;
        replace.autoRefresh();
    }

    /**
     * True until the first onRefresh has dispatched; it decides whether a refresh reloads both
     * fragments or only the one matching type.
     */
    boolean isfirst=true;
    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard skips the redraw and fragment transaction when the tapped tab is
                // already selected.
                if(type!=2){
                    type=2;
                    selectChanger();
                }
            }
        });
        notuserselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type!=1){
                    type=1;
                    selectChanger();
                }
            }
        });
        Wallectloadfinish wallectloadfinish=new Wallectloadfinish() {
            @Override
            public void loadfinish() {
                // Stops whichever of the refresh or load-more animations is running; exceptions
                // are ignored.
                try{
                    replace.finishRefresh();
                    replace.finishLoadMore();
                }catch (Exception e){


                }
            }
        };
        userFragment.setWallectloadfinish(wallectloadfinish);
        notuserFragment.setWallectloadfinish(wallectloadfinish);
        // Storing the total and calling selectChanger rewrites both labels and also re-commits the
        // current tab's show/hide.
        notuserFragment.setCountChanger(new WallectUserCountChanger() {
            @Override
            public void countChanger(int size) {
                notusercount=size;
                selectChanger();
            }
        });
        userFragment.setCountChanger(new WallectUserCountChanger() {
            @Override
            public void countChanger(int size) {
                usercount=size;
                selectChanger();
            }
        });
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Example: on the refresh after onStart, both fragments reload from page 1; a
                // later pull on the used tab (type 2) reloads only userFragment. Each call has its
                // own try, so a failure in one does not stop the other.
                if(isfirst){
                    try{
                        userFragment.upDate();
                    }catch (Exception e){

                    }
                    try{
                        notuserFragment.upDate();
                    }catch (Exception e){

                    }



                }else{

                    if(type==1){
                        try{
                            notuserFragment.upDate();
                        }catch (Exception e){

                        }


                    }
                    if(type==2)
                        try{
                            userFragment.upDate();
                        }catch (Exception e){

                        }

                }


                if(isfirst){
                    isfirst=false;
                }
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Any type other than 1 pages the used/expired list.
                int typechanger= type;
                try{
                    if(typechanger==1){
                        notuserFragment.addDate();
                    }else{
                        userFragment.addDate();
                    }
                }catch (Exception e){

                }

            }
        });
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        notuserselect = (TextView) findViewById(R.id.notuserselect);
        userselect = (TextView) findViewById(R.id.userselect);
        linBack = (LinearLayout) findViewById(R.id.lin_share);
    }

    /**
     * The selected tab gets dark bold text with its count, such as "未使用(3)" in bold, and the other
     * tab gets grey plain text; the matching fragment is shown and the other hidden.
     */
    void selectChanger(){
        if(type==1){
            notuserselect.setTextColor(Color.parseColor("#ff333333"));
            notuserselect.setText(Html.fromHtml("<b>未使用"+"("+notusercount+")"+"</b>"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(notuserFragment)
                    .hide(userFragment)
                    .commit();
            userselect.setTextColor(Color.parseColor("#999999"));
            userselect.setText(Html.fromHtml("已使用/已过期"+"("+usercount+")"));

        }else{
            userselect.setTextColor(Color.parseColor("#ff333333"));
            userselect.setText(Html.fromHtml("<b>已使用/已过期"+"("+usercount+")"+"</b>"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(notuserFragment)
                    .show(userFragment)
                    .commit();
            notuserselect.setTextColor(Color.parseColor("#999999"));
            notuserselect.setText(Html.fromHtml("未使用"+"("+notusercount+")"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a screen started with request code 1001 returns RESULT_OK.
        if(requestCode==1001&&resultCode== Activity.RESULT_OK){
            replace.autoRefresh();
        }
    }

    @Override
    public String getActivityName() {
        return "我的优惠券列表";
    }

    @Override
    public void loadfinish() {
        try{
            replace.finishRefresh();
            replace.finishLoadMore();
        }catch (Exception e){

        }
    }
}
