/*
 * Team member checklist in which selectfalg 0 means checked. Each row binds a check box to its
 * member's flag, and tapping the row toggles the box, adjusts selectcount and then calls the
 * host's numChanger. The first row also carries the team title and the leader label. upDate
 * replaces the contents and recounts through upSelectcount, so selectcount matches the flags after
 * each reload and moves by one per toggle in between.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.InsurancePack.Pojo.TeamInsuracePeoplePojo;

import java.util.List;

public class SelectTeamInsurancePeopleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<TeamInsuracePeoplePojo> list;
    Context context;
    /**
     * Running count of rows whose selectfalg is 0.
     */
    int selectcount;
    View.OnClickListener numChanger;
    String titlename;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_team_insurance_people, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        if (position == 0) {
            TextView title_tv = holder.getView(R.id.title_tv);
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText("团队名称：" + MyTextUtils.getNotNullString(titlename, "暂无"));
        } else {
            holder.getView(R.id.title_tv).setVisibility(View.GONE);
        }

        holder.getView(R.id.leader_tv).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView time_tv = holder.getView(R.id.time_tv);
        TextView authentication_tv = holder.getView(R.id.authentication_tv);
        // The check box id comes from the com.selbetia resources, not from this app's R.
        final CheckBox check_box = holder.getView(com.selbetia.R.id.check_box);

        // The old listener is detached before setChecked; otherwise a recycled view would fire the
        // listener of its previous position, flipping that row's flag and skewing the count.
        check_box.setOnCheckedChangeListener(null);
        check_box.setChecked(list.get(position).getSelectfalg() == 0);
        // The box ignores direct touches, so it only changes through the row click, which always
        // goes on to notify numChanger.
        check_box.setClickable(false);
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is captured at bind time. Checking sets the flag to 0 and adds one;
                // unchecking sets it to 1 and subtracts one.
                list.get(position).setSelectfalg(isChecked ? 0 : 1);
                selectcount += isChecked ? 1 : -1;
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box, so the listener updates the flag and count before
                // numChanger runs, and the host reads the new count.
                check_box.performClick();
                if (numChanger != null) {
                    numChanger.onClick(v);
                }
            }
        });
    }

    public int getSelectcount() {
        return selectcount;
    }

    /**
     * Full recount: flags [0,1,0] give 2.
     */
    public int upSelectcount() {
        selectcount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelectfalg() == 0) {
                selectcount++;
            }
        }
        return selectcount;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setOnNumChanger(View.OnClickListener li) {
        this.numChanger = li;
    }

    public void upDate(List<TeamInsuracePeoplePojo> list, String titlename) {
        this.titlename = titlename;
        upDate(list);
    }

    /**
     * Clearing first means addDate sees size 0 and does a full notifyDataSetChanged. The argument
     * must not be this adapter's own list object, or clear would empty it before the copy.
     */
    public void upDate(List<TeamInsuracePeoplePojo> list) {
        this.list.clear();
        addDate(list);
        upSelectcount();
    }


    private void addDate(List<TeamInsuracePeoplePojo> list) {
        int po = this.list.size();
        this.list.addAll(list);
        if (po == 0) {
            this.notifyDataSetChanged();
        } else {
            notifyItemInserted(po);
            notifyItemRangeChanged(po - 1, po);
        }
    }

    /**
     * The given list is kept as-is, not copied, and counted once so getSelectcount is valid before
     * the first upDate.
     */
    public SelectTeamInsurancePeopleAdapter(Context context, List<TeamInsuracePeoplePojo> list) {
        this.context = context;
        this.list = list;

        upSelectcount();
    }

    public List<TeamInsuracePeoplePojo> getList() {
        return list;
    }
}
