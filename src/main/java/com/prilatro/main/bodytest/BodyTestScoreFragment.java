/*
 * Shows a vertical list of scored body-test results. Each row gets an icon chosen by the test key,
 * plus the test name, the result with its unit, an appraisal line, a timestamp and a score. The
 * fragment and its inner adapter share one list that addDate appends to and upDate replaces, and
 * each call notifies the adapter. Two values set colours while binding: the appraisal text picks
 * the appraisal colour, and getScoreColor maps the numeric score to one of four bands.
 */
package com.prilatro.main.bodytest;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.bodytest.Pojo.BodyTestPojo;

import java.util.ArrayList;
import java.util.List;

public class BodyTestScoreFragment extends BaseFragmentByAll {

    /**
     * Created with the fragment, so addDate and upDate can notify it before the view is built.
     */
    mAdapter adapter = new mAdapter();

    List<BodyTestPojo.ResBean.DateBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyrecycler, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);

        rv.setNestedScrollingEnabled(false);

        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        rv.setAdapter(adapter);

        // The list may have been filled before the view existed; this notify makes the new
        // RecyclerView draw those rows.
        adapter.notifyDataSetChanged();
    }

    public void addDate(List<BodyTestPojo.ResBean.DateBean> mlist) {
        list.addAll(mlist);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void upDate(List<BodyTestPojo.ResBean.DateBean> mlist) {
        list.clear();
        addDate(mlist);
    }

    private class mAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_body_test_score, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

            // -1 marks a key with no icon; it is checked below instead of being passed to
            // setImageResource.
            int icon = -1;

            switch (list.get(position).getTestkey()) {
                case "BMI":
                    icon = R.mipmap.icon_body_test_bmi;
                    break;
                case "Jump":
                    icon = R.mipmap.icon_body_test_jump;
                    break;
                case "Lung":
                    icon = R.mipmap.icon_body_test_lung;
                    break;
                case "Proneness":
                    icon = R.mipmap.icon_body_test_proneness;
                    break;
                case "OneMinutePushUp":
                    icon = R.mipmap.icon_body_test_push_up;
                    break;
                case "PullUp":
                    icon = R.mipmap.icon_body_test_pull_up;
                    break;
                case "PowerfullGrip":
                    icon = R.mipmap.icon_body_test_power;
                    break;
                case "FiftyRun":
                    icon = R.mipmap.icon_body_test_run;
                    break;
                case "JumpRope":
                    icon = R.mipmap.icon_body_test_jump_rope;
                    break;
            }

            // Holders are recycled, so the else branch clears the image; without it a row with an
            // unknown key would keep the icon of the row that was last bound to that holder.
            if (icon != -1) {
                ImageView icon_iv = holder.getView(R.id.icon_iv);
                icon_iv.setImageResource(icon);
            } else {
                ImageView icon_iv = holder.getView(R.id.icon_iv);
                icon_iv.setImageBitmap(null);
            }

            TextView title_tv = holder.getView(R.id.title_tv);

            title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTestname()));

            TextView count_tv = holder.getView(R.id.count_tv);

            count_tv.setText(MyTextUtils.getNotNullString(list.get(position).getResult_data()) + MyTextUtils.getNotNullString(list.get(position).getUnit()));

            // Any appraisal containing this text is drawn in orange (#FB9C53); every other
            // appraisal is drawn in green (#2EC885).
            String color = MyTextUtils.getNotNullString(list.get(position).getAppraise()).contains("不及格") ? "#FB9C53" : "#2EC885";

            TextView did_not_meet_the_standard_tv = holder.getView(R.id.did_not_meet_the_standard_tv);

            did_not_meet_the_standard_tv.setTextColor(Color.parseColor(color));
            did_not_meet_the_standard_tv.setText(MyTextUtils.getNotNullString(list.get(position).getAppraise()));

            TextView time_tv = holder.getView(R.id.time_tv);

            time_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTimestamp()));

            TextView score_tv = holder.getView(R.id.score_tv);

            score_tv.setText(MyTextUtils.getNotNullString(list.get(position).getResult_score()));

            score_tv.setTextColor(getScoreColor(MyTextUtils.getNotNullString(list.get(position).getResult_score())));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Bands use strict greater-than: 95 gives #2EC885, 90 gives #FFD95E, 61 gives #FB9C53, and 60
     * or any negative gives #FB5353. Text that Integer.valueOf cannot parse, such as 85.5 or an
     * empty string, throws NumberFormatException, which is caught and leaves the default #30343F.
     */
    protected static int getScoreColor(String score) {
        String color = "#30343F";
        try {
            int int_score = Integer.valueOf(score);
            if (int_score > 90) {
                color = "#2EC885";
            } else if (int_score > 80) {
                color = "#FFD95E";
            } else if (int_score > 60) {
                color = "#FB9C53";
            } else {
                color = "#FB5353";
            }
        } catch (Exception e) {

        }
        return Color.parseColor(color);
    }

    /**
     * Returns the backing list itself, so rows changed through it show only after the adapter is
     * next notified, for example by addDate.
     */
    public List<BodyTestPojo.ResBean.DateBean> getList() {
        return list;
    }

    /**
     * Reads the count through the adapter, which reports the size of the same shared list.
     */
    public int getCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }
}
