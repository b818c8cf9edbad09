/*
 * Lets a student record a homework video, check it, and submit it as a replacement for the
 * assignment named by the launching intent, whose details come as a JSON extra and are shown on
 * screen. A video is captured in a separate camera activity; its path comes back through
 * onActivityResult and is kept in videopath. Pressing upload checks size and duration, then runs
 * three requests in a fixed chain: submigVideo uploads the file, submigPic uploads a cover frame,
 * and ReplaceVideo sends both returned ids with the assignment id. The activity returns RESULT_OK
 * and finishes only when that last request reports code "200".
 */
package com.prilatro.main.motionPack.Student;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.SelectDialog;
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
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.OSUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Screen state lives in fields: videopath marks whether a recording exists, and builder marks
 * whether an upload client has been created.
 */
public class StudentReplaceTaskActivity extends BaseActivity {
    LinearLayout linBack;
    ImageView showVideo_iv;
    TextView type_tv;
    ConstraintLayout getVideo_btn;
    ImageView getVideo_iv;
    TextView getVideo_tv;
    TextView canceliv;
    RecyclerView photoandvideo;
    TextView message_tv;
    TextView time_tv;
    TextView title_tv;
    /**
     * Request code for the camera activity; onActivityResult accepts a result only when it carries
     * this code.
     */
    int REQUEST_CODE_CHOOSE = 1005;
    /**
     * An empty path means no video is held, so the shared click listener opens the camera instead
     * of uploading.
     */
    String videopath = "";
    /**
     * Progress dialog for the video upload; its show and dismiss listeners are set in intoLisener.
     */
    MyProgressDialog dialog;
    /**
     * One alert reused for every validation message; only its text changes before each show().
     */
    AlertDialog alertDialog;
    /**
     * Assignment id from the launch intent, sent as the "id" parameter by ReplaceVideo.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_replace_task);
        // Views must be bound before intoDate, intoLisener and intoJsonDate, because all three
        // touch them.
        intoView();
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {

        }
        // Builds both dialogs before intoLisener, which attaches listeners to the progress dialog.
        intoDate();
        intoLisener();
        intoJsonDate();

        // The three permission helpers come from BaseActivity; when their combined list is
        // non-empty, the permission dialog and a toast are shown.
        ArrayList<String> permissionsList = getCameraPerssionArr();
        permissionsList.addAll(getWritePerssionArr());
        permissionsList.addAll(getVoicePerssionArr());

        if (permissionsList.size() > 0) {
            new PermissionDialog(this, permissionsList).builder()
                    .show();
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Resets the video path, reads the assignment id and prepares the progress dialog and the
     * reusable alert.
     */
    private void intoDate() {
        videopath = "";
        this.id = getIntent().getStringExtra("id");
        this.dialog = new MyProgressDialog(getContext(), R.style.dialog);
        this.dialog.setTitle("正在上传");
        this.dialog.setCanceledOnTouchOutside(false);
        // The alert's confirm button has an empty handler, so pressing it only closes the alert.
        this.dialog.goneNumber();
        this.alertDialog = new AlertDialog(getContext())
                .builder()
                .setMsg("")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    /**
     * Runs on every return to the screen, so a permission refused while the app was in the
     * background is caught here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The else-if chain raises at most one prompt per resume, checking storage, then camera,
        // then audio.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            noPower("存储");
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            noPower("拍摄");
        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_DENIED) {
            noPower("麦克风");
        }
    }

    private void intoLisener() {

        // Starts from the empty state, so the button reads as record and the cancel control is
        // hidden.
        noVideo();
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Dropping the recording clears videopath, so the next press records again instead of
        // uploading.
        canceliv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noVideo();
            }
        });

        // Shared by the preview image and the main button; what it does depends on whether a video
        // path is held.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> permissionsList = getCameraPerssionArr();
                permissionsList.addAll(getWritePerssionArr());
                permissionsList.addAll(getVoicePerssionArr());

                if (permissionsList.size() > 0) {
                    new PermissionDialog(StudentReplaceTaskActivity.this, permissionsList).builder()
                            .show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();

                } else {
                    // With no video, either view opens the camera. With a video, only getVideo_btn
                    // starts validation and upload, so tapping the preview does nothing.
                    if (MyTextUtils.isEmpty(videopath)) {
                        Class<?> clazz;
                        // A stored "cameraerror" value of 1 selects the alternate camera activity;
                        // a missing key or any other value uses CameraActivity.
                        if (Hawk.get("cameraerror") != null && (int) Hawk.get("cameraerror") == 1) {
                            clazz = OnErrorCameraActivtiy.class;
                        } else {
                            clazz = CameraActivity.class;
                        }
                        Intent intent = new Intent(getContext(),
                                clazz);
                        intent.putExtra("type", 2);
                        // Passes a recording limit of 180 seconds, the same bound the duration
                        // check below allows.
                        intent.putExtra("time", 3 * 60);
                        getActivity().startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                    } else {
                        if (v.getId() == getVideo_btn.getId()) {
                            File file = new File(videopath);
                            if (file.exists()) {
                                // The limit is 1024*1024*150 = 157,286,400 bytes; a larger file is
                                // rejected before MediaPlayer opens it.
                                if (file.length() > 1024 * 1024 * 150) {
                                    try {
                                        alertDialog.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！");
                                        alertDialog.show();
                                    } catch (Exception e) {
                                        Toast.makeText(getContext(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                                MediaPlayer mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(videopath);
                                    mediaPlayer.prepare();
                                    // Integer division drops milliseconds. 181,999 ms becomes 181
                                    // and passes, 182,000 becomes 182 and fails, 1,999 becomes 1
                                    // and fails, 2,000 becomes 2 and passes.
                                    int s = mediaPlayer.getDuration() / 1000;
                                    if (s > 3 * 60 + 1) {
                                        try {
                                            alertDialog.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！");
                                            alertDialog.show();
                                        } catch (Exception e) {
                                            Toast.makeText(getContext(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    } else if (s <= 1) {
                                        try {
                                            alertDialog.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，且时长大于1秒，建议您重新上传！");
                                            alertDialog.show();
                                        } catch (Exception e) {
                                            Toast.makeText(getContext(), "请确保上传的视频大小不超过150M，时长在3分钟以内，且时长大于1秒，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    }
                                } catch (IOException e) {
                                    Toast.makeText(getContext(), "视频读取失败，请检查视频", Toast.LENGTH_SHORT).show();
                                    return;
                                } finally {
                                    // The finally block releases the player on every path,
                                    // including the early returns inside try.
                                    mediaPlayer.release();
                                }
                                // Reached only when the file exists, is within the size limit and
                                // lasts 2 to 181 whole seconds.
                                submigVideo(videopath);
                            } else {
                                try {
                                    alertDialog.setMsg("视频缓存已不存在");
                                    alertDialog.show();
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "视频缓存已不存在", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        };
        showVideo_iv.setOnClickListener(click);
        getVideo_btn.setOnClickListener(click);


        // Every time the upload dialog opens, its bar restarts at 0, so a second attempt does not
        // show stale progress.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                StudentReplaceTaskActivity.this.dialog.setProgress(0);
            }
        });
        // Dismissing the dialog cancels requests tagged with this context, which the video upload
        // uses. The check on builder limits this to after an upload has started.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder != null) {
                    try {
                        OkGo.getInstance().cancelTag(getContext());
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Fills the title, time range and description from the "jsondate" extra. If any step throws,
     * the exception is caught and the remaining views stay as they were.
     */
    private void intoJsonDate() {
        try {
            Intent intent = getIntent();
            String jsondate = intent.getStringExtra("jsondate");
            StudentMessagePojo.ResBean.WeekHomeWorkListBean deBean = JSON.parseObject(jsondate, StudentMessagePojo.ResBean.WeekHomeWorkListBean.class);
            time_tv.setText(MyTextUtils.getNotNullString(deBean.getBegintime()) + "至" + MyTextUtils.getNotNullString(deBean.getEndtime()));
            title_tv.setText(MyTextUtils.getNotNullString(deBean.getWorkname()));
            message_tv.setText(MyTextUtils.getNotNullString(deBean.getWorkcontent()));
            List<String> listfilepic = new ArrayList<>();
            List<String> listpic = new ArrayList<>();
            if (!MyTextUtils.isEmpty(deBean.getVideopath())) {
                // A video entry is one string: the video path, a full-width comma, then the cover
                // path, with an empty cover if none was given.
                listfilepic.add(deBean.getVideopath() + "，" + MyTextUtils.getNotNullString(deBean.getVideoimgpath()));
            }
            if (deBean.getImgarr() != null && deBean.getImgarr().size() > 0) {
                for (int i = 0; i < deBean.getImgarr().size(); i++) {
                    listpic.add(deBean.getImgarr().get(i).getImgfilepath());
                }
            }

            // The grid appears only when there is at least one video or image. For example, one
            // video and two images give three cells in the three-column grid.
            if (listfilepic.size() + listpic.size() > 0) {
                PhotoAndVideoAdapter photoAndVideoAdapter = new PhotoAndVideoAdapter(getActivity(), listpic, listfilepic,
                        (int) getContext().getResources().getDimension(com.selbetia.R.dimen.dp_90),
                        (int) getContext().getResources().getDimension(com.selbetia.R.dimen.dp_110));
                photoAndVideoAdapter.setLoadfilePic(R.mipmap.student_loadimg);
                photoAndVideoAdapter.setLoadpic(R.mipmap.student_loadimg);
                photoandvideo.setAdapter(photoAndVideoAdapter);
                photoandvideo.setLayoutManager(new GridLayoutManager(getContext(), 3));
                photoandvideo.setVisibility(View.VISIBLE);
            } else {
                photoandvideo.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The confirm button passes this activity to OSUtils.getWriteprivate with true. Cancelling
     * dismisses the dialog and closes the screen, since recording cannot go ahead.
     */
    void noPower(String what) {
        SelectDialog.show(getContext(), "提示", "您拒绝了" + what + "权限，无法录制视频！\n打开权限后需重启应用生效", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OSUtils.getWriteprivate(getActivity(), true);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Second step of the chain: Glide decodes a frame from the local video file into a Drawable.
     * That frame is saved to a file and uploaded as the cover image.
     */
    private void submigPic(String filepath, String videoid) {
        File galleryFile = new File(filepath);
        Uri uri = Uri.fromFile(galleryFile);
        Glide.with(getContext()).load(uri).apply(GlideUtil.getVideoImage()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                // If resource is null, a toast asks the user to check the local cache and no cover
                // upload is sent, so the chain stops here.
                if (resource == null) {
                    Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading();
                    GlideUtil.putLubanPicToNet(getActivity(), FileUtils.getBitmap2File(getContext(), FileUtils.drawableToBitmap(resource)), "StudentReportWorkPhoto", new MyStringCallback() {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            SubmitPicPojo myCertificatePojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                            // Only code "200" moves on; the video id from the first upload and
                            // this image's id are passed together to ReplaceVideo.
                            if (myCertificatePojo.getCode().equals("200")) {
                                ReplaceVideo(videoid, myCertificatePojo.getRes().getId());
                            } else {
                                // A failed cover upload hides the loading view itself, because
                                // ReplaceVideo, which would otherwise hide it, is never called.
                                dismissLoading();
                                Toast.makeText(getContext(), "" + myCertificatePojo.getMsg(), Toast.LENGTH_SHORT).show();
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

                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                        }
                    });
                }
            }
        });


    }


    /**
     * A client built for each video upload with its own timeouts. While null, the dismiss listener
     * and onDestroy skip their cancel calls.
     */
    OkHttpClient builder;

    /**
     * First step of the chain: uploads the video file as multipart "file" and shows percentage
     * progress, then hands the returned id to submigPic.
     */
    private void submigVideo(String videopath) {
        List<File> videofils = new ArrayList<>();
        File file = new File(videopath);
        videofils.add(file);
        // The upload uses Utils.upVideoWaitTime for reads and writes and Utils.nettimeout for
        // connecting, in milliseconds, in place of the default client.
        builder = new OkHttpClient.Builder()
                .writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .connectTimeout(Utils.nettimeout, TimeUnit.MILLISECONDS)
                .build();
        dialog.setMax(100);
        dialog.setTitle("正在上传");
        // The dialog opens before the existence check, so the else branch shows its toast while
        // the dialog is still open.
        dialog.show();
        if (videofils.get(0).exists()) {
            OkGo.<String>post(API.apiSubmitPic + "?status=1&title=StudentReportWorkVideo")
                    .client(builder)
                    .tag(getContext())
                    .cacheTime(50000)
                    .retryCount(0)
                    .isMultipart(true)
                    .addFileParams("file", videofils)
                    .execute(new MyStringCallback(getActivity(), true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            SubmitPicPojo myCertificatePojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                            // The upload dialog closes on any parsed response, whatever its code.
                            StudentReplaceTaskActivity.this.dialog.dismiss();
                            if (myCertificatePojo.getCode().equals("200")) {
                                submigPic(videopath, myCertificatePojo.getRes().getId());
                            } else {
                                Toast.makeText(getContext(), myCertificatePojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            StudentReplaceTaskActivity.this.dialog.dismiss();
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                            // Progress only moves forward while fraction is below 1. At fraction
                            // 0.456 with the bar at 40, 45.6 > 40, so it becomes 45; a later,
                            // smaller value is ignored.
                            if (progress.fraction < 1 && progress.fraction * 100 > StudentReplaceTaskActivity.this.dialog.getmProgressBar()) {
                                StudentReplaceTaskActivity.this.dialog.setProgress((int) (progress.fraction * 100));
                            } else if (progress.fraction == 1) {
                                StudentReplaceTaskActivity.this.dialog.setProgress(99);
                            }
                            // Checks the file on every progress callback; if it is gone, a toast
                            // shows and the dialog closes.
                            if (!videofils.get(0).exists()) {
                                Toast.makeText(getActivity(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                                StudentReplaceTaskActivity.this.dialog.dismiss();
                            }
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);

                        }
                    });
        } else {
            Toast.makeText(getContext(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Final step: sends the video id, cover id, assignment id and duration in whole seconds. On
     * code "200" it returns RESULT_OK with the launch intent and closes the screen.
     */
    private void ReplaceVideo(String fileid, String firstfileid) {
        Map<String, String> map = new HashMap<>();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videopath);
            mediaPlayer.prepare();
            // Duration is measured again from videopath. 95,600 ms is sent as "95", and any
            // failure to read it sends "0".
            int time = mediaPlayer.getDuration();
            map.put("videolength", "" + time / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            map.put("videolength", "0");
        } finally {
            mediaPlayer.release();
        }
        map.put("workvideoid", fileid);
        map.put("firstimgid", firstfileid);
        map.put("id", id);
        showLoading();
        OkGo.<String>post(API.addapphomeworkvideo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo myCertificatePojo = JSONObject.parseObject(response.body(), AboutsReportPojo.class);
                        if (myCertificatePojo.getCode().equals("200")) {
                            try {
                                // The local recording is deleted only after the server accepts the
                                // replacement, so a failed submit keeps the file for a retry.
                                setResult(RESULT_OK, getIntent());
                                new File(videopath).delete();
                            } catch (Exception e) {
                            }
                            Toast.makeText(getContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + myCertificatePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both branches, so the loading view also closes when the
                        // server returns a non-200 code.
                        dismissLoading();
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

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        showVideo_iv = findViewById(R.id.showVideo_iv);
        type_tv = findViewById(R.id.type_tv);
        getVideo_btn = findViewById(R.id.getVideo_btn);
        getVideo_iv = findViewById(R.id.getVideo_iv);
        getVideo_tv = findViewById(R.id.getVideo_tv);
        canceliv = findViewById(R.id.canceliv);
        photoandvideo = findViewById(R.id.photoandvideo);
        message_tv = findViewById(R.id.message_tv);
        time_tv = findViewById(R.id.time_tv);
        title_tv = findViewById(R.id.title_tv);
        // The same field is assigned twice with the same id, which has no further effect.
        canceliv = findViewById(R.id.canceliv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 88 from the camera activity is handled; any other result leaves the
        // current state unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 88) {
            if (data != null) {
                // The recorded file's path comes back in the "video" extra; haveVideo then
                // switches the UI to upload mode.
                videopath = data.getStringExtra("video");
                haveVideo();
            }
        }
    }

    /**
     * Restores the empty state: the record icon shows, the cancel control hides, the preview
     * clears and videopath is emptied.
     */
    void noVideo() {
        getVideo_iv.setVisibility(View.VISIBLE);
        getVideo_tv.setText("\t\t\t拍摄");
        videopath = "";
        canceliv.setVisibility(View.GONE);
        showVideo_iv.setImageBitmap(null);
    }

    /**
     * Shows a thumbnail of the recorded file and relabels the button to upload; videopath must
     * already be set before this is called.
     */
    void haveVideo() {
        canceliv.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(Uri.fromFile(new File(videopath))).apply(GlideUtil.getVideoImage()).into(showVideo_iv);
        getVideo_iv.setVisibility(View.GONE);
        getVideo_tv.setText("上传");
    }

    /**
     * Cancels all requests on the upload client so a running video upload does not outlive the
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (builder != null) {
            try {
                OkGo.cancelAll(builder);
            } catch (Exception e) {
            }
        }

    }

    /**
     * A fixed page label that names this screen.
     */
    @Override
    public String getActivityName() {
        return "学生课堂学生提交作业页面";
    }
}
