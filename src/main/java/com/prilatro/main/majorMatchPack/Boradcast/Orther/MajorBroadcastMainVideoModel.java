/*
 * Sends paged POST requests for one match's video list through OkGo, either filtered by a type id
 * or by a search name, and hands each reply to the caller's callback. Both paths share one page
 * counter: upDate and search reset it so their request asks for page 1, and each addDate or
 * addSearch call asks for the next page. Callers read getPage when a reply arrives to tell a first
 * page from a later one.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Orther;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;

import java.util.HashMap;
import java.util.Map;

/*
分页请求赛事视频列表数据
* */
public class MajorBroadcastMainVideoModel {
    String majormatchid;
    String title;
    public MajorBroadcastMainVideoModel(String majormatchid,String title){
        this.majormatchid=majormatchid;
        this.title=title;
    }

    /**
     * Holds the page number last requested; for example search followed by two addSearch calls
     * requests pages 1, 2 and 3, leaving this at 3.
     */
    int page = 1;
    int size = 10;

    public void upDate(MyStringCallback myStringCallback,String typeid) {
        // Set to 0 because addDate increments before sending, so this request goes out as page 1.
        page = 0;
        addDate(myStringCallback,typeid);
    }

    public void addDate(MyStringCallback myStringCallback,String typeid) {
        page++;
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        params.put("classproject", typeid);
        params.put("majormatchid", majormatchid);
        // This path always sends an empty name, while the search path sends the typed text and no
        // classproject.
        params.put("name", "");
        PostRequest post = OkGo.post(API.appGetMajorMatchVideoList);
        post.params(params);
        post.execute(myStringCallback);
    }

    public void search(String name, MyStringCallback myStringCallback){
        page = 0;
        addSearch(name,myStringCallback);
    }

    public void addSearch(String name, MyStringCallback myStringCallback) {
        page++;
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        params.put("name", name + "");
        params.put("majormatchid", majormatchid);
        PostRequest post = OkGo.post(API.appGetMajorMatchVideoList);
        post.params(params);
        post.execute(myStringCallback);
    }

    public String getTitle(){
        return title;
    }

    public int getPage() {
        return page;
    }
}
