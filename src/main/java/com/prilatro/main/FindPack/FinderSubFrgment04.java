/*
 * Shows a pull-to-refresh, load-more list of news items for one category, fetching pages of 20
 * over HTTP and caching the first page in the local database. onCreateView wires the list and
 * refresh callbacks and reads the category type and title from the arguments. loadCache then
 * either shows the cached first page or calls getFinder. On success, getFinder replaces the cached
 * page-1 rows and passes the result to loadPojo, which fills the list that FinderAdapter renders.
 * Every callback shares the pageindex field: refresh resets it to 1, load-more advances it, and
 * failed loads roll it back.
 */
package com.prilatro.main.FindPack;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.FinderPojoDao;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.pojo.FinderPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinderSubFrgment04 extends BaseFragmentByAll {

    Unbinder unbinder;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View empty_f;

    /**
     * One-based page number sent as pageNumber; it always names the page most recently requested,
     * or the last page that loaded after a rollback.
     */
    int pageindex = 1;

    FinderAdapter finderAdapter;
    FinderPojo finderPojo;
    /**
     * The adapter holds this same list object, so loadPojo changes it in place and then notifies
     * the adapter instead of handing over a new list.
     */
    ArrayList<FinderPojo.ResBean> list = new ArrayList<>();
    /**
     * Category id read from the arguments with default "0"; it is both the cache key for
     * FinderPojoDao and, when not "0", the id request parameter.
     */
    String type;
    /**
     * Category title used as the title extra and in the share URL; defaults to a fixed string when
     * the argument is missing.
     */
    String title;

    public static FinderSubFrgment04 newInstance( String param1) {
        Bundle bundle = new Bundle();
        FinderSubFrgment04 fragment = new FinderSubFrgment04();
        fragment.setArguments(bundle);
        return fragment;

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_finder_list, null, false);
        unbinder = ButterKnife.bind(this, view);


        // The adapter must be created before the RecyclerView gets it, and it shares the list
        // field, so it starts empty.
        finderAdapter = new FinderAdapter(R.layout.sd_finder_list_item, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(finderAdapter);

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, which later makes loadPojo clear the list and
                // makes onSuccess rewrite the cache.
                pageindex = 1;
                getFinder();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advance first so getFinder requests the next page; if that request fails, the
                // callbacks step pageindex back so the next load-more retries the same page (3
                // fails, back to 2, next pull asks for 3 again).
                pageindex++;
                getFinder();
            }
        });
        // Arguments are read after the listeners are set but before loadCache, because both
        // loadCache and getFinder need type.
        Bundle bundle=getArguments();

        type =bundle.getString("type","0");
        title =bundle.getString("title","新闻");

        loadCache();
        return view;
    }

    /**
     * Shows the first cached row for this type when it has results, without a network call; no
     * rows, empty results or any database exception fall back to getFinder.
     */
    private void loadCache() {
        try{
            List<FinderPojo> finderPojos=BaseApplication.getmDaoSession().getFinderPojoDao().queryBuilder().where(FinderPojoDao.Properties.Type.eq(type)).list();
            if(finderPojos==null||finderPojos.size()<=0||finderPojos.get(0).getRes()==null||finderPojos.get(0).getRes().size()<=0){
                getFinder();
            }else{
                loadPojo(finderPojos.get(0));
            }
        }catch (Exception e){
            getFinder();
        }
    }

    /**
     * Posts pageNumber, a fixed pageCount of 20 and, unless type is "0", the category id; the
     * request is tagged with this fragment.
     */
    void getFinder() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "" + pageindex);
        map.put("pageCount", "20");
        if(!type.equals("0")){ map.put("id", ""+type);}
        OkGo.<String>post(API.getappnewsbyclassidlist)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            // An empty body returns without touching the list or pageindex;
                            // onFinish still runs and stops the loading indicators.
                            if (MyTextUtils.isEmpty(response.body())) {
                                return;
                            }
                        }catch (Exception e){
                            onError(response);
                            return;
                        }

                        try {
                            finderPojo = JSON.parseObject(response.body(), FinderPojo.class);
                            // Only code "200" counts as success; any other code on a load-more
                            // rolls pageindex back so that page is asked for again.
                            if (finderPojo.getCode().equals("200")) {

                                // Only page 1 is cached: every stored row for this type is
                                // deleted, then the new result is tagged with the type and stored
                                // only when it has results.
                                if (pageindex == 1) {
                                    //清除缓存
                                    try {
                                        List<FinderPojo> finderPojos = BaseApplication.getmDaoSession().getFinderPojoDao().queryBuilder().where(FinderPojoDao.Properties.Type.eq(type)).list();
                                        if (finderPojos != null && finderPojos.size() > 0) {
                                            for (int i = 0; i < finderPojos.size(); i++) {
                                                BaseApplication.getmDaoSession().getFinderPojoDao().delete(finderPojos.get(i));
                                            }
                                        }
                                        finderPojo.setType(type);
                                            if (finderPojo.getRes() != null && finderPojo.getRes().size() > 0) {
                                                BaseApplication.getmDaoSession().getFinderPojoDao().insert(finderPojo);
                                        }
                                    }catch (Exception e){}
                                }
                                loadPojo(finderPojo);
                            } else if (pageindex > 1) {
                                pageindex--;
                            }
                        } catch (Exception e) {
                            // A parse failure or null code is treated like a failed page and rolls
                            // a load-more back.
                            if (pageindex > 1) pageindex--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageindex > 1) pageindex--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after success or error: the empty view shows only when the
                            // adapter has no rows, and both indicators are ended because either
                            // one may be active; the catch absorbs a callback arriving after
                            // onDestroyView has nulled these fields.
                            empty_f.setVisibility(finderAdapter.getItemCount()>0 ? View.GONE : View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();


                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Changes the list only when the pojo reports a positive size; page 1 replaces the list
     * contents, later pages append.
     */
    private void loadPojo(FinderPojo pojo) {

        if (pojo.getSize()> 0) {
            if (pageindex == 1) {
                list.clear();
            }
            int oldsize = list.size();
                list.addAll(pojo.getRes());
            // From an empty list a full refresh is used; otherwise, for example 20 old plus 20 new
            // rows, rows 20 to 39 are announced as inserted and row 19, the old last row, is
            // rebound.
            if(oldsize==0){
                finderAdapter.notifyDataSetChanged();
            }else{
                finderAdapter.notifyItemRangeInserted(oldsize, list.size() - oldsize);
                finderAdapter.notifyItemChanged(oldsize - 1);
            }
        }
    }

    /**
     * Plain RecyclerView adapter that uses BaseViewHolder only as a view helper and binds through
     * its own convert method.
     */
    public class FinderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        List<FinderPojo.ResBean> list;
        int layoutid;

        public FinderAdapter(int layid, List<FinderPojo.ResBean> list) {
            this.layoutid = layid;
            this.list = list;
        }

        /**
         * Sets title and time, loads the image at 300x300 with 20px rounded corners and the
         * default drawable for placeholder, null and error cases, then sets the click handler.
         */
        protected void convert(BaseViewHolder helperf, FinderPojo.ResBean item) {
            BaseViewHolder helper=helperf;
            helper.setText(R.id.tvNews,item.getTitle())
                    .setText(R.id.tvTime,item.getCreatetime());
            ImageView iv=   (ImageView)helper.getView(R.id.ivNews);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);

            Glide.with(getActivity())
                    .load(item.getImgpath())
                    .apply(options)
                    .into(iv);
            helper.getView(com.necer.R.id.content) .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share URL is the item's content URL with id, category title,
                    // description, image path and isApp=1 appended; each value is Uri-encoded and
                    // null fields become the text "null".
                    String temp = item.getContent() + "?id=" + Uri.encode("" + item.getId()) + "&title=" + Uri.encode(MyTextUtils.getNotNullString(title,"新闻")) + "&text=" + Uri.encode("" + item.getDescs()) + "&picPath="+ Uri.encode("" + item.getImgpath())+"&isApp=1";

                    // Opens the /home/h5 route with type 1, the raw content URL and the share
                    // data; FLAG_ACTIVITY_SINGLE_TOP is added to the launch.
                    ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", item.getContent())
                            .withString("moretitle", "" + item.getTitle())
                            .withString("title",title)
                            .withString("shareUrl", temp)
                            .withString("shareImagePath", item.getImgpath())
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }
            });
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder helper = new BaseViewHolder(LayoutInflater.from(getContext()).inflate(layoutid, parent, false));
            return helper;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            convert(holder, list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The pos argument is not used; the method returns this so it can be chained after
     * construction.
     */
    public FinderSubFrgment04 setArguments(Bundle bundle, int pos) {
        setArguments(bundle);
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; callbacks that arrive later hit the try block in onFinish.
        unbinder.unbind();
    }
}
