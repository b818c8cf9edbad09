/*
 * Lets the user record or pick one video, checks its size and length, then uploads it and
 * registers it against the record id passed in the launching intent. The setup in onCreate runs in
 * a fixed order: views are bound before intent data fills them and before listeners are attached.
 * The chosen path lives in upVideoPath, which both the camera result and the album callback write
 * through haveVideo and the cancel button clears through noVideo. Submitting runs a chain of
 * asynchronous steps: submigVideo uploads the file, submigVideoPic uploads a frame of it as a
 * cover, and submit posts both returned ids with the duration. Each step starts only when the
 * previous one's response code is "200", and on success the screen returns RESULT_OK and closes.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.prilatro.main.onlineActivitiePack.playListVideoPack.PlayListVideoActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.ActionSheetDialog;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.StatusBarUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Screen for uploading one video for an online activity. Any intent extras it reads are fixed once
 * in intoDate.
 */
public class OnlineActiviteUploadVideoActivity extends BaseActivity {
    /**
     * Progress dialog shown only while the video file itself uploads. Its dismiss listener also
     * cancels the requests made on builder.
     */
    MyProgressDialog dialog;
    /**
     * Client built anew for each video upload in submigVideo. It stays null until the first
     * submit, so the dismiss listener checks it before cancelling.
     */
    OkHttpClient builder;
    /**
     * Request code passed to the camera activity and checked again in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE = 1005;

    @Override
    public String getActivityName() {
        return "线上活动上传视频页面";
    }

    TextView tvSubmit;
    ImageView preview_iv, upload_video_btn, cancel_btn;
    AlertDialog alertDialog;

    TextView warning_message_tv, preview_title, preview_message;

    /**
     * Intent flag: 1 offers a choice between shooting and the album, and any other value (0 by
     * default) opens the camera directly.
     */
    int content;

    String video, videopic;
    /**
     * upVideoPath holds the local file chosen for upload, with an empty string meaning none.
     * recordid is sent as "id" in submit, and havevideo only decides the submit button label.
     */
    String upVideoPath, title, havevideo, message, recordid;

