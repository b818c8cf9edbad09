/*
 * Shows a list of major-match broadcast videos as rows with a thumbnail, unit name, person name,
 * play count, vote count and a vote button. A like flag of 1 marks an item as already voted and
 * decides how the button looks. Tapping the button runs likeVideoByItem, which checks login and
 * posts a vote with OkGo; on code "200" it adds one to the item's vote count and redraws that row.
 * Tapping the row opens MajorBroadcastVideoMoreActivity for result with request code 1004. The
 * list is shared mutable state: upDate, addDate, clearData, likeItem and addPlay change it in
 * place and then notify the RecyclerView.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.majorMatchPack.Boradcast.Activity.MajorBroadcastVideoMoreActivity;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastVideoPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.UpdatePojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MajorBroadcastMainVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Holds the rows in display order. getItemCount reports 0 if this is null.
     */
    List<MajorBroadcastVideoPojo.ResBean> list = new ArrayList<>();
    /**
     * Used to inflate rows, load images, show and hide loading, and launch the detail screen for a
     * result.
     */
    BaseActivity activity;
    /**
     * Sent to the detail screen as shareTitle. It stays empty until setTitle is called.
     */
    String title;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_mojor_broadcast_video, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, final int position) {
        // Hides the divider on the first row and shows it on every other row.
        helper.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        final TextView likeTv = helper.getView(R.id.scoreint_tv);
        ImageView imageView = helper.getView(R.id.home_iv);
        TextView playTv = helper.getView(R.id.tv_broadcast_video_num);
        TextView dwTv = helper.getView(R.id.tv_broadcast_dw_name);
        TextView renTv = helper.getView(R.id.people_name_tv);
        TextView likeNumTv = helper.getView(R.id.tv_broadcast_like_num);

        // getNotNullString keeps a null image path from reaching Glide. The error icon is passed
        // to GlideUtil.getVideoImage for both drawable arguments.
        Glide.with(activity).load(MyTextUtils.getNotNullString(list.get(position).getVideoimgpath()))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon))
                .into(imageView);

        dwTv.setText(MyTextUtils.getNotNullString(list.get(position).getUnitname()));
        // Uses the given fallback text when the person name is missing.
        renTv.setText(MyTextUtils.getNotNullString(list.get(position).getPeopleName(), "暂无"));
        // Play and vote counts are formatted by getNumberToEnglish, and "" + turns the result into
        // a String.
        playTv.setText("" + MyTextUtils.getNumberToEnglish(list.get(position).getClicknum()));
        likeNumTv.setText("" + MyTextUtils.getNumberToEnglish(list.get(position).getVotenum()));
        // A like flag of 1 gives a gray button with gray text and the voted label. Any other value
        // gives the blue button with white text and the vote label.
        likeTv.setBackgroundResource(list.get(position).getLike() == 1 ? R.drawable.btn_noclicklight_gray : R.drawable.btn_noclick_blue);
        likeTv.setTextColor(Color.parseColor(list.get(position).getLike() == 1 ? "#FF757D91" : "#FFFFFFFF"));
        likeTv.setText(list.get(position).getLike() == 1 ? "已投票" : "投票");

        likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the flag again at click time, so a row already marked as voted ignores the
                // tap.
                if (list.get(position).getLike() != 1) {
                    likeVideoByItem(MajorBroadcastMainVideoAdapter.this, position, list.get(position));
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(activity, MajorBroadcastVideoMoreActivity.class);
                // Passes the row position, item id, share URL and title, plus fromType 1. The
                // result comes back to the activity under request code 1004.
                intent.putExtra("itempos", position);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("shareurl", MyTextUtils.getNotNullString(list.get(position).getShareurl()));
                intent.putExtra("fromType", 1);
                intent.putExtra("shareTitle", MyTextUtils.getNotNullString(title));
                activity.startActivityForResult(intent, 1004);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the caller's list reference, not a copy. Until upDate replaces it, addDate and
     * clearData change the caller's list too.
     */
    public MajorBroadcastMainVideoAdapter(List<MajorBroadcastVideoPojo.ResBean> list, BaseActivity activity) {
        this.list = list;
        title = "";
        this.activity = activity;
    }

    /**
     * Swaps in a new ArrayList so the old list is left alone, then fills it through addDate.
     */
    public void upDate(List<MajorBroadcastVideoPojo.ResBean> list) {
        this.list = new ArrayList<>();
        addDate(list);
    }

    public void likeItem(int position) {
        likeItem(position, 1);
    }

    /**
     * addNum can be any int. For example, votenum 10 with addNum -1 becomes 9, and only that row
     * is redrawn.
     */
    public void likeItem(int position, int addNum) {
        list.get(position).setVotenum(list.get(position).getVotenum() + addNum);
        notifyItemChanged(position);
    }

    /**
     * Adds one to the local play count and redraws that row, without any network call.
     */
    public void addPlay(int position) {
        list.get(position).setClicknum(list.get(position).getClicknum() + 1);
        notifyItemChanged(position);
    }

    /**
     * Appends the items and redraws the whole list.
     */
    public void addDate(List<MajorBroadcastVideoPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes the adapter as a parameter so the refresh goes to whichever adapter shows the row. It
     * returns early when LoginUtils.haveLogin reports false.
     */
    public void likeVideoByItem(final RecyclerView.Adapter adapter, final int pos, final MajorBroadcastVideoPojo.ResBean pojo) {
        if (!LoginUtils.haveLogin(activity, true, true))
            return;
        // An already-voted item gets a toast and a rebind of its row instead of a request.
        if (pojo.getLike() == 1) {
            Toast.makeText(activity, "已经投过票拉", Toast.LENGTH_SHORT).show();
            adapter.notifyItemChanged(pos);
            return;
        }
        // Paired with dismissLoading in onFinish, which OkGo calls after either success or error.
        activity.showLoading();
        Map<String, String> paramsMap = new HashMap<>();
        // Sends the match id, channel "1", and the item id as reportid.
        paramsMap.put("majormatchid", pojo.getMajormatchid());
        paramsMap.put("channel", "1");
        paramsMap.put("reportid", pojo.getId());
        PostRequest request = OkGo.post(API.appAddMajorMatchVideoVote).params(paramsMap);
        request.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                UpdatePojo pojoJson = JSON.parseObject(response.body(), UpdatePojo.class);

                String code = pojoJson.getCode();

                // Only code "200" counts as success. The vote count then rises locally by one, for
                // example 41 becomes 42, without a refetch.
                if (code.equals("200")) {
                    pojo.setVotenum(pojo.getVotenum() + 1);
                    adapter.notifyItemChanged(pos);
                    Toast.makeText(activity, "投票成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "" + pojoJson.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any exception thrown while building the toast is swallowed.
                try {
                    // HTTP 500 shows the server-error string. Any other failure shows the
                    // network-error string.
                    if (response.code() == 500) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception from dismissLoading is swallowed in the same way.
                try {
                    activity.dismissLoading();
                } catch (Exception e) {
                }
            }
        });
    }

    public void clearData() {
        // Creates a list if it is null. Otherwise it clears in place, which also empties the
        // caller's list if that is still the one held.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        notifyDataSetChanged();
    }
}
