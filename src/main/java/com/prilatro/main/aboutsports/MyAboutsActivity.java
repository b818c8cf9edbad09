/*
 * Hosts one fragment in R.id.ll, chosen by type. Type 1 shows AboutsFragment with type 2. Type 2
 * shows MyAboutsMoreFragment with type 2 and the id. Type 3 shows a conversation list and sorts
 * it. Any other value leaves the container empty. type and id are read in onCreate, so they must
 * already hold the intent values that the ARouter injector assigns. typeName is what
 * getActivityName reports.
 */
package com.prilatro.main.aboutsports;

import android.os.Bundle;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.activity.fragment.ConversationListFragment;

import butterknife.ButterKnife;

public class MyAboutsActivity extends BaseActivity {
  /**
   * Defaults to 0, which matches no case in onCreate and shows no fragment.
   */
  int type;//类型
  String id;


  /**
   * Left null for type 2 and for unmatched types, since only types 1 and 3 assign it.
   */
  String typeName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_abouts);
    ButterKnife.bind(this);
    getIntent();
    if (type == 1) {
      AboutsFragment myAllmatch = new AboutsFragment();
      Bundle mybundle = new Bundle();
      mybundle.putInt("type", 2);
      myAllmatch.setArguments(mybundle);
      getSupportFragmentManager().beginTransaction().replace(R.id.ll, myAllmatch).commit();
      typeName = "我的已报名约运动列表页面";
    } else if (type == 2) {
      MyAboutsMoreFragment toMyAllComment = new MyAboutsMoreFragment();
      Bundle mybundle = new Bundle();
      mybundle.putInt("type", 2);
      mybundle.putString("id", id);
      toMyAllComment.setArguments(mybundle);
      getSupportFragmentManager().beginTransaction().replace(R.id.ll, toMyAllComment).commit();

    } else if (type == 3) {
      typeName = "IM聊天用户列表";
      //更多会话页面展示
      ConversationListFragment mStrangerFragment = new ConversationListFragment();
      getSupportFragmentManager().beginTransaction().replace(R.id.ll, mStrangerFragment).commit();
      mStrangerFragment.sortConvList();

    }
  }

  /**
   * Both back ids take the same path, and other ids are ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lin_back:
      case R.id.ivBack:
        //返回
        onBackPressed();
        break;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public String getActivityName() {
    return typeName;
  }

}
