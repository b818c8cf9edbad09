/*
 * Lets a user attach one required video and at most one image to a match entry, then uploads them
 * and submits the entry form. Pressing submit runs loadNewWork, which checks the video's length
 * and size, asks for confirmation and calls allOk. allOk first uploads any images one at a time
 * through submigImages, then topPostVideo hands off to submigVideo, a multipart upload that shows
 * a progress dialog. After that the chain either goes straight to submit or first uploads a frame
 * taken from the video through submigVideoPic. The cannewwork flag is shared by every step: it
 * blocks a second submission while a chain runs and is set back to true on each failure, and
 * videopath holds the chosen local video throughout.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.baseclass.L;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.OnErrorCameraActivtiy;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.main.motionPack.WorkVideoActivity;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.zhouzhuo.zzimagebox.CornerImageView;
import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.OkHttpClient;

/**
 * Screen state lives in the fields below and is filled in by onCreate before any listener can
 * fire.
 */
public class MatchUploadOnlineWorkActivity extends BaseActivity {
    LinearLayout linback;
    TextView title_tv;
    TextView project_tv;
    TextView project_type;//项目类型
    EditText et_match_code;
    TextView tvsubmit;
    ZzImageBox zib;
    TextView zib_num_tv;
    CornerImageView addvideo;
    ImageView novideo;
    ImageView addvideo_shelter;
    /**
     * An empty string means no video is chosen; the add-video click, submit validation and the
     * back-press prompt all branch on this value.
     */
    String videopath = "";
    String matchid, matchgroupid, classid;
    String achievementfill;//0不需要，1需要
    EditText message_et;
    EditText et_score;
    AlertDialog alertDialog;
    /**
     * Number of images currently in the box. The album picker's selectCount(1 - boxsize) and the
     * "n/1" counter together cap it at one.
     */
    int boxsize = 0;
    /**
     * Only onActivityResult checks this request code, and it reads a video path only when the
     * result code is 88.
     */
    int REQUEST_CODE_CHOOSE = 1005;//跳到相机或相册
    /**
     * Upload files kept in the same order as the thumbnails in zib, so a delete position removes
     * the matching file.
     */
    List<File> imagelist;
    /**
     * Progress dialog used only by the video upload; dismissing it also cancels the requests
     * running on builder.
     */
    MyProgressDialog dialog;
    /**
     * Client built for each video upload with long timeouts; it is kept in a field so the dialog's
     * dismiss listener can cancel its calls.
     */
    OkHttpClient builder;
    /**
     * Gate against double submission: allOk sets it false before the async chain starts, and every
     * failure branch sets it back to true.
     */
    boolean cannewwork = true;
    /**
     * Turned into the form's ctype field in submit, where "1" gives "2" and any other value gives
     * "1".
     */
    String teamflag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        try {
            // Keeps the screen on so it doesn't sleep during a long video upload; any failure here
            // is ignored so the screen still opens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_match_upload_online_work);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        // The order matters: intoView binds the views that intoDate writes to, and intoDate
        // creates the dialog that intoLisener attaches listeners to. Swapping them would
        // dereference null fields.
        intoView();
        intoDate();
        intoLisener();
        loadzzimg();
    }

