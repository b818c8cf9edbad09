/*
 * Lists the people in a sign-up result. Row 0 is the registrant taken from res, showing name, code
 * and phone, and each later row is one team member from the list. Row positions are offset by one
 * into the list, so the adapter always has one row more than there are members.
 */
package com.prilatro.main.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.Pojo.MatchRecodeSurcessPojo;

import java.util.ArrayList;
import java.util.List;

public class MatchReCodeSurcessAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    MatchRecodeSurcessPojo.ResBean res;
    List<MatchRecodeSurcessPojo.ResBean.TeampeopleBean> list=new ArrayList<>();
    Context context;
    public MatchReCodeSurcessAdapter(Context context, List<MatchRecodeSurcessPojo.ResBean.TeampeopleBean> list,
     MatchRecodeSurcessPojo.ResBean res) {
        // Keeps the caller's list itself, so the clear in update also empties that list.
        this.list=list;
        this.res=res;
        this.context=context;
    }
    /**
     * Swaps in the new data in place and rebinds every row.
     */
    public void update(MatchRecodeSurcessPojo.ResBean res,List<MatchRecodeSurcessPojo.ResBean.TeampeopleBean> list){
        this.list.clear();
        this.res=res;
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.match_recode_surcess_item,parent,false);
        BaseViewHolder viewHolder=new BaseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView typeTV = (TextView) holder.getView(R.id.type_tv);
        TextView nickNameTV = (TextView) holder.getView(R.id.nick_name_tv);
        TextView nickPhoneTV = (TextView) holder.getView(R.id.nick_phone_tv);
        TextView nickCodeTV = (TextView) holder.getView(R.id.nick_code_tv);
        View phone_mode = holder.getView(R.id.phone_mode);
        // Row 0 labels the person as team contact when teamflag is 1, otherwise as participant,
        // and it is the only row with the phone shown.
        if (position == 0) {
            phone_mode.setVisibility(View.VISIBLE);
            nickNameTV.setText(MyTextUtils.getNotNullString(res.getAuthrealname()));
            nickCodeTV.setText(MyTextUtils.getPassWordAuthcode(res.getAuthcode()));
            nickPhoneTV.setText(MyTextUtils.getPassWordPhone(res.getPhone()));
            if (res.getTeamflag() == 1) {
                typeTV.setText("团队联系人");
            } else {
                typeTV.setText("参赛者");
            }
        } else {
            // Maps the row to a member: e.g. position 2 gives p = 1, list.get(1) and the label
            // 成员2.
            final int p = position - 1;
            phone_mode.setVisibility(View.GONE);
            typeTV.setText("成员" + (p + 1));
            nickNameTV.setText(MyTextUtils.getNotNullString(list.get(p).getName()));
            nickCodeTV.setText(MyTextUtils.getPassWordAuthcode(list.get(p).getAuthcode()));
        }
    }
    @Override
    public int getItemCount() {
        // A null list still yields the registrant row; e.g. three members give four rows.
        return list==null?1:list.size()+1;
    }
}
