/*
 * Lets a teacher edit an existing homework assignment and send the changes to the server. The form
 * is filled from the "jsondate" extra and the class choices come from the "classjson" extra. The
 * teacher can change the title, text, start and end times, classes, up to three images and one
 * video. Submitting validates the form, then runs a chain of callbacks: new images upload one at a
 * time, then the video, then a cover frame taken from that video, and finally one form post.
 * Shared fields track which server images and video are kept, how many images the box holds, and
 * whether a submit is already running.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;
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
 * Screen state lives in fields that the listeners and the upload chain all read and write, so any
 * change to a field must be checked against every callback that touches it.
 */
public class TeacherBuildWorkActivity extends BaseActivity {

    RelativeLayout addclass_btn, opentime_btn, endtime_btn;
    View tvsubmit;

    TextView text_num_tv, zib_num_tv, opentime_tv, endtime_tv, classnum_tv;
    EditText inputmessage_ed, inputtitle_ed;
    ZzImageBox zib;
    /**
     * Matched in onActivityResult together with result code 88 to accept a recorded video path.
     */
    int REQUEST_CODE_CHOOSE = 1005;
    ClassDialog classdialog;
    AlertDialog ad;
    /**
     * classid holds the selected class ids as the class dialog returns them and is sent as
     * classidlist; workid comes from the "workid" extra and is sent as id so the server edits that
     * work.
     */
    String classid, workid;
    /**
     * The time fields hold the values picked in the date dialogs, while submit reads the text
     * views, so a start time loaded from the work data appears only in opentime_tv and opentime
     * stays empty.
     */
    String endtime = "";
    String opentime = "";
    /**
     * Path of a newly chosen local video; empty means no new video, in which case the video tile
     * opens the picker and submit skips the video checks and upload.
     */
    String videopath = "";
    /**
     * Number of images in the box, counting kept server images and new local ones; the picker only
     * allows 3 minus this value, and the counter label shows it out of 3.
     */
    int boxsize = 0;
    ImageView addvideo, novideo;
    /**
     * Client built for the video upload with longer timeouts; dismissing the progress dialog
     * cancels every request made with it.
     */
    OkHttpClient builder;
    /**
     * New local image files waiting to be uploaded; imagemap maps each one's thumbnail path, which
     * is the key the image box shows, back to its file so a delete can find it.
     */
    List<File> imagelist;
    Map<String, File> imagemap;
    LinearLayout linback;
    MyProgressDialog dialog;
    /**
     * Guards the submit button: loadNewWork clears it, and each failure path of the upload chain
     * sets it back to true so the teacher can retry.
     */
    boolean cannewwork = true;
    DateDialog opentimedialog, endtimedialog;

    /**
     * Set when the loaded work already has a video on the server; submit then resends oldvideoid,
     * oldvideopicid and oldvideolen instead of new ids.
     */
    boolean haveoldvideo;
    String oldvideoid, oldvideopicid;
    String oldvideolen = "0";
    boolean haveoldpic;
    /**
     * Server image path mapped to its id, so deleting an image in the box can find which id to
     * drop; oldpicids holds the ids still kept and is sent ahead of new ids.
     */
    Map<String, String> oldpicmap = new HashMap<>();
    List<String> oldpicids = new ArrayList<>();

