/*
 * Renders one activity entry from stadium data, with a tap that opens its detail screen. Each
 * instance is built with one data item and a divider flag. intoView fills the text fields with
 * fallback text, toggles the recent and hot markers from integer flags, and styles the price in
 * three parts.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.aboutsports.AboutsShakyActivity;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeStadiumsPojo;

public class AboutsBinderView extends BinderView {
    /**
     * Chooses between a visible and an invisible divider. INVISIBLE keeps the line's space, so
     * rows keep the same height either way.
     */
    boolean haveline;
    HomeStadiumsPojo.ResBean.SpotrlistBean res;

    public AboutsBinderView(HomeStadiumsPojo.ResBean.SpotrlistBean res, boolean haveline) {
        this.haveline = haveline;
        this.res = res;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity context) {
        holder.getView(R.id.line).setVisibility(haveline ? View.VISIBLE : View.INVISIBLE);
        TextView title_tv = ((TextView) (holder.getView(R.id.title_tv)));
        TextView distance_tv = ((TextView) (holder.getView(R.id.distance_tv)));
        TextView adddress_tv = ((TextView) (holder.getView(R.id.adddress_tv)));
        TextView people_number_tv = ((TextView) (holder.getView(R.id.people_number_tv)));
        TextView captain_tv = ((TextView) (holder.getView(R.id.captain_tv)));
        // getNotNullString substitutes the given fallback text when a field has no value, so every
        // label shows something.
        title_tv.setText(MyTextUtils.getNotNullString(res.getTitle(),"暂无"));
        distance_tv.setText(MyTextUtils.getNotNullString(res.getDistance(),"暂无"));
        adddress_tv.setText("地址："+MyTextUtils.getNotNullString(res.getAddress(),"暂无"));
        // Shows the joined count over the capacity. For example, realnum 3 and usernum 10 give
        // "3/10", and a missing part falls back to "0".
        people_number_tv.setText(MyTextUtils.getNotNullString(res.getRealnum(),"0") + "/" + MyTextUtils.getNotNullString(res.getUsernum(),"0"));
        captain_tv.setText(MyTextUtils.getNotNullString(res.getTeamleadername(),"暂无"));
        TextView flag_tv = ((TextView) (holder.getView(R.id.flag_tv)));
        TextView lately_tv = ((TextView) (holder.getView(R.id.lately_tv)));
        View wiiMax = holder.getView(R.id.wiiMax);
        flag_tv.setText(MyTextUtils.getNotNullString(res.getSportname(),"暂无"));//运动标签
        // Only the exact value 1 shows the marker. Any other value, 0 included, removes it from
        // the layout.
        lately_tv.setVisibility(res.getMin() == 1 ? View.VISIBLE : View.GONE);//最近
        wiiMax.setVisibility(res.getHotflag() == 1 ? View.VISIBLE : View.GONE);//热门
        TextView cost_tv = ((TextView) (holder.getView(R.id.cost_tv)));
        // String concatenation turns the cost into text whatever its numeric type, so its length
        // can set the span bounds below.
        String id = res.getCoast() + "";
        // With a cost of 25 the text is "¥25 /人", six characters long. The spans cover [0,1) for
        // the symbol, [1,3) for "25" and [3,6) for the rest.
        SpannableString spannableString = new SpannableString("¥" + id + " /人");
        try {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2), 1, id.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_3), id.length() + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cost_tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        // The listener is replaced on every bind, so a recycled view always opens the item bound
        // to it last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AboutsShakyActivity.class);
                // The detail screen receives the item id and its team leader id under the keys
                // "id" and "teamleadid".
                intent.putExtra("id", res.getId());
                intent.putExtra("teamleadid", res.getTeamleaderid());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_abouts;
    }

    @Override
    public String getType() {
        return "AboutsBinderView";
    }
}
