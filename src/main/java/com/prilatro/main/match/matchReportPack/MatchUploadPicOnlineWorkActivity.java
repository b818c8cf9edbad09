/*
 * Lets the user pick contest photos, upload them one at a time, and then post one entry that
 * carries the uploaded server paths and ids. The contest ids, the picture limits and the display
 * labels come from the starting Intent. The picker keeps the local files in imagelist, in the same
 * order as the thumbnails in the image box. Submitting copies that list and hands it to a
 * recursive upload chain, which ends in submit(). The cannewwork flag is cleared while a
 * submission runs and set again on each failure path, so a second tap cannot start a parallel
 * upload.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzimagebox.CornerImageView;
import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.OkHttpClient;

/**
 * 赛事-上传图片报名分类-作品上传
 **/
public class MatchUploadPicOnlineWorkActivity extends BaseActivity {
    /**
     * Only read by the progress dialog's dismiss listener; cancellation through it runs only when
     * this is non-null.
     */
    OkHttpClient okHttpClient;
    /**
     * Upload progress dialog built in intoDate; intoLisener attaches listeners to it, so it must
     * exist before that call.
     */
    MyProgressDialog dialog;
    LinearLayout linback;
    EditText et_match_code, et_score;
    EditText message_et;
    /**
     * 0是个人，1是团体
     */
    String teamflag;

    /**
     * Shared alert reused for every validation and filter message; callers change its text with
     * setMsg before each show.
     */
    AlertDialog ad;
    /**
     * 需要传来的值
     */
    String matchid, matchgroupid, classid, achievementfill;
    TextView title_tv, project_tv, tvsubmit, project_type;
    /**
     * Local files chosen for upload, index-aligned with the images in zib; deletes remove the same
     * index from both so they stay in step.
     */
    List<File> imagelist;
    /**
     * Submission guard: false from allOk until an upload or the final post fails, and the submit
     * button ignores taps while it is false.
     */
    boolean cannewwork = true;
    int REQUEST_CODE_CHOOSE = 1005;
    /**
     * Picture count limits from the Intent, defaulting to 0 when absent; maxPic also caps how many
     * the picker may add.
     */
    int maxPic, minPic;
    /**
     * Image grid showing thumbnails of the chosen photos; it gets its loader and click handlers in
     * loadzzimg.
     */
    ZzImageBox zib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the screen on stops the device from sleeping during long uploads; any failure to
        // set the flag is ignored.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_match_upload_pic_online_work);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        // The order matters: intoView finds the views that intoDate writes into, intoDate builds
        // the dialog that intoLisener configures, and loadzzimg needs zib from intoView.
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
        // Normalised to a non-null string because submit calls teamflag.equals without a null
        // check.
        teamflag = MyTextUtils.getNotNullString(intent.getStringExtra("teamflag"));
        maxPic = intent.getIntExtra("maxPic",0);
        minPic = intent.getIntExtra("minPic",0);

