/*
 * Shows the classes a teacher teaches, taken from a JSON array in the "classJson" extra, and opens
 * ClassQrCodeActivity with the tapped class's id and name. onCreate must run intoDate before
 * intoIntentDate, because intoDate creates the adapter that intoIntentDate fills. No network
 * request is made: pull-to-refresh is switched off and its listener only resets pageindex. The
 * inner adapter always shows one extra row after the classes. In that row message_error_tv is
 * visible and taps are ignored, so an empty list still shows it.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassListActivtiy extends BaseActivity {
    SmartRefreshLayout replace;
    RecyclerView recycler;
    View linBack;
    TeacherClassListAdapter adapter;
    String id;
    /**
     * pageindex is set to 1 at start and on refresh, but nothing else in this class reads it.
     */
    int pageindex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_list);

        intoView();
        intoDate();
        intoLisener();
        intoIntentDate();
    }
    private void intoView() {
        replace=(SmartRefreshLayout)findViewById(R.id.replace);
        recycler=(RecyclerView)findViewById(R.id.recycler);
        linBack=findViewById(R.id.lin_back);
    }
    private void intoDate() {

        pageindex=1;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter=new TeacherClassListAdapter(new ArrayList<TeacherMessagePojo.ResBean.ClassJsonBean>(),getContext());
        recycler.setAdapter(adapter);
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
    }


    @Override
    public String getActivityName() {
        return "学生课堂老师授课班级列表页";
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                pageindex=1;
            }
        });
        // Refresh is disabled right after its listener is attached, so a pull gesture does not
        // start a refresh on this screen.
        replace.setEnableRefresh(false);
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    private void intoIntentDate() {
        List<TeacherMessagePojo.ResBean.ClassJsonBean> list=
                JSONArray.parseArray(getIntent().getStringExtra("classJson"),TeacherMessagePojo.ResBean.ClassJsonBean.class);
        adapter.upDate(list);

    }

    private class TeacherClassListAdapter extends RecyclerView.Adapter<BaseViewHolder>{
        List<TeacherMessagePojo.ResBean.ClassJsonBean> list=new ArrayList<>();
        Context context;
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_class_list,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
            // A position equal to list.size() is the extra trailing row added by getItemCount. For
            // example, with 3 classes, positions 0 to 2 are classes and position 3 is this row.
            if(position==list.size()){
                //底部
                holder.getView(R.id.message_mode).setVisibility(View.GONE);
                holder.getView(R.id.message_error_tv).setVisibility(View.VISIBLE);
                // The empty listener replaces any class listener left on a recycled holder, so
                // tapping the trailing row never opens a QR page.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }else{
                /***加载数据*/
                TextView title_tv=(TextView)holder.getView(R.id.title_tv);
                title_tv.setText(MyTextUtils.getClassName(list.get(position).getClassname()));
                // Only the first row shows topline and hides line. The list thus gets a top
                // border, and each later row is separated by line.
                holder.getView(R.id.line).setVisibility(position==0?View.GONE:View.VISIBLE);
                holder.getView(R.id.topline).setVisibility(position==0?View.VISIBLE:View.GONE);
                // The data row sets both views explicitly because a holder recycled from the
                // trailing row arrives with message_mode hidden.
                holder.getView(R.id.message_mode).setVisibility(View.VISIBLE);
                holder.getView(R.id.message_error_tv).setVisibility(View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         Intent intent=new Intent();
                        intent.setClass(getActivity(), ClassQrCodeActivity.class);
                        intent.putExtra("id",list.get(position).getId());
                        intent.putExtra("title",list.get(position).getClassname());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One row more than the classes, so an empty or null list still yields a single
            // trailing row.
            return list!=null?1+list.size():1;
        }


        public TeacherClassListAdapter(List<TeacherMessagePojo.ResBean.ClassJsonBean> list, Context context) {
            this.list = list;
            this.context=context;
        }

        /**
         * The list is cleared in place. It is the same ArrayList passed in from intoDate.
         */
        public void upDate(List<TeacherMessagePojo.ResBean.ClassJsonBean> list) {
            this.list.clear();
            if(list!=null){
                addDate(list);
            }else{
                notifyDataSetChanged();
            }

        }

        public void addDate(List<TeacherMessagePojo.ResBean.ClassJsonBean> list) {
            if(list==null)return;
            // fisrtposition is the old size: the index of the first new item and of where the
            // trailing row sat. At 0 the whole list is redrawn. Otherwise, going from 3 to 5
            // classes for example, notifyItemInserted(3) and notifyItemRangeChanged(2, 3) are
            // sent.
            int fisrtposition=this.list.size();
            this.list.addAll(list);
            if(fisrtposition==0){
                notifyDataSetChanged();
            }else{
                notifyItemInserted(fisrtposition);
                notifyItemRangeChanged(fisrtposition-1,fisrtposition);
            }
        }
    }
}
