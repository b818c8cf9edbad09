/*
 * Shows the user's step counts for today and for the month on a card with avatar, name and time,
 * and lets the user share an image of that card. onCreate finds the views, turns on the card's
 * drawing cache, sets the listeners, then sends a request whose "200" reply fills the card and
 * makes the share button visible. The first share tap builds a ShareBoard with two platforms from
 * JShareUtils.getShareNames, and later taps reuse it. Choosing a platform draws share_view to a
 * bitmap, saves it as a file and passes that path to JShareInterface.share with a fixed title and
 * text.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.movementPack.PojoPack.MovementSharePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MoventShareActivity extends BaseActivity {
    /*
     头像
     */
    CircleImageView head_iv;
    /*
     分享
     */
    View share;
    /*
     要分享的内容部分
     */
    View share_view;
    View linBack;
    /*
     用户名
     */
    TextView name_tv;
    /*
     分享时间
     */
    TextView time_tv;
    /*
     今日步数
     */
    TextView today_step_tv;
    /*
     本月步数
     */
    TextView month_step_tv;
    /**
     * Null until the first share tap, then built once and reused for every later tap.
     */
    private ShareBoard mShareBoard;

    /**
     * 应用内部分享到第三方平台 监听器
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_name) {
            ShareParams shareParams = new ShareParams();

            // Captures the card as it looks at the moment of the tap, so any values filled in by a
            // successful load appear in the shared image.
            File file = PicUtils.saveBitmap(PicUtils.view2Bitmap(share_view), "motionImg", getContext());
            shareParams.setImagePath(file.getAbsolutePath());
            shareParams.setText("的每日步数");
            shareParams.setTitle("我的每日步数");
            // The app logo bitmap is sent as mini-program image data along with the card image
            // path.
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
            shareParams.setShareType(2);//还可以设置文字、视频、音乐、图片、小程序分享
            // platform_name comes from the board item that was clicked, and the share result goes
            // to the listener from ShareUtils.
            JShareInterface.share(platform_name, shareParams, ShareUtils.getNorLisener(getActivity()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movent_share);
        goneTitle(findViewById(R.id.title_container), 2);
        intoView();
        intoDate();
        intoLisener();
        showLoading();
        intoNet();
    }

    private void intoView() {
        share = findViewById(R.id.share);
        linBack = findViewById(R.id.linBack);
        share_view = findViewById(R.id.share_view);
        head_iv = (CircleImageView) findViewById(R.id.head_iv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        today_step_tv = (TextView) findViewById(R.id.today_step_tv);
        month_step_tv = (TextView) findViewById(R.id.month_step_tv);
    }

    private void intoDate() {
        // Turned on once at start, before any share tap converts share_view to a bitmap.
        share_view.setDrawingCacheEnabled(true);
    }

    private void intoLisener() {
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the board happens only on the first tap; if getShareNames returns null,
                // the board is kept with no platforms and no click callback.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    List<String> shareNames = JShareUtils.getShareNames();
                    if(shareNames!=null) {
                        /**第一个参数为要添加按钮的标识id 包名加字段 如下***/
                        SnsPlatform snsPlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", shareNames.get(0),
                                "jiguang_socialize_wechat", "jiguang_socialize_wechat",
                                0);
                        // The two platforms take indices 0 and 1 of shareNames and board positions
                        // 0 and 1, so the list must hold at least two names.
                        SnsPlatform snsPlatform1 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", shareNames.get(1),
                                "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle",
                                1);
                        mShareBoard.addPlatform(snsPlatform);
                        mShareBoard.addPlatform(snsPlatform1);
                        mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                    }
                }
                // Runs on every tap, whether the board was just built or already existed.
                mShareBoard.show();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 获取今日步数和分享信息
     */
    public void intoNet() {
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty parameter map; the reply alone supplies the card data.
        OkGo.<String>post(API.appgettodaysteps)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MovementSharePojo pojo = JSON.parseObject(response.body(), MovementSharePojo.class);
                        if (pojo.getCode().equals("200")) {
                            // The share button is made visible here, after a "200" reply.
                            share.setVisibility(View.VISIBLE);
                            // Loads the avatar from the returned file path, passing head_null as
                            // both images to GlideUtil.getVideoImage.
                            Glide.with(getContext()).load(pojo.getRes().getFilepath()).apply(GlideUtil.getVideoImage(R.mipmap.head_null, R.mipmap.head_null)).into(head_iv);
                            // Missing counts show as "0" and a missing nickname shows a fixed
                            // placeholder, while the time uses the single-argument form with no
                            // explicit fallback.
                            today_step_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTodaysteps(), "0"));
                            month_step_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getSumsteps(), "0"));
                            // Typeface is applied to both counts after their text is set.
                            MyTextUtils.setNormalTypeface(month_step_tv);
                            MyTextUtils.setNormalTypeface(today_step_tv);
                            name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getNickname(), "暂无"));
                            time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getCreatetime()));
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error text, and every other failure gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loader opened in onCreate after either a success or an error.
                        dismissLoading();
                    }
                });
    }


    @Override
    public String getActivityName() {
        // Returns a fixed page name to BaseActivity.
        return "分享步数页面";
    }
}