        title_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("title")));
        project_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
        project_type.setText(MyTextUtils.getNotNullString(intent.getStringExtra("type")));
        imagelist = new ArrayList<>();
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在上传");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        cannewwork = true;
        // The self-reported score row appears only when achievementfill is exactly "1"; submit
        // applies the same test when deciding whether to send et_score.
        findViewById(R.id.rl_score).setVisibility("1".equals(achievementfill) ? View.VISIBLE : View.GONE);
    }

    private void intoLisener() {
        et_match_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any editor action on the entry-number field only hides the keyboard, and
                // returning true consumes the action so no default IME handling follows.
                CommonUtils.hideKeyboard(getActivity());
                return true;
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
                if (cannewwork) {
                    // Passing true asks for the confirmation dialog; the back-press path passes
                    // false to skip it.
                    loadNewWork(true);
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Resets the bar each time the dialog opens, so a reused dialog never starts at an
                // old value.
                dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the progress dialog cancels calls on okHttpClient, and any exception
                // from cancelAll is swallowed.
                if (okHttpClient != null) {
                    try {
                        OkGo.cancelAll(okHttpClient);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    private void loadzzimg() {
        // Shows each image rounded, centre-cropped and scaled to 95% width and 92% height, with
        // its cover overlay scaled the same way; the radius and scaling steps are skipped silently
        // if the view types do not match.
        zib.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {
                try {
                    ((CornerImageView) imageView).setRoundRadius(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_8));
                } catch (Exception e) {

                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(url).into(imageView);
                //覆盖层缩放
                try {
                    View coverview = imageView.getRootView().findViewById(com.selbetia.R.id.iv_pic_cover);
                    coverview.setScaleY(0.92f);
                    coverview.setScaleX(0.95f);
                } catch (Exception e) {
                }
                //图片缩放
                try {
                    imageView.setScaleY(0.92f);
                    imageView.setScaleX(0.95f);
                } catch (Exception e) {
                }

            }
        });
        zib.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int imageIndex, String url, String thumbUrl, int imageCount, ImageView imageView, String pathkey) {
                try {
                    // The preview opens on the full local files in imagelist, not on the
                    // thumbnails shown in the box; imageIndex selects the same file because the
                    // two lists stay aligned.
                    List<String> imagepathlist = new ArrayList<>();
                    for (File file : imagelist) {
                        imagepathlist.add(file.getPath());
                    }
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            .setIndex(imageIndex)
                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                            .setImageList(imagepathlist);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyImagePreviewActivity.class);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDeleteClick(int imageIndex, String url, String thumbUrl, int imageCount, String pathkey) {
                zib.removeImage(imageIndex);
                // Removing the same index from both lists keeps thumbnails and files aligned for
                // preview and upload.
                imagelist.remove(imageIndex);
            }

            @Override
            public void onAddClick() {
                // Write and camera permissions are collected together; if any are still missing,
                // the permission dialog opens and the picker does not start.
                ArrayList<String> needPerssionArr = getWritePerssionArr();
                needPerssionArr.addAll(getCameraPerssionArr());
                if (needPerssionArr.size() > 0) {
                    new PermissionDialog(MatchUploadPicOnlineWorkActivity.this, needPerssionArr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imagelist.size() < maxPic) {
                    Album.image(getActivity()) // Image selection.
                            .multipleChoice()
                            .camera(true)
                            .columnCount(3)
                            .selectCount(maxPic - imagelist.size())
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    String whyNotChoose = "";
                                    for (AlbumFile file : result) {
                                        // Integer division in decimal megabytes: 8,999,999 bytes
                                        // gives 8 and is kept, 9,000,000 gives 9 and is dropped,
                                        // so anything of 9 MB or more is filtered.
                                        if (file.getSize() / 1000 / 1000 > 8) {
                                            whyNotChoose = "部分图片过大，已被自动过滤";
                                        } else {
                                            // The full file goes into imagelist for upload, while
                                            // the box receives only the thumbnail path for
                                            // display.
                                            imagelist.add(new File(file.getPath()));
                                            zib.addImageOnline(file.getThumbPath());
                                        }
                                    }
                                    // Filtered files are reported once after the loop rather than
                                    // once per file, and a toast is the fallback if the alert
                                    // cannot show.
                                    if (!MyTextUtils.isEmpty(whyNotChoose)) {
                                        try {
                                            ad.setMsg(whyNotChoose);
                                            ad.show();
                                        } catch (Exception e) {
                                            Toast.makeText(getContext(), whyNotChoose, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(String result) {

                                }
                            })
                            .start();
                } else {
                    Toast.makeText(getContext(), "已达可选上限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 提交作品
     */
    public void loadNewWork(boolean showConfirm) {
        String errorMsg = "";
        // The min and max checks only build a message; the zero-image check below runs first and
        // stops even when minPic is 0.
        if (imagelist.size() < minPic) {
            errorMsg = "请上传最少" + minPic + "张图片";
        } else if (imagelist.size() > maxPic) {
            errorMsg = "最多可上传" + maxPic + "张图片";
        }
        if (imagelist.size() == 0) {
            try {
                ad.setMsg("最少上传1个照片");
                ad.show();
            } catch (Exception e) {
                Toast.makeText(getContext(), "最少上传1个照片", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // An empty errorMsg means the count is within limits, and only then does the submission
        // continue.
        if ("".equals(errorMsg)) {
            if (showConfirm) {
                SelectDialog.show(getContext(), "提示", "请确认信息无误后提交", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        allOk();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
            } else {
                allOk();
            }
            return;
        }
        try {
            ad.setMsg(errorMsg);
            ad.show();
        } catch (Exception e) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void allOk() {
        // Cleared before any network work so repeated taps are ignored; each upload or post
        // failure path sets it back.
        cannewwork = false;
        if (imagelist != null && imagelist.size() > 0) {
            showLoading();
            List<File> newimagelist = new ArrayList<>();
            // Uploading works on a copy because submigImages removes entries as they finish, which
            // leaves imagelist intact for a retry.
            newimagelist.addAll(imagelist);
            submigImages(newimagelist, new ArrayList<>(), new ArrayList<>());
        }
    }

    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.linback);
        title_tv = (TextView) findViewById(R.id.title_tv);
        project_tv = (TextView) findViewById(R.id.project_tv);
        project_type = (TextView) findViewById(R.id.project_type);
        et_match_code = (EditText) findViewById(R.id.et_match_code);
        et_score = (EditText) findViewById(R.id.et_score);
        message_et = (EditText) findViewById(R.id.message_et);
        tvsubmit = (TextView) findViewById(R.id.tvsubmit);
        zib = (ZzImageBox) findViewById(R.id.imgs_into);

        // The positive button's listener has an empty body.
        ad = new AlertDialog(getContext()).builder()
                .setMsg("")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    /**
     * 提交图片
     *
     * @param picPaths 服务器图片地址集合
     * @param picIds   服务器图片Id集合
     */
    private void submigImages(List<File> picspaths, List<String> picPaths, List<String> picIds) {
        // Uploads the head of the queue and then calls itself for the rest, so images go one at a
        // time in order, e.g. three files cause three sequential uploads followed by a single
        // submit.
        if (picspaths.size() > 0) {
            //还有图片
            if (picspaths.get(0).exists()) {
                GlideUtil.putLubanPicToNet(getActivity(), picspaths.get(0), "MatchOnlineImage", new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        // Dismissing the progress dialog here also fires its dismiss listener set
                        // in intoLisener.
                        dialog.dismiss();
                        if (submitPicPojo.getCode().equals("200")) {
                            // Removing the head only after a 200 response means a failure leaves
                            // the queue starting at the file that failed.
                            picspaths.remove(0);
                            // Paths and ids are always appended together, so both lists keep the
                            // same length and order for submit.
                            picPaths.add(submitPicPojo.getRes().getFilepath());
                            picIds.add(submitPicPojo.getRes().getId());
                            if (picspaths.size() > 0) {
                                submigImages(picspaths, picPaths, picIds);
                            } else {
                                submit(picPaths, picIds);
                            }
                        } else {
                            Toast.makeText(getContext(), submitPicPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                            dismissLoading();
                            cannewwork = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "图片上传失败" + picspaths.get(0).getName(), Toast.LENGTH_SHORT).show();
                        dismissLoading();
                        cannewwork = true;
                    }
                });
            } else {
                Toast.makeText(getContext(), "该图片已失效:" + picspaths.get(0).getName(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                cannewwork = true;
            }
        } else {
            // Reached only when the list is empty on entry, in which case submit runs with
            // whatever paths and ids were passed in.
            submit(picPaths, picIds);
        }
    }

    /**
     * 通过图片上传集合的获取的图片信息，提交赛事
     *
     * @param picPaths 服务器图片地址集合
     * @param picIds   服务器图片id集合
     */
    private void submit(List<String> picPaths, List<String> picIds) {
        Map<String, String> map = new HashMap<>();
        if (picPaths != null && picPaths.size() > 0) {
            StringBuffer picpath = new StringBuffer();
            StringBuffer picfile = new StringBuffer();
            for (int i = 0; i < picPaths.size(); i++) {
                // Joins entries with commas and no trailing separator, e.g. paths [a, b] and ids
                // [1, 2] give video "a,b" and videofileid "1,2"; the first entry also fills
                // imagepath "a" and videoimgfileid "1".
                picpath.append((i == 0 ? "" : ",") + picPaths.get(i));
                picfile.append((i == 0 ? "" : ",") + picIds.get(i));
                if (i == 0) {
                    map.put("imagepath", picPaths.get(i) + "");
                    map.put("videoimgfileid", picIds.get(i) + "");
                }
            }
            map.put("video", picpath.toString() + "");
            map.put("videofileid", picfile.toString() + "");

        }
        map.put("matchid", matchid);
        map.put("entrynumber", et_match_code.getText().toString());
        map.put("schooltype", matchgroupid);
        map.put("classid", classid);
        map.put("descs", message_et.getText().toString());
        // Sends the typed score only when the score row was visible; otherwise it sends an empty
        // string, so the key is always present.
        if ("1".equals(achievementfill)) {
            map.put("selfachievement", et_score.getText().toString());
        } else {
            map.put("selfachievement", "");
        }
        // Team entries (teamflag "1") map to ctype "2", and every other value, including the empty
        // default, maps to "1".
        map.put("ctype", teamflag.equals("1") ? "2" : "1");
        showLoading();
        PostRequest<String> request = OkGo.<String>post(API.appaddmatchworks)
                .params(map).tag(getContext());
        request.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo reportpojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (reportpojo.getCode().equals("200")) {
                    // RESULT_OK tells the calling screen the entry was accepted before this one
                    // finishes.
                    setResult(RESULT_OK);
                    Toast.makeText(getContext(), "上传成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getContext(), reportpojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                    cannewwork = true;
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both branches show the same network-error text, so a 500 is not reported
                // differently from other failures.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出界面，停止网络请求
        OkGo.getInstance().cancelTag(getContext());//上传图片同理
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // Leaves straight away when nothing is chosen; otherwise it asks first, because chosen
        // photos are lost on exit.
        if (imagelist == null || imagelist.size() == 0) {
            super.onBackPressed();
        } else {
            AlertDialog.getAlertDialog(getContext(), "", "监测到您选中了参赛作品但未上传，退出后作品将不会上传", true, "上传", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uploads without the second confirmation, since the user has just picked
                    // upload in this dialog.
                    loadNewWork(false);
                }
            }, "仍要退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the superclass method directly so the back press is not routed through
                    // this override and its dialog again.
                    MatchUploadPicOnlineWorkActivity.super.onBackPressed();
                }
            }).show();
        }
    }

    @Override
    public String getActivityName() {
        // Fixed display name for this screen.
        return "赛事上传参赛作品页面";
    }
}
