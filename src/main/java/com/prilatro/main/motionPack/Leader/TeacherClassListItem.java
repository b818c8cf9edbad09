/*
 * Renders a list of ClassListBean rows as RecyclerView items, each with a class name and a
 * divider, and passes taps on a row's button to an AdapterView.OnItemClickListener. The adapter
 * keeps the list given to its constructor by reference, and upDate and addDate change that same
 * list before refreshing every row.
 */
package com.prilatro.main.motionPack.Leader;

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
import com.prilatro.main.motionPack.Pojo.ClassListBean;

import java.util.List;

public class TeacherClassListItem extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<ClassListBean> list;
    AdapterView.OnItemClickListener click;
    /**
     * Inflates with the parent but does not attach, so layout params come from the RecyclerView
     * while the RecyclerView adds the view itself.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.teacherlist_class_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        final TextView class_name_tv = baseViewHolder.getView(R.id.class_name_tv);
        View line = baseViewHolder.getView(R.id.line);
        // Only position 0 hides its divider, so there is no line above the first row. INVISIBLE
        // still reserves the divider's space.
        line.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        class_name_tv.setText(MyTextUtils.getClassName(list.get(i).getClassname()));
        baseViewHolder.getView(R.id.item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives null as the parent and the bound position as both position
                // and id. With no listener the tap is ignored.
                if (click != null) click.onItemClick(null, v, i, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<ClassListBean> getList() { return list;}

    /**
     * Clears the held list, then addDate appends the new rows and calls notifyDataSetChanged,
     * which redraws every row instead of animating individual changes.
     */
    public void upDate(final List<ClassListBean> list) {
        this.list.clear();
        addDate(list);
    }
    public void addDate(final List<ClassListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public TeacherClassListItem(Context context, List<ClassListBean> list, final AdapterView.OnItemClickListener click) {
        this.context = context;
        this.list =list;
        this.click =click;
    }
}
