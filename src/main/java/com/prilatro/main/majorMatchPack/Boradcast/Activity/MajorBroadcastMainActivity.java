/*
 * Builds the main browsing screen for broadcast entries, with a collapsing header, a
 * pull-to-refresh list and a drop-down filter bar (SelectTopView). onCreate must run intoView,
 * intoDate and intoLisener in that order: intoDate passes the looked-up views to a
 * MajorBroadcastMainPresenter, and intoLisener takes its click listener from that presenter. The
 * first load is requested only after all three have run. The activity records the app bar state in
 * appbarState, so the filter bar can collapse the header before its panel opens and header
 * dragging can be blocked while a filter is open. Results from screens started with request code
 * 1004 are passed on to the presenter as like or play updates.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.majorMatchPack.Boradcast.Orther.MajorBroadcastMainPresenter;
import com.prilatro.myview.MyAppBarStateChangeListener;
import com.prilatro.myview.SelectPack.OnSelectTopSelectLisenet;
import com.prilatro.myview.SelectPack.SelectTopAdapter;
import com.prilatro.myview.SelectPack.SelectTopView;

public class MajorBroadcastMainActivity extends BaseActivity {


    MajorBroadcastMainPresenter presenter;


    View linBack;
    SmartRefreshLayout replace;
    View empty_f;
    View top_mode;
    RecyclerView recycler;
    AppBarLayout appbar;
    View under_tv;
    View select_mode_f;

    CoordinatorLayout coordinator;

    View see_list_btn;
    View search_bg;

    View top_white,screen_mode;
    SelectTopView screen_btn_mode;

    RecyclerView sll_recycler;

    /**
     * Height of the filter drop-down panel, set in intoView to one third of the display height and
     * passed to bindBottom.
     */
    int select_height;

    View item_f;
    /**
     * Starts as EXPANDED to match the header's initial layout. The offset listener updates it, and
     * onSelectModeShow also sets it.
     */
    MyAppBarStateChangeListener.State appbarState=MyAppBarStateChangeListener.State.EXPANDED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojor_broadcast_main);
        intoView();
        goneTitle(findViewById(R.id.app_bar_layout),1);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags let the layout extend under the status bar, keeping stable insets.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//6.0才用
        {
            window.getDecorView().setSystemUiVisibility(option);
        }
        intoDate();
        intoLisener();
        presenter.upDate(true);
    }


    private void intoView() {
        linBack=findViewById(R.id.linBack);
        replace=findViewById(R.id.replace);
        empty_f=findViewById(R.id.empty_f);
        top_mode=findViewById(R.id.top_mode);
        recycler=findViewById(R.id.rv);
        select_mode_f=findViewById(R.id.select_mode_f);
        under_tv=findViewById(R.id.under_tv);
        see_list_btn=findViewById(R.id.see_list_btn);
        search_bg=findViewById(R.id.search_bg);
        screen_mode=findViewById(R.id.screen_mode);
        screen_btn_mode=findViewById(R.id.screen_btn_mode);
        coordinator=findViewById(R.id.coordinator);
        appbar=findViewById(R.id.appbar);
        item_f=findViewById(R.id.item_f);
        top_white=findViewById(R.id.top_white);
        sll_recycler=findViewById(R.id.sll_recycler);

        // Integer division, so a display 1920 px high gives 640 and one 1000 px high gives 333.
        select_height=getWindow().getWindowManager().getDefaultDisplay().getHeight()/3;

        findViewById(R.id.select_mode_f).setBackgroundColor(Color.parseColor("#F8F9FC"));
        // Ties screen_mode to the filter bar as its drop-down area, select_height tall.
        screen_btn_mode.bindBottom(screen_mode,select_height);

        // Prepares the empty view shown on load failure: the title is made visible and the message
        // tells the user to check the network or pull to refresh.
        empty_f.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
        ((TextView)empty_f.findViewById(R.id.message_tv)).setText("请您检查网络或下拉刷新页面");

    }

    private void intoDate() {
        // Must be created here, before intoLisener, because every click listener below comes from
        // presenter.getClickListener().
        presenter=new MajorBroadcastMainPresenter(this);
        presenter.loadReplace(replace,empty_f);
        presenter.loadAdapter(recycler);
        presenter.loadTitleMode(findViewById(R.id.bg_iv),top_white,top_mode);
        presenter.setScreenBtn(screen_btn_mode,sll_recycler);


    }



    private void intoLisener() {

        findViewById(R.id.see_list_btn).setOnClickListener(presenter.getClickListener());
        //监听appbar
        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state,int rate) {
                // Fully expanded: the white top overlay is hidden and the filter bar's wait time
                // is 300. Collapsed: the overlay is opaque and the wait is 0. The getter checks
                // skip redundant setter calls, since this callback fires on every offset change.
                // Any other state leaves both unchanged but is still recorded.
                if (state == State.EXPANDED) {
                    if (top_white.getAlpha()!=0){
                        top_white.setAlpha(0f);
                    }
                    if (screen_btn_mode.getOaWaitTime()!=300){
                        screen_btn_mode.setOaWaitTime(300);
                    }
                } else if(state == State.COLLAPSED){
                    if (top_white.getAlpha()!=1){
                        top_white.setAlpha(1f);
                    }
                    if (screen_btn_mode.getOaWaitTime()!=0){
                        screen_btn_mode.setOaWaitTime(0);
                    }
                }
                appbarState=state;
            }
        });
        //返回
        linBack.setOnClickListener(presenter.getClickListener());

        under_tv.setOnClickListener(presenter.getClickListener());

        see_list_btn.setOnClickListener(presenter.getClickListener());

        search_bg.setOnClickListener(presenter.getClickListener());


        screen_btn_mode.setOnSelectTopSelectLisenet(new OnSelectTopSelectLisenet() {
            @Override
            public void onSelectModeShow() {
                //在这滑动 到 底部

                if (appbarState!=MyAppBarStateChangeListener.State.COLLAPSED){
                    appbar.setExpanded(false, true);
                    appbarState = MyAppBarStateChangeListener.State.COLLAPSED;//模拟appbar滚动
                }

            }

            @Override
            public void onSelectModeHide() {
            }

            @Override
            public void onItemClick(SelectTopAdapter adapter, int position) {
            }
        });




        // Initial wait time matches the EXPANDED starting state used by the offset listener.
        screen_btn_mode.setOaWaitTime(300);




        // Posted so it runs after layout, once the CoordinatorLayout has given the AppBarLayout
        // its default Behavior. The cast requires that behavior to be an AppBarLayout.Behavior.
        appbar.post(new Runnable() {
                 @Override
                 public void run() {
                      AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams)
                             appbar.getLayoutParams()).getBehavior();
                      appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                               @Override
                               public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                   // Dragging the header is refused while a filter tab is selected
                                   // (index above -1). Otherwise dragging the header would move it
                                   // while the drop-down is open.
                                   if (screen_btn_mode!=null && screen_btn_mode.getSelectTopAdapter().getNowSelectIndex()>-1){
                                       return false;//不能拖拽
                                   }else {
                                       return true;
                                   }
                               }
                           });
                 }
          });

        // Options are indexed by filter tab position. Tab 0 gets no choices. Tabs 1 and 2 get type
        // and status choices, each with its "all" choice first.
        screen_btn_mode.getSllItems().add(new String[]{});
        screen_btn_mode.getSllItems().add(new String[]{"所有类型","线上赛","线下赛"});
        screen_btn_mode.getSllItems().add(new String[]{"全部状态","报名中","已结束"});

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter!=null){
            // Result 3002 carries an item position and a like increment, defaulting to -1 and 0
            // when absent. Result 3001 carries only a position, used to add a play. Both are
            // forwarded unchanged.
            if (requestCode==1004 && resultCode==3002){
                if (data!=null){
                    int itempos=data.getIntExtra("itempos",-1);
                    int newAddLikeCount=data.getIntExtra("newAddLikeCount",0);
                    presenter.onItemLike(itempos,newAddLikeCount);
                }
            }else if (requestCode==1004 && resultCode==3001){
                int itempos=data.getIntExtra("itempos",-1);
                presenter.onPlayAdd(itempos);
            }
        }

    }


    @Override
    public void onBackPressed() {
        // While a filter tab is selected, back only closes the drop-down. A second back press then
        // leaves the screen.
        if (screen_btn_mode!=null && screen_btn_mode.getSelectTopAdapter().getNowSelectIndex()!=-1){
            screen_btn_mode.closeAllAnime();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public String getActivityName() {
        return "专业赛事参赛作品浏览主页面";
    }
}