    /**
     * Set-up order matters: views must be bound before anything else, intoDate creates the
     * progress dialog that intoLisener attaches listeners to, and loadClassDate runs after
     * intoJsonDate so the class dialog is pre-selected with the classid loaded from the work.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_new_work);
        // Status bar styling and keeping the screen on are optional; a failure here is ignored so
        // the form still loads.
        try {
            StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        intoView();
        intoDate();
        loadtimeDialog();//加载dialog
        intoLisener();
        loadzzimg();
        intoJsonDate();//填充json数据
        loadClassDate();//加载班级
    }

    /**
     * Builds the start and end date dialogs, each on its own time view, and links them so the end
     * time can never be set earlier than the chosen start.
     */
    private void loadtimeDialog() {
        View timeview = TeacherAndStudentUtils.getTeacherToTimeView(getActivity());
        View timeview2 = TeacherAndStudentUtils.getTeacherToTimeView(getActivity());
        opentimedialog = new DateDialog().Build(getActivity(), timeview, "开始时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String datetime, DateDialog dateDialogClass) {
                // While no start time has been picked yet, the first value scrolled to becomes the
                // dialog's own minimum.
                if (MyTextUtils.isEmpty(opentime)) {
                    try {
                        dateDialogClass.setMinTime(Utils.String2Date(datetime).getTime());
                    } catch (Exception e) {
                    }
                }
                opentime = datetime;
            }

            @Override
            public void onTimeDialogDismess(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onTimeDialogSuccess(Dialog dialog) {
                dialog.dismiss();
                opentime_tv.setText(opentime);
                // Confirming a new start clears any end time and raises the end dialog's minimum
                // to the new start, so an end chosen against an earlier start has to be picked
                // again.
                endtime = "";
                endtime_tv.setText("");
                try {
                    endtimedialog.setMinTime(Utils.String2Date(opentime).getTime());
                } catch (Exception e) {
                }
            }
        });
        // The start picker cannot go earlier than the moment the dialogs were built.
        opentimedialog.setMinTime(System.currentTimeMillis());
        endtimedialog = new DateDialog().Build(getActivity(), timeview2, "结束时间", new DateDialog.TimeChanger() {
            @Override
            public void onTimeChanger(String datetime, DateDialog dateDialogClass) {
                endtime = datetime;
            }

            @Override
            public void onTimeDialogDismess(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onTimeDialogSuccess(Dialog dialog) {
                dialog.dismiss();
                endtime_tv.setText("" + endtime);
            }
        });
    }


