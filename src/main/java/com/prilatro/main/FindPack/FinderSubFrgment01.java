/*
 * Lists societies ten per page in a pull-to-refresh RecyclerView; pulling down reloads page 1 and
 * pulling up requests the next page. Pages come from a POST to the society list endpoint. Page 1
 * replaces the shared list field and, when non-empty, is saved with a timestamp as the single
 * cached SocietyPojo row; later pages are appended. onStart with an empty adapter calls
 * replaceCacheDate, which shows the cached first page unless it is missing or CacheUtils reports
 * it stale, and fetches otherwise. The inner adapter reads the list field directly and opens
 * SocietyMoreActivity on tap.
 */
package com.prilatro.main.FindPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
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
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.FindPack.FindPojo.SocietyPojo;
import com.prilatro.main.societyPack.SocietyMoreActivity;
import com.prilatro.utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinderSubFrgment01 extends BaseFragmentByAll {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page to request, 1-based; refresh resets it, load-more increments it before fetching, and a
     * failed request above page 1 steps it back.
     */
    int pageindex = 1;
    /**
     * Created in onCreateView; onStart reads its item count to decide whether to load.
     */
    FinderSubFrgment01.FinderAdapter societyAdapter;
    /**
     * Backing data read by FinderAdapter; each change is followed by notifyDataSetChanged.
     */
    ArrayList<SocietyPojo.ResBean> list = new ArrayList<>();
    Unbinder unbinder;

    public static FinderSubFrgment01 newInstance(String param1) {
        Bundle args = new Bundle();
        FinderSubFrgment01 fragment = new FinderSubFrgment01();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must run first, because the adapter and refresh setup below use the bound views.
        View view = inflater.inflate(R.layout.sd_finder_list, null, false);
        unbinder = ButterKnife.bind(this, view);
        societyAdapter = new FinderSubFrgment01.FinderAdapter(R.layout.sd_finder_society_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(societyAdapter);

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down starts over at page 1, which makes the response replace both the list
                // and the cache.
                pageindex = 1;
                getFinder();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, pageindex goes from 2 to 3 here and back to 2
                // if the request fails.
                pageindex++;
                getFinder();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when nothing is shown, so a filled list is not refetched; resetting pageindex
        // to 1 makes a later pull-up ask for page 2 even after cached data.
        try {
            if (societyAdapter.getItemCount() <= 0) {
                pageindex = 1;
                replaceCacheDate();
            }
        } catch (Exception e) {

        }
    }


    //更具缓存刷新页面数据
    public void replaceCacheDate() {
        // Reads all stored SocietyPojo rows and uses only the first; the local list shadows the
        // field, which is reached through this.list.
        try {
            List<SocietyPojo> list = BaseApplication.getmDaoSession().getSocietyPojoDao().queryBuilder().list();
            if (list != null && list.size() > 0 && list.get(0).getRes() != null) {
                // A missing timestamp, or isClearHourCacheDao returning true for the DAO, stored
                // time and row, sends the request to the network.
                if (list.get(0).getCacheTimePojo() == null || CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getSocietyPojoDao(), list.get(0).getCacheTimePojo().getCacheTime(), list.get(0))) {
                    getFinder();
                } else {
                    // Otherwise the cached first page replaces the list, and the indicators are
                    // stopped without any request.
                    if (this.list == null) {
                        this.list = new ArrayList<>();
                    }
                    this.list.clear();
                    this.list.addAll(list.get(0).getRes());
                    societyAdapter.notifyDataSetChanged();
                    finishLoad();
                }
            } else {
                getFinder();
            }
        } catch (Exception e) {
            // Any failure while reading the cache falls back to the network.
            getFinder();
        }
    }

    /**
     * Stops both header and footer animations, then calls dismissLoading even if stopping them
     * threw.
     */
    private void finishLoad() {
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {
        }
        dismissLoading();
    }

    /**
     * Requests page pageindex with 10 items and an empty ctype; the callback reads pageindex when
     * the response arrives, not when the request was sent.
     */
    void getFinder() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + pageindex);
        params.put("pageCount", "10");
        params.put("ctype", "");
        OkGo.<String>post(API.getappsocietylist)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body returns without touching the list or pageindex; onFinish
                        // still stops the indicators.
                        if (MyTextUtils.isEmpty(response.body()))
                            return;
                        try {
                            SocietyPojo societyPojo = JSON.parseObject(response.body(), SocietyPojo.class);
                            if (societyPojo.getCode().equals("200")) {
                                // Page 1 replaces: the list is cleared even when the response has
                                // no items, so an empty first page empties the screen.
                                if (pageindex == 1) {
                                    list.clear();
                                    if (societyPojo.getRes() != null && societyPojo.getRes().size() > 0) {
                                        try {
                                            // The cache keeps one response: all rows are deleted,
                                            // then this page is stored with the current time in
                                            // milliseconds for replaceCacheDate to check. Cache
                                            // errors are ignored so the page still shows.
                                            BaseApplication.getmDaoSession().getSocietyPojoDao().deleteAll();
                                            BaseCacheTimePojo baseCacheTimePojo = new BaseCacheTimePojo();
                                            baseCacheTimePojo.setCacheTime(System.currentTimeMillis());
                                            societyPojo.setCacheTimePojo(baseCacheTimePojo);
                                            BaseApplication.getmDaoSession().getSocietyPojoDao().insertOrReplace(societyPojo);
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                                // Pages after the first are appended below what is shown.
                                list.addAll(societyPojo.getRes());
                                societyAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "" + societyPojo.getMsg(), Toast.LENGTH_SHORT).show();
                                // A rejected page request steps pageindex back so the next pull-up
                                // asks for the same page again.
                                if (pageindex > 1) {
                                    pageindex--;
                                }
                            }
                        } catch (Exception e) {
                            // Parsing or processing errors go through onError, including its
                            // pageindex step-back.
                            onError(response);

                        }
                    }

                    // Also reached from onSuccess; pages above 1 step back while page 1 stays,
                    // then HTTP 500 shows the server error text and any other code the network
                    // error text.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageindex > 1) {
                            pageindex--;
                        }
                        if (response.code() == 500) {
                            com.prilatro.myview.Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        } else {
                            com.prilatro.myview.Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Runs after both outcomes and stops whichever indicator started the request;
                    // the try covers views nulled by onDestroyView.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Adapter over the fragment's list field; it inflates layoutResId for every row and binds each
     * row through convert.
     */
    public class FinderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        int layoutResId;

        public FinderAdapter(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
        }

        /**
         * Sets name, address, concern degree and member count as non-null text, loads the image
         * and sets the row's click handler.
         */
        protected void convert(BaseViewHolder baseViewHolder, SocietyPojo.ResBean item) {
            baseViewHolder.setText(R.id.title_tv, MyTextUtils.getNotNullString(item.getName()));
            baseViewHolder.setText(R.id.address_tv, MyTextUtils.getNotNullString(item.getAddress()));
            baseViewHolder.setText(R.id.hot_tv, MyTextUtils.getNotNullString("" + item.getConcerndegree()));
            baseViewHolder.setText(R.id.look_tv, MyTextUtils.getNotNullString("" + item.getMembercount()));

            ImageView imageView = baseViewHolder.getView(R.id.head_pic);
            // Rounds the corners with radius 20 and sizes the image to 300 by 300; the same icon
            // covers loading, a null path and a failed load.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300)
                    .placeholder(R.mipmap.scorety_head_null_icon)
                    .fallback(R.mipmap.scorety_head_null_icon)
                    .error(R.mipmap.scorety_head_null_icon);
            try {
                TextView textView = baseViewHolder.getView(R.id.address_tv);
                textView.setText(MyTextUtils.getNotNullString(item.getAddress()));
            } catch (Exception e) {
            }
            Glide.with(getActivity())
                    .load(item.getImgpath()).apply(options).into(imageView);


            // Opens SocietyMoreActivity with the society's id and name as the "id" and "title"
            // extras.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), SocietyMoreActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            BaseViewHolder viewholder = new BaseViewHolder(LayoutInflater.from(getContext()).inflate(layoutResId, viewGroup, false));
            return viewholder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
            // Position i indexes the list field directly, so the list must not change without a
            // notifyDataSetChanged call.
            convert(baseViewHolder, list.get(i));
        }

        @Override
        public int getItemCount() {
            // Zero when the list is null; onStart treats zero as nothing loaded.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Clears the bound views; requests still running meet null views inside their try blocks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
