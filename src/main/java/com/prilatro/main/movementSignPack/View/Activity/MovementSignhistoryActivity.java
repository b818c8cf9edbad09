/*
 * Shows a user's check-in history for one match as a month calendar plus a detail card for a
 * single day. On create it binds the views, reads the match id and sport type from the launching
 * Intent, paints today on the calendar and then posts for the list of dates that have check-ins.
 * That response rebuilds two shared per-day maps, icon bitmaps and text colours, which the
 * calendar painter reads; it also loads the detail of the last date in the list. Tapping a marked
 * day in the calendar overlay fetches that day's detail, and pull-to-refresh repeats the date
 * request.
 */
package com.prilatro.main.movementSignPack.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarItemClickLisener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.DatePack.painter.TicketPainter;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.motionPack.PhotoAndVideoVpPack.PhotoAndVideoVpActivity;
import com.prilatro.main.movementSignPack.Pojo.MovementSignHistoryDatePojo;
import com.prilatro.main.movementSignPack.Pojo.MovementSignHistoryMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import org.joda.time.LocalDate;

/**
 * Holds every bound view plus the day-keyed maps, so the network callbacks, calendar listeners and
 * painter all work on the same instance state; all of it is touched from Android UI callbacks.
 */
public class MovementSignhistoryActivity extends BaseActivity {
    /**
     * Pull-to-refresh container; its refresh listener re-runs the date request and the request's
     * onFinish stops the header.
     */
    SmartRefreshLayout replace;
    /**
     * Match id from the Intent extra "id", sent as "matchid" on both the date-list and the
     * day-detail requests.
     */
    String id;
    /**
     * Sport type from the Intent; when it equals the running check-in label the
     * distance/time/calorie/speed panel is shown and filled.
     */
    String sportClass;
    MonthCalendar miui10Calendar;
    ZzImageBox zz_image_box;
    View message_mode;
    View card_mode;
    View empty_f;

    //导航
    TextView tv_last_month, tv_calendar_title, tv_next_month;
    /**
     * Year and month of the calendar page last reported by the calendar's change listener; set to
     * -1 in intoDate until the first report.
     */
    int year, month;
    /**
     * Icon drawn on each marked day, rebuilt by the date request and handed to the calendar
     * painter together with mTextColors.
     */
    Map<LocalDate, Bitmap> priceMap = new HashMap<>();
    /**
     * Text colour per marked day, also read as a record flag: a day that is absent, or that maps
     * to "#ffffff", is treated as having no check-in when tapped.
     */
    Map<LocalDate, String> mTextColors = new HashMap<>();
    /**
     * Calendar overlay, opened by the history button and closed by its background, a day tap or
     * the back key.
     */
    View calendar_model;
    //详情
    TextView tv_movement_sign_number,
            tv_movement_sign_date, tv_movement_sign_time;
    TextView tv_message_distance, tv_message_time, tv_message_kacl, tv_message_speed;
    RecyclerView photo_view;


    @Override
    public String getActivityName() {
        return "打卡历史详情页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Call order matters: views must be bound before intoDate and the listeners use them,
        // intoDate reads the id that intoNet sends, and ticketPainter runs before the network
        // reply so today is marked at once.
        setContentView(R.layout.activity_movement_signhistory);
        intoView();
        intoDate();
        ticketPainter();
        intoLisener();
        intoNet();
    }


