/*
 * Shows one match's details and routes the user into its registration, work upload, score, review,
 * download, vote and share flows. Each pull-to-refresh runs intoNet, which reloads the detail into
 * pojo and rebuilds the class and group labels. Clicks on those labels fill the selection fields
 * (selectprojectid, selecttypeid, selectbean, cost, havepeople, isreport), and bottomChanger
 * renders them into the bottom panel. usrOk and toIntent later read the same fields to start
 * registration. For a logged-in user, intoNet also fetches per-user project lists into four
 * ProjectDialog instances, and a pick in any of them reaches doIntent, which tells the dialogs
 * apart through getDialogType. onStart and both activity results call autoRefresh, so the data
 * reloads whenever the screen returns.
 */
package com.prilatro.main.match.matchHomePack.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastMainActivity;
import com.prilatro.main.match.Pojo.MatchBuildUploadOnlineWorkPojo;
import com.prilatro.main.match.Pojo.MatchProjectDialogPojo;
import com.prilatro.main.match.Pojo.MatchUploadTestPojo;
import com.prilatro.main.match.matchHomePack.Adapter.MatchMoreMessageAdapter;
import com.prilatro.main.match.matchHomePack.Adapter.MatchProjectAdapter;
import com.prilatro.main.match.matchReportPack.MatchBuildPicOnlineWorkActivity;
import com.prilatro.main.match.matchReportPack.MatchBuildUploadOnlineWorkActivity;
import com.prilatro.main.match.matchReportPack.MatchReportActivity;
import com.prilatro.main.match.matchReportPack.MatchReportByAuthenticationActivity;
import com.prilatro.main.match.matchReportPack.MatchReportMessageLookActivity;
import com.prilatro.main.match.matchReportPack.MatchUploadOnlineWorkActivity;
import com.prilatro.main.match.matchReportPack.MatchUploadPicOnlineWorkActivity;
import com.prilatro.main.matchteam.CreateTeamActivity;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.EditAlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.myview.iosDialog.ProjectDialog.PorjectChanger;
import com.prilatro.pojo.SaishiDetailPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getContext, getActivity, showLoading, dismissLoading, Isrealauth and the permission-list helpers
 * used below are inherited from BaseActivity.
 */
public class MatchMoreActivity extends BaseActivity {

    RecyclerView rv_project, message_rv;
    MatchProjectAdapter projectAdapter;
    MatchMoreMessageAdapter messageAdapter;
    GlideImageLoader glideImageLoader;
    SaishiDetailPojo pojo;
    /**
     * id is the match id from intoIntent and goes into every request. selectprojectid and
     * selecttypeid are the chosen class and group ids; report_btn refuses to proceed while either
     * is empty. The share and insurance fields are copied from the detail response in intoNet.
     */
    String matchname, id, selecttypeid, selectprojectid, classid, shareurl, sharetitle, insuranceurl, agechecktime, insuranceexpurl;
    /**
     * selectproject and selecttype are the display names of the chosen class and group;
     * bottomChanger shows them and usrOk sends them on.
     */
    String selectproject = "";
    String selecttype = "";
    /**
     * When invitationcode is non-empty, registration must pass the invitation dialog.
     * isinsuranceflag is copied from the chosen group.
     */
    String invitationcode, isinsuranceflag;
    String insurancedname, insuredamount, insuranceprice, insuranceflag;

    /**
     * cost is parsed from the chosen group's cost string and reset to 0.0 by clearDate; it is
     * shown and passed on as a float.
     */
    BigDecimal cost;
    /**
     * isreport is the chosen group's registration status, rendered by bottomChanger as 0 open, 1
     * registered, 2 unpaid or 3 full. teampeoplenum comes from the group's member count.
     */
    int teampeoplenum, isreport;
    /**
     * havepeople is the number of free places in the chosen group, clamped at 0. A value of 0
     * makes report_btn reject the click with a "full" toast.
     */
    int havepeople = 0;

    /**
     * The share board is created on the first share click and reused afterwards.
     */
    private ShareBoard mShareBoard;


    StackLabel select_project, type_project;

    TextView must_under_tv;
    View btn_match_upload, btn_match_entries, btn_match_score, btn_match_review,
            btn_match_download, btn_match_vote;
    View ivPhone, ivLocation, linBack, llzbf, llxbf, llcbf, llzzdw;
    TextView match_name_tv, match_adddress_tv, project_conditiondesc_tv, tvzbf, tvxbf, tvcbf, tvzzdw;
    Banner banner;
    TextView tv_match_report_start, tv_match_report_end, tv_match_start, tv_match_end, title_project;
    View project_more_btn, project_more_icon, share, topay_mode, topaymore_mode;
    TextView project_more_tv, topay_coast;
    View message_more_btn, message_more_icon, topaymode_gonebtn;
    TextView message_more_tv;

    /**
     * selectbean is the group chosen in type_project. It is null after every reload and after
     * every class click, and it is set only by a group label click.
     */
    SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean selectbean;

    SmartRefreshLayout replace;
    TextView report_btn, tvSublimt, pay_match_cost_tv, pay_select_tv, pay_match_people_tv, type_project_title;//网络请求文字 按钮 底部支付文字 ，项目，项目参赛人数
    ImageView paymode_match_iv, cancel_report;
    /**
     * paymode_match_bp holds the cover image once Glide delivers it, or the logo if loading
     * failed, and the share action attaches it.
     */
    Bitmap paymode_match_bp;

    /**
     * These are the four selection dialogs. allProjectDialog is filled from the detail response,
     * reportProjectDialog and uploadReportProjectDialog by upLoadProjectDialog, and
     * noVidelReportProjectDialog by replaceUploadDialog.
     */
    ProjectDialog allProjectDialog, reportProjectDialog, uploadReportProjectDialog, noVidelReportProjectDialog;

    //进度条
    ProgressBar pb_match;
    TextView tv_progress1, tv_progress2, tv_progress3, tv_progress4;

    /**
     * The invitation-code input dialog, built once in intoDate and reopened by showInvitation.
     */
    EditAlertDialog dialog;//邀请码输入窗口

