/*
 * Top-bar adapter with one toggled selection: tapping an unselected item selects it, and tapping
 * the selected one clears it to -1. Every change goes through setNowSelectIndex, which calls the
 * listener's onItemClick with the new index and then redraws all rows. The selected row gets a
 * blue up arrow, the primary title color and, unless gonesanjiao is set, a visible bottom view.
 * update replaces the data and clears the selection, while setItems keeps it.
 */
package com.prilatro.myview.SelectPack;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectTopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<String> items;
    OnSelectTopSelectLisenet itemClickListener;
    /**
     * -1 means no item is selected.
     */
    int nowSelectIndex = -1;
    /**
     * When true, the bottom view stays hidden on every row, selected or not.
     */
    boolean gonesanjiao;

    public SelectTopAdapter(Context context, List<String> items, boolean gonesanjiao, OnSelectTopSelectLisenet listener) {
        this.context = context;
        this.items = items;
        this.gonesanjiao = gonesanjiao;
        this.itemClickListener = listener;
        // nowSelectIndex already starts at -1, so this call neither calls the listener nor
        // refreshes.
        setNowSelectIndex(-1);
    }

    /**
     * The index is not checked, so an out-of-range value makes List.set throw; only that row is
     * redrawn and the selection stays as it is.
     */
    public void upItemDate(int index, String newDate) {
        items.set(index, newDate);
        notifyItemChanged(index);
    }

    public void update(List<String> list) {
        if (list == null)
            list = new ArrayList<>();
        if (items == null) {
            items = list;
        } else if (items != list) {
            items.clear();
            items.addAll(list);
        }
        // The listener is told about the reset only if an item was selected. The list is
        // refreshed either way.
        setNowSelectIndex(-1);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnSelectTopSelectLisenet itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only an actual change has any effect; the listener hears of it before the redraw. No range
     * check is made, so an index past the end highlights nothing.
     */
    public void setNowSelectIndex(int nowSelectIndex) {
        if (this.nowSelectIndex != nowSelectIndex) {
            this.nowSelectIndex = nowSelectIndex;
            if (itemClickListener != null) itemClickListener.onItemClick(this, nowSelectIndex);
            notifyDataSetChanged();
        }
    }

    public int getNowSelectIndex() {
        return nowSelectIndex;
    }

    /**
     * Unlike update, the reference is swapped and the selection is kept, so an old index can point
     * into the new data.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_top, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        RelativeLayout fatherView = holder.getView(R.id.father_v);
        TextView titleView = holder.getView(R.id.title_v);
        ImageView message_iv = holder.getView(R.id.message_iv);
        ImageView message_bottom_iv = holder.getView(R.id.message_bottom_iv);
        titleView.setText(items.get(position));
        fatherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Taps are blocked for 150 ms to drop rapid repeats, as in the bottom list
                    // adapter.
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
                    v.setClickable(true);
                }
                // Toggle example: with item 2 selected, tapping 2 gives -1 and tapping 4 gives 4;
                // the listener receives the new value each time.
                if (position != nowSelectIndex) {
                    setNowSelectIndex(position);
                } else setNowSelectIndex(-1);
            }
        });
        //选择变化
        changerView(message_bottom_iv, message_iv, titleView, position == nowSelectIndex ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * nowSelectDownShow is VISIBLE for the selected row and GONE otherwise; it picks the arrow
     * image, the bottom view's visibility and the title color.
     */
    private void changerView(View downView, ImageView upIv, TextView titleV, int nowSelectDownShow) {
        upIv.setImageResource(nowSelectDownShow == View.VISIBLE
                ? R.mipmap.blue_sanjiao_up :
                R.mipmap.gray_sanjiao_down);
        if (gonesanjiao) {
            downView.setVisibility(View.GONE);
        } else
            downView.setVisibility(nowSelectDownShow);
        titleV.setTextColor((nowSelectDownShow == View.VISIBLE) ?
                context.getResources().getColor(R.color.colorPrimary)
                : Color.parseColor("#82848B"));
    }

    /**
     * The live list is returned, so changing it bypasses refreshes; when items is null, a new
     * empty list is returned that the adapter does not keep.
     */
    public List<String> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}
