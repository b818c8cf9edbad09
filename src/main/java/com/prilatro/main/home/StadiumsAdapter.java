/*
 * Shows the whole sport-type list as one row of tappable labels and tracks a single selected id.
 * Because getItemCount returns 1, each bind rebuilds every label from res, re-marks the label
 * whose id equals selectid, and then attaches a click listener that toggles selectid and reports
 * the tap to the StadiumsChanager. addDate appends to res and upDate replaces its contents, and
 * both call notifyDataSetChanged so the single row rebinds.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.SportClassPojo;

import java.util.ArrayList;
import java.util.List;

public class StadiumsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<SportClassPojo.ResBean> res;
    StadiumsChanager chanager;
    Context context;
    /**
     * Null until set. The click handler writes "" to mean nothing is selected, and the bind loop
     * skips matching whenever MyTextUtils.isEmpty reports it empty.
     */
    String selectid;
    boolean worktype;//true手动选择 false安装默认
    int k = -1;

    /**
     * res is kept by reference, so addDate and upDate change the very list the caller passed in.
     */
    public StadiumsAdapter(Context context, List<SportClassPojo.ResBean> res, StadiumsChanager chanager) {
        this.context = context;
        this.res = res;
        this.chanager = chanager;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item's root are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.sd_xiangmu_item, null, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = (TextView) holder.getView(R.id.itemname);
        tvName.setText("项目类型");
        StackLabelChanger view = (StackLabelChanger) holder.getView(R.id.stackLabelView);
        List<String> items = new ArrayList<>();
        int selected = -1;
        // Labels are added in res order, so label index i maps to res.get(i), which the click
        // handler relies on. If several entries share selectid, the last match wins, because
        // selected is overwritten on each hit.
        for (int i = 0; i < res.size(); i++) {
            items.add(res.get(i).getName());
            if (!MyTextUtils.isEmpty(getSelectid()) && getSelectid().equals(res.get(i).getId())) {
                selected = i;
            }
        }
        view.setLabels(items);
        view.setOnLabelClickListener(null);
        // restore the current selection without triggering the listener
        if (selected != -1) {
            ((LinearLayout) ((RelativeLayout) view.getChildAt(selected)).getChildAt(0)).performClick();
        }
        // A tap toggles: tapping the chosen label clears selectid to "", and tapping another label
        // replaces it. worktype = true records the choice as manual. The chanager is then told the
        // tapped position and the new selectid.
        view.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View labelView, String labelText) {
                // worktype stays true after any tap, including one that clears the selection,
                // until setWorktype resets it.
                worktype = true;

                if (MyTextUtils.isEmpty(getSelectid())) {
                    setSelectid(res.get(index).getId());
                } else {
                    String id = res.get(index).getId();
                    if (getSelectid().equals(id)) {
                        setSelectid("");

                    } else {
                        setSelectid(id);

                    }
                }
                // Called on every tap, so a deselect still reports the tapped index, with "" as
                // the id.
                chanager.onImageChanager(index, getSelectid());

            }
        });


    }

    public String getSelectid() {
        return selectid;
    }

    public void setSelectid(String selectid) {
        this.selectid = selectid;
    }

    public boolean isWorktype() {
        return worktype;
    }

    public void setWorktype(boolean worktype) {
        this.worktype = worktype;
    }

    public List<SportClassPojo.ResBean> getRes() {
        return res;
    }

    @Override
    public int getItemCount() {
        // Always one row, which holds every label.
        return 1;
    }

    public void addDate(List<SportClassPojo.ResBean> res) {
        this.res.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * Clears before appending, so passing getRes() itself empties the list before addAll reads it.
     */
    public void upDate(List<SportClassPojo.ResBean> res) {
        this.res.clear();
        addDate(res);

    }
}