    /**
     * Set to true when each detail request finishes and to false when the banner preview is
     * opened.
     */
    boolean havereplace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_more);
        // Must run first, because every later step dereferences the views found here.
        intoView();
        // Builds the adapters and dialogs that intoLisener and intoNet use.
        intoDate();
        intoLisener();
        // Sets id before anything else runs. The first load happens later, when onStart calls
        // autoRefresh, so the detail request always has the id.
        intoIntent(getIntent());
    }

    private void intoView() {
        pb_match = findViewById(R.id.pb_match);
        topay_mode = findViewById(R.id.topay_mode);
        match_name_tv = findViewById(R.id.match_name_tv);
        match_adddress_tv = findViewById(R.id.match_adddress_tv);
        tvzbf = findViewById(R.id.tvzbf);
        tvxbf = findViewById(R.id.tvxbf);
        tvcbf = findViewById(R.id.tvcbf);
        tvzzdw = findViewById(R.id.tvzzdw);
        llcbf = findViewById(R.id.llcbf);
        llxbf = findViewById(R.id.llxbf);
        llzbf = findViewById(R.id.llzbf);
        llzzdw = findViewById(R.id.llzzdw);
        must_under_tv = findViewById(R.id.must_under_tv);
        project_more_btn = findViewById(R.id.project_more_btn);
        project_more_icon = findViewById(R.id.project_more_icon);
        linBack = findViewById(R.id.linBack);
        share = findViewById(R.id.share);
        project_more_tv = findViewById(R.id.project_more_tv);
        message_more_btn = findViewById(R.id.message_more_btn);
        message_more_icon = findViewById(R.id.message_more_icon);
        message_more_tv = findViewById(R.id.message_more_tv);
        tv_progress1 = findViewById(R.id.tv_progress1);
        tv_progress2 = findViewById(R.id.tv_progress2);
        tv_progress3 = findViewById(R.id.tv_progress3);
        tv_progress4 = findViewById(R.id.tv_progress4);
        rv_project = findViewById(R.id.rv_project);
        message_rv = findViewById(R.id.message_rv);
        replace = findViewById(R.id.replace);
        report_btn = findViewById(R.id.report_btn);
        tvSublimt = findViewById(R.id.tvSublimt);
        banner = findViewById(R.id.banner);
        btn_match_upload = findViewById(R.id.btn_match_upload);
        btn_match_entries = findViewById(R.id.btn_match_entries);
        btn_match_score = findViewById(R.id.btn_match_score);
        btn_match_review = findViewById(R.id.btn_match_review);
        btn_match_download = findViewById(R.id.btn_match_download);
        btn_match_vote = findViewById(R.id.btn_match_vote);
        topaymode_gonebtn = findViewById(R.id.topaymode_gonebtn);
        ivPhone = findViewById(R.id.ivPhone);
        ivLocation = findViewById(R.id.ivLocation);
        tv_match_report_start = findViewById(R.id.tv_match_report_start);
        tv_match_report_end = findViewById(R.id.tv_match_report_end);
        tv_match_start = findViewById(R.id.tv_match_start);
        tv_match_end = findViewById(R.id.tv_match_end);
        title_project = findViewById(R.id.title_project);
        paymode_match_iv = findViewById(R.id.paymode_match_iv);
        project_conditiondesc_tv = findViewById(R.id.project_conditiondesc_tv);
        pay_match_cost_tv = findViewById(R.id.pay_match_cost_tv);
        pay_select_tv = findViewById(R.id.pay_select_tv);
        pay_match_people_tv = findViewById(R.id.pay_match_people_tv);
        topay_coast = findViewById(R.id.topay_coast);
        cancel_report = findViewById(R.id.cancel_report);
        select_project = findViewById(R.id.select_project);
        type_project = findViewById(R.id.type_project);
        type_project_title = findViewById(R.id.type_project_title);
        topaymore_mode = findViewById(R.id.topaymore_mode);
    }


    private void intoDate() {
        // The positive button compares the typed text with the invitationcode from the last detail
        // load. On a match it rebuilds the registration intent from the current selection and
        // hands it to toIntent; otherwise it shows an error toast. The negative button does
        // nothing.
        dialog = new EditAlertDialog(getContext()).builder()
                .setMsg("请输入邀请码")
                .setTitle("邀请码")
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确认", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyTextUtils.getNotNullString(invitationcode).equals(dialog.getEditText())) {
                            Intent it = usrOk();
                            if (it != null) {
                                toIntent(it);
                            }
                        } else {
                            Toast.makeText(getContext(), "邀请码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Starting state before the first load: no class or group is chosen, the cost is zero and
        // no places are counted.
        havereplace = true;

        cost = new BigDecimal("0.0");
        havepeople = 0;
        selectproject = "";
        selecttype = "";

        glideImageLoader = new GlideImageLoader(true);
        projectAdapter = new MatchProjectAdapter(getContext(), new ArrayList<>());
        messageAdapter = new MatchMoreMessageAdapter(getActivity(), new ArrayList<>());
        rv_project.setAdapter(projectAdapter);
        rv_project.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        message_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        message_rv.setAdapter(messageAdapter);
        // The project list shows 3 rows until "more" is tapped. intoNet shows the more button only
        // when the list has more than 3 entries.
        projectAdapter.setMorecount(3);
        projectAdapter.setShowMore(false);
        // With 10000 as the threshold, the message list is effectively never folded. The more
        // button appears only for a list longer than 10000 entries.
        messageAdapter.setMorecount(10000);
        messageAdapter.setShowMore(false);
        // The pull-to-refresh header. Its refresh listener, set in intoLisener, calls intoNet.
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        // All four dialogs share this one callback. Only a confirmed pick does anything, and the
        // dialog is forwarded so doIntent can work out which of the four sent it.
        PorjectChanger porjectChanger = new PorjectChanger() {
            @Override
            public void onPorjectChanger(String selectProject, String projectId, String selectPojectType) {
            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String name, String shooltype) {

            }

            @Override
            public void onProjectSuccess(Dialog dialog, String dialogType, String data) {
                doIntent(dialog, dialogType, data);
            }
        };

        allProjectDialog = new ProjectDialog().Build(getActivity(), "请选择项目", porjectChanger);
        reportProjectDialog = new ProjectDialog().Build(getActivity(), "请选择项目", porjectChanger);
        uploadReportProjectDialog = new ProjectDialog().Build(getActivity(), "请选择项目", porjectChanger);
        noVidelReportProjectDialog = new ProjectDialog().Build(getActivity(), "请选择项目", porjectChanger);
    }


    private void doIntent(Dialog dialog, String selectType, String data) {
        String[] v = data.split("@,@");
        // Returns the type string that showProjectDialog stored on that dialog ("upload", "build",
        // "message" or "score"). An empty result matches no case, so nothing happens.
        String type = getDialogType(dialog);//获取类型，用于判断dialog
        Intent e = new Intent();
        switch (type) {
            case "upload":
                // The upload path needs the detail pojo to read entrymode and picturenum, so it
                // stops with a refresh hint until a load has succeeded.
                if (pojo == null) {
                    Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                    break;
                }
                MatchUploadTestPojo.ResBean selectpojo = JSON.parseObject(data, MatchUploadTestPojo.ResBean.class);
                // An AI flag of "1" sends the upload to the H5 page instead of a native screen.
                // Every camera and microphone permission must be granted first, otherwise the
                // permission dialog opens and the method returns.
                if ("1".equals(selectpojo.getIsaiflag())) {//判断项目是否展示视频选项
                    //判断是否开启权限
                    ArrayList<String> permissions = getCameraPerssionArr();
                    permissions.addAll(getVoicePerssionArr());
                    if (permissions.size() > 0) {
                        new PermissionDialog(MatchMoreActivity.this, permissions).builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // When the experience mode is on, a bottom menu offers a direct upload (index
                    // 0) or a trial (index 1). The index becomes the expflag string. The
                    // experience record is posted either way, and its response is ignored.
                    if ("1".equals(selectpojo.getExpflag())) {//如果开启体验 弹窗显示体验功能
                        MyBottomMenu.show(getActivity(), new String[]{"直接上传", "体验"}, new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {//0.直接上传//1.体验
                                HashMap<String, String> map = new HashMap<>();
                                map.put("projectid", selectpojo.getMatchgroupid());
                                OkGo.<String>post(API.appaddmatchexperiencerecord).params(map).tag(getActivity()).execute(new MyStringCallback(getActivity()) {
                                    @Override
                                    public void onloadonSuccess(Response<String> response) {
                                    }
                                });
                                // The H5 page receives the match id, with the group id as
                                // schooltype and the class id as classid. Arriving there triggers
                                // a refresh, so returning shows the updated upload state.
                                ARouter.getInstance().build("/home/h5").withInt("type", 2).withInt("inputJs", 2)
                                        .withString("matchid", id).withString("schooltype", selectpojo.getMatchgroupid())
                                        .withString("classid", selectpojo.getMatchclassid()).withString("expflag", index + "").withString("url", "https://match-portal.example/ai/#/").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .navigation(getContext(), new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {

                                                replace.autoRefresh();
                                            }
                                        });
                            }
                        }).setTitle("请选择");
                        // Leaving here skips the native upload screens below, which serve only
                        // projects without the AI flag.
                        break;
                    } else {
                        ARouter.getInstance().build("/home/h5").withInt("type", 2).withInt("inputJs", 2)
                                .withString("matchid", id).withString("schooltype", selectpojo.getMatchgroupid())
                                .withString("classid", selectpojo.getMatchclassid()).withString("expflag", "0").withString("url", "https://match-portal.example/ai/#/").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(getContext(), new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {

                                        replace.autoRefresh();
                                    }
                                });
                        break;

                    }
                }


                // An entrymode of "2" means picture upload, and picturenum is "min,max". For
                // example, "1,9" gives minPic 1 and maxPic 9. A missing part or a non-number falls
                // into the catch and gives 0, so an empty picturenum yields 0 for both.
                if ("2".equals(pojo.getRes().getEntrymode())) {//跳到图片上传界面
                    e.setClass(getContext(), MatchUploadPicOnlineWorkActivity.class);
                    String[] picNums = MyTextUtils.getNotNullString(pojo.getRes().getPicturenum()).split(",");
                    try {
                        e.putExtra("minPic", Integer.valueOf(picNums[0]));
                    } catch (Exception ee) {
                        e.putExtra("minPic", 0);
                    }
                    try {
                        e.putExtra("maxPic", Integer.valueOf(picNums[1]));
                    } catch (Exception ee) {
                        e.putExtra("maxPic", 0);
                    }
                } else {
                    e.setClass(getContext(), MatchUploadOnlineWorkActivity.class);
                }
                e.putExtra("matchid", id);
                e.putExtra("matchgroupid", selectpojo.getMatchgroupid());
                e.putExtra("name", selectpojo.getClassname());
                e.putExtra("title", matchname);
                e.putExtra("type", selectpojo.getName());
                e.putExtra("classid", selectpojo.getMatchclassid());
                e.putExtra("achievementfill", selectpojo.getAchievementfill());
                e.putExtra("teamflag", selectpojo.getTeamflag());
                // Request code 1003 makes onActivityResult show the upload-success alert and
                // refresh.
                startActivityForResult(e, 1003);
                break;
            // Score view: v[1] is the team flag, so "p9@,@1" opens project p9 with type 2, and any
            // other flag, or no flag at all, gives type 1.
            case "score":
                e.setClass(getContext(), MatchScoreActivity.class);
                e.putExtra("matchid", id);
                e.putExtra("projectid", v[0]);
                if (v.length > 1) {
                    e.putExtra("type", "1".equals(v[1]) ? 2 : 1);
                } else {
                    e.putExtra("type", 1);
                }
                startActivity(e);
                break;

            // Registration info view: a team flag of "1" maps to teamflag 1 and anything else to
            // 2. The selectproject extra carries the match name here, not the class name.
            case "message":
                e.setClass(getContext(), MatchReportMessageLookActivity.class);
                e.putExtra("matchid", id);
                e.putExtra("projectid", v[0]);
                if (v.length > 1) {
                    e.putExtra("teamflag", "1".equals(v[1]) ? 1 : 2);
                } else {
                    e.putExtra("teamflag", 2);
                }
                e.putExtra("matchname", matchname);
                e.putExtra("selectproject", matchname);
                e.putExtra("selecttype", selectType);
                startActivity(e);
                break;

            // The entries path relies on the five-field string built by upLoadProjectDialog,
            // reading v[3] as the AI flag and v[4] as the achievement fill.
            case "build":
                if (pojo == null) {
                    Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("1".equals(v[3])) {//判断项目是否展示视频选项
                    //判断是否开启权限
                    ArrayList<String> permissions = getCameraPerssionArr();
                    permissions.addAll(getVoicePerssionArr());
                    if (permissions.size() > 0) {
                        new PermissionDialog(MatchMoreActivity.this, permissions).builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // AI projects first fetch the group's video info from the server. The H5
                    // navigation then happens inside that request's callback.
                    loadNetMessageByAi(v[0]);
                    break;
                }

                // Uses the same picture-count parsing as the upload path, with 0 for any missing
                // or non-numeric part.
                if ("2".equals(pojo.getRes().getEntrymode())) {//跳到图片上传界面
                    e.setClass(getContext(), MatchBuildPicOnlineWorkActivity.class);
                    String[] picNums = MyTextUtils.getNotNullString(pojo.getRes().getPicturenum()).split(",");
                    try {
                        e.putExtra("minPic", Integer.valueOf(picNums[0]));
                    } catch (Exception ee) {
                        e.putExtra("minPic", 0);
                    }
                    try {
                        e.putExtra("maxPic", Integer.valueOf(picNums[1]));
                    } catch (Exception ee) {
                        e.putExtra("maxPic", 0);
                    }
                } else {
                    e.setClass(getContext(), MatchBuildUploadOnlineWorkActivity.class);
                }
                e.putExtra("matchid", id);
                e.putExtra("name", matchname);
                // The entries screens receive the match name, the group id from v[0] and the
                // achievement fill from v[4], and return through request code 1003 like the
                // uploads.
                e.putExtra("projectId", v[0]);
                e.putExtra("achievementfill", v[4]);
                startActivityForResult(e, 1003);
                break;

        }
    }

    /**
     * Matches the Dialog instance passed to the callback against each ProjectDialog's own dialog
     * by reference, and returns the typeId stored on the match. An unknown dialog gives an empty
     * string, which doIntent ignores.
     */
    private String getDialogType(Dialog dialog) {
        if (dialog == reportProjectDialog.getDialog()) {
            return reportProjectDialog.getTypeId();
        }
        if (dialog == allProjectDialog.getDialog()) {
            return allProjectDialog.getTypeId();
        }

        if (dialog == noVidelReportProjectDialog.getDialog()) {
            return noVidelReportProjectDialog.getTypeId();
        }

        if (dialog == uploadReportProjectDialog.getDialog()) {
            return uploadReportProjectDialog.getTypeId();
        }
        return "";
    }

    /**
     * The id comes from the "id" extra first. If that is empty, it is read from the "id" query
     * parameter of the launch URI. If that is empty too, it goes back to the extra, made non-null.
     * With no URI at all, the first value stays as read.
     */
    private void intoIntent(Intent intent) {

        id = intent.getStringExtra("id");
        if (MyTextUtils.isEmpty(id)) {
            Uri uri = intent.getData();
            if (uri != null) {
                id = uri.getQueryParameter("id");
                if (MyTextUtils.isEmpty(id)) {
                    id = MyTextUtils.getNotNullString(intent.getStringExtra("id"));
                }
            }
        }
    }

    private void intoLisener() {
        // A single listener serves the five function buttons, dispatching on the clicked view's
        // id.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.btn_match_upload://上传作品
                        if (pojo == null || pojo.getRes() == null) {
                            Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Uploading is offered only when achievementtype is "2" and type is "1";
                        // every other combination shows the "scored automatically" toast. The
                        // warning text depends on the size that replaceUploadDialog stored: null
                        // or "0" means nothing is registered, anything else means the work is
                        // already uploaded. showProjectDialog shows that text only when the dialog
                        // has no entries.
                        if ("2".equals(pojo.getRes().getAchievementtype())) {
                            if ("1".equals(pojo.getRes().getType())) {
                                String warningString = noVidelReportProjectDialog.getWarningType() == null || "0".equals(noVidelReportProjectDialog.getWarningType().toString()) ? "您还没有报名任何项目，报名后即可上传参赛作品" : "您已上传参赛作品，请点击我的作品进行查看";
                                showProjectDialog("upload", noVidelReportProjectDialog, warningString);
                            } else {
                                Toast.makeText(getContext(), "系统自动处理成绩，不需要个人上传", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "系统自动处理成绩，不需要个人上传", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.btn_match_review://成绩点评
                        // Reviews need only the match id, so they open even before any detail has
                        // loaded.
                        Intent review = new Intent(getContext(), MatchReviewActivity.class);
                        review.putExtra("id", id);
                        startActivity(review);
                        break;
                    // The download list is serialized to JSON so it can travel in the intent. An
                    // empty or null list shows a no-material toast instead.
                    case R.id.btn_match_download:
                        if (pojo != null) {
                            if (pojo.getRes() != null) {
                                if (pojo.getRes().getDownloadlist() != null && pojo.getRes().getDownloadlist().size() > 0) {
                                    Intent intent = new Intent(getContext(), MatchDownloadActivity.class);
                                    intent.putExtra("json", JSON.toJSONString(pojo.getRes().getDownloadlist()));
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getContext(), "暂无可用下载资料", Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Uses the same gate as upload, but opens the uploaded-works dialog with the
                    // "build" type, which doIntent routes to the entries screens.
                    case R.id.btn_match_entries:
                        if (pojo == null || pojo.getRes() == null) {
                            Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("2".equals(pojo.getRes().getAchievementtype())) {
                            if ("1".equals(pojo.getRes().getType())) {
                                showProjectDialog("build", uploadReportProjectDialog, "您还没有上传参赛作品，报名上传后即可查看");

                            } else {
                                Toast.makeText(getContext(), "系统自动处理成绩，不需要个人上传", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "系统自动处理成绩，不需要个人上传", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    // see_message_btn has no field; it is looked up by id when the listeners are
                    // attached.
                    case R.id.see_message_btn:
                        //弹出可查看项目
                        showProjectDialog("message", reportProjectDialog, "您还没有报名任何项目，报名后即可查看");

                        break;
                    case R.id.btn_match_score:
                        // allProjectDialog lists every group of the match, taken from the detail
                        // response, so scores can be opened without registering.
                        showProjectDialog("score", allProjectDialog, "暂无可选项目");
                        break;
                }
            }
        };

        btn_match_entries.setOnClickListener(onClickListener);
        btn_match_upload.setOnClickListener(onClickListener);
        btn_match_score.setOnClickListener(onClickListener);
        btn_match_review.setOnClickListener(onClickListener);
        btn_match_download.setOnClickListener(onClickListener);
        findViewById(R.id.see_message_btn).setOnClickListener(onClickListener);
        // Toggles the project list between its first 3 rows and the full list, switching the label
        // text and turning the arrow icon 180 degrees.
        project_more_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != projectAdapter) {
                    if (projectAdapter.isShowMore()) {
                        projectAdapter.setShowMore(false);
                        projectAdapter.notifyDataSetChanged();
                        project_more_tv.setText("查看更多");
                        project_more_icon.setRotation(0);
                    } else {
                        projectAdapter.setShowMore(true);
                        projectAdapter.notifyDataSetChanged();
                        project_more_tv.setText("折叠");
                        project_more_icon.setRotation(180);
                    }
                }
            }
        });


        // The real-name check comes first and applies to every view using this listener, including
        // the panel's close button.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Isrealauth(true, "为保证赛事信息安全，报名参赛前需要进行实名认证")) {
                    return;
                }
                // Registration checks run in this order: a class is chosen, a group is chosen, the
                // account is authenticated, and places remain. Only then is the intent built. When
                // an invitation code exists, navigation waits for the invitation dialog, which
                // builds the intent again from the same selection.
                if (view.getId() == report_btn.getId()) {
                    if (MyTextUtils.isEmpty(selectprojectid)) {
                        Toast.makeText(getContext(), "请选择项目类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (MyTextUtils.isEmpty(selecttypeid)) {
                        Toast.makeText(getContext(), "请选择项目分组", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!LoginUtils.haveAuthentication(getActivity(), true)) {
                        return;
                    }

                    if (havepeople <= 0) {
                        Toast.makeText(getContext(), "人员已满", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = usrOk();
                    if (intent != null) {
                        if (!MyTextUtils.isEmpty(invitationcode)) {
                            showInvitation();
                        } else {
                            toIntent(intent);
                        }
                    }
                } else if (view.getId() == tvSublimt.getId()) {
                    // tvSublimt opens the class and group panel for a logged-in user when at least
                    // one class label exists. It only responds when intoNet has made it clickable,
                    // which happens when the status code is "2".
                    if (!LoginUtils.haveLogin(getActivity(), true)) {
                        return;
                    }

                    if (select_project.getLabels().size() > 0) {
                        topay_mode.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getContext(), "暂无可报名项目", Toast.LENGTH_SHORT).show();
                    }

                } else if (view.getId() == topaymode_gonebtn.getId()) {
                    topay_mode.setVisibility(View.GONE);
                }
            }
        };
        report_btn.setOnClickListener(listener);
        tvSublimt.setOnClickListener(listener);
        // Kept unclickable until a detail response reports that registration is open.
        tvSublimt.setClickable(false);
        topaymode_gonebtn.setOnClickListener(listener);
        topaymore_mode.setOnClickListener(listener);

        message_more_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != messageAdapter) {
                    if (messageAdapter.isShowMore()) {
                        messageAdapter.setShowMore(false);
                        messageAdapter.notifyDataSetChanged();
                        message_more_tv.setText("查看更多");
                        message_more_icon.setRotation(0);
                    } else {
                        messageAdapter.setShowMore(true);
                        messageAdapter.notifyDataSetChanged();
                        message_more_tv.setText("折叠");
                        message_more_icon.setRotation(180);
                    }
                }
            }
        });

        // Voting needs a loaded detail that has both an activity id and a project id, and a time
        // status of at least 4. Otherwise a toast explains why nothing opens.
        OnClickListener voteclick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pojo == null) {
                    Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(pojo.getRes().getActivityid()) || MyTextUtils.isEmpty(pojo.getRes().getProjectid())) {
                    Toast.makeText(getContext(), "暂无可投票内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (pojo.getRes().getTimestatuscode() < 4) {
                    Toast.makeText(getContext(), "投票未开始", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent votetoIntent = new Intent(getContext(), BroadcastMainActivity.class);
                votetoIntent.putExtra("activityid", pojo.getRes().getActivityid());
                votetoIntent.putExtra("projectid", pojo.getRes().getProjectid());//投票参数区分
                votetoIntent.putExtra("flag", "1");
                startActivity(votetoIntent);
            }
        };
        btn_match_vote.setOnClickListener(voteclick);

        linBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every reload goes through this listener. onStart, the two activity results and the H5
        // return all call autoRefresh, and autoRefresh ends up in intoNet.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                intoNet();
            }
        });

        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareurl is set only by a successful detail load, so before that, tapping share
                // does nothing.
                if (MyTextUtils.isEmpty(shareurl)) {
                    return;
                }
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    // The first two share names label the two platform buttons; both entries must
                    // exist whenever the list is non-null.
                    List<String> listName = JShareUtils.getShareNames();
                    if (listName != null) {
                        SnsPlatform wechatPlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", listName.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform wxCircle = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", listName.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(wechatPlatform);
                        mShareBoard.addPlatform(wxCircle);
                    }
                    mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, String platform_name) {

                            // The share parameters are built at click time, so they always use the
                            // shareurl, sharetitle and cover bitmap from the latest load, even
                            // though the board itself is built only once.
                            ShareParams shareParams = new ShareParams();
//分享的链接
                            shareParams.setUrl("" + shareurl);
//分享的文字链接+文字
                            shareParams.setText(sharetitle + "的赛事详情");
                            //分享的标题
                            shareParams.setTitle("" + sharetitle);

                            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));

                            // The cover image is attached only after Glide has delivered it, or
                            // its logo fallback has been set. Any exception while attaching it is
                            // ignored, and the share still goes out.
                            if (paymode_match_bp != null) {
                                try {
                                    shareParams.setImageData(paymode_match_bp);

                                } catch (Exception e) {

                                }
                            }

                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            JShareInterface.share(platform_name, shareParams, ShareUtils.getNorLisener(getActivity()));
                        }
                    });

                }
                mShareBoard.show();
            }
        });


        // Closing the panel leaves the current class and group selection untouched.
        cancel_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topay_mode.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs only when the user is logged in. An empty dialog shows a non-cancelable alert with
     * hintMessage, and both of its buttons only close it; if the alert cannot be built, a toast
     * shows the same text. Otherwise the dialog is tagged with type before it is shown, and
     * doIntent reads that tag back through getDialogType. Any exception is ignored.
     */
    private void showProjectDialog(String type, ProjectDialog dialog, String hintMessage) {
        if (LoginUtils.haveLogin(getActivity(), true, true)) {//判断是否登陆
            try {
                if (dialog == null || dialog.getNames() == null || dialog.getNames().size() <= 0) {
                    try {
                        AlertDialog.getAlertDialog(getContext(), "提示", hintMessage, true, "确定", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, "取消", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setCanceledOnTouchOutside(false).setCancelable(false).show();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), hintMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.setTypeId(type);
                    dialog.show();
                }
            } catch (Exception e) {

            }
        }
    }

    //获取AI视频上传信息后跳转H5上传页面
    private void loadNetMessageByAi(String projectid) {
        // The request returns the group's schooltype, class id and experience flag for the H5
        // upload page. An empty schooltype stops the flow with a parameter-error toast.
        HashMap<String, String> map = new HashMap<>();
        map.put("projectid", projectid);
        OkGo.<String>post(API.appgetMatchReportUserVideoInfo).params(map).tag(getContext()).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchBuildUploadOnlineWorkPojo pojo = JSON.parseObject(response.body(), MatchBuildUploadOnlineWorkPojo.class);
                if (pojo.getCode().equals("200")) {
                    if (!MyTextUtils.isEmpty(pojo.getRes().getSchooltype())) {
                        if ("1".equals(pojo.getRes().getExpflag())) {
                            // Offers the same direct-upload and trial menu as the upload path in
                            // doIntent, with the menu index passed on as expflag.
                            MyBottomMenu.show(MatchMoreActivity.this.getActivity(), new String[]{"直接上传", "体验"}, new OnMenuItemClickListener() {
                                @Override
                                public void onClick(String text, int index) {//0.直接上传//1.体验
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("projectid", projectid);
                                    OkGo.<String>post(API.appaddmatchexperiencerecord).params(map).tag(getActivity()).execute(new MyStringCallback(getActivity()) {
                                        @Override
                                        public void onloadonSuccess(Response<String> response) {
                                        }
                                    });
                                    ARouter.getInstance().build("/home/h5").withInt("type", 2).withInt("inputJs", 2)
                                            .withString("matchid", id).withString("schooltype", pojo.getRes().getSchooltype())
                                            .withString("classid", pojo.getRes().getMatchclassid()).withString("expflag", index + "").withString("url", "https://match-portal.example/ai/#/").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            .navigation(getContext(), new NavCallback() {
                                                @Override
                                                public void onArrival(Postcard postcard) {

                                                    replace.autoRefresh();
                                                }
                                            });
                                }
                            }).setTitle("请选择");

                        } else {
                            // With the experience mode off, the page opens directly with expflag
                            // "0" and refreshes this screen when the page is reached.
                            ARouter.getInstance().build("/home/h5").withInt("type", 2).withInt("inputJs", 2)
                                    .withString("matchid", id).withString("schooltype", pojo.getRes().getSchooltype())
                                    .withString("classid", pojo.getRes().getMatchclassid()).withString("expflag", "0").withString("url", "https://match-portal.example/ai/#/").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .navigation(getContext(), new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            replace.autoRefresh();
                                        }
                                    });
                        }
                    } else {
                        Toast.makeText(getContext(), "返回参数错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A 500 response shows the server-error text; every other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void intoNet() {
        // The three user-specific lists load only for a logged-in user. They run in parallel with
        // the detail request and fill their dialogs independently of it.
        if (LoginUtils.haveLogin(getActivity(), false, false)) {//登录后才可以点击上传

            upLoadProjectDialog(API.appgetMatchUserReportList, "report");//报名点评信息
            upLoadProjectDialog(API.appgetMatchUserReportUpVideoList, "uploadReport");//上传作品
            replaceUploadDialog();//非视频上传作品
        }
        // Registration stays blocked while the request runs, and onloadonSuccess enables it again
        // only when the status code is "2".
        tvSublimt.setClickable(false);

        Map<String, String> map = new HashMap<>();
        map.put("id", MyTextUtils.getNotNullString(id));
        OkGo.<String>post(API.apiSaishiDetail).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Ends the loading indicator that onActivityResult shows for request code 1001.
                dismissLoading();
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                // A successful response replaces pojo, which the click handlers, vote, phone and
                // location actions all read later. An empty body returns early and leaves the
                // previous pojo in place.
                pojo = JSON.parseObject(response.body(), SaishiDetailPojo.class);
                if (pojo.getCode().equals("200")) {
//顶部banner部分
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));
                    final ArrayList<String> images = new ArrayList<>();

                    // imglistpath is a comma-separated list of image addresses; each part becomes
                    // one banner page. A null value leaves the banner with no images.
                    if (pojo.getRes().getImglistpath() != null) {
                        String[] imgs = MyTextUtils.getNotNullString(pojo.getRes().getImglistpath()).split(",");
                        for (String s : imgs) {
                            images.add(s);
                        }
                    }
                    banner.setImages(images)
                            .setDelayTime(Config.bannertime)//设置切换间隔
                            .setBannerAnimation(Transformer.Stack)//设置切换动画
                            .setImageLoader(glideImageLoader)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // The full-screen preview opens only when Utils.needBigBanner
                                    // is set. The folder name is the download picture path with
                                    // the external storage root prefix removed.
                                    if (!Utils.needBigBanner) {
                                        return;
                                    }
                                    ImagePreview.getInstance()
                                            .setContext(getContext())//设置从哪个Context开启预览界面
                                            .setIndex(position)//点击位置
                                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                                            .setImageList(images);
                                    Intent toimg = new Intent();
                                    toimg.setClass(getContext(), MyImagePreviewActivity.class);
                                    startActivity(toimg);
                                    havereplace = false;
                                }
                            });
                    banner.start();
