/*
 * Shows a RecyclerView list of students bound to the current user and lets each row be unbound
 * after a confirmation dialog. onBindViewHolder fills each row from the held list. The row's
 * cancel button opens a SelectDialog, whose confirm button calls deletestudent with that row's
 * position and id. deletestudent shows the loading indicator and posts the id. Only on a "200"
 * reply does it remove the row, refresh the list and fire the click listener with a null view so
 * the owner can react. onFinish dismisses the loading indicator whether the request succeeded or
 * failed.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindStudentListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    BaseActivity context;
    /**
     * Held by reference, not copied, so upDate, addDate and a successful unbind all change the
     * caller's list as well.
     */
    List<BindStudentLIstPojo.ResBean> list;
    /**
     * Called with a null View after each successful unbind, so the listener must not rely on its
     * argument.
     */
    View.OnClickListener click;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.bind_student_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView name_tv = (TextView) holder.getView(R.id.name_tv);
        TextView class_tv = (TextView) holder.getView(R.id.class_tv);
        TextView school_name_tv = (TextView) holder.getView(R.id.school_name_tv);
        TextView cancel_bind = (TextView) holder.getView(R.id.cancel_bind);
        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        school_name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getSchoolname()));
        TextView user_bind = (TextView) holder.getView(R.id.user_bind);
        // The class name is first made empty-safe, then formatted by MyTextUtils.getClassName.
        class_tv.setText(MyTextUtils.getClassName(MyTextUtils.getNotNullString(list.get(position).getClassname())));
        // The bind button is hidden on every row, so this list only offers unbinding.
        user_bind.setVisibility(View.GONE);
        cancel_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(context, "确认解绑此学生吗?", "", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Any exception from reading the row or starting the request is shown as a
                        // short error toast instead of crashing the screen.
                        try {
                            // Uses the position captured when this row was bound, and
                            // deletestudent later removes that index from the list.
                            deletestudent(position,list.get(position).getId());
                        }catch (Exception e){
                            Toast.makeText(context,"发生错误",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the content by clearing the held list, then appending the new items and redrawing
     * through addDate.
     */
    public void upDate(List<BindStudentLIstPojo.ResBean> list) {
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<BindStudentLIstPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public BindStudentListAdapter(BaseActivity context, List<BindStudentLIstPojo.ResBean> list, View.OnClickListener click) {
        this.context = context;
        this.list = list;
        this.click=click;
    }

    /**
     * The caller passes the id of the row at position; that row is removed only after the server
     * confirms.
     */
    void deletestudent(int position,String userStudentId){
        context.showLoading();
        Map<String, String> map = new HashMap<>();
        // The server expects the relation id under the key "id".
        map.put("id", userStudentId);
        ((PostRequest)OkGo.post(API.deleteappuserstudentrelation).tag(this)
                .params(map))
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo info = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // Comparing from the literal side means a null code goes to the else
                        // branch instead of throwing.
                        if (("200").equals(info.getCode())) {
                            list.remove(position);
                            notifyDataSetChanged();
                            click.onClick(null);
                            Toast.makeText(context, "解绑成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // The empty-string prefix turns a null message into the text "null",
                            // so the toast never gets a null value.
                            Toast.makeText(context, "" + info.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 is reported as a server error, and every other failure,
                        // including no connection, as a network error.
                        if (response.code() == 500) {
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, closing the indicator opened
                        // at the start of deletestudent; any exception while dismissing is
                        // ignored.
                        try {
                            context.dismissLoading();
                        }catch (Exception e){}
                    }
                });
    }

    /**
     * Replaces the listener that is fired after a successful unbind.
     */
    public void setClick(View.OnClickListener click) {
        this.click = click;
    }
}
