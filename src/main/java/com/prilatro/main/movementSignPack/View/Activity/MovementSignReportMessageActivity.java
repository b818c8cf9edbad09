/*
 * Collects a sports check-in report and submits it. The intent extras fill a summary, and up to
 * three pictures and one optional video are gathered through Album pickers. On submit, the video's
 * size and length are checked first. The pictures are then uploaded one at a time in a callback
 * chain; the video is uploaded next, then a cover frame taken from it. Finally every collected id
 * is posted in one punch-card request. The box views, `imagelist` and `boxsize` are shared state
 * that the picker and delete callbacks keep in step.
 */
package com.prilatro.main.movementSignPack.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.OnErrorCameraActivtiy;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.TimeUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.OkHttpClient;

public class MovementSignReportMessageActivity extends BaseActivity {
    //普通运动时的时间
    long starttime, endtime;
    //类型，传递下来的
    String classType;
    TextView tv_movement_sign_number;
    TextView tv_movement_sign_date;
    TextView tv_movement_sign_time;
    View message_mode;
    TextView tv_message_distance;
    TextView tv_message_time;
    TextView tv_message_kacl;
    TextView tv_message_speed;
    TextView tv_team_name;
    /**
     * Full local paths of the pictures to upload, kept in the same order as the thumbnails in
     * image_zzbox, so that one index removes the same picture from both.
     */
    ArrayList<String> imagelist;
    String unitType;
    String target;
    String mileage;
    String consume;
    /**
     * Sport time in whole seconds, read from the intent. It is formatted as HH:mm:ss for display
     * and multiplied by 1000 when posted.
     */
    long duration;
    int speed;
    //运动打卡次数
    int movementSignCount;
    String matchid;
    String shareMovementBitmapPath;
    String shareMovementBitmapId;
    /**
     * Number of pictures now in the box. The image picker subtracts it from 3 to cap how many more
     * can be chosen.
     */
    int boxsize = 0;
    ZzImageBox image_zzbox;
    String teamname;
    String usrname;

