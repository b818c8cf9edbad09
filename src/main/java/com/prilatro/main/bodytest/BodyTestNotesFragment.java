/*
 * Shows a vertical list of body-test records, one row per entry with the test name, the timestamp
 * and the result followed by its unit. The fragment and its inner adapter share one list. addDate
 * appends to it and notifies, upDate clears it and then appends, and the adapter reads rows
 * straight from it by position. Data may be handed in before the view exists, because
 * onViewCreated rebinds whatever the list already holds.
 */
package com.prilatro.main.bodytest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.bodytest.Pojo.BodyTestNotesPojo;

import java.util.ArrayList;
import java.util.List;

public class BodyTestNotesFragment extends BaseFragmentByAll {

    /**
     * Built with the fragment rather than in onViewCreated, so addDate can notify it before any
     * RecyclerView is attached.
     */
    mAdapter adapter = new mAdapter();

    List<BodyTestNotesPojo.ResBean> list = new ArrayList<>();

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

        // Passes a copy because upDate clears the field first; passing the list itself would clear
        // it and then add back nothing.
        upDate(new ArrayList<>(list));
    }

    /**
     * Appends without removing duplicates, so the same entries passed twice show as two rows.
     */
    public void addDate(List<BodyTestNotesPojo.ResBean> mlist) {
        list.addAll(mlist);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void upDate(List<BodyTestNotesPojo.ResBean> mlist) {
        list.clear();
        addDate(mlist);
    }

    private class mAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_body_test_botes, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            TextView tv = holder.getView(R.id.title_tv);

            tv.setText(MyTextUtils.getNotNullString(list.get(position).getTestname()));

            TextView time_tv = holder.getView(R.id.time_tv);

            time_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTimestamp()));

            TextView num_tv = holder.getView(R.id.num_tv);

            // Result and unit are joined with no separator, so 12 and cm show as 12cm.
            num_tv.setText(MyTextUtils.getNotNullString(list.get(position).getResult_data()) + MyTextUtils.getNotNullString(list.get(position).getUnit()));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    public int getCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }
}
