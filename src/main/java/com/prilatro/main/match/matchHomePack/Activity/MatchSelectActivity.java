/*
 * Builds a scrolling match screen as a list of binder views shown through HomeMianListAdapter, and
 * fills it from a parameterless POST request. onCreate finds the views, installs an empty adapter
 * and the listeners, then builds a first section list with no per-item rows. onStart and
 * pull-to-refresh both call intoNet, which rebuilds the list from the response and installs a new
 * adapter while keeping the scroll position. The section binders held in fields are reused in
 * every list, so updating them in place changes what later lists show. The isFirst flag limits the
 * advertisement dialog to the first request that finishes.
 */
package com.prilatro.main.match.matchHomePack.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BoradcastListActivity;
import com.prilatro.main.home.LocalNewsActivity;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchListActivity;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack.ChallengeBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack.MajorChallengeBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack.MatchMessageBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BannerBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.CardButtonBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.MessageBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.MatchSelectPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The binder fields are created once in intoBinderview and then shared by every list that intoNet
 * builds, so they must exist before the first request returns.
 */
public class MatchSelectActivity extends BaseActivity {
  LinearLayout linBack;
  SmartRefreshLayout replace;
  RecyclerView rv;

  BannerBinderView bannerBinderView;
  CardButtonBinderView cardButtonBinderView;
  TitleBinderView majorRecommendTitleBinderView;

  MajorChallengeBinderView majorChallengeBinderView;
  TitleBinderView recommendTitleBinderView;
  TitleBinderView activitiesTitle;
  ChallengeBinderView challengeBinderView;
  TitleBinderView messageTitle;
  /**
   * One Handler is passed to every adapter the screen creates.
   */
  Handler handler=new Handler();
  /**
   * Set true in intoDate and cleared in the first onFinish, so later refreshes skip the
   * advertisement dialog.
   */
  boolean isFirst;

  /**
   * intoView must run first because intoDate and intoLisener use the views it finds, and
   * intoBinderview must run before onStart fires intoNet, whose callback uses the binder fields.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onlyreplace);
    intoView();
    intoDate();
    intoLisener();
    intoBinderview();
  }

  /**
   * onStart runs each time the screen becomes visible again, so returning from any screen opened
   * here reloads the data.
   */
  @Override protected void onStart() {
    super.onStart();
    intoNet();
  }

  @Override public String getActivityName() {
    return "赛事列表主页面";
  }

  private void intoView() {
    linBack = findViewById(R.id.lin_back);
    replace = findViewById(R.id.replace);
    rv = findViewById(R.id.rv);
    TextView tv = findViewById(R.id.title_tv);
    tv.setText("赛事活动");
  }

  private void intoDate() {
    isFirst=true;
    replace.setRefreshHeader(new ClassicsHeader(getContext()));
    // This empty adapter is only a placeholder; intoBinderview replaces it at the end of onCreate.
    rv.setAdapter(new HomeMianListAdapter(getActivity(),new ArrayList<BinderView>(),handler));
    rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
  }

