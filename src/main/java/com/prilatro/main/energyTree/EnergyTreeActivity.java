/*
 * Shows a web page for the signed-in user above two switchable list fragments, all inside a
 * pull-to-refresh layout. onCreate first binds the views and builds the fragments and a guide
 * dialog in intoView, then wires the listeners and sets up the WebView in intolistener, then
 * starts an automatic refresh. The field type (1 or 2) records which fragment is visible and sends
 * refresh and load-more requests to that fragment. Both fragments share one completion callback
 * that hides the loading indicator and stops the refresh layout's animations. Each onStart reads
 * the stored user from Hawk under "usr" and keeps the guide dialog up until real-name
 * authentication is present and not "0".
 */
package com.prilatro.main.energyTree;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.energyTree.EnergyTreeMyPowerAFriend.EnergyFriendList;
import com.prilatro.main.energyTree.EnergyTreeMyPowerAFriend.EnergyMyPower;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.walletPack.Wallectloadfinish;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;
import com.wx.wheelview.widget.NestedScrollView;

public class EnergyTreeActivity extends BaseActivity {
    WebView web;
    ImageView nlzh;
    ImageView nlgl;
    ImageView kqnl;
    LinearLayout linback1;
    LinearLayout linback2;
    /**
     * Created in intoView and added to the container ll together with power, so both fragments
     * exist at once and only their visibility changes.
     */
    EnergyFriendList friendList;
    EnergyMyPower power;
    RelativeLayout rlTop2;
    RelativeLayout rlTop1;
    TextView friend_list;
    TextView power_list;
    LinearLayout ll;
    /**
     * Stays true until the first refresh, which then updates both fragments so the hidden one also
     * has data when its tab is first selected.
     */
    boolean isfirst = true;
    SmartRefreshLayout replace;
    NestedScrollView nsv;
    View ad_view;
    AlertDialog ad;
    ImageView goau;
    /**
     * 1 means the friend fragment is visible and 2 means the power fragment is; selectList keeps
     * this in step with the fragment shown.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isfirst = true;
        setContentView(R.layout.activity_energy_tree);
        goneTitle();
        // Set to true in onStart only once an authenticated user is seen; later starts then skip
        // the check unless the dialog is still showing.
        have = false;
        // intoView must come first because intolistener dereferences the views, fragments and
        // dialog it creates; autoRefresh comes last so the refresh listener is already attached.
        intoView();
        intolistener();
        replace.autoRefresh();
    }

    private void intolistener() {
        // Reads the user again when the guide dialog closes and finishes the screen if
        // authentication is still missing or "0", so the dialog cannot be dismissed to reach the
        // content.
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LoginPojo.ResBean loin = (LoginPojo.ResBean) Hawk.get("usr");
                if (loin == null || loin.getIsrealauth() == null || loin.getIsrealauth().equals("0")) {
                    finish();
                }
            }
        });

        nlzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnergyTreeActivity.this, PowerReplaceActivitiy.class);
                startActivity(intent);
            }
        });
        nlgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/h5")
                        .withString("url", "http://203.0.113.1:8009/XDfileserver/nengliangshugonglue.html")
                        .withString("title", "攻略")
                        .withString("moretitle", "")
                        .withInt("type", 1)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
        View.OnClickListener onBackClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        linback1.setOnClickListener(onBackClickListener);
        linback2.setOnClickListener(onBackClickListener);
        friend_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the fragment transactions when the tab is already selected.
                if (type != 1) {
                    selectList(1);
                }
            }
        });

        power_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    selectList(2);
                }
            }
        });
        kqnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent systemsign=new Intent(EnergyTreeActivity.this,EnergyTreeSignIn.class);
                startActivity(systemsign);
            }
        });
        // Applies the initial tab styling and visibility, matching the default type of 1.
        selectList(1);
        goau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to_ath_info = new Intent(getContext(), Authentication2.class);
                startActivity(to_ath_info);
            }
        });

        //根据滚动距离切换两个顶部栏的透明度
        try {
            nsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    try {
                        // The header alphas change only while scrollY is strictly between 0 and
                        // the web height; outside that range they keep their last values. Example:
                        // with a web height of 1000 and scrollY 100, f = 100 / 1000 * 5 = 0.5, so
                        // both bars are at half alpha. f reaches 1 at scrollY 200.
                        if (scrollY > 0 && scrollY < web.getHeight()) {
                            float s = scrollY;
                            float f = s / web.getHeight() * 5;
                            rlTop1.setAlpha(f);
                            rlTop2.setAlpha(1 - f);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
        webViewSetting();
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more goes only to the visible fragment; any type other than 2 falls through
                // to the friend list.
                if (type == 2) {
                    power.addDate();
                } else {
                    friendList.addDate();
                }
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoading();
                // After the first refresh, only the visible fragment reloads, chosen by type in
                // the same way as load-more.
                if (isfirst) {
                    isfirst = false;
                    power.upDate();
                    friendList.upDate();
                } else {
                    if (type == 2) {
                        power.upDate();
                    } else {
                        friendList.upDate();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web.onPause();
    }

    private void intoView() {
        nsv = findViewById(R.id.nsv);
        friend_list = findViewById(R.id.friend_list);
        nlzh = findViewById(R.id.nlzh);
        web = findViewById(R.id.web);
        nlgl = findViewById(R.id.nlgl);
        kqnl = findViewById(R.id.kqnl);
        rlTop2 = findViewById(R.id.rlTop2);
        rlTop1 = findViewById(R.id.rlTop1);
        power_list = findViewById(R.id.power_list);
        linback1 = findViewById(R.id.linBack1);
        linback2 = findViewById(R.id.linBack2);
        web = findViewById(R.id.web);
        ll = findViewById(R.id.ll);
        replace = findViewById(R.id.replace);
        // One callback is shared by both fragments. Since the first refresh runs two loads,
        // whichever load finishes first stops the indicator. Any exception thrown here is ignored.
        Wallectloadfinish wallectloadfinish = new Wallectloadfinish() {
            @Override
            public void loadfinish() {
                try {
                    dismissLoading();
                    replace.finishLoadMore();
                    replace.finishRefresh();
                } catch (Exception e) {
                }
            }
        };
        friendList = new EnergyFriendList();
        power = new EnergyMyPower();
        friendList.setLoadfinish(wallectloadfinish);
        power.setLoadfinish(wallectloadfinish);
        // Both fragments go into the same container with power hidden. Switching tabs toggles show
        // and hide instead of replacing a fragment, so each keeps its view and loaded data.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ll, friendList)
                .add(R.id.ll, power)
                .hide(power)
                .commit();
        // The guide dialog is built once and reused. Its goauthentication view opens
        // Authentication2. Touching outside the dialog does not cancel it.
        ad_view = LayoutInflater.from(getContext()).inflate(R.layout.enertree_guide, null, false);
        goau = ad_view.findViewById(R.id.goauthentication);
        ad = new AlertDialog.Builder(getContext(), R.style.dialog).setView(ad_view).create();
        ad.setCanceledOnTouchOutside(false);
        ad.setCanceledOnTouchOutside(false);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false)
                .setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        nsv.invalidate();
    }

    /**
     * The selected tab gets a bold label at size 18 in dark grey, and the other tab a plain label
     * at size 15 in light grey. For a value other than 1 or 2, only the type field changes.
     */
    private void selectList(int type) {
        this.type = type;
        if (type == 1) {
            friend_list.setTextSize(18);
            friend_list.setText(Html.fromHtml("<b>好友榜</b>"));
            friend_list.setTextColor(Color.parseColor("#ff333333"));
            power_list.setTextSize(15);
            power_list.setText("我的能量");
            power_list.setTextColor(Color.parseColor("#ff858585"));
            getSupportFragmentManager().beginTransaction()
                    .show(friendList)
                    .commit();
            getSupportFragmentManager().beginTransaction()
                    .hide(power)
                    .commit();
        } else if (type == 2) {
            power_list.setTextSize(18);
            power_list.setText(Html.fromHtml("<b>我的能量</b>"));
            power_list.setTextColor(Color.parseColor("#ff333333"));
            friend_list.setTextSize(15);
            friend_list.setText("好友榜");
            friend_list.setTextColor(Color.parseColor("#ff858585"));
            getSupportFragmentManager().beginTransaction()
                    .hide(friendList)
                    .commit();
            getSupportFragmentManager().beginTransaction()
                    .show(power)
                    .commit();
        }
    }

