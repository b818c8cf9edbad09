/*
 * Shows the details of one match or event: it POSTs the id to the detail endpoint, parses the
 * reply with fastjson into a SaishiDetailPojo and fills the views in initUI. initUI also attaches
 * every click listener, so the buttons only do something after a successful load. The canopen flag
 * decides whether onStart fetches again, and click handlers set it back to true before opening
 * login or the report screen. The shared dialog must be built in onCreate before any fetch,
 * because selectType only fills in and shows it.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.constant.API;
import com.prilatro.main.match.EndMessageAdapter;
import com.prilatro.main.match.MatchEndActivity;
import com.prilatro.main.match.matchReportPack.OldMatchReportActivity;
import com.prilatro.main.matchteam.OldCreateTeamActivity;
import com.prilatro.main.my.Authentication2;
import com.prilatro.myview.MyStringCallback;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 详情
 */
public class SaishiDetail extends BaseActivity {
    /**
     * The views are bound by ButterKnife.bind in onCreate, which must run before getSaishiDetail
     * touches tkyxy and isunderstan.
     */
    @BindView(R.id.tv_barTitle)
    TextView tvBarTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.mustUnder)
    RecyclerView mustUnder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zbf)
    TextView tvzbf;
    @BindView(R.id.tv_xbf)
    TextView tvxbf;
    @BindView(R.id.tv_cbf)
    TextView tvcbf;
    @BindView(R.id.tv_lxfs)
    TextView tvlxfs;
    @BindView(R.id.tv_bmkssz)
    TextView tvbmkssz;
    @BindView(R.id.tv_bmjssz)
    TextView tvbmjssz;
    @BindView(R.id.tv_bskssj)
    TextView tvbskssj;
    @BindView(R.id.tv_bsjssj)
    TextView tvbsjssj;
    @BindView(R.id.tv_bsdd)
    TextView tvbsdd;
    @BindView(R.id.tv_bmzg)
    TextView tvbmzg;
    @BindView(R.id.tv_ryxe)
    TextView tvryxe;
    @BindView(R.id.tv_bmzt)
    TextView tvbmzt;
    @BindView(R.id.tv_bmfy)
    TextView tvbmfy;
    @BindView(R.id.tv_bmrs)
    TextView tvbmrs;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sumit)
    TextView tvSumit;
    @BindView(R.id.tv_tkyxy)
    TextView tkyxy;
    @BindView(R.id.isunderstan)
    CheckBox isunderstan;
    @BindView(R.id.seek_end)
    TextView seekend;
    @BindView(R.id.createteam_btn)
    TextView createteam_btn;
    /**
     * Sent as the "id" request parameter and passed on as the "id" extra to the report and
     * create-team screens.
     */
    String id;
    /**
     * Gates the fetch in onStart. Example: the first onStart loads the data and clears the flag.
     * If the user then opens OldMatchReportActivity, the flag is set to true again, so the onStart
     * on return reloads the status. A plain pause and resume does not reload.
     */
    boolean canopen=true;
    /**
     * Holds the last parsed response. It stays unset until the first successful reply.
     */
    SaishiDetailPojo saishiDetailPojo;
    private ShareBoard mShareBoard;
    /**
     * title and url are copied out of the response in initUI because mShareBoardlistener is a
     * field initializer and reads them only when a platform is chosen.
     */
    String title="";
    String url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, or there are no views to bind.
        setContentView(R.layout.sd_ss_detail);
        ButterKnife.bind(this);



        // The dialog is created once here, so selectType only changes its texts and icon.
        intodialog();
        canopen=true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs every time the activity returns to the foreground. The flag is cleared
        // before the request, so only one fetch starts per true value.
        if (canopen){
            canopen=false;
            getSaishiDetail();

        }
    }

    /**
     * 获取详情
     */
    private void getSaishiDetail() {
        // The loading indicator is dismissed in both the success and the error callback.
        showLoading();

        Map<String, String> map = new HashMap<>();

            map.put("id", id);

        // The agreement text is prepared but hidden together with the checkbox on every fetch;
        // initUI only ever sets these two to GONE, never back to visible.
        tkyxy.setText(Html.fromHtml("我已同意\t<font color='#5077FE'>条款与协议</font>"));
        tkyxy.setVisibility(View.GONE);
        isunderstan.setVisibility(View.GONE);


        // Tagging the request with this activity lets OkGo identify it by tag.
        OkGo.<String>post(API.apiSaishiDetail)
                .tag(SaishiDetail.this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();


                        // On an empty body the loading indicator is already gone and the views
                        // keep their layout defaults, with no listeners attached.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        saishiDetailPojo = JSON.parseObject(response.body(), SaishiDetailPojo.class);

                        initUI(saishiDetailPojo);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });

    }

    /**
     * Fills the views from the response and installs the listeners. The lambdas capture the object
     * passed in here and read its values at click time, not when they are attached.
     */
    void initUI(SaishiDetailPojo saishiDetailPojo) {









        //广告图
        List<String> images = new ArrayList<>();
        // imglistpath is a comma-separated list. For example, "a.jpg,b.jpg" gives two banner
        // pages; when it is null the banner starts with an empty list.
        if (saishiDetailPojo.getRes().getImglistpath()!=null){
            String[] imgs = saishiDetailPojo.getRes().getImglistpath().split(",");
            for (String img:imgs){
                images.add(img);
            }
        }



        GlideImageLoader gi = new GlideImageLoader(true);

        // Config.bannertime sets the page delay and Transformer.Stack sets the page animation.
        banner.setImages(images)
                .setDelayTime(Config.bannertime)
                .setBannerAnimation(Transformer.Stack)
                .setImageLoader(gi)
                .start();


        tvBarTitle.setText("赛事详情");
        //赛事名称
        tvTitle.setText(saishiDetailPojo.getRes().getTitle().isEmpty()?"无":saishiDetailPojo.getRes().getTitle());
        //比赛信息
        tvContent.setText(saishiDetailPojo.getRes().getDescs() + "");
        //总承办方
        try {
            // Html.fromHtml renders the organizer lists. Replacing "、" with <br> puts each name on
            // its own line, so "A、B" shows as two lines, and null or empty shows "无". Any
            // exception in these three lines is caught and ignored, leaving the remaining fields
            // to be filled.
            tvzbf.setText(Html.fromHtml((saishiDetailPojo.getRes().getManagername() == null || saishiDetailPojo.getRes().getManagername().isEmpty()) ? "无" : saishiDetailPojo.getRes().getManagername().replace("、", "<br>")));
            //协办方
            tvxbf.setText(Html.fromHtml((saishiDetailPojo.getRes().getOrganizer2() == null || saishiDetailPojo.getRes().getOrganizer2().isEmpty()) ? "无" : saishiDetailPojo.getRes().getOrganizer2().replace("、", "<br>")));
            //承办方
            tvcbf.setText(Html.fromHtml((saishiDetailPojo.getRes().getOrganizer() == null || saishiDetailPojo.getRes().getOrganizer().isEmpty()) ? "无" : saishiDetailPojo.getRes().getOrganizer().replace("、", "<br>")));
        }catch (Exception e){}
        //联系方式
        tvlxfs.setText(Html.fromHtml( "<b>联系方式：</b>" + ((saishiDetailPojo.getRes().getPhone() == null || saishiDetailPojo.getRes().getPhone().isEmpty()) ? "无" : (saishiDetailPojo.getRes().getPhone()))));
        //报名开始时间
        tvbmkssz.setText(Html.fromHtml( "<b>报名开始时间：</b>" +((saishiDetailPojo.getRes().getReportbegintime() == null || saishiDetailPojo.getRes().getReportbegintime().isEmpty()) ? "无" : saishiDetailPojo.getRes().getReportbegintime()) ));
        //报名结束时间
        tvbmjssz.setText(Html.fromHtml(  "<b>报名结束时间：</b>" +(saishiDetailPojo.getRes().getReportendtime().isEmpty() ? "无" : saishiDetailPojo.getRes().getReportendtime()) ));
        //赛事开始时间
        tvbskssj.setText(Html.fromHtml(  "<b>比赛开始时间：</b>" +(saishiDetailPojo.getRes().getStarttime().isEmpty() ? "无" : saishiDetailPojo.getRes().getStarttime())));
        //赛事结束时间
        tvbsjssj.setText(Html.fromHtml( "<b>比赛结束时间：</b>" +(saishiDetailPojo.getRes().getEndtime().isEmpty() ? "无" : saishiDetailPojo.getRes().getEndtime()) ));
        //比赛地点
        tvbsdd.setText(Html.fromHtml(saishiDetailPojo.getRes().getAddress().isEmpty() ? "无" : saishiDetailPojo.getRes().getAddress()) );
        //报名资格
        tvbmzg.setText(saishiDetailPojo.getRes().getQualidesc().isEmpty() ?( "无") : saishiDetailPojo.getRes().getQualidesc());
        //人员限额
        tvryxe.setText(Html.fromHtml( "<b>人员限额：</b>" + (saishiDetailPojo.getRes().getNum().isEmpty() ? "无" : saishiDetailPojo.getRes().getNum())));
        //报名状态
        tvbmzt.setText(Html.fromHtml( "<b>报名状态：</b>" + (saishiDetailPojo.getRes().getReportstatus().isEmpty() ? "无" : saishiDetailPojo.getRes().getReportstatus())));
        // The submit button starts with the raw status text; the lines below may relabel it, set
        // its background or hide related views.
        tvSumit.setText("" + (saishiDetailPojo.getRes().getReportstatus().isEmpty() ? "无" : saishiDetailPojo.getRes().getReportstatus()));
        //报名费用
        tvbmfy.setText( Html.fromHtml( "<b>报名费用：</b>" + ((saishiDetailPojo.getRes().getCost() == null || saishiDetailPojo.getRes().getCost().isEmpty())?"无": saishiDetailPojo.getRes().getCost())));
        //报名人数
        tvbmrs.setText( Html.fromHtml( "<b>报名人数：</b>" + (saishiDetailPojo.getRes().getReportnum()) + "人"));

        // The status "报名中" becomes the button action label "报名". Any other status text stays as
        // the label.
        if (tvSumit.getText().toString().equals("报名中")) {
            tvSumit.setText("报名");
        }

        // Branches on reportstatuscode. Code 3 shows the results button, hides create-team and
        // calls setClickable(false). Code 2 keeps create-team visible with the same button
        // treatment. Code 1 hides the results button and then decides by userreport. Any other
        // code leaves the layout defaults.
        if (saishiDetailPojo.getRes().getReportstatuscode() == 3) {
            seekend.setVisibility(View.VISIBLE);
            createteam_btn.setVisibility(View.GONE);
            tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
            tvSumit.setClickable(false);
        } else if (saishiDetailPojo.getRes().getReportstatuscode() == 2) {
            createteam_btn.setVisibility(View.VISIBLE);
            tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
            tvSumit.setClickable(false);
        } else if (saishiDetailPojo.getRes().getReportstatuscode() == 1) {
            seekend.setVisibility(View.GONE);
            createteam_btn.setVisibility(View.VISIBLE);
            // userreport 0 gets the dark background and hides the agreement views.
            if (saishiDetailPojo.getRes().getUserreport() == 0) {
                tvSumit.setClickable(false);
                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
                isunderstan.setVisibility(View.GONE);
                tkyxy.setVisibility(View.GONE);
            }
            // For these codes the button keeps its appearance; the click handler shows the
            // matching reason through selectType.
            if (saishiDetailPojo.getRes().getUserreport() == 2 || saishiDetailPojo.getRes().getUserreport() == 3 || saishiDetailPojo.getRes().getUserreport() == 4 || saishiDetailPojo.getRes().getUserreport() == 6|| saishiDetailPojo.getRes().getUserreport() == 7) {
                //这些状态在点击报名时提示原因，这里不做处理
            }  else if (saishiDetailPojo.getRes().getUserreport() == 4) {

                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
                tvSumit.setClickable(false);
                seekend.setVisibility(View.VISIBLE);
                isunderstan.setVisibility(View.GONE);
                tkyxy.setVisibility(View.GONE);
            } else if (saishiDetailPojo.getRes().getUserreport() == 5) {
                tvSumit.setClickable(false);
                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
                isunderstan.setVisibility(View.GONE);
                tkyxy.setVisibility(View.GONE);
                tvSumit.setText("已报名");
                createteam_btn.setVisibility(View.GONE);
            }
        }

        // Opens the results screen only when matchresultstatus is 1, using the id from the
        // response. Otherwise it shows dialog type 1.
        seekend.setOnClickListener(v -> {
            if (saishiDetailPojo.getRes().getMatchresultstatus() == 1) {
                Intent intent = new Intent(getContext(), MatchEndActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP reuses a MatchEndActivity that is already on top
                // instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("id", saishiDetailPojo.getRes().getId() + "");
                startActivity(intent);
            } else {
                selectType(1);
            }
        });


        // These copies are what the share listener actually sends.
        url=saishiDetailPojo.getRes().getMatchshareurl();
        title=saishiDetailPojo.getRes().getTitle();

        // The share board is built on the first click and reused after that. Two platforms are
        // added only when getShareNames returns a list, and they take its first and second entries
        // as display names.
        share.setOnClickListener(v -> {
            if (mShareBoard == null) {
                mShareBoard = new ShareBoard(SaishiDetail.this);
                List<String> list = JShareUtils.getShareNames();

                if (list != null) {
                    SnsPlatform mqqPlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", list.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                    SnsPlatform wxCirclePlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", list.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);


                    mShareBoard.addPlatform(mqqPlatform);
                    mShareBoard.addPlatform(wxCirclePlatform);
                }
                // A platform chosen on the board is routed to mShareBoardlistener, which performs
                // the share.
                mShareBoard.setShareboardclickCallback(mShareBoardlistener);
            }


            ShareParams params = new ShareParams();
            params.setUrl("" + saishiDetailPojo.getRes().getMatchshareurl());
            params.setText(saishiDetailPojo.getRes().getTitle() + "的赛事详情");
            params.setTitle("" + saishiDetailPojo.getRes().getTitle());
            params.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
            params.setShareType(Platform.SHARE_WEBPAGE);
            mShareBoard.show();
        });


        //初始化赛事流程
        mustUnder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The process list comes from matchintroducelist and is shown top to bottom by
        // EndMessageAdapter.
        mustUnder.setAdapter(new EndMessageAdapter(getActivity(), saishiDetailPojo.getRes().getMatchintroducelist()));


        //立即报名
        tvSumit.setOnClickListener(v -> {
            //判断是否登录

            if (Hawk.contains("token") && !MyTextUtils.isEmpty(Hawk.<String>get("token"))){
                // The cached login user is read from Hawk under "usr". An isrealauth of null or
                // "0" sends the user to Authentication2 and stops here.
                LoginPojo.ResBean ru=Hawk.get("usr");

                if (ru.getIsrealauth()==null){
                    Intent intent = new Intent(SaishiDetail.this.getContext(), Authentication2.class);
                    SaishiDetail.this.startActivity(intent);
                    Toast.makeText(this.getContext(),"未登录",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ru.getIsrealauth().equals("0")){
                    Intent intent = new Intent(SaishiDetail.this.getContext(), Authentication2.class);
                    SaishiDetail.this.startActivity(intent);
                    Toast.makeText(this.getContext(),"未登录",Toast.LENGTH_SHORT).show();
                    return;
                }





            }else{

                // Without a token the user is sent to login, and canopen is set so the details
                // reload when this screen starts again.
                Toast.makeText(this.getContext(),"未登录",Toast.LENGTH_SHORT).show();
                LoginUtils.toLogin(this.getActivity(),LoginUtils.getPublicLoginCallBack(this.getActivity(),false));
                canopen=true;
                return;
            }











                // Only userreport 1 opens the report form. It checks the token again, sets canopen
                // so the status reloads on return, and passes the id, title, end time and address,
                // using "无" for an empty address. The phone number is attached as a tel: URI.
                if (saishiDetailPojo.getRes().getUserreport() == 1) {

                    if (Hawk.contains("token") && !MyTextUtils.isEmpty(Hawk.<String>get("token"))){
                        canopen=true;

                        Intent intent = new Intent(SaishiDetail.this, OldMatchReportActivity.class);
                        intent.setData(Uri.parse("tel:" + saishiDetailPojo.getRes().getPhone()));
                        intent.putExtra("id", id);
                        intent.putExtra("ssmc_str", saishiDetailPojo.getRes().getTitle());
                        intent.putExtra("bssj_str", saishiDetailPojo.getRes().getEndtime());
                        intent.putExtra("bsdd_str", (saishiDetailPojo.getRes().getAddress().isEmpty() ? "无" : saishiDetailPojo.getRes().getAddress()) + "");
                        startActivity(intent);
                    }else{
                        Toast.makeText(this.getContext(),"未登录",Toast.LENGTH_SHORT).show();
                        LoginUtils.toLogin(this.getActivity(),LoginUtils.getPublicLoginCallBack(this.getActivity(),false));
                        canopen=true;
                        return;
                    }

                } else if (saishiDetailPojo.getRes().getUserreport() == 2) {
                    // Codes 2, 3, 4, 6, 7 and 8 are passed straight to selectType, whose codes
                    // match userreport. Codes 0 and 5 fall through with no action.
                    selectType(2);
                } else if (saishiDetailPojo.getRes().getUserreport() == 3) {
                    selectType(3);
                } else if (saishiDetailPojo.getRes().getUserreport() == 4) {
                    selectType(4);
                } else if (saishiDetailPojo.getRes().getUserreport() == 6) {
                    selectType(6);
                } else if (saishiDetailPojo.getRes().getUserreport() == 7) {
                    selectType(7);
                }else if (saishiDetailPojo.getRes().getUserreport() == 8) {
                    selectType(8);
                }
        });

    }

    /**
     * Builds a webpage share from the copied title and url with the bundled logo image, then hands
     * it to JShareInterface for the chosen platform name with the listener from ShareUtils.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {

            //创建分享消息实例
            ShareParams params = new ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle("" + title);
            params.setText(title + "的赛事详情");
            params.setUrl("" + url);
            params.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));


            JShareInterface.share(platform, params, ShareUtils.getNorLisener(getActivity()));
        }
    };



    /**
     * These views belong to the single dialog built in intodialog and are rewritten by selectType
     * before each show.
     */
    View ad_view;
    TextView ad_title;
    TextView ad_message,ad_report_btn;
    ImageView ad_icon_ic;
    AlertDialog ad;
    /**
     * The layout is inflated without a parent, and the dialog supplies its container. Back and
     * outside touches are disabled, so report_btn, which dismisses it, is the only way to close
     * it.
     */
    private void intodialog(){

        ad_view = LayoutInflater.from(this).inflate(R.layout.match_dialog,null,false);
        ad_title = ad_view.findViewById(R.id.title);
        ad_report_btn = ad_view.findViewById(R.id.report_btn);
        ad_message = ad_view.findViewById(R.id.message);
        ad_icon_ic = ad_view.findViewById(R.id.icon_ic);
        ad = new AlertDialog.Builder(this, R.style.dialog)
                .setView(ad_view)
                .create();
        ad_report_btn.setOnClickListener((v)->{
            ad.dismiss();
        });
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back finishes the activity. Create-team opens OldCreateTeamActivity with the same id.
     */
    @OnClick({R.id.lin_back,R.id.createteam_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.lin_back:
                finish();
                break;
            case R.id.createteam_btn:

                Intent intent = new Intent(getContext(), OldCreateTeamActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 1、尚未公布比赛结果，无法查看
     * 2、报名人数已满，无法报名
     * 3、暂不符合报名资格，无法报名
     * 4、报名已结束，无法报名
     * 6、年龄不符合，无法报名
     * 7、性别不符合，无法报名
     * 8、存在未支付的报名订单，无法报名
     */
    void selectType(int type) {
        // Each known code sets the title, message and the shared failure icon before the dialog is
        // shown. A code without a branch, such as 5, still calls show, with whatever texts were
        // set last or the layout defaults. Exceptions are caught and ignored, so a failure here
        // shows nothing.
        try {
            if (type == 1) {
                ad_title.setText("无法查看！");
                ad_message.setText("尚未公布比赛结果");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (type == 2) {

                ad_title.setText("无法报名！");
                ad_message.setText("人数已满");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (type == 3) {

                ad_title.setText("无法报名！");
                ad_message.setText("暂不符合报名资格");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (type == 4) {

                ad_title.setText("无法报名！");
                ad_message.setText("报名已结束");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (type == 6) {

                ad_title.setText("无法报名！");
                ad_message.setText("年龄不符合");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (type == 7) {

                ad_title.setText("无法报名！");
                ad_message.setText("性别不符合");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (type == 8) {

                ad_title.setText("无法报名！");
                ad_message.setText("存在未支付的报名订单");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            }
            ad.show();
        }catch (Exception e){}


    }

    @Override
    public String getActivityName() {
        // Returns a fixed display name for this screen and does not depend on any state.
        return "1.0版本赛事页面";
    }
}
