/*
 * Shows an image downloaded from the URL in the "img" intent extra, then lets the user share it to
 * WeChat or save it. Glide loads the image with rounded corners into a custom target, which
 * stretches the ImageView height to keep the image's proportions and sets laodSurcess. That flag
 * decides whether share and save work or only show a toast. Sharing shows a loading indicator,
 * which onStart hides when the activity comes back to the front.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.utils.ShareUtils;

public class StepHistoryShareMessageActivity extends BaseActivity {
    View linBack, share_weixin, share_friend, share_save_iv;
    ImageView map;
    /**
     * Becomes true only once Glide delivers the image, and nothing sets it back to false after
     * that.
     */
    boolean laodSurcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_history_share_message);
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#212327"));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        map = findViewById(R.id.map);
        share_weixin = findViewById(R.id.share_weixin_iv);
        share_friend = findViewById(R.id.share_friend_iv);
        share_save_iv = findViewById(R.id.share_save_iv);
    }

    private void intoDate() {
        laodSurcess = false;
        // RoundedCorners takes a pixel radius, so the corners are 20 px wide at any screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(getActivity())
                .load(getIntent().getStringExtra("img"))
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        laodSurcess = true;
                        ViewGroup.LayoutParams layoutParams = map.getLayoutParams();
                        // Scales the height to keep the image's aspect ratio at the view's width.
                        // For example, width 1000 and a 500×800 drawable give div 2.0 and height
                        // 1600. This needs a fixed pixel width in the layout params.
                        double div = (double) layoutParams.width / resource.getIntrinsicWidth();
                        layoutParams.height = (int) (resource.getIntrinsicHeight() * div);
                        map.setLayoutParams(layoutParams);
                        map.setImageDrawable(resource);
                    }
                });
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laodSurcess) {
                    // The loading shown here is hidden in onStart when the user returns from the
                    // share target.
                    showLoading();
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(2);
                    shareParams.setTitle("");
                    shareParams.setText("");
                    // Shares a rendering of the map view, saved as "motionImg", not the downloaded
                    // file itself.
                    shareParams.setImagePath((PicUtils.saveBitmap(PicUtils.view2Bitmap(map), "motionImg", getContext())).getAbsolutePath());
                    shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                    JShareInterface.share(v.getId() == share_weixin.getId() ? "Wechat" : "WechatMoments", shareParams, ShareUtils.getNorLisener(getActivity()));
                } else {
                    Toast.makeText(getContext(), "图片正在下载中", Toast.LENGTH_SHORT).show();
                }
            }
        };
        share_weixin.setOnClickListener(click);
        share_friend.setOnClickListener(click);
        share_save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laodSurcess) {
                    // Saves the drawable's bitmap using saveBitmap's four-argument form with true.
                    // Sharing uses the three-argument form.
                    PicUtils.saveBitmap(FileUtils.drawableToBitmap(map.getDrawable()), "motionImg", getContext(), true);
                } else {
                    Toast.makeText(getContext(), "图片正在下载中", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Also runs on first launch, when no loading indicator is showing.
        dismissLoading();
    }

    @Override
    public String getActivityName() {
        return "跑步分享单次跑步记录信息页面";
    }

}
