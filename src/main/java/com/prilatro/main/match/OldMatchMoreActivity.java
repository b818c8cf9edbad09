/*
 * Shows one match's detail page and lets the user register for one of its projects. The match id
 * from the launching intent is posted to the detail endpoint, and the reply fills the banner, the
 * info text, the organizer, introduction and result sections, and a class picker with a project
 * picker beneath it. The chosen project lives in shared fields (selectbean, the ids and names,
 * cost, havepeople, isreport, teampeoplenum); clearDate resets them and bottomChanger draws them
 * into the pay panel and the register button. A register click runs real-name, under-18 cost,
 * selection, free-place and age/gender checks, may ask for an invitation code, and then opens the
 * team or single registration screen with request code 1001; an OK result from that screen
 * triggers a fresh load. Scrolling swaps between two copies of a three-tab title bar and
 * highlights the tab of the section in view.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.match.matchHomePack.Adapter.MatchMoreMessageAdapter;
import com.prilatro.main.match.matchReportPack.MatchReportActivity;
import com.prilatro.main.matchteam.CreateTeamActivity;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.EditAlertDialog;
import com.prilatro.pojo.LoginPojo;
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
 * State here is shared by the refresh callback, the two label pickers and the register handlers.
 * The selection fields mean something only until the next successful load, which calls clearDate
 * and rebuilds the pickers.
 */
public class OldMatchMoreActivity extends BaseActivity {
    View empty_end_f;
    TextView must_under_tv;

    TextView report_btn, status_tv;
    TextView tvxbf, tvcbf, tvzbf;

    View linBack;
    NestedScrollView nsv;
    /**
     * Scroll offsets where the result section (select_height_1) and the registration notes section
     * (select_height_2) begin. Zero means not yet measured. Both are worked out again from the
     * live section heights whenever havereplace is set.
     */
    int select_height_1 = 0, select_height_2 = 0;

    View title_line2;

    //底部支付接口
    View topay_mode, topaymode_gonebtn;

    //分享
    View share;

    /**
     * title_rv1 and title_rv2 show the same three tabs, and the scroll listener keeps one of them
     * visible at a time. messageAdapter lists the introduction items and endadapter lists the
     * result items.
     */
    RecyclerView title_rv1, title_rv2, message_rv, end_rv;
    MatchMoreTitleAdapter titleAdapter1, titleAdapter2;
    MatchMoreMessageAdapter messageAdapter, endadapter;

    /**
     * Index of the highlighted tab: 0 is introduction, 1 is notes, 2 is results. It is kept so
     * that selectChanger is called only when the section in view actually changes.
     */
    int select;

    SmartRefreshLayout replace;
    View
            line, ivPhone, ivLocation, title_line;
    TextView match_address_tv, all_people, report_people, report_end_tv, match_name_tv, start_match_tv, tvSublimt, type_project_title,project_conditiondesc_title;
    View head_mode, match_message_mode, need_under_mode, match_end_mode, topaymore_mode;

    RelativeLayout title_container, title_rv1_f;
    StackLabel select_project, type_project;
    Banner banner;
    GlideImageLoader glideImageLoader;
    StackLabel stackLabelView;
    ImageView paymode_match_iv;

    //支付
    TextView topay_coast, pay_select_tv, pay_match_people_tv, pay_match_cost_tv,project_conditiondesc_tv;
    View pay_line;

    /**
     * Values from the last successful detail reply, read later by the share, dial, navigation and
     * registration handlers. id is the exception: it comes from the launching intent's "id" extra
     * and is reused on every load.
     */
    String id, sharetitle, shareurl, matchname, phone, lat, lng, toaddress;
    private ShareBoard mShareBoard;

    /**
     * Both come from the chosen project. isreport values 0 to 3 pick the label, background and
     * clickability of report_btn in bottomChanger.
     */
    int teampeoplenum, isreport;
    String selectproject, selecttype, selectprojectid, selecttypeid;
    BigDecimal cost;
    /**
     * Free places in the chosen project: its limit minus the reported count, floored at 0. It is
     * also 0 whenever no project is chosen.
     */
    int havepeople = 0;

    /**
     * A non-empty code from the reply sends a register click through the invitation dialog before
     * the registration screen opens.
     */
    String invitationcode;
    ImageView cancel_report;
    /**
     * When true, the next scroll event or tab click measures the section offsets again. It is set
     * after each load so offsets follow the new content heights.
     */
    boolean havereplace;

    EditAlertDialog dialog;
    ArrayList<String> labels1 = new ArrayList<>();
    /**
     * Project chosen in the group picker. It is null until a group label is clicked, and again
     * after each load or class change. usrOk and toIntent read it directly, so they run only after
     * the register path has confirmed that selecttypeid is set.
     */
    SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean selectbean;

