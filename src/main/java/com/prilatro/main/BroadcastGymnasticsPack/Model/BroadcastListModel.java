package com.prilatro.main.BroadcastGymnasticsPack.Model;

import com.lzy.okgo.OkGo;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;

import java.util.HashMap;
import java.util.Map;

public class BroadcastListModel {
    int page=1;
    int size=20;


    /**
     * Advances before the request, so the first load-more after a refresh asks for page 2. A
     * failed request steps the page back through backPage.
     */
    public void addPage(MyStringCallback callback){
        page++;
        getBroadcastList(callback);
    }
    public void backPage(){
        if (page>1){
            page--;
        }
    }
    /**
     * Resets to page 1. The presenter treats a page-1 response as a full replacement of the list
     * and of the cache.
     */
    public void upDate(MyStringCallback callback){
        page=1;
        getBroadcastList(callback);
    }

    /**
     * 目前页数
     * @return
     */
    public int getPage() {
        return page;
    }
    /**
     * 每页条数
     * @return
     */
    public int getSize() {
        return size;
    }

    /**
     * 获取广播体操库
     * @param callback
     */
    public void getBroadcastList(MyStringCallback callback){
        Map<String,String> map=new HashMap<>();
        map.put("pageNumber",page+"");
        map.put("pageCount",size+"");

        OkGo.<String>post(API.getonlineactivitiesList).params(map).execute(callback);

    }
}
