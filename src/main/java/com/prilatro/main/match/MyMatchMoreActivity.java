/*
 * Shows the detail page of one match: onCreate reads the match id from the launching intent,
 * builds a reusable alert dialog, then posts the id to the detail endpoint. The parsed response is
 * kept in saishiDetailPojo and handed to initUI, which fills the banner, the text fields, the
 * intro list and the cost, and wires the two buttons. The results button opens MatchEndActivity
 * once results exist and otherwise shows the dialog through selectType. The code button opens
 * MyMatchRcodeActivity with the match id and title. Clicks on the back bar and the contact line go
 * through onViewClicked, and dialing needs the detail to have loaded.
 */
package com.prilatro.main.match;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SaishiDetailPojo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyMatchMoreActivity extends BaseActivity {

    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.tvBarTitle)
    TextView tvBarTitle;

    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvbmkssz)
    TextView tvbmkssz;
    @BindView(R.id.tvbmjssz)
    TextView tvbmjssz;
    @BindView(R.id.tvbmrs)
    TextView tvbmrs;
    @BindView(R.id.tvzbf)
    TextView tvzbf;
    @BindView(R.id.tvxbf)
    TextView tvxbf;
    @BindView(R.id.tvcbf)
    TextView tvcbf;
    @BindView(R.id.tvlxfs)
    TextView tvlxfs;
    @BindView(R.id.must_money)
    TextView must_money;
    @BindView(R.id.tvbskssj)
    TextView tvbskssj;
    @BindView(R.id.tvbsjssj)
    TextView tvbsjssj;
    @BindView(R.id.tvbsdd)
    TextView tvbsdd;
    @BindView(R.id.tvbmfy)
    TextView tvbmfy;
    @BindView(R.id.tvbmzg)
    TextView tvbmzg;
    @BindView(R.id.tvryxe)
    TextView tvryxe;
    @BindView(R.id.tvbmzt)
    TextView tvbmzt;
    @BindView(R.id.seekRcode)
    TextView seekRcode;
    @BindView(R.id.seekend)
    TextView seekend;
    @BindView(R.id.mustUnder)
    RecyclerView mustUnder;
    /**
     * Dialog and its inner views, created once in intodialog and refilled by selectType each time
     * it is shown.
     */
    AlertDialog ad;
    View ad_view;
    TextView ad_title, ad_report_btn, ad_message;
    ImageView ad_icon_ic;
    /**
     * Null until the detail request succeeds with a non-empty body; the contact click checks it
     * before use.
     */
    SaishiDetailPojo saishiDetailPojo;
    /**
     * Match id taken from the "id" intent extra and sent as the "id" request parameter.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_more);
        ButterKnife.bind(this);
        // The dialog is built before any request, so its views already exist when a button wired
        // in initUI calls selectType.
        intodialog();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        getSaishiDetail();
    }

    private void getSaishiDetail() {
        // The loading indicator is cleared in both the success and the error callback.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGo.<String>post(API.apiSaishiDetail)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            // Loading is dismissed before parsing, so it goes away even when
                            // parsing or initUI throws; those exceptions are swallowed and the
                            // page stays as laid out.
                            dismissLoading();
                            // An empty body returns early, leaving saishiDetailPojo null and the
                            // page unfilled.
                            if (MyTextUtils.isEmpty(response.body())) return;
                            saishiDetailPojo = JSON.parseObject(response.body(), SaishiDetailPojo.class);
                            initUI(saishiDetailPojo);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        try {
                            super.onError(response);
                            dismissLoading();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Runs once per successful response. Most text fields follow one pattern: the value, or "无"
     * when it is empty, sometimes behind a bold label that Html.fromHtml renders.
     */
    void initUI(final SaishiDetailPojo saishiDetailPojo) {

        ArrayList<String> imgs = new ArrayList<>();
        // The image list is one comma-separated string, so "a.jpg,b.jpg" becomes two banner
        // images; a null value leaves the banner with an empty list.
        if (saishiDetailPojo.getRes().getImglistpath() != null) {
            String[] ss = saishiDetailPojo.getRes().getImglistpath().split(",");
            for (String s : ss) {
                imgs.add(s);
            }
        }
        GlideImageLoader imageLoader=new GlideImageLoader(true);
        banner.setImages(imgs)
                .setDelayTime(Config.bannertime).setBannerAnimation(Transformer.Stack).setImageLoader(imageLoader).start();
        tvBarTitle.setText("赛事详情");
        tvTitle.setText(saishiDetailPojo.getRes().getTitle().isEmpty() ? "无" : saishiDetailPojo.getRes().getTitle());
        tvContent.setText(saishiDetailPojo.getRes().getDescs());
        // These three fields check for null as well as empty and share one try, so an exception in
        // one skips the rest of this group but not the fields after it.
        try {
            tvzbf.setText(Html.fromHtml(saishiDetailPojo.getRes().getManagername() == null || saishiDetailPojo.getRes().getManagername().isEmpty() ? "无" : saishiDetailPojo.getRes().getManagername()));//组办方
            tvxbf.setText(Html.fromHtml(saishiDetailPojo.getRes().getOrganizer2() == null || saishiDetailPojo.getRes().getOrganizer2().isEmpty() ? "无" : saishiDetailPojo.getRes().getOrganizer2()));//协办方
            tvcbf.setText(Html.fromHtml(saishiDetailPojo.getRes().getOrganizer() == null || saishiDetailPojo.getRes().getOrganizer().isEmpty() ? "无" : saishiDetailPojo.getRes().getOrganizer()));//承办方
        } catch (Exception e) {
        }
        tvlxfs.setText(Html.fromHtml("<b>联系方式：</b>" + (saishiDetailPojo.getRes().getPhone() == null || saishiDetailPojo.getRes().getPhone().isEmpty() ? "无" : (saishiDetailPojo.getRes().getPhone()))));//联系电话
        tvbmkssz.setText(Html.fromHtml("<b>报名开始时间：</b>" + (saishiDetailPojo.getRes().getReportbegintime() == null || saishiDetailPojo.getRes().getReportbegintime().isEmpty() ? "无" : (saishiDetailPojo.getRes().getReportbegintime()))));
        tvbmjssz.setText(Html.fromHtml("<b>报名结束时间：</b>" + (saishiDetailPojo.getRes().getReportendtime().isEmpty() ? "无" : saishiDetailPojo.getRes().getReportendtime())));
        tvbskssj.setText(Html.fromHtml("<b>比赛开始时间：</b>" + (saishiDetailPojo.getRes().getStarttime().isEmpty() ? "无" : saishiDetailPojo.getRes().getStarttime())));
        tvbsjssj.setText(Html.fromHtml("<b>比赛结束时间：</b>" + (saishiDetailPojo.getRes().getEndtime().isEmpty() ? "无" : (saishiDetailPojo.getRes().getEndtime()))));
        tvbsdd.setText(Html.fromHtml(saishiDetailPojo.getRes().getAddress().isEmpty() ? "无" : (saishiDetailPojo.getRes().getAddress())));
        tvbmzg.setText((saishiDetailPojo.getRes().getQualidesc().isEmpty() ? "无" : saishiDetailPojo.getRes().getQualidesc()));
        tvryxe.setText(Html.fromHtml("<b>人员限额：</b>" + (saishiDetailPojo.getRes().getNum().isEmpty() ? "无" : (saishiDetailPojo.getRes().getNum()))));
        tvbmzt.setText(Html.fromHtml("<b>报名状态：</b>" + (saishiDetailPojo.getRes().getReportstatus().isEmpty() ? "无" : (saishiDetailPojo.getRes().getReportstatus()))));
        tvbmfy.setText(Html.fromHtml("<b>报名费用：</b>" + (saishiDetailPojo.getRes().getCost().isEmpty() ? "无" : (saishiDetailPojo.getRes().getCost()))));
        // The report count is appended with the unit 人, so 30 becomes "30人"; no "无" fallback
        // applies here.
        tvbmrs.setText(Html.fromHtml("<b>报名人数：</b>" + (saishiDetailPojo.getRes().getReportnum() + "人")));
        // The intro list is shown vertically by EndMessageAdapter over matchintroducelist from the
        // response.
        mustUnder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mustUnder.setAdapter(new EndMessageAdapter(getActivity(), saishiDetailPojo.getRes().getMatchintroducelist()));
        // Unlike tvbmfy, which shows "无" for an empty cost, this amount shows "0元".
        must_money.setText("" + (saishiDetailPojo.getRes().getCost().isEmpty() ? "0元"  : (saishiDetailPojo.getRes().getCost())));
        seekend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" lets the status compare as text whatever its type. Only "1" opens
                // the results page, passing the id as a string; any other value shows the "result
                // not published" dialog.
                if((saishiDetailPojo.getRes().getMatchresultstatus()+"").equals("1")){
                    Intent intent = new Intent(MyMatchMoreActivity.this, MatchEndActivity.class);
                 intent.putExtra("id",saishiDetailPojo.getRes().getId()+"");
                 startActivity(intent);
                }else {
                  selectType(1);
                }
            }
        });
        //seekRcode
        seekRcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), MyMatchRcodeActivity.class);
                intent.putExtra("id", saishiDetailPojo.getRes().getId());
                intent.putExtra("title", saishiDetailPojo.getRes().getTitle());
                // SINGLE_TOP keeps a second MyMatchRcodeActivity from being stacked when one is
                // already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Bound to linBack and tvlxfs through the generated view binding, which debounces the click.
     */
    @OnClick({R.id.linBack, R.id.tvlxfs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvlxfs:
                // A click on the contact line before the detail arrives does nothing.
                if (saishiDetailPojo == null) break;
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + saishiDetailPojo.getRes().getPhone())); //要拨打的电话号码
                startActivity(dialIntent);
                break;
        }
    }

    /**
     * @param type 1:结果未公布 其他暂未定
     */
    void selectType(int type) {
        // Only type 1 sets the title, message and icon; any other type shows the dialog with
        // whatever content it last held. Exceptions while showing are swallowed.
        try {
            switch (type) {
                case 1:
                    ad_title.setText("无法查看！");
                    ad_message.setText("尚未公布比赛结果");
                    ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));

                    break;
            }
            ad.show();
        } catch (Exception e) {
        }
    }

    /**
     * Inflates match_dialog once and keeps its title, message, icon and button for selectType to
     * refill.
     */
    private void intodialog() {
        ad_view = LayoutInflater.from(this).inflate(R.layout.match_dialog, null, false);
        //初始化Dialog内的控件
        ad_title = (TextView) ad_view.findViewById(R.id.title);
        ad_report_btn = (TextView) ad_view.findViewById(R.id.report_btn);
        ad_message = (TextView) ad_view.findViewById(R.id.message);
        ad_icon_ic = (ImageView) ad_view.findViewById(R.id.icon_ic);
        ad = new AlertDialog.Builder(this, R.style.dialog).setView(ad_view).create();
        // This button is the dialog's only way out, since cancelling by the back key and by an
        // outside touch are both turned off below.
        ad_report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);
    }

    @Override
    public String getActivityName() {
        // Fixed page label returned through the BaseActivity override.
        return "赛事1.0详情页";
    }
}
