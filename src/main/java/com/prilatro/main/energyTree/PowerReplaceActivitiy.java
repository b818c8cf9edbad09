/*
 * Hosts two exchange fragments, one for cards and one for articles, in the same container,
 * switches between them with tabs, and shows the user's current balance. onCreate finds views,
 * wires listeners, then adds or reuses both fragments before selecting the card tab. onStart
 * fetches the balance again each time the screen becomes visible. The field type records the open
 * tab, so a tap on the tab already open does nothing.
 */
package com.prilatro.main.energyTree;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.PowerReplaceFragment.ReplaceArticleFragment;
import com.prilatro.main.energyTree.PowerReplaceFragment.ReplaceCardFragment;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.MyPowerPojo;

import java.util.ArrayList;

public class PowerReplaceActivitiy extends BaseActivity {
    LinearLayout linBack;
    ImageView card_iv;
    ImageView article_iv;
    TextView card_tv;
    TextView article_tv;
    TextView havepower;
    private ArrayList<Fragment> mFragments;
    ReplaceArticleFragment replaceArticleFragment;
    ReplaceCardFragment replaceCardFragment;
    /**
     * 1 means the card tab is shown and 2 the article tab; besides onCreate, only selectType
     * changes it.
     */
    int type=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_replace_activitiy);
        // Views must be looked up first, because the listeners and selectType both use them.
        intoView();
        intolistener();
        type = 1;
        // Runs last, since selectType styles the tab views and shows one fragment.
        intoViewDate();
    }

    @Override
    public String getActivityName() {
        return "能量树兑换物品页面";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calling this from onStart rather than onCreate refreshes the balance after returning
        // from another screen.
        getPower();
    }

    private void getPower() {
        ((PostRequest) OkGo.post(API.getappuserintegral).tag(this)
        ).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MyPowerPojo myPowerPojo = JSON.parseObject(response.body(), MyPowerPojo.class);
                // The balance is shown with a "g" suffix only when the code is "200"; other codes
                // leave the old text in place without any message.
                if(myPowerPojo.getCode().equals("200"))
                    havepower.setText(myPowerPojo.getRes().getUserintegralnum()+"g");
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void intoViewDate() {
        // After the activity is recreated the fragment manager may already hold both fragments
        // under these tags, so they are looked up before new ones are made.
        replaceCardFragment = (ReplaceCardFragment) getSupportFragmentManager().findFragmentByTag("card");
        replaceArticleFragment = (ReplaceArticleFragment) getSupportFragmentManager().findFragmentByTag("article");
        if (replaceCardFragment == null || replaceArticleFragment == null) {
            replaceArticleFragment = new ReplaceArticleFragment();
            replaceCardFragment = new ReplaceCardFragment();
            // Both fragments go into the same container, with the article fragment hidden so only
            // the card fragment is visible at first.
            getSupportFragmentManager().beginTransaction().add(R.id.ll, replaceCardFragment, "card").add(R.id.ll, replaceArticleFragment, "article").hide(replaceArticleFragment).commit();
        }
        // Applies the card tab styling and the show and hide pair, which also covers fragments
        // that were restored rather than added.
        selectType(1);
    }

    private void intoView() {
        linBack = (LinearLayout) findViewById(R.id.back);
        card_iv = (ImageView) findViewById(R.id.card_iv);
        card_tv = (TextView) findViewById(R.id.card_tv);
        article_iv = (ImageView) findViewById(R.id.article_iv);
        article_tv = (TextView) findViewById(R.id.article_tv);
        havepower = (TextView) findViewById(R.id.havepower);
    }

    private void intolistener() {
        // 返回按钮
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        linBack.setOnClickListener(back);
        View.OnClickListener card = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the transaction when the card tab is already open.
                if(type!=1)
                    selectType(1);
            }
        };
        View.OnClickListener article = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type!=2)
                    selectType(2);
            }
        };
        card_tv.setOnClickListener(card);
        card_iv.setOnClickListener(card);
        article_iv.setOnClickListener(article);
        article_tv.setOnClickListener(article);
    }

    /**
     * Sets type first, then for 1 or 2 marks the chosen tab with its indicator image, the darker
     * colour and size 18, dims the other tab to size 15, and shows the matching fragment while
     * hiding the other; any other value changes only type.
     */
    void selectType(int small) {
        type = small;
        try {
            if (small==1) {
                card_iv.setVisibility(View.VISIBLE);
                article_iv.setVisibility(View.GONE);
                card_tv.setTextColor(Color.parseColor("#ff333333"));
                article_tv.setTextColor(Color.parseColor("#ff5b5b5b"));
                article_tv.setTextSize(15);
                card_tv.setTextSize(18);
                getSupportFragmentManager().beginTransaction().show(replaceCardFragment).hide(replaceArticleFragment).commit();
            } else if (small==2) {
                article_iv.setVisibility(View.VISIBLE);
                card_iv.setVisibility(View.GONE);
                article_tv.setTextColor(Color.parseColor("#ff333333"));
                card_tv.setTextColor(Color.parseColor("#ff5b5b5b"));
                article_tv.setTextSize(18);
                card_tv.setTextSize(15);
                getSupportFragmentManager().beginTransaction().hide(replaceCardFragment).show(replaceArticleFragment).commit();
            }
        } catch (Exception e) {
        }

    }

}
