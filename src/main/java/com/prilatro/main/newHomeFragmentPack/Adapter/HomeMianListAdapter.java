/*
 * Hosts a list of BinderView sections, and each section creates and fills its own view holder, so
 * this adapter only dispatches by position. A section is bound once unless it asks to be redrawn.
 * Any bound section that has no handler receives the one passed to the constructor.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;

import java.util.List;

public class HomeMianListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Activity activity;
    List<BinderView> list;
    Handler handler;

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return list.get(i).getViewHolder(viewGroup,activity);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // A replacestatus of 0 means the section has not been bound yet. Setting it to 1 skips
        // later rebinds unless isNeedReplace returns true.
        if(list.get(i).getReplacestatus()==0|| list.get(i).isNeedReplace()) {
            list.get(i).setReplacestatus(1);
            list.get(i).intoView( i,baseViewHolder,activity);
            if(list.get(i).getHandler()==null){
                list.get(i).setHandler(handler);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(list!=null){
            return list.size();
        }
        return 0;
    }

    /**
     * The caller's list is cleared and refilled in place. res must not be null. The new sections
     * start with whatever replacestatus they carry.
     */
    public void upDate(List<BinderView> res){
        list.clear();
        list.addAll(res);
        notifyDataSetChanged();

    }

    public HomeMianListAdapter(Activity activity,List<BinderView> list,Handler handler){
        this.activity=activity;
        this.list=list;
        this.handler=handler;
    }




}
