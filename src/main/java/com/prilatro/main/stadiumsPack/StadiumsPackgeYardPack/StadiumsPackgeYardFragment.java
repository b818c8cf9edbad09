/*
 * Shows a grid of bookable time slots for a venue: one vertical RecyclerView per ground sits side
 * by side in item_f, with ground-name headers in time_f and a shared time-range column on the
 * left. upDate rebuilds the whole grid from server data and registers this fragment as each column
 * adapter's MoneyLisener and SelectPackgeChanger. canChangerList throttles taps and keeps every
 * selection within one column, tracked by selectitem (-2 means none). OnMoneyChanger keeps the
 * running total, the bottom strip of chosen slots and the slide animation of the selection panel
 * in step. The submit button packs the checked slots into the activity's intent and starts the
 * order screen.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.orderpack.StadiumsPack.ReportStadiumsYardOrderActivity;
import com.prilatro.main.stadiumsPack.PojoPack.YardStadiumsPojo;
import com.prilatro.myview.ObservableHorizontalScrollView;
import com.prilatro.myview.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StadiumsPackgeYardFragment extends BaseFragmentByAll implements MoneyLisener, SelectPackgeChanger {
    /**
     * Toast text shown when a tap is throttled by canChangerList; intoDate sets it again to the
     * same value.
     */
    String intervalString = "点的太快了，休息一下把";
    LinearLayout item_f, time_f;
    View select_mode, bottom_line, bottom_tips;
    /**
     * Read from the layout params in intoDate and used as the slide distances of the open and
     * close animations.
     */
    float tipsheight, selectheight;
    AnimatorSet openAnimator, closeAnimator;
    ObservableHorizontalScrollView time_hor, item_hor;
    RecyclerView scene_time_rv, select_rv;
    TextView coast_tv, tvSubmit;
    /**
     * Both are replaced on every upDate and copied into the submit intent; an empty groundid
     * blocks submit.
     */
    String groundid, bookdate;
    /**
     * Running total of selected slot costs, kept as BigDecimal so repeated add and subtract do not
     * drift; it is turned into a float only for display and for the intent.
     */
    BigDecimal coast;

    StadiumsPackgeYardTimeAdaper adaper;
    StadiumsPackgeYardBottomAdapter bottomAdapter;

    /**
     * Parallel lists indexed by ground column: entry i belongs to data item i, the same index
     * stored in each bean's ascription and held in selectitem.
     */
    List<RecyclerView> recyclerList;
    List<StadiumsPackgeYardItemSelectAdapter> adapterList;

    /**
     * The order matters: intoDate reads layout params of the views found by intoView, and
     * intoLisener uses bottomAdapter, which intoDate creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_stadiums_package_yard, container, false);
        intoView(view);
        intoDate();
        intoLisener();
        return view;
    }

    /**
     * Throttle state: a selection change is accepted only when more than intervaltime milliseconds
     * have passed since the last accepted one.
     */
    long intervaltime, clicktime;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void intoView(View view) {
        item_f = view.findViewById(R.id.item_f);
        time_f = view.findViewById(R.id.time_f);
        select_mode = view.findViewById(R.id.select_mode);
        time_hor = view.findViewById(R.id.time_hor);
        item_hor = view.findViewById(R.id.item_hor);
        bottom_tips = view.findViewById(R.id.bottom_tips);
        bottom_line = view.findViewById(R.id.bottom_line);
        scene_time_rv = view.findViewById(R.id.scene_time_rv);
        select_rv = view.findViewById(R.id.select_rv);
        coast_tv = view.findViewById(R.id.coast_tv);
        tvSubmit = view.findViewById(R.id.tvSubmit);

    }

    private void intoDate() {
        intervaltime = 250;
        clicktime = 0;
        intervalString = "点的太快了，休息一下把";

        selectheight = select_mode.getLayoutParams().height;
        tipsheight = bottom_tips.getLayoutParams().height;

        openAnimator = new AnimatorSet();
        closeAnimator = new AnimatorSet();


        // On an AnimatorSet this duration applies to each child, so each of the two sequential
        // steps lasts 125 ms, 250 ms in all.
        openAnimator.setDuration(125);
        // Opening first slides select_mode from selectheight below its place up to 0, then pushes
        // bottom_tips down by tipsheight, out of view.
        openAnimator.playSequentially(
                ObjectAnimator.ofFloat(select_mode, "translationY", selectheight, 0),
                ObjectAnimator.ofFloat(bottom_tips, "translationY", 0, tipsheight));
        openAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at the start, otherwise the slide-in would run on a hidden view.
                bottom_line.setVisibility(View.VISIBLE);
                select_mode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        closeAnimator.setDuration(125);
        // Closing is the reverse: select_mode slides down out of view, then bottom_tips returns to
        // its place.
        closeAnimator.playSequentially(
                ObjectAnimator.ofFloat(select_mode, "translationY", 0, selectheight),
                ObjectAnimator.ofFloat(bottom_tips, "translationY", tipsheight, 0));
        closeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bottom_line.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only at the end so the slide-out is seen; OnMoneyChanger reads this
                // visibility to decide which animation to start.
                select_mode.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        canClick = true;
        coast = new BigDecimal("0.0");
        // Both adapters start empty; upDate fills the time column, and OnMoneyChanger fills the
        // bottom strip.
        adaper = new StadiumsPackgeYardTimeAdaper(new ArrayList<>(), getContext());
        scene_time_rv.setAdapter(adaper);

        bottomAdapter = new StadiumsPackgeYardBottomAdapter(new ArrayList<>(), getContext());
        select_rv.setAdapter(bottomAdapter);

        recyclerList = new ArrayList<>();
        adapterList = new ArrayList<>();


        scene_time_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        select_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void intoLisener() {
        // The two scroll views mirror each other's horizontal offset so the header row stays
        // aligned with the columns; scrolling to the offset a view already has raises no new
        // scroll event, so the mirroring stops after one hop.
        item_hor.setOnScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                time_hor.scrollTo(x, y);
            }
        });
        time_hor.setOnScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                item_hor.scrollTo(x, y);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs a chosen column that still has at least one selected slot;
                // selectitem -2 means nothing was chosen since the last upDate.
                if (selectitem == -2 || adapterList.size() <= selectitem || adapterList.get(selectitem).getSelectcount() == 0) {
                    Toast.makeText(getContext(), "请先选择预订时间后再提交订单！", Toast.LENGTH_SHORT).show();
                } else {
                    if (MyTextUtils.isEmpty(groundid)) {
                        Toast.makeText(getContext(), "请重新选择场地", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only beans with checktype 1 are sent: times are joined with a full-width
                        // comma, and time ids with an ASCII comma. Example: two checked rows give
                        // "09:00:00-10:00:00，10:00:00-11:00:00" and "17,18". cardid and carddayid
                        // go through getNotNullString with the previous value as the second
                        // argument.
                        List<StadiumsPackgeYardItemSelectAdapterBean> list = adapterList.get(selectitem).list;
                        StringBuffer time = new StringBuffer();
                        StringBuffer id = new StringBuffer();
                        String cardid = "", carddayid = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getChecktype() == 1) {
                                time.append((time.length() == 0 ? "" : "，") + list.get(i).getCreatetime());
                                id.append((id.length() == 0 ? "" : ",") + list.get(i).getCarddaytimeid());
                                cardid = MyTextUtils.getNotNullString(list.get(i).getCardid(), cardid);
                                carddayid = MyTextUtils.getNotNullString(list.get(i).getCarddayid(), carddayid);
                            }
                        }

                        // The activity's own intent is reused, so any extras already on it travel
                        // to the order screen too.
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("rulemore", bookdate);
                        if (adapterList != null && adapterList.size() > 0) {
                            intent.putExtra("rulename", MyTextUtils.getNotNullString(adapterList.get(selectitem).title));
                        }
                        intent.putExtra("rulemoredate", time.toString());
                        intent.putExtra("carddaytimeid", id.toString());
                        intent.putExtra("cardid", cardid);
                        intent.putExtra("carddayid", carddayid);
                        intent.putExtra("groundid", groundid);
                        intent.putExtra("bookdate", bookdate);
                        try {
                            // If reading the first bean fails, the exception is dropped and the
                            // name extra is not set.
                            intent.putExtra("name", MyTextUtils.getNotNullString(list.get(0).getMessage()));
                        } catch (Exception e) {
                        }
                        intent.putExtra("cost", coast.floatValue());
                        // The refund time is the limit followed by the unit word from
                        // gettimeString, e.g. limit "2" with unit "2" gives "2" plus the hour
                        // word; if either field is empty the unlimited label is sent instead.
                        if (MyTextUtils.isEmpty(list.get(0).getRefundlimit()) || MyTextUtils.isEmpty(list.get(0).getRefundunit())) {
                            intent.putExtra("refundtime", "无限制");
                        } else {
                            intent.putExtra("refundtime", list.get(0).getRefundlimit() + gettimeString(list.get(0).getRefundunit()));
                        }
                        intent.setClass(getActivity(), ReportStadiumsYardOrderActivity.class);
                        // Started from the activity, so the 5001 result comes back to the
                        // activity's onActivityResult, not to this fragment.
                        getActivity().startActivityForResult(intent, 5001);
                    }
                }

            }
        });
        // Tapping a chip in the bottom strip forwards a click to the matching grid cell, found
        // through the bean's ascription (column) and position (row), so removing a chip follows
        // the same adapter path as tapping the cell. Any failure, such as a missing column or
        // child, is ignored.
        bottomAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    StadiumsPackgeYardItemSelectAdapterBean data = bottomAdapter.getList().get(position);
                    recyclerList.get(data.getAscription()).getLayoutManager().getChildAt(data.getPosition()).performClick();
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * dismissLoading is wrapped in a try so that a host activity that is not a BaseActivity, or a
     * detached fragment, does not stop the refresh.
     */
    public void upDate(List<YardStadiumsPojo.ResBean.ResultBean> data, String min, String groundid, String bookdate) {
        try {
            ((BaseActivity)getActivity()).dismissLoading();
        }catch (Exception e){
            
        }
        this.bookdate = bookdate;
        this.groundid = groundid;
        // No data clears the grid and returns early; groundid and bookdate have already been
        // replaced.
        if (data == null || data.size() == 0) {
            clearDate();
            return;
        }
        // A refresh drops the current selection, the total and the bottom strip before the columns
        // are rebuilt.
        selectitem = -2;
        coast = BigDecimal.valueOf(0);
        coast_tv.setText("0.0");
        try {
            select_mode.setVisibility(View.GONE);
            bottom_tips.setVisibility(View.VISIBLE);
            bottom_line.setVisibility(View.GONE);
            bottomAdapter.list.clear();
            bottomAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        // All columns, headers and adapters are rebuilt from scratch, so indexes from the old data
        // no longer apply.
        recyclerList.clear();
        adapterList.clear();
        item_f.removeAllViews();
        time_f.removeAllViews();

        // The time column is built only from ground 0's slots, so row d of every column lines up
        // with time row d only when each ground lists the same slots in the same order.
        List<String> time_list = new ArrayList<String>();
        int textColor = Color.parseColor("#30343F");
        for (int i = 0; i < data.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            List<StadiumsPackgeYardItemSelectAdapterBean> list = new ArrayList<>();
            for (int d = 0; d < data.get(i).getBookgroundinfo().size(); d++) {
                YardStadiumsPojo.ResBean.ResultBean.BookgroundinfoBean bean = data.get(i).getBookgroundinfo().get(d);
                if (i == 0) {
                    String begin = MyTextUtils.getNotNullString(bean.getCdt_begintime(), "暂无");
                    String end = MyTextUtils.getNotNullString(bean.getCdt_endtime(), "暂无");
                    // Each end is cut to its first five characters, e.g. "09:00:00" and "10:30:00"
                    // give "09:00-10:30"; shorter values, including the fallback text, are kept
                    // whole.
                    time_list.add((begin.length() > 5 ? begin.substring(0, 5) : begin) +
                            "-" +
                            (end.length() > 5 ? end.substring(0, 5) : end));
                }


                StadiumsPackgeYardItemSelectAdapterBean bean1 = new StadiumsPackgeYardItemSelectAdapterBean();
                bean1.setChecktype(0);
                bean1.setCoast(bean.getCdt_cost());
                // maxtype is 0 while the slot has a positive cdt_num and 1 when the count is zero
                // or negative.
                if (bean.getCdt_num() > 0) {
                    bean1.setMaxtype(0);
                } else {
                    bean1.setMaxtype(1);
                }
                bean1.setCreatetime(MyTextUtils.getNotNullString(bean.getCdt_begintime(), "暂无")
                        + "-"
                        + MyTextUtils.getNotNullString(bean.getCdt_endtime(), "暂无"));
                bean1.setMessage(data.get(i).getGroundname());
                bean1.setCardid(bean.getId());
                bean1.setRefundlimit(bean.getRefundlimit());
                bean1.setRefundunit(bean.getRefundunit());
                bean1.setCarddaytimeid(bean.getCdt_id());
                bean1.setCarddayid(bean.getCd_id());
                bean1.setGroundid(bean.getGroundid());
                // Column and row indexes let a bottom-strip chip find its grid cell again.
                bean1.setAscription(i);
                bean1.setPosition(d);
                list.add(bean1);
            }
            StadiumsPackgeYardItemSelectAdapter adapter = new StadiumsPackgeYardItemSelectAdapter(getActivity(), list, MyTextUtils.getNotNullString(min, "暂无"), i);
            recyclerView.setAdapter(adapter);
            // Nested scrolling is off so the columns move with the outer scroll view rather than
            // scrolling on their own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            adapterList.add(adapter);
            adapter.setOnMoneyChangerLisener(this);
            adapter.setOnSelectChanger(this);
            recyclerList.add(recyclerView);
            item_f.addView(recyclerView);

            // One header cell per ground, added in the same order as the columns so that header i
            // sits above column i.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_stadiums_packge_yard_item_select, time_f, false);
            TextView textView = view.findViewById(R.id.name);
            textView.setTextSize(13);
            textView.setText(MyTextUtils.getNotNullString(data.get(i).getGroundname(), "暂无"));
            textView.setTextColor(textColor);
            time_f.addView(view);

        }
        adaper.upDate(time_list);

    }

    @Override
    public void OnMoneyChanger(BigDecimal Coast, boolean Del, Object data) {
        canClick = false;
        if (Del) {
            coast = coast.subtract(Coast);
        } else {
            coast = coast.add(Coast);
        }
        coast_tv.setText(coast.floatValue() + "");

        StadiumsPackgeYardItemSelectAdapterBean bean = (StadiumsPackgeYardItemSelectAdapterBean) data;
        // The bean's checktype after the change decides whether it joins or leaves the bottom
        // strip.
        if (bean.getChecktype() == 1) {
            bottomAdapter.addItemDate(bean);
        } else {
            bottomAdapter.removeItemDate(bean);
        }
        // Animations start only on a change of state: the first chip opens the panel and removing
        // the last one closes it.
        if (bottomAdapter.getItemCount() > 0) {
            if (select_mode.getVisibility() == View.GONE) {
                openAnimator.start();
            }
        } else {
            if (select_mode.getVisibility() == View.VISIBLE) {
                closeAnimator.start();
            }
        }

        canClick = true;
    }

    public long getIntervaltime() {
        synchronized (this) {
            return intervaltime;
        }
    }

    /**
     * Returns the time elapsed since the last accepted tap, not the timestamp; clicktime starts at
     * 0, so the first tap always passes.
     */
    public long getClicktime() {
        synchronized (this) {
            return System.currentTimeMillis() - clicktime;
        }
    }

    boolean canClick;
    int selectitem;

    @Override
    public boolean canChangerList(int not) {
        if (canClick) {
            if ((getClicktime() > getIntervaltime())) {
                setClicktime();
                if (selectitem == -2) {
                    selectitem = not;
                    return true;
                } else if (adapterList != null && adapterList.size() > selectitem && adapterList.get(selectitem).getSelectcount() == 0) {
                    selectitem = not;
                    return true;
                } else if (not == selectitem) {
                    return true;
                } else {
                    Toast.makeText(getContext(), "您可以选择单个场地的多个时段", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(getContext(), "" + intervalString, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(getContext(), "" + intervalString, Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Stamps the current time; only called after a tap has passed the interval check.
     */
    public void setClicktime() {
        synchronized (this) {
            clicktime = System.currentTimeMillis();
        }
    }

    /**
     * Selected slot count in the active column, or 0 when no column is chosen or the index is out
     * of range.
     */
    public int getSelectCount() {
        if (selectitem == -2) {
            return 0;
        } else if (adapterList.size() > selectitem) {
            return adapterList.get(selectitem).getSelectcount();
        } else {
            return 0;
        }
    }

    /**
     * Each block has its own try, so one failure does not skip the rest of the reset.
     */
    public void clearDate() {
        try {
            adapterList = new ArrayList<>();
            adaper.list.clear();
            adaper.notifyDataSetChanged();

        } catch (Exception e) {
        }
        try {
            select_mode.setVisibility(View.GONE);
            bottom_tips.setVisibility(View.VISIBLE);
            bottom_line.setVisibility(View.GONE);
            bottomAdapter.list.clear();
            bottomAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        try {
            coast = new BigDecimal("0.0");
            coast_tv.setText("" + coast.floatValue());
            item_f.removeAllViews();
            time_f.removeAllViews();
        } catch (Exception e) {
        }
        try {
            ((BaseActivity)getActivity()).dismissLoading();
        }catch (Exception e){
            
        }
    }

    /**
     * Maps unit codes "1" to "5" to the words for minute, hour, day, week and year; any other
     * value, including an empty one, is returned unchanged.
     */
    private String gettimeString(String time) {
        time = MyTextUtils.getNotNullString(time);

        if (time.equals("1")) {
            time = "分钟";
        } else if (time.equals("2")) {
            time = "小时";
        } else if (time.equals("3")) {
            time = "天";
        } else if (time.equals("4")) {
            time = "周";
        } else if (time.equals("5")) {
            time = "年";
        }
        return time;
    }


}
