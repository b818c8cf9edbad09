/*
 * Lets the user pick a calorie-burn goal on a wheel of ten preset values, each shown with a food
 * label, or open a custom entry screen. The wheel listener keeps select and the target text in
 * sync, and submitting passes a positive value to the run-preparation screen as a calorie target
 * before finishing the activity.
 */
package com.prilatro.main.movementPack.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.movementPack.View.Activity.MovementGoalCustomSettingActivity;
import com.prilatro.main.movementPack.View.Activity.ReadyMovementActivity;
import com.prilatro.myview.listpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class MovementGoalSettingKaclFragment extends BaseFragmentByAll {
    TextView target_tv;
    TextView custom_btn;
    WheelPicker wp;
    View tvSublimt;

    String select;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the distance-goal layout, so the view ids in intoView are the same as in the
        // distance fragment.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_movement_goal_setting_distance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        intoView(view);
        intoDate();
        intoLisener();

    }

    private void intoView(View view) {
        target_tv = (TextView) view.findViewById(R.id.target_tv);
        custom_btn = (TextView) view.findViewById(R.id.custom_btn);
        wp = (WheelPicker) view.findViewById(R.id.wp);
        tvSublimt = view.findViewById(R.id.tvSublimt);

    }

    private void intoDate() {
        // Values from 50 to 500 in steps of 50; the wheel pairs each value with the label at the
        // same index, so the two lists must stay the same length and order.
        List<String> list = new ArrayList<>();
        list.add("50");
        list.add("100");
        list.add("150");
        list.add("200");
        list.add("250");
        list.add("300");
        list.add("350");
        list.add("400");
        list.add("450");
        list.add("500");

        List<String> lable = new ArrayList<>();
        lable.add("牛奶");
        lable.add("牛肉(里脊)");
        lable.add("煎蛋");
        lable.add("羊肉串");
        lable.add("烤鸡");
        lable.add("火腿");
        lable.add("爆米花");
        lable.add("披萨");
        lable.add("骨汤拉面");
        lable.add("排骨饭面");


        wp.setDataList(list, lable);
        autoText(target_tv, "50", "大卡");

        // Matches the first wheel entry so that submitting without scrolling uses 50.
        select = "50";
    }

    private void intoLisener() {


        custom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MovementGoalCustomSettingActivity.class);
                // Whole numbers only, in calories, with a limit of 99999, under request code 1001.
                intent.putExtra("needFloat", false);
                intent.putExtra("unit", "大卡");
                intent.putExtra("maxlength", 99999);
                startActivityForResult(intent, 1001);
            }
        });

        wp.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object item, int position) {
                select = item + "";
                autoText(target_tv, item + "", "大卡");
            }
        });

        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // select is always an integer string here, but it is still parsed as a float
                    // to fill the same targetValue extra that the distance goal uses.
                    Float aFloat = Float.valueOf(select);
                    if (aFloat > 0) {
                        Intent intent = new Intent(getContext(), ReadyMovementActivity.class);
                        intent.putExtra("unitType", "大卡");
                        intent.putExtra("targetValue", aFloat);
                        startActivity(intent);
                        getActivity().finish();
                    }

                } catch (Exception e) {

                }


            }
        });
    }


    /**
     * Same styling as the distance fragment. If the number text is null, the catch applies
     * movement_goal_text_1 to everything.
     */
    public void autoText(TextView tv, String a, String b) {


        SpannableString spannableString = new SpannableString(a + b);

        try {
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_goal_text_1), 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_goal_text_2), a.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_goal_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        MyTextUtils.setNormalTypeface(tv);
        tv.setText(spannableString);

    }
}
