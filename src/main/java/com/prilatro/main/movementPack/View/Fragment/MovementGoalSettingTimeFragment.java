/*
 * Lets the user pick a workout time goal in minutes from a wheel of 10 to 100 in steps of 5, shows
 * it as an hh:mm:ss target, and starts the workout screen with it. onViewCreated binds the views,
 * fills the wheel with a default of 10 minutes, then wires the listeners. The wheel listener keeps
 * the shared select string and the target text in step, and the submit button reads select. A
 * custom button instead opens a separate entry screen with request code 1001.
 */
package com.prilatro.main.movementPack.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

public class MovementGoalSettingTimeFragment  extends BaseFragmentByAll {

    WheelPicker wp;//时间
    TextView custom_btn, target_tv;
    View tvSublimt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the distance-goal layout; only the view ids below are read from it.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_movement_goal_setting_distance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because intoDate and intoLisener dereference them.
        intoView(view);
        intoDate();
        intoLisener();
    }

    private void intoView(View view) {
        target_tv = view.findViewById(R.id.target_tv);
        wp = view.findViewById(R.id.wp);
        custom_btn = view.findViewById(R.id.custom_btn);
        tvSublimt = view.findViewById(R.id.tvSublimt);
    }

    private void intoDate() {
        // Entries are "10" followed by i*5 for i from 3 to 20, giving 10, 15, 20 … 100, nineteen
        // values at positions 0 to 18.
        List<String> list = new ArrayList<>();
        list.add("10");
        for (int i = 3; i < 21; i++) {
            list.add(i * 5 + "");
        }
        wp.setDataList(list);
        autoText(target_tv, "00:10:00", "");
        MyTextUtils.setNormalTypeface(target_tv);
        // Matches the first wheel entry, so submitting without scrolling sends 10.
        select = "10";
    }
    /**
     * The wheel's current value as text, read and parsed only on submit.
     */
    String select;
    private void intoLisener() {
        custom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MovementGoalCustomSettingActivity.class);
                // Passes needFloat false, a minutes unit label and a maxlength of 99999 to the
                // custom entry screen.
                intent.putExtra("needFloat", false);
                intent.putExtra("unit", "分钟");
                intent.putExtra("maxlength", 99999);
                startActivityForResult(intent, 1001);
            }
        });
        wp.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                select=data+"";
                // Positions 0 to 9 hold 10 to 55, so the minutes are shown as they are, for
                // example position 1 gives 00:15:00.
                if (position<10){
                    autoText(target_tv, "00:"+data+":00", "");
                }else {
                    // Positions 10 and 11 hold 60 and 65, where (position-10)*5 would give 0 or 5
                    // with no leading zero, so they are padded by hand.
                    if (position == 10||position==11) {
                        autoText(target_tv, "01:"+(position==10?"00":"05")+":00", "");
                    } else {
                        // For example, position 12 (70) gives 01:10:00 and position 18 (100) gives
                        // 01:40:00.
                        autoText(target_tv, "01:"+(position-10)*5+":00", "");
                    }
                }
            }
        });

        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Text that cannot be parsed throws and is caught below with no effect; a
                    // value of zero or less is also ignored.
                    Float target = Float.valueOf(select);
                    if (target > 0) {
                        Intent intent = new Intent(getContext(), ReadyMovementActivity.class);
                        intent.putExtra("unitType", "分钟");
                        intent.putExtra("targetValue", target);
                        startActivity(intent);
                        // Closes the host activity once the workout screen has been started.
                        getActivity().finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Styles text1 with movement_goal_text_1 and the appended text2 with movement_goal_text_2,
     * then sets the combined text.
     */
    public void autoText(TextView textView, String text1, String text2) {
        String text = text1 + text2;
        SpannableString spannableString = new SpannableString(text);
        try {
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_goal_text_1), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_goal_text_2), text1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // If setting either span throws, the whole text gets the first style instead.
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_goal_text_1), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }
}
