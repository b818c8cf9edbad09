/*
 * Adapter that shows message strings as a vertical timeline. Each row hides both connector lines
 * and shows the large icon only at position 0, with the small icon everywhere else. The centre
 * view is hidden on the first row. upDate clears and refills the held list, addDate appends to it,
 * and both redraw every row.
 */
package com.prilatro.main.orderpack;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RefundMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter shares that object, and
     * upDate and addDate change it as well.
     */
    List<String> list = new ArrayList<>();
    BaseActivity activity;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.refundmessage_item, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        View main_ic = baseViewHolder.getView(R.id.main_ic);
        View mini_ic = baseViewHolder.getView(R.id.mini_ic);
        View topline = baseViewHolder.getView(R.id.topline);
        View bottomline = baseViewHolder.getView(R.id.bottomline);
        View centerview = baseViewHolder.getView(R.id.centerview);
        TextView time_tv = baseViewHolder.getView(R.id.time_tv);
        TextView message_tv = baseViewHolder.getView(R.id.message_tv);
        TextView title_tv = baseViewHolder.getView(R.id.title_tv);
        topline.setVisibility(View.GONE);
        bottomline.setVisibility(View.GONE);
        // Position 0 gets the large icon; all other positions show the small one.
        if (i == 0) {
            main_ic.setVisibility(View.VISIBLE);
            mini_ic.setVisibility(View.INVISIBLE);
        } else if (i == list.size()) {
            main_ic.setVisibility(View.INVISIBLE);
            mini_ic.setVisibility(View.VISIBLE);
        } else {
            main_ic.setVisibility(View.INVISIBLE);
            mini_ic.setVisibility(View.VISIBLE);
        }
        // The centre view is hidden on the first row and shown on every later row.
        centerview.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        message_tv.setText(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public RefundMessageAdapter(List<String> list, BaseActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    /**
     * Passing the adapter's own list empties it, because the list is cleared before its items are
     * copied back.
     */
    public void upDate(List<String> list) {
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

}
