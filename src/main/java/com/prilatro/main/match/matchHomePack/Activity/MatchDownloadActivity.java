/*
 * Lists downloadable items read from the launching intent and downloads, one at a time behind a
 * progress dialog, the items the list's adapter hands back. The adapter callback stores the batch
 * and its size. startDownLoad then starts a DownVideoThread for the head item, which reports to
 * mHandler, and drops that item. Each completion message calls startDownLoad again until the list
 * is empty. Stopping through the back key or back press clears the list so no later item starts,
 * and a failure message clears it too.
 */
package com.prilatro.main.match.matchHomePack.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.caijia.download.DownVideoThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.main.match.matchHomePack.Adapter.MatchDownloadAdapter;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.DownLoadBean;

import java.io.File;
import java.util.ArrayList;

public class MatchDownloadActivity extends BaseActivity {
    /**
     * Batch size, fixed when the adapter hands over a list. Subtracting the remaining list size
     * gives the number already taken off the list.
     */
    int downloadCount = 0;//记录总的下载个数
    RecyclerView rv;
    SmartRefreshLayout replace;
    MatchDownloadAdapter adapter;
    ArrayList<DownLoadBean> downLoadData;//待下载的资源列表
    MyProgressDialog dialog;//进度提示
    DownVideoThread nowDownThread;//下载对象
    DownLoadBean nowDownBean;//当前正在下载的资源
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlyreplace);
        intoView();
        intoDate();
        intoDialog();
        intoLisener();
        // Runs last because it fills the adapter built in intoDate. intoDialog must also run
        // first, since startDownLoad and mHandler use dialog without a null check.
        intoNet();
    }

    private void intoView(){
        rv=findViewById(R.id.rv);
        replace=findViewById(R.id.replace);
        findViewById(R.id.father_view).setBackgroundColor(Color.parseColor("#F6F6F6"));
        try {
            ((TextView)findViewById(R.id.title_tv)).setText("资料下载");
        }catch (Exception e){}
    }
    private void intoDate(){
        adapter=new MatchDownloadAdapter(new ArrayList<>(),this,new MatchDownloadInterface(){
            @Override
            public void toDownload(ArrayList<DownLoadBean> downLoadData) {
                // A null or empty selection is ignored; earlier state stays as it was and nothing
                // starts.
                if(downLoadData!=null&&downLoadData.size()>0){
                    downloadCount=downLoadData.size();
                    MatchDownloadActivity.this.downLoadData=downLoadData;
                    startDownLoad();
                }
            }
        });
        replace.setEnableRefresh(false);
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    /**
     * Returns true when a thread was started, and false when the list is null or empty. Items with
     * an empty path are dropped and the method recurses onto the next head, so a list whose paths
     * are all empty drains to false without starting a thread.
     */
    private boolean startDownLoad(){
        if(downLoadData!=null&&downLoadData.size()>0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: called from mHandler after the first of 3 items finishes,
                    // downloadCount is 3 and the list still holds 2, so the title shows 1 of 3
                    // done. A single-item batch shows the item's name instead.
                    if (downloadCount>1){
                        dialog.setTitle("已完成"+(downloadCount-downLoadData.size())+"/"+downloadCount);
                    }else{
                        dialog.setTitle("正在下载"+MyTextUtils.getNotNullString(downLoadData.get(0).getName()));
                    }
                }
            });
            if(MyTextUtils.isEmpty(downLoadData.get(0).getPath())){//下载不到的资源,过滤掉
                downLoadData.remove(0);
                return startDownLoad();
            }else{//有资源,可以下载的资源,开始下载并从绑定数据中清除掉
                nowDownBean=downLoadData.get(0);
                nowDownThread=new DownVideoThread(getApplication(), downLoadData.get(0).getPath(),mHandler, FileUtils.getDownVideoPath(getContext()));
                nowDownThread.start();
                downLoadData.remove(0);
                return true;
            }
        }
        return false;
    }
    private void intoDialog(){
        dialog =new MyProgressDialog(getContext(), R.style.dialog);
        dialog.setTitle("正在下载");
        dialog.setCanceledOnTouchOutside(false);
        dialog.goneNumber();
        // Not cancelable, so the back key cannot close the dialog directly. The key listener
        // routes it to the stop prompt.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Acts on ACTION_UP only, so one press opens one prompt rather than one for the
                // down event and one for the up event. Returning false leaves the event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    tryStopDown();
                }
                return false;
            }
        });

    }
    private void intoLisener(){
        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
    }
    private void intoNet(){
        adapter.upDate(JSON.parseArray(getIntent().getStringExtra("json"), DownLoadBean.class));
    }
    @Override
    public void onBackPressed() {
        // Intercepts back only while the dialog is showing and a thread exists; otherwise the
        // screen closes normally.
        if(dialog!=null&&dialog.isShowing()&&nowDownThread!=null){
            tryStopDown();
        }else{
            super.onBackPressed();
        }
    }

    private void tryStopDown(){
        AlertDialog.getAlertDialog(getContext(), "提示", "当前有任务正在下载，是否暂停下载", true, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(nowDownThread!=null){
                    // This only raises the thread's stop flag. Clearing the list makes the next
                    // startDownLoad return false, so no further item starts.
                    nowDownThread.setStopDown(true);
                }
                downLoadData.clear();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(dialog!=null)dialog.dismiss();
                    }
                },300);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }
    /**
     * 下载事件的处理
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //显示进度
            if (msg.what == 3) {
                dialog.setProgress(msg.arg1);
            } else if (msg.what == 1) {//开始下载
                try {
                    dialog.show();
                }catch (Exception e){}
                dialog.setProgress(0);
            } else if(msg.what == 6){
                // Message 6 means one item finished. startDownLoad either starts the next item or,
                // with nothing left, the dialog closes and the toast reports cancelled or success
                // from the last thread's stop flag.
                if(!startDownLoad()){//没有数据可以下载了，弹出弹窗，并退出下载中框
                    dialog.dismiss();
                    if(nowDownThread!=null&&nowDownThread.isStopDown()){
                        Toast.makeText(getContext(), "下载已取消", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), "下载成功", Toast.LENGTH_SHORT).show();
                    }
                }
                try {
                    // msg.obj is taken as the saved file's path, and a media-scan broadcast is
                    // sent for it after each finished item. Any exception here, including from a
                    // non-String obj, is ignored.
                    File file=new File((String) msg.obj);
                    if(file.exists()){
                        Uri uri= Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        getActivity().sendBroadcast(intent);
                    }
                }catch (Exception e){}
            }else if (msg.what == 7){
                dialog.dismiss();
                AlertDialog.getAlertDialog(getContext(), "提示", "视频"+nowDownBean+ "下载失败","确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
                // Clearing the list after a failure means no remaining item is started.
                downLoadData.clear();
            }
        }
    };

    @Override
    public String getActivityName() {
        return "参赛资料下载页";
    }
}