    boolean have;

    @Override
    protected void onStart() {
        super.onStart();
        // This check runs on the first start, and again whenever the dialog is still showing, for
        // example when the user comes back from the authentication screen.
        if (!have || ad.isShowing()) {
            LoginPojo.ResBean loin = (LoginPojo.ResBean) Hawk.get("usr");
            if (loin == null || loin.getIsrealauth() == null || loin.getIsrealauth().equals("0")) {
                try {
                    if (!ad.isShowing()) {
                        // The isShowing guard avoids a second show call when onStart runs again
                        // while the dialog is already visible.
                        ad.show();
                    }
                } catch (Exception e) {
                    // If the dialog cannot be shown, the screen shows an error toast and closes
                    // instead of staying open without the guide.
                    Toast.makeText(getContext(), "发生错误，请重试", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // Once the user is authenticated, the lists refresh, the dialog closes, and have
                // stops the check from running on later starts.
                replace.autoRefresh();
                ad.dismiss();
                have = true;
            }
        }
        // The page reloads on every start, including the first, right after webViewSetting has
        // issued its initial load.
        web.reload();
    }

    /**
     * With no stored user, this shows a toast, starts the login flow, finishes the screen and
     * returns before any page loads. Otherwise the page URL carries the user id as the uid query
     * parameter.
     */
    private void webViewSetting() {
        LoginPojo.ResBean loin = (LoginPojo.ResBean) Hawk.get("usr");
        if (loin == null) {
            Toast.makeText(this, getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
            return;
        }
        // WebView加载web资源
        web.loadUrl("http://203.0.113.1:8009/XDfileserver/prowertree/nengliangshu.html?uid=" + loin.getId());
        // 启用支持javascript
        WebSettings settings = web.getSettings();
        //设置具有javascript功能
        settings.setJavaScriptEnabled(true);
        // 默认缩放级别
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //设置默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        // 允许访问内容
        settings.setAllowContentAccess(true);
        // 不启用应用程序缓存
        settings.setAppCacheEnabled(false);
        // 不使用内置缩放控件
        settings.setBuiltInZoomControls(false);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        // Together with setUseWideViewPort, this zooms the page out so its full width fits the
        // screen.
        settings.setLoadWithOverviewMode(true);
        // 不使用 缓存：
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        // 允许 js 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        //启用 DOM 存储
        settings.setDomStorageEnabled(true);
        //设置User-Agent
        settings.setUserAgentString("Android");
        //webview调用js弹框代码
        web.setWebChromeClient(new WebChromeClient() {
        });

        //重写shouldOverrideUrlLoding方法，使点击链接后不使用其他的浏览器打开。
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this WebView and returning true keeps navigation inside the
                // screen, which builds the history that onBackPressed walks back through.
                view.loadUrl(url);
                return true;
            }
        });
    }

    //点击手机自带返回键的时候网页也回退上一层
    @Override
    public void onBackPressed() {
        // The back key first steps back through the page history, and only leaves the screen when
        // no earlier page is left.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dismiss listener is removed first so that closing the dialog during teardown does
        // not run its authentication check and call finish again.
        if (ad != null && ad.isShowing()) {
            ad.setOnDismissListener(null);
            ad.dismiss();
        }
        if (web != null) {
            // An empty page is loaded and the history cleared before destroy, so the WebView holds
            // no page content when it is released.
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            web.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns a fixed label for this screen, overriding a method declared by BaseActivity.
     */
    @Override
    public String getActivityName() {
        return "能量树主页面";
    }
}