    /**
     * Resets the form state and creates the upload progress dialog without a number display; it
     * must run after intoView because it sizes views bound there.
     */
    private void intoDate() {
        classnum_tv.setText("0个");
        videopath = "";
        boxsize = 0;
        imagelist = new ArrayList<>();
        imagemap = new HashMap<>();
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        cannewwork = true;
        workid = getIntent().getStringExtra("workid");
        haveoldvideo = false;
        haveoldpic = false;
        // The video tile takes the same width as one image box cell, and the remove button is a
        // fifth of that; for example, a 200 px cell gives a 200 px tile and a 40 px button.
        int wi = zib.getItemWidth(getWindowManager().getDefaultDisplay().getWidth());
        try {
            ViewGroup.LayoutParams layoutParams = addvideo.getLayoutParams();
            layoutParams.width = wi;
            layoutParams.height = wi;
            addvideo.setLayoutParams(layoutParams);
            addvideo.setImageResource(R.mipmap.addteacherimg);
        } catch (Exception e) {
        }
        try {
            ViewGroup.LayoutParams layoutParams = novideo.getLayoutParams();
            layoutParams.height = wi / 5;
            layoutParams.width = wi / 5;
            novideo.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the form from the "jsondate" extra; the whole body is wrapped in a catch, so a missing
     * or malformed extra just leaves the empty defaults set by intoDate.
     */
    private void intoJsonDate() {
        try {
            String jsondate = getIntent().getStringExtra("jsondate");
            TeacherHistoryWorkPojo.ResBean bean = JSON.parseObject(jsondate, TeacherHistoryWorkPojo.ResBean.class);
            classid = bean.getClassidlist();
            opentime_tv.setText(MyTextUtils.getNotNullString(bean.getBegintime()));
            endtime_tv.setText(MyTextUtils.getNotNullString(bean.getEndtime()));
            // A work without a class list shows zero classes rather than failing the rest of the
            // fill.
            try {
                classnum_tv.setText(bean.getClassList().size() + "个");
            } catch (Exception er) {
                classnum_tv.setText("0个");
            }
            inputtitle_ed.setText(bean.getWorkname());
            inputmessage_ed.setText(bean.getWorkcontent());
            try {
                text_num_tv.setText(inputmessage_ed.getText().toString().length() + "/300");
            } catch (Exception e) {
            }
            // An existing server video is shown only by its cover image; videopath stays empty, so
            // tapping the tile still opens the picker to replace it.
            if (!MyTextUtils.isEmpty(bean.getVideopath())) {
                haveoldvideo = true;
                oldvideoid = bean.getVideoid();
                oldvideopicid = MyTextUtils.getNotNullString(bean.getVideoimgid());
                oldvideolen=MyTextUtils.getNotNullString(bean.getVideolength());
                novideo.setVisibility(View.VISIBLE);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15))
                        .placeholder(R.mipmap.addteacherimg)
                        .fallback(R.mipmap.addteacherimg)
                        .error(R.mipmap.addteacherimg);
                Glide.with(getContext()).load(bean.getVideoimgpath()).apply(options).into(addvideo);
            }
            if (bean.getImgarr() != null && bean.getImgarr().size() > 0) {
                haveoldpic = true;
                // Image ids come as one comma-separated string that is paired by index with the
                // image list; for example, "11,12" with two images maps path one to 11 and path
                // two to 12, and if the counts differ no ids are kept and boxsize stays 0 although
                // the images are still shown.
                String[] picids = bean.getImglist().split(",");
                if (picids.length == bean.getImgarr().size()) {
                    for (int a = 0; a < picids.length; a++) {
                        oldpicids.add(picids[a]);
                        oldpicmap.put(bean.getImgarr().get(a).getImgfilepath(), picids[a]);//保留每个原始图片的id值
                    }
                }
                boxsize = oldpicids.size();
                try {
                    for (int i = 0; i < bean.getImgarr().size(); i++) {
                        zib.addImage(MyTextUtils.getNotNullString(bean.getImgarr().get(i).getImgfilepath()));
                    }
                } catch (Exception e) {
                }
                zib_num_tv.setText(boxsize + "/3");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Attaches every view listener; it needs the progress dialog from intoDate and both date
     * dialogs from loadtimeDialog to exist already.
     */
    private void intoLisener() {
        // Any editor action on the title field only hides the keyboard and returns true, so the
        // action is consumed there.
        inputtitle_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                CommonUtils.hideKeyboard(getActivity());
                return true;
            }
        });
        addvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video picker opens only while no new local video is selected; once one is
                // chosen, the remove button must be used first.
                if (MyTextUtils.isEmpty(videopath)) {
                    // Three permission lists are merged; if any entries remain, a permission
                    // dialog and a toast are shown instead of the picker.
                    ArrayList<String> getVoicePerssionArr = getWritePerssionArr();
                    getVoicePerssionArr.addAll(getCameraPerssionArr());
                    getVoicePerssionArr.addAll(getVoicePerssionArr());
                    if (getVoicePerssionArr.size() > 0) {
                        new PermissionDialog(TeacherBuildWorkActivity.this, getVoicePerssionArr)
                                .builder()
                                .show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    } else {
                        Class cls = null;
                        // A stored "cameraerror" flag equal to 1 switches recording to the
                        // fallback camera activity.
                        if (Hawk.get("cameraerror") != null && (int) Hawk.get("cameraerror") == 1) {
                            cls = OnErrorCameraActivtiy.class;
                        } else {
                            cls = CameraActivity.class;
                        }
                        // Single-video picker with camera recording capped at 180, the same limit
                        // the submit check enforces in seconds.
                        Album.video(getActivity())
                                .multipleChoice()
                                .camera(true)
                                .setcameratime(180)
                                .intoCameraclass(cls)
                                .columnCount(3)
                                .selectCount(1)
                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void onAction(ArrayList<AlbumFile> result) {
                                        if (result.size() > 0) {
                                            videopath = result.get(0).getPath();
                                            haveVideo(videopath);
                                            // A newly picked video re-enables submit in case an
                                            // earlier attempt left it blocked.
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
                }
            }
        });
        novideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noVideo();
            }
        });
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        inputmessage_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length out of 300; this listener only shows the
                // count and does not limit the text.
                text_num_tv.setText(inputmessage_ed.getText().toString().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        opentime_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    opentimedialog.show();
                } catch (Exception e) {
                }
            }
        });
        endtime_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end time can be chosen only after a start time is shown, because the end
                // dialog's minimum is set from the start.
                if (MyTextUtils.isEmpty(opentime_tv.getText().toString())) {
                    Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        endtimedialog.show();
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Checks the fields in a fixed order and stops at the first problem with a toast; only
        // when all pass and any new video passes its checks does it ask for confirmation before
        // loadNewWork.
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cannewwork) {
                    if (MyTextUtils.isEmpty(inputmessage_ed.getText().toString())) {
                        Toast.makeText(getContext(), "请输入作业内容", Toast.LENGTH_SHORT).show();
                    } else if (MyTextUtils.isEmpty(opentime_tv.getText().toString())) {
                        Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                    } else if (MyTextUtils.isEmpty(endtime_tv.getText().toString())) {
                        Toast.makeText(getContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
                    } else if (MyTextUtils.isEmpty(classnum_tv.getText().toString()) || classnum_tv.getText().toString().equals("0个") || MyTextUtils.isEmpty(classid)) {
                        Toast.makeText(getContext(), "请选择班级", Toast.LENGTH_SHORT).show();
                    } else if (MyTextUtils.isEmpty(inputtitle_ed.getText().toString())) {
                        Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
                    } else if (MyTextUtils.isEmpty((String) Hawk.get("teacherid"))) {
                        Toast.makeText(getContext(), "缓存读取失败,请检查权限", Toast.LENGTH_SHORT).show();
                    } else {
                        // The video checks apply only to a newly picked local file; an already
                        // uploaded video is not checked again.
                        if (!MyTextUtils.isEmpty(videopath)) {
                            File videofile = new File(videopath);
                            if (videofile.exists()) {
                                // The size limit is 150 * 1024 * 1024 = 157,286,400 bytes.
                                if (videofile.length() > 150 * 1024 * 1024) {
                                    try {
                                        // If the alert dialog cannot be shown, the same message is
                                        // shown as a toast so the reason for the rejection is
                                        // still visible.
                                        ad.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！");
                                        ad.show();
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                                try {
                                    MediaPlayer mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(videopath);
                                    mediaPlayer.prepare();
                                    // Duration is truncated to whole seconds, so anything shorter
                                    // than 182 s passes the upper check (181.9 s becomes 181), and
                                    // anything under 2 s is rejected as too short (1.999 s becomes
                                    // 1).
                                    int secend = mediaPlayer.getDuration() / 1000;
                                    mediaPlayer.release();
                                    if (secend > 180 + 1) {
                                        try {
                                            ad.setMsg("请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！");
                                            ad.show();
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "请确保上传的视频大小不超过150M，时长在3分钟以内，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    } else if (secend <= 1) {
                                        try {
                                            ad.setMsg("请确保上传的视频大小不超过80M，时长在3分钟以内且大于1秒，且时长大于1秒，建议您重新上传！");
                                            ad.show();
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "请确保上传的视频大小不超过150M，时长在3分钟以内，且时长大于1秒，建议您重新上传！", Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    }

                                } catch (IOException e) {
                                    Toast.makeText(getContext(), "视频读取错误，请检查视频", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                try {
                                    ad.setMsg("视频缓存已不存在");
                                    ad.show();
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "视频缓存已不存在", Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                        }
                        SelectDialog.show(getContext(), "提示", "请确认信息无误后提交", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                loadNewWork();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                }
            }
        });
        // Each time the progress dialog opens, its bar starts again from zero.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closing the progress dialog cancels all requests made with the video client,
                // which also stops a video upload when the dialog goes away.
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
     * Sets how the image box loads pictures and how adding and deleting pictures update the kept
     * ids, the new files and boxsize.
     */
    private void loadzzimg() {
        zib.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView itemView, String imgUrl) {
                Glide.with(getActivity()).load(imgUrl).into(itemView);
            }
        });
        zib.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {

            @Override
            public void onDeleteClick(int posion, String bigPic, String smallPic, int type, String allPicUrls) {
                if (oldpicids.size() > 0) {
                    if (oldpicmap.get(bigPic) != null && oldpicids.contains(oldpicmap.get(bigPic))) {
                        oldpicids.remove(oldpicmap.get(bigPic));
                        // The map entry is set to null rather than removed, so a later lookup for
                        // the same path finds nothing to delete.
                        oldpicmap.put(bigPic, null);
                        zib.removeImage(posion);
                        boxsize--;
                    }
                }
                if (imagelist.size() > 0) {
                    if (imagemap.get(smallPic) != null) {
                        imagelist.remove(imagemap.get(smallPic));
                        imagemap.put(smallPic, null);
                        zib.removeImage(posion);
                        boxsize--;
                    } else if (imagemap.get(bigPic) != null) {
                        imagelist.remove(imagemap.get(bigPic));
                        imagemap.put(bigPic, null);
                        zib.removeImage(posion);
                        boxsize--;
                    }
                }
                zib_num_tv.setText(boxsize + "/3");
            }

            @Override
            public void onAddClick() {
                ArrayList<String> getVoicePerssionArr = getWritePerssionArr();
                getVoicePerssionArr.addAll(getCameraPerssionArr());
                if (getVoicePerssionArr.size() > 0) {
                    new PermissionDialog(TeacherBuildWorkActivity.this, getVoicePerssionArr)
                            .builder()
                            .show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                } else {
                    Album.image(getActivity())
                            .multipleChoice()
                            .camera(true)
                            .columnCount(3)
                            .selectCount(3 - boxsize)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    int getaddsize = result.size();
                                    for (AlbumFile item : result) {
                                        File file = new File(item.getPath());
                                        imagelist.add(file);
                                        // New images are keyed and shown by their thumbnail path,
                                        // which is why onDeleteClick looks up smallPic first.
                                        imagemap.put(item.getThumbPath(), file);
                                        zib.addImageOnline(item.getThumbPath());
                                    }
                                    boxsize = boxsize + getaddsize;
                                    zib_num_tv.setText(boxsize + "/3");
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
            public void onImageClick(int position, String bigPic, String smallPic, int type, ImageView iv, String allPicUrls) {
            }
        });
    }

    /**
     * Starts the upload chain: images first, then the video, then the final form post. Submitting
     * is blocked until a failure path or a new video re-enables it.
     */
    public void loadNewWork() {
        cannewwork = false;
        if (imagelist != null && imagelist.size() > 0) {
            showLoading();
            // The chain consumes a copy, so imagelist keeps every new file for a retry after a
            // failure.
            List<File> getimage = new ArrayList<>();
            getimage.addAll(imagelist);
            List<String> imgids = new ArrayList<>();
            submigImages(getimage, imgids);//送出图片
        } else {
            if (!MyTextUtils.isEmpty(videopath)) {
                submigVideo(videopath, null);
            } else {
                submit(new ArrayList<String>(), null, null);
            }
        }
    }

    /**
     * Binds all views and creates the shared alert dialog with an empty message and a button that
     * only closes it; callers set the message before each show.
     */
    private void intoView() {
        linback = findViewById(R.id.linback);
        inputmessage_ed = findViewById(R.id.inputmessage_ed);
        inputtitle_ed = findViewById(R.id.inputtitle_ed);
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
        ad = new AlertDialog(getContext()).builder()
                .setMsg("")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }

    /**
     * Builds the class picker from the parsed class list and wires the add-class button to open
     * it; the selection is pre-filled from the current classid.
     */
    void loadClassDialog(List<TeacherMessagePojo.ResBean.ClassJsonBean> classjson) {
        classdialog = new ClassDialog().build(getActivity(), -1, classjson, new TeacherAndStudentUtils.OnSelectclassChnager() {
            @Override
            public void ondisDialog() {
                classdialog.dismiss();
            }

            @Override
            public void ondialogSurccess(String name, String ids) {
                classid = ids;
                // The label counts the selected names by splitting on commas; for example, "A,B,C"
                // shows 3个.
                classnum_tv.setText(name.split(",").length + "个");
                classdialog.dismiss();
            }

            @Override
            public void onitemChanger(int position) {
            }
        });
        addclass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classdialog.show();
            }
        });
        classdialog.setSelectclassid(MyTextUtils.getNotNullString(classid));//填充已选择的
    }

    /**
     * Without a "classjson" extra there is nothing to choose, so the screen shows a toast and
     * closes.
     */
    void loadClassDate() {
        String classjson = getIntent().getStringExtra("classjson");
        if (MyTextUtils.isEmpty(classjson)) {
            Toast.makeText(this, "暂无可选班级", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            List<TeacherMessagePojo.ResBean.ClassJsonBean> classbeanlist = JSONArray.parseArray(classjson,
                    TeacherMessagePojo.ResBean.ClassJsonBean.class);
            loadClassDialog(classbeanlist);
        }
    }

    /**
     * Uploads the first file of the list and removes it whatever the outcome, then calls itself
     * for the rest; when the list is empty the chain moves on to topPostVideo. A missing file, a
     * non-200 code or a network error only skips that image, so canleadImage holds just the ids
     * that uploaded successfully, in list order.
     */
    private void submigImages(List<File> imges, List<String> canleadImage) {
        if (imges.size() > 0) {//图片还有
            if (imges.get(0).exists()) {
                GlideUtil.putLubanPicToNet(getActivity(), imges.get(0), "TeacherReportWorkPhoto", new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        dialog.dismiss();
                        if (submitPicPojo.getCode().equals("200")) {
                            imges.remove(0);
                            canleadImage.add(submitPicPojo.getRes().getId());
                            if (imges.size() > 0) {
                                submigImages(imges, canleadImage);
                            } else {
                                topPostVideo(canleadImage);
                            }
                        } else {
                            Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            imges.remove(0);
                            if (imges.size() > 0) {
                                submigImages(imges, canleadImage);
                            } else {
                                topPostVideo(canleadImage);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The file name is read before the failed entry is removed from the list.
                        Toast.makeText(getContext(), "图片上传失败" + imges.get(0).getName(), Toast.LENGTH_SHORT).show();
                        imges.remove(0);
                        if (imges.size() > 0) {
                            submigImages(imges, canleadImage);
                        } else {
                            topPostVideo(canleadImage);
                        }
                    }
                });
            } else {
                Toast.makeText(getContext(), "该图片已失效:" + imges.get(0).getName(), Toast.LENGTH_SHORT).show();
                imges.remove(0);
                if (imges.size() > 0) {
                    submigImages(imges, canleadImage);
                } else {
                    topPostVideo(canleadImage);
                }
            }
        } else {
            topPostVideo(canleadImage);
        }
    }

    /**
     * After the images, uploads the new video if there is one, otherwise posts the form; the
     * loading spinner is hidden first because the video upload shows its own progress dialog.
     */
    private void topPostVideo(List<String> canleadImage) {
        if (!MyTextUtils.isEmpty(videopath)) {
            dismissLoading();
            submigVideo(videopath, canleadImage);
        } else {
            submit(canleadImage, null, null);
        }
    }

    /**
     * Uploads the video file as a multipart post to the picture endpoint on its own client with
     * longer timeouts; on success the returned id goes to submigVideoPic, and each failure
     * re-enables submit and closes the dialog.
     */
    private void submigVideo(String videopath, List<String> canleadImage) {
        File file = new File(videopath);
        builder = new OkHttpClient
                .Builder()
                .writeTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.upVideoWaitTime, TimeUnit.MILLISECONDS)
                .connectTimeout(Utils.nettimeout, TimeUnit.MILLISECONDS)
                .build();
        dialog.setMax(100);
        dialog.setTitle("正在上传");
        dialog.show();
        if (file.exists()) {
            // The status and title query values mark this upload as a homework video; requests are
            // tagged with the activity.
            OkGo.<String>post(API.apiSubmitPic + "?status=1&title=TeacherReportWorkVideo").client(builder).tag(getActivity())
                    .isMultipart(true).params("file", file).execute(new MyStringCallback(getActivity(), true) {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                    dialog.dismiss();
                    if (submitPicPojo.getCode().equals("200")) {
                        submigVideoPic(videopath, submitPicPojo.getRes().getId(), canleadImage);
                    } else {
                        Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        cannewwork = true;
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
                    cannewwork = true;
                }

                @Override
                public void uploadProgress(Progress progress) {
                    super.uploadProgress(progress);
                    // Progress only moves forward: a fraction of 0.42 shows 42 when that is above
                    // the current bar. A complete upload shows 99, since the server response is
                    // still pending.
                    if (progress.fraction < 1 && progress.fraction * 100 > dialog.getmProgressBar()) {
                        dialog.setProgress((int) (progress.fraction * 100));
                    } else if (progress.fraction == 1) {
                        dialog.setProgress(99);
                    }
                    // The file is checked again on each progress update, so deleting it mid-upload
                    // stops waiting and allows a retry.
                    if (!file.exists()) {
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

    /**
     * Decodes a still image from the local video with Glide using GlideUtil's video image options,
     * converts it to a bitmap file and uploads it as the cover; on success it posts the form with
     * both the video id and the cover id.
     */
    private void submigVideoPic(String videopath, String videoid, List<String> canleadImage) {
        showLoading();
        Glide.with(getContext())
                .load(Uri.fromFile(new File(videopath)))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.addteacherimg, R.mipmap.addteacherimg))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dismissLoading();
                        cannewwork = true;
                        Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A load that returns no image is handled like a failed load: the spinner
                        // closes and submit is re-enabled.
                        if (resource == null) {
                            dismissLoading();
                            cannewwork = true;
                            Toast.makeText(getContext(), "视频缓存有误,请确认本地缓存未被清除", Toast.LENGTH_SHORT).show();
                        } else {
                            GlideUtil.putLubanPicToNet(getActivity(), FileUtils.getBitmap2File(getContext(), FileUtils.drawableToBitmap(resource)), "TeacherReportWorkVideoPreview", new MyStringCallback() {
                                @Override
                                public void onloadonSuccess(Response<String> response) {
                                    SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                                    if (submitPicPojo.getCode().equals("200")) {
                                        submit(canleadImage, videoid, submitPicPojo.getRes().getId());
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
                    }
                });
    }

    /**
     * Builds and posts the edit form; success returns RESULT_OK to the caller and closes the
     * screen, failure re-enables submit.
     */
    private void submit(List<String> imgids, String videoid, String videoimgid) {
        Map<String, String> map = new HashMap<>();
        map.put("classidlist", "" + classid);
        map.put("workcontent", "" + inputmessage_ed.getText().toString());
        map.put("workname", "" + inputtitle_ed.getText().toString());
        map.put("begintime", "" + opentime_tv.getText().toString());
        map.put("endtime", "" + endtime_tv.getText().toString());
        map.put("teacherid", Hawk.get("teacherid"));
        map.put("id", workid);
        //添加图片信息
        if (imgids != null && imgids.size() > 0) {
            imgids.addAll(0, oldpicids);
        } else {
            imgids = new ArrayList<>();
            imgids.addAll(oldpicids);
        }
        if (imgids != null && imgids.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < imgids.size(); i++) {
                stringBuffer.append((i == 0 ? "" : ",") + imgids.get(i));
            }
            map.put("imglist", "" + stringBuffer.toString());
        }
        // Picking a new video or removing the old one clears haveoldvideo, so the old ids are sent
        // only while the original video is untouched; with no video at all, neither key is sent.
        if (haveoldvideo) {
            map.put("videoid", "" + oldvideoid);
            map.put("videoimgid", "" + oldvideopicid);
        } else {
            if (!MyTextUtils.isEmpty(videoid)) {
                map.put("videoid", "" + videoid);//视频id
            }
            if (!MyTextUtils.isEmpty(videoimgid)) {
                map.put("videoimgid", "" + videoimgid);//视频图片封面
            }
        }
        // The length is the stored value for an untouched old video; otherwise videopath is
        // probed, and any exception while probing sends 0.
        if (haveoldvideo) {
            map.put("videolength", !MyTextUtils.isEmpty(oldvideolen)?oldvideolen:"0");
        } else {
            try {
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(videopath);
                mediaPlayer.prepare();
                int secend = mediaPlayer.getDuration() / 1000;
                mediaPlayer.release();
                map.put("videolength", "" + secend);//视频时长
            } catch (Exception e) {
                e.printStackTrace();
                map.put("videolength", "0");//视频时长
            }
        }
        showLoading();
        OkGo.<String>post(API.editappclassworkbyworkid)
                .params(map)
                .tag(getContext())
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // Only code "200" counts as saved; any other code shows the server message
                        // and re-enables submit, and the spinner closes in both cases.
                        if (aboutsReportPojo.getCode().equals("200")) {
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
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
                        // A 500 response shows a publish-failed message and other errors show the
                        // network message; both re-enable submit.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 88) {
            if (data != null) {
                videopath = data.getStringExtra("video");
                haveVideo(videopath);
                cannewwork = true;
            }
        }
    }

    /**
     * Switches the form to a new local video: the old server video is no longer sent, the remove
     * button shows, and the tile shows a frame from the file.
     */
    void haveVideo(String path) {
        try {
            haveoldvideo = false;
            videopath = path;
            novideo.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(Uri.fromFile(new File(path)))
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.addteacherimg, R.mipmap.addteacherimg))
                    .into(addvideo);
        } catch (Exception e) {
        }
    }

    /**
     * Removes both a new and an old video, so submit sends no video ids, and restores the empty
     * tile.
     */
    void noVideo() {
        try {
            videopath = "";
            addvideo.setImageDrawable(getResources().getDrawable(R.mipmap.addteacherimg));
            novideo.setVisibility(View.GONE);
            haveoldvideo = false;
        } catch (Exception e) {
        }
    }


    /**
     * Cancels pending requests tagged with this context so their callbacks do not run after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(getContext());
    }

    /**
     * Returns a fixed label for this screen.
     */
    @Override
    public String getActivityName() {
        return "学生课堂老师编辑作业页面";
    }
}
