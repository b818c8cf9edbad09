/*
 * Shows a server-supplied list of projects for one event class. It lets the member pick projects
 * within a minimum and maximum count and register for them, or, when the server marks the list as
 * reported, opens a video-upload screen per project. onViewCreated binds views, builds the
 * adapter, wires the listeners, reads the arguments and then triggers a refresh. The refresh
 * listener calls intoNet, which reloads the list, recounts mandatory items and switches the bottom
 * bar between registration mode and upload mode. The registration, reset and upload-return paths
 * all end by calling autoRefresh again, so the list is always rebuilt from the server after a
 * change.
 */
package com.prilatro.main.onlineActivitiePack.ReportProjectPack;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActiviteUploadVideoActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.ReportProjectPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportAllPeopleProjectFragment extends BaseFragmentByAll {
        SmartRefreshLayout replace;
        RecyclerView recycler;
        TextView tvSubmit,select_number_tv;
        LinearLayout select_mode;
        TextView deletereport_btn;
        /**
         * True while the list is in checkbox selection mode; the item click and submit handlers
         * branch on it.
         */
        boolean select;
        /**
         * Sent as the paging parameters; page is set to 1 before every request in this class, so
         * intoNet always takes its first-page branch.
         */
        int page,size;

        /**
         * select_number counts only the optional items the user ticked, mustSelect counts the
         * mandatory items, and isReport holds the server flag where 1 means upload mode; limits
         * are always checked against select_number + mustSelect.
         */
        int select_number = 0,mustSelect = 0,isReport = 0;

         ReportAllPeopleProjectAdapter adapter;

        /**
         * Largest refresh-layout height recorded so far, starting at 0; intoNet compares against
         * it so the bottom-bar height is subtracted or added back only once per mode change.
         */
        float replaceheight;

        /**
         * True from the moment a refresh starts until its request finishes; item taps are refused
         * while it is set.
         */
        boolean isreplace;

        String orgid,gameid,eventclassid,memberid,teamid;
        /**
         * Not used here except to be forwarded unchanged to the upload activity.
         */
        int content;

        /**
         * Bounds on the total selection, mandatory items included; both default to 0 when the
         * argument is absent.
         */
        int maxselect,minselect;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_report_allpeople_project, container, false);
            return inflate;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            intoView(view);
            intoDate();
            intoLisener();

            // The fragment must be created with an arguments bundle; missing keys fall back to an
            // empty string or 0.
            Bundle bundle = getArguments();
            orgid = bundle.getString("orgid", "");
            gameid = bundle.getString("gameid", "");
            eventclassid = bundle.getString("eventclassid", "");
            memberid= bundle.getString("memberid", "");
            teamid= bundle.getString("teamid", "");

            maxselect= bundle.getInt("maxselect", 0);
            minselect= bundle.getInt("minselect", 0);
            content= bundle.getInt("content", 0);
            // The refresh is started only after the arguments are stored, so intoNet sends the
            // real ids rather than nulls.
            replace.autoRefresh();
        }

        private void intoView(View view) {
            replace = view.findViewById(R.id.replace);
            deletereport_btn= view.findViewById(R.id.deletereport_btn);
            recycler = view.findViewById(R.id.recycler);
            select_mode = view.findViewById(R.id.select_mode);
            tvSubmit = view.findViewById(R.id.tvSubmit);
            select_number_tv = view.findViewById(R.id.select_number_tv);
        }

        private void intoDate() {
            replaceheight= 0f;
            isReport= 0;
            //recycleView数据
            adapter = new ReportAllPeopleProjectAdapter(((BaseActivity) getActivity()), new ArrayList<>());
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Paging and selection state start cleared; the adapter begins with an empty list
            // until the first response arrives.
            page = 1;
            select = false;
            size = 20;
            select_number = 0;
            mustSelect = 0;
            isreplace = false;
            replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));

        }

        private void intoLisener() {
            replace.setOnRefreshListener(new OnRefreshListener() {


                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Every pull or autoRefresh restarts at page 1 and marks a refresh as in
                    // flight; onFinish clears the flag.
                    page = 1;
                    isreplace = true;
                    intoNet();
                }
            });
            deletereport_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    deletereportNet();

                }
            });
            adapter.setItemclick(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // Taps during a refresh are rejected with a wait toast, because the adapter list
                  // may be replaced underneath the tapped position.
                  if(!isreplace){
                      if (select){
                          // Mandatory items are already counted in mustSelect, so tapping them
                          // does nothing.
                          if("1".equals(adapter.list.get(position).getMuststatus())){
                              //必选

                          }else {
                              CheckBox check_box = view.findViewById(com.selbetia.R.id.check_box);

                              // Only ticking is blocked at the limit; unticking is always allowed.
                              // Example: maxselect 3, mustSelect 1, select_number 2 gives 3 >= 3,
                              // so tapping an unticked box shows the limit toast, while tapping a
                              // ticked one drops select_number to 1.
                              if(!check_box.isChecked()&&select_number+ mustSelect >=maxselect){

                                  if(select_number+ mustSelect >=maxselect){
                                      Toast.makeText(getContext(), "已达可选上限", Toast.LENGTH_SHORT).show();
                                  }
                              }else {
                                  check_box.setChecked(!check_box.isChecked());
                                  // The counter follows the checkbox's new state, then the summary
                                  // text is redrawn.
                                  select_number = check_box.isChecked() ? select_number + 1 : select_number - 1;
                                  numberchanger();

                              }
                          }
                      }else {
                          // Outside selection mode, upload mode opens the upload screen for the
                          // tapped project with request code 1001, and registration mode enters
                          // selection mode instead.
                          if(isReport==1){
                              //是项目结果
                              Intent intent = new Intent(getContext(), OnlineActiviteUploadVideoActivity.class);
                              //传递项目名称 ，项目简介，视频，封面，所有的状态

                              intent.putExtra("title", adapter.list.get(position).getEventname());
                              intent.putExtra("message", adapter.list.get(position).getEventdescs());
                              intent.putExtra("video", adapter.list.get(position).getVideopath());
                              intent.putExtra("videopic", adapter.list.get(position).getVideoimgpath());
                              intent.putExtra("recordid", adapter.list.get(position).getRecordid());
                              intent.putExtra("content", content);
                              intent.putExtra("havevideo", MyTextUtils.getNotNullString(adapter.list.get(position).getHasvideo()));

                              startActivityForResult(intent, 1001);
                          }else {
                              //是项目报名
                              selectChanger(true);
                          }
                      }
                  }else {
                      Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();

                  }
                    
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!select) {
                        selectChanger(true);
                    } else {
                        // The minimum is checked against the total including mandatory items;
                        // example: minselect 2, mustSelect 1, select_number 0 gives 1 < 2, so
                        // submission stops with a toast.
                        if (select_number + mustSelect < minselect) {
                            Toast.makeText(getContext(), "未达最少选择数量", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Registration is sent only after the user confirms in the dialog; cancel
                        // just closes it.
                        SelectDialog.show(getContext(), "请确认信息无误后报名", "", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                reportNet();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });

        }

        /**
         * Returns false when it consumed the back press by leaving selection mode, true when
         * nothing was open.
         */
        public boolean onback() {
            if (select) {
                select = false;
                selectChanger(select);
                return false;
            } else {
                return true;
            }

        }
        /**
         * Does nothing but show a toast when the list is empty, so selection mode is never entered
         * on an empty list. Otherwise it sets the mode, zeroes the optional count and refreshes
         * the summary and button text.
         */
        public void selectChanger(boolean load) {
            if(adapter!=null&&adapter.getItemCount()>0){
                select = load;
                select_number = 0;
                numberchanger();
                if (adapter != null) {
                    if (load) {
                        // Entering selection clears every item's report flag so a new selection
                        // starts from nothing; leaving does not clear them.
                        for (int i = 0; i < adapter.list.size(); i++) {
                            adapter.list.get(i).setReportStatus(false);
                        }
                    }
                    adapter.setSelect(load);
                    adapter.notifyDataSetChanged();
                }
                tvSubmit.setText(load ? "确定" : "选择项目");


            }else {
                Toast.makeText(getContext(), "暂无可选项目", Toast.LENGTH_SHORT).show();

            }

        }

        private void numberchanger() {
            if(select){
                // Example: 5 items, mustSelect 2, select_number 1 shows "共5个项目,您已选择3个项目"; outside
                // selection mode the prompt text is shown instead.
                select_number_tv.setText((select_number+ mustSelect<0||!select)?"请您先选择项目":"共"+adapter.getItemCount()+"个项目,您已选择"+(select_number+ mustSelect)+"个项目");
            }else {
                select_number_tv.setText("请您先选择项目");
            }

        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Returning to a visible state always drops any open selection so the list shows plain
            // rows again.
            if (!hidden) {

                if (select) {
                    select = false;
                    selectChanger(select);
                    adapter.notifyDataSetChanged();
                    ViewGroup.LayoutParams linearParams = replace.getLayoutParams(); //取控件replace当前的布局参数
                }
            }
        }
        private void intoNet() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("pageNumber", "" + page);
            map.put("pageCount", "" + size);
            map.put("gameid", gameid);
            map.put("orgid", orgid);
            map.put("memberid", memberid);
            map.put("eventclassid", eventclassid);
            OkGo.<String>post(API.getapponlinesportorgprojectlist).tag(this).params(map).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    String body = response.body();
                    ReportProjectPojo pojo = JSON.parseObject(body, ReportProjectPojo.class);
                    if (pojo.getCode().equals("200")) {
                        // A fresh first page discards any selection in progress, since the items
                        // it referred to are about to be replaced.
                        if (page == 1) {
                            select = false;
                            adapter.setSelect(select);
                            select_number = 0;
                            numberchanger();
                            tvSubmit.setText(select ? "确定" : "选择项目");
                        }
                        // With no result or an empty data list, page 1 clears the adapter; a later
                        // page would leave existing rows untouched.
                        if (pojo.getRes() != null && pojo.getRes().getDatalist().size() > 0) {
                            if (page == 1) {

                                adapter.upDate(pojo.getRes().getDatalist());
                            } else {
                                adapter.addDate(pojo.getRes().getDatalist());
                            }
                        } else {
                            if (page == 1) {

                                adapter.upDate(new ArrayList<>());
                            }
                        }
                        //统计必选数目
                        mustSelect = 0;
                        // Counted over the whole adapter list after the update, so mustSelect
                        // matches what is displayed.
                        for(int todnum = 0;todnum<adapter.list.size();todnum++){
                            if("1".equals(adapter.list.get(todnum).getMuststatus())){
                                mustSelect++;
                            }

                        }


                        // If the response carries no result object, the null access throws here
                        // and the catch leaves isReport and the layout as they were.
                        try{
                            isReport = pojo.getRes().getIsreport();
                            // Registration mode shrinks the refresh layout by the bar height only
                            // when the current height is at least the recorded maximum. Example:
                            // first load with height 1000, bar 120 sets replaceheight 1000 and
                            // height 880. A second load reads 880 < 1000 and skips, so the bar is
                            // not subtracted twice.
                            if(pojo.getRes().getIsreport()==0){
                                ViewGroup.LayoutParams linearParams = replace.getLayoutParams(); //取控件replace当前的布局参数

                                //拿到最高高度
                                if(replace.getHeight()>=replaceheight){
                                    replaceheight= replace.getHeight();

                                    linearParams.height=replace.getHeight()-select_mode.getHeight();

                                    replace.setLayoutParams(linearParams); //使设置好的布局参数应用到控件replace



                                    replace.invalidate();
                                }

                                select_mode.setVisibility(View.VISIBLE);
                                deletereport_btn.setVisibility(View.GONE);


                            }else {
                                //上传项目界面
                                ViewGroup.LayoutParams linearParams = replace.getLayoutParams(); //取控件replace当前的布局参数
                                // Upload mode grows the layout back only when it is below the
                                // recorded height. Continuing the example, 880 < 1000 records 880
                                // and sets height 1000, so a later registration load shrinks it
                                // again.
                                if(replace.getHeight()<replaceheight){
                                    replaceheight= replace.getHeight();


                                    linearParams.height=replace.getHeight()+select_mode.getHeight();

                                    replace.setLayoutParams(linearParams); //使设置好的布局参数应用到控件replace

                                    replace.invalidate();
                                }
                                select_mode.setVisibility(View.INVISIBLE);
                                // The reset button is shown only when every item's hasvideo is
                                // "100" or "0", or the list is empty; any other value, null
                                // included, hides it.
                                deletereport_btn.setVisibility(haveReport()?View.GONE:View.VISIBLE);
                            }
                        }catch (Exception e){

                        }



                    }else {
                        Toast.makeText(getContext(), ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // HTTP 500 gets the server-error text; every other failure gets the
                    // network-error text.
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    try{
                        // Runs after success or error, so taps are re-enabled and both refresh
                        // animations stop whatever the outcome.
                        isreplace = false;
                        replace.finishRefresh();
                        replace.finishLoadMore();
                    }catch (Exception e){

                    }
                }
            });

        }
    public  void  reportNet(){
        StringBuffer eventlist = new StringBuffer();

        // Collects mandatory items plus those flagged for report into a comma-separated id list;
        // example: ids 4, 7 and 9 give "4,7,9", with no leading comma because the first id is
        // appended while the buffer is empty.
        for(int i=0;i<adapter.list.size();i++){
            if("1".equals(adapter.list.get(i).getMuststatus())||adapter.list.get(i).isReportStatus()){
                //选了
                if(MyTextUtils.isEmpty(eventlist.toString())){
                    eventlist.append(""+adapter.list.get(i).getId());

                }else{
                    eventlist.append(","+adapter.list.get(i).getId());

                }


            }
        }

        Map<String,String> map = new HashMap<>();
        map.put("gameid", gameid);
        map.put("orgid", orgid);
        map.put("memberid", memberid);
        map.put("eventclassid", eventclassid);
        map.put("teamid", teamid);
        // Sends the same identifiers as the list request plus teamid and the chosen id list; the
        // loading dialog is dismissed in onFinish on both success and error.
        map.put("eventlist", eventlist.toString());

        showLoading();
        OkGo.<String>post(API.addapponlinesportreportinfo).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                String body = response.body();
                AboutsReportPojo pojo = JSON.parseObject(body, AboutsReportPojo.class);
                if (pojo.getCode().equals("200")) {
                    // On success the bottom bar is hidden, selection mode is left and the list
                    // reloads, which makes the server-side mode decide the bar again.
                    select_mode.setVisibility(View.GONE);
                    select = false;
                    selectChanger(select);
                    replace.autoRefresh();
                    Toast.makeText(getContext(), "报名成功", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(getContext(), ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });

    }

    /**
     * Returns true as soon as one item has a hasvideo value other than "100" or "0"; a null
     * adapter or empty list gives false.
     */
    public boolean haveReport(){
            if(adapter!=null){
                for(int i=0;i<adapter.list.size();i++){
                    if("100".equals(adapter.list.get(i).getHasvideo())){
                    }else if("0".equals(adapter.list.get(i).getHasvideo())){
                    }else {
                        return true;
                    }
                }
            }
           
            return false;



    }
    /**
     * Sends the member, event and team ids with no project list; a success response triggers a
     * full reload so the list and buttons reflect the reset.
     */
    public  void  deletereportNet(){
            Map<String,String> map = new HashMap<>();
            map.put("gameid", gameid);
            map.put("orgid", orgid);
            map.put("memberid", memberid);
            map.put("eventclassid", eventclassid);
            map.put("teamid", teamid);
            showLoading();
            OkGo.<String>post(API.resetapponlinesportmemberrecord).tag(this).params(map).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    String body = response.body();
                    AboutsReportPojo pojo = JSON.parseObject(body, AboutsReportPojo.class);
                    if (pojo.getCode().equals("200")) {

                        replace.autoRefresh();
                        Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();

                    }else {
                        Toast.makeText(getContext(), ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoading();
                }
            });

        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful return from the upload screen started with 1001 reloads the list;
            // a cancelled return leaves it as is.
            if(requestCode== 1001&&resultCode==Activity.RESULT_OK){
                try {
                    replace.autoRefresh();
                } catch (Exception e) {
                }

            }
        }

}
