/*
 * Drives the run tab screen. It shows a GPS signal icon, the latest run distance, a banner card
 * and a match list, and routes button taps to the history, goal, run and settings screens. When
 * the tab is shown or started, replaceDate refreshes the screen. It calls replaceLoc and
 * replaceMessage only when more than a minute has passed since nowtime, and calls replaceMatch
 * every time; pull-to-refresh calls all three with no time limit. replaceLoc starts a background
 * thread that cycles the GPS icon through the handler while playAnime is true, and the location
 * callback clears that flag and posts the final signal level. The Hawk keys "BackgroundAuthorit",
 * "usr", "lat" and "lng" are read or written here.
 */
package com.prilatro.main.movementPack.View.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.base.Config;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.constant.API;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.main.movementPack.PojoPack.MovementRunPojo;
import com.prilatro.main.movementPack.PojoPack.StepHistoryPojo;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthorityQAActivity;
import com.prilatro.main.movementPack.View.Activity.MovementGoalSettingActivity;
import com.prilatro.main.movementPack.View.Activity.MovementSettingActivity;
import com.prilatro.main.movementPack.View.Activity.ReadyMovementActivity;
import com.prilatro.main.movementPack.View.Activity.StepHistoryActivity;
import com.prilatro.main.movementPack.View.Adapter.MovementMatchAdapter;
import com.prilatro.main.myPack.MySettingMessageActivity;
import com.prilatro.myview.ShadowDrawable;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.OSUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Assumes its host activity is a BaseActivity: the start buttons and the permission check in
 * onHiddenChanged cast getActivity() to it.
 */
