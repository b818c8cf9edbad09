/*
 * Compact preview of insured members. reallist keeps the full member list, and list holds only
 * members whose selectfalg is 0, in their original order. The constructor and upDate both rebuild
 * list from reallist. Binding shows at most the first three filtered members, each with its name
 * and row index. getList and getReallist hand out the live lists, not copies.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.InsurancePack.Pojo.TeamInsuracePeoplePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险成员适配器
 */
public class MatchInsurancePeopleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * reallist is the caller's own list object, because the constructor does not copy it; list is
     * always a fresh ArrayList.
     */
    List<TeamInsuracePeoplePojo> list, reallist;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_insurance_people, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView time_tv = holder.getView(R.id.time_tv);

        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        // The second text view shows the row index, so the three preview rows read 0, 1 and 2.
        time_tv.setText(position + "");
    }


    @Override
    public int getItemCount() {
        // The count is capped at three rows: 5 selected members give 3 rows, and 2 give 2.
        if (reallist == null) {
            return 0;
        } else {
            return list.size() > 3 ? 3 : list.size();
        }
    }

    public List<TeamInsuracePeoplePojo> getList() {
        return list;
    }

    public void upDate(List<TeamInsuracePeoplePojo> list) {
        // The input is copied first so that passing getReallist() or getList() still works after
        // both lists are cleared below.
        List<TeamInsuracePeoplePojo> newList = new ArrayList<>(list);
        this.list.clear();
        // Because reallist is the caller's list from the constructor, this clear-and-refill
        // changes that caller's list too.
        reallist.clear();

        reallist.addAll(newList);

        for (int i = 0; i < reallist.size(); i++) {
            if (reallist.get(i).getSelectfalg() == 0) {
                this.list.add(reallist.get(i));
            }
        }
        this.notifyDataSetChanged();
    }

    public List<TeamInsuracePeoplePojo> getReallist() {
        return reallist;
    }

    public MatchInsurancePeopleAdapter(Context context, List<TeamInsuracePeoplePojo> list) {
        this.context = context;
        this.reallist = list;
        this.list = new ArrayList<>();

        for (int i = 0; i < reallist.size(); i++) {
            if (reallist.get(i).getSelectfalg() == 0) {
                this.list.add(reallist.get(i));
            }
        }

    }
}
