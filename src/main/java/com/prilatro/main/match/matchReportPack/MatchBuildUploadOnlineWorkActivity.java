package com.prilatro.main.match.matchReportPack;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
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
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.OnErrorCameraActivtiy;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.main.match.Pojo.MatchBuildUploadOnlineWorkPojo;
import com.prilatro.main.match.Pojo.MatchProjectDialogPojo;
import com.prilatro.main.motionPack.WorkVideoActivity;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.StatusBarUtil;
import com.prilatro.utils.TimeUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.zhouzhuo.zzimagebox.CornerImageView;
import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.OkHttpClient;

public class MatchBuildUploadOnlineWorkActivity extends BaseActivity {
    /**
     * Local cover image files picked from the album, at most one in practice. allOk uploads a copy
     * of this list, and it is emptied when the cover is deleted or another group is loaded.
     */
    List<File> imagelist;
    LinearLayout linback;
    TextView tvsubmit;
    EditText message_et, et_match_code, et_score;
    /**
     * Holds the cover thumbnail. boxsize tracks its count so the "n/1" label and the album's
     * selectCount stay in step with it.
     */
    ZzImageBox imageBox;
    TextView zib_num_tv;
    TextView title_tv, project_tv, project_type, status_tv;
    ImageView status_iv;
    MyProgressDialog dialog;
    /**
     * videopath is the path of a locally picked, not yet uploaded video; empty means none is
     * pending, and non-empty makes back presses and group switches ask before discarding it.
     * schooltype and classid are filled by loadNetMessage and sent back unchanged by submit.
     */
    String videopath = "", schooltype, classid;
    CornerImageView addvideo;
    ImageView novideo;//缺省视频图片
    ImageView addvideo_shelter;//遮挡视频图片
    /**
     * matchid comes from the launching intent and is sent to both list requests and to submit.
     * achievementfill equal to "1" shows the score row and makes submit send the typed score.
     */
    String matchid, achievementfill;
    View rl_score, switch_btn;
    CardView error_card;
    TextView error_tv;
    /**
     * submit maps "1" to ctype "2" and any other value, including the empty default, to ctype "1".
     */
    String teamflag = "";//0个人参赛  1团队参赛
    /**
     * Number of images currently in imageBox. Adding a cover raises it, deleting lowers it, and
     * clearing resets it to 0.
     */
    int boxsize = 0;
    ProjectDialog projectDialog;
    String projectId;
    /**
     * The server's current cover path(s) and file id, set by haveOnlineVideo and emptied by
     * clearOnlineVideo or by deleting the cover. submit resends them when no new cover was
     * uploaded.
     */
    String onlineVideoImgPath = "", onlineVideoImgId = "";
    /**
     * The server's current video path, file id and length in seconds, kept so the work can be
     * resubmitted without uploading the video again.
     */
    String onlineVideoPath = "", onlineVideoId = "", onlineVideoLength = "";
    /**
     * Client built for each video upload with the longer upload timeouts. The progress dialog's
     * dismiss listener cancels requests made on it.
     */
    OkHttpClient builder;
    /**
     * Request code that onActivityResult accepts, together with result code 88, to take a video
     * path from the returned intent.
     */
    int REQUEST_CODE_CHOOSE = 1005;
    /**
     * Guard for the submit button: set to false when a load or upload chain starts and back to
     * true on every failure branch, after a load finishes, or when a new video is picked.
     */
    boolean cannewwork = true;
    /**
     * One dialog reused by loadNewWork, which sets its message each time before showing it.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Keeps the screen on while this activity is visible; any exception is ignored.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_match_upload_online_work);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        // Order matters: intoView must bind the views that intoDate writes into, and intoLisener
        // attaches listeners to the progress dialog that intoDate creates. loadNetMessage uses the
        // projectId that intoDate reads from the intent.
        intoView();
        intoDate();
        intoLisener();
        loadzzimg();
        // Covers the two requests that follow; each of their callbacks calls dismissLoading when
        // it finishes.
        showLoading();
        loadProject();
        loadNetMessage(projectId);
    }

    private void intoView() {
        linback = findViewById(R.id.linback);
        switch_btn = findViewById(R.id.switch_btn);
        title_tv = findViewById(R.id.title_tv);
        project_tv = findViewById(R.id.project_tv);
        project_type = findViewById(R.id.project_type);
        et_match_code = findViewById(R.id.et_match_code);
        et_score = findViewById(R.id.et_score);
        message_et = findViewById(R.id.message_et);
        zib_num_tv = findViewById(R.id.zib_num_tv);
        tvsubmit = findViewById(R.id.tvsubmit);
        // Placeholder text only; loadNetMessage replaces the label and the clickable state once
        // the server status arrives.
        tvsubmit.setText("重新上传");
        imageBox = findViewById(R.id.imgs_into);
        rl_score = findViewById(R.id.rl_score);
        status_tv = findViewById(R.id.status_tv);
        status_iv = findViewById(R.id.status_iv);
        error_card = findViewById(R.id.error_card);
        error_tv = findViewById(R.id.error_tv);
        addvideo = findViewById(R.id.addvideo);
        addvideo.setRoundRadius(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_8));
        novideo = findViewById(R.id.novideo);
        addvideo_shelter = findViewById(R.id.addvideo_shelter);
        // The video preview and its overlay get the same scale factors so the overlay stays
        // aligned over the preview.
        addvideo.setScaleX(0.97f);
        addvideo.setScaleY(0.96f);
        addvideo_shelter.setScaleX(0.97f);
        addvideo_shelter.setScaleY(0.96f);
        // Built once with an empty message and an OK button that does nothing except close it.
        // loadNewWork fills in the message before each showing.
        alertDialog = new AlertDialog(getContext()).builder().setMsg("").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Sets the fixed page heading shown above the form.
        TextView activity_title_tv = ((TextView) findViewById(R.id.activity_title_tv));
        activity_title_tv.setText("我的参赛作品");
    }

    private void intoDate() {
        //加载项目
        projectDialog = new ProjectDialog().Build(getActivity(), "请选择项目", new ProjectDialog.PorjectChanger() {
            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String ItemName, String ItemMessage) {

            }

            @Override
            public void onPorjectChanger(String ItemName, String ItemId, String ItemMessage) {

            }

            @Override
            public void onProjectSuccess(Dialog dialog, String ItemName, String ItemMessage) {
                // ItemMessage is the string built in loadProject: group id, achievementfill and
                // teamflag joined by "@,@". For example, "12@,@1@,@0" splits into {"12","1","0"},
                // which loads group 12, shows the score row and marks the entry as individual.
                final String strings[] = ItemMessage.split("@,@");
                // With no pending local video the group switch happens at once; otherwise the user
                // must either upload the pending work first or discard it.
                if (MyTextUtils.isEmpty(videopath)) {
                    loadNetMessage(strings[0]);
                    achievementfill = strings[1];
                    teamflag = strings[2];
                    rl_score.setVisibility(("1".equals(achievementfill)) ? View.VISIBLE : View.GONE);
                } else {
                    AlertDialog.getAlertDialog(getContext(), "", "监测到您更新了参赛作品但未上传，退出后作品将不会替换",
                            true, "上传", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uploads the pending work for the current group without the
                                    // extra confirmation (haveMes false); the group switch is not
                                    // applied.
                                    loadNewWork(false);
                                }
                            }, "仍要退出", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Discards the pending video. The group values are applied
                                    // first, and then loadNetMessage clears the local video
                                    // through noVideo and reloads the screen.
                                    achievementfill = strings[1];
                                    teamflag = strings[2];
                                    rl_score.setVisibility(("1".equals(achievementfill)) ? View.VISIBLE : View.GONE);
                                    loadNetMessage(strings[0]);
                                }
                            }).show();
                }
            }
        });
        Intent intent = getIntent();
        matchid = intent.getStringExtra("matchid");
        title_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
        // Falls back to an empty string when the extra is absent. loadProject compares this value
        // with each group id to find the initial teamflag.
        projectId = MyTextUtils.getNotNullString(intent.getStringExtra("projectId"));
        achievementfill = MyTextUtils.getNotNullString(intent.getStringExtra("achievementfill"));
        videopath = "";
        boxsize = 0;
        // Starts the cover counter label at "0/1".
        zib_num_tv.setText(boxsize + "/1");
        imagelist = new ArrayList<>();
        // Progress dialog used only by submigVideo. Its title and non-cancelable touch behaviour
        // are set here, once.
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        cannewwork = true;
        // Applies the visibility of the score row for the group passed in the intent; switching
        // groups updates it again.
        rl_score.setVisibility(("1".equals(achievementfill)) ? View.VISIBLE : View.GONE);
    }

    private void intoLisener() {
        switch_btn.setVisibility(View.VISIBLE);
        switch_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the group picker; any exception from show is ignored.
                    projectDialog.show();
                } catch (Exception e) {
                }
            }
        });
        // Any editor action on the entry-number field hides the keyboard. Returning true marks the
        // action as handled.
        et_match_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils.hideKeyboard(getActivity());
                return true;
            }
        });
        addvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click picks a new video only when neither a local nor a server video exists;
                // otherwise the same click plays the existing one.
                if (MyTextUtils.isEmpty(videopath) && MyTextUtils.isEmpty(onlineVideoPath)) {
                    // The permission helpers return the permissions still missing. If any remain,
                    // a permission dialog opens and the click stops here.
                    ArrayList<String> writePer = getWritePerssionArr();
                    writePer.addAll(getCameraPerssionArr());
                    writePer.addAll(getVoicePerssionArr());
                    writePer.addAll(getWritePerssionArr());
                    if (writePer.size() > 0) {
                        PermissionDialog dialog = new PermissionDialog(MatchBuildUploadOnlineWorkActivity.this, writePer);
                        dialog.builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Class intoCameraClass = CameraActivity.class;
                    // A stored Hawk flag "cameraerror" equal to 1 switches recording to the
                    // alternate camera activity.
                    if (Hawk.get("cameraerror") != null && (Integer) Hawk.get("cameraerror") == 1) {
                        intoCameraClass = OnErrorCameraActivtiy.class;
                    }
                    // The picker allows a single video, either from the gallery or recorded with
                    // the camera, with recording capped at 300 seconds.
                    Album.video(getActivity()) // Video selection.
                            .multipleChoice()
                            .camera(true)
                            .setcameratime(300)//秒   视频录制限制
                            .intoCameraclass(intoCameraClass)
                            .columnCount(3)
                            .selectCount(1)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    // The first selected file becomes the pending local video.
                                    // haveVideo drops the server video and cover, and the submit
                                    // button is unlocked.
                                    if (result.size() > 0) {
                                        videopath = result.get(0).getPath();
                                        haveVideo(videopath);
                                        cannewwork = true;
                                    }
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                }
                            })
                            .start();
                } else {
                    // Playback screen: a local video passes its own path as both the video and the
                    // picture, while a server video passes its URL and cover path.
                    Intent intent = new Intent(getContext(), WorkVideoActivity.class);
                    if (!MyTextUtils.isEmpty(videopath)) {
                        intent.putExtra("local", videopath);
                        intent.putExtra("pic", videopath);
                    } else {
                        intent.putExtra("url", onlineVideoPath);
                        intent.putExtra("pic", onlineVideoImgPath);
                    }
                    intent.putExtra("showfull", true);
                    startActivity(intent);
                }
            }
        });
        novideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvsubmit's clickability also works as the edit lock: loadNetMessage makes it
                // unclickable when the status is approved ("1") or under review ("3").
                if (tvsubmit.isClickable()) {
                    noVideo();
                } else {
                    Toast.makeText(getContext(), "审核期间不可编辑", Toast.LENGTH_SHORT).show();
                }
            }
        });
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a load or upload chain is running, so a second chain cannot
                // start at the same time.
                if (cannewwork)
                    loadNewWork(true);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Resets the bar to 0 each time the dialog appears, so a new upload does not start
                // from the previous value.
                MatchBuildUploadOnlineWorkActivity.this.dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal, including the ones after a finished or failed upload, calls
                // OkGo.cancelAll on the last video client; exceptions are ignored.
                if (builder != null) {
                    try {
                        OkGo.cancelAll(builder);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    private void loadzzimg() {
        // Each thumbnail gets rounded corners and a centre crop, is loaded with Glide, and is
        // shrunk by the same factors as its cover overlay.
        imageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {
                try {
                    ((CornerImageView) imageView).setRoundRadius(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_8));
                } catch (Exception e) {
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(url).into(imageView);
                try {
                    // The overlay is looked up from the root view of the thumbnail; if it is
                    // missing, the exception is ignored and only the image is scaled.
                    View iv_pic_cover = imageView.getRootView().findViewById(com.selbetia.R.id.iv_pic_cover);
                    iv_pic_cover.setScaleY(0.92f);
                    iv_pic_cover.setScaleX(0.95f);
                } catch (Exception e) {
                }
                try {
                    imageView.setScaleY(0.92f);
                    imageView.setScaleX(0.95f);
                } catch (Exception e) {
                }
            }
        });
        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String path, String thumb, int count, ImageView imageView, String from) {
                try {
                    // Previews only the tapped image, at index 0. The folder name is the download
                    // path with the external-storage root prefix removed.
                    List<String> list = new ArrayList<>();
                    list.add(path);
                    ImagePreview
                            .getInstance()
                            .setContext(getContext())
                            .setIndex(0)
                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                            .setImageList(list);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyImagePreviewActivity.class);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDeleteClick(int position, String path, String thumb, int count, String from) {
                // Deleting is allowed only while the work is editable. It removes the thumbnail
                // and clears both the picked file and the server cover id and path, so submit will
                // not resend the old cover.
                if (tvsubmit.isClickable()) {
                    imageBox.removeImage(position);
                    boxsize--;
                    // The counter is lowered and the label refreshed, for example from "1/1" to
                    // "0/1".
                    zib_num_tv.setText(boxsize + "/1");
                    onlineVideoImgId = "";
                    onlineVideoImgPath = "";
                    imagelist.clear();
                } else {
                    Toast.makeText(getContext(), "审核期间不可编辑", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAddClick() {
                // A cover can be added only when the box is empty, which keeps the work to a
                // single cover image.
                if (imageBox.getCount() < 1) {
                    ArrayList<String> writePer = getWritePerssionArr();
                    writePer.addAll(getCameraPerssionArr());
                    if (writePer.size() > 0) {
                        PermissionDialog dialog = new PermissionDialog(MatchBuildUploadOnlineWorkActivity.this, writePer);
                        dialog.builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Album.image(getActivity()) // Image selection.
                            .multipleChoice()
                            .camera(true)
                            .columnCount(3)
                            .selectCount(1 - boxsize)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    // Each picked file is kept as a File for upload, while the box
                                    // shows its thumbnail path. boxsize grows by the number
                                    // picked.
                                    int x = result.size();
                                    for (AlbumFile albumFile : result) {
                                        imagelist.add(new File(albumFile.getPath()));
                                        imageBox.addImageOnline(albumFile.getThumbPath());
                                    }
                                    boxsize += x;
                                    zib_num_tv.setText(boxsize + "/1");
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                }
                            })
                            .start();
                }
            }
        });
    }

    /**
     * 构建作品数据
     */
    public void loadNewWork(boolean haveMes) {
        // A pending local video is checked by TimeUtils.videoSurcess against a byte limit of 200 *
        // 1024 * 1024 = 209,715,200 and the bound 300 + 1, where 300 matches the recording cap.
        // Any non-empty message it returns is shown, and the upload stops.
        if (!MyTextUtils.isEmpty(videopath)) {
            String mesage = TimeUtils.videoSurcess(videopath, "5分钟", "200M", (long) 1024 * 1024 * 200, 300 + 1);
            if (!"".equals(mesage)) {
                try {
                    alertDialog.setMsg(mesage);
                    alertDialog.show();
                } catch (Exception e) {
                    // Falls back to a toast if the reusable dialog cannot be shown.
                    Toast.makeText(this, mesage, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        // A cover source is required: a picked image file, a server cover id, or a local video,
        // from which submigVideoPic can make a cover.
        if ((imagelist != null && imagelist.size() != 0) || !MyTextUtils.isEmpty(onlineVideoImgId) || !MyTextUtils.isEmpty(videopath)) {
            // A video is also required, either the server's id or a local path. Without one,
            // noVideo resets the video state and the user is asked to pick a video.
            if (MyTextUtils.isEmpty(onlineVideoId) && MyTextUtils.isEmpty(videopath)) {
                noVideo();
                Toast.makeText(getContext(), "请选择上传的视频", Toast.LENGTH_SHORT).show();
            } else {
                // haveMes is true from the submit button, which asks for confirmation before
                // replacing the group's earlier work; the leave prompts pass false and go straight
                // to allOk.
                if (haveMes) {
                    SelectDialog.show(getContext(), "提示", "是否重新上传作品？保存后之前该分组上传的作品将被替换", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    allOk();
                                }
                            },
                            "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    allOk();
                }
            }
        } else {
            Toast.makeText(this, "请选择上传视频的封面图", Toast.LENGTH_SHORT).show();
        }
    }

    private void allOk() {
        // Locks the submit button at once; each failure branch further down the chain unlocks it
        // again.
        cannewwork = false;
        if (imagelist != null && imagelist.size() > 0) {
            showLoading();
            // A copy is uploaded because submigImages removes entries as they finish, which leaves
            // imagelist intact for a retry.
            List<File> urls = new ArrayList<>();
            urls.addAll(imagelist);
            submigImages(urls, new ArrayList<String>(), new ArrayList<String>());
        } else {
            // No new cover file but a local video: passing null ids makes submigVideo generate and
            // upload a cover from a frame of the video.
            if (!MyTextUtils.isEmpty(videopath)) {
                //保存图片为空，视频不为空
                submigVideo(videopath, null, null);
            } else if (!MyTextUtils.isEmpty(onlineVideoId) && !MyTextUtils.isEmpty(onlineVideoImgId)) {
                //保存图片为空，在线视频不为空
                submit(null, null, null, null, null, null);
            } else {
                // No usable combination is left, so the lock is released.
                cannewwork = true;
                Toast.makeText(getContext(), "请检查内容是否完整", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Recursive upload: it sends urls[0], removes it on success, appends the returned path and id,
     * and repeats until urls is empty, then hands over to topPostVideo. For example, one file
     * gives one request, then imgs = [path] and ids = [id].
     */
    private void submigImages(final List<File> urls, final List<String> imgs, final List<String> ids) {
        if (urls.size() > 0) {
            // A picked file that has since been deleted stops the chain and unlocks the button.
            if (!urls.get(0).exists()) {
                Toast.makeText(getContext(), "该图片已失效:" + urls.get(0).getName(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                cannewwork = true;
                return;
            }
            GlideUtil.putLubanPicToNet(getActivity(), urls.get(0), "MatchOnlineImage", new MyStringCallback(getActivity(), true) {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                    dialog.dismiss();
                    if (submitPicPojo.getCode().equals("200")) {
                        urls.remove(0);
                        imgs.add(submitPicPojo.getRes().getFilepath());
                        ids.add(submitPicPojo.getRes().getId());
                        if (urls.size() > 0) {
                            submigImages(urls, imgs, ids);
                        } else {
                            topPostVideo(imgs, ids);
                        }
                    } else {
                        // A reply code other than "200" stops the chain with the server's message
                        // and unlocks the button.
                        Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        dismissLoading();
                        cannewwork = true;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request names the file that failed, then stops the chain and
                    // unlocks the button.
                    Toast.makeText(getContext(), "图片上传失败" + urls.get(0).getName(), Toast.LENGTH_SHORT).show();
                    dismissLoading();
                    cannewwork = true;
                }
            });
        } else {
            // Reached only when called with an empty list; the chain moves straight on.
            topPostVideo(imgs, ids);
        }
    }

    private void topPostVideo(List<String> imgs, List<String> ids) {
        cannewwork = false;
        // Clears the image-upload loading state before the video step shows its own progress
        // dialog.
        dismissLoading();
        // With no local video, submit takes the video values from the server fields. Otherwise the
        // uploaded cover ids go along with the video, so submigVideo skips making a cover.
        if (MyTextUtils.isEmpty(videopath)) {
            submit(imgs, ids, null, null, null, null);
        } else {
            submigVideo(videopath, imgs, ids);
        }
    }

    private void submigVideo(final String pathloacl, final List<String> imgs, final List<String> ids) {
        final List<File> urls = new ArrayList<>();
        urls.add(new File(pathloacl));
        // Read and write use Utils.upVideoWaitTime and connect uses Utils.nettimeout. The client
        // is stored in builder so that dismissing the dialog cancels it.
        builder = new OkHttpClient.Builder()
                .writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .connectTimeout(Utils.nettimeout, TimeUnit.MILLISECONDS)
                .build();
        dialog.setMax(100);
        dialog.setTitle("正在上传");
        dialog.show();
        // The file check comes after the dialog is shown, so a missing file closes the dialog
        // again and unlocks the button.
        if (!urls.get(0).exists()) {
            Toast.makeText(getContext(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            cannewwork = true;
            return;
        }
        // Single-file multipart post with no retries, tagged with the context so onDestroy cancels
        // it.
        PostRequest post = OkGo.<String>post(API.uploadfile4android + "?status=1&title=MatchOnlineVideo").client(builder)
                .tag(getContext()).cacheTime(50 * 1000).retryCount(0).isMultipart(true).addFileParams("file", urls);
        post.execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                dialog.dismiss();
                if (pojo.getCode().equals("200")) {
                    // When cover ids were uploaded earlier, the video upload finishes the chain;
                    // empty strings are passed for the generated cover because submit uses imgs
                    // first.
                    if (ids != null && ids.size() > 0) {
                        submit(imgs, ids, pojo.getRes().getFilepath(), pojo.getRes().getId(), "", "");
                    } else {//需要生成封面和上传封面图
                        // With no uploaded cover, a frame of the same local video becomes the
                        // cover before submit runs.
                        submigVideoPic(pathloacl, pojo.getRes().getFilepath(), pojo.getRes().getId(), imgs, ids);
                    }
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    cannewwork = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialog.dismiss();
                // A 500 response gets the server-error text and any other failure the
                // network-error text; both unlock the button.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                cannewwork = true;
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // The bar only moves forward and stays below 100 during the transfer. For example,
                // a fraction of 0.456 sets 45 if the bar is lower, and a fraction of exactly 1
                // sets 99 until the server replies.
                if ((progress.fraction) < 1 && (progress.fraction) * 100 > dialog.getmProgressBar()) {
                    dialog.setProgress((int) ((progress.fraction) * 100));
                } else if (progress.fraction == 1) {
                    dialog.setProgress(99);
                }
                // The file is checked again on every progress event. If it has disappeared, the
                // dialog closes, which cancels the request through the dismiss listener.
                if (!urls.get(0).exists()) {
                    Toast.makeText(getActivity(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                    cannewwork = true;
                    dialog.dismiss();
                }
            }
        });
    }

    private void submigVideoPic(String pathloacl, final String filepath, final String filepathId, final List<String> imgs, final List<String> ids) {
        showLoading();
        // Glide decodes the local video file into a Drawable, which is used as the cover picture.
        Glide.with(getContext())
                .load(Uri.fromFile(new File(pathloacl)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        cannewwork = true;
                        dismissLoading();
                        Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A null frame is handled like a load failure: the button is unlocked and
                        // the user is told the local file is bad.
                        if (resource == null) {
                            cannewwork = true;
                            dismissLoading();
                            Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showLoading();
                        // The Drawable is turned into a Bitmap, written to a file and uploaded
                        // under the title "MatchOnlineVideoImage".
                        GlideUtil.putLubanPicToNet(getActivity(),
                                com.prilatro.chatPack.chat.utils.FileUtils.getBitmap2File(getContext(), com.prilatro.chatPack.chat.utils.FileUtils.drawableToBitmap(resource)), "MatchOnlineVideoImage",
                                new MyStringCallback(getActivity(), true) {
                                    @Override
                                    public void onloadonSuccess(Response<String> response) {
                                        dismissLoading();
                                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                                        if (submitPicPojo.getCode().equals("200")) {
                                            // The last step of the chain: submit gets the uploaded
                                            // video and the new cover together.
                                            submit(imgs, ids, filepath, filepathId, submitPicPojo.getRes().getFilepath(), submitPicPojo.getRes().getId());
                                        } else {
                                            Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                                            cannewwork = true;
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dismissLoading();
                                        cannewwork = true;
                                        if (response.code() == 500) {
                                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 上传作品
     *
     * @param imgs
     * @param ids
     * @param video
     * @param videoid
     * @param videoimgpath
     * @param videoimgfileid
     */
    private void submit(List<String> imgs, List<String> ids, String video, String videoid, String videoimgpath, String videoimgfileid) {
        HashMap<String, String> mapupload = new HashMap<>();
        // Uploaded covers are joined by commas at the same indexes, so ids must be at least as
        // long as imgs. For example, ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
        if (imgs != null && imgs.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            StringBuffer buffer1 = new StringBuffer();
            for (int i = 0; i < imgs.size(); i++) {
                buffer.append((i == 0 ? "" : ",") + imgs.get(i));
                buffer1.append((i == 0 ? "" : ",") + ids.get(i));
            }
            mapupload.put("imagepath", "" + buffer.toString());
            mapupload.put("videoimgfileid", "" + buffer1.toString());
        } else if (!MyTextUtils.isEmpty(onlineVideoImgId)) {
            mapupload.put("imagepath", onlineVideoImgPath);
            mapupload.put("videoimgfileid", onlineVideoImgId);
        } else if (!MyTextUtils.isEmpty(video)) {
            mapupload.put("imagepath", videoimgpath);
            mapupload.put("videoimgfileid", videoimgfileid);
        } else {
            mapupload.put("imagepath", "");
            mapupload.put("videoimgfileid", "");
        }
        // A new video's length is read with MediaPlayer and sent in whole seconds; for example,
        // 125,400 ms becomes "125". On any error "0" is sent, and the player is always released.
        if (!MyTextUtils.isEmpty(video)) {
            mapupload.put("video", video);
            mapupload.put("videofileid", videoid);
            MediaPlayer ep = new MediaPlayer();
            try {
                ep.setDataSource(videopath);
                ep.prepare();
                mapupload.put("videolength", (ep.getDuration() / 1000) + "");
            } catch (Exception e) {
                e.printStackTrace();
                mapupload.put("videolength", "0");
            } finally {
                ep.release();
            }
        } else if (!MyTextUtils.isEmpty(onlineVideoId)) {
            mapupload.put("video", onlineVideoPath);
            mapupload.put("videofileid", onlineVideoId);
            mapupload.put("videolength", onlineVideoLength);
        } else {
            // With no video at all, the videolength key is left out of the form.
            mapupload.put("video", "");
            mapupload.put("videofileid", "");
        }
        mapupload.put("matchid", matchid);
        mapupload.put("entrynumber", et_match_code.getText().toString());
        mapupload.put("descs", message_et.getText().toString());
        mapupload.put("schooltype", schooltype);
        mapupload.put("classid", classid);
        // The score is sent only for groups that require it (achievementfill "1"); otherwise an
        // empty value is sent.
        if ("1".equals(achievementfill)) {
            mapupload.put("selfachievement", et_score.getText().toString());
        } else {
            mapupload.put("selfachievement", "");
        }
        mapupload.put("ctype", teamflag.equals("1") ? "2" : "1");//1：个人作品 2：团队作品
        showLoading();
        OkGo.<String>post(API.appaddmatchworks).params(mapupload).tag(getContext()).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (pojo.getCode().equals("200")) {
                    // On success the caller gets RESULT_OK and the screen closes; on any other
                    // code the message is shown and the button is unlocked.
                    setResult(RESULT_OK);
                    Toast.makeText(getContext(), "编辑成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    cannewwork = true;
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                cannewwork = true;
                dismissLoading();
            }
        });
    }

    /**
     * 加载项目列表
     */
    private void loadProject() {
        // Fetches the groups of this match and fills the group picker with them.
        HashMap<String, String> mapmessage = new HashMap<>();
        mapmessage.put("matchid", matchid);
        showLoading();
        OkGo.<String>post(API.appgetMatchUserReportUpVideoList).params(mapmessage).tag(getContext()).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchProjectDialogPojo pojo = JSON.parseObject(response.body(), MatchProjectDialogPojo.class);
                if (pojo.getCode().equals("200")) {
                    // A missing result list is replaced with an empty one, so the loop below
                    // simply adds nothing.
                    if (pojo.getRes() == null)
                        pojo.setRes(new ArrayList<MatchProjectDialogPojo.ResBean>());
                    List<String> values = new ArrayList<>();
                    List<String> keys = new ArrayList<>();
                    for (int i = 0; i < pojo.getRes().size(); i++) {
                        // Groups with isaiflag "1" are left out of the picker.
                        if (!"1".equals(pojo.getRes().get(i).getIsaiflag())) {
                            keys.add(pojo.getRes().get(i).getName());
                            // The value packs group id, achievementfill and teamflag with "@,@";
                            // onProjectSuccess splits it back apart.
                            values.add(pojo.getRes().get(i).getMatchgroupid() + "@,@" + pojo.getRes().get(i).getAchievementfill() + "@,@" + pojo.getRes().get(i).getTeamflag());
                            // Sets teamflag for the group opened from the intent, because
                            // loadNetMessage does not set it.
                            if (projectId.equals(pojo.getRes().get(i).getMatchgroupid())) {
                                teamflag = pojo.getRes().get(i).getTeamflag();
                            }
                        }
                    }
                    projectDialog.update(keys, values);
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }

    /**
     * 加载项目详情信息
     */
    private void loadNetMessage(final String projectIds) {
        // Stores the id as the current group before the request, so later reloads use it.
        projectId = projectIds;
        HashMap<String, String> mapmessage = new HashMap<>();
        mapmessage.put("projectid", projectIds);
        // Clears the old group's video, cover box and picked files before the request, so none of
        // them can be submitted under the new group.
        noVideo();
        boxsize = 0;
        imageBox.removeAllImages();
        if (imagelist == null) {
            imagelist = new ArrayList<>();
        } else {
            imagelist.clear();
        }
        // Locks the submit button until a response arrives; both the success and error branches
        // unlock it.
        cannewwork = false;
        OkGo.<String>post(API.appgetMatchReportUserVideoInfo).params(mapmessage).tag(getContext()).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchBuildUploadOnlineWorkPojo pojo = JSON.parseObject(response.body(), MatchBuildUploadOnlineWorkPojo.class);
                if (pojo.getCode().equals("200")) {
                    project_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getClassname()));
                    project_type.setText(MyTextUtils.getNotNullString(pojo.getRes().getProjectname()));
                    message_et.setText(MyTextUtils.getNotNullString(pojo.getRes().getDescs()));
                    et_match_code.setText(MyTextUtils.getNotNullString(pojo.getRes().getEntrynumber()));
                    et_score.setText(MyTextUtils.getNotNullString(pojo.getRes().getSelfachievement()));
                    // Kept only to be sent back in submit.
                    classid = pojo.getRes().getMatchclassid();
                    schooltype = pojo.getRes().getSchooltype();
                    //空（没有任何状态）  1审核通过  2 打回，会有打回原因  3 审核中
                    novideo.setClickable(true);
                    error_card.setVisibility(View.GONE);
                    // Resets the screen to editable first; the status branches below then lock
                    // parts of it.
                    setEditMdoel(message_et, true);
                    setEditMdoel(et_match_code, true);
                    // No status means nothing has been uploaded yet, so the button reads as a
                    // first upload.
                    if (MyTextUtils.isEmpty(pojo.getRes().getExaminestatus())) {
                        status_iv.setVisibility(View.GONE);
                        status_tv.setVisibility(View.GONE);
                        tvsubmit.setClickable(true);
                        tvsubmit.setText("上传");
                        tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_blue);
                    } else {
                        tvsubmit.setClickable(true);
                        tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_blue);
                        status_iv.setVisibility(View.VISIBLE);
                        status_tv.setVisibility(View.VISIBLE);
                        tvsubmit.setText("重新上传");
                        // Approved ("1"): submitting, deleting the video and editing the
                        // description are locked, while the entry number stays editable.
                        if ("1".equals(pojo.getRes().getExaminestatus())) {
                            status_tv.setText("作品通过");
                            status_tv.setTextColor(Color.parseColor("#3BB06A"));
                            status_iv.setImageResource(R.mipmap.icon_surcess);
                            tvsubmit.setClickable(false);
                            tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                            novideo.setClickable(false);
                            setEditMdoel(message_et, false);
                        } else if ("2".equals(pojo.getRes().getExaminestatus())) {
                            status_tv.setText("作品驳回");
                            status_tv.setTextColor(Color.parseColor("#FF605A"));
                            status_iv.setImageResource(R.mipmap.icon_red_error);
                            if (!MyTextUtils.isEmpty(pojo.getRes().getReason())) {
                                error_card.setVisibility(View.VISIBLE);
                                error_tv.setText("驳回原因:" + pojo.getRes().getReason());
                            }
                        } else {
                            status_tv.setText("");
                            status_iv.setImageDrawable(null);
                            status_iv.setVisibility(View.GONE);
                            status_tv.setVisibility(View.GONE);
                            // Under review ("3"): submitting and both text fields are locked. Any
                            // other non-empty status just hides the status views.
                            if ("3".equals(pojo.getRes().getExaminestatus())) {
                                tvsubmit.setText("审核中...");
                                tvsubmit.setClickable(false);
                                setEditMdoel(et_match_code, false);
                                setEditMdoel(message_et, false);
                                tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                            }
                        }
                    }
                    // Must run after novideo's clickability is set, because haveOnlineVideo reads
                    // it to decide whether to show delete controls. A missing length becomes "0".
                    haveOnlineVideo(pojo.getRes().getVideo(), pojo.getRes().getVideofileid(), MyTextUtils.getNotNullString(pojo.getRes().getVideolength(), "0"),
                            pojo.getRes().getImagepath(), pojo.getRes().getVideoimgfileid());
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                cannewwork = true;
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
                cannewwork = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 88 with a non-null intent for this request code, and takes the
        // path from the "video" extra.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 88 && data != null) {
            videopath = data.getStringExtra("video");
            haveVideo(videopath);
            cannewwork = true;
        }
    }

    void haveVideo(String videopath) {
        try {
            // The parameter shadows the field, so the field is set through this.
            this.videopath = videopath;
            addvideo_shelter.setVisibility(View.VISIBLE);
            // The delete icon appears only while the work is editable.
            novideo.setVisibility(novideo.isClickable() ? View.VISIBLE : View.GONE);
            Glide.with(getContext()).load(Uri.fromFile(new File(videopath))).into(addvideo);
            imageBox.setDeletable(novideo.isClickable());
            // Picking a local video drops the server video and, if there is one, the server cover.
            // The new work then needs a picked cover or one made from the video.
            clearOnlineVideo();
        } catch (Exception e) {
        }
    }

    void haveOnlineVideo(String video, String videofileid, String videolength, String imagepath, String videoimgfileid) {
        try {
            videopath = "";
            addvideo_shelter.setVisibility(View.VISIBLE);
            novideo.setVisibility(novideo.isClickable() ? View.VISIBLE : View.GONE);
            // Only the first comma-separated cover is previewed and put into the box; for example,
            // "x.jpg,y.jpg" shows "x.jpg". An empty path is handed to Glide as is.
            Glide.with(getContext()).load(MyTextUtils.isEmpty(imagepath) ? imagepath : imagepath.split(",")[0]).into(addvideo);
            if (!MyTextUtils.isEmpty(imagepath)) {
                imageBox.addImageOnline(imagepath.split(",")[0]);
                boxsize++;
            }
            imageBox.setDeletable(novideo.isClickable());
            onlineVideoId = videofileid;
            onlineVideoPath = video;
            onlineVideoLength = videolength;
            // The full comma-joined path string is kept, so submit resends every server cover, not
            // just the one shown.
            onlineVideoImgPath = imagepath;
            onlineVideoImgId = videoimgfileid;
            cannewwork = true;
        } catch (Exception e) {
        }
    }

    void noVideo() {
        try {
            // Clears the local video, its preview, overlay and delete icon. clearOnlineVideo also
            // empties the box if there is a server cover.
            videopath = "";
            addvideo.setImageDrawable(null);
            novideo.setVisibility(View.GONE);
            addvideo_shelter.setVisibility(View.GONE);
            clearOnlineVideo();
        } catch (Exception e) {
        }
    }

    void setEditMdoel(EditText et, boolean canEdit) {
        // All four flags are set together so the field can neither gain focus nor take input while
        // locked.
        et.setFocusableInTouchMode(canEdit);
        et.setClickable(canEdit);
        et.setFocusable(canEdit);
        et.setEnabled(canEdit);
    }

    private void clearOnlineVideo() {
        // The video fields are cleared only when a server video path is set.
        if (!MyTextUtils.isEmpty(onlineVideoPath)) {
            onlineVideoId = "";
            onlineVideoPath = "";
            onlineVideoLength = "";
        }
        // The box is emptied only when a server cover exists, so a locally picked cover stays when
        // there is none.
        if (!MyTextUtils.isEmpty(onlineVideoImgPath)) {
            imageBox.removeAllImages();
            onlineVideoImgPath = "";
            onlineVideoImgId = "";
            boxsize = 0;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this context, including a video upload still in
        // progress.
        OkGo.getInstance().cancelTag(getContext());
    }

    @Override
    public void onBackPressed() {
        // With no pending local video the screen closes normally; otherwise the same
        // upload-or-discard prompt as for a group switch appears.
        if (MyTextUtils.isEmpty(videopath)) {
            super.onBackPressed();
        } else {
            AlertDialog.getAlertDialog(getContext(), "", "监测到您更新了参赛作品但未上传，退出后作品将不会替换",
                    true, "上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadNewWork(false);
                        }
                    }, "仍要退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // Calls the superclass method directly so the prompt is skipped and the
                           // screen closes.
                           MatchBuildUploadOnlineWorkActivity.super.onBackPressed();
                        }
                    }).show();
        }
    }

    @Override
    public String getActivityName() {
        // Fixed screen name returned to BaseActivity.
        return "赛事更新上传参赛作品页面";
    }
}
