package com.prilatro.main.match.matchHomePack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.Pojo.MatchScorePojo;
import com.prilatro.main.match.matchHomePack.Activity.MatchCertificatePack.MatchCertificateActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchCertificatePack.MatchCertificateByRopeActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchScoreMoreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists score results. Tapping a row opens its details; the certificate button opens a certificate
 * screen.
 */
public class MatchScoreAdaper extends RecyclerView.Adapter<BaseViewHolder> {
    List<MatchScorePojo.ResBean> list = new ArrayList<>();
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_score, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // position is captured at bind time, and both listeners below use it.
        holder.getView(R.id.seeAll_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is already hidden when certificateid is empty; this check repeats
                // that rule.
                if (!MyTextUtils.isEmpty(list.get(position).getCertificateid())) {
                    // ctype "2" opens the rope screen, any other value opens the general one. Both
                    // receive id, not certificateid.
                    if ("2".equals(list.get(position).getCtype())) {
                        Intent intent = new Intent(context, MatchCertificateByRopeActivity.class);
                        intent.putExtra("id", MyTextUtils.getNotNullString(list.get(position).getId()));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, MatchCertificateActivity.class);
                        intent.putExtra("id", MyTextUtils.getNotNullString(list.get(position).getId()));
                        context.startActivity(intent);
                    }
                }


            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchScoreMoreActivity.class);
                // ctype is passed as it is and may be null; the other extras go through
                // getNotNullString.
                intent.putExtra("ctype", list.get(position).getCtype());
                intent.putExtra("id", MyTextUtils.getNotNullString(list.get(position).getId()));
                intent.putExtra("certificateid", MyTextUtils.getNotNullString(list.get(position).getCertificateid()));
                intent.putExtra("name", MyTextUtils.getNotNullString(list.get(position).getName()));
                intent.putExtra("rank", MyTextUtils.getNotNullString(list.get(position).getNetscorerank()));
                intent.putExtra("score", MyTextUtils.getNotNullString(list.get(position).getNetscore()));
                context.startActivity(intent);
            }
        });
        TextView title = holder.getView(R.id.title_match);
        TextView theme = holder.getView(R.id.account_tv);
        TextView address = holder.getView(R.id.address_tv);
        title.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        theme.setText(MyTextUtils.getNotNullString(list.get(position).getNetscorerank()));
        address.setText(MyTextUtils.getNotNullString(list.get(position).getNetscore()));
        holder.getView(R.id.seeAll_btn).setVisibility(MyTextUtils.isEmpty(list.get(position).getCertificateid())?View.GONE:View.VISIBLE);

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * This clears the constructor's list in place, so the argument must be non-null and must not
     * be that same list.
     */
    public void update(List<MatchScorePojo.ResBean> list) {
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<MatchScorePojo.ResBean> list) {
        // start is the size before appending. If the list was empty, the whole list is refreshed.
        int start = this.list.size();
        this.list.addAll(list);
        if (start > 0) {
            notifyItemRangeInserted(start, list.size());
            notifyItemRangeChanged(start - 1, start);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The list is kept by reference and replaces the field's initial list. It must be non-null and
     * mutable for update and addDate.
     */
    public MatchScoreAdaper(Context context, List<MatchScorePojo.ResBean> list) {
        this.context = context;
        this.list = list;
    }
}
