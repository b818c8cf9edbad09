/*
 * Shows each AboutsPojo.ResBean as one item_main_abouts row and opens AboutsShakyActivity when a
 * row is tapped. The list given to the constructor is kept and changed in place: upDate replaces
 * its contents and addDate appends to them, and each then calls notifyDataSetChanged. If the list
 * can't be changed, the exception is swallowed and the rows stay as they were. Missing text fields
 * show a fallback through MyTextUtils.getNotNullString.
 */
package com.prilatro.main.aboutsports;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.AboutsPojo;

import java.util.List;

public class AboutsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<AboutsPojo.ResBean> list;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_abouts, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only the first row hides its divider. INVISIBLE keeps the divider's space, so every row
        // lays out the same way.
        holder.getView(R.id.line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        AboutsPojo.ResBean res = list.get(position);
        TextView title_tv = holder.getView(R.id.title_tv);
        TextView distance_tv = holder.getView(R.id.distance_tv);
        TextView adddress_tv = holder.getView(R.id.adddress_tv);
        TextView people_number_tv = holder.getView(R.id.people_number_tv);
        TextView price_tv = holder.getView(R.id.price_tv);
        title_tv.setText(MyTextUtils.getNotNullString(res.getTitle(), "暂无"));
        distance_tv.setText(MyTextUtils.getNotNullString(res.getDistance(), "暂无"));
        adddress_tv.setText("地址：" + MyTextUtils.getNotNullString(res.getAddress(), "暂无"));
        // Shows the filled count over the capacity; for example, realnum 3 and a null usernum give
        // "3/0".
        people_number_tv.setText(res.getRealnum() + "/" + MyTextUtils.getNotNullString(res.getUsernum(), "0"));
        price_tv.setText(MyTextUtils.getNotNullString(res.getNickname(), "暂无"));
        TextView flag_tv = holder.getView(R.id.flag_tv);
        TextView lately_tv = holder.getView(R.id.lately_tv);
        View wiiMax = holder.getView(R.id.wiiMax);
        flag_tv.setText(MyTextUtils.getNotNullString(res.getSportname(), "暂无"));
        // Each badge shows only when its flag is exactly 1; any other value hides it with GONE.
        lately_tv.setVisibility(res.getMin() == 1 ? View.VISIBLE : View.GONE);
        wiiMax.setVisibility(res.getHotflag() == 1 ? View.VISIBLE : View.GONE);
        TextView cost_tv = holder.getView(R.id.cost_tv);
        String cost_text = res.getCoast() + "";
        // The three spans split the text into symbol, amount and suffix. For a cost of 50 the text
        // is "¥50 /人": style 1 covers index 0 ("¥"), style 2 covers 1 to 3 ("50"), and style 3
        // covers 3 to the end (" /人").
        SpannableString spannableString = new SpannableString("¥" + cost_text + " /人");
        try {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2), 1, cost_text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_3), cost_text.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // If any span call throws, style 1 is applied over the whole text.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cost_tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        // The listener captures this bind's res, so a recycled holder opens the row it is showing
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AboutsShakyActivity.class);
                intent.putExtra("id", res.getId());
                intent.putExtra("teamleadid", res.getTeamleaderid());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void addDate(List<AboutsPojo.ResBean> now_list) {
        try {
            // A null now_list makes addAll throw. The exception is dropped and the rows stay the
            // same, but the view is still refreshed.
            list.addAll(now_list);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    public void upDate(List<AboutsPojo.ResBean> now_list) {
        try {
            // Clearing first means a page-1 response with no rows empties the list. If now_list is
            // null, the list is left empty after the clear.
            list.clear();
            list.addAll(now_list);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    public AboutsListAdapter(Context context, List<AboutsPojo.ResBean> list) {
        this.context = context;
        this.list = list;
    }
}
