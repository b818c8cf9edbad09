/*
 * Shows at most seven avatar images from a ReportuserlistBean list. Glide loads each one into a
 * CircleImageView with rounded corners and a placeholder image. When the list holds more than
 * seven entries, the last slot shows a "more" image instead of a user. Tapping any avatar opens
 * AboutsHaveUser with the id given to the constructor, the same for every item.
 */
package com.prilatro.main.aboutsports;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.pojo.ReportuserlistBean;

import java.util.List;

public class AboutsOruserAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<ReportuserlistBean> list;
    Context context;
    String id;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.abouts_oruser_item, null, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every image uses the same options: 20-pixel rounded corners, with null_headpic used as
        // the placeholder, as the fallback for a null path and for a failed load.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .placeholder(R.mipmap.null_headpic)
                .fallback(R.mipmap.null_headpic)
                .error(R.mipmap.null_headpic);
        // With 10 entries, positions 0–5 show users and position 6 shows the moreuser image. With
        // exactly 7 entries, all seven users appear, because the test needs more than seven.
        if (list.size()>7 && position==6){
            Glide.with(context).load(R.mipmap.moreuser).apply(options).into((CircleImageView) holder.getView(R.id.head_pic));
        }else {
            Glide.with(context).load(list.get(position).getHeadimgpath()).apply(options).into((CircleImageView) holder.getView(R.id.head_pic));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AboutsHaveUser.class);
                // The extra is this adapter's id, not the tapped user's data.
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at 7, which matches the position-6 check in onBindViewHolder; the list
        // must not be null.
        if (list.size()>7){
            return 7 ;
        }else {
            return list.size();
        }

    }

    public AboutsOruserAdapter(Context context, List<ReportuserlistBean> list,String id) {
        this.list = list;
        this.context = context;
        this.id=id;
    }
}
