/*
 * RecyclerView adapter that shows items as rows of message and creation time, over the list
 * reference passed to its constructor. upDate, addDate and both remove methods change that same
 * list and then redraw the whole adapter with notifyDataSetChanged. Row taps go to an optional
 * AdapterView.OnItemClickListener.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;

import java.util.List;

public class StadiumsPackgeYardBottomAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<StadiumsPackgeYardItemSelectAdapterBean> list;


    AdapterView.OnItemClickListener clickListener;

    /**
     * May be null; taps are then ignored.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.buycard_bottom_yard_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView message = holder.getView(R.id.message_tv);
        TextView text = holder.getView(R.id.time_tv);

        message.setText(MyTextUtils.getNotNullString(list.get(position).getMessage()));
        text.setText(list.get(position).getCreatetime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // No AdapterView exists here, so parent is null and the row view's id is
                    // passed as the id argument; position is the one captured at bind time.
                    clickListener.onItemClick(null, v, position, v.getId());
                }
            }
        });


    }

    public void upDate(List<StadiumsPackgeYardItemSelectAdapterBean> list) {
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<StadiumsPackgeYardItemSelectAdapterBean> list) {
        this.list.addAll(list);

        notifyDataSetChanged();

    }

    public void addItemDate(StadiumsPackgeYardItemSelectAdapterBean bean) {
        getItemCount();
        list.add(bean);
        notifyDataSetChanged();
    }

    public void removeItemDate(StadiumsPackgeYardItemSelectAdapterBean bean) {
        for (int i = 0; i < list.size(); i++) {
            // Matches by getCarddaytimeid and removes only the first match; nothing changes if
            // none matches.
            if (list.get(i).getCarddaytimeid().equals(bean.getCarddaytimeid())) {
                list.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeItemDate(int position) {
        // Positions at or past the end are ignored.
        if (position < getItemCount()) {
            list.remove(position);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the list the adapter works on, not a copy.
     */
    public List<StadiumsPackgeYardItemSelectAdapterBean> getList() {
        return list;
    }


    public StadiumsPackgeYardBottomAdapter(List<StadiumsPackgeYardItemSelectAdapterBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
