package com.prilatro.main.home;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.QRUtils;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bhxdty.prilatro.R;
import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.baseclass.L;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.OnErrorCameraActivtiy;
import com.prilatro.main.home.H5JSPack.QuestionnaireJS;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.myview.AndroidBug5497Workaround;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.prilatro.utils.StatusBarUtil;
import com.prilatro.utils.TimeUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.webviewjavascriptbridge.WVJBWebView;

@Route(path = "/home/h5")
public class H5 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvsubmit_f)
    View tvsubmit_f;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.mWebView)
    WVJBWebView mWebView;
    @Autowired
    String url;
    @Autowired
    String shareUrl;
    @Autowired
    String shareImagePath;
    @Autowired
    String title;
    @Autowired
    String moretitle;
    @BindView(R.id.bottom_line)
    View bottom_line;
    @Autowired
    int type;
    @Autowired
    String expflag;
    @Autowired
    String classid;
    @Autowired
    String schooltype;
    @Autowired
    String matchid;
    @Autowired
    int buttonFlag;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.rlTop2)
    RelativeLayout rlTop2;
    @Autowired
    String id;
    LinearLayout linBack2;
    LinearLayout linBack;
    @BindView(R.id.pb_1)
    ProgressBar pb_1;
    boolean loadErrorSurcess;


    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int PHOTO_REQUEST = 100;
    private Uri imageUri;

    private static final int REQUEST_CODE_CAMERA = 102;

    private ShareBoard mShareBoard;
    @Autowired
    int inputJs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.sd_h5);
        } catch (RuntimeException e) {
            finish();
        }
        loadErrorSurcess = false;
        ButterKnife.bind(getActivity());
        webViewSetting();
        mWebView.loadUrl(url);
        tvTitle.setText(title);
        tvTitle2.setText(title);
        if (type == 1) {
            rlTop.setVisibility(View.VISIBLE);
            rlTop2.setVisibility(View.GONE);
        } else if (type == 2) {
            rlTop.setVisibility(View.GONE);
            rlTop2.setVisibility(View.GONE);
            goneTitle();
        } else {
            rlTop2.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.GONE);
            pb_1.setVisibility(View.GONE);
            goneTitle(rlTop2, 2);
        }
        if (MyTextUtils.isEmpty(moretitle)) {
            share.setVisibility(View.GONE);
        } else {
            share.setVisibility(View.VISIBLE);
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(H5.this);
                    List<String> shareNames = JShareUtils.getShareNames();
                    if (shareNames != null) {
                        SnsPlatform snsPlatform0 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key",
                                shareNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform snsPlatform1 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key",
                                shareNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(snsPlatform0);
                        mShareBoard.addPlatform(snsPlatform1);
                    }
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                }
                ShareParams shareParams = new ShareParams();
                if (!MyTextUtils.isEmpty(shareUrl)) {
                    shareParams.setUrl(shareUrl+"");
                } else {
                    shareParams.setUrl(url+"");
                }
                shareParams.setText(moretitle);
                shareParams.setTitle(title);
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                try {
                    mShareBoard.show();
                } catch (Exception e) {
                }
            }
        });
        if (inputJs == 1) {
            mWebView.addJavascriptInterface(new QuestionnaireJS(getActivity()), "btnClick");
        } else if (inputJs == 2) {
            mWebView.registerHandler("clickBack", new WVJBWebView.WVJBHandler<Object, Object>() {
                @Override
                public void handler(Object data, WVJBWebView.WVJBResponseCallback<Object> callback) {
                    String successCode = JsonUtils.getString(data.toString(), "code");
                    if ("1".equals(successCode)) {
                        finish();
                    }
                }
            });

            mWebView.registerHandler("cardImage", new WVJBWebView.WVJBHandler<Object, Object>() {
                @Override
                public void handler(Object data, WVJBWebView.WVJBResponseCallback<Object> callback) {
                    ArrayList<String> writePerssioArr = getWritePerssionArr();
                    writePerssioArr.addAll(getCameraPerssionArr());
                    if (writePerssioArr.size() > 0) {
                        new PermissionDialog(H5.this, writePerssioArr).builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    } else {
                        String imageName = "IDCard";
                        try {
                            imageName += TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String imagePath = com.selbetia.utils.FileUtils.getCacheDirPath(getContext()) + File.separator + "imageLubanCache" + File.separator;
                        File file = new File(imagePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("outputFilePath", imagePath + imageName);
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                }
            });
            mWebView.registerHandler("dowloadBase64Image", new WVJBWebView.WVJBHandler<Object, Object>() {
                @Override
                public void handler(Object data, WVJBWebView.WVJBResponseCallback<Object> callback) {
                    String successCode = JsonUtils.getString(data.toString(), "code");
                    if ("1".equals(successCode)) {
                        try {
                            showLoading("请稍等");
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    String base64Code = JsonUtils.getString(data.toString(), "base64");
                                    Bitmap bitmap = null;
                                    if (!MyTextUtils.isEmpty(base64Code)) {
                                        bitmap = PicUtils.base64ToBitmap(base64Code);
                                        String imageName = JsonUtils.getString(data.toString(), "imagename");
                                        imageName = MyTextUtils.getNotNullString(imageName, "h5");
                                        if (!PicUtils.saveBitmap(bitmap, imageName, getContext()).exists()) {
                                            bitmap = null;
                                        }
                                    }
                                    boolean flag = bitmap != null;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoading();
                                            if (flag) {
                                                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            //传递用户的信息和token
            LoginPojo.ResBean u = (LoginPojo.ResBean) Hawk.get("usr");
            String token = Hawk.get("token");
            if (u == null || MyTextUtils.isEmpty(token)) {
                Toast.makeText(this, "未登录!", Toast.LENGTH_SHORT).show();
                LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
                finish();
                return;
            }
            int statusHeight = StatusBarUtil.getStatusHeight(getActivity());
            JSONObject p = new JSONObject();
            p.put("uid", u.getId());
            p.put("token", token);
            p.put("classid", MyTextUtils.getNotNullString(classid));
            p.put("expflag", MyTextUtils.getNotNullString(expflag));
            p.put("schooltype", MyTextUtils.getNotNullString(schooltype));
            p.put("matchid", MyTextUtils.getNotNullString(matchid));
            p.put("username", u.getNickname());
            p.put("headimgpath", MyTextUtils.getNotNullString(u.getHeadimgpath()));
            p.put("navHeight", 0);
            if (statusHeight > -1) {
                p.put("navHeight", statusHeight / 2);
            }
            L.e("mWebView", "onCreate: 开始传递");
            mWebView.callHandler("info", p.toJSONString(), new WVJBWebView.WVJBResponseCallback<Object>() {
                @Override
                public void onResult(Object data) {
                    L.e("http", "onResult: " + data.toString());
                }
            });
        }
        if (buttonFlag == 1) {
            bottom_line.setVisibility(View.VISIBLE);
            tvsubmit_f.setVisibility(View.VISIBLE);
            TextView textView1 = (TextView) findViewById(R.id.tv_type_f);
            textView1.setText("立刻参赛");
        } else {
            bottom_line.setVisibility(View.GONE);
            tvsubmit_f.setVisibility(View.GONE);
        }
    }

    private void toShare(Bitmap bitmap, String platform) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title + "");
        shareParams.setText(moretitle + "");
        if (!MyTextUtils.isEmpty(shareUrl)) {
            shareParams.setUrl(shareUrl+"");
        } else {
            shareParams.setUrl(url+"");
        }
        shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
        if (bitmap == null) {
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
        } else {
            shareParams.setImageData(bitmap);
        }
        JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
    }

    private ShareBoardlistener mShareBoardlistener =
            new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, String platform) {
                    if (MyTextUtils.isEmpty(shareImagePath)) {
                        toShare(null, platform);
                    } else {
                        Glide.with(getContext()).load(shareImagePath).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                toShare(FileUtils.drawableToBitmap(resource), platform);
                            }
                        });
                    }
                }
            };

    private void webViewSetting() {
        pb_1.setVisibility(View.VISIBLE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        // 允许媒体无需用户手势自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);//隐藏原生的缩放控件
        settings.setUseWideViewPort(true);//使用宽视口
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setAllowFileAccess(true);// 允许访问文件
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString("app/liveless");
        mWebView.setWebChromeClient(new WebChromeClient() {

            // 兼容5.0以上 版本
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                H5.this.runOnUiThread(new Runnable() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        AlertDialog.getAlertDialog(getContext(), "提示", request.getOrigin() + " 请求使用摄像头或麦克风，是否允许？", false,
                                "允许", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        request.grant(request.getResources());
                                    }
                                }, "拒绝", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        request.deny();
                                    }
                                }).show();
                    }
                });
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                super.onPermissionRequestCanceled(request);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_1.setProgress(newProgress);
            }

            // 旧版 WebView 的隐藏文件选择回调
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                if (videoFlag) {
                    recordVideo(1);
                } else {
                    takePhoto(1);
                }
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                if (videoFlag) {
                    recordVideo(1);
                } else {
                    takePhoto(1);
                }
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                if (videoFlag) {
                    recordVideo(1);
                } else {
                    takePhoto(1);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                int maxCount = 1;
                if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                    maxCount = 6;
                }
                mUploadCallbackAboveL = filePathCallback;
                if (videoFlag) {
                    recordVideo(maxCount);
                } else {
                    takePhoto(maxCount);
                }
                return true;
            }


        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_1.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext(), "未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://parking.example");
                    view.loadUrl(url, extraHeaders);
                    if (url.contains("home")) {
                        finish();
                    }
                    return true;
                }
            }
            //加载失败时显示本地默认页面
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (!loadErrorSurcess) {
                    if ("隐私条款".equals(title)) {
                        loadErrorSurcess = true;
                        view.loadUrl("file:///android_asset/tiaokuan.html");
                    } else if ("用户协议".equals(title)) {
                        loadErrorSurcess = true;
                        view.loadUrl("file:///android_asset/xieyi.html");
                    } else {
                        super.onReceivedError(view, request, error);
                    }
                } else {
                    super.onReceivedError(view, request, error);
                }
            }
        });
        setWebImageClick(mWebView);
        AndroidBug5497Workaround.assistActivity(this);
    }


    /*
    	选择或录制视频
     */
    private void recordVideo(int count) {
        ArrayList<String> perList = getWritePerssionArr();
        perList.addAll(getCameraPerssionArr());
        perList.addAll(getVoicePerssionArr());
        if (perList.size() == 0) {
            Class camClass = com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity.class;
            Integer cameraError = Hawk.get("cameraerror");
            int cacheLen = (cameraError == null ? 2 : cameraError);
            if (cacheLen == 1) {
                camClass = OnErrorCameraActivtiy.class;
            }
            Album.video(getActivity())
                    .multipleChoice()
                    .camera(true)
                    .setcameratime(180)
                    .intoCameraclass(camClass)
                    .columnCount(3)
                    .selectCount(count)
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            Uri[] uris = null;
                            if (result.size() > 0) {
                                uris = new Uri[result.size()];
                                for (int i = 0; i < result.size(); i++) {
                                    File file = new File(result.get(i).getPath());
                                    uris[i] = Uri.fromFile(file);
                                    try {
                                        uris[i] = FileProvider.getUriForFile(getActivity(), "com.bhxdty.prilatro.JSharefileprovider", file);
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                uris = null;
                                Toast.makeText(getContext(), "已取消", Toast.LENGTH_SHORT).show();
                            }
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(uris);
                                mUploadCallbackAboveL = null;
                            } else if (mUploadMessage != null) {
                                if (uris == null) {
                                    mUploadMessage.onReceiveValue(null);
                                } else {
                                    mUploadMessage.onReceiveValue(uris[0]);
                                }

                                mUploadMessage = null;
                            }

                        }
                    }).onCancel(new Action<String>() {
                @Override
                public void onAction(@NonNull String result) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
            }).start();
        } else {
            new PermissionDialog(H5.this, perList).builder().show();
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    /**
     * 选择或拍摄图片
     */
    private void takePhoto(int count) {
        ArrayList<String> perList = getWritePerssionArr();
        perList.addAll(getCameraPerssionArr());
        if (perList.size() == 0) {


            Album.image(getActivity())
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(Math.max(1, count))
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            Uri[] uris = null;

                            if (result.size() > 0) {
                                uris = new Uri[result.size()];
                                for (int i = 0; i < result.size(); i++) {
                                    File file = new File(result.get(i).getPath());
                                    uris[i] = Uri.fromFile(file);
                                    try {
                                        uris[i] = FileProvider.getUriForFile(getActivity(), "com.bhxdty.prilatro.JSharefileprovider", file);
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                uris = null;
                                Toast.makeText(getContext(), "已取消", Toast.LENGTH_SHORT).show();
                            }
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(uris);
                                mUploadCallbackAboveL = null;
                            } else if (mUploadMessage != null) {
                                if (uris == null) {
                                    mUploadMessage.onReceiveValue(null);
                                } else {
                                    mUploadMessage.onReceiveValue(uris[0]);
                                }
                                mUploadMessage = null;
                            }
                        }
                    }).onCancel(new Action<String>() {
                @Override
                public void onAction(@NonNull String result) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
            }).start();
        } else {
            new PermissionDialog(H5.this, perList).builder().show();
            android.widget.Toast.makeText(getActivity(), "请先授权", android.widget.Toast.LENGTH_SHORT).show();
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    /**
     * 设置一些点击等js方法
     */
    private void setWebImageClick(WebView mWebView) {
        //遍历所有img，为其设置点击事件
        String jsCode1 = "javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].οnclick=function(){" +
                "window.jsCallJavaObj.showBigImg(this.src);" +
                "}" +
                "}" +
                "})()";
        mWebView.loadUrl(jsCode1);
    }

    @Override
    public void onBackPressed() {
        if (!loadErrorSurcess) {
            if (this.inputJs != 2) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.linBack2, R.id.linBack, R.id.tv_type_f})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                super.onBackPressed();
                break;
            case R.id.linBack2:
                super.onBackPressed();
                break;
            case R.id.tv_type_f:
                Intent intent = new Intent(getContext(), MatchMoreActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mWebView.onResume();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mWebView.onPause();
        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "h5页面";
    }


    @Override
    protected void onDestroy() {
        setResult(5);
        super.onDestroy();
        try {
            if (mWebView != null) {
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.clearHistory();
                mWebView.destroy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 识别本地相册中二维码图片
     *
     * @param localPath 要识别的二维码图片
     */
    private void recognitionLocation(String localPath) {
        Glide.with(getActivity()).load(localPath).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String result3 = "";
                        final Bitmap bitmap = FileUtils.drawableToBitmap(resource);
                        //先用 zbar 识别
                        try {
                            result3 = QRUtils.getInstance().decodeQRcode(bitmap);
                        } catch (Exception e) {
                        }
                        final String finalResult3 = result3;
                        H5.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(finalResult3)) {
                                    QRUtils.getInstance().deleteTempFile(cropTempPath);
                                    ARouter.getInstance().build("/home/h5")
                                            .withString("url", finalResult3)
                                            .withString("title", "扫码结果")
                                            .withString("moretitle", "")
                                            .withInt("type", 1)
                                            .navigation();
                                } else {
                                    //再用 zxing 识别
                                    String result2 = "";
                                    try {
                                        result2 = QRUtils.getInstance().decodeQRcodeByZxing(bitmap);
                                    } catch (Exception e) {
                                    }
                                    if (!TextUtils.isEmpty(result2)) {
                                        QRUtils.getInstance().deleteTempFile(cropTempPath);
                                        ARouter.getInstance().build("/home/h5")
                                                .withString("url", result2)
                                                .withString("title", "扫码结果")
                                                .withString("moretitle", "")
                                                .withInt("type", 1)
                                                .navigation();
                                    } else {
                                        Toast.makeText(getContext(), "未找到二维码", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Toast.makeText(getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 处理多选文件回调的选择结果
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(getActivity(), "正在上传，请稍后……", Toast.LENGTH_SHORT).show();
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        } else {
            Toast.makeText(getActivity(), "没有选择图片!", Toast.LENGTH_SHORT).show();
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    private boolean videoFlag = false;
    private static final int VIDEO_REQUEST = 120;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            //选择录像返回结果
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            Uri mResultVideo = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                mResultVideo = data.getData();
            }
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{mResultVideo});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(mResultVideo);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                String outPutImagePath = data.getStringExtra("outputFilePath");
                if (!MyTextUtils.isEmpty(outPutImagePath) && mWebView != null) {
                    String base64CodeString = PicUtils.imagePathToBase64(outPutImagePath);
                    mWebView.callHandler("cardImageBase64", base64CodeString, new WVJBWebView.WVJBResponseCallback<Object>() {
                        @Override
                        public void onResult(Object data) {

                        }
                    });
                }
            }
        }
    }

    private String cropTempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cropQr.jpg";
}
