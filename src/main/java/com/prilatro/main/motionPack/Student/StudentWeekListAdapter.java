/*
 * Binds a student's weekly homework records to RecyclerView rows, each showing the teacher's name
 * and avatar, the work title, the deadline, a status and one action button. onBindViewHolder picks
 * one of three row states from the record's start flag and submit status. The not-submitted state
 * opens StudentReplaceTaskActivity for a result, and the submitted state can remove the submission
 * through deletework, which posts to the server and sets the record back to status "0" on success.
 * changeStatus lets the hosting activity patch one row, while upDate and addDate replace or append
 * the records in the list given to the constructor.
 */
package com.prilatro.main.motionPack.Student;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentWeekListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    BaseActivity context;
    /**
     * Held by reference, not copied: upDate clears and refills this same object, so the caller's
     * list changes along with the adapter's rows.
     */
    List<StudentMessagePojo.ResBean.WeekHomeWorkListBean> list;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.student_class_task_item, parent, false);
        holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        TextView name = holder.getView(R.id.name);
        TextView createtime_tv = holder.getView(R.id.createtime_tv);
        CircleImageView icon = holder.getView(R.id.head_pic);
        TextView title_tv = holder.getView(R.id.title_tv);
        TextView status_tv = holder.getView(R.id.status_tv);
        View status_icon = holder.getView(R.id.status_icon);
        TextView btn = holder.getView(R.id.btn);
        RelativeLayout error_f = holder.getView(R.id.error_f);
        TextView error_time = holder.getView(R.id.error_time);
        TextView error_message = holder.getView(R.id.error_message);

        // Deadline text is the end time, or an empty string when it is null, followed by the 截止
        // suffix.
        createtime_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEndtime()) + "截止");
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getWorkname()) + "");
        // Only the not-submitted branch installs a row click listener, so a recycled holder must
        // drop any listener left over from an earlier binding.
        holder.itemView.setOnClickListener(null);
        // Placeholder, fallback and error all use head_null, so a missing or failing avatar URL
        // still shows the default head cropped to a circle.
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(com.bhxdty.prilatro.R.mipmap.head_null).fallback(com.bhxdty.prilatro.R.mipmap.head_null).error(com.bhxdty.prilatro.R.mipmap.head_null);
        Glide.with(context).load(list.get(position).getFilepath()).apply(options).into(icon);

        name.setText(MyTextUtils.getNotNullString(list.get(position).getName()) + "老师");
        // Reset before branching because the submitted branch may have hidden the button on this
        // recycled view.
        btn.setVisibility(View.VISIBLE);
        // Not-started state: an empty or "0" start flag takes priority, so status and the expired
        // flag are not checked for such rows.
        if (MyTextUtils.isEmpty(list.get(position).getStartflag()) || "0".equals(list.get(position).getStartflag())) {
            //未开始
            error_f.setVisibility(View.VISIBLE);
            error_time.setText(MyTextUtils.getNotNullString(list.get(position).getBegintime()) + "开始");
            error_message.setText("未开始");

            status_tv.setText("未提交");
            status_tv.setTextColor(Color.parseColor("#FFFF745A"));
            status_icon.setBackgroundResource(R.mipmap.icon_work_student_error);
            btn.setBackgroundResource(R.drawable.btn_noclicklight_blue);
            btn.setText("去完成");
            // Replaces whatever handler a recycled button carried, so a not-started row cannot
            // trigger a delete or open the task screen; this handler does nothing.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            // For started rows, a status of exactly "1" means submitted; null or any other value
            // falls through to the not-submitted branch.
            if (MyTextUtils.getNotNullString(list.get(position).getStatus()).equals("1")) {
                error_f.setVisibility(View.GONE);
                status_tv.setText("已提交");
                status_tv.setTextColor(Color.parseColor("#FF0AC865"));
                status_icon.setBackgroundResource(R.mipmap.icon_work_student_surcess);
                btn.setBackgroundResource(R.drawable.btn_noclicklight_red);
                btn.setText("删除");
                // Delete is offered only while scorestatus is exactly "0"; a null or any other
                // value, for example "1", hides the button.
                btn.setVisibility("0".equals(list.get(position).getScorestatus()) ? View.VISIBLE : View.GONE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!MyTextUtils.getNotNullString(list.get(position).getScorestatus()).equals("1")) {
                            // The deletion runs only from the positive button, after the dialog is
                            // dismissed; any exception thrown by deletework is turned into a short
                            // error toast.
                            SelectDialog.show(context, "确认删除这个已提交作业吗?", "", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    try {
                                        // Uses the position captured when this row was bound, so
                                        // the id and the index refer to that binding.
                                        deletework(list.get(position).getId(), position);
                                    } catch (Exception e) {
                                        Toast.makeText(context, "发生错误", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                        }
                    }
                });

            } else {
                status_tv.setText("未提交");
                status_tv.setTextColor(Color.parseColor("#FFFF745A"));
                status_icon.setBackgroundResource(R.mipmap.icon_work_student_error);
                btn.setBackgroundResource(R.drawable.btn_noclicklight_blue);
                btn.setText("去完成");
                // One listener serves both the whole row and the button, so tapping either has the
                // same effect.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the task screen only when status is empty or "0" and the expired
                        // flag is empty or "0"; an expired row still shows the button, but taps on
                        // it do nothing.
                        if ((MyTextUtils.isEmpty(list.get(position).getStatus()) || "0".equals(list.get(position).getStatus())) && (MyTextUtils.isEmpty(list.get(position).getExpiredflag()) || "0".equals(list.get(position).getExpiredflag()))) {
                            Intent intent = new Intent();
                            intent.setClass(context, StudentReplaceTaskActivity.class);
                            // The whole record is serialized with fastjson under jsondate,
                            // together with a begin至end label, the row index and the record id;
                            // the request code is 1001.
                            intent.putExtra("jsondate", JSONObject.toJSONString(list.get(position)));
                            intent.putExtra("name", list.get(position).getBegintime() + "至" + list.get(position).getEndtime());
                            intent.putExtra("index", position);
                            intent.putExtra("id", list.get(position).getId());
                            context.startActivityForResult(intent, 1001);
                        }
                    }
                };
                holder.itemView.setOnClickListener(listener);
                btn.setOnClickListener(listener);


                // Any non-empty expired flag other than "0" shows the error bar with the
                // begin-to-end range; otherwise the bar is hidden.
                if (!MyTextUtils.isEmpty(list.get(position).getExpiredflag()) && !"0".equals(list.get(position).getExpiredflag())) {
                    error_f.setVisibility(View.VISIBLE);
                    error_time.setText(MyTextUtils.getNotNullString(list.get(position).getBegintime()) + "至" + MyTextUtils.getNotNullString(list.get(position).getEndtime()));
                    error_message.setText("已过期");
                } else {
                    error_f.setVisibility(View.GONE);
                }

            }

        }


    }

    //修改status 如果是已提交 传1 未提交传0 使用上下文中的position参数
    void changeStatus(String status, int position) {
        // A value of -1 is skipped, so a caller without a valid index leaves the list untouched;
        // any other value must be in range, or List.get throws.
        if (position != -1) {
            list.get(position).setStatus(status);
            notifyItemChanged(position);
        }

    }

    /**
     * Posts the record id to the delete endpoint. On code "200" it sets that row's status to "0"
     * and rebinds it, so the row redraws in the not-submitted state; any other code shows the
     * server's msg.
     */
    void deletework(final String id, final int position) {
        // Failures of the loading indicator are swallowed so they cannot stop the request;
        // onFinish hides the indicator again.
        try {
            context.showLoading();
        } catch (Exception e) {

        }
        Map<String, String> Map = new HashMap<>();
        // String concatenation sends a null id as the text null instead of leaving the parameter
        // out.
        Map.put("id", "" + id);
        PostRequest request = OkGo.post(API.deleteappcompeleteworkbyrecordid).tag(context)
                .params(Map);
        request.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo bean = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (bean.getCode().equals("200")) {

                    list.get(position).setStatus("0");
                    notifyItemChanged(position);
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error string; any other failure shows the
                // network-error string.
                if (response.code() == 500) {
                    Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // Runs after both the success and the error callbacks, so the loading indicator
                // opened in deletework is closed on either outcome.
                super.onFinish();
                try {
                    context.dismissLoading();
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null argument becomes an empty list, which clears every row. The argument must not be
     * this.list itself, because clear runs before addAll.
     */
    void upDate(List<StudentMessagePojo.ResBean.WeekHomeWorkListBean> list) {
        if (list == null)
            list = new ArrayList<>();
        this.list.clear();
        addDate(list);
    }

    void addDate(List<StudentMessagePojo.ResBean.WeekHomeWorkListBean> list) {
        // Appends the new records and redraws the whole list.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public StudentWeekListAdapter(BaseActivity context, List<StudentMessagePojo.ResBean.WeekHomeWorkListBean> list) {
        this.context = context;
        this.list = list;
    }
}
