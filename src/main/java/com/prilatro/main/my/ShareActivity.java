/*
 * Runs the share screen: the back row closes it, the save button writes a bundled image to storage
 * through PicUtils, and the share button opens a ShareBoard of platforms. ButterKnife wires the
 * three clicks to onViewClicked through ShareActivity_ViewBinding, which onCreate creates after
 * the layout is set and onDestroy releases. Tapping a board entry calls mShareBoardlistener, which
 * builds web-page ShareParams and passes them to JShareInterface.share. The board is built once
 * and then reused for later share clicks.
 */
package com.prilatro.main.my;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.lsp.R;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.util.List;

/**
 * 分享
 */

public class ShareActivity extends BaseActivity {

    /**
     * Returns a fixed Chinese label for this screen, meaning "share page"; the label is handed to
     * BaseActivity.
     */
    @Override
    public String getActivityName() {
        return "分享页面";
    }

    @BindView(com.bhxdty.prilatro.R.id.lin_back)
    LinearLayout linBack;
    /**
     * Set in onCreate and released in onDestroy, so it lives exactly as long as the bound views.
     */
    Unbinder bind;
    /**
     * Stays null until the first share click, then holds the board that later clicks show again.
     */
    private ShareBoard mShareBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bhxdty.prilatro.R.layout.activity_share);
        // Must run after setContentView, because the binding looks the ids up under the window's
        // decor view and throws if they are missing.
        bind = ButterKnife.bind(this);
    }

    @OnClick({com.bhxdty.prilatro.R.id.lin_back, com.bhxdty.prilatro.R.id.save_code, com.bhxdty.prilatro.R.id.share_code})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach here, so there is no default branch.
        switch (view.getId()) {
            case com.bhxdty.prilatro.R.id.lin_back:
                onBackPressed();
                break;
            case com.bhxdty.prilatro.R.id.save_code:
                // Decodes the bundled image on every click and passes it to PicUtils.saveBitmap
                // under the name "sharexd".
                PicUtils.saveBitmap(BitmapFactory.decodeResource(getResources(), com.bhxdty.prilatro.R.mipmap.share_rcode_ic), "sharexd", getContext(), true);
                break;
            case com.bhxdty.prilatro.R.id.share_code:
                // Creating the board only when it is null keeps the two platforms and the callback
                // from being added again on later clicks.
                if (mShareBoard == null) {

                    mShareBoard = new ShareBoard(this);
                    //自定义图标显示
                    List<String> shareNames = JShareUtils.getShareNames();
                    // A null list leaves the board with no entries; a list shorter than two throws
                    // IndexOutOfBoundsException at get(1).
                    if (shareNames!=null) {
                        // shareNames.get(0) labels the first entry and shareNames.get(1) labels
                        // the second; the final argument matches that index, 0 and 1.
                        SnsPlatform snsPlatform = (ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", shareNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0));
                        SnsPlatform snsPlatform1 = (ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", shareNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1));
                        mShareBoard.addPlatform(snsPlatform);
                        mShareBoard.addPlatform(snsPlatform1);
                    }
                    // The callback is attached once, together with the board, so every later
                    // show() uses the same mShareBoardlistener.
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                }
                mShareBoard.show();
                ShareParams ShareParams = new ShareParams();
                //添加URL
                ShareParams.setUrl("http://www.sports-app.example/index.html");
                //添加text
                ShareParams.setText(getResources().getString(R.string.app_name)+"APP是由示例软件公司研发的一款全民健身手机端应用软件。为响应体育惠民的国家政策，在天津滨海新区教育体育局的大力推动下，弘扬体育强国的精神，倡导居民积极运动、拥抱健康生活，"+getResources().getString(R.string.app_name)+"通过整合中小学学校场地、各类健身场馆、知名健身教练、人气俱乐部及体质监测中心等资源，为天津居民打造互联网共享型体育服务平台");
                //添加标题
                ShareParams.setTitle("欢迎使用"+getResources().getString(R.string.app_name)+"APP");
//        添加缩略图
                ShareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), com.bhxdty.prilatro.R.mipmap.sd_logo));
                ShareParams.setShareType(Platform.SHARE_WEBPAGE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); a second call would throw IllegalStateException from the
        // binding's unbind.
        bind.unbind();
    }

    /**
     * Maps message codes to toasts: 1 is success, 2 is failure and 3 is cancel, and any other what
     * is ignored. The no-arg Handler binds to the looper of the thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 2) {
                Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 3) {
                Toast.makeText(getContext(), "分享取消", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Each tap builds fresh ShareParams, so one share never carries values left over from another.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_name) {

                ShareParams shareParams = new ShareParams();

                // SHARE_WEBPAGE tells JShare to send the link, title, text and thumbnail set below
                // as one web-page share.
                shareParams.setShareType(Platform.SHARE_WEBPAGE);


//        添加text
        shareParams.setText(getResources().getString(R.string.app_name)+"APP是由示例软件公司研发的一款全民健身手机端应用软件。为响应体育惠民的国家政策，在天津滨海新区教育体育局的大力推动下，弘扬体育强国的精神，倡导居民积极运动、拥抱健康生活，"+getResources().getString(R.string.app_name)+"通过整合中小学学校场地、各类健身场馆、知名健身教练、人气俱乐部及体质监测中心等资源，为天津居民打造互联网共享型体育服务平台");
        //添加标题
        shareParams.setTitle("欢迎使用"+getResources().getString(R.string.app_name)+"APP");
            shareParams.setUrl("http://www.sports-app.example/index.html");
//        添加缩略图
        shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), com.bhxdty.prilatro.R.mipmap.sd_logo));

                // platform_name comes from the tapped board entry, and
                // ShareUtils.getNorLisener(getActivity()) receives the result of the share.
                JShareInterface.share(platform_name, shareParams, ShareUtils.getNorLisener(getActivity()));
        }

    };

}