    /***********************************视频相关***************************************************/
    ImageView addvideo;
    ImageView novideo;
    /**
     * Path of the chosen video. An empty string or null means no video, and then submission skips
     * the video upload.
     */
    String videopath;
    /**
     * Compared in onActivityResult together with the result code 88 before the "video" extra is
     * read.
     */
    int REQUEST_CODE_CHOOSE = 1005;
    /**
     * Client built for each video upload. The progress dialog's dismiss listener passes it to
     * OkGo.cancelAll, so closing the dialog aborts that upload.
     */
    OkHttpClient builder;
    /**
     * Progress dialog shown only during the video upload. Its listeners are attached in
     * intoLisener, so it must be created before that runs.
     */
    MyProgressDialog dialog;
    /**
     * One alert reused by every validation failure in loadNewWork, which sets its message before
     * each show. Its confirm button does nothing beyond closing it.
     */
    AlertDialog ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_sign_report_message);
        // The order matters: intoDate writes into the views that intoView finds, and intoLisener
        // attaches listeners to the dialog that intoDate creates. Swapping them would cause null
        // dereferences.
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        tv_movement_sign_number = findViewById(R.id.tv_movement_sign_number);
        tv_movement_sign_date = findViewById(R.id.tv_movement_sign_date);
        tv_movement_sign_time = findViewById(R.id.tv_movement_sign_time);
        message_mode = findViewById(R.id.message_mode);
        tv_message_distance = findViewById(R.id.tv_message_distance);
        tv_message_time = findViewById(R.id.tv_message_time);
        tv_message_kacl = findViewById(R.id.tv_message_kacl);
        tv_message_speed = findViewById(R.id.tv_message_speed);
        image_zzbox = findViewById(R.id.image_zzbox);
        tv_team_name = findViewById(R.id.tv_team_name);
        addvideo = findViewById(R.id.addvideo);
        novideo = findViewById(R.id.novideo);

    }

    private void intoDate() {
        Intent intent = getIntent();
        classType = intent.getStringExtra("classType");
        // If an extra is missing, the current time is used, so the date line still renders.
        starttime = intent.getLongExtra("starttime", System.currentTimeMillis());
        endtime = intent.getLongExtra("endtime", System.currentTimeMillis());
        movementSignCount = intent.getIntExtra("movementSignCount", 0);
        // Shows the check-in ordinal. For example, a count of 3 renders as 第3次.
        tv_movement_sign_number.setText("第" + movementSignCount + "次");
        try {
            tv_movement_sign_date.setText(TimeUtils.longToString(endtime, " yyyy-MM-dd") + "(" + TimeUtils.getWhatDay(endtime) + ")");
        } catch (Exception e) {
            tv_movement_sign_date.setText("");
        }
        // Only classType "1" has a start–end time range. Any other type, or a formatting failure,
        // leaves the label empty.
        if ("1".equals(classType)) {
            //普通
            try {
                tv_movement_sign_time.setText(TimeUtils.longToString(starttime, "HH:mm") + "——" + TimeUtils.longToString(endtime, "HH:mm"));
            } catch (Exception e) {
                tv_movement_sign_time.setText("");
            }
        } else {
            tv_movement_sign_time.setText("");
        }

        unitType = MyTextUtils.getNotNullString(intent.getStringExtra("unitType"));
        target = intent.getStringExtra("target");
        mileage = intent.getStringExtra("mileage");
        consume = intent.getStringExtra("consume");
        duration = intent.getLongExtra("duration", 0);
        speed = intent.getIntExtra("speed", 0);
        matchid = intent.getStringExtra("matchid");
        teamname = intent.getStringExtra("teamname");
        usrname = intent.getStringExtra("name");
        shareMovementBitmapPath = intent.getStringExtra("shareMovementBitmapPath");
        shareMovementBitmapId = intent.getStringExtra("shareMovementBitmapId");
        // The same "1" check decides whether the distance, time, calorie and speed block is shown.
        // submit uses it again to decide whether those fields are posted.
        if ("1".equals(classType)) {
            findViewById(R.id.message_mode).setVisibility(View.VISIBLE);
            // Splits the seconds into hours, minutes and seconds, each padded to two digits. For
            // example, 3725 gives 3725/3600=1, 3725%3600/60=2 and 3725%60=5, which shows as
            // 01:02:05.
            String times = new DecimalFormat("00").format(duration / 3600) + ":" + new DecimalFormat("00").format(duration % 3600 / 60) + ":" +
                    new DecimalFormat("00").format(duration % 60);
            MyTextUtils.setNormalTypeface(tv_message_distance);
            MyTextUtils.setNormalTypeface(tv_message_time);
            MyTextUtils.setNormalTypeface(tv_message_kacl);
            MyTextUtils.setNormalTypeface(tv_message_speed);
            tv_message_distance.setText(mileage);
            tv_message_time.setText(times);
            tv_message_kacl.setText(consume);
            tv_message_speed.setText(MyTextUtils.getSpetHour(null, speed));
        } else {
            findViewById(R.id.message_mode).setVisibility(View.GONE);
        }

        imagelist = new ArrayList<>();
        // The box loads every entry as a URL through Glide, so local file paths and thumbnail
        // paths are added with addImageOnline too.
        image_zzbox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {
                Glide.with(getActivity()).load(url).into(imageView);
            }
        });

        tv_team_name.setText(MyTextUtils.getNotNullString(teamname, "个人"));
        //把截图加入待上传的图片
        if (!MyTextUtils.isEmpty(shareMovementBitmapId) && !MyTextUtils.isEmpty(shareMovementBitmapPath)) {
            image_zzbox.addImageOnline(shareMovementBitmapPath);
            imagelist.add(shareMovementBitmapPath);
            boxsize++;
        }


        // Starts from the screen width minus two dp_11 margins. The box's getItemWidth then turns
        // that into the size of one cell, so the video tile lines up with the picture cells.
        int diameter = getWindowManager().getDefaultDisplay().getWidth() - getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_11) * 2;
        diameter = image_zzbox.getItemWidth(diameter);
        try {
            ViewGroup.LayoutParams layoutParams = addvideo.getLayoutParams();
            layoutParams.width = diameter;
            // The video tile uses the cell width and 0.78 of it as height. For example, a 300 px
            // cell gives a 300×234 tile.
            layoutParams.height = (int) (diameter * 0.78);
            addvideo.setLayoutParams(layoutParams);
            addvideo.setImageResource(R.mipmap.icon_add_intext);

        } catch (Exception e) {
        }
        try {
            ViewGroup.LayoutParams layoutParams = novideo.getLayoutParams();
            // The remove-video button is a square one fifth of the cell. For example, a 300 px
            // cell gives 60×60.
            layoutParams.height = diameter / 5;
            layoutParams.width = diameter / 5;
            novideo.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
        // Its title and numbering are set once here. submigVideo sets the maximum to 100 and sets
        // the title again each time it shows the dialog.
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        ad = new AlertDialog(getContext()).builder().setMsg("").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void intoLisener() {
        image_zzbox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onDeleteClick(int index, String imgPath, String thumbPath, int type, String id) {
                // The same index is removed from the box and from imagelist, and boxsize is
                // decremented, so all three stay aligned.
                image_zzbox.removeImage(index);
                boxsize--;
                imagelist.remove(index);
            }

            @Override
            public void onAddClick() {
                // Storage and camera permissions that are still missing are combined. If any
                // remain, the permission dialog opens instead of the picker.
                ArrayList<String> strings = getWritePerssionArr();
                strings.addAll(getCameraPerssionArr());
                if (strings.size() > 0) {
                    new PermissionDialog(
                            MovementSignReportMessageActivity.this, strings).builder(
                    ).show();
                    Toast.makeText(getActivity(),
                            "请先授权",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Album.image(getContext()) // Image selection.
                            .multipleChoice()
                            .camera(true)
                            .columnCount(3)
                            .selectCount(3 - boxsize)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    // The full path goes to imagelist for upload and the thumbnail
                                    // goes to the box for display. boxsize grows by the number of
                                    // files returned.
                                    int getcountsize = result.size();
                                    for (AlbumFile albumFile : result) {
                                        String path = albumFile.getPath();
                                        imagelist.add(path);
                                        String thumbPath = albumFile.getThumbPath();
                                        image_zzbox.addImageOnline(thumbPath);
                                    }
                                    boxsize += getcountsize;
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(String result) {
                                }
                            })
                            .start();
                }
            }

            @Override
            public void onImageClick(int index, String imgPath, String thumbPath, int type, ImageView imageView, String id) {
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Resets the bar on every show, so a second upload starts from 0 instead of the
                // last value.
                MovementSignReportMessageActivity.this.dialog.setProgress(0);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //取消正在进行的上传请求
                if (builder != null) {
                    try {
                        OkGo.cancelAll(builder);
                    } catch (Exception e) {
                    }
                }
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.backll:
                        //返回
                        onBackPressed();
                        break;
                    case R.id.addvideo:
                        //增加视频
                        if (MyTextUtils.isEmpty(videopath)) {
                            ArrayList<String> strings = getWritePerssionArr();
                            strings.addAll(getCameraPerssionArr());
                            strings.addAll(getVoicePerssionArr());
                            strings.addAll(getWritePerssionArr());
                            if (strings.size() > 0) {
                                new PermissionDialog(
                                        MovementSignReportMessageActivity.this, strings).builder(
                                ).show();
                                Toast.makeText(getActivity(),
                                        "请先授权",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Class cl = CameraActivity.class;
                                // A stored cameraerror flag of 1 switches recording to the
                                // fallback camera activity. Otherwise the default camera activity
                                // is used.
                                if (Hawk.get("cameraerror") != null && (int) Hawk.get("cameraerror") == 1) {
                                    cl = OnErrorCameraActivtiy.class;
                                }
                                // The 180-second recording limit matches the 181-second cut-off
                                // that loadNewWork checks before upload. Only one video can be
                                // selected.
                                Album.video(getActivity())
                                        .multipleChoice()
                                        .camera(true)
                                        .setcameratime(180)
                                        .columnCount(3)
                                        .intoCameraclass(cl)
                                        .selectCount(1)
                                        .onResult(new Action<ArrayList<AlbumFile>>() {
                                            @Override
                                            public void onAction(ArrayList<AlbumFile> result1) {
                                                // Only the first returned file is used. haveVideo
                                                // stores its path and shows a preview frame.
                                                if (result1.size() > 0) {
                                                    videopath = result1.get(0).getPath();
                                                    haveVideo(videopath);
                                                }
                                            }
                                        })
                                        .onCancel(new Action<String>() {
                                            @Override
                                            public void onAction(String result) {
                                            }
                                        })
                                        .start();
                            }
                        }
                        break;
                    case R.id.novideo:
                        noVideo();
                        break;
                    case R.id.tvSublimt:
                        //提交
                        loadNewWork();
                        break;
                }
            }
        };
        findViewById(R.id.backll).setOnClickListener(onClickListener);
        novideo.setOnClickListener(onClickListener);
        addvideo.setOnClickListener(onClickListener);
        findViewById(R.id.tvSublimt).setOnClickListener(onClickListener);
    }

    public void loadNewWork() {
        // Video checks run before the picture check, so a bad video is reported even when no
        // picture has been chosen.
        if (!MyTextUtils.isEmpty(videopath)) {
            //检测视频的大小和时长
            File file1 = new File(videopath);
            // The video may have been deleted since it was picked. The alert is tried first and a
            // Toast is the fallback if showing it throws.
            if (!file1.exists()) {
                try {
                    ad.setMsg("视频缓存已不存在");
                    ad.show();
                } catch (Exception e) {
                    Toast.makeText(this, "视频缓存已不存在", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Files larger than this byte count are rejected before the player is even opened.
            if (file1.length() > 87286400L) {
                try {
                    ad.setMsg("请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！");
                    ad.show();
                } catch (Exception e) {
                    Toast.makeText(this, "请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                }
                return;
            } else {
                // The file is prepared with MediaPlayer only to read its length. The finally block
                // releases the player on every path, including the early returns.
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(videopath);
                    player.prepare();
                    // Milliseconds are divided down to whole seconds. For example, 181900 ms
                    // becomes 181 and passes, 182000 becomes 182 and is rejected, and 1999 becomes
                    // 1 and is rejected as too short.
                    int duration = player.getDuration() / 1000;
                    if (duration > 180 + 1) {
                        try {
                            ad.setMsg("请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！");
                            ad.show();
                        } catch (Exception e) {
                            Toast.makeText(this, "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else if (duration <= 1) {
                        try {
                            ad.setMsg("请确保上传的视频大小不超过80M，时长在3分钟以内且大于1秒，建议您重新上传！");
                            ad.show();
                        } catch (Exception e) {
                            Toast.makeText(this, "请确保上传的视频大小不超过80M，时长在3分钟以内且大于1秒，建议您重新上传！", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                } catch (IOException e) {
                    Toast.makeText(getContext(), "视频读取错误，请检查视频", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    player.release();
                }
            }
        }
        // At least one picture is required even when a video is attached.
        if (imagelist == null || imagelist.size() <= 0) {
            Toast.makeText(getContext(), "请选择至少一张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // The chain works on a copy because submigImages removes each path as it goes. imagelist
        // therefore stays aligned with the box, and a later retry sends every picture again.
        List<String> justforvideo = new ArrayList<>();
        justforvideo.addAll(imagelist);
        submigImages(justforvideo, new ArrayList<String>());


    }


    /**
     * Runs once the last picture id is collected. With no video it posts right away with null
     * video ids; otherwise the ids are passed on to the video upload.
     */
    private void topPostVideo(List<String> imgids) {
        if (MyTextUtils.isEmpty(videopath)) {
            submit(imgids, null, null);
        } else {
            submigVideo(videopath, imgids);
        }
        dismissLoading();
    }

    /**
     * 开始递归提交图片
     */
    private void submigImages(List<String> picpaths, List<String> picids) {
        // Uploads only the head of the list. Each success removes it and appends the returned id,
        // so the ids keep the order of the pictures.
        if (picpaths.size() > 0) {
            List<File> cacheList = new ArrayList<>();
            cacheList.add(new File(picpaths.get(0)));
            //文件是否存在
            if (cacheList.get(0).exists()) {
                // The file is sent through GlideUtil.putLubanPicToNet under the
                // "MovementSignReportPic" label. The callback receives a SubmitPicPojo whose code
                // "200" means success.
                GlideUtil.putLubanPicToNet(getActivity(), cacheList.get(0), "MovementSignReportPic", 
               
                new MyStringCallback(getActivity(), true) {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        dialog.dismiss();
                        if (submitPicPojo.getCode().equals("200")) {
                            //递归调取
                            picpaths.remove(0);
                            // For example, with paths [a,b] the first success leaves [b] and ids
                            // [idA], and the second leaves [] and ids [idA,idB] before
                            // topPostVideo is called.
                            picids.add(submitPicPojo.getRes().getId());
                            if (picpaths.size() > 0) {
                                submigImages(picpaths, picids);
                            } else {
                                //图片上传完毕，上传视频或者直接提交
                                topPostVideo(picids);
                            }
                        } else {
                            Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed upload ends the chain, and the ids gathered so far are dropped.
                        // Submitting again restarts from the first picture.
                        Toast.makeText(getContext(),
                                "图片上传失败" + picpaths.get(0), Toast.LENGTH_SHORT).show();
                        dismissLoading();
                    }
                });
            } else {
                Toast.makeText(getContext(),
                        "该图片已失效:" + picpaths.get(0), Toast.LENGTH_SHORT).show();
                dismissLoading();
            }
        } else {
            Toast.makeText(getContext(),
                    "至少选中一张图片", Toast.LENGTH_SHORT).show();
            dismissLoading();
        }
    }

    private void submigVideo(String path, List<String> imageids) {
        List<File> cacheList = new ArrayList<>();
        cacheList.add(new File(path));
        // A dedicated client uses the longer upload timeouts for writes and reads and the normal
        // timeout for connecting. It is kept in the builder field so dismissing the dialog can
        // cancel it.
        builder = new OkHttpClient.Builder()
                .writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .connectTimeout(Utils.nettimeout, TimeUnit.MILLISECONDS).build();
        //setmax影响进度
        dialog.setMax(100);
        dialog.setTitle("正在上传");
        // Shown with the bar at 0 thanks to the show listener. It is dismissed on success, on
        // error, or if the file disappears while uploading.
        dialog.show();
        if (cacheList.get(0).exists()) {
            // A multipart POST with the video under the "file" field and no retries. The response
            // has the same shape as a picture upload.
            OkGo.<String>post(API.uploadfile4android + "?status=1&title=MovementSignReportVideo").client(builder).tag(getContext())
                    .cacheTime(50000).retryCount(0)
                    .isMultipart(true)
                    .addFileParams("file", cacheList)
                    .execute(new MyStringCallback(
                            getActivity(), true) {

                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            SubmitPicPojo submitVideoPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                            dialog.dismiss();
                            if (submitVideoPojo.getCode().equals("200")) {
                                // Once the video id is returned, the next step uploads a cover
                                // frame before the final post.
                                submigVideoPic(path, submitVideoPojo.getRes().getId(), imageids);
                            } else {
                                Toast.makeText(getContext(), "" + submitVideoPojo.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dialog.dismiss();
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                            // The bar only moves forward and stays at 99 when the transfer
                            // completes. For example, a fraction of 0.456 sets 45, and a later
                            // smaller value is ignored.
                            if (progress.fraction < 1 && progress.fraction * 100 > dialog.getmProgressBar()) {
                                dialog.setProgress((int) (progress.fraction * 100));
                            } else if (progress.fraction == 1) {
                                dialog.setProgress(99);
                            }
                            //检测被清理
                            if (!cacheList.get(0).exists()) {
                                Toast.makeText(getActivity(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }
                    });
        } else {
            Toast.makeText(getContext(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }

    private void submigVideoPic(String videoPath, String videoid, List<String> imgids) {
        // Glide extracts a frame from the local video using the video options from GlideUtil. The
        // frame is then saved as a file and uploaded as the cover picture.
        showLoading();
        Glide.with(getContext())
                .load(
                        Uri
                                .fromFile(new File(videoPath))
                ).apply(GlideUtil.getVideoImage(0, R.mipmap.icon_add_intext, R.mipmap.icon_add_intext))
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource == null) {
                            dismissLoading();
                            Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                        } else {
                            List<File> listCacheViedo = new ArrayList<>();
                            // The drawable is turned into a bitmap, then into a file, because the
                            // picture upload takes a File.
                            listCacheViedo.add(FileUtils.getBitmap2File(getContext(), FileUtils.drawableToBitmap(resource)));
                            showLoading();
                            GlideUtil.putLubanPicToNet(getActivity(), listCacheViedo.get(0),
                                    "MovementSignReportVideoPic",
                                    new MyStringCallback(getActivity(), true) {

                                        @Override
                                        public void onloadonSuccess(Response<String> response) {
                                            dismissLoading();
                                            SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                                            if (submitPicPojo.getCode().equals("200")) {

                                                // All three ids are ready here: the picture ids, the
                                                // video id and the cover id.
                                                submit(imgids, videoid, submitPicPojo.getRes().getId());
                                            } else {
                                                Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }


                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            dismissLoading();
                                            if (response.code() == 500) {
                                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    }


                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dismissLoading();
                        Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void submit(List<String> picids, String VideoID, String videoimgid) {
        Map<String, String> map = new HashMap<String, String>();
        // Picture ids are joined with commas. For example, [12,34] becomes "12,34". The key is
        // left out when the list is empty.
        if (picids != null && picids.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < picids.size(); i++) {
                buffer.append((i == 0 ? "" : ",") + picids.get(i));
            }
            map.put("images", "" + buffer.toString());
        }
        if (!MyTextUtils.isEmpty(VideoID)) {
            map.put("videos", VideoID + "");
        }
        if (!MyTextUtils.isEmpty(videoimgid)) {
            map.put("videoimg", videoimgid + "");
        }

        //只有普通运动才提交运动数据
        if ("1".equals(classType)) {
            map.put("distance", mileage + "");
            map.put("calorie", consume + "");
            // Time and speed are posted as the text already shown on screen, so the server gets
            // the same formatting, such as 01:02:05.
            map.put("times", tv_message_time.getText().toString() + "");
            map.put("speed", tv_message_speed.getText().toString() + "");
            try {
                // Start and end are sent as HH:mm. If formatting throws, the raw millisecond value
                // is sent instead.
                map.put("starttime", TimeUtils.longToString(starttime, "HH:mm"));
            } catch (Exception e) {
                map.put("starttime", starttime + "");
            }
            try {
                map.put("endtime", TimeUtils.longToString(endtime, "HH:mm"));
            } catch (Exception e) {
                map.put("endtime", endtime + "");
            }
        }
        // Appending "" turns a null extra into the text "null", so every key is always present.
        map.put("matchid", matchid + "");
        map.put("timenums", movementSignCount + "");
        // Seconds times 1000, so 3725 is posted as 3725000.
        map.put("duration", duration * 1000 + "");
        map.put("teams", teamname + "");
        map.put("names", usrname + "");
        map.put("weeks", TimeUtils.getWhatDay(starttime) + "");
        showLoading();
        OkGo.<String>post(API.appPunchCard).params(map).tag(getContext())
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // On code 200 a static flag tells MovementSignMoreActivity to reload,
                        // RESULT_OK is returned and this screen closes. Any other code shows the
                        // server message and stays open.
                        if (aboutsReportPojo.getCode().equals("200")) {
                            //通知打卡页面刷新
                            MovementSignMoreActivity.toReplace = true;
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "作业发布失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes a video path returned by an activity started with REQUEST_CODE_CHOOSE, and only
        // when the result code is 88 and data is present.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 88) {
            if (data != null) {
                videopath = data.getStringExtra("video");
                haveVideo(videopath);
            }
        }
    }

    /**
     * Sets the path, reveals the remove button and draws a frame of the video into the add tile.
     * Any failure is swallowed, leaving the path set.
     */
    void haveVideo(String videopath) {
        try {
            this.videopath = videopath;
            novideo.setVisibility(View.VISIBLE);
            //添加视频
            Glide.with(getContext())
                    .load(
                            Uri
                                    .fromFile(new File(videopath))
                    )
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.icon_add_intext, R.mipmap.icon_add_intext))
                    .into(addvideo);
        } catch (Exception e) {
        }
    }

    /**
     * Clearing to an empty string is enough for loadNewWork and topPostVideo to treat the report
     * as picture-only. The tile goes back to the add icon.
     */
    void noVideo() {
        try {
            videopath = "";
            addvideo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add_intext));
            novideo.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }


    @Override
    public String getActivityName() {
        // The screen name that this activity supplies by overriding getActivityName.
        return "提交运动打卡信息页";
    }
}
