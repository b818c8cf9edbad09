/*
 * Shows a monthly sign-in calendar with the user's power total and a reward dialog. onCreate
 * resets the month fields, binds views and listeners, builds the dialog once, installs the
 * calendar painter and fetches the power total. intoNet posts the month on screen, merges each
 * returned record into priceMap and isselect through loadNetDate, then repaints the calendar and
 * updates the counters; month changes and pull-to-refresh both call it. A tap on the sign button
 * runs signIn, whose success calls intoNet with the sign result, so the reward dialog opens from
 * that reload's onFinish. canreplace stops month paging until a load ends in finishload.
 */
package com.prilatro.main.energyTree;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.DatePack.painter.LigaturePainter;
import com.prilatro.main.energyTree.DatePack.painter.TicketPainter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.EnergyTreeSignInPojo;
import com.prilatro.pojo.MyPowerPojo;
import com.prilatro.pojo.ResultPojo;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

public class EnergyTreeSignIn extends BaseActivity {
    TextView energy_sign, power_number, noreport,explain;
    ImageView nextm, lastm;
    View stopVIew;
    TextView time;
    View back;
    Miui10Calendar miui10Calendar;
    SmartRefreshLayout replace;
    boolean initiated;
    /**
     * Dates that have a record whose gift flag is anything but "4"; filled by loadNetDate and not
     * cleared here, so entries from months viewed earlier remain.
     */
    Map<LocalDate, Boolean> isselect;
    /**
     * Bitmap for each date whose record flag is "1" to "4"; it is passed to the TicketPainter that
     * ticketPainter installs, and it also keeps entries across loads.
     */
    Map<LocalDate, Bitmap> priceMap;

    /**
     * Both stay at -1 until the calendar listener reports a month, and intoNet then queries the
     * current month; after that they hold the values the listener passed.
     */
    int year;
    int month;
    /**
     * Guards the month arrows: a tap on either arrow clears it and finishload sets it again, so
     * only one page flip runs per finished load.
     */
    boolean canreplace = true;

    @Override

    public String getActivityName() {
        return "能量树签到页面";
    }

