/*
 * Binds collected users to rows that show an avatar and nickname, with a delete control and a tap
 * area that opens a chat. The fragment creates the adapter with a list and the screen width,
 * refills it through update, and registers a callback with setDelete. A delete tap posts the row's
 * couid to the server; on code 200 it calls that callback with the tapped view so the fragment can
 * reload. The list passed to the constructor is held and changed directly, not copied.
 */
package com.prilatro.main.socialContact.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.JIMPack.JImUtils;
import com.prilatro.chatPack.chat.activity.ChatActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.MySociaContactByUserPojo;

import java.util.HashMap;
import java.util.List;

public class MySociaContact_ByCollectionUserAdapter extends RecyclerView.Adapter<BaseViewHolder>  {

    List<MySociaContactByUserPojo.ResBean> list;
    Activity context;
    int width;
    View.OnClickListener delete;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so the RecyclerView supplies no layout params. The
        // minimum width keeps each row at least as wide as the display width the fragment
        // measured.
        View view = LayoutInflater.from(context).inflate(R.layout.my_socia_contact_fragment_by_collection_user,null);
        view.setMinimumWidth(width);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int i) {
        // Rounds corners with a 1-pixel radius. The default portrait shows while loading, when the
        // path is null, and when loading fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1))
                .placeholder(R.drawable.rc_default_portrait)
                .fallback(R.drawable.rc_default_portrait)
                .error(R.drawable.rc_default_portrait);

        Glide.with(context)
                .load(list.get(i).getFilepath())
                .apply(options)
                .into((CircleImageView) holder.getView(R.id.head_pic));

        ((TextView) holder.getView(R.id.name)).setText(list.get(i).getNickname());

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                HashMap<String,String> params = new HashMap<>();
                // The position i is captured when the row is bound and read again only when the
                // tap happens.
                params.put("couid",list.get(i).getCouid());
                OkGo.<String>post(API.deleteappusercollection)
                        .tag(this)
                        .params(params)
                        .execute(new MyStringCallback() {
                            @Override
                            public void onloadonSuccess(Response<String> response) {
                                AboutsReportPojo pojo = JSON.parseObject(response.body(),AboutsReportPojo.class);
                                // setDelete must have been called before this point, because
                                // delete is invoked without a null check.
                                if (pojo.getCode().equals("200")){
                                    delete.onClick(v);
                                } else {
                                    // A non-200 reply shows the server's message as the toast
                                    // text.
                                    Toast.makeText(context,"" + pojo.getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                if (response.code() == 500) {
                                    Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        holder.getView(R.id.father).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                // The stored user code goes through JImUtils.toXdCode before it becomes the chat
                // target id.
                intent.putExtra("targetId", JImUtils.toXdCode(list.get(i).getUsercode()));
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                intent.putExtra("conv_title",list.get(i).getNickname());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are plain positions, so an id changes whenever rows shift.
        return i;
    }

    public MySociaContact_ByCollectionUserAdapter(List<MySociaContactByUserPojo.ResBean> list, Activity context, int width) {
        this.list = list;
        this.context = context;
        this.width = width;
    }

    /**
     * Clears and refills the held list in place, then redraws every row. A null argument throws
     * from addAll after the list has already been cleared.
     */
    void update(List<MySociaContactByUserPojo.ResBean> list1) {
        list.clear();
        list.addAll(list1);
        notifyDataSetChanged();
    }


    public void setDelete(View.OnClickListener listener) {
        delete = listener;
    }
}
