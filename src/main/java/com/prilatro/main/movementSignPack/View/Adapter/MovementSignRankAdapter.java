/*
 * Shows a punch-card ranking: row 0 is a header card summarising the current user's own result,
 * and each later row is one entry of the sort list, shifted by one. The header reads from resBean,
 * which starts as an empty ResBean, so the header binds with fallback values until upDate supplies
 * the server result and the sort list together. The avatar URL is read once from the Hawk "usr"
 * login record in the constructor. When the state equals the completed text, the header's submit
 * button turns blue and opens MovementSignResultsActivity with the header values; otherwise it is
 * gray and taps do nothing.
 */
package com.prilatro.main.movementSignPack.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.movementSignPack.Pojo.MovementSignRankPojo;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignResultsActivity;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MovementSignRankAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<MovementSignRankPojo.ResBean.SortBean> list = new ArrayList<>();
    MovementSignRankPojo.ResBean resBean;

    String headpic;

    /**
     * View-type ids returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder; only position 0 maps to HeadType.
     */
    int HeadType = 1, BodyType = 2;

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HeadType;
        } else {
            return BodyType;
        }
    }

    public MovementSignRankAdapter(Context context, List<MovementSignRankPojo.ResBean.SortBean> list) {
        // A missing login record leaves headpic null. It is read only here, so a later login
        // change is not reflected until a new adapter is built.
        LoginPojo.ResBean res = (LoginPojo.ResBean) Hawk.get("usr");
        if (null != res) {
            this.headpic = res.getHeadimgpath();
        }
        this.context = context;
        this.list = list;

        // An empty ResBean lets the header bind before any data arrives, so the null check in
        // onBindViewHolder passes and the getNotNullString fallbacks fill the fields.
        resBean = new MovementSignRankPojo.ResBean();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HeadType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movement_sign_rank_head, parent, false));
        } else {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movement_sign_rank_body, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (getItemViewType(position) == HeadType) {
            if (null != resBean) {
                CircleImageView head_iv = holder.getView(R.id.head_iv);
                TextView name_tv = holder.getView(R.id.name_tv);
                TextView teamname_tv = holder.getView(R.id.teamname_tv);
                ImageView status_iv = holder.getView(R.id.status_iv);


                TextView tv_message_distance = holder.getView(R.id.tv_message_distance);
                TextView tv_message_time = holder.getView(R.id.tv_message_time);
                TextView tv_message_kacl = holder.getView(R.id.tv_message_kacl);
                TextView tv_message_number = holder.getView(R.id.tv_message_number);

                MyTextUtils.setNormalTypeface(tv_message_distance);
                MyTextUtils.setNormalTypeface(tv_message_time);
                MyTextUtils.setNormalTypeface(tv_message_kacl);
                MyTextUtils.setNormalTypeface(tv_message_number);


                Glide.with(context).load(headpic).apply(GlideUtil.getVideoImage(0, R.mipmap.head_null)).into(head_iv);

                name_tv.setText(MyTextUtils.getNotNullString(resBean.getNames()));
                // A missing team name shows the fallback "个人" (individual), and the same fallback
                // is sent to the results screen.
                teamname_tv.setText(MyTextUtils.getNotNullString(resBean.getTeamname(), "个人"));
                // Only an exact match of the state with "已完成" (completed) gives the complete icon;
                // any other value, including null, gives the failed icon.
                if ("已完成".equals(resBean.getState())) {
                    status_iv.setImageResource(R.mipmap.icon_movement_sign_status_complete);
                } else {
                    status_iv.setImageResource(R.mipmap.icon_movement_sign_status_faile);
                }

                // Distance falls back to "0.0", and calories and count fall back to "0"; duration
                // uses getNotNullString's default.
                tv_message_distance.setText(MyTextUtils.getNotNullString(resBean.getDistance(), "0.0"));
                tv_message_time.setText(MyTextUtils.getNotNullString(resBean.getDuration()));
                tv_message_kacl.setText(MyTextUtils.getNotNullString(resBean.getCalorie(), "0"));
                tv_message_number.setText(MyTextUtils.getNotNullString(resBean.getNums(), "0"));

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tvSubmit:
                                // This repeats the check used for the button background, so a gray
                                // button ignores taps even though the listener is attached.
                                if ("已完成".equals(resBean.getState())) {
                                    //跳转到提交结果界面
                                    /**  可以跳转
                                     * 参数
                                     *  头像地址  headpic
                                     * 名字 name
                                     * 团队   teamname  无则传 个人
                                     * 状态    status   已完成     才能进去这个界面，所以不用比较
                                     * 次数   nums
                                     * 历时  time  不用拼接时分秒
                                     * 公里  distance  不用拼接km
                                     * 千卡   kacl   不用拼接千卡
                                     * 照片地址    matchFinishPath
                                     */

                                    Intent intent = new Intent(context, MovementSignResultsActivity.class);
                                    intent.putExtra("headpic", headpic);
                                    intent.putExtra("name", MyTextUtils.getNotNullString(resBean.getNames()));
                                    intent.putExtra("teamname", MyTextUtils.getNotNullString(resBean.getTeamname(), "个人"));
                                    intent.putExtra("status", MyTextUtils.getNotNullString(resBean.getState()));
                                    intent.putExtra("nums", MyTextUtils.getNotNullString(resBean.getNums(), "0"));
                                    // Distance, calories and time are read back from the header
                                    // TextViews, so the results screen receives the same
                                    // fallback-applied strings shown here, with no units appended.
                                    intent.putExtra("distance", tv_message_distance.getText().toString());
                                    intent.putExtra("kacl", tv_message_kacl.getText().toString());
                                    intent.putExtra("time", tv_message_time.getText().toString());
                                    // The photo path is passed exactly as returned in resBean.
                                    intent.putExtra("matchFinishPath", resBean.getMatchFinishPath());
                                    context.startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };

                holder.getView(R.id.tvSubmit).setBackgroundResource(
                        "已完成".equals(resBean.getState())
                                ? R.drawable.btn_noclick_light_blue2
                                : R.drawable.btn_noclick_gray
                );
                holder.getView(R.id.tvSubmit).setOnClickListener(listener);
            }
        } else if (getItemViewType(position) == BodyType) {
            // Body rows are offset by the header, so adapter position 3 reads list index 2.
            int position1 = position - 1;
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_distance = holder.getView(R.id.tv_distance);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_number = holder.getView(R.id.tv_number);

            tv_name.setText(MyTextUtils.getNotNullString(list.get(position1).getNames()));
            tv_distance.setText("" + MyTextUtils.getNotNullString(list.get(position1).getDistance(), "0"));
            tv_time.setText(list.get(position1).getDurationShow());
            // The empty-string prefix turns the count into text whatever its type, so setText
            // always receives a CharSequence.
            tv_number.setText("" + list.get(position1).getNums());
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so even a null or empty list still shows it.
        return list == null ? 1 : list.size() + 1;
    }

    public void upDate(MovementSignRankPojo.ResBean resBean) {
        // A null sort list becomes an empty ArrayList, which keeps getItemCount at 1 with no body
        // rows. resBean itself is not null-checked, so callers must pass a non-null result.
        this.list = resBean.getSort() == null ? new ArrayList<>() : resBean.getSort();
        this.resBean = resBean;

        notifyDataSetChanged();
    }
}
