/*
 * Shows a dialog that explains a set of Android permissions before asking for them. The
 * constructor hands the raw permission strings to the inner adapter, which turns each recognized
 * one into a title and message row and also keeps the full list for the request. builder() must
 * run next, because it inflates the layout, wires the list and both buttons, and creates the
 * Dialog that setTitle, setCancelable and show all use. Confirming asks the host activity for
 * every permission in the full list and then closes the dialog.
 */
package com.prilatro.myview.iosDialog;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;

import java.util.ArrayList;

public class PermissionDialog {
    private BaseActivity context;
    private Dialog dialog;
    RecyclerView list_item;
    TextView title_tv;
    Adapter adapter;
    TextView cancel;

    /**
     * A null list fails here, because the adapter's filtering calls size() on it.
     */
    public PermissionDialog(BaseActivity context, ArrayList<String> perssionList) {
        this.context = context;
        adapter = new Adapter(perssionList);
    }

    public PermissionDialog builder() {
        // 获取Dialog布局

        View view = LayoutInflater.from(context).inflate(R.layout.permission_dialog, null);

        // 获取自定义Dialog布局中的控件
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        cancel = (TextView) view.findViewById(R.id.cancel);
        list_item = (RecyclerView) view.findViewById(com.lsp.R.id.list_item);
        list_item.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list_item.setAdapter(adapter);
        // dialog is assigned at the end of builder(), before the view can be clicked, so this
        // listener sees the built Dialog; any exception from dismiss is ignored.
        cancel.setOnClickListener(view1 -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        });
        ViewGroup.LayoutParams layoutParams = list_item.getLayoutParams();
        // The count is of displayed rows, not raw permissions: with six or more rows the list is
        // fixed to the dp_300 dimension and scrolls, otherwise it wraps its rows.
        if (adapter.perssionList.size() > 5) {
            layoutParams.height = context.getResources().getDimensionPixelSize(com.selbetia.R.dimen.dp_300);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        list_item.setLayoutParams(layoutParams);
        view.findViewById(R.id.tvSubmit).setOnClickListener(view1 -> {
            try {
                // Requests the whole raw list, including permissions that got no row; the dialog
                // is dismissed whether or not this call throws.
                context.hasRequestPermissions(99, adapter.allperssionList);
            } catch (Exception e) {
            }
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        });
        // 定义Dialog布局和参数
        dialog = TeacherAndStudentUtils.getTeacherToScore(context, view);

        return this;
    }

    /**
     * Needs builder() first, since title_tv is null until then; when MyTextUtils.isEmpty reports
     * the title empty, the header is set to an empty string.
     */
    public PermissionDialog setTitle(String title) {
        if (MyTextUtils.isEmpty(title)) {
            title_tv.setText("");
        } else {
            title_tv.setText(title);
        }
        return this;
    }

    /**
     * Needs builder() first, since dialog is null until then.
     */
    public PermissionDialog setCancelable(boolean isCanClose) {
        dialog.setCancelable(isCanClose);
        return this;
    }

    /**
     * Shows nothing when no permission was recognized, e.g. a list holding only unmapped
     * permissions yields zero rows and the dialog stays hidden.
     */
    public void show() {
        if (adapter != null && adapter.getItemCount() > 0) {
            dialog.show();
        }
    }

    /**
     * Keeps two views of the same input: perssionList holds only the mapped rows shown on screen,
     * allperssionList the untouched strings sent to the permission request.
     */
    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        public Adapter(ArrayList<String> perssionList) {
            this.perssionList = getItems(perssionList);
            this.allperssionList = perssionList;
        }

        ArrayList<Message> perssionList;
        ArrayList<String> allperssionList;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.permission_dialog_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Forced visible on every bind, so a recycled holder is always shown.
            holder.root_view.setVisibility(View.VISIBLE);
            holder.title_tv.setText(perssionList.get(position).title);
            holder.message_tv.setText(perssionList.get(position).message);
        }

        @Override
        public int getItemCount() {
            return perssionList.size();
        }

        /**
         * Replaces both lists from the new input and redraws; the list height chosen in builder()
         * is kept as it was.
         */
        public void upData(ArrayList<String> perssionList) {
            this.perssionList = getItems(perssionList);
            this.allperssionList = perssionList;
            notifyDataSetChanged();
        }

        /**
         * Maps each permission string by exact match to a fixed title and message, in input order.
         * Strings with no case keep an empty title and are dropped, and duplicates give duplicate
         * rows. For example, a CAMERA string plus an unmapped one gives a single camera row, so
         * getItemCount() is 1 while both strings stay in allperssionList.
         */
        private ArrayList<Message> getItems(ArrayList<String> perssionList) {
            ArrayList<Message> objects = new ArrayList<>();
            for (int i = 0; i < perssionList.size(); i++) {
                String title = "", message = "";
                String perssion = perssionList.get(i);
                switch (perssion) {
                    case "android.permission.BODY_SENSORS":
                        title = "传感器权限";
                        message = "我们需要获取您的传感器权限，以便记录您每日的步数";
                        break;
                    case "android.permission.INTERNET":
                        title = "网络权限";
                        message = "我们需要获取您的网络权限，以便为您提供最基础的服务";
                        break;
                    case "android.permission.FOREGROUND_SERVICE":
                        title = "后台通知";
                        message = "我们需要获取您的后台通知，以便及时通知您应用最新的咨询";
                        break;
                    case "android.permission.READ_EXTERNAL_STORAGE":
                        title = "读写权限";
                        message = "我们需要您设备的读写权限来做资源缓存，用户信息缓存，以及资源素材的下载";
                        break;
                    case "android.permission.CAMERA":
                        title = "相机权限";
                        message = "我们需要获取您的相机权限，来拍摄视频图片等资源";
                        break;
                    case "android.permission.ACCESS_FINE_LOCATION":
                        title = "定位权限";
                        message = "我们需要获取您的定位权限，以便为您提供运动打，设施距离您的距离，以及为您提供基于当前位置的信息服务";
                        break;
                    case "android.permission.RECORD_AUDIO":
                        title = "录音权限";
                        message = "我们需要获取您的录音权限，来为您提供音频录制服务，以及在使用摄影功能过程中录制音频";
                        break;
                    case "android.permission.ACCESS_NOTIFICATION_POLICY":
                        title = "通知权限";
                        message = "我们需要获取您的通知权限，以便及时通知您应用最新的咨询";
                        break;
                }
                if (!title.equals("")) {
                    objects.add(new Message(title, message));
                }
            }
            return objects;
        }
    }

    private class Message {
        public Message(String title, String message) {
            this.title = title;
            this.message = message;
        }

        String title, message;

    }

    /**
     * Holds the item layout's title, message and root views, looked up once per holder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv;
        TextView message_tv;
        View root_view;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            root_view = itemView.findViewById(R.id.root_view);
            message_tv = (TextView) itemView.findViewById(R.id.message_tv);
        }
    }
}
