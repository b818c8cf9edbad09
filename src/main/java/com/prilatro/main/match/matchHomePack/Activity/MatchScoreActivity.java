/*
 * Switches between two score lists for one match and project, a score page and a team-score page,
 * hosted in a ViewPager. The match and project ids come from the launching intent and are passed
 * to both MatchScoreFragment pages through argument bundles. Clicks on the two tab titles or their
 * underline views go through one listener into selectChanger, which restyles the tabs and moves
 * the pager to the chosen page.
 */
package com.prilatro.main.match.matchHomePack.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.main.match.matchHomePack.Fragment.MatchScoreFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchScoreActivity extends BaseActivity {

    String matchid,projectid;
    View linBack,score_line,team_score_line;
    TextView tv_score,tv_team_score;
    ViewPager vp;
    /**
     * Index of the styled tab; -1 means none yet, so the first selectChanger call always applies.
     */
    int select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_score);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        tv_score = findViewById(R.id.tv_score);
        score_line = findViewById(R.id.score_line);
        tv_team_score = findViewById(R.id.tv_team_score);
        team_score_line = findViewById(R.id.team_score_line);
        vp = findViewById(R.id.vp);
    }

    private void intoDate() {
        select = -1;
        matchid = getIntent().getStringExtra("matchid");
        projectid = getIntent().getStringExtra("projectid");
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The team title and its underline pick tab 1; the score title, its underline and
                // any other view fall to tab 0.
                switch (v.getId()) {
                    case R.id.tv_score:
                        if (select != 0) selectChanger(0);
                        break;
                    case R.id.tv_team_score:
                    case R.id.team_score_line:
                        if (select != 1) selectChanger(1);
                        break;
                    default:
                        if (select != 0) selectChanger(0);
                        break;
                }
            }
        };
        tv_score.setOnClickListener(onclick);
        tv_team_score.setOnClickListener(onclick);
        team_score_line.setOnClickListener(onclick);
        score_line.setOnClickListener(onclick);
        // The pager has the score page and the team-score page, which asks for type 2.
        List<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("matchid",matchid);
        bundle.putString("projectid",projectid);
        // The first page takes its type from the intent's int extra "type", using 1 when the extra
        // is absent.
        bundle.putInt("type",getIntent().getIntExtra("type",1));
        list.add(new MatchScoreFragment().setArguments(bundle,1));
        // A copy is made so the second page keeps matchid and projectid but gets type 2 without
        // changing the first page's bundle.
        Bundle teamBundle = new Bundle(bundle);
        teamBundle.putInt("type",2);
        list.add(new MatchScoreFragment().setArguments(teamBundle,2));
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),list));
    }


    /**
     * The chosen tab is drawn at full opacity and 16 size with its underline shown; the other is
     * half transparent at 14 with its underline gone.
     */
    private void selectChanger(int i) {
        if (i != select) {
            select = i;
            tv_score.setAlpha(i == 0 ? 1 : 0.5f);
            tv_team_score.setAlpha(i == 1 ? 1 : 0.5f);
            tv_score.setTextSize(i == 0 ? 16 : 14);
            tv_team_score.setTextSize(i == 1 ? 16 : 14);
            score_line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            team_score_line.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            // The pager only moves when it is not already on the requested page.
            if (i!=vp.getCurrentItem()) vp.setCurrentItem(select);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops.
        CommonUtils.hideKeyboard(getActivity());
    }

    @Override
    public String getActivityName() {
        return "赛事成绩查询页面";
    }
}
