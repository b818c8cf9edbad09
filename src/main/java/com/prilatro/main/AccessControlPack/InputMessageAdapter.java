/*
 * Binds questionnaire records to rows, where each record's datetype and iscomplete flags pick
 * which markers, text and actions show. upDate clears the list and reloads the user id from Hawk
 * before appending; addDate only appends. Both end in notifyDataSetChanged. Tapping an unfinished
 * row opens an in-app web questionnaire through ARouter with request code 1002, and its link is
 * built from the cached uid and the row's ctype and id.
 */
package com.prilatro.main.AccessControlPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.AccessControlPack.Pojo.InputMessagePojo;
import com.prilatro.pojo.LoginPojo;

import java.util.List;

public class InputMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity context;
    List<InputMessagePojo.ResBean> list;
    /**
     * User id read from the Hawk "usr" entry in upDate; it stays null until then, and
     * getNotNullString turns null into text when the link is built.
     */
    String uid;

    /**
     * Appends to the same list object given to the constructor, so the caller's list changes too.
     */
    public void addDate(List<InputMessagePojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * If reading or casting the Hawk entry throws, a toast is shown and the earlier uid is kept;
     * the new rows are still added.
     */
    public void upDate(List<InputMessagePojo.ResBean> list) {
        this.list.clear();
        try {
            LoginPojo.ResBean resBean = (LoginPojo.ResBean) Hawk.get("usr");
            uid = resBean.getId();
        } catch (Exception e) {
            Toast.makeText(context, "读写错误,请检查权限", Toast.LENGTH_SHORT).show();
        }
        addDate(list);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.inputmessage_item, parent, false));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        View surcessMode = holder.getView(R.id.surcess_mode);
        View everydayIc = holder.getView(R.id.everyday_ic);
        View line = holder.getView(R.id.line);
        View toinput = holder.getView(R.id.toinput);
        TextView title_tv = holder.getView(R.id.title_tv);
        TextView message_tv = holder.getView(R.id.message_tv);
        // datetype "1" shows message_tv and everyday_ic and hides the divider line. Any other
        // value, including null (made safe by getNotNullString), does the opposite.
        message_tv.setVisibility("1".equals(MyTextUtils.getNotNullString(list.get(position).getDatetype())) ? View.VISIBLE : View.GONE);
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle()));
        everydayIc.setVisibility("1".equals(MyTextUtils.getNotNullString(list.get(position).getDatetype())) ? View.VISIBLE : View.GONE);
        line.setVisibility("1".equals(MyTextUtils.getNotNullString(list.get(position).getDatetype())) ? View.GONE : View.VISIBLE);
        // A completed row shows its createtime; an unfinished one says today's questionnaire has
        // not been filled in.
        if ("1".equals(MyTextUtils.getNotNullString(list.get(position).getIscomplete()))) {
            message_tv.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime()));
        } else {
            message_tv.setText("您还未填写本日问卷");
        }
        // Here iscomplete is compared directly; "1".equals(null) is false, so a null flag counts
        // as unfinished and shows the toinput action.
        toinput.setVisibility("1".equals(list.get(position).getIscomplete()) ? View.GONE : View.VISIBLE);
        surcessMode.setVisibility("1".equals(list.get(position).getIscomplete()) ? View.VISIBLE : View.GONE);

        if (!"1".equals(list.get(position).getIscomplete())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty ctype falls back to "1"; for example uid "u7", empty ctype and id
                    // "42" end the link with ?uid=u7&ctype=1&id=42.
                    String url = "http://203.0.113.10:8009/XDfileserver/xd-question-html/xdquestion.html?uid=" + MyTextUtils.getNotNullString(uid) + "&ctype=" + (MyTextUtils.isEmpty(list.get(position).getCtype()) ? "1" : list.get(position).getCtype()) + "&id=" +MyTextUtils.getNotNullString( list.get(position).getId());
                    // Opens the "/home/h5" route with type 1 and that url. Request code 1002 is
                    // the one InputMessageFragment checks to refresh when the page returns.
                    ARouter.getInstance().build("/home/h5")
                            .withInt("type", 1)
                            .withString("url", "" + url)
                            .withString("title", "问卷调查")
                            .withString("moretitle", "")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(context, 1002);
                }
            });
        } else {
            // recycled views must not keep a listener from an unfinished item
            holder.itemView.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list is kept by reference; getItemCount and binding read it directly.
     */
    public InputMessageAdapter(Activity context, List<InputMessagePojo.ResBean> list) {
        this.context = context;
        this.list = list;
    }
}
