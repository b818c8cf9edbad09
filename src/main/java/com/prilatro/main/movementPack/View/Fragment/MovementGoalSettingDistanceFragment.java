/*
 * Lets the user pick a running distance goal on a wheel of preset kilometre values, or open a
 * custom entry screen. The wheel listener keeps select and the large target text in sync.
 * Submitting parses select as a float and, only when it is positive, starts the run-preparation
 * screen with that target and finishes this activity.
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

public class MovementGoalSettingDistanceFragment extends BaseFragmentByAll {
    TextView target_tv;
    TextView custom_btn;
    WheelPicker wp;
    View tvSublimt;

    /**
     * The currently chosen value as text; parsed only on submit.
     */
    String select;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        tvSublimt = view.findViewById(R.id.tvSublimt);
        wp = (WheelPicker) view.findViewById(R.id.wp);

    }

    private void intoDate() {
        List<String> list = new ArrayList<>();
        List<String> lable = new ArrayList<>();
        // Builds ten parallel entries, 1 to 10, whose labels are empty except for value 2; the
        // wheel shows each value with the label at the same index.
        for (int i = 1; i < 11; i++) {
            if (i == 2) {
                lable.add("适合初跑者");

            } else {
                lable.add("");

            }
            list.add(i + "");

        }


        // Two fixed race distances are added after the whole numbers, so the lists end with 12
        // matching entries.
        list.add("21.0975");
        lable.add("半程马拉松");
        list.add("42.195");
        lable.add("全程马拉松");


        wp.setDataList(list, lable);
        autoText(target_tv, "1", "公里");

        // Must match the first wheel entry so that submitting without scrolling uses 1.
        select = "1";
    }

    private void intoLisener() {


        custom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MovementGoalCustomSettingActivity.class);
                // Allows decimal input in kilometres up to a limit of 100, and asks for a result
                // under request code 1001.
                intent.putExtra("needFloat", true);
                intent.putExtra("unit", "公里");
                intent.putExtra("maxlength", 100);
                startActivityForResult(intent, 1001);
            }
        });

        wp.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object item, int position) {
                select = item + "";
                autoText(target_tv, item + "", "公里");
            }
        });

        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A value that does not parse or is not above zero is silently ignored, and
                    // the screen stays open.
                    Float aFloat = Float.valueOf(select);
                    if (aFloat > 0) {
                        Intent intent = new Intent(getContext(), ReadyMovementActivity.class);
                        intent.putExtra("unitType", "公里");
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
     * Styles the number and the unit separately. A null a makes a.length() throw, and the catch
     * then styles the whole text with movement_goal_text_1.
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
