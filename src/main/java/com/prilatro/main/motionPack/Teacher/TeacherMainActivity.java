/*
 * Drives a teacher's home screen: it shows the teacher's profile and classes, lets the teacher
 * pick a class and then one of its homework items, and shows how many submissions are scored and
 * unscored in two tabbed fragments. A pull-to-refresh starts a chain of requests:
 * getTeacherMessage, then loadTimeDate for the chosen class, then loadCommentMessage, then
 * loadWorkMessage for the chosen homework, and each step may end the chain through finishload. The
 * selected class id and homework id are kept in the hints of select_class and select_time, so a
 * refresh can pick up the same selection again. Batch scoring collects the items shown in the
 * unscored fragment and posts one score for all of them.
 */
package com.prilatro.main.motionPack.Teacher;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caijia.download.FileDownloader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherComentPojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessageTimePojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherSeeWorkPojo;
import com.prilatro.main.motionPack.Teacher.SeeWorkPack.TeacherLoadFinish;
import com.prilatro.main.motionPack.Teacher.SeeWorkPack.TeacherNotSeeWorkFragment;
import com.prilatro.main.motionPack.Teacher.SeeWorkPack.TeacherWasseeWorkFragment;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.ListAlertDialog;
import com.prilatro.pojo.AboutsPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods called without a receiver, such as getContext, getActivity, showLoading and
 * dismissLoading, are not Activity methods, so they come from the BaseActivity chain.
 */
public class TeacherMainActivity extends BaseActivity{

    LinearLayout linBack;
    CircleImageView head_pic;
    TextView school_tv, name_tv,replaceall;
    TextView tonewwork, notsee, wassee;
    View notseebottom, wasseebottom, scrollchild;
    SmartRefreshLayout replace;
    RecyclerView class_recycler;
    ConstraintLayout childcos;
    CardView scard1;
    NestedScrollView nsv;
    TextView select_time,select_class;
    View time_iv;

    Dialog replacealldialog;

    View select_Score_C_btn,score_f, select_Score_B_btn, select_Score_A_btn,notime_check_btn,wastime_check_btn;
    TextView select_Score_C_tv, select_Score_B_tv, select_Score_A_tv;
    View replacealltvSubmit,cancel_dialog;
    CheckBox notime_check,wastime_check;


    /*********************************/
    TeacherNotSeeWorkFragment notfragment;
    TeacherWasseeWorkFragment seefragment;

    /******************************/
    TeacherClassAdapter adapter;

    /**********************学生名单************/
    ListAlertDialog surcessad, failead;
    TextView surccessNumber_tv, surccessNumber_title, faileNumber_tv, faileNumber_title;
    /************************/

    //选择班级弹窗
    Dialog classdialog;
    /**
     * Grade sent by batch scoring: A maps to "3", B to "2" and C to "1". It starts at "2" and is
     * reset to "2" each time the batch dialog opens, so B is the default grade.
     */
    String score = "2";
    AlertDialog ad;

    //班级id对应班级名称和学校id, 作业id对应作业标题
    Map<String, String[]> classmap = new ArrayMap<>();
    /**
     * Homework id to the title shown in the homework picker. It is cleared and rebuilt on each
     * loadTimeDialog call, with an empty title stored as "无".
     */
    Map<String,String> timemap = new ArrayMap<>();

    /**
     * Toast text shown when the class picker is tapped before a class list exists. It is set to a
     * no-classes message when the response has no classes.
     */
    String loadclassmessage = "";
    /**
     * Toast text for taps on the homework picker that cannot open a list. It holds a prompt, a
     * loading note, the server message or an error string, depending on the last loadTimeDate
     * outcome.
     */
    String loadtimemessage = "";

    StudentListAdapter surcessadapter, failedapter;

