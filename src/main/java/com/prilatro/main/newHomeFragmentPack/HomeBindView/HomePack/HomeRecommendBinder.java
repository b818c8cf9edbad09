/*
 * Shows a single home row with three shortcut buttons, each starting a different selection screen:
 * venues, training reservations and clubs. One click listener is shared by the three buttons and
 * picks the target activity from the clicked view's id. No data is loaded, so the row needs only
 * its layout and the hosting activity.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.ClubAndSocietyPack.activity.ClubAndSocietySelectActivity;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsSelectActivity;
import com.prilatro.main.trainPack.trainSelectPack.TrainReserveListActivity;

import java.util.List;

public class HomeRecommendBinder extends BinderView {

    @Override
    public int getViewId() {
        return R.layout.item_main_recommend;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public void intoView(int position, BaseViewHolder viewHolder, Activity activity) {

        // Built again on each bind and captures that bind's activity, so clicks start screens from
        // the activity that bound the row.
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // An id that matches no case starts nothing, because each startActivity sits
                // inside its own case.
                switch (v.getId()) {
                    case R.id.btn_recommend_stadiums:
                        intent.setClass(activity, StadiumsSelectActivity.class);
                        activity.startActivity(intent);
                        break;

                    case R.id.btn_recommend_train:
                        intent.setClass(activity, TrainReserveListActivity.class);
                        activity.startActivity(intent);
                        break;

                    case R.id.btn_recommend_club:
                        //社团
                        intent.setClass(activity, ClubAndSocietySelectActivity.class);
                        activity.startActivity(intent);
                        break;

                }
            }
        };
        // Each button must be registered here, because a button without this listener never
        // reaches the switch.
        viewHolder.getView(R.id.btn_recommend_stadiums).setOnClickListener(onClickListener);
        viewHolder.getView(R.id.btn_recommend_train).setOnClickListener(onClickListener);
        viewHolder.getView(R.id.btn_recommend_club).setOnClickListener(onClickListener);

    }

    @Override
    public String getType() {
        return "HomeRecommendBinder";
    }

    public void upDate(List<String> res){

    }
}
