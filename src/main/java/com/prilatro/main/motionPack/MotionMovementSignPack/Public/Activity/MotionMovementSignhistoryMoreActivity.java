/*
 * Shows one student's exercise check-in history for a task: a month calendar marking each day that
 * has a record, the chosen day's record with its comments, a comment bar and a share action. On
 * create, views are bound, intent extras are read, the calendar is painted, listeners are wired
 * and the list of recorded dates is fetched. The date fetch rebuilds the two date maps, which both
 * paint the calendar and decide which days can be clicked. It then loads the detail of the
 * requested day or the latest day. Loading a day sets historyid and shareUrl, which the send and
 * share buttons depend on, and a sent comment reloads that same day through nowLocalDate.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Public.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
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
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.DatePack.painter.TicketPainter;
import com.prilatro.main.motionPack.MotionMovementSignPack.Public.Adapter.MotionMovementSignhistoryMoreCommentAdapter;
import com.prilatro.main.motionPack.MotionMovementSignPack.Public.Pojo.MotionMovementSignHistoryMorePojo;
import com.prilatro.main.movementSignPack.Pojo.MovementSignHistoryDatePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class MotionMovementSignhistoryMoreActivity extends BaseActivity {

    RecyclerView comment_rv;

    /**
     * Intent extras read in intoDate. When ctype equals "1", the student's avatar and name replace
     * the page title. ctype is also sent with each comment and appended to the share link as type.
     */
    String taskid,studentid,time,uid,ctype;//ctype =1时显示学生头像和名字
    /**
     * historyid is the id of the record on screen and stays empty while none is loaded, which
     * keeps the send button inert. studentName comes from the loaded record and feeds the name
     * label and the share text.
     */
    String historyid,studentName;
    /**
     * et_bg is an overlay shown while the comment field has focus, so a tap outside the field
     * closes the keyboard. input_mode holds the comment bar and is hidden whenever goneView shows
     * the empty state.
     */
    View et_bg,input_mode;
    EditText input_et;
    CircleImageView head_iv;
    TextView name_tv;
    MotionMovementSignhistoryMoreCommentAdapter adapter;

    //日历相关定义
    View empty_f,calendar_model,share_btn,send_btn;
    /**
     * Pull-to-refresh container: a pull reruns intoNet, and intoNet's onFinish stops the refresh
     * animation.
     */
    SmartRefreshLayout replace;
    MonthCalendar miui10Calendar;
    TextView tv_last_month, tv_calendar_title, tv_next_month;
    /**
     * Day to marker bitmap handed to the calendar painter; it is replaced on every successful date
     * fetch.
     */
    Map<LocalDate, Bitmap> priceMap = new HashMap<>();
    /**
     * Day to text colour. Besides painting, it is the set of days clickItem accepts: any key whose
     * value is not "#ffffff".
     */
    Map<LocalDate,String> mTextColors = new HashMap<>();
    /**
     * The day whose record was last requested, kept so that a sent comment can reload the same
     * day.
     */
    private LocalDate nowLocalDate;
    /**
     * Month shown by the calendar, held at -1 until the first page-change callback.
     */
    int year,month;

    /**
     * Passed through from the intent to the comment adapter.
     */
    String sportClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_movement_signhistory_more);
        // The order matters. Views must be bound before intoDate uses replace and comment_rv, the
        // calendar is painted with the empty maps before the network result repaints it, and the
        // fetch starts last so its callbacks find every listener in place.
        intoView();
        intoDate();
        ticketPainter();
        intoLisener();
        intoNet();
    }

    /**
     * Binds every view field; later steps dereference these fields, so this must run first. The
     * empty-state texts are set once here.
     */
    private void intoView() {
        replace = findViewById(R.id.replace);
        tv_last_month = findViewById(R.id.tv_last_month);
        tv_calendar_title = findViewById(R.id.tv_calendar_title);
        tv_next_month = findViewById(R.id.tv_next_month);
        miui10Calendar = findViewById(R.id.miui10Calendar);
        calendar_model = findViewById(R.id.calendar_model);
        share_btn = findViewById(R.id.share_btn);

        comment_rv = findViewById(R.id.comment_rv);
        empty_f = findViewById(R.id.empty_f);
        ((TextView) empty_f.findViewById(R.id.title_tv)).setText("暂无打卡记录");
        ((TextView) empty_f.findViewById(R.id.title_tv)).setVisibility(View.VISIBLE);
        ((TextView) empty_f.findViewById(R.id.content_tv)).setText("赶快进行打卡吧~");

        et_bg = findViewById(R.id.et_bg);
        input_et = findViewById(R.id.input_et);
        input_mode = findViewById(R.id.input_mode);
        head_iv = findViewById(R.id.head_iv);
        send_btn = findViewById(R.id.send_btn);
        name_tv = findViewById(R.id.name_tv);


    }

    /**
     * Reads the intent extras, sets up the refresh header and the vertical comment list, and
     * switches the header between the title and the student's avatar and name.
     */
    private void intoDate() {
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        replace.setRefreshHeader(mClassicsHeader);

        taskid = getIntent().getStringExtra("taskid");
        time = getIntent().getStringExtra("time");
        studentid = getIntent().getStringExtra("studentid");
        uid = getIntent().getStringExtra("uid");
        ctype = getIntent().getStringExtra("ctype");
        sportClass = getIntent().getStringExtra("sportClass");

        //日历
        year = -1;
        month = -1;
        priceMap = new HashMap<>();
        mTextColors = new HashMap<>();

        adapter = new MotionMovementSignhistoryMoreCommentAdapter(getActivity(),sportClass);
        comment_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        comment_rv.setAdapter(adapter);

        // A ctype of "1" hides the top title and shows the avatar and name. Any other value,
        // including a missing extra, does the reverse, because "1".equals(null) is false.
        findViewById(R.id.top_title_tv).setVisibility("1".equals(ctype)?View.GONE:View.VISIBLE);
        head_iv.setVisibility("1".equals(ctype)?View.VISIBLE:View.GONE);
        name_tv.setVisibility("1".equals(ctype)?View.VISIBLE:View.GONE);

        // The avatar comes from the "studenthead" extra, with head_null as the fallback image.
        if ("1".equals(ctype)){
            Glide.with(getActivity())
                    .load(getIntent().getStringExtra("studenthead"))
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null))
                    .into(head_iv);
        }

    }



    private void intoLisener() {
        // One listener is shared by the back, calendar navigation, popup background and share
        // buttons, and it dispatches on the view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    //返回
                    onBackPressed();
                } else if(v.getId() == R.id.history_btn){
                    //显示日历弹窗
                    calendar_model.setVisibility(View.VISIBLE);
                } else if (v.getId() == R.id.btn_tonext || v.getId() == R.id.tv_next_month) {
                    miui10Calendar.toNextPager();
                } else if (v.getId() == R.id.btn_tolast || v.getId() == R.id.tv_last_month) {
                    miui10Calendar.toLastPager();
                }else if(v.getId() == R.id.calendar_bg){
                    //背景
                    calendar_model.setVisibility(View.GONE);
                }else if(v.getId() == R.id.share_btn){
                    // Sharing needs shareUrl, which only replaceMessage sets after a day's record
                    // arrives; until then a toast is shown instead.
                    if (!MyTextUtils.isEmpty(shareUrl)){
                        // The board is built once and reused. Its two platform entries take the
                        // first two names from JShareUtils.getShareNames(). The share itself runs
                        // in mShareBoardlistener when a platform is tapped.
                        if (mShareBoard == null){
                            mShareBoard = new ShareBoard(getActivity());
                            List<String> name = JShareUtils.getShareNames();
                            if( name != null){
                                SnsPlatform mWechat = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", name.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                                SnsPlatform mWechatmoments = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", name.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);

                                mShareBoard.addPlatform(mWechat);
                                mShareBoard.addPlatform(mWechatmoments);
                            }
                            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                        }
                        ShareParams shareParams = new ShareParams();

                        shareParams.setUrl(""+shareUrl);
                        shareParams.setText(MyTextUtils.getNotNullString(studentName)+"的运动打卡记录");
                        shareParams.setTitle("一起来看看把！");
                        shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(),R.mipmap.sd_logo));
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        // If the board cannot be shown, the click ends there with no message.
                        try {
                            mShareBoard.show();
                        } catch (Exception e) {
                            return;
                        }
                    }else{
                        Toast.makeText(getActivity(), "暂无可分享内容", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(onClickListener);
        findViewById(R.id.history_btn).setOnClickListener(onClickListener);
        share_btn.setOnClickListener(onClickListener);
        findViewById(R.id.btn_tolast).setOnClickListener(onClickListener);
        findViewById(R.id.tv_last_month).setOnClickListener(onClickListener);
        findViewById(R.id.btn_tonext).setOnClickListener(onClickListener);
        findViewById(R.id.tv_next_month).setOnClickListener(onClickListener);
        findViewById(R.id.calendar_bg).setOnClickListener(onClickListener);


        //日历
        miui10Calendar.setSelectedMode(SelectedModel.SINGLE_UNSELECTED);
        // Each page change stores the year and month. When the title text differs, it rewrites the
        // title and the neighbour-month labels, wrapping at the year's ends: month 1 gives "12月"
        // and "2月", and month 12 gives "11月" and "1月".
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                String string = year + " 年 " + month + " 月";
               MotionMovementSignhistoryMoreActivity.this.year = year;
               MotionMovementSignhistoryMoreActivity.this.month = month;

                    // Comparing against the current title skips relabelling when the callback
                    // repeats for the month already shown.
                    if (!string.equals(tv_calendar_title.getText().toString())) {
                        //根据显示的月份或年份，来显示 title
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
                        tv_calendar_title.setText(year + " 年 " + month + " 月");
                    }

            }
        });
        miui10Calendar.setOnItemClickLisener(new OnCalendarItemClickLisener() {
            @Override
            public void clickItem(LocalDate localDate) {
                // Only days returned by the date fetch qualify. Today without a record is stored
                // by ticketPainter with "#ffffff" and is refused. Today with a record holds
                // "#fffffe", which differs, so it opens.
                if (mTextColors.containsKey(localDate) && !"#ffffff".equals(mTextColors.get(localDate))){
                    //可以查看结果
                    showLoading();
                    calendar_model.setVisibility(View.GONE);
                    replaceMessage(localDate);
                }else{
                    Toast.makeText(getContext(), "该日期下暂无打卡记录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });

        // The tap-out overlay follows the field's focus.
        input_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    et_bg.setVisibility(View.VISIBLE);
                }else{
                    et_bg.setVisibility(View.GONE);
                }
            }
        });

        et_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Making the field unfocusable takes focus away from it, which hides et_bg through
                // the focus listener. The next tap on the field restores focusability.
                input_et.setFocusable(false);
                CommonUtils.closeSoftKeyboard(input_et);
            }
        });

        input_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs only after et_bg has disabled focus; otherwise the field handles taps
                // normally.
                if(!input_et.isFocusable()){
                    input_et.setFocusable(true);
                    input_et.setFocusableInTouchMode(true);
                    input_et.requestFocus();
                    input_et.findFocus();
                    CommonUtils.openSoftKeyboard(input_et);
                }
            }
        });

        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a day's record has loaded and set historyid.
                if (!MyTextUtils.isEmpty(historyid)){
                    showLoading();
                    // Clicking the overlay drops focus and closes the keyboard before the request.
                    // The loading shown above ends in sendMessage's onFinish.
                    et_bg.performClick();
                    sendMessage(input_et.getText().toString());
                }
            }
        });

    }

    /**
     * Fetches the list of dates that have records for this student and task, then marks them on
     * the calendar and opens one of them.
     */
    private void intoNet() {
        //获取日期进行赋值
        Map<String, String> params = new HashMap<>();
        params.put("studentid", studentid);
        params.put("taskid", taskid);
        
        // Cleared so the send button stays inert until a fresh detail load sets it again.
        historyid = "";

        OkGo.<String>post(API.appGetStudentPunchCardHistoryDate).tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MovementSignHistoryDatePojo movementSignDatePojo = JSON.parseObject(response.body(), MovementSignHistoryDatePojo.class);
                        if (movementSignDatePojo.getCode().equals("200")) {

                            if (movementSignDatePojo.getRes() != null){
                                // Afterwards the fields point to new maps, so ticketPainter() runs
                                // at the end to give the calendar a painter built on them.
                                priceMap.clear();
                                priceMap = new HashMap<>();
                                mTextColors.clear();
                                mTextColors = new HashMap<>();

                                LocalDate localDate = new LocalDate();
                                for (int i = 0; i < movementSignDatePojo.getRes().size(); i++){
                                    String day = movementSignDatePojo.getRes().get(i);
                                    LocalDate localDate1 =  new LocalDate(day);
                                    // Today gets the blue icon and "#fffffe"; every other day gets
                                    // the success icon and "#3B8DFD". Neither colour equals
                                    // "#ffffff", so every returned day is clickable.
                                    if(localDate.isEqual(localDate1)){
                                        priceMap.put(localDate1,  BitmapFactory.decodeResource(getResources(), R.mipmap.icon_calendar_blue));
                                        mTextColors.put(localDate1,"#fffffe");
                                    }else{
                                        priceMap.put(localDate1,  BitmapFactory.decodeResource(getResources(), R.mipmap.icon_calendar_surcess));
                                        mTextColors.put(localDate1,"#3B8DFD");
                                    }

                                    // After the last date is stored, one detail load starts: for
                                    // the "time" extra when it is given, otherwise for the last
                                    // date in the list. If Joda's LocalDate cannot parse the time,
                                    // it throws and the code falls back to the last date. For
                                    // example, with three dates and no time extra, the third date
                                    // is loaded.
                                    if (i == movementSignDatePojo.getRes().size() - 1){
                                        //最后一条数据，根据是否传入日期，来做跳转显示。没有就默认显示最后
                                        try{
                                            if (!MyTextUtils.isEmpty(time)){
                                                replaceMessage(new LocalDate(time));
                                            }else{
                                                replaceMessage(localDate1);
                                            }
                                        }catch (Exception e){
                                            replaceMessage(localDate1);
                                        }
                                    }

                                }

                                // An empty list shows the empty state and hides the comment bar. A
                                // null list skips this whole block, so the previous maps and views
                                // stay as they were.
                                if (movementSignDatePojo.getRes() != null && movementSignDatePojo.getRes().size() > 0){
                                    empty_f.setVisibility(View.GONE);
                                    input_mode.setVisibility(View.VISIBLE);
                                }else{
                                    goneView();
                                }
                                ticketPainter();
                            }



                        } else {
                            // Any code other than "200" shows the empty state along with the
                            // server's message.
                            goneView();
                            Toast.makeText(getContext(), "" + movementSignDatePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (response.code() == 500) {
                                //500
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
                            // Ends pull-to-refresh whether the request succeeded or failed.
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Shows the empty state, passes null to the adapter's top item and hides the comment bar.
     */
    private void goneView() {
        empty_f.setVisibility(View.VISIBLE);
        adapter.upTopMessage(null);
        input_mode.setVisibility(View.GONE);
    }

    /**
     * Loads one day's record and comments into the adapter, then derives studentName, shareUrl and
     * historyid from the response.
     */
    private void replaceMessage(LocalDate localDate) {
        nowLocalDate = localDate;
        Map<String, String> params = new HashMap<>();
        //参数（taskid:训练任务id;studentid:学生用户id;times:训练任务时间）
        params.put("taskid", taskid);
        params.put("studentid",studentid);
        // Joda's LocalDate.toString() gives the ISO yyyy-MM-dd form, the same form the date list
        // returned.
        params.put("times",localDate.toString());
        // Cleared so a comment cannot go to the previous day while this request is pending, or
        // after it fails.
        historyid = "";

        OkGo.<String>post(API.appGetStudentPunchCardHistoryInfo).tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MotionMovementSignHistoryMorePojo classinfo = JSON.parseObject(response.body(), MotionMovementSignHistoryMorePojo.class);

                        // The adapter receives the whole response before the result code is
                        // checked.
                        adapter.upTopMessage(classinfo);

                        // The name and share link are set whenever res is present, even when the
                        // code is not "200".
                        if (classinfo.getRes() != null) {
                            studentName = MyTextUtils.getNotNullString(classinfo.getRes().getNames());
                            name_tv.setText(studentName);

                            StringBuffer buffer = new StringBuffer();
                            // The share link is the returned base URL plus ctype as "type", student,
                            // task and times, e.g. base?type=1&studentid=…&taskid=…&times=…
                            buffer.append(MyTextUtils.getNotNullString(classinfo.getRes().getPunchcardshareurl()))
                                    .append("?type=").append(ctype)
                                    .append("&studentid=").append(classinfo.getRes().getStudentid())
                                    .append("&taskid=").append(classinfo.getRes().getTaskid())
                                    .append("&times=").append(classinfo.getRes().getTimes());
                            shareUrl = buffer.toString();
                        }

                        // historyid is set only on code "200", so the send button stays inert on
                        // any other result.
                        if (classinfo.getCode().equals("200")){

                            historyid = classinfo.getRes().getId();

                        } else {
                            Toast.makeText(getContext(), "" + classinfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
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
                        // Ends the loading started by a calendar tap or by the send button.
                        dismissLoading();
                        super.onFinish();
                    }
                });
    }

    /**
     * Posts the comment text against the shown record's historyid, together with the commenter's
     * uid and ctype.
     */
    private void sendMessage(String s) {
        Map<String, String> params = new HashMap<>();
        //id:训练记录打卡id,uid：用户id（评论发起人）,content:评论,ctype:类型
        params.put("id",historyid);
        params.put("uid",uid);
        params.put("content",s);
        params.put("ctype",ctype);

        OkGo.<String>post(API.addStudentPunchCardComment).tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);

                        if (aboutsReportPojo.getCode().equals("200")){

                            // Reloads the same day so the new comment appears; that reload's
                            // onFinish also dismisses the loading.
                            replaceMessage(nowLocalDate);

                            Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                            // The input is cleared only on success, so a failed send keeps the
                            // typed text.
                            input_et.setText("");

                        } else {
                            Toast.makeText(getContext(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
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
                        dismissLoading();
                        super.onFinish();
                    }
                });
    }


    //日历打卡标记绘制
    public void ticketPainter() {
        // Builds a new painter on every call, with today's date formatted as yyyy-MM-dd from the
        // current time.
        TicketPainter ticketPainter = new TicketPainter(this, miui10Calendar, BeanUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"));

        LocalDate localDate = new LocalDate();

        // If today has no colour recorded, it gets the blue icon and "#ffffff": it is marked on
        // the calendar but refused by clickItem. If today has a record, it keeps "#fffffe" from
        // intoNet.
        if (MyTextUtils.isEmpty(mTextColors.get(localDate))){
            priceMap.put(localDate,  BitmapFactory.decodeResource(getResources(), R.mipmap.icon_calendar_blue));
            mTextColors.put(localDate,"#ffffff");
        }

        ticketPainter.setPriceMap(priceMap,mTextColors);
        miui10Calendar.setCalendarPainter(ticketPainter);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the calendar popup; a second Back leaves the page.
        if (calendar_model != null && calendar_model.getVisibility() == View.VISIBLE){
            calendar_model.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public String getActivityName() {
        // Page name returned to BaseActivity.
        return "学生课堂查看历史打卡记录页面";
    }
    /**
     * Created on the first share tap, once shareUrl exists.
     */
    private ShareBoard mShareBoard;
    /**
     * Runs when a platform on the board is tapped. It builds a webpage share from shareUrl, the
     * student's name, a title and the logo image, then sends it to that platform through
     * JShareInterface.share with the result listener from ShareUtils.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {


        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            ShareParams shareParams = new ShareParams();

            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setUrl(""+shareUrl);
            shareParams.setText(MyTextUtils.getNotNullString(studentName)+"的运动打卡记录");
            shareParams.setTitle("一起来看看把！");
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(),R.mipmap.sd_logo));
            JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
        }

    };

    /**
     * Set by replaceMessage whenever a loaded record has res; the share button checks it before
     * opening the board.
     */
    String shareUrl;

}