    /**
     * Order matters: intoView must find the views before intolister attaches to them, and
     * intolister creates priceMap before ligaturePainter hands it to a painter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDate();
        setContentView(R.layout.activity_energy_tree_sign_in);
        Utils.setWindowStatusBarColor(this, R.color.energy_sign_title);
        intoView();
        intolister();
        loadDialog();
        ligaturePainter();
        getPower();
    }

    private void loadDate() {
        initiated = false;
        canreplace = true;
        year = -1;
        month = -1;
    }

    /**
     * showAd and pojo are only used by signIn, so the reward dialog can open once this reload has
     * finished; refresh and month changes pass false and null.
     */
    private void intoNet(final boolean showAd, final ResultPojo pojo) {
        Map map = new HashMap<>();
        // With no month chosen yet, the query month is the first two dash-separated fields of the
        // formatted current time.
        if (year == -1 && month == -1) {
            long timeItem = System.currentTimeMillis() / 1000;
            String time = MyTextUtils.getTimeString(timeItem);
            String[] split = time.split("-");
            map.put("querymonth", split[0] + "-" + split[1]);
        } else {
            // Pads one-digit months: month 3 becomes "03" and month 11 stays "11", joined to the
            // year with a dash.
            map.put("querymonth", year + "-" + (month > 9 ? month : "0" + month));
        }
        map.put("pageCount", "1");
        OkGo.<String>post(API.appgetmonthsignrecordlist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body leaves the calendar and labels as they were and only stops
                        // the loading and refresh indicators.
                        if (MyTextUtils.isEmpty(response.body())) {
                            finishload();
                            return;
                        }
                        EnergyTreeSignInPojo energyTreeSignInPojo = JSON.parseObject(response.body(), EnergyTreeSignInPojo.class);
                        if (energyTreeSignInPojo.getCode().equals("200")) {
                            if (energyTreeSignInPojo.getRes().getSignRecordListJosn() != null) {
                                String timeString = MyTextUtils.getTimeString(System.currentTimeMillis());
                                // The button is made signable before the loop and is locked again
                                // only if a record matches today, so each load decides its state
                                // afresh.
                                energy_sign.setClickable(true);
                                energy_sign.setText("签到 ");
                                for (int i = 0; i < energyTreeSignInPojo.getRes().getSignRecordListJosn().size(); i++) {
                                    EnergyTreeSignInPojo.ResBean.SignRecordListJosnBean pojo = energyTreeSignInPojo.getRes().getSignRecordListJosn().get(i);
                                    loadNetDate(pojo);
                                    // Today is found by comparing the formatted current time with
                                    // the record's dayOfMonth text; a record for today with any
                                    // flag other than "4" counts as signed, while flag "4" leaves
                                    // the button clickable.
                                    if (timeString.equals("" + pojo.getDayOfMonth())) {
                                        if (!pojo.getGiftFlag().equals("4")) {
                                            energy_sign.setClickable(false);
                                            energy_sign.setText("已签到");
                                        }
                                    }
                                }
                                noreport.setText("本月签到" + energyTreeSignInPojo.getRes().getSginCount() + "天");
                                // getPower, started at the end of intoNet, writes this same label,
                                // so whichever of the two responses arrives last sets the shown
                                // total.
                                power_number.setText(energyTreeSignInPojo.getRes().getUserPowerTreeInfo().getPowerscore() + "g");
                                // A new TicketPainter is installed so the calendar redraws with
                                // the marks just added to priceMap.
                                ticketPainter();
                                explain.setText(MyTextUtils.isEmpty(energyTreeSignInPojo.getRes().getSigntitle())?"无":energyTreeSignInPojo.getRes().getSigntitle());
                            }
                        } else {
                            Toast.makeText(EnergyTreeSignIn.this, "" + energyTreeSignInPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both a code-200 reply and an error code, and also when the
                        // record list is null.
                        finishload();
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
                        finishload();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // onFinish follows success and error alike, so after a sign-in the
                            // dialog opens even if this month reload failed; any exception here is
                            // swallowed.
                            if (showAd) {
                                if(pojo!=null)
                                    showad(pojo.getRes());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
        // The power request is sent at once, beside the month request, without waiting for its
        // reply.
        getPower();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The LocalDate is built from dayOfMonth, so that value must be in a form Joda's LocalDate
     * constructor accepts. Flags "1", "2" and "3" add both a bitmap and a selected mark, "4" adds
     * only the bitmap, and any other value adds only the mark; each call decodes a new bitmap from
     * resources.
     */
    private void loadNetDate(EnergyTreeSignInPojo.ResBean.SignRecordListJosnBean bean) {
        LocalDate localDate = new LocalDate(bean.getDayOfMonth());
        if (bean.getGiftFlag().equals("4")) {
            priceMap.put(localDate, BitmapFactory.decodeResource(getResources(), R.mipmap.bighappy));
        } else if (bean.getGiftFlag().equals("1")) {
            priceMap.put(localDate, BitmapFactory.decodeResource(getResources(), R.mipmap.bighappy));
            isselect.put(localDate, true);
        } else if (bean.getGiftFlag().equals("2")) {
            priceMap.put(localDate, BitmapFactory.decodeResource(getResources(), R.mipmap.bighappy));
            isselect.put(localDate, true);
        } else if (bean.getGiftFlag().equals("3")) {
            priceMap.put(localDate, BitmapFactory.decodeResource(getResources(), R.mipmap.bighappy));
            isselect.put(localDate, true);
        } else {
            isselect.put(localDate, true);
        }
    }

    /**
     * Shared end step of the sign and month loads: it enables the month arrows again, hides the
     * loading indicator and stops the refresh header, and it swallows any exception.
     */
    private void finishload() {
        try {
            canreplace = true;
            dismissLoading();
            replace.finishRefresh();
        } catch (Exception e) {

        }
    }

    private void intolister() {
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads the month now on screen, using the year and month last stored by
                // the calendar listener.
                intoNet(false, null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Setting a listener makes stopVIew clickable, so its taps are consumed and do nothing.
        stopVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        lastm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canreplace) {
                    canreplace = false;
                    // The page flip fires the calendar change listener, which reloads and so leads
                    // to finishload.
                    miui10Calendar.toLastPager();
                }
            }
        });
        nextm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canreplace) {
                    canreplace = false;
                    miui10Calendar.toNextPager();
                }
            }
        });
        // Both maps must exist before ligaturePainter runs in onCreate and before any record is
        // merged.
        priceMap = new HashMap<>();
        isselect = new HashMap<>();
        miui10Calendar.setSelectedMode(SelectedModel.SINGLE_UNSELECTED);
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                String yuefen = year + " 年 " + month + " 月";
                EnergyTreeSignIn.this.year = year;
                EnergyTreeSignIn.this.month = month;
                // The listener may fire without a change of month; comparing the new label with
                // the header text means only a real month change triggers a reload, though year
                // and month are stored either way.
                if (!yuefen.equals(time.getText().toString())) {
                    time.setText(year + " 年 " + month + " 月");
                    intoNet(false, null);
                }
            }
        });
        energy_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        // The button starts locked under the signed-in label until intoNet finds no signed record
        // for today.
        energy_sign.setClickable(false);
        energy_sign.setText("已签到");
    }

    /**
     * Reward dialog views, inflated once by loadDialog and filled again by showad on each sign-in.
     */
    View ad_view;
    AlertDialog ad;
    ImageView ad_card_iv;
    TextView ad_power;
    ImageView ad_power_ic;
    TextView ad_title, ad_message, ad_under;
    RelativeLayout ad_power_rv;

    private void intoView() {
        energy_sign = findViewById(R.id.energy_sign);
        power_number = findViewById(R.id.power_number);
        noreport = findViewById(R.id.noreport);
        nextm = findViewById(R.id.nextm);
        lastm = findViewById(R.id.lastm);
        stopVIew = findViewById(R.id.stopVIew);
        explain = findViewById(R.id.explain);
        time = findViewById(R.id.time);
        back = findViewById(R.id.back);
        miui10Calendar = findViewById(R.id.miui10Calendar);
        replace = findViewById(R.id.replace);
    }

    /**
     * Each call installs a new TicketPainter built with today's date as "yyyy-MM-dd" and gives it
     * priceMap.
     */
    public void ticketPainter() {
        TicketPainter ticketPainter = new TicketPainter(EnergyTreeSignIn.this, miui10Calendar, BeanUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"));
        miui10Calendar.setCalendarPainter(ticketPainter);
        ticketPainter.setPriceMap(priceMap, null);
    }

    /**
     * The LigaturePainter set here is replaced at once by the TicketPainter from ticketPainter(),
     * so the ticket painter is the one left on the calendar.
     */
    public void ligaturePainter() {
        LigaturePainter ligaturePainter = new LigaturePainter(EnergyTreeSignIn.this);
        miui10Calendar.setCalendarPainter(ligaturePainter);
        ticketPainter();
    }

    /**
     * Built once in onCreate and shown again by each showad call; the under view closes it.
     */
    private void loadDialog() {
        ad_view = LayoutInflater.from(getContext()).inflate(R.layout.energy_tree_signin_ad, null, false);
        ad_card_iv = ad_view.findViewById(R.id.card_iv);
        ad_power = ad_view.findViewById(R.id.power);
        ad_power_ic = ad_view.findViewById(R.id.power_ic);
        ad_title = ad_view.findViewById(R.id.title);
        ad_message = ad_view.findViewById(R.id.message);
        ad_under = ad_view.findViewById(R.id.under);
        ad_power_rv = ad_view.findViewById(R.id.power_rv);
        ad_under.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });
        ad = new AlertDialog.Builder(getContext(), R.style.dialog).setView(ad_view).create();
    }

    /**
     * Fills the dialog from the sign result and shows it. The image loads with Glide only when a
     * path is given, with the default image as placeholder, fallback and error. Tag 7 shows the
     * power row only, 15 the image only, 30 both, and any other value the power row only.
     */
    private void showad(ResultPojo.ResBean systemPojo) {
        if (systemPojo.getConponimgpath() != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_image)
                    .fallback(R.mipmap.default_image)
                    .error(R.mipmap.default_image);
            Glide.with(getContext()).load(systemPojo.getConponimgpath()).apply(options).into(ad_card_iv);
        }
        ad_message.setText(MyTextUtils.isEmpty(systemPojo.getConponname()) ? "" : systemPojo.getConponname());
        // Adding the empty prefix turns getResnum() into text that is never empty, so the power
        // label is set on every call, e.g. a resnum of 5 shows "5g".
        if (!TextUtils.isEmpty("" + systemPojo.getResnum())) {
            ad_power.setText(systemPojo.getResnum() + "g");
        }
        if (systemPojo.getTags() == 7) {
            ad_card_iv.setVisibility(View.GONE);
            ad_power.setVisibility(View.VISIBLE);
            ad_power_ic.setVisibility(View.VISIBLE);
            ad_power_rv.setVisibility(View.VISIBLE);
        } else if (systemPojo.getTags() == 15) {
            ad_card_iv.setVisibility(View.VISIBLE);
            ad_power.setVisibility(View.GONE);
            ad_power_ic.setVisibility(View.GONE);
            ad_power_rv.setVisibility(View.GONE);
        } else if (systemPojo.getTags() == 30) {
            ad_card_iv.setVisibility(View.VISIBLE);
            ad_power.setVisibility(View.VISIBLE);
            ad_power_ic.setVisibility(View.VISIBLE);
            ad_power_rv.setVisibility(View.VISIBLE);
        } else {
            ad_card_iv.setVisibility(View.GONE);
            ad_power.setVisibility(View.VISIBLE);
            ad_power_ic.setVisibility(View.VISIBLE);
            ad_power_rv.setVisibility(View.VISIBLE);
        }
        ad.show();
    }

    private boolean DateCheck(String date) {
        String[] s = date.split("-");
        if (s.length != 2) {
            return false;
        }
        for (String item : s) {
            try {
                Integer integer = Integer.valueOf(item);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posts the sign request behind a loading indicator. On code 200 it does not call finishload
     * itself; the intoNet reload it starts ends the loading and opens the dialog. Other codes and
     * network errors show a toast and call finishload.
     */
    private void signIn() {
        showLoading();
        OkGo.<String>post(API.apisign)
                .tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (MyTextUtils.isEmpty(response.body())) {
                            finishload();
                            return;
                        }
                        ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (pojo.getCode().equals("200")) {
                            intoNet(true, pojo);
                        } else {
                            Toast.makeText(EnergyTreeSignIn.this, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            finishload();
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
                        finishload();
                    }
                });
    }

    /**
     * Fetches the user's total and writes it with a "g" suffix to power_number; it shows no
     * loading indicator, and on failure it only shows a toast.
     */
    private void getPower(){
        OkGo.<String>post(API.getappuserintegral)
                .tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MyPowerPojo pojo = JSON.parseObject(response.body(), MyPowerPojo.class);
                        if (pojo.getCode().equals("200")) {
                            power_number.setText(pojo.getRes().getUserintegralnum()+"g");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
