package com.prilatro.main.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a web page as the header of a comment ListView and offers sharing through JShare.
 */
public class H5CommentActivity extends BaseActivity {
    View linBack, mWebHeadView;
    WebView mWebView;
    TextView tvTitle;
    String title, url,moretitle;
    ListView mListView;
    H5CommentAdapter adapter;
    View share;
    ProgressBar pb_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_h5_comment);
        // Extras must be read before intoView, which sets the title text from them.
        intoIntentDate();
        intoView();
        adapter = new H5CommentAdapter(new ArrayList<>(),getContext());
        mListView.setAdapter(adapter);
        // Settings and clients are installed before the first loadUrl, so the first page uses
        // them.
        webViewSetting();
        mWebView.loadUrl(url);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share board is built once, on the first tap, and reused afterwards.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    //平台对应的String
                    final List<String> platformList = JShareUtils.getShareNames();
                    // Assumes at least two share names. Indexes 0 and 1 are read outside the try
                    // block.
                    if (platformList != null) {
                        //平台名称
                        SnsPlatform tempName1 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", platformList.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform texweixin_circle = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", platformList.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(tempName1);
                        mShareBoard.addPlatform(texweixin_circle);
                    }
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                }

                //创建分享的参数 ShareParams
                ShareParams shareParams = new ShareParams();
                shareParams.setUrl("" + url);
                shareParams.setText(title);
                shareParams.setTitle(title);


                //小程序的设置
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                shareParams.setShareType(Platform.SHARE_WEBPAGE);

                try {


                    mShareBoard.show();

                } catch (Exception e) {

                }
            }


        });

    }

    private ShareBoard mShareBoard;
    //shareboard中平台的回调
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        // Parameters are rebuilt for each platform choice. "" + null turns a missing title, text
        // or URL into the string "null".
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {

            //创建分享的参数 ShareParams
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle("" + title);
            shareParams.setText("" + moretitle);
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
            shareParams.setUrl("" + url);
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));


            JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));

        }
    };

    private void intoIntentDate() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        moretitle = intent.getStringExtra("moretitle");
    }

    private void intoView() {
        // Inflated with a null parent; it gets its size when it is added as a list header.
        mWebHeadView = LayoutInflater.from(getContext()).inflate(R.layout.sd_h5, null, false);
        mListView = findViewById(R.id.mListView);
        linBack = findViewById(R.id.linBack);
        tvTitle = findViewById(R.id.tvTitle);
        share = findViewById(R.id.share);
        pb_1 = findViewById(R.id.pb_1);
        tvTitle.setText(title);
        // The header is added before setAdapter is called in onCreate, which older ListView
        // versions require.
        mListView.addHeaderView(mWebHeadView);
        mWebView = mWebHeadView.findViewById(R.id.webview);
        mWebHeadView.findViewById(R.id.rlTop).setVisibility(View.GONE);
        mWebHeadView.findViewById(R.id.rlTop2).setVisibility(View.GONE);
    }


    private void webViewSetting() {
        pb_1.setVisibility(View.VISIBLE);
        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 缩放操作
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setBuiltInZoomControls(false); // 隐藏缩放按钮
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        // With no cache and app cache off, every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true); //DomStorage（HTML5提供的一种标准的接口，主要将键值对存储在本地，在页面加载完毕后可以通过Javascript来操作这些数据）
        // Replaces the whole user agent with the bare string "Android".
        webSettings.setUserAgentString("Android");
        webSettings.setAppCacheEnabled(false);
        // 自定义的WebChromeClient一般用来处理WebView里面JavaScript的对话框、网站图标、网站标题、加载进度等
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);//载入进度改变而触发
                // The bar made visible in webViewSetting is hidden again in onPageFinished.
                pb_1.setProgress(newProgress);


            }


        });
        // 设置一个WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_1.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat pay links go to the system. Without an installed app that handles the
                // scheme, a toast says WeChat is not installed and the page stays.
                if (url.startsWith("weixin://wap/pay?")) {
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext(), "未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else {
                    // Every other URL is reloaded by hand with a Referer header, and true is
                    // returned so the WebView does not load it a second time. A URL containing
                    // "home" closes the activity.
                    final Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://parking.yuntingbao.cc"); // 这里设置你要添加的请求头信息
                    view.loadUrl(url, extraHeaders);
                    if (url.contains("home")) {
                        finish();
                        return true;
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // These two titles fall back to bundled asset pages. The comparison needs a
                // non-null title extra.
                if (title.equals("隐私条款")) {
                    view.loadUrl("file:///android_asset/tiaokuan.html");
                    return;
                }
                if (title.equals("用户协议")) {
                    view.loadUrl("file:///android_asset/xieyi.html");
                    return;
                }
                super.onReceivedError(view, request, error);
            }
        });


    }

    @Override
    public String getActivityName() {
        return "拥有评论的h5页面";
    }


}
