/*
 * Lets a contestant view and replace their photo entry for one group of a match. On start it
 * fetches the match's groups for the group picker, and the saved entry for the group passed in the
 * Intent. That entry fills the form and the ZzImageBox grid, and its review status decides which
 * fields stay editable. The imgs list mirrors the grid position by position: an entry with a phone
 * path is a newly picked photo not yet uploaded, and any other entry already has a server id and
 * path. Submitting checks the photo count, uploads pending photos one at a time, then posts every
 * id and path with the form fields, while cannewwork blocks the submit button during requests.
 */
package com.prilatro.main.match.matchReportPack;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.MatchBuildUploadOnlineWorkPojo;
import com.prilatro.main.match.Pojo.MatchProjectDialogPojo;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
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
 * Screen state lives in fields shared by the network callbacks; all callbacks run on the UI thread
 * through OkGo, so no locking is used.
 */
public class MatchBuildPicOnlineWorkActivity extends BaseActivity{

    LinearLayout linback;  TextView title_tv;//顶部
    /**
     * Opens projectDialog so the user can switch group; it is made visible in intoLisener.
     */
    View switch_btn;

    TextView project_tv;//项目类型
    TextView project_type;//项目分组
    EditText et_match_code;//参赛编号

    EditText et_score;//成绩
    EditText message_et;//选手感言

    OkHttpClient builder;

    TextView tvsubmit;
    ZzImageBox zib;
    ImageView status_iv;  TextView status_tv;
    CardView error_card;  TextView error_tv;

    /**
     * Read once from the Intent and sent with both loadProject and submit.
     */
    String matchid;//赛事ID
    /**
     * Only the group first loaded; picking another group in the dialog reloads data for that group
     * but does not change this field.
     */
    String projectId;//赛事分组id
    /**
     * Starts as an empty string so the equals call in submit has a non-null receiver until
     * loadProject or the dialog assigns a server value; submit sends ctype "2" when it is "1",
     * otherwise "1".
     */
    String teamflag="";//0个人 1团队
    /**
     * When "1", the score row is shown and its text is sent as selfachievement; any other value
     * hides the row and sends an empty score.
     */
    String achievementfill;//成绩是否必填 1是必填
    /**
     * classid and schooltype come only from the loadNetMessage response and are echoed back
     * unchanged in submit.
     */
    String classid;//参赛年级id
    String schooltype;//参赛学校类别

    /**
     * Both default to 0 when the Intent lacks them; maxPic caps adding photos and the picker's
     * selection count, and minPic is checked in loadNewWork.
     */
    int maxPic;
    int minPic;

    /**
     * Kept index-aligned with the grid: every add, remove and clear is applied to both, so a grid
     * position indexes straight into this list.
     */
    List<SubmitPicPojo.ResBean> imgs = new ArrayList<>();

    int REQUEST_CODE_CHOOSE = 1005;

    /**
     * Built in intoDate, filled with group titles and values by loadProject, shown by switch_btn.
     */
    ProjectDialog projectDialog;

    /**
     * One shared alert whose message is replaced before each show; its button listener does
     * nothing of its own.
     */
    AlertDialog ad;

    /**
     * Score input row, shown only when achievementfill is "1".
     */
    View rl_score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Keeps the screen awake while the user works here; failures to set the flag are
            // ignored.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){}
        setContentView(R.layout.activity_match_upload_pic_online_work);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        intoView();
        intoDate();
        intoLisener();
        loadzzimg();

