/*
 * Binds the user's energy records to a RecyclerView, one row per UserPowerTreeInfoListBean. The
 * logged-in user's profile is read once from Hawk storage when the adapter is built. It supplies
 * the name and avatar on every row, while each record supplies the amount and the module name.
 * upDate replaces the rows and addDate appends them, each followed by a full notifyDataSetChanged.
 */
package com.prilatro.main.energyTree.EnergyTreeMyPowerAFriend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.pojo.EnergyMyPowerPojo;
import com.prilatro.pojo.LoginPojo;

import java.util.ArrayList;
import java.util.List;

public class EnergyMyPowerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<EnergyMyPowerPojo.ResBean.UserPowerTreeInfoListBean> list = new ArrayList();
    Context context;
    /**
     * Profile read from Hawk under "usr"; it stays null if the read fails or nothing is stored.
     */
    LoginPojo.ResBean usr;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.energy_mypower_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView award = (TextView) holder.getView(R.id.award);
        TextView taskmessage = (TextView) holder.getView(R.id.taskmessage);
        TextView name = (TextView) holder.getView(R.id.name);
        CircleImageView head_pic= (CircleImageView) holder.getView(R.id.head_pic);
        //数值带“-”时显示减少能量的样式，否则显示获得能量的样式并补上“+”
        try {
            if(list.get(position).getNum().contains("-")){
                award.setBackground(context.getResources().getDrawable(R.drawable.mypower_loser));
                award.setText(""+list.get(position).getNum());
            }else{
                award.setBackground(context.getResources().getDrawable(R.drawable.mypower_get));
                award.setText("+"+list.get(position).getNum());
            }
        }catch (Exception e){
            // If reading or testing the value throws, the row falls back to the gain style with a
            // plus sign.
            award.setBackground(context.getResources().getDrawable(R.drawable.mypower_get));
            award.setText("+"+list.get(position).getNum());
        }
        // Every row shows the same stored nickname; when usr is null the exception is swallowed
        // and the name text is not set.
        try {
            name.setText(usr.getNickname());
        }catch (Exception e){
        }
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_null)
                .fallback(R.mipmap.head_null)
                .error(R.mipmap.head_null);
        // A null usr passes null to Glide, which shows the head_null fallback.
        Glide.with(context).load(usr == null ? null : usr.getHeadimgpath()).apply(requestOptions).into(head_pic);
        taskmessage.setText(""+list.get(position).getModulename());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The passed list is used directly until the first upDate swaps in a new one.
     */
    public EnergyMyPowerAdapter(Context context,  List<EnergyMyPowerPojo.ResBean.UserPowerTreeInfoListBean> list){
        this.list=list;
        this.context=context;
        try {
            usr = (LoginPojo.ResBean) Hawk.get("usr");
        }catch (Exception e){
        }
    }

    /**
     * Starts from a new list so the earlier list object is not altered, then appends and notifies.
     */
    public void upDate(List<EnergyMyPowerPojo.ResBean.UserPowerTreeInfoListBean> list){
        this.list=new ArrayList();
        addDate(list);
    }

    /**
     * addAll throws on null, so callers check for a null list before calling.
     */
    public void addDate(List<EnergyMyPowerPojo.ResBean.UserPowerTreeInfoListBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

}
