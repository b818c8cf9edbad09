/*
 * Shows each SaishiDetailItemsPojo as a row at least as wide as the screen, holding its descs text
 * and the first image from its path string. Every callback reads the list and the activity given
 * to the constructor directly.
 */
package com.prilatro.main.match;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.pojo.SaishiDetailItemsPojo;

import java.util.List;

public class EndMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SaishiDetailItemsPojo> list;
    BaseActivity activity;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the inflate call has a null parent, the root layout_* attributes in
        // end_adapter_item are not applied as LayoutParams; setMinimumWidth with the display width
        // then keeps each row at least as wide as the screen.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.end_adapter_item, null);
        view.setMinimumWidth(((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth());
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView txt = holder.getView(R.id.txt);
        ImageView img = holder.getView(R.id.img);
        // The image is given the display width as its minimum on every bind, so a recycled row
        // keeps that minimum.
        img.setMinimumWidth(((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth());
        txt.setText(list.get(position).getDescs());
        RequestOptions options = new RequestOptions().placeholder(R.drawable.sd_default).fallback(R.drawable
                .sd_default).error(R.drawable.sd_default);
        // Only the text before the first comma is loaded. For example, "a.jpg,b.jpg" loads
        // "a.jpg", and a path with no comma loads whole. The load requests the original
        // image size rather than the ImageView's size, untransformed, and is bound to the ImageView.
        Glide.with(activity).load(MyTextUtils.getNotNullString(list.get(position).getImgidpath()).split(",")[0]).apply(options.override(Target.SIZE_ORIGINAL).dontTransform()).into(img);


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, which must not be null; the list
        // is kept by reference, so the caller's later changes show up after a notify call.
        return list.size();
    }

    public EndMessageAdapter(BaseActivity activity, List<SaishiDetailItemsPojo> list) {
        this.list = list;
        this.activity = activity;
    }
}