    private void intoDate() {
        Intent intent = getIntent();
        matchid = intent.getStringExtra("matchid");
        matchgroupid = intent.getStringExtra("matchgroupid");
        classid = intent.getStringExtra("classid");
        achievementfill = intent.getStringExtra("achievementfill");
        // Null is turned into a string here so that teamflag.equals in submit cannot throw.
        teamflag = MyTextUtils.getNotNullString(intent.getStringExtra("teamflag"));
        title_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("title")));
        project_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
        project_type.setText(MyTextUtils.getNotNullString(intent.getStringExtra("type")));

        videopath = "";
        boxsize = 0;
        // Resets the counter to "0/1", which matches the empty imagelist created below.
        zib_num_tv.setText(boxsize + "/1");
        imagelist = new ArrayList<>();
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        cannewwork = true;

        // The score row is shown only when achievementfill is "1"; submit uses the same test to
        // decide whether to send et_score.
        findViewById(R.id.rl_score).setVisibility("1".equals(achievementfill) ? View.VISIBLE : View.GONE);
    }

    private void intoLisener() {
        et_match_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the IME action, so the keyboard only hides and nothing
                // else is triggered.
                CommonUtils.hideKeyboard(getActivity());
                return true;
            }
        });
        addvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no video yet, a click opens the picker; once a video is set, the same click
                // plays it in WorkVideoActivity instead.
                if (MyTextUtils.isEmpty(videopath)) {
                    // The album is opened only when the combined permission list comes back empty;
                    // otherwise the permission dialog and a prompt toast are shown.
                    ArrayList<String> strings = getWritePerssionArr();
                    strings.addAll(getCameraPerssionArr());
                    strings.addAll(getVoicePerssionArr());
                    strings.addAll(getWritePerssionArr());
                    if (strings.size() > 0) {
                        new PermissionDialog(MatchUploadOnlineWorkActivity.this, strings).builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    } else {
                        // A stored "cameraerror" value of 1 switches recording to the fallback
                        // camera activity; a missing value or any other value uses CameraActivity.
                        Class cls = Hawk.get("cameraerror") != null && (int) Hawk.get("cameraerror") == 1 ? OnErrorCameraActivtiy.class : CameraActivity.class;
                        // Video picker with in-app recording allowed, a camera time setting of 300
                        // and a single selection.
                        Album.video(getActivity())
                                .multipleChoice()
                                .camera(true)
                                .setcameratime(300)
                                .intoCameraclass(cls)
                                .columnCount(3)
                                .selectCount(1)
                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void onAction(ArrayList<AlbumFile> result) {
                                        // Only the first returned file is used, which matches
                                        // selectCount(1); reopening the gate lets a new video be
                                        // submitted after an earlier failure.
                                        if (result.size() > 0) {
                                            videopath = result.get(0).getPath();
                                            haveVideo(videopath);
                                            cannewwork = true;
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
                } else {
                    // The same local path is passed as both the video and the preview picture.
                    Intent intent = new Intent(getContext(), WorkVideoActivity.class);
                    intent.putExtra("local", videopath);
                    intent.putExtra("pic", videopath);
                    intent.putExtra("showfull", true);
                    startActivity(intent);
                }
            }
        });
        novideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noVideo();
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
                // Clicks made while an upload chain is running are ignored because cannewwork is
                // false until the chain fails.
                if (cannewwork)
                    loadNewWork(true);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Sets the bar back to 0 each time the dialog appears, so a retry doesn't start
                // from the last attempt's value.
                MatchUploadOnlineWorkActivity.this.dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal cancels calls on the video client, including the dismiss after a
                // successful upload. Later requests in submit use OkGo's default client and are
                // not affected.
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
        // Thumbnails are loaded with Glide and center-cropped. The image and the library's cover
        // view are scaled to 95% wide and 92% high, and each tweak sits in its own try so a failed
        // cast or lookup skips only that tweak.
        zib.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(final ImageView imageView, String url) {
                try {
                    ((CornerImageView) imageView).setRoundRadius(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_8));
                } catch (Exception e) {
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(url).into(imageView);
                try {
                    View view = imageView.getRootView();
                    View iv_pic_cover = view.findViewById(com.selbetia.R.id.iv_pic_cover);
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
        zib.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String path, String online, int i, ImageView iv, String s1) {
                try {
                    //显示本图片到将查看图片框中
                    List<String> list = new ArrayList<>();
                    list.add(path);
                    ImagePreview.getInstance()
                            .setContext(getContext()).setIndex(0)
                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                            .setImageList(list);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyImagePreviewActivity.class);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDeleteClick(int position, String path, String onlne, int i, String s1) {
                // The box, the counter and imagelist are all updated at the same position so they
                // stay aligned; removing from only one would make a later submit upload the wrong
                // file.
                zib.removeImage(position);
                boxsize--;
                zib_num_tv.setText(boxsize + "/1");
                imagelist.remove(position);
            }

            @Override
            public void onAddClick() {
                // Picking images needs storage and camera permissions but not audio, unlike
                // recording video.
                ArrayList<String> strings = getWritePerssionArr();
                strings.addAll(getCameraPerssionArr());
                if (strings.size() > 0) {
                    new PermissionDialog(MatchUploadOnlineWorkActivity.this, strings).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                } else {
                    Album.image(getActivity())
                            .multipleChoice()
                            .camera(true)
                            .columnCount(3)
                            .selectCount(1 - boxsize)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    int newnum = result.size();
                                    for (AlbumFile a : result) {
                                        // The full-size file goes into imagelist for upload, while
                                        // the box shows only the thumbnail path.
                                        imagelist.add(new File(a.getPath()));
                                        zib.addImageOnline(a.getThumbPath());
                                    }
                                    boxsize = boxsize + newnum;
                                    zib_num_tv.setText(boxsize + "/1");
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
        });
    }

    public void loadNewWork(boolean isDialog) {
        if (!MyTextUtils.isEmpty(videopath)) {
            // The limits passed are 200 MB (209,715,200 bytes) and 5*60+1 = 301 seconds. Any
            // non-empty string returned is treated as an error message, and the submission stops
            // there.
            String s = TimeUtils.videoSurcess(videopath, "5分钟", "200M", (200 * 1024 * 1024), 5 * 60 + 1);
            if (!"".equals(s)) {
                try {
                    // The alert dialog is tried first, and a toast is used if showing it throws.
                    alertDialog.setMsg(s);
                    alertDialog.show();
                } catch (Exception e) {
                    Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The submit button passes true and asks for confirmation. The back-press dialog
            // passes false because the user has already chosen to upload there.
            if (isDialog) {
                SelectDialog.show(getContext(), "提示",
                        "请确认信息无误后提交",
                        "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                allOk();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {
                allOk();
            }
        } else {
            // A video is required: without one nothing is uploaded, even if an image was picked.
            Toast.makeText(getContext(), "请选择视频", Toast.LENGTH_SHORT).show();
        }
    }

    private void allOk() {
        // The gate closes before the first async call, so taps made during the upload do nothing.
        cannewwork = false;
        if (imagelist != null && imagelist.size() > 0) {
            showLoading();
            // submigImages removes entries as it uploads them, so it gets a copy and imagelist
            // stays whole for a retry.
            List<File> files = new ArrayList<>();
            files.addAll(imagelist);
            submigImages(files, new ArrayList<String>(), new ArrayList<String>());
        } else if (!MyTextUtils.isEmpty(videopath)) {
            // With no image, the chain skips straight to the video upload and passes null image
            // lists.
            submigVideo(videopath, null, null);
        }
    }

    private void intoView() {
        linback = findViewById(R.id.linback);
        title_tv = findViewById(R.id.title_tv);
        project_tv = findViewById(R.id.project_tv);
        project_type = findViewById(R.id.project_type);
        et_match_code = findViewById(R.id.et_match_code);
        et_score = findViewById(R.id.et_score);
        message_et = findViewById(R.id.message_et);
        zib_num_tv = findViewById(R.id.zib_num_tv);
        tvsubmit = findViewById(R.id.tv_submit);
        zib = findViewById(R.id.imgs_into);
        addvideo = findViewById(R.id.addvideo);
        addvideo.setRoundRadius(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_8));
        novideo = findViewById(R.id.novideo);
        addvideo_shelter = findViewById(R.id.addvideo_shelter);
        addvideo.setScaleX(0.97f);
        addvideo.setScaleY(0.96f);
        addvideo_shelter.setScaleX(0.97f);
        addvideo_shelter.setScaleY(0.96f);
        alertDialog = new AlertDialog(getContext()).builder().setMsg("").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    //先提交图片，然后才提交视频
    private void submigImages(final List<File> imges, final List<String> picPaths, final List<String> picIds) {
        // Works through the list from its head: each success removes the first file and adds its
        // server path and id to the two parallel lists, then recurses. With files A and B, the
        // first call uploads A, the second uploads B, and topPostVideo receives [pathA, pathB] and
        // [idA, idB].
        if (imges.size() > 0) {
            if (imges.get(0).exists()) {
                // Uploads the file under the title "MatchOnlineImage"; the response is parsed as a
                // SubmitPicPojo.
                GlideUtil.putLubanPicToNet(getActivity(), imges.get(0), "MatchOnlineImage", new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        dialog.dismiss();
                        // Only a code of "200" counts as success; any other code shows the server
                        // message and stops the chain.
                        if (submitPicPojo.getCode().equals("200")) {
                            imges.remove(0);
                            picPaths.add(submitPicPojo.getRes().getFilepath());
                            picIds.add(submitPicPojo.getRes().getId());
                            if (imges.size() > 0) {
                                submigImages(imges, picPaths, picIds);
                            } else {
                                topPostVideo(picPaths, picIds);
                            }
                        } else {
                            Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                            cannewwork = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "图片上传失败" + imges.get(0).getName(), Toast.LENGTH_SHORT).show();
                        dismissLoading();
                        cannewwork = true;
                    }
                });
            } else {
                // A missing local file stops the whole chain instead of skipping that image, so
                // the entry is never sent incomplete.
                Toast.makeText(getContext(), "该图片已失效:" + imges.get(0).getName(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                cannewwork = true;
            }
        } else {
            // Reached only when the list is empty on entry; recursion itself calls topPostVideo
            // directly once the last file is done.
            topPostVideo(picPaths, picIds);
        }
    }

    private void topPostVideo(List<String> picPaths, List<String> picIds) {
        // Since loadNewWork requires a video, the video branch is the usual one; the other branch
        // sends the form with only images.
        if (MyTextUtils.isEmpty(videopath)) {
            submit(picPaths, picIds, null, null, null, null);
        } else {
            submigVideo(videopath, picPaths, picIds);
        }
        // The loading indicator is hidden as soon as the next step starts, and the video upload
        // then shows its own progress dialog.
        dismissLoading();
    }

    private void submigVideo(final String videoLocaPath, final List<String> picPaths, final List<String> picids) {
        final List<File> files = new ArrayList<>();
        files.add(new File(videoLocaPath));
        L.e("开始上传视频");
        // Reads and writes use the longer upVideoWaitTime limit and connecting uses nettimeout, so
        // a slow large upload isn't cut off by default timeouts.
        builder = new OkHttpClient.Builder()
                .writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .connectTimeout(Utils.nettimeout, TimeUnit.MILLISECONDS)
                .build();
        dialog.setMax(100);
        dialog.setTitle("正在上传");
        dialog.show();
        if (files.get(0).exists()) {
            // Multipart upload with the query fields status=1 and title=MatchOnlineVideo. A retry
            // count of 0 means a failure goes straight to onError.
            OkGo.<String>post(API.uploadfile4android + "?status=" + 1 + "&title=MatchOnlineVideo")
                    .client(builder)
                    .tag(getContext())
                    .cacheTime(50000)
                    .retryCount(0)
                    .isMultipart(true)       // 强制使用 multipart/form-data 表单上传
                    .addFileParams("file", files) // 这里支持一个key传多个文件
                    .execute(new MyStringCallback(getActivity(), true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            L.e("上传视频成功");
                            SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                            dialog.dismiss();
                            if (pojo.getCode().equals("200")) {
                                // If images were uploaded, the first one serves as the entry's
                                // picture and no frame is taken. Otherwise a frame from the video
                                // is uploaded as its picture.
                                if (picids != null && picids.size() > 0) {
                                    submit(picPaths, picids, pojo.getRes().getFilepath(), pojo.getRes().getId(), "", "");
                                } else {
                                    submigVideoPic(videoLocaPath, pojo.getRes().getFilepath(), pojo.getRes().getId(), picPaths, picids);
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
                            // HTTP 500 shows the server-error text; every other failure shows the
                            // network-error text.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                            cannewwork = true;
                        }

                        //文件上传实时更新
                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                            L.e("uploadProgress" + (progress.fraction * 100));
                            // The bar only moves forward and stays below 100 until the server
                            // answers: a fraction of 0.5 shows 50, a lower value later is ignored,
                            // and a full 1.0 shows 99.
                            if (progress.fraction < 1.0f && progress.fraction * 100 > dialog.getmProgressBar()) {
                                dialog.setProgress((int) (progress.fraction * 100));
                            } else if (progress.fraction == 1) {
                                dialog.setProgress(99);
                            }
                            // If the local file disappears during the upload, the dialog is
                            // dismissed, and its dismiss listener cancels the request.
                            if (!files.get(0).exists()) {
                                Toast.makeText(getActivity(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                                cannewwork = true;
                                dialog.dismiss();
                            }
                        }
                    });
        } else {
            Toast.makeText(getContext(), "请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            cannewwork = true;
        }
    }

    //保存视频第一帧的图片成文件并上传提交
    private void submigVideoPic(final String videoLocaPath, String OnLineVideo, final String videoid, final List<String> imgpaths, final List<String> imgids) {
        showLoading();
        //由提交的文件获取图片
        Glide.with(getContext()).load(Uri.fromFile(new File(videoLocaPath))).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // A null frame and a failed load (onLoadFailed) are handled alike: the loading
                // indicator is hidden, the gate reopens and the user is told the video cache is
                // bad.
                if (resource == null) {
                    dismissLoading();
                    cannewwork = true;
                    Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading();
                    // The frame is turned into a bitmap, then into a file, and uploaded under the
                    // title "MatchOnlineVideoImage".
                    GlideUtil.putLubanPicToNet(getActivity(), com.prilatro.chatPack.chat.utils.FileUtils.getBitmap2File(getContext(), com.prilatro.chatPack.chat.utils.FileUtils.drawableToBitmap(resource)), "MatchOnlineVideoImage", new MyStringCallback(getActivity(), true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            dismissLoading();
                            SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                            if (pojo.getCode().equals("200")) {
                                // Last step before the form: it sends the video and its frame
                                // image, with image lists that are empty or null on this path.
                                submit(imgpaths, imgids, OnLineVideo, videoid, pojo.getRes().getFilepath(), pojo.getRes().getId());
                            } else {
                                Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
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
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                dismissLoading();
                cannewwork = true;
                Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit(List<String> picPaths, List<String> picIds, String videoPath, String videoId, String videoImgPath, String videoImgId) {
        L.e("submit");
        Map<String, String> map = new HashMap<>();
        // Server paths and ids are joined with commas in the same order, so [p1, p2] becomes
        // "p1,p2". picIds must be at least as long as picPaths, which submigImages ensures by
        // adding to both together.
        if (picPaths != null && picPaths.size() > 0) {
            StringBuffer stringBufferfileids = new StringBuffer();
            StringBuffer stringBufferpicPaths = new StringBuffer();
            for (int i = 0; i < picPaths.size(); i++) {
                stringBufferpicPaths.append((i == 0 ? "" : ",") + picPaths.get(i));
                stringBufferfileids.append((i == 0 ? "" : ",") + picIds.get(i));
            }
            map.put("imagepath", stringBufferpicPaths.toString() + "");
            map.put("videoimgfileid", stringBufferfileids.toString() + "");
        } else {
            // With no uploaded images, the frame taken from the video fills imagepath and
            // videoimgfileid instead.
            if (!MyTextUtils.isEmpty(videoPath)) {
                map.put("imagepath", videoImgPath);
                map.put("videoimgfileid", videoImgId);
            } else {
                map.put("imagepath", "");
                map.put("videoimgfileid", "");
            }
        }
        if (!MyTextUtils.isEmpty(videoPath)) {
            map.put("video", videoPath);
            map.put("videofileid", videoId);
        } else {
            map.put("video", "");
            map.put("videofileid", "");
        }
        // The duration comes from the local videopath field, not the uploaded URL. Milliseconds
        // are cut down to whole seconds, so 125,400 ms gives "125", and any failure sends "0". The
        // player is released in finally whether preparing works or not.
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videopath);
            mediaPlayer.prepare();
            map.put("videolength", mediaPlayer.getDuration() / 1000 + "");
        } catch (Exception e) {
            e.printStackTrace();
            map.put("videolength", "0");
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        map.put("matchid", matchid);
        map.put("entrynumber", et_match_code.getText().toString());
        map.put("schooltype", matchgroupid);
        map.put("classid", classid);
        map.put("descs", message_et.getText().toString());
        if ("1".equals(achievementfill)) {
            map.put("selfachievement", et_score.getText().toString());
        } else {
            map.put("selfachievement", "");
        }
        // ctype is "2" only when teamflag is exactly "1".
        map.put("ctype", teamflag.equals("1") ? "2" : "1");

        showLoading();
        // This post uses OkGo's default client and is tagged with the context, so onDestroy
        // cancels it but the progress dialog's dismiss does not.
        OkGo.<String>post(API.appaddmatchworks)
                .params(map)
                .tag(getContext())
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (aboutsReportPojo.getCode().equals("200")) {
                            // RESULT_OK tells the calling screen the entry was accepted before
                            // this one closes.
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            cannewwork = true;
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        cannewwork = true;
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
//        显示结果
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // The video path is read only for result code 88 with non-null data; any other result
            // leaves the current video as it is.
            if (resultCode == 88) {
                if (data != null) {
                    videopath = data.getStringExtra("video");
                    haveVideo(videopath);
                    cannewwork = true;
                }
            }
        }
    }

    /**
     * 选择了视频，显示在addvideo中
     *
     * @param str
     */
    void haveVideo(String str) {
        try {
            // The shelter overlay and delete button appear, and Glide loads a frame of the local
            // file as the preview; any failure is ignored so the path is still stored.
            videopath = str;
            addvideo_shelter.setVisibility(View.VISIBLE);
            novideo.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Uri.fromFile(new File(str))).into(addvideo);
        } catch (Exception e) {
        }
    }

    void noVideo() {
        try {
            // Clearing videopath also turns off the back-press prompt and makes the next add-video
            // click open the picker again.
            videopath = "";
            addvideo.setImageDrawable(null);
            novideo.setVisibility(View.GONE);
            addvideo_shelter.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this context, so no callback runs against a destroyed
        // screen.
        OkGo.getInstance().cancelTag(getContext());
    }

    @Override
    public void onBackPressed() {
        // Leaving is immediate only when no video is chosen; otherwise the dialog offers to upload
        // or to leave without uploading.
        if (MyTextUtils.isEmpty(videopath)) {
            super.onBackPressed();
        } else {
            AlertDialog.getAlertDialog(getContext(), "", "监测到您更新了参赛作品但未上传，退出后作品将不会替换", true, "上传", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uploads without a second confirmation, since the user has already chosen
                    // upload in this dialog.
                    loadNewWork(false);
                }
            }, "仍要退出", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the superclass method directly to get past this override's check and
                    // close the screen.
                    MatchUploadOnlineWorkActivity.super.onBackPressed();
                }
            }).show();
        }
    }

    @Override
    public String getActivityName() {
        // The screen's name string returned to BaseActivity.
        return "赛事上传参赛作品页面";
    }
}
