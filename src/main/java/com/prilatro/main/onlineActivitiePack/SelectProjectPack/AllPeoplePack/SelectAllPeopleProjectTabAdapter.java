/*
 * Supplies the filter panel's two rows of selectable labels: row 0 lists grade names from
 * fatherteamlist and row 1 lists sub-project names from eventlist. Label order matches list order,
 * which the activity's submit handler relies on to map a selected index back to an id.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.ProjectTabPojo;

import java.util.ArrayList;
import java.util.List;

public class SelectAllPeopleProjectTabAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    ProjectTabPojo.ResBean res;
    BaseActivity activity;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(activity).inflate(R.layout.project_tab_item,viewGroup,false);
        BaseViewHolder base_holder =new BaseViewHolder(view);
        return base_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // Until upDate has stored data, rows are bound without labels.
        if (res==null) return;
        List<String> list=new ArrayList<>();
        TextView itemname=baseViewHolder.getView(R.id.itemname);
        StackLabel stackLabelView=baseViewHolder.getView(R.id.stackLabelView);
        if(i==0){
            itemname.setText("选择年级");
            // Label clicks need no handling here; the activity reads the selection from the
            // StackLabel when the user submits.
            stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
                @Override
                public void onClick(int index, View v, String valueData) {
                }
            });
            // A missing list leaves the row with an empty label set.
            if (res.getFatherteamlist()!=null){
                for(int j=0;j<res.getFatherteamlist().size();j++){
                    list.add(res.getFatherteamlist().get(j).getName());
                }
            }
        }else if(i==1){
            stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
                @Override
                public void onClick(int index, View v, String valueData) {
                }
            });
            if (res.getEventlist()!=null){
                for(int j=0;j<res.getEventlist().size();j++){
                    list.add(res.getEventlist().get(j).getEventname());
                }
            }
            itemname.setText("选择子项目");
        }

        stackLabelView.setLabels(list);
    }

    @Override
    public int getItemCount() {
        // Always two rows, even before any data arrives.
        return 2;
    }

    public void upDate(ProjectTabPojo.ResBean res){
       // Only stores the data without notifying; the labels appear on the rows' next bind, for
       // example after cancel calls notifyDataSetChanged.
       this.res=res;
    }

    public SelectAllPeopleProjectTabAdapter(BaseActivity activity){
        this.activity=activity;
    }
}