public class MovementRunFragment extends BaseFragmentByAll {
    /**
     * The seting_* views form the battery-optimization hint that replaceDate toggles; the gps_*
     * views form the hint shown while a location fix is pending.
     */
    View btn_target, btn_setting, btn_open, runmessage_mode, seting_message, seting_sanjiao, gps_sanjiao, gps_message;
    ImageView gps_level, map_iv;
    SmartRefreshLayout replace;
    MovementMatchAdapter adapter;
    RecyclerView recycler;
    /**
     * Written on the UI thread and read by the animation thread in startlocAnime. volatile makes a
     * cleared flag visible to that loop so it exits. replaceLoc sets it; the location callback and
     * onStop clear it.
     */
    volatile boolean playAnime;
    TextView run_message_tv;
    View cancel_error_btn, location_error_btn;
    View banner_card;
    Banner banner;
    /**
     * Time of the last location refresh in milliseconds. replaceDate compares against it to limit
     * automatic location and distance refreshes to once per minute; intoDate and replaceLoc set
     * it.
     */
    long nowtime;
    View seeAll_btn, gps_f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_movement_run, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // intoView must run first, because intoDate and intoLisener use the fields it assigns.
        intoView(view);
        intoDate();
        intoLisener();
    }

    private void intoView(View view) {
        map_iv = view.findViewById(R.id.map_iv);
        gps_f = view.findViewById(R.id.gps_f);
        banner_card = view.findViewById(R.id.banner_card);
        location_error_btn = view.findViewById(R.id.location_error_btn);
        cancel_error_btn = view.findViewById(R.id.cancel_error_btn);
        btn_setting = view.findViewById(R.id.btn_setting);
        btn_open = view.findViewById(R.id.btn_open);
        btn_target = view.findViewById(R.id.btn_target);
        runmessage_mode = view.findViewById(R.id.runmessage_mode);
        gps_message = view.findViewById(R.id.gps_message);
        gps_sanjiao = view.findViewById(R.id.gps_sanjiao);
        seting_sanjiao = view.findViewById(R.id.seting_sanjiao);
        seting_message = view.findViewById(R.id.seting_message);
        replace = view.findViewById(R.id.replace);
        gps_level = view.findViewById(R.id.gps_level);
        run_message_tv = view.findViewById(R.id.run_message_tv);
        recycler = view.findViewById(R.id.recycler);
        banner = view.findViewById(R.id.banner);
        seeAll_btn = view.findViewById(R.id.seeAll_btn);
        // The permission dialog content is inflated with no parent. intoDate wraps it in
        // powerDialog, and intoLisener wires its submit and cancel buttons.
        powerView = LayoutInflater.from(getContext()).inflate(R.layout.item_movement_power_bottom, null, false);
        tvSubmit = powerView.findViewById(R.id.tvSubmit);
        cancel = powerView.findViewById(R.id.cancel);
    }

    /**
     * Bottom dialog that toClickView shows when hasRequestPermissions returns false; its submit
     * button opens the permission settings page through OSUtils.
     */
    Dialog powerDialog;
    View powerView, tvSubmit, cancel;

    /**
     * 初始化数据
     */
    private void intoDate() {
        // Reset to hidden so that onStart does not refresh until onHiddenChanged reports the tab
        // as shown.
        hidden = true;
        adapter = new MovementMatchAdapter(getActivity(), new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        powerDialog = TeacherAndStudentUtils.getTeacherToScore(getActivity(), powerView);
        powerDialog.setCancelable(true);
        powerDialog.setCanceledOnTouchOutside(true);
        // Starting the clock here means a replaceDate within the first minute refreshes only the
        // match list, not location or distance.
        nowtime = System.currentTimeMillis();
        ShadowDrawable.setShadowDrawable(gps_f, getResources().getDimensionPixelOffset(R.dimen.dp_50));
        ShadowDrawable.setShadowDrawable(btn_setting, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_55));
        ShadowDrawable.setShadowDrawable(btn_target, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_55));
        ShadowDrawable.setShadowDrawable(runmessage_mode, getResources().getDimensionPixelOffset(R.dimen.dp_10));
        ShadowDrawable.setShadowDrawable(btn_open, Color.parseColor("#4188FB"), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_74), Color.parseColor("#E4E4E4E4"), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), 0, 0);
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        MyTextUtils.setNormalTypeface(run_message_tv);
    }

    /**
     * 初始化监听
     */
    private void intoLisener() {
        // The card is made visible first so that it gets laid out with its margins. The one-shot
        // listener then sizes it and hides it again until replaceMatch has banner images.
        banner_card.setVisibility(View.VISIBLE);
        banner_card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the sizing runs only on the first layout pass; the
                // setLayoutParams calls below trigger more passes that would otherwise re-enter.
                banner_card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) banner_card.getLayoutParams();
                WindowManager wm = getActivity().getWindow().getWindowManager();
                // Width is the display width minus the card's side margins, and height keeps a
                // 3.75:1 ratio. For example, a 1080 px display with 30 px margins gives 1020 ×
                // 272.
                double a = wm.getDefaultDisplay().getWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
                int width = layoutParams.width = (int) a;
                int height = layoutParams.height = (int) (a / 3.75);
                banner_card.setLayoutParams(layoutParams);

                // The banner inside the card gets the same size, so its images fill the card
                // exactly.
                ViewGroup.LayoutParams layoutParams1 = banner.getLayoutParams();
                layoutParams1.width = width;
                layoutParams1.height = height;
                banner.setLayoutParams(layoutParams1);
                banner_card.setVisibility(View.GONE);
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap on these four buttons first requires a login. History and settings
                // open directly. Start and goal also need the BackgroundAuthorit flag; without it
                // the user is asked to configure background permission.
                if (LoginUtils.haveLogin(getActivity(), true, true)) {
                    if (view.getId() == R.id.runmessage_mode || view.getId() == R.id.btn_setting || Hawk.get("BackgroundAuthorit", false)) {
                        toClickView(view);
                    } else {
                        String message = "";
                        // In this branch the flag is already false, so the prompt text is always
                        // set and the dialog is shown.
                        if (!Hawk.get("BackgroundAuthorit", false)) {
                            message = "请配置后台权限，避免路线不准确";
                        }
                        if (!MyTextUtils.isEmpty(message)) {
                            SelectDialog.show(getContext(), "提示", message, "是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Answering yes records the flag before settings open, so
                                    // later taps skip this prompt even if nothing is changed
                                    // there. needBack is passed on to the settings screen.
                                    Hawk.put("BackgroundAuthorit", true);
                                    Intent intent = new Intent(getContext(), MovementSettingActivity.class);
                                    intent.putExtra("needBack", true);
                                    startActivity(intent);
                                }
                            }, "否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                        } else {
                            toClickView(view);
                        }
                    }
                }
            }
        };
        btn_setting.setOnClickListener(onClickListener);
        runmessage_mode.setOnClickListener(onClickListener);
        btn_open.setOnClickListener(onClickListener);
        btn_target.setOnClickListener(onClickListener);
        location_error_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itent = new Intent(getContext(), BackgroundAuthorityQAActivity.class);
                startActivity(itent);
            }
        });
        cancel_error_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the location error hint only until the next replaceDate, which shows it
                // again.
                location_error_btn.setVisibility(View.GONE);
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh bypasses the one-minute limit in replaceDate. The refresh
                // indicator is closed by whichever network request reaches onFinish first;
                // replaceLoc plays no part in closing it.
                replaceLoc();
                replaceMessage();
                replaceMatch();
            }
        });
        seeAll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Saishi.class);
                // Opens the match list with type 1, the given title and selection index 0.
                intent.putExtra("type", 1);
                intent.putExtra("title", "赛事推荐");
                intent.putExtra("select", 0);
                startActivity(intent);
            }
        });
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Errors from dismiss are ignored, so the tap still takes effect. Only the submit
                // button goes on to open the permission settings page; cancel just closes the
                // dialog.
                try {
                    powerDialog.dismiss();
                } catch (Exception e) {

                }
                if (v.getId() == tvSubmit.getId()) {
                    try {
                        OSUtils.getWriteprivate(getActivity(), false);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "跳转权限设置页面异常,请手动跳转", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        };
        tvSubmit.setOnClickListener(onClickListener1);
        cancel.setOnClickListener(onClickListener1);
    }

    /**
     * 点击监听
     */
    private void toClickView(View view) {
        // Reached only from the shared click listener, after its login and background-flag checks.
        switch (view.getId()) {
            case R.id.runmessage_mode:
                //运动记录
                startActivity(new Intent(getContext(), StepHistoryActivity.class));
                break;
            case R.id.btn_target:
            case R.id.btn_open:
                BaseActivity activity = (BaseActivity) getActivity();
                // qq collects the missing location permissions. If any are missing, the permission
                // dialog and a toast are shown and the tap ends. An exception while collecting is
                // swallowed, and the flow continues with whatever qq holds.
                ArrayList<String> qq = new ArrayList<>();
                try {
                    qq.addAll(activity.getLocationByPermission());
                    if (qq.size() > 0) {
                        new PermissionDialog(activity, qq).builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {

                }
                // hasRequestPermissions, given request code 99, decides between going on and
                // showing powerDialog.
                if (activity.hasRequestPermissions(99, qq, true)) {
                    if (view.getId() == btn_target.getId()) {
                        startActivity(new Intent(getContext(), MovementGoalSettingActivity.class));
                        return;
                    } else {
                        // The start button needs height and weight in the cached "usr" user. If
                        // either is empty, the user is offered the profile page instead of the run
                        // screen.
                        LoginPojo.ResBean user = Hawk.get("usr");
                        if (MyTextUtils.isEmpty(user.getWeight()) || MyTextUtils.isEmpty(user.getHeigh())) {
                            AlertDialog.getAlertDialog(getContext(), "提示", "你尚未完善个人信息\n请您完善个人身高体重信息", true
                                    , "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getContext(), MySettingMessageActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                    , "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        } else {
                            startActivity(new Intent(getContext(), ReadyMovementActivity.class));
                        }
                        // Re-enables the start button one second after the tap, whichever branch
                        // ran.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btn_open.setClickable(true);
                            }
                        }, 1000);
                    }
                } else {
                    try {
                        powerDialog.show();
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.btn_setting:
                //设置
                startActivity(new Intent(getContext(), MovementSettingActivity.class));
                break;

        }
    }

    // 用handler处理更新界面
    Handler handler = new Handler() {
        // Message codes 1 to 3 select the matching GPS level icon, and any other code shows level
        // 0. Both the animation thread and the location callback post here, so the image changes
        // run on the thread that created the fragment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // gps_level is null until intoView runs; messages that arrive earlier change nothing.
            if (gps_level != null) {
                try {
                    switch (msg.what) {
                        case 2:
//                        信号中
                            gps_level.setImageResource(R.mipmap.icon_gps_level_2);
                            break;
                        case 1:
                            //信号弱
                            gps_level.setImageResource(R.mipmap.icon_gps_level_1);
                            break;
                        case 3:
//                        信号好
                            gps_level.setImageResource(R.mipmap.icon_gps_level_3);
                            break;
                        default:
                            gps_level.setImageResource(R.mipmap.icon_gps_level_0);
                            break;
                    }
                } catch (Exception e) {

                }
            }
        }
    };
    /**
     * onStart reads this so that only a visible tab refreshes on start.
     */
    boolean hidden = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before the check so that a later onStart sees the current state.
        this.hidden = hidden;
        if (!hidden) {
            try {
                //刷新数据
                replaceDate();
                //请求权限
                BaseActivity activity = (BaseActivity) getActivity();
                // Missing wake-up, location, body sensor and activity recognition permissions are
                // merged into one list, so one dialog asks for all of them. Any exception is
                // swallowed, so showing the tab does not fail here.
                ArrayList<String> qq = activity.getWakeUp();
                qq.addAll(activity.getLocationByPermission());
                qq.addAll(activity.getBodySensor());
                qq.addAll(activity.getRecogntion());
                if (qq.size() > 0) {
                    new PermissionDialog(activity, qq).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 刷新数据
     */
    private void replaceDate() {
        // c is the time in milliseconds since the last location refresh. A negative value means
        // the system clock moved back: nowtime is reset, and because c stays negative, this pass
        // skips location and distance.
        long c = System.currentTimeMillis() - nowtime;
        if (c < 0) {
            nowtime = System.currentTimeMillis();
        }
        boolean aLong = LoginUtils.haveLogin(getActivity(), false, false);
        // Example: with nowtime 90 s ago, c is 90000 and both refreshes run; at 30 s, only
        // replaceMatch below runs. A logged-out user sees a distance of 0 instead of a request.
        if (c > 60 * 1000) {
            //刷新数据
            replaceLoc();
            if (aLong) {
                //刷新数据
                replaceMessage();
            } else {
                run_message_tv.setText("0");
            }
        }
        // The banner and match list refresh on every call, whatever the timer says.
        replaceMatch();
        try {
            // The battery-optimization hint is shown only while the inherited
            // isIgnoringBatteryOptimizations returns false.
            if (isIgnoringBatteryOptimizations()) {
                seting_message.setVisibility(View.GONE);
                seting_sanjiao.setVisibility(View.GONE);
            } else {
                seting_message.setVisibility(View.VISIBLE);
                seting_sanjiao.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        // The location error hint reappears on every refresh, which undoes cancel_error_btn.
        if (location_error_btn.getVisibility() != View.VISIBLE) {
            location_error_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also fires on return from other activities, so a visible tab refreshes then as
        // well.
        if (!hidden) {
            replaceDate();
        }
    }

    /**
     * 刷新运动数据
     */
    private void replaceMessage() {
        Map<String, String> params = new HashMap<>();
        // Asks for page one with one record. On code 200 the distance text is set, with "0.00"
        // passed to getNotNullString as the fallback.
        params.put("pageCount", "1");
        params.put("pageNumber", "1");
        OkGo.<String>post(API.getrunhistory).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Any exception while parsing or updating is sent to onError instead of
                    // escaping the callback.
                    onloadonSuccess(response);
                } catch (Exception e) {
                    onError(response);
                }
            }

            public void onloadonSuccess(Response<String> response) {
                // An empty body leaves the displayed distance unchanged.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                StepHistoryPojo pojo = JSON.parseObject(response.body(), StepHistoryPojo.class);
                if ("200".equals(pojo.getCode())) {
                    run_message_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getDistance(), "0.00"));
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after either success or error, so the refresh and load-more
                // indicators are closed either way; exceptions here are ignored.
                super.onFinish();
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the icon animation loop when the fragment stops; a location result that arrives
        // later still posts the final icon.
        playAnime = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新地理位置
     */
    private void replaceLoc() {
        // The flag must be set before the thread starts, or its loop would exit at once. The gps
        // hint stays visible until the result callback hides it, and nowtime restarts the
        // one-minute window.
        playAnime = true;
        startlocAnime();
        gps_sanjiao.setVisibility(View.VISIBLE);
        gps_message.setVisibility(View.VISIBLE);
        nowtime = System.currentTimeMillis();
        BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                // A latitude whose string form is 4.9E-324, which is how Double.MIN_VALUE prints,
                // is treated as having no fix, and the fixed fallback pair is stored instead.
                if (("" + location.getLatitude()).equals("4.9E-324")) {
                    Hawk.put("lat", "39.011042");
                    Hawk.put("lng", "117.719731");
                } else {
                    Hawk.put("lat", location.getLatitude() + "");
                    Hawk.put("lng", location.getLongitude() + "");
                }
                gps_sanjiao.setVisibility(View.GONE);
                gps_message.setVisibility(View.GONE);
                // The flag is cleared under the same lock the animation thread holds while
                // posting. So no animation frame is posted after this point, and the level sent
                // below is the last icon shown.
                synchronized (MovementRunFragment.this) {
                    playAnime = false;
                }
                location.getTrustedLevel();
                // Accuracy is cast to int and bucketed: below 15 gives level 3, below 30 level 2,
                // below 50 level 1, and anything else 0. For example, 22.7 becomes 22 and gives
                // level 2.
                if ((int) location.getAccuracy() < 15) {
//               信号好
                    handler.sendEmptyMessage(3);
                } else if ((int) location.getAccuracy() < 30) {
//                信号中
                    handler.sendEmptyMessage(2);
                } else if ((int) location.getAccuracy() < 50) {
                    //信号弱
                    handler.sendEmptyMessage(1);
                } else {
                    //信号搜索中
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    //开启一个单独的线程，使用handler改进UI界面
    public void startlocAnime() {
        // Posts codes 0, 1, 2, 3, 0 and so on every 200 ms, so the icon cycles through all four
        // levels. The check inside the lock prevents a frame being posted after the flag is
        // cleared.
        new Thread() {
            @Override
            public void run() {
                super.run();
                int n = 0;
                while (playAnime) {
                    if (playAnime) {
                        synchronized (MovementRunFragment.this) {
                            if (playAnime) {
                                handler.sendEmptyMessage(n);
                            }
                        }
                        n++;
                        if (n == 4) {
                            n = 0;
                        }
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * 刷新数据
     */
    public void replaceMatch() {
        // Requests page one with three items and an empty classparentid; the response carries both
        // the banner list and the match list.
        Map<String, String> params1 = new HashMap<>();
        params1.put("pageNumber", "1");
        params1.put("pageCount", "3");
        params1.put("classparentid", "");
        OkGo.<String>post(API.getbanner).tag(this).params(params1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    onloadonSuccess(response);
                } catch (Exception e) {
                    onError(response);
                }
            }

            public void onloadonSuccess(Response<String> response) {
                MovementRunPojo pojo = JSON.parseObject(response.body(), MovementRunPojo.class);
                if ("200".equals(pojo.getCode())) {
                    if (pojo.getRes().getBannerlist() != null && pojo.getRes().getBannerlist().size() > 0) {
                        List<String> img = new ArrayList<>();
                        // The banner list is replaced by the result of getStudentModeBanner before
                        // images are collected, so click positions index the same filtered list
                        // that the images came from.
                        pojo.getRes().setBannerlist(LoginUtils.getStudentModeBanner(pojo.getRes().getBannerlist()));
                        for (int n = 0; n < pojo.getRes().getBannerlist().size(); n++) {
                            img.add(pojo.getRes().getBannerlist().get(n).getImgpath());
                        }
                        // If filtering leaves no images, the card is hidden.
                        if (img.size() > 0) {
                            banner.setImages(img).setDelayTime(Config.bannertime).setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // position indexes the filtered banner list held by pojo,
                                    // which this listener captures.
                                    BaseActivity.getAdvertisementIntent(getContext(), pojo.getRes().getBannerlist().get(position), true, true);
                                }
                            }).setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul)).start();
                            banner_card.setVisibility(View.VISIBLE);
                        } else {
                            banner_card.setVisibility(View.GONE);
                        }
                    } else {
                        banner_card.setVisibility(View.GONE);
                    }
                    // The match list is updated whenever the code is 200, even when there are no
                    // banners.
                    adapter.update(pojo.getRes().getMatchlist());
                } else {
                    // Any other code shows the server's message as a toast; the banner and match
                    // list keep their previous contents.
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {

                }
            }
        });
    }
}
