/*
 * Fetches ranking data for one activity and project, whose ids come from the launching Activity's
 * intent. The category list comes either from two fixed entries or from the server, depending on
 * version. Each category's rank list is posted, with its type, to the endpoint given at
 * construction. All results reach the caller through the callback it passes in.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastRankTitleItemPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BroadcastRankModel {
    /**
     * 页数
     */
    int page=1;
    int size=20;
    String api;
    /**
     * 活动id
     */
    String activityid;
    /**
     * 项目id
     */
    String projectid;

    Activity activity;

    public String getActivityid() {
        return activityid;
    }

    public String getProjectid() {
        return projectid;
    }

    public BroadcastRankModel(Activity activity,String api){
        this.api=api;
        this.activity=activity;
        // getStringExtra gives null when the extra is missing, and that null is then put into
        // every request map.
        activityid=activity.getIntent().getStringExtra("activityid");
        projectid=activity.getIntent().getStringExtra("projectid");
    }

    public void getBroadcastRankTitleList(StringCallback callback,String version){
        // Because the literal is compared to version, a null version takes the network path. For
        // "0" the list is serialized to JSON and fed to onSuccess and then onFinish synchronously,
        // so the caller parses both paths the same way.
        if ("0".equals(version)){
            List<BroadcastRankTitleItemPojo> list=new ArrayList<>();
            list.add(new BroadcastRankTitleItemPojo(API.getapponlineactivityprimaryschoolrank,"小学排行","1"));
            list.add(new BroadcastRankTitleItemPojo(API.getapponlineactivitymiddleschoolrank,"中学排行","2"));
            Response<String> re=new Response<>();
            re.setBody(JSON.toJSONString(list));
            callback.onSuccess(re);
            callback.onFinish();
        }else{
            Map<String,String> map=new HashMap<>();
            map.put("activityid",activityid);
            OkGo.<String>post(API.getnewactivityschooltype)
                    .params(map)
                    .execute(callback);
        }
    }

    public void upDate(MyStringCallback callback,String schooltype){
        page=1;
        Map<String,String> map=new HashMap<>();

        map.put("type",schooltype+"");

        map.put("activityid",activityid);
        map.put("projectid",projectid);
        // Posts to the api chosen at construction, so one model serves whichever ranking endpoint
        // its screen was built for.
        OkGo.<String>post(api)
                .params(map)
                .execute(callback);
    }
    public void addDate(MyStringCallback callback,String schooltype){
        page++;
        Map<String,String> map=new HashMap<>();

        map.put("type",schooltype+"");
        map.put("activityid",activityid);
        map.put("projectid",projectid);
        OkGo.<String>post(api)
                .params(map)
                .execute(callback);
    }

    public int getPage() {
        return page;
    }
}
