/*
 * Builds a share panel and the JShare listeners that report how a webpage share ended. shareUrl
 * fills a ShareBoard with two platform entries named by JShareUtils.getShareNames and registers a
 * click callback. Each tap builds ShareParams from the captured title, content and url and passes
 * them to JShareInterface.share, whose listener shows a toast through showToast. getNorLisener
 * returns a separate listener for a BaseActivity; it shows the same toasts and also calls
 * dismissLoading, so it ends a loading state that the caller has shown.
 */
package com.prilatro.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.baseclass.L;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;

import java.util.HashMap;
import java.util.List;

/**
 * 微信分享工具类
 */
public class ShareUtils {
    public static ShareBoard shareUrl(Activity activity, String title, String content,String url) {
        ShareBoard shareboard = new ShareBoard(activity);
        List<String> ls = JShareUtils.getShareNames();
        // When getShareNames returns null, the board gets no platforms but still gets the
        // callback. Otherwise indexes 0 and 1 are both read, so the list must hold at least two
        // names.
        if (ls != null) {
            SnsPlatform snsWeixin = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", ls.get(0)
                    , "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
            SnsPlatform snsFriends = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", ls.get(1)
                    , "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
            shareboard.addPlatform(snsWeixin);
            shareboard.addPlatform(snsFriends);
        }
        //回调
        shareboard.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, final String platform_type) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle(title);
                shareParams.setText(content);
                // String concatenation turns a null url into the text "null" instead of passing
                // null to setUrl.
                shareParams.setUrl("" + url);
                // The logo bitmap is decoded from resources again on every tap.
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.sd_logo));

                JShareInterface.share(platform_type, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                        // Each toast sits in a try that discards any Exception, so a failure while
                        // showing it does not propagate into the SDK callback.
                        try {
                            showToast(activity, "操作成功");
                        } catch (Exception ep) {
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
                        try {
                            // Either condition alone selects the not-installed message. Any other
                            // failure shows action and code joined by "//"; for example, action 1
                            // and code 5 give "操作失败1//5".
                            if (action == 9 || errorCode == 40009) {
                                showToast(activity, "未安装微信客户端");
                            } else {
                                showToast(activity, "操作失败" + action + "//" + errorCode);
                            }
                        } catch (Exception ep) {
                        }
                        // Logging runs outside the try, after the toast is posted. It writes the
                        // message and then one line per stack frame with the class name and line
                        // number.
                        L.e("share", "onSuccess错误2: " + error.getMessage());
                        StackTraceElement[] trace = error.getStackTrace();
                        for (int i = 0; i < trace.length; i++)
                            L.e("share", "onSuccess错误: " + trace[i].getClassName() + "//" + trace[i].getLineNumber());
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        try {
                            showToast(activity, "取消操作");
                        } catch (Exception ep) {
                        }
                    }
                });
            }
        });
        // 设置ShareParams的基本属性
        ShareParams shareParams = new ShareParams();
        shareParams.setUrl(url);
        shareParams.setText(content);
        shareParams.setTitle(title);
        shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.sd_logo));
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        return shareboard;
    }

    /**
     * runOnUiThread runs the Runnable at once when called on the UI thread and queues it
     * otherwise, so the share callbacks can call this from whatever thread delivers them.
     */
    private static void showToast(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }






    /**
     * Unlike the callback in shareUrl, each outcome here posts one Runnable that does both the
     * toast and dismissLoading on the UI thread.
     */
    public static PlatActionListener getNorLisener(BaseActivity activity) {
        return new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
                try{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show();
                                // Here dismissLoading runs after the toast, while onError and
                                // onCancel call it before their toast; all three outcomes end the
                                // loading state.
                                activity.dismissLoading();
                            }catch(Exception ep ){}
                        }
                    });
                }catch(Exception ep ){}
            }

            @Override
            public void onError(Platform platform, final int action, final int errorCode, Throwable throwable) {
                try{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                activity.dismissLoading();
                                if (action == 9 || errorCode == 40009) {
                                    Toast.makeText(activity, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "操作失败" + action + "//" + errorCode, Toast.LENGTH_SHORT).show();
                                }
                            }catch(Exception ep ){}
                        }
                    });
                }catch(Exception erp){}


                // Logging runs on the calling thread right after the Runnable is posted, so it can
                // appear before the toast.
                L.e("share", "onSuccess错误1: " +throwable.getMessage());
                StackTraceElement[] trace = throwable.getStackTrace();
                for( StackTraceElement e : trace ) {
                    L.e("share", "onSuccess错误: " + e.getClassName() + "//" + e.getLineNumber());
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                try{
                // Cancel work is posted to the UI thread like the other outcomes; any
                // exception is swallowed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            activity.dismissLoading();
                            Toast.makeText(activity, "取消操作", Toast.LENGTH_SHORT).show();
                        }catch(Exception ep ){}
                    }
                });
                }catch(Exception ep ){}
            }
        };
    }


}