    View linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_activite_upload_video);
        // Keeps the screen on so long uploads are not cut short by the device sleeping. Any
        // failure here is ignored, and the screen still opens.
        try {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {

        }
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), com.baidu.ocr.ui.R.color.colorPrimary);
        intoView();
        intoDate();
        intoTv();
        intoLisener();
    }

    private void intoView() {
        warning_message_tv = findViewById(R.id.warning_message_tv);
        preview_title = findViewById(R.id.preview_title);
        tvSubmit = findViewById(R.id.tvSubmit);
        preview_iv = findViewById(R.id.preview_iv);
        upload_video_btn = findViewById(R.id.upload_video_btn);
        preview_message = findViewById(R.id.preview_message);
        cancel_btn = findViewById(R.id.cancel_btn);
        linBack = findViewById(R.id.linBack);
    }

    /**
     * Reads the launching intent, fills the preview area with the existing video's title, message
     * and cover, and prepares the two dialogs used later.
     */
    private void intoDate() {
        // Starts with no video chosen, so submitting before a pick shows the "choose a video"
        // toast.
        upVideoPath = "";

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getIntExtra("content", 0);
        havevideo = intent.getStringExtra("havevideo");
        message = intent.getStringExtra("message");
        video = intent.getStringExtra("video");
        videopic = intent.getStringExtra("videopic");
        recordid = intent.getStringExtra("recordid");
        preview_title.setText(MyTextUtils.getNotNullString(title));
        preview_message.setText(MyTextUtils.getNotNullString(message));
        Glide.with(getActivity()).load(videopic).into(preview_iv);
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        // Shows the plain upload label when havevideo is "100" or "0" and the re-upload label for
        // anything else, including null.
        tvSubmit.setText("100".equals(havevideo) || "0".equals(havevideo) ? "上传" : "重新上传");
        haveoldvideo = false;

        // Shared message dialog. Validation sets its text with setMsg and shows it, and its
        // confirm button only closes it.
        alertDialog = new AlertDialog(getContext()).builder().setMsg("")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Resets the bar to 0 each time the dialog opens, so a second upload does not
                // start from the last value.
                OnlineActiviteUploadVideoActivity.this.dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the dialog, whether by success, error or a lost cache file, cancels
                // every OkGo request made on this upload's client.
                if (builder != null) {
                    try {
                        OkGo.cancelAll(builder);
                    } catch (Exception e) {
                    }
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First pass of checks uses the message dialog and falls back to a toast if
                // showing it throws. Each rejection returns before anything is uploaded.
                if (MyTextUtils.isEmpty(upVideoPath)) {
                    Toast.makeText(getContext(), "请选择视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!MyTextUtils.isEmpty(upVideoPath)) {
                    File videoFile = new File(upVideoPath);
                    if (!videoFile.exists()) {
                        try {
                            alertDialog.setMsg("视频缓存已不存在");
                            alertDialog.show();
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "视频缓存已不存在", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    //文件大小，字节(b) = 1024*1024*150
                    long fileSize = 157286400;
                    if (videoFile.length() > fileSize) {
                        try {
                            alertDialog.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！");
                            alertDialog.show();
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                        }

                        return;
                    } else {
                        try {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(upVideoPath);
                            mediaPlayer.prepare();
                            int duration = mediaPlayer.getDuration();
                            mediaPlayer.release();
                            // Duration is whole seconds rounded down, so 181999 ms gives 181 and
                            // passes this check while 182000 ms gives 182 and is rejected.
                            int time = duration / 1000;
                            if (time > 181) {//需要小于3分钟，给1s的空隙
                                try {
                                    alertDialog.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！");
                                    alertDialog.show();
                                } catch (Exception e) {

                                    Toast.makeText(getContext(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                            // Rejects clips under 2 seconds: 1999 ms gives 1 and fails, while 2000
                            // ms gives 2 and passes.
                            if (time <= 1) {
                                try {
                                    alertDialog.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，且时长大于1秒，建议您重新上传！");
                                    alertDialog.show();
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "请确保上传的视频大小不超过150M，时长在3分钟以内，且时长大于1秒，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                }

                                return;
                            }
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "视频读取错误，请检查视频", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Second pass reads the same file again and shows only toasts. Any exception,
                // including from MediaPlayer, stops with the permission-error toast.
                try {
                    if (!MyTextUtils.isEmpty(upVideoPath)) {
                        File videoFile = new File(upVideoPath);
                        if (!videoFile.exists()) {
                            Toast.makeText(getContext(), "视频缓存已不存在", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //文件大小，字节(b) = 1024*1024*150
                        long fileSize = 157286400;
                        if (videoFile.length() > fileSize) {
                            Toast.makeText(getContext(), "视频大小不可超过150mb", Toast.LENGTH_SHORT).show();
                        }
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(upVideoPath);
                        mediaPlayer.prepare();
                        int duration = mediaPlayer.getDuration();
                        mediaPlayer.release();
                        int time = duration / 1000;
                        // Stricter than the first pass: 181 seconds passes the check above but
                        // stops here, so the real upper bound is 180 whole seconds.
                        if (time > 180) {
                            Toast.makeText(getContext(), "视频时长不可超过180秒", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (time <= 1) {
                            Toast.makeText(getContext(), "视频时长不可小于1秒", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "发生错误，请检查权限", Toast.LENGTH_SHORT).show();

                    return;
                }
                // Reached only when both passes accept the file. This starts the upload chain.
                submigVideo(upVideoPath);
            }
        });
        preview_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the existing video from the intent extras, not the newly chosen file, as a
                // one-item JSON list in the form the player screen reads.
                Intent intentPlayVideo = new Intent(getContext(), PlayListVideoActivity.class);
                intentPlayVideo.putExtra("title", title);
                List<VideoListPojo> list = new ArrayList<>();
                VideoListPojo videoListPojo = new VideoListPojo();
                videoListPojo.setVideoimgpath(videopic);
                videoListPojo.setVideopath(video);
                videoListPojo.setVideopath(video);
                list.add(videoListPojo);
                intentPlayVideo.putExtra("videojson", JSON.toJSONString(list));
                startActivity(intentPlayVideo);
            }
        });
        // One listener serves both buttons and tells them apart by view id. Cancel clears the
        // choice, and the upload button opens a picker only when nothing is chosen yet.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == cancel_btn.getId()) {
                    noVideo();
                } else if (view.getId() == upload_video_btn.getId()) {
                    if (MyTextUtils.isEmpty(upVideoPath)) {
                        // With content 1, a sheet offers shooting or album selection. Both items
                        // run the same permission check before doing anything.
                        if (content == 1) {
                            new ActionSheetDialog(getContext()).builder().addSheetItem("拍摄",
                                    ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Combines the write, camera and voice permission
                                            // lists. If the result has any entry, the permission
                                            // dialog is shown and the picker does not open.
                                            ArrayList<String> permissionArr = getWritePerssionArr();
                                            permissionArr.addAll(getCameraPerssionArr());
                                            permissionArr.addAll(getVoicePerssionArr());
                                            permissionArr.addAll(getWritePerssionArr());
                                            if (permissionArr.size() > 0) {
                                                new PermissionDialog(OnlineActiviteUploadVideoActivity.this,
                                                        permissionArr).builder().show();
                                                Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();

                                                return;
                                            }
                                            Intent intent = new Intent();
                                            // A stored "cameraerror" value of 1 switches to the
                                            // fallback camera screen. A missing key skips the int
                                            // cast and uses the normal camera.
                                            if (Hawk.get("cameraerror") != null && (int) Hawk.get(
                                                    "cameraerror") == 1) {
                                                intent.setClass(getContext(), OnErrorCameraActivtiy.class);
                                            } else {
                                                intent.setClass(getContext(), CameraActivity.class);
                                            }
                                            // Type 2 and a 180-second time are passed to the
                                            // camera. The result comes back through
                                            // onActivityResult with REQUEST_CODE_CHOOSE.
                                            intent.putExtra("type", 2);
                                            intent.putExtra("time", 180);
                                            getActivity().startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                                        }
                                    }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            ArrayList<String> permissionArr = getWritePerssionArr();
                                            permissionArr.addAll(getCameraPerssionArr());
                                            permissionArr.addAll(getVoicePerssionArr());
                                            permissionArr.addAll(getWritePerssionArr());
                                            if (permissionArr.size() > 0) {
                                                new PermissionDialog(OnlineActiviteUploadVideoActivity.this, permissionArr).builder().show();
                                                Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            // Any exception while building or starting the album
                                            // picker is ignored, so nothing opens and no message
                                            // appears.
                                            try {
                                                Class intoCameraclass;
                                                if (Hawk.get("cameraerror") != null && (int) Hawk.get("cameraerror") == 1) {
                                                    //错误时候的备用相机
                                                    intoCameraclass = OnErrorCameraActivtiy.class;
                                                } else {
                                                    intoCameraclass = CameraActivity.class;
                                                }
                                                // Album picker for videos limited to one selection
                                                // in three columns. Its own camera button uses the
                                                // same camera class and 180-second time chosen
                                                // above.
                                                Album.video(getActivity())
                                                        .multipleChoice()
                                                        .camera(true)
                                                        .setcameratime(180)
                                                        .intoCameraclass(intoCameraclass)
                                                        .columnCount(3)
                                                        .selectCount(1)
                                                        .onResult(new Action<ArrayList<AlbumFile>>() {
                                                            @Override
                                                            public void onAction(ArrayList<AlbumFile> result) {
                                                                // Takes the first picked file. An empty result
                                                                // leaves the current choice as it was.
                                                                if (result.size()>0){
                                                                    upVideoPath=result.get(0).getPath();
                                                                    haveVideo(upVideoPath);
                                                                }
                                                            }
                                                        }).onCancel(new Action<String>() {
                                                    @Override
                                                    public void onAction(String result) {

                                                    }
                                                }).start();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }).show();
                        } else {
                            // Without content 1, the upload button goes straight to the camera
                            // after the same permission check.
                            ArrayList<String> permissionArr = getWritePerssionArr();
                            permissionArr.addAll(getCameraPerssionArr());
                            permissionArr.addAll(getVoicePerssionArr());
                            permissionArr.addAll(getWritePerssionArr());
                            if (permissionArr.size() > 0) {
                                new PermissionDialog(OnlineActiviteUploadVideoActivity.this,
                                        permissionArr).builder().show();
                                Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();

                                return;
                            }
                            Intent intent = new Intent();
                            if (Hawk.get("cameraerror") != null && (int) Hawk.get("cameraerror") == 1) {
                                intent.setClass(getActivity(), OnErrorCameraActivtiy.class);
                            } else {
                                intent.setClass(getActivity(), CameraActivity.class);
                            }
                            intent.putExtra("type", 2);
                            intent.putExtra("time", 180);
                            getActivity().startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                        }
                    }
                }
            }
        };
        cancel_btn.setOnClickListener(onClickListener);
        upload_video_btn.setOnClickListener(onClickListener);
    }

    /**
     * Records a chosen video path, shows the cancel button, and draws the video's thumbnail onto
     * the upload button. Any failure is ignored, but upVideoPath may already be set by then.
     */
    void haveVideo(String originalData) {
        try {
            haveoldvideo = false;
            upVideoPath = originalData;
            cancel_btn.setVisibility(View.VISIBLE);
            // Loads a frame from the local file through GlideUtil's video-image options, so the
            // button shows the picked clip.
            Glide.with(getContext()).load(Uri.fromFile(new File(originalData))).apply(
                    GlideUtil.getVideoImage()).into(upload_video_btn);
        } catch (Exception e) {

        }
    }

    boolean haveoldvideo;

    /**
     * Clears the chosen video and restores the upload button's default image. The next tap on it
     * opens a picker again.
     */
    void noVideo() {
        try {
            upVideoPath = "";
            upload_video_btn.setImageResource(R.mipmap.online_upload_video_btn);
            haveoldvideo = false;
            cancel_btn.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }


    /**
     * Step one of the chain: posts the video file as multipart field "file" with progress shown.
     * On response code "200", it passes the returned id to submigVideoPic.
     */
    private void submigVideo(String videopath) {
        List<File> cacheList = new ArrayList<>();
        cacheList.add(new File(videopath));
        // Upload client uses the long read and write timeouts from Utils and the normal connect
        // timeout. It is kept in builder so dismissing the dialog can cancel its requests.
        builder = new OkHttpClient.Builder().writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS).readTimeout(
                Utils.upVideoWaitTime, TimeUnit.MILLISECONDS).connectTimeout(
                Utils.nettimeout, TimeUnit.MILLISECONDS).build();
        dialog.setMax(100);
        dialog.setTitle("正在上传");
        dialog.show();
        // Checks the file again right before sending. If it has gone, the toast is shown and the
        // dialog is closed instead.
        if (cacheList.get(0).exists()) {
            // Query parameters tag this upload as an activity video. retryCount(0) means a failed
            // upload is never repeated on its own.
            OkGo.<String>post(API.apiSubmitPic + "?status=1&title=OnlineActivityVideo")//
                    .client(builder).tag(getContext()).cacheTime(500000).retryCount(0).isMultipart(true)//
                    .addFileParams("file", cacheList)//
                    .execute(new MyStringCallback(getActivity(), true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                            OnlineActiviteUploadVideoActivity.this.dialog.dismiss();
                            // The dialog closes before the code check, so both success and failure
                            // leave it dismissed. Only "200" continues to the cover upload.
                            if (submitPicPojo.getCode().equals("200")) {
                                //上传视频封面
                                submigVideoPic(videopath, submitPicPojo.getRes().getId());
                            } else {
                                Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            OnlineActiviteUploadVideoActivity.this.dialog.dismiss();
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                            // Moves the bar only forward while the fraction is below 1. For
                            // example, 0.456 becomes 45 if the bar is lower than 45.6.
                            if (progress.fraction < 1 && progress.fraction * 100
                                    > OnlineActiviteUploadVideoActivity.this.dialog.getmProgressBar()) {
                                OnlineActiviteUploadVideoActivity.this.dialog.setProgress((int) (progress.fraction * 100));
                            } else if (progress.fraction == 1) {
                                OnlineActiviteUploadVideoActivity.this.dialog.setProgress(99);
                            }
                            // If the local file disappears during upload, a warning is shown and
                            // the dialog is dismissed, which cancels the request through the
                            // dismiss listener.
                            if (!cacheList.get(0).exists()) {
                                Toast.makeText(getActivity(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                                OnlineActiviteUploadVideoActivity.this.dialog.dismiss();
                            }
                        }
                    });
        } else {
            Toast.makeText(getContext(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }

    /**
     * Step two: grabs a frame from the local video with Glide, saves it as an image file, and
     * uploads it. On "200" it calls submit with both ids.
     */
    private void submigVideoPic(String videoPath, String videoid) {
        showLoading();
        Glide.with(getContext()).load(Uri.fromFile(new File(videoPath))).apply(GlideUtil.getVideoImage()).into(
                new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(
                            Drawable resource,
                            Transition<? super Drawable> transition) {
                        // A null frame ends the chain with the cache warning and hides the loading
                        // indicator.
                        if (resource == null) {
                            dismissLoading();
                            Toast.makeText(getContext(),
                                    "视频缓存有误,请确认本地缓存未被清除",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The frame drawable is turned into a bitmap, then into a file, which
                            // GlideUtil.putLubanPicToNet uploads under the preview title.
                            showLoading();
                            //上传视频封面
                            File toString = FileUtils.getBitmap2File(getContext(),
                                    FileUtils.drawableToBitmap(
                                            resource));
                            GlideUtil.putLubanPicToNet(getActivity(), toString,
                                    "OnlineActivityVideoPreView", new MyStringCallback() {
                                        @Override
                                        public void onloadonSuccess(Response<String> response) {
                                            dismissLoading();
                                            SubmitPicPojo submitPicPojo = JSON.parseObject(
                                                    response.body(),
                                                    SubmitPicPojo.class
                                            );
                                            // The cover upload's own id becomes videoimg in the
                                            // final request. Any other code shows the server
                                            // message and stops.
                                            if (submitPicPojo.getCode().equals("200")) {
                                                submit(videoid,submitPicPojo.getRes().getId());
                                            } else {
                                                Toast.makeText(getContext(),
                                                        submitPicPojo.getMsg() + "",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            dismissLoading();
                                            if (response.code() == 500) {
                                                Toast.makeText(getContext(),
                                                        getResources().getString(
                                                                R.string.server_error),
                                                        Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getContext(),
                                                        getResources().getString(
                                                                R.string.net_error),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dismissLoading();
                        Toast.makeText(getContext(),
                                "视频缓存有误,请确认本地缓存未被清除",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Final step: posts the record id, both upload ids and the duration in seconds. A success code
     * returns RESULT_OK to the caller and closes the screen.
     */
    private void submit(String videoidstr,String videoimgstr) {
        Map<String, String> map = new HashMap<>();
        // recordid comes straight from the intent extra. The two ids get an empty-string suffix,
        // so a null id is sent as the text "null".
        map.put("id",recordid);
        map.put("videoid",videoidstr+"");
        map.put("videoimg",videoimgstr+"");
        // Duration is measured again from upVideoPath. If reading fails, "0" is sent as
        // videolength instead of stopping the request.
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(upVideoPath);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            // Same rounding down as the checks: a 95400 ms clip is sent as "95".
            int time = duration / 1000;
            map.put("videolength", time + "");
        } catch (Exception e) {
            e.printStackTrace();
            map.put("videolength", "0");
        }
        showLoading();
        OkGo.<String>post(API.addapponlinesportuservideo).params(map).tag(getContext()).execute(
                new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(),
                                AboutsReportPojo.class
                        );
                        // Only "200" sets RESULT_OK and finishes. Any other code leaves the user
                        // here with the server message so they can submit again.
                        if (aboutsReportPojo.getCode().equals("200")) {
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "上传成功",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), aboutsReportPojo.getMsg() + "",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Runs after finish() too, so the loading indicator is hidden whatever the
                        // code was.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(),
                                    getResources().getString(R.string.server_error),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(),
                                    getResources().getString(R.string.net_error),
                                    Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }
                }
        );
    }
    /**
     * Handles the camera screen's result. Only REQUEST_CODE_CHOOSE with result code 88 and
     * non-null data is accepted, and any exception is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            if (requestCode==REQUEST_CODE_CHOOSE){
                // The camera returns the recorded file path in the "video" extra. A null extra is
                // passed on to haveVideo unchanged.
                if (resultCode==88 && data!=null){
                    upVideoPath=data.getStringExtra("video");
                    haveVideo(upVideoPath);
                }
            }
        }catch (Exception e){}
    }

    /**
     * Builds the multi-line rules text for the video, one numbered item per line with indented
     * sub-items, and shows it in the warning view.
     */
    private void intoTv() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("1.视频时长不超过3分钟\n");
        stringBuffer.append(
                "2.参赛者需承诺对所上传的视频拥有完整著作权或已获得合法授权，未侵犯任何第三方之合法权益；\n");
        stringBuffer.append("3.参赛者上传的视频中，不得含有：\n");
        stringBuffer.append(
                "\t\t1)违反国家法律、危害国家安全统一、社会稳定、公序良俗、社会公德以及侮辱、诽谤、淫秽或含有任何性或性暗示的、暴力的内容；\n");
        stringBuffer.append(
                "\t\t2)侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的内容；\n");
        stringBuffer.append("\t\t3)涉及他人隐私、个人信息或资料的；\n");
        stringBuffer.append("\t\t4)骚扰、广告信息及垃圾信息；\n");
        stringBuffer.append("\t\t5)其他违反法律法规、政策及公序良俗、社会公德内容的信息。\n");
        stringBuffer.append("4.参赛者上传的视频发布后，即被视为允许赛事主办方及赛事主办方指定媒体使用和推荐该视频；\n");
        stringBuffer.append("5.参赛者将对其上传行为导致的纠纷承担全部法律责任；\n");
        stringBuffer.append(
                "6.同一项目只能上传一个参赛视频，如需变更参赛视频，需先删除已上传的视频后，重新上传，被删除视频获得的点赞数据不保留；\n");
        warning_message_tv.setText(stringBuffer.toString());
    }
}
