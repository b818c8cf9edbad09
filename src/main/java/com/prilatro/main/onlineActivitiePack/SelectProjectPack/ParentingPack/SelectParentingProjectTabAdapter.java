/*
 * Binds the three filter rows of the parenting project screen, in a fixed order: grade names from
 * fatherteamlist, sub-project names from eventlist, and a fixed two-label gender row. The label
 * order follows the list order, so the activity can map a selected label index back to the item at
 * that index. Until upDate stores the options, rows are bound with no labels.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack;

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

public class SelectParentingProjectTabAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    BaseActivity activity;
    /**
     * The options from the server; it stays null until upDate is called, and upDate itself does
     * not redraw the rows.
     */
    ProjectTabPojo.ResBean res;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.project_tab_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, int pos) {
        // With no options yet, the row keeps whatever it showed before.
        if (res == null)
            return;
        // The labels are rebuilt from res on every bind, so a rebind shows the server's lists
        // again.
        List<String> labels = new ArrayList<>();
        TextView itemname = baseViewHolder.getView(R.id.itemname);
        StackLabel stackLabel = baseViewHolder.getView(R.id.stackLabelView);
        if (pos == 0) {
            itemname.setText("选择年级");
            if (res.getFatherteamlist() != null)
                for (int i = 0; i < res.getFatherteamlist().size(); i++) {
                    labels.add(res.getFatherteamlist().get(i).getName());
                }

        } else if (pos == 1) {
            if (res.getEventlist() != null)
                for (int i = 0; i < res.getEventlist().size(); i++) {
                    labels.add(res.getEventlist().get(i).getEventname());
                }
            itemname.setText("选择子项目");
        } else if (pos == 2) {
            labels.add("男子组");
            labels.add("女子组");
            itemname.setText("选择性别");
        }
        stackLabel.setLabels(labels);
    }

    @Override
    public int getItemCount() {
        // There are always three rows; the activity reads children 0, 1 and 2 as grade,
        // sub-project and gender.
        return 3;
    }

    public void upDate(ProjectTabPojo.ResBean res) {
        this.res = res;
    }

    public SelectParentingProjectTabAdapter(BaseActivity activity) {
        this.activity = activity;
    }
}
