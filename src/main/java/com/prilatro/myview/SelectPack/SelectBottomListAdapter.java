/*
 * Single-choice list adapter: the row at nowSelectItem is drawn in the primary color and the rest
 * in gray. A tap on a row briefly blocks further taps, moves the highlight through upSelectItem
 * and then reports the position, view and text to the label listener. Every update overload turns
 * its input into a list and ends in update(List, int), which swaps or refills the data and
 * refreshes everything.
 */
package com.prilatro.myview.SelectPack;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectBottomListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<String> list;
    Context context;
    OnLabelClickListener labelClickListener;
    /**
     * Index of the highlighted row; neither the constructor nor update checks its range, so an
     * out-of-range value simply highlights no row.
     */
    int nowSelectItem;

    public SelectBottomListAdapter(Context context, List<String> list, int nowSelectItem) {
        this.context = context;
        this.list = list;
        this.nowSelectItem = nowSelectItem;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_item_select_bottom_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Hiding the divider on row 0 leaves dividers only between rows.
        holder.getView(R.id.line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(MyTextUtils.getNotNullString(list.get(position)));
        tv.setTextColor(nowSelectItem == position ? context.getColor(R.color.colorPrimary) : Color.parseColor("#82848B"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The row ignores taps for 150 ms to drop rapid repeats; the Handler posts
                    // back to the thread running onClick, the UI thread.
                    v.setClickable(false);
                    final View view = v;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                view.setClickable(true);
                            } catch (Exception e) {

                            }
                        }
                    }, 150);
                } catch (Exception e) {
                    // If scheduling the re-enable fails, the row is made clickable at once so it
                    // cannot stay locked.
                    v.setClickable(true);
                }
                // Re-tapping the selected row changes nothing here, but the listener below is
                // still called.
                upSelectItem(position);
                if (labelClickListener != null)
                    labelClickListener.onClick(position, v, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    /**
     * Only a different, in-range index is accepted: with 3 rows, 3 or -1 is ignored. A full
     * refresh is used because both the old and new rows change color.
     */
    public void upSelectItem(int position) {
        if (position != nowSelectItem && position >= 0 && position < getItemCount()) {
            nowSelectItem = position;
            notifyDataSetChanged();
        }
    }

    /**
     * A null array gives an empty list; elements, nulls included, are copied in order.
     */
    public List<String> listToArry(String[] arry) {
        List<String> list = new ArrayList<>();
        if (arry != null) {
            for (String string : arry) {
                list.add(string);
            }
        }
        return list;
    }

    /**
     * The overloads without an index keep the current selection.
     */
    public void update(String[] arry) {
        update(arry, nowSelectItem);
    }

    public void update(String[] arry, int nowSelectItem) {
        update(listToArry(arry), nowSelectItem);
    }

    public void update(List<String> list) {
        update(list, nowSelectItem);
    }

    /**
     * The selection is set without a range check. When a different list is passed, its contents
     * are copied into the list held since construction, so a list the caller originally passed in
     * is changed as well.
     */
    public void update(List<String> list, int upSelectItem) {
        this.nowSelectItem = upSelectItem;
        if (list == null)
            list = new ArrayList<>();
        // The same-object check matters: clearing this.list when it is the argument would empty
        // both before addAll, leaving no items.
        if (this.list == null || this.list == list) {
            this.list = list;
        } else {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
}
