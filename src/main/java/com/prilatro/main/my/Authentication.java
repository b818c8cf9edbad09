/*
 * Runs real-name verification: the user captures ID card photos and a face image, and the app
 * checks the face against the typed name and ID number before saving them to the account. onCreate
 * builds the dialogs and calls getusr, which loads the stored profile and shows either editable
 * inputs or the masked saved identity. Tapping submit validates the inputs, then chains
 * initAccessToken, seeHavejihui, policeVerify, submitPic with status 2, submit and getUsr, each
 * step starting the next from its success callback. The cansubit flag and the "-1" value of
 * filePath are shared across these callbacks to block double submits and to mark a missing face
 * image.
 */
package com.prilatro.main.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.LightToasty;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.ocr.APIService;
import com.prilatro.main.ocr.Config;
import com.prilatro.main.ocr.FaceDetectExpActivity;
import com.prilatro.main.ocr.FileUtil;
import com.prilatro.main.ocr.OnResultListener;
import com.prilatro.main.ocr.exception.FaceException;
import com.prilatro.main.ocr.model.AccessToken;
import com.prilatro.main.ocr.model.LivenessVsIdcardResult;
import com.prilatro.main.ocr.utils.ImageSaveUtil;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.push.ExampleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 认证界面
 */
public class Authentication extends BaseActivity {
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ivzm)
    ImageView ivzm;
    @BindView(R.id.ivfm)
    ImageView ivfm;
    @BindView(R.id.iv_tx)
    ImageView ivtx;
    /**
     * Hidden in onCreate and not shown again anywhere in this class.
     */
    @BindView(R.id.image_mode)
    LinearLayout imagemode;
    @BindView(R.id.input_name)
    EditText input_name;
    /**
     * Read-only labels for an already verified user; getusr hides them and shows the EditTexts
     * when the account is not yet verified.
     */
    @BindView(R.id.not_input_name)
    TextView not_input_name;
    @BindView(R.id.not_input_id)
    TextView not_input_id;
    @BindView(R.id.input_id)
    EditText input_id;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    /**
     * Shared error dialog that every failure path reuses: each caller dismisses it, sets a new
     * message, then shows it again.
     */
    AlertDialog ad;
    @BindView(R.id.seeyouhead)
    TextView seeyouhead;
    /**
     * Filled from OCR results or from the stored profile; the submit flow reads the EditTexts
     * instead.
     */
    String idnumber;
    String username;
    /**
     * One request code serves both card sides; onActivityResult tells them apart by the content
     * type extra returned by CameraActivity.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Fixed save paths for the front and back card photos, so each new capture overwrites the
     * previous one.
     */
    String path_zm;
    String path_fm;
    private static final int REQUEST_TRACK_FACE = 1;

    /**
     * "-1" means no usable face image; it is reset to this after face failures and checked before
     * any submit.
     */
    String filePath="-1";
    /**
     * Cleared when policeVerify starts and set again on every path that ends the chain, so
     * repeated taps only show a wait toast.
     */
    boolean cansubit=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_authentication);
        ButterKnife.bind(this);
        // Keeps the screen on while the user captures photos and waits for the network.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both labels start visible so a verified user sees saved data; getusr swaps them out when
        // verification is still needed.
        imagemode.setVisibility(View.GONE);
        not_input_id.setVisibility(View.VISIBLE);
        not_input_name.setVisibility(View.VISIBLE);
        seeyouhead.setVisibility(View.GONE);
        // Resolved once here and passed to CameraActivity as the output file, so the capture and
        // onActivityResult use the same file.
        path_zm = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
        path_fm = FileUtil.getSaveFile2(getApplication()).getAbsolutePath();
        // Returning true consumes every keyboard action on the name field, so the IME action key
        // does nothing.
        input_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
        filePath="-1";
        // Built once and kept non-cancelable, so only its button can close it.
        ad = new AlertDialog.Builder(getContext())
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ad.dismiss();
                    }
                }).setTitle("发生错误").create();
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);


        // Guidance dialog shown before face capture; its button closes the dialog and opens
        // FaceDetectExpActivity, whose result comes back under REQUEST_TRACK_FACE.
        View and =LayoutInflater.from(getContext()).inflate(R.layout.authentication_see_item, null);
        and.findViewById(R.id.mustUnder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mustUnderAd.dismiss();
                Intent intent = new Intent(Authentication.this, FaceDetectExpActivity.class);
                startActivityForResult(intent, REQUEST_TRACK_FACE);
            }
        });
        mustUnderAd=new AlertDialog.Builder(getContext(), R.style.dialog).setView(and).create();


        // Loads the profile; the visibility of the inputs, the submit button and the face click
        // handler all depend on its response.
        getusr();
    }
    /**
     * Created in onCreate; getusr attaches the face-image click that shows it only for unverified
     * accounts.
     */
    AlertDialog mustUnderAd;

    /**
     * Initialises the face service and fetches its access token with the configured key pair; only
     * on success does the identity check in seeHavejihui start, otherwise a network error toast
     * ends the flow.
     */
    private void initAccessToken() {
        APIService.getInstance().init(this);
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                //查看实名制冲突
                seeHavejihui();
            }
            @Override
            public void onError(FaceException error) {
                Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();

            }
        }, Config.apiKey, Config.secretKey);
    }

    /**
     * Handles two results: a card capture, which is shown and sent to OCR, and a face capture,
     * whose best image path becomes filePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 识别成功回调，身份证识别
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!MyTextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // Disk and memory caching are turned off because the file path never
                        // changes between captures, so a cached copy would show the old photo.
                        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                        Glide.with(this).load(path_zm).apply(requestOptions).into(ivzm);
                        Bitmap  bitmap = ImageSaveUtil.loadBitmapFromPath(getApplication(), path_zm);
                        ivzm.setImageBitmap(bitmap);
                        // OCR starts straight after the capture; a readable front or back side is
                        // then uploaded by recIDCard.
                        recIDCard("front", path_zm);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                        Glide.with(this).load(path_fm).apply(requestOptions).into(ivfm);
                        Bitmap   bitmap = ImageSaveUtil.loadBitmapFromPath(getApplication(), path_fm);
                        ivfm.setImageBitmap(bitmap);
                        recIDCard("back", path_fm);
                    }
                }
            }
        }else if (requestCode == REQUEST_TRACK_FACE && resultCode == Activity.RESULT_OK) {
            // The face activity returns a timestamp; joined with BEST_IMG it names the saved best
            // frame, and a missing extra gives -1 as the prefix.
            filePath=ImageSaveUtil.loadCameraTempPath(getApplication(), data.getLongExtra("time", -1) + FaceDetectExpActivity.BEST_IMG);
            ivtx.setScaleType(ImageView.ScaleType.FIT_XY);
            // Clearing the image first resets the view's stored URI and drawable, so setImageURI
            // reloads the file even when the path matches the previous capture.
            ivtx.setImageBitmap(null);
            System.gc();
            ivtx.setImageURI(Uri.fromFile(new File(filePath)));
            // Hides the hint to capture the face once an image is present.
            seeyouhead.setVisibility(View.GONE);
        }
    }


    /**
     * Sends a card photo to the OCR SDK at compression quality 20 with direction detection on. A
     * side counts as valid when the name (front) or sign date (back) is non-empty, and only then
     * is the photo uploaded with status 0 or 1; otherwise a toast asks for a correct card.
     */
    private void recIDCard(final String side, String path) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(path));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new com.baidu.ocr.sdk.OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (param.getIdCardSide().equals("front")) {
                        if (MyTextUtils.isEmpty(result.getName().getWords())){
                            lightToast("请按要求拍摄或上传正确的证件");
                        }else {
                            // Keeps the recognised name and number; they are not copied into the
                            // input fields.
                            username=result.getName().getWords();
                            idnumber=result.getIdNumber().getWords();
                            submitPic(path_zm, 0) ;
                        }
                    }else if (param.getIdCardSide().equals("back")){
                        if (MyTextUtils.isEmpty(result.getSignDate().getWords())){
                            lightToast("请按要求拍摄或上传正确的证件");
                        }else {
                            submitPic(path_fm, 1) ;
                        }
                    }

                }
            }
            @Override
            public void onError(OCRError error) {
                //自己弹自己的
                LightToasty.warning(getApplication(),error.getMessage());
            }
        });
    }


    /**
     * Both card images open CameraActivity with their own output path and content type. Submit
     * runs its checks in order and only then starts the network chain through initAccessToken.
     */
    @OnClick({R.id.ivzm, R.id.ivfm, R.id.linBack, R.id.tvSumit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivzm:
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        path_zm);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.ivfm:
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        path_fm);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.linBack:
                finish();
                break;
            case R.id.tvSumit:
                // Blocks a new submit while an earlier chain is still running.
                if (!cansubit) {
                    Toast.makeText(getContext(),"请稍等",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (input_id.getText().toString().isEmpty()||input_name.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "请核对姓名及身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ages under 12 stop here, before the ID number format is validated.
                int age=IdCardUtils.getAgeByIdCard(input_id.getText().toString(),false);
                if (age<12) {
                    Toast.makeText(getContext(), "未满12周岁以下儿童，请在家长陪同下入场！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Treats any exception from validation the same as a failed check.
                try {
                    if (!IdCardUtils.validateCard(input_id.getText().toString())){
                        Toast.makeText(getContext(), "请检查身份证号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请检查身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No face image yet, or it was cleared after a failed check.
                if (filePath.equals("-1")) {
                    Toast.makeText(getContext(), "请重新进行人脸识别", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Everything after this point runs in callbacks; cansubit is only cleared later,
                // inside policeVerify.
                initAccessToken();
                break;
        }
    }


    /**
     * 查看是否有实名制返回确认提示
     */
    private void seeHavejihui() {
        // The loading indicator stays up on success because policeVerify and the later steps
        // dismiss it.
        showLoading( );
        Map<String,String> formRegist= new HashMap<>();
        // Sends the typed ID number to the server to check whether the identity can be used.
        formRegist.put("authcode",""+input_id.getText().toString());
        OkGo.<String>post(API.useridentity).tag(this).params(formRegist).execute(
                new MyStringCallback(getActivity(),true){
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo orderPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        //返回提示确定信息
                        errormessage = orderPojo.getMsg();
                        // The server message is saved in errormessage even on success, because
                        // later failure dialogs append it.
                        if (orderPojo.getCode().equals("200")) {
                            //人脸与身份证比对
                            policeVerify();
                        }else {
                            dismissLoading();
                            // Dismissing before setMessage and show lets the same dialog be reused
                            // while it may already be open.
                            ad.dismiss();
                            ad.setMessage(errormessage);
                            ad.show();
                            // Recolours the button after show; any exception is ignored so the
                            // dialog still appears.
                            try {
                                ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            } catch (Exception exception) {

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        super.onError(response);
                        // A 500 status means a server error; every other failure is reported as a
                        // network error.
                        if (response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Message from the identity check, appended to later failure dialogs; empty until that check
     * responds.
     */
    String errormessage="";
    /**
     * ID of the uploaded face image, set by submitPic with status 2 and sent by submit.
     */
    String faceimgid;


    /**
     * Puts back the placeholder face image and shows the capture hint after the stored face image
     * is cleared.
     */
    void errorImage(ImageView imageView){
        seeyouhead.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(R.mipmap.sd_face_bg).into(imageView);
    }

    /**
     * 警方校验
     */
    private void policeVerify() {
        // Cleared here rather than at the tap, so a retry is only blocked once the identity check
        // has passed.
        cansubit=false;
        // Compresses the face image; the size check below applies to this compressed file, while
        // filePath is what gets verified and uploaded.
        File file1 = PicUtils.compressByQualityByThere(new File(filePath), this);
        if (filePath.equals("-1")||!file1.exists()){
            LightToasty.warning(this, "请进行面部识别");
            dismissLoading();
            cansubit=true;
            return;
        }
        // A compressed file over 150000 bytes clears the face image, so the user has to capture it
        // again.
        if (file1.length()>150000){
            LightToasty.warning(this,"请求超时,请重新实名认证");
            dismissLoading();
            filePath="-1";
            errorImage(ivtx);
            cansubit=true;
            return;
        }


        String name = input_name.getText().toString();
        // Strips spaces from the name before comparing it with the ID number.
        name = name.replaceAll(" ", "");
        APIService.getInstance().policeVerify(name, input_id.getText().toString(), filePath, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                if (result != null) {
                    float score = result.getScore();
                    // A score of 80 or more counts as a match, for example 82.5 passes and 79.9
                    // fails; a match uploads the face image with status 2, which continues to
                    // submit.
                    if (score >= 80) {
                        submitPic(filePath, 2);
                    } else {
                        dismissLoading();
                        cansubit=true;
                        ad.dismiss();
                        ad.setMessage("很遗憾，请信息确认后重新上传" + errormessage);
                        ad.show();
                        try {
                            ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    dismissLoading();
                    cansubit=true;
                    ad.dismiss();
                    ad.setMessage("很遗憾，请信息确认后重新上传" + errormessage);
                    ad.show();
                    try {
                        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    } catch (Exception exception) {

                    }
                }
            }

            @Override
            public void onError(FaceException error) {
                // Error 222351 gets its own name and ID mismatch message; every other error shows
                // only the stored server message. Both paths clear the face image.
                if (error.getErrorCode() == 222351) {
                    cansubit=true;
                    dismissLoading();
                    filePath="-1";
                    errorImage(ivtx);
                    ad.dismiss();
                    ad.setMessage("身份证号与真实姓名不匹配！" + errormessage);
                    ad.show();
                    try {
                        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    } catch (Exception exception) {

                    }

                }else {
                    cansubit=true;
                    dismissLoading();
                    filePath="-1";
                    errorImage(ivtx);
                    ad.dismiss();
                    ad.setMessage(errormessage);
                    ad.show();
                    try {
                        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    } catch (Exception exception) {

                    }
                }
            }
        });
    }


    /**
     * Uploads one file as multipart field "file"; the query string is the same for every call, and
     * status only chooses the follow-up. Statuses 0 and 1 (card sides) stop after upload, and 2
     * (face) saves the returned ID and calls submit.
     */
    void submitPic(String path, int status) {
        List<File> faceFiles = new ArrayList<>();
        faceFiles.add(new File(path));
        Map<String, String> formRegist= new HashMap<>();
        // The form map is empty; the only payload is the file.
        OkGo.<String>post(API.apiSubmitPic+"?status=1&title=AuthenticationHead" +  "&filetype=100").tag(this).params(formRegist).isMultipart(true).addFileParams("file", faceFiles).execute(
                new MyStringCallback(getActivity(),true){
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo bbcommodityDetailsPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        if (bbcommodityDetailsPojo.getCode().equals("200")) {
                            // 只有人脸图片(2)上传后才提交认证
                            switch (status) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    faceimgid = bbcommodityDetailsPojo.getRes().getId();
                                    submit();
                                    break;
                            }
                        } else {
                            // Any failed upload, including a card side, shows the server message
                            // and allows submitting again.
                            lightToast(bbcommodityDetailsPojo.getMsg());
                            dismissLoading();
                            cansubit=true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                        cansubit=true;
                    }
                });
    }

    /**
     * 上传
     */
    private void submit() {
        // Saves the verification: face image ID, the realauth flag set to 1, and the typed name
        // and ID number.
        Map<String, String> formRegist= new HashMap<>();
        formRegist.put("faceimgid", faceimgid);
        formRegist.put("isrealauth", "1");
        formRegist.put("authrealname", input_name.getText().toString());
        formRegist.put("authcode", input_id.getText().toString());

        OkGo.<String>post(API.apiSubmitusr).tag(this).params(formRegist).execute(
                new MyStringCallback(getActivity(),true){
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo bbcommodityDetailsPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        LightToasty.info(getApplicationContext(),bbcommodityDetailsPojo.getMsg());
                        dismissLoading();
                        // On success the profile is fetched again by getUsr, which closes the
                        // page; on failure the user stays to retry.
                        if (bbcommodityDetailsPojo.getCode().equals("200")) {
                            cansubit=true;
                            getUsr();
                        } else {
                            dismissLoading();
                            LightToasty.warning(Authentication.this,bbcommodityDetailsPojo.getMsg());
                            cansubit=true;
                        }



                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        cansubit=true;
                        dismissLoading();
                        if (response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * 发送请求获取用户信息
     */
    private void getUsr() {
        Map<String, String> formRegist= new HashMap<>();
        // Reads the profile stored under "usr"; it is assumed present because getusr ran at
        // startup.
        LoginPojo.ResBean usrpojo = (LoginPojo.ResBean) Hawk.get("usr");
        // Unlike getusr, this sends the phone number as the username to a different endpoint.
        formRegist.put("username", usrpojo.getPhone());
        formRegist.put("userpassword", usrpojo.getUserpassword());
        OkGo.<String>post(API.appgetuserinfo2).tag(this).params(formRegist).execute(
                new MyStringCallback(getActivity(),true){
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        LoginPojo loginpojo = JSON.parseObject(response.body(), LoginPojo.class);
                        if (loginpojo.getCode().equals("200")) {
                            LoginPojo.ResBean pojo = loginpojo.getRes();
                            // Refreshes the stored profile and the uid header on all later
                            // requests, then finishes the activity with the new verification
                            // state.
                            Hawk.put("usr", pojo);
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("uid", pojo.getId());
                            Hawk.put("username", loginpojo.getRes().getNickname());
                            OkGo.getInstance().addCommonHeaders(headers);
                            finish();
                            dismissLoading();
                        } else {
                            dismissLoading();
                            LightToasty.warning(getContext(), loginpojo.getMsg());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        if (response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    /**
     * Loads the profile at startup, stores it, and sets the uid header and push alias. It then
     * picks the layout: an unverified account (isrealauth null or "0") gets the inputs, the submit
     * button and the face-capture click; a verified one gets the saved face image and a masked ID
     * number.
     */
    void getusr(){
        LoginPojo.ResBean usrpojo = (LoginPojo.ResBean) Hawk.get("usr");
        Map<String, String> formRegist= new HashMap<>();
        formRegist.put("username",usrpojo.getUsername());
        formRegist.put("userpassword",usrpojo.getUserpassword());
        OkGo.<String>post(API.appgetuserinfo).tag(this).params(formRegist).execute(
                new MyStringCallback(getActivity(),true){
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        LoginPojo loginpojo = JSON.parseObject(response.body(), LoginPojo.class);
                        // Code "500" and any other non-200 code both show the server message;
                        // neither changes the layout.
                        if (loginpojo.getCode().equals("500")) {
                            LightToasty.warning(getApplicationContext(),loginpojo.getMsg());
                        }else  if (loginpojo.getCode().equals("200")) {
                            LoginPojo.ResBean pojo = loginpojo.getRes();
                            Hawk.put("usr", pojo);
                            Hawk.put("username", loginpojo.getRes().getNickname());
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("uid", pojo.getId());
                            OkGo.getInstance().addCommonHeaders(headers);
                            // Copies the saved identity only when a real name is present.
                            if (loginpojo.getRes().getAuthrealname()!=null){
                                username = loginpojo.getRes().getAuthrealname();
                                idnumber = loginpojo.getRes().getAuthcode();
                            }
                            /**
                             * 设别名
                             */
                            ExampleUtil.addAlise(Authentication.this,pojo.getPhone());
                            String isrealauth = loginpojo.getRes().getIsrealauth();
                            // Only unverified accounts get a handler on the face image, so tapping
                            // it shows the guidance dialog.
                            if (isrealauth == null || isrealauth.equals("0")) {
                                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click));
                                tvSumit.setVisibility(View.VISIBLE);
                                input_id.setVisibility(View.VISIBLE);
                                input_name.setVisibility(View.VISIBLE);

                                not_input_id.setVisibility(View.GONE);
                                not_input_name.setVisibility(View.GONE);
                                seeyouhead.setVisibility(View.VISIBLE);
                                ivtx.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mustUnderAd.dismiss();
                                        ad.dismiss();
                                        mustUnderAd.show();
                                    }
                                });
                            } else {
                                // A verified account shows its saved face image and hides all
                                // inputs.
                                Glide.with(Authentication.this).load(loginpojo.getRes().getFaceimgpath()).into(ivtx);
                                String authcode = loginpojo.getRes().getAuthcode();
                                String star="";
                                try {
                                    // Keeps the first two and last two characters; for example
                                    // "110101199001011234" becomes "11*************34". Codes
                                    // shorter than four characters make substring throw, and the
                                    // catch then shows the code unmasked.
                                    String tem=authcode.substring(2,authcode.length()-2);
                                    star=authcode.replace(tem,"*************");
                                }catch (Exception e){
                                    star=authcode;
                                }
                                not_input_id.setText(star);
                                not_input_name.setText(loginpojo.getRes().getAuthrealname());
                                input_id.setVisibility(View.GONE);
                                input_name.setVisibility(View.GONE);
                                tvSumit.setVisibility(View.GONE);

                                not_input_id.setVisibility(View.VISIBLE);

                                seeyouhead.setVisibility(View.GONE);


                                not_input_name.setVisibility(View.VISIBLE);

                            }

                        }else {
                            LightToasty.warning(getApplicationContext(),loginpojo.getMsg());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns the activity itself; the dialogs and toasts in this class use it as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Page name given to BaseActivity for this screen.
     */
    @Override
    public String getActivityName() {
        return "实名认证页面";
    }
}
