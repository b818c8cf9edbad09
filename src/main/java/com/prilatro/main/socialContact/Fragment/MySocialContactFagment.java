/*
 * Hosts the collected-users and chat-room child fragments in one container and switches between
 * them with two text tabs. The tab whose sibling has no background image counts as selected, and
 * tapping it again does nothing. Tapping the other tab swaps colors and backgrounds and replaces
 * the fragment in the container. Horizontal gestures on a custom layout show or hide a selection
 * panel and adjust padding to match. Both child fragments are created anew in each onCreateView,
 * and the collected-users one is shown first.
 */
package com.prilatro.main.socialContact.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.myview.MyLeftLinerLayout;

public class MySocialContactFagment extends BaseFragmentByAll implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.bigll)
    LinearLayout bigll;
    RelativeLayout father;
    TextView myfriend;
    TextView  myteam;
    MySociaContactFragment_ByCollectionUser byCollectionUser;
    MySociaContactFragment_ByChatRoom byChatRoom;

    MyLeftLinerLayout leftLinerLayout;
    LinearLayout all_ll;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_social_contact_fagment,null,false);
        unbinder = ButterKnife.bind(this,view);

        father = view.findViewById(R.id.father);
        myfriend = view.findViewById(R.id.myfriend);
        myteam = view.findViewById(R.id.myteam);
        all_ll = view.findViewById(R.id.all_ll);
        //设置监听的细节
        leftLinerLayout = view.findViewById(R.id.leftLinerLayout);
        leftLinerLayout.setClickable(true);
        final LinearLayout select_mode = view.findViewById(R.id.select_mode);

        byCollectionUser = new MySociaContactFragment_ByCollectionUser();
        byChatRoom = new MySociaContactFragment_ByChatRoom();


        // The right gesture acts only while the panel is hidden: it shows the panel and removes
        // all padding from all_ll.
        leftLinerLayout.setRightGesture(new MyLeftLinerLayout.RightGesture() {
            @Override
            public void gestureComming() {
                if (select_mode.getVisibility() == View.GONE) {
                    select_mode.setVisibility(View.VISIBLE);
                    all_ll.setPadding(0,0,0,0);
                    leftLinerLayout.requestLayout();
                }
            }
        });
        // The left gesture acts only while the panel is visible: it hides the panel, restores a
        // dp_20 right padding and tells the collected-users list to redraw.
        leftLinerLayout.setLeftGesture(new MyLeftLinerLayout.LeftGesture() {
            @Override
            public void gestureComming() {
                if (select_mode.getVisibility() == View.VISIBLE) {
                    select_mode.setVisibility(View.GONE);
                    all_ll.setPadding(0,0, (int) getResources().getDimension(com.selbetia.R.dimen.dp_20),0);
                    leftLinerLayout.requestLayout();
                    byCollectionUser.notiadapter();
                }
            }
        });

        try {
            // An exception from commit, such as one thrown after state has been saved, is ignored,
            // and nothing is shown in the container.
            getChildFragmentManager().beginTransaction().replace(R.id.team_ll,byCollectionUser).commit();
        } catch (Exception e){}

        myteam.setOnClickListener(this::onClick);
        myfriend.setOnClickListener(this::onClick);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myfriend) {
            // A null background on myteam means myfriend is already selected, so the tap is
            // ignored. Otherwise myfriend takes the blue text and background, and the
            // collected-users fragment replaces the current one.
            if (myteam.getBackground() == null){
                return;
            } else {
                myfriend.setTextColor(Color.parseColor("#5077FE"));
                myfriend.setBackground(getResources().getDrawable(R.mipmap.select_team_back));
                myteam.setTextColor(Color.parseColor("#ADADAD"));
                myteam.setBackground(null);
                getChildFragmentManager().beginTransaction().replace(R.id.team_ll,byCollectionUser).commit();
            }
        } else if (v.getId() == R.id.myteam) {
            // Mirrors the branch above: a null background on myfriend means myteam is already
            // active. Otherwise the tab styling swaps and the chat-room fragment is shown.
            if (myfriend.getBackground() == null){
                return;
            } else {
                myteam.setTextColor(Color.parseColor("#5077FE"));
                myteam.setBackground(getResources().getDrawable(R.mipmap.select_team_back));
                myfriend.setTextColor(Color.parseColor("#ADADAD"));
                myfriend.setBackground(null);
                getChildFragmentManager().beginTransaction().replace(R.id.team_ll,byChatRoom).commit();
            }
        }
    }
}
