/*
 * Binds the school rows: each row shows the school name and two buttons. The enter button opens
 * OnlineActivitieMainActivity for result, but only when the school has a gameid and its startflag
 * is 1. The more button opens the "/home/h5" ARouter route with a URL built from the row's data.
 * When the gameid is empty, both buttons show a toast instead. upDate replaces the rows and
 * addDate appends them.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack;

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
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteSelectSchoolPojo;

import java.util.ArrayList;
import java.util.List;

public class OnlineActiviteSelectSchoolAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The hosting screen. startActivityForResult is called on it, so the 1001 result returns to
     * that screen's onActivityResult.
     */
    BaseActivity activity;
    /**
     * Replaced by the list passed to the constructor and then changed in place by upDate and
     * addDate.
     */
    List<OnlineActiviteSelectSchoolPojo.ResBean> list = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_online_activite_select_school, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView title_tv = holder.getView(R.id.title_tv);
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        // The listener captures this position and reads the row again when clicked.
        holder.getView(R.id.input_school_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gameid is checked first, so a school without one shows the toast whatever
                // its startflag is.
                if (MyTextUtils.isEmpty(list.get(position).getGameid())){
                    Toast.makeText(activity, "暂无运动会信息", Toast.LENGTH_SHORT).show();
                }else {
                    // Only startflag 1 opens the main screen; any other value shows the
                    // not-started toast.
                    if (list.get(position).getStartflag()==1) {
                        Intent intent = new Intent(activity, OnlineActivitieMainActivity.class);
                        intent.putExtra("orgid", list.get(position).getId());
                        intent.putExtra("gameid", list.get(position).getGameid());
                        // Request code 1001 is the value that
                        // OnlineActiviteSelectSchoolActivity.onActivityResult checks.
                        activity.startActivityForResult(intent, 1001);
                    }else {
                        Toast.makeText(activity, "运动会未开始", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        holder.getView(R.id.more_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyTextUtils.isEmpty(list.get(position).getGameid())){
                    // The page URL is imgpathurl followed by the query string; for example,
                    // imgpathurl P with gameid 7 and id 3 becomes "P?gameid=7&orgid=3". The route
                    // receives type 1, a fixed title, an empty moretitle and
                    // FLAG_ACTIVITY_SINGLE_TOP.
                    ARouter.getInstance()
                            .build("/home/h5")
                            .withInt("type", 1)
                            .withString("url", list.get(position).getImgpathurl()+"?gameid="+list.get(position).getGameid()+"&orgid="+list.get(position).getId())
                            .withString("title", "活动介绍")
                            .withString("moretitle", "")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }else {
                    Toast.makeText(activity, "暂无运动会信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list passed in is kept by reference and changed in place by upDate and addDate.
     */
    public OnlineActiviteSelectSchoolAdapter(BaseActivity activity, List<OnlineActiviteSelectSchoolPojo.ResBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Clearing first makes addDate take its notifyDataSetChanged branch, which redraws all rows.
     */
    public void upDate(List<OnlineActiviteSelectSchoolPojo.ResBean> olist) {
        list.clear();
        addDate(olist);
    }

    /**
     * Appending to a non-empty list, for example 20 rows plus 20 new ones, notifies insertions at
     * positions 20 to 39 and then a change at position 19. An empty list gets a full redraw.
     */
    public void addDate(List<OnlineActiviteSelectSchoolPojo.ResBean> olist) {
        int oldSize = list.size();
        list.addAll(olist);
        if (oldSize > 0) {
            notifyItemRangeInserted(oldSize, olist.size());
            notifyItemChanged(oldSize - 1);
        } else {
            notifyDataSetChanged();
        }
    }

}
