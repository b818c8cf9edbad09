/*
 * Lists member entries with an avatar, a name and a description, and opens an entry's content as
 * an in-app web page when its row is tapped. Avatars are loaded with Glide using request options
 * from GlideUtil.getVideoImage built with the head_null image, and each text field falls back to a
 * fixed text through MyTextUtils.getNotNullString. As in the other society adapters, the caller's
 * list is edited in place: upDate clears it and then calls addDate, which appends and redraws.
 */
package com.prilatro.main.societyPack.SocietyAdapterPack;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.societyPack.PojoPack.SocietyPeoplePojo;
import com.prilatro.myview.Toast;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class SocietyPeopleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyPeoplePojo.ResBean> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_people, parent, false));

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Divider only under the last row; position 4 of five items shows it.
        holder.getView(R.id.line).setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
        CircleImageView headIv = holder.getView(R.id.head_iv);
        TextView nameTv = holder.getView(R.id.name_tv);
        TextView messageTv = holder.getView(R.id.message_tv);

        // The image path comes from the item's getImgpath, and the request is bound to context and
        // targets headIv.
        Glide.with(context).load(headIv).load(list.get(position).getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.head_null, R.mipmap.head_null)).into(headIv);
        nameTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(), "暂无"));
        messageTv.setText(MyTextUtils.getNotNullString(list.get(position).getDescs(), "暂无"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // An entry with empty content shows a toast and stays on the list.
                        if (MyTextUtils.isEmpty(list.get(position).getContent())) {
                            Toast.makeText(context,"暂无成员风采详细信息",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Same h5 route as the notice list, but with CLEAR_TOP added to
                        // SINGLE_TOP: if that page already exists in the task, the activities
                        // above it are closed and the existing instance is brought to the top.
                        ARouter.getInstance().build("/home/h5").withInt("type", 1)
                                .withString("url", "" + MyTextUtils.getNotNullString(list.get(position).getContent()))
                                .withString("title", "成员风采")
                                .withString("moretitle", "")
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void upDate(List<SocietyPeoplePojo.ResBean> items) {
        list.clear();
        addDate(items);

    }

    public SocietyPeopleAdapter(List<SocietyPeoplePojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends to the shared list and redraws all rows; call upDate instead to replace the
     * contents.
     */
    public void addDate(List<SocietyPeoplePojo.ResBean> items) {
        list.addAll(items);
        notifyDataSetChanged();

    }

}
