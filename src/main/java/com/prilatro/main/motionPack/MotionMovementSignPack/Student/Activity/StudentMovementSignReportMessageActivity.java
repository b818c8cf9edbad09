/*
 * Collects and submits one student check-in for an exercise task: it shows the check-in number,
 * date and time, and in class mode (classType "1") the distance, duration, calories and speed
 * passed in by the Intent. The student picks up to three images and at most one video. On submit,
 * loadNewWork checks the video, then submigImages uploads the images one at a time, topPostVideo
 * uploads the video through submigVideo, submigVideoPic uploads a cover frame, and submit posts
 * the form. imagelist and boxsize track the picked images, videopath marks whether a video is
 * chosen, and builder is the upload client that the progress dialog cancels when it is dismissed.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity;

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
import com.lzy.okgo.request.PostRequest;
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
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.VideoMultipleWrapper;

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

/**
 * 说明：学生课堂学生提交打卡信息页
 */

public class StudentMovementSignReportMessageActivity extends BaseActivity {
    TextView tv_movement_sign_number;//打卡次数
    TextView tv_movement_sign_date;//打卡日期
    TextView tv_movement_sign_time;//打卡时间
    //课堂
    View message_mode;
    TextView tv_message_distance;//距离
    TextView tv_message_time;//时长
    TextView tv_message_kacl;//消耗
    TextView tv_message_speed;//速度
    //
    ZzImageBox image_zzbox;

    /**
     * addvideo is both the video picker button and, once a video is chosen, the thumbnail of that
     * video; novideo is the remove button, shown only while a video is chosen.
     */
    ImageView addvideo;
    ImageView novideo;
    /**
     * endtime and starttime are epoch milliseconds from the Intent; they are used for the
     * displayed date and time and again as the HH:mm starttime/endtime params.
     */
    long endtime;
    /**
     * Seconds, not milliseconds: intoDate splits it into hours, minutes and seconds, and submit
     * multiplies it by 1000.
     */
    long duration;
    long starttime;
    String unitType;
    String target;
    /**
     * The value "1" selects class mode, which shows the stats panel and the time range and adds
     * the stats params to the submission; any other value or null hides them.
     */
    String classType;
    /**
     * A prepared share image; only when both its id and path are non-empty is the path preloaded
     * as the first image in the box.
     */
    String shareMovementBitmapPath;
    String shareMovementBitmapId;
    /**
     * Null or empty means no video. haveVideo sets it and noVideo clears it, and loadNewWork and
     * topPostVideo branch on it.
     */
    String videopath;
    String taskid;
    String usrname;
    String consume;
    String mileage;
    AlertDialog ad;
    int speed;
    String studentid;
    /**
     * Number of images currently in the box, kept in step with imagelist; the picker allows 3 -
     * boxsize more, so with the share image preloaded (boxsize 1) only two more can be chosen.
     */
    int boxsize = 0;
    /**
     * Image paths in the same order as the box items, so a delete at position p removes index p
     * from both.
     */
    ArrayList<String> imagelist;
    /**
     * Progress dialog shown only during the video upload; its dismiss listener cancels requests on
     * builder.
     */
    MyProgressDialog dialog;
    int REQUEST_CODE_CHOOSE = 1005;
    /**
     * Created anew by each submigVideo call and null before the first one; the dismiss listener
     * cancels through it.
     */
    OkHttpClient builder;//视频上传工具
    /**
     * Shown as "第N次" and sent as the timenums param.
     */
    int movementSignCount;//第几次要打卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: intoView binds the views that intoDate fills, and intoLisener
        // attaches listeners to dialog, which intoDate creates, so it must run last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_sign_report_message);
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
        addvideo = findViewById(R.id.addvideo);
        novideo = findViewById(R.id.novideo);

