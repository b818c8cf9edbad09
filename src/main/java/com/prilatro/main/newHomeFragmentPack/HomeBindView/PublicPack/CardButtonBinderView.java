/*
 * Shows a grid of icon buttons, pairing names with icons, in a single home-list row; itemCount
 * sets the number of columns. The CardButtonAdapter is created lazily by whichever runs first,
 * update or intoView. intoView sets the RecyclerView and its root view to wrap content, pads the
 * root, attaches a GridLayoutManager and forwards item clicks to the listener given through
 * setOnItemClickListener.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.CardButtonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardButtonBinderView extends BinderView {

    /**
     * Grid column count passed to GridLayoutManager; unrelated to itemCount(), which always
     * reports one row.
     */
    int itemCount;

    @Override
    public String getType() {
        return "CardBinderView";
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_onlyrecycler;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    List<String> names=new ArrayList<>();
    List<Object> icons=new ArrayList<>();
    CardButtonAdapter adapter;
    int imgHeight=0;
    int imgWidth=0;



    /**
     * imgHeight and imgWidth are only forwarded to the adapter's constructor.
     */
    public CardButtonBinderView(int itemCount, int imgHeight, int imgWidth) {
        this.itemCount = itemCount;
        this.imgHeight=imgHeight;
        this.imgWidth=imgWidth;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, final Activity activity) {
        // If update has not run yet, the adapter starts over the field lists, which are empty at
        // first.
        if(adapter==null){
            adapter=new CardButtonAdapter(activity,names,icons,imgHeight,imgWidth);
        }
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(activity,itemCount);

        RecyclerView recyclerView=holder.getView(R.id.rv);


        // Both the recycler and the view from getRootView wrap their content, so the row's height
        // follows the grid.
        warpViewHieght(recyclerView);
        warpViewHieght(recyclerView.getRootView());
        int pading=activity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        // dp_15 padding on left, top and right, none at the bottom.
        recyclerView.getRootView().setPadding(pading,pading,pading,0);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; with none set, clicks are dropped.
        adapter.setOnItemClickLisenet(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(parent,view,position,id);
                }
            }
        });
    }

    private void warpViewHieght(View view) {
        ViewGroup.LayoutParams params=view.getLayoutParams();
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }

    public void update(Context context, List<String> names, List<Object>icons){
        // The first call builds the adapter from the arguments without storing them. Later calls
        // store them, with empty lists in place of null, and hand the original arguments to
        // adapter.update.
        if(adapter==null){
            adapter=new CardButtonAdapter(context,names,icons,imgHeight,imgWidth);
        }else{
            if(names==null)this.names=new ArrayList<>();
            else this.names=names;
            if(icons==null)
                this.icons=new ArrayList<>();
            else this.icons=icons;
            adapter.update(names,icons);
        }
    }

    AdapterView.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener=listener;
    }
}
