/*
 * Opens the follow-up screen for a tapped home entry. OnlinActiviteReportType looks up a match's
 * jump rule on the server and opens either the broadcast screen or an H5 description page.
 * ActiviteReportType asks for the user's online sport report and opens either school selection or
 * the online activity home. Both share the static bannerReportNet flag as one in-flight guard: it
 * is set before the POST and cleared in onFinish, so a tap on either entry while a request is
 * pending only shows a wait toast. Responses are parsed with fastjson, a code other than "200"
 * shows the server message, and transport errors show a server-error text for HTTP 500 and a
 * net-error text otherwise.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastMainActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.OnlieActivityReportPojo;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack.OnlineActiviteSelectSchoolActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActivityMainReportPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.HashMap;
import java.util.Map;

public class HomeBindUtils {

    /**
     * True while a request from either method is pending; it is read and written only through the
     * synchronized accessors below, so both methods see the same value.
     */
    private static boolean bannerReportNet = false;


    /**
     * The caller's activity and project ids are used only when there is no match id; when there is
     * one, the ids come from the server response instead.
     */
    public static void OnlinActiviteReportType(Context activity,String matchid,String activityId,String projectId){


        // With no match id there is nothing to look up, so the broadcast screen opens at once with
        // flag "0", without touching the busy flag or the network.
        if (MyTextUtils.isEmpty(matchid)){
            Intent intent=new Intent(activity, BroadcastMainActivity.class);
            intent.putExtra("activityid",activityId);
            intent.putExtra("projectid",projectId);
            intent.putExtra("flag","0");
            activity.startActivity(intent);
            return;
        }

        // Rejects the tap while a request from this method or from ActiviteReportType is still in
        // flight.
        if (isBannerReportNet()){
            Toast.makeText(activity,"请稍等",Toast.LENGTH_SHORT).show();
            return;
        }

        // Set before the request starts; onFinish is the only place that clears it, so the guard
        // is released after both the success and the error path.
        setBannerReportNet(true);


        Map<String,String> map=new HashMap<>();
        map.put("matchid",matchid);

        // Tagging the request with the context lets OkGo cancel it by that tag.
        OkGo.<String>post(API.getbennerversion)
                .tag(activity)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        OnlieActivityReportPojo pojo= JSON.parseObject(response.body(), OnlieActivityReportPojo.class);
                        if ("200".equals(pojo.getCode())){
                            // Jump "1" opens the broadcast screen with the server's activity and
                            // project ids and flag "1". Any other value opens the H5 page for the
                            // introduce URL with the match id as its id. buttonFlag is 1 when the
                            // button field is "0" and 0 for any other value.
                            if ("1".equals(pojo.getRes().getJump())){
                                Intent intent=new Intent(activity, BroadcastMainActivity.class);
                                intent.putExtra("activityid",pojo.getRes().getActivityid());
                                intent.putExtra("projectid",pojo.getRes().getProjectid());
                                intent.putExtra("flag","1");
                                activity.startActivity(intent);
                            }else {
                                //跳转到web页面
                                ARouter.getInstance()
                                        .build("/home/h5")
                                        .withInt("type",1)
                                        .withString("url", MyTextUtils.getNotNullString(pojo.getRes().getIntroduceurl()))
                                        .withString("title",MyTextUtils.getNotNullString("活动说明"))
                                        .withString("moretitle","")
                                        .withInt("buttonFlag","0".equals(pojo.getRes().getButton())?1:0)
                                        .withString("id",matchid)
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .navigation();
                            }
                        }else {

                            // Prefixing with "" turns a null message into the text "null" instead
                            // of passing null to the toast.
                            Toast.makeText(activity,""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only status 500 counts as a server fault; every other failure, including
                        // timeouts and other status codes, is reported as a network error.
                        if (response.code()==500){
                            Toast.makeText(activity,""+activity.getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(activity,""+activity.getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        setBannerReportNet(false);
                    }
                });
    }

    /**
     * Posts with no parameters and routes on the game id in the reply, under the same busy guard
     * as the banner lookup.
     */
    public static void ActiviteReportType(Context activity){

        if (isBannerReportNet()){
            Toast.makeText(activity,"请稍等",Toast.LENGTH_SHORT).show();
            return;
        }

        setBannerReportNet(true);


        Map<String,String> map=new HashMap<>();

        OkGo.<String>post(API.getapponlinesportuserreportinfo)
                .tag(activity)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        OnlineActivityMainReportPojo pojo= JSON.parseObject(response.body(), OnlineActivityMainReportPojo.class);
                        if ("200".equals(pojo.getCode())){
                            // An empty game id sends the user to school selection; otherwise the
                            // online activity home opens with the returned org id and game id.
                            if (MyTextUtils.isEmpty(pojo.getRes().getGameid())){

                                Intent intent=new Intent(activity, OnlineActiviteSelectSchoolActivity.class);
                                activity.startActivity(intent);
                            }else {
                                //跳转到主页
                                Intent intent=new Intent(activity, OnlineActivitieMainActivity.class);
                                intent.putExtra("orgid",pojo.getRes().getOrgid());
                                intent.putExtra("gameid",pojo.getRes().getGameid());
                                activity.startActivity(intent);
                            }
                        }else {

                            Toast.makeText(activity,""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code()==500){
                            Toast.makeText(activity,""+activity.getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(activity,""+activity.getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // Clears the shared guard so either entry can be tapped again once this
                        // request ends.
                        setBannerReportNet(false);
                    }
                });
    }



    /**
     * Synchronized on the class, so both request methods and their callbacks go through the same
     * lock.
     */
    public static synchronized boolean isBannerReportNet() {
        return bannerReportNet;
    }

    public static synchronized void setBannerReportNet(boolean bannerReportNet) {
        HomeBindUtils.bannerReportNet = bannerReportNet;
    }
}