//name和地址，举办时间参加人数
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));


                    match_adddress_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAddress(), "暂无"));
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));

                    // The cover image loads asynchronously into the panel's image view and is also
                    // kept for sharing. If it fails, the logo bitmap is kept instead.
                    Glide
                            .with(getContext())
                            .asBitmap()
                            .load(MyTextUtils.getNotNullString(pojo.getRes().getImgidpath()))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    paymode_match_iv.setImageBitmap(resource);
                                    paymode_match_bp = resource;
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    paymode_match_bp = BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo);
                                }
                            });

                    // Builds lists that share the order of matchclass. Label i in select_project
                    // is class i, and entry i of the nested list holds class i's groups. Across
                    // all classes, one display name and one "id@,@flag" string are added for every
                    // group. For example, group 7 named "A" with team flag "1" gives "A(团)" and
                    // "7@,@1", and any other flag gives "(个)" and "@,@2".
                    List<String> selectclassbean = new ArrayList<>();
                    List<String> reallyselectclassbean = new ArrayList<>();
                    List<String> typeProjectListString = new ArrayList<>();
                    List<List<SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean>> matchclassbeanclassprojectlistBeanList = new ArrayList<>();
                    if (pojo.getRes().getMatchclass().size() > 0) {
                        for (int i = 0; i < pojo.getRes().getMatchclass().size(); i++) {
                            selectclassbean.add(pojo.getRes().getMatchclass().get(i).getName());
                            List<SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean> classprojectlistBeansList = new ArrayList<>();
                            if (pojo.getRes().getMatchclass().get(i).getClassprojectlist() != null) {
                                List<SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean> list = pojo.getRes().getMatchclass().get(i).getClassprojectlist();
                                for (int j = 0; j < list.size(); j++) {
                                    classprojectlistBeansList.add(list.get(j));
                                    reallyselectclassbean.add(list.get(j).getName() + "(" + ("1".equals(MyTextUtils.getNotNullString(list.get(j).getTeamflag())) ? "团" : "个") + ")");
                                    typeProjectListString.add(list.get(j).getId() + "@,@" + ("1".equals(list.get(j).getTeamflag()) ? 1 : 2));

                                }
                            }

                            matchclassbeanclassprojectlistBeanList.add(classprojectlistBeansList);
                        }
                    }

                    // Each reload drops the previous selection, meaning cost text, chosen group,
                    // group labels and status, so nothing points into the replaced pojo.
                    topay_coast.setText("");
                    selectbean = null;
                    select_project.setLabels(selectclassbean);
                    allProjectDialog.update(reallyselectclassbean, typeProjectListString);

                    type_project.setLabels(new ArrayList<>());
                    isreport = 0;
                    clearDate();

                    insuranceflag = MyTextUtils.getNotNullString(pojo.getRes().getInsuranceflag());
                    insurancedname = MyTextUtils.getNotNullString(pojo.getRes().getInsurancedname());
                    insuredamount = MyTextUtils.getNotNullString(pojo.getRes().getInsuredamount());
                    insuranceprice = MyTextUtils.getNotNullString(pojo.getRes().getInsuranceprice());
                    matchname = MyTextUtils.getNotNullString(pojo.getRes().getTitle());


                    // The clicked index is also an index into matchclass, because the labels were
                    // built in that order. A class with groups shows the group row and resets the
                    // selection. A class without groups hides the row, but this branch leaves the
                    // other selection fields as they were.
                    select_project.setOnLabelClickListener(new OnLabelClickListener() {
                        @Override
                        public void onClick(int index, View v, String s) {


                            topay_coast.setText("");
                            selectbean = null;
                            if (matchclassbeanclassprojectlistBeanList.get(index).size() > 0) {
                                type_project_title.setVisibility(View.VISIBLE);
                                type_project.setVisibility(View.VISIBLE);
                                havepeople = 0;
                                selectproject = pojo.getRes().getMatchclass().get(index).getName();
                                selectprojectid = pojo.getRes().getMatchclass().get(index).getId();
                                selecttype = "";
                                selecttypeid = "";
                                cost = new BigDecimal("0.0");
                                isreport = 0;
                                bottomChanger();

                                List<String> fenzumessage = new ArrayList<>();
                                for (int i = 0; i < matchclassbeanclassprojectlistBeanList.get(index).size(); i++) {
                                    fenzumessage.add(MyTextUtils.getNotNullString(matchclassbeanclassprojectlistBeanList.get(index).get(i).getName())
                                            + "(" + ("1".equals(MyTextUtils.getNotNullString(matchclassbeanclassprojectlistBeanList.get(index).get(i).getTeamflag())) ? "团" : "个") + ")"
                                    );
                                }
                                // clearDate wipes the class name and id set just above, so the two
                                // lines after it set them again.
                                clearDate();
                                selectproject = pojo.getRes().getMatchclass().get(index).getName();
                                selectprojectid = pojo.getRes().getMatchclass().get(index).getId();
                                type_project.setLabels(fenzumessage);
                                type_project.setOnLabelClickListener(new OnLabelClickListener() {
                                    @Override
                                    public void onClick(int i, View view, String s) {
                                        // Free places are the limit minus the number already
                                        // registered. For example, a limit of 50 with 48
                                        // registered leaves 2; with 52 registered the result is
                                        // -2, which is clamped to 0 and shown as full.
                                        havepeople = matchclassbeanclassprojectlistBeanList.get(index).get(i).getProjectlimitnum() - matchclassbeanclassprojectlistBeanList.get(index).get(i).getProjectreportnum();
                                        if (havepeople < 0) {
                                            havepeople = 0;
                                        }
                                        selectbean = matchclassbeanclassprojectlistBeanList.get(index).get(i);
                                        // A null cost falls back to "0.0" before parsing.
                                        cost = new BigDecimal(MyTextUtils.getNotNullString(selectbean.getCost(), "0.0"));
                                        selecttype = s;
                                        selecttypeid = MyTextUtils.getNotNullString(selectbean.getId());
                                        isreport = selectbean.getIsreport();
                                        isinsuranceflag = MyTextUtils.getNotNullString(selectbean.getIsinsuranceflag());
                                        classid = MyTextUtils.getNotNullString(selectbean.getClassid());
                                        teampeoplenum = selectbean.getTmembernum();
                                        bottomChanger();
                                    }
                                });
                            } else {
                                type_project_title.setVisibility(View.GONE);
                                type_project.setVisibility(View.GONE);
                            }

                        }
                    });


                    // Renders the cleared state right away, so the panel shows placeholders until
                    // a group is chosen.
                    clearDate();
                    bottomChanger();

                    // The share link is the server's share address with this match's id appended
                    // as "?id=<id>".
                    shareurl = MyTextUtils.getNotNullString(pojo.getRes().getMatchshareurl()) + "?id=" + id;
                    insuranceurl = MyTextUtils.getNotNullString(pojo.getRes().getInsuranceurl());
                    agechecktime = MyTextUtils.getNotNullString(pojo.getRes().getAgechecktime());
                    insuranceexpurl = MyTextUtils.getNotNullString(pojo.getRes().getInsuranceexpurl());
                    sharetitle = MyTextUtils.getNotNullString(pojo.getRes().getTitle());

                    // The phone and location handlers are set again on every load and read pojo
                    // when clicked, so they always use the latest detail.
                    ivPhone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (MyTextUtils.isEmpty(pojo.getRes().getPhone())) {
                                Toast.makeText(getContext(), "暂无联系方式", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent call = new Intent(Intent.ACTION_DIAL);
                            call.setData(Uri.parse("tel:" + pojo.getRes().getPhone()));
                            startActivity(call);
                        }
                    });
                    ivLocation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (MyTextUtils.isEmpty(pojo.getRes().getLat()) || MyTextUtils.isEmpty(pojo.getRes().getLng())) {
                                Toast.makeText(getContext(), "暂无地址信息", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            MapNavigationUtil.goNav(getActivity(), getActivity().getSupportFragmentManager(), pojo.getRes().getLat(), pojo.getRes().getLng(), pojo.getRes().getAddress());
                        }
                    });
                    // An organizer field that is missing falls back to "无", which hides its row.
                    // Otherwise each "、" separator becomes a line break, so "A、B" is shown on two
                    // lines. Each of the four rows is wrapped in its own try so that one failure
                    // does not affect the others.
                    try {
                        String zbf = MyTextUtils.getNotNullString(pojo.getRes().getOrganizer3(), "无");
                        if ("无".equals(zbf)) {
                            llzbf.setVisibility(View.GONE);
                        } else {
                            llzbf.setVisibility(View.VISIBLE);
                            tvzbf.setText(Html.fromHtml(zbf.replace("、", "<br>")));

                        }
                    } catch (Exception e) {

                    }
                    try {

                        String xbf = MyTextUtils.getNotNullString(pojo.getRes().getOrganizer2(), "无");
                        if ("无".equals(xbf)) {
                            llxbf.setVisibility(View.GONE);
                        } else {
                            llxbf.setVisibility(View.VISIBLE);
                            tvxbf.setText(Html.fromHtml(xbf.replace("、", "<br>")));
                        }
                    } catch (Exception e) {

                    }

                    try {

                        String cbf = MyTextUtils.getNotNullString(pojo.getRes().getOrganizer(), "无");
                        if ("无".equals(cbf)) {
                            llcbf.setVisibility(View.GONE);
                        } else {
                            llcbf.setVisibility(View.VISIBLE);
                            tvcbf.setText(Html.fromHtml(cbf.replace("、", "<br>")));
                        }
                    } catch (Exception e) {

                    }


                    try {
                        String zzdw = MyTextUtils.getNotNullString(pojo.getRes().getSponsorname(), "无");
                        if ("无".equals(zzdw)) {
                            llzzdw.setVisibility(View.GONE);
                        } else {
                            llzzdw.setVisibility(View.VISIBLE);
                            tvzzdw.setText(Html.fromHtml(zzdw.replace("、", "<br>")));
                        }
                    } catch (Exception e) {

                    }