    private void intoView() {
        replace = findViewById(R.id.replace);
        tv_last_month = findViewById(R.id.tv_last_month);
        tv_calendar_title = findViewById(R.id.tv_calendar_title);
        tv_next_month = findViewById(R.id.tv_next_month);
        miui10Calendar = findViewById(R.id.miui10Calendar);
        zz_image_box = findViewById(R.id.zz_image_box);
        calendar_model = findViewById(R.id.calendar_model);
        message_mode = findViewById(R.id.message_mode);
        // Hidden at first; intoDate then shows it only for running check-ins.
        message_mode.setVisibility(View.GONE);
        //详情
        tv_movement_sign_number = findViewById(R.id.tv_movement_sign_number);
        tv_movement_sign_date = findViewById(R.id.tv_movement_sign_date);
        tv_movement_sign_time = findViewById(R.id.tv_movement_sign_time);
        tv_message_distance = findViewById(R.id.tv_message_distance);
        tv_message_time = findViewById(R.id.tv_message_time);
        tv_message_kacl = findViewById(R.id.tv_message_kacl);
        tv_message_speed = findViewById(R.id.tv_message_speed);
        photo_view = findViewById(R.id.photo_view);
        card_mode = findViewById(R.id.card_mode);
        empty_f = findViewById(R.id.empty_f);
        // The empty-state view is customised here once; goneView only toggles its visibility
        // later.
        TextView title_tv = empty_f.findViewById(R.id.title_tv);
        title_tv.setText("暂无打卡记录");
        title_tv.setVisibility(View.VISIBLE);
        TextView content_tv = empty_f.findViewById(R.id.content_tv);
        content_tv.setText("赶快进行打卡吧~");
    }


