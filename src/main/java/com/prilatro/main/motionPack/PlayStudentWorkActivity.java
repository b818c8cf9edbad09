/*
 * Shows one student's homework record with its video, score and comment thread, and lets the
 * viewer post comments and, through a dialog, submit a grade with an optional remark. onCreate
 * binds views, builds the adapter and the scoring dialog, reads the record from the launching
 * Intent, wires listeners, then calls gethomeworkMessage. When the screen was opened from a
 * notification, gethomeworkMessage fetches the record by comment id; otherwise it uses the Intent
 * copy. Either way it hands off to loadRes, which fills the header views and calls intoNet to page
 * comments into the adapter. The fields res, type, score and page are shared by all these steps
 * and by the network callbacks.
 */
package com.prilatro.main.motionPack;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Pojo.AddHomeWorkCommentPojo;
import com.prilatro.main.motionPack.Pojo.HomeWorkCommentPojo;
import com.prilatro.main.motionPack.Pojo.HomeWorkCommentPushPojo;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The screen builds its UI from a fixed call order in onCreate and keeps its state in
 * package-private fields that the anonymous listeners and OkGo callbacks read and write directly.
 */
public class PlayStudentWorkActivity extends BaseActivity {
    TextView class_tv;
    TextView title_tv;
    TextView message_tv;
    View empty_f;
    MyJzvdStd jz_video;
    View scrollchild;
    CircleImageView head_iv;
    TextView name_tv;
    TextView end_time_tv;
    TextView report_time_tv;
    TextView score_tv;
    TextView score_bottom;
    SmartRefreshLayout replace;
    RecyclerView recycler;
    /**
     * Holds the comment list; intoNet replaces its contents on page 1 and appends on later pages.
     */
    PlayStudentWorkComentAdapter adapter;
    /**
     * The homework record on display, or null until it is parsed from the Intent or fetched. The
     * send, score and page actions all check it for null before sending a request.
     */
    StudentMessagePojo.ResBean.HistoryHomeworkListBean res;
    View toscore_btn;
    /**
     * One-based page number sent as pageNumber. Load-more increments it before the request and
     * rolls it back when that page comes back empty or fails, so it always names the last page
     * actually shown.
     */
    int page = 1;
    /**
     * Sent as pageCount with each comment request.
     */
    int size = 10;
    Dialog dialog;
    View send_btn;
    EditText input_et;
    View et_bg;
    View linBack;
    View headView;
    /**
     * Taken from the Intent or overwritten by the notification response. loadRes compares it with
     * "1" to decide whether to offer the scoring button, and sendMessage sends it as ctype.
     */
    String type;
    /**
     * Sent as commentid when the record is fetched on the notification path.
     */
    String contentid;
    /**
     * Chooses the record source: true means fetch by contentid, false means parse the jsonDate
     * extra.
     */
    boolean isNotifComming=false;
    private PreloadManager mPreloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_student_work);
        // Views must be bound first, because intoDate configures jz_video, replace and recycler
        // through these fields.
        intoView();
        intoDate();
        loaddialog();
        // Must run after intoDate, which clears res, and before gethomeworkMessage, which reads
        // isNotifComming and res.
        getIntentDate();
        intoLisener();
        page = 1;
        // Performs the first load the same way a pull-to-refresh does.
        gethomeworkMessage();
    }


    private void intoView() {
        input_et = findViewById(R.id.input_et);
        et_bg = findViewById(R.id.et_bg);
        send_btn = findViewById(R.id.send_btn);
        linBack = findViewById(R.id.linBack);
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        name_tv = findViewById(R.id.name_tv);
        class_tv = findViewById(R.id.class_tv);
        head_iv = findViewById(R.id.head_iv);
        report_time_tv = findViewById(R.id.report_time_tv);
        // score_tv, toscore_btn, the video player and the other header views are looked up inside
        // headView rather than in the whole layout.
        headView = findViewById(R.id.head_view);
        empty_f = findViewById(R.id.empty_f);
        score_tv = headView.findViewById(R.id.score_tv);
        score_bottom = headView.findViewById(R.id.score_bottom);
        toscore_btn = headView.findViewById(R.id.toscore_btn);
        message_tv = headView.findViewById(R.id.message_tv);
        title_tv = headView.findViewById(R.id.title_tv);
        jz_video = headView.findViewById(R.id.jz_video);
        end_time_tv = headView.findViewById(R.id.end_time_tv);
        scrollchild = headView.findViewById(R.id.scrollchild);
    }

    private void intoDate() {
        size = 10;
        page = 1;
        res = null;
        jz_video.setShowTop(false);
        mPreloadManager = PreloadManager.getInstance(getContext());
        // The adapter starts with an empty list and is given headView, so the header views bound
        // above go to the adapter along with the comments.
        adapter = new PlayStudentWorkComentAdapter(new ArrayList<>(), getContext(), headView);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        recycler.setAdapter(adapter);
        // A span count of one makes the grid a single-column list.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The dialog and loadRes read score, so it starts empty here, meaning no grade has been
        // chosen.
        score = "";
    }

    /**
     * Builds the scoring dialog once. The three grade buttons write score, selechanger reflects
     * the choice visually, and submit validates the choice before calling slelect_score with the
     * typed remark.
     */
    private void loaddialog() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.teacher_toscore_bottom_layout, null, false);
        dialog = TeacherAndStudentUtils.getTeacherToScore(getActivity(), contentView, Gravity.CENTER);
        View cancel =contentView. findViewById(R.id.cancel);
        final EditText inputconent = contentView.findViewById(R.id.inputconent);
        final TextView inputtextsize = contentView.findViewById(R.id.inputtextsize);
        final TextView select_Score_C_tv =contentView. findViewById(R.id.select_Score_C_tv);
        final TextView select_Score_B_tv =contentView. findViewById(R.id.select_Score_B_tv);
        final TextView select_Score_A_tv = contentView.findViewById(R.id.select_Score_A_tv);
        final View select_Score_A_btn =contentView. findViewById(R.id.select_Score_A_btn);
        final View select_Score_B_btn = contentView.findViewById(R.id.select_Score_B_btn);
        final View select_Score_C_btn =contentView. findViewById(R.id.select_Score_C_btn);
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A single listener serves all three buttons and maps the clicked one to score: A gives
        // "3", B gives "2", C gives "1". It then repaints all three buttons so exactly the chosen
        // one looks selected.
        android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == select_Score_A_btn.getId()) {
                    score = "3";
                } else if (v.getId() == select_Score_B_btn.getId()) {
                    score = "2";
                } else if (v.getId() == select_Score_C_btn.getId()) {
                    score = "1";
                }
                selechanger(select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
            }
        };
        select_Score_A_btn.setOnClickListener(listener);
        select_Score_B_btn.setOnClickListener(listener);
        select_Score_C_btn.setOnClickListener(listener);
        contentView.findViewById(R.id.tvSubmit).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Rejects submission when no grade was picked, and again when score is
                    // anything other than "1", "2" or "3".
                    if (MyTextUtils.isEmpty(score)) {
                        Toast.makeText(getContext(), "请选择评分", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (score.equals("1") || score.equals("2") || score.equals("3")) {
                    } else {
                        Toast.makeText(getContext(), "请选择评分", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // slelect_score sends the cached teacherid, so submission stops here when the
                    // Hawk cache has no value for it.
                    if (Hawk.get("teacherid") == null) {
                        Toast.makeText(getContext(), "缓存读取失败,请检查权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog closes before the request is sent; a failed request shows only a
                    // toast, and the dialog stays closed.
                    dialog.dismiss();
                    slelect_score(inputconent.getText().toString());
                } catch (Exception e) {
                }

            }
        });
        // score is never cleared after the dialog closes, so reopening it repaints the buttons to
        // show the last grade chosen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                selechanger(select_Score_A_btn, select_Score_A_tv, select_Score_B_btn, select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
            }
        });

        inputconent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a running character count against 100, for example "42/100". The count is
                // only displayed; nothing here enforces the limit.
                inputtextsize.setText(s.length() + "/" + 100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Converts score through TeacherAndStudentUtils.getScoreByString and compares the result with
     * "A", "B" and "C". The matching button gets full opacity and white text, and each other
     * button is faded to 0.05 alpha with coloured text. When the result matches none of the
     * letters, as can happen before any choice, all three buttons are faded.
     */
    private void selechanger(View select_Score_A_btn, TextView select_Score_A_tv, View select_Score_B_btn, TextView select_Score_B_tv, View select_Score_C_btn, TextView select_Score_C_tv) {
        String s = TeacherAndStudentUtils.getScoreByString(score + "");
        if (s.equals("A")) {
            select_Score_A_btn.setAlpha(1);
        } else {
            select_Score_A_btn.setAlpha((float) 0.05);
        }
        if (s.equals("A")) {
            select_Score_A_tv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            select_Score_A_tv.setTextColor(Color.parseColor("#5077FE"));
        }
        if (s.equals("B")) {
            select_Score_B_btn.setAlpha(1);
        } else {
            select_Score_B_btn.setAlpha((float) 0.05);
        }
        if (s.equals("B")) {
            select_Score_B_tv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            select_Score_B_tv.setTextColor(Color.parseColor("#5077FE"));
        }
        if (s.equals("C")) {
            select_Score_C_btn.setAlpha(1);
        } else {
            select_Score_C_btn.setAlpha((float) 0.05);
        }
        if (s.equals("C")) {
            select_Score_C_tv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            select_Score_C_tv.setTextColor(Color.parseColor("#5077FE"));
        }
    }


    private void intoLisener() {
        // Advancing page before intoNet makes the next request fetch the following page; intoNet
        // undoes the step if that page comes back empty or fails.
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                intoNet(res);
            }
        });

        // Refresh repeats the whole load path, so on the notification path the record itself is
        // fetched again, not only the comments.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                gethomeworkMessage();
            }
        });
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks empty messages with a toast before any request is made.
                if (MyTextUtils.isEmpty(input_et.getText().toString())) {
                    Toast.makeText(getContext(), "请输入想发送的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendMessage();
            }
        });
        // et_bg is visible only while the input has focus.
        input_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_bg.setVisibility(View.VISIBLE);
                } else {
                    et_bg.setVisibility(View.GONE);
                }
            }
        });
        // The input is made non-focusable after a send or a tap on et_bg. A click therefore has to
        // restore focusability and request focus before the keyboard can be opened.
        input_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!input_et.isFocusable()) {
                    input_et.setFocusable(true);
                    input_et.setFocusableInTouchMode(true);
                    input_et.requestFocus();
                    input_et.findFocus();
                    CommonUtils.openSoftKeyboard(input_et);
                }
            }
        });
        // Tapping et_bg takes focus away by making the input non-focusable, which also hides et_bg
        // through the focus listener, then closes the keyboard.
        et_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input_et.setFocusable(false);
                CommonUtils.closeSoftKeyboard(input_et);
            }
        });

        toscore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        });

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass directly, skipping this class's onBackPressed override and
                // its video check.
                PlayStudentWorkActivity.super.onBackPressed();
            }
        });
    }

    private void getIntentDate() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        contentid = intent.getStringExtra("contentid");
        isNotifComming = intent.getBooleanExtra("isNotifComming",false);
        // Only the non-notification path carries the record as JSON in the jsonDate extra; the
        // notification path fills res later from the network.
        if (!isNotifComming){
            res = JSON.parseObject(intent.getStringExtra("jsonDate"), StudentMessagePojo.ResBean.HistoryHomeworkListBean.class);
        }
    }

    /**
     * Requests one page of comments for the given record. On page 1 it also puts the teacher's
     * grading remark at the top and replaces the adapter list; later pages are appended.
     */
    void intoNet(StudentMessagePojo.ResBean.HistoryHomeworkListBean res) {
        // A null record cannot be queried. The step taken by load-more is undone, both refresh
        // animations are stopped, and the user is asked to refresh.
        if (res == null) {
            if (page > 1) {
                page--;
            }
            replace.finishRefresh();
            replace.finishLoadMore();
            Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + page);
        params.put("pageCount", "" + size);

        params.put("id", "" + res.getId());
        params.put("studentid", "" + res.getStudentid());
        OkGo.<String>post(API.getapphomeworkcommentlist).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                HomeWorkCommentPojo homeWorkCommentPojo = JSON.parseObject(response.body(), HomeWorkCommentPojo.class);
                if (homeWorkCommentPojo.getCode().equals("200")) {
                    if (homeWorkCommentPojo.getRes() != null && homeWorkCommentPojo.getRes().getCommentlist() != null){
                        // Inside this callback, res is the method parameter, not the field.
                        if (page == 1) {
                            if (res != null) {
                                // The teacher's remark is shown as a synthetic first comment,
                                // built from the record's own fields, only when the record has
                                // both a score and a comment. Its avatar comes from
                                // teacherheadimg, which the notification path fills in before
                                // calling loadRes.
                                if (!MyTextUtils.isEmpty(res.getScore()) && !MyTextUtils.isEmpty(res.getComment())) {
                                    HomeWorkCommentPojo.ResBean.CommentlistBean commentlistBean = new HomeWorkCommentPojo.ResBean.CommentlistBean();
                                    commentlistBean.setViewtime(res.getScoretime());
                                    commentlistBean.setContent(res.getComment());
                                    commentlistBean.setCreatetime(res.getCreatetime());
                                    commentlistBean.setId(res.getId());
                                    commentlistBean.setIsdelete(res.getIsdelete());
                                    commentlistBean.setNickname("老师-" + MyTextUtils.getNotNullString(res.getTeachername()));
                                    commentlistBean.setHeadimgpath(MyTextUtils.getNotNullString(res.getTeacherheadimg()));
                                    commentlistBean.setUid(res.getTeacheruid());
                                    homeWorkCommentPojo.getRes().getCommentlist().add(0, commentlistBean);
                                }
                            }
                            adapter.upDate(homeWorkCommentPojo.getRes().getCommentlist());
                        } else {
                            // An empty later page means there is nothing more. Decrementing page
                            // keeps the next load-more asking for the same page number, for
                            // example from page 3 back to 2.
                            if (homeWorkCommentPojo.getRes().getCommentlist() != null && homeWorkCommentPojo.getRes().getCommentlist().size() > 0) {
                                adapter.addDate(homeWorkCommentPojo.getRes().getCommentlist());
                            } else {
                                page--;
                            }
                        }
                    }

                } else {
                    Toast.makeText(getContext(), "" +
                            homeWorkCommentPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never decremented, so a failed first load retries page 1.
                if (page > 1) {
                    page--;
                }
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" +
                            getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" +
                            getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error. It stops both refresh animations, closes the
                // loading indicator that sendMessage opened, and shows empty_f when the adapter
                // holds no comments.
                super.onFinish();
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    dismissLoading();
                    empty_f.setVisibility(adapter.getListSize() > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * On the notification path, fetches the record by contentid and then calls loadRes. Otherwise
     * it goes straight to loadRes with the record parsed from the Intent.
     */
    private void gethomeworkMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("commentid", "" + contentid);
        if (isNotifComming){
            OkGo.<String>post(API.getapphomeworkrecordbycommentid).tag(this).params(params).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    // The body is first parsed only for its code and message; on success it is
                    // parsed again below as the typed payload.
                    AboutsPojo aboutsPojo = JSON.parseObject(response.body(), AboutsPojo.class);

                    if (aboutsPojo.getCode().equals("200")) {
                        try {
                            if (isNotifComming){
                                HomeWorkCommentPushPojo homeWorkCommentPushPojo = JSON.parseObject(response.body(), HomeWorkCommentPushPojo.class);
                                // The record and the viewer type both come from the response,
                                // replacing anything read from the Intent.
                                type = homeWorkCommentPushPojo.getRes().getExcuteusertype();
                                res = homeWorkCommentPushPojo.getRes().getHomeworkrecord();
                                // Copies teacherimgpath into teacherheadimg, the field that
                                // intoNet reads for the avatar of the teacher's comment.
                                res.setTeacherheadimg(MyTextUtils.
                                        getNotNullString(res.getTeacherimgpath()));
                                loadRes();

                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "发生错误了", Toast.LENGTH_SHORT).show();
                            replace.finishLoadMore();
                            replace.finishRefresh();
                        }
                    } else {
                        try {
                            Toast.makeText(getContext(), "" + aboutsPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            replace.finishLoadMore();
                            replace.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" +
                                    getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" +
                                    getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }else {
            loadRes();
        }

    }

    /**
     * Fills the header views from res, then always calls intoNet. When res is null, the header is
     * left untouched and intoNet stops the refresh animations and asks the user to refresh.
     */
    private void loadRes() {
        if (res != null) {
            String proxyUrl = MyTextUtils.getNotNullString(MyTextUtils.getNotNullString(res.getFilepath()));
            // The record's file path goes through the preload manager, and the URL it returns is
            // the one the player is set up with.
            String playUrl = mPreloadManager.getPlayUrl(proxyUrl);
            jz_video.setUp(playUrl, "");
            Glide.with(getApplicationContext()).load(res.getFirstimgpath()).into(jz_video.posterImageView);
            score_tv.setText(TeacherAndStudentUtils.getScoreByString(MyTextUtils.getNotNullString(res.getScore())));
            // The length of the grade text chooses the layout. Text longer than two characters
            // leads to the first branch; a short grade is shown as a 30dp badge whose colour
            // depends on whether the raw score is "1".
            if (score_tv.getText().toString().length() > 2) {
                // With type "1" the scoring button replaces the score. For any other type,
                // score_tv becomes an empty, plain, wrap-content view.
                if ("1".equals(MyTextUtils.getNotNullString(type))) {
                    score_tv.setVisibility(View.INVISIBLE);
                    toscore_btn.setVisibility(View.VISIBLE);
                } else {
                    score_tv.setVisibility(View.VISIBLE);
                    toscore_btn.setVisibility(View.INVISIBLE);
                    score_tv.setTextSize(15);
                    score_tv.setTextColor(Color.parseColor("#ff333333"));
                    score_tv.setBackground(null);
                    score_tv.setText("");
                    try {
                        ViewGroup.LayoutParams layoutParams = score_tv.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        score_tv.setLayoutParams(layoutParams);
                    } catch (Exception e) {

                    }
                }
                try {

                    ViewGroup.LayoutParams layoutParams = score_bottom.getLayoutParams();
                    // Collapses score_bottom to one pixel high.
                    layoutParams.height = 1;
                    score_bottom.setLayoutParams(layoutParams);
                } catch (Exception e) {

                }
            } else {
                try {
                    ViewGroup.LayoutParams layoutParams = score_tv.getLayoutParams();
                    layoutParams.height = (int) getResources().getDimension(com.selbetia.R.dimen.dp_30);
                    layoutParams.width = (int) getResources().getDimension(com.selbetia.R.dimen.dp_30);
                    score_tv.setLayoutParams(layoutParams);
                } catch (Exception e) {

                }
                try {

                    ViewGroup.LayoutParams layoutParams = score_bottom.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    score_bottom.setLayoutParams(layoutParams);
                } catch (Exception e) {

                }
                score_tv.setTextSize(21);
                // Only the raw score "1" gets the first colour; every other value gets the second.
                score_tv.setTextColor(Color.parseColor("1".equals(MyTextUtils.getNotNullString(res.getScore())) ? "#FF605A" : "#547AFE"));
            }
            name_tv.setText(MyTextUtils.getNotNullString(res.getName()));
            report_time_tv.setText(MyTextUtils.getNotNullString(res.getCreatetime()));
            class_tv.setText(MyTextUtils.getNotNullString(res.getClassname()));
            title_tv.setText(MyTextUtils.getNotNullString(res.getWorkname()));
            message_tv.setText(MyTextUtils.getNotNullString(res.getWorkcontent()));
            end_time_tv.setText(MyTextUtils.getNotNullString(res.getCreatetime(), "暂无", 10) + "开始 丨 " + MyTextUtils.getNotNullString(res.getEndtime(), "暂无", 10) + "截止");
            Glide.with(getContext()).load(res.getStudentimg()).apply(GlideUtil.getVideoImage(0, R.mipmap.head_null)).into(head_iv);
        }
        // Called outside the null check on purpose: intoNet handles a null record by ending the
        // refresh state.
        intoNet(res);
    }

    /**
     * Holds "", "1", "2" or "3"; only the scoring dialog's buttons set it, and intoDate resets it.
     */
    String score = "";

    /**
     * Posts the record id, cached teacherid, chosen score and the remark, the remark only when it
     * is not empty. On success the grade is shown, RESULT_OK is set and the screen closes.
     */
    private void slelect_score(String comment) {
        if (res == null) {
            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + res.getId());
        params.put("teacherid", "" + Hawk.get("teacherid"));

        params.put("score", "" + score);
        if (!MyTextUtils.isEmpty(comment)) {
            params.put("comment", "" + comment);

        }
        // Every outcome of the request reaches onFinish, which closes this indicator.
        showLoading();
        OkGo.<String>post(API.addapphomeworkscore).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    AboutsPojo aboutsPojo = JSON.parseObject(response.body(), AboutsPojo.class);
                    if (aboutsPojo.getCode().equals("200")) {
                        score_tv.setText(TeacherAndStudentUtils.getScoreByString("" + score));
                        if (score_tv.getText().toString().length() > 2) {
                            score_tv.setTextSize(18);
                        } else {
                            score_tv.setTextSize(25);
                        }
                        toscore_btn.setVisibility(View.INVISIBLE);
                        score_tv.setVisibility(View.VISIBLE);
                        // Reads the score captured in params when the request was sent, so a later
                        // change to the score field does not alter what is displayed.
                        score_tv.setText("" + TeacherAndStudentUtils.getScoreByString(params.get("score")));
                        setResult(RESULT_OK);
                        // Closes the screen through the superclass, skipping the video check in
                        // this class's onBackPressed.
                        PlayStudentWorkActivity.super.onBackPressed();
                    } else {
                        Toast.makeText(getContext(), "" +
                                aboutsPojo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), "" +
                                getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" +
                                getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    /**
     * Posts the typed text with the record id and type as ctype. On success it clears the input,
     * resets to page 1, scrolls to the top and reloads the comments.
     */
    private void sendMessage() {
        if (res == null) {
            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", input_et.getText().toString());
        params.put("id", "" + res.getId());
        params.put("ctype", "" + type);
        // On success the indicator stays open until intoNet's onFinish closes it; the failure
        // branches below close it themselves.
        showLoading();
        OkGo.<String>post(API.addapphomeworkcomment).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AddHomeWorkCommentPojo addHomeWorkCommentPojo = JSON.parseObject(response.body(), AddHomeWorkCommentPojo.class);
                if (addHomeWorkCommentPojo.getCode().equals("200")) {
                    input_et.setText("");
                    page = 1;
                    recycler.smoothScrollToPosition(0);
                    // Reloads page 1 so that the reply appears in the refreshed list.
                    intoNet(res);
                    input_et.setFocusable(false);
                    CommonUtils.closeSoftKeyboard(input_et);
                } else {
                    dismissLoading();
                    Toast.makeText(getContext(), "" +
                            addHomeWorkCommentPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" +
                            getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" +
                            getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While screen is anything other than 0 or -1, back goes to MyJzvdStd.backPress instead of
        // leaving the screen.
        if (jz_video.screen != 0 && jz_video.screen != -1) {
            MyJzvdStd.backPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Stops and releases playback whenever the screen leaves view; any exception from the
            // release is ignored.
            MyJzvdStd.releaseAllVideos();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        // Returns this screen's fixed display name.
        return "播放学生课堂作业页面";
    }
}
