/*
 * Shows a web page, opened from a deep link, in a WebView with a JavaScript bridge, and lets the
 * user share that page to social platforms. The link arrives as Intent data in onCreate or
 * onNewIntent. intoIntent turns the custom scheme into http, sets isApp to 0, copies the picPath,
 * title and text query parameters into fields and loads the page. The share button builds a
 * ShareBoard the first time it is tapped. Its callback can download a picture with Glide before
 * calling toShare, which shares the url with isApp set back to 1. The WebViewClient loads every
 * link itself and adds a Referer header; it closes the activity on links that contain "home".
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.baseclass.L;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.myview.AndroidBug5497Workaround;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ShareH5 extends BaseActivity {

    @BindView(R.id.webview)
    WVJBWebView mWebView;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.pb_1)
    ProgressBar pb_1;


    /**
     * Created on the first tap of the share button and reused after that, so the platforms and the
     * callback are added only once.
     */
    private ShareBoard mShareBoard;

    /**
     * Runs when the user picks a platform on the board; platform is the name that is passed on
     * unchanged to JShareInterface.share.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            // With no picPath query parameter there is nothing to download, so the share is sent
            // at once with the bundled logo.
            if (MyTextUtils.isEmpty(picPath)) {
                toShare(null, platform);
                return;
            }
            // Glide loads the picture asynchronously; the share is sent from onResourceReady,
            // after the picture has been decoded.
            Glide.with(getContext())
                    .load(picPath)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // Glide delivers a Drawable, but the share image is set as a Bitmap,
                            // so it is converted here first.
                            Bitmap bitmap = FileUtils.drawableToBitmap(resource);
                            toShare(bitmap, platform);
                        }
                    });

        }
    };

    /**
     * intoIntent fills these fields from the incoming link. url holds the isApp=0 form that is
     * shown here. The other three come from query parameters and are null when the parameter is
     * absent.
     */
    String url;
    String picPath;
    String title;
    String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so the caller gets this result code even if the layout fails
        // and the activity finishes early.
        setResult(5);
        // If inflating the layout throws, the activity closes instead of crashing, and it returns
        // before the binding, because the views don't exist.
        try {
            setContentView(R.layout.activity_share_h5);
        } catch (RuntimeException e) {
            finish();
            return;
        }
        // Binding fills mWebView and the other view fields; webViewSetting and the click handlers
        // below need them to be non-null.
        ButterKnife.bind(getActivity());
        webViewSetting();
        // On the first launch title is still null here, because intoIntent runs last and sets the
        // title again once the link has been parsed.
        tvTitle.setText(title);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    // Index 0 labels the first board entry and index 1 the second, so the name
                    // list needs at least two entries.
                    List<String> name = JShareUtils.getShareNames();
                    if (name != null) {
                        SnsPlatform mwx = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", name.get(0),
                                "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform circle = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", name.get(1),
                                "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(mwx);
                        mShareBoard.addPlatform(circle);
                    }
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                }
                ShareParams shareParams = new ShareParams();
                shareParams.setUrl("" + url.replaceFirst("isApp=0", "isApp=1"));
                L.e("share", "onClick: " + url);
                shareParams.setText(title);
                shareParams.setTitle(title);
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                try {
                    // A failure to show the board is caught and ignored, so the tap does not crash
                    // the activity.
                    mShareBoard.show();
                } catch (Exception e) {
                }
            }
        });
        if (!MyTextUtils.isEmpty(url))
            mWebView.loadUrl(url);
        // The link is parsed after the views and the WebView settings are ready, because
        // intoIntent loads the page and sets the title on them directly.
        intoIntent(getIntent());
    }


    /**
     * Builds a webpage share with the link's title and its text parameter as the description, then
     * sends it through JShare with the listener from ShareUtils.
     */
    private void toShare(Bitmap bitmap, String platform) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title + "");
        shareParams.setText(desc + "");
        // The shared link switches the flag back, so "...?id=7&isApp=0" becomes
        // "...?id=7&isApp=1"; only the first match is changed.
        shareParams.setUrl(url.replaceFirst("isApp=0", "isApp=1"));
        shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
        // When no picture was downloaded, the bundled logo is the share image; otherwise the
        // downloaded bitmap replaces it.
        if (bitmap == null) {
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
        } else {
            shareParams.setImageData(bitmap);
        }
        JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
    }

    /**
     * Turns on JavaScript and DOM storage, turns caching off, shows the progress bar and sets the
     * navigation rules; must run after binding.
     */
    private void webViewSetting() {
        pb_1.setVisibility(View.VISIBLE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//是否允许执行js，默认为false
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//此函数已不可用
        settings.setDefaultTextEncodingName("UTF-8");//设置文本编码
        settings.setAllowContentAccess(true);// 是否可访问Content Provide的资源，默认值 true
        settings.setAppCacheEnabled(false);//是否使用缓存
        settings.setBuiltInZoomControls(false);//true：缩放、false：来隐藏缩放按钮
        settings.setUseWideViewPort(true);//一个显示宽视窗的meta标签
        settings.setLoadWithOverviewMode(true);//全覆盖
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setAllowFileAccess(false);//是否可访问本地文件
        //使用localStorage则必须打开js存储参数setDomStorageEnabled
        settings.setDomStorageEnabled(true);
        //设置用户代理标识
        settings.setUserAgentString("Android");

        // Progress runs from 0 to 100 and goes straight into the bar, which onPageFinished hides.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_1.setProgress(newProgress);//设置进度值
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_1.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this payment scheme can't be loaded inside the WebView, so they go by
                // ACTION_VIEW to whatever app handles the URI.
                if (url.startsWith("weixin://wap/pay?")) {
                    //由于微信只处理以http为协议头的url，我们需要进行拦截单独处理以weixin://wap/pay?为协议头的url
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;//是否自己处理url跳转
                    //由于微信需要referer请求头字段，我们需要对以http或https为协议头的url进行单独处理
                } else {
                    // Every other link is loaded here with a fixed Referer header. Returning true
                    // keeps the WebView from loading the same link a second time without that
                    // header.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://h5.example");
                    view.loadUrl(url, extraHeaders);
                    // A link that contains "home" anywhere, in the path or in the query, closes
                    // this activity right after its load has been started.
                    if (url.contains("home")) {
                        finish();
                    }

                }
                return true;//是否自己处理url加载
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The back arrow calls super.onBackPressed directly, so it acts like the system back key.
     */
    @OnClick({R.id.linBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                super.onBackPressed();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the lifecycle on to the WebView, so it pauses and resumes its own work along with
        // the activity; any exception is ignored.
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
    protected void onDestroy() {
        setResult(5);
        super.onDestroy();
        try {
            if (mWebView != null) {
                // The WebView is blanked and its history cleared before destroy, and exceptions
                // during this teardown are ignored.
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.clearHistory();
                mWebView.destroy();
            }
        } catch (Exception e) {
        }
    }

    private void intoIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null)
            return;
        url = "" + uri.toString();
        if (url.startsWith("bhxdty://")) {
            url = url.replaceFirst("bhxdty://", "http://");
        }
        url = url.replaceFirst("isApp=1", "isApp=0");
        L.e("http", "intoIntent: " + url);
        // The parameters are read from the original uri, not from the rewritten url, so the
        // rewrite does not change them.
        picPath = uri.getQueryParameter("picPath");
        title = uri.getQueryParameter("title");
        desc = uri.getQueryParameter("text");
        // Only http and https links are loaded; any other scheme still updates the fields and the
        // title but leaves the page as it was.
        if (mWebView != null && isWebScheme(url))
            mWebView.loadUrl(url);
        if (tvTitle != null)
            tvTitle.setText(MyTextUtils.getNotNullString(title));
    }

    private static boolean isWebScheme(String link) {
        String scheme = Uri.parse(link).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * A new link sent to a running instance replaces the fields and loads the new page in the same
     * activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intoIntent(intent);
    }

    @Override
    public String getActivityName() {
        return "h5页面（分享回跳）";
    }
}
