/*
 * Lets a teacher compose and publish a homework item with a title, content, start and end times,
 * target classes, up to three images and one optional video. onCreate binds views, builds the
 * pickers and listeners, and loads the class list, in that order. The submit button validates the
 * form and the video file and asks for confirmation; then loadNewWork starts a chain of callbacks.
 * Images upload one at a time in submigImages, then topPostVideo hands over to the video upload,
 * the cover upload in submigVideoPic, and finally submit, which sends every collected id with the
 * form fields. Fields such as videopath, imagelist, boxsize, classid and cannewwork are shared by
 * all these listeners and callbacks.
 */
package com.prilatro.main.motionPack.Teacher;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.OnErrorCameraActivtiy;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.main.motionPack.ClassDialog;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.DateDialog;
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

import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.OkHttpClient;

/**
 * Extends BaseActivity, whose permission-list helpers, getActivity, getContext, showLoading and
 * dismissLoading are used throughout.
 */
public class TeacherNewWorkActivity extends BaseActivity {
    LinearLayout linback;
    EditText inputmessage_ed;
    EditText inputtitle_ed;
    RelativeLayout addclass_btn;
    RelativeLayout opentime_btn;
    RelativeLayout endtime_btn;
    TextView text_num_tv;
    TextView zib_num_tv;
    TextView opentime_tv;
    TextView endtime_tv;
    TextView classnum_tv;
    View tvsubmit;
    DateDialog opentimedialog;
    DateDialog endtimedialog;
    /**
     * Strings last reported by the two date pickers; submit reads the confirmed values back from
     * opentime_tv and endtime_tv instead.
     */
    String endtime = "";
    String opentime = "";
    /**
     * Set only by the class dialog's success callback and posted as classidlist; the submit button
     * refuses to go on while it is empty.
     */
    String classid;
    ClassDialog classdialog;
    ZzImageBox zib;
    ImageView addvideo;
    ImageView novideo;
    /**
     * Files of picked images, kept in the same order as the thumbnails added to zib, so a delete
     * index removes the matching entry in both.
     */
    List<File> imagelist;
    /**
     * Path of the chosen video; the empty string means no video, which the add, submit and upload
     * paths all test for.
     */
    String videopath = "";
    /**
     * Count of picked images, shown as N/3 and used to cap the next selection at 3 - boxsize.
     */
    int boxsize = 0;
    /**
     * Guard for the submit button: loadNewWork sets it false before the upload chain starts, and
     * the video, cover and publish failure paths set it back to true so the teacher can retry.
     */
    boolean cannewwork = true;
    /**
     * Progress dialog for the video upload; its dismiss listener cancels calls on the video
     * client, so dismissing it also stops an upload.
     */
    MyProgressDialog dialog;
    /**
     * Alert built once in intoView with an empty message; the submit checks set a message and show
     * it, falling back to a Toast if that throws.
     */
    AlertDialog ad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // Wrapped in try so a failure to set the window flag does not stop the page from
            // opening.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON//屏幕常亮
                    , WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {

        }
        setContentView(R.layout.activity_teacher_new_work);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        // The order matters: intoView finds the views every later step uses, intoDate creates the
        // progress dialog that intoLisener attaches listeners to, and loadClassDate may finish the
        // activity when no class list was passed in.
        intoView();
        intoDate();
        loadtimeDialog();
        intoLisener();
        loadzzimg();
        loadClassDate();

    }


    /**
     * Resets the form state to empty defaults and sizes the video tiles to match the image box; it
     * needs zib, addvideo and novideo already bound by intoView.
     */
    private void intoDate() {
      classnum_tv.setText("0个");
        videopath="";
        boxsize = 0;
        zib_num_tv.setText(boxsize + "/3");
        imagelist = new ArrayList<>();
        // Shared progress dialog; submigVideo sets its title and max again before each show.
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        cannewwork = true;

        // Item width the image box uses for the full screen width, so the video tile matches an
        // image thumbnail; for example 300 px gives a 300 px add tile and a 60 px remove icon.
        int size = zib.getItemWidth(getWindowManager().getDefaultDisplay().getWidth());

        try {
            ViewGroup.LayoutParams params = addvideo.getLayoutParams();
            params.width = size;
            params.height = size;
            addvideo.setLayoutParams(params);
            addvideo.setImageResource(R.mipmap.addteacherimg);
        } catch (Exception e) {

        }
        try {
            ViewGroup.LayoutParams params1 = novideo.getLayoutParams();
            params1.height = size / 5;
            params1.width = size / 5;
            novideo.setLayoutParams(params1);

        } catch (Exception e) {

        }
    }


    //描述 生成时间选择器
    private void loadtimeDialog() {
        View openview = TeacherAndStudentUtils.getTeacherToTimeView(getActivity());
        View endview = TeacherAndStudentUtils.getTeacherToTimeView(getActivity());
        // Built once here and reused each time the start row is tapped.
        opentimedialog = new DateDialog().Build(getActivity(), openview, "开始时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String time, DateDialog dialog) {
                // While no start time has been reported yet, the first time the picker emits
                // becomes its own minimum, so later scrolling cannot go earlier than that value;
                // parse failures are ignored.
                if (MyTextUtils.isEmpty(opentime)) {
                    try {
                        dialog.setMinTime(Utils.String2Date(time).getTime());
                    } catch (Exception e) {

                    }
                }
                opentime = time;
            }

            @Override
            public void onTimeDialogDismess(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onTimeDialogSuccess(Dialog dialog) {
                dialog.dismiss();
                opentime_tv.setText(opentime);

                // Confirming a start time clears any end time and raises the end picker's minimum
                // to the new start, so an end earlier than the start cannot be kept.
                endtime = "";
                endtime_tv.setText("");
                try {
                    endtimedialog.setMinTime(Utils.String2Date(opentime).getTime());
                } catch (Exception e) {

                }

            }
        });
        // The start picker does not allow a time before the moment the page was built.
        opentimedialog.setMinTime(System.currentTimeMillis());
        endtimedialog = new DateDialog().Build(getActivity(), endview, "结束时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String time, DateDialog dialog) {
                // Only the field changes here; endtime_tv is updated when the dialog is confirmed.
                endtime = time;
            }

            @Override
            public void onTimeDialogDismess(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onTimeDialogSuccess(Dialog dialog) {
                dialog.dismiss();
                endtime_tv.setText(endtime + "");
            }
        });
    }


    /**
     * Attaches the user-facing listeners; it dereferences dialog, so intoDate must have run first.
     */
    private void intoLisener() {

        /**
         * 键盘点击回车，关闭键盘
         */
        inputtitle_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Any editor action on the title, not just Enter, hides the keyboard and consumes the
            // event.
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils.hideKeyboard(getActivity());
                return true;
            }
        });
        addvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only while no video is chosen; to replace a video the teacher
                // must remove it with novideo first.
                if (MyTextUtils.isEmpty(videopath)) {
                    // Write, camera and audio permission lists are merged; a non-empty result
                    // opens the permission dialog and the picker is not started.
                    ArrayList<String> permissonArr = getWritePerssionArr();
                    permissonArr.addAll(getCameraPerssionArr());
                    permissonArr.addAll(getVoicePerssionArr());
                    if (permissonArr.size() > 0) {
                        new PermissionDialog(TeacherNewWorkActivity.this, permissonArr).builder().show();


                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    Class goclass = null;
                    // The cached cameraerror value selects the camera activity the picker
                    // launches: 1 picks OnErrorCameraActivtiy, while null or any other value picks
                    // CameraActivity.
                    if (Hawk.get("cameraerror") == null) {
                        goclass = CameraActivity.class;
                    } else {
                        if ((int) Hawk.get("cameraerror") == 1) {
                            goclass = OnErrorCameraActivtiy.class;
                        } else {
                            goclass = CameraActivity.class;
                        }
                    }


                    // One video at most, camera allowed with 180 passed to setcameratime, and the
                    // camera class chosen above.
                    Album.video(getActivity()) // Image and video selection.
                            .multipleChoice()
                            .camera(true)
                            .setcameratime(180)
                            .intoCameraclass(goclass)
                            .columnCount(3)
                            .selectCount(1)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    // Only the first selected file is used; haveVideo shows its
                                    // frame and cannewwork is reopened for a new submission.
                                    if (result.size() > 0) {
                                        videopath = result.get(0).getPath();

                                        haveVideo(videopath);
                                        cannewwork = true;

                                    }
                                }
                            }).
                            onCancel(new Action<String>() {
                                @Override
                                public void onAction(String result) {
                                }
                            }).start();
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
        inputmessage_ed.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the content length against 300, e.g. 42 characters reads 42/300; the count
                // is only displayed and is not checked on submit.
                text_num_tv.setText(inputmessage_ed.getText().toString().length() + "/300");

            }
        });
        opentime_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    opentimedialog.show();
                } catch (Exception e) {

                }

            }
        });
        endtime_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker stays blocked until a start time is confirmed, because confirming
                // the start is what sets the end picker's minimum.
                if (MyTextUtils.isEmpty(opentime_tv.getText().toString())) {
                    Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();

                    return;
                }
                try {
                    endtimedialog.show();
                } catch (Exception e) {

                }
            }
        });


        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks are ignored while an upload chain is running.
                if (cannewwork) {
                    // Checks run in a fixed order, and the first failure shows a toast and stops:
                    // content, start time, end time, class count, class id, title, then the cached
                    // teacher id.
                    if (MyTextUtils.isEmpty(inputmessage_ed.getText().toString())) {
                        Toast.makeText(getContext(), "请输入作业内容", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    if (MyTextUtils.isEmpty(opentime_tv.getText().toString())) {
                        Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    if (MyTextUtils.isEmpty(endtime_tv.getText().toString())) {
                        Toast.makeText(getContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    // The class label reads 0个 until the class dialog succeeds, so that exact text
                    // also counts as no class selected.
                    if (MyTextUtils.isEmpty(classnum_tv.getText().toString()) || (classnum_tv.getText().toString()).equals("0个")) {
                        Toast.makeText(getContext(), "请选择班级", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    if (MyTextUtils.isEmpty(classid)) {
                        Toast.makeText(getContext(), "请选择班级", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (MyTextUtils.isEmpty(inputtitle_ed.getText().toString())) {
                        Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // teacherid comes from the Hawk cache and is posted unchanged by submit, so an
                    // empty value stops here.
                    if (MyTextUtils.isEmpty((String) Hawk.get("teacherid"))) {
                        Toast.makeText(getContext(), "缓存读取失败,请检查权限", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // The video is checked before any upload: it must still exist, be at most 150
                    // MB, and last between 2 and 181 whole seconds.
                    if (!MyTextUtils.isEmpty(videopath)) {

                        File parent = new File(videopath);
                        if (!parent.exists()) {
                            try {
                                ad.setMsg("视频缓存已不存在").show();
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "视频缓存已不存在", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // 150 * 1024 * 1024 is 157,286,400 bytes; a file of 157,286,401 bytes is
                        // rejected.
                        if (parent.length() > 150 * 1024 * 1024) {
                            try {
                                ad.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！").show();
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(videopath);
                            mediaPlayer.prepare();
                            //视频Duration
                            int duration = mediaPlayer.getDuration() / 1000;
                            // duration is whole seconds truncated from milliseconds, so 181,900 ms
                            // gives 181 and passes, while 182,000 ms gives 182 and is rejected.
                            if (duration > 181) {
                                try {
                                    ad.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！").show();
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                }

                                return;
                            }
                            // At the low end 1,999 ms truncates to 1 and is rejected, while 2,000
                            // ms gives 2 and passes.
                            if (duration <= 1) {
                                try {
                                    ad.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，且时长大于1秒，建议您重新上传！").show();
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "请确保上传的视频大小不超过150M，时长在3分钟以内，且时长大于1秒，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                }

                                return;
                            }
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "视频读取错误，请检查视频", Toast.LENGTH_SHORT).show();
                            return;
                        } finally {
                            // The player is released on every path, including the early returns
                            // inside the try.
                            mediaPlayer.release();
                        }


                    }


                    // Nothing is uploaded until the teacher confirms; cancel only closes the
                    // dialog and leaves cannewwork true.
                    SelectDialog.show(getContext(), "提示", "请确认信息无误后提交", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            loadNewWork();


                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            dialog.dismiss();

                        }
                    });

                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each time the progress dialog opens, its bar starts again from 0.
                TeacherNewWorkActivity.this.dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // builder holds the client of the latest video upload; cancelling everything on it
                // when the dialog closes stops that upload, whether the dialog was closed by a
                // reply or by the missing-file check in uploadProgress.
                if (builder != null) {
                    try {
                        OkGo.cancelAll(builder);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    /**
     * Connects the image box to Glide for thumbnails and keeps imagelist, boxsize and the counter
     * in step with additions and deletions.
     */
    private void loadzzimg() {
        zib.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {

                Glide.with(getActivity())
                        .load(url).into(imageView);
            }
        });
        zib.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int index, String name, String path, int type, ImageView imageView, String url) {
            }

            @Override
            public void onDeleteClick(int index, String name, String path, int type, String url) {
                // The same index is removed from the box and from imagelist, which relies on both
                // having been filled in the same order in onAction below.
                zib.removeImage(index);
                boxsize--;
                zib_num_tv.setText(boxsize + "/3");
                imagelist.remove(index);
            }

            @Override
            public void onAddClick() {
                // Image picking checks only write and camera permissions, unlike the video tile,
                // which also checks audio.
                ArrayList<String> permissonArr = getWritePerssionArr();
                permissonArr.addAll(getCameraPerssionArr());
                if (permissonArr.size() > 0) {
                    new PermissionDialog(TeacherNewWorkActivity.this, permissonArr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                Album.image(getActivity()) // Image selection.
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(3 - boxsize)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                int addnum = result.size();

                                // The full file goes into imagelist for upload while the box shows
                                // the thumbnail path.
                                for (AlbumFile albumFile : result) {
                                    imagelist.add(new File(albumFile.getPath()));
                                    zib.addImageOnline(albumFile.getThumbPath());
                                }
                                boxsize += addnum;
                                zib_num_tv.setText(boxsize + "/3");

                            }
                        }).
                        onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                            }
                        }).start();


            }
        });
    }

    /**
     * Starts the upload chain and locks the submit button; images go first if there are any,
     * otherwise the video, otherwise a direct publish with no attachments.
     */
    public void loadNewWork() {
        cannewwork = false;
        if (imagelist != null && imagelist.size() > 0) {

            showLoading();
            //设置上传集合，定义存放Id的集合
            List<File> imglist = new ArrayList<>();
            imglist.addAll(imagelist);
            // Server ids of uploaded images collect here and end up in submit's imglist.
            List<String> picids = new ArrayList<>();
            submigImages(imglist, picids);


        } else {
            if (!MyTextUtils.isEmpty(videopath)) {
                submigVideo(videopath,null);
            }else {
                submit(null,null,null);
            }
        }

    }

    /**
     * Binds the layout views and builds ad once, with an empty message and an empty click handler
     * on its positive button.
     */
    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.linback);
        inputmessage_ed = (EditText) findViewById(R.id.inputmessage_ed);
        inputtitle_ed = (EditText) findViewById(R.id.inputtitle_ed);
        addclass_btn = findViewById(R.id.addclass_btn);
        opentime_btn = findViewById(R.id.opentime_btn);
        endtime_btn = findViewById(R.id.endtime_btn);
        text_num_tv = findViewById(R.id.text_num_tv);
        zib_num_tv = findViewById(R.id.zib_num_tv);
        opentime_tv = findViewById(R.id.opentime_tv);
        endtime_tv = findViewById(R.id.endtime_tv);
        classnum_tv = findViewById(R.id.classnum_tv);
        tvsubmit = findViewById(R.id.tvsubmit);
        zib = findViewById(R.id.imgs_into);

        addvideo = findViewById(R.id.addvideo);
        novideo = findViewById(R.id.novideo);
        ad = new AlertDialog(getContext()).builder().setMsg("").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


    /**
     * Builds the class picker from the parsed list and only then attaches the add-class click
     * listener, so that button has no handler before loadClassDate runs.
     */
    void loadClassDialog(List<TeacherMessagePojo.ResBean.ClassJsonBean> classjson) {
        classdialog = new ClassDialog().build(getActivity(), -1, classjson, new TeacherAndStudentUtils.OnSelectclassChnager() {


            @Override
            public void ondisDialog() {
                classdialog.dismiss();
            }

            @Override
            public void ondialogSurccess(String classnamelist, String classid) {
                TeacherNewWorkActivity.this.classid = classid;
                // The label shows how many names came back, e.g. a,b,c splits into 3 and reads 3个;
                // an empty name string still splits into one element.
                classnum_tv.setText(classnamelist.split(",").length+"个");
                classdialog.dismiss();

            }

            @Override
            public void onitemChanger(int position) {

            }
        });

        addclass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classdialog.show();
            }
        });
    }

    void loadClassDate() {
        // Without a classJson extra the page shows a toast and finishes, since submit requires a
        // selected class.
        String gclassjson = getIntent().getStringExtra("classJson");
        if (MyTextUtils.isEmpty(gclassjson)) {
            Toast.makeText(this, "暂无可选班级", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // fastjson maps each array element onto ClassJsonBean.
        List<TeacherMessagePojo.ResBean.ClassJsonBean> classJson = JSONArray.parseArray(gclassjson, TeacherMessagePojo.ResBean.ClassJsonBean.class);

        loadClassDialog(classJson);
    }

    /**
     * Joins the chain after the image stage: with a video it hides the loading view and hands over
     * to the progress-dialog upload, otherwise it publishes with just the image ids.
     */
    private void topPostVideo(List<String> ids) {
        if (!MyTextUtils.isEmpty(videopath)) {
            dismissLoading();
            submigVideo(videopath, ids);
        } else {
            submit(ids, null, null);

        }
    }


    //描述  上传图片
    private void submigImages(List<File> files, List<String> ids) {
        // Uploads one file per call by recursion: each callback removes the head of the list and
        // calls again until it is empty, then moves on with topPostVideo; a failed, rejected or
        // missing image is reported and skipped, so with three images where the second fails, ids
        // ends with two entries.
        if (files.size() > 0) {
            if (files.get(0).exists()) {
                // Sent through GlideUtil.putLubanPicToNet with the TeacherReportWorkPhoto title;
                // the reply is parsed as SubmitPicPojo and a code of 200 means success.
                GlideUtil.putLubanPicToNet(getActivity(), files.get(0), "TeacherReportWorkPhoto", new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);

                        dialog.dismiss();
                        if (submitPicPojo.getCode().equals("200")) {
                            files.remove(0);
                            // Only after a 200 code is the returned id added, so ids follows the
                            // upload order of the successful files.
                            ids.add(submitPicPojo.getRes().getId());
                            if (files.size() > 0) {
                                submigImages(files, ids);
                            } else {
                                topPostVideo(ids);
                            }
                        } else {
                            Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();

                            files.remove(0);

                            if (files.size() > 0) {
                                submigImages(files, ids);
                            } else {
                                topPostVideo(ids);
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "图片上传失败" + files.get(0).getName(), Toast.LENGTH_SHORT).show();


                        files.remove(0);

                        if (files.size() > 0) {
                            submigImages(files, ids);
                        } else {
                            topPostVideo(ids);
                        }
                    }
                });

            } else {
                Toast.makeText(getContext(), "该图片已失效:" + files.get(0).getName(), Toast.LENGTH_SHORT).show();

                files.remove(0);

                if (files.size() > 0) {
                    submigImages(files, ids);
                } else {
                    topPostVideo(ids);
                }
            }

        } else {
            topPostVideo(ids);
        }
    }

    //描述  上传视频
    OkHttpClient builder;

    /**
     * Uploads the video as multipart with its own OkHttp client and shows the progress dialog; on
     * a 200 reply it moves on to the cover upload with the returned video id.
     */
    private void submigVideo(String videopath, List<String> ids) {
        File file = new File(videopath);
        // A new client per upload, with upVideoWaitTime for read and write and nettimeout for
        // connect; storing it in builder lets the dismiss listener cancel exactly these calls.
        builder = new OkHttpClient.Builder()
                .writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .connectTimeout(Utils.nettimeout, TimeUnit.MILLISECONDS)
                .build();
        dialog.setMax(100);
        dialog.setTitle("正在上传");

        dialog.show();

        if (file.exists()) {
            OkGo.<String>post(API.apiSubmitPic + "?status=1&title=TeacherReportWorkVideo").client(builder).tag(getActivity())
                    .isMultipart(true).params("file", file).execute(new MyStringCallback(getActivity(), true) {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                    // Dismissing here also runs the dismiss listener, which cancels calls on
                    // builder after the reply has already arrived.
                    dialog.dismiss();
                    if (submitPicPojo.getCode().equals("200")) {

                        submigVideoPic(videopath, submitPicPojo.getRes().getId(), ids);


                    } else {
                        Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        cannewwork = true;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dialog.dismiss();
                    // A 500 reply gets the server error message, every other failure the network
                    // error message.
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
                    // The bar only moves forward and holds at 99 until the server answers, e.g.
                    // fraction 0.456 with the bar at 40 sets 45, a later 0.44 is ignored, and 1.0
                    // sets 99.
                    if (progress.fraction < 1.0f && progress.fraction * 100 > dialog.getmProgressBar()) {
                        dialog.setProgress((int) (progress.fraction * 100));
                    } else if (progress.fraction == 1.0f) {
                        dialog.setProgress(99);

                    }
                    // If the file vanishes mid-upload the dialog is dismissed, which cancels the
                    // request through the dismiss listener, and submission is reopened.
                    if (!new File(file.getPath()).exists()) {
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

    //描述  上传视频封面
    private void submigVideoPic(String videopath, String ids, List<String> picids) {
        // Here ids is the single video id and picids the image ids; a frame of the local video is
        // loaded with Glide, turned into a bitmap and then a file, uploaded as
        // TeacherReportWorkVideoPreview, and its id completes the publish call.
        showLoading();

        Glide.with(getContext())
                .load(Uri.fromFile(new File(videopath)))
                .apply(GlideUtil.getVideoImage(0,
                        R.mipmap.addteacherimg,
                        R.mipmap.addteacherimg))
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        dismissLoading();
                        cannewwork = true;
                        Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A null frame is treated the same as a load failure.
                        if (resource == null) {
                            dismissLoading();
                            cannewwork = true;
                            Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();

                            return;
                        }
                        GlideUtil.putLubanPicToNet(getActivity(), FileUtils.getBitmap2File(getContext(), FileUtils.drawableToBitmap(resource)), "TeacherReportWorkVideoPreview", new MyStringCallback() {
                            @Override
                            public void onloadonSuccess(Response<String> response) {
                                SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                                if (submitPicPojo.getCode().equals("200")) {
                                    // Argument order matters: image ids, then video id, then cover
                                    // id.
                                    submit(picids, ids, submitPicPojo.getRes().getId());
                                } else {
                                    dismissLoading();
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
     * Builds the form map and posts it; on a 200 reply the page returns RESULT_OK and closes,
     * otherwise cannewwork is reopened.
     */
    private void submit(List<String> ids, String videoid, String videoimgid) {
        Map<String, String> parmas = new HashMap<>();
        // Each value is made a String by concatenation; the submit checks have already required
        // non-empty class, content, title and times.
        parmas.put("classidlist", "" + classid);
        parmas.put("workcontent", "" + inputmessage_ed.getText().toString());
        parmas.put("workname", "" + inputtitle_ed.getText().toString());
        parmas.put("begintime", "" + opentime_tv.getText().toString());
        parmas.put("endtime", "" + endtime_tv.getText().toString());
        parmas.put("teacherid", Hawk.get("teacherid"));
        // Image ids are joined with commas and no trailing separator, e.g. [a, b, c] becomes
        // a,b,c; with no ids the imglist key is left out.
        if (ids != null && ids.size() > 0) {
            StringBuffer imglist = new StringBuffer("");
            for (int i = 0; i < ids.size(); i++) {
                imglist.append((i == 0 ? "" : ",") + ids.get(i));
            }
            parmas.put("imglist", "" + imglist.toString());
        }
        // videoid and videoimgid are sent only when present, so a publish without video omits both
        // keys.
        if (!MyTextUtils.isEmpty(videoid)) {
            parmas.put("videoid", "" + videoid);
        }
        if (!MyTextUtils.isEmpty(videoimgid)) {
            parmas.put("videoimgid", "" + videoimgid);
        }


        // videolength is measured from videopath again; with no video the path is empty, the
        // player throws, and the catch sends 0.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videopath);
            mediaPlayer.prepare();
            //视频Duration
            int duration = mediaPlayer.getDuration() / 1000;
            parmas.put("videolength", "" + duration);
        } catch (Exception e) {
            e.printStackTrace();
            parmas.put("videolength", "0");
        } finally {
            mediaPlayer.release();
        }


        showLoading();

        OkGo.<String>post(API.addapphomework)
                .params(parmas)//
                .tag(getContext())//
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (aboutsReportPojo.getCode().equals("200")) {
                            // RESULT_OK tells the caller a homework item was published.
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "发布成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            cannewwork = true;
                        }
                        // The loading view is hidden on both outcomes; on success finish has
                        // already been requested.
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
                        cannewwork = true;
                        dismissLoading();
                    }
                });
    }

    /**
     * Request code matched in onActivityResult together with result code 88.
     */
    int REQUEST_CODE_CHOOSE = 1005;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only that request and result pair with data is accepted; the video extra then follows
        // the same path as a picker result.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 88 && data != null) {
            videopath = data.getStringExtra("video");
            haveVideo(videopath);
            cannewwork = true;

        }

    }

    /**
     * Records the path, shows the remove icon and loads a frame of the video into the add tile
     * through GlideUtil.getVideoImage, with addteacherimg passed for both image resources.
     */
    void haveVideo(String video) {
        try {
            videopath = video;
            novideo.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(Uri.fromFile(new File(video)))
                    .apply(GlideUtil.getVideoImage(0,
                            R.mipmap.addteacherimg,
                            R.mipmap.addteacherimg))
                    .into(addvideo);
        } catch (Exception e) {

        }
    }

    /**
     * Clears the path and restores the add image, which lets the video picker open again, since
     * its click acts only on an empty path.
     */
    void noVideo() {
        try {
            videopath = "";
            addvideo.setImageDrawable(getResources().getDrawable(R.mipmap.addteacherimg));
            novideo.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with the context, which includes the publish call in submit.
        OkGo.getInstance().cancelTag(getContext());
    }

    @Override
    public String getActivityName() {
        // Fixed Chinese label naming this page.
        return "学生课堂老师布置作业页面";
    }


}
