/*
 * Shows the signed-in user's step count for today against a step target on a circular gauge, with
 * a promo banner and a short match list below it. Setup runs once after the view is created: views
 * are bound, the target dialog is built, then listeners are attached. Each time the fragment
 * becomes visible, replaceData reads the StepBean row for uid from the greenDAO store into nowStep
 * and maxStep, redraws through updatePie, and fetches the server target and banner.
 * Pull-to-refresh goes through replaceMessage, which uploads today's count before asking for the
 * target again. onStop clears canreplaceView, which keeps updatePie from redrawing until
 * replaceData runs again.
 */
package com.prilatro.main.movementPack.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.StepBeanDao;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.base.Config;
import com.prilatro.baseclass.L;
import com.prilatro.constant.API;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.movementPack.PojoPack.MovementRunPojo;
import com.prilatro.main.movementPack.PojoPack.MovementTodayPojo;
import com.prilatro.main.movementPack.PojoPack.StepBean;
import com.prilatro.main.movementPack.View.Activity.MovementRankListActivity;
import com.prilatro.main.movementPack.View.Activity.MoventShareActivity;
import com.prilatro.main.movementPack.View.Adapter.MovementMatchAdapter;
import com.prilatro.myview.DashBoardPack.CircleProgress;
import com.prilatro.myview.iosDialog.MoventAlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.TimeUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovementMainFragment extends BaseFragmentByAll {
    /**
     * Target shown when no user is logged in. replaceMax also sends it to the server when the
     * server reports no positive target.
     */
    private static int normalMaxStep = 5000;

    View seeAll_btn, rank_btn, share_btn;
    NestedScrollView nsv;
    MovementMatchAdapter adapter;
    RecyclerView rv;
    TextView title_tv;

    /**
     * Steps recorded today, taken from the local StepBean row. replaceData sets it to 0 when the
     * row was stamped on an earlier day.
     */
    private int nowStep;
    /**
     * Current step target. It comes from the local row, the server (replaceMax) or the dialog
     * (saveMax).
     */
    private int maxStep;

    /**
     * The shown and uploaded count is max(nowStep, autostep). It is 0 after intoDate, and nothing
     * in this class changes it afterwards.
     */
    int autostep;
    /**
     * Long presses on today_step raise this counter. The cancel button's diagnostic toast needs it
     * to be at least 1.
     */
    int today_count;
    int share_count;
    /**
     * Mirrors onHiddenChanged. It starts true, so onStart does not reload until the fragment has
     * been shown once.
     */
    boolean hidden = true;

    Banner banner;
    View banner_card;

    TextView today_step, rank_tv, step_tv;
    View step_btn;
    CircleProgress cp_1;

    /**
     * Time of the last timed upload in saveStep, used to send at most one upload per second.
     */
    long systime;

    SmartRefreshLayout replace;
    /**
     * Gate for updatePie and updatePieNoLogin. It is false after onStop and becomes true again in
     * intoDate and replaceData.
     */
    boolean canreplaceView;

    MoventAlertDialog mad;

    String uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_movement_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // intoView must run first, because intoDate and intoLisener use the views it binds.
        intoView(view);
        intoDate();
        intoLisener();
    }


    private void intoView(View view) {
        cp_1 = view.findViewById(R.id.cp_1);
        banner = view.findViewById(R.id.banner);
        today_step = view.findViewById(R.id.today_step);
        rv = view.findViewById(R.id.rv);
        step_tv = view.findViewById(R.id.step_tv);
        seeAll_btn = view.findViewById(R.id.seeAll_btn);
        step_btn = view.findViewById(R.id.step_btn);
        rank_btn = view.findViewById(R.id.rank_btn);
        share_btn = view.findViewById(R.id.share_btn);
        rank_tv = view.findViewById(R.id.rank_tv);
        banner_card = view.findViewById(R.id.banner_card);
        nsv = view.findViewById(R.id.nsv);
        title_tv = view.findViewById(R.id.title_tv);
        replace = view.findViewById(R.id.replace);

    }

    /**
     * One-time setup: adapter and layout manager for the match list, the refresh header colour,
     * the target-entry dialog and the "see all" button.
     */
    private void intoDate() {
        hidden = true;
        uid = "usr.getId()";
        autostep = 0;
        canreplaceView = true;

        title_tv.setText("赛事推荐");

        adapter = new MovementMatchAdapter(getActivity(), new ArrayList<>());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setPrimaryColor(getResources().getColor(com.selbetia.R.color.movementColor));
        replace.setRefreshHeader(classicsHeader);

        // The dialog accepts digits only. A maximum length of 7 keeps the parsed value at or below
        // 9,999,999, well within int range.
        mad = new MoventAlertDialog(getContext()).builder()
                .setTitle("请输入目标步数")
                .setInputType(InputType.TYPE_CLASS_NUMBER);
        mad.setmaxLength(7);

        mad.setNegativeButton(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确认", new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty input makes Integer.valueOf throw, and the catch then shows a toast.
                    // The field is cleared only after saveMax has been called without an
                    // exception.
                    int aa = Integer.valueOf(mad.getEditText());
                    saveMax(aa, true);
                    mad.setInputText("");
                } catch (Exception e) {
                    Toast.makeText(getContext(), "存储异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Long-pressing the cancel button shows the first stored row's timestamp, step count and
        // sensor type. This happens only after today_step and share_btn have each been
        // long-pressed at least once. Returning false leaves the long-press unconsumed.
        mad.getBtn_neg().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (today_count >= 1 && share_count >= 1) {
                    try {
                        List<StepBean> list = BaseApplication.getmDaoSession().getStepBeanDao().queryBuilder().
                                where(StepBeanDao.Properties.Uid.eq(uid)).list();
                        if (list == null || list.size() <= 0) {
                            Toast.makeText(getContext(), "暂无", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + TimeUtils.longToString(list.get(0).getDateCurrentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "//" + list.get(0).getStep() + "//" + BaseApplication.getSenertype(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "其他", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
        nowStep = 0;
        seeAll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Saishi.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "赛事推荐");
                intent.putExtra("select", 0);
                startActivity(intent);
            }
        });
        MyTextUtils.setNormalTypeface(rank_tv);
        MyTextUtils.setNormalTypeface(step_tv);
        MyTextUtils.setNormalTypeface(today_step);
    }

    /**
     * Uploads today's count and always redraws the gauge. An upload happens when st is true, when
     * nowStep is 0, or when more than 1000 ms have passed since systime. In every case nowStep
     * must also be positive. For example, with nowStep 0 the flag is set but nothing is sent.
     */
    private void saveStep(boolean st, boolean sn) {
        if (!LoginUtils.haveLogin(getActivity(), false, false)) {
            return;
        }
        boolean isdata = st;
        if (nowStep == 0) {
            isdata = true;
        } else {
            // Only this timed branch moves systime forward, so forced calls (st true) do not delay
            // the next timed upload.
            if (System.currentTimeMillis() - systime > 1000) {
                isdata = true;
                systime = System.currentTimeMillis();
            }
        }
        updatePie();

        if (isdata && nowStep > 0) {
            Map<String, String> map = new HashMap<>();
            // Sends the larger of the two counts. For example, autostep 300 and nowStep 1200 send
            // "1200".
            map.put("todaysteps", "" + Math.max(autostep, nowStep));
            OkGo.<String>post(API.appaddtodaysteps).tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        void onloadonSuccess(Response<String> response) {
                            AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                            aboutsReportPojo.getCode().equals("200");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                onloadonSuccess(response);
                            } catch (Exception e) {
                                onError(response);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }
    }

    /**
     * Posts a new target. On code 200 it writes the target into the local row, updating the first
     * row or inserting a new one, then redraws the gauge. s is true when the user chose the
     * target, which enables the success toast and the loading indicator.
     */
    private void saveMax(final int aa, final boolean s) {
        if (!LoginUtils.haveLogin(getActivity(), true)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("targetsteps", "" + aa);
        OkGo.<String>post(API.appeditgettargetsteps).tag(this)
                .params(map)
                .execute(new StringCallback() {
                    void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (aboutsReportPojo.getCode().equals("200")) {
                            if (s) {
                                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            }
                            List<StepBean> list = new ArrayList<>();
                            try {
                                list = BaseApplication.getmDaoSession().getStepBeanDao().queryBuilder()
                                        .where(StepBeanDao.Properties.Uid.eq(uid)).list();
                            } catch (Exception e) {
                            }
                            if (list != null && list.size() > 0) {
                                list.get(0).setMaxstep(aa);
                                BaseApplication.getmDaoSession().getStepBeanDao().update(list.get(0));
                            } else {
                                StepBean stepAll = new StepBean();
                                stepAll.setMaxstep(aa);
                                stepAll.setUid(uid);
                                // Timestamp 0 gives a date that is never today. The next
                                // replaceData therefore treats the new row as stale and resets its
                                // step count to 0.
                                stepAll.setDateCurrentTimeMillis(0L);
                                BaseApplication.getmDaoSession().getStepBeanDao().insertOrReplace(stepAll);
                            }
                            if (s) {
                                showLoading();
                            }
                            // The filled part is capped at the target. For example, 7000 steps
                            // against a target of 5000 fills the gauge to 5000.
                            cp_1.setIndicatorValue(0, aa, Math.min(nowStep, aa), 0, new float[]{0});
                            cp_1.invalidate();
                            step_tv.setText("" + aa);
                            maxStep = aa;
                            updatePie();
                        } else {
                            Toast.makeText(getContext(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception while parsing or handling the body, such as a missing
                        // code, is routed to onError and shown as a server or network toast.
                        try {
                            onloadonSuccess(response);
                        } catch (Exception e) {
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 is reported as a server error. Every other failure is reported
                        // as a network error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the indicator shown for
                        // user-initiated saves is always dismissed.
                        dismissLoading();
                    }
                });
    }

    private void intoLisener() {
        banner_card.setVisibility(View.VISIBLE);
        // Sizes the banner once after the first layout. Width is the display width minus the
        // card's left and right margins, and height is width / 3.75. For example, 1080 with
        // margins of 16 and 16 gives 1048 × 279. The card is made visible first so that it is laid
        // out, then hidden until replaceMatch has images.
        banner_card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this sizing run only once, even though it
                // changes the layout.
                banner_card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner_card.getLayoutParams();
                int w = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
                int h = (int) (w / 3.75);
                layoutParams.width = w;
                layoutParams.height = h;
                banner_card.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = banner.getLayoutParams();
                layoutParams1.width = w;
                layoutParams1.height = h;
                banner.setLayoutParams(layoutParams1);
                banner_card.setVisibility(View.GONE);
            }
        });
        today_step.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stops counting at 2. Only a value of at least 1 matters, for the diagnostic
                // toast.
                if (today_count <= 1) {
                    today_count++;
                }
                return false;
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passing true lets the login check prompt the user. replaceMax ends the refresh
                // animation in its onFinish.
                replaceMessage(true);
                replaceMatch();
            }
        });
        step_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the login check or from showing the dialog are dropped, so the
                // tap does nothing.
                try {
                    if (!LoginUtils.haveLogin(getActivity(), true, true)) {
                        return;
                    }
                    mad.show();
                } catch (Exception e) {
                }
            }
        });
        rank_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.haveLogin(getActivity(), true, true)) {
                    return;
                }
                Intent intent = new Intent(getContext(), MovementRankListActivity.class);
                startActivity(intent);
            }
        });
        // Resets the scroll position to the top after the first layout pass, then removes itself.
        nsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nsv.scrollTo(0, 0);
                nsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!LoginUtils.haveLogin(getActivity(), true, true)) {
                    return;
                }
                Intent intent = new Intent(getContext(), MoventShareActivity.class);
                startActivity(intent);
            }
        });
        share_btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Counts share-button long presses with no upper limit. Only share_count >= 1 is
                // checked elsewhere.
                share_count++;
                return false;
            }
        });
    }

    /**
     * Logged-out users see updatePieNoLogin with the default target. Otherwise the larger of
     * nowStep and autostep is drawn against maxStep. Text views are written only when their text
     * differs, which avoids repeated relayouts on frequent calls.
     */
    private void updatePie() {
        if (!LoginUtils.haveLogin(getActivity(), false, false)) {
            updatePieNoLogin();
            return;
        }
        if (!canreplaceView)
            return;
        int a = Math.max(nowStep, autostep);
        if (!today_step.getText().toString().equals("" + a)) {
            today_step.setText("" + a);
        }
        if (!step_tv.getText().toString().equals("" + maxStep)) {
            step_tv.setText("" + maxStep);
        }
        // The filled part is min(count, maxStep), so any count above the target shows a full ring.
        cp_1.setIndicatorValue(0, maxStep, Math.min(a, maxStep), 0, new float[]{0});
        cp_1.invalidate();
    }

    /**
     * Like updatePie, but it uses normalMaxStep as the target and marks the rank as not logged in.
     */
    private void updatePieNoLogin() {
        if (!canreplaceView)
            return;
        int a = Math.max(nowStep, autostep);

        if (!today_step.getText().toString().equals("" + a)) {
            today_step.setText("" + a);
        }
        if (!step_tv.getText().toString().equals("" + normalMaxStep)) {
            step_tv.setText("" + normalMaxStep);
        }
        cp_1.setIndicatorValue(0, normalMaxStep, Math.min(a, normalMaxStep), 0, new float[]{0});
        cp_1.invalidate();
        rank_tv.setText("未登录");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only while the fragment is shown. Hidden fragments reload in onHiddenChanged
        // instead.
        if (!hidden) {
            replaceData();
        }
    }

    /**
     * Restores state from the local row for uid. A row stamped on a different calendar day has its
     * step count reset to 0 and is saved back. With no row, nowStep falls back to autostep. After
     * drawing, it loads the banner and matches, and it loads the server target only for logged-in
     * users.
     */
    private void replaceData() {
        canreplaceView = true;
        uid = "usr.getId()";
        List<StepBean> list = new ArrayList<>();
        try {
            list = BaseApplication.getmDaoSession().getStepBeanDao().queryBuilder()
                    .where(StepBeanDao.Properties.Uid.eq(uid)).list();
        } catch (Exception e) {
        }
        if (list != null && list.size() > 0) {
            try {
                maxStep = list.get(0).getMaxstep();
                // Compares the two dates as yyyy-MM-dd strings. For example, a row stamped
                // yesterday at 23:59 differs from today's string, so the count restarts at 0.
                if (!TimeUtils.longToString(list.get(0).getDateCurrentTimeMillis(), "yyyy-MM-dd").equals(TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                    nowStep = 0;
                    list.get(0).setStep(0);
                    list.get(0).setLastStepCurrentTimeMillis(System.currentTimeMillis());
                    BaseApplication.getmDaoSession().getStepBeanDao().update(list.get(0));
                } else {
                    nowStep = Math.max(list.get(0).getStep(), 0);
                }
            } catch (Exception e) {
                // Errors reading the row are logged with the class name and line number of each
                // stack frame, and the fields keep the values they had before.
                L.e("onSuccess错误: " + e.getMessage());
                for (StackTraceElement elements : e.getStackTrace()) {
                    L.e("onSuccess错误: " + elements.getClassName() + "//" + elements.getLineNumber());
                }
            }
        } else {
            nowStep = autostep;
        }
        updatePie();
        replaceMatch();
        if (LoginUtils.haveLogin(getActivity(), false, false)) {
            replaceMax();
        }
    }

    /**
     * Pull-to-refresh path. A logged-out user only ends the refresh animation, and s decides
     * whether the login check prompts. Otherwise nowStep and maxStep come from the local row, or 0
     * and normalMaxStep when there is none. The count is uploaded with a forced saveStep, then the
     * target is fetched.
     */
    private void replaceMessage(boolean s) {
        if (!LoginUtils.haveLogin(getActivity(), s, s)) {
            try {
                replace.finishRefresh();
            } catch (Exception e) {
            }
            return;
        }
        List<StepBean> list = new ArrayList<>();
        try {
            list = BaseApplication.getmDaoSession().getStepBeanDao().queryBuilder()
                    .where(StepBeanDao.Properties.Uid.eq(uid)).list();
        } catch (Exception e) {
        }
        if (list != null && list.size() > 0) {
            nowStep = Math.max(list.get(0).getStep(), 0);
            maxStep = list.get(0).getMaxstep();
        } else {
            maxStep = normalMaxStep;
            nowStep = 0;
        }
        saveStep(true, false);
        // Resetting systime to 0 makes the next unforced saveStep with a positive count see more
        // than 1000 ms elapsed, so it uploads.
        systime = 0;
        replaceMax();
    }

    /**
     * Fetches the server target and the rank. A positive target replaces maxStep and is synced
     * into the local row. A zero or unparsable target sends normalMaxStep back quietly through
     * saveMax.
     */
    private void replaceMax() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>post(API.appgettargetsteps)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    void onloadonSuccess(Response<String> response) {
                        MovementTodayPojo movementTodayPojo = JSON.parseObject(response.body(), MovementTodayPojo.class);
                        if (movementTodayPojo.getCode().equals("200")) {
                            int max = 0;
                            try {
                                // A missing or non-numeric targetsteps leaves max at 0 and selects
                                // the saveMax branch.
                                max = Integer.valueOf(movementTodayPojo.getRes().getTargetsteps());
                            } catch (Exception e) {
                            }
                            try {
                                if (max > 0) {
                                    List<StepBean> list = new ArrayList<>();
                                    try {
                                        list = BaseApplication.getmDaoSession().getStepBeanDao().queryBuilder()
                                                .where(StepBeanDao.Properties.Uid.eq(uid)).list();
                                    } catch (Exception e) {
                                    }
                                    maxStep = max;
                                    if (list != null && list.size() > 0) {
                                        if (!(list.get(0).getMaxstep() == maxStep)) {
                                            list.get(0).setMaxstep(maxStep);
                                        }
                                    }
                                    BaseApplication.getmDaoSession().getStepBeanDao().update(list.get(0));
                                } else {
                                    saveMax(normalMaxStep, false);
                                }
                            } catch (Exception e) {
                            }
                            // Shows the rank number, or a placeholder text when the server returns
                            // none.
                            rank_tv.setText(MyTextUtils.getNotNullString(movementTodayPojo.getRes().getNum(), "暂无"));
                            updatePie();
                        } else {
                            Toast.makeText(getContext(), "" + movementTodayPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            onloadonSuccess(response);
                        } catch (Exception e) {
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error. It stops the refresh animation and
                        // rewrites the target text from maxStep.
                        dismissLoading();
                        try {
                            replace.finishRefresh();
                            step_tv.setText("" + maxStep);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            try {
                replaceData();
                BaseActivity baseActivity = (BaseActivity) getActivity();
                ArrayList<String> pers = baseActivity.getRecogntion();
                pers.addAll(baseActivity.getBodySensor());
                if (pers.size() > 0) {
                    new PermissionDialog(baseActivity, pers)
                            .builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Requests page 1 with 3 items. The banner list is passed through
     * LoginUtils.getStudentModeBanner before images are taken from it. The card is shown only when
     * at least one image results. The match list goes to the adapter whenever the code is 200,
     * even when no banner is shown.
     */
    public void replaceMatch() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageCount", "3");
        map.put("classparentid", "");
        OkGo.<String>post(API.getbanner).tag(this).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    onloadonSuccess(response);
                } catch (Exception e) {
                    onError(response);
                }
            }

            void onloadonSuccess(Response<String> response) {
                boolean success = false;
                MovementRunPojo pojo = com.alibaba.fastjson.JSON.parseObject(response.body(), MovementRunPojo.class);
                if ("200".equals(pojo.getCode())) {
                    if (pojo.getRes().getBannerlist() != null && pojo.getRes().getBannerlist().size() > 0) {
                        List<String> image = new ArrayList<>();
                        pojo.getRes().setBannerlist(LoginUtils.getStudentModeBanner(pojo.getRes().getBannerlist()));
                        for (int i = 0; i < pojo.getRes().getBannerlist().size(); i++) {
                            image.add(pojo.getRes().getBannerlist().get(i).getImgpath());
                        }
                        if (image.size() > 0) {
                            banner.setImages(image).setDelayTime(Config.bannertime).setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // position indexes the filtered list, which lines up with the
                                    // images because both are built from it in the same order.
                                    BaseActivity.getAdvertisementIntent(getContext(), pojo.getRes().getBannerlist().get(position), true, true);
                                }
                            }).setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul)).start();
                            success = true;
                            banner_card.setVisibility(View.VISIBLE);
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                    if (!success) {
                        banner_card.setVisibility(View.GONE);
                    }
                    adapter.update(pojo.getRes().getMatchlist());
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops redraws until replaceData sets the gate again, so callbacks that arrive after the
        // fragment has stopped leave the views unchanged.
        canreplaceView = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