  private void intoLisener() {
    linBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    // A pull reloads through intoNet, and its onFinish calls finishRefresh to close the header.
    replace.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        intoNet();
      }
    });
  }

  private void intoBinderview() {
    List<BinderView> viewList = new ArrayList<>();
    bannerBinderView = new BannerBinderView();
    // 选择栏标题
    cardButtonBinderView = new CardButtonBinderView(4,
        getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_50),
        getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_50));
    cardButtonBinderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      }
    });
    // names and imgs are parallel lists, and index i of each forms one card, so the order of these
    // add calls fixes the positions 0 to 3 used by the switch below.
    List<String> names = new ArrayList<>();
    List<Object> imgs = new ArrayList<>();
    names.add("专业赛事");
    imgs.add(R.mipmap.icon_match_select_major_match);
    names.add("热门赛事");
    imgs.add(R.mipmap.icon_match_select_hot_match);
    names.add("投票展示");
    imgs.add(R.mipmap.icon_match_select_newest_match);
    names.add("赛事速递");
    imgs.add(R.mipmap.icon_match_select_news_match);
    cardButtonBinderView.update(this, names, imgs);
    cardButtonBinderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each case opens the same screen with the same extras as the matching section title
        // below, so a card and its title behave alike; for example, position 0 and the 专业赛事 title
        // both start MajorMatchListActivity with type 1 and select 1.
        switch (position) {
          case 0:
            Intent intent = new Intent(getContext(), MajorMatchListActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("select", 1);
            startActivity(intent);
            break;
          case 1:
            Intent intent1 = new Intent(getContext(), Saishi.class);
            intent1.putExtra("type", 1);
            intent1.putExtra("select", 1);
            startActivity(intent1);
            break;
          case 2:
            Intent intent2 = new Intent(getContext(), BoradcastListActivity.class);
            startActivity(intent2);
            break;
          case 3:
            Intent intent3 = new Intent(getContext(), LocalNewsActivity.class);
            intent3.putExtra("select", 2);
            intent3.putExtra("havetitle", false);
            startActivity(intent3);
            break;
          default:
            break;
        }
      }
    });
    // 专业赛事
    majorRecommendTitleBinderView = new TitleBinderView("专业赛事", new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent2 = new Intent(getContext(), MajorMatchListActivity.class);
        intent2.putExtra("type", 1);
        intent2.putExtra("select", 1);
        startActivity(intent2);
      }
    });
    // 专业赛事列表
    majorChallengeBinderView = new MajorChallengeBinderView(getContext());
    // 热门赛事
    recommendTitleBinderView = new TitleBinderView(R.mipmap.icon_match_hot_title_red,
        getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_32),
        getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_112), new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getContext(), Saishi.class);
        intent.putExtra("type", 1);
        intent.putExtra("select", 1);
        startActivity(intent);
      }
    });
    activitiesTitle = new TitleBinderView("投票展示", new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getContext(), BoradcastListActivity.class);
        startActivity(intent);
      }
    });
    challengeBinderView=new ChallengeBinderView(getContext());
    // 消息
    messageTitle = new TitleBinderView("赛事速递", new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent3 = new Intent(getContext(), LocalNewsActivity.class);
        intent3.putExtra("select", 2);
        intent3.putExtra("havetitle", false);
        startActivity(intent3);
      }
    });
    // The first list has the fixed sections only; push rows and news rows are added by intoNet
    // alone.
    loadNotiBinder(viewList);
    viewList.add(activitiesTitle);
    viewList.add(challengeBinderView);
    viewList.add(messageTitle);
    rv.setAdapter(new HomeMianListAdapter(getActivity(), viewList,handler));
  }

  public void intoNet() {
    // The map stays empty, so the request carries no parameters.
    Map<String, String> parms = new HashMap<>();
    PostRequest<String> post = OkGo.<String>post(API.getappmatchmainpageinfo).tag(this);
    post.params(parms).execute(new MyStringCallback() {
      @Override public void onloadonSuccess(Response<String> response) {
        MatchSelectPojo pojo = JSON.parseObject(response.body(), MatchSelectPojo.class);
        // The code is compared as a string, so only the text "200" counts as success.
        if ("200".equals(pojo.getCode())) {
          // The banner binder is updated in place; the same instance is added to the new list by
          // loadNotiBinder.
          bannerBinderView.upBannerDate(getContext(), pojo.getRes().getBannerlist());
          List<BinderView> viewList = new ArrayList<>();
          // The rebuilt order is the fixed header sections, then one row per push item, then the
          // activities title and list, then the news title and its rows.
          loadNotiBinder(viewList);
          // 热门赛事推送
          if (pojo.getRes().getMatchpushlist() != null) {
            for (int i = 0; i < pojo.getRes().getMatchpushlist().size(); i++) {
              viewList.add(new MatchMessageBinderView(pojo.getRes().getMatchpushlist().get(i)));
            }
          }
          // The major list binder is already in viewList through loadNotiBinder, so updating it
          // now still shows the new data.
          majorChallengeBinderView.upDate(pojo.getRes().getMajormatchlist());
          viewList.add(activitiesTitle);
          challengeBinderView.upDate(pojo.getRes().getOnlineactivitieslist());
          viewList.add(challengeBinderView);
          viewList.add(messageTitle);
          if (pojo.getRes().getMatchnewsjsonlist() != null) {
            for (int i = 0; i < pojo.getRes().getMatchnewsjsonlist().size(); i++) {
              // The flag is true for the last item and for index 2; with five news items, i = 2
              // and i = 4 get true, and with two items only i = 1 does.
              viewList.add(new MessageBinderView("赛事速递", pojo.getRes().getMatchnewsjsonlist().get(i),
                  i == pojo.getRes().getMatchnewsjsonlist().size() - 1 || i == 2));
            }
          }
          // The first visible position is read before the adapter swap and restored after it,
          // because a new adapter starts the list at the top; if either step throws, the exception
          // is swallowed and the position falls back to 0.
          int position=0;
          try {
            position= ((LinearLayoutManager)rv.getLayoutManager()).findFirstVisibleItemPosition();
          }catch (Exception e){}
          rv.setAdapter(new HomeMianListAdapter(getActivity(), viewList,handler));
          try {
            ((LinearLayoutManager)rv.getLayoutManager()).scrollToPosition(position);
          }catch (Exception e){}
        }else{
          // The empty-string prefix turns the message into a String for the toast.
          Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
        }
      }

      @Override public void onError(Response<String> response) {
        super.onError(response);
        // HTTP 500 shows the server error text, and any other code shows the network error text.
        if (response.code() == 500) {
          Toast.makeText(getContext(),""+getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(getContext(),""+getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
        }
      }

      // Runs after both the success path and the error path, so the refresh header, the loading
      // indicator and the first-run dialog are handled in one place.
      @Override
      public void onFinish() {
        super.onFinish();
        // finishRefresh is wrapped so that an exception there cannot stop dismissLoading and the
        // dialog check.
        try {
          replace.finishRefresh();
        }catch (Exception e){}
        dismissLoading();
        // isFirst is cleared before the dialog is shown, so a later refresh cannot show it again.
        if (isFirst){
          isFirst=false;
          showAdvertisementDialog("13");
        }
      }
    });
  }

  /**
   * Adds the five fixed header sections in display order; intoBinderview and intoNet both use it,
   * so both lists start the same way.
   */
  private void loadNotiBinder(List<BinderView> viewList) {
    viewList.add(bannerBinderView);
    viewList.add(cardButtonBinderView);
    viewList.add(majorRecommendTitleBinderView);
    viewList.add(majorChallengeBinderView);
    viewList.add(recommendTitleBinderView);
  }
}
