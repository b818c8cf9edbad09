/*
 * Holds one share link in a static field, so every instance and caller reads and writes the same
 * value. It also posts the activity, project and flag ids to fetch a school list, and the response
 * goes to the given callback.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Model;

import com.lzy.okgo.OkGo;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;

import java.util.HashMap;
import java.util.Map;

public class BroadcastMainModel {
    public static String itemShareurl;

    public static void setItemShareurl(String itemShareurl) {
        BroadcastMainModel.itemShareurl = itemShareurl;
    }

    public static String getItemShareurl() {
        return itemShareurl;
    }

    /**
     * 获得小中学的列表
     * @param callback
     */
    public void getBroadcastSchoolList(MyStringCallback callback,String activityid,String projectid,String flag){
        Map<String,String > map=new HashMap<>();
        map.put("activityid",activityid);
        map.put("flag",flag);
        map.put("projectid",projectid);
        OkGo.<String>post(API.getschooltype2)
                .params(map)
                .execute(callback);
    }
}
