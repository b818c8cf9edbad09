/*
 * Shows a quick-booking panel and an image banner as a single list row. intoView first takes the
 * row's views and computes the earliest bookable slot. It then builds the date, time and project
 * picker dialogs, sets their minimums and wires the clicks. The picker callbacks write the chosen
 * date, time and project id into fields, and the buy button reads those fields to start the
 * reservation screen. update stores the home data and fills the project picker and the banner. If
 * it runs before the row is bound it only keeps the data, and intoLisener applies that data once
 * the views exist.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainPojo;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Dialog.StadiumsProjectDialog;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveSortListActivity;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.DateDialog;
import com.prilatro.myview.iosDialog.TimeDialog;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.utils.LoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class QuickBuyAndBannerBinderView extends BinderView {

    TextView project_tv, date_tv, start_time_tv;
    StadiumsProjectDialog projectDialog;
    TimeDialog openTimeDialog;
    DateDialog openDateDialog;
    Banner banner;
    View banner_card;
    View banner_f;
    /**
     * Lead time in hours added to the current time, either 1 or 2, set by upDataTime.
     */
    int needhour;
    /**
     * The earliest slot split on ':' as [yyyy-MM-dd, HH, mm], for example [date, "16", "50"].
     */
    String[] nowAlldate;
    /**
     * Start empty and are filled only by the dialog callbacks. The buy button sends them as they
     * are, so an unchosen date or time goes out as "".
     */
    String start_time = "", start_date = "", project_name = "", project_id = "";

    public QuickBuyAndBannerBinderView() {

    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity context) {
        banner = holder.getView(R.id.banner);
        banner_f = holder.getView(R.id.banner_f);
        banner_card = holder.getView(R.id.banner_card);

        start_time_tv = ((TextView) (holder.getView(R.id.start_time_tv)));
        date_tv = ((TextView) (holder.getView(R.id.date_tv)));
        project_tv = ((TextView) (holder.getView(R.id.project_tv)));
        // Student mode hides the banner card at first. update later shows or hides it again
        // depending on whether there are any images.
        banner_card.setVisibility(LoginUtils.isStudentMode() ? View.GONE : View.VISIBLE);
        // The order matters. upMinTime reads nowAlldate and calls both the date and time dialogs,
        // so it must come after upDataTime and the dialog builders.
        upDataTime();
        loadDateDialog(context);
        loadTimeDialog(context);
        loadProjectDialog(context);
        upMinTime();
        // Gives the new picker an empty list. Real sports arrive through update.
        upProject(new ArrayList<>());
        intoLisener(context, holder);
    }

    public void intoLisener(Activity context, BaseViewHolder holder) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    //选择项目
                    case R.id.project_tv:
                    case R.id.project_iv:
                        // A failure to show the picker is caught and answered with a short toast
                        // asking the user to refresh.
                        try {
                            projectDialog.show();
                        } catch (Exception e) {
                            android.widget.Toast.makeText(context, "数据有些异常，刷新一下再试试吧", android.widget.Toast.LENGTH_SHORT).show();
                        }

                        break;
                    //选择日期
                    case R.id.date_tv:
                    case R.id.date_iv:
                        try {
                            // Passes the current selection in before the dialog is shown. Errors
                            // here are ignored silently.
                            openDateDialog.reloadDate(start_date);
                            openDateDialog.show();
                        } catch (Exception e) {

                        }

                        break;
                    //开始时间
                    case R.id.start_time_tv:
                    case R.id.start_time_iv:
                        try {
                            openTimeDialog.reloadDate(start_time);
                            openTimeDialog.show();
                        } catch (Exception e) {

                        }
                        break;
                    case R.id.quick_buy_btn:
                        // Blocks booking while no project is chosen, meaning the id is empty or
                        // the "-1" value, and shows a prompt instead.
                        if (MyTextUtils.isEmpty(project_id) || project_id.equals("-1")) {
                            Toast.makeText(context, "请选择项目", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent it = new Intent(context, StadiumsReserveSortListActivity.class);
                        it.putExtra("classid", project_id);
                        it.putExtra("date", start_date);
                        it.putExtra("time", start_time);
                        context.startActivity(it);
                        break;
                }
            }
        };
        holder.getView(R.id.project_tv).setOnClickListener(onClickListener);
        holder.getView(R.id.project_iv).setOnClickListener(onClickListener);
        holder.getView(R.id.date_tv).setOnClickListener(onClickListener);
        holder.getView(R.id.date_iv).setOnClickListener(onClickListener);
        holder.getView(R.id.start_time_tv).setOnClickListener(onClickListener);
        holder.getView(R.id.start_time_iv).setOnClickListener(onClickListener);
        holder.getView(R.id.quick_buy_btn).setOnClickListener(onClickListener);
        // Applies data that update stored before the views existed.
        if (res != null)
            update(context, res);
    }

    /**
     * The latest home data. It is kept even when update returns early, so a later bind can apply
     * it.
     */
    HomeMainPojo.ResBean res;

    public void update(Activity context, HomeMainPojo.ResBean res) {
        update(context, res, "");
    }

    public void update(Activity context, HomeMainPojo.ResBean res, String tag) {
        this.res = res;
        // A null banner means intoView has not run yet. The data is stored but nothing is drawn.
        if (banner == null)
            return;
        List<String> titlelist = new ArrayList<>();//标题
        List<String> imglist = new ArrayList<>();//项目id
        // Reset on each update, so the first sport's id becomes the default project. With no sport
        // list it stays "".
        project_id = "";
        if (res.getSportlist() != null) {
            for (int s = 0; s < res.getSportlist().size(); s++) {
                if (s == 0) {
                    project_id = res.getSportlist().get(s).getId();
                }
                titlelist.add(MyTextUtils.getNotNullString(res.getSportlist().get(s).getName()));
                imglist.add(MyTextUtils.getNotNullString(res.getSportlist().get(s).getId()));//传递id
            }
        }
        // Turns a null child list into an empty one and sets each sport's child names list. This
        // writes into the objects held by res.
        List<SportClassPojo.ResBean> sonBeanList = res.getSportlist() == null ? new ArrayList<SportClassPojo.ResBean>() : res.getSportlist();
        for (int i = 0; i < sonBeanList.size(); i++) {
            List<SportClassPojo.ResBean.ChildlistBean> sss = sonBeanList.get(i).getSonlist() == null ? new ArrayList<SportClassPojo.ResBean.ChildlistBean>() : sonBeanList.get(i).getSonlist();
            List<String> sonName = new ArrayList<>();
            for (int s = 0; s < sss.size(); s++) {
                sonName.add(sss.get(s).getName());
            }
            sonBeanList.get(i).setSonlist(sss);
            sonBeanList.get(i).setNames(sonName);
        }
        upProject(sonBeanList);
        // Passes the banner list through LoginUtils.getStudentModeBanner before use, treating a
        // missing list as empty.
        List<HomeMainBannerPojo> bannerlist = LoginUtils.getStudentModeBanner(res.getBannerlist() == null ? new ArrayList<HomeMainBannerPojo>() : res.getBannerlist());
        List<String> imgpathlist = new ArrayList<>();
        for (HomeMainBannerPojo s : bannerlist) {
            imgpathlist.add(s.getImgpath());
        }
        // The banner starts only when there is at least one image. Otherwise the whole card is
        // hidden.
        if (imgpathlist.size() > 0) {
            banner.setImages(imgpathlist).setDelayTime(Config.bannertime).setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Checks the clicked position against the list before opening the banner's
                    // target.
                    if (bannerlist != null && position < bannerlist.size())
                        BaseActivity.getAdvertisementIntent(context, bannerlist.get(position), true, true);
                }
            }).start();
            banner_card.setVisibility(View.VISIBLE);
        } else {
            banner_card.setVisibility(View.GONE);
        }
        // banner_f is hidden after every update that reaches this point.
        banner_f.setVisibility(View.GONE);
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_quickbuy_and_banner;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    public void upDataTime() {
        // Picks the lead time from the current minute. At 14:50 the lead is 2 hours and the
        // earliest slot is 16:50. At 14:30 it is 1 hour, giving 15:30.
        needhour = ((Integer.valueOf(DateTime.now().toString("mm")) >= 45) ? 2 : 1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd:HH:mm", Locale.getDefault());
        // The largest product, 2 * 3,600,000 = 7,200,000 ms, fits in an int.
        Date curDate = new Date(System.currentTimeMillis() + needhour * 1000 * 60 * 60);
        String str = formatter.format(curDate);
        nowAlldate = str.split(":");
    }

    public void upProject(List<SportClassPojo.ResBean> list) {
        if (projectDialog != null)
            projectDialog.update(list);
    }

    //根据时分，自动调整最小时间
    public void upMinTime() {
        // Hour of the earliest slot, used as the minimum hour for the time picker.
        int hh = Integer.valueOf(nowAlldate[1]);
        try {
            // The date picker's minimum is now plus the lead time. If that call throws, it retries
            // with the current time.
            openDateDialog.setMinTime(System.currentTimeMillis() + needhour * 60 * 60 * 1000);
        } catch (Exception e) {
            openDateDialog.setMinTime(System.currentTimeMillis());
        }

        openTimeDialog.setMinHour(hh, true);
        // Clears both dialogs' selections and the project name, so each bind starts from defaults.
        openDateDialog.reloadDate("");
        openTimeDialog.reloadDate("");
        project_name = "";
    }

    private void loadDateDialog(Activity context) {
        // The picker layout is stretched to the full display width.
        RelativeLayout wlagent_recharge_view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.date_get_layout, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        wlagent_recharge_view.setMinimumWidth(width);
        openDateDialog = new DateDialog().Build(context, wlagent_recharge_view, "开始时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String time, DateDialog timeDialog) {
                start_date = time;
                // The chosen date is "yyyy-MM-dd". Its month and day parts become the label.
                String dd[] = start_date.split("-");
                date_tv.setText(dd[1] + "月" + dd[2] + "日");
                // The time dialog is built after this one in intoView, so this guards against a
                // callback that fires before it exists.
                if (openTimeDialog == null)
                    return;
                int hh = Integer.valueOf(nowAlldate[1]);
                // Choosing the earliest slot's date keeps that slot's hour as the minimum. Any
                // other date compares only day-of-month and year. When both match, the minimum
                // hour stays hh; otherwise every hour from 0 is open.
                if (start_date.equals(nowAlldate[0])) {
                    openTimeDialog.setMinHour(hh, true);
                } else {
                    try {
                      if (Integer.valueOf(nowAlldate[0].split("-")[2])==Integer.valueOf(dd[2])){
                          if (Integer.valueOf(nowAlldate[0].split("-")[0])==Integer.valueOf(dd[0])){
                              openTimeDialog.setMinHour(hh, true);
                          }else {
                              openTimeDialog.setMinHour(0, false);
                          }
                      }else {
                          openTimeDialog.setMinHour(0, false);
                      }
                    }catch (Exception e){
                        // A date that fails to parse leaves the time picker with no minimum hour.
                        openTimeDialog.setMinHour(0, false);
                    }
                }
            }

            @Override
            public void onTimeDialogDismess(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onTimeDialogSuccess(Dialog dialog) {
                dialog.dismiss();
            }
        });
        openDateDialog.setCancelable(true);
    }

    private void loadProjectDialog(Activity context) {
        projectDialog = new StadiumsProjectDialog().Build(context, "请选择项目", new StadiumsProjectDialog.PorjectChanger() {
            @Override
            public void onProjectDismess(Dialog dialog) {
            }

            @Override
            public void onProjectSuccess(Dialog dialog, String name, String id) {
                // On a user choice, stores the id read by the buy button and updates the label.
                project_id = id;
                project_name = name;
                project_tv.setText(MyTextUtils.getNotNullString(name));
            }


            @Override
            public void onProjectLoadSuccess(Dialog dialog, String name, String id) {
                // Same as a user choice, for a selection the picker reports after it loads.
                project_id = id;
                project_name = name;
                project_tv.setText(MyTextUtils.getNotNullString(name));
            }

            @Override
            public void onPorjectChanger(String exName, String Id, String lastExId) {

            }
        });
    }

    private void loadTimeDialog(Activity context) {
        openTimeDialog = new TimeDialog().Build(context, "开始时间", new TimeDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String time, TimeDialog timeDialog) {
                try {
                    // The raw value is stored before parsing. If it has no ':', the label keeps
                    // its old text but start_time still changes.
                    start_time = time;
                    String dd[] = start_time.split(":");
                    // Pads each part to two digits for display, so "9:5" shows as "09:05起".
                    start_time_tv.setText((dd[0].length() > 1 ? dd[0] : "0" + "" + dd[0]) + ":" + (dd[1].length() > 1 ? dd[1] : "0" + "" + dd[1]) + "起");
                } catch (Exception e) {

                }

            }

            @Override
            public void onTimeDialogDismess(Dialog dialog) {

            }
        });
    }

    @Override
    public String getType() {
        return "QuickBuyAndBannerBinderView";
    }
}
