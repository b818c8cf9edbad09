/*
 * Shows a paged, pull-to-refresh list of stadiums under a header row where the user picks a sport
 * project, a start date and a start time for a quick booking. onViewCreated wires the views, reads
 * the arguments, builds the adapter and the three picker dialogs, then links header taps to those
 * dialogs and refresh gestures to loading. Loading goes from a location fix stored in Hawk to a
 * paged POST whose result replaces or extends the adapter data, and the page number is rolled back
 * on failure. The host starts the first load through the onHiddenChanged overload and supplies
 * project categories through loadTopPojo.
 */
package com.prilatro.main.sportsFitnessPack.StadiumsPack.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.baseclass.L;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.constant.API;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Adapter.SFMainStadiumsAdapter;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Adapter.SFMainStadiumsTitleLisener;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Dialog.StadiumsProjectDialog;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveSortListActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.DateDialog;
import com.prilatro.myview.iosDialog.TimeDialog;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.pojo.StadiumsPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

public class SFMainStadiumsFragment extends BaseFragmentByAll {
    SmartRefreshLayout replace;
    RecyclerView rv;
    /**
     * One-based page number sent as pageNumber; refresh and filter changes reset it to 1,
     * load-more increments it, and a failed request decrements it again.
     */
    int page;
    int size;
    SFMainStadiumsAdapter adapter;
    View empty_f;
    String searchName;
    /**
     * Set true by intoDate so that the first visible onHiddenChanged call loads unconditionally;
     * cleared once that load starts.
     */
    boolean first = false;
    /**
     * When true the adapter hides its selection header row, which also changes how onFinish
     * decides that the list is empty.
     */
    boolean goneAdapterSelect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: arguments must be read before intoDate builds the adapter with
        // goneAdapterSelect, upDataTime must fill nowAlldate before the dialogs and upMinTime use
        // it, and both date and time dialogs must exist before upMinTime and intoLisener use them.
        intoView(view);
        initArguments();
        intoDate();
        upDataTime();
        loadDateDialog();
        loadTimeDialog();
        loadProjectDialog();
        upMinTime();
        intoLisener();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only when an arguments bundle exists; a value set earlier through setSearchName is
            // then replaced by the bundle's value, which defaults to empty.
            searchName = arguments.getString("searchName", "");
            goneAdapterSelect = arguments.getBoolean("goneAdapterSelect", false);
        }
    }

    private void intoView(View view) {
        replace = view.findViewById(R.id.replace);
        rv = view.findViewById(R.id.rv);
        empty_f = view.findViewById(R.id.empty_f);
    }

    private void intoDate() {
        first = true;
        page = 1;
        size = 20;
        adapter = new SFMainStadiumsAdapter(getContext(), new ArrayList<StadiumsPojo.ResBean>(), goneAdapterSelect);
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Zero durations and disabled change animations make rebinds from setDateName, setTimeName
        // and setProjectName redraw rows without animating; the catch ignores failures such as a
        // null animator or one that is not a SimpleItemAnimator.
        try {
            rv.getItemAnimator().setAddDuration(0);
            rv.getItemAnimator().setChangeDuration(0);
            rv.getItemAnimator().setMoveDuration(0);
            rv.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
        }
    }

    public void upDataTime() {
        DateTime mDateTime = DateTime.now();
        // Worked example: at 10:50 the minute is 50, so needhour is 2 and the earliest time
        // becomes 12:50; at 10:30 needhour is 1 and it becomes 11:30.
        int i = Integer.valueOf(mDateTime.toString("mm"));
        needhour = i >= 45 ? 2 : 1;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd:HH:mm", Locale.getDefault());
        // earliest bookable time: now plus one or two hours
        Date curDate = new Date(System.currentTimeMillis() + 1000 * 60 * 60 * needhour);
        String str = formatter.format(curDate);
        // The date part contains only dashes, so splitting on colons gives three parts: the date,
        // the hour and the minute.
        nowAlldate = str.split(":");
    }

    DateDialog openDateDialog;
    /**
     * Hours added to now for the earliest bookable time, either 1 or 2, set by upDataTime.
     */
    int needhour;
    /**
     * Earliest bookable moment as date (yyyy-MM-dd), hour and minute strings; index 1 is the
     * minimum hour given to the time dialog.
     */
    String nowAlldate[];

    private void loadDateDialog() {
        RelativeLayout dateLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.date_get_layout, null);
        dateLayout.setMinimumWidth(((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
        (openDateDialog = new DateDialog().Build(getActivity(), dateLayout, "开始时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String alltime, DateDialog dialog) {
                // alltime is expected as yyyy-MM-dd; parts 1 and 2 of its dash split form the
                // month and day label in the header.
                start_date = alltime;

                {
                    String data[] = start_date.split("-");
                    adapter.setDateName(data[1] + "月" + data[2] + "日");
                }
                // The date dialog is built before the time dialog, so a date change arriving
                // earlier has no time dialog to restrict.
                if (openTimeDialog == null) {
                    return;
                }

                // Choosing the earliest bookable date keeps the time dialog limited to hours from
                // the minimum hour, while other dates allow every hour from 0.
                int mindate = Integer.valueOf(nowAlldate[1]);
                if (start_date.equals(nowAlldate[0])) {//当前日期
                    openTimeDialog.setMinHour(mindate, true);
                } else {
                    String data[] = start_date.split("-");
                    try {
                        // Otherwise the day of month and the year are compared with the earliest
                        // bookable date, and a failure to parse either number allows every hour.
                        if (Integer.valueOf(nowAlldate[0].split("-")[2]) == Integer.valueOf(data[2])) {
                            if (Integer.valueOf(nowAlldate[0].split("-")[0]) == Integer.valueOf(data[0])) {
                                openTimeDialog.setMinHour(mindate, true);
                            } else {
                                openTimeDialog.setMinHour(0, false);
                            }
                        } else {
                            openTimeDialog.setMinHour(0, false);
                        }
                    } catch (Exception e) {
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
        })).setCancelable(true);
    }


    /**
     * Chosen start time, passed unchanged to the reserve list screen by goQuickBuy; stays empty
     * until the user picks a time.
     */
    String start_time = "";
    /**
     * Chosen start date, also passed unchanged by goQuickBuy; stays empty until the user picks a
     * date.
     */
    String start_date = "";
    TimeDialog openTimeDialog;

    private void loadTimeDialog() {
        openTimeDialog = new TimeDialog().Build(getActivity(), "开始时间", new TimeDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String alltime, TimeDialog dialog) {
                try {
                    start_time = alltime;

                    {
                        String data[] = start_time.split(":");
                        // Pads single-digit fields, so alltime 9:5 becomes the label 09:05
                        // followed by the suffix character; a value without a colon throws at
                        // data[1] and the label stays unchanged, though start_time is already
                        // stored.
                        adapter.setTimeName((data[0].length() > 1 ? data[0] : "0" + data[0]) + ":" + (data[1].length() > 1 ? data[1] : "0" + data[1]) + "起");
                    }

                } catch (Exception e) {

                }

            }


            @Override
            public void onTimeDialogDismess(Dialog dialog) {

            }
        });


    }

    public void upMinTime() {
        // Reads the hour computed by upDataTime, so upDataTime must have run first.
        int mindate = Integer.valueOf(nowAlldate[1]);
        try {
            // The date dialog cannot go earlier than now plus needhour hours, which matches
            // nowAlldate; if this throws, the limit falls back to the current moment.
            openDateDialog.setMinTime(System.currentTimeMillis() + needhour * (60 * 60 * 1000));
        } catch (Exception e) {
            openDateDialog.setMinTime(System.currentTimeMillis());
        }
        openTimeDialog.setMinHour(mindate, true);
        openDateDialog.reloadDate("");
        openTimeDialog.reloadDate("");
    }

    StadiumsProjectDialog projectDialog;

    private void loadProjectDialog() {
        projectDialog = new StadiumsProjectDialog().Build(getActivity(), "请选择项目", new StadiumsProjectDialog.PorjectChanger() {
            @Override
            public void onProjectSuccess(Dialog pview, String pname, String pid) {
                project_id = pid;
                adapter.setProjectName(MyTextUtils.getNotNullString(pname));
            }

            @Override
            public void onPorjectChanger(String pname, String pid, String cname) {

            }

            @Override
            public void onProjectDismess(Dialog pview) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog pview, String pname, String pid) {
                project_id = pid;
                adapter.setProjectName(pname);
            }
        });

        // Applies categories that loadTopPojo received before this dialog existed.
        if (projectList != null) {
            projectDialog.update(projectList);
        }
    }

    private void intoLisener() {
        adapter.setSfMainStadiumsTitleLisener(new SFMainStadiumsTitleLisener() {
            @Override
            public void onShowDialog(int type) {
                // Type 0 opens the project picker, 1 the date picker and 2 the time picker; any
                // other value does nothing.
                switch (type) {
                    case 0:
                        try {
                            projectDialog.show();
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        try {
                            openDateDialog.show();
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        try {
                            openTimeDialog.show();
                        } catch (Exception e) {
                        }
                        break;
                }

            }

            @Override
            public void goQuickBuy() {
                // An empty id, or the id -1, counts as no project chosen.
                if (MyTextUtils.isEmpty(project_id) || project_id.equals("-1")) {
                    Toast.makeText(getContext(), "请选择项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getContext(), StadiumsReserveSortListActivity.class);
                intent.putExtra("classid", project_id);
                intent.putExtra("date", start_date);
                intent.putExtra("time", start_time);

                getContext().startActivity(intent);
            }
        });

        // Pull-to-refresh restarts at page 1 and takes a new location fix before fetching, while
        // load-more below reuses the stored coordinates.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    if (getActivity() instanceof SportsFitnessMainActivity) {
                        ((SportsFitnessMainActivity) getActivity()).replaceBanner();
                    }
                } catch (Exception e) {
                }
                page = 1;
                getLocation();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; getStadiums rolls it back on failure so the same
                // page is requested again next time.
                page++;
                getStadiums();
            }
        });
    }

    public void setGoneAdapterSelect(boolean goneAdapterSelect) {
        this.goneAdapterSelect = goneAdapterSelect;
        L.e("setGoneAdapterSelect: " + goneAdapterSelect + "//" + (adapter == null));
        if (adapter != null) {
            adapter.setGoneAdapterSelect(goneAdapterSelect);
        }
    }

    String typeId = "";
    String addressId = "";

    /**
     * Carries the current sport type and region filters. Calls made before the view exists are
     * ignored because the adapter is still null. The first visible call always loads; later
     * visible calls reload from page 1 only when either filter differs from the stored one, and a
     * null argument throws inside the comparison, so the catch skips the reload.
     */
    public void onHiddenChanged(boolean hidden, String typeId, String addressId) {
        onHiddenChanged(hidden);
        if (!hidden && adapter != null) {
            if (first) {
                showLoading();
                this.typeId = typeId;
                this.addressId = addressId;
                first = false;
                page = 1;
                getLocation();
            } else {
                try {
                    if (!typeId.equals(this.typeId) || !addressId.equals(this.addressId)) {
                        showLoading();
                        this.typeId = typeId;
                        this.addressId = addressId;
                        page = 1;
                        getLocation();
                    }
                } catch (NullPointerException e) {
                }
            }
        }
    }


    private void getLocation() {
        BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                // Double.MIN_VALUE latitude means no fix; fall back to default coordinates
                if (((aMapLocation.getLatitude()) + "").equals("4.9E-324")) {
                    Hawk.put("lat", "39.011042");
                    Hawk.put("lng", "117.719731");
                } else {
                    Hawk.put("lat", (aMapLocation.getLatitude()) + "");
                    Hawk.put("lng", (aMapLocation.getLongitude()) + "");
                }
                // Each location result triggers a fetch, so the page value set by the caller is
                // the one requested.
                getStadiums();
            }
        });
    }


    /**
     * Builds the query from the paging fields, the filters and the stored coordinates, with the
     * same default coordinates that getLocation writes when no fix is available.
     */
    private void getStadiums() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        map.put("sportclass", typeId);
        map.put("lng", Hawk.get("lng", "117.719731"));
        map.put("lat", Hawk.get("lat", "39.011042"));
        // A search name switches the query from region filtering to keyword matching, and the
        // region id is then not sent.
        if (MyTextUtils.isEmpty(searchName)) {
            map.put("regionid", addressId);
        } else {
            map.put("keyword", searchName);
        }

        // Tagging with this fragment lets OkGo cancel these requests by tag.
        PostRequest request = OkGo.post(API.apiStadiums).tag(this);
        request.params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                StadiumsPojo pojo = JSON.parseObject(response.body(), StadiumsPojo.class);
                // Page 1 replaces the list and later pages append to it; a success whose res is
                // null leaves the list as it is.
                if (pojo.getCode().equals("200")) {
                    if (pojo.getRes() != null) {
                        if (page == 1) {
                            adapter.upDate(pojo.getRes());
                        } else {
                            adapter.addDate(pojo.getRes());
                        }
                    }
                } else {
                    // A server-side rejection also rolls back a load-more page; page 1 is never
                    // decremented.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getActivity(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                // HTTP 500 shows the server-error text, and any other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the loading indicator, refresh header and
                // load-more footer are stopped here; with the header shown and an item count of 1,
                // the count minus one is 0 and the empty view appears.
                try {
                    dismissLoading();
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    // the selection header counts as one item unless it is hidden
                    empty_f.setVisibility((adapter.getItemCount() - (adapter.getGoneAdapterSelect() ? 0 : 1)) > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Kept so that loadProjectDialog can apply categories that arrive before the dialog is built.
     */
    List<SportClassPojo.ResBean> projectList;

    /**
     * Pushes sport categories into the project dialog and shows the first child of the first
     * category as the header's project name, then clears project_id, so quick booking is refused
     * until a project dialog callback supplies an id.
     */
    public void loadTopPojo(List<SportClassPojo.ResBean> pojoRes) {
        if (projectDialog != null && pojoRes != null) {
            projectDialog.update(pojoRes);
            if (pojoRes != null) {
                adapter.setProjectName(pojoRes.get(0).getSonlist().get(0).getName());
            }
        }
        project_id = "";
        projectList = pojoRes;
    }

    String project_id = "";

    /**
     * Chainable setter that can be called before the view exists; the selection-header flag is
     * passed to the adapter only when the adapter already exists.
     */
    public SFMainStadiumsFragment setSearchName(String searchName, boolean needGoneSelectTitle) {
        this.searchName = searchName;
        setGoneAdapterSelect(needGoneSelectTitle);
        return this;
    }
}
