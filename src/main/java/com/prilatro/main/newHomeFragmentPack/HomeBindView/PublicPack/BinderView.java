/*
 * Base type for home-list rows. Each subclass supplies a type name, a layout id and an item count,
 * and fills its views in intoView. getViewHolder inflates the layout once and caches the holder,
 * so each BinderView instance owns a single view. handler, topHaveItem and replacestatus are
 * values stored for callers.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BinderView {
    BaseViewHolder holder;

    public abstract String getType();

    public abstract int getViewId();

    public boolean isNeedReplace(){
        return false;
    }

    private Handler handler;
    private int topHaveItem;

    private int replacestatus=0;

    public void setReplacestatus(int replacestatus) {
        this.replacestatus = replacestatus;
    }

    public int getReplacestatus() {
        return replacestatus;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int getTopHaveItem() {
        return topHaveItem;
    }

    public void setTopHaveItem(int topHaveItem) {
        this.topHaveItem = topHaveItem;
    }
    /**
     * Inflated without attaching to parent, which only provides layout params. Once cached, later
     * calls ignore parent and context and return the same holder.
     */
    public BaseViewHolder getViewHolder(ViewGroup parent, Context context) {
        if (holder == null)
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(getViewId(), parent, false));
        return holder;
    }

    public abstract int itemCount();

    public abstract void intoView(int position, BaseViewHolder holder, Activity activity);

}
