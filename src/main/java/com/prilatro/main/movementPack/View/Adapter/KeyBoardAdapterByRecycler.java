/*
 * Renders a virtual keyboard grid from a list of maps, each giving a key label under the "name"
 * key. Positions 9 and 11 are special: position 9 shows its label on a flat grey background, and
 * position 11 shows the delete view instead of a label. Every other position shows its label over
 * a selector background. Clicks and long clicks are forwarded to AdapterView listeners that are
 * set through setters, with null parent and view and the position as both position and id.
 */
package com.prilatro.main.movementPack.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Map;

public class KeyBoardAdapterByRecycler extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Keys are read by position, so the special keys appear only when the list has at least 10
     * entries (position 9) or 12 entries (position 11).
     */
    private ArrayList<Map<String, String>> valueList;
    private Context mContext;
    AdapterView.OnItemClickListener mOnItemClickListener;
    AdapterView.OnItemLongClickListener mOnItemLongClickListener;

    public KeyBoardAdapterByRecycler(Context context,
                                     ArrayList<Map<String, String>> valueList) {
        mContext = context;
        this.valueList = valueList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder baseViewHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.grid_item_virtual_keyboard, viewGroup, false));
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        getView(i, baseViewHolder);
    }

    @Override
    public int getItemCount() {
        return valueList.size();
    }

    /**
     * A throwaway holder that is created fresh on every bind in getView. It only groups two view
     * lookups within one bind and caches nothing across binds.
     */
    public final class ViewHolder {
        public TextView btnKey;
        public RelativeLayout imgDelete;

    }

    /**
     * The position doubles as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Every branch below sets the visibility of both views and the background of the label. A
     * recycled holder may last have been used for a special key, so anything left unset would
     * carry over from it.
     */
    public void getView(int position, BaseViewHolder baseViewHolder) {


        ViewHolder holder = new ViewHolder();
        holder.btnKey = (TextView) baseViewHolder.getView(R.id.btn_keys);
        holder.imgDelete = (RelativeLayout) baseViewHolder.getView(R.id.imgDelete);

        // 第10个键为特殊键，第12个键为删除键
        if (position == 9) {
            holder.imgDelete.setVisibility(View.INVISIBLE);
            holder.btnKey.setVisibility(View.VISIBLE);
            holder.btnKey.setText(valueList.get(position).get("name"));
            // Only this key gets a plain colour instead of the selector, so it shows no
            // pressed-state feedback from that background.
            holder.btnKey.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if (position == 11) {
            // The label gets the delete image as its background but is made invisible, so what the
            // user sees at this position is the imgDelete layout.
            holder.btnKey.setBackgroundResource(R.mipmap.keyboard_delete_img);
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.btnKey.setVisibility(View.INVISIBLE);
        } else {
            // This resets the selector background, which a holder reused from position 9 or 11
            // would otherwise lack.
            holder.btnKey.setBackgroundResource(R.drawable.selector_gird_item);
            holder.imgDelete.setVisibility(View.INVISIBLE);
            holder.btnKey.setVisibility(View.VISIBLE);
            holder.btnKey.setText(valueList.get(position).get("name"));
        }


        // The position captured here is the one at bind time, and it is what the click listener
        // receives.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(null, null, position, position);
            }
        });

        baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null)
                    mOnItemLongClickListener.onItemLongClick(null, null, position, position);
                // Returning false leaves the long press unconsumed, so Android also delivers the
                // ordinary click when the finger lifts, and both listeners can fire for one press.
                return false;
            }
        });


    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The long-click listener can be null, and long presses are then only passed through as
     * unconsumed.
     */
    public void setmOnItemLongClickListener(AdapterView.OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

}
