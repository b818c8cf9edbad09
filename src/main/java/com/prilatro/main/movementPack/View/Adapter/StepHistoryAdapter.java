/*
 * Shows a step/run history list in a RecyclerView: position 0 is a header with the logged-in
 * user's avatar and nickname plus totals from the latest ResBean, and every later position is one
 * record from the list. Callers feed data through upMessage, which stores the totals and then
 * either replaces or appends the records. List row positions are always the adapter position minus
 * one, because of the header. autoText builds the number-plus-unit styled text used by every
 * figure in both layouts.
 */
package com.prilatro.main.movementPack.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.movementPack.PojoPack.StepHistoryPojo;
import com.prilatro.main.movementPack.View.Activity.StepHistoryShareMessageActivity;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.TimeUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StepHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    /**
     * View type ids returned by getItemViewType: head for position 0, body for all other
     * positions.
     */
    int head = 0;
    List<StepHistoryPojo.ResBean.ABean> list;
    int body = 1;
    /**
     * Totals shown in the header; null until upMessage runs, and until then the header keeps only
     * its layout defaults for these fields.
     */
    StepHistoryPojo.ResBean res;
    /**
     * Created lazily on the first non-integer calorie value, then reused across binds.
     */
    DecimalFormat df = null;

    public StepHistoryAdapter(List<StepHistoryPojo.ResBean.ABean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == head) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_step_history_head, parent, false));
        } else {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_step_history_body, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Looked up before the type check, so both the head and the body layouts must contain a
        // view with this id.
        AppCompatTextView mileage_tv = (AppCompatTextView) holder.getView(R.id.mileage_tv);

        if (getItemViewType(position) == head) {

            // The user object is read from Hawk storage under "usr"; when it is absent the avatar
            // and nickname are left untouched.
            LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");

            if (usr != null) {
                CircleImageView head_iv = (CircleImageView) holder.getView(R.id.head_iv);

                RequestOptions headOptions = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_null).fallback(R.mipmap.head_null).error(R.mipmap.head_null);
                Glide.with(context).load(usr.getHeadimgpath()).apply(headOptions).into(head_iv);
                TextView nickname_tv = (TextView) holder.getView(R.id.nickname_tv);
                nickname_tv.setText(MyTextUtils.getNotNullString(usr.getNickname(), "暂无"));

            }


            if (res != null) {

                AppCompatTextView count_tv = (AppCompatTextView) holder.getView(R.id.count_tv);
                AppCompatTextView duration_tv = (AppCompatTextView) holder.getView(R.id.duration_tv);
                AppCompatTextView consume_tv = (AppCompatTextView) holder.getView(R.id.consume_tv);


                // Only distance passes run=true, so its number gets the
                // movement_step_history_text_3 style instead of text_1.
                mileage_tv.setText(autoText(mileage_tv, MyTextUtils.getNotNullString(res.getDistance(), "0.0"), "公里", true));
                count_tv.setText(autoText(count_tv, MyTextUtils.getNotNullString(res.getRuncount(), "0"), "次", false));
                duration_tv.setText(autoText(duration_tv, "" + TimeUtils.second2Hour(res.getTime()), "小时", false));

                String s = "";
                try {
                    // Whole-number calories of 10000 or more go through getNumberToEnglish;
                    // smaller ones are shown as they are. A decimal string such as "123.456" makes
                    // valueOf throw and falls into the float branch.
                    Integer integer = Integer.valueOf(res.getKcal());

                    if (integer >= 10000) {
                        s = MyTextUtils.getNumberToEnglish(integer);
                    } else {
                        s = "" + integer;
                    }

                } catch (Exception e) {
                    try {
                        if (df == null) {
                            // FLOOR truncates instead of rounding, so "123.456" is shown as
                            // "123.45".
                            df = new DecimalFormat("#.00");
                            df.setRoundingMode(RoundingMode.FLOOR);
                        }

                        Float aFloat = Float.valueOf(MyTextUtils.getNotNullString(res.getKcal(), "0"));

                        // Zero is special-cased because the "#.00" pattern has no required integer
                        // digit and would format 0 as ".00".
                        if (aFloat == 0) {
                            s = "0.00";
                        } else {

                            s = df.format(aFloat);
                        }


                    } catch (Exception e1) {
                        // If the value parses neither as an integer nor as a float, the raw text
                        // is shown.
                        s = MyTextUtils.getNotNullString(res.getKcal(), "0");

                    }
                }


                consume_tv.setText(autoText(consume_tv, s, "大卡", false));


            }


        } else {

            int index = position - 1;

            ImageView iv = (ImageView) holder.getView(R.id.iv);
            TextView time_tv = (TextView) holder.getView(R.id.time_tv);
            TextView speed_tv = (TextView) holder.getView(R.id.speed_tv);
            TextView date_tv = (TextView) holder.getView(R.id.date_tv);

            MyTextUtils.setNormalTypeface(speed_tv);
            MyTextUtils.setNormalTypeface(time_tv);

            // The unit is stripped from the server value first because autoText appends it again.
            mileage_tv.setText(autoText(mileage_tv, MyTextUtils.getNotNullString(list.get(index).getActualdistance(), "暂无").replace("公里", ""), "公里", false));

            String m = "";

            try {
                // Seconds are split into zero-padded hours, minutes and seconds, e.g. 3725 gives
                // 1, 125/60=2 and 5, so "01:02:05". Hours above 99 simply print more digits. A
                // non-numeric time shows the fallback text instead.
                long l = Long.valueOf(list.get(index).getActualtime());
                DecimalFormat df = new DecimalFormat("00");
                String hour = df.format(l / 3600);
                String min = df.format((l % 3600) / 60);
                String second = df.format((l % 3600 % 60));

                m = hour + ":" + min + ":" + second;

            } catch (Exception e) {
                m = "转化异常";
            }
            time_tv.setText(m);


            Glide.with(context).load(list.get(index).getFilepath()).apply(GlideUtil.getVideoImage(0, R.mipmap.load_fail_widght)).into(iv);
            date_tv.setText(MyTextUtils.getNotNullString(list.get(index).getDate()));
            speed_tv.setText(MyTextUtils.getSpet(list.get(index).getAvespeed()) + "/公里");


            // index is captured by the listener, so a tap opens the share screen with the image
            // path of the record this row was bound to.
            holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StepHistoryShareMessageActivity.class);
                    intent.putExtra("img", list.get(index).getFilepath());
                    context.startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The header row is counted even when there are no records or the list is null.
        if (list != null) {
            return 1 + list.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return head;
        } else {
            return body;
        }
    }

    /**
     * Appends records to the list given to the constructor. An empty list before the append forces
     * a full refresh. Otherwise the insert is reported one position later to skip the header, e.g.
     * 5 existing and 3 new rows are inserted at adapter positions 6 to 8.
     */
    public void addDate(List<StepHistoryPojo.ResBean.ABean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int formPosition = this.list.size();
        this.list.addAll(list);
        int endPosition = formPosition;
        if (formPosition == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(formPosition + 1, list.size());
            notifyItemRangeChanged(endPosition - 1, formPosition);

        }

    }

    /**
     * Clears and refills the same list object in place, so the caller's list reference sees the
     * new contents. A null argument leaves the list empty.
     */
    public void upDate(List<StepHistoryPojo.ResBean.ABean> list) {
        this.list.clear();
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Styles the number part a and the unit part b separately. If a is null, the concatenation
     * holds "null" and a.length() throws, so the catch styles the whole text with text_1. It also
     * resets tv's typeface but returns the text without setting it.
     */
    public SpannableString autoText(TextView tv, String a, String b, boolean run) {


        SpannableString spannableString = new SpannableString(a + b);
        try {
            spannableString.setSpan(new TextAppearanceSpan(context, run ? R.style.movement_step_history_text_3 : R.style.movement_step_history_text_1), 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.movement_step_history_text_2), a.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.movement_step_history_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        MyTextUtils.setNormalTypeface(tv);
        return spannableString;

    }

    /**
     * ref == 1 means a fresh load that replaces all rows; any other value appends a further page.
     * res is stored first so the header refreshed by either notify call shows the new totals.
     */
    public void upMessage(StepHistoryPojo.ResBean res, int ref) {
        this.res = res;
        if (ref == 1) {
            upDate(res.getA());
        } else {
            addDate(res.getA());
        }
    }
}