    private void intoDate() {
        // Photos and videos are laid out three per row with dp_8 spacing.
        GridLayoutManager photoLayoutManager = new GridLayoutManager(getContext(), 3);
        photo_view.setLayoutManager(photoLayoutManager);
        photo_view.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8)));
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        id = getIntent().getStringExtra("id");
        sportClass = getIntent().getStringExtra("sportClass");
        year = -1;
        month = -1;
        priceMap = new HashMap<>();
        mTextColors = new HashMap<>();
        // Stats panel only for running check-ins; other sports show just the number, date, time
        // and media.
        message_mode.setVisibility("跑步打卡".equals(sportClass) ? View.VISIBLE : View.GONE);
        MyTextUtils.setNormalTypeface(tv_message_distance);
        MyTextUtils.setNormalTypeface(tv_message_time);
        MyTextUtils.setNormalTypeface(tv_message_kacl);
        MyTextUtils.setNormalTypeface(tv_message_speed);
    }

    private void intoLisener() {
        // One shared click handler for return, history, month navigation and overlay background,
        // dispatched by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ly_return) {
                    // Routed through onBackPressed so an open calendar overlay closes first
                    // instead of leaving the screen.
                    onBackPressed();
                } else if (v.getId() == R.id.history_btn) {
                    calendar_model.setVisibility(View.VISIBLE);
                } else if (v.getId() == R.id.btn_tonext || v.getId() == R.id.tv_next_month) {
                    // Both the arrow button and the next-month label turn the calendar forward one
                    // page; the change listener then relabels the navigation.
                    miui10Calendar.toNextPager();
                } else if (v.getId() == R.id.btn_tolast || v.getId() == R.id.tv_last_month) {
                    miui10Calendar.toLastPager();
                } else if (v.getId() == R.id.calendar_bg) {
                    calendar_model.setVisibility(View.GONE);
                }

            }
        };
        findViewById(R.id.ly_return).setOnClickListener(onClickListener);
        findViewById(R.id.history_btn).setOnClickListener(onClickListener);
        findViewById(R.id.btn_tolast).setOnClickListener(onClickListener);
        findViewById(R.id.tv_last_month).setOnClickListener(onClickListener);
        findViewById(R.id.btn_tonext).setOnClickListener(onClickListener);
        findViewById(R.id.tv_next_month).setOnClickListener(onClickListener);
        findViewById(R.id.calendar_bg).setOnClickListener(onClickListener);
        miui10Calendar.setSelectedMode(SelectedModel.SINGLE_UNSELECTED);
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // The title text is rebuilt here only to compare with what is shown, so the labels
                // are rewritten only when the page's year or month differs from the current title.
                String datString = year + " 年 " + (month) + " 月";
                MovementSignhistoryActivity.this.year = year;
                MovementSignhistoryActivity.this.month = month;
                if (!datString.equals(tv_calendar_title.getText().toString())) {
                    // Neighbour labels wrap across the year: for month 1 the previous label is
                    // "12月" and the next is "2月"; for month 12 they are "11月" and "1月".
                    if (month > 1) {
                        tv_last_month.setText((month - 1) + "月");
                    } else {
                        tv_last_month.setText("12月");
                    }
                    if (month < 12) {
                        tv_next_month.setText((month + 1) + "月");
                    } else {
                        tv_next_month.setText("1月");
                    }
                    tv_calendar_title.setText(year + " 年 " + (month) + " 月");
                }
            }
        });
        miui10Calendar.setOnItemClickLisener(new OnCalendarItemClickLisener() {
            @Override
            public void clickItem(LocalDate localDate) {
                // A tapped day loads its detail only if it has a colour and that colour is not
                // "#ffffff", the value ticketPainter gives today when today has no record; today
                // with a record gets "#fffffe" instead, so it stays tappable.
                if (mTextColors.containsKey(localDate)) {
                    if (!"#ffffff".equals(mTextColors.get(localDate))) {
                        // showLoading is paired with dismissLoading in replaceMessage's onFinish,
                        // which runs after success or error.
                        showLoading();
                        calendar_model.setVisibility(View.GONE);
                        replaceMessage(localDate);
                    } else {
                        Toast.makeText(getContext(), "该日期下暂无打卡记录", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "该日期下暂无打卡记录", Toast.LENGTH_SHORT).show();

                }
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                intoNet();
            }
        });
    }

    private void intoNet() {
        Map<String, String> paper = new HashMap<>();
        paper.put("matchid", id);
        // The request is tagged with the activity, so OkGo can find it by that tag.
        OkGo.<String>post(API.appGetPunchCardHistoryDate)
                .tag(this)
                .params(paper)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body ends the callback without changing the views; onFinish
                        // still stops the refresh header.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        MovementSignHistoryDatePojo movementSignHistoryDatePojo = JSON.parseObject(response.body(), MovementSignHistoryDatePojo.class);
                        if (movementSignHistoryDatePojo.getCode().equals("200")) {
                            if (movementSignHistoryDatePojo.getRes() != null) {
                                // Both maps are replaced by new objects on every successful reply,
                                // so days no longer returned lose their marks; ticketPainter at
                                // the end hands the new maps to a new painter.
                                priceMap.clear();
                                priceMap = new HashMap<>();
                                mTextColors.clear();
                                mTextColors = new HashMap<>();
                                LocalDate todayDate = new LocalDate();
                                String monthStr;
                                for (int i = 0; i < movementSignHistoryDatePojo.getRes().size(); i++) {
                                    monthStr = movementSignHistoryDatePojo.getRes().get(i);
                                    // Each entry is parsed as a Joda LocalDate, so it must be in
                                    // ISO date form or the constructor throws.
                                    LocalDate item = new LocalDate(monthStr);
                                    // A record on today gets the blue icon with colour "#fffffe";
                                    // any other recorded day gets the success icon in "#3B8DFD".
                                    if (todayDate.isEqual(item)) {
                                        priceMap.put(item, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_calendar_blue));
                                        mTextColors.put(item, "#fffffe");
                                    } else {
                                        priceMap.put(item, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_calendar_surcess));
                                        mTextColors.put(item, "#3B8DFD");
                                    }
                                    // Only the last entry of the returned list has its detail
                                    // loaded, so which day opens first depends on the server's
                                    // ordering; for a list of three dates it is the third.
                                    if (i == movementSignHistoryDatePojo.getRes().size() - 1) {
                                        replaceMessage(item);
                                    }
                                }
                                // An empty list hides the card and shows the empty state;
                                // ticketPainter still runs so today is marked again.
                                if (movementSignHistoryDatePojo.getRes() != null && movementSignHistoryDatePojo.getRes().size() > 0) {
                                    empty_f.setVisibility(View.GONE);
                                    message_mode.setVisibility("跑步打卡".equals(sportClass) ? View.VISIBLE : View.GONE);
                                    card_mode.setVisibility(View.VISIBLE);
                                } else {
                                    goneView();
                                }
                                ticketPainter();
                            }
                        } else {
                            goneView();
                            // A non-200 code shows the empty state and the server's message; the
                            // "" prefix turns a null message into the text "null" rather than
                            // passing null.
                            Toast.makeText(getContext(), "" + movementSignHistoryDatePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // HTTP 500 gets the server-error text and any other failure the
                            // network-error text; both then show the empty state, and any
                            // exception raised while doing so is swallowed.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                            goneView();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after success or error so the pull-to-refresh header always
                            // stops; exceptions here are swallowed.
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Empty state: shows the placeholder and hides the card, the running stats panel and the media
     * grid.
     */
    private void goneView() {
        empty_f.setVisibility(View.VISIBLE);
        card_mode.setVisibility(View.GONE);
        message_mode.setVisibility(View.GONE);
        photo_view.setVisibility(View.GONE);
    }

    /**
     * Loads one day's check-in detail; the date goes as "times" in LocalDate's ISO year-month-day
     * text, alongside the match id.
     */
    private void replaceMessage(LocalDate localDate) {
        Map<String, String> paper = new HashMap<>();
        paper.put("matchid", id);
        paper.put("times", localDate.toString());
        OkGo.<String>post(API.appGetPunchCardHistoryInfo)
                .tag(this)
                .params(paper)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (MyTextUtils.isEmpty(response.body())) return;
                        MovementSignHistoryMorePojo principalMatchShowInfoPojo = JSON.parseObject(response.body(), MovementSignHistoryMorePojo.class);
                        if (principalMatchShowInfoPojo.getCode().equals("200")) {
                            // A missing count is shown as "第0次".
                            tv_movement_sign_number.setText("第" + MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getTimenums(), "0") + "次");
                            // The date label keeps the first 11 characters of createtime. A
                            // createtime shorter than that is shown whole.
                            String createtime = MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getCreatetime());
                            tv_movement_sign_date.setText((createtime.length() > 11 ? createtime.substring(0, 11) : createtime) + "（" + MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getWeeks()) + "）");
                            // With no start time the time line is blanked; otherwise start and end
                            // are joined with "——", an empty end leaving just the start and the
                            // dashes.
                            if (MyTextUtils.isEmpty(principalMatchShowInfoPojo.getRes().getStarttime())) {
                                tv_movement_sign_time.setText("");
                            } else {
                                tv_movement_sign_time.setText(MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getStarttime()) + "——" + MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getEndtime()));
                            }
                            // The stats fields are filled only for running check-ins, matching the
                            // visibility of their panel.
                            if ("跑步打卡".equals(sportClass)) {
                                tv_message_distance.setText(MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getDistance()));
                                tv_message_time.setText(MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getTimes()));
                                tv_message_kacl.setText(MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getCalorie()));
                                tv_message_speed.setText(MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getSpeed()));
                            }
                            // The grid is hidden when there is neither a video cover nor any
                            // image; a video path with no cover and no images is therefore not
                            // shown.
                            if (MyTextUtils.isEmpty(principalMatchShowInfoPojo.getRes().getVideoimg())
                                    && (principalMatchShowInfoPojo.getRes().getImgpath() == null
                                    || principalMatchShowInfoPojo.getRes().getImgpath().size() <= 0)) {
                                photo_view.setVisibility(View.GONE);
                            } else {
                                final ArrayList<String> imglist = new ArrayList<>(), videolist = new ArrayList<>();
                                int space = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
                                if (!MyTextUtils.isEmpty(principalMatchShowInfoPojo.getRes().getVideopath())) {
                                    // The video path and its cover are joined by a full-width
                                    // comma into a single entry, and this same list goes to both
                                    // the adapter and the viewer.
                                    videolist.add(MyTextUtils.getNotNullString(principalMatchShowInfoPojo.getRes().getVideopath()) + "，" + principalMatchShowInfoPojo.getRes().getVideoimg());
                                }
                                if (principalMatchShowInfoPojo.getRes().getImgpath() != null) {
                                    for (int i = 0; i < principalMatchShowInfoPojo.getRes().getImgpath().size(); i++) {
                                        imglist.add(principalMatchShowInfoPojo.getRes().getImgpath().get(i).getFilepath());
                                    }
                                }
                                // Item size is dp_94 and both placeholders use the same
                                // empty-image resource; padding and radius are zero and the outer
                                // margin is dp_8.
                                PhotoAndVideoAdapter mDateAdapter = new PhotoAndVideoAdapter(getActivity(), imglist, videolist, getResources().getDimensionPixelOffset(R.dimen.dp_94), -1);
                                mDateAdapter.setPadding(0).setRadius(0).setFatherLayoutMarginRightAndRight(space).setLoadpic(R.mipmap.bigimage_nul).setLoadfilePic(R.mipmap.bigimage_nul);
                                mDateAdapter.setClickListener(new OnItemClickLIsener() {
                                    @Override
                                    public void OnItemClick(int position, View view) {
                                        // Opens the full-screen viewer with both lists and the
                                        // tapped position, so the viewer starts at the item the
                                        // user chose.
                                        Intent photoAndVideo = new Intent(getContext(), PhotoAndVideoVpActivity.class);
                                        photoAndVideo.putStringArrayListExtra("imgs", imglist);
                                        photoAndVideo.putStringArrayListExtra("videourl", videolist);
                                        photoAndVideo.putExtra("index", position);
                                        getContext().startActivity(photoAndVideo);
                                    }
                                });
                                // Made visible again here because goneView or an earlier empty day
                                // may have hidden it.
                                photo_view.setVisibility(View.VISIBLE);
                                photo_view.setAdapter(mDateAdapter);
                            }
                        } else {
                            // A non-200 reply clears every detail field and hides the grid, so no
                            // data from a previously shown day remains on screen.
                            tv_message_distance.setText("");
                            tv_message_kacl.setText("");
                            tv_message_time.setText("");
                            tv_message_speed.setText("");
                            tv_movement_sign_number.setText("");
                            tv_movement_sign_date.setText("");
                            tv_movement_sign_time.setText("");
                            photo_view.setVisibility(View.GONE);
                            Toast.makeText(getContext(), "" + principalMatchShowInfoPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // Errors only toast here; the previous detail stays on screen, unlike
                            // the date request, which switches to the empty state.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading indicator opened by a calendar tap; runs after
                        // success or error.
                        dismissLoading();
                        super.onFinish();
                    }
                });
    }


    /**
     * Builds a new painter on each call from today's date string and the current maps, and
     * installs it on the calendar; it is run on create and after each successful date reply.
     */
    public void ticketPainter() {
        TicketPainter ticketPainter = new TicketPainter(MovementSignhistoryActivity.this, miui10Calendar, BeanUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"));
        LocalDate todayDate = new LocalDate();
        // Today is always marked with the blue icon; if no record gave it a colour it gets
        // "#ffffff", which the day-tap handler reads as no check-in.
        if (MyTextUtils.isEmpty(mTextColors.get(todayDate))) {
            priceMap.put(todayDate, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_calendar_blue));
            mTextColors.put(todayDate, "#ffffff");
        }
        ticketPainter.setPriceMap(priceMap, mTextColors);
        miui10Calendar.setCalendarPainter(ticketPainter);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open calendar overlay; only when it is hidden does the activity
        // handle back normally.
        if (calendar_model != null && calendar_model.getVisibility() == View.VISIBLE) {
            calendar_model.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
