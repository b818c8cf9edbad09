/*
 * Shows a shareable card of run stats, the user's avatar and nickname, and the current time, and
 * shares it to WeChat. The user data comes from the Hawk entry "usr", and the four stats come from
 * the intent extras "mileage", "speet", "time" and "kcal". autoText styles each stat and puts it
 * on its view. Either share button turns message_mode into a bitmap and saves it as "motionImg".
 * The file path is then handed to JShareInterface, which shares to "Wechat" or "WechatMoments"
 * depending on which button was clicked.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.myview.GlideCircleWithBorder;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.ShareUtils;

import org.joda.time.DateTime;

public class StepHistoryShareAllMessageActivity extends BaseActivity {
    View linBack, share_weixin, share_friend, message_mode, root_view;
    TextView name_tv, date_tv, mileage_tv, duration_tv, consume_tv, speed_tv;
    ImageView head_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_history_share_all_message);
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#212327"));
        View decor = window.getDecorView();
        // This call replaces every system UI visibility flag with the light navigation bar flag
        // alone.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // One listener serves both buttons. share_weixin maps to "Wechat", and any other view maps
        // to "WechatMoments". The card is rendered and saved again on every click, just before
        // sharing.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(2);
                shareParams.setTitle("");
                shareParams.setText("");
                shareParams.setImagePath((PicUtils.saveBitmap(PicUtils.view2Bitmap(message_mode), "motionImg", getContext()).getAbsolutePath()));
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                JShareInterface.share(v.getId() == share_weixin.getId() ? "Wechat" : "WechatMoments", shareParams, ShareUtils.getNorLisener(getActivity()));
            }
        };
        share_weixin.setOnClickListener(click);
        share_friend.setOnClickListener(click);


        // Shows the avatar as a circle with a dp_1 white border, with head_null as placeholder and
        // error image. This load runs after the one in intoDate and targets the same head_iv, so
        // Glide replaces the earlier request with this one.
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.mipmap.head_null)
                .placeholder(R.mipmap.head_null)
                .transforms(new GlideCircleWithBorder(getContext(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1), Color.parseColor("#ffffff")));
        // If no "usr" entry is stored, no avatar load starts and head_iv keeps what the layout
        // gives it.
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        if (usr != null) {
            Glide.with(getContext())
                    .load(usr.getHeadimgpath())
                    .apply(options)
                    .into(head_iv);
        }
    }

    private void intoView() {
        root_view = findViewById(R.id.root_view);
        date_tv = findViewById(R.id.date_tv);
        name_tv = findViewById(R.id.name_tv);
        speed_tv = findViewById(R.id.speed_tv);
        duration_tv = findViewById(R.id.duration_tv);
        consume_tv = findViewById(R.id.consume_tv);
        mileage_tv = findViewById(R.id.mileage_tv);
        head_iv = findViewById(R.id.head_iv);
        share_weixin = findViewById(R.id.share_weixin_iv);
        share_friend = findViewById(R.id.share_friend_iv);
        message_mode = findViewById(R.id.message_mode);
        linBack = findViewById(R.id.linBack);
    }

    private void intoDate() {
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        // Without a stored "usr", the name and avatar stay as the layout sets them.
        if (usr != null) {
            RequestOptions options = GlideUtil.getVideoImage(0, R.mipmap.head_null);
            Glide.with(getContext())
                    .load(usr.getHeadimgpath())
                    .apply(options)
                    .into(head_iv);
            name_tv.setText(MyTextUtils.getNotNullString(usr.getNickname()));
        }
        // Shows the time the page opens, not a time passed in the intent.
        date_tv.setText(DateTime.now().toString("yyyy-MM-dd HH:mm"));

        Intent intent = getIntent();
        // Turns on the drawing cache for message_mode, the view that is captured into the shared
        // image.
        message_mode.setDrawingCacheEnabled(true);
        // autoText sets the text itself here. A missing extra shows "null" plus the unit, styled
        // with text_1 through autoText's catch.
        autoText(mileage_tv, intent.getStringExtra("mileage"), "公里", true);
        autoText(speed_tv, intent.getStringExtra("speet"), "", false);
        autoText(duration_tv, intent.getStringExtra("time"), "小时", false);
        autoText(consume_tv, intent.getStringExtra("kcal"), "大卡", false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 自动设置文字样式 和 大小
     *
     * @param content
     * @return
     */

    public SpannableString autoText(TextView textView, String content, String unit, boolean max) {
        // Splits and styles the text like the run summary page, but with the shareall styles, and
        // it also sets the text on textView.
        SpannableString ss = new SpannableString(content + unit);
        try {
            ss.setSpan(new TextAppearanceSpan(getContext(), max ? R.style.movement_step_shareall_text_3 : R.style.movement_step_shareall_text_1), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_step_shareall_text_2), content.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_step_shareall_text_1), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MyTextUtils.setNormalTypeface(textView);
        textView.setText(ss);
        return ss;
    }


    @Override
    public String getActivityName() {
        return "跑步分享所有跑步记录信息页面";
    }

}
