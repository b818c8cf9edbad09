/*
 * Shows a list of classes as checkable rows and tracks which positions are selected, in one of two
 * modes set by max. With max 1, each tap replaces the selection and reports the tapped position to
 * the item listener. Otherwise taps toggle rows up to max, and -1 means no cap. The selection is a
 * position-to-flag map plus a running count, and update resets both whenever the list is replaced;
 * setselectids preselects rows by id, and getselectMessage and getselectId read the selection back
 * as comma-joined names or ids.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 老师班级选择适配器(可选择最大班级数量)
 */
public class TeacherSelectClassAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * 1 picks single-choice mode and -1 removes the cap. Any other value is the most rows taps can
     * select, so with 0 or another negative value no unselected row can be selected by tapping.
     */
    int max;
    Context context;
    AdapterView.OnItemClickListener itemclick;

    public int getNoselect() {
        return noselect;
    }

    /**
     * Count of positions whose flag is true; every path that flips a flag adjusts it, so the two
     * stay in step.
     */
    public int noselect = 0;
    /**
     * Maps position to selected flag. A missing key means unselected, and deselected rows stay in
     * the map as false entries.
     */
    Map<Integer, Boolean> isselectlist = new ArrayMap<>();
    List<TeacherMessagePojo.ResBean.ClassJsonBean> messagelist = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.selectclass_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final CheckBox class_check = holder.getView(R.id.class_check);
        final TextView classname = holder.getView(R.id.classname);
        View.OnClickListener clicklisten;
        // Single-choice: the map is cleared and only the tapped row is put in, so the count always
        // ends at 1. Tapping the selected row again keeps it selected instead of toggling it off.
        if (max == 1) {
            clicklisten = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noselect == 1) {
                        noselect = 0;
                        isselectlist.clear();
                    }
                    noselect++;
                    isselectlist.clear();
                    isselectlist.put(position, true);
                    notifyDataSetChanged();
                    // The position is passed as both position and id, with no parent view.
                    itemclick.onItemClick(null, v, position, position);
                }
            };
        } else {
            clicklisten = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with max 2 and two rows selected: tapping a third row only shows the
                    // limit toast, while tapping a selected row goes to the else branch and drops
                    // the count to 1.
                    if (max != -1 && noselect >= max && (isselectlist.get(position) == null || !isselectlist.get(position))) {
                        Toast.makeText(context, "已达上限", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isselectlist.get(position) == null || !isselectlist.get(position)) {
                            noselect++;
                            isselectlist.put(position, true);
                        } else {
                            noselect--;
                            isselectlist.put(position, false);
                        }
                    }
                    notifyDataSetChanged();
                }
            };
        }
        holder.itemView.setOnClickListener(clicklisten);
        classname.setOnClickListener(clicklisten);
        class_check.setOnClickListener(clicklisten);
        // The map, not the CheckBox's own toggle, decides the shown state, and
        // notifyDataSetChanged rebinds every row after each tap.
        class_check.setChecked(isselectlist.get(position) == null ? false : isselectlist.get(position));
        classname.setText(MyTextUtils.getClassName(messagelist.get(position).getClassname()));
    }

    public TeacherSelectClassAdapter(Context context,final int max, AdapterView.OnItemClickListener itemclick, List<TeacherMessagePojo.ResBean.ClassJsonBean> messagelist) {
        this.context = context;
        this.max = max;
        noselect = 0;
        this.itemclick = itemclick;
        isselectlist = new ArrayMap<>();
        update(messagelist);
    }

    /**
     * Positions index into the list, so the old selection and count are dropped before the new
     * items are copied in.
     */
    void update(List<TeacherMessagePojo.ResBean.ClassJsonBean> messagelist) {
        this.messagelist.clear();
        isselectlist.clear();
        noselect = 0;
        this.messagelist.addAll(messagelist);
        notifyDataSetChanged();
    }

    //按名称
    public String getselectMessage() {
        StringBuffer namestr = new StringBuffer();
        // Only rows flagged true are joined, with commas between them.
        for (Integer integer : isselectlist.keySet()) {
            if (isselectlist.get(integer)) {
                if (MyTextUtils.isEmpty(namestr.toString()))
                    namestr.append(messagelist.get(integer).getClassname());
                else
                    namestr.append("," + messagelist.get(integer).getClassname());
            }
        }
        return namestr.toString();
    }

    //按id
    public void setselectids(String ids) {
        if (MyTextUtils.isEmpty(ids)) {
            return;
        }
        // The ids are wrapped in commas, so "3,12" is searched as ",3,12,": row id 12 matches as
        // ",12," while row id 1 or 2 does not match inside 12.
        for (int i = 0; i < messagelist.size(); i++) {
            // A row matches when its id is one of the comma-separated ids. Matches add to the
            // current selection and ignore max.
            if (("," + MyTextUtils.getNotNullString(ids) + ",").contains("," + messagelist.get(i).getId() + ",")) {
                // Only rows not already selected add to the count, so noselect keeps matching the
                // true flags.
                if (isselectlist.get(i) == null || !isselectlist.get(i))
                    noselect++;
                isselectlist.put(i, true);
            }
        }
        notifyDataSetChanged();
    }

    //按id
    public String getselectId() {
        // Same walk as getselectMessage, joining ids instead of names.
        StringBuffer key = new StringBuffer();
        for (Integer integer : isselectlist.keySet()) {
            if (isselectlist.get(integer)) {
                if (MyTextUtils.isEmpty(key.toString()))
                    key.append(messagelist.get(integer).getId());
                else
                    key.append("," + messagelist.get(integer).getId());
            }
        }
        return key.toString();
    }

    @Override
    public int getItemCount() {
        return messagelist.size();
    }

}
