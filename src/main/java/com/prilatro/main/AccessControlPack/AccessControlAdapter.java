/*
 * Shows a list of area records. Each row displays the area name twice and the address, and tapping
 * a row opens AccessControlRCodeActivity with that row's resident id. The adapter edits the
 * constructor's list in place: addDate appends a page, and upDate clears the list first. Both end
 * in notifyDataSetChanged, which redraws every row.
 */
package com.prilatro.main.AccessControlPack;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.AccessControlPack.Pojo.AccessControlPojo;
import com.prilatro.pojo.LoginPojo;

import java.util.List;

public class AccessControlAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    List<AccessControlPojo.ResBean> list;
    String uid;

    /**
     * Appends without clearing, so it is used for later pages. A page that arrives twice is shown
     * twice.
     */
    public void addDate(List<AccessControlPojo.ResBean> date) {
        this.list.addAll(date);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, for a first page or a refresh. A failed read of the stored user
     * only shows a toast, and the rows are still replaced.
     */
    public void upDate(List<AccessControlPojo.ResBean> date) {
        this.list.clear();
        try {
            LoginPojo.ResBean usr = Hawk.get("usr");
            uid = usr.getId();
        } catch (Exception e) {
            Toast.makeText(context, "读写错误,请检查权限", Toast.LENGTH_SHORT).show();
        }
        addDate(date);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.access_control_fragment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.null_name);
        TextView title_txt = holder.getView(R.id.title_tv);
        TextView textView1 = holder.getView(R.id.address_tv);
        textView.setText(MyTextUtils.getNotNullString(list.get(position).getAreaname()));
        title_txt.setText(MyTextUtils.getNotNullString(list.get(position).getAreaname()));
        textView1.setText(MyTextUtils.getNotNullString(list.get(position).getAreaaddress()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AccessControlRCodeActivity.class);
                // AccessControlRCodeActivity reads this resident id back as its "id" extra and
                // sends it to request the QR code.
                intent.putExtra("id",list.get(position).getResidentid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list by reference, so it must be mutable. The fragment passes a new
     * ArrayList.
     */
    public AccessControlAdapter(Context context, List<AccessControlPojo.ResBean> list) {
        this.context = context;
        this.list = list;
    }
}
