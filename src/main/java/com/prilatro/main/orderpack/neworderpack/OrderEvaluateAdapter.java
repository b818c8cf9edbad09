/*
 * RecyclerView adapter for the review tags. Each row shows a tag name, and tapping it toggles that
 * bean's check flag. The now field counts selections and is capped at max (4). Because selection
 * state lives in the beans, getLabels reads it back in list order, while upDate replaces the list
 * and resets the count.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.content.Context;
import android.graphics.Color;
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

public class OrderEvaluateAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SchoolCommonWordPojo.ResBean> message;
    /**
     * now goes up by one on each select and down by one on each deselect, and upDate sets it back
     * to 0. max is fixed at 4 in the constructor.
     */
    int max, now;//最多选择的个数
    Context context;

    public OrderEvaluateAdapter(List<SchoolCommonWordPojo.ResBean> list, Context context) {
        // The list is held by reference, and upDate clears and refills this same list object.
        this.message = list;
        this.context = context;
        max = 4;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_evaluate, null, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final TextView messageshow = holder.getView(com.necer.R.id.message);
        final View message_btn = holder.getView(R.id.message_btn);
        // Colour and background are set from the bean on every bind, so a recycled holder shows
        // the state of its current item.
        boolean checked = message.get(position).isCheck();
        messageshow.setTextColor(checked ? Color.WHITE : Color.BLACK);
        message_btn.setBackground(context.getResources().getDrawable(checked ? R.drawable.stadiums_project_select : R.drawable.stadiums_project_noselect));
        message_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time chooses which bean the click toggles.
                if (!message.get(position).isCheck()) {
                    //未被选中的显示选中转态
                    if (now >= max) {
                        Toast.makeText(context, "您最多只能选择四个", Toast.LENGTH_SHORT).show();
                    } else {
                        message_btn.setBackground(context.getResources().getDrawable(R.drawable.stadiums_project_select));
                        messageshow.setTextColor(Color.WHITE);
                        message.get(position).setCheck(!message.get(position).isCheck());
                        now++;
                    }
                } else {
                    //已选中的显示未选中转态
                    message_btn.setBackground(context.getResources().getDrawable(R.drawable.stadiums_project_noselect));
                    messageshow.setTextColor(Color.BLACK);
                    message.get(position).setCheck(!message.get(position).isCheck());
                    now--;
                }
            }
        });
        messageshow.setText(message.get(position).getName());
    }

    public int getNow() {
        return now;
    }

    @Override
    public int getItemCount() {
        return message.size();
    }

    /**
     * Names are returned in adapter order, not in the order they were tapped.
     */
    public List<String> getLabels() {
        List<String> record = new ArrayList<>();
        for (int i = 0; i < message.size(); i++) {
            if (message.get(i).isCheck()) {
                record.add(message.get(i).getName());
            }
        }
        return record;
    }

    void upDate(List<SchoolCommonWordPojo.ResBean> messages1) {
        message.clear();
        message.addAll(messages1);
        notifyDataSetChanged();
        // The counter is reset so the four-tag cap starts from zero for the new list.
        now = 0;
    }
}
