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
import com.prilatro.pojo.Notice01Pojo;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.push.PushReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class NoticeFragment01 extends BaseFragmentByAll {
    /**
     * Paged list of type 1 notices that the user can swipe to delete and tap to mark read and
     * open. The list is backed by the shared list field. Views are bound in onCreateView and
     * cleared in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    NoticeAdapter noticeAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and advanced only after a
     * successful load, so load-more just repeats the call. For example, after the first load it is
     * 2, and load-more asks for page 2.
     */
    int pageindex = 1;

    public static NoticeFragment01 newInstance(String title) {
        Bundle args = new Bundle();
        NoticeFragment01 fragment = new NoticeFragment01();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is built over this same list, so clearing or appending here and then calling
     * notifyDataSetChanged updates the rows.
     */
    ArrayList<Notice01Pojo.ResBean.ListBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without a parent, so layout params from a container are not
        // applied.
        View rootView = inflater.inflate(R.layout.sd_home_health_fragment01, null, false);
        // binding to Fragment
        unbinder = ButterKnife.bind(this, rootView);
        // This shares the row list with the fetch and delete code. Replacing the list object would
        // disconnect it from the adapter.
        noticeAdapter = new NoticeAdapter(R.layout.sd_mynotice_items01, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(noticeAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the next successful load clear the list instead of
                // appending to it.
                pageindex = 1;
                getNotice01();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                getNotice01();
            }
        });
        // Loads the first page as soon as the view exists.
        getNotice01();
        intoDate();
        return rootView;
    }

    /**
     * Sends a request to mark one notice read. The host activity must be a Mynotice, because its
     * loading indicator is used. On success only this item and its status view change; the list is
     * not reloaded.
     */
    private void readed(Notice01Pojo.ResBean.ListBean item, TextView tv) {
        Mynotice mynotice = (Mynotice) getActivity();
        mynotice.showLoading();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", item.getId());
        hashMap.put("islook", "1");
        hashMap.put("type", "1");
        OkGo.<String>post(API.apiNoticeRead).tag(this)
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The loading indicator is hidden before the code is checked, so every
                        // successful response closes it.
                        mynotice.dismissLoading();
                        ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (!resultPojo.getCode().equals("200")) {
                            Toast.makeText(mynotice, MyTextUtils.getNotNullString(resultPojo.getMsg()), Toast.LENGTH_SHORT).show();
                            mynotice.dismissLoading();
                        } else {
                            try {
                                // The item is updated as well as the text view. Otherwise the next
                                // rebind would show the old unread text again.
                                item.setIslook("1");
                                tv.setText("已读");
                                mynotice.dismissLoading();
                            } catch (Exception e) {
                                // If updating the row fails, the whole list is reloaded instead.
                                refreshLayout.autoRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mynotice.dismissLoading();
                        // HTTP 500 gets the server error message; any other failure gets the
                        // network error message.
                        if (response.code() == 500) {
                            Toast.makeText(mynotice, mynotice.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mynotice, mynotice.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    ItemTouchHelper ith;

    private void intoDate() {
        // Rows can be swiped left or right but not dragged. A swipe only asks for confirmation;
        // nothing is removed until the server agrees.
        ItemTouchHelper.SimpleCallback sc = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int i) {
                SelectDialog.show(getContext(), "提示", "确定删除该消息吗 ", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read when the user confirms, not when the swipe
                        // happened.
                        deleteNoti(viewHolder.getAdapterPosition(), noticeAdapter.getData().get(viewHolder.getAdapterPosition()).getId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rebinding the swiped row draws it back in place after the user cancels.
                        noticeAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                });
            }
        };
        ith = new ItemTouchHelper(sc);
        ith.attachToRecyclerView(recyclerView);
    }

    /**
     * Asks the server to delete the notice with the given id. The row is removed locally only on
     * code "200". On any other code or an error, the row is rebound so the swiped-away item
     * reappears.
     */
    private void deleteNoti(final int position, String ids) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isdelete", "1");
        hashMap.put("id", ids);
        hashMap.put("type", "1");
        OkGo.<String>post(API.appeditnotice)
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (!isAdded()) return;
                        AboutsReportPojo resultPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (resultPojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            // Removes by the position captured at confirm time.
                            noticeAdapter.removeDate(position);
                        } else {
                            Toast.makeText(getContext(), "" + resultPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            noticeAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast and resources need the fragment to still be attached, so
                        // failures here are swallowed.
                        try {
                            noticeAdapter.notifyItemChanged(position);
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Requests the page given by pageindex, 20 per page, for type 1 notices. An empty body or a
     * non-"200" code leaves the list and pageindex unchanged.
     */
    void getNotice01() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNumber", pageindex + "");
        hashMap.put("pageCount", "20");
        hashMap.put("type", "1");
        OkGo.<String>post(API.apiNotice).tag(this)
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (MyTextUtils.isEmpty(response.body()))
                            return;
                        try {
                            Notice01Pojo resultPojo = JSON.parseObject(response.body(), Notice01Pojo.class);
                            if (resultPojo.getCode().equals("200")) {
                                // Page 1 replaces the list; later pages append to it.
                                if (pageindex == 1)
                                    list.clear();
                                list.addAll(resultPojo.getRes().getList());
                                // Advances only after a page has been appended, so a failed load
                                // retries the same page.
                                pageindex++;
                                noticeAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Stops both the refresh and load-more indicators, whichever one started this
                    // request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The bound views are null after onDestroyView, so a late response would
                        // throw here.
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } catch (Exception e) {

                        }
                    }

                });
    }

    /**
     * Lets other code reload the list from page 1, for example when a new notice arrives.
     */
    public void onNoti() {
        try {
            pageindex = 1;
            getNotice01();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A second call throws.
        unbinder.unbind();
    }

    public class NoticeAdapter extends BaseQuickAdapter<Notice01Pojo.ResBean.ListBean, BaseViewHolder> {

        public NoticeAdapter(int layoutResId, @Nullable List<Notice01Pojo.ResBean.ListBean> data) {
            super(layoutResId, data);
        }
        public void removeDate(int position){
            // Removes from the adapter's backing data, which is the same list the fetch code
            // fills.
            mData.remove(position);
            notifyDataSetChanged();
        }
        @Override
        protected void convert(final BaseViewHolder viewHolder, final Notice01Pojo.ResBean.ListBean item) {
            viewHolder.setText(R.id.tvTime, item.getCreatetime())
                    .setText(R.id.tvAddress, item.getTitle())
                    .setText(R.id.tvContent, item.getContent())
                    .setText(R.id.tvStatus, item.getIslook().equals("1") ? "已读" : "未读");
            viewHolder.getView(R.id.linMain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The read request is sent only for unread items. The notice's target is
                    // opened on every tap.
                    if (!item.getIslook().equals("1")) {
                        readed(item, (TextView) viewHolder.getView(R.id.tvStatus));
                    }
                    // Each routing field is passed through MyTextUtils.getNotNullString before it
                    // is handed on.
                    PushReceiver.toPushIntent(getContext(), MyTextUtils.getNotNullString(item.getContenttype()), MyTextUtils.getNotNullString(item.getContentid()),
                            MyTextUtils.getNotNullString(item.getOrderclass()), MyTextUtils.getNotNullString(item.getSporttype()), MyTextUtils.getNotNullString(item.getTime()),
                            MyTextUtils.getNotNullString(item.getTaskid()));
                }
            });
        }
    }
}
