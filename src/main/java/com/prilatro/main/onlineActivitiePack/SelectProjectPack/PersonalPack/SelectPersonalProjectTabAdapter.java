/*
 * Builds the three filter rows of a selection panel: grade teams, sub-events and a fixed pair of
 * gender groups. Each row is shown as a title above a stack of labels. The row count is fixed, and
 * the team and event labels come from the bean passed to upDate.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.StackLabel;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.ProjectTabPojo;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonalProjectTabAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    BaseActivity activity;
    ProjectTabPojo.ResBean res;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.project_tab_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Until upDate supplies a bean, rows keep whatever the inflated layout shows.
        if (res == null) {
            return;
        }
        // Labels are rebuilt on every bind, and a null team or event list gives an empty label
        // stack.
        List<String> list = new ArrayList<>();
        TextView itemname = holder.getView(R.id.itemname);
        StackLabel stackLabelView = holder.getView(R.id.stackLabelView);
        if (position == 0) {
            itemname.setText("选择年级");
            if (res.getFatherteamlist() != null) {
                for (int ii = 0; ii < res.getFatherteamlist().size(); ii++) {
                    list.add(res.getFatherteamlist().get(ii).getName());
                }
            }
        } else if (position == 1) {
            if (res.getEventlist() != null) {
                for (int ii = 0; ii < res.getEventlist().size(); ii++) {
                    list.add(res.getEventlist().get(ii).getEventname());
                }
            }
            itemname.setText("选择子项目");
        } else if (position == 2) {
            list.add("男子组");
            list.add("女子组");
            itemname.setText("选择性别");
        }
        stackLabelView.setLabels(list);
    }

    @Override
    public int getItemCount() {
        // The count is always three, matching the three position branches in onBindViewHolder.
        return 3;
    }

    /**
     * Stores the bean without notifying the RecyclerView, so rows show it the next time they are
     * bound.
     */
    public void upDate(ProjectTabPojo.ResBean res) {
        this.res = res;
    }

    public SelectPersonalProjectTabAdapter(BaseActivity activity) {
        this.activity = activity;

    }
}
