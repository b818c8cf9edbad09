/*
 * Runs the real-name verification screen: it loads the stored user from the server, then shows
 * either the saved identity read-only or an editable name and ID form. In the editable form,
 * tapping the head image opens a face-capture activity, and the two card images open a camera plus
 * OCR for each side of the ID card. The capture's timestamp, kept in time, names the face image
 * file used later. Submitting runs a chain of callbacks: a server identity check, then the
 * face-versus-ID comparison, a face image upload, the profile update and a fresh login, and
 * finally finish(). The cansubit flag blocks repeat submits while the chain runs, and errormessage
 * carries the server's message into the later failure dialog.
 */
package com.prilatro.main.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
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
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.baseclass.L;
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
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginNewPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.push.ExampleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证
 */
public class Authentication2 extends BaseActivity {
    @BindView(R.id.imagemode)
    LinearLayout imagemode;
    @BindView(R.id.input_name)
    EditText input_name;
    @BindView(R.id.input_id)
    EditText input_id;
    @BindView(R.id.not_input_name)
    TextView not_input_name;
    @BindView(R.id.not_input_id)
    TextView not_input_id;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ivzm)
    ImageView ivzm;
    @BindView(R.id.ivfm)
    ImageView ivfm;
    @BindView(R.id.ivtx)
    ImageView ivtx;
    @BindView(R.id.seeyouhead)
    TextView seeyouhead;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    /**
     * Set from the front-side OCR result in recIDCard, or from the stored real name and ID code in
     * getusr when one exists.
     */
    String username;
    String idnumber;
    /**
     * Fixed output files for the front and back card photos; each new capture reuses the same path
     * and overwrites the last one.
     */
    String path_zm;
    String path_fm;
    /**
     * Cleared when policeVerify starts and set back to true on each failure path after it, so the
     * submit button answers "please wait" while a verification is running.
     */
    boolean cansubit = true;
    /**
     * One shared error dialog; every failure dismisses it, replaces its message and shows it
     * again, so only one error is on screen at a time.
     */
    AlertDialog ad;
    /**
     * Explanation dialog shown before face capture; its button launches the capture activity.
     */
    AlertDialog mustUnderAd;
    /**
     * Intent extra; a value of "1" forces the editable form even when the user is already
     * verified.
     */
    String edit;
    /**
     * Timestamp returned by the face-capture activity and used as the prefix of the captured image
     * name "<time>best_head.jpg"; -1 means there is no usable capture, and the submit and verify
     * steps reject that value.
     */
    long time = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_authentication);
        // Initializes and configures the face SDK before anything else, so it is ready before the
        // capture activity can be started from this screen.
        setFaceConfig();
        ButterKnife.bind(this);
        // Starting state until getusr answers: the read-only labels are shown and the hint under
        // the head image is hidden; getusr then picks the final layout.
        imagemode.setVisibility(View.GONE);
        not_input_id.setVisibility(View.VISIBLE);
        not_input_name.setVisibility(View.VISIBLE);
        seeyouhead.setVisibility(View.GONE);
        path_zm = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
        path_fm = FileUtil.getSaveFile2(getApplication()).getAbsolutePath();

        // Returning true marks every editor action on the name field as handled, so the keyboard's
        // action key does nothing there.
        input_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return true;
            }
        });
        ad = new AlertDialog.Builder(getContext())
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is non-cancelable, so this button is the only way to close
                        // it.
                        ad.dismiss();

                    }
                }).setTitle("发生错误").create();
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);
        // The mustUnder button inside this layout closes the dialog and starts face capture with
        // REQUEST_TRACK_FACE, whose result arrives in onActivityResult.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.authentication_see_item, null);
        view.findViewById(R.id.mustUnder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mustUnderAd.dismiss();
                Intent intent = new Intent(Authentication2.this, FaceDetectExpActivity.class);
                startActivityForResult(intent, REQUEST_TRACK_FACE);
            }
        });
        mustUnderAd = new AlertDialog.Builder(getContext(), R.style.dialog).
                setView(view)
                .create();
        // Storage and camera permissions still missing are gathered into one list; if any are
        // missing, the permission dialog opens at once, and the same check is repeated before each
        // capture.
        ArrayList<String> arr = getWritePerssionArr();
        arr.addAll(getCameraPerssionArr());
        if (arr.size() > 0) {
            new PermissionDialog(this, arr).builder().show();
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
        }
        edit = getIntent().getStringExtra("edit");

        // Runs after all views and dialogs exist, because its callback changes their visibility
        // and click handlers.
        getusr();
    }
    // 人脸识别
    private void initAccessToken() {
        // Sets up the face API client, then fetches an access token with the configured key pair;
        // the verification chain only continues once that token arrives.
        APIService.getInstance().init(Authentication2.this);

        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // Passes the path of the face image saved under the current time prefix, for
                // example time 1700 gives "1700best_head.jpg".
                seeHavejihui(ImageSaveUtil.loadCameraTempPath(getApplication(), time + "best_head.jpg"));


            }

            @Override
            public void onError(FaceException error) {
                // A token failure stops the chain with just a toast; cansubit has not been cleared
                // yet at this point, so no reset is needed.
                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        }, Config.apiKey, Config.secretKey);
    }

    /**
     * Separate request codes let onActivityResult tell a face capture (1) from an ID card photo
     * (102).
     */
    private static final int REQUEST_TRACK_FACE = 1;
    private static final int REQUEST_CODE_CAMERA = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera activity reports which card side it captured through KEY_CONTENT_TYPE, and
        // that value chooses which preview to update and which OCR side to request.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                final String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!MyTextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // Disk and memory caching are turned off because the file path never
                        // changes, so a cached copy would show the previous photo.
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        Glide.with(this).load(path_zm).apply(options).into(ivzm);
                        Bitmap bitmap = ImageSaveUtil.loadBitmapFromPath(getApplication(), path_zm);
                        ivzm.setImageBitmap(bitmap);
                        // OCR starts as soon as the photo is shown; its result only fills fields
                        // and shows toasts, and it does not block submitting.
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, path_zm);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        Glide.with(this).load(path_fm).apply(options).into(ivfm);
                        Bitmap bitmap = ImageSaveUtil.loadBitmapFromPath(getApplication(), path_fm);
                        ivfm.setImageBitmap(bitmap);
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, path_fm);
                    }
                }
            }
        }
        // A successful capture replaces the head preview with the saved face image and hides the
        // hint; the returned time stays set until a later failure resets it to -1.
        if (requestCode == REQUEST_TRACK_FACE && resultCode == Activity.RESULT_OK) {
            //人脸识别
            time = data.getLongExtra("time", -1);
            File file = new File(ImageSaveUtil.loadCameraTempPath(getApplication(), time + "best_head.jpg"));
            Glide.with(this).load(file).into(ivtx);
            Bitmap bitmap = ImageSaveUtil.loadCameraBitmap(getApplication(), time + "best_head.jpg");
            ivtx.setScaleType(ImageView.ScaleType.FIT_XY);
            ivtx.setImageBitmap(bitmap);
            seeyouhead.setVisibility(View.GONE);

        }
    }


    /**
     * Sends a card photo to the OCR SDK and checks that the expected side was recognized; it runs
     * asynchronously and reports problems only through toasts.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // The listener keeps the param object in scope, so the side it asked for can be read back
        // when the result arrives.
        OCR.getInstance().recognizeIDCard(param, new com.baidu.ocr.sdk.OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    //正面应有姓名信息，反面应有签发日期
                    if (param.getIdCardSide().equals("front")) {
                        // A front image without a recognized name counts as the wrong document,
                        // and username and idnumber keep their previous values.
                        if (MyTextUtils.isEmpty(result.getName().getWords())) {
                            lightToast("请按要求拍摄或上传正确的证件");
                            return;
                        }
                        username = result.getName().getWords();
                        idnumber = result.getIdNumber().getWords();
                    } else if (param.getIdCardSide().equals("back")) {
                        // For the back side, only a missing sign date is checked; on failure a
                        // toast appears and nothing is stored.
                        if (MyTextUtils.isEmpty(result.getSignDate().getWords())) {
                            lightToast("请按要求拍摄或上传正确的证件");

                        }
                    }
                }

            }

            @Override
            public void onError(OCRError error) {

                // The "" concatenation turns a null error message into the text "null" instead of
                // throwing.
                Toast.makeText(getContext(), error.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Dispatches clicks by view id; the permission list is rebuilt on every click so permissions
     * granted since the last check are taken into account.
     */
    public void onViewClicked(View v) {
        ArrayList<String> arr = getWritePerssionArr();
        arr.addAll(getCameraPerssionArr());
        switch (v.getId()) {
            case R.id.ivzm:
                if (arr.size() > 0) {
                    new PermissionDialog(this, arr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 设置身份证正反面
                Intent intent = new Intent(this, CameraActivity.class);
                // The camera activity writes its photo to the given path, and the content type
                // tells it which card side to guide the user through.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        path_zm);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.ivfm:
                if (arr.size() > 0) {
                    new PermissionDialog(this, arr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 设置身份证正反面
                Intent intent2 = new Intent(this, CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        path_fm);
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_sumit:
                // Guards against a second submit while a verification chain is still running.
                if (!cansubit) {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The local checks run in order: non-empty fields, ID checksum, then minimum age,
                // then a face capture. Any exception from the ID utilities is treated as an
                // invalid number.
                if (input_id.getText().toString().isEmpty() || input_name.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "请核对姓名及身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (!IdCardUtils.validateCard(input_id.getText().toString())) {
                        Toast.makeText(getContext(), "请检查身份证号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请检查身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // Computes the age from the birth date in the ID number and rejects anyone
                    // under 12.
                    if (IdCardUtils.getAgeByIdCard(input_id.getText().toString(), false) < 12) {
                        Toast.makeText(getContext(), "未满12周岁以下儿童，请在家长陪同下入场！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请检查身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Requires a face capture taken during this visit; errors in policeVerify and its
                // size check reset time to -1, which forces a new capture.
                if (time == -1) {
                    Toast.makeText(getContext(), "请重新进行人脸识别", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only starts the chain; the server and face checks continue asynchronously from
                // the token callback.
                initAccessToken();



                break;
        }
    }

    /**
     * First server step: it sends the entered ID code to the identity endpoint and only proceeds
     * to face verification when the response code is "200".
     */
    private void seeHavejihui(String filePath) {

        showLoading();
        Map<String, String> map = new HashMap<>();
        // The empty-string concatenation has no effect on the value, since getText().toString()
        // already returns a String.
        map.put("authcode", input_id.getText().toString() + "");
        OkGo.<String>post(API.useridentity).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                // The server message is stored even on success, because policeVerify appends it to
                // its low-score failure dialog.
                errormessage = aboutsReportPojo.getMsg();
                if (aboutsReportPojo.getCode().equals("200")) {
                    policeVerify(filePath);
                } else {

                    // The loading indicator and cansubit are handled separately: cansubit has not
                    // been cleared yet on this path, so only the loading indicator needs
                    // dismissing.
                    dismissLoading();
                    ad.dismiss();
                    ad.setMessage(errormessage);
                    ad.show();
                    try {
                        // The button exists only after the dialog has been shown, so the color is
                        // set after show(); any failure there is ignored and the dialog stays
                        // usable.
                        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                super.onError(response);
                // HTTP 500 gets the server-error text, and every other failure, including having
                // no response code, gets the network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Marks the face capture as failed: it shows the hint again and puts the placeholder picture
     * in the given view.
     */
    void errorImage(ImageView iv) {
        seeyouhead.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(R.mipmap.sd_face_bg).into(iv);
    }

    String errormessage = "";

    /**
     * Compresses the captured face image, checks its size, then asks the face API to compare the
     * face with the entered name and ID number. Passing scores continue to the upload, and every
     * failure path sets cansubit back to true.
     */
    private void policeVerify(String filePath) {
        cansubit = false;
        File file = PicUtils.compressByQualityByThere(new File(filePath), Authentication2.this);
        // The compressed file must stay within 150,000 bytes, for example 160,000 is rejected.
        // Rejection also clears time and the preview, so the user has to capture the face again.
        if (file.length() > 150 * 1000) {
            Toast.makeText(this, "请求超时,请重新实名认证", Toast.LENGTH_SHORT).show();
            dismissLoading();
            time = -1;
            errorImage(ivtx);
            cansubit = true;
            return;
        }

        // Covers a missing capture or a file that does not exist after compression; here time is
        // left as it is.
        if (time == -1 || !file.exists()) {
            Toast.makeText(this, "请进行面部识别", Toast.LENGTH_SHORT).show();
            dismissLoading();
            cansubit = true;
            return;
        }
        // All spaces are removed from the name before the comparison, for example "Li Ming" is
        // sent as "LiMing"; the ID number is sent as entered.
        String s = input_name.getText().toString();
        s = s.replaceAll(" ", "");
        APIService.getInstance().policeVerify(s, input_id.getText().toString(), filePath, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {

                if (result != null) {
                    // A score of 80 or more passes; the compressed file, not the original path, is
                    // what gets uploaded.
                    if (result.getScore() >= 80) {
                        //通过
                        submitPic(file, 2);
                    } else {
                        // A low score or a null result keeps the current face capture, so the user
                        // can retry without capturing again; the dialog also appends the stored
                        // server message.
                        dismissLoading();
                        cansubit = true;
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
                    cansubit = true;
                    ad.dismiss();
                    ad.setMessage("很遗憾，请信息确认后重新上传" + errormessage);
                    ad.show();
                    try {
                        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onError(FaceException error) {
                String message = "";
                L.e("policeVerify", "onError: ");
                // Known face-API error codes map to fixed user messages, and several codes share
                // the name-mismatch text. Any other code leaves the message empty, so the dialog
                // opens with no text.
                switch (error.getErrorCode()) {
                    case 222352:
                        message = "身份证名字格式错误";
                        break;
                    case 222355:
                        message = "公安库里没有对应照片";
                        break;
                    case 222356:
                        message = "识别时请保持全脸清晰对焦";
                        break;
                    case 222354:
                        message = "身份证号码不存在";
                        break;
                    case 222350:
                        message = "公安网图片不存在或图片质量过低";
                        break;
                    case 222351:
                    case 222360:
                    case 216601:
                        message = "身份证号与真实姓名不匹配";
                        break;
                    case 222361:
                        message = "当前用户过多，请稍后再试！识别时请保持全脸清晰对焦！";
                        break;
                    case 216600:
                        message = "身份证号码格式错误";
                        break;
                }
                // Unlike a low score, an API error discards the capture by resetting time and
                // showing the error image, which forces a new face capture.
                cansubit = true;
                dismissLoading();
                time = -1;
                errorImage(ivtx);
                ad.dismiss();
                ad.setMessage(message);
                ad.show();
                try {
                    ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                } catch (Exception e) {
                }
            }
        });
    }

    String faceimgid;

    /**
     * Uploads one file as a multipart form under the field name "file". The title, status and file
     * type go in the query string because the form map is empty.
     */
    void submitPic(File file, int flag) {
        List<File> list = new ArrayList<>();
        list.add(file);
        Map<String, String> map = new HashMap<>();
        OkGo.<String>post(API.apiSubmitPic + "?status=1&title=" + "AuthenticationHead" + "&filetype=" + "100").isMultipart(true).tag(this).params(map).addFileParams("file", list).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {

                SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                if (submitPicPojo.getCode().equals("200")) {
                    // Only flag 2, the value policeVerify passes, saves the returned image id and
                    // continues to submit.
                    if (flag == 2) {
                        faceimgid = submitPicPojo.getRes().getId();
                        submit();
                    }
                } else {
                    // Upload failures end the chain here, so loading is dismissed and cansubit is
                    // restored.
                    lightToast(submitPicPojo.getMsg());
                    dismissLoading();
                    cansubit = true;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
                cansubit = true;
            }
        });
    }

    /**
     * Sends the profile update: the uploaded face image id, the real-auth flag "1", and the
     * entered name and ID code.
     */
    private void submit() {
        if (input_id.getText().toString().isEmpty() || input_name.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "请核对姓名及身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (time == -1) {
            Toast.makeText(getContext(), "请重新进行人脸识别", Toast.LENGTH_SHORT).show();
            return;
        }
        // faceimgid must already be set by submitPic; this method is only reached from that
        // callback.
        Map<String, String> param = new HashMap<>();
        param.put("faceimgid", faceimgid);
        param.put("isrealauth", "1");//实名认证
        param.put("authrealname", input_name.getText().toString());//真实姓名
        param.put("authcode", input_id.getText().toString());//身份证
        OkGo.<String>post(API.apiSubmitusr).tag(this).params(param).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {

                SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                dismissLoading();
                // Loading is already dismissed, so the following re-login runs with only its own
                // callback's progress handling.
                if (submitPicPojo.getCode().equals("200")) {
                    usrlogin();
                } else {
                    dismissLoading();
                    Toast.makeText(getContext(), submitPicPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                    cansubit = true;

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                cansubit = true;
                dismissLoading();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //重新登陆
    private void usrlogin() {
        // Logs in again with the phone number and password from the stored "usr" object, so the
        // session reflects the new verification state.
        Map<String, String> param = new HashMap<>();
        // The stored user must be present; this is cast and used without a null check.
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        param.put("username", usr.getPhone());
        param.put("userpassword", usr.getUserpassword());
        OkGo.<String>post(API.apiOauthLogin).tag(this).params(param).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {

                LoginPojo loginPojo = JSON.parseObject(response.body(), LoginPojo.class);
                if (loginPojo.getCode().equals("200")) {
                    LoginPojo.ResBean res = loginPojo.getRes();
                    // A successful login replaces the stored user and sends uid and token as
                    // common headers on every later OkGo request, then closes the screen.
                    Hawk.put("usr", res);
                    HttpHeaders httpHeaders = new HttpHeaders();
                    httpHeaders.put("uid", res.getId());
                    httpHeaders.put("token", loginPojo.getToken());
                    Hawk.put("username", loginPojo.getRes().getNickname());
                    OkGo.getInstance().addCommonHeaders(httpHeaders);
                    finish();
                } else {
                    dismissLoading();
                    cansubit = true;
                    Toast.makeText(getContext(), loginPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                cansubit = true;
                dismissLoading();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Loads the current user's data and picks the layout. Without a stored user it only shows a
     * toast and leaves the starting layout as it is.
     */
    void getusr() {
        final LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        if (usr == null) {
            Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // This request uses the stored username, while usrlogin uses the stored phone number.
        Map<String, String> param = new HashMap<>();
        param.put("username", usr.getUsername());
        param.put("userpassword", usr.getUserpassword());
        OkGo.<String>post(API.appgetuserinfo2).tag(this).params(param).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                LoginNewPojo loginPojo = JSON.parseObject(response.body(), LoginNewPojo.class);
                // A code of "500" inside a successful HTTP response is a server-reported failure;
                // it shows only the message, and any other code that is not "200" behaves the same
                // way.
                if (loginPojo.getCode().equals("500")) {
                    Toast.makeText(getContext(), loginPojo.getMsg() + "", Toast.LENGTH_SHORT).show();

                } else if (loginPojo.getCode().equals("200")) {
                    // The fresh user data replaces the stored copy, and the uid becomes a common
                    // header; no token header is set on this path.
                    LoginPojo.ResBean usr = loginPojo.getRes().getUserData();
                    Hawk.put("usr", usr);
                    HttpHeaders httpHeaders = new HttpHeaders();
                    httpHeaders.put("uid", usr.getId());
                    Hawk.put("username", usr.getNickname());
                    OkGo.getInstance().addCommonHeaders(httpHeaders);
                    // Pre-fills username and idnumber from an earlier verification when a real
                    // name is on record.
                    if (usr.getAuthrealname() != null) {
                        username = usr.getAuthrealname();
                        idnumber = usr.getAuthcode();
                    }
                    ExampleUtil.addAlise(Authentication2.this, usr.getPhone());
                    // Read-only mode needs isrealauth to be present and not "0", and the screen
                    // must not have been opened with edit set to "1"; every other case shows the
                    // editable form.
                    if (usr.getIsrealauth() != null &&
                            !usr.getIsrealauth().equals("0")
                            && !"1".equals(edit)) {
                        // A stored face image path shows the success picture; without one, the
                        // hint under the head image stays visible.
                        if (!MyTextUtils.isEmpty(usr.getFaceimgpath())) {
                            Glide.with(Authentication2.this).load(R.mipmap.sd_face_surcess_bg).into(ivtx);
                            seeyouhead.setVisibility(View.GONE);
                        } else {
                            seeyouhead.setVisibility(View.VISIBLE);
                        }
                        String authcode = usr.getAuthcode();

                        String idcard = usr.getAuthcode();
                        try {
                            // Masks everything except the first and last characters:
                            // "110101199003071234" becomes "1****************4". A null or
                            // too-short code throws, and the catch leaves the unmasked value in
                            // place.
                            idcard = authcode.replace(authcode.substring(1, authcode.length() - 1), "****************");
                        } catch (Exception e) {
                        }

                        not_input_id.setText(idcard);
                        not_input_name.setText(MyTextUtils.getNotNullString(usr.getAuthrealname()));
                        input_id.setVisibility(View.GONE);
                        input_name.setVisibility(View.GONE);
                        tvSumit.setVisibility(View.INVISIBLE);
                        not_input_id.setVisibility(View.VISIBLE);
                        not_input_name.setVisibility(View.VISIBLE);
                    } else {
                        // The editable layout is the only one where the head image gets a click
                        // handler, so face capture cannot start from the read-only layout.
                        tvSumit.setVisibility(View.VISIBLE);
                        input_id.setVisibility(View.VISIBLE);
                        input_name.setVisibility(View.VISIBLE);
                        not_input_id.setVisibility(View.GONE);
                        not_input_name.setVisibility(View.GONE);
                        seeyouhead.setVisibility(View.VISIBLE);
                        ivtx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> arr = getWritePerssionArr();
                                arr.addAll(getCameraPerssionArr());
                                if (arr.size() > 0) {
                                    new PermissionDialog(Authentication2.this, arr).builder().show();
                                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Both dialogs are closed before the explanation dialog is shown,
                                // so it never opens over an error or over another copy of itself.
                                mustUnderAd.dismiss();
                                ad.dismiss();
                                mustUnderAd.show();
                            }
                        });
                    }
                } else {
                    Toast.makeText(getContext(), loginPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The activity serves as its own context, and the dialogs, toasts and callbacks above all use
     * it.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getActivityName() {
        return "实名认证页面";
    }


    /**
     * 设置人脸识别
     */
    private void setFaceConfig() {
        // The face SDK must be initialized with the license before its config object is read and
        // changed.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 模糊度阈值
        config.setBlurnessValue(0.5f);
        // 光照阈值
        config.setBrightnessValue(90);
        // 裁剪人脸大小
        config.setCropFaceValue(1200);
        // 最小人脸
        config.setMinFaceSize(175);
        // 人脸yaw,pitch,row角度
        config.setHeadPitchValue(10);
        config.setHeadYawValue(10);
        config.setHeadRollValue(7);
        // 人脸遮挡阈值
        config.setOcclusionValue(0.2f);
        // Liveness checking and face-quality checks are turned on here, so the capture activity
        // asks for three random actions and rejects faces outside the blur, light, angle and
        // occlusion limits set above.
        config.isVerifyLive = true;
        config.isCheckFaceQuality = true;
        // 非人脸阈值
        config.setNotFaceValue(0.6f);
        // 是否进行人脸图像质量检测
        config.setCheckFaceQuality(true);
        // 人脸检测并发线程数
        config.setFaceDecodeNumberOfThreads(2);

        // 随机动作活体检测次数
        config.livenessRandomCount = 3;
        // 随机动作活体开关
        config.setLivenessRandom(true);

        // The changed config is written back to the SDK; the changes only take effect after this
        // call.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}
