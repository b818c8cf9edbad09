/*
 * Loads and shows a paged two-column grid of match results of type "2" for one match id, where
 * each tile opens WorkVideoActivity or, after a confirmation, downloads its file. Refresh resets
 * to page 1 and replaces the list, load-more advances the page and appends, and failures move the
 * page back one step. All MyJzvdStd players are released before every load and whenever the
 * fragment is shown again. Downloads run on a DownVideoThread that posts messages to mHandler. The
 * handler drives one shared progress dialog, shows toasts, and asks the media scanner to index the
 * finished file.
 */
package com.prilatro.main.match.matchHomePack.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.caijia.download.DownVideoThread;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.main.match.Pojo.MatchReviewPojo;
import com.prilatro.main.motionPack.WorkVideoActivity;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.utils.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchReviewVideoFragment extends BaseFragmentByAll {

    String id;
    /**
     * Chainable setter. It must be called before the view is created, because intoNet reads id for
     * the first request.
     */
    public MatchReviewVideoFragment setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
        intoView(view);
        intoDate();
        intoLisener();
        // This fires the refresh listener, which sets page to 1 and starts the first request.
        // Until then page keeps its default of 0.
        replace.autoRefresh();
        return view;
    }

    RecyclerView recycler;
    View empty_f;
    SmartRefreshLayout replace;
    private void intoView(View view) {
        recycler = view.findViewById(R.id.rv);
        empty_f = view.findViewById(R.id.empty_f);
        replace = view.findViewById(R.id.replace);
        // Adds 12dp padding on the left, top and right, and none at the bottom.
        recycler.setPadding(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_12),
                getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_12),
                getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_12),0);
        view.findViewById(R.id.line).setVisibility(View.VISIBLE);

    }

    MatchReviewVideoAdapter adapter;
    int page;
    int size;
    private void intoDate() {
        // One dialog is built here and reused for every download. It cannot be cancelled by touch
        // or back, so only the handler's codes 6 and 7 dismiss it.
        dialog = new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在下载");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        dialog.setCancelable(false);
        size = 20;
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new MatchReviewVideoAdapter();
        recycler.setBackgroundColor(Color.parseColor("#FFF8F9FC"));
        recycler.setAdapter(adapter);
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    MyProgressDialog dialog;
    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Releases any playing video before the list content is replaced.
                MyJzvdStd.releaseAllVideos();
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                MyJzvdStd.releaseAllVideos();
                intoNet();
            }
        });
        // Each time the dialog is shown its progress is reset to 0, so a previous download's value
        // does not carry over.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                MatchReviewVideoFragment.this.dialog.setProgress(0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }


    public void update(List<MatchReviewPojo.ResBean>videolist){
        adapter.update(videolist);
    }
    public void addDate(List<MatchReviewPojo.ResBean>videolist){
        adapter.addDate(videolist);
    }




    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, and releases any players left from
        // before it was hidden.
        if(!hidden){
            MyJzvdStd.releaseAllVideos();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void intoNet() {
        Map<String,String>params = new HashMap<>();
        params.put("pageNumber",""+page);
        params.put("pageCount",""+size);
        params.put("id",id);
        // Unlike a search screen, only paging and id are sent here, with no text filter.
        params.put("type","2");

        OkGo.<String>post(API.appgetmatchresult).tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchReviewPojo pojo = JSON.parseObject(response.body(),MatchReviewPojo.class);
                        // A code of "200" fills or extends the list depending on page. Any other
                        // code shows the server's msg and, above page 1, undoes the page
                        // increment.
                        if("200".equals(pojo.getCode())){
                            if(page==1){
                                update(pojo.getRes());
                            }else {
                                addDate(pojo.getRes());
                            }
                        }else {
                            com.prilatro.myview.Toast.makeText(getContext(), ""+pojo.getMsg(), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                            if(page>1) page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Step back first so a later load-more retries the page that failed. Then
                        // HTTP 500 shows the server-error text and anything else the network-error
                        // text.
                        if(page>1) page--;
                        if(response.code()==500){
                            com.prilatro.myview.Toast.makeText(getContext(),""+getResources().getString(R.string.server_error), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }else {
                            com.prilatro.myview.Toast.makeText(getContext(),""+getResources().getString(R.string.net_error), com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops both indicators and shows the empty view when no items remain. It
                        // does not touch the download dialog, and exceptions from these calls are
                        // swallowed.
                        super.onFinish();
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            empty_f.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
                        }catch (Exception e){

                        }

                    }
                });
    }

    /**
     * This Handler has no explicit Looper, so it binds to the looper of the thread that constructs
     * the fragment. It handles code 1 (show dialog, reset progress), 3 (set progress to arg1), 6
     * (finished, obj is the saved path) and 7 (failed); any other code is ignored.
     */
    Handler mHandler = new Handler() {    //更新UI
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                dialog.setProgress(msg.arg1);
            } else if (msg.what == 1) {
                try {
                    // A failure to show the dialog is swallowed, and the progress is still reset
                    // to 0.
                    dialog.show();
                }catch (Exception e){}
                dialog.setProgress(0);
            } else if (msg.what == 6) {
                dialog.dismiss();
                Toast.makeText(getContext(), "成功下载到" + msg.obj, Toast.LENGTH_SHORT).show();
                try{
                    // obj must be a String path. A wrong type or a missing activity is caught,
                    // which only skips the media scan; the success toast has already been shown.
                    File file  = new File((String) msg.obj);
                    if(file.exists()){
                        Uri uri = Uri.fromFile(file);
                        // The scan broadcast for the file's Uri asks the media scanner to index
                        // the downloaded video so other apps can find it.
                        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intentBc.setData(uri);
                        getActivity().sendBroadcast(intentBc);
                    }

                }catch (Exception e){}
            } else if (msg.what == 7) {
                dialog.dismiss();
                Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        }

    };


    /**
     * Holds its own list, which starts empty and is never null. update replaces the list and
     * addDate appends to it.
     */
    private class MatchReviewVideoAdapter extends RecyclerView.Adapter<BaseViewHolder>{
        List<MatchReviewPojo.ResBean>videolist = new ArrayList<>();


        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_match_review_video,parent,false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
            // Uses getAdapterPosition rather than the bound position. The cover image comes from
            // imgpath, with loadfileimg_gray passed to GlideUtil.getVideoImage.
            ImageView imageView = baseViewHolder.getView(R.id.jz_video);
            Glide.with(getContext())
                    .load(videolist.get(baseViewHolder.getAdapterPosition()).getImgpath())
                    .apply(GlideUtil.getVideoImage(0,R.mipmap.loadfileimg_gray))
                    .into(imageView);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at click time, and passes its image path as "pic", its file
                    // path as "url" and showfull as false.
                    Intent intent = new Intent(getContext(), WorkVideoActivity.class);
                    intent.putExtra("showfull",false);
                    intent.putExtra("pic",videolist.get(baseViewHolder.getAdapterPosition()).getImgpath());
                    intent.putExtra("url",videolist.get(baseViewHolder.getAdapterPosition()).getFilepath());

                    startActivity(intent);
                }
            };
            baseViewHolder.getView(R.id.down_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first. Only the positive button starts a download; the
                    // cancel button does nothing beyond closing the dialog.
                    AlertDialog.getAlertDialog(getContext(),
                            "提示", "确定要下载该视频吗", true, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The application context, the file path, mHandler and the
                                    // download folder from FileUtils go to a new thread. That
                                    // thread's messages reach the handler's codes.
                                    new DownVideoThread(getActivity().getApplication(), videolist.get(baseViewHolder.getAdapterPosition())
                                            .getFilepath(),mHandler, FileUtils.getDownVideoPath(getContext())).start();
                                }
                            },
                            "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                }
            });
            imageView.setOnClickListener(clickListener);
            baseViewHolder.getView(R.id.jz_video).setOnClickListener(clickListener);
            TextView createTime  = baseViewHolder.getView(R.id.createtime_tv);
            ((TextView) baseViewHolder.getView(R.id.title)).setText(MyTextUtils.getNotNullString(videolist.get(baseViewHolder.getAdapterPosition()).getName()));
            createTime.setText(MyTextUtils.getNotNullString(videolist.get(baseViewHolder.getAdapterPosition()).getGroupname()));
        }

        @Override
        public int getItemCount() {
            return videolist==null?0:videolist.size();
        }


        /**
         * After clear, addDate sees a size of 0 and takes its full notifyDataSetChanged branch.
         */
        public void update(List<MatchReviewPojo.ResBean>data){
            videolist.clear();
            addDate(data);
        }
        public void addDate(List<MatchReviewPojo.ResBean>data){
            // Records the old count before appending. With 20 items and 20 new ones, rows 20 to 39
            // are reported inserted and row 19 is rebound; an empty list instead refreshes
            // everything.
            int size = videolist.size();
            videolist.addAll(data);
            if(size==0){
                notifyDataSetChanged();
            }else {
                notifyItemRangeInserted(size,data.size());
                notifyItemChanged(size-1);
            }
        }
    }
}
