/*
 * Shows a paged notice list requested with type 2 and ten rows per page, with pull-to-refresh,
 * load-more, tap-to-mark-read and swipe-to-delete. Callers set pageindex before each request:
 * load-more raises it, refresh and onNoti reset it to 1, the success handler leaves it alone, and
 * onError lowers it again. A swipe keeps a reference to the swiped item itself and finds its
 * position again when the deletion is confirmed. Tapping an unread row marks it read through
 * readed; tapping a row has no other effect.
 */
package com.prilatro.main.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.Notice02Pojo;
import com.prilatro.pojo.ResultPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class NoticeFragment02 extends BaseFragmentByAll {
    /**
     * ButterKnife.bind fills this field, and the unbind call in onDestroyView sets it back to
     * null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    NoticeAdapter noticeAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page being requested. Pull-to-refresh and onNoti reset it to 1, load-more raises it by one,
     * and a failed request lowers it by one while it is above 1. Example: two successful
     * load-mores leave it at 3; a failed third raises it to 4 and then rolls it back to 3.
     */
    int pageindex = 1;

    public static NoticeFragment02 newInstance(String title) {
        Bundle args = new Bundle();
        NoticeFragment02 fragment = new NoticeFragment02();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rows shown by noticeAdapter. getNotice01 clears this list or appends to it in place and then
     * notifies the adapter.
     */
    ArrayList<Notice02Pojo.ResBean.ListBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params do not apply to the root
        // view.
        View rootView = inflater.inflate(R.layout.sd_home_health_fragment01, null, false);
        // binding to Fragment
        unbinder = ButterKnife.bind(this, rootView);
        noticeAdapter = new NoticeAdapter(R.layout.sd_mynotice_items02, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(noticeAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Resetting to page 1 makes the success handler replace the list instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                getNotice01();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // Advances before the request. A failed load-more rolls it back, so the next try
                // asks for the same page.
                pageindex++;
                getNotice01();
            }
        });
        // The initial load uses page 1. The swipe helper is attached afterwards to the bound
        // RecyclerView.
        getNotice01();
        intoDate();
        return rootView;
    }

    ItemTouchHelper ith;

    /**
     * Attaches an ItemTouchHelper that allows left or right swipes and no drag. The swiped row
     * stays slid away until the dialog is answered: confirm sends the deletion, cancel redraws the
     * row.
     */
    private void intoDate() {
        ItemTouchHelper.SimpleCallback sc = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int i) {
                // The item is captured while its adapter position still matches the row that was
                // swiped.
                final Notice02Pojo.ResBean.ListBean swiped = noticeAdapter.getData().get(viewHolder.getAdapterPosition());
                SelectDialog.show(getContext(), "提示", "确定删除该消息吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position of the swiped item is looked up at confirm time.
                        int pos = noticeAdapter.getData().indexOf(swiped);
                        // indexOf relies on the item's equals. A negative result means the item is
                        // no longer in the list, for example because a refresh cleared it, and
                        // then nothing is sent.
                        if (pos < 0)
                            return;
                        deleteNoti(pos, swiped.getId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel redraws the row at its current position so the swiped-away view
                        // slides back.
                        noticeAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                });
            }
        };
        ith = new ItemTouchHelper(sc);
        ith.attachToRecyclerView(recyclerView);
    }

    /**
     * Asks the server to delete one notice by id with type 2. A 200 reply removes the row at
     * position. Any other code, or a request error, redraws the row so it reappears.
     */
    private void deleteNoti(final int position, String ids) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", ids);
        hashMap.put("isdelete", "1");
        hashMap.put("type", "2");
        OkGo.<String>post(API.appeditnotice)
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        AboutsReportPojo resultPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (resultPojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            noticeAdapter.removeDate(position);
                        } else {
                            Toast.makeText(getContext(), "" + resultPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            noticeAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // The row is redrawn before the message is built, so it returns even
                            // if getResources throws.
                            noticeAdapter.notifyItemChanged(position);
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Requests page pageindex with 10 rows and type 2. On a 200 reply, page 1 replaces the list
     * and any other page is appended. Example: load-more from page 1 sets pageindex to 2, and the
     * reply's rows are added after the first ten.
     */
    void getNotice01() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNumber", pageindex + "");
        hashMap.put("pageCount", "10");
        hashMap.put("type", "2");
        OkGo.<String>post(API.apiNotice).tag(this)
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The empty check sits inside the try, so an empty body, a parse error and
                        // a missing field all leave the list unchanged.
                        try {
                            if (MyTextUtils.isEmpty(response.body()))
                                return;
                            Notice02Pojo resultPojo = JSON.parseObject(response.body(), Notice02Pojo.class);
                            if (resultPojo.getCode().equals("200")) {
                                if (pageindex == 1)
                                    list.clear();
                                list.addAll(resultPojo.getRes().getList());
                                noticeAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The guard keeps pageindex at 1 or more, so a failed first-page load
                        // stays on page 1.
                        if (pageindex > 1)
                            pageindex--;
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Stops both the refresh header and the load-more footer. The try covers
                    // refreshLayout being null after onDestroyView.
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
     * Public entry point that reloads from page 1 without showing the refresh header.
     */
    public void onNoti() {
        try {
            pageindex = 1;
            getNotice01();
        } catch (Exception e) {

        }
    }

    /**
     * Clears the ButterKnife bindings; callbacks that arrive later see null view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Binds time, nickname, content, the excute field and a status label, where only islook "1"
     * counts as read. The click listener is set again on every bind, so a recycled row acts on its
     * current item.
     */
    public class NoticeAdapter extends BaseQuickAdapter<Notice02Pojo.ResBean.ListBean, BaseViewHolder> {

        public NoticeAdapter(int layoutResId, @Nullable List<Notice02Pojo.ResBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Removes the item at position and redraws the whole list, so every later row's position
         * drops by one.
         */
        public void removeDate(int position) {
            mData.remove(position);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(final BaseViewHolder viewHolder, final Notice02Pojo.ResBean.ListBean item) {
            viewHolder.setText(R.id.tvTime, item.getCreatetime())
                    .setText(R.id.tvNickname, item.getNickname())
                    .setText(R.id.tvAction, item.getContent())
                    .setText(R.id.tvWhat, item.getExcute())
                    .setText(R.id.tvStatus, item.getIslook().equals("1") ? "已读" : "未读");
            viewHolder.getView(R.id.linMain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on rows that are already read do nothing.
                    if (!item.getIslook().equals("1")) {
                        readed(item, (TextView) viewHolder.getView(R.id.tvStatus));
                    }
                }
            });
        }
    }

    /**
     * Marks the notice read on the server with type 2. On a 200 reply it updates the item and the
     * row's status view in place. The host activity is cast to Mynotice for its loading indicator.
     * A request error only hides the indicator and shows no message.
     */
    private void readed(Notice02Pojo.ResBean.ListBean item, TextView tv) {
        Mynotice mynotice = (Mynotice) getActivity();
        mynotice.showLoading();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", item.getId());
        hashMap.put("islook", "1");
        hashMap.put("type", "2");
        OkGo.<String>post(API.apiNoticeRead).tag(this)
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The indicator is dismissed before parsing, so it is already hidden if
                        // the body cannot be parsed.
                        mynotice.dismissLoading();
                        ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (!resultPojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), "" + resultPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // If updating the item or the view throws, autoRefresh reloads the
                            // list from page 1 through the refresh listener.
                            try {
                                item.setIslook("1");
                                tv.setText("已读");
                            } catch (Exception e) {
                                refreshLayout.autoRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mynotice.dismissLoading();
                    }
                });
    }
}
