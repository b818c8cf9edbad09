/*
 * Exposes a JavaScript bridge that lets a web page open a share sheet. The page calls postMessage
 * with a JSON string holding title, content and img, and that string is parsed into the nested
 * pojo on the UI thread. The first call builds the ShareBoard with two platform entries, and later
 * calls reuse it. Each call then builds fresh ShareParams as a web-page share with the bundled
 * sd_logo image, installs a new click listener that captures those params, and shows the board.
 * Picking an entry passes its platform name and the params to JShareInterface.share.
 */
package com.prilatro.main.home.H5JSPack;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the activity so work can be posted to its UI thread and its resources read. mShareBoard
 * outlives a single call, so the board is built once per instance.
 */
public class QuestionnaireJS {
    Activity activity;
    private ShareBoard mShareBoard;
    private ShareBoardlistener mShareBoardlistener;


    public QuestionnaireJS(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called from the page's JavaScript off the UI thread, so parsing and all view work are posted
     * to the activity's UI thread. An exception anywhere in that work, such as from malformed
     * JSON, ends the call without showing the board.
     */
    @JavascriptInterface
    public void postMessage(final String str) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    QuestionnaireJSPojo pojo = JSON.parseObject(str, QuestionnaireJSPojo.class);
                    if (mShareBoard == null) {
                        mShareBoard = new ShareBoard(activity);
                        List<String> namelist = JShareUtils.getShareNames();
                        // Platform entries are added only when a name list is returned: the first
                        // name labels the index 0 entry and the second name labels the index 1
                        // entry.
                        if (namelist != null) {
                            SnsPlatform mPlatWechat = mShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", namelist.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                            SnsPlatform mPlatCircle = mShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", namelist.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                            mShareBoard.addPlatform(mPlatWechat);
                            mShareBoard.addPlatform(mPlatCircle);
                        }

                    }
                    ShareParams params = new ShareParams();
                    // Appending an empty string turns a missing img or title into the text "null"
                    // rather than null, while content is passed as is. The img value becomes the
                    // shared URL.
                    params.setUrl(pojo.getImg() + "");
                    params.setText(pojo.getContent());
                    params.setTitle(pojo.getTitle() + "");
                    params.setMiniProgramImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.sd_logo));
                    params.setShareType(Platform.SHARE_WEBPAGE);
                    // A new listener replaces the previous one on every call, so a click always
                    // shares the params from the latest message.
                    mShareBoardlistener = new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, String platform_name) {
                            // platform_name comes from the clicked SnsPlatform entry. The result
                            // callbacks are empty, so nothing about the share's outcome reaches
                            // the page.
                            JShareInterface.share(platform_name,
                                    params,
                                    new PlatActionListener() {
                                        @Override
                                        public void onComplete(Platform platform, int action, HashMap<String, Object> data)   {

                                        }

                                        @Override
                                        public void onError(Platform platform, int action, int errorCode, Throwable error)  {

                                        }

                                        @Override
                                        public void onCancel(Platform platform, int action) {
                                        }
                                    });
                        }
                    };
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                    mShareBoard.show();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Target type for fastjson: the JSON keys title, content and img are filled in through these
     * setters.
     */
    public static class QuestionnaireJSPojo {

        String title;
        String content;
        String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