    /**
     * Scroll position at which the last video release happened. A value of 0 means unset, and the
     * next scroll event fills it in.
     */
    int toint = 0;
    /**
     * Scroll distance in pixels, in either direction from toint, that stops playing videos. For
     * example, with toint 200, scrolling to 750 gives 550 > 500, which releases them and moves
     * toint to 750.
     */
    int scrollpos = 500;
    /**
     * Current tab: 1 is unscored, 2 is scored, and the initial 0 is drawn like 1 by selectList.
     */
    int type = 0;
    /**
     * Sizes of the unscored and scored lists from the last loadWorkMessage. They are shown inside
     * the tab labels, and a missing or empty list counts as 0.
     */
    int notseeCount = 0,wasseeCount = 0;


    /**
     * Download progress dialog configured in loadDialog. Its dismiss listener stops fileDownloader
     * and deletes the file at downurl.
     */
    MyProgressDialog dialog;
    FileDownloader fileDownloader;
    String downurl = "";


    /**
     * Homework picker, rebuilt by loadTimeDialog for every class loaded.
     */
    Dialog timedialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound first. The adapter, fragments and dialogs are then built before
        // intoLisener, because that method attaches listeners to replacealldialog and
        // cancel_dialog, which loadDialog creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_main);
        intoView();
        intoDate();
        intoFragment();
        loadDialog();
        intoLisener();
        // Fires the refresh listener set in intoLisener, which starts the load chain with
        // getTeacherMessage.
        replace.autoRefresh();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        head_pic = findViewById(R.id.head_pic);
        replaceall = findViewById(R.id.replaceall);
        school_tv = findViewById(R.id.school_tv);
        name_tv = findViewById(R.id.name_tv);
        tonewwork = findViewById(R.id.tonewwork);
        notsee = findViewById(R.id.notsee);
        notseebottom = findViewById(R.id.notseebottom);
        scrollchild = findViewById(R.id.scrollchild);
        nsv = findViewById(R.id.nsv);
        wassee = findViewById(R.id.wassee);
        wasseebottom = findViewById(R.id.wasseebottom);
        replace = findViewById(R.id.replace);
        class_recycler = findViewById(R.id.class_recycler);
        faileNumber_tv = findViewById(R.id.faileNumber_tv);
        faileNumber_title = findViewById(R.id.faileNumber_title);
        surccessNumber_tv = findViewById(R.id.surccessNumber_tv);
        surccessNumber_title = findViewById(R.id.surccessNumber_title);
        childcos = findViewById(R.id.childcos);
        scard1 = findViewById(R.id.scard1);
        select_time = findViewById(R.id.select_time);
        select_class = findViewById(R.id.select_class);
    }


    /**
     * Sets the initial toast texts for both pickers and shows classes in a two-column grid, backed
     * by an adapter that starts empty and is filled by getTeacherMessage.
     */
    private void intoDate() {
        loadclassmessage = "正在加载班级中";
        loadtimemessage = "请先选择班级";
        class_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        adapter = new TeacherClassAdapter(new ArrayList<>(), getContext());
        class_recycler.setAdapter(adapter);
    }


    /**********
     * FRAGMENT对象
     *******************/

    private void intoFragment() {
        // When the scored fragment finishes loading, the current tab is redrawn so its labels and
        // visibility match the latest counts, and the refresh and load-more states are stopped.
        seefragment = new TeacherWasseeWorkFragment();
        seefragment.setLoadfinish(new TeacherLoadFinish() {
            @Override
            public void loadFinish(int completeNumber) {
                selectList(type);
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }
        });
        notfragment = new TeacherNotSeeWorkFragment();
        // Lets the unscored fragment trigger a full refresh of this screen through the
        // pull-to-refresh layout.
        notfragment.setRpelace(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    replace.autoRefresh();
                } catch (Exception e) {
                }
            }
        });
        // Unlike the scored fragment's callback, this one also dismisses the loading dialog
        // through finishload.
        notfragment.setLoadfinish(new TeacherLoadFinish() {
            @Override
            public void loadFinish(int completeNumber) {
                selectList(type);
                finishload();
            }
        });
        // Both fragments share the container R.id.ll, and the scored one starts hidden, so the
        // unscored tab shows first. selectList later only hides and shows them, so each fragment
        // keeps its state.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.ll, notfragment)
                .add(R.id.ll, seefragment)
                .hide(seefragment).commit();

    }

    /**
     * 批量评分的对话框
     ***********************************/

    private void loadDialog() {
        // The batch-scoring bottom sheet is inflated once. loadDialogView then binds its controls
        // from the same view v, so it must run after this line.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.teacher_toscorebyall_bottom_layout, null, false);
        replacealldialog = TeacherAndStudentUtils.getTeacherToScore(getActivity(), v, Gravity.BOTTOM);
        loadDialogView(v);
        // Single alert reused for messages; the text is set just before each show.
        ad = new AlertDialog(getActivity()).builder().setMsg("");
        // The progress dialog runs from 0 to 100, and a tap outside does not cancel it.
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在下载");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        dialog.setMax(100);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Resets the bar to 0 on every show so an earlier download's progress does not
                // linger.
                dialog.setProgress(0);
            }
        });
        //监听消失事件  取消下载线程
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs only when a downloader exists: it pauses it, deletes any partial file at
                // downurl, clears downurl and drops the downloader. Exceptions are ignored.
                if (fileDownloader != null) {
                    try {
                        fileDownloader.pause();
                        if (!MyTextUtils.isEmpty(downurl)) {
                            File file = new File(downurl);
                            file.delete();
                            downurl = "";
                        }
                        fileDownloader = null;
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Binds the batch dialog's grade buttons, time-mode checkboxes and submit/cancel views, wires
     * their clicks, and builds the two student-list dialogs used by loadWorkMessage.
     */
    private void loadDialogView(View v) {
        select_Score_C_tv = v.findViewById(R.id.select_Score_C_tv);
        select_Score_B_tv = v.findViewById(R.id.select_Score_B_tv);
        select_Score_A_tv = v.findViewById(R.id.select_Score_A_tv);
        select_Score_A_btn = v.findViewById(R.id.select_Score_A_btn);
        select_Score_B_btn = v.findViewById(R.id.select_Score_B_btn);
        select_Score_C_btn = v.findViewById(R.id.select_Score_C_btn);


        cancel_dialog = v.findViewById(R.id.cancel);
        replacealltvSubmit = v.findViewById(R.id.tvSubmit);

        wastime_check = v.findViewById(R.id.wastime_check);
        wastime_check_btn = v.findViewById(R.id.wastime_check_btn);

        notime_check = v.findViewById(R.id.notime_check);
        // This R.id.ll is looked up inside the dialog view v, so it is the dialog's grade row, not
        // the activity's fragment container with the same id.
        score_f = v.findViewById(R.id.ll);
        notime_check_btn = v.findViewById(R.id.notime_check_btn);
        time_iv = v.findViewById(R.id.time_iv);


        // One listener handles five views by comparing ids. Grade buttons update both the
        // highlight, through selechanger, and score. The two time-mode buttons act as a radio
        // pair.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == select_Score_A_btn.getId()) {
                    TeacherAndStudentUtils.selechanger("A", select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
                    score = "3";
                } else if (view.getId() == select_Score_B_btn.getId()) {
                    TeacherAndStudentUtils.selechanger("B", select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
                    score = "2";
                } else if (view.getId() == select_Score_C_btn.getId()) {
                    TeacherAndStudentUtils.selechanger("C", select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
                    score = "1";
                }else if (view.getId() == notime_check_btn.getId()){
                    notime_check.setChecked(true);
                    wastime_check.setChecked(false);
                    score_f.setVisibility(View.VISIBLE);
                    time_iv.setVisibility(View.INVISIBLE);
                }else if (view.getId() == wastime_check_btn.getId()){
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

        // Each list dialog has its own empty-state image and text. chanagerError in
        // loadWorkMessage switches a dialog to that state when its adapter is empty.
        surcessadapter = new StudentListAdapter(new ArrayList<>(), getContext());
        surcessad = new ListAlertDialog(getContext(), surcessadapter).builder();
        surcessad.setTitle("已完成名单");
        surcessad.setEmpyteMessage(getContext().getResources().getDrawable(R.mipmap.nodata), "暂无学生提交作业");

        failedapter = new StudentListAdapter(new ArrayList<>(), getContext());
        failead = new ListAlertDialog(getContext(), failedapter).builder();
        failead.setTitle("未完成名单");
        failead.setEmpyteMessage(getContext().getResources().getDrawable(R.mipmap.allsurcess), "全员已完成");
    }

    /********************
     * 班级dialog
     **************************************/
    void loadClassDialog(final List<TeacherMessagePojo.ResBean.ClassJsonBean> classJsonBeans) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();

        for (TeacherMessagePojo.ResBean.ClassJsonBean classJsonBean : classJsonBeans) {
            ids.add(classJsonBean.getId());
            names.add(MyTextUtils.getClassName(classJsonBean.getClassname()));
            String[] strings = {classJsonBean.getClassname(), classJsonBean.getSchoolid()};
            classmap.put(classJsonBean.getId(), strings);
        }
        // On a pick, the class id is stored as select_class's hint and the name is shown as its
        // text. The homework selection is cleared before loadTimeDate, so loadTimeDate will not
        // reload an old homework for the new class.
        classdialog = TeacherAndStudentUtils.getOneClassDialog("选择班级", getActivity(), ids, names, new TeacherAndStudentUtils.OnOneClassSelectclassChnager() {
            @Override
            public void ondisDialog() {
                classdialog.dismiss();
            }

            @Override
            public void ondialogSurccess(String id) {
                select_class.setHint(  MyTextUtils.getNotNullString(id));
                // The id comes from the ids list built above, and every such id was just put into
                // classmap, so the lookup finds an entry.
                select_class.setText(MyTextUtils.getNotNullString(MyTextUtils.getClassName(classmap.get(id)[0])));
                select_time.setText("");
                select_time.setHint("");
                loadTimeDate(id);
                classdialog.dismiss();
            }

            @Override
            public void onitemChanger(int position) {

            }
        });
        // Replaces the toast listener that intoLisener set on select_class, so the picker opens
        // only after at least one class list has loaded.
        select_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classdialog.show();
            }
        });

        // The submit listener is installed here, so batch submit works only once classes have
        // loaded. It joins the ids of the unscored fragment's items with commas and passes them to
        // slelect_score.
        replacealltvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // score is reset to "2" whenever the dialog shows, so this branch is reached only
                // if score has been cleared elsewhere.
                if (MyTextUtils.isEmpty(score)) {
                    Toast.makeText(getContext(), "请选择评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list = notfragment.getDate();
                StringBuffer stringBuffer = new StringBuffer();
                for (int a = 0; a < list.size(); a++) {
                    // A comma is added only once the buffer is non-empty. For example, ids 11, 12
                    // and 15 give "11,12,15", and an empty list gives "".
                    stringBuffer.append(MyTextUtils.isEmpty(stringBuffer.toString()) ? "" : ",").append(list.get(a).getId());
                }
                slelect_score(stringBuffer.toString());
            }
        });
    }


    /*********************
     * 时间dialog
     *******************************/
    void loadTimeDate(String id) {
        loadtimemessage = "正在加载中";
        Map<String, String> map = new HashMap<>();
        map.put("classid", id);
        OkGo.<String>post(API.getapphomeworklistforstudent).tag(TeacherMainActivity.this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                final TeacherMessageTimePojo pojo = JSON.parseObject(response.body(), TeacherMessageTimePojo.class);
                if (pojo.getCode().equals("200")) {

                    loadTimeDialog(pojo.getRes());

                    // After a class pick the hint was cleared, so the chain ends here. After a
                    // refresh the old homework id is still in the hint, and its detail is
                    // reloaded.
                    if (!MyTextUtils.isEmpty(select_time.getHint().toString())) {
                        loadCommentMessage(select_time.getHint().toString());
                    } else {
                        finishload();
                    }
                } else {
                    // Stores the server message and makes the homework picker show it on tap
                    // instead of opening a list.
                    loadtimemessage = pojo.getMsg() + "";
                    select_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(getContext(), loadtimemessage + "", Toast.LENGTH_SHORT).show();
                        }
                    });
                    finishload();
                }


            }

            // A 500 code shows the server-error string, and any other failure shows the
            // network-error string. Either text becomes the homework picker's tap message.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    finishload();
                    if (response.code() == 500) {
                        loadtimemessage = getResources().getString(R.string.server_error);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        loadtimemessage = getResources().getString(R.string.net_error);
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                    select_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(getContext(), loadtimemessage + "", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }



    /**
     * Ends every loading indicator of the chain: the loading dialog plus the refresh and load-more
     * states. Exceptions are ignored so a half-torn-down screen does not crash.
     */
    private void finishload() {
        try {
            dismissLoading();
            replace.finishRefresh();
            replace.finishLoadMore();
        } catch (Exception e) {
        }
    }

    /***************
     * 作业时间dialog
     **********************/
    void loadTimeDialog(final List<TeacherMessageTimePojo.ResBean> list) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        timemap.clear();
        for (TeacherMessageTimePojo.ResBean messageTimePojo : list) {
            ids.add(messageTimePojo.getId());
            names.add(MyTextUtils.isEmpty(messageTimePojo.getWorkname()) ? "无" :  messageTimePojo.getWorkname());
            timemap.put(messageTimePojo.getId(), MyTextUtils.isEmpty(messageTimePojo.getWorkname()) ? "无" :  messageTimePojo.getWorkname());
        }
        timedialog = TeacherAndStudentUtils.getOneClassDialog("作业标题", getActivity(), ids, names, new TeacherAndStudentUtils.OnOneClassSelectclassChnager() {
            @Override
            public void ondisDialog() {
                timedialog.dismiss();
            }

            @Override
            public void ondialogSurccess(String id) {
                // The hint stores the homework id for later refreshes, and the text shows its
                // title. The detail load then reads the id back from the hint.
                select_time.setHint(id);
                select_time.setText(timemap.get(id));
                timedialog.dismiss();
                loadCommentMessage(select_time.getHint().toString());
            }

            @Override
            public void onitemChanger(int position) {

            }


        });
        // Opens the homework picker only when a class name is shown. Otherwise it shows
        // loadtimemessage.
        select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyTextUtils.isEmpty(select_class.getText().toString())) {
                    Toast.makeText(getContext(), loadtimemessage + "", Toast.LENGTH_SHORT).show();
                } else {
                    timedialog.show();
                }
            }
        });

    }


    /*******************
     * 评论模板
     **********************************/
    private void loadCommentMessage(final String id) {
        showLoading();

        OkGo.<String>post(API.getappstarcomment)
                .tag(getContext())
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        final TeacherComentPojo pojo = JSON.parseObject(response.body(), TeacherComentPojo.class);
                        if (pojo.getCode().equals("200")) {
                            if (pojo.getRes() != null) {
                                loadWorkMessage(id, pojo.getRes());
                            } else {

                                loadWorkMessage(id, null);
                            }
                        } else {
                            loadWorkMessage(id, null);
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
                        finishload();
                    }
                });
    }


    /**************
     * 获取单个作业
     *******************************/
    private void loadWorkMessage(final String id, final TeacherComentPojo.ResBean pojo) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("classid", MyTextUtils.getNotNullString(select_class.getHint().toString()));
        params.put("classname",MyTextUtils.getNotNullString(select_class.getText().toString()));
        OkGo.<String>post(API.getappclassworkrecordlistbyid).tag(getContext()).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                final TeacherSeeWorkPojo pojo = JSONObject.parseObject(response.body(), TeacherSeeWorkPojo.class);
                if (pojo.getCode().equals("200")) {   //获取成功

                    // The counts come from list sizes, so a missing list and an empty one both
                    // give 0.
                    if (pojo.getRes().getUnScoreWorkList() != null && pojo.getRes().getUnScoreWorkList().size() > 0) { // 获取未评分的数量
                        notseeCount = pojo.getRes().getUnScoreWorkList().size();
                    } else {
                        notseeCount = 0;
                    }

                    if (pojo.getRes().getScoreWorkList() != null && pojo.getRes().getScoreWorkList().size() > 0) { // 获取已评分的数量
                        wasseeCount = pojo.getRes().getScoreWorkList().size();
                    } else {
                        wasseeCount = 0;
                    }

                    /*******************
                     * 学生完成情况
                     **************************************/

                    surccessNumber_tv.setText(pojo.getRes().getCompleteCount() + "");
                    faileNumber_tv.setText(pojo.getRes().getUncompleteCount() + "");

                    /********************************/
                    selectList(type);

                    // With startflag "1" the student lists are filled and the two counters open
                    // them. Any other value, including null, makes the counters show a not-started
                    // alert instead.
                    if (MyTextUtils.getNotNullString(pojo.getRes().getStartflag()).equals("1")) { //判断作业开始结束

                        surcessadapter.upDate(pojo.getRes().getCompleteStudentList());
                        failedapter.upDate(pojo.getRes().getUncompleteStudentList());

                        View.OnClickListener sucsoncl = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    surcessad.show();
                                } catch (Exception e) {
                                }
                            }
                        };
                        surccessNumber_title.setOnClickListener(sucsoncl);
                        surccessNumber_tv.setOnClickListener(sucsoncl);


                        View.OnClickListener faileonl = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    failead.show();
                                } catch (Exception e) {
                                }
                            }
                        };
                        faileNumber_title.setOnClickListener(faileonl);
                        faileNumber_tv.setOnClickListener(faileonl);

                        // Switches each list dialog to its empty-state view when its adapter has
                        // no items, for example the "全员已完成" image when no student is incomplete.
                        surcessad.chanagerError(surcessadapter.getItemCount() > 0 ? false : true);
                        failead.chanagerError(failedapter.getItemCount() > 0 ? false : true);

                    } else {
                        View.OnClickListener notjy = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    ad.setMsg("该作业尚未开始");
                                    ad.show();
                                } catch (Exception e) {
                                }
                            }
                        };
                        surccessNumber_title.setOnClickListener(notjy);
                        surccessNumber_tv.setOnClickListener(notjy);
                        faileNumber_title.setOnClickListener(notjy);
                        faileNumber_tv.setOnClickListener(notjy);
                    }
                } else {
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
                // This listener is set after both the success and failure branches. Batch scoring
                // opens only when the response has a result whose isAllownBatchScore is true,
                // otherwise a toast about the 10% spot-check rate is shown.
                replaceall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (pojo.getRes() == null || !pojo.getRes().isAllownBatchScore()) {
                            Toast.makeText(getContext(), "抽查率达10%才可批量评分", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                replacealldialog.show();
                            } catch (Exception e) {
                            }
                        }


                    }
                });
                finishload();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                // Dismisses loading and then runs finishload, which also stops the refresh and
                // load-more states.
                dismissLoading();
               finishload();

            }
        });

    }


    /**
     * Wires the batch dialog, the back button, the tabs, the refresh and scroll listeners, and the
     * initial picker toasts.
     */
    private void intoLisener() {
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replacealldialog.dismiss();
            }
        });
        // Each time the batch dialog opens, the grade is reset to B ("2"), the trigger button
        // reads "取消", and the unscored fragment enters batch mode. Dismissing reverses the label
        // and the mode.
        replacealldialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    score = "2";
                    TeacherAndStudentUtils.selechanger("B", select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
                    replaceall.setText("取消");
                    notfragment.replaceAll(true);
                } catch (Exception e) {
                }
            }
        });
        replacealldialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                replaceall.setText("批量评分");
                notfragment.replaceAll(false);
            }
        });


        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the tab that is already shown does nothing, which avoids extra fragment
        // transactions.
        wassee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    selectList(2);
                }
            }
        });

        notsee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 1) {
                    selectList(1);
                }
            }
        });


        // A pull, or autoRefresh, reruns the whole chain from getTeacherMessage.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                try {
                    getTeacherMessage();
                } catch (Exception e) {
                }
            }
        });
        // The first scroll event sets the anchor toint. Playing videos are released once the
        // scroll moves more than scrollpos from the anchor.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (toint == 0) {
                    toint = scrollY;
                }
                if (MyJzvdStd.isplay && (toint - scrollY > scrollpos || scrollY - toint > scrollpos)) {
                    MyJzvdStd.isplay = false;
                    toint = scrollY;
                    MyJzvdStd.releaseAllVideos();

                }
                // When the visible bottom reaches the content height, both fragments' lists get
                // scrolling turned on. It is turned off again near the top. For example, with
                // content 2000, view 1200 and scrollY 800, 2000 <= 2000 enables it. Between
                // scrollY 50 and the bottom, nothing changes.
                int totalheight = scrollchild.getHeight();
                int nowheight = v.getHeight() + scrollY;
                try {
                    if (totalheight <= nowheight) {
                        notfragment.tourecyclerView(true);
                        seefragment.tourecyclerView(true);
                    } else if (scrollY < 50) {
                        notfragment.tourecyclerView(false);
                        seefragment.tourecyclerView(false);
                    }
                } catch (Exception e) {
                }


            }
        });




        // Until a class list loads, both pickers only toast loadclassmessage. loadClassDialog,
        // loadTimeDialog and loadTimeDate later replace these listeners.
        View.OnClickListener select_class_message = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(TeacherMainActivity.this, loadclassmessage + "", Toast.LENGTH_SHORT).show();
            }
        };

        select_class.setOnClickListener(select_class_message);

        select_time.setOnClickListener(select_class_message);


    }

    /**
     * Stores the tab, makes the chosen label bold at 18sp and dark, and the other one grey at
     * 15sp. It then swaps the visible fragment and stops videos. Values other than 0, 1 and 2 are
     * stored but change nothing on screen.
     */
    private void selectList(int type) {
        this.type = type;
        switch (type) {
            case 2:
                wassee.setTextSize(18);
                wassee.setText(Html.fromHtml("<b>已评分(" + wasseeCount + ")</b>"));
                wassee.setTextColor(Color.parseColor("#ff333333"));
                wasseebottom.setVisibility(View.VISIBLE);

                notsee.setTextSize(15);
                notsee.setText("待评分(" + notseeCount + ")");
                notsee.setTextColor(Color.parseColor("#ff858585"));
                notseebottom.setVisibility(View.GONE);

                getSupportFragmentManager().beginTransaction().hide(notfragment).show(seefragment).commit();
                MyJzvdStd.releaseAllVideos();
                break;
            case 1:
            case 0:
                notsee.setTextSize(18);
                notsee.setText(Html.fromHtml("<b>待评分(" + notseeCount + ")</b>"));
                notsee.setTextColor(Color.parseColor("#ff333333"));
                notseebottom.setVisibility(View.VISIBLE);

                wassee.setTextSize(15);
                wassee.setText("已评分(" + wasseeCount + ")");
                wassee.setTextColor(Color.parseColor("#ff858585"));
                wasseebottom.setVisibility(View.GONE);

                getSupportFragmentManager().beginTransaction().show(notfragment).hide(seefragment).commit();
                MyJzvdStd.releaseAllVideos();
                break;
        }
    }


    /**
     * Stops all videos and clears the playing flag when the screen leaves view, so no video keeps
     * playing in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            MyJzvdStd.releaseAllVideos();
            MyJzvdStd.isplay = false;
        } catch (Exception e) {
        }
    }

    /**
     * Request 1003 is started by the tonewwork button for TeacherHistoryActivity. An OK result
     * refreshes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            try {
                replace.autoRefresh();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Loads the teacher profile and classes. The teacher id is cached in Hawk, where slelect_score
     * reads it, and a class id already in select_class's hint leads on to loadTimeDate.
     */
    public void getTeacherMessage() {

        OkGo.<String>post(API.validateappteacherauth)
                .tag(TeacherMainActivity.this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        final TeacherMessagePojo pojo = JSON.parseObject(response.body(), TeacherMessagePojo.class);
                        if (pojo.getCode().equals("200")) {

                            Hawk.put("teacherid", pojo.getRes().getTeacher().getId());

                            List<TeacherMessagePojo.ResBean.ClassJsonBean> classJson = pojo.getRes().getClassJson();
                            // The school label shows the name of the first class entry. It is
                            // blank when there are no classes or that name is empty.
                            school_tv.setText(classJson == null || classJson.isEmpty() || MyTextUtils.isEmpty(classJson.get(0).getName()) ? "" : classJson.get(0).getName());
                            name_tv.setText(!MyTextUtils.isEmpty(pojo.getRes().getTeacher().getAuthrealname()) ? pojo.getRes().getTeacher().getAuthrealname() + "老师" : "");

                            adapter.upDate(pojo.getRes().getClassJson());

                            // One placeholder is used while loading, for a null path and on error,
                            // and the photo is cropped to a circle.
                            RequestOptions options = RequestOptions
                                    .circleCropTransform()
                                    .placeholder(R.mipmap.head_null)
                                    .fallback(R.mipmap.head_null)
                                    .error(R.mipmap.head_null);
                            Glide.with(getContext()).load(pojo.getRes().getTeacher().getFilepath()).apply(options).into(head_pic);
                            // Without classes only the toast text changes, so the class picker
                            // keeps its earlier listener.
                            if (pojo.getRes().getClassJson() != null && pojo.getRes().getClassJson().size() > 0) {
                                loadClassDialog(pojo.getRes().getClassJson());
                            } else {
                                loadclassmessage = "暂无班级";
                            }
                            // On the first load the hint is empty and the chain ends here. On
                            // later refreshes the previously picked class id is reused.
                            if (select_class != null && !MyTextUtils.isEmpty((String) select_class.getHint())) {
                                loadTimeDate(select_class.getHint().toString());  //选择当前班级
                            } else {
                                finishload();
                            }


                            // Opens the teacher history screen with the teacher's name and ctype
                            // 1, under request code 1003, which onActivityResult handles.
                            tonewwork.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getContext(), TeacherHistoryActivity.class);
                                    intent.putExtra("teachername", pojo.getRes().getTeacher().getAuthrealname());
                                    intent.putExtra("ctype", 1);
                                    startActivityForResult(intent, 1003);
                                }
                            });

                        } else {
                            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                            finishload();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            finishload();
                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Posts one grade for every comma-joined homework id. The grade must be "1", "2" or "3" only
     * in the notime mode, and a cached teacher id is required in both modes.
     */
    private void slelect_score(final String id) {
        if (notime_check.isChecked()) { //判断是否选中抽查时长
            if (MyTextUtils.isEmpty(score)) {
                Toast.makeText(TeacherMainActivity.this, "请选择评分", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!score.equals("1") && !score.equals("2") && !score.equals("3")) {
                Toast.makeText(getContext(), "请选择评分", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (Hawk.get("teacherid") == null) {
            Toast.makeText(getContext(), "缓存读取失败,请检查权限", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("teacherid", Hawk.get("teacherid") + "");
        map.put("score", score + "");
        // "1" asks the server to score by length, matching the wastime mode, and "0" otherwise.
        // score is still sent in both modes.
        map.put("accordingtolengthFlag", (wastime_check.isChecked() ? "1" : "0") + "");


        OkGo.<String>post(API.addapphomeworkscore)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        final AboutsPojo pojo = JSON.parseObject(response.body(), AboutsPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // On success the screen reloads through the refresh chain so the tabs
                            // show the new scores. The dialog is closed whether or not the server
                            // accepted.
                            replace.autoRefresh();
                            Toast.makeText(getContext(), "批量评分成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                        replacealldialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                            replacealldialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });


    }

    /**
     * Only delegates to the superclass; no request is cancelled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * BaseActivity hook; this screen returns null.
     */
    @Override
    public String getActivityName() {
        return null;
    }
}