    /**
     * The order matters. Views must be found before intoDate attaches adapters and before
     * intoLisener wires handlers. autoRefresh then fires the refresh listener, and that listener
     * runs intoNet to load the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_more_old);
        intoView();
        intoDate();
        intoLisener();
        replace.autoRefresh();
    }

    /**
     * The selection defaults are set first so that bottomChanger, at the end of this method, can
     * draw the pay panel with cost 0 and nothing chosen before any data arrives.
     */
    private void intoView() {
        cost = new BigDecimal("0.0");
        havepeople = 0;
        selectproject = "";
        selecttype = "";
        nsv = findViewById(R.id.nsv);
        title_rv1 = findViewById(R.id.title_rv1);
        title_rv2 = findViewById(R.id.title_rv2);
        match_name_tv = findViewById(R.id.match_name_tv);
        tvSublimt = findViewById(R.id.tvSublimt);
        report_btn = findViewById(R.id.report_btn);
        topay_mode = findViewById(R.id.topay_mode);
        topaymode_gonebtn = findViewById(R.id.topaymode_gonebtn);
        line = findViewById(R.id.line);
        title_line = findViewById(R.id.title_line);
        title_line2 = findViewById(R.id.title_line2);
        type_project_title = findViewById(R.id.type_project_title);
        head_mode = findViewById(R.id.head_mode);
        match_message_mode = findViewById(R.id.match_message_mode);
        need_under_mode = findViewById(R.id.need_under_mode);
        match_end_mode = findViewById(R.id.match_end_mode);
        topaymore_mode = findViewById(R.id.topaymore_mode);
        title_container = findViewById(R.id.title_container);
        message_rv = findViewById(R.id.message_rv);
        title_rv1_f = findViewById(R.id.title_rv1_f);
        end_rv = findViewById(R.id.end_rv);
        select_project = findViewById(R.id.select_project);
        type_project = findViewById(R.id.type_project);
        stackLabelView = findViewById(R.id.stackLabelView);
        replace = findViewById(R.id.replace);
        pay_line = findViewById(R.id.pay_line);
        linBack = findViewById(R.id.linBack);
        banner = findViewById(R.id.banner);
        match_address_tv = findViewById(R.id.match_address_tv);
        report_end_tv = findViewById(R.id.report_end_tv);
        start_match_tv = findViewById(R.id.start_match_tv);
        status_tv = findViewById(R.id.status_tv);
        share = findViewById(R.id.share);
        all_people = findViewById(R.id.all_people);
        report_people = findViewById(R.id.report_people);
        ivPhone = findViewById(R.id.ivPhone);
        ivLocation = findViewById(R.id.ivLocation);
        tvzbf = findViewById(R.id.tvzbf);
        tvcbf = findViewById(R.id.tvcbf);
        tvxbf = findViewById(R.id.tvxbf);
        empty_end_f = findViewById(R.id.empty_end_f);
        must_under_tv = findViewById(R.id.must_under_tv);
        paymode_match_iv = findViewById(R.id.paymode_match_iv);
        project_conditiondesc_title=findViewById(R.id.project_conditiondesc_title);
        project_conditiondesc_tv=findViewById(R.id.project_conditiondesc_tv);

        //支付
        pay_match_cost_tv = findViewById(R.id.pay_match_cost_tv);
        pay_select_tv = findViewById(R.id.pay_select_tv);
        pay_match_people_tv = findViewById(R.id.pay_match_people_tv);
        topay_coast = findViewById(R.id.topay_coast);
        cancel_report = findViewById(R.id.cancel_report);
        bottomChanger();
    }