//赛事信息
                    if (pojo.getRes().getMatchintroducelist() != null) {
                        // With the 10000 threshold set in intoDate, the message more button stays
                        // hidden for any realistic list.
                        messageAdapter.upDate(pojo.getRes().getMatchintroducelist());
                        message_more_btn.setVisibility(pojo.getRes().getMatchintroducelist().size() > messageAdapter.getMorecount() ? View.VISIBLE : View.GONE);
                    } else {
                        messageAdapter.upDate(new ArrayList<>());
                        message_more_btn.setVisibility(View.GONE);
                    }
//参赛须知
                    must_under_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getDescs()));
//项目分组

                    projectAdapter.update(pojo.getRes().getProjecttype());
                    // The title shows the project type count, with 0 for a null list. The more
                    // button appears only when there are more than 3 entries.
                    title_project.setText("项目类型（" + (pojo.getRes().getProjecttype() == null ? 0 : pojo.getRes().getProjecttype().size()) + "）");
                    project_more_btn.setVisibility(pojo.getRes().getProjecttype() != null && pojo.getRes().getProjecttype().size() > projectAdapter.getMorecount() ? View.VISIBLE : View.GONE);
//底部报名状态栏
                    invitationcode = pojo.getRes().getInvitationcode();
                    // Only status "2" enables the button and gives it the blue background; every
                    // other status leaves it gray and inert.
                    tvSublimt.setClickable("2".equals(pojo.getRes().getMatchstatuscode()));
                    tvSublimt.setBackgroundResource("2".equals(pojo.getRes().getMatchstatuscode()) ? R.drawable.btn_click_light_blue : R.drawable.btn_noclicklight_gray2);

                    // Maps the status code to the button text: 5 ended, 6 full, 2 open, 1 not
                    // started, and anything else registration closed.
                    switch (MyTextUtils.getNotNullString(pojo.getRes().getMatchstatuscode())) {
                        case "5":
                            tvSublimt.setText("赛事已结束");
                            break;
                        case "6":
                            tvSublimt.setText("报名已满");
                            break;
                        case "2":
                            tvSublimt.setText("报名");
                            break;
                        case "1":
                            tvSublimt.setText("报名未开始");
                            break;
                        default:
                            tvSublimt.setText("报名已结束");
                            break;
                    }

                    // Converts the time status into a progress step for selectPb: status 1 to 4
                    // becomes step 0 to 3.
                    switch (pojo.getRes().getTimestatuscode()) {
                        case 1:
                            selectPb(0);
                            break;
                        case 2:
                            selectPb(1);
                            break;
                        case 3:
                            selectPb(2);
                            break;
                        case 4:
                            selectPb(3);
                            break;
                        case 6:
                            selectPb(6);
                        default:
                            selectPb(5);
                            break;
                    }

                    // Each of the four times falls back to the "暂无" placeholder.
                    tv_match_report_start.setText(MyTextUtils.getNotNullString(pojo.getRes().getReportbegintime(), "暂无"));
                    tv_match_report_end.setText(MyTextUtils.getNotNullString(pojo.getRes().getReportendtime(), "暂无"));
                    tv_match_start.setText(MyTextUtils.getNotNullString(pojo.getRes().getStarttime(), "暂无"));
                    tv_match_end.setText(MyTextUtils.getNotNullString(pojo.getRes().getEndtime(), "暂无"));
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Exceptions thrown while showing the error toast are ignored.
                try {
                    super.onError(response);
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
                super.onFinish();
                // Runs after success and after failure alike, so the refresh spinner always stops.
                try {
                    havereplace = true;
                    replace.finishRefresh();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 开个线程处理dialog
     */
    private void upLoadProjectDialog(String url, String type) {
        // Posts the match id. A "200" response with a non-empty list is turned into one name and
        // one five-field string per group: group id, team flag, class id, AI flag and achievement
        // fill, joined by "@,@", for example "g1@,@1@,@c3@,@0@,@1". doIntent reads exactly this
        // order. Any other response leaves the dialog unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("matchid", id);
        OkGo.<String>post(url).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchProjectDialogPojo pojo = JSON.parseObject(response.body(), MatchProjectDialogPojo.class);
                if ("200".equals(pojo.getCode()) && pojo.getRes() != null && pojo.getRes().size() > 0) {
                    // The strings are built on a background thread, and the dialog is updated back
                    // on the UI thread through runOnUiThread.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            List<String> reporturmltype = new ArrayList<>();
                            List<String> reporturmltypepid = new ArrayList<>();
                            for (int i = 0; i < pojo.getRes().size(); i++) {
                                reporturmltype.add(pojo.getRes().get(i).getName());
                                reporturmltypepid.add(pojo.getRes().get(i).getMatchgroupid() + "@,@" + pojo.getRes().get(i).getTeamflag() + "@,@" + pojo.getRes().get(i).getMatchclassid() + "@,@" + pojo.getRes().get(i).getIsaiflag() + "@,@" + pojo.getRes().get(i).getAchievementfill());

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The "uploadReport" type fills the uploaded-works dialog;
                                    // every other type fills the registered-projects dialog.
                                    if ("uploadReport".equals(type)) {
                                        uploadReportProjectDialog.update(reporturmltype, reporturmltypepid);
                                    } else {
                                        reportProjectDialog.update(reporturmltype, reporturmltypepid);
                                    }
                                }
                            });
                        }
                    };
                    thread.start();
                }
            }
        });
    }

    /**
     * 上传非视频作品
     */
    public void replaceUploadDialog() {
        // Fills the upload dialog with each group's name and, as its data, the JSON of the whole
        // group, which doIntent parses back into a MatchUploadTestPojo.ResBean. An empty result
        // clears the dialog, so no stale groups stay selectable.
        Map<String, String> map = new HashMap<>();
        map.put("matchid", id);
        OkGo.<String>post(API.appgetMatchUserReportNoVideoList).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchUploadTestPojo pojo = JSON.parseObject(response.body(), MatchUploadTestPojo.class);
                if ("200".equals(pojo.getCode())) {
                    if (pojo.getRes() == null || pojo.getRes().size() <= 0) {
                        noVidelReportProjectDialog.update(new ArrayList<>(), new ArrayList<>());
                    } else {

                        List<String> reporturmltype_noviedo = new ArrayList<>();
                        List<String> reporturmltypepid_noviedo = new ArrayList<>();
                        for (int i = 0; i < pojo.getRes().size(); i++) {
                            // The list named ..._pid_noviedo holds the names and the other holds
                            // the JSON. The update call passes names first, which is the same
                            // order as the other dialogs.
                            reporturmltypepid_noviedo.add(pojo.getRes().get(i).getName());
                            reporturmltype_noviedo.add(JSON.toJSONString(pojo.getRes().get(i)));
                        }

                        noVidelReportProjectDialog.update(reporturmltypepid_noviedo, reporturmltype_noviedo);
                    }
                    // The response size becomes the warning type that the upload button uses to
                    // choose its empty-list message.
                    noVidelReportProjectDialog.setWarningType(pojo.getSize());
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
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

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the class and group panel if it is open, and leaves the screen only
        // when the panel is hidden.
        if (topay_mode != null && topay_mode.getVisibility() == View.VISIBLE) {
            topay_mode.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    //清空已选项目数据
    public void clearDate() {
        teampeoplenum = 0;
        isreport = 0;
        havepeople = 0;
        selectproject = "";
        selectprojectid = "";
        selecttype = "";
        selecttypeid = "";
        cost = new BigDecimal("0.0");
    }

    //选择类型，类型分组后改变底层部分数据
    private void bottomChanger() {
        // The places text is always updated but becomes visible only once both a class and a group
        // are chosen.
        pay_match_people_tv.setText("剩余" + havepeople + "名额");
        if (MyTextUtils.isEmpty(selectprojectid) || MyTextUtils.isEmpty(selecttypeid)) {
            pay_match_people_tv.setVisibility(View.INVISIBLE);

            pay_select_tv.setText("选择项目类型\t\t项目分组");
        } else {
            pay_match_people_tv.setVisibility(View.VISIBLE);
            pay_select_tv.setText("选择" + MyTextUtils.getNotNullString(selectproject, "项目类型") + "\t\t" + MyTextUtils.getNotNullString(selecttype, "项目分组"));
        }

        if (selectbean != null) {
            project_conditiondesc_tv.setText(MyTextUtils.getNotNullString(selectbean.getConditiondesc(), "无"));
        } else {
            project_conditiondesc_tv.setText("无");
        }

        // The cost is shown through floatValue, so "12.50" is shown as "12.5".
        pay_match_cost_tv.setText("" + cost.floatValue());


        // With status 0, the button reads "已满" only when a group is chosen and has no places left;
        // otherwise it reads "报名". It is clickable exactly when it reads "报名". Statuses 1 to 3
        // lock it with their own labels. With no group chosen it still reads "报名", and the
        // listener's checks then reject the click.
        if (isreport == 0) {  //0 未报名 1 已报名 2 未支付 3 已满额
            report_btn.setText((havepeople == 0 && !MyTextUtils.isEmpty(selecttypeid)) ? "已满" : "报名");
            report_btn.setClickable(report_btn.getText().toString().equals("报名"));
            report_btn.setBackground(getResources().getDrawable((havepeople == 0 && !MyTextUtils.isEmpty(selecttypeid)) ? R.drawable.btn_click_drak_blue : R.drawable.btn_click_light_blue));
        } else if (isreport == 1) {
            report_btn.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
            report_btn.setClickable(false);
            report_btn.setText("已报名");
        } else if (isreport == 2) {
            report_btn.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
            report_btn.setClickable(false);
            report_btn.setText("未支付");
        } else if (isreport == 3) {
            report_btn.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
            report_btn.setClickable(false);
            report_btn.setText("已满");
        }


    }

    /**
     * The bar value is (select - 1) * 34, clamped to 0..100: step 0 or 1 gives 0, 2 gives 34, 3
     * gives 68, and 4 gives 102, which is clamped to 100. A step's number is shown while it has
     * not been passed (select <= n), and its background comes from getpbIcon.
     */
    private void selectPb(int select) {

        int pbProgess = (select - 1) * 34;
        pbProgess = pbProgess > 100 ? 100 : (pbProgess < 0 ? 0 : pbProgess);
        pb_match.setProgress(pbProgess > 0 ? pbProgess : 0);

        tv_progress1.setText(select <= 1 ? "1" : "");
        tv_progress2.setText(select <= 2 ? "2" : "");
        tv_progress3.setText(select <= 3 ? "3" : "");
        tv_progress4.setText(select <= 4 ? "4" : "");

        tv_progress1.setBackgroundResource(getpbIcon(select, 1));
        tv_progress2.setBackgroundResource(getpbIcon(select, 2));
        tv_progress3.setBackgroundResource(getpbIcon(select, 3));
        tv_progress4.setBackgroundResource(getpbIcon(select, 4));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exceptions thrown while handling either result are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request code 1001 comes back from registration or team creation. On success it marks
            // this screen's result OK for its caller, shows loading and reloads.
            if (requestCode == 1001) {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    showLoading();
                    replace.autoRefresh();
                }
            } else if (requestCode == 1003) {//进行作品上传后刷新
                // Request code 1003 comes back from the upload and entries screens. On success it
                // shows a non-cancelable alert, marks the result OK and reloads.
                if (resultCode == RESULT_OK) {
                    AlertDialog.getAlertDialog(getContext(), "提示", "上传作品成功", true, "确定", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, "", new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setCanceledOnTouchOutside(false).setCancelable(false).show();
                    setResult(RESULT_OK);
                    replace.autoRefresh();
                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * Builds the registration extras from the current selection and selectbean, so a group must
     * have been chosen. The conditions map as follows: namecode "2" sets sextype; namecode "1"
     * with conditions 1 sets minage, with 2 sets maxage, and with 3 sets both to the same number.
     * For example, {namecode 1, conditions 3, num 12} gives minage = maxage = 12. With no
     * conditions at all, the defaults are maxage 1000, minage 0 and sextype 0. When conditions
     * exist but none of them is about age, no age extras are added.
     */
    private Intent usrOk() {

        Intent intent = new Intent();
        //参与比赛项目的名称
        intent.putExtra("matchname", matchname);
        //类型
        intent.putExtra("selecttype", selecttype);
        intent.putExtra("selectproject", selectproject);
        //比赛id
        intent.putExtra("matchid", id);
        //分组id
        intent.putExtra("selecttypeid", selecttypeid);
        //人数限制
        intent.putExtra("teampeoplemaxnum", selectbean.getMaxnum());
        intent.putExtra("teampeopleminnum", selectbean.getMinnum());

        intent.putExtra("cost", cost.floatValue());
        //全是否启用保险
        intent.putExtra("insuranceflag", insuranceflag);
        //项目保险
        intent.putExtra("isinsuranceflag", MyTextUtils.getNotNullString(selectbean.getIsinsuranceflag()));
        intent.putExtra("insurancedname", insurancedname);
        intent.putExtra("insuredamount", insuredamount);
        intent.putExtra("insuranceprice", insuranceprice);
        intent.putExtra("classid", classid);
        intent.putExtra("insuranceurl", insuranceurl);
        intent.putExtra("agechecktime", agechecktime);
        intent.putExtra("insuranceexpurl", insuranceexpurl);
        intent.putExtra("teamflag", MyTextUtils.getNotNullString(selectbean.getTeamflag()));//是否团队


        if (selectbean.getMatchprojectcondition() != null && selectbean.getMatchprojectcondition().size() > 0) {
            for (int i = 0; i < selectbean.getMatchprojectcondition().size(); i++) {
                if ("2".equals(selectbean.getMatchprojectcondition().get(i).getNamecode())) {//性别要求
                    intent.putExtra("sextype", selectbean.getMatchprojectcondition().get(i).getNum());
                } else if ("1".equals(selectbean.getMatchprojectcondition().get(i).getNamecode())) {
                    if ("1".equals(selectbean.getMatchprojectcondition().get(i).getConditions())) {//以上
                        intent.putExtra("minage", selectbean.getMatchprojectcondition().get(i).getNum());
                    } else if ("2".equals(selectbean.getMatchprojectcondition().get(i).getConditions())) {//以下
                        intent.putExtra("maxage", selectbean.getMatchprojectcondition().get(i).getNum());
                    } else if ("3".equals(selectbean.getMatchprojectcondition().get(i).getConditions())) {
                        intent.putExtra("minage", selectbean.getMatchprojectcondition().get(i).getNum());
                        intent.putExtra("maxage", selectbean.getMatchprojectcondition().get(i).getNum());
                    }
                }
            }
        } else {
            //类型中如果未添加项目条件使用最大值，和最小值
            intent.putExtra("maxage", 1000);
            intent.putExtra("minage", 0);
            intent.putExtra("sextype", 0);
        }


        return intent;
    }

    private void toIntent(Intent intent) {
        // Needs the loaded detail for its type field. The request code 1001 used in both branches
        // makes onActivityResult reload after a successful registration.
        if (pojo == null || pojo.getRes() == null) {
            Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        topay_mode.setVisibility(View.GONE);
        // Team groups open team creation with the match type. Individual groups open the
        // authentication-based form when the type is "1", and the plain registration form
        // otherwise.
        if ("1".equals(MyTextUtils.getNotNullString(selectbean.getTeamflag()))) {//团队项目进入团队创建界面
            intent.putExtra("onlinetype", pojo.getRes().getType());
            intent.setClass(getContext(), CreateTeamActivity.class);
            startActivityForResult(intent, 1001);
        } else {//个人项目即可报名
            if ("1".equals(pojo.getRes().getType())) {
                intent.setClass(getContext(), MatchReportByAuthenticationActivity.class);
            } else {
                intent.setClass(getContext(), MatchReportActivity.class);
            }
            startActivityForResult(intent, 1001);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The detail reloads every time the activity starts. This is also the first load after
        // onCreate.
        replace.autoRefresh();
    }


    /**
     * For a step of the progress bar: gray when select is below it, blue when select is exactly on
     * it, and the check mark once it has been passed. For example, select 2 gives step 1 checked,
     * step 2 blue, and steps 3 and 4 gray.
     */
    private int getpbIcon(int select, int type) {
        if (select < type) {
            //大灰
            return R.drawable.btn_noclicklight_biggray;
        } else if (select == type) {
            //激活蓝
            return R.drawable.btn_noclicklight_blue;
        } else {//已完成
            return R.drawable.ischeck;
        }

    }

    private void showInvitation() {
        // The input is cleared first, so an earlier wrong entry is not shown again.
        dialog.clearEd();
        dialog.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces id. The data switches to the new match on the next autoRefresh.
        intoIntent(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "赛事详情2.0页面";
    }
}
