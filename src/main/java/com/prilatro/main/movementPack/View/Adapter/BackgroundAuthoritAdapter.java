/*
 * Binds a list of BackgroundAuthorityPojo entries to rows that each show a title, an optional
 * description, a button and, when the entry carries an adapter, a horizontal nested list driven by
 * that adapter. For each row one click listener is built that reports the row position to the
 * AdapterView.OnItemClickListener given to the constructor. That listener is wired both to the row
 * button and to the nested adapter through setClick, so a click in either place arrives with the
 * same position.
 */
package com.prilatro.main.movementPack.View.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthorityPojo;

import java.util.List;

//后台权限设置适配器

public class BackgroundAuthoritAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    List<BackgroundAuthorityPojo> list;
    AdapterView.OnItemClickListener listener;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_background_authorit, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {


        // The divider is hidden only for the first row, so the list starts without a leading line
        // and every later row is separated from the one above it.
        viewHolder.getView(R.id.line).setVisibility(i == 0 ? View.GONE : View.VISIBLE);

        // 消息格式："标题,%说明"
        String[] split = list.get(i).getMessage().split(",%");

        ((TextView) viewHolder.getView(R.id.title_tv)).setText(split[0]);

        // The description is optional. It is left empty when the message lacks the ",%"
        // separator.
        ((TextView) viewHolder.getView(R.id.bottom_tv)).setText(split.length > 1 ? split[1] : "");


        // The listener passes null as the parent AdapterView and the row position as both position
        // and id, so receivers must not use the parent argument.
        View.OnClickListener listeners = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed, and clicks are then ignored.
                if (listener != null) {
                    listener.onItemClick(null, view, i, i);
                }

            }
        };

        viewHolder.getView(R.id.btn).setOnClickListener(listeners);


        // The else branch is needed because holders are recycled, and a reused row would otherwise
        // keep showing the previous entry's nested list.
        if (list.get(i).getAdapter() != null) {

            list.get(i).getAdapter().setClick(listeners);

            ((RecyclerView) viewHolder.getView(R.id.recycler)).setAdapter(list.get(i).getAdapter());
            ((RecyclerView) viewHolder.getView(R.id.recycler)).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            viewHolder.getView(R.id.recycler).setVisibility(View.VISIBLE);

        } else {
            viewHolder.getView(R.id.recycler).setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The list reference is kept as given, not copied, and getItemCount calls size() on it, so it
     * must be non-null.
     */
    public BackgroundAuthoritAdapter(Context context, List<BackgroundAuthorityPojo> list, AdapterView.OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


}
