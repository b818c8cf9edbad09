/*
 * Shows one homework assignment to a teacher and lists its submissions for a chosen class on two
 * pages: unscored (page 0) and scored (page 1). The assignment comes as JSON in the "jsonstr"
 * intent extra. onCreate builds the views, the class-picker popup and the dialogs, then selects
 * the first class and starts a pull-to-refresh. Each refresh fetches the comment data if it is not
 * yet cached, then the class's work records; those records fill both fragments, the tab counts,
 * the completion counter and the unfinished-students dialog. A bottom dialog batch-scores every
 * unscored work and then refreshes the list. The visibility of allScore_btn is state shared
 * between the response handler and the tab switcher.
 */
package com.prilatro.main.motionPack.Teacher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Leader.TeacherClassListItem;
import com.prilatro.main.motionPack.Pojo.ClassListBean;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherComentPojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherSeeWorkPojo;
import com.prilatro.main.motionPack.Teacher.SeeWorkPack.TeacherNotSeeWorkFragment;
import com.prilatro.main.motionPack.Teacher.SeeWorkPack.TeacherWasseeWorkFragment;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.TagTextView;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.ListAlertDialog;
import com.prilatro.pojo.AboutsPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherWorkListActivity extends BaseActivity {
    View linback;
    TextView title_tv, message_tv, time_tv, selectclass_name_tv;
    /**
     * Both views open the same dialog; their click handlers are rebound after every successful
     * work response.
     */
    View select_class, faileNumber_icon, faileNumber_title;
    /**
     * incomplete_num_tv shows the completed count and complete_num_tv shows "/" plus the total;
     * both are set in loadWorkMessage.
     */
    TextView incomplete_num_tv, complete_num_tv;
    TagTextView status_tv;

    SmartRefreshLayout replace;

    /**
     * Page 0 holds notSeeWorkFragment and page 1 holds wasSeeWorkFragment, as added in intoDate.
     */
    NoTouchViewPager vp;
    TeacherWasseeWorkFragment wasSeeWorkFragment;
    TeacherNotSeeWorkFragment notSeeWorkFragment;
    /**
     * Rows of students who have not finished, shown inside failead.
     */
    StudentListAdapter failedapter;


    TextView select_Score_A_tv, select_Score_B_tv, select_Score_C_tv;
    View select_Score_A_btn, select_Score_B_btn, select_Score_C_btn;
    View notime_check_btn, wastime_check_btn, time_iv;
    CheckBox notime_check, wastime_check;
    /**
     * Batch-score button with three states: VISIBLE or GONE follow the current page, and INVISIBLE
     * means there is nothing to batch-score.
     */
    View allScore_btn;
    View cancel_dialog, score_f;
    /**
     * Class picker anchored below select_class; it is built in loadPopWindow and filled in
     * intoDate.
     */
    PopupWindow popWnd;
    /**
     * Bottom dialog for batch scoring; its widgets are bound in loadDialogView.
     */
    Dialog replacealldialog;
    RecyclerView itemnlist;
    TeacherClassListItem classAdapter;
    View replacealltvSubmit;


    private TextView complete_title;
    private View complete_line;
    private TextView incomplete_title;
    private View incomplete_line;

    ListAlertDialog failead;
    int replacecode;
    /**
     * Id of the class whose records are loaded. While it is empty, a refresh stops at once with a
     * prompt.
     */
    String selectclassid;
    /**
     * Cached comment data. It is null until the first successful comment request, and intoDate
     * resets it so the next refresh fetches it again.
     */
    TeacherComentPojo commentpojo;
    int page = 1;
    AlertDialog ad;
    /**
     * Grade sent by batch scoring: "3", "2" or "1" for A, B and C. It starts as "2", the value the
     * B button sets, so submitting without tapping a grade sends that value.
     */
    String score = "2";
    /**
     * Assignment parsed from the intent; its id and teacherid are sent with the later requests.
     */
    TeacherHistoryWorkPojo.ResBean res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_work_list);
        // The order matters. intoView must run before intoDate, which writes into the views it
        // finds, and loadPopWindow must also run first because intoDate attaches the class adapter
        // to itemnlist, which loadPopWindow creates.
        intoView();
        loadPopWindow();
        intoDate();
        intoLisener();
        // Styles tab 0 as active to match the pager's first page.
        selectChanger(0);
        // If the class list is empty, get(0) throws and the exception is swallowed. No class is
        // then selected and nothing loads until the teacher picks one.
        try {
            selectclassid = classAdapter.getList().get(0).getId();
            selectclass_name_tv.setText(MyTextUtils.getClassName(classAdapter.getList().get(0).getClassname()));
            // autoRefresh fires the OnRefreshListener set in intoLisener, which starts the network
            // load.
            replace.autoRefresh();
        } catch (Exception E) {

        }

    }

    private void intoView() {
        linback = findViewById(R.id.linback);
        vp = (NoTouchViewPager) findViewById(R.id.vp);

        replace = (SmartRefreshLayout) findViewById(R.id.replace);

        allScore_btn = findViewById(R.id.allScore_btn);
        complete_title = (TextView) findViewById(R.id.complete_title);
        complete_line = findViewById(R.id.complete_line);
        incomplete_title = (TextView) findViewById(R.id.incomplete_title);
        incomplete_line = findViewById(R.id.incomplete_line);

        title_tv = (TextView) findViewById(R.id.title_tv);
        select_class = findViewById(R.id.select_class);
        message_tv = (TextView) findViewById(R.id.message_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        selectclass_name_tv = (TextView) findViewById(R.id.selectclass_name_tv);
        status_tv = (TagTextView) findViewById(R.id.status_tv);
        faileNumber_icon = findViewById(R.id.faileNumber_icon);
        faileNumber_title = findViewById(R.id.faileNumber_title);
        incomplete_num_tv = (TextView) findViewById(R.id.incomplete_num_tv);
        complete_num_tv = (TextView) findViewById(R.id.complete_num_tv);
    }

    private void intoDate() {
        // Clearing the cache makes the next refresh call loadCommentMessage before
        // loadWorkMessage.
        commentpojo = null;
        page = 1;
        res = JSON.parseObject(getIntent().getStringExtra("jsonstr"), TeacherHistoryWorkPojo.ResBean.class);
        // Gray and "其他" are the fallback for status codes outside 1 to 4. Codes 1 to 4 each choose
        // a label; 3 and 4 keep the same gray.
        String color = "#C0C1C5";
        String statusstr = "其他";
        if (res.getReportstatuscode() == 1) {
            color = "#698AFC";
            statusstr = "进行中";
        } else if (res.getReportstatuscode() == 2) {
            color = "#FFAA69";
            statusstr = "未开始";
        } else if (res.getReportstatuscode() == 3) {
            color = "#C0C1C5";
            statusstr = "已结束";
        } else if (res.getReportstatuscode() == 4) {
            color = "#C0C1C5";
            statusstr = "已完成";
        }
        status_tv.setContentAndTag(".", statusstr, 10, Color.parseColor(color), Color.parseColor("#ffffff"), 10, (int) getResources().getDimension(com.selbetia.R.dimen.dp_8), (int) getResources().getDimension(com.selbetia.R.dimen.dp_1));
        message_tv.setText(MyTextUtils.getNotNullString(res.getWorkcontent(), "暂无"));
        title_tv.setText(MyTextUtils.getNotNullString(res.getWorkname(), "暂无"));
        time_tv.setText(MyTextUtils.getNotNullString(res.getCreatetime(), "暂无"));
        // Tapping a class stores its id, shows its name, refreshes and closes the picker. The
        // dismiss call is wrapped so a failure there does not break the selection.
        classAdapter = new TeacherClassListItem(getContext(), res.getClassList(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectclassid = classAdapter.getList().get(position).getId();
                selectclass_name_tv.setText(MyTextUtils.getClassName(classAdapter.getList().get(position).getClassname()));
                replace.autoRefresh();
                try {
                    popWnd.dismiss();
                } catch (Exception E) {

                }
            }
        });
        itemnlist.setAdapter(classAdapter);
        replacecode = -1;
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));

        // The list order fixes the page indices that the tab clicks and selectChanger rely on: 0
        // is unscored and 1 is scored.
        notSeeWorkFragment = new TeacherNotSeeWorkFragment();
        wasSeeWorkFragment = new TeacherWasseeWorkFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(notSeeWorkFragment);
        fragments.add(wasSeeWorkFragment);
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        // Generic alert with an empty confirm handler. Its message is set again just before each
        // show.
        ad = new AlertDialog(getContext()).builder().setTitle("提示").setMsg("该作业尚未开始").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The same inflated view goes to the dialog helper and to loadDialogView, so the listeners
        // bound there act on the dialog's contents.
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.teacher_toscorebyall_bottom_layout, null, false);
        replacealldialog = TeacherAndStudentUtils.getTeacherToScore(getActivity(), view2, Gravity.BOTTOM);
        loadDialogView(view2);
        // These replace the adapter and dialog that loadDialogView created just above, so the pair
        // used later in loadWorkMessage is this one.
        failedapter = new StudentListAdapter(new ArrayList<>(), getContext());
        failead = new ListAlertDialog(getContext(), failedapter).builder();
        failead.setTitle("未完成名单");
        failead.setEmpyteMessage(getContext().getResources().getDrawable(R.mipmap.allsurcess), "全员已完成");
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh starts again at page 1.
                page = 1;
                if (MyTextUtils.isEmpty(selectclassid)) {
                    Toast.makeText(getContext(), "请选择班级", Toast.LENGTH_SHORT).show();
                    // The spinner must be stopped here because no request follows that would end
                    // it.
                    replace.finishRefresh();
                } else if (commentpojo == null) {
                    loadCommentMessage();
                } else {
                    loadWorkMessage();
                }
            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab styles and the batch button in step with the page, including page
                // changes made by setCurrentItem from the tab clicks.
                selectChanger(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        select_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    popWnd.showAsDropDown(select_class);
                } catch (Exception E) {

                }
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a title only moves the pager. onPageSelected then restyles the tabs
                // through selectChanger.
                if (v.getId() == complete_title.getId()) {
                    vp.setCurrentItem(1);
                } else if (v.getId() == incomplete_title.getId()) {
                    vp.setCurrentItem(0);
                }
            }
        };
        complete_title.setOnClickListener(onClickListener);
        incomplete_title.setOnClickListener(onClickListener);
    }

    /**
     * Builds the class picker once, with a vertical list. The list adapter is attached later in
     * intoDate.
     */
    void loadPopWindow() {
        View popview = LayoutInflater.from(getContext()).inflate(R.layout.select_item_layout, null);
        popWnd = new PopupWindow(getContext());
        popWnd.setContentView(popview);
        popWnd.setBackgroundDrawable(null);
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        itemnlist = (RecyclerView) popview.findViewById(R.id.itemnlist);
        itemnlist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Fetches the comment data, then chains into loadWorkMessage on success; that request's
     * onFinish ends the refresh. On error the refresh is ended here, since no work request
     * follows.
     */
    private void loadCommentMessage() {
        ((PostRequest) (OkGo.post(API.getappstarcomment)).tag(getContext())).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // The body is parsed without checking a response code, so any successful reply is
                // cached.
                commentpojo = JSON.parseObject(response.body(), TeacherComentPojo.class);
                loadWorkMessage();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A 500 status shows the server-error text; any other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                finishload();
            }
        });
    }

    /**
     * Loads the work records of the selected class for the assignment, then fills both pages, the
     * tab titles, the completion counter and the unfinished-students dialog.
     */
    private void loadWorkMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", res.getId());
        map.put("classid", selectclassid);
        // The class name is read back from the label that the picker or onCreate set.
        map.put("classname", MyTextUtils.getNotNullString(selectclass_name_tv.getText().toString()));
        // onRefresh resets page to 1 before each load, so each request asks for page 1 with
        // pageCount 10.
        map.put("pageNumber", page + "");
        map.put("pageCount", "10");
        ((PostRequest) OkGo.post(API.getappclassworkrecordlistbyid).tag(getContext())).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherSeeWorkPojo pojo = JSONObject.parseObject(response.body(), TeacherSeeWorkPojo.class);
                // The code is compared as a string; any other value takes the branch that clears
                // both lists.
                if (pojo.getCode().equals("200")) {
                    if (pojo.getRes().getUnScoreWorkList() != null && pojo.getRes().getUnScoreWorkList().size() > 0) {
                        // commentpojo is set by this point, because this method runs only after
                        // the cache check in onRefresh or after loadCommentMessage assigns it.
                        notSeeWorkFragment.upDate(pojo.getRes().getUnScoreWorkList(), commentpojo.getRes(), pojo.getRes().getClassname());
                        // The title carries the list size. For example, 4 unscored works give
                        // "未评分（4）".
                        incomplete_title.setText("未评分（" + pojo.getRes().getUnScoreWorkList().size() + "）");
                        // VISIBLE, or GONE on the scored tab, means there are unscored works.
                        // INVISIBLE is the "nothing to batch-score" state that selectChanger
                        // checks for, so it must not be used here.
                        allScore_btn.setVisibility(vp.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        // An empty list still goes to the fragment, so records from the previously
                        // selected class are cleared.
                        notSeeWorkFragment.upDate(new ArrayList<>(), commentpojo.getRes(), "");
                        incomplete_title.setText("未评分（0）");
                        allScore_btn.setVisibility(View.INVISIBLE);
                    }
                    if (pojo.getRes().getScoreWorkList() != null && pojo.getRes().getScoreWorkList().size() > 0) {
                        wasSeeWorkFragment.upDate(pojo.getRes().getScoreWorkList(), pojo.getRes().getClassname());
                        complete_title.setText("已评分（" + pojo.getRes().getScoreWorkList().size() + "）");
                    } else {
                        wasSeeWorkFragment.upDate(new ArrayList<>(), "");
                        complete_title.setText("已评分（0）");
                    }
                    // Example: a completeCount of 7 and an uncompleteCount of 3 show "7" and
                    // "/10".
                    incomplete_num_tv.setText(pojo.getRes().getCompleteCount() + "");
                    complete_num_tv.setText("/" + (pojo.getRes().getCompleteCount() + pojo.getRes().getUncompleteCount()));
                    // Only when startflag is "1" do the two tap targets open the
                    // unfinished-students list. Otherwise they show the "not started" alert.
                    if (MyTextUtils.getNotNullString(pojo.getRes().getStartflag()).equals("1")) {
                        failedapter.upDate(pojo.getRes().getUncompleteStudentList());
                        faileNumber_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    failead.show();
                                } catch (Exception E) {

                                }
                            }
                        });
                        faileNumber_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    failead.show();
                                } catch (Exception E) {

                                }
                            }
                        });
                        // Passes true when the adapter has no rows; the dialog got its empty-state
                        // image and text in intoDate.
                        failead.chanagerError(failedapter.getItemCount() <= 0);
                    } else {
                        // These listeners replace the earlier ones, so a class whose assignment
                        // has not started never opens the previous class's list.
                        faileNumber_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    ad.setMsg("该作业尚未开始");
                                    ad.show();
                                } catch (Exception E) {

                                }
                            }
                        });
                        faileNumber_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    ad.setMsg("该作业尚未开始");
                                    ad.show();
                                } catch (Exception E) {

                                }
                            }
                        });
                    }
                } else {
                    // On a non-200 code both lists are cleared and batch scoring is hidden. The
                    // tab titles keep their previous counts.
                    notSeeWorkFragment.upDate(new ArrayList<>(), commentpojo.getRes(), "");
                    wasSeeWorkFragment.upDate(new ArrayList<>(), "");
                    allScore_btn.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Rebound on every response so the click checks this response's
                // isAllownBatchScore. When that is false, the teacher gets the 10% spot-check
                // message instead of the dialog.
                allScore_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pojo.getRes().isAllownBatchScore()) {
                            try {
                                replacealldialog.show();
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(getContext(), "抽查率达10%才可批量评分", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                // Only a message is shown here; onFinish ends the refresh.
                super.onError(response);

                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the spinner and the loading
                // overlay always stop here.
                finishload();
            }
        });
    }

    /**
     * Hides the loading overlay shown by onActivityResult and stops the refresh animation.
     * Exceptions are swallowed so a late callback does not crash.
     */
    private void finishload() {
        try {
            dismissLoading();
            replace.finishRefresh();
        } catch (Exception E) {

        }
    }


    /**
     * The active tab gets dark, 16-size, bold text with its underline; the other gets gray,
     * 14-size text with its underline gone.
     */
    public void selectChanger(int position) {
        incomplete_title.setTextColor(Color.parseColor(position == 0 ? "#30343F" : "#82848B"));
        incomplete_title.setTextSize(position == 0 ? 16 : 14);
        incomplete_title.getPaint().setFakeBoldText(position == 0 ? true : false);
        incomplete_line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        complete_title.setTextColor(Color.parseColor(position == 1 ? "#30343F" : "#82848B"));
        complete_title.setTextSize(position == 1 ? 16 : 14);
        complete_title.getPaint().setFakeBoldText(position == 1 ? true : false);
        complete_line.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Example: with unscored work, the button is VISIBLE on page 0, becomes GONE on page 1 and
        // VISIBLE again on page 0. An INVISIBLE button stays hidden on both pages.
        if (allScore_btn.getVisibility()!=View.INVISIBLE){
            allScore_btn.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Binds the batch-score dialog's widgets. The grade buttons set score, and the two mode
     * buttons switch between grading and the time-based option.
     */
    private void loadDialogView(View view) {
        select_Score_C_tv = (TextView) view.findViewById(R.id.select_Score_C_tv);
        select_Score_B_tv = (TextView) view.findViewById(R.id.select_Score_B_tv);
        select_Score_A_tv = (TextView) view.findViewById(R.id.select_Score_A_tv);

        select_Score_A_btn = view.findViewById(R.id.select_Score_A_btn);
        select_Score_B_btn = view.findViewById(R.id.select_Score_B_btn);
        select_Score_C_btn = view.findViewById(R.id.select_Score_C_btn);

        cancel_dialog = view.findViewById(R.id.cancel);
        replacealltvSubmit = view.findViewById(R.id.tvSubmit);
        wastime_check = (CheckBox) view.findViewById(R.id.wastime_check);
        wastime_check_btn = view.findViewById(R.id.wastime_check_btn);
        notime_check = (CheckBox) view.findViewById(R.id.notime_check);
        score_f = view.findViewById(R.id.ll);
        notime_check_btn = view.findViewById(R.id.notime_check_btn);
        time_iv = view.findViewById(R.id.time_iv);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == select_Score_A_btn.getId()) {
                    // The helper restyles the three grade buttons for the chosen letter, and the
                    // matching numeric value is stored in score.
                    TeacherAndStudentUtils.selechanger("A", select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
                    score = "3";
                } else if (v.getId() == select_Score_B_btn.getId()) {
                    TeacherAndStudentUtils.selechanger("B", select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
                    score = "2";
                } else if (v.getId() == select_Score_C_btn.getId()) {
                    TeacherAndStudentUtils.selechanger("C", select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
                    score = "1";
                } else if (v.getId() == notime_check_btn.getId()) {
                    // The two mode buttons keep the checkboxes exclusive. The grading mode shows
                    // the grade row and hides time_iv, and the time mode does the reverse.
                    notime_check.setChecked(true);
                    wastime_check.setChecked(false);
                    score_f.setVisibility(View.VISIBLE);
                    time_iv.setVisibility(View.INVISIBLE);
                } else if (v.getId() == wastime_check_btn.getId()) {
                    notime_check.setChecked(false);
                    wastime_check.setChecked(true);
                    score_f.setVisibility(View.INVISIBLE);
                    time_iv.setVisibility(View.VISIBLE);
                }
            }
        };
        notime_check_btn.setOnClickListener(onClickListener);
        wastime_check_btn.setOnClickListener(onClickListener);

        select_Score_A_btn.setOnClickListener(onClickListener);

        select_Score_B_btn.setOnClickListener(onClickListener);

        select_Score_C_btn.setOnClickListener(onClickListener);
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    replacealldialog.dismiss();
                } catch (Exception E) {

                }
            }
        });
        failedapter = new StudentListAdapter(new ArrayList<>(), getContext());
        failead = new ListAlertDialog(getContext(), failedapter).builder();
        failead.setTitle("未完成名单");
        failead.setEmpyteMessage(getContext().getResources().getDrawable(R.mipmap.allsurcess), "全员已完成");
        replacealltvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // score is read at tap time, so the last grade button pressed wins.
                if (MyTextUtils.isEmpty(score)) {
                    Toast.makeText(getContext(), "请选择评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Collects the ids of loaded unscored works that have an empty score, joined with
                // commas. For example, ids 11 and 12 with no score and 13 already scored give
                // "11,12".
                List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> date = notSeeWorkFragment.getDate();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < date.size(); i++) {
                    if (MyTextUtils.isEmpty(date.get(i).getScore())) {
                        stringBuffer.append((stringBuffer.length() > 0 ? "," : "") + date.get(i).getId());
                    }
                }
                if (stringBuffer.length() > 0) {
                    slelect_score(stringBuffer.toString());
                } else {
                    try {
                        replacealldialog.dismiss();
                    } catch (Exception E) {

                    }
                    Toast.makeText(getContext(), "暂无待评分作业", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends one batch-score request for the given comma-separated ids. The grade is checked only
     * when the grading mode is checked.
     */
    private void slelect_score(String ids) {
        if (notime_check.isChecked()) {
            if (MyTextUtils.isEmpty(score)) {
                Toast.makeText(this, "请选择评分", Toast.LENGTH_SHORT).show();
                return;
            } else if (!score.equals("1") && !score.equals("2") && !score.equals("3")) {
                Toast.makeText(getContext(), "请选择评分", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + ids);
        map.put("teacherid", "" + res.getTeacherid());
        map.put("score", "" + score);
        // "1" when the time-based option is checked, otherwise "0". The grade is sent either way.
        map.put("accordingtolengthFlag", "" + (wastime_check.isChecked() ? "1" : "0"));
        ((PostRequest) OkGo.post(API.addapphomeworkscore).params(map)).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsPojo pojo = JSON.parseObject(response.body(), AboutsPojo.class);
                // After a success the list refreshes, so the scored works move to the scored page.
                // The dialog closes whether the code is "200" or not.
                if (pojo.getCode().equals("200")) {
                    replace.autoRefresh();
                    Toast.makeText(getContext(), "批量评分成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                replacealldialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                // The whole error path is wrapped so a failed dismiss is ignored.
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                    replacealldialog.dismiss();
                } catch (Exception E) {

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1003 with RESULT_OK, the loading overlay is shown and the list reloads;
        // finishload hides the overlay when the request ends. If the refresh throws, the overlay
        // is hidden at once.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            try {
                showLoading();
                replace.autoRefresh();
            } catch (Exception E) {
                dismissLoading();
            }
        }
    }

    @Override
    public String getActivityName() {
        // Returns a fixed Chinese label for this page.
        return "学生课堂老师批改作业页面";
    }
}