    /**
     * Builds the invitation dialog, list adapters, tab adapters and refresh header, and reads the
     * match id. havereplace starts true so that the first scroll measures the section offsets.
     */
    private void intoDate() {
        clearDate();
        havereplace = true;
        selectbean = null;
        dialog = new EditAlertDialog(
                getContext())
                .builder().setMsg("请输入邀请码")
                .setTitle("邀请码").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The typed text must equal the stored code exactly; a null code is first
                        // turned into its not-null string. usrOk runs again here because the
                        // result of the first age/gender check is not stored, and it rebuilds the
                        // intent from the current selection.
                        if (MyTextUtils.getNotNullString(invitationcode).equals(dialog.getEditText())){
                            Intent intent = usrOk();
                            if (intent != null) {
                                toIntent(intent);
                            }
                        }else {
                            Toast.makeText(getContext(), "邀请码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


        // Both tab bars use a three-column grid, so the three tab labels sit in a single row.
        title_rv1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        title_rv2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        message_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        end_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<String> strings = new ArrayList<>();
        strings.add("赛事介绍");
        strings.add("报名须知");
        strings.add("赛事结果");
        // Two adapters over one tab list let each bar draw its own highlight. Every selectChanger
        // call is made on both so they stay in step.
        titleAdapter1 = new MatchMoreTitleAdapter(getActivity(), strings);
        titleAdapter2 = new MatchMoreTitleAdapter(getActivity(), strings);
        title_rv1.setAdapter(titleAdapter1);
        title_rv2.setAdapter(titleAdapter2);
        select = 0;
        messageAdapter = new MatchMoreMessageAdapter(getActivity(), new ArrayList<>());
        endadapter = new MatchMoreMessageAdapter(getActivity(), new ArrayList<>());
        message_rv.setAdapter(messageAdapter);
        end_rv.setAdapter(endadapter);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.mipmap.loadfileimg) //加载成功之前占位图
                .fallback(R.mipmap.loadfileimg) //url为空的时候,显示的图片
                .error(R.mipmap.loadfileimg);  //加载错误之后的错误图
        glideImageLoader = new GlideImageLoader(true);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        // Match id posted to the detail endpoint. Every refresh reuses this value.
        id = getIntent().getStringExtra("id");

    }

    /**
     * Hides the pay panel, then opens the team creation screen when the chosen project's teamflag
     * is "1" and the single registration screen otherwise. Both use request code 1001 so
     * onActivityResult can reload after a successful registration. selectbean must be non-null
     * here.
     */
    private void toIntent(Intent intent) {
        topay_mode.setVisibility(View.GONE);
        if ("1".equals(MyTextUtils.getNotNullString(selectbean.getTeamflag()))) {
            intent.setClass(getContext(), CreateTeamActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            intent.setClass(getContext(), MatchReportActivity.class);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * While the pay panel is open, back only closes the panel. A second back, with the panel gone,
     * leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (topay_mode != null && topay_mode.getVisibility() == View.VISIBLE) {
            topay_mode.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        reloadNsvLisener();
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
        // One listener serves report_btn, tvSublimt, the panel close button and topaymore_mode,
        // and it branches on the clicked view's id. The real-name check and the under-18 check run
        // before that branch for every view sharing this listener.
        View.OnClickListener reportlisener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Isrealauth(true, "为保证赛事信息安全，报名参赛前需要进行实名认证")) {
                    return;
                }
                try {
                    // Age comes from the cached account's id number. Under 18 with cost above 20
                    // shows a dialog and stops; for example, age 16 with cost 30 is blocked and
                    // age 16 with cost 20 passes, because the test is strictly greater. Any
                    // exception here is swallowed, such as a missing cached account or an
                    // unparsable number, and the click goes on.
                    if ((IdCardUtils.getAgeByIdCard(MyTextUtils.getNotNullString(((LoginPojo.ResBean) Hawk.get("usr")).getAuthcode()), false)) < 18) {
                        if (cost.doubleValue() > 20) {
                            AlertDialog.getAlertDialog(getContext(), "提示", "为保护财产安全，实名认证未满十八周岁暂不支持大额支付（>20元）！请更换实名认证信息！", true, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, "", null).show();
                            return;
                        }
                    }
                } catch (Exception e) {

                }
                // The register button needs a class id, then a group id, then authentication, then
                // free places. usrOk then builds the intent and runs the age and gender checks; on
                // failure it has already shown its own toast and returns null.
                if (view.getId() == report_btn.getId()) {
                    if (MyTextUtils.isEmpty(selectprojectid)){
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

                    // havepeople is floored at 0 when a group is picked, so this catches both full
                    // projects and a reported count above the limit.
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
                    // tvSublimt opens the pay panel only for a logged-in user and only when the
                    // class picker has at least one label. Whether it can be clicked at all is set
                    // by reportstatuscode in intoNet.
                    if (!LoginUtils.haveLogin(getActivity(), true)) {
                        return;
                    }
                    if (select_project.getLabels().size()>0) {
                        topay_mode.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getContext(), "暂无可报名项目", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == topaymode_gonebtn.getId()) {
                    topay_mode.setVisibility(View.GONE);
                }

            }
        };
        report_btn.setOnClickListener(reportlisener);
        tvSublimt.setOnClickListener(reportlisener);
        tvSublimt.setClickable(false);
        topaymode_gonebtn.setOnClickListener(reportlisener);
        topaymore_mode.setOnClickListener(reportlisener);
        // A tab click scrolls to its section start, built from live heights. Position 0 scrolls to
        // head_mode plus line, position 1 adds match_message_mode, and position 2 adds
        // need_under_mode as well. For example, heights 600, 900, 2 and 400 give 602, 1502 and
        // 1902.
        OnItemClickLIsener itemClickLIsener = new OnItemClickLIsener() {
            @Override
            public void OnItemClick(int position, View v) {
                if (position == 0) {
                    nsv.smoothScrollTo(0, head_mode.getHeight() + line.getHeight());
                } else if (position == 1) {
                    // Only this branch clears havereplace after measuring. A click on tab 2
                    // re-measures select_height_1 but leaves havereplace set, so the next scroll
                    // event measures both offsets.
                    if (select_height_2 == 0 || havereplace) {
                        select_height_2 = head_mode.getHeight() + match_message_mode.getHeight() + line.getHeight();
                        havereplace = false;
                    }
                    nsv.smoothScrollTo(0, select_height_2);
                } else if (position == 2) {
                    if (select_height_1 == 0 || havereplace) {
                        select_height_1 = head_mode.getHeight() + match_message_mode.getHeight() + line.getHeight() + need_under_mode.getHeight();
                    }
                    nsv.smoothScrollTo(0, select_height_1);
                }
                // After a tab click the floating bar title_rv1 is shown. The scroll listener then
                // decides which bar stays visible, depending on whether the scroll ends above or
                // below head_mode.
                title_rv1.setVisibility(View.VISIBLE);
                title_rv1_f.setVisibility(View.VISIBLE);
                title_rv2.setVisibility(View.INVISIBLE);
            }
        };
        titleAdapter1.setOnItemClickLisener(itemClickLIsener);
        titleAdapter2.setOnItemClickLisener(itemClickLIsener);
        // Placeholder handler. A working one is installed each time a class label with projects is
        // clicked in intoNet.
        type_project.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int position, View v, String label) {

            }
        });
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTextUtils.isEmpty(phone)) {
                    return;
                }
                // ACTION_DIAL only puts the number into the dialer, so the user still places the
                // call and no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        });
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTextUtils.isEmpty(lat) || MyTextUtils.isEmpty(lng)) {
                    return;
                }
                // Navigation needs both coordinates. toaddress is passed through as the reply gave
                // it and may be null.
                MapNavigationUtil.goNav(getActivity(), getActivity().getSupportFragmentManager(), lat, lng, toaddress);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTextUtils.isEmpty(shareurl)) {
                    return;
                }
                // The share board is built once and then reused. Its callback reads shareurl and
                // sharetitle at click time, so it uses the latest load's values. Platforms are
                // added only when getShareNames returns a list, and that list must then hold at
                // least two names.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    List<String> shareNames = JShareUtils.getShareNames();
                    if (shareNames != null) {
                        SnsPlatform WeiXin = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", shareNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform WeiXinFriends = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", shareNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(WeiXin);
                        mShareBoard.addPlatform(WeiXinFriends);
                    }
                    mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, String platform) {
                            ShareParams shareParams = new ShareParams();
                            // Shares a web page. The url and title are forced to strings, the text
                            // is the title plus a fixed suffix, and the app logo is decoded as the
                            // mini program image.
                            shareParams.setUrl("" + shareurl);
                            shareParams.setText(sharetitle + "的赛事详情");
                            shareParams.setTitle("" + sharetitle);
                            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
                        }
                    });
                }
                mShareBoard.show();
            }
        });
        cancel_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topay_mode.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On each scroll event this re-measures the offsets if they are unset or stale, swaps the tab
     * bars at head_mode's height, and highlights the tab of the deepest section reached.
     */
    private void reloadNsvLisener() {
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (select_height_1 == 0 || havereplace) {
                    select_height_1 = head_mode.getHeight() + match_message_mode.getHeight() + line.getHeight() + need_under_mode.getHeight();
                }
                if (select_height_2 == 0 || havereplace) {
                    select_height_2 = head_mode.getHeight() + match_message_mode.getHeight() + line.getHeight();
                    havereplace = false;
                }
                //滚过头部后显示悬浮标题栏，回到头部内则切回原标题栏
                if (title_rv1.getVisibility() == View.INVISIBLE) {
                    if (scrollY >= head_mode.getHeight()) {
                        title_rv1.setVisibility(View.VISIBLE);
                        title_rv1_f.setVisibility(View.VISIBLE);
                        title_rv2.setVisibility(View.INVISIBLE);
                        title_line2.setVisibility(View.VISIBLE);
                        title_line.setVisibility(View.INVISIBLE);
                    }
                } else if (title_rv1.getVisibility() == View.VISIBLE) {
                    if (scrollY <= head_mode.getHeight()) {
                        title_rv2.setVisibility(View.VISIBLE);
                        title_line2.setVisibility(View.INVISIBLE);
                        title_line.setVisibility(View.VISIBLE);
                        title_rv1.setVisibility(View.INVISIBLE);
                        title_rv1_f.setVisibility(View.INVISIBLE);
                    }
                }
                // The deepest section is tested first so the larger offset wins. For example, with
                // select_height_2 1502 and select_height_1 1902, scrollY 1600 highlights tab 1,
                // and 1902 or more highlights tab 2.
                if (scrollY >= select_height_1) {
                    if (select != 2) {
                        titleAdapter1.selectChanger(2);
                        titleAdapter2.selectChanger(2);
                    }
                    select = 2;
                } else if (scrollY >= select_height_2) {
                    if (select != 1) {
                        titleAdapter1.selectChanger(1);
                        titleAdapter2.selectChanger(1);
                    }
                    select = 1;
                } else {
                    if (select != 0) {
                        titleAdapter1.selectChanger(0);
                        titleAdapter2.selectChanger(0);
                        select = 0;
                    }

                }
            }
        });
    }

    /**
     * Disables tvSublimt while loading, then posts the id to the detail endpoint, tagged with this
     * activity. A reply with code "200" fills the page, and any other code shows the reply's
     * message. An empty body returns with nothing changed, but onFinish still ends the refresh.
     */
    private void intoNet() {
        tvSublimt.setClickable(false);
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);

        OkGo.<String>post(API.apiSaishiDetail).tag(this).params(maps).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                SaishiDetailPojo pojo = JSON.parseObject(response.body(), SaishiDetailPojo.class);
                if (pojo.getCode().equals("200")) {
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));
                    List<String> images = new ArrayList<>();
                    if (pojo.getRes().getImglistpath() != null) {
                        // imglistpath is split on commas and each piece becomes a banner image
                        // exactly as it is. For example, "a.jpg,b.jpg" gives two images.
                        String[] split = MyTextUtils.getNotNullString(pojo.getRes().getImglistpath()).split(",");
                        for (String string : split) {
                            images.add(string);
                        }
                    }
                    banner.setImages(images).setDelayTime(Config.bannertime).setBannerAnimation(Transformer.Stack).setImageLoader(glideImageLoader)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // The full-screen preview opens only when Utils.needBigBanner
                                    // is set. Its folder name is the download path made relative
                                    // to the external storage root, and it is given the same image
                                    // list the banner shows.
                                    if (!Utils.needBigBanner) return;
                                    ImagePreview.getInstance().setContext(getContext()).setIndex(position).setFolderName(FileUtils.getDownPicPath(getContext())
                                            .replace(Environment.getExternalStorageDirectory() + "/", "")
                                    ).setImageList(images);
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), MyImagePreviewActivity.class);
                                    startActivity(intent);
                                    havereplace = false;
                                }
                            }).start();
                    // reportstatuscode 1 means registration is open and gets the blue status
                    // style. Any other code gets the gray style.
                    boolean notReporting = pojo.getRes().getReportstatuscode() != 1;
                    status_tv.setTextColor(Color.parseColor(notReporting ? "#999999" : "#5077FE"));
                    status_tv.setBackgroundResource(notReporting ? R.drawable.btn_noclickdrak_gray : R.drawable.canreport_radius);
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));
                    start_match_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getStarttime()));
                    report_end_tv.setText("截止至" + MyTextUtils.getNotNullString(pojo.getRes().getReportendtime()));

                    // The total is shown as "/" followed by the number, and falls back to "0" when
                    // missing.
                    all_people.setText("/" + MyTextUtils.getNotNullString(pojo.getRes().getTotalnum(), "0"));
                    report_people.setText("" + pojo.getRes().getReportnum());
                    match_address_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAddress(), "暂无"));
                    Glide.with(getContext()).load(MyTextUtils.getNotNullString(pojo.getRes().getImgidpath())).into(paymode_match_iv);

                    // labels feeds the read-only stackLabelView and gets a placeholder when there
                    // are no classes. labels1 feeds the class picker and stays empty in that case,
                    // so tvSublimt then reports that nothing can be registered. lists[i] holds the
                    // projects of class i at the same index as labels1, so a picker position maps
                    // straight to its projects.
                    List<String> labels = new ArrayList<>();
                    List<String> labels1 = new ArrayList<>();
                    List<List<SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean>> lists = new ArrayList<>();
                    if (pojo.getRes().getMatchclass().size() > 0) {
                        for (int i = 0; i < pojo.getRes().getMatchclass().size(); i++) {
                            labels.add(pojo.getRes().getMatchclass().get(i).getName());
                            labels1.add(pojo.getRes().getMatchclass().get(i).getName());
                            List<SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean> tem = new ArrayList<>();
                            if (pojo.getRes().getMatchclass().get(i).getClassprojectlist() != null) {
                                List<SaishiDetailPojo.ResBean.MatchclassBean.ClassprojectlistBean> classprojectlist = pojo.getRes().getMatchclass().get(i).getClassprojectlist();
                                for (int i1 = 0; i1 < classprojectlist.size(); i1++) {
                                    tem.add(classprojectlist.get(i1));
                                }
                            }
                            lists.add(tem);
                        }
                    } else {
                        labels.add("无");
                    }
                    // Each load drops any earlier selection. The cost text, selectbean, the group
                    // labels and the selection fields are reset before the class picker is
                    // rebuilt.
                    topay_coast.setText("");
                    selectbean = null;
                    stackLabelView.setLabels(labels);
                    select_project.setLabels(labels1);
                    type_project.setLabels(new ArrayList<>());
                    isreport = 0;
                    clearDate();

                    select_project.setOnLabelClickListener(new OnLabelClickListener() {
                        @Override
                        public void onClick(int position, View v, String label) {
                            topay_coast.setText("");
                            selectbean = null;
                            if (lists.get(position).size() > 0) {
                                type_project_title.setVisibility(View.VISIBLE);
                                type_project.setVisibility(View.VISIBLE);
                                havepeople = 0;
                                selectproject = pojo.getRes().getMatchclass().get(position).getName();
                                selectprojectid = pojo.getRes().getMatchclass().get(position).getId();
                                selecttype = "";
                                selecttypeid = "";
                                cost = new BigDecimal("0.0");
                                isreport = 0;
                                bottomChanger();

                                List<String> labels = new ArrayList<>();
                                for (int i = 0; i < lists.get(position).size(); i++) {
                                    labels.add(MyTextUtils.getNotNullString(lists.get(position).get(i).getName()) + "(" + ("1".equals(MyTextUtils.getNotNullString(lists.get(position).get(i).getTeamflag())) ? "团" : "个") +")");
                                }
                                // clearDate wipes the class name and id set just above, so they
                                // are set again right after. bottomChanger has already run with
                                // the class chosen and the group empty.
                                clearDate();
                                selectproject = pojo.getRes().getMatchclass().get(position).getName();
                                selectprojectid = pojo.getRes().getMatchclass().get(position).getId();
                                type_project.setLabels(labels);
                                type_project.setOnLabelClickListener(new OnLabelClickListener() {
                                    @Override
                                    public void onClick(int position1, View v, String s) {
                                        // Free places are the limit minus the reported count,
                                        // floored at 0. For example, limit 32 with 30 reported
                                        // gives 2, and limit 30 with 31 reported gives 0, so the
                                        // button shows the full label.
                                        havepeople = (lists.get(position).get(position1).getProjectlimitnum() - lists.get(position).get(position1).getProjectreportnum());
                                        if (havepeople < 0) {
                                            havepeople = 0;
                                        }
                                        selectbean = lists.get(position).get(position1);
                                        // Cost is parsed from the project's string and defaults to
                                        // "0.0". A string that is not a number makes BigDecimal
                                        // throw NumberFormatException.
                                        cost = new BigDecimal(MyTextUtils.getNotNullString(selectbean.getCost(), "0.0"));
                                        selecttype = MyTextUtils.getNotNullString(selectbean.getName());
                                        selecttypeid = MyTextUtils.getNotNullString(selectbean.getId());
                                        isreport = selectbean.getIsreport();
                                        teampeoplenum = selectbean.getTmembernum();
                                        project_conditiondesc_tv.setText(MyTextUtils.getNotNullString(selectbean.getConditiondesc(),"无"));
                                        bottomChanger();
                                    }
                                });
                            } else {
                                type_project_title.setVisibility(View.GONE);
                                type_project.setVisibility(View.GONE);
                            }
                        }
                    });
                    // A final reset after the picker is wired, followed by a redraw of the pay
                    // panel in its empty state.
                    clearDate();
                    bottomChanger();

                    shareurl = MyTextUtils.getNotNullString(pojo.getRes().getMatchshareurl());
                    sharetitle = MyTextUtils.getNotNullString(pojo.getRes().getTitle());
                    phone = MyTextUtils.getNotNullString(pojo.getRes().getPhone());
                    lat = MyTextUtils.getNotNullString(pojo.getRes().getLat());
                    lng = MyTextUtils.getNotNullString(pojo.getRes().getLng());
                    toaddress = pojo.getRes().getAddress();
                    matchname = MyTextUtils.getNotNullString(pojo.getRes().getTitle());
                    try {
                        // Organizer fields are rendered as HTML. If one of them throws, the
                        // remaining ones keep their previous text.
                        tvzbf.setText(Html.fromHtml(MyTextUtils.getNotNullString(pojo.getRes().getOrganizer3(), "无")));
                        tvxbf.setText(Html.fromHtml(MyTextUtils.getNotNullString(pojo.getRes().getOrganizer2(), "无")));
                        tvcbf.setText(Html.fromHtml(MyTextUtils.getNotNullString(pojo.getRes().getOrganizer(), "无")));

                    } catch (Exception e) {

                    }
                    if (pojo.getRes().getMatchintroducelist() != null) {
                        messageAdapter.upDate(pojo.getRes().getMatchintroducelist());
                    } else {
                        messageAdapter.upDate(new ArrayList<>());
                    }
                    must_under_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getDescs()));
                    if (pojo.getRes().getMatchresultinfo() != null) {
                        endadapter.upDate(pojo.getRes().getMatchresultinfo());
                    } else {
                        endadapter.upDate(new ArrayList<>());
                    }
                    // The empty placeholder for results is shown only when endadapter has no
                    // items.
                    empty_end_f.setVisibility(endadapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    // This may be null. MyTextUtils.isEmpty in the register handler then decides
                    // whether the invitation dialog is shown.
                    invitationcode = pojo.getRes().getInvitationcode();
                    pay_match_people_tv.setText("");
                    // tvSublimt is made clickable here. Status 3 and status 2 switch it off again,
                    // and status 1 keeps it on. Any other code leaves it clickable with its
                    // earlier text.
                    tvSublimt.setClickable(true);
                    if (pojo.getRes().getReportstatuscode() == 3) {
                        tvSublimt.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
                        tvSublimt.setClickable(false);
                        tvSublimt.setText("已结束");
                        status_tv.setText("已结束");
                    } else if (pojo.getRes().getReportstatuscode() == 2) {
                        tvSublimt.setText("报名未开始");
                        status_tv.setText("报名未开始");
                        tvSublimt.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
                        tvSublimt.setClickable(false);
                    } else if (pojo.getRes().getReportstatuscode() == 1) {
                        status_tv.setText("报名中");
                        tvSublimt.setText("报名");
                        tvSublimt.setBackground(getResources().getDrawable(R.drawable.btn_click_light_blue));
                        tvSublimt.setClickable(true);
                    }
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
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
                try {
                    havereplace = true;
                    replace.finishRefresh();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Resets the selection fields to "nothing chosen". It touches neither selectbean nor any view,
     * so callers clear selectbean themselves and call bottomChanger to show the change.
     */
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


    /**
     * Draws the shared selection state into the pay panel and report_btn. The free-place count and
     * the condition text appear only when both the class id and the group id are set. Cost is
     * shown through floatValue, so for example "12.50" is displayed as "¥12.5".
     */
    private void bottomChanger() {
        pay_match_people_tv.setText("剩余" + havepeople + "名额");
        if (!MyTextUtils.isEmpty(selectprojectid)&&!MyTextUtils.isEmpty(selecttypeid)) {
            pay_match_people_tv.setVisibility(View.VISIBLE);
            project_conditiondesc_tv.setVisibility(View.VISIBLE);
            project_conditiondesc_title.setVisibility(View.VISIBLE);
            pay_select_tv.setText("选择" + MyTextUtils.getNotNullString(selectproject,"项目类型") + "\t\t" + MyTextUtils.getNotNullString(selecttype,"项目分组"));
        } else {
            pay_match_people_tv.setVisibility(View.INVISIBLE);
            project_conditiondesc_tv.setVisibility(View.INVISIBLE);
            project_conditiondesc_title.setVisibility(View.INVISIBLE);
            pay_select_tv.setText("选择项目类型\t\t项目分组");
        }

        pay_match_cost_tv.setText("¥" + cost.floatValue());

        // For isreport 0 the button stays clickable and shows the full label only when a group is
        // chosen and havepeople is 0. That full button can still be tapped, and the click
        // handler's own check then shows the toast. Values 1, 2 and 3 show registered, unpaid and
        // full, and disable the button. Any other value leaves the button as it was.
        if (isreport == 0) {
            report_btn.setClickable(true);
            report_btn.setText(havepeople != 0 || MyTextUtils.isEmpty(selecttypeid) ? "报名" : "已满");
            report_btn.setBackground(getResources().getDrawable(havepeople != 0 || MyTextUtils.isEmpty(selecttypeid) ? R.drawable.btn_click_light_blue : R.drawable.btn_click_drak_blue));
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
     * Checks the cached account's id number against the project limits and shows a toast on any
     * failure. When maxage differs from minage, the age must lie strictly between them; for
     * example, min 12 and max 18 allow ages 13 to 17. When they are equal, the age must match
     * exactly. sextype 1 needs gender "M" and sextype 2 needs "F". Any exception counts as a
     * failed check.
     */
    public boolean dateOk(int maxage, int minage, int sextype) {

        LoginPojo.ResBean cacheres = (LoginPojo.ResBean) Hawk.get("usr");//缓存的账户信息
        if (cacheres == null) {
            Toast.makeText(getContext(), "缓存读取异常", Toast.LENGTH_SHORT).show();
            return false;
        }
        //认证过后的信息比较
        try {
            if (!IdCardUtils.validateCard(cacheres.getAuthcode())) {
                Toast.makeText(getContext(), "请检查您的身份证号", Toast.LENGTH_SHORT).show();
                return false;
            }
            int age = IdCardUtils.getAgeByIdCard(cacheres.getAuthcode(), false);
            if (maxage != minage) {
                if (age >= maxage) {
                    Toast.makeText(getContext(), "您的年龄需要小于" + maxage + "岁", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (age <= minage) {
                    Toast.makeText(getContext(), "您的年龄需要大于" + minage + "岁", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                if (age != minage) {
                    Toast.makeText(getContext(), "您的年龄需要等于" + minage + "岁", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (sextype != 0) {//0不限 1男 2女
                String gender = IdCardUtils.getGenderByIdCard(cacheres.getAuthcode());
                if (sextype == 1) {
                    if (!"M".equals(gender)) {
                        Toast.makeText(getContext(), "您的性别不符", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (sextype == 2) {
                    if (!"F".equals(gender)) {
                        Toast.makeText(getContext(), "您的性别不符", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        } catch (Exception e2) {
            Toast.makeText(getContext(), "您的身份证号认证失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the registration extras from the current selection and the project's conditions.
     * namecode "2" gives sextype. namecode "1" gives an age limit, where conditions "1" sets
     * minage, "2" sets maxage and "3" sets both to the same number. Limits that are absent fall
     * back to 1000, 0 and 0 in the dateOk call; for example, a lone minage of 12 checks ages 13 to
     * 999. It returns null when dateOk fails.
     */
    private Intent usrOk() {
        Intent intent = new Intent();
        intent.putExtra("matchname", matchname);
        intent.putExtra("selecttype", selecttype);
        intent.putExtra("selectproject", selectproject);
        intent.putExtra("matchid", id);
        intent.putExtra("selecttypeid", selecttypeid);
        intent.putExtra("teampeoplenum", teampeoplenum);
        intent.putExtra("cost", cost.floatValue());
        intent.putExtra("teamflag", MyTextUtils.getNotNullString(selectbean.getTeamflag()));
        if (selectbean.getMatchprojectcondition() != null && selectbean.getMatchprojectcondition().size() > 0) {
            for (int i = 0; i < selectbean.getMatchprojectcondition().size(); i++) {
                if ("2".equals(selectbean.getMatchprojectcondition().get(i).getNamecode())) {
                    intent.putExtra("sextype", selectbean.getMatchprojectcondition().get(i).getNum());
                } else if ("1".equals(selectbean.getMatchprojectcondition().get(i).getNamecode())) {
                    if ("1".equals(selectbean.getMatchprojectcondition().get(i).getConditions())) {
                        intent.putExtra("minage", selectbean.getMatchprojectcondition().get(i).getNum());
                    } else if ("2".equals(selectbean.getMatchprojectcondition().get(i).getConditions())) {
                        intent.putExtra("maxage", selectbean.getMatchprojectcondition().get(i).getNum());
                    } else if ("3".equals(selectbean.getMatchprojectcondition().get(i).getConditions())) {
                        intent.putExtra("minage", selectbean.getMatchprojectcondition().get(i).getNum());
                        intent.putExtra("maxage", selectbean.getMatchprojectcondition().get(i).getNum());
                    }
                }
            }
        } else {
            intent.putExtra("maxage", 1000);
            intent.putExtra("minage", 0);
            intent.putExtra("sextype", 0);
        }
        if (dateOk(intent.getIntExtra("maxage", 1000), intent.getIntExtra("minage", 0), intent.getIntExtra("sextype", 0))) {
            return intent;
        } else {
            return null;
        }
    }

    private void showInvitation() {
        // Clears any earlier input so a previous wrong code is not shown again.
        dialog.clearEd();
        dialog.show();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful registration the caller is told OK and the page reloads, so the
        // button reflects the new registration state.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                setResult(RESULT_OK);
                replace.autoRefresh();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String getActivityName() {
        return "赛事1.0详情页";
    }
}