        // The shared layout also holds a team panel, which this page always hides.
        findViewById(R.id.team_mode).setVisibility(View.GONE);
    }

    private void intoDate() {
        // Reads every Intent extra, fills the header and stats views, preloads the share image,
        // sizes the video buttons to match the box items and creates the two dialogs.
        Intent intent = getIntent();
        classType = intent.getStringExtra("classType");
        // A missing extra falls back to the current time, so the header still shows a date instead
        // of failing.
        starttime = intent.getLongExtra("starttime", System.currentTimeMillis());
        endtime = intent.getLongExtra("endtime", System.currentTimeMillis());
        movementSignCount = intent.getIntExtra("movementSignCount", 0);
        tv_movement_sign_number.setText("第" + movementSignCount + "次");
        try {
            // The date shown comes from endtime; if formatting throws, the field is left blank
            // rather than crashing.
            String sigdate = TimeUtils.longToString(endtime, " yyyy-MM-dd") + "(" + TimeUtils.getWhatDay(endtime) + ")";
            tv_movement_sign_date.setText(sigdate);
        } catch (Exception e) {
            tv_movement_sign_date.setText("");
        }
        // A time range such as "08:00——08:30" is shown only in class mode; otherwise the time line
        // is blank.
        if ("1".equals(classType)) {
            try {
                String sigTime = TimeUtils.longToString(starttime, "HH:mm") + "——" + TimeUtils.longToString(endtime, "HH:mm");
                tv_movement_sign_time.setText(sigTime);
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
        // A missing duration is 0 and displays as "00:00:00".
        duration = intent.getLongExtra("duration", 0L);
        speed = intent.getIntExtra("speed", 0);
        studentid = intent.getStringExtra("studentid");
        taskid = intent.getStringExtra("taskid");
        usrname = intent.getStringExtra("name");
        shareMovementBitmapPath = intent.getStringExtra("shareMovementBitmapPath");
        shareMovementBitmapId = intent.getStringExtra("shareMovementBitmapId");
        if ("1".equals(classType)) {
            findViewById(R.id.message_mode).setVisibility(View.VISIBLE);
            //时长格式化为 HH:mm:ss
            String timeStr0 = new java.text.DecimalFormat("00").format(duration / 3600) + ":";
            // Worked example: duration 3725 gives 3725/3600 = 1 → "01:", 3725%3600/60 = 2 → "02:",
            // and 3725%60 = 5 → "05", so the text is "01:02:05"; 100 or more hours prints three
            // digits.
            String timeStr1 = new java.text.DecimalFormat("00").format(duration % 3600 / 60) + ":";
            String timeStr2 = new java.text.DecimalFormat("00").format(duration % 60);
            String timeStr = timeStr0 + timeStr1 + timeStr2;
            MyTextUtils.setNormalTypeface(tv_message_distance);
            MyTextUtils.setNormalTypeface(tv_message_time);
            MyTextUtils.setNormalTypeface(tv_message_kacl);
            MyTextUtils.setNormalTypeface(tv_message_speed);
            tv_message_distance.setText(mileage);
            // submit later reads tv_message_time and tv_message_speed back as the times and speed
            // params, so this formatting is exactly what the server receives.
            tv_message_time.setText(timeStr);
            tv_message_kacl.setText(consume);
            tv_message_speed.setText(MyTextUtils.getSpetHour(null, speed));
        } else {
            findViewById(R.id.message_mode).setVisibility(View.GONE);
        }

        imagelist = new ArrayList<>();
        // Every box image, whether the share path or a picked thumbnail, is drawn by Glide from
        // the string the box holds.
        image_zzbox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {
                Glide.with(getActivity()).load(url).into(imageView);
            }
        });
        if (!MyTextUtils.isEmpty(shareMovementBitmapId) && !MyTextUtils.isEmpty(shareMovementBitmapPath)) {
            image_zzbox.addImageOnline(shareMovementBitmapPath);
            imagelist.add(shareMovementBitmapPath);
            // Starting boxsize at 1 keeps the three-image limit counting the preloaded share
            // image.
            boxsize += 1;
        }
        // Box item width is computed from the screen width minus two dp_11 margins and reused so
        // the video button matches the image tiles.
        int itemWidth = image_zzbox.getItemWidth(getWindowManager().getDefaultDisplay().getWidth() - getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_11) * 2);
        try {
            ViewGroup.LayoutParams para = addvideo.getLayoutParams();
            para.width = itemWidth;
            // The button height is 0.78 of the width, so a 300px item gives a 300×234 button; any
            // failure keeps the layout's own size.
            para.height = (int) (itemWidth * 0.78);
            addvideo.setLayoutParams(para);
            addvideo.setImageResource(R.mipmap.icon_add_intext);
        } catch (Exception e) {
        }
        try {
            ViewGroup.LayoutParams para = novideo.getLayoutParams();
            // The remove icon is one fifth of the item width, for example 60×60 for a 300px item.
            para.height = itemWidth / 5;
            para.width = itemWidth / 5;
            novideo.setLayoutParams(para);
        } catch (Exception e) {
        }
        // The dialog cannot be closed by touching outside it, so an accidental tap does not
        // trigger the dismiss listener and cancel the upload.
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        // A single alert is reused for every validation message: callers set the text with setMsg
        // before show, and its confirm handler does nothing.
        ad = new AlertDialog(getContext()).builder()
                .setMsg("")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

    }

    private void intoLisener() {
        // The box listener keeps imagelist and boxsize in step with what the box shows and opens
        // the image picker when the add tile is tapped.
        image_zzbox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String url, String tag, int viewType, ImageView imageView, String markTag) {

            }

            @Override
            public void onDeleteClick(int position, String url, String tag, int viewType, String markTag) {
                // All three must change together; removing from only one would shift the indexes
                // and upload the wrong file or break the pick limit.
                image_zzbox.removeImage(position);
                boxsize--;
                imagelist.remove(position);

            }

            @Override
            public void onAddClick() {
                // If write or camera permission is missing, a permission dialog and a toast are
                // shown instead of the picker.
                ArrayList<String> premessMessage = getWritePerssionArr();
                premessMessage.addAll(getCameraPerssionArr());
                if (premessMessage.size() > 0) {
                    new PermissionDialog(StudentMovementSignReportMessageActivity.this, premessMessage)
                            .builder()
                            .show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                } else {
                    {
                        // Multi-select with the camera enabled, limited to the slots left: with 1
                        // image already in the box, selectCount is 2.
                        Album.image(getContext())
                                .multipleChoice()
                                .camera(true)
                                .columnCount(3)
                                .selectCount(3 - boxsize)
                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void onAction(ArrayList<AlbumFile> result) {
                                        // The full path goes into imagelist for upload, while the
                                        // box shows the thumbnail path; boxsize grows by the
                                        // number of files returned.
                                        int length = result.size();
                                        for (AlbumFile i : result) {
                                            imagelist.add(i.getPath());
                                            image_zzbox.addImageOnline(i.getThumbPath());
                                        }
                                        boxsize = boxsize + length;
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
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Resets the bar to 0 each time the dialog opens, so a second upload does not
                // start from the last value.
                StudentMovementSignReportMessageActivity.this.dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the dialog, including the dismiss calls made by the upload callbacks,
                // cancels every call on the current upload client; before the first upload builder
                // is null and nothing happens.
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
            public void onClick(View view) {
                // One handler serves back, remove-video, add-video and submit, dispatching on the
                // clicked view id.
                switch (view.getId()) {
                    case R.id.novideo:
                        noVideo();
                        break;
                    case R.id.addvideo:
                        // While a video is chosen, tapping the thumbnail does nothing; it must be
                        // removed with novideo first.
                        if (!MyTextUtils.isEmpty(videopath)) {

                        } else {
                            ArrayList<String> premessMessage = getWritePerssionArr();
                            premessMessage.addAll(getCameraPerssionArr());
                            // Recording a video also needs the audio permission, so all three
                            // permission lists are checked together.
                            premessMessage.addAll(getVoicePerssionArr());
                            if (premessMessage.size() > 0) {
                                new PermissionDialog(StudentMovementSignReportMessageActivity.this, premessMessage)
                                        .builder()
                                        .show();
                                Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                            } else {
                                Class inteclass = CameraActivity.class;
                                // When the Hawk key "cameraerror" holds 1, the picker records with
                                // OnErrorCameraActivtiy instead of CameraActivity; the null check
                                // avoids unboxing a missing value.
                                if (Hawk.get("cameraerror")!=null&&(int) Hawk.get("cameraerror") == 1) {
                                    inteclass = OnErrorCameraActivtiy.class;
                                }
                                // Single video selection, with the recording time set to 180, the
                                // same value loadNewWork enforces on the duration.
                                Album.video(getActivity())
                                        .multipleChoice()
                                        .camera(true)
                                        .setcameratime(180)
                                        .columnCount(3)
                                        .intoCameraclass(inteclass)
                                        .selectCount(1)
                                        .onResult(new Action<ArrayList<AlbumFile>>() {
                                            @Override
                                            public void onAction(ArrayList<AlbumFile> result) {
                                                // Only the first returned file is used; an empty
                                                // result leaves the current state unchanged.
                                                if (result.size() > 0) {
                                                    videopath = result.get(0).getPath();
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
                    case R.id.tvSublimt:
                        loadNewWork();
                        break;
                    case R.id.rl_back:
                        onBackPressed();
                        break;

                }

            }
        };
        findViewById(R.id.rl_back).setOnClickListener(onClickListener);
        novideo.setOnClickListener(onClickListener);
        addvideo.setOnClickListener(onClickListener);
        findViewById(R.id.tvSublimt).setOnClickListener(onClickListener);
    }

    //上传作业
    public void loadNewWork() {
        // When a video is chosen, it must exist, must not be larger than 87286400 bytes and must
        // last more than 1 and at most 181 whole seconds; after that at least one image is
        // required before uploading starts.
        if (!MyTextUtils.isEmpty(videopath)) {
            File file = new File(videopath);
            if (!file.exists()) {
                try {
                    ad.setMsg("视频缓存已不存在");
                    ad.show();
                } catch (Exception e) {
                    Toast.makeText(this, "视频缓存已不存在", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            if (file.length() > 87286400L) {
                try {
                    ad.setMsg("请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！");
                    ad.show();
                } catch (Exception e) {
                    Toast.makeText(this, "请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The player is prepared synchronously only to read the duration, and the finally
            // block releases it on every path, including the early returns.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(videopath);
                mediaPlayer.prepare();
                // The duration is cut to whole seconds: 181900 ms gives 181 and passes, 182000 ms
                // gives 182 and is rejected, and 1999 ms gives 1 and is rejected as too short.
                int time = mediaPlayer.getDuration() / 1000;
                if (time > 180 + 1) {
                    try {
                        ad.setMsg("请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！");
                        ad.show();
                    } catch (Exception e) {
                        Toast.makeText(this, "请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (time <= 1) {
                    try {
                        ad.setMsg("请确保上传的视频大小不超过80M，时长在3分钟以内且大于1秒，建议您重新上传！");
                        ad.show();
                    } catch (Exception e) {
                        Toast.makeText(this, "请确保上传的视频大小不超过80M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            } catch (IOException e) {
                // A file the player cannot open or prepare stops the submission with a read-error
                // toast.
                Toast.makeText(getContext(), "视频读取错误，请检查视频", Toast.LENGTH_SHORT).show();
                return;
            } finally {
                mediaPlayer.release();
            }
        }
        if (imagelist != null && imagelist.size() > 0) {
            showLoading();
            // The upload consumes its list by removing each path once it is sent, so it works on a
            // copy and imagelist stays intact for a retry.
            List<String> urlslist = new ArrayList<>();
            urlslist.addAll(imagelist);
            // The second list collects the server ids in the same order as the images.
            submigImages(urlslist, new ArrayList<>());
        } else {
            Toast.makeText(getContext(), "请选择至少一张图片", Toast.LENGTH_SHORT).show();
        }
    }

    //有视频则先上传视频，否则直接提交
    private void topPostVideo(List<String> imageList) {
        // Runs after every image is uploaded: with no video it submits straight away, otherwise it
        // starts the video, cover and submit chain.
        if (MyTextUtils.isEmpty(videopath)) {
            submit(imageList, null, null);
        } else {
            submigVideo(videopath, imageList);
        }
        // This hides the indicator shown by loadNewWork; submigVideo shows its own progress dialog
        // and submit calls showLoading again.
        dismissLoading();
    }

    //上传图片
    private void submigImages(List<String> imges, List<String> picids) {
        // Recursive upload: it sends the first path, and on a "200" response removes it, adds the
        // returned id and calls itself; with 3 images that is three calls, and the last one hands
        // the ids to topPostVideo.
        if (imges.size() > 0) {
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(imges.get(0)));
            // A path whose file no longer exists stops the whole submission with its name in a
            // toast.
            if (fileList.get(0).exists()) {
                // The file is sent through GlideUtil.putLubanPicToNet with the
                // "MovementSignReportPic" label; the callback gets the server's JSON.
                GlideUtil.putLubanPicToNet(getActivity(), fileList.get(0), "MovementSignReportPic", new MyStringCallback(getActivity(), true) {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        dialog.dismiss();
                        // Any code other than "200" shows the server message and stops; the ids
                        // already collected are dropped.
                        if (pojo.getCode().equals("200")) {
                            imges.remove(0);
                            picids.add(pojo.getRes().getId());
                            if (imges.size() > 0) {
                                submigImages(imges, picids);
                            } else {
                                topPostVideo(picids);
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request stops the chain and names the failing path; the next
                        // submit starts over from the untouched imagelist.
                        Toast.makeText(getContext(), "图片上传失败" + imges.get(0), Toast.LENGTH_SHORT).show();
                        dismissLoading();
                    }

                });

            } else {
                Toast.makeText(getContext(), "该图片已失效:" + imges.get(0), Toast.LENGTH_SHORT).show();
                dismissLoading();
            }
        } else {
            // Reached only when called with an empty list, which loadNewWork prevents.
            Toast.makeText(getContext(), "至少选中一张图片", Toast.LENGTH_SHORT).show();
            dismissLoading();
        }
    }

    //上传视频
    private void submigVideo(String videoPath, List<String> imgids) {
        // Uploads the video with a progress dialog; on success it passes the returned video id and
        // the image ids on to submigVideoPic.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(videoPath));
        // A new client with the video timeouts from Utils is built for each upload and kept in
        // builder so the dialog's dismiss listener can cancel it.
        builder = new OkHttpClient.Builder()
                .writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .connectTimeout(Utils.nettimeout, TimeUnit.MILLISECONDS)
                .build();
        dialog.setMax(100);
        dialog.setTitle("正在上传");
        dialog.show();
        if (fileList.get(0).exists()) {
            // Multipart POST of the file field, with status and title in the query string;
            // retryCount 0 means a failed upload is not retried.
            OkGo.<String>post(API.uploadfile4android + "?status=1&title=StudentMovementSignReportVideo")
                    .client(builder)
                    .tag(getContext())
                    .cacheTime(50000)
                    .retryCount(0)
                    .isMultipart(true)
                    .addFileParams("file", fileList)
                    .execute(new MyStringCallback(getActivity(), true) {

                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                            dialog.dismiss();
                            if (pojo.getCode().equals("200")) {
                                // The video id alone is not enough; a cover frame is uploaded next
                                // before the form is submitted.
                                submigVideoPic(videoPath, pojo.getRes().getId(), imgids);
                            } else {
                                Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dialog.dismiss();
                            // An HTTP 500 shows the server-error string; any other failure shows
                            // the network-error string.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                            // The bar only moves forward: a fraction of 0.42 sets 42 only if the
                            // bar is lower, and a full 1.0 holds at 99 until the response closes
                            // the dialog.
                            if (progress.fraction < 1 && progress.fraction * 100 > dialog.getmProgressBar()) {
                                dialog.setProgress((int) (progress.fraction * 100));
                            } else if (progress.fraction == 1) {
                                dialog.setProgress(99);
                            }
                            // If the local file disappears mid-upload, dismissing the dialog also
                            // cancels the request through the dismiss listener.
                            if (!fileList.get(0).exists()) {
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

    //上传视频封面
    private void submigVideoPic(String videoPath, String videoId, List<String> imges) {

        // Loads the video through Glide with the GlideUtil.getVideoImage options into a drawable,
        // writes it to a file, uploads it as the cover, then calls submit with all three kinds of
        // id.
        showLoading();
        Glide.with(getContext())
                .load(Uri.fromFile(new File(videoPath)))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.icon_add_intext, R.mipmap.icon_add_intext))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A null drawable stops the chain with the cache-error toast; the video
                        // already uploaded is not used.
                        if (resource == null) {
                            dismissLoading();
                            Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        List<File> fileList = new ArrayList<>();
                        // FileUtils converts the drawable to a bitmap and writes it to a file,
                        // which is uploaded under the "StudentMovementSignReportVideoPic" label.
                        fileList.add(FileUtils.getBitmap2File(getContext(), FileUtils.drawableToBitmap(resource)));
                        showLoading();
                        GlideUtil.putLubanPicToNet(getActivity(), fileList.get(0), "StudentMovementSignReportVideoPic", new MyStringCallback(getActivity(), true) {

                            @Override
                            public void onloadonSuccess(Response<String> response) {
                                dismissLoading();
                                SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                                if (pojo.getCode().equals("200")) {
                                    // Only a "200" response reaches submit; otherwise the server
                                    // message is shown and nothing is posted.
                                    submit(imges, videoId, pojo.getRes().getId());
                                } else {
                                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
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

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A frame that cannot be loaded ends the chain the same way as a null
                        // drawable.
                        super.onLoadFailed(errorDrawable);
                        dismissLoading();
                        Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //提交作业
    private void submit(List<String> imges, String videoId, String videoImgId) {
        // Builds the form map: the optional image, video and cover ids, the stats in class mode,
        // then fields that are always sent, and posts it once.
        StringBuffer buffer;
        Map<String, String> params = new HashMap<>();
        if (imges != null && imges.size() > 0) {
            buffer = new StringBuffer();
            // The ids are joined with commas in upload order, so ["a","b","c"] becomes "a,b,c".
            for (int i = 0; i < imges.size(); i++) {
                buffer.append((i == 0 ? "" : ",") + imges.get(i));
            }
            params.put("images", "" + buffer.toString());
        }
        // The video keys are added only when ids exist, so a submission without a video sends
        // neither key.
        if (!MyTextUtils.isEmpty(videoId)) {
            params.put("videos", "" + videoId);
        }
        if (!MyTextUtils.isEmpty(videoImgId)) {
            params.put("videoimg", "" + videoImgId);
        }
        //课堂
        if ("1".equals(classType)) {
            // The stats are sent only in class mode; distance and calorie come from the raw
            // extras, while times and speed are the displayed strings.
            params.put("distance", "" + mileage);//距离
            params.put("calorie", "" + consume);//消耗
            params.put("times", "" + tv_message_time.getText().toString());//时间
            params.put("speed", "" + tv_message_speed.getText().toString());//速度
            try {
                // Start and end times are sent as HH:mm; if formatting throws, the raw millisecond
                // value is sent instead.
                params.put("starttime", TimeUtils.longToString(starttime, "HH:mm"));//开始时间
            } catch (Exception e) {
                params.put("starttime", starttime + "");
            }
            try {
                params.put("endtime", TimeUtils.longToString(endtime, "HH:mm"));//结束时间
            } catch (Exception e) {
                params.put("endtime", endtime + "");
            }
        }
        // These fields are sent in every mode.
        params.put("timenums", "" + movementSignCount);
        // Seconds are converted to milliseconds, so 3725 is sent as "3725000".
        params.put("duration", "" + duration * 1000);//毫秒
        params.put("names", "" + usrname);//姓名
        // The weekday comes from starttime, while the displayed date uses endtime.
        params.put("weeks", "" + TimeUtils.getWhatDay(starttime));//星期
        params.put("studentid", "" + studentid);//学生id
        params.put("taskid", "" + taskid);//任务id
        params.put("type", "2");
        showLoading();
        OkGo.<String>post(API.addStudentPunchCard)
                .params(params)
                .tag(getContext())
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // On "200" a static flag on StudentMovementSignWorkMoreActivity is
                            // set, RESULT_OK is returned and the page closes; any other code keeps
                            // the page open so the user can submit again.
                            StudentMovementSignWorkMoreActivity.needReplace = true;
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An HTTP 500 here shows a publish-failed message instead of the generic
                        // server-error string.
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
        // Only this request code, result code 88 and non-null data are accepted; the path is read
        // from the "video" extra and handled like a picker result.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 88 && data != null) {
            videopath = data.getStringExtra("video");
            haveVideo(videopath);
        }
    }

    //有视频
    void haveVideo(String path) {
        // Stores the path, shows the remove button and draws a frame of the video into addvideo
        // with the same Glide options used for the cover; any exception is ignored.
        try {
            videopath = path;
            novideo.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(Uri.fromFile(new File(videopath)))
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.icon_add_intext, R.mipmap.icon_add_intext))
                    .into(addvideo);
        } catch (Exception e) {
        }
    }

    //无视频
    void noVideo() {
        try {
            // An empty path makes loadNewWork skip the video checks and topPostVideo submit
            // without a video, and the add button gets its placeholder icon back.
            videopath = "";
            addvideo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add_intext));
            novideo.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }


    @Override
    public String getActivityName() {
        // Name string for this page, returned to the base activity.
        return "学生课堂学生提交打卡信息页";
    }
}
