package com.prilatro.main.home;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.pojo.SchoolCommonWordPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for selectable phrase chips with a cap on how many can be chosen. message holds the
 * phrases, selectmessage holds one flag per bound position, now counts the selected flags and max
 * is the cap. A click toggles a flag and its chip style and adjusts now. getLabels returns the
 * names of the flagged positions in order, and upDate swaps in new phrases and clears all
 * selection state. The caller checks getNow to require at least one selection before posting.
 */
public class SchoolDetailFragment04_CommAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The list passed to the constructor is kept and changed in place by upDate.
     */
    List<SchoolCommonWordPojo.ResBean> message;
    Context context;
    int max;
    /**
     * Number of selected chips, kept between 0 and max by the click handler and reset to 0 by
     * upDate.
     */
    int now;

    public int getNow() {
        return now;
    }

    List<Boolean> selectmessage = new ArrayList<>();

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.school_comlayout_item, null, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView messageshow = holder.getView(R.id.message);
        View message_btn = holder.getView(R.id.message_btn);
        // Flags are appended until one exists for this position; the click handler and getLabels
        // read the flags by item position.
        while (selectmessage.size() <= position) {
            selectmessage.add(false);
        }
        // The style is reapplied from the stored flag on every bind because holders are recycled
        // between positions.
        if (selectmessage.get(position)) {
            message_btn.setBackground(context.getResources().getDrawable(R.drawable.blue_radius_20_all));
            messageshow.setTextColor(Color.WHITE);
        } else {
            message_btn.setBackground(context.getResources().getDrawable(R.drawable.radius_ffffff_20_all));
            messageshow.setTextColor(Color.BLACK);
        }
        // The listener captures the position it was bound at, and flips the flag and style for
        // that index.
        message_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectmessage.get(position)) {
                    // At the cap, for example max 4 with now 4, a fifth selection is refused with
                    // a toast and nothing changes; deselecting is always allowed.
                    if (now >= max) {
                        Toast.makeText(context, "您最多只能选择四个", Toast.LENGTH_SHORT).show();
                    } else {
                        message_btn.setBackground(context.getResources().getDrawable(R.drawable.blue_radius_20_all));
                        messageshow.setTextColor(Color.WHITE);
                        selectmessage.set(position, !selectmessage.get(position));
                        now++;
                    }
                } else {
                    message_btn.setBackground(context.getResources().getDrawable(R.drawable.radius_ffffff_20_all));
                    messageshow.setTextColor(Color.BLACK);
                    selectmessage.set(position, !selectmessage.get(position));
                    now--;
                }
            }
        });
        messageshow.setText(message.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return message.size();
    }

    /**
     * Returns names in position order. Positions that were never bound have no flag yet, so the
     * size check treats them as unselected.
     */
    public List<String> getLabels() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < message.size(); i++) {
            if (i < selectmessage.size() && selectmessage.get(i)) {
                list.add(message.get(i).getName());
            }
        }
        return list;
    }

    /**
     * Replaces the phrases and drops all flags, which are recreated as false on the next bind, and
     * resets the selected count to 0.
     */
    void upDate(List<SchoolCommonWordPojo.ResBean> commonWordBeans) {
        message.clear();
        message.addAll(commonWordBeans);
        selectmessage.clear();
        notifyDataSetChanged();
        now = 0;
    }

    public SchoolDetailFragment04_CommAdapter(List<SchoolCommonWordPojo.ResBean> message, Context context, int max) {
        this.message = message;
        this.context = context;
        this.max = max;
        now = 0;
    }
}
