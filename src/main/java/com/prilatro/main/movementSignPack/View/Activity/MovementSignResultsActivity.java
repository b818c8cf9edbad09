/*
 * Shows one participant's punch-card result as a card that can be saved as an image. Every value
 * comes from Intent extras, and no network request is made. The status icon depends on an exact
 * match of the "status" extra, and the background comes from matchFinishPath or a default
 * resource. The save button snapshots father_view on the UI thread, writes the copy to storage on
 * a worker thread, and returns to the UI thread to hide the loading dialog and report the result.
 */
package com.prilatro.main.movementSignPack.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.utils.GlideUtil;

//运动打卡训练打卡成绩界面
public class MovementSignResultsActivity extends BaseActivity {
    //头像
    CircleImageView head_iv;
    //打卡状态
    ImageView iv_sign_status;
    //名字
    TextView name_tv;
    //团队名称
    TextView teamname_tv;
    //累计天数
    TextView tv_cumulative;
    //时长
    TextView time_tv;
    //卡路里
    TextView kacl_tv;
    //距离
    TextView distance_tv;
    //背景
    ImageView bg_iv;
    //保存
    TextView save_btn;
    //保存为图片的父view
    View father_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_sign_results);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        head_iv = (CircleImageView) findViewById(R.id.head_iv);
        iv_sign_status = (ImageView) findViewById(R.id.iv_sign_status);
        name_tv = (TextView) findViewById(R.id.name_tv);
        teamname_tv = (TextView) findViewById(R.id.teamname_tv);
        tv_cumulative = (TextView) findViewById(R.id.tv_cumulative);
        time_tv = (TextView) findViewById(R.id.time_tv);
        kacl_tv = (TextView) findViewById(R.id.kacl_tv);
        distance_tv = (TextView) findViewById(R.id.distance_tv);
        bg_iv = (ImageView) findViewById(R.id.bg_iv);
        save_btn = (TextView) findViewById(R.id.save_btn);
        father_view = findViewById(R.id.father_view);
        // Turns on the drawing cache so that getDrawingCache in the save handler can return the
        // view as rendered.
        father_view.setDrawingCacheEnabled(true);
        father_view.buildDrawingCache();
        // The same typeface goes on the four numeric fields: time, calories, distance and days.
        MyTextUtils.setNormalTypeface(time_tv);
        MyTextUtils.setNormalTypeface(kacl_tv);
        MyTextUtils.setNormalTypeface(distance_tv);
        MyTextUtils.setNormalTypeface(tv_cumulative);
    }

    private void intoDate() {
        // Each view is set once here. A missing text extra becomes a non-null string; for example,
        // "nums" of "12" gives "累计12天", and a missing one gives "累计天". The status icon is the
        // complete one only for an exact "已完成"; any other value, or null, gives the failed icon.
        Intent intent = getIntent();
        //头像
        Glide.with(getActivity())
                .load(intent.getStringExtra("headpic"))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null))
                .into(head_iv);
        //名字
        name_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
        //团队名称
        teamname_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("teamname")));
        //打卡状态图片
        iv_sign_status.setImageResource("已完成".equals(intent.getStringExtra("status"))?R.mipmap.icon_movement_sign_status_complete:R.mipmap.icon_movement_sign_status_faile);
        //累计天数
        tv_cumulative.setText("累计"+MyTextUtils.getNotNullString(intent.getStringExtra("nums"))+"天");
        //时间
        time_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("time")));
        //卡路里
        kacl_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("kacl")));
        //距离
        distance_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("distance")));
        //背景图
        String matchFinishPath = intent.getStringExtra("matchFinishPath");
        // An empty or null matchFinishPath loads the default background resource. Otherwise it
        // loads the path, with GlideUtil options that receive two fallback resources.
        Glide.with(getContext())
                .load(MyTextUtils.isEmpty(matchFinishPath) ? R.mipmap.icon_sign_bg : matchFinishPath)
                .apply(GlideUtil.getVideoImage(0, R.mipmap.icon_sign_bg, R.mipmap.icon_movement_sign_addimg_null))
                .into(bg_iv);
    }

    private void intoLisener() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens before the snapshot and is closed only in the runOnUiThread
                // block after the write.
                showLoading();
                // Saves whatever father_view currently draws: avatar, texts and background
                // as shown. The cache is read and copied here on the UI thread.
                final Bitmap cache = father_view.getDrawingCache();
                // The copy gives the worker thread its own bitmap, separate from the view's cache.
                // A null cache passes null on to saveBitmap.
                final Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The outcome is judged only by whether the File returned by
                        // PicUtils.saveBitmap exists on disk.
                        final boolean saved = PicUtils.saveBitmap(bitmap,
                                "movementSign", getContext(), false).exists();
                        // Dismissing the dialog and showing the toast touch the UI, so both are
                        // posted back to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                Toast.makeText(getContext(), saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }.start();

            }
        });
    }

    @Override
    public String getActivityName() {
        return "打卡活动累计次数详情页";
    }
}
