/*
 * RecyclerView adapter for the cards on sale at a stadium ground. It folds the list to the first
 * foldmaxshow rows until showtype is set, and each row has a detail panel and plus and minus
 * buttons for the quantity. Each row's panel state and chosen count are stored on its
 * CardlistBeanX item, so rebinding a reused view restores them. One selection is tracked across
 * rows: nowSelectPos is the row with a nonzero count and nowSelectCount is that count, both read
 * through getters, and choosing on another row clears the old one.
 */
package com.prilatro.main.stadiumsPack.StadiumsMorePack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.StadiumsDetailPojo;

import java.util.List;

public class StadiumsBuyCardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Number of rows shown while folded; getItemCount uses it unless showtype is true.
     */
    int foldmaxshow = 2;
    boolean showtype = false;
    List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean.CardlistBeanX> list;
    Context context;
    /**
     * Count chosen on the selected row, copied from that item's nowSelectNum on each plus or minus
     * tap.
     */
    int nowSelectCount;
    /**
     * Index of the row holding the current selection; upDate, or a count dropping to 0, sets it to
     * -1.
     */
    int nowSelectPos;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stadiums_buy_card, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView coast_tv = ((TextView) holder.getView(R.id.coast_tv));
        TextView introduce_tv = ((TextView) holder.getView(R.id.introduce_tv));
        TextView title_tv = (TextView) holder.getView(R.id.title_tv);
        TextView count_tv = (TextView) holder.getView(R.id.count_tv);
        TextView buy_btn = (TextView) holder.getView(R.id.buy_btn);
        TextView more_btn = (TextView) holder.getView(R.id.more_btn);
        TextView buynum_tv = (TextView) holder.getView(R.id.buynum_tv);
        TextView restrictions_tv = (TextView) holder.getView(R.id.restrictions_tv);
        TextView validity_date_tv = (TextView) holder.getView(R.id.validity_date_tv);
        TextView validity_time_tv = (TextView) holder.getView(R.id.validity_time_tv);
        TextView validity_day_tv = (TextView) holder.getView(R.id.validity_day_tv);
        TextView refund_tv = (TextView) holder.getView(R.id.refund_tv);
        TextView must_under_tv = (TextView) holder.getView(R.id.must_under_tv);
        ImageView icon_iv = (ImageView) holder.getView(R.id.icon_iv);
        ImageView add_btn = (ImageView) holder.getView(R.id.add_btn);
        ImageView remove_btn = (ImageView) holder.getView(R.id.remove_btn);
        View more_message_mode = holder.getView(R.id.more_message_mode);


        coast_tv.setText("¥" + MyTextUtils.getNotNullString(list.get(position).getCost(), "0"));
        coast_tv.setVisibility(View.VISIBLE);
        introduce_tv.setText(MyTextUtils.getNotNullString(list.get(position).getIntroduce()));
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        count_tv.setText("剩余\t" + list.get(position).getCardnum());
        count_tv.setVisibility(View.VISIBLE);
        View line_view = holder.getView(R.id.line);
        // The divider keeps its space but is hidden on the last row actually shown, which depends
        // on the fold. With five cards it is row 1 while folded and row 4 while expanded.
        line_view.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Restores the panel state saved by the more button, since views are reused across rows.
        more_message_mode.setVisibility(list.get(position).isShowmore() ? View.VISIBLE : View.GONE);
        restrictions_tv.setText(MyTextUtils.getNotNullString(list.get(position).getApplypeople(), "不限人群"));

        // Without begintime1 the date line falls back to nowtime; otherwise it shows begintime1
        // and endtime1 joined by a dash.
        if (MyTextUtils.isEmpty(MyTextUtils.getNotNullString(list.get(position).getBegintime1()))) {
            validity_date_tv.setText(MyTextUtils.getNotNullString(list.get(position).getNowtime()));
        } else {
            validity_date_tv.setText(MyTextUtils.getNotNullString(list.get(position).getBegintime1()) + "-" + MyTextUtils.getNotNullString(list.get(position).getEndtime1()));
        }
        // uselimittype picks the time line: "1" shows nowtime or "暂无", "2" shows
        // timebegin-timeend, and any other value, null included, shows "无限制".
        if ("1".equals(list.get(position).getUselimittype())) {
            validity_time_tv.setText(MyTextUtils.getNotNullString(list.get(position).getNowtime(), "暂无"));
        } else if ("2".equals(list.get(position).getUselimittype())) {
            validity_time_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTimebegin()) + "-" + MyTextUtils.getNotNullString(list.get(position).getTimeend()));
        } else {
            validity_time_tv.setText("无限制");
        }

        validity_day_tv.setText(getWeekDay(list.get(position).getWeekday1()));
        if (MyTextUtils.isEmpty(list.get(position).getRefundlimit())) {
            refund_tv.setText("暂无");
        } else {
            // Builds the refund window from the amount and its unit; for example, refundlimit "2"
            // with refundunit "2" gives "支付成功后2小时以内".
            refund_tv.setText("支付成功后" + MyTextUtils.getNotNullString(list.get(position).getRefundlimit()) + getRefundunit(list.get(position).getRefundunit()) + "以内");
        }
        must_under_tv.setText(MyTextUtils.getNotNullString(list.get(position).getIntroduce(), "暂无"));

        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the panel and saves the new state on the item, so the bind step above
                // restores it when the view is reused.
                more_message_mode.setVisibility(more_message_mode.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                list.get(position).setShowmore(more_message_mode.getVisibility() == View.VISIBLE);
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nowNum = list.get(position).getNowSelectNum();
                // A row can never go above its remaining cardnum; at that limit the tap does
                // nothing.
                if (nowNum < list.get(position).getCardnum()) {

                    // When buysecondlimit is "1", the per-user cap buysecondnum also applies. With
                    // a cap of 2 and 2 already chosen, a third tap shows a toast and stops.
                    if ("1".equals(list.get(position).getBuysecondlimit()) && nowNum + 1 > list.get(position).getBuysecondnum()) {
                        Toast.makeText(context, "已达当前用户可选上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only one row may hold a count. Choosing on a new row zeroes the previous
                    // row's item and, if that row is within the shown count, rebinds it so that
                    // its number reads 0.
                    if (nowSelectPos != -1 && nowSelectPos != position) {
                        list.get(nowSelectPos).setNowSelectNum(0);
                        if (getItemCount() > nowSelectPos) {
                            notifyItemChanged(nowSelectPos, 0);
                        }
                    }
                    nowSelectPos = position;
                    nowNum++;
                    nowSelectCount = nowNum;
                    list.get(position).setNowSelectNum(nowNum);
                    // Only this row's number text is set directly; the row itself is not rebound.
                    buynum_tv.setText(nowNum + "");
                }
            }
        });

        remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nowNum = list.get(position).getNowSelectNum();
                if (nowNum > 0) {
                    nowNum--;
                    list.get(position).setNowSelectNum(nowNum);
                    nowSelectCount = nowNum;
                    buynum_tv.setText(nowNum + "");
                    // Reaching zero clears the selection, so getNowSelectPos reports -1 and
                    // getNowSelectCount reports 0.
                    if (nowNum == 0) {
                        nowSelectPos = -1;
                        nowSelectCount = 0;
                    }
                }
            }
        });

        // Shows the stored count so that a reused view does not keep another row's number.
        buynum_tv.setText(list.get(position).getNowSelectNum() + "");
        Glide.with(context).load(list.get(position).getImgpath()).into(icon_iv);

    }

    /**
     * Maps the refund unit codes "1" to "5" to unit words; an empty or unknown code gives an empty
     * string, and the refund sentence then shows the bare number.
     */
    private String getRefundunit(String refundunit) {
        String str = "";
        if (MyTextUtils.isEmpty(refundunit)) return "";
        if ("1".equals(refundunit)) {
            str = "分钟";
        } else if ("2".equals(refundunit)) {
            str = "小时";
        } else if ("3".equals(refundunit)) {
            str = "天";
        } else if ("4".equals(refundunit)) {
            str = "周";
        } else if ("5".equals(refundunit)) {
            str = "年";
        }
        return str;
    }

    /**
     * Turns a comma list of day codes 1 to 7 into weekday names joined by commas, so "1,3" gives
     * "周一,周三". An empty value, or a list of seven or more entries, gives "无限制", and any code
     * outside 1 to 7 is replaced by "请更新版本".
     */
    private String getWeekDay(String day) {
        if (MyTextUtils.isEmpty(day)) {
            return "无限制";
        }

        StringBuffer sb = new StringBuffer();
        String[] sss = MyTextUtils.getNotNullString(day).split(",");
        if (sss.length < 7) {
            for (int i = 0; i < sss.length; i++) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                if (sss[i].equals("1")) {
                    sb.append("周一");
                } else if (sss[i].equals("2")) {
                    sb.append("周二");
                } else if (sss[i].equals("3")) {
                    sb.append("周三");
                } else if (sss[i].equals("4")) {
                    sb.append("周四");
                } else if (sss[i].equals("5")) {
                    sb.append("周五");
                } else if (sss[i].equals("6")) {
                    sb.append("周六");
                } else if (sss[i].equals("7")) {
                    sb.append("周日");
                } else {
                    sb.append("请更新版本");
                }
            }
        } else {
            sb.append("无限制");
        }
        return sb.toString();
    }

    /**
     * Counts the rows actually shown: the whole list when it is shorter than foldmaxshow or when
     * expanded, otherwise foldmaxshow. With 5 cards that is 2 folded and 5 expanded; with 1 card
     * it is 1 either way.
     */
    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0) {
            return 0;
        }
        if (foldmaxshow > list.size()) {
            return list.size();
        }
        return isShowmore() ? list.size() : foldmaxshow;
    }

    public List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean.CardlistBeanX> getList() {
        return list;
    }

    public void upDate(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean.CardlistBeanX> date) {
        list.clear();
        // Clears the selection before refilling, since the old positions no longer point at the
        // same cards.
        nowSelectCount = 0;
        nowSelectPos = -1;
        addDate(date);
    }

    public void addDate(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean.CardlistBeanX> date) {
        list.addAll(date);
        // Resets the panel and count on every item in the list, not only on the new batch, so
        // appending also collapses and zeroes the rows already shown.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setShowmore(false);
            list.get(i).setNowSelectNum(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Only changes the flag; the caller has to notify the adapter before the new getItemCount
     * shows on screen.
     */
    public void setShowmore(boolean showmore) {
        this.showtype = showmore;
    }

    public boolean isShowmore() {
        return showtype;
    }

    public StadiumsBuyCardAdapter(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean.CardlistBeanX> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Full card count, not capped by the fold as getItemCount is.
     */
    public int getMaxItemsize() {
        return list == null ? 0 : list.size();
    }

    public int getFoldmaxshow() {
        return foldmaxshow;
    }

    public int getNowSelectCount() {
        return nowSelectCount;
    }

    public int getNowSelectPos() {
        return nowSelectPos;
    }
}
