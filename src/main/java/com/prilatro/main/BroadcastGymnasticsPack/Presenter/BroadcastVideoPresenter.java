/*
 * Backs a single-video screen. It is built with the activity and one video item, reads the ids and
 * the share text from the intent, and its click listener handles back, share and vote. A vote
 * posts the item's school, group and both ids to the vote endpoint; on success it raises the
 * item's count, rewrites two count labels in the activity and increments newAddLikeCount for the
 * caller to read. Sharing builds a share board on first use; picking a platform shares a web-page
 * link through JShare and separately reports the forward to the server. No local check stops
 * repeated votes, so the server's reply code decides each one.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastMainModel;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;

public class BroadcastVideoPresenter extends BroadcastVideoBasePresenter{
    private ShareBoard mShareBoard;
    BaseActivity activity;
    BroadcastVideoItemPojo pojo;
    View.OnClickListener clickListener;
    /**
     * These fields hide the base class fields of the same names. They are set only in the
     * constructor, while the inherited getActivityid and getProjectid return the base fields.
     */
    String activityid;
    String projectid;
    String shareUrl;
    String title;
    String message;
    /**
     * Counts the votes that succeeded on this screen, starting from 0 and increasing by one for
     * each 200 reply.
     */
    int newAddLikeCount;
    public BroadcastVideoPresenter(BaseActivity activity, BroadcastVideoItemPojo pojo) {
        this.activity = activity;
        this.pojo = pojo;
        this.activityid=activity.getIntent().getStringExtra("activityid");
        this.projectid=activity.getIntent().getStringExtra("projectid");
        // May be null or empty; in that case the share listener falls back to the model's item
        // share URL.
        this.shareUrl= activity.getIntent().getStringExtra("shareUrl");
        this.title=activity.getIntent().getStringExtra("shareTitle");
        this.message=activity.getIntent().getStringExtra("shareMessage");
        this.newAddLikeCount=0;
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    public View.OnClickListener getClickListener() {
        if (clickListener==null)
            loadClickLisener();
        return clickListener;
    }

    private void loadClickLisener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ivBack:
                    case R.id.linBack:
                        activity.onBackPressed();
                        break;
                    case R.id.share: {
                        // The board is built on the first share tap and reused afterwards. A
                        // non-null name list must hold at least two entries, the first for the
                        // first platform and the second for the second; a null list yields a board
                        // with no platforms added here.
                        if (mShareBoard == null) {
                            mShareBoard = new ShareBoard(getActivity());
                            List<String> channels= JShareUtils.getShareNames();
                            if(channels!=null){
                                SnsPlatform weixin= ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key",channels.get(0), "jiguang_socialize_wechat","jiguang_socialize_wechat", 0);
                                SnsPlatform weixinPyq= ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key",channels.get(1),"jiguang_socialize_wxcircle","jiguang_socialize_wxcircle", 1);
                                mShareBoard.addPlatform(weixin);
                                mShareBoard.addPlatform(weixinPyq);
                            }
                            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                        }
                        mShareBoard.show();
                        break;
                    }
                    case R.id.scoreint_tv:
                        try {
                            // The clicked view is cast to TextView, and any exception, including a
                            // failed cast, is swallowed so the tap simply does nothing.
                            likeVideoByMore(pojo.getSchoolid(), (TextView) v,pojo.getSchooltype());
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        };
    }



    public void likeVideoByMore(String schoolid, final TextView v,String groupid) {
        if (getActivity() == null)
            return;
        if (!LoginUtils.haveLogin(getActivity(), true, true))
            return;
        // Loading is shown after the activity and login checks pass, and onFinish dismisses it
        // whatever the reply.
        getActivity().showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolid", schoolid+"");
        params.put("activityid", activityid);
        params.put("projectid",projectid);
        params.put("groupid",groupid);
        OkGo.<String>post(API.addapponlineactivityvote).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // The reply is parsed only for its code and message.
                AboutsReportPojo pojo1 = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (pojo1.getCode().equals("200")) {
                    // Each update sits in its own try block, so a missing label does not stop the
                    // other label, the counter or the toast.
                    try {
                        pojo.setVotecount(pojo.getVotecount()+1);
                    } catch (Exception e) {
                    }
                    try {
                        ((TextView) activity.findViewById(R.id.tv_broadcast_like_num)).setText(""+MyTextUtils.getNumberToEnglish(pojo.getVotecount()));
                    } catch (Exception e) {
                    }
                    try {
                        ((TextView) activity.findViewById(R.id.bottom_like_num_tv)).setText(""+MyTextUtils.getNumberByInterval(",", 4, pojo.getVotecount()));
                    } catch (Exception e) {
                    }
                    newAddLikeCount++;
                    Toast.makeText(getActivity(), "投票成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), pojo1.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    getActivity().dismissLoading();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * The anonymous listener reads shareUrl, message, title and pojo through the outer instance
     * when a platform is clicked, so it uses the values the constructor set.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, String channel){
            ShareParams shareParams = new ShareParams();
            // A null or empty intent URL falls back to the model's share URL, and getNotNullString
            // guards against a null result there.
            shareParams.setUrl(MyTextUtils.isEmpty(shareUrl)?MyTextUtils.getNotNullString(BroadcastMainModel.getItemShareurl()):shareUrl);
            shareParams.setText(message);
            shareParams.setTitle(title);
            // The logo is decoded again on each share and used both as the share image and as the
            // mini-program image.
            shareParams.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.sd_logo));
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.sd_logo));
            // share as a web page
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            JShareInterface.share(channel, shareParams, ShareUtils.getNorLisener(getActivity()));
            // The forward is reported right after the share call, not from the share result
            // listener, so it is recorded whatever the share's outcome.
            videoShare(pojo.getSchoolid(),pojo.getSchooltype());
        }
    };

    /**
     * Sends the forward report without showing a loading indicator, and its callbacks do nothing
     * beyond the superclass defaults, so the reply is ignored.
     */
    public void videoShare(String schooldid,String schooltype) {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolid", "" + schooldid);
        params.put("activityid", activityid);
        params.put("projectid", projectid);
        params.put("groupid", schooltype);
        OkGo.<String>post(API.addapponlineactivityforward).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Lets the caller read how many votes succeeded while this presenter was alive.
     */
    public int getNewAddLikeCount() {
        return newAddLikeCount;
    }
}