        // loadProject shows the loading indicator again itself; each request's callbacks dismiss
        // it.
        showLoading();
        loadProject();
        loadNetMessage(projectId);

    }

    private void intoView() {
        linback = findViewById(R.id.lin_backre);
        switch_btn=findViewById(R.id.switch_btn);
        title_tv = findViewById(R.id.title_tv);
        project_tv=findViewById(R.id.project_tv);
        project_type=findViewById(R.id.project_type);
        et_match_code=findViewById(R.id.et_match_code);
        et_score=findViewById(R.id.et_score);
        message_et=findViewById(R.id.message_et);
        tvsubmit=findViewById(R.id.tv_submit);
        // Placeholder label; loadNetMessage replaces it based on the entry's review status.
        tvsubmit.setText("重新上传");
        zib=findViewById(R.id.imgs_into);

        status_tv = findViewById(R.id.status_tv);
        status_iv = findViewById(R.id.status_iv);
        error_card = findViewById(R.id.error_card);
        error_tv = findViewById(R.id.error_tv);
        rl_score=findViewById(R.id.rl_score);

        ad = new AlertDialog(getContext()).builder()
                .setMsg("")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });

        ((TextView)findViewById(R.id.activity_title_tv)).setText("我的参赛作品");
    }

    private void intoDate() {

        // Each dialog value is "groupId@,@achievementfill@,@teamflag" as built in loadProject;
        // only onProjectSuccess acts on a pick.
        projectDialog=new ProjectDialog().Build(getActivity(), "请选择项目", new ProjectDialog.PorjectChanger() {
            @Override
            public void onProjectLoadSuccess(Dialog dialog, String allTitle, String allValues) {

            }

            @Override
            public void onProjectSuccess(Dialog dialog, String proname, String chooseProValue) {
                // Example: value "12@,@1@,@0" gives ss[0]="12" (group), ss[1]="1" (score
                // required), ss[2]="0" (team flag).
                String[] ss=chooseProValue.split("@,@");
                // Concatenates every phone path; a non-empty result means at least one picked
                // photo has not been uploaded yet.
                StringBuffer sb=new StringBuffer();
                for(SubmitPicPojo.ResBean localVideoInfo:imgs){
                    sb.append(MyTextUtils.getNotNullString(localVideoInfo.getFilephonelocalpath()));
                }
                // Switching group calls loadNetMessage, which clears imgs and the grid, so the
                // user is warned first when pending photos would be lost.
                if(sb.length()==0){
                    teamflag=ss[2];
                    achievementfill=ss[1];
                    rl_score.setVisibility("1".equals(achievementfill)?View.VISIBLE:View.GONE);
                    loadNetMessage(ss[0]);
                }else{
                    AlertDialog.getAlertDialog(getContext(),"","监测到您更新了参赛作品但未上传，退出后作品将不会替换",true,"上传", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Submits the current group without a second confirmation; on
                                    // success submit finishes the activity, so no group switch
                                    // happens.
                                    loadNewWork(false);
                                }
                            }, "仍要退出", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Discarding: applies the new group's flags, then reloads,
                                    // which drops the pending photos.
                                    teamflag=ss[2];
                                    achievementfill=ss[1];
                                    rl_score.setVisibility("1".equals(achievementfill)?View.VISIBLE:View.GONE);
                                    loadNetMessage(ss[0]);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onPorjectChanger(String allTitle, String allValues, String Title) {

            }
        });

        Intent intent=this.getIntent();
        matchid=intent.getStringExtra("matchid");
        title_tv.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
        // getNotNullString keeps projectId non-null so the equals call in loadProject can run on
        // it.
        projectId=MyTextUtils.getNotNullString(intent.getStringExtra("projectId"));;
        achievementfill=MyTextUtils.getNotNullString(intent.getStringExtra("achievementfill"));;
        maxPic=intent.getIntExtra("maxPic",0);
        minPic=intent.getIntExtra("minPic",0);
        // Starts empty; loadNetMessage clears it again before filling it from the server.
        imgs=new ArrayList<>();
        cannewwork=true;
        rl_score.setVisibility("1".equals(achievementfill)?View.VISIBLE:View.GONE);

    }

    private void intoLisener() {
        switch_btn.setVisibility(View.VISIBLE);
        switch_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from showing the dialog are ignored.
                    projectDialog.show();
                }catch (Exception e){

                }
            }
        });
        //参赛编号输入框回车
        et_match_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard for any editor action and consumes it by returning true.
                CommonUtils.hideKeyboard(getActivity());
                return true;
            }
        });
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes directly, without the unsent-photo check that onBackPressed runs.
                finish();
            }
        });
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cannewwork is false while an entry loads or a submission runs, so taps then are
                // ignored.
                if(cannewwork) {
                    loadNewWork(true);
                }
            }
        });
    }

    private void loadzzimg(){
        // The grid uses this loader for both server URLs and the local thumbnail paths passed to
        // addImageOnline; Glide loads either.
        zib.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {

                // Rounds corners only if the grid's view is a CornerImageView; a failed cast is
                // ignored.
                try {
                    ((CornerImageView)iv).setRoundRadius(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_8));
                }catch (Exception e){}

                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(url).into(iv);
                try {
                    // Shrinks the delete overlay and the image by the same factors so they stay
                    // lined up; each step is skipped on error.
                    View delimg = iv.getRootView().findViewById(com.selbetia.R.id.iv_pic_cover);
                    delimg.setScaleY(0.92f);
                    delimg.setScaleX(0.95f);
                }catch (Exception e){}
                try {
                    iv.setScaleY(0.92f);
                    iv.setScaleX(0.95f);
                }catch (Exception e){}

            }
        });
        zib.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String url, String name, int identity, ImageView iv, String filetype) {

                try {
                    // Builds one displayable path per entry from the server path and the phone
                    // path; the list order matches the grid, so setIndex(position) opens the
                    // tapped photo.
                    List<String> picpath = new ArrayList<>();
                    for(SubmitPicPojo.ResBean resBean:imgs){
                        picpath.add(MyTextUtils.getNotNullString(resBean.getFilelocalpath(),resBean.getFilephonelocalpath()));
                    }
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            .setIndex(position)
                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                            .setImageList(picpath);
                    // The preview settings are placed on the ImagePreview singleton before
                    // MyImagePreviewActivity starts.
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyImagePreviewActivity.class);
                    getActivity().startActivity(intent);
                }catch (Exception e){}
            }

            @Override
            public void onDeleteClick(int position, String url, String name, int identity, String filetype) {

                // loadNetMessage makes tvsubmit unclickable for an approved or under-review entry,
                // so deletion is allowed only while submitting is.
                if(tvsubmit.isClickable()) {
                    zib.removeImage(position);
                    // Removed from imgs at the same position as the grid to keep them aligned.
                    imgs.remove(position);
                }else{
                    Toast.makeText(getContext(),"审核期间不可编辑",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onAddClick() {
                if(imgs.size()<maxPic) {
                    // Gathers the missing storage and camera permissions; if any are missing, it
                    // shows the permission dialog and stops here.
                    ArrayList<String> wps = getWritePerssionArr();
                    wps.addAll(getCameraPerssionArr());
                    if (wps.size() > 0) {
                        new PermissionDialog(MatchBuildPicOnlineWorkActivity.this, wps).builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Album.image(getActivity())
                            .multipleChoice()
                            .camera(true)
                            .columnCount(3)
                            .selectCount(maxPic-imgs.size())
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    String warning_msg="";
                                    for(AlbumFile a:result){
                                      // The size in bytes is integer-divided by 1,000,000, so
                                      // 8,999,999 bytes gives 8 and is kept, while 9,000,000 gives
                                      // 9 and is filtered out.
                                      if(a.getSize()/1000000>8){
                                          warning_msg="部分图片过大，已被自动过滤";
                                      }else {
                                          // A new entry has only a phone path and no id, which
                                          // marks it as pending upload for submigImages and the
                                          // exit checks.
                                          SubmitPicPojo.ResBean localVideoInfo=new SubmitPicPojo.ResBean();
                                          localVideoInfo.setFilephonelocalpath(a.getPath());
                                          imgs.add(localVideoInfo);
                                          // The grid shows the thumbnail while imgs keeps the
                                          // full-size path for upload.
                                          zib.addImageOnline(a.getThumbPath());
                                      }
                                    }
                                    // Shows one warning no matter how many photos were filtered.
                                    if(!MyTextUtils.isEmpty(warning_msg)){
                                        try {
                                            ad.setMsg(warning_msg);
                                            ad.show();
                                        }catch (Exception e){
                                            Toast.makeText(getContext(),warning_msg,Toast.LENGTH_SHORT).show();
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
                }else{
                    Toast.makeText(getContext(),"已达可选上限",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //检查提交是否合法
    public void loadNewWork(boolean showAlert){
        // Checks the minimum first; with minPic 0 and no photos, the next branch still rejects an
        // empty entry.
        if(imgs.size()<minPic){
            try {
                ad.setMsg("最少上传" + minPic + "个照片");
                ad.show();
            }catch (Exception e){
                Toast.makeText(getContext(),"最少上传" + minPic + "个照片",Toast.LENGTH_SHORT).show();
            }
        }else if(imgs.size()==0){
            try {
                ad.setMsg("最少上传1个照片");
                ad.show();
            }catch (Exception e){
                Toast.makeText(getContext(),"最少上传1个照片",Toast.LENGTH_SHORT).show();
            }
        }else {
            if(showAlert) {
                SelectDialog.show(getContext(), "提示", "是否重新上传作品？保存后之前该分组上传的作品将被替换", "确认"
                        , new DialogInterface.OnClickListener() {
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
            }else{
                allOk();
            }
        }
    }

    private void allOk() {
        // Blocks the submit button until the upload chain or the final post ends; each failure
        // path sets it back to true.
        cannewwork=false;
        if(imgs!=null&&imgs.size()>=0){
            showLoading();
            submigImages(imgs,0);
        }else{
            cannewwork=true;
            Toast.makeText(getContext(),"请检查内容是否完整",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks imgs by index: entries with a phone path are uploaded, and the next index starts only
     * from that upload's success callback, so uploads run one at a time; other entries are
     * skipped. Example: [server, pending, pending] skips 0, uploads 1, then 2, and pos 3 reaches
     * topPostVideo.
     */
    private void submigImages(List<SubmitPicPojo.ResBean> imgs,int pos){
        if(pos<imgs.size()){
            SubmitPicPojo.ResBean submit_img = imgs.get(pos);
            if(!MyTextUtils.isEmpty(submit_img.getFilephonelocalpath())) {
                File imgFile = new File(submit_img.getFilephonelocalpath());
                // A missing file stops the whole submission and unblocks the button; photos
                // already uploaded keep their server ids.
                if (!imgFile.exists()) {
                    Toast.makeText(getContext(), "该图片已失效:", Toast.LENGTH_SHORT).show();
                    dismissLoading();
                    cannewwork = true;
                }else{
                    GlideUtil.putLubanPicToNet(getActivity(), imgFile, "MatchOnlineImage", new MyStringCallback(getActivity(),true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            SubmitPicPojo pojo= JSON.parseObject(response.body(),SubmitPicPojo.class);
                            if(pojo.getCode().equals("200")){
                                // Clearing the phone path marks the entry as uploaded, so a retry
                                // will not upload it again and the exit check will not count it;
                                // the id and paths come from the response.
                                MatchBuildPicOnlineWorkActivity.this.imgs.get(pos).setFilephonelocalpath("");
                                MatchBuildPicOnlineWorkActivity.this.imgs.get(pos).setId(pojo.getRes().getId());
                                MatchBuildPicOnlineWorkActivity.this.imgs.get(pos).setFilepath(pojo.getRes().getFilepath());
                                MatchBuildPicOnlineWorkActivity.this.imgs.get(pos).setFilelocalpath(pojo.getRes().getFilelocalpath());
                                // Moves on to the next index; the end of the list is handled by
                                // the pos check at the top.
                                int nextpo = pos + 1;
                                if(imgs.size()>0){
                                    submigImages(imgs, nextpo);
                                }else{
                                    topPostVideo(MatchBuildPicOnlineWorkActivity.this.imgs);
                                }
                            }else{
                                // A non-200 response stops the chain and unblocks the button.
                                Toast.makeText(getContext(), ""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                                dismissLoading();
                                cannewwork=true;
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(getContext(),"图片上传失败",Toast.LENGTH_SHORT).show();
                            dismissLoading();
                            cannewwork=true;
                        }
                    });
                }
            }else{
                submigImages(imgs,pos+1);
            }
        }else{
            topPostVideo(imgs);
        }
    }

    //提交作品
    private void topPostVideo(List<SubmitPicPojo.ResBean> imgs) {
        // Hides the upload indicator; submit shows its own while posting.
        dismissLoading();
        submit(imgs);
    }

    //网络提交
    private void submit(List<SubmitPicPojo.ResBean> imgs) {
        // Sends every photo as comma-joined lists in imgs order, and the first photo again as the
        // cover.
        Map<String, String> map = new HashMap<>();
        if(imgs!=null&&imgs.size()>0) {
            StringBuffer video = new StringBuffer();
            StringBuffer videofileid = new StringBuffer();
            // Example: ids 5 and 7 with paths a and b give videofileid "5,7", video "a,b",
            // videoimgfileid "5" and imagepath "a".
            for (int i = 0; i < imgs.size(); i++) {
                video.append((i == 0 ? "" : ",") + imgs.get(i).getFilepath());
                videofileid.append((i == 0 ? "" : ",") + imgs.get(i).getId());
                if(i==0){
                    map.put("imagepath", ""+imgs.get(i).getFilepath());
                    map.put("videoimgfileid", ""+imgs.get(i).getId());
                }
            }
            map.put("video", "" + video.toString());
            map.put("videofileid", "" + videofileid.toString());
        }
        // Values come from the form and the last loadNetMessage response.
        map.put("matchid", matchid);//赛事id
        map.put("entrynumber", et_match_code.getText().toString());//参赛编号
        map.put("descs",message_et.getText().toString());//参赛宣言
        map.put("schooltype",schooltype);//参赛学校类别
        map.put("classid",classid);//参赛年级id
        if("1".equals(achievementfill)) {
            map.put("selfachievement", et_score.getText().toString());//成绩
        }else{
            map.put("selfachievement", "");//成绩
        }
        map.put("ctype", teamflag.equals("1")?"2":"1");
        showLoading();
        OkGo.<String>post(API.appaddmatchworks).params(map).tag(getContext()).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {

                AboutsReportPojo rulespojo = JSON.parseObject(response.body(), AboutsReportPojo.class);

                // On success it returns RESULT_OK to the caller and closes.
                if(rulespojo.getCode().equals("200")){
                    MatchBuildPicOnlineWorkActivity.this.setResult(RESULT_OK);
                    Toast.makeText(getContext(),"编辑成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(getContext(), ""+rulespojo.getMsg(), Toast.LENGTH_SHORT).show();
                    // On failure the button is unblocked so the user can retry.
                    cannewwork=true;
                }
                dismissLoading();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both status branches show the same network error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
                cannewwork=true;
                dismissLoading();
            }
        });
    }

    //加载项目
    private void loadProject() {
        // Fetches the match's groups, builds parallel title and value lists for the picker, and
        // records the team flag of the group first opened.
        Map<String, String> map = new HashMap<>();
        map.put("matchid", matchid);
        showLoading();
        OkGo.<String>post(API.appgetMatchUserReportUpVideoList).params(map).
                tag(getContext()).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchProjectDialogPojo pojo= JSON.parseObject(response.body(),MatchProjectDialogPojo.class);
                if(pojo.getCode().equals("200")){
                    // A null result list is replaced by an empty one so the loop below runs zero
                    // times.
                    if(pojo.getRes()==null){
                        pojo.setRes(new ArrayList<MatchProjectDialogPojo.ResBean>());
                    }
                    List<String> allTitle=new ArrayList<>();
                    List<String> allValue=new ArrayList<>();
                    for(int i=0;i<pojo.getRes().size();i++){
                        // Groups whose isaiflag is "1" are left out of the picker.
                        if(!"1".equals(pojo.getRes().get(i).getIsaiflag())) {
                            allTitle.add(pojo.getRes().get(i).getName());
                            // Encodes one value per group, e.g. group 12, score required "1", team
                            // flag "0" gives "12@,@1@,@0", split again in onProjectSuccess.
                            allValue.add(pojo.getRes().get(i).getMatchgroupid()+ "@,@" + pojo.getRes().get(i).getAchievementfill()+ "@,@" + pojo.getRes().get(i).getTeamflag());
                            if(projectId.equals(pojo.getRes().get(i).getMatchgroupid())){
                                teamflag=pojo.getRes().get(i).getTeamflag();
                            }
                        }
                    }
                    projectDialog.update(allTitle,allValue);
                }else{
                    Toast.makeText(getContext(), ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }

    //分组id
    private void loadNetMessage(String projectidd) {
        // Loads the saved entry for one group into the form and grid.
        Map<String, String> map = new HashMap<>();
        map.put("projectid", projectidd);
        // Clears the grid and imgs together before the request, so they stay aligned and stay
        // empty if it fails.
        zib.removeAllImages();
        if(imgs==null){
            imgs=new ArrayList<>();
        }else{
            imgs.clear();
        }
        // Blocks submitting until the entry has loaded; both callbacks set it back to true.
        cannewwork=false;
        OkGo.<String>post(API.appgetMatchReportUserVideoInfo).params(map).tag(getContext()).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchBuildUploadOnlineWorkPojo uploadonlinevideopojo= JSON.parseObject(response.body(),MatchBuildUploadOnlineWorkPojo.class);
                if(uploadonlinevideopojo.getCode().equals("200")){
                    project_tv.setText(MyTextUtils.getNotNullString(uploadonlinevideopojo.getRes().getClassname()));
                    project_type.setText(MyTextUtils.getNotNullString(uploadonlinevideopojo.getRes().getProjectname()));
                    message_et.setText(MyTextUtils.getNotNullString(uploadonlinevideopojo.getRes().getDescs()));
                    et_match_code.setText(MyTextUtils.getNotNullString(uploadonlinevideopojo.getRes().getEntrynumber()));
                    et_score.setText(MyTextUtils.getNotNullString(uploadonlinevideopojo.getRes().getSelfachievement()));
                    classid=uploadonlinevideopojo.getRes().getMatchclassid();
                    schooltype=uploadonlinevideopojo.getRes().getSchooltype();
                    // Resets the error card and re-enables the fields first, so a lock from a
                    // previously loaded group does not carry over; the status branches below lock
                    // again as needed.
                    error_card.setVisibility(View.GONE);
                    setEditMdoel(message_et,true);
                    setEditMdoel(et_match_code,true);
                    setEditMdoel(et_score,true);

                    // No review status means nothing was submitted yet: plain upload, no status
                    // badge.
                    if(MyTextUtils.isEmpty(uploadonlinevideopojo.getRes().getExaminestatus())){
                        status_iv.setVisibility(View.GONE);
                        status_tv.setVisibility(View.GONE);
                        tvsubmit.setClickable(true);
                        tvsubmit.setText("上传");
                        tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_blue);
                    }else{
                        /*1通过  2驳回  3审核中*/
                            tvsubmit.setClickable(true);
                            tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_blue);
                            status_iv.setVisibility(View.VISIBLE);
                            status_tv.setVisibility(View.VISIBLE);
                            tvsubmit.setText("重新上传");
                            // Approved: the button and all three fields are locked.
                            if("1".equals(uploadonlinevideopojo.getRes().getExaminestatus())){
                                status_tv.setText("作品通过");
                                status_tv.setTextColor(Color.parseColor("#3BB06A"));
                                status_iv.setImageResource(R.mipmap.icon_surcess);
                                tvsubmit.setClickable(false);
                                tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                                setEditMdoel(et_match_code,false);
                                setEditMdoel(message_et,false);
                                setEditMdoel(et_score,false);
                            }else if("2".equals(uploadonlinevideopojo.getRes().getExaminestatus())){
                                status_tv.setText("作品驳回");
                                status_tv.setTextColor(Color.parseColor("#FF605A"));
                                status_iv.setImageResource(R.mipmap.icon_red_error);
                                if(!MyTextUtils.isEmpty(uploadonlinevideopojo.getRes().getReason())) {
                                    error_card.setVisibility(View.VISIBLE);
                                    error_tv.setText("驳回原因:" + uploadonlinevideopojo.getRes().getReason());
                                }
                            }else{
                                status_tv.setText("");
                                status_iv.setImageDrawable(null);
                                status_iv.setVisibility(View.GONE);
                                status_tv.setVisibility(View.GONE);
                                if("3".equals(uploadonlinevideopojo.getRes().getExaminestatus())) {
                                    tvsubmit.setText("审核中...");
                                    tvsubmit.setClickable(false);
                                    setEditMdoel(et_match_code,false);
                                    setEditMdoel(message_et,false);
                                    setEditMdoel(et_score,false);
                                    tvsubmit.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                                }
                            }
                    }
                    // Saved photos come as comma-separated ids and paths; both must be non-empty
                    // before they are split and paired.
                    String videoIds = MyTextUtils.getNotNullString(uploadonlinevideopojo.getRes().getVideofileid());
                    String videoPaths = MyTextUtils.getNotNullString(uploadonlinevideopojo.getRes().getVideo());
                    if(!MyTextUtils.isEmpty(videoIds) && !MyTextUtils.isEmpty(videoPaths)) {
                        haveOnlineVideo(videoIds.split(","), videoPaths.split(","));
                    }
                }else{
                    Toast.makeText(getContext(), ""+uploadonlinevideopojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Submitting is unblocked even when the response code is not 200.
                cannewwork=true;
                dismissLoading();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
                cannewwork=true;
            }
        });
    }

    /**
     * Sets all four flags together, so with false the field neither takes focus nor accepts input.
     */
    void setEditMdoel(EditText edit,boolean model){
        edit.setFocusableInTouchMode(model);
        edit.setClickable(model);
        edit.setFocusable(model);
        edit.setEnabled(model);
    }

    /**
     * Pairs ids and paths by index up to the shorter array, e.g. 3 ids and 2 paths give 2 entries.
     * With no phone path, these count as uploaded, so submit sends their existing id and path
     * again. Errors are ignored.
     */
    void haveOnlineVideo(String[] ids,String[] imagurl){
        try {
            int min = Math.min(ids.length , imagurl.length);
            for (int i = 0; i < min; i++) {
                SubmitPicPojo.ResBean localVideoInfo = new SubmitPicPojo.ResBean();
                localVideoInfo.setId(ids[i]);
                localVideoInfo.setFilepath(imagurl[i]);
                localVideoInfo.setFilelocalpath(imagurl[i]);
                imgs.add(localVideoInfo);
                zib.addImageOnline(imagurl[i]);
            }
            cannewwork = true;
        }catch (Exception e){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests this screen tagged with its context.
        OkGo.getInstance().cancelTag(getContext());
    }

    /**
     * True when the submit button may start a submission.
     */
    boolean cannewwork=true;

    @Override
    public void onBackPressed() {
        StringBuffer sb=new StringBuffer();
        for(SubmitPicPojo.ResBean localVideoInfo:imgs){
            sb.append(MyTextUtils.getNotNullString(localVideoInfo.getFilephonelocalpath()));
        }
        if(sb.toString().length()==0){
            super.onBackPressed();
        }else{
            AlertDialog.getAlertDialog(getContext(),"","监测到您选中了参赛作品但未上传，退出后作品将不会上传",true,"上传", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadNewWork(false);
                }
            }, "仍要退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the superclass method directly, because calling onBackPressed here
                    // would show this dialog again.
                    MatchBuildPicOnlineWorkActivity.super.onBackPressed();
                }
            })
                    .show();
        }
    }

    @Override
    public String getActivityName() {
        return "赛事更新上传参赛作品页面";
    }

}
