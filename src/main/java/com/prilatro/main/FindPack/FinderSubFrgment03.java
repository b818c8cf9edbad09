/*
 * Shows one paged category of news items. The category comes from the "type" argument, which
 * defaults to "0" when absent, as it is with newInstance. onStart starts a pull-to-refresh when
 * the list is empty and canreplace is true, and the refresh and load-more listeners set pageindex
 * before calling getFinder. Pages with items replace or extend the list that the adapter shares,
 * and an empty view is toggled after every request. Tapping an item opens an H5 page through
 * ARouter, with a share link built from the item's fields.
 */
package com.prilatro.main.FindPack;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.pojo.FinderPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinderSubFrgment03 extends BaseFragmentByAll {


    /**
     * type is sent as ctype; title is derived from it in onCreate and passed on to the H5 page.
     */
    String type, title;

    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_f)
    View empty_f;
    FinderAdapter finderAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    int pageindex = 1;
    /**
     * The same list object is handed to FinderAdapter, so changes made here are what the adapter
     * renders.
     */
    ArrayList<FinderPojo.ResBean> list = new ArrayList<>();

    FinderPojo finderPojo;

    /**
     * When false, onStart leaves an empty list empty instead of refreshing. It is set through
     * setCanreplace.
     */
    boolean canreplace = true;

    public static FinderSubFrgment03 newInstance(String desc) {

        Bundle bundle = new Bundle();
        FinderSubFrgment03 fragment = new FinderSubFrgment03();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null, and newInstance sets a bundle. Types 0 to 3 get their
        // own titles and any other value gets a generic one.
        type = getArguments().getString("type", "0");
        if (type.equals("0")) {
            title = "最新资讯";
        } else if (type.equals("1")) {
            title = "官方新闻";
        } else if (type.equals("2")) {
            title = "赛事速递";
        } else if (type.equals("3")) {
            title = "每日推荐";
        } else {
            title = "新闻";
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (canreplace) {
                // autoRefresh shows the header and fires the refresh listener, which resets
                // pageindex to 1 and calls getFinder; any exception is ignored.
                if (finderAdapter.list.size() <= 0) {
                    refreshLayout.autoRefresh();
                }
            }
        } catch (Exception e) {
        }
    }

    public void setCanreplace(boolean canreplace) {
        this.canreplace = canreplace;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_finder_list, null, false);
        unbinder = ButterKnife.bind(this, view);
        finderAdapter = new FinderAdapter(R.layout.sd_finder_list_item, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(finderAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getFinder();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageindex++;
                getFinder();
            }
        });
        return view;
    }


    void getFinder() {
        Map<String, String> param = new HashMap<>();
        // Sends the 1-based page with a page size of 8.
        param.put("pageNumber", "" + pageindex);
        param.put("pageCount", "8");
        //是这个类型就不用传过去
        if (!type.equals("0")) {
            param.put("ctype", "" + type);
        }
        OkGo.<String>post(API.apiFinder)//
                .tag(this)//
                .params(param)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            // An empty body returns without changing the list or pageindex, and
                            // onFinish still runs and updates the empty view.
                            if (MyTextUtils.isEmpty(response.body())) {
                                return;
                            }
                        } catch (Exception e) {
                            onError(response);
                            return;
                        }
                        try {
                            finderPojo = JSON.parseObject(response.body(), FinderPojo.class);
                            // The list changes only for a 200 code with getSize() above zero, so
                            // an empty later page keeps the current rows.
                            if (finderPojo.getCode().equals("200")) {
                                if (finderPojo.getSize() > 0) {
                                    if (pageindex == 1) {
                                        list.clear();
                                    }
                                    // pos is the old row count. After a refresh it is 0 and the
                                    // whole list is redrawn; otherwise only the new range is
                                    // announced. With 8 rows and 8 new ones, positions 8 to 15 are
                                    // inserted and row 7 is bound again.
                                    int pos = list.size();
                                    list.addAll(finderPojo.getRes());
                                    if (pos == 0) {
                                        finderAdapter.notifyDataSetChanged();
                                    } else {
                                        finderAdapter.notifyItemRangeInserted(pos, list.size() - pos);
                                        finderAdapter.notifyItemChanged(pos - 1);

                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures and missing fields are routed to onError, which rolls
                            // back the page.
                            onError(response);
                        }

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Steps a load-more page back so the next attempt asks for it again; no
                        // message is shown.
                        if (pageindex > 1) {
                            pageindex--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // The empty view shows exactly when no rows remain after the request.
                            // Both states are finished because either gesture may have started the
                            // request, and the try/catch covers views cleared by onDestroyView.
                            empty_f.setVisibility(finderAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Sets the arguments and returns this, so the call can be chained after construction.
     */
    public FinderSubFrgment03 setArguments(Bundle bundle, int position) {
        setArguments(bundle);
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Renders the list passed to its constructor; the fragment passes its own list, which it
     * changes and then notifies about.
     */
    public class FinderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        int layoutid;
        List<FinderPojo.ResBean> list;


        public FinderAdapter(int layoutid, List<FinderPojo.ResBean> list) {
            super();
            this.layoutid = layoutid;
            this.list = list;
        }


        /**
         * Binds title and creation time and loads the image rounded at 300x300, with the default
         * drawable as placeholder, fallback and error image. A new click listener is set on every
         * bind so a recycled row opens the item it now shows.
         */
        protected void convert(BaseViewHolder viewHolder, final FinderPojo.ResBean item) {

            viewHolder
                    .setText(R.id.tvNews, item.getTitle())
                    .setText(R.id.tvTime, item.getCreatetime());
            ImageView img = viewHolder.getView(R.id.ivNews);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            Glide.with(FinderSubFrgment03.this.getActivity())
                    .load(item.getImgpath())
                    .apply(options)
                    .into(img);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends id, title, description, image path and isApp=1 to the item's content
                    // URL as query parameters. Uri.encode percent-encodes the text values so
                    // spaces or an & inside them cannot split the query. For id 5, the content URL
                    // is followed by ?id=5&title=.
                    String shareUrl = item.getContent() + "?" +
                            "id=" + item.getId() + "&" +
                            "title=" + Uri.encode(MyTextUtils.getNotNullString(title, "新闻")) + "&" +
                            "text=" + Uri.encode(item.getDescs()) + "&" +
                            "picPath=" + Uri.encode(item.getImgpath()) + "&" +
                            "isApp=" + 1;
                    // Opens the /home/h5 route with the plain content URL to load and the share
                    // link passed separately. FLAG_ACTIVITY_SINGLE_TOP reuses the target activity
                    // if it is already on top instead of stacking a new one.
                    ARouter.getInstance()
                            .build("/home/h5")//
                            .withInt("type", 1)//
                            .withString("url", item.getContent())//
                            .withString("moretitle", "" + item.getTitle())//
                            .withString("title", title)//
                            .withString("shareUrl", shareUrl)//
                            .withString("shareImagePath", item.getImgpath())//
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)//
                            .navigation();
                }
            });
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(layoutid, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
            convert(viewHolder, list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }


}
