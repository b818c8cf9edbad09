/*
 * Shows a paged list of clubs fetched from the server, and keeps the first page in a database
 * cache. On start, an empty list is filled from the cached first page if CacheUtils accepts it,
 * and from the network otherwise. Pull-to-refresh and load-more both go through getFinder, which
 * sends the current pageindex. A successful first page replaces the cached row and the shared
 * list, and later pages are appended. Empty and failed responses step pageindex back so the same
 * page is asked for again, and the inner adapter renders that same list and opens the club screen
 * on tap.
 */
package com.prilatro.main.FindPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.prilatro.main.FindPack.FindPojo.ClubPojo;
import com.prilatro.main.clubPack.ClubMoreActivity;
import com.prilatro.utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinderSubFrgment02 extends BaseFragmentByAll {


    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    FinderAdapter clubAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 1-based page number sent as pageNumber. Refresh resets it to 1 and load-more raises it
     * before the request; the empty-body and error paths lower it again, but never below 1.
     */
    int pageindex = 1;
    /**
     * FinderAdapter reads these rows on every bind; getFinder and replaceCacheDate refill the list
     * in place and then notify the adapter.
     */
    ArrayList<ClubPojo.ResBean> list = new ArrayList<>();


    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static FinderSubFrgment02 newInstance(String desc) {

        Bundle bundle = new Bundle();
        FinderSubFrgment02 fragment = new FinderSubFrgment02();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_finder_list, null, false);
        unbinder = ButterKnife.bind(this, view);
        clubAdapter = new FinderAdapter(R.layout.sd_finder_club_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(clubAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1. getFinder clears the list only once
                // page 1 succeeds, so the old rows stay visible until then.
                pageindex = 1;
                getFinder();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. If the request fails, getFinder's callbacks step it
                // back so the next load-more retries the same page.
                pageindex++;
                getFinder();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Loads only when the list is empty, so returning to a filled fragment does not reload
            // it; any exception here is swallowed.
            if (clubAdapter.getItemCount() <= 0) {
                pageindex = 1;
                replaceCacheDate();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the first cached ClubPojo row when it has results and a cache time and
     * CacheUtils.isClearHourCacheDao returns false for it. In every other case, including a
     * database exception, it falls back to getFinder. The table holds a single page-1 row because
     * getFinder deletes all rows before inserting.
     */
    public void replaceCacheDate(){
        try {
            List<ClubPojo> clubPojos = BaseApplication.getmDaoSession().getClubPojoDao().queryBuilder()
                    .list();
            if (clubPojos != null && clubPojos.size() > 0 && clubPojos.get(0).getRes() != null
                    && clubPojos.get(0).getCacheTimePojo() != null
                    && !CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getClubPojoDao(),
                    clubPojos.get(0).getCacheTimePojo().getCacheTime(), clubPojos.get(0))) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                list.addAll(clubPojos.get(0).getRes());
                clubAdapter.notifyDataSetChanged();
                // Stops the refresh animation even though no request was sent.
                finishLoad();
            }else {
                getFinder();
            }
        }catch (Exception e){
            getFinder();
        }
    }


    /**
     * Ends both the refresh and the load-more animation, because callers don't track which gesture
     * started the request. The try/catch absorbs calls made after onDestroyView, when the bound
     * views are null.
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
     * Posts pageindex with a page size of 10 and ctype 1. The request is tagged with this fragment
     * so OkGo can cancel it by tag.
     */
    void getFinder() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNumber", "" + pageindex);
        param.put("pageCount", "10");
        param.put("ctype", "1");
        OkGo.<String>post(API.getappclublist)//
                .tag(this)//
                .params(param)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            // An empty body counts as no page and rolls back, e.g. pageindex 3
                            // becomes 2, so the next load-more asks for page 3 again; onFinish
                            // still ends the animations.
                            if (MyTextUtils.isEmpty(response.body())) {
                                if (pageindex > 1) {
                                    pageindex--;
                                }
                                return;
                            }
                            ClubPojo clubPojo = JSON.parseObject(response.body(), ClubPojo.class);
                            if (clubPojo.getCode().equals("200")) {
                                // Page 1 replaces the list. The cache is rewritten only when page
                                // 1 has results, so an empty first page clears the screen but
                                // keeps the previous cached row.
                                if (pageindex == 1) {
                                    list.clear();
                                    if (clubPojo.getRes() != null && clubPojo.getRes().size() > 0) {
                                        try {
                                            // Deleting first leaves exactly one row, the one
                                            // replaceCacheDate reads with get(0), and the time
                                            // stamped here is what CacheUtils later checks. A
                                            // database failure is ignored and the fresh rows are
                                            // still shown.
                                            BaseApplication.getmDaoSession().getClubPojoDao().deleteAll();
                                            BaseCacheTimePojo basePojo = new BaseCacheTimePojo();
                                            basePojo.setCacheTime(System.currentTimeMillis());
                                            clubPojo.setCacheTimePojo(basePojo);
                                            BaseApplication.getmDaoSession().getClubPojoDao().insertOrReplace(clubPojo);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                                if (clubPojo.getRes() != null) {
                                    list.addAll(clubPojo.getRes());
                                }

                                clubAdapter.notifyDataSetChanged();
                            } else {
                                // Shows the server's msg text, and the list is not changed.
                                Toast.makeText(getContext(), "" + clubPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A parse failure or a missing code ends up here, so it is handled
                            // like a request error and the page is rolled back.
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        if (pageindex > 1) {
                            pageindex--;
                        }
                        // HTTP 500 gets the server-error text. Every other failure, including
                        // parse errors routed here from onSuccess, gets the network-error text.
                        if (response.code() == 500) {
                            com.prilatro.myview.Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            com.prilatro.myview.Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both onSuccess and onError, so this is the one
                        // place where loading state ends.
                        super.onFinish();
                        finishLoad();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Holds no data of its own and renders the outer list field; onBindViewHolder passes each
     * position's row to convert.
     */
    public class FinderAdapter extends RecyclerView.Adapter<BaseViewHolder> {


        int layoutResId;

        public FinderAdapter(int layoutResId) {
            this.layoutResId = layoutResId;
        }


        /**
         * Binds name, address, concern degree and member count as text. Loads the image with 20px
         * rounded corners at 300x300, using the default head icon while loading, for a null path
         * and on failure. A new click listener is set on every bind so a recycled row opens the
         * club it now shows, passing its id and name to ClubMoreActivity.
         */
        protected void convert(BaseViewHolder viewHolder, final ClubPojo.ResBean item) {

            viewHolder
                    .setText(R.id.title_tv, MyTextUtils.getNotNullString(item.getName()))
                    .setText(R.id.address_tv, MyTextUtils.getNotNullString(item.getAddress()))
                    .setText(R.id.hot_tv, MyTextUtils.getNotNullString(item.getConcerndegree() + ""))
                    .setText(R.id.look_tv, MyTextUtils.getNotNullString(item.getMembercount() + ""));
            ImageView img = viewHolder.getView(R.id.head_pic);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.mipmap.scorety_head_null_icon)
                    .fallback(R.mipmap.scorety_head_null_icon)
                    .error(R.mipmap.scorety_head_null_icon);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ClubMoreActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getName());
                    startActivity(intent);
                }
            });
            Glide.with(FinderSubFrgment02.this.getActivity())
                    .load(item.getImgpath())
                    .apply(options)
                    .into(img);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(layoutResId, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
            convert(viewHolder, list.get(position));
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty.
            return list == null ? 0 : list.size();
        }
    }


}
