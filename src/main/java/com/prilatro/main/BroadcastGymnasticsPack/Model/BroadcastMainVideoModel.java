/*
 * Keeps a paging cursor for one activity and project, both fixed at construction, and posts the
 * page number, page size and either the school type or a search name to fetch video entries.
 * upDate and search reset to page 1, while addDate advances first, so the first load-more after a
 * refresh requests page 2. backPage undoes a failed advance but never goes below 1. Replies go
 * straight to the caller's callback.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Model;

import com.lzy.okgo.OkGo;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;

import java.util.HashMap;
import java.util.Map;

public class BroadcastMainVideoModel {
    /**
     * 页数
     */
    int page=1;
    int size=20;
    /**
     * 项目id
     */
   String projectid;
    /**
     * 活动id
     */
    String activityid;
    String title;

    public BroadcastMainVideoModel(String activityid,String projectid,String title) {
       this.activityid=activityid;
        this.projectid=projectid;
       this.title=title;
    }

    public void upDate(String schooltype,MyStringCallback callback){
        page=1;
        Map<String,String> map=new HashMap<>();
        map.put("pageNumber",page+"");
        map.put("pageCount",size+"");
        // Concatenating with an empty string sends the text "null" when schooltype is null, rather
        // than leaving the parameter out.
        map.put("schooltype",schooltype+"");
        map.put("activityid",activityid);
        map.put("projectid",projectid);
        OkGo.<String>post(API.getapponlineactivitylist)
                .params(map)
                .execute(callback);
    }
    public void addDate(String schooltype,MyStringCallback callback){
        // Incremented before the request, so the caller must call backPage if this page fails;
        // otherwise the next call skips it.
        page++;
        Map<String,String> map=new HashMap<>();
        map.put("pageNumber",page+"");
        map.put("pageCount",size+"");
        map.put("schooltype",schooltype+"");
        map.put("activityid",activityid);

        map.put("projectid",projectid);

        OkGo.<String>post(API.getapponlineactivitylist)
                .params(map)
                .execute(callback);
    }
    public void backPage(){
        if (page>1){
            page--;
        }
    }


    /**
     * Starts again at page 1, as upDate does. It sends name in place of schooltype.
     */
    public void search(String name,MyStringCallback callback){
        page=1;
        Map<String,String> map=new HashMap<>();
        map.put("pageNumber",page+"");
        map.put("pageCount",size+"");
        map.put("name",name+"");
        map.put("activityid",activityid);
        map.put("projectid",projectid);
        OkGo.<String>post(API.getapponlineactivitybyschoolid)
                .params(map)
                .execute(callback);
    }

    public String getTitle() {
        return title;
    }

    public int getPage() {
        return page;
    }
}
