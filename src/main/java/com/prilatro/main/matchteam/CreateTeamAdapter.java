/*
 * A RecyclerView adapter that lists team members as numbered rows showing name and phone, backed
 * by a list it keeps by reference. In type 1 each row gets delete and edit buttons: delete removes
 * the row and rebinds the rows after it, while edit packs the member, its index and the entry
 * limits into an intent. That intent is launched from the host activity with request 1002, and the
 * host feeds the result back through update(Intent, int). The addDate methods append one or many
 * members and rebind from the previous last row.
 */
package com.prilatro.main.matchteam;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.matchteam.Pojo.CheckTeamPeoplePojo;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Replaced by the constructor; the host reads this field directly to check counts and to
     * serialize members.
     */
    List<CheckTeamPeoplePojo> list = new ArrayList<>();
    Activity context;
    String teamname;
    /**
     * Type 1 shows the delete and edit buttons on every row; any other value hides them.
     */
    int type, sextype, minage, maxage;
    String classid,onlinetype;


    /**
     * After clearing, addDate sees size 0 and falls back to a full refresh.
     */
    void update(List<CheckTeamPeoplePojo> list) {
        this.list.clear();
        addDate(list);
    }

    /**
     * A position past the end is ignored; otherwise the member object is changed in place and only
     * its row is rebound.
     */
    void update(Intent intent, int position) {
        if (list != null && list.size() > position) {
            list.get(position).setAllDateForIntent(intent);
            notifyItemChanged(position);
        }
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.create_team_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView typeTv = holder.getView(R.id.type_tv);
        TextView nickNameTv = holder.getView(R.id.nick_name_tv);
        TextView nickPhoneTv = holder.getView(R.id.nick_phone_tv);
        View deleteBtn = holder.getView(R.id.delete_btn);
        View buildBtn = holder.getView(R.id.build_btn);
        // Labels are 1-based: position 0 shows 成员1. Because they depend on position, later rows
        // must be rebound after a removal.
        typeTv.setText("成员" + (position + 1));
        deleteBtn.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        buildBtn.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        nickPhoneTv.setText(MyTextUtils.getNotNullString(list.get(position).getPhone()));
        nickNameTv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because rows shift after inserts and
                // removals; NO_POSITION during a pending layout change is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                list.remove(index);
                notifyItemRemoved(index);
                // With 4 rows, deleting index 1 leaves 3, and rows 1 to 2 are rebound so their
                // labels become 成员2 and 成员3.
                notifyItemRangeChanged(index, list.size() - index);
            }
        });
        buildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // The index lets the host find the row when the result returns; "build" set to
                // true marks the launch as an edit.
                Intent intent = list.get(index).toIntent();
                intent.putExtra("index", index);
                intent.putExtra("build", true);
                intent.putExtra("classid", classid);
                intent.putExtra("minage", minage);
                intent.putExtra("sextype", sextype);
                intent.putExtra("maxage", maxage);
                if ("1".equals(onlinetype)) {
                    intent.setClass(context, CreateTeamPeopleByAuthenticationActivity.class);
                } else {
                    intent.setClass(context, CreateTeamPeopleActivity.class);
                }
                // Starting from the host activity sends the result to its onActivityResult under
                // request 1002.
                context.startActivityForResult(intent, 1002);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public CreateTeamAdapter(List<CheckTeamPeoplePojo> list, Activity context, int type) {
        // Defaults: empty class id, sextype 0, ages from 0 to 1000 and an empty onlinetype, so the
        // edit button opens the plain member page.
        this(list, context, type, "", 0, 0, 1000,"");
    }

    public CreateTeamAdapter(List<CheckTeamPeoplePojo> list, Activity context, int type, String classid, int sextype, int minage, int maxage,String onlinetype) {
        // The caller's list is kept and later mutated directly, not copied.
        this.list = list;
        this.context = context;
        this.type = type;
        this.classid = classid;
        this.maxage = maxage;
        this.sextype = sextype;
        this.onlinetype=onlinetype;
        this.minage = minage;
    }

    public void addDate(List<CheckTeamPeoplePojo> list) {
        int size = this.list.size();
        this.list.addAll(list);
        if (size > 0) {
            // With 3 rows and 2 added, rows 3 to 4 are inserted, then rows from 2 onward are
            // rebound.
            notifyItemRangeInserted(size, list.size());
            notifyItemRangeChanged(size - 1, size);
        } else {
            // An empty list gets a full refresh, which also avoids a start position of -1.
            notifyDataSetChanged();
        }
    }

    public void addDate(CheckTeamPeoplePojo data) {
        int size = list.size();
        list.add(data);
        // With 2 rows, the new row is inserted at 2 and rows from 1 onward are rebound.
        notifyItemInserted(size);
        notifyItemRangeChanged(size - 1, size);

    }
}
